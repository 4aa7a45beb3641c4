package com.cydetec.sh.android.protocol;

import com.google.gson.Gson;
import com.cydetec.sh.android.bean.SearchCommunitySuggestResult;

/** Requests search/suggest; the answer is parsed into SearchCommunitySuggestResult. */
public class SearchHouseProtocol extends MyBaseProtocol<SearchCommunitySuggestResult> {
    @Override
    protected String getKey() {
        return "search/suggest";
    }

    @Override
    protected SearchCommunitySuggestResult parseFromJson(String json) {
        return new Gson().fromJson(json, SearchCommunitySuggestResult.class);
    }
}
