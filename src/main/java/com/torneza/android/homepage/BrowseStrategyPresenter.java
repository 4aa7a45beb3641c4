package com.torneza.android.homepage;

public class BrowseStrategyPresenter implements com.torneza.android.homepage.BrowseStrategyContract.Presenter {
    public BrowseStrategyPresenter(com.torneza.android.homepage.BrowseStrategyContract.View p0) {
    }
    public void openStrategy(com.torneza.middlewarelibrary.base.BaseActivity p0, com.torneza.android.homepage.model.BrowseStrategyBean.StrategyBean p1) {
    }
    public java.util.List<java.lang.String> loadStrategies() {
        return null;
    }
    public void start() {
    }
}
