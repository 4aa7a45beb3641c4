package com.torneza.android.secondhouse.interf;

public interface SecondHandHouseFilterListener {
    android.content.Context mContext = null;
    android.view.View mListView = null;
    com.torneza.android.secondhouse.interf.SecondHandHouseFilterListener.SharedPreferencesFactoryBean sharedPreferencesFactory = null;
    com.torneza.android.secondhouse.interf.SecondHandHouseFilterListener.MEmptyContainerBean mEmptyContainer = null;
    java.lang.String mNoNetView = null;
    android.view.ViewGroup mPullRefreshView = null;
    boolean mIsNoMore = false;

    com.torneza.android.secondhouse.interf.SecondHandHouseFilterListener.IntentBean getIntent();
    java.lang.String getSupportFragmentManager();
    int getPageIndex();
    void setPageCount(int p0);
    void setListData(java.util.List<com.torneza.android.rentalhouse.bean.RentalItemBean> p0);
    default void goToOthers(java.lang.Class<com.torneza.android.house.HouseListMapModeActivity> p0, android.os.Bundle p1) {
    }
    java.util.List<com.torneza.android.secondhouse.interf.SecondHandHouseFilterListener.GetListDataBean> getListData();
    void refreshList();
    android.content.Context getApplicationContext();
    void onFilterMenuReady();
    void onMoreOptionsFilter(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4);
    void onNearbyFilter(double[] p0);
    void onPriceFilter(java.lang.String p0, java.lang.String p1);
    void onRoomFilter(java.lang.String p0, java.lang.String p1, java.lang.String p2);
    void onMoreFilter(java.lang.String p0, java.lang.String p1, java.lang.String p2);
    default void onSortFilter(java.lang.String p0) {
    }
    default void onCustomRangeFilter(java.lang.String p0, java.lang.String p1) {
    }
    default void setTotalPages(int p0) {
    }
    default int getCurrentPage() {
        return 0;
    }
    default java.lang.String getString(int p0) {
        return null;
    }
    default void setContentView(int p0) {
    }
    default void refreshData() {
    }
    default void setTotalPage(int p0) {
    }
    default void onFilterViewReady() {
    }
    default void onFilterSelected(java.lang.String p0, java.lang.String p1) {
    }
    default void onFilterSelectedWithKey(java.lang.String p0, java.lang.String p1, java.lang.String p2) {
    }
    default void onFilterSelectedWithValue(java.lang.String p0, java.lang.String p1, java.lang.String p2) {
    }
    default void onFilterReset(java.lang.String p0) {
    }
    default void onFilterChanged(java.lang.String p0, java.lang.String p1) {
    }
    default com.torneza.android.secondhouse.interf.SecondHandHouseFilterListener.WindowBean getWindow() {
        return null;
    }
    default void startActivity(android.content.Intent p0, android.os.Bundle p1) {
    }
    default void goToOthers(java.lang.Class<com.torneza.android.account.UserLoginActivity> p0) {
    }
    default void onMoreFilterChanged(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4) {
    }
    default void onNearbyFilterChanged(double[] p0) {
    }
    default void onAreaFilterChanged(java.lang.String p0, java.lang.String p1) {
    }
    default void onPriceFilterChanged(java.lang.String p0, java.lang.String p1, java.lang.String p2) {
    }
    default void onRoomFilterChanged(java.lang.String p0, java.lang.String p1, java.lang.String p2) {
    }
    default void onSearchCleared(java.lang.String p0) {
    }
    default void onCommunityFilterChanged(java.lang.String p0, java.lang.String p1) {
    }
    default void initContentView() {
    }
    void onCreate(android.os.Bundle p0);
    default void onDestroy() {
    }
    default com.torneza.adapter.BaseListAdapter<com.torneza.android.rentalhouse.bean.RentalItemBean> createAdapter() {
        return null;
    }
    default void loadData() {
    }
    default void showEmptyView() {
    }
    default android.view.View createEmptyView() {
        return null;
    }
    int onSetTintColor();
    default void onItemClick(android.widget.AdapterView<?> p0, android.view.View p1, int p2, long p3) {
    }
    default void onAreaSelected(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4) {
    }
    default void onMapRangeSelected(double[] p0) {
    }
    default void onPriceSelected(java.lang.String p0, java.lang.String p1) {
    }
    default void onRoomSelected(java.lang.String p0, java.lang.String p1, java.lang.String p2) {
    }
    default void onMoreSelected(java.lang.String p0, java.lang.String p1, java.lang.String p2) {
    }
    void onOrderSelected(java.lang.String p0);
    default void onCustomRangeSelected(java.lang.String p0, java.lang.String p1) {
    }
    default void onFilterReset() {
    }
    default void onActivityResult(int p0, int p1, android.os.Bundle p2) {
    }
    default void initIntentData(android.os.Bundle p0) {
    }
    default void setContentLayout() {
    }
    default void onMapBoundsSelected(double[] p0) {
    }
    default void onFilterCleared(java.lang.String p0, java.lang.String p1) {
    }
    default void onFilterReady() {
    }
    default void showHouseList(com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo<com.torneza.android.secondhouse.bean.SecondHouseListBean> p0) {
    }
    default void setPresenter(com.torneza.android.secondhouse.contract.SecondHouseListContract.Presenter p0) {
    }
    default void onMultiFilterSelected(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4) {
    }
    default void onPriceRangeSelected(double[] p0) {
    }
    default void onCommunitySelected(java.lang.String p0, java.lang.String p1) {
    }
    default void onFilterUpdated() {
    }
    default java.lang.String getUICode() {
        return null;
    }
    default com.torneza.adapter.BaseListAdapter<com.torneza.bean.HouseListBean> createListAdapter() {
        return null;
    }
    default void loadListData() {
    }
    default void onListItemClick(android.widget.AdapterView<?> p0, android.view.View p1, int p2, long p3) {
    }
    default void onSliderChanged(double[] p0) {
    }
    default void onFilterMenuHidden() {
    }
    default void requestData() {
    }
    default void showNoDataRecommend() {
    }
    default void onFilterChanged() {
    }
    default void onResume() {
    }

