/*
 * Handles the showing-history response by casting the result and passing its record list to the
 * activity's adapter, but only when that list has entries.
 */
package com.torneza.android.house;

import com.torneza.bean.HouseGuideSeenList;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;

import retrofit2.Response;

class HouseGuideSeenActivity$1 extends LinkCallbackAdapter {
	final HouseGuideSeenActivity activity;

	@Override
	public void onResponse(Object object, Response response, Throwable t) {
		handleSeenList((BaseResultDataInfo<HouseGuideSeenList>) object,
				response, t);
	}

	HouseGuideSeenActivity$1(HouseGuideSeenActivity houseguideseenactivity) {
		super();
		activity = houseguideseenactivity;
	}

	public void handleSeenList(
			BaseResultDataInfo<HouseGuideSeenList> resultV, Response<?> response,
			Throwable t) {
		// A null result, null data or empty list leaves the adapter as it was; the error passed in
		// t is not examined.
		if (null != resultV && resultV.data != null) {
			if (resultV.data.see_record_list != null
					&& resultV.data.see_record_list.size() > 0) {
				activity.adapter.setItems(resultV.data.see_record_list);
			}
		}
	}
}
