// Stand-in for the Baidu map search SDK's SuggestionSearchOption: only the members this app calls.
package com.baidu.mapapi.search.sug;

/**
 * The city to search in and the keyword typed; both setters return this for chaining.
 */
public class SuggestionSearchOption {
    String mCity;
    String mKeyword;

    public SuggestionSearchOption city(String city) {
        mCity = city;
        return this;
    }

    public SuggestionSearchOption keyword(String keyword) {
        mKeyword = keyword;
        return this;
    }
}
