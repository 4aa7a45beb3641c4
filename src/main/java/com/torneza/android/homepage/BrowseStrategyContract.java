/*
 * Pairs a strategy card's presenter with its view: the view receives a title and a strategy list
 * to show and is handed its presenter, which loads strategies and opens one.
 */
package com.torneza.android.homepage;

import com.torneza.android.homepage.model.BrowseStrategyBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import java.util.List;

public interface BrowseStrategyContract {

    public interface Presenter {
        void start();
        List<String> loadStrategies();
        void openStrategy(BaseActivity baseActivity, BrowseStrategyBean.StrategyBean strategyBean);
    }

    public interface View {
        void showStrategies(String value, List<BrowseStrategyBean.StrategyBean> list);
        void setPresenter(BrowseStrategyContract.Presenter presenter);
    }
}
