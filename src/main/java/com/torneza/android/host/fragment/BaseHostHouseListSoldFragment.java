/*
 * Abstract list fragment for sold houses. loadData restarts loader 0 with the current page index,
 * and onLoadResult turns a TradedHouseDataListResult into rows and a page count. A tapped row
 * opens the traded house detail screen by house code, and the list refreshes when shown again
 * while attached.
 */
package com.torneza.android.host.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.host.adapter.HostHouseSoldListAdapter;
import com.torneza.android.tradedhouse.activity.TradedHouseDetailActivity;
import com.torneza.base.BaseListFragment;
import com.torneza.bean.TradedHouseDataInfo;
import com.torneza.bean.TradedHouseDataList;
import com.torneza.bean.TradedHouseDataListResult;
import com.torneza.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础 房东房源列表
 *
 */
public abstract class BaseHostHouseListSoldFragment extends BaseListFragment<TradedHouseDataInfo, TradedHouseDataListResult> {

    protected HostHouseSoldListAdapter adapter;
    

    
    @Override
    protected BaseListAdapter<TradedHouseDataInfo> createAdapter() {
        adapter = new HostHouseSoldListAdapter(getActivity());
        return adapter;
    }

    @Override
    protected void loadData() {
        Bundle bundle = new Bundle();
        bundle.putInt("pageIndex", getPageIndex());
        // restartLoader starts a fresh loader under id 0, so results from an earlier request under
        // that id are dropped; the isAdded check skips loading while the fragment is detached.
        if (isAdded())
            getLoaderManager().restartLoader(0, bundle, this);
    }

    @Override
    protected void onLoadResult(int page, TradedHouseDataListResult data) {
        List<TradedHouseDataInfo> result = new ArrayList<>();
        // The page count is reset to 0 before any check, so a null response, null data or a null
        // list leaves zero pages and an empty row list.
        setTotalPages(0);

        if (data != null) {
            TradedHouseDataList dataList = data.data;
            if (dataList != null && dataList.list != null) {
                int totalPage = calculateTotalPages(dataList.total_count);
                setTotalPages(totalPage);

                result.addAll(dataList.list);
            }

        } else {
            // Only a fully null response shows this toast; a response whose data or list is null
            // clears the rows with no message.
            ToastUtil.showToast(2131298015);
        }
        // Reached on every path, and passes the empty list when nothing usable came back.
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
        bundle.putString("id", getListData().get(position).house_code);
        goToOthers(TradedHouseDetailActivity.class, bundle);
    }


}
