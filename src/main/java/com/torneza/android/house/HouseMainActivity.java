package com.torneza.android.house;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.torneza.android.R;
import com.torneza.android.house.fragment.HouseMainMapFragment;
import com.torneza.android.rentalhouse.fragment.RentalHouseListFragment;
import com.torneza.bean.CitySubwayInfo;
import com.torneza.bean.HouseListBean;
import com.torneza.bean.HouseListRequestInfo;
import com.torneza.itf.FilterListener;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.view.MyTextView;

import java.util.ArrayList;

/**
 * House list screen with a filter bar above a list that can switch to a map. It holds the
 * request that the filter edits and the list loads, and reloads the list when the filter changes.
 * Subclasses place the fragments in {@link #initViews(Bundle)}.
 */
public class HouseMainActivity extends BaseActivity implements FilterListener {
    public HouseMainMapFragment mapFragment;
    public RentalHouseListFragment listFragment;
    public HouseListRequestInfo requestInfo = new HouseListRequestInfo();
    public MyTitleBar titleBar;
    public MyTextView searchText;
    /** The search text the screen was opened with (extra "name"). */
    public String keyword;

    private Fragment currentFragment;

    @Override
    protected void initIntentData(Bundle extras) {
        super.initIntentData(extras);
        keyword = extras.getString("name");
        requestInfo.query_str = keyword;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_main);
        initViews(savedInstanceState);
    }

    protected void initViews(Bundle savedInstanceState) {
    }

    /** Puts the filter bar in place with its starting selection and list kind. */
    public void replaceFragmentWithArgs(Fragment filterFragment, int first, int second, int third, int info) {
        Bundle bundle = new Bundle();
        bundle.putInt("first", first);
        bundle.putInt("second", second);
        bundle.putInt("third", third);
        bundle.putInt("info", info);
        filterFragment.setArguments(bundle);
        setListFragment(filterFragment);
    }

    public void replaceFragmentWithInfo(Fragment filterFragment, int info) {
        Bundle bundle = new Bundle();
        bundle.putInt("info", info);
        filterFragment.setArguments(bundle);
        setListFragment(filterFragment);
    }

    /** Puts the (argument-ready) filter bar in place. */
    public void setListFragment(Fragment filterFragment) {
        replaceFragment(R.id.fl_filter, filterFragment, false);
    }

    /** Shows the list or the map under {@code tag}, keeping the other one added but hidden. */
    public void switchFragment(Fragment fragment, String tag) {
        if (fragment == currentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fragment_container, fragment, tag);
        }
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
    }

    /** Switches to the map with the houses the list holds. */
    protected void showListOnMap(ArrayList<HouseListBean> houses) {
        mapFragment.setHouseList(houses);
        switchFragment(mapFragment, "map");
    }

    @Override
    public HouseListRequestInfo getRequestInfo() {
        return requestInfo;
    }

    @Override
    public void onFilterChanged() {
        if (listFragment != null) {
            listFragment.setRequestInfo(requestInfo);
            listFragment.refreshData();
        }
        if (currentFragment == mapFragment && listFragment != null) {
            switchFragment(listFragment, "list");
        }
    }

    @Override
    public void onSubwayStationSelected(int lineIndex, int stationIndex, CitySubwayInfo subwayInfo) {
        onFilterChanged();
    }
}
