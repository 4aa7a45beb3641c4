/*
 * Fetches community search suggestions; the caller's query values go in the GET map, and
 * getParames URL-encodes them as UTF-8.
 */
package com.cydetec.sh.android.protocol;

import com.google.gson.Gson;
import com.cydetec.sh.android.bean.SearchCommunitySuggestResult;

/** Requests api/v4/online/search/suggest; the answer is parsed into SearchCommunitySuggestResult. */
public class SearchHouseProtocol extends MyBaseProtocol<SearchCommunitySuggestResult> {
    @Override
    protected String getKey() {
        return "api/v4/online/search/suggest";
    }

    @Override
    protected SearchCommunitySuggestResult parseFromJson(String json) {
        return new Gson().fromJson(json, SearchCommunitySuggestResult.class);
    }
}