    public static class SharedPreferencesFactoryBean implements java.io.Serializable {
        private com.torneza.android.secondhouse.interf.SecondHandHouseFilterListener.SharedPreferencesFactoryBean.CityInfoBean cityInfo;

        public com.torneza.android.secondhouse.interf.SecondHandHouseFilterListener.SharedPreferencesFactoryBean.CityInfoBean getCityInfo() {
            return cityInfo;
        }

        public static class CityInfoBean implements java.io.Serializable {
            public java.lang.String cityId;

        }
    }

    public static class MEmptyContainerBean implements java.io.Serializable {
        public void removeAllViews() {
        }
        public void addView(android.view.View p0) {
        }
        public void addView(java.lang.String p0) {
        }
    }

    public static class IntentBean implements java.io.Serializable {
        private android.os.Bundle extras;

        public android.os.Bundle getBundleExtra(java.lang.String p0) {
            return null;
        }
        public android.os.Bundle getExtras() {
            return extras;
        }
    }

    public static class WindowBean implements java.io.Serializable {
        public void requestFeature(int p0) {
        }
    }

    public static class GetListDataBean implements java.io.Serializable {
        public boolean readFlag;
        public java.lang.String house_code;
        public int card_type;
        public java.lang.String m_url;
        public java.util.List<java.lang.String> info_list;
        public java.util.List<java.lang.String> basic_list;
        private java.lang.String houseCode;

        public void setReadFlag(boolean p0) {
            this.readFlag = p0;
        }
        public java.lang.String getHouseCode() {
            return houseCode;
        }
    }
}
