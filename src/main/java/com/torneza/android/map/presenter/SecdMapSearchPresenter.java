package com.torneza.android.map.presenter;

public class SecdMapSearchPresenter {
    public SecdMapSearchPresenter(com.torneza.android.map.MapSearchSuggestActivity p0, com.torneza.android.map.view.MapSearchView p1, com.torneza.android.map.MapSearchSuggestActivity p2) {
    }
}
