package com.torneza.android.secondhouse.contract;

import com.torneza.bean.FilterConfigData;

public interface FilterMenuViewContract {

    public interface View {
        default void onFilterDataLoaded(FilterConfigData filterConfigData) {
        }
        void setPresenter(FilterMenuViewContract.Presenter presenter);
        default void setFilterData(FilterConfigData filterData) {
        }
        default void onFilterData(FilterConfigData filterConfigData) {
        }
    }

    public interface Presenter {
        void start();
    }
}
