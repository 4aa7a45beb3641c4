/*
 * Runs a map screen for browsing second-hand housing. It places the map view in the layout, draws
 * counted markers at district, plate or community level, and narrows them with four filter panels
 * (area, total price, room type, more) plus a text query. Each filter choice is written to two
 * places that must stay in step: the shared param of the MapSearchSecondHouseController singleton,
 * which loadSecondHand reloads read, and conditionMap, which queryByClickMarker copies onto its
 * request and showHouseList hands to the list fragment. onMapStatusChangeFinish works out the
 * level from the zoom; when no district, plate or condition is set it fetches tiles through the
 * shared request from getMapRequest, and otherwise it reloads by the visible bounds. Tapping a
 * community marker highlights it, remembers it in oldMarker and opens the house list, which
 * cancelHouseList closes and restores.
 */
package com.cydetec.sh.android.activity;

import com.module.search.activity.SearchActivity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.framework.component.AnalysisTool;
import com.framework.component.bean.CityInfo;
import com.framework.component.map.MapData;
import com.framework.component.map.MapUtil;
import com.framework.component.map.MarkerData;
import com.framework.component.map.api.BaseMapRequest;
import com.framework.component.map.api.MapCommunityResult;
import com.framework.component.map.api.secondhand.SecondHandRequest;
import com.framework.component.map.contract.BaseMapDataContract;
import com.framework.component.map.contract.SecondHandMapDataContract;
import com.framework.component.util.CitySwitchTool;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.adapter.CityRegionInfoAdapter;
import com.cydetec.sh.android.adapter.DistrictAdapter;
import com.cydetec.sh.android.adapter.HouseTypeAdapter;
import com.cydetec.sh.android.adapter.NearbyAdapter;
import com.cydetec.sh.android.adapter.PriceSectionAdapter;
import com.cydetec.sh.android.adapter.StickGridHeadersAdapter;
import com.cydetec.sh.android.adapter.map.FilterAreaAdapter;
import com.cydetec.sh.android.application.BaseApplication;
import com.cydetec.sh.android.bean.CityAreaInfo;
import com.cydetec.sh.android.bean.CityDataResult;
import com.cydetec.sh.android.bean.CityDistrictInfo;
import com.cydetec.sh.android.bean.CityRegionInfo;
import com.cydetec.sh.android.bean.Common;
import com.cydetec.sh.android.bean.NearBean;
import com.cydetec.sh.android.bean.PriceSectionBean;
import com.cydetec.sh.android.bean.SolrCodeResultData;
import com.cydetec.sh.android.bean.SorlCode;
import com.cydetec.sh.android.event.NewPushEvent;
import com.cydetec.sh.android.event.TotalUnreadMessageEvent;
import com.cydetec.sh.android.fragment.MapHouseListFragment;
import com.cydetec.sh.android.map.controller.MapCopController;
import com.cydetec.sh.android.map.controller.MapSearchSecondHouseController;
import com.cydetec.sh.android.utils.DatabaseUtils;
import com.cydetec.sh.android.utils.MapUtils;
import com.cydetec.sh.android.utils.SharedPreferenceUtils;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;
import com.cydetec.sh.android.view.StickyGridHeadersGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class MapToSearchHouseActivity2 extends BaseMapActivity implements View.OnClickListener,
		BaiduMap.OnMarkerClickListener {

	/**
	 * Built from each successful fix in requestLocation and handed to mBaiduMap.setMyLocationData.
	 */
	MyLocationData locData;
	/**
	 * Parsed from the city info JSON in initFilterData; only the first entry's district list is
	 * used, for mDistrictList.
	 */
	private List<CityAreaInfo> mCityAreaInfos;
	private LinearLayout mContainer;
	EditText mEtMaxPrice;
	EditText mEtMinPrice;
	LinearLayout mFilterAll;
	ArrayList<MarkerData> mList;
	LinearLayout mLlArea;
	private RelativeLayout mLlHouseType;
	private RelativeLayout mLlMore;
	private RelativeLayout mLlPrice;
	private ListView mLvArea;
	ListView mLvDistrict;
	private ListView mLvHouseType;
	ListView mLvPlate;
	private ListView mLvPrice;
	double mMyLatitude;
	double mMyLongitude;
	private StickyGridHeadersGridView mStickGrid;
	private TextView mTvSearch;
	/**
	 * Created lazily by getMapDataQuery, so the tile index lookups and the queryTile and saveTile
	 * calls all go through one instance.
	 */
	SecondHandMapDataContract query;
	/**
	 * Created lazily by getMapRequest and shared by getData, getTileMarkerData,
	 * onMapStatusChangeFinish and clear. Fields set for one call (type, isNeedTile, bounds,
	 * spellings) stay on the object for the next call unless clearBuf or clearProperty is called.
	 */
	SecondHandRequest secondHandRequest;
	/**
	 * Created on the first opening of the More panel in initFilter4; the More confirm and clear
	 * handlers walk its list.
	 */
	StickGridHeadersAdapter sgadapter;
	/**
	 * Replaced in initFilterData with the district list of the first CityAreaInfo, and passed to
	 * DistrictAdapter in initFilter1.
	 */
	ArrayList<CityDistrictInfo> mDistrictList = new ArrayList<>();
	List<SorlCode> oldTypeList = new ArrayList<>();
	/**
	 * Each should*Show flag marks one active filter group (area, price, type, more, query);
	 * shouldShow hides mClear only when all five are false.
	 */
	boolean shouldAreaShow = false;
	boolean shouldPriceShow = false;
	boolean shouldTypeShow = false;
	private boolean shouldMoreShow = false;
	private boolean shouldQueryShow = false;
	boolean isFirstLoc = true;
	/**
	 * Title of the district marker tapped last. It is passed as districtSpelling when a plate
	 * marker is tapped next, because the plate marker only carries its own title.
	 */
	private String lastDistrict = "";

	@Override
	public BaseMapDataContract getMapDataQuery() {
		if (query == null) {
			query = new SecondHandMapDataContract();
		}
		return query;
	}

	/**
	 * Lazy getter for the one shared request; callers mutate the returned object in place instead
	 * of building new ones.
	 */
	public BaseMapRequest getMapRequest() {
		if (secondHandRequest == null) {
			secondHandRequest = new SecondHandRequest();
		}
		return secondHandRequest;
	}

	@Override
	public void onMapLoadComplete() {
		getMapRequest().type = DISTRICT;
		getData(true);
	}

	@Override
	protected void initView() {
		setContentView(R.layout.home_search_house_map_activity2);
		mContainer = (LinearLayout) findViewById(R.id.ll_map_container);
		// A width and height of -1 are the platform's MATCH_PARENT, so the map view fills the
		// container.
		mContainer.addView(mMapView, -1, -1);
		init();
		findViewById(R.id.tv_back).setOnClickListener(this);
		findViewById(R.id.rl_search).setOnClickListener(this);
		mTvSearch = (TextView) findViewById(R.id.et_search);
		// 清除输入的搜索文字
		mIvSearchClear = (ImageView) findViewById(R.id.iv_clear);
		mIvSearchClear.setOnClickListener(this);

		FrameLayout fl_chat = (FrameLayout) findViewById(R.id.fl_chat);
		View view2 = UIUtils.inflateView(R.layout.lib_chat_icon);
		fl_chat.addView(view2);

		mIvChat = (ImageView) view2.findViewById(R.id.iv_chat);
		mIvPoint = (ImageView) view2.findViewById(R.id.iv_point);
		// The red dot shows when the database holds unread messages or either stored counter,
		// "house" or "property", is above zero. The two onEvent handlers later swap it for the
		// numeric badge.
		if ((DatabaseUtils.getUnReadCount() > 0)
				|| (SharedPreferenceUtils.getInt("house", 0) > 0)
				|| (SharedPreferenceUtils.getInt("property", 0) > 0)) {
			mIvPoint.setVisibility(View.VISIBLE);
		} else {
			mIvPoint.setVisibility(View.GONE);
		}
		mIvChat.setOnClickListener(this);

		mLlHouseList = (LinearLayout) findViewById(R.id.lyt_house_list);

		mClear = (ImageView) findViewById(R.id.btn_cancel_near);
		// Marker taps from the map are routed to onMarkerClick below, which handles both POI
		// markers and house markers.
		mBaiduMap.setOnMarkerClickListener(this);
		mClear.setOnClickListener(this);

		mLlLoading = (LinearLayout) findViewById(R.id.ll_loading);

		unReadCount = (TextView) view2.findViewById(R.id.tv_unread_count);

		// The fragment is put into lyt_house_list once here, and showHouseList calls refresh on
		// this same instance, so it has to exist before any community marker is tapped.
		mFragment = new MapHouseListFragment();
		FragmentTransaction mFragmentTransaction = getSupportFragmentManager()
				.beginTransaction();
		mFragmentTransaction.replace(R.id.lyt_house_list, mFragment);
		mFragmentTransaction.commit();

		// The controller param and AREA both start at district level. onMapStatusChangeFinish
		// compares the level it computes with AREA to decide whether markers must be cleared and
		// refetched.
		MapSearchSecondHouseController.getInstance().param.type = DISTRICT;
		AREA = DISTRICT;

		// 请求最近位置
		requestNear();

		// 初始化筛选控件
		initFilter();

		// 初始化筛选数据
		initFilterData();

		// 初始化地图筛选控件
		initMapFilter();
	}

	public void onEvent(TotalUnreadMessageEvent event) {
		// Only a positive total changes the views; a zero total leaves the dot and the badge as
		// they are. Counts above 99 are capped, so 150 shows "99+" and 7 shows "7".
		if (event.totalUnreadCount != 0 && event.totalUnreadCount > 0) {
			mIvPoint.setVisibility(View.GONE);
			unReadCount.setVisibility(View.VISIBLE);
			if (event.totalUnreadCount > 99) {
				unReadCount.setText("99+");
			} else {
				unReadCount.setText(event.totalUnreadCount + "");
			}
		}
	}

	/**
	 * The count is read from the database rather than from the event. With zero unread, the dot
	 * shows only for a logged-in user; otherwise both the dot and the badge are hidden.
	 */
	public void onEvent(NewPushEvent event) {
		// 推送获得未读消息数
		int unReadCount = DatabaseUtils.getUnReadCount();// 获得未读消息的数量
		// The local unReadCount shadows the badge field of the same name, which is why the field
		// is reached through this.
		if (unReadCount == 0) {
			if (Utils.getLoginResultInfo() != null) {
				mIvPoint.setVisibility(View.VISIBLE);
				this.unReadCount.setVisibility(View.GONE);
			} else {
				this.unReadCount.setVisibility(View.GONE);
				mIvPoint.setVisibility(View.GONE);
			}
		} else if (unReadCount > 0) {
			mIvPoint.setVisibility(View.GONE);
			this.unReadCount.setVisibility(View.VISIBLE);
			if (unReadCount > 99) {
				this.unReadCount.setText("99+");
			} else {
				this.unReadCount.setText(unReadCount + "");
			}

		}

	}

	/**
	 * Badge TextView inside the inflated chat icon. Both onEvent handlers write to it, and
	 * Utils.hideChatView receives it in onResume.
	 */
	TextView unReadCount;

	/**
	 * 存放小区数据
	 */
	private MarkerData oldCommunityData;

	/**
	 * The currently highlighted community marker, paired with oldCommunityData. Both are needed to
	 * rebuild its normal icon, and cancelHouseList resets both to null together.
	 */
	private Marker oldMarker;

	/**
	 * Static, so all instances of this activity share one value. onNewIntent sets these, onResume
	 * consumes them once, and isSearch is then reset so later resumes do not repeat the search.
	 */
	public static boolean isSearch = false;
	public static String query_str;

	@Override
	@Instrumented
	protected void onNewIntent(Intent intent) {
		// The platform calls onNewIntent before onResume when an existing instance is brought
		// back, so both fields are already set by the time onResume reads them.
		VdsAgent.onNewIntent(this, intent);
		super.onNewIntent(intent);
		isSearch = intent.getBooleanExtra("isSearch", false);
		query_str = intent.getStringExtra("query_str");
	}

	@Override
	protected void onResume() {
		super.onResume();

		Utils.hideChatView(mIvPoint, unReadCount);

		if (isSearch) {
			// An empty query clears the text and the query condition; shouldQueryShow is set false
			// before shouldShow runs, so the clear button can hide if nothing else is active.
			if (StringUtils.isEmpty(query_str)) {
				mTvSearch.setText("");
				clearFilter();
				AREA = DISTRICT;
				shouldQueryShow = false;
				shouldShow();
				MapSearchSecondHouseController.getInstance().param.type = DISTRICT;
				MapSearchSecondHouseController.getInstance().param.query = "";

				// 监听模块
				conditionMap.put("query", "");

				// Even with an empty query the clear button is made visible right after
				// shouldShow, which overrides whatever shouldShow decided.
				initDataWithoutZoom(11, true, true);
				mClear.setVisibility(View.VISIBLE);
				isSearch = false;
			} else {
				mTvSearch.setText(query_str);
				mIvSearchClear.setVisibility(View.VISIBLE);
				clearFilter();
				AREA = DISTRICT;
				MapSearchSecondHouseController.getInstance().param.type = DISTRICT;

				// Spaces are removed before the query is stored, so "A B" is sent as "AB"; the
				// search box still shows the text as it was typed.
				if (query_str.contains(" ")) {
					query_str = query_str.replace(" ", "");
				}
				MapSearchSecondHouseController.getInstance().param.query = query_str;

				// 监听模块
				conditionMap.put("query", query_str);

				initDataWithoutZoom(11, true, true);

				shouldQueryShow = true;
				mClear.setVisibility(View.VISIBLE);
				isSearch = false;
			}
		}

	}

	/**
	 * 有任一筛选条件时显示清除按钮
	 */
	final void shouldShow() {
		if (!shouldAreaShow && !shouldPriceShow && !shouldTypeShow
				&& !shouldMoreShow && !shouldQueryShow) {
			mClear.setVisibility(View.GONE);
		} else {
			mClear.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * btn_location and map_filter_1 share one onClick branch that relocates the user; map_filter_3
	 * opens the nearby POI picker.
	 */
	private void initMapFilter() {
		view_location = findViewById(R.id.btn_location);
		view_location.setOnClickListener(this);
		mLocationFilter = (TextView) findViewById(R.id.map_filter_1);
		mLocationFilter.setOnClickListener(this);

		mNearFilter = (TextView) findViewById(R.id.map_filter_3);
		mNearFilter.setOnClickListener(this);
	}

	private void initFilter() {
		// The filter layout is inflated into fl_filter first, so the findViewById calls that
		// follow can find its children. Note the id mapping: lv_group feeds mLvArea, lv_area feeds
		// mLvDistrict and lv_district feeds mLvPlate.
		mLlFilter = (LinearLayout) findViewById(R.id.fl_filter);
		View.inflate(BaseApplication.getApplication(),
				R.layout.home_house_list_filter, mLlFilter);

		mFilterAll = (LinearLayout) findViewById(R.id.lyt_filter_all);
		mFilter1 = (TextView) findViewById(R.id.tv_filter_1);
		mFilter2 = (TextView) findViewById(R.id.tv_filter_2);
		mFilter3 = (TextView) findViewById(R.id.tv_filter_3);
		mFilter4 = (TextView) findViewById(R.id.tv_filter_4);
		mFilter1.setOnClickListener(this);
		mFilter2.setOnClickListener(this);
		mFilter3.setOnClickListener(this);
		mFilter4.setOnClickListener(this);
		mLlArea = (LinearLayout) findViewById(R.id.ll_panel_area);
		mLvArea = (ListView) findViewById(R.id.lv_group);
		mLvDistrict = (ListView) findViewById(R.id.lv_area);
		mLvPlate = (ListView) findViewById(R.id.lv_district);

		mLlPrice = (RelativeLayout) findViewById(R.id.ll_panel_price);
		mLvPrice = (ListView) findViewById(R.id.lv_price);
		mEtMinPrice = (EditText) findViewById(R.id.et_min_price);
		mEtMaxPrice = (EditText) findViewById(R.id.et_max_price);
		findViewById(R.id.btn_sure).setOnClickListener(this);

		mLlHouseType = (RelativeLayout) findViewById(R.id.ll_panel_house_type);
		mLvHouseType = (ListView) findViewById(R.id.lv_house_type);
		findViewById(R.id.tv_housetype_sure).setOnClickListener(this);

		mLlMore = (RelativeLayout) findViewById(R.id.ll_panel_filter_more);
		mStickGrid = (StickyGridHeadersGridView) findViewById(R.id.grid_options);
		findViewById(R.id.btn_more_sure).setOnClickListener(this);
		findViewById(R.id.btn_clear).setOnClickListener(this);

		mEtMinPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// On focus the cursor moves to the end of any existing text.
				if (hasFocus) {
					mEtMinPrice.setSelection(mEtMinPrice.getText().length());
				}

			}
		});

		mEtMinPrice.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence text, int start, int before,
					int count) {

				// Empty text is allowed through, so the user can delete everything; btn_sure
				// treats an empty box as a missing bound.
				if (TextUtils.isEmpty(mEtMinPrice.getText().toString())) {
					return;
				}

				// Values of 999999 or more are clamped. Typing "1234567" becomes "999999" with a
				// toast. setText fires this watcher again, but the text then equals "999999", so
				// the guard stops it from looping.
				if (Long.parseLong(mEtMinPrice.getText().toString()) >= 999999
						&& !"999999".equals(mEtMinPrice.getText().toString())) {
					mEtMinPrice.setText("999999");
					UIUtils.showToast("超过输入范围");
				}

				// Strings that parse to zero but are not exactly "0", such as "00", are collapsed
				// to "0".
				if (Long.parseLong(mEtMinPrice.getText().toString()) == 0
						&& !"0".equals(mEtMinPrice.getText().toString())) {
					mEtMinPrice.setText("0");
				}
				// setText moves the cursor to the start, so it is put back at the end after any
				// rewrite.
				mEtMinPrice.setSelection(mEtMinPrice.getText().length());
			}

			@Override
			public void beforeTextChanged(CharSequence text, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
			}
		});

		mEtMaxPrice.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence text, int start, int before,
					int count) {
				// Same rules as the minimum box: empty input is ignored, values are clamped to
				// 999999, zeros are collapsed to "0", and the cursor is kept at the end.
				if (TextUtils.isEmpty(mEtMaxPrice.getText().toString())) {
					return;
				}

				if (Long.parseLong(mEtMaxPrice.getText().toString()) >= 999999
						&& !"999999".equals(mEtMaxPrice.getText().toString())) {
					mEtMaxPrice.setText("999999");
					UIUtils.showToast("超过输入范围");
				}

				if (Long.parseLong(mEtMaxPrice.getText().toString()) == 0
						&& !"0".equals(mEtMaxPrice.getText().toString())) {
					mEtMaxPrice.setText("0");
				}
				mEtMaxPrice.setSelection(mEtMaxPrice.getText().length());
			}

			@Override
			public void beforeTextChanged(CharSequence text, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
			}
		});

		initFilterListener();

		AnalysisTool.getInstance().setViewID(mLvArea, "filter_area");
		AnalysisTool.getInstance().setViewID(mLvPrice, "filter_price");
		AnalysisTool
				.getInstance()
				.setViewID(mLvHouseType, "filter_housetype_single");
		AnalysisTool.getInstance().setViewID(mStickGrid, "filter_more");
	}

	/**
	 * 创建adapter数据 整个筛选模块的总adapter数据
	 */
	private List<SorlCode> prices;

	/**
	 * Room-count options taken from the parsed filter data; they stay null when solrData.data is
	 * null, and HouseTypeAdapter is built from them in initFilter3.
	 */
	private List<SorlCode> roomcountList;

	/**
	 * Colour and arrow drawables for filter titles. titleGreen with the checked arrow marks an
	 * active filter; the normal arrow goes with the default colour value that clearFilter also
	 * uses.
	 */
	int titleGreen;
	Drawable drawableArrowNormal;
	Drawable drawableArrowChecked;
	/**
	 * Parsed filter options; initFilter4 passes its data.info to the More grid adapter.
	 */
	private SolrCodeResultData solrData;
	/**
	 * A TreeMap, so the More conditions are kept sorted by key. It is rebuilt on each More confirm
	 * and merged into conditionMap.
	 */
	private Map<String, String> moreMap;
	private void initFilterData() {
		// Loads the title styling, then the filter option lists and the city district list, each
		// from JSON held in SharedPreferences.
		titleGreen = getResources().getColor(R.color.bg_title);
		drawableArrowNormal = getResources().getDrawable(
				R.drawable.icon_arrow_normal);
		drawableArrowChecked = getResources().getDrawable(
				R.drawable.icon_arrow_checked);

		String solrCode = SharedPreferenceUtils.getString(Common.getTagFilterAttrs(), "");
		// The stored filter JSON is preferred; when it is empty, the copy cached by
		// BaseApplication is parsed instead. The city info below uses the same fallback.
		final String solrCache = StringUtils.isEmpty(solrCode) ? BaseApplication
				.getcacheSrlCode() : solrCode;
		Gson gson = new Gson();
		solrData = gson.fromJson(solrCache, SolrCodeResultData.class);
		if(solrData.data != null){
			prices = solrData.data.info.prices;
			roomcountList = solrData.data.info.roomCount;
		}
		moreMap = new TreeMap<>();

		String cityInfos = SharedPreferenceUtils.getString("cityinfo",
				null);
		final String cityInfoCache = StringUtils.isEmpty(cityInfos) ? BaseApplication
				.getCacheCityInfo() : cityInfos;
		Gson cityInfoGson = new Gson();
		CityDataResult mCityDataResult = cityInfoGson.fromJson(cityInfoCache,
				CityDataResult.class);
		// 所有的行政区信息
		mCityAreaInfos = (List<CityAreaInfo>) mCityDataResult.data.info;
		// Only the first CityAreaInfo's district list feeds the area filter; any other entries are
		// parsed but not shown.
		mDistrictList = mCityAreaInfos.get(0).district;

	}

	final void getData(final boolean isFirst) {
		// Uses the shared request with the current city code. isFirst true always redraws from
		// scratch; false takes the incremental path, which builds marker icons off the main
		// thread.
		BaseMapRequest mapRequest = getMapRequest();
		mapRequest.cityCode = CitySwitchTool.getCityCode();
		mapController
				.getData(
						mapRequest,
						new com.framework.core.network.ResponseCallBack<MapCommunityResult>() {
							@Override
							public void onResponse(final MapCommunityResult result) {
								if (result.data != null) {
									int curPosition = mapController.getMapConfig()
											.getCurPosition(
													MapToSearchHouseActivity2.this,
													mapController.getMapConfig().getCurLevel(mZoomSize,
															CitySwitchTool.getCityCode()),
													mZoomSize);
									if (isFirst) {
										initMarkers();
										addOverlaysFirst(result.data, curPosition);
									} else {
										// Marker icons are rebuilt only below zoom 15; at 15 or
										// above only the total label is refreshed.
										if (mZoomSize<15){
											// 根据坐标生成bitmap
											Thread thread = new Thread(new Runnable() {
												@Override
												public void run() {
													int curPosition=0;
													BitmapDescriptor pinIconInMapBitmap = null;
													// A non-zero mResourceId, set once a nearby POI type
													// has been picked, makes every marker use that
													// resource icon. Otherwise getBuy draws one icon
													// from totalAmount for the current level.
													if (mResourceId!=0) {
														curPosition = result
																.getCurPosition(
																		1, mapController.getMapConfig()
																				.getCurLevel(mZoomSize,
																						CitySwitchTool
																								.getCityCode()));
														pinIconInMapBitmap = BitmapDescriptorFactory
																.fromResource(mResourceId);
													}else {
														pinIconInMapBitmap=mapController.getMapConfig ().getBuy (MapToSearchHouseActivity2.this,result.data.totalAmount,
																mapController.getMapConfig().getCurLevel (mZoomSize, CitySwitchTool.getCityCode()));
													}
													// Every entry in informationList gets the same
													// bitmap object before addMarker draws them all.
													for (int i = 0; i < result.data.informationList.size (); i++) {
														result.data.informationList.get (i).bitmap = pinIconInMapBitmap;
													}
													addMarker(result.data);
												}
											});
											thread.start ();
										}
										// The total label is updated through
										// UIUtils.runInMainThread, since views should only be
										// touched on the main thread.
										UIUtils.runInMainThread(new Runnable() {
											@Override
											public void run() {
												mTvTotal.setText(StringUtils
														.formatRegionNum(result.data.totalRegion));
											}
										});

									}

								}
							}

							@Override
							public void onCacheResponse(
									MapCommunityResult result) {
								if (result.data != null) {
									int curPosition = mapController.getMapConfig()
											.getCurPosition(
													MapToSearchHouseActivity2.this,
													mapController.getMapConfig().getCurLevel(mZoomSize,
															CitySwitchTool.getCityCode()),
													mZoomSize);
									initMarkers();
									addOverlaysFirst(result.data, curPosition);
								}
							}
						});
	}

	
	final void initDataWithoutZoom(float zoom, boolean fitBounds,
			boolean showProgress) {
		// While a nearby query is active, the visible bounds are swapped for the stored near_* box
		// and the level is forced to VILLAGE. fitBounds is forced false, so an empty nearby result
		// shows a toast instead of the fallback.
		if (isQueryNear()) {
			MapSearchSecondHouseController.getInstance().param.maxLatitude = near_maxlat;
			MapSearchSecondHouseController.getInstance().param.maxLongitude = near_maxlng;
			MapSearchSecondHouseController.getInstance().param.minLatitude = near_minlat;
			MapSearchSecondHouseController.getInstance().param.minLongitude = near_minlng;
			MapSearchSecondHouseController.getInstance().param.type = VILLAGE;
			fitBounds = false;
		}

		// A final copy is needed because the anonymous listener below reads it.
		final boolean isFitBounds = fitBounds;
		MapSearchSecondHouseController.getInstance().loadSecondHand(
				new MapCopController.MapCommunityListener() {
					@Override
					public void onResponse(List<MapData> list) {
						// The marker-data map is emptied before anything is drawn, so marker
						// titles from an earlier load no longer resolve in onMarkerClick.
						map.clear();
						// 获取数据
						if (list != null && list.size() > 0) {
							// For a non-empty list, sumMapData runs before drawing, and the list
							// is kept in cur_listMapData.
							mapController.sumMapData(list);
							int curPosition = mapController.getMapConfig().getCurPosition(
									MapToSearchHouseActivity2.this,
									mapController.getMapConfig().getCurLevel(mZoomSize,
											CitySwitchTool.getCityCode()), mZoomSize);
							addOverlaysFirst(list, curPosition);
							cur_listMapData = list;
						} else {// 没有数据
							// An empty result with fitBounds true retries through initDataMost;
							// with false it closes the house list and shows a "no map data" toast.
							if (isFitBounds) {
								initDataMost();
							} else {
								cancelHouseList();
								UIUtils.showToast("地图无数据");
							}
						}
					}
				});
	}

	private void initDataMost() {
		// Zeroes saleTotal and the lat/log pair filled by requestNear, then reloads using whatever
		// the controller param holds and redraws from scratch.
		saleTotal = 0;
		lat = 0;
		log = 0;
		MapSearchSecondHouseController.getInstance().loadSecondHand(
				new MapCopController.MapCommunityListener() {
					@Override
					public void onResponse(List<MapData> list) {
						mapController.sumMapData(list);
						int curPosition = mapController.getMapConfig().getCurPosition(
								MapToSearchHouseActivity2.this,
								mapController.getMapConfig().getCurLevel(mZoomSize,
										CitySwitchTool.getCityCode()), mZoomSize);
						initMarkers();
						addOverlaysFirst(list, curPosition);
					}
				});
	}

	
	@Override
	public boolean onMarkerClick(Marker marker) {
		// Returns true when the tap was handled. POI markers are titled "poi" and carry their
		// index into mPoiInfos as zIndex, set in onGetPoiResult, so the zIndex picks the name
		// shown in the info window.
		boolean isResult = false;

		if ("poi".equals(marker.getTitle())) {
			// A POI marker with zIndex 100 is left unhandled, so isResult stays false.
			if (marker.getZIndex() == 100) {

			} else {
				Button mTextView = new Button(getApplicationContext());
				mTextView
						.setBackgroundColor(getResources().getColor(R.color.white));
				mTextView.setText(mPoiInfos.get(marker.getZIndex()).name);
				mTextView.setTextSize(14);
				mTextView.setTextColor(getResources().getColor(R.color.black));
				LatLng ll = marker.getPosition();
				InfoWindow mInfoWindow = new InfoWindow(
						BitmapDescriptorFactory.fromView(mTextView), ll, -100,
						null);
				mBaiduMap.showInfoWindow(mInfoWindow);
				isResult = true;
			}

		} else {

			// With no network the house list is closed and the tap is consumed without changing
			// level.
			if (!Utils.isNetworkAvailable()) {
				UIUtils.showToast("网络连接失败");
				cancelHouseList();
				return true;

			}
			// The level comes from the zoom at tap time. For example, tapping district marker X
			// sets AREA to PLATE and stores X in lastDistrict; tapping plate marker Y next queries
			// VILLAGE with X and Y.
			mZoomSize = mBaiduMap.getMapStatus().zoom;

			LatLng latLng = marker.getPosition();
			String curlevel = mapController.getMapConfig().getCurLevel(mZoomSize,
					CitySwitchTool.getCityCode());
			if (DISTRICT.equals(curlevel)) {
				AREA = PLATE;
				lastDistrict = marker.getTitle();
				queryByClickMarker(PLATE, marker.getTitle(),
						choosePlateSpelling, marker.getPosition());

			} else if (PLATE.equals(curlevel)) {
				AREA = VILLAGE;
				queryByClickMarker(VILLAGE, lastDistrict, marker.getTitle(),
						marker.getPosition());
			} else if (VILLAGE.equals(curlevel)) {
				// The previous highlight is set back to the normal overitem_1 layout before the
				// new one is pressed, so at most one marker shows the pressed icon. Each old icon
				// is recycled before it is replaced.
				if (oldMarker != null) {
					oldMarker.getIcon().recycle();
					View view = UIUtils.inflateView(R.layout.overitem_1);
					((TextView) view.findViewById(R.id.name))
							.setText(oldCommunityData.showName);
					((TextView) view.findViewById(R.id.num)).setText("("
							+ oldCommunityData.saleTotal + ")");
					BitmapDescriptor bitmap2 = BitmapDescriptorFactory
							.fromView(view);
					oldMarker.setIcon(bitmap2);
					bitmap2.recycle();
				}
				marker.getIcon().recycle();

				// Marker data is looked up by marker title in the map that initDataWithoutZoom
				// clears.
				MarkerData markerData = map.get(marker.getTitle());
				oldCommunityData = markerData;
				oldMarker = marker;

				View view = UIUtils.inflateView(R.layout.overitem_1_pressed);
				((TextView) view.findViewById(R.id.name))
						.setText(markerData.showName);
				((TextView) view.findViewById(R.id.num))
						.setText("(" + markerData.saleTotal + ")");
				BitmapDescriptor bitmap2 = BitmapDescriptorFactory
						.fromView(view);
				marker.setIcon(bitmap2);
				// setToTop keeps the pressed marker above overlapping markers before the list
				// opens and the map zooms to 16.7.
				marker.setToTop();
				bitmap2.recycle();
				showHouseList(markerData);
				zoomMap(latLng, 16.7f);
			}
			isResult = true;
		}
		return isResult;
	}

	/**
	 * 点击Marker事件
	 * 
	 * @param type
	 * @param districtSpelling
	 * @param plateSpelling
	 * @param latLng
	 */
	private void queryByClickMarker(final String type,
			String districtSpelling, String plateSpelling, final LatLng latLng) {
		// A fresh request is built here instead of the shared one, so the tile settings on the
		// shared request are left alone. Every conditionMap entry is copied through setKeyVal, so
		// active filters apply to the drill-down.
		SecondHandRequest request = new SecondHandRequest();
		request.cityCode = CitySwitchTool.getCityCode();
		request.type = type;
		request.districtSpelling = districtSpelling;
		request.plateSpelling = plateSpelling;
		if (conditionMap.size() > 0) {
			Set<Map.Entry<String, String>> set = conditionMap.entrySet();
			for (Map.Entry<String, String> entry : set) {
				request.setKeyVal(entry.getKey().toString(), entry.getValue());
			}
		}
		mapController.getMapDataContract().queryData(request,
				new com.framework.core.network.ResponseCallBack<MapCommunityResult>() {
					@Override
					public void onResponse(final MapCommunityResult result) {
						if (result.data != null) {
							// The level is taken from mZoomSize, but the position from the map's
							// live zoom, which may differ if the camera moved since the tap.
							int curPosition = mapController.getMapConfig().getCurPosition(
									MapToSearchHouseActivity2.this,
									mapController.getMapConfig().getCurLevel(mZoomSize,
											CitySwitchTool.getCityCode()), mBaiduMap.getMapStatus().zoom);
							initMarkers();
							addOverlays(result.data, curPosition);
							// Only a VILLAGE drill-down moves the camera, to the tapped point at
							// 16.5; a district-to-plate redraw keeps the view.
							if (type.equals(VILLAGE)) {
								zoomMapWithoutStatusChange(latLng, 16.5f);
							}

						}
					}

					@Override
					public void onCacheResponse(MapCommunityResult result) {

					}
				});
	}

	private void locVillageByPlate(float zoom, LatLng latLng) {
		MapSearchSecondHouseController.getInstance().loadSecondHand(
				new MapCopController.MapCommunityListener() {
					@Override
					public void onResponse(List<MapData> list) {
						mapController.sumMapData(list);
						if (list.size() == 0) {
							UIUtils.showToast("该区域无房源");
							oldNearViewPosition = -1;
						}
						int curPosition = mapController.getMapConfig().getCurPosition(
								MapToSearchHouseActivity2.this,
								mapController.getMapConfig().getCurLevel(mZoomSize,
										CitySwitchTool.getCityCode()), mZoomSize);
						initMarkers();
						addOverlays(list, curPosition);

					}
				});
	}

	public void showHouseList(MarkerData markerData) {
		// The marker data and conditionMap are both handed to the fragment, so the list uses the
		// same filters as the map. The filter bar is hidden while the list shows; cancelHouseList
		// reverses both.
		mLlHouseList.setVisibility(View.VISIBLE);

		Bundle bundle = new Bundle();
		bundle.putSerializable("community_data", markerData);
		bundle.putSerializable("condition_data", conditionMap);
		mFragment.refresh(bundle);
		mLlFilter.setVisibility(View.GONE);

	}

	public void cancelHouseList() {
		// Hides the list, turns the highlighted marker back to its normal icon and shows the
		// filter bar again.
		mLlHouseList.setVisibility(View.GONE);

		// 还原选中的marker
		if (oldMarker != null) {
			oldMarker.getIcon().recycle();
			View view = UIUtils.inflateView(R.layout.overitem_1);
			((TextView) view.findViewById(R.id.name))
					.setText(oldCommunityData.showName);
			((TextView) view.findViewById(R.id.num)).setText("("
					+ oldCommunityData.saleTotal + ")");
			BitmapDescriptor bitmap2 = BitmapDescriptorFactory.fromView(view);
			oldMarker.setIcon(bitmap2);
			bitmap2.recycle();
			// Clearing both references keeps a later call from trying to restore the same marker a
			// second time.
			oldMarker = null;
			oldCommunityData = null;
		}

		mLlFilter.setVisibility(View.VISIBLE);

	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);

		switch (v.getId()) {
		// Hides the clear button and then runs clear(), which resets every filter and reloads the
		// city-level markers.
		case R.id.btn_cancel_near: {
			mClear.setVisibility(View.GONE);
			clear();

		}
			break;
		case R.id.btn_clear:
			clearMore();
			break;
		// Keys f, c, t and v accept several options, joined by commas in check order; for example
		// two checked f items "x" then "y" give param.f "x,y". Keys a, y and u take the checked
		// value directly.
		case R.id.btn_more_sure:
			mFilterAll.setVisibility(View.GONE);
			mClear.setVisibility(View.VISIBLE);
			StringBuffer f = new StringBuffer();
			StringBuffer c = new StringBuffer();
			StringBuffer t = new StringBuffer();
			StringBuffer v1 = new StringBuffer();
			// moreMap and the seven param fields are emptied first, so groups with nothing checked
			// are sent as empty.
			moreMap.clear();
			MapSearchSecondHouseController.getInstance().param.f = "";
			MapSearchSecondHouseController.getInstance().param.c = "";
			MapSearchSecondHouseController.getInstance().param.t = "";
			MapSearchSecondHouseController.getInstance().param.v = "";
			MapSearchSecondHouseController.getInstance().param.a = "";
			MapSearchSecondHouseController.getInstance().param.y = "";
			MapSearchSecondHouseController.getInstance().param.u = "";

			for (int i = 0; i < sgadapter.list.size(); i++) {
				SorlCode pp = sgadapter.list.get(i);
				if (pp.isChecked) {
					String key = pp.key;
					switch (key) {
					case "f":
						if (TextUtils.isEmpty(f))
							f.append(pp.urldata);
						else
							f.append("," + pp.urldata);
						if (!TextUtils.isEmpty(f)) {
							moreMap.put(pp.key, f.toString());
							MapSearchSecondHouseController.getInstance().param.f = f
									.toString();
						}
						break;
					case "c":
						if (TextUtils.isEmpty(c))
							c.append(pp.urldata);
						else
							c.append("," + pp.urldata);
						if (!TextUtils.isEmpty(c)) {
							moreMap.put(pp.key, c.toString());
							MapSearchSecondHouseController.getInstance().param.c = c
									.toString();
						}
						break;
					case "t":
						if (TextUtils.isEmpty(t))
							t.append(pp.urldata);
						else
							t.append("," + pp.urldata);
						if (!TextUtils.isEmpty(t)) {
							moreMap.put(pp.key, t.toString());
							MapSearchSecondHouseController.getInstance().param.t = t
									.toString();
						}
						break;
					case "v":
						if (TextUtils.isEmpty(v1))
							v1.append(pp.urldata);
						else
							v1.append("," + pp.urldata);
						if (!TextUtils.isEmpty(v1)) {
							moreMap.put(pp.key, v1.toString());
							MapSearchSecondHouseController.getInstance().param.v = v1
									.toString();
						}
						break;
					case "a":
						moreMap.put(pp.key, pp.urldata);
						MapSearchSecondHouseController.getInstance().param.a = pp.urldata;
						break;
					case "y":
						moreMap.put(pp.key, pp.urldata);
						MapSearchSecondHouseController.getInstance().param.y = pp.urldata;
						break;
					case "u":
						moreMap.put(pp.key, pp.urldata);
						MapSearchSecondHouseController.getInstance().param.u = pp.urldata;
						break;
					}
				}
			}

			// The More keys are merged into conditionMap before the reload, so marker drill-downs
			// and the house list see them.
			conditionMap.putAll(moreMap);

			float zoomSize = initParam();
			initDataWithoutZoom(zoomSize, false, true);

			// Any selection turns the More title green. With none, shouldMoreShow is cleared and
			// shouldShow may hide the clear button that was shown above.
			if (moreMap != null && moreMap.size() > 0) {
				shouldMoreShow = true;
				initFileterText(mFilter4, "更多", titleGreen, drawableArrowChecked);
			} else {
				shouldMoreShow = false;
				shouldShow();
				initFileterText(mFilter4, "更多", -16777216, drawableArrowNormal);
			}
			break;
		case R.id.btn_sure:
			// Both boxes empty shows a toast and applies nothing. A missing minimum becomes "0"
			// and a missing maximum becomes "2147483647", so "100" with an empty maximum is sent
			// as "b100to2147483647".
			if (StringUtils.isEmpty(mEtMinPrice.getText().toString())
					&& StringUtils.isEmpty(mEtMaxPrice.getText().toString())) {
				UIUtils.showToast("请不要输入空值");
				return;
			}
			String minPrice = !StringUtils.isEmpty(mEtMinPrice.getText().toString())
					? mEtMinPrice.getText().toString() : "0";
			String maxPrice = !StringUtils.isEmpty(mEtMaxPrice.getText().toString())
					? mEtMaxPrice.getText().toString() : "2147483647";

			priceSection.min_price = minPrice;
			priceSection.max_price = maxPrice;
			// The bounds are compared as doubles; a minimum above the maximum shows a toast and
			// nothing is applied.
			if (Double.parseDouble(priceSection.min_price) > Double
					.parseDouble(priceSection.max_price)) {
				UIUtils.showToast("最小值大于最大值");
				return;
			}
			hideSoftInput();
			mFilterAll.setVisibility(View.GONE);
			mClear.setVisibility(View.VISIBLE);
			shouldPriceShow = true;
			// A custom range clears p and removes it from conditionMap, so a preset price and a
			// custom range are never sent together.
			MapSearchSecondHouseController.getInstance().param.p = "";
			MapSearchSecondHouseController.getInstance().param.b = "b"
					+ priceSection.min_price + "to"
					+ priceSection.max_price;
			// 监听模块
			conditionMap.remove("p");
			conditionMap.put("b", "b" + priceSection.min_price + "to"
					+ priceSection.max_price);

			initDataWithoutZoom(initParam(), false, true);
			/*
			 * 设置"总价"字样 以及颜色
			 */
			String typeCustomerText = priceSection.min_price + "-"
					+ priceSection.max_price + "万";
			// Both boxes filled gives "min-max万"; only the maximum gives "max万以下"; only the
			// minimum gives "min万以上".
			if (StringUtils.isEmpty(mEtMinPrice.getText().toString())) {
				typeCustomerText = mEtMaxPrice.getText().toString() + "万以下";
			}
			if (StringUtils.isEmpty(mEtMaxPrice.getText().toString())) {
				typeCustomerText = mEtMinPrice.getText().toString() + "万以上";
			}
			initFileterText(mFilter2, typeCustomerText, titleGreen,
					drawableArrowChecked);
			// Preset price rows are unchecked, since the custom range now replaces them.
			for (SorlCode priceItem : priceAdapter.getData()) {
				priceItem.isChecked = false;
			}
			priceAdapter.notifyDataSetChanged();
			break;
		case R.id.iv_clear: {// 清除模糊搜索的文字，同时收起小区房源列表
			// Clears the query text and condition, closes the list and reloads with fitBounds
			// true, so an empty result falls back to initDataMost.
			hideSoftInput();
			cancelHouseList();
			mIvSearchClear.setVisibility(View.GONE);
			mTvSearch.setText("");
			MapSearchSecondHouseController.getInstance().param.query = "";
			conditionMap.remove("query");
			shouldQueryShow = false;
			shouldShow();

			initDataWithoutZoom(initParam(), true, true);
		}
			break;
		case R.id.tv_back:
			finish();
			break;
		case R.id.rl_search:
			hideSoftInput();
			cancelHouseList();
			// Opens SearchActivity with extra "search" set to 3; onNewIntent reads the isSearch
			// and query_str extras that come back to this activity.
			Intent intent = new Intent(UIUtils.getContext(), SearchActivity.class);
			intent.putExtra("search", 3);
			startActivity(intent);
			break;
		case R.id.tv_filter_1:
			// A title tap shows the overlay with its own panel when the overlay is hidden, hides
			// the overlay when its panel is already showing, and otherwise switches panels.
			// initFilter1 builds the adapters on first use. The other three titles follow the same
			// pattern.
			hideSoftInput();
			if (!mFilterAll.isShown()) {
				mFilterAll.setVisibility(View.VISIBLE);
				mLlArea.setVisibility(View.VISIBLE);
				mLlPrice.setVisibility(View.GONE);
				mLlHouseType.setVisibility(View.GONE);
				mLlMore.setVisibility(View.GONE);
				initFilter1();
			} else {
				if (mLlArea.isShown()) {
					mFilterAll.setVisibility(View.GONE);
					mLlArea.setVisibility(View.GONE);
				} else {
					mLlArea.setVisibility(View.VISIBLE);
					mLlPrice.setVisibility(View.GONE);
					mLlHouseType.setVisibility(View.GONE);
					mLlMore.setVisibility(View.GONE);
					initFilter1();
				}
			}
			break;
		case R.id.tv_filter_2:
			hideSoftInput();
			if (!mFilterAll.isShown()) {
				mFilterAll.setVisibility(View.VISIBLE);
				mLlPrice.setVisibility(View.VISIBLE);
				mLlArea.setVisibility(View.GONE);
				mLlHouseType.setVisibility(View.GONE);
				mLlMore.setVisibility(View.GONE);
				initFilter2();
			} else {
				if (mLlPrice.isShown()) {
					mFilterAll.setVisibility(View.GONE);
					mLlPrice.setVisibility(View.GONE);
				} else {
					mLlPrice.setVisibility(View.VISIBLE);
					mLlArea.setVisibility(View.GONE);
					mLlHouseType.setVisibility(View.GONE);
					mLlMore.setVisibility(View.GONE);
					initFilter2();
				}
			}
			break;
		case R.id.tv_filter_3:
			hideSoftInput();
			if (!mFilterAll.isShown()) {
				mFilterAll.setVisibility(View.VISIBLE);
				mLlHouseType.setVisibility(View.VISIBLE);
				mLlArea.setVisibility(View.GONE);
				mLlPrice.setVisibility(View.GONE);
				mLlMore.setVisibility(View.GONE);
				initFilter3();
			} else {
				if (mLlHouseType.isShown()) {
					mFilterAll.setVisibility(View.GONE);
					mLlHouseType.setVisibility(View.GONE);
				} else {
					mLlHouseType.setVisibility(View.VISIBLE);
					mLlArea.setVisibility(View.GONE);
					mLlPrice.setVisibility(View.GONE);
					mLlMore.setVisibility(View.GONE);
					initFilter3();
				}
			}
			break;
		case R.id.tv_filter_4:
			hideSoftInput();
			if (!mFilterAll.isShown()) {
				mFilterAll.setVisibility(View.VISIBLE);
				mLlMore.setVisibility(View.VISIBLE);
				mLlHouseType.setVisibility(View.GONE);
				mLlArea.setVisibility(View.GONE);
				mLlPrice.setVisibility(View.GONE);
				initFilter4();
			} else {
				if (mLlMore.isShown()) {
					mFilterAll.setVisibility(View.GONE);
					mLlMore.setVisibility(View.VISIBLE);
				} else {
					mLlMore.setVisibility(View.VISIBLE);
					mLlHouseType.setVisibility(View.GONE);
					mLlArea.setVisibility(View.GONE);
					mLlPrice.setVisibility(View.GONE);
					initFilter4();
				}
			}
			break;
		case R.id.tv_housetype_sure:
			mFilterAll.setVisibility(View.GONE);
			mClear.setVisibility(View.VISIBLE);
			String typeFilterText = "户型";
			StringBuffer sb = new StringBuffer();
			// Starts at index 1 because row 0 is the select-all row. The title becomes the single
			// checked item's text, "多选" for two or more, or stays "户型" for none.
			for (int i = 1; i < mHouseTypeAdapter.typeList.size(); i++) {
				SorlCode codeList = mHouseTypeAdapter.typeList.get(i);
				if (codeList.isChecked) {
					oldTypeList.add(codeList);
					if (StringUtils.isEmpty(sb.toString())) {
						typeFilterText = codeList.text;
						sb.append(codeList.urldata);
					} else {
						typeFilterText = "多选";
						sb.append("," + codeList.urldata);
					}
				}
			}

			zoomSize = initParam();
			if (StringUtils.isEmpty(sb.toString())) {
				MapSearchSecondHouseController.getInstance().param.l = "";
				shouldTypeShow = false;
				shouldShow();
				initDataWithoutZoom(zoomSize, false, true);
				initFileterText(mFilter3, typeFilterText, -16777216,
						drawableArrowNormal);
			} else {
				MapSearchSecondHouseController.getInstance().param.l = sb
						.toString();
				shouldTypeShow = true;
				initDataWithoutZoom(zoomSize, false, true);
				initFileterText(mFilter3, typeFilterText, titleGreen,
						drawableArrowChecked);
			}
			// 监听模块
			conditionMap.put("l", sb.toString());

			break;
		case R.id.iv_chat:
			// With no user in BaseApplication the chat icon leads to login; otherwise it opens the
			// chat list.
			if (BaseApplication.User == null) {
				startActivity(new Intent(UIUtils.getContext(),
						UserLoginActivity.class));
			} else {
				startActivity(new Intent(UIUtils.getContext(),
						ChatListActivity.class));
			}
			break;

		case R.id.map_filter_3: {
			// The nearby filter is disabled until onActivityResult turns it back on, so double
			// taps cannot start two pickers. The last pick is passed along through
			// oldNearbyPoiPosition.
			mNearFilter.setClickable(false);
			Intent nearbyIntent = new Intent(UIUtils.getContext(),
					FilterActivity.class);
			nearbyIntent.putExtra("nearby_poi_old_position",
					oldNearbyPoiPosition);
			startActivityForResult(nearbyIntent, FILTER_NEARBY);

		}
			break;
		case R.id.btn_location:
		case R.id.map_filter_1:
			// Both location controls are disabled until requestLocation's callback succeeds or
			// fails.
			mLocationFilter.setClickable(false);
			view_location.setClickable(false);
			requestLocation(16.5f);
			break;
		}
	}

	private void clearMore() {
		// Unchecks every More option and removes all seven More keys from the param and from
		// conditionMap; no reload is started here.
		shouldMoreShow = false;
		shouldShow();
		for (int i = 0; i < sgadapter.list.size(); i++) {
			SorlCode pp = sgadapter.list.get(i);
			pp.isChecked = false;
		}
		moreMap.clear();
		sgadapter.notifyDataSetChanged();
		MapSearchSecondHouseController.getInstance().param.f = "";
		MapSearchSecondHouseController.getInstance().param.c = "";
		MapSearchSecondHouseController.getInstance().param.t = "";
		MapSearchSecondHouseController.getInstance().param.v = "";
		MapSearchSecondHouseController.getInstance().param.a = "";
		MapSearchSecondHouseController.getInstance().param.y = "";
		MapSearchSecondHouseController.getInstance().param.u = "";

		conditionMap.remove("f");
		conditionMap.remove("c");
		conditionMap.remove("t");
		conditionMap.remove("v");
		conditionMap.remove("a");
		conditionMap.remove("y");
		conditionMap.remove("u");
	}

	/**
	 * 区域的adapter数据
	 */
	private FilterAreaAdapter mAreaAdapter;

	/**
	 * 筛选的区域
	 */
	DistrictAdapter mDistrictAdapter;
	/**
	 * 筛选的板块
	 */
	CityRegionInfoAdapter mFilterPlateAdapter;

	private void initFilter1() {
		// 区域和板块两个adapter的初始化
		// 集合区域
		if (mAreaAdapter == null) {
			mAreaAdapter = new FilterAreaAdapter("区域");
			mLvArea.setAdapter(mAreaAdapter);
		}

		// 行政区域集合
		if (mDistrictAdapter == null) {
			mDistrictAdapter = new DistrictAdapter(mDistrictList);
			mLvDistrict.setAdapter(mDistrictAdapter);
		}

		// 板块集合
		if (mFilterPlateAdapter == null) {
			ArrayList<CityRegionInfo> list = new ArrayList<>();
			mFilterPlateAdapter = new CityRegionInfoAdapter(list);
			mLvPlate.setAdapter(mFilterPlateAdapter);
		}
	}

	PriceSectionAdapter priceAdapter;

	private void initFilter2() {
		// Built on first opening from the preset price list parsed in initFilterData.
		if (priceAdapter == null) {
			priceAdapter = new PriceSectionAdapter(prices);
			mLvPrice.setAdapter(priceAdapter);
		}
	}

	/**
	 * 户型集合
	 */
	HouseTypeAdapter mHouseTypeAdapter;

	private void initFilter3() {
		// Built on first opening; row 0 of its list is the select-all row that the list listener
		// and the confirm loop both treat specially.
		if (mHouseTypeAdapter == null) {
			mHouseTypeAdapter = new HouseTypeAdapter(roomcountList);
			mLvHouseType.setAdapter(mHouseTypeAdapter);
		}
	}

	private void initFilter4() {
		if (sgadapter == null) {
			// Built on first opening from the parsed filter info; its list backs the More grid and
			// the More confirm loop.
			sgadapter = new StickGridHeadersAdapter(solrData.data.info, 0);
			mStickGrid.setAdapter(sgadapter);
		}
	}

	private void getTileMarkerData() {
		// Fills the shared request with isNeedTile, the visible bounds and the chosen spellings.
		// On a response it calls queryTile before drawing and saveTile after, so the tile store is
		// refreshed for each fetch.
		final BaseMapRequest mapRequest = getMapRequest();
		mapRequest.isNeedTile = true;
		mapRequest.cityCode = CitySwitchTool.getCityCode();
		mapRequest.minLatitude = getMinLatitude();
		mapRequest.maxLatitude = getMaxLatitude();
		mapRequest.minLongitude = getMinLongitude();
		mapRequest.maxLongitude = getMaxLongitude();
		((SecondHandRequest) mapRequest).plateSpelling = choosePlateSpelling;
		((SecondHandRequest) mapRequest).districtSpelling = chooseDistrictSpelling;
		mapController
				.getData(
						getMapRequest(),
						new com.framework.core.network.ResponseCallBack<MapCommunityResult>() {
							@Override
							public void onResponse(
									final MapCommunityResult result) {
								if (result.data != null) {
									// 重画，重新获取点
									getMapDataQuery().queryTile(
											mapController.getDbHelper());
									final int curPosition = mapController.getMapConfig()
											.getCurPosition(
													MapToSearchHouseActivity2.this,
													mapController.getMapConfig().getCurLevel(mZoomSize,
															CitySwitchTool.getCityCode()),
													mZoomSize);
									clearMarker();
									// At VILLAGE level each entry gets a tile icon through
									// initTile off the main thread before addMarker; other levels
									// draw through addOverlaysFirst.
									if (VILLAGE.equals(AREA)) {
										// 根据坐标生成bitmap
										Thread thread = new Thread(
												new Runnable() {
													@Override
													public void run() {
														for (MapData data : result.data.informationList) {
															initTile(
																	MapToSearchHouseActivity2.this,
																	curPosition,
																	data);
														}
														addMarker(result.data);
													}
												});
										thread.start();

									} else {
										addOverlaysFirst(result.data,
												curPosition);
									}
									getMapDataQuery().saveTile(
											mapController.getDbHelper());
								}
							}

							@Override
							public void onCacheResponse(
									MapCommunityResult result) {
							}
						});
	}

	@Override
	public void onMapStatusChangeFinish(MapStatus mapStatus) {
		if (mZoomSize < mapStatus.zoom) {
		}
		// The new zoom is stored first, because every level lookup below and in the callbacks
		// reads mZoomSize.
		mZoomSize = mapStatus.zoom;
		String level = mapController.getMapConfig().getCurLevel(mZoomSize,
				CitySwitchTool.getCityCode());
		// While a nearby query is active, camera moves trigger no reload, so the nearby markers
		// stay on the map.
		if (isQueryNear()) {

		} else {
			// The tile path needs no district or plate chosen, an empty conditionMap and a true
			// hasSetProperty on the controller param; anything else takes the bounds reload below.
			if (StringUtils.isEmpty(chooseDistrictSpelling)
					&& StringUtils.isEmpty(choosePlateSpelling)
					&& conditionMap.size() <= 0
					&& MapSearchSecondHouseController.getInstance().param
							.hasSetProperty()) {// 没有筛选条件
				// Returning to district level from another level clears the buffered request and
				// redraws the whole district layer once; moving around within district level
				// fetches nothing.
				if (!level.equals(AREA) && DISTRICT.equals(level)) {// 区跳转到区，去掉低层的数据
					clearMarker();
					MapSearchSecondHouseController.getInstance().param.type = DISTRICT;
					AREA = DISTRICT;
					getMapRequest().clearBuf();
					getMapRequest().type = AREA;
					getMapRequest().isNeedTile = false;
					getData(true);
				} else if (level.equals(PLATE)) {// 区县到板块
					// Entering plate level clears the buffer and the markers before fetching
					// tiles; moving within plate level fetches tiles again for the new viewport.
					if (!AREA.equals(PLATE)) {
						getMapRequest().clearBuf();
						MapSearchSecondHouseController.getInstance().param.type = PLATE;
						AREA = PLATE;
						getMapRequest().type = AREA;
						getMapRequest().isNeedTile = false;
						clearMarker();
						getTileMarkerData();
					} else {
						getMapRequest().type = PLATE;
						getTileMarkerData();
					}
				} else if (level.equals(VILLAGE)) {// 板块到小区
					if (!AREA.equals(VILLAGE)) {
						clearMarker();
					}
					// Nothing is fetched while the house list is open. Otherwise tiles are
					// requested only when the tile index under the screen centre differs from the
					// current one, so panning inside one tile does nothing.
					if (!mLlHouseList.isShown()) {
						MapSearchSecondHouseController.getInstance().param.type = VILLAGE;
						AREA = VILLAGE;
						int[] index = getMapDataQuery().getTileIndex(
								MapUtil.getScreenCenterPoint());
						int[] curIndex = getMapDataQuery().getCurTileIndex();
						if (curIndex == null || curIndex[0] != index[0]
								|| curIndex[1] != index[1]) {
							BaseMapRequest mapRequest = getMapRequest();
							mapRequest.type = AREA;
							mapRequest.isNeedTile = true;
							getTileMarkerData();
						}

					}
				}
			} else {
				// With filters active the controller param takes the current level and visible
				// bounds, and the reload runs without fitBounds and without a progress flag.
				MapSearchSecondHouseController.getInstance().param.type = level;
				MapSearchSecondHouseController.getInstance().param.minLatitude = getMinLatitude();
				MapSearchSecondHouseController.getInstance().param.maxLatitude = getMaxLatitude();
				MapSearchSecondHouseController.getInstance().param.minLongitude = getMinLongitude();
				MapSearchSecondHouseController.getInstance().param.maxLongitude = getMaxLongitude();
				initDataWithoutZoom(mZoomSize, false, false);
			}
		}

	}

	@Override
	public void onMapStatusChangeStart(MapStatus mapStatus) {
		
	}

	@Override
	public void onMapStatusChange(MapStatus mapStatus) {
	}

	/**
	 * 点击后请求区域范围的数据
	 */
	public void requestRangeData() {
		// Copies the chosen district and plate spellings and the visible bounds into the
		// controller param, then redraws from scratch with the result.
		MapSearchSecondHouseController.getInstance().param.districtSpelling = chooseDistrictSpelling;
		MapSearchSecondHouseController.getInstance().param.plateSpelling = choosePlateSpelling;
		MapSearchSecondHouseController.getInstance().param.minLatitude = getMinLatitude();
		MapSearchSecondHouseController.getInstance().param.maxLatitude = getMaxLatitude();
		MapSearchSecondHouseController.getInstance().param.minLongitude = getMinLongitude();
		MapSearchSecondHouseController.getInstance().param.maxLongitude = getMaxLongitude();
		MapSearchSecondHouseController.getInstance().loadSecondHand(
				new MapCopController.MapCommunityListener() {
					@Override
					public void onResponse(List<MapData> list) {
						mapController.sumMapData(list);
						int curPosition = mapController.getMapConfig().getCurPosition(
								MapToSearchHouseActivity2.this,
								mapController.getMapConfig().getCurLevel(mZoomSize,
										CitySwitchTool.getCityCode()), mZoomSize);
						initMarkers();
						addOverlaysFirst(list, curPosition);
					}
				});
	}

	/**
	 * 添加监听，获取条件筛选过滤
	 */
	CityDistrictInfo districtInfo;
	/**
	 * Holds the minimum and maximum strings of the custom price range; it is created in
	 * initFilterListener, before any confirm tap can read it.
	 */
	PriceSectionBean priceSection;

	private void initFilterListener() {
		// 监听行政区域的每条item,为了获取出行政区域的名字和spelling
		mLvDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(final AdapterView<?> parent, final View view, final int position, long id) {
				String from = BaseApplication.getString(R.string.anjukeFrom);
				// A district tap only prepares state: it sets param.a from the district spelling
				// through getSortString, keeps the row in districtInfo and fills the plate list.
				// Nothing reloads until a plate row is tapped.
				MapSearchSecondHouseController.getInstance().param.a = StringUtils.getSortString(
						((CityDistrictInfo) parent.getItemAtPosition(position)).spelling, from);
				districtInfo = (CityDistrictInfo) mLvDistrict
						.getItemAtPosition(position);
				mFilterPlateAdapter.setData((ArrayList<CityRegionInfo>) districtInfo.plate);
			}
		});
		// 监听板块的每条item,为了拿出板块的名字和spelling
		mLvPlate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long l) {

				// The earlier plate check and any nearby check are cleared before the tapped row
				// is marked, so one plate shows as selected.
				if (oldCityRegionInfo != null) {
					oldCityRegionInfo.isChecked = false;
					mFilterPlateAdapter.notifyDataSetChanged();
				}
				if (oldNearBean != null) {
					oldNearBean.isCheck = false;
					mNearAdapter.notifyDataSetChanged();
				}
				CityRegionInfo cityRegionInfo = mFilterPlateAdapter.getItem(position);
				if (cityRegionInfo != null)
					cityRegionInfo.isChecked = true;
				mFilterPlateAdapter.notifyDataSetChanged();

				oldCityRegionInfo = cityRegionInfo;

				// Row 0 picks the whole district: all filters are cleared, only the district
				// spelling is kept, and the reload runs with fitBounds false at plate type while
				// AREA is set to VILLAGE.
				if (position == 0) {
					oldNearViewPosition = -1;
					clearFilter();

					choosePlateSpelling = "";
					chooseDistrictSpelling = districtInfo.spelling;

					initFileterText(mFilter1, districtInfo.districtName,
							titleGreen, drawableArrowChecked);

					MapSearchSecondHouseController.getInstance().param.type = PLATE;
					AREA = VILLAGE;
					shouldAreaShow = true;

					initDataWithoutZoom(15,false,true);
					mTitle = districtInfo.districtName;

					return;
				}

				SecondHandRequest request = new SecondHandRequest();
				request.districtSpelling = districtInfo.spelling;
				request.cityCode = CitySwitchTool.getCityCode();
				request.p1 = Utils.previous(
						((CityRegionInfo) parent.getItemAtPosition(position))
								.getP1());
				request.p2 = Utils.current(((CityRegionInfo) parent
						.getItemAtPosition(position)).getP1());
				request.minLatitude = getMinLatitude();
				request.maxLatitude = getMaxLatitude();
				request.minLongitude = getMinLongitude();
				request.maxLongitude = getMaxLongitude();
				String from = BaseApplication
						.getString(R.string.nbaiduFrom);
				request.plateSpelling = StringUtils.getSortString(
						((CityRegionInfo) parent.getItemAtPosition(position))
								.getSpelling(), from);

				// If any value in limitsBuff is non-empty, the current visible bounds are saved as
				// the chosen bounds; limitsBuff is cleared afterwards.
				for (String s : request.limitsBuff.values()) {
					if (!TextUtils.isEmpty(s)) {
						chooseMinLat = request.minLatitude;
						chooseMaxLat = request.maxLatitude;
						chooseMinLng = request.minLongitude;
						chooseMaxLng = request.maxLongitude;
						break;
					}
				}

				// clearParam drops the price, type and More values from the controller param, so
				// those three titles are reset to their defaults to match.
				MapSearchSecondHouseController.getInstance().clearParam();
				MapSearchSecondHouseController.getInstance().param.plateSpelling = request.plateSpelling;
				request.limitsBuff.clear();
				MapSearchSecondHouseController.getInstance().param.type = VILLAGE;

				AREA = VILLAGE;
				choosePlateSpelling = request.plateSpelling;
				chooseDistrictSpelling = districtInfo.spelling;

				initFileterText(mFilter1, districtInfo.districtName, titleGreen,
						drawableArrowChecked);
				initFileterText(mFilter3, "户型", -16777216, drawableArrowNormal);
				initFileterText(mFilter2, "总价", -16777216, drawableArrowNormal);
				initFileterText(mFilter4, "更多", -16777216, drawableArrowNormal);

				requestRangeData();
				mTitle = districtInfo.districtName + ""
						+ ((CityRegionInfo) (parent.getItemAtPosition(position)))
								.getName();
				shouldAreaShow = true;

			}
		});

		priceSection = new PriceSectionBean();
		// 点击之后的实现动画改变颜色、后期可以点击的时候刷新指定数据后在处理监听
		mLvPrice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Row 0 removes the price filter: p is emptied, b is removed from conditionMap,
				// every row is unchecked and the map reloads.
				if (position == 0) {
					mFilterAll.setVisibility(View.GONE);
					mLlPrice.setVisibility(View.GONE);
					mClear.setVisibility(View.VISIBLE);
					shouldPriceShow = false;
					MapSearchSecondHouseController.getInstance().param.p = "";
					// 监听模块
					conditionMap.put("p", "");
					conditionMap.remove("b");

					initDataWithoutZoom(initParam(), false, true);
					initFileterText(mFilter2, "总价", -16777216, drawableArrowNormal);
					for (SorlCode priceItem : priceAdapter.getData()) {
						priceItem.isChecked = false;
					}
					priceAdapter.notifyDataSetChanged();

				} else {
					SorlCode bean = (SorlCode) parent.getItemAtPosition(position);
					// Works as single select: all rows are unchecked and the tapped one takes the
					// opposite of its earlier state, so tapping a checked row unchecks it and
					// leaves none selected.
					boolean isSelect = bean.isChecked;
					// 把全部的isselect状态置为false
					for (SorlCode priceItem : priceAdapter.getData()) {
						priceItem.isChecked = false;
					}
					bean.isChecked = !isSelect;
					priceAdapter.notifyDataSetChanged();
					if (bean.isChecked) {

						mFilterAll.setVisibility(View.GONE);
						mLlPrice.setVisibility(View.GONE);
						mClear.setVisibility(View.VISIBLE);
						shouldPriceShow = true;
						initFileterText(mFilter2, bean.text, titleGreen,
								drawableArrowChecked);
						// A preset price empties the custom boxes and removes b, so only p is
						// sent.
						mEtMinPrice.setText("");
						mEtMaxPrice.setText("");
						MapSearchSecondHouseController.getInstance().param.p = bean.urldata;
						// 监听模块
						conditionMap.remove("b");
						conditionMap.put("p", bean.urldata);

						initDataWithoutZoom(initParam(), false, true);
					} else {
						shouldPriceShow = false;
						shouldShow();
						initFileterText(mFilter2, "总价", -16777216, drawableArrowNormal);
						MapSearchSecondHouseController.getInstance().param.p = "";
						// 监听模块
						conditionMap.put("p", "");
						initDataWithoutZoom(initParam(), false, true);
					}

				}

			}
		});

		mLvHouseType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Row 0 checks every type through selectAll. Other rows only toggle their own
				// flag; nothing applies until tv_housetype_sure is tapped.
				if (position == 0) {
					((HouseTypeAdapter) parent.getAdapter()).selectAll();
					((HouseTypeAdapter) parent.getAdapter())
							.notifyDataSetChanged();
				} else {
					SorlCode bean = (SorlCode) parent.getItemAtPosition(position);
					boolean isSelect = bean.isChecked;
					bean.isChecked = !isSelect;
					mHouseTypeAdapter
							.setSelectItem((HashMap<Integer, String>) null);
					mHouseTypeAdapter.notifyDataSetChanged();

				}

			}
		});

		// 多项筛选的marker sum

		mStickGrid
				.setOnItemClickListener(new StickyGridHeadersGridView.OnGridItemClickListener() {

					@Override
					public void onGridItemClick(
							StickyGridHeadersGridView headerGrid, View view,
							int position, long id) {
						// Options under keys a, y and u are single select inside their own group
						// through saveSelected; every other key toggles on its own. The checkbox
						// in the tapped cell is updated directly, without redrawing the grid.
						String key = ((StickGridHeadersAdapter) headerGrid
								.getAdapter()).list.get(position).key;
						if ("a".equals(key))
							saveSelected(
									((StickGridHeadersAdapter) headerGrid
											.getAdapter()).acreages,
									((StickGridHeadersAdapter) headerGrid
											.getAdapter()), view, position);
						else if ("y".equals(key))
							saveSelected(
									((StickGridHeadersAdapter) headerGrid
											.getAdapter()).house_year,
									((StickGridHeadersAdapter) headerGrid
											.getAdapter()), view, position);
						else if ("u".equals(key))
							saveSelected(
									((StickGridHeadersAdapter) headerGrid
											.getAdapter()).u,
									((StickGridHeadersAdapter) headerGrid
											.getAdapter()), view, position);
						else {
							((StickGridHeadersAdapter) headerGrid.getAdapter()).list
									.get(position).isChecked = !((StickGridHeadersAdapter) headerGrid
									.getAdapter()).list.get(position).isChecked;
							((CheckBox) view.findViewById(R.id.option_check))
									.setChecked(((StickGridHeadersAdapter) headerGrid
											.getAdapter()).list.get(position).isChecked);
						}
					}
				});

	}

	final void saveSelected(List<SorlCode> group,
			StickGridHeadersAdapter adapter, View view, int position) {
		// The earlier state is read before the group is cleared; the tapped item then takes its
		// opposite. If group holds the item, tapping a checked one leaves the whole group
		// unchecked.
		boolean isChecked = adapter.getItem(position).isChecked;
		for (int j = 0; j < group.size(); j++) {
			group.get(j).isChecked = false;
		}
		adapter.getItem(position).isChecked = !isChecked;
		((CheckBox) view.findViewById(R.id.option_check))
				.setChecked(adapter.getItem(position).isChecked);
	}

	protected void requestLocation(final float zoom) {
		// On a fix, clear() resets all filters and reloads district data, and then the map zooms
		// to the user at the given level. The location controls are turned back on after both
		// success and failure.
		requestLocation(new BaseMapActivity.LocationCallBack() {
			@Override
			public void locationed(BDLocation loc) {
				locData = new MyLocationData.Builder().accuracy(loc.getRadius())
						.direction(loc.getDirection()).latitude(loc.getLatitude())
						.longitude(loc.getLongitude()).build();
				mBaiduMap.setMyLocationData(locData);
				clear();
				mBaiduMap.setMyLocationEnabled(false);
				zoomMap(new LatLng(loc.getLatitude(), loc.getLongitude()), zoom);
				mLocationFilter.setClickable(true);
				view_location.setClickable(true);
			}

			@Override
			public void error() {
				UIUtils.showToast("定位失败");
				mLocationFilter.setClickable(true);
				view_location.setClickable(true);

			}
		});
	}

	int saleTotal;
	LinearLayout mLlLoading;

	/**
	 * Filled by requestNear's callback when the city info has a position; initDataMost sets both
	 * back to zero.
	 */
	double lat = 0, log = 0;

	NearbyAdapter mNearAdapter;

	/**
	 * 请求最近位置
	 */
	protected void requestNear() {
		// Only records the position reported through the city change callback; the GPS call is
		// made with false as its last argument.
		MapUtils.getInstance().openGPS(new CitySwitchTool.CityChangeListener() {
			@Override
			public void cityChanged(CityInfo cityInfo) {
				if (cityInfo.pos != null) {
					lat = cityInfo.pos.getLatitude();
					log = cityInfo.pos.getLongitude();
				}

			}

		}, false);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches that reach the activity itself close an open filter overlay; the event is still
		// passed on to super.
		if (mFilterAll != null && mFilterAll.isShown()) {
			mFilterAll.setVisibility(View.GONE);
		}
		return super.onTouchEvent(event);

	}

	/**
	 * Used both as the request code and as the result code the nearby picker must return.
	 */
	private final int FILTER_NEARBY = 2;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The nearby filter is enabled again whatever the result, undoing the disable in onClick.
		mNearFilter.setClickable(true);
		if ((requestCode == FILTER_NEARBY) && (resultCode == FILTER_NEARBY)) {
			String searchKey = data.getStringExtra("nearby_poi");

			int nearbyPoiWhichPosition = data.getIntExtra(
					"nearby_poi_index", 0);
			// The returned index is 0-based and is stored plus one, so index 2 becomes position 3
			// and icon entry 2. The icon id defaults to 0 when the array entry has no resource.
			oldNearbyPoiPosition = nearbyPoiWhichPosition + 1;

			TypedArray nearbyIcons = getResources().obtainTypedArray(
					R.array.pin_icon_in_map_resid_array);
			mResourceId = nearbyIcons.getResourceId(
					oldNearbyPoiPosition - 1, 0);
			nearbyIcons.recycle();

			// Searches the picked keyword around the map centre within 3000 metres, first page of
			// 10; the results come back in onGetPoiResult.
			PoiNearbySearchOption poiNearbySearchOption = new PoiNearbySearchOption()
					.keyword(searchKey).location(getCenterLatLng()).pageNum(0)
					.pageCapacity(10).radius(3000);
			mPoiSearch.searchNearby(poiNearbySearchOption);
		}
	}

	public final void search(String keyWord) {
		// Runs a keyword POI search across the current city; the results are drawn in
		// onGetPoiResult.
		String cityName = CitySwitchTool.getCityName();
		PoiCitySearchOption search = new PoiCitySearchOption()
				.city(cityName).keyword(keyWord);
		mPoiSearch.searchInCity(search);
	}

	@Override
	public void onGetPoiResult(PoiResult result) {

		// 清除已在地图上的搜索结果上的marker
		if (mMarkers != null && mMarkers.size() > 0) {
			for (Marker marker : mMarkers) {
				marker.remove();
			}
			mMarkers.clear();
		}

		// 未找到结果
		if ((result == null)
				|| (result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND)) {
			UIUtils.showToast("未找到结果");

		} else if (result.error == SearchResult.ERRORNO.NO_ERROR) {

			// Each POI gets a marker titled "poi" with its list index as zIndex, which
			// onMarkerClick uses to look up its name. Error codes other than not-found and
			// no-error only remove the old markers.
			if (mMarkers == null) {
				mMarkers = new ArrayList<Marker>();
			}
			mPoiInfos = result.getAllPoi();

			BitmapDescriptor bitmap = BitmapDescriptorFactory
					.fromResource(mResourceId);
			for (int i = 0; i < mPoiInfos.size(); i++) {
				MarkerOptions option = new MarkerOptions()
						.position(mPoiInfos.get(i).location).icon(bitmap)
						.zIndex(i).title("poi");
				mMarkers.add((Marker) (mBaiduMap.addOverlay(option)));
			}
		}
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {
		// 获取Place详情页检索结果
		if (result.error != SearchResult.ERRORNO.NO_ERROR) {
			UIUtils.showToast("抱歉，未找到结果");
		} else {
			UIUtils.showToast(result.getName() + ": " + result.getAddress());
		}

	}

	protected void clear() {
		// Resets everything: conditions, the plate list, the search text, the house list, the
		// filters and the markers. It then sets the shared request to district level, clears its
		// properties, reloads and zooms to shCenpt at maxLevel[0].
		conditionMap.clear();

		if (mLvPlate != null)
			mLvPlate.setVisibility(View.GONE);
		mBaiduMap.setMyLocationEnabled(false);

		mTvSearch.setText("");
		cancelHouseList();

		mLlFilter.setVisibility(View.VISIBLE);
		mIvSearchClear.setVisibility(View.GONE);
		shouldQueryShow = false;
		clearFilter();
		AREA = DISTRICT;
		MapSearchSecondHouseController.getInstance().param.type = DISTRICT;

		clearMarker();
		getMapRequest().type = AREA;
		getMapRequest().clearProperty();
		getData(true);
		float[] maxLevel = mapController.getMapConfig().getMinMaxLevel(
				CitySwitchTool.getCityCode());
		zoomMap(shCenpt, maxLevel[0]);

	}

	TextView mFilter1, mFilter2, mFilter3;
	private TextView mFilter4;
	CityDistrictInfo oldDistrictInfo;
	CityRegionInfo oldCityRegionInfo;
	NearBean oldNearBean;

	private void clearFilter() {
		// Turns off the nearby query, clears conditionMap and the controller param, and resets
		// titles, chosen spellings, chosen bounds and four of the five should flags;
		// shouldQueryShow is left to the callers.
		setIsQueryNear(false, 0, 0, 0, 0);
		conditionMap.clear();
		initFileterText(mFilter1, "区域", -16777216, drawableArrowNormal);
		initFileterText(mFilter2, "总价", -16777216, drawableArrowNormal);
		initFileterText(mFilter3, "户型", -16777216, drawableArrowNormal);
		initFileterText(mFilter4, "更多", -16777216, drawableArrowNormal);
		MapSearchSecondHouseController.getInstance().clearParam();

		choosePlateSpelling = "";
		chooseDistrictSpelling = "";

		chooseMinLat = 0;
		chooseMaxLat = 0;
		chooseMinLng = 0;
		chooseMaxLng = 0;

		shouldAreaShow = false;
		shouldPriceShow = false;
		shouldTypeShow = false;
		shouldMoreShow = false;

		if (oldDistrictInfo != null) {
			oldDistrictInfo.isCheckd = false;
			mDistrictAdapter.notifyDataSetChanged();
		}

		if (oldCityRegionInfo != null) {
			oldCityRegionInfo.isChecked = false;
			mFilterPlateAdapter.notifyDataSetChanged();
		}

		if (oldNearBean != null) {
			oldNearBean.isCheck = false;
			mNearAdapter.notifyDataSetChanged();
		}

		// The plate adapter gets a new empty list, so no plates show until a district row is
		// tapped again.
		if (mFilterPlateAdapter != null) {
			ArrayList<CityRegionInfo> list = new ArrayList<>();
			mFilterPlateAdapter.setData(list);
			mLvPlate.setAdapter(mFilterPlateAdapter);
		}

		if (priceAdapter != null) {
			for (SorlCode priceItem : priceAdapter.getData()) {
				priceItem.isChecked = false;
			}
			priceAdapter.notifyDataSetChanged();
		}

		// Setting the boxes to "" fires their watchers, which return at once on empty text.
		mEtMinPrice.setText("");
		mEtMaxPrice.setText("");

		if (mHouseTypeAdapter != null
				&& mHouseTypeAdapter.typeList != null) {
			// Starts at index 1 so the select-all row 0 keeps its own state.
			for (int i = 1; i < mHouseTypeAdapter.typeList.size(); i++) {
				mHouseTypeAdapter.typeList.get(i).isChecked = false;
			}
			mHouseTypeAdapter.notifyDataSetChanged();
		}

		if (sgadapter != null) {
			for (int i = 0; i < sgadapter.list.size(); i++) {
				SorlCode pp = sgadapter.list.get(i);
				pp.isChecked = false;
			}
			sgadapter.notifyDataSetChanged();
		}

	}

	private ImageView mIvPoint, mIvChat;

	private MapHouseListFragment mFragment;
	private LinearLayout mLlHouseList;
	TextView mLocationFilter;
	private TextView mNearFilter;
	View view_location;

	private LinearLayout mLlFilter;

	/**
	 * 0 until a nearby POI type is picked. A non-zero id makes getData draw every marker with that
	 * resource icon and gives search results the same icon.
	 */
	private int mResourceId;
	private ImageView mIvSearchClear;

}
