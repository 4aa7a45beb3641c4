package com.torneza.android.homepage;

public class HomePagePresenter implements com.torneza.android.homepage.HomePageContract.Presenter {
    public HomePagePresenter(com.torneza.android.homepage.view.fragment.HomePageFragment p0) {
    }
    public void showNewHousePrice() {
    }
    public void openLink(java.lang.String p0, com.torneza.middlewarelibrary.base.BaseActivity p1) {
    }
    public void showSecondHandPrice(com.torneza.android.homepage.model.HomePagePriceBean p0) {
    }
    public com.torneza.android.homepage.model.HomePageUIConfig getTabConfig() {
        return null;
    }
    public void saveSearchHistory(java.lang.String p0) {
    }
    public void onResume() {
    }
}
