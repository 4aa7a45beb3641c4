package com.torneza.android.secondhouse.contract;

public interface FilterMenuViewContract {

    public interface View {
        void onFilterDataLoaded(com.torneza.bean.FilterConfigData p0);
        void setPresenter(com.torneza.android.secondhouse.contract.FilterMenuViewContract.Presenter p0);
        void onMoreOptionsConfirmed(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4);
        void onNearbyAreaSelected(java.lang.String p0, java.lang.String p1);
        void onPriceSelected(java.lang.String p0, java.lang.String p1);
        void onRoomSelected(java.lang.String p0, java.lang.String p1, java.lang.String p2);
        void onMoreSelected(java.lang.String p0, java.lang.String p1, java.lang.String p2);
        void onSortSelected(java.lang.String p0, java.lang.String p1);
        void onCustomRangeSelected(java.lang.String p0, java.lang.String p1, java.lang.String p2);
        void setFilterData(com.torneza.bean.FilterConfigData p0);
        void onMultiFilterSelected(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4);
        void onFilterCleared(java.lang.String p0, java.lang.String p1);
        void onFilterSelected(java.lang.String p0, java.lang.String p1);
        void onFilterSelectedWithKey(java.lang.String p0, java.lang.String p1, java.lang.String p2);
        void onFilterSelectedWithValue(java.lang.String p0, java.lang.String p1, java.lang.String p2);
        default void onFilterReset(java.lang.String p0, java.lang.String p1) {
        }
        default void onFilterChanged(java.lang.String p0, java.lang.String p1, java.lang.String p2) {
        }
        void onFilterData(com.torneza.bean.FilterConfigData p0);
        void onMoreOptionsSelected(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4);
        void onNearbySelected(java.lang.String p0, java.lang.String p1);
        void onAreaSelected(java.lang.String p0, java.lang.String p1);
        void onPriceSelected(java.lang.String p0, java.lang.String p1, java.lang.String p2);
        default void onSearchCleared(java.lang.String p0, java.lang.String p1) {
        }
        default void onCommunityRangeSelected(java.lang.String p0, java.lang.String p1, java.lang.String p2) {
        }
    }

    public interface Presenter {
        void start();
    }
}
