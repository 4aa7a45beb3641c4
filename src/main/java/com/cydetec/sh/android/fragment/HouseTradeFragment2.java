package com.cydetec.sh.android.fragment;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.os.Bundle;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.framework.component.AnalysisTool;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.ChatListActivity;
import com.cydetec.sh.android.activity.HomeTradeActivity;
import com.cydetec.sh.android.activity.HomeTradeDetailActivity;
import com.module.search.activity.SearchActivity;
import com.cydetec.sh.android.activity.UserLoginActivity;
import com.cydetec.sh.android.adapter.BaseListAdapter;
import com.cydetec.sh.android.adapter.CityRegionInfoAdapter;
import com.cydetec.sh.android.adapter.CityStationInfoAdapter;
import com.cydetec.sh.android.adapter.CommonFilterAdapter;
import com.cydetec.sh.android.adapter.DistrictAdapter;
import com.cydetec.sh.android.adapter.HouseAreaAdapter;
import com.cydetec.sh.android.adapter.NearbyAdapter;
import com.cydetec.sh.android.adapter.PriceSectionAdapter;
import com.cydetec.sh.android.adapter.SubwayLineAdapter;
import com.cydetec.sh.android.application.BaseApplication;
import com.cydetec.sh.android.bean.CityAreaInfo;
import com.cydetec.sh.android.bean.CityDataResult;
import com.cydetec.sh.android.bean.CityDistrictInfo;
import com.cydetec.sh.android.bean.CityRegionInfo;
import com.cydetec.sh.android.bean.CityStationInfo;
import com.cydetec.sh.android.bean.CitySubwayInfo;
import com.cydetec.sh.android.bean.Common;
import com.cydetec.sh.android.bean.NearBean;
import com.cydetec.sh.android.bean.PriceSectionBean;
import com.cydetec.sh.android.bean.SolrCodeResultData;
import com.cydetec.sh.android.bean.SorlCode;
import com.cydetec.sh.android.bean.TradedHouseDataInfo;
import com.cydetec.sh.android.bean.TradedHouseDataListResult;
import com.cydetec.sh.android.callback.LoadCallBackListener;
import com.cydetec.sh.android.constant.ContantsValue;
import com.cydetec.sh.android.event.NewPushEvent;
import com.cydetec.sh.android.event.TotalUnreadMessageEvent;
import com.cydetec.sh.android.holder.BaseHolder;
import com.cydetec.sh.android.holder.TradedHouseHolder;
import com.cydetec.sh.android.protocol.HouseTradeProtocol2;
import com.cydetec.sh.android.utils.DatabaseUtils;
import com.cydetec.sh.android.utils.MapUtils;
import com.cydetec.sh.android.utils.SharedPreferenceUtils;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;
import com.cydetec.sh.android.view.StickyGridHeadersGridView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Traded-house list with area, room-count and size filters. Every filter writes into
 * protocol.getGetmap() and then reloads from the first page.
 */
