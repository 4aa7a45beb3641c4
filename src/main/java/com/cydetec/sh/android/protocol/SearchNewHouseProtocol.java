/*
 * Fetches new-house keyword suggestions; an older search stopped with cancelRequest reports
 * nothing, neither success nor error.
 */
package com.cydetec.sh.android.protocol;

import com.google.gson.Gson;
import com.bean.search.SearchNewHouseSuggestionResult;

/** Requests api/v4/online/xinfang/search/keyword; the answer is parsed into SearchNewHouseSuggestionResult. */
public class SearchNewHouseProtocol extends MyBaseProtocol<SearchNewHouseSuggestionResult> {
    @Override
    protected String getKey() {
        return "api/v4/online/xinfang/search/keyword";
    }

    @Override
    protected SearchNewHouseSuggestionResult parseFromJson(String json) {
        return new Gson().fromJson(json, SearchNewHouseSuggestionResult.class);
    }
}
