package com.torneza.android.homepage;

public class BrowseStrategyPresenter {
    public BrowseStrategyPresenter(com.torneza.android.homepage.BrowseStrategyContract.View p0) {
    }
}
