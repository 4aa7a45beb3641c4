/*
 * A page of traded-house records for a pull-refresh list, with paging counters and a list of
 * TradedHouseDataInfo.
 */
package com.cydetec.sh.android.bean;

import android.support.annotation.NonNull;

import com.framework.component.ui.pullrefresh.bean.ListResult;

import java.util.List;

/**
 * 楼盘交易的历史数据列表信息
 * @Description:由许多房源信息组成
 */
public class TradedHouseDataList implements ListResult<TradedHouseDataInfo> {
	public int has_more_data;
	public int total_count;
	public int return_count;
	public List<TradedHouseDataInfo> list;

	@Override
	public boolean hasMore() {
		// Only has_more_data equal to 1 means more pages; 0 or any other value gives false.
		return has_more_data == 1 ? true: false;
	}

	@NonNull
	@Override
	public List<? extends TradedHouseDataInfo> getList() {
		return list;
	}
}
