/*
 * New-house search. Suggestions come from SearchNewHouseProtocol, with the term sent as "keyword",
 * and a chosen entry opens NewHouseWebView with a search URL built from its name. History is kept
 * under "xinfang".
 */
package com.module.search.action;

import android.content.Context;
import android.content.Intent;

import com.bean.search.HistoryItemBean;
import com.bean.search.NewHouseSuggestionItem;
import com.bean.search.SearchNewHouseSuggestionResult;
import com.framework.component.config.ServiceConfig;
import com.framework.component.util.CitySwitchTool;
import com.cydetec.sh.android.activity.NewHouseWebView;
import com.cydetec.sh.android.callback.LoadCallBackListener;
import com.cydetec.sh.android.protocol.SearchNewHouseProtocol;
import com.module.search.adapter.BaseSearchAdapter;
import com.module.search.adapter.NewHouseSuggestAdapter;

import java.util.ArrayList;

/**
 * 新房搜索.
 * 有建议
 */
public class NewHouseSearchAction extends BaseSearchHouseAction {

    public NewHouseSearchAction(Context context) {
        super(context);
    }

    @Override
    public void resetAdapter() {
        super.resetAdapter();
        // No launch flags are set here; the city name and urlFlag stay on the intent for every
        // selection.
        launchIntent = new Intent(context, NewHouseWebView.class);
        launchIntent.putExtra("name", CitySwitchTool.getCityName());
        launchIntent.putExtra("urlFlag", 2);
    }

    @Override
    public void bindSuggestList() {
        protocol = new SearchNewHouseProtocol();
        protocol.setGetmap(params);
        protocol.setonCallBackListener(new LoadCallBackListener<SearchNewHouseSuggestionResult>() {
            @Override
            public void onLoadSuccess(SearchNewHouseSuggestionResult data) {
                if (suggestCallback != null) {
                    suggestCallback.onSuggestResult(data.data.items);
                }
            }

            @Override
            public void onLoadError() {
                if (suggestCallback != null) {
                    suggestCallback.onSuggestCleared();
                }
            }
        });
    }

    @Override
    public void loadSuggestions(String keyword) {
        // Uses the "keyword" key where the base class uses "query"; params still carries "type"
        // from resetAdapter.
        params.put("keyword", keyword);
        protocol.loadFromNetGet();
    }

    @Override
    public HistoryItemBean getHistoryItem(int position) {
        HistoryItemBean item = new HistoryItemBean();
        // The cast requires NewHouseSuggestAdapter items, which createSuggestAdapter supplies.
        NewHouseSuggestionItem ditem = (NewHouseSuggestionItem) suggestAdapter
                .getItem(position);

        // Only name and type are copied; propertyId stays null, so buildIntent removes any
        // "propertyNo" extra for new-house picks.
        item.showName = ditem.nameShow;
        item.type = ditem.type;
        return item;
    }
    @Override
    protected String getSearchType() {
        return "xinfang";
    }

    @Override
    protected BaseSearchAdapter createSuggestAdapter() {
        return new NewHouseSuggestAdapter(new ArrayList<NewHouseSuggestionItem>());
    }

    @Override
    protected String buildExtras(HistoryItemBean item){
        String showName = item.showName;
        if (showName != null) {
            // Only the URL is added; no "query_key_word" or "type" extra is set, unlike the base
            // version. A null name gives null, so buildIntent then returns null.
            String urlString = ServiceConfig
                    .getLoupanSearchUrl(showName);
            launchIntent.putExtra("url", urlString);
        } else {
            showName = null;
        }
        return showName;
    }
}
