/*
 * Shows a paged list of rental houses for the current city, driven by one RentHouseListRequest
 * that holds every filter, the search text and an optional suggestion condition. onCreate builds
 * the request from intent extras, the filter callbacks and the results returned from the search
 * screen change it, and loadData sends it through the network service; showResult then fills the
 * list, adds a promotion or agent header and caches the items. When an area, map, price, room or
 * more filter changes, the suggestion condition is dropped so loadData rebuilds the condition from
 * the request's fields. The request is saved as search history before opening search and on
 * destroy.
 */
package com.torneza.android.rentalhouse.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.common.search.SearchHouseSuggestActivity;
import com.torneza.android.house.HouseListMapModeActivity;
import com.torneza.android.rentalhouse.FilterRentConditionUtil;
import com.torneza.android.rentalhouse.adapter.NewRentalHouseListAdapter;
import com.torneza.android.rentalhouse.bean.RentalHouseListBean;
import com.torneza.android.rentalhouse.bean.RentalItemBean;
import com.torneza.android.rentalhouse.presenter.RentFilterMenuPresenterImpl;
import com.torneza.android.rentalhouse.view.NoRentDataRecommendView;
import com.torneza.android.rentalhouse.view.RentHouseFilterView;
import com.torneza.android.secondhouse.bean.Alading;
import com.torneza.android.secondhouse.interf.SecondHandHouseFilterListener;
import com.torneza.android.secondhouse.view.SecondHouseListHeaderView;
import com.torneza.android.tradedhouse.model.AgentBean;
import com.torneza.base.BaseListActivity;
import com.torneza.bean.ApiRequest.RentHouseListRequest;
import com.torneza.bean.HouseListBean;
import com.torneza.bean.SearchCommunitySuggestItem;
import com.torneza.common.db.ReadFlagDataHelper;
import com.torneza.common.db.RentHouseHistoryDaoHelper;
import com.torneza.common.db.store.ReadTableStore;
import com.torneza.middlewarelibrary.base.ChatCapionBlackButtonFragment;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.BootTimeUtil;
import com.torneza.middlewarelibrary.util.LjLogUtil;
import com.torneza.middlewarelibrary.util.RequestMapGenrateUtil;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.CommonEmptyPanelHelper;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.NetApiService;
import com.torneza.util.ToastUtil;
import com.torneza.view.HouseListFilterView;
import com.torneza.view.MyTextView;
import com.cydetec.sdk.analytics.annotations.PageId;

import retrofit2.Response;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@PageId("rent/list")
public class RentHouseListActivity extends BaseListActivity<RentalItemBean, BaseResultDataInfo<RentalHouseListBean>> implements SecondHandHouseFilterListener {
	@Bind(R.id.house_list_filter_view)
	HouseListFilterView mFilterMenuView;

	RentHouseFilterView filterView;
	MyTextView searchText;
	/**
	 * Request code for the search screen opened from the title bar's search box.
	 */
	protected static final int SEARCH_REQUEST_CODE = 201;
	private RentHouseListRequest request;
	/**
	 * Text shown in the title bar's search box; it is kept in step with request.queryStringText by
	 * the bundle parsers.
	 */
	private String queryText = "";

	private ReadTableStore readTableStore;

	/**
	 * Values of the "type" extra; parseTypedBundle picks its branch on them, and any other value
	 * leaves the request unchanged.
	 */
	private static final int TYPE_HISTORY = 1001;
	private static final int TYPE_SUGGESTION = 1002;
	@Bind(R.id.title_bar)
	MyTitleBar mTitleBar;
	private View headerView;
	/**
	 * Latest response, held only while showResult runs and cleared at its end, so createEmptyView
	 * sees a response only if it runs inside that window.
	 */
	private BaseResultDataInfo<RentalHouseListBean> resultData = null;
	/**
	 * Id of the last header promotion, used by onActivityResult to toggle follow on the
	 * recommendation view.
	 */
	private String aladingId;
	private NewRentalHouseListAdapter adapter;
	private NoRentDataRecommendView noDataRecommendView;

	/**
	 * Starts the rent house list with a suggestion query.
	 */
	public static void start(Context context, String queryStr, String sugData) {
		Bundle extras = createSuggestBundle(queryStr, sugData);
		context.startActivity(new Intent(context, RentHouseListActivity.class).putExtras(extras));
	}

