package com.torneza.android.homepage;

import com.torneza.android.homepage.model.HomePagePriceBean;
import com.torneza.android.homepage.model.HomePageUIConfig;
import com.torneza.android.homepage.view.fragment.HomePageFragment;
import com.torneza.middlewarelibrary.base.BaseActivity;

public class HomePagePresenter implements HomePageContract.Presenter {
    public HomePagePresenter(HomePageFragment homePageFragment) {
    }
    public void showNewHousePrice() {
    }
    public void openLink(String value, BaseActivity baseActivity) {
    }
    public void showSecondHandPrice(HomePagePriceBean homePagePriceBean) {
    }
    public HomePageUIConfig getTabConfig() {
        return null;
    }
    public void saveSearchHistory(String value) {
    }
    public void onResume() {
    }
    public HomePagePriceBean getData() {
        return null;
    }
    public HomePageUIConfig.HouseTools getHouseTools2() {
        return null;
    }
    public void showPriceData(Object value) {
    }
}