public class HouseTradeFragment2 extends CustomerBaseListFragment implements
		OnClickListener, OnRefreshListener {
	HouseTradeProtocol2 protocol;
	HouseTradeAdapter adapter;
	TradedHouseDataListResult mResult;
	List<TradedHouseDataInfo> list;
	private boolean mReLoad = false;
	CityAreaInfo cityAreaInfo;
	List<CityDistrictInfo> district;
	List<CitySubwayInfo> subway_line;
	CityDistrictInfo districtInfo;
	CityRegionInfo oldCityRegionInfo;
	List<CityRegionInfo> oldList;
	private CityDataResult mCityDataResult;
	CityRegionInfoAdapter cityRegionInfoAdapter;
	NearbyAdapter mNearAdapter;
	NearBean oldNearBean;
	/**
	 * Holds the current area or price parameters, which are merged into the request map whenever a
	 * selection is applied.
	 */
	Map<String, Object> mAreaPara = new HashMap<String, Object>();
	private ImageView mIvChat;
	View loadding;
	LinearLayout lytnoData;
	private ImageView btnBack;
	private TextView etSearch;
	PullToRefreshListView listview;
	LinearLayout ll_panel_area;
	private ListView mGroup;
	ListView mArea;
	ListView mDistrict;
	TextView tvAreaFilter;
	PriceSectionAdapter priceAdapter;
	LinearLayout mFilter_all;
	View mPanel_filter_more;
	private ListView mPricelList;
	private DistrictAdapter mDisAdapter;
	private View listfilter;
	private ListView mHouseArea;
	private ListView mHouseType;
	private StickyGridHeadersGridView mStickGrid;
	private Button mBtSure;
	private LinearLayout mHousetype_sure;
	private List<Map<String, String>> mGroupList;
	RelativeLayout mPanel_house_type; // 户型布局
	private int isVisiable = View.GONE; // 可见性
	PriceSectionBean priceSection;
	EditText mEdit1;
	EditText mEdit2;
	private String query_str;

	TextView tvPriceFilter; // 筛选价格
	TextView tvHouseTypeFilter; // 筛选户型
	TextView tvMoreFilter; // 筛选面积
	View mPanel_price; // 价格选择面板
	private InputMethodManager imm; // 管理键盘的对象
	/**
	 * Copied from has_more_data of the latest non-empty result.
	 */
	int hasMore;
	private MapUtils mapUtils;
	public int mAreaClickIndex; // 点击区域索引

	View noDataLayout;
	private View noDataLayout2;
	String disString;

	String mAreaText; // 选择区域位置

	TextView unReadCount;// 未读消息条数
	/** 建立消息点提示对象 */
	private ImageView mIvPoint;

	/** 存储筛选属性列表 */
	SolrCodeResultData solrData;
	/**
	 * isreload routes the next result into the existing adapter. isMore routes it to the append
	 * path.
	 */
	boolean isreload = false;
	boolean isMore = false;

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		EventBus.getDefault().register(this);
		mapUtils = MapUtils.getInstance();

		// An empty stored value makes Gson return null, so solrData is null until the filter
		// attributes have been saved.
		String solrCode = SharedPreferenceUtils.getShareDateString(
				Common.getTagFilterAttrs(), "");
		Gson gson = new Gson();
		solrData = gson.fromJson(solrCode, SolrCodeResultData.class);
		View inflate = UIUtils.inflateView(R.layout.home_traded_house_activity);
		FrameLayout fl = (FrameLayout) inflate.findViewById(R.id.btn_chat);

		/*
		 * 消息图标
		 */
		View chatView = UIUtils.inflateView(R.layout.lib_chat_icon);
		fl.addView(chatView);
		mIvChat = ((ImageView) chatView.findViewById(R.id.iv_chat));
		mIvPoint = (ImageView) chatView.findViewById(R.id.iv_point);
		onEvent(new TotalUnreadMessageEvent());
		unReadCount = (TextView) chatView.findViewById(R.id.tv_unread_count);

		etSearch = (TextView) inflate.findViewById(R.id.et_search);
		btnBack = (ImageView) inflate.findViewById(R.id.btn_back);
		inflate.setFitsSystemWindows(true);
		loadding = inflate.findViewById(R.id.ll_loading);
		lytnoData = (LinearLayout) inflate.findViewById(R.id.ll_no_data);
		loadding.setVisibility(View.VISIBLE);
		listview = (PullToRefreshListView) inflate.findViewById(R.id.list);
		LinearLayout fl_filter = (LinearLayout) inflate
				.findViewById(R.id.fl_filter);
		listfilter = UIUtils.inflateView(R.layout.home_house_list_filter);
		TextView tv4 = (TextView) listfilter.findViewById(R.id.tv_filter_4);
		mFilter_all = (LinearLayout) listfilter
				.findViewById(R.id.lyt_filter_all);
		mHousetype_sure = (LinearLayout) listfilter
				.findViewById(R.id.ll_housetype_sure);
		mHousetype_sure.setVisibility(View.GONE);
		// The fourth tab filters by floor area, so its label is set here.
		tv4.setText("面积");

		mPanel_price = listfilter.findViewById(R.id.ll_panel_price);
		mPricelList = (ListView) listfilter.findViewById(R.id.lv_price);
		mEdit1 = (EditText) listfilter.findViewById(R.id.et_min_price);
		mEdit2 = (EditText) listfilter.findViewById(R.id.et_max_price);
		mBtSure = (Button) listfilter.findViewById(R.id.btn_sure);
		fl_filter.addView(listfilter);

		ll_panel_area = (LinearLayout) listfilter
				.findViewById(R.id.ll_panel_area);
		mGroup = (ListView) listfilter.findViewById(R.id.lv_group);
		mArea = (ListView) listfilter.findViewById(R.id.lv_area);
		mDistrict = (ListView) listfilter.findViewById(R.id.lv_district);
		mPanel_house_type = (RelativeLayout) listfilter
				.findViewById(R.id.ll_panel_house_type);
		mHouseType = (ListView) listfilter.findViewById(R.id.lv_house_type);
		mHouseArea = (ListView) listfilter.findViewById(R.id.lv_acreage_type);
		mStickGrid = (StickyGridHeadersGridView) listfilter
				.findViewById(R.id.grid_options);
		mPanel_filter_more = listfilter
				.findViewById(R.id.ll_panel_acreage_type);

		tvAreaFilter = (TextView) listfilter.findViewById(R.id.tv_filter_1);
		tvPriceFilter = (TextView) listfilter.findViewById(R.id.tv_filter_2);
		tvHouseTypeFilter = (TextView) listfilter
				.findViewById(R.id.tv_filter_3);
		tvMoreFilter = (TextView) listfilter.findViewById(R.id.tv_filter_4);

		noDataLayout2 = UIUtils.inflateView(R.layout.lib_no_data);
		noDataLayout = UIUtils.inflateView(R.layout.view_no_net);
		tvHouseTypeFilter.setText("户型");

		noDataLayout.findViewById(R.id.tv_no_data_prompt)
				.setOnClickListener(HouseTradeFragment2.this);
		return inflate;
	}

	/**
	 * 界面属性赋值.
	 */
	final void initAction() {
		// nearListBean is shared through MapUtils, so its checked state is cleared before this
		// screen builds an adapter on it.
		MapUtils.nearListBean.clearStatus();
		mNearAdapter = new NearbyAdapter(mapUtils.nearListBean);
		adapter = new HouseTradeAdapter(listview, list);
		listview.setAdapter(adapter);
		mDisAdapter = new DistrictAdapter(district);
		mArea.setAdapter(mDisAdapter);
		cityRegionInfoAdapter = new CityRegionInfoAdapter(null);
		mDistrict.setAdapter(cityRegionInfoAdapter);
	}

	/**
	 * 聊天消息接收.
	 * 
	 * @param event
	 *            消息事件.
	 */
	public void onEvent(TotalUnreadMessageEvent event) {

		int totalUnreadCount = event.totalUnreadCount;
		// Zero or negative counts leave the badge as it is. A count above 99 shows "99+", so 150
		// appears as "99+".
		if (totalUnreadCount != 0) {
			if (totalUnreadCount > 0) {
				mIvPoint.setVisibility(View.GONE);
				unReadCount.setVisibility(View.VISIBLE);
				if (totalUnreadCount > 99) {
					unReadCount.setText("99+");
				} else {
					unReadCount.setText(totalUnreadCount + "");
				}
			}
		}
	}

	public void onEvent(NewPushEvent event) {

		int totalUnreadCount = DatabaseUtils.getUnReadCount();

		// With no unread messages, the dot is shown only for a logged-in user.
		if (totalUnreadCount == 0) {

			if (Utils.getLoginResultInfo() != null) {
				mIvPoint.setVisibility(View.VISIBLE);
				unReadCount.setVisibility(View.GONE);
			} else {
				unReadCount.setVisibility(View.GONE);
				mIvPoint.setVisibility(View.GONE);
			}
		} else if (totalUnreadCount > 0) {
			mIvPoint.setVisibility(View.GONE);
			unReadCount.setVisibility(View.VISIBLE);
			if (totalUnreadCount > 99) {
				unReadCount.setText("99+");
			} else {
				unReadCount.setText(totalUnreadCount + "");
			}
		}

	}

	@Override
	public void initListener() {
		mIvChat.setOnClickListener(this);
		// Pulling works only from the top. Further pages are requested by the adapter through
		// onLoadMore.
		listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		btnBack.setOnClickListener(this);
		etSearch.setOnClickListener(this);
		mDistrict.setVisibility(View.GONE);
		listfilter.findViewById(R.id.ll_filter_1).setOnClickListener(this);
		// The price tab is hidden on this screen, so only the area, room-count and size tabs open
		// panels.
		listfilter.findViewById(R.id.ll_filter_2).setVisibility(View.GONE);
		listfilter.findViewById(R.id.ll_filter_3).setOnClickListener(this);
		listfilter.findViewById(R.id.ll_filter_4).setOnClickListener(this);
		listfilter.findViewById(R.id.btn_more_sure).setOnClickListener(this);
		listfilter.findViewById(R.id.btn_clear).setOnClickListener(this);
		listview.setOnRefreshListener(this);
		mBtSure.setOnClickListener(this);
		mFilter_all.setOnClickListener(this);
		mFilter_all.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Touches below 272dp on the overlay close every panel. Returning true consumes
				// every touch, so nothing beneath the overlay receives it while it is shown.
				if (event.getY() > UIUtils.dp2px(272)) {
					ll_panel_area.setVisibility(View.GONE);
					mPanel_house_type.setVisibility(View.GONE);
					mPanel_filter_more.setVisibility(View.GONE);
					mPanel_price.setVisibility(View.GONE);
					mFilter_all.setVisibility(View.GONE);

				}
				return true;
			}
		});
		mGroup.setAdapter(new SimpleAdapter(UIUtils.getContext(), mGroupList,
				R.layout.home_house_list_filter_item, new String[] { "group" },
				new int[] { R.id.tv_filter }));
		/***************************** 面积选择 ****************/
		ContantsValue.SorlCodeInfo = new Gson().fromJson(
				SharedPreferenceUtils.getShareDateString(Common.getTagFilterAttrs(), ""), SolrCodeResultData.class).data.info;
		final HouseAreaAdapter adapter = new HouseAreaAdapter( ContantsValue.SorlCodeInfo.acreages);
		mHouseArea.setAdapter(adapter);
		mHouseArea.setOnItemClickListener(new OnItemClickListener() {
			@Override
			@Instrumented
			public void                                                onItemClick(AdapterView<?> parent,
					View view, int position, long id) {
				VdsAgent.onItemClick(this, parent, view, position, id);
				Iterator<SorlCode> iterator = adapter.list.iterator();
				while (iterator.hasNext()) {
					iterator.next().isChecked = false;
				}
				adapter.getItem(position).isChecked = true;
				Map<String, Object> getmap = protocol.getGetmap();
				// A row without urldata removes that key from the request map and restores the
				// default tab label "面积". Otherwise the row's urldata is sent under its key.
				if (StringUtils.isEmpty(adapter.getItem(position).urldata)) {
					getmap.remove(adapter.getItem(position).key);
					tvMoreFilter.setSelected(false);
					tvMoreFilter.setText("面积");
				} else {
					tvMoreFilter.setSelected(true);
					tvMoreFilter.setText(adapter.getItem(position).text);

					getmap.put(adapter.getItem(position).key,
							adapter.getItem(position).urldata);
				}
				adapter.notifyDataSetChanged();

				refreshUI();

			}
		});

		/***************************** 面积选择 ****************/
		/***************************** 户型选择 ****************/

		final CommonFilterAdapter adapter2 = new CommonFilterAdapter(
				solrData.data.info.roomCount);
		mHouseType.setAdapter(adapter2);
		mHouseType.setOnItemClickListener(new OnItemClickListener() {
			@Override
			@Instrumented
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				VdsAgent.onItemClick(this, parent, view, position, id);
				Iterator<SorlCode> iterator = adapter2.sorlCodes.iterator();
				while (iterator.hasNext()) {
					iterator.next().isChecked = false;
				}
				adapter2.getItem(position).isChecked = true;
				Map<String, Object> getmap = protocol.getGetmap();
				// The room-count list follows the same rule, with "户型" as the default label.
				if (StringUtils.isEmpty(adapter2.getItem(position).urldata)) {
					getmap.remove(adapter2.getItem(position).key);
					tvHouseTypeFilter.setSelected(false);
					tvHouseTypeFilter.setText("户型");
				} else {
					tvHouseTypeFilter.setSelected(true);
					tvHouseTypeFilter.setText(adapter2.getItem(position).text);

					getmap.put(adapter2.getItem(position).key,
							adapter2.getItem(position).urldata);
				}
				adapter2.notifyDataSetChanged();

				refreshUI();

			}
		});
		/***************************** 户型选择 ****************/
		priceSection = new PriceSectionBean();
		mEdit1.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (StringUtils.isEmpty(s.toString())) {
					// An empty field counts as "0". The sure button later widens an empty maximum
					// to Integer.MAX_VALUE.
					priceSection.min_price = "0";
				} else
					priceSection.min_price = s.toString();
			}
		});

		mEdit2.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (StringUtils.isEmpty(s.toString())) {
					priceSection.max_price = "0";
				} else
					priceSection.max_price = s.toString();
			}
		});

		priceAdapter = new PriceSectionAdapter(
				solrData.data.info.prices);
		mPricelList.setAdapter(priceAdapter);
		mPricelList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			@Instrumented
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				VdsAgent.onItemClick(this, parent, view, position, id);
				Map<String, Object> getmap = protocol.getGetmap();
				// Picking a preset drops any typed range ("b") and empties both fields. Through
				// the watchers, this resets min_price and max_price to "0".
				getmap.remove("b");
				mAreaPara.remove("b");
				mEdit1.setText("");
				mEdit2.setText("");
				if (!StringUtils.isEmpty(priceAdapter.getItem(position).urldata)) {
					mAreaPara.put(priceAdapter.getItem(position).key,
							priceAdapter.getItem(position).urldata);
					getmap.putAll(mAreaPara);
					tvPriceFilter.setText(priceAdapter.getItem(position).text);
					tvPriceFilter.setSelected(true);
				} else {
					mAreaPara.remove(priceAdapter.getItem(position).key);
					getmap.remove(priceAdapter.getItem(position).key);
					tvPriceFilter.setText("价格");
					tvPriceFilter.setSelected(false);
				}
				Iterator<SorlCode> iterator = priceAdapter.sorlCode.iterator();
				while (iterator.hasNext()) {
					iterator.next().isChecked = false;
				}
				priceAdapter.getItem(position).isChecked = true;
				priceAdapter.notifyDataSetChanged();
				refreshUI();
			}

		});
		mGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {// 按地区还是
																				// 地铁
			@Override
			@Instrumented
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				VdsAgent.onItemClick(this, parent, view, position, id);
				if (position == 0) {
					mArea.setAdapter(new DistrictAdapter(district));
				} else if (position == 1) {
					mArea.setAdapter(new SubwayLineAdapter(subway_line));
				}
			}
		});
		mArea.setOnItemClickListener(new OnItemClickListener() {// 区域筛选

					@Override
					@Instrumented
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						VdsAgent.onItemClick(this, parent, view, position, id);
						// Row 0 clears the area filter. It rebuilds the district list from the
						// cached cityinfo and strips every location, district and subway key from
						// the request parameters before reloading.
						if (position == 0) {// 当点击清除按钮
							tvAreaFilter.setText("区域");
							mDistrict.setVisibility(View.GONE);
							tvAreaFilter.setSelected(false);
							String string = SharedPreferenceUtils.getShareDateString(
									"cityinfo", null);
							Gson gson = new Gson();
							CityDataResult cityDataResult = gson.fromJson(string,
									CityDataResult.class);

							cityAreaInfo = cityDataResult.data.info
									.get(0);
							district = cityAreaInfo.district;
							DistrictAdapter adapter = new DistrictAdapter(
									district);
							mArea.setAdapter(adapter);
							
							if (oldNearBean != null) {
								oldNearBean.isCheck = false;
							}
							cityRegionInfoAdapter = new CityRegionInfoAdapter(
									null);
							mDistrict.setAdapter(cityRegionInfoAdapter);
							protocol.getGetmap().remove("maxLatitude");
							protocol.getGetmap().remove("maxLongitude");
							protocol.getGetmap().remove("minLatitude");
							protocol.getGetmap().remove("minLongitude");
							// 清除二级行政区id
							protocol.getGetmap().remove("bizcircle_id");
							// 清除行政区id
							protocol.getGetmap().remove("district_id");
							// 清除地铁线id
							protocol.getGetmap().remove("lineId");
							// 清除地铁站id
							protocol.getGetmap().remove("stopId");
							refreshUI();
						} else {
							final Object obj = mArea
									.getItemAtPosition(position);
							// 记录被点击的区域 索引
							mAreaClickIndex = position;
							// Rows are matched by exact class. A subclass of these beans would
							// fall through every branch and leave the area parameters unchanged.
							if (obj.getClass()
									.equals(CityDistrictInfo.class)) {
								districtInfo = (CityDistrictInfo) obj;
								DistrictAdapter dAdapter = (DistrictAdapter) mArea
										.getAdapter();
								Iterator<CityDistrictInfo> iterator2 = dAdapter.info
										.iterator();
								// 设置区域选中状态
								while (iterator2.hasNext()) {
									iterator2.next().isCheckd = false;
								}
								districtInfo.isCheckd = true;
								dAdapter.notifyDataSetChanged();
								if (position == 1) {

									mDistrict.setAdapter(mNearAdapter);

								} else if (position == 0) {
									if (cityRegionInfoAdapter == null) {
										cityRegionInfoAdapter = new CityRegionInfoAdapter(
												new ArrayList<CityRegionInfo>());
									} else {
										cityRegionInfoAdapter
												.setData(new ArrayList<CityRegionInfo>());
									}
									mDistrict
											.setAdapter(cityRegionInfoAdapter);
									mAreaPara.clear();
								} else {
									// The first two rows of the district list are the clear row
									// and the nearby row, so a district's index is position minus
									// two. For example, tapping position 2 opens district.get(0)
									// and its bizcircle list.
									if (position > 1) {
										// 二级行政区
										position -= 2;
									}
									if (cityRegionInfoAdapter == null) {
										cityRegionInfoAdapter = new CityRegionInfoAdapter(
												district.get(position).bizcircle);
									} else {
										cityRegionInfoAdapter
												.setData(district
														.get(position).bizcircle);
									}
									mDistrict
											.setAdapter(cityRegionInfoAdapter);
									mAreaPara.clear();
									mAreaPara
											.put("district_id",
													district.get(position).district_id);
									mAreaText = district.get(position).district_name;
									disString = district.get(position).district_name;
								}

							} else if (obj.getClass().equals(
									CitySubwayInfo.class)) {// 地铁线路 点击
								mDistrict
										.setAdapter(new CityStationInfoAdapter(
												subway_line.get(position).stopList));
								mAreaPara.clear();
								mAreaPara.put("subway_line_id",
										subway_line.get(position).lineId);
							}
							mDistrict.setVisibility(View.VISIBLE);
						}
					}
				});

		mDistrict.setOnItemClickListener(new OnItemClickListener() {
			@Override
			@Instrumented
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				VdsAgent.onItemClick(this, parent, view, position, id);

				final Map<String, Object> getmap = protocol.getGetmap();
				final Object obj = mDistrict.getItemAtPosition(position);

				// The previous region or nearby row is unchecked first, so that at most one row
				// stays checked across both adapters.
				if (oldCityRegionInfo != null) {
					oldCityRegionInfo.isChecked = false;
				}
				if (oldNearBean != null) {
					oldNearBean.isCheck = false;
				}
				if (obj.getClass().equals(CityRegionInfo.class)) {
					// 清除经纬度信息
					mAreaPara.remove("maxLatitude");
					mAreaPara.remove("maxLongitude");
					mAreaPara.remove("minLatitude");
					mAreaPara.remove("minLongitude");
					protocol.getGetmap().remove("maxLatitude");
					protocol.getGetmap()
							.remove("maxLongitude");
					protocol.getGetmap()
							.remove("minLatitude");
					protocol.getGetmap()
							.remove("minLongitude");
					Iterator<CityRegionInfo> iterator2 = cityRegionInfoAdapter.info
							.iterator();
					while (iterator2.hasNext()) {
						iterator2.next().isChecked = false;
					}
					CityRegionInfo cityInfo = (CityRegionInfo) obj;
					cityInfo.isChecked = true;
					oldCityRegionInfo = cityInfo;
					// A region row without bizcircle_id keeps the district filter only when the
					// picked district has a non-empty id. Otherwise the area tab goes back to the
					// plain "区域" label.
					if (cityInfo.bizcircle_id != null) {// 商圈id
						mAreaPara
								.put("bizcircle_id", cityInfo.bizcircle_id);
						tvAreaFilter.setSelected(true);
						mAreaText = cityInfo.bizcircle_name;
						tvAreaFilter.setText(mAreaText);
					} else {
						// 移除二级行政区
						mAreaPara.remove("bizcircle_id");
						getmap.remove("bizcircle_id");
						if (districtInfo != null
								&& !StringUtils
										.isEmpty(districtInfo.district_id)) {
							// do nothing
						} else {
							getmap.remove("district_id");
							mAreaPara.remove("district_id");
						}
						if (mAreaPara == null) {
							mAreaPara = new HashMap<String, Object>();
						}
						if (mAreaPara.get("district_id") == null) {
							mAreaText = "区域";
							tvAreaFilter.setSelected(false);
							mAreaPara.clear();
						} else {
							tvAreaFilter.setSelected(true);
							mAreaText = disString;
						}
					}

				} else if (obj.getClass().equals(CityStationInfo.class)) {
					CityStationInfo stationInfo = (CityStationInfo) obj;
					if (stationInfo.subway_station_id != null) {
						mAreaPara.clear();
						mAreaPara.put("subway_station_id",
								stationInfo.subway_station_id);
					}
				} else if (obj.getClass().equals(NearBean.class)) {
					NearBean nearBean = (NearBean) obj;
					nearBean.isCheck = true;
					oldNearBean = nearBean;
					// A zero max_latitude is treated as having no location. The box keys are
					// removed and the tab resets, and the toast is skipped for row 0.
					if (nearBean.max_latitude != 0) {
						mAreaPara.clear();
						getmap.remove("district_id");
						getmap.remove("bizcircle_id");
						mAreaPara.put("maxLatitude",
								nearBean.max_latitude);
						mAreaPara.put("maxLongitude",
								nearBean.max_longitude);
						mAreaPara.put("minLatitude",
								nearBean.min_latitude);
						mAreaPara.put("minLongitude",
								nearBean.min_longitude);
						mAreaText = nearBean.getShowName();
						tvAreaFilter.setSelected(true);

					} else {
						mAreaPara.remove("maxLatitude");
						mAreaPara.remove("maxLongitude");
						mAreaPara.remove("minLatitude");
						mAreaPara.remove("minLongitude");
						protocol.getGetmap().remove(
								"maxLatitude");
						protocol.getGetmap().remove(
								"maxLongitude");
						protocol.getGetmap().remove(
								"minLatitude");
						protocol.getGetmap().remove(
								"minLongitude");
						if (position != 0) {
							UIUtils.showToast("当前位置不可用，请尝试重新定位");
						}
						mAreaText = "区域";
						tvAreaFilter.setSelected(false);
					}
				}

				tvAreaFilter.setText(mAreaText);
				if (cityRegionInfoAdapter != null)
					cityRegionInfoAdapter.notifyDataSetChanged();
				if (mNearAdapter != null)
					mNearAdapter.notifyDataSetChanged();
				// putAll only adds or overwrites keys. An area key dropped from mAreaPara stays in
				// getmap unless it is also removed there, so removals are done on both maps.
				getmap.putAll(mAreaPara);
				refreshUI();
			}
		});
	}

	@Override
	public void initValue() {
		mGroupList = new ArrayList<Map<String, String>>();
		Map<String, String> map = new HashMap<String, String>();
		map.put("group", "区域");
		mGroupList.add(map);

		// The district list always comes from the first entry of the cached cityinfo data.
		if (!mReLoad) {
			String string = SharedPreferenceUtils.getShareDateString( "cityinfo",
					null);
			Gson gson = new Gson();
			CityDataResult cityDataResult = gson.fromJson(string, CityDataResult.class);

			cityAreaInfo =  cityDataResult.data.info
					.get(0);
			district = cityAreaInfo.district;
		}
	}

	/**
	 * 加载数据
	 */
	@Override
	public void loadData() {
		query_str = HomeTradeActivity.query_str;
		if (StringUtils.isEmpty(query_str)) {
			query_str = "";
		}
		etSearch.setText(query_str);
		protocol = new HouseTradeProtocol2();
		if (!StringUtils.isEmpty(query_str)) {
			protocol.getGetmap().put("query", query_str);
		}
		protocol.setonCallBackListener(
				new LoadCallBackListener<TradedHouseDataListResult>() {

					@Override
					public void onLoadSuccess(TradedHouseDataListResult result) {
						if (result != null && result.errno == 0) {
							listview.onRefreshComplete();
							if (result.data.list != null
									&& result.data.list.size() != 0) {
								lytnoData.setVisibility(View.GONE);
								listview.setVisibility(View.VISIBLE);
								listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
								hasMore = result.data.has_more_data;
								// 如果是点击加载更多
								if (isMore) {
									isMore = false;
									adapter.setLoading();
									adapter.getData().addAll(result.data.list);
									// The data change is announced to the list on the main thread.
									UIUtils.runInMainThread(new Runnable() {

										@Override
										public void run() {
											adapter.notifyDataSetChanged();
										}
									});
								} else {
									// The total count is announced only for a first page or a
									// refresh, never for an appended page.
									UIUtils.showToast("共" + result.data.total_count
											+ "套房源");
									mResult = result;
									list = result.data.list;
									loadding.setVisibility(View.GONE);
									//如果是重新刷新
									if(isreload && adapter != null){
										adapter.setData(list);
										UIUtils.runInMainThread(new Runnable() {
											
											@Override
											public void run() {
												adapter.notifyDataSetChanged();
											}
										});
									}else{
										// The adapters are built only on the first successful
										// load. Later refreshes reuse them through setData.
										initAction();
									}
								}

							} else {
								// An empty result shows the no-data layout and disables pulling.
								// The list comes back only after a later load succeeds.
								loadding.setVisibility(View.GONE);
								lytnoData.removeAllViews();
								lytnoData.addView(UIUtils
										.inflateView(R.layout.lib_no_data));
								lytnoData.setVisibility(View.VISIBLE);
								listview.setVisibility(View.GONE);
								listview.setMode(PullToRefreshBase.Mode.DISABLED);
							}
						} else {
							// A non-zero errno or a network failure shows the no-network layout.
							// Its prompt is wired in init to trigger a reload.
							listview.onRefreshComplete();
							listview.setVisibility(View.GONE);
							listview.setMode(PullToRefreshBase.Mode.DISABLED);
							lytnoData.removeAllViews();
							lytnoData.addView(noDataLayout);
							lytnoData.setVisibility(View.VISIBLE);
							loadding.setVisibility(View.GONE);
						}

					}

					@Override
					public void onLoadError() {
						listview.onRefreshComplete();
						listview.setVisibility(View.GONE);
						listview.setMode(PullToRefreshBase.Mode.DISABLED);
						lytnoData.removeAllViews();
						lytnoData.addView(noDataLayout);
						lytnoData.setVisibility(View.VISIBLE);
						loadding.setVisibility(View.GONE);
					}
				});
		protocol.loadFromNetGet();
	}

	@Override
	public void refreshUI() {
		// isreload makes the next result replace the adapter's rows rather than build new
		// adapters. setRefreshing leads to onRefresh, which performs the request.
		isreload = true;
		goneView();
		listview.setRefreshing();
	}

	@Override
	public void onRefresh(PullToRefreshBase arg0) {
		// A pull or a filter change always restarts from the first page.
		protocol.getGetmap().put("limit_offset", '0');
		isreload = true;
		isMore = false;
		AnalysisTool.getInstance().addEvent(getActivity(), "trade_02");
		protocol.loadFromNetGet();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 31 is the request code used when opening the search screen. Only result code 58 carries
		// a new query_str, and onResume is then called directly to run the reload.
		switch (requestCode) {
		case 31: // 从搜索页返回
			switch (resultCode) {
			case 58:
				query_str = data.getStringExtra("query_str");
				HomeTradeActivity.isSearch = true;
				HomeTradeActivity.query_str = query_str;
				onResume();
				break;
			}
		}
	}

	public class HouseTradeAdapter extends BaseListAdapter<TradedHouseDataInfo>
			implements OnItemClickListener {

		public HouseTradeAdapter(PullToRefreshListView listview, List<TradedHouseDataInfo> list) {
			super(listview, list);
			listview.setOnItemClickListener(this);
		}

		@Override
		protected List onLoadMore() {
			// The next page starts after the rows already held in list. isMore makes onSuccess
			// append the page instead of replacing the rows. null is returned because the rows
			// arrive later through the protocol callback.
			protocol.getGetmap().put("limit_offset", list.size());
			protocol.loadFromNetGet();
			isMore = true;
			return null;
		}

		@Override
		public boolean hasMore() {
			// The server reports further pages with has_more_data equal to 1. Any other value ends
			// paging.
			if (hasMore == 1)
				return true;
			else
				return false;
		}

		@Override
		public BaseHolder getHolder() {
			return new TradedHouseHolder();
		}

		@Override
		@Instrumented
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			VdsAgent.onItemClick(this, parent, view, position, id);
			    AnalysisTool.getInstance().addEvent(getActivity(),
					"trade_03");
			Intent intent = new Intent(BaseApplication.getApplication(),
					HomeTradeDetailActivity.class);
			// The list reports the first house row at position 1, so one is subtracted to index
			// mDatas; the extra row at position 0 is not a house.
			intent.putExtra("houseSellId", mDatas.get(position - 1).houseSellId);
			startActivity(intent);
		}

	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		switch (v.getId()) {
		case R.id.btn_back:
			getActivity().finish();
			break;
		case R.id.btn_sure:
			inputHide();
			if (StringUtils.isEmpty(mEdit1.getText().toString())
					&& StringUtils.isEmpty(mEdit2.getText().toString())) {
				UIUtils.showToast("请不要输入空值");
				return;
			}
			String priceText = mEdit1.getText().toString() + "-"
					+ mEdit2.getText().toString() + "万";

			if (StringUtils.isEmpty(mEdit1.getText().toString())) {
				priceSection.min_price = "0";
				priceText = mEdit2.getText().toString() + "万以下";
			}
			if (StringUtils.isEmpty(mEdit2.getText().toString())) {
				// An empty maximum becomes Integer.MAX_VALUE, so min 100 with no max sends
				// "b100to2147483647" and shows "100万以上". Min 100 with max 300 sends "b100to300"
				// and shows "100-300万".
				priceSection.max_price = Integer.MAX_VALUE + "";
				priceText = mEdit1.getText().toString() + "万以上";
			}
			// Both bounds are compared as numbers before anything is stored. An inverted range
			// keeps the previous filter and the list is not reloaded.
			if (Double.parseDouble(priceSection.min_price) > Double
					.parseDouble(priceSection.max_price)) {
				UIUtils.showToast("最小值大于最大值");
				return;
			}
			// 需要拼接字符是的价格
			mAreaPara.put("b", "b" + priceSection.min_price + "to"
					+ priceSection.max_price);
			Map<String, Object> getMap = protocol.getGetmap();
			getMap.putAll(mAreaPara);
			// The typed range replaces any preset, so "p" is dropped and all preset rows are
			// unchecked below.
			getMap.remove("p");
			tvPriceFilter.setText(priceText);
			tvPriceFilter.setSelected(true);
			Iterator<SorlCode> iterator = priceAdapter.getData().iterator();
			while (iterator.hasNext()) {
				iterator.next().isChecked = false;
			}
			priceAdapter.notifyDataSetChanged();
			refreshUI();
			break;
		case R.id.iv_chat:
			Intent intent;
			// Without a logged-in user, the chat icon opens the login screen instead of the chat
			// list.
			if (BaseApplication.User == null) {
				intent = new Intent(getActivity(), UserLoginActivity.class);
			} else {
				intent = new Intent(getActivity(), ChatListActivity.class);
			}
			startActivity(intent);
			break;
		case R.id.et_search:/* 移动端成交房源列表页-顶部搜索框-搜索 */
			Intent intent2 = new Intent(getActivity(), SearchActivity.class);
			intent2.putExtra("search", 2);
			startActivityForResult(intent2, 31);
			break;
		case R.id.ll_filter_1:/* 成交-区域筛选 */
			inputHide();
			isVisiable(mFilter_all, ll_panel_area);
			mPanel_price.setVisibility(View.GONE);
			mPanel_house_type.setVisibility(View.GONE);
			mPanel_filter_more.setVisibility(View.GONE);
			break;
		case R.id.ll_filter_2:
			inputHide();
			isVisiable(mFilter_all, mPanel_price);
			ll_panel_area.setVisibility(View.GONE);
			mPanel_house_type.setVisibility(View.GONE);
			mPanel_filter_more.setVisibility(View.GONE);
			break;
		case R.id.ll_filter_3:/* 移动端成交房源列表页-户型筛选 */
			inputHide();
			mPanel_price.setVisibility(View.GONE);
			ll_panel_area.setVisibility(View.GONE);
			mPanel_filter_more.setVisibility(View.GONE);
			isVisiable(mFilter_all, mPanel_house_type);
			break;
		case R.id.ll_filter_4:/* 移动端成交房源列表页-面积筛选 */
			inputHide();
			mPanel_price.setVisibility(View.GONE);
			mPanel_house_type.setVisibility(View.GONE);
			ll_panel_area.setVisibility(View.GONE);
			isVisiable(mFilter_all, mPanel_filter_more);

			break;
		case R.id.tv_no_data_prompt:
			lytnoData.setVisibility(View.GONE);
			loadding.setVisibility(View.VISIBLE);
			refreshUI();
			break;

		}
	}

	private void goneView() {
		inputHide();
		ll_panel_area.setVisibility(View.GONE);
		mPanel_house_type.setVisibility(View.GONE);
		mPanel_filter_more.setVisibility(View.GONE);
		mPanel_price.setVisibility(View.GONE);
		mFilter_all.setVisibility(View.GONE);
		loadding.setVisibility(View.VISIBLE);
	}

	@Override
	public void onResume() {
		super.onResume();
		// initListener runs on every resume, so the filter adapters and click listeners are
		// rebuilt each time the fragment returns.
		initListener();
		Utils.hideChatView(mIvPoint, unReadCount);
		// The flag is cleared before reloading, so one search triggers one full reload. loadData()
		// replaces protocol, which drops every earlier filter except the query, and for that
		// reason all four tab labels are reset.
		if (HomeTradeActivity.isSearch) {
			HomeTradeActivity.isSearch = false;
			loadData();
			initValue();
			initListener();
			initAction();
			tvAreaFilter.setText("区域");
			tvHouseTypeFilter.setText("户型");
			tvPriceFilter.setText("价格");
			tvMoreFilter.setText("面积");

			tvAreaFilter.setSelected(false);
			tvHouseTypeFilter.setSelected(false);
			tvPriceFilter.setSelected(false);
			tvMoreFilter.setSelected(false);

		}

		// Location is requested on every resume, and the nearby rows depend on it.
		mapUtils.initLocation();

	}

	/**
	 * Toggles the overlay and one panel together. Both are hidden only when both are already
	 * visible, otherwise both are shown. Returns true when they were shown.
	 */
	private boolean isVisiable(View item1, View item2) {
		boolean hasSele = false;
		if (item1.getVisibility() == item2.getVisibility()
				&& item1.getVisibility() == View.VISIBLE) {
			item1.setVisibility(View.GONE);
			item2.setVisibility(View.GONE);
		} else {
			item1.setVisibility(View.VISIBLE);
			item2.setVisibility(View.VISIBLE);
			hasSele = true;
		}
		return hasSele;
	}

	/**
	 * 隐藏键盘 .
	 */
	public void inputHide() {
		// Nothing happens unless one of the two price fields holds focus. The input manager is
		// fetched once and then reused.
		if (mEdit1.isFocused() || mEdit2.isFocused()) {
			if (imm == null) {
				imm = (InputMethodManager) getActivity().getSystemService(
						Context.INPUT_METHOD_SERVICE);
			}
			if (mEdit1.isFocused())
				imm.hideSoftInputFromWindow(mEdit1.getWindowToken(), 0);
			// 隐藏软键盘
			else
				imm.hideSoftInputFromWindow(mEdit1.getWindowToken(), 0); // 隐藏软键盘
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// When a nearby row was chosen, the shared nearby list is reset to its first entry, so the
		// next screen using it starts from that row.
		if (oldNearBean != null) {
			oldNearBean.isCheck = false;
			if(mapUtils!=null){
				mapUtils.nearListBean.list.get(0).isCheck=true;
			}
		}
		// The callback is detached so a late response does not touch views of a destroyed
		// fragment.
		protocol.removeCallBack();
	}

}