	/**
	 * @param queryBean used for search history
	 * @return the Bundle pass to history
	 */
	public static Bundle createRequestBundle(RentHouseListRequest queryBean) {
		// The whole request is serialized, so the history branch of parseTypedBundle restores
		// every filter at once.
		Bundle extras = new Bundle();
		extras.putInt("type", TYPE_HISTORY);
		extras.putSerializable("data", queryBean);
		return extras;
	}

	/**
	 * @return the Bundle pass to list
	 */
	public static Bundle createSuggestBundle(String queryStr, String sugData) {
		Bundle extras = new Bundle();
		extras.putInt("type", TYPE_SUGGESTION);
		extras.putString("title", queryStr);
		extras.putString("sug_data", sugData);
		return extras;
	}

	/**
	 * @return the Bundle pass to list
	 */
	public static Bundle createNamedSuggestBundle(String queryStr,
	                                              String sugData) {
		// Unlike createSuggestBundle this also sets "name"; in the suggestion branch, "name" only
		// affects sugQueryStr, because queryText is overwritten by "title" afterwards.
		Bundle extras = new Bundle();
		extras.putInt("type", TYPE_SUGGESTION);
		extras.putString("title", queryStr);
		extras.putString("name", queryStr);
		extras.putString("sug_data", sugData);
		return extras;
	}

	@Override
	protected void initContentView() {
		setContentView(R.layout.rent_layout_list);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		BootTimeUtil.logStart(RentHouseListActivity.class.getSimpleName());
		// A fresh request is the default when no extras are given; the extras parsed below may
		// replace it.
		this.request = new RentHouseListRequest();

		// A nested "intentData" bundle takes precedence over the plain extras; both paths finish
		// before super.onCreate runs.
		if (getIntent().getBundleExtra("intentData") != null) {
			parseIntentBundle(getIntent().getBundleExtra("intentData"));
		} else if (getIntent().getExtras() != null) {
			parseTypedBundle(getIntent().getExtras());
			applyRequestToFilter();
		}
		super.onCreate(savedInstanceState);

		ButterKnife.bind(this);
		filterView = new RentHouseFilterView(mFilterMenuView, this);
		// The presenter is given the filter view; the request is pushed into the filters later,
		// when onFilterReady is called.
		new RentFilterMenuPresenterImpl(filterView);
		initViews();
	}

	@Override
	protected void onDestroy() {
		// Persist the current conditions as history before the activity goes away.
		saveHistory();
		super.onDestroy();
	}

	private void initViews() {
		setupTitleBar();
	}

	private void applyRequestToFilter() {
		// Does nothing until both the filter view and the request exist, so it is safe to call
		// from onCreate and from onFilterReady.
		if (filterView != null && request != null) {
			filterView.restoreFilters(request);
		}
	}

