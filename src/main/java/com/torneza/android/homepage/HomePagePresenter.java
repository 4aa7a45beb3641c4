package com.torneza.android.homepage;

public class HomePagePresenter implements com.torneza.android.homepage.HomePageContract.Presenter {
    public HomePagePresenter(com.torneza.android.homepage.view.fragment.HomePageFragment p0) {
    }
    public void showNewHousePrice() {
    }
}
