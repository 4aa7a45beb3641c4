package com.torneza.android.homepage;

import com.torneza.android.homepage.model.BrowseStrategyBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import java.util.List;

public class BrowseStrategyPresenter implements BrowseStrategyContract.Presenter {
    public BrowseStrategyPresenter(BrowseStrategyContract.View view) {
    }
    public void openStrategy(BaseActivity baseActivity, BrowseStrategyBean.StrategyBean strategyBean) {
    }
    public List<String> loadStrategies() {
        return null;
    }
    public void start() {
    }
}
