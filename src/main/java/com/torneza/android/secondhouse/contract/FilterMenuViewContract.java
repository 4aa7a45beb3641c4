/*
 * Pairs a filter menu view with its presenter: the presenter registers itself through
 * setPresenter, and start() leads to onFilterDataLoaded once filters arrive.
 */
package com.torneza.android.secondhouse.contract;

import com.torneza.bean.FilterConfigData;

public interface FilterMenuViewContract {

    public interface View {
        void onFilterDataLoaded(FilterConfigData filterConfigData);
        void setPresenter(FilterMenuViewContract.Presenter presenter);
    }

    public interface Presenter {
        void start();
    }
}
