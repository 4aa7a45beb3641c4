/*
 * Pairs the house-state screen with its presenter: the presenter only loads data, and the view
 * exposes the loading, content, error and animation states the presenter drives.
 */
package com.framework.component.module.house.ownercenter.state;

import com.bean.proprietor.OwnerHouseInfoData;
import com.framework.component.module.house.ownercenter.BasePresenter;
import com.framework.component.module.house.ownercenter.BaseView;

public interface StateContract {

    interface Presenter extends BasePresenter {
        void loadData();
    }

    interface View extends BaseView<Presenter> {
        void showHouseInfo(OwnerHouseInfoData data);

        void showLoading();

        void showLoadError();

        void startAnimation();
    }
}
