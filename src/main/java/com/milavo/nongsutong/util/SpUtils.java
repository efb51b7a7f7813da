/*
 * Keeps app data in one private SharedPreferences file, reached through a singleton created on
 * first use. The static helpers share one cached Editor and commit each write synchronously. The
 * instance methods create a fresh Editor each time and write through commit(Editor). Objects are
 * stored as Gson JSON strings. Search histories and the order source id use keys suffixed with the
 * memberId of the stored user info, so they are kept per user and depend on setUserInfo having run
 * first.
 */
package com.milavo.nongsutong.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.code19.library.GsonUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milavo.nongsutong.Entity.BaiduAddress;
import com.milavo.nongsutong.Entity.UserInfoEntity;
import com.milavo.nongsutong.Entity.params.ConfirmPayParams;
import com.milavo.nongsutong.app.HZHApplication;

import java.util.ArrayList;
import java.util.List;

public class SpUtils {

    private static final String PREFERENCE_NAME = "user_info_pref";
    public static final String RECEIVE_LOCATION_SEARCH_HISTORY = "receive_location_search_history";
    public static final String SEND_LOCATION_SEARCH_HISTORY = "send_location_search_history";
    private static final String BE_GUIDED = "be_guided";
    private static final String GOOD_DETAIL_BE_GUIDED = "good_detail_be_guided";
    private static final String ORDER_DETAIL_BE_GUIDED = "order_detail_be_guided";
    public static final String USER_COUNT = "user_count";
    public static final String USER_INFO = "user_info";
    public static final String CURRENT_LOCATION = "current_location";
    public static final String DEVICE_TOKEN = "device_token";
    public static final String USER_PASSWORD = "user_password";
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static SpUtils instance;
    private static SharedPreferences sharedPreferences;
    private SharedPreferences share;
    /**
     * One Editor shared by all static writes; each static putString commits it at once.
     */
    private static SharedPreferences.Editor edit;
    /**
     * Prefix for the per-user order source id key; the current memberId is appended on every read
     * and write.
     */
    private String ORDER_SOURCE_ID = "order_source_id";


    /**
     * Loads share here, because the instance methods read the share field directly and never
     * through the lazy getter.
     */
    private SpUtils() {
        getSharedPreference();
    }

    public static SharedPreferences getSharedPreferences() {
        if (sharedPreferences == null) {
            sharedPreferences = getInstance().getSharedPreference();
        }
        return sharedPreferences;
    }

    public static SharedPreferences.Editor getEdit() {
        if (edit == null) {
            edit = getSharedPreferences().edit();
        }
        return edit;
    }

