/*
 * Lists traded houses by filling in the hooks of BaseListActivity. It supplies the filter tab
 * titles and their three views, an empty sort list, the "trade" search param and its adapter.
 * requestData posts the request bean from the base class to the trade search endpoint and hands
 * the returned data to handleListResult; failures go to handleInvalidToken. Clicking an item logs
 * an event and opens the detail screen with that item's houseSellId.
 */
package com.framework.component.module.trade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.framework.component.analysis.AnalysisTool;
import com.framework.component.map.MapUtil;
import com.framework.component.module.filter.BaseListActivity;
import com.framework.component.module.filter.FilterDataCreator;
import com.framework.component.module.trade.adapter.HouseTradeAdapter;
import com.framework.component.ui.pullrefresh.PullBaseAdapter;
import com.framework.component.ui.pullrefresh.PullRecyclerView;
import com.cydetec.sh.android.activity.HomeTradeDetailActivity;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.bean.HouseTradeListBean;
import com.cydetec.sh.android.bean.SorlCode;
import com.cydetec.sh.android.bean.TradedHouseDataInfo;

import java.util.ArrayList;
import java.util.List;

import me.sytebex.filterview.view.CascadeListFilterView;
import me.sytebex.filterview.view.CommonListView;

/**
 * 成交房源列表
 */
public class HouseTradeListActivity extends BaseListActivity<TradedHouseDataInfo> {

	/**
	 * Kept in a field so that onItemClick can read the data count and the items.
	 */
	private HouseTradeAdapter adapter5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setSortVisible(false);
	}

	@Override
	protected void readIntentParams() {
		super.readIntentParams();
		setSortVisible(false);
		// Requests a location with no callback passed.
		MapUtil.requestLocation(null, false, 2000);
	}

	@Override
	public List<String> getTabTitles() {
		return FilterDataCreator.getInstance().getAreaTypeTitles();
	}

	@Override
	public List<View> getTabViews() {
		// Views are added in tab order (nearby district, room count, area), in line with the
		// titles from getTabTitles.
		List<View> list = new ArrayList<>();
		CascadeListFilterView view1 = FilterDataCreator.getInstance().createNearbyDistrictFilterView();
		CommonListView view2 = FilterDataCreator.getInstance().createRoomCountFilterView(1);
		CommonListView view3 = FilterDataCreator.getInstance().createAreaFilterView();
		list.add(view1);
		list.add(view2);
		list.add(view3);
		return list;
	}
	
	@NonNull
	@Override
	public List<SorlCode> getSortCodes() {
		// An empty list, consistent with the sort control being hidden.
		return new ArrayList<>();
	}

	@Override
	public String getSearchParam() {
		return "trade";
	}

	@Override
	protected PullBaseAdapter createAdapter(PullRecyclerView mRecyclerView) {
		// The adapter instance is stored before it is returned to the base class.
		adapter5 = new HouseTradeAdapter(mRecyclerView);
		return adapter5;
	}

	@Override
	protected void requestData() {
		AppApplication.getInstance().getHttpProxy().postRequest("api/v4/online/house/chengjiao/search",
				"api/v4/online/house/chengjiao/search",
				getRequestBean(),
				new IHttpResult() {
					@Override
					public void onSuccess(Object result) {
						// The result is cast on the assumption that it is a HouseTradeListBean.
						handleResponse((HouseTradeListBean) result);
					}

					public void handleResponse(HouseTradeListBean houseTradeListBean) {
						handleListResult(houseTradeListBean.getData());
					}

					@Override
					public void onFailed(HttpCode httpCode) {
						// The HTTP code of a failure is passed to handleInvalidToken.
						handleInvalidToken(httpCode);
					}
				});
	}

	@Override
	public void onItemClick(View view, int position) {
		int dataCount = adapter5.getDataCount();
		// Clicks are ignored when the adapter holds no data, or when the position is negative or
		// greater than the count.
		if (dataCount == 0 || position < 0 || position > dataCount) {
			return;
		}
		// The analytics event fires before the detail screen starts.
		AnalysisTool.getInstance().onCityEvent(getApplicationContext(), "trade_03");
		
		//成交房源详情
		Intent intent = new Intent(AppApplication.getInstance(), HomeTradeDetailActivity.class);
		// The detail screen receives only the clicked item's houseSellId.
		intent.putExtra("houseSellId", adapter5.getItem(position).houseSellId);
		startActivity(intent);
	}

}
