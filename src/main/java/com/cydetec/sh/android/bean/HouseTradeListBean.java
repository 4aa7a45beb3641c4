/*
 * Response wrapper whose data is a ListResultBean of TradedHouseDataInfo; outside this package it
 * is readable only through getData.
 */
package com.cydetec.sh.android.bean;

import com.framework.component.ui.pullrefresh.bean.ListResultBean;
import com.framework.net.bean.MyBaseResponseBean;

public class HouseTradeListBean extends MyBaseResponseBean{
    ListResultBean<TradedHouseDataInfo> data;

    public ListResultBean<TradedHouseDataInfo> getData() {
        return data;
    }
}
