/*
 * Abstract list fragment for rental transactions. It pages through a BaseResultDataInfo that wraps
 * a TradedHouseList via loader 0, fills rows and a page count from its list and total_count, and
 * refreshes when shown while attached. A tapped row opens the rental transactions screen with that
 * row's house code.
 */
package com.torneza.android.host.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.host.adapter.RentTradedListAdapter;
import com.torneza.android.rentalhouse.activity.RentalHouseTransactionsActivity;
import com.torneza.base.BaseListFragment;
import com.torneza.bean.TradedHouseList;
import com.torneza.bean.TradedHouseListBean;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础 租客成交房源
 *
 */
public abstract class BaseHostHouseListTradeFragment extends BaseListFragment<TradedHouseListBean, BaseResultDataInfo<TradedHouseList>> {

    protected RentTradedListAdapter adapter;

    @Override
    protected BaseListAdapter<TradedHouseListBean> createAdapter() {
        adapter = new RentTradedListAdapter(getActivity());
        return adapter;
    }


    @Override
    protected void loadData() {
        Bundle bundle = new Bundle();
        bundle.putInt("pageIndex", getPageIndex());
        // getLoaderManager needs an attached fragment, hence the isAdded check; restartLoader
        // under id 0 drops the result of an earlier request under that id.
        if (isAdded()) {
            getLoaderManager().restartLoader(0, bundle, this);
        }
    }
    @Override
    protected void onLoadResult(int page, BaseResultDataInfo<TradedHouseList> data) {
        List<TradedHouseListBean> result = new ArrayList<>();
        // Reset before checking, so any missing piece ends with zero pages.
        setTotalPages(0);

        if (data != null) {
            TradedHouseList dataList = data.data;
            if (dataList != null && dataList.list != null) {
                // Rows are added only when both data and its list are non-null, so a wrapper with
                // null data gives an empty list and no toast.
                int totalPage = calculateTotalPages(data.data.total_count);
                setTotalPages(totalPage);
                result.addAll(data.data.list);
            }

        } else {
            // The toast appears only for a null response; setListData still runs afterwards with
            // the empty list.
            ToastUtil.showToast(2131298015);
        }
        setListData(result);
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
        // Sends the tapped row's getHouseCode() under the key "id", indexing getListData by
        // position.
        bundle.putString("id", getListData().get(position).getHouseCode());
        goToOthers(RentalHouseTransactionsActivity.class, bundle);
    }
}
