/*
 * Handles the rental listing search started from the search box. It hides the progress bar, then
 * opens the detail page of the first listing returned; when the result, its data or its list is
 * null or empty it shows a no-result toast instead.
 */
package com.torneza.android.house;

import com.torneza.android.R;
import com.torneza.bean.HouseListBean;
import com.torneza.bean.HouseLists;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

class HouseListFilterMoreActivity$1 extends LinkCallbackAdapter {
	final HouseListFilterMoreActivity activity;

	@Override
	public void onResponse(Object object, Response response, Throwable t) {
		handleHouseList((BaseResultDataInfo<HouseLists>) object, response, t);
	}

	HouseListFilterMoreActivity$1(HouseListFilterMoreActivity filtermoreactivity) {
		super();
		activity = filtermoreactivity;
	}

	public void handleHouseList(BaseResultDataInfo<HouseLists> resultV,
			Response<?> response, Throwable t) {
		// Dismissed before any check, so the spinner closes on every outcome, including a failed
		// request with a null result.
		activity.mProgressBar.dismiss();
		// The list copy is used only to take element 0; just one house is opened, even when the
		// search returns several.
		List<HouseListBean> datas = new ArrayList<HouseListBean>();
		if (resultV != null && resultV.data != null) {
			if (resultV.data.list != null && resultV.data.list.size() > 0) {
				datas.addAll(resultV.data.list);
				activity.openHouseDetail(datas.get(0));
			} else {
				ToastUtil.showToast(R.string.toast_no_search_house);
			}
		} else {
			ToastUtil.showToast(R.string.toast_no_search_house);
		}
	}
}