    public static String getString(String key, String defValue) {
        return getSharedPreferences().getString(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return getSharedPreferences().getInt(key, defValue);
    }

    public static void putString(String key, String value) {
        putString(key, value, true);
    }

    /**
     * Writes through the shared Editor and calls commit(), which blocks until the value is on
     * disk.
     */
    public static void putString(String key, String value, boolean autoClose) {
        getEdit().putString(key, value).commit();
    }

    /**
     * Commits whatever is pending in the shared Editor.
     */
    public static void close() {
        getEdit().commit();
    }

    public static SpUtils getInstance() {
        if (instance == null) {
            instance = new SpUtils();
        }
        return instance;
    }

    public SharedPreferences getSharedPreference() {
        if (share == null) {
            // Depends on HZHApplication.getContext() being available; MODE_PRIVATE limits the file
            // to this app.
            share = HZHApplication.getContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        }
        return share;
    }

    private void commit(SharedPreferences.Editor editor) {
        // apply() only exists from Gingerbread (API 9) on, so older devices use the blocking
        // commit(); newer ones write asynchronously.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    /**
     * 储存用户信息
     *
     * @param userInfoEntity
     */
    public void setUserInfo(UserInfoEntity userInfoEntity) {
        GsonUtil.objectToJson(userInfoEntity);
        // The whole entity is stored as one JSON string under USER_INFO.
        SharedPreferences.Editor editor = share.edit().putString(USER_INFO, new Gson().toJson(userInfoEntity));
        commit(editor);
    }

    /**
     * 获取用户信息
     */
    public UserInfoEntity getUserInfo() {
        // With nothing stored, this returns a new empty UserInfoEntity rather than null, so
        // per-user keys built from its memberId still form a key.
        String u = share.getString(USER_INFO, "");
        UserInfoEntity userInfoEntity = new UserInfoEntity();
        if (!TextUtils.isEmpty(u)) {
            userInfoEntity = new Gson().fromJson(u, UserInfoEntity.class);
        }
        return userInfoEntity;
    }

    /**
     * 获取发货地点搜索记录
     */
    public List<BaiduAddress> getSendLocationSearchHistory() {
        // The key is the prefix plus the current memberId. A missing or empty value gives an
        // empty, modifiable list.
        String value = share.getString(SEND_LOCATION_SEARCH_HISTORY + SpUtils.getInstance().getUserInfo().memberId, null);
        List<BaiduAddress> list = new ArrayList<BaiduAddress>();
        if (!TextUtils.isEmpty(value)) {
            list = new Gson().fromJson(value, new TypeToken<List<BaiduAddress>>() {
            }.getType());
        }
        return list;
    }

    /**
     * 设置发货地点搜索记录
     */
    public void setSendLocationSearchHistory(BaiduAddress history) {
        // Adds the entry only when the list does not already contain it by BaiduAddress.equals.
        // New entries go first and the list is capped at 10. For example, with 10 entries a new
        // one goes to index 0 and the entry pushed to index 10 is dropped. A duplicate changes
        // nothing and writes nothing.
        List<BaiduAddress> list = getSendLocationSearchHistory();
        if (!list.contains(history)) {
            list.add(0, history);
            if (list.size() > 10) {
                list.remove(list.size() - 1);
            }
            String json = new Gson().toJson(list);
            SharedPreferences.Editor editor = share.edit().putString(SEND_LOCATION_SEARCH_HISTORY + SpUtils.getInstance().getUserInfo().memberId, json);
            commit(editor);
        }
    }

    /**
     * 获取收货地点搜索记录
     */
    public List<BaiduAddress> getReceiveLocationSearchHistory() {
        // Same as the send history, but under the receive-history key prefix.
        String value = share.getString(RECEIVE_LOCATION_SEARCH_HISTORY + SpUtils.getInstance().getUserInfo().memberId, null);
        List<BaiduAddress> list = new ArrayList<BaiduAddress>();
        if (!TextUtils.isEmpty(value)) {
            list = new Gson().fromJson(value, new TypeToken<List<BaiduAddress>>() {
            }.getType());
        }
        return list;
    }

    /**
     * 设置收货地点搜索记录
     */
    public void setReceiveLocationSearchHistory(BaiduAddress history) {
        // Same newest-first, no-duplicate, 10-entry rule as setSendLocationSearchHistory, on the
        // receive-history key.
        List<BaiduAddress> list = getReceiveLocationSearchHistory();
        if (!list.contains(history)) {
            list.add(0, history);
            if (list.size() > 10) {
                list.remove(list.size() - 1);
            }
            String json = new Gson().toJson(list);
            SharedPreferences.Editor editor = share.edit().putString(RECEIVE_LOCATION_SEARCH_HISTORY + SpUtils.getInstance().getUserInfo().memberId, json);
            commit(editor);
        }
    }

    /**
     * 储存设备token
     */
    public void setDevice_Token(String device_token) {
        SharedPreferences.Editor editor = share.edit().putString(DEVICE_TOKEN, device_token);
        commit(editor);
    }

    /**
     * 获取设备token
     */
    public String getDeviceToken() {
        // Returns an empty string when no token has been stored.
        return share.getString(DEVICE_TOKEN, "");
    }

    /**
     * 存储当前位置信息
     */
    public void setCurrentLocation(BaiduAddress currentLocation) {
        String json = new Gson().toJson(currentLocation);
        SharedPreferences.Editor editor = share.edit().putString(CURRENT_LOCATION, json);
        commit(editor);
        LogUtil.e("json:" + json);
    }

    /**
     * 获取当前位置信息
     */
    public BaiduAddress getCurrentLocation() {
        // With nothing stored, this returns a new empty BaiduAddress instead of null.
        String json = share.getString(CURRENT_LOCATION, "");
        LogUtil.e("json:" + json);
        BaiduAddress bai = new BaiduAddress();
        if (!TextUtils.isEmpty(json)) {
            bai = new Gson().fromJson(json, BaiduAddress.class);
        }
        return bai;
    }

    /**
     * 存储订单来源id
     */
    public void setOrderSourceId(String sourceId) {
        // Stored per user, so after the stored user info changes, getOrderSourceId reads a
        // different key.
        SharedPreferences.Editor editor = share.edit().putString(ORDER_SOURCE_ID + SpUtils.getInstance().getUserInfo().memberId, sourceId);
        commit(editor);
    }

    /**
     * 获取订单来源id
     */
    public String getOrderSourceId() {
        return share.getString(ORDER_SOURCE_ID + SpUtils.getInstance().getUserInfo().memberId, "");
    }

    public void setObject(String key, Object value){
        // Serializes any object with GsonUtil under the caller's key; keys are not made per user.
        String json = GsonUtil.objectToJson(value);
        SharedPreferences.Editor editor = share.edit().putString(key, json);
        commit(editor);
    }

    public Object getObject(String key, Class clz){
        String value = share.getString(key, "");
        // The caller casts the result to the clz type, as getConfirmPayParams does.
        return GsonUtil.jsonToBean(value, clz);
    }

    public void setConfirmPayParams(ConfirmPayParams payParams){
        // Uses the fixed key "wxpay_flag", shared with getConfirmPayParams and the same for every
        // user.
        setObject("wxpay_flag", payParams);
    }

    public ConfirmPayParams getConfirmPayParams(){
        return (ConfirmPayParams) getObject("wxpay_flag", ConfirmPayParams.class);
    }
}
