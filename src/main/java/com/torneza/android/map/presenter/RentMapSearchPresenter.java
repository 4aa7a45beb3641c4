package com.torneza.android.map.presenter;

public class RentMapSearchPresenter extends com.torneza.android.map.presenter.BaseMapSearchPresenter {
    public RentMapSearchPresenter(com.torneza.android.map.MapSearchSuggestActivity p0, com.torneza.android.map.view.MapSearchView p1, com.torneza.android.map.MapSearchSuggestActivity p2) {
        super(p0, p1, p2);
    }
    public void onQuery(java.lang.String p0) {
    }
    public void startSearch(android.os.Bundle p0, com.torneza.middlewarelibrary.base.BaseActivity p1, int p2) {
    }
    public void onEmpty() {
    }
}
