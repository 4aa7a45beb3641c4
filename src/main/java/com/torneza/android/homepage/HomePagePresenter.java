package com.torneza.android.homepage;

public class HomePagePresenter {
    public HomePagePresenter(com.torneza.android.homepage.view.fragment.HomePageFragment p0) {
    }
}