	private void setupTitleBar() {
		View customView = View.inflate(mContext, R.layout.rent_houselist_title_layout, null);
		mTitleBar.setCustomView(customView);
		mTitleBar.setTitleVisible(false);
		// Adds a chat button action hosted in the fl_chat frame.
		mTitleBar.addAction(new MyTitleBar.FrameLayoutAction(mContext,
				getSupportFragmentManager(),
				ChatCapionBlackButtonFragment.class,
				null, R.id.fl_chat));
		searchText = (MyTextView) customView.findViewById(R.id.main_search_text);
		searchText.setText(queryText);
		searchText.setHint(R.string.hint_search_rent_list);
		customView.findViewById(R.id.ly_top_search).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closes any open filter menu and saves history before leaving for the search
				// screen.
				if (mFilterMenuView != null) {
					mFilterMenuView.closeMenu();
				}
				saveHistory();
				Bundle bundle = new Bundle();
				bundle.putString("from", RentHouseListActivity.class
						.getSimpleName());
				// The current search text, trimmed, is passed on as "name" so the search screen
				// can start from it; blank text is not sent.
				if (!TextUtils.isEmpty(searchText.getText().toString().trim())) {
					bundle.putString("name", searchText.getText().toString()
							.trim());
				}
				goToOthersForResult(SearchHouseSuggestActivity.class, bundle, SEARCH_REQUEST_CODE);
			}
		});
	}

	@Override
	protected BaseListAdapter<RentalItemBean> createAdapter() {
		adapter = new NewRentalHouseListAdapter(this);
		return adapter;
	}

	@Override
	protected void loadData() {
		// Remove the header from the previous load so headers do not stack across refreshes.
		if (headerView != null) {
			pullToRefreshListView.removeHeaderView(headerView);
		}

		request.city_id = sharedPreferencesFactory.getCityInfo().cityId;
		// Pages are 20 items; for example page index 2 gives offset 40 and count 20.
		request.limit_offset =
				getPageIndex() * 20;
		request.limit_count = 20;
		// A non-empty suggestion condition is sent as is; otherwise the condition is built from
		// the request's own fields via toString.
		if (TextUtils.isEmpty(request.sugCodition)) {
			request.condition = request.toString();
		} else {
			request.condition = request.sugCodition;
		}
		loadRentalList(request);
	}


	private void loadRentalList(RentHouseListRequest requestBean) {
		// The request's fields become query parameters; the response goes to showResult whatever
		// its outcome.
		Map<String, String> params = RequestMapGenrateUtil.toRequestMap(requestBean);
		APIService.createService(NetApiService.class)
				.getRentalHouseList(params).enqueue(new LinkCallbackAdapter<BaseResultDataInfo<RentalHouseListBean>>() {
			@Override
			public void onResponse(BaseResultDataInfo<RentalHouseListBean> result, Response<?> response, Throwable t) {
				showResult(result);
			}
		});
	}


	@Override
	protected void showEmptyView() {
		mEmptyContainer.removeAllViews();
		// With a network connection the empty or recommendation view is shown, otherwise the
		// shared no-network view.
		if (Tools.isNetworkAvailable(RentHouseListActivity.this)) {
			mEmptyContainer.addView(createEmptyView());
		} else {
			mEmptyContainer.addView(mNoNetView);
		}
	}

	@Override
	protected View createEmptyView() {
		View view;
		// A plain "no results" panel is used when there is no response or it has neither a
		// promotion nor an agent; otherwise a recommendation view with that header is built.
		if (resultData == null ||
				resultData.data == null ||
				(resultData.data.getAppAladin() == null && resultData.data.getAgent() == null)) {
			view = CommonEmptyPanelHelper.createEmptyPanel(RentHouseListActivity.this,
					UIUtils.getString(R.string.tips_no_exposure_title),
					UIUtils.getString(R.string.tips_no_exposure_content));
		} else {
			noDataRecommendView = new NoRentDataRecommendView(mContext, null);
			View header = createHeaderView(resultData.data.getAppAladin(),
					resultData.data.getAgent(),
					(ViewGroup) noDataRecommendView.getView());
			if (header != null) {
				noDataRecommendView.addHeader(header);
			}

			if (resultData != null && resultData.getData() != null) {
				noDataRecommendView.bindAlading(resultData.getData().getAppAladin());
			}
			// The recommendation view is given list layout params filling the parent.
			noDataRecommendView.getView().setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
			view = noDataRecommendView.getView();
		}

		return view;
	}

	private void showResult(BaseResultDataInfo<RentalHouseListBean> result) {
		resultData = result;
		List<RentalItemBean> list = new ArrayList<RentalItemBean>();
		// Total pages start at 0, so a failed or list-less response leaves paging with no further
		// pages.
		setTotalPages(0);
		if (result != null && result.data != null) {
			if (result.data.getList() != null) {
				// The total-count toast is shown only for the first page, not for each page loaded
				// after it.
				if (getPageIndex() == 0) {
					ToastUtil.showToast(Tools.formatSpanned(getString(R.string.toast_subway_list_title), result.data.getTotalCount()).toString());
				}
				setTotalPages(calculateTotalPages(result
						.data.getTotalCount()));
				// Items are stored in the read table before being shown.
				cacheRentalItems(result.data.getList());
				list.addAll(result.data.getList());

				// The header is rebuilt from this response's promotion and agent; loadData removes
				// it before the next request.
				headerView =
						createHeaderView(result.data.getAppAladin(), resultData.data.getAgent(), mListView);

				if (headerView != null) {
					pullToRefreshListView
							.addHeaderView(headerView);
				}
			}
			BootTimeUtil.logEnd(RentHouseListActivity.class.getSimpleName());
		} else {
			ToastUtil.showToast(R.string.toast_please_retry_later);
			BootTimeUtil.logEnd(RentHouseListActivity.class.getSimpleName());
		}

		// An empty list is still passed on when the response failed, so the base class can show
		// its empty state.
		setListData(list);
		resultData = null;
	}

	private View createHeaderView(@NonNull Alading aladingInfo, AgentBean agentInfo, ViewGroup parentView) {
		View headerView;
		// With neither a promotion nor an agent there is no header; otherwise aladingId is
		// recorded as a side effect.
		if (aladingInfo == null && agentInfo == null) {
			headerView = null;
		} else {
			aladingId = aladingInfo != null ? aladingInfo.id : null;
			SecondHouseListHeaderView header = new SecondHouseListHeaderView(this, parentView, false);
			header.showHeader(aladingInfo,
					agentInfo);
			headerView = header.getRootView();
		}
		return headerView;
	}

	protected void cacheRentalItems(List<RentalItemBean> list) {
		// An empty list is skipped; the store is created on first use and database errors are only
		// printed.
		if (list.size() == 0) {
			return;
		}
		if (readTableStore == null) {
			readTableStore = new ReadTableStore(this);
		}
		try {
			readTableStore.saveList(list);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected int onSetTintColor() {
		return R.color.white;
	}

	private void openMapMode(ArrayList<HouseListBean> list) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("info", list);
		// The list goes under "info" and the fixed id 102 under "id" for the map-mode screen.
		bundle.putInt("id", 102);
		goToOthers(HouseListMapModeActivity.class, bundle);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Rows without a view holder tag are ignored.
		if (view.getTag() != null) {
			// The item is marked read in three places: the posted read record, the row's view
			// holder and the list item itself; its house code is passed as "id" to the detail
			// screen.
			ReadFlagDataHelper.getInstance().postRecord(getListData().get(position));
			((BaseListAdapter.ViewHolderSwitch) view.getTag()).setChecked(true);
			getListData().get(position).setReadFlag(true);
			Bundle bundle = new Bundle();
			bundle.putString("id", getListData().get(position)
					.getHouseCode());
			goToOthers(RentHouseDetailActivity.class, bundle);
		}
	}

	@Override
	public void onAreaSelected(String areaRequest, String areaTabText,
	                           String areaNameText, String districtNameText, String regionNameText) {
		// Choosing an area clears the map bounds, so area and map filters are never sent together.
		request.sugCodition = null;
		request.areaRequest = areaRequest;
		request.areaTabText = areaTabText;
		request.areaNameText = areaNameText;
		request.districtNameText = districtNameText;
		request.regionNameText = regionNameText;

		request.max_latitude = "";
		request.max_longitude = "";
		request.min_latitude = "";
		request.min_longitude = "";
		refreshData();
	}

	@Override
	public void onMapBoundsSelected(double[] range) {
		// Expects at least four values: [0] min longitude, [1] max longitude, [2] min latitude,
		// [3] max latitude; shorter or null arrays are ignored.
		if (range == null || range.length < 4) {
			return;
		}
		request.sugCodition = null;
		request.max_latitude = String.valueOf(range[3]);
		request.max_longitude = String.valueOf(range[1]);
		request.min_latitude = String.valueOf(range[2]);
		request.min_longitude = String.valueOf(range[0]);
		// Map bounds replace any area filter.
		request.areaRequest = "";
		refreshData();
	}

	@Override
	public void onPriceSelected(String priceRequest, String housePriceText) {
		request.sugCodition = null;
		request.priceRequest = priceRequest;
		request.housePriceText = housePriceText;
		refreshData();
	}

	@Override
	public void onRoomSelected(String roomRequest, String roomTabText,
	                           String roomCountText) {
		request.sugCodition = null;
		request.roomRequest = roomRequest;
		request.roomTabText = roomTabText;
		request.roomCountText = roomCountText;

		refreshData();
	}

	@Override
	public void onMoreSelected(String moreRequest, String moreTabText,
	                           String tagsText) {
		request.sugCodition = null;
		request.moreRequest = moreRequest;
		request.moreTabText = moreTabText;
		request.tagsText = tagsText;

		refreshData();
	}

	@Override
	public void onOrderSelected(String order) {
		// Sort order leaves sugCodition as it is, so an active suggestion condition still wins in
		// loadData.
		request.order = order;
		refreshData();
	}

	@Override
	public void onCommunitySelected(String min, String max) {

	}

	@Override
	public void onFilterReady() {
		applyRequestToFilter();
	}

	private void resetFilter() {
		if (request != null && filterView != null) {
			// Clears the request's fields in place and resets the filter UI to match.
			request.clear();
			filterView.resetFilters();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Bundle data) {
		// requestCode 1 with a logged-in user toggles follow on the recommendation view, when it
		// exists, for the last alading.
		if (requestCode == 1 && MyApplication.getInstance().isLogin()) {
			if (!TextUtils.isEmpty(aladingId) && noDataRecommendView != null) {
				noDataRecommendView.toggleFollow(aladingId);
			}
		} else if (resultCode == 0 && data != null) {
			resetFilter();
			parseTypedBundle(data);
			if (!TextUtils.isEmpty(queryText)) {
				searchText.setText(queryText);
			} else {
				searchText.setText("");
			}
			applyRequestToFilter();
			refreshData();
		}
	}

	/**
	 * save request condition to local DB.
	 */
	final void saveHistory() {
		// Nothing is saved when the request has no history conditions.
		if (!request.isHistoryEmpty()) {
			try {
				new RentHouseHistoryDaoHelper(getApplicationContext())
						.save(request);
			} catch (SQLException e) {
				LjLogUtil.error("filterSort", "SQLException is " + e.getMessage());
			}
		}
	}

	private void parseIntentBundle(Bundle intentData) {
		// A bundle with a non-zero "type" follows the typed path; otherwise its raw search extras
		// are read.
		if (intentData.getInt("type") != 0) {
			parseTypedBundle(intentData);
		} else {
			queryText = intentData.getString("name");
			SearchCommunitySuggestItem suggestData = (SearchCommunitySuggestItem) intentData
					.getSerializable("sug_data");
			// When the search is from history, a stored request replaces the current one and its
			// condition becomes the suggestion condition.
			if (intentData.getBoolean("search_is_history", false)) {
				if (intentData.getSerializable("data") != null) {
					request = (RentHouseListRequest) intentData.getSerializable("data");
				}
				request.sugCodition = request.condition;
				request.is_history = 1;
			} else {
				request.is_history = 0;
			}
			// A suggestion's app_condition, when present, becomes the condition sent; otherwise
			// the suggestion condition is cleared, including one just set from history.
			if (suggestData != null
					&& !TextUtils.isEmpty(suggestData.app_condition)) {
				request.sugCodition = suggestData.app_condition;
				request.is_suggestion = 1;
			} else {
				request.is_suggestion = 0;
				request.sugCodition = null;
			}
			// Text given as "name" wins; otherwise text stored in the request is shown; with
			// neither, sugQueryStr is cleared.
			if (!TextUtils.isEmpty(queryText)) {
				request.queryStringText = queryText;
				request.sugQueryStr = "rs" + queryText;
			} else if (!TextUtils.isEmpty(request.queryStringText)) {
				queryText = request.queryStringText;
			} else {
				request.sugQueryStr = "";
			}
			// An explicit "condition" extra overrides everything above and is sent as the
			// suggestion condition.
			if (!TextUtils.isEmpty(intentData.getString("condition"))) {
				request.condition = intentData.getString("condition");
				request.sugCodition = request.condition;
			}
		}
	}

	private void parseTypedBundle(Bundle bundle) {
		switch (bundle.getInt("type")) {
			case TYPE_HISTORY:
				// The history branch restores the serialized request and ends with sugCodition
				// null, so loadData rebuilds the condition from its fields.
				request = (RentHouseListRequest) bundle
						.getSerializable("data");
				request.sugCodition = request.condition;
				request.is_history = 1;
				request.is_suggestion = 0;
				request.sugCodition = null;
				queryText = request.queryStringText;
				break;
			case TYPE_SUGGESTION:
				request = new RentHouseListRequest();
				request.is_history = 0;
				request.is_suggestion = 1;
				String condition = bundle.getString("sug_data");
				request.sugCodition = condition;
				// The suggestion string is parsed into the request's filter fields so the filter
				// UI can show them.
				new FilterRentConditionUtil().applyFilterCondition(request.sugCodition, request);
				queryText = bundle.getString("name", "");
				// Text after the first "rs" is taken as the query; for example "a1rsPark" gives
				// "Park" and sugQueryStr "rsPark".
				if (condition != null && condition.contains("rs")) {
					queryText = condition.substring(
							condition.indexOf("rs") + "rs".length(),
							condition.length());
				}
				if (!TextUtils.isEmpty(queryText)) {
					request.sugQueryStr = "rs" + queryText;
				}
				// The displayed query comes from "title", replacing the text used above for
				// sugQueryStr.
				queryText = bundle.getString("title", "");
				break;
		}
		// A non-empty query is stored in the request; else the request's stored text is shown;
		// else both are cleared.
		if (!TextUtils.isEmpty(queryText)) {
			request.queryStringText = queryText;
		} else if (!TextUtils.isEmpty(request.queryStringText)) {
			queryText = request.queryStringText;
		} else {
			request.sugQueryStr = "";
			queryText = "";
		}
	}

}
