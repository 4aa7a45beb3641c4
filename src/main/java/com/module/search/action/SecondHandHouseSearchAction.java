/*
 * Sets up the second-hand house search screen as one merged list. The list holds a saved-searches
 * header, up to three saved searches fetched from the server, a history header and the local
 * search history. resetAdapter builds the headers and the intent that opens the second-hand list,
 * and bindMergeAdapter must run after it so the header fields are set. Each onResume reloads saved
 * searches for a logged-in user, and notifyDataChanged reports emptiness and toggles the history
 * header from the two adapters' counts. Row clicks are resolved by position against this fixed
 * section order.
 */
package com.module.search.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.bean.search.HistoryItemBean;
import com.bean.search.LastUserSearchResponse;
import com.bean.search.SaveSearchFilterBean;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.framework.component.module.secondhand.list.SecondHandListActivity;
import com.framework.component.util.LoginManager;
import com.framework.net.api.LJApi;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.SchemeUtils;
import com.module.search.SearchHistoryWrapper;
import com.module.search.activity.SaveSearchFilterActivity;
import com.module.search.activity.SearchActivity;
import com.module.search.adapter.SearchUserSearchAdapter;
import com.module.search.view.SearchListHeader;

import java.util.List;

public class SecondHandHouseSearchAction extends BaseSearchHouseAction {

    /**
     * Header above the saved-search rows; tapping it opens the full saved-search screen. It starts
     * disabled in the merged list and is enabled once a non-empty saved-search response arrives.
     */
    private SearchListHeader savedSearchHeader;
    private SearchUserSearchAdapter userSearchAdapter;
    private SearchListHeader historyHeader;

    public SecondHandHouseSearchAction(Context context) {
        super(context);
    }

    @Override
    public void resetAdapter() {
        super.resetAdapter();
        titleRes = R.string.search_secondhand_tip;
        launchIntent = new Intent(context, SecondHandListActivity.class);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        // Headers are recreated on every reset, so bindMergeAdapter must follow resetAdapter to
        // attach the current instances.
        initHeaders();
    }

    @Override
    protected String getSearchType() {
        return "ershoufang";
    }

    @Override
    public void bindMergeAdapter(ListView listView) {
        // This section order fixes the positions used by isSuggestItemEmpty, getSuggestItem and
        // isHistoryItemEmpty: row 0 is the saved-search header, then the saved searches, then the
        // history header, then the history rows with the clear-history row last.
        mergeAdapter.addView(savedSearchHeader, false);
        mergeAdapter.addAdapter(userSearchAdapter);
        mergeAdapter.addView(historyHeader);
        mergeAdapter.addAdapter(historyAdapter);
        listView.setAdapter(mergeAdapter);
        // The saved-search header stays disabled until loadLastUserSearch receives at least one
        // saved search.
        mergeAdapter.setViewEnabled(savedSearchHeader, false);
    }

