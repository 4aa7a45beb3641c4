package com.torneza.android.secondhouse.interf;

public interface SecondHandHouseFilterListener {
    android.content.Context mContext = null;
    android.view.View mListView = null;
    com.torneza.android.secondhouse.interf.SecondHandHouseFilterListener.SharedPreferencesFactoryBean sharedPreferencesFactory = null;
    com.torneza.android.secondhouse.interf.SecondHandHouseFilterListener.APIServiceBean APIService = null;
    com.torneza.android.secondhouse.interf.SecondHandHouseFilterListener.MEmptyContainerBean mEmptyContainer = null;
    java.lang.String mNoNetView = null;
    java.util.List<java.lang.String> UIUtils = null;

    void onFilterMenuReady();
    void onMoreOptionsFilter(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4);
    void onNearbyFilter(double[] p0);
    void onPriceFilter(java.lang.String p0, java.lang.String p1);
    void onRoomFilter(java.lang.String p0, java.lang.String p1, java.lang.String p2);
    void onMoreFilter(java.lang.String p0, java.lang.String p1, java.lang.String p2);
    void onSortFilter(java.lang.String p0);
    void onCustomRangeFilter(java.lang.String p0, java.lang.String p1);
    void onFilterViewReady();
    void onFilterSelected(java.lang.String p0, java.lang.String p1);
    void onFilterSelectedWithKey(java.lang.String p0, java.lang.String p1, java.lang.String p2);
    void onFilterSelectedWithValue(java.lang.String p0, java.lang.String p1, java.lang.String p2);
    default void onFilterReset(java.lang.String p0) {
    }
    void onFilterChanged(java.lang.String p0, java.lang.String p1);
    void onMoreFilterChanged(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4);
    void onNearbyFilterChanged(double[] p0);
    void onAreaFilterChanged(java.lang.String p0, java.lang.String p1);
    default void onPriceFilterChanged(java.lang.String p0, java.lang.String p1, java.lang.String p2) {
    }
    default void onRoomFilterChanged(java.lang.String p0, java.lang.String p1, java.lang.String p2) {
    }
    default void onSearchCleared(java.lang.String p0) {
    }
    default void onCommunityFilterChanged(java.lang.String p0, java.lang.String p1) {
    }
    void initContentView();
    void onCreate(android.os.Bundle p0);
    void startRecord(java.lang.String p0);
    com.torneza.android.secondhouse.interf.SecondHandHouseFilterListener.IntentBean getIntent();
    void onDestroy();
    java.lang.String getSupportFragmentManager();
    com.torneza.adapter.BaseListAdapter<com.torneza.android.rentalhouse.bean.RentalItemBean> createAdapter();
    void loadData();
    int getPageIndex();
    void generateMap(com.torneza.bean.ApiRequest.RentHouseListRequest p0);
    void showEmptyView();
    android.view.View createEmptyView();
    void setPageCount(int p0);
    void endRecord(java.lang.String p0);
    void setListData(java.util.List<com.torneza.android.rentalhouse.bean.RentalItemBean> p0);
    int onSetTintColor();
    default void goToOthers(java.lang.Class<com.torneza.android.house.HouseListMapModeActivity> p0, android.os.Bundle p1) {
    }
    void onItemClick(android.widget.AdapterView<?> p0, android.view.View p1, int p2, long p3);
    default com.torneza.android.secondhouse.interf.SecondHandHouseFilterListener.ListDataBean getListData() {
        return null;
    }
    void onAreaSelected(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4);
    default void refreshList() {
    }
    default void onMapRangeSelected(double[] p0) {
    }
    void onPriceSelected(java.lang.String p0, java.lang.String p1);
    void onRoomSelected(java.lang.String p0, java.lang.String p1, java.lang.String p2);
    default void onMoreSelected(java.lang.String p0, java.lang.String p1, java.lang.String p2) {
    }
    void onOrderSelected(java.lang.String p0);
    default void onCustomRangeSelected(java.lang.String p0, java.lang.String p1) {
    }
    default void onFilterReset() {
    }
    default void onActivityResult(int p0, int p1, android.os.Bundle p2) {
    }
    default android.content.Context getApplicationContext() {
        return null;
    }
    default void e(java.lang.String p0, java.lang.String p1) {
    }
    default void setTotalPages(int p0) {
    }
    default int getCurrentPage() {
        return 0;
    }
    default java.lang.String getString(int p0) {
        return null;
    }
    default void initIntentData(android.os.Bundle p0) {
    }
    default void setContentLayout() {
    }
    default void setContentView(int p0) {
    }
    default void refreshData() {
    }
    default void onMapBoundsSelected(double[] p0) {
    }
    default void onFilterCleared(java.lang.String p0, java.lang.String p1) {
    }
    default void onFilterReady() {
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

    public static class SharedPreferencesFactoryBean implements java.io.Serializable {
        private com.torneza.android.secondhouse.interf.SecondHandHouseFilterListener.SharedPreferencesFactoryBean.CityInfoBean cityInfo;

        public com.torneza.android.secondhouse.interf.SecondHandHouseFilterListener.SharedPreferencesFactoryBean.CityInfoBean getCityInfo() {
            return cityInfo;
        }

        public static class CityInfoBean implements java.io.Serializable {
            public java.lang.String cityId;

        }
    }

    public static class APIServiceBean implements java.io.Serializable {
        public com.torneza.android.secondhouse.interf.SecondHandHouseFilterListener.APIServiceBean.CreateServiceBean createService(java.lang.Class<com.torneza.net.Service.NetApiService> p0) {
            return null;
        }

        public static class CreateServiceBean implements java.io.Serializable {
            public com.torneza.android.secondhouse.interf.SecondHandHouseFilterListener.APIServiceBean.CreateServiceBean.RentalHouseListBean getRentalHouseList(java.util.Map<java.lang.String,java.lang.String> p0) {
                return null;
            }

            public static class RentalHouseListBean implements java.io.Serializable {
                public void enqueue(com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter p0) {
                }
            }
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

    public static class ListDataBean implements java.io.Serializable {
        public com.torneza.android.secondhouse.interf.SecondHandHouseFilterListener.ListDataBean.ItemBean get(int p0) {
            return null;
        }

        public static class ItemBean implements java.io.Serializable {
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
}
