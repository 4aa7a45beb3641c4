/*
 * Base for price-comparison house lists. It reloads the list whenever the fragment is shown again
 * and opens the tapped house's detail screen, passing its house code as "id". Subclasses create
 * sellAdapter.
 */
package com.torneza.android.host.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.torneza.android.host.adapter.HostHousePriceCompareSellAdapter;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.base.BaseListFragment;
import com.torneza.bean.HouseListBean;
import com.torneza.bean.HouseListResult;

public abstract class BasePriceCompareHouseListFragment extends BaseListFragment<HouseListBean, HouseListResult> {
    protected HostHousePriceCompareSellAdapter sellAdapter;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The isAdded check avoids a reload while the fragment is detached. Hiding the fragment
        // triggers no reload.
        if (!hidden && isAdded())
            refreshData();
    }


    @Override
    protected void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", getListData().get(position).house_code);
        goToOthers(SecondHandHouseDetailActivity.class, bundle);
    }
}
