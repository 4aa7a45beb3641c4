package com.torneza.android.map.view;

public class MapSearchView extends android.widget.LinearLayout {
    public MapSearchView(android.content.Context p0) {
        super(p0);
    }
    public MapSearchView(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
    public java.lang.String getSearchText() {
        return null;
    }
    public void setCustomListener(com.torneza.android.map.listener.OnLJMapSearchViewCustomListener p0) {
    }
    public void setEditTextChangeListener(com.torneza.android.map.listener.OnLJMapSearchEditTextChanngeListener p0) {
    }
    public void setOnItemClickListener(android.widget.AdapterView.OnItemClickListener p0) {
    }
    public void hideSearchList() {
    }
    public void setClearHistoryListener(com.torneza.android.map.listener.OnLJMapClearSearchHistoryListener p0) {
    }
    public void hideClearHistory() {
    }
    public void setAdapter(com.torneza.android.map.adapter.MapSearchListAdapter p0) {
    }
    public void showSearchList() {
    }
}
