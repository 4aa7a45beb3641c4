/*
 * Abstract list fragment for HouseListBean rows from a HouseListResult. It creates a selling-list
 * adapter, refreshes whenever it becomes visible while attached, and opens the second-hand house
 * detail screen for a tapped row.
 */
package com.torneza.android.host.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.host.adapter.HostHouseSellingListAdapter;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.base.BaseListFragment;
import com.torneza.bean.HouseListBean;
import com.torneza.bean.HouseListResult;

/**
 * 基础 房东房源列表
 *
 */
public abstract class BaseHostHouseListSellingFragment extends BaseListFragment<HouseListBean,HouseListResult> {

    /**
     * Assigned in createAdapter and kept protected so subclasses can use the adapter the list is
     * given.
     */
    protected HostHouseSellingListAdapter adapter;

    @Override
    protected BaseListAdapter<HouseListBean> createAdapter() {
        adapter = new HostHouseSellingListAdapter(getActivity());
        return adapter;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isAdded()) {
            refreshData();
        }
    }

    @Override
    protected void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // Sends the row's house_code under the key "id", indexing getListData by the click
        // position.
        bundle.putString("id", getListData().get(position).house_code);
        goToOthers(SecondHandHouseDetailActivity.class, bundle);
    }


}
