package com.torneza.android.homepage;

import java.util.List;

public class RecentColumnPresenter {
    public RecentColumnPresenter(RecentColumnContract.View view) {
    }
    public void start() {
    }
    public List<String> loadColumns() {
        return null;
    }
}
