package com.torneza.android.homepage;

public interface BrowseStrategyContract {

    public interface Presenter {
        void start();
        java.util.List<java.lang.String> loadStrategies();
        void openStrategy(com.torneza.middlewarelibrary.base.BaseActivity p0, com.torneza.android.homepage.model.BrowseStrategyBean.StrategyBean p1);
    }

    public interface View {
        void showStrategies(java.lang.String p0, java.util.List<com.torneza.android.homepage.model.BrowseStrategyBean.StrategyBean> p1);
        void setPresenter(com.torneza.android.homepage.BrowseStrategyContract.Presenter p0);
    }
}
