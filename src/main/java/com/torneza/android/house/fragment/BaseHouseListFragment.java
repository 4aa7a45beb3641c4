package com.torneza.android.house.fragment;

public class BaseHouseListFragment extends com.torneza.middlewarelibrary.base.BaseFragment {
    public com.torneza.android.house.fragment.BaseHouseListFragment.RequestInfoBean requestInfo;
    public com.torneza.android.house.fragment.BaseHouseListFragment.AppSettingsBean appSettings;
    public int pageIndex;
    public com.torneza.android.house.fragment.BaseHouseListFragment.SharedPreferencesFactoryBean sharedPreferencesFactory;

    public void loadHouseList() {
    }
    public boolean isAutoLoadEnabled() {
        return false;
    }
    public int getPageType() {
        return 0;
    }
    public com.torneza.adapter.BaseListAdapter<com.torneza.bean.HouseListBean> createAdapter() {
        return null;
    }
    public android.content.Context getActivity() {
        return null;
    }
    public android.support.v4.content.Loader<com.torneza.bean.HouseListResult> onCreateLoader(int p0, android.os.Bundle p1) {
        return null;
    }
    public void onReceiveLocation(com.baidu.location.BDLocation p0) {
    }
    public void onHiddenChanged(boolean p0) {
    }
    public boolean isAdded() {
        return false;
    }
    public void refreshList() {
    }
    public void loadData() {
    }
    public int getPageIndex() {
        return 0;
    }
    public boolean shouldHandleHouseList() {
        return false;
    }
    public int getListType() {
        return 0;
    }
    public void refreshData() {
    }
    public void onResume() {
    }
    public void onPause() {
    }

    public static class RequestInfoBean implements java.io.Serializable {
        public java.lang.String city_id;
        public int is_subway_house;
        public java.lang.String channel;
        public int group_type;
        public int limit_offset;
        public int limit_count;

    }

    public static class AppSettingsBean implements java.io.Serializable {
        private com.torneza.android.house.fragment.BaseHouseListFragment.AppSettingsBean.CityInfoBean cityInfo;

        public com.torneza.android.house.fragment.BaseHouseListFragment.AppSettingsBean.CityInfoBean getCityInfo() {
            return cityInfo;
        }

        public static class CityInfoBean implements java.io.Serializable {
            public java.lang.String cityId;

        }
    }

    public static class SharedPreferencesFactoryBean implements java.io.Serializable {
        private com.torneza.android.house.fragment.BaseHouseListFragment.SharedPreferencesFactoryBean.CityInfoBean cityInfo;

        public com.torneza.android.house.fragment.BaseHouseListFragment.SharedPreferencesFactoryBean.CityInfoBean getCityInfo() {
            return cityInfo;
        }

        public static class CityInfoBean implements java.io.Serializable {
            public java.lang.String cityId;

        }
    }
}
