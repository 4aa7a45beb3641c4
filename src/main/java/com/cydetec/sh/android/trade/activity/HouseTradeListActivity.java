/*
 * Sets up the traded-house list screen on the shared list-activity base. It hides the sort filter
 * and installs HouseTradeListFragment as the list and HouseTradeListFilterFragment as the filter.
 * Its filter data is loaded once from Utils.getSolrCodeResultData and then cached until
 * setFilterData replaces it.
 */
package com.cydetec.sh.android.trade.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cydetec.sh.android.activity.BaseListActivity;
import com.cydetec.sh.android.bean.BaseResultDataInfo;
import com.cydetec.sh.android.tenement.Utils.Utils;
import com.cydetec.sh.android.trade.fragment.HouseTradeListFilterFragment;
import com.cydetec.sh.android.trade.fragment.HouseTradeListFragment;

public class HouseTradeListActivity extends BaseListActivity
{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment getFilterFragment() {
        return new HouseTradeListFilterFragment();
    }

    @Override
    protected void initValue() {
        super.initValue();
        setSortFilterVisable(View.GONE);
        setListFragment(new HouseTradeListFragment());
    }

    /**
     * Cached filter data; while it is null, the next getFilterData call loads it again from Utils.
     */
    BaseResultDataInfo data;

    @Override
    public BaseResultDataInfo getFilterData() {
        if (data == null) {
            data = Utils.getSolrCodeResultData();
        }
        return data;
    }

    @Override
    public void setFilterData(BaseResultDataInfo data) {
        this.data = data;
    }

    /**
     * Narrows the base return type; the cast holds because initValue installs a
     * HouseTradeListFragment.
     */
    @Override
    protected HouseTradeListFragment getListFragment() {
        return (HouseTradeListFragment) super.getListFragment();
    }

    @Override
    protected int getSearchType() {
        return 2;// 成交
    }

}
