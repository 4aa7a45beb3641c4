package com.torneza.android.homepage;

public class RecentColumnPresenter {
    public RecentColumnPresenter(com.torneza.android.homepage.RecentColumnContract.View p0) {
    }
    public void start() {
    }
    public java.util.List<java.lang.String> loadColumns() {
        return null;
    }
}