    private void initHeaders() {
        savedSearchHeader = new SearchListHeader(context);
        savedSearchHeader.setTitle("保存搜索");
        savedSearchHeader.setSeeMoreViewVisibility(View.VISIBLE);
        savedSearchHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent it = new Intent(context, SaveSearchFilterActivity.class);
                context.startActivity(it);
            }
        });
        userSearchAdapter = new SearchUserSearchAdapter(context);
        historyHeader = new SearchListHeader(context);
        historyHeader.setTitle("历史搜索");
    }

    private void loadLastUserSearch() {
        // Saved searches are requested only for a logged-in user; otherwise no request is made and
        // the section stays empty.
        if (LoginManager.getInstance().isLoggedIn()) {
            LJApi.getInstance().getLastUserSearch(4, 1, null, new IHttpResult() {
                @Override
                public void onSuccess(Object responseBean) {
                    LastUserSearchResponse lastUserSearchResponse = (LastUserSearchResponse) responseBean;
                    handleResponse(lastUserSearchResponse);
                }

                public void handleResponse(LastUserSearchResponse lastUserSearchResponse) {
                    List<SaveSearchFilterBean> filters = lastUserSearchResponse.getData();
                    // A null or empty list leaves the section, its header and the empty state
                    // untouched.
                    if (filters != null
                            && filters.size() != 0) {
                        // With more than three results only the first three are shown, along with
                        // the see-more link; five saved searches display entries 0 to 2. Three or
                        // fewer are shown in full and the link is hidden.
                        if (3 < filters.size()) {
                            savedSearchHeader.setSeeMoreViewVisibility(View.VISIBLE);
                            mergeAdapter.setViewEnabled(savedSearchHeader, true);
                            userSearchAdapter.setSearches(filters.subList(0, 3));
                            notifyDataChanged();
                        } else {
                            savedSearchHeader.setSeeMoreViewVisibility(View.GONE);
                            mergeAdapter.setViewEnabled(savedSearchHeader, true);
                            userSearchAdapter.setSearches(lastUserSearchResponse.getData());
                            notifyDataChanged();
                        }
                    }
                }

                @Override
                public void onFailed(HttpCode httpCode) {

                }
            });
        }
    }

    @Override
    protected void notifyDataChanged() {
        if (dataChangeListener != null) {
            // The two counts give three states: both empty reports empty; only saved searches
            // present reports non-empty but disables the history header; otherwise history exists
            // and its header is enabled. The history count includes the clear-history row, so it
            // is zero only when there is no history.
            if (historyAdapter.getCount() == 0
                    && userSearchAdapter.getCount() == 0) {
                dataChangeListener.onEmptyChanged(true);
            } else if (historyAdapter.getCount() == 0
                    && userSearchAdapter.getCount() != 0) {
                dataChangeListener.onEmptyChanged(false);
                mergeAdapter.setViewEnabled(historyHeader, false);
            } else {
                dataChangeListener.onEmptyChanged(false);
                mergeAdapter.setViewEnabled(historyHeader, true);
            }
        }
    }

    @Override
    public boolean isHistoryItemEmpty(int position) {
        boolean handled = false;
        //清除历史记录
        if (position == (mergeAdapter.getCount() - 1) && historyAdapter.getCount() > 0) {
            SearchHistoryWrapper.getInstance().clearHistory(searchType);
            clearAllHistory();
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean isSuggestItemEmpty(int position) {
        boolean handled = false;
        // Row 0 is the header, so saved searches occupy positions 1 to count. With three saved
        // searches, positions 1 to 3 map to entries 0 to 2.
        if (userSearchAdapter.getCount() > 0 && position < (userSearchAdapter.getCount() + 1)) {
            SaveSearchFilterBean searchFilterBean = userSearchAdapter.getSearch(position - 1);
            // When the search screen was opened from a matching house-list type, the chosen
            // search's scheme URI goes back to the caller with result code 60 and the shared
            // keyword is reset to search_all. Otherwise the URI is routed to its target directly.
            if (context instanceof Activity &&
                    SearchHistoryFactory.isHouseListType(SearchActivity.searchKeyword)) {
                Intent intent = SchemeUtils.buildSecondHandListIntent(context,
                        searchFilterBean.getSchemaUri());
                ((Activity) context).setResult(60, intent);
                ((Activity) context).finish();
                SearchActivity.searchKeyword = "search_all";
            } else {
                SchemeUtils.route(context, searchFilterBean.getSchemaUri());
            }
            handled = true;
        }
        return handled;
    }

    @Override
    public HistoryItemBean getSuggestItem(int position) {
        // History rows start after the saved-search header, the saved searches and the history
        // header. With three saved searches, position 5 maps to history index 0; without saved
        // searches only one leading row is subtracted.
        return userSearchAdapter.getCount() > 0 ?
                historyAdapter.getItem(position - 2 - userSearchAdapter.getCount()) :
                historyAdapter.getItem(position - 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Saved searches are refetched on every resume, after the base class's resume work.
        loadLastUserSearch();
    }
}
