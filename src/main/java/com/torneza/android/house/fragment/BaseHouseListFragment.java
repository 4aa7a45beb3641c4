package com.torneza.android.house.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;
import com.baidu.location.BDLocation;
import com.torneza.adapter.BaseListAdapter;
import com.torneza.bean.HouseListBean;
import com.torneza.bean.HouseListResult;
import com.torneza.middlewarelibrary.base.BaseFragment;
import java.io.Serializable;

public class BaseHouseListFragment extends BaseFragment {
    public BaseHouseListFragment.RequestInfoBean requestInfo;
    public BaseHouseListFragment.AppSettingsBean appSettings;
    public int pageIndex;
    public BaseHouseListFragment.SharedPreferencesFactoryBean sharedPreferencesFactory;

    public void loadHouseList() {
    }
    public boolean isAutoLoadEnabled() {
        return false;
    }
    public int getPageType() {
        return 0;
    }
    public BaseListAdapter<HouseListBean> createAdapter() {
        return null;
    }
    public Context getActivity() {
        return null;
    }
    public Loader<HouseListResult> onCreateLoader(int value, Bundle bundle) {
        return null;
    }
    public void onReceiveLocation(BDLocation bDLocation) {
    }
    public void onHiddenChanged(boolean flag) {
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

    public static class RequestInfoBean implements Serializable {
        public String city_id;
        public int is_subway_house;
        public String channel;
        public int group_type;
        public int limit_offset;
        public int limit_count;

    }

    public static class AppSettingsBean implements Serializable {
        private BaseHouseListFragment.AppSettingsBean.CityInfoBean cityInfo;

        public BaseHouseListFragment.AppSettingsBean.CityInfoBean getCityInfo() {
            return cityInfo;
        }

        public static class CityInfoBean implements Serializable {
            public String cityId;

        }
    }

    public static class SharedPreferencesFactoryBean implements Serializable {
        private BaseHouseListFragment.SharedPreferencesFactoryBean.CityInfoBean cityInfo;

        public BaseHouseListFragment.SharedPreferencesFactoryBean.CityInfoBean getCityInfo() {
            return cityInfo;
        }

        public static class CityInfoBean implements Serializable {
            public String cityId;

        }
    }
}
