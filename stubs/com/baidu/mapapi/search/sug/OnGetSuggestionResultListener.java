// Stand-in for the Baidu map search SDK's OnGetSuggestionResultListener: only the members this app calls.
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    /**
     * Called on the main thread with the suggestions for one request.
     */
    void onGetSuggestionResult(SuggestionResult result);
}
