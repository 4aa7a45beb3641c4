/*
 * Pages through rental houses in the same community for the host screen, 20 per request, with the
 * offset taken from the loaded count. The city and community ids come from the arguments and
 * default to empty strings. Each response resets the page total, sets it from getTotalCount when a
 * list is present, and passes the houses to setListData. A no-same-community hint fills the empty
 * view.
 */
package com.torneza.android.host.fragment;

import android.os.Bundle;
import android.view.View;

import com.torneza.android.R;
import com.torneza.android.rentalhouse.bean.RentalHouseListBean;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.view.CommonEmptyPanelHelper;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$HostMode;
import com.torneza.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class SameCommunityRentHouseListFragment extends BaseHostHouseListRentFragment {

	private String communityId;
	private String cityId;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		cityId = getArguments().getString("cityId", "");
		communityId = getArguments().getString("host_house_community_id", "");
	}


	@Override
	protected void loadData() {
		// Unlike the price lists, there is no empty-id check here, so the request goes out with
		// the empty defaults.
		if (isAdded()) {
			// Offset example: one page loaded gives from 20.
			int from = getLoadedCount() * 20;
			APIService.createService(NetApiService$HostMode.class).getCommunityHouseList(cityId, communityId, 20, from).enqueue(new LinkCallbackAdapter<BaseResultDataInfo<RentalHouseListBean>>(){
				@Override
				public void onResponse(BaseResultDataInfo<RentalHouseListBean> baseResultDataInfo, Response<?> response, Throwable error) {
					// A raw List, so the rental beans are added without a type check.
					List houses = new ArrayList<>();
					setTotalPages(0);
					if (baseResultDataInfo != null) {
						if(baseResultDataInfo.data!= null && baseResultDataInfo.data.getList() != null){
							setTotalPages(calculateTotalPages(baseResultDataInfo.data.getTotalCount()));
							houses.addAll(baseResultDataInfo.data.getList());
						}
					} else {
						// Only a missing result gives the network toast; an empty data field falls
						// through to an empty list.
						ToastUtil.showToast(R.string.network_exception);
					}
					setListData(houses);
				}});
		}
	}

    @Override
	protected View createEmptyView() {
		return CommonEmptyPanelHelper.createEmptyPanel(getActivity(), getString(R.string.hint_host_house_no_same_community_house));
	}

}
