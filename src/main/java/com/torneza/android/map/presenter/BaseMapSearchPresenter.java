/*
 * Base presenter for a map search panel. It binds a MapSearchView to a search-history store kept
 * per channel (MapSearchSugDaoHelper), fills the view's list with history or suggestions, and
 * turns a tapped row into a Bundle handed to the custom listener. The expected order is: the
 * constructor, then registerListeners so the view's text and item events reach this object, then
 * start to show history, and destroy to detach. showSuggestions replaces searchResults and
 * listAdapter together, and onItemClick reads both by the same position. Subclasses must set
 * mapChannel before any method that queries or saves history.
 */
package com.torneza.android.map.presenter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.torneza.android.map.adapter.MapSearchListAdapter;
import com.torneza.android.map.listener.OnLJMapClearSearchHistoryListener;
import com.torneza.android.map.listener.OnLJMapSearchEditTextChanngeListener;
import com.torneza.android.map.listener.OnLJMapSearchViewCustomListener;
import com.torneza.android.map.model.MapSearchSugResult;
import com.torneza.android.map.util.MapChannelUtil;
import com.torneza.android.map.view.MapSearchView;
import com.torneza.common.db.MapSearchSugDaoHelper;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.LjLogUtil;

import java.sql.SQLException;
import java.util.List;

public abstract class BaseMapSearchPresenter implements AdapterView.OnItemClickListener, OnLJMapClearSearchHistoryListener,
        OnLJMapSearchEditTextChanngeListener {
    /**
     * Not assigned in this class. loadHistory, onItemClick and onClearSearchHistory dereference it
     * without a null check, so it must be set before they run.
     */
    protected MapChannelUtil.MapChannelBean mapChannel;
    protected Context context;
    protected MapSearchView searchView;
    protected MapSearchSugDaoHelper daoHelper;
    protected OnLJMapSearchViewCustomListener customListener;
    /**
     * Replaced together with listAdapter in showSuggestions, so a list position means the same
     * item in both.
     */
    protected List<MapSearchSugResult.SearchSuggestBean> searchResults;
    protected MapSearchListAdapter listAdapter;

    public BaseMapSearchPresenter(Context context, MapSearchView searchView, OnLJMapSearchViewCustomListener customListener) {
        this.context = context;
        this.searchView = searchView;
        this.customListener = customListener;
        // The view gets the same listener so that its own callbacks reach the caller directly;
        // destroy() removes it again.
        searchView.setCustomListener(customListener);
        daoHelper = new MapSearchSugDaoHelper(context);
    }

    @CallSuper
    public void registerListeners() {
        searchView.setEditTextChangeListener((OnLJMapSearchEditTextChanngeListener) this);
        searchView.setOnItemClickListener((AdapterView.OnItemClickListener) this);
    }

    protected void loadHistory() {
        // If the query throws, history stays null, and showSuggestions then hides the list instead
        // of showing stale rows.
        List<MapSearchSugResult.SearchSuggestBean> history = null;
        try {
            history = daoHelper.findByChannel(mapChannel.getChannel());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // showClear is true because this list is history, so the view offers the clear-history
        // action; no query text is passed to the adapter.
        showSuggestions(history, true, null);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MapSearchSugResult.SearchSuggestBean info;
        // position indexes the adapter built by the latest showSuggestions call.
        info = listAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        bundle.putInt("type", mapChannel.getType());
        // If either subway id is non-empty, the result is flagged as a subway pick; otherwise that
        // key is not put into the bundle at all.
        if (!TextUtils.isEmpty(info.getSubway_line_id()) || !TextUtils.isEmpty(info.getSubway_station_id())) {
            bundle.putBoolean("ershoufang_ditie", true);
        }
        // Exactly one of the two flags is true for any item.
        bundle.putBoolean("search_is_suggest", !info.isHistory());
        bundle.putBoolean("search_is_history", info.isHistory());
        bundle.putString("name", info.getText());
        customListener.onSearchResult(bundle);
        // The same row is read again from searchResults and marked as history before it is saved,
        // so the next loadHistory lists it as a history entry.
        MapSearchSugResult.SearchSuggestBean history = searchResults.get(position);
        if (!history.isHistory()) {
            history.setHistory(true);
        }
        try {
            // The save runs after the result has been delivered, so a database failure is only
            // logged and does not block the search.
            daoHelper.save(history, mapChannel.getChannel());
        } catch (SQLException e) {
            LjLogUtil.error(e.getMessage());
        }
    }

    @Override
    public void onClearSearchHistory() {
        try {
            // The list is hidden only when clearing succeeds; if it throws, the old rows stay
            // visible.
            daoHelper.clearByChannel(mapChannel.getChannel());
            searchView.hideSearchList();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void onShow() {

    }

    public void onHide() {

    }

    public void onRefresh() {

    }

    public void onProgress(int newProgress) {

    }

    public abstract void onEmpty();

    /**
     * Shows the channel's search history.
     */
    public void start() {
        if (mapChannel != null) {
            loadHistory();
        }
    }

    /**
     * 清除搜索内容
     */
    public void clearSearch() {
        searchView.setSearchText("");
        searchView.hideSearchList();
    }

    public void destroy() {
        searchView.setCustomListener(null);
    }

    public abstract void startSearch(Bundle bundle, BaseActivity activity, int type);

    public abstract void onQuery(String query);

    protected void showSuggestions(List<MapSearchSugResult.SearchSuggestBean> history, boolean showClear, String query) {

        // A null or empty list hides the panel, and searchResults and listAdapter keep their
        // previous values.
        if (CollectionUtils.isNotEmpty(history)) {
            searchResults = history;
            setupAdapter(history, query);
            // History lists get the clear action; suggestion lists for a query have it hidden.
            if (showClear) {
                searchView.setClearHistoryListener((OnLJMapClearSearchHistoryListener) this);
            } else {
                searchView.hideClearHistory();
            }
        } else {
            searchView.hideSearchList();
        }
    }

    private void setupAdapter(List<MapSearchSugResult.SearchSuggestBean> history, String query) {
        // Each call builds a new adapter with the current query, so rows from an earlier list are
        // not reused.
        listAdapter = new MapSearchListAdapter(context, query);
        searchView.setAdapter(listAdapter);
        listAdapter.setItems(history);
        searchView.showSearchList();
    }
}
