// Stand-in for com.code19.library.GsonUtil (AndroidCommon): only the members this app calls.
package com.code19.library;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class GsonUtil {

    private static final Gson gson = new Gson();

    /**
     * Default Gson: field names become keys and null fields are left out.
     */
    public static String objectToJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * Turns a JSON object into a map of strings, used by the callers as form fields. Numbers keep
     * their written form ("6", not "6.0"), nulls are left out, and nested objects or arrays become
     * their JSON text. The raw return type lets callers assign it to Map&lt;String, String&gt; with or
     * without a cast.
     */
    @SuppressWarnings("rawtypes")
    public static Map jsonToMap(String json) {
        Map<String, String> map = new LinkedHashMap<>();
        JsonObject object = gson.fromJson(json, JsonObject.class);
        if (object == null) return map;
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            JsonElement value = entry.getValue();
            if (value == null || value.isJsonNull()) continue;
            map.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return map;
    }

    /**
     * Null for an empty or null string (what SpUtils reads when the key is absent).
     */
    public static Object jsonToBean(String json, Class<?> clazz) {
        return gson.fromJson(json, clazz);
    }
}
