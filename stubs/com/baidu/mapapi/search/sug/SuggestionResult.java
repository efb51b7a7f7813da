// Stand-in for the Baidu map search SDK's SuggestionResult: only the members this app calls.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class SuggestionResult {

    private final List<SuggestionInfo> suggestions;

    SuggestionResult(List<SuggestionInfo> suggestions) {
        this.suggestions = suggestions;
    }

    /**
     * The suggestions in the order found; empty when nothing matched.
     */
    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions;
    }

    /**
     * One suggestion: the place name, its city and district, and its coordinates (pt may be null).
     */
    public static class SuggestionInfo {
        public String key;
        public String city;
        public String district;
        public LatLng pt;
    }
}
