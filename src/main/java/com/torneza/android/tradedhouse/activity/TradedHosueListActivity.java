/*
 * Lists traded houses in pages of 20, with a filter fragment in the container and a chat action in
 * the title bar. loadData turns the page index into paging values in requestInfo, converts
 * requestInfo to a query map and sends it. The reply goes to handleListResult, which sets the page
 * count and the list data. A filter change calls refreshData, and tapping an item opens
 * TradedHouseDetailActivity with the house code under "id".
 */
package com.torneza.android.tradedhouse.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.adapter.houselist.HouseSoldListAdapter;
import com.torneza.android.R;
import com.torneza.android.tradedhouse.fragment.TradedSameHouseListFilterFragment;
import com.torneza.android.tradedhouse.net.TradedHouseListRequestInfo;
import com.torneza.base.BaseListActivity;
import com.torneza.bean.CitySubwayInfo;
import com.torneza.bean.HouseListRequestInfo;
import com.torneza.bean.TradedHouseDataInfo;
import com.torneza.bean.TradedHouseDataList;
import com.torneza.bean.TradedHouseDataListResult;
import com.torneza.itf.FilterListener;
import com.torneza.middlewarelibrary.base.ChatCapionBlackButtonFragment;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.RequestMapGenrateUtil;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.NetApiService;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class TradedHosueListActivity extends BaseListActivity<TradedHouseDataInfo, TradedHouseDataListResult> implements FilterListener{
	/**
	 * Request parameters shared across the class: getRequestInfo hands out this same instance,
	 * applyPagingParams writes city and paging into it, and item-click statistics receive it.
	 */
	protected TradedHouseListRequestInfo requestInfo = new TradedHouseListRequestInfo();
	/**
	 * Passed to TradedSameHouseListFilterFragment.newInstance when the filter is shown.
	 */
	protected int listType = 0;



	@Bind(R.id.mytitlebar)
	public MyTitleBar mTitleBar;


	@Override
	public String getUICode() {
		return "tradedSearch/list";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binding must come before initTitleAndFilter, which adds an action to mTitleBar.
		ButterKnife.bind(this);
		initTitleAndFilter();
	}

	@Override
	protected void initContentView() {
		setContentView(R.layout.activity_traded_house_list);
	}


	protected void initTitleAndFilter() {
		mTitleBar.addAction(new MyTitleBar.FrameLayoutAction(mContext, getSupportFragmentManager(), ChatCapionBlackButtonFragment.class, null));
		showFragment(TradedSameHouseListFilterFragment.newInstance(listType));
	}

	public TradedHouseListRequestInfo getRequestInfo() {
		return requestInfo;
	}

	/**
	 * Falls back to the current city when city_id is empty, and turns the page index into an
	 * offset with a fixed page size of 20. For example, pageIndex 3 gives limit_offset 60 and
	 * limit_count 20, and a missing "pageIndex" counts as page 0.
	 */
	protected void applyPagingParams(Bundle out) {
		if (TextUtils.isEmpty(requestInfo.city_id)) {
			requestInfo.city_id = sharedPreferencesFactory.getCurrentCity().cityId;
		}
		requestInfo.limit_offset = out.getInt("pageIndex", 0) * 20;
		requestInfo.limit_count = 20;
	}

	@Override
	protected BaseListAdapter<TradedHouseDataInfo> createAdapter() {
		return new HouseSoldListAdapter(this);
	}

	@Override
	protected void loadData() {
		Bundle out = new Bundle();
		out.putInt("pageIndex", getPageIndex());

		applyPagingParams(out);
		// The map is built after applyPagingParams, so it carries the updated city, offset and
		// count.
		Map<String, String> params = RequestMapGenrateUtil.toRequestMap(getRequestInfo());

		APIService.createService(NetApiService.class).getTradedHouseList(params).enqueue(new LinkCallbackAdapter<BaseResultDataInfo<TradedHouseDataList>>() {
			@Override
			public void onResponse(BaseResultDataInfo<TradedHouseDataList> body, Response<?> response, Throwable t) {
				super.onResponse(body, response, t);
				// handleListResult runs for every reply, so even a null body ends in setListData
				// with an empty page.
				handleListResult(body);
			}
		});
	}

	@Override
	protected void onLoadResult(int pageIndex, TradedHouseDataListResult result) {

	}

	protected void showFragment(Fragment fragment) {
		replaceFragment(R.id.container, fragment, false);
	}

	@Override
	public Loader<TradedHouseDataListResult> onCreateLoader(int id, Bundle args) {
		return null;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TradedHouseDataInfo data = getListData().get(position);
		if (data != null ) {
			// Items whose sign_source equals this literal, ignoring case, open no detail page and
			// only show a toast.
			if ("自行签约".equalsIgnoreCase(data.sign_source)) {
				ToastUtil.showToast(UIUtils.getString(R.string.traded_has_no_data));
			}else {
				Bundle extra = new Bundle();
				// TradedHouseDetailActivity.initIntentData reads the house code back under the
				// same "id" key.
				extra.putString("id", data.house_code);

				goToOthers(TradedHouseDetailActivity.class,extra);
				// The statistic reports a 1-based position, so the first row is sent as "1".
				DigUploadHelper.uploadListItemClick(String.valueOf(position + 1), requestInfo, getListData().get(position).house_code);
			}
		}
	}

	@Override
	public void onFilterChanged() {
		refreshData();
	}

	@Override
	public void onSubwayLineSelected(int info, CitySubwayInfo subwayInfo) {
	}

	@Override
	public void onSubwayStationSelected(int subwayId, int stationId, CitySubwayInfo subwayInfo) {
	}

	/**
	 * Resets the page count to 0 first, so an incomplete reply leaves zero pages and an empty
	 * list. Only a null body shows the load-failed toast; a body without data or list is shown as
	 * empty without a message. A full reply takes its page count from total_count.
	 */
	public void handleListResult(BaseResultDataInfo<TradedHouseDataList> body) {
		List<TradedHouseDataInfo> mPageData = new ArrayList<>();
		setTotalPages(0);
		if (body != null) {
			if (body.data != null && body.data.list != null) {
				setTotalPages(calculateTotalPages(body.data.total_count));
				mPageData.addAll(body.data.list);
			}
		} else {
			ToastUtil.showToast(R.string.load_failed);
		}
		setListData(mPageData);
	}
}
