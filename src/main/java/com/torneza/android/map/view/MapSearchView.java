package com.torneza.android.map.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import com.torneza.android.map.adapter.MapSearchListAdapter;
import com.torneza.android.map.listener.OnLJMapClearSearchHistoryListener;
import com.torneza.android.map.listener.OnLJMapSearchEditTextChanngeListener;
import com.torneza.android.map.listener.OnLJMapSearchViewCustomListener;

public class MapSearchView extends LinearLayout {
    public MapSearchView(Context context) {
        super(context);
    }
    public MapSearchView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    private String searchText;

    public String getSearchText() {
        return searchText;
    }
    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
    public void setCustomListener(OnLJMapSearchViewCustomListener customListener) {
    }
    public void setEditTextChangeListener(OnLJMapSearchEditTextChanngeListener editTextChangeListener) {
    }
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
    }
    public void hideSearchList() {
    }
    public void setClearHistoryListener(OnLJMapClearSearchHistoryListener clearHistoryListener) {
    }
    public void hideClearHistory() {
    }
    public void setAdapter(MapSearchListAdapter adapter) {
    }
    public void showSearchList() {
    }
}
