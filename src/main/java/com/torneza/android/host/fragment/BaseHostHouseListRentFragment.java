/*
 * Abstract list fragment for RentalItemBean rows from a HouseListResult. It builds the row
 * adapter, refreshes each time it is shown again while attached, and opens the rental detail
 * screen for a tapped row, passing that row's house code.
 */
package com.torneza.android.host.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.rentalhouse.activity.RentHouseDetailActivity;
import com.torneza.android.rentalhouse.adapter.NewRentalHouseListAdapter;
import com.torneza.android.rentalhouse.bean.RentalItemBean;
import com.torneza.base.BaseListFragment;
import com.torneza.bean.HouseListResult;

/**
 * 基础 房客房源列表
 *
 */
public abstract class BaseHostHouseListRentFragment extends BaseListFragment<RentalItemBean, HouseListResult> {

    /**
     * Null until createAdapter runs; it lets subclasses reach the same adapter instance that the
     * list receives.
     */
    protected NewRentalHouseListAdapter adapter;

    @Override
    protected BaseListAdapter<RentalItemBean> createAdapter() {
        adapter = new NewRentalHouseListAdapter(getActivity());
        return adapter;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The isAdded check skips the refresh when the fragment becomes visible but is not
        // attached to an activity.
        if (!hidden && isAdded()) {
            refreshData();
        }
    }

    @Override
    protected void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The click position is used as a direct index into getListData.
        bundle.putString("id", getListData().get(position).getHouseCode());
        goToOthers(RentHouseDetailActivity.class, bundle);

    }


}
