/*
 * Shows a pull-to-refresh list of second-hand house listings and lets the user narrow it through
 * four filter panels, a sort screen and a keyword search. Filter choices are written into the
 * parameter map of the SecondHandProtocol2 created in load(). refreshUI() then puts the list into
 * its refreshing state, so onRefresh resets the offset and reissues the request. The one
 * LoadCallBackListener either replaces the rows or, when isMore is set, appends a page. Region and
 * price choices are staged in mAreaPara and the "more" options in moreMap before being copied into
 * that map. When SecondHandActivity carries a community id, the fragment runs in community mode
 * (secondType 1), where the first two tabs show total price and floor area instead of region and
 * price.
 */
package com.cydetec.sh.android.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.ChatListActivity;
import com.cydetec.sh.android.activity.FilterActivity2;
import com.cydetec.sh.android.activity.HouseDetailActivity;
import com.module.search.activity.SearchActivity;
import com.cydetec.sh.android.activity.SecondHandActivity;
import com.cydetec.sh.android.activity.SecondHandMapActivity;
import com.cydetec.sh.android.activity.UserLoginActivity;
import com.cydetec.sh.android.adapter.BaseListAdapter;
import com.cydetec.sh.android.adapter.CityRegionInfoAdapter;
import com.cydetec.sh.android.adapter.CityStationInfoAdapter;
import com.cydetec.sh.android.adapter.DistrictAdapter;
import com.cydetec.sh.android.adapter.HouseAreaAdapter;
import com.cydetec.sh.android.adapter.HouseTypeAdapter;
import com.cydetec.sh.android.adapter.NearbyAdapter;
import com.cydetec.sh.android.adapter.PriceSectionAdapter;
import com.cydetec.sh.android.adapter.StickGridHeadersAdapter;
import com.cydetec.sh.android.adapter.SubwayLineAdapter;
import com.cydetec.sh.android.application.BaseApplication;
import com.cydetec.sh.android.bean.CityAreaInfo;
import com.cydetec.sh.android.bean.CityAreaList;
import com.cydetec.sh.android.bean.CityDataResult;
import com.cydetec.sh.android.bean.CityDistrictInfo;
import com.cydetec.sh.android.bean.CityRegionInfo;
import com.cydetec.sh.android.bean.CityStationInfo;
import com.cydetec.sh.android.bean.CitySubwayInfo;
import com.cydetec.sh.android.bean.HouseListBean;
import com.cydetec.sh.android.bean.HouseListResult;
import com.cydetec.sh.android.bean.HouseLists;
import com.cydetec.sh.android.bean.NearBean;
import com.cydetec.sh.android.bean.PriceSectionBean;
import com.cydetec.sh.android.bean.SolrCodeResult;
import com.cydetec.sh.android.bean.SolrCodeResultData;
import com.cydetec.sh.android.bean.SorlCode;
import com.cydetec.sh.android.callback.LoadCallBackListener;
import com.cydetec.sh.android.constant.ContantsValue;
import com.cydetec.sh.android.event.TotalUnreadMessageEvent;
import com.cydetec.sh.android.holder.BaseHolder;
import com.cydetec.sh.android.holder.SecondHandHolder;
import com.cydetec.sh.android.protocol.SecondHandProtocol2;
import com.cydetec.sh.android.utils.MapUtils;
import com.cydetec.sh.android.utils.SharedPreferenceUtils;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.view.StickyGridHeadersGridView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 二手房--列表
 */

public class SecondHandListFragment extends CustomerBaseListFragment implements
		View.OnClickListener, PullToRefreshBase.OnRefreshListener {
	private PullToRefreshListView list;
	private LinearLayout loadding;
	private LinearLayout lytnoData;
	private SecondListAdapter adapter;

	/**
	 * Parsed from the "solrcode" preference in initAction. Its info lists feed the area, price,
	 * house-type and "more" panels, and the casts to SolrCodeResult assume that shape.
	 */
	private SolrCodeResultData solrData;// code码集合对象
	private BaseHolder secondHolder;
	HouseLists dataInfo;// 房源信息
	/**
	 * 静态变量 是否加载更多
	 */
	private static int hasMore = 0;
	/**
	 * Set right after a next-page request so the shared callback appends instead of replacing, and
	 * cleared again by that callback. hasMore above is static, so the has_more_data value it keeps
	 * (1 meaning more pages) is shared by every instance of this fragment.
	 */
	private boolean isMore = false;// 加载更多判断
	/**
	 * Rows of the latest refresh response. The map button sends at most the last 100 of them.
	 */
	private ArrayList<HouseListBean> mHouseBeans;
	private View noDataLayout;
	private View noDataLayout2;
	private CityAreaInfo cityAreaInfo;// 区域名称
	private DistrictAdapter mDisAdapter;
	HouseAreaAdapter areaAdapter;
	private CityDataResult mCityDataResult;
	PriceSectionAdapter priceAdapter;
	private StickGridHeadersAdapter sgadapter;
	private StickyGridHeadersGridView mStickGrid;
	private ListView mDistrict, mArea, mCommunityList, mPricelList, mHouseType,
			mGroup;
	private EditText mEdit1, mEdit2;
	private Button mBtSure;
	private TextView mtvTypeSure;
	private RelativeLayout mPanel_house_type;
	private LinearLayout ll_panel_area, mFilter_all, mHousetype_sure, ll_sort;
	LinearLayout communityFilter;
	CityDistrictInfo districtInfo;
	private TextView mSearch;
	/**
	 * Staging map for the district, business-circle, nearby bounding-box, subway and price
	 * parameters. Handlers copy it into the request map with putAll, so anything still staged here
	 * is resent with each copy.
	 */
	private Map<String, Object> mAreaPara = new HashMap<String, Object>();
	private boolean mReLoad = false;// 判断重加载
	private HouseListResult mData;
	private NearbyAdapter mNearAdapter;
	private CityRegionInfoAdapter cityRegionInfoAdapter;
	NearBean oldNearBean;
	public String mAraString;
	private PriceSectionBean priceSection;
	private HouseTypeAdapter mHouseTypeAdapter;
	private ImageView mBack;
	private MapUtils mapUtils;
	private SecondHandProtocol2 protocol;
	/**
	 * True when the next refresh response should hand its rows to the existing adapter instead of
	 * building a new one. refreshUI and onRefresh set it, and the callback clears it once used.
	 */
	private boolean isreload = false;
	private InputMethodManager imm;
	private ImageView mIvMap;
	private TextView tvAreaFilter;
	private TextView tvHouseTypeFilter;
	private TextView tvMoreFilter;
	private TextView tvPriceFilter;
	private View listfilter;

	private List<SorlCode> roomcountList;
	private List<SorlCode> prices;
	private List<CityDistrictInfo> district;
	private List<CitySubwayInfo> subway_line;

	private List<Map<String, String>> mGroupList;
	/**
	 * Options confirmed in the "more" panel, keyed by parameter letter. The clear button uses
	 * these keys to know which request entries to remove.
	 */
	private Map<String, String> moreMap;
	private String mAreaText;// 区域筛选显示的文字
	private View mPanel_filter_more, mPanel_price;
	CityRegionInfo oldCityRegionInfo;
	/**
	 * Holds the same rows as mHouseBeans after each refresh. Its size is the offset sent for the
	 * next page.
	 */
	private List<HouseListBean> list2;
	private String query_str;
	/**
	 * Every label and panel switch in the click handlers branches on this value; init sets it to 1
	 * for community mode.
	 */
	private int secondType = 0;// 判断二手房是楼盘列表跳转过来还是直接进入
	/**
	 * Name of the last district row picked. It becomes the region label when that district's row
	 * with a null bizcircle_id is chosen.
	 */
	public String disString;
	String propertyNo; // 小区id
	private ImageView mIvChat, mIvPoint;

	/**
	 * Inflates the layout, registers with EventBus (undone in onDestroy), adds the chat icon and
	 * looks up every filter view. The unread dot is shown when any of three stored counters is
	 * above zero. A non-empty SecondHandActivity.propertyNo switches to community mode: map and
	 * search are hidden, the community name becomes the title, and the first two tabs are
	 * relabelled total price and area.
	 */
	@Override
	public View init() {
		// 事件申请监听
		EventBus.getDefault().register(this);
		// 创建的资源文件
		View view = UIUtils.inflateView(R.layout.home_second_hand_house_list);
		view.setFitsSystemWindows(true);
		FrameLayout mFlChat = (FrameLayout) view.findViewById(R.id.fl_chat);
		View viewChart = UIUtils.inflateView(R.layout.lib_chat_icon);
		mFlChat.addView(viewChart);
		mIvChat = (ImageView) viewChart.findViewById(R.id.iv_chat);
		mIvPoint = (ImageView) viewChart.findViewById(R.id.iv_point);
		if (SharedPreferenceUtils.getInt("total_unread_count", 0) > 0
				|| SharedPreferenceUtils.getInt("house", 0) > 0
				|| SharedPreferenceUtils.getInt("property", 0) > 0) {
			mIvPoint.setVisibility(View.VISIBLE);
		} else {
			mIvPoint.setVisibility(View.GONE);
		}
		view.findViewById(R.id.lyt_title_bar);
		mBack = (ImageView) view.findViewById(R.id.btn_back);
		mSearch = (TextView) view.findViewById(R.id.et_search);
		loadding = (LinearLayout) view.findViewById(R.id.ll_loading);
		lytnoData = (LinearLayout) view.findViewById(R.id.ll_no_data);
		// Stays visible until the first load callback hides it.
		loadding.setVisibility(View.VISIBLE);
		ll_sort = (LinearLayout) view.findViewById(R.id.ll_sortfilter);
		LinearLayout mFilter = (LinearLayout) view.findViewById(R.id.fl_filter);

		listfilter = UIUtils.inflateView(R.layout.home_house_list_filter);
		mIvMap = (ImageView) view.findViewById(R.id.btn_map);
		mFilter.addView(listfilter, 0);
		ll_panel_area = (LinearLayout) listfilter
				.findViewById(R.id.ll_panel_area);
		mPanel_house_type = (RelativeLayout) listfilter
				.findViewById(R.id.ll_panel_house_type);
		mHousetype_sure = (LinearLayout) listfilter
				.findViewById(R.id.ll_housetype_sure);
		communityFilter = (LinearLayout) listfilter
				.findViewById(R.id.ll_panel_proportion);
		tvAreaFilter = (TextView) listfilter.findViewById(R.id.tv_filter_1);
		tvPriceFilter = (TextView) listfilter.findViewById(R.id.tv_filter_2);
		tvHouseTypeFilter = (TextView) listfilter
				.findViewById(R.id.tv_filter_3);
		tvMoreFilter = (TextView) listfilter.findViewById(R.id.tv_filter_4);
		mPanel_price = listfilter.findViewById(R.id.ll_panel_price);

		mPanel_filter_more = listfilter
				.findViewById(R.id.ll_panel_filter_more);
		mPricelList = (ListView) listfilter.findViewById(R.id.lv_price);
		mCommunityList = (ListView) listfilter
				.findViewById(R.id.lv_proportion);
		mHouseType = (ListView) listfilter.findViewById(R.id.lv_house_type);
		mEdit1 = (EditText) listfilter.findViewById(R.id.et_min_price);
		mEdit2 = (EditText) listfilter.findViewById(R.id.et_max_price);
		mBtSure = (Button) listfilter.findViewById(R.id.btn_sure);
		mStickGrid = (StickyGridHeadersGridView) listfilter
				.findViewById(R.id.grid_options);
		mtvTypeSure = (TextView) listfilter.findViewById(R.id.tv_housetype_sure);

		mFilter_all = (LinearLayout) listfilter
				.findViewById(R.id.lyt_filter_all);
		mGroup = (ListView) listfilter.findViewById(R.id.lv_group);
		mArea = (ListView) listfilter.findViewById(R.id.lv_area);
		mDistrict = (ListView) listfilter.findViewById(R.id.lv_district);

		list = (PullToRefreshListView) view.findViewById(R.id.list);
		// 模式下拉加载
		list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		// 判断propertyNo是否用，小区Id
		propertyNo = ((SecondHandActivity) getActivity()).propertyNo;
		// The mode is chosen by the static field. When it is empty, secondType stays 0 and the
		// full-city filters apply.
		if (!StringUtils.isEmpty(SecondHandActivity.propertyNo)) {
			view.findViewById(R.id.btn_map).setVisibility(View.GONE);
			propertyNo = SecondHandActivity.propertyNo;
			view.findViewById(R.id.rl_search).setVisibility(View.GONE);
			view.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
			((TextView) view.findViewById(R.id.tv_title))
					.setText(SecondHandActivity.propertyName);
			secondType = 1;
			// 适配楼盘调用二手房列表
			tvAreaFilter.setText("总价");
			tvPriceFilter.setText("面积");
		}

		return view;
	}

	/**
	 * Makes this fragment the click listener for the tabs, panel buttons, map, search, back, chat
	 * and sort views, and the refresh listener of the list. The no-data and no-network layouts are
	 * inflated here so the load callback can swap them into lytnoData.
	 */
	@Override
	public void initListener() {
		mIvChat.setOnClickListener(this);
		noDataLayout2 = UIUtils.inflateView(R.layout.lib_no_data);
		// 无网络布局
		noDataLayout = UIUtils.inflateView(R.layout.view_no_net);
		noDataLayout.findViewById(R.id.tv_no_data_prompt).setOnClickListener(
				this);
		ll_sort.setOnClickListener(this);
		mIvMap.setOnClickListener(this);
		listfilter.findViewById(R.id.ll_filter_1).setOnClickListener(this);
		listfilter.findViewById(R.id.ll_filter_2).setOnClickListener(this);
		listfilter.findViewById(R.id.ll_filter_3).setOnClickListener(this);
		listfilter.findViewById(R.id.ll_filter_4).setOnClickListener(this);
		listfilter.findViewById(R.id.btn_more_sure).setOnClickListener(this);
		listfilter.findViewById(R.id.btn_clear).setOnClickListener(this);
		mBtSure.setOnClickListener(this);
		mtvTypeSure.setOnClickListener(this);
		mSearch.setOnClickListener(this);
		mBack.setOnClickListener(this);
		list.setOnRefreshListener(this);
		mFilter_all.setOnClickListener(this);
		// Touches below 272dp inside the overlay close every panel and the overlay. Returning true
		// consumes all touches, so none reach the list beneath. For example, at density 2.0 the
		// cut-off is 544 pixels.
		mFilter_all.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float y = event.getY();
				if (y > UIUtils.dip2px(272)) {
					ll_panel_area.setVisibility(View.GONE);
					mPanel_house_type.setVisibility(View.GONE);
					mPanel_filter_more.setVisibility(View.GONE);
					mPanel_price.setVisibility(View.GONE);
					mFilter_all.setVisibility(View.GONE);
				}
				return true;
			}
		});
	}

	/** 初始化一些变量 **/
	@Override
	public void initValue() {
		// While mReLoad is false, the city data is parsed from the "cityinfo" preference, and the
		// first city's district list becomes the region source. moreMap is replaced with an empty
		// TreeMap before initAction rebuilds the panels.
		mapUtils = new MapUtils();
		if (!mReLoad) {
			String json = SharedPreferenceUtils.getString("cityinfo", null);
			Gson gson = new Gson();
			mCityDataResult = gson.fromJson(json, CityDataResult.class);
			CityAreaList cc = (CityAreaList) mCityDataResult.data;
			cityAreaInfo = cc.info.get(0);// 获取区域名称
			district = cityAreaInfo.district;
		}
		moreMap = new TreeMap<String, String>();
		initAction();
	}

	/**
	 * Builds every filter panel's adapter and click handler from the cached code lists. The
	 * handlers read protocol.getGetmap(), so load() must have created protocol before the user
	 * taps any panel.
	 */
	private void initAction() {
		// 各种初始化数据
		String json = SharedPreferenceUtils.getString("solrcode", "");
		Gson gson = new Gson();
		solrData = gson.fromJson(json, SolrCodeResultData.class);
		mGroupList = new ArrayList<Map<String, String>>();
		Map<String, String> map = new HashMap<String, String>();
		map.put("group", "区域");
		mGroupList.add(map);
		mDisAdapter = new DistrictAdapter(district);
		mArea.setAdapter(mDisAdapter);
		mGroup.setAdapter(new SimpleAdapter(UIUtils.getContext(), mGroupList,
				R.layout.home_house_list_filter_item, new String[] { "group" },
				new int[] { R.id.tv_filter }));
		// Wraps the static MapUtils.nearListBean, so its checked flags persist beyond this
		// fragment; onDestroy resets them.
		mNearAdapter = new NearbyAdapter(MapUtils.nearListBean);
		// The business-circle list stays empty until a district row is picked in mArea.
		mDistrict.setAdapter(new CityRegionInfoAdapter(null));
		areaAdapter = new HouseAreaAdapter(
				((SolrCodeResult) solrData.data).info.acreages);
		mCommunityList.setAdapter(areaAdapter);
		mCommunityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Keeps the area list single-select: all rows are unchecked before the tapped one
				// is checked. A row with empty urldata is the unlimited row and removes its key
				// from the request. Any other row puts key=urldata straight into the request map,
				// bypassing mAreaPara, and then the list reloads.
				for (SorlCode code : areaAdapter.list) {
					code.isChecked = false;
				}
				areaAdapter.getItem(position).isChecked = true;
				Map<String, Object> prarmesMap = protocol.getGetmap();
				if (StringUtils.isEmpty(areaAdapter.getItem(position).urldata)) {
					prarmesMap.remove(areaAdapter.getItem(position).key);
					switch (secondType) {
					case 0:
						tvAreaFilter.setSelected(false);
						tvAreaFilter.setText("面积");
						break;

					case 1:
						tvPriceFilter.setText("面积");
						tvPriceFilter.setSelected(false);
						break;
					default:
						break;
					}
				} else {
					switch (secondType) {
					case 0:
						tvAreaFilter.setSelected(true);
						tvAreaFilter.setText(areaAdapter.getItem(position).text);
						break;

					case 1:
						tvPriceFilter.setSelected(true);
						tvPriceFilter.setText(areaAdapter.getItem(position).text);
						break;
					}
					prarmesMap.put(areaAdapter.getItem(position).key,
							areaAdapter.getItem(position).urldata);
				}
				areaAdapter.notifyDataSetChanged();
				refreshUI();
			}
		});
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(getActivity(),
						HouseDetailActivity.class);
				// The pull-to-refresh list counts its header row, so list position 1 is adapter
				// row 0, hence position - 1.
				intent.putExtra("houseSellId",
						((HouseListBean) adapter.getItem(position - 1)).houseSellId);
				MobclickAgent.onEvent(getActivity(), "second_05");
				startActivity(intent);
			}
		});
		sgadapter = new StickGridHeadersAdapter(
				((SolrCodeResult) solrData.data).info, secondType);
		mStickGrid.setAdapter(sgadapter);
		mStickGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				// Only the local checked flags change here; the request is built from them when
				// the more-panel confirm button is pressed. Keys v, t, c and f toggle freely,
				// while u, a and y are single-select within their group through saveSelected.
				SorlCode sorlCode = sgadapter.getItem(pos);// 获取当前选择的实体类
				switch (sgadapter.getItem(pos).key) {
				case "v":// 出售状态
				case "t":// 有无电梯
				case "c":// 房源特色 多选
					CheckBox box = (CheckBox) view
							.findViewById(R.id.option_check);
					box.setChecked(!box.isChecked());
					sgadapter.list.get(pos).isChecked = !sgadapter.list.get(pos).isChecked;
					break;
				case "u":// 楼层
					saveSelected(sgadapter.u, sgadapter, view, pos);
					sgadapter.notifyDataSetChanged();
					break;
				case "a":
					saveSelected(sgadapter.acreages, sgadapter, view, pos);
					sgadapter.notifyDataSetChanged();
					break;
				case "y":// 建筑年代
					saveSelected(sgadapter.house_year, sgadapter, view, pos);
					sgadapter.notifyDataSetChanged();
					break;
				case "f":// 配套设施 多选
					box = (CheckBox) view.findViewById(R.id.option_check);
					box.setChecked(!box.isChecked());
					sorlCode.isChecked = !sorlCode.isChecked;
					break;
				default:
					break;
				}
			}
		});
		roomcountList = ((SolrCodeResult) solrData.data).info.roomCount;
		mHouseTypeAdapter = new HouseTypeAdapter(roomcountList);
		mHouseType.setAdapter(mHouseTypeAdapter);
		mHouseType.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Row 0 is the "all" row. It checks itself, unchecks the rest, removes the
				// house-type key (taken from row 1, since row 0's key is not used) and reloads at
				// once. Any other row only clears row 0's check here; the chosen types are sent
				// when tv_housetype_sure is tapped.
				if (position == 0) {// 点击的是全部，则清楚掉之前的选择
					tvHouseTypeFilter.setText("户型");
					mHouseTypeAdapter.getItem(position).isChecked = true;
					List<SorlCode> typeList = mHouseTypeAdapter.typeList;
					for (int i = 1; i < typeList.size(); i++) {
						typeList.get(i).isChecked = false;
					}
					mHouseTypeAdapter.notifyDataSetChanged();
					tvHouseTypeFilter.setSelected(false);
					protocol.getGetmap().remove(typeList.get(1).key);
					MobclickAgent.onEvent(getActivity(), "second_03");
					refreshUI();
				} else {// 点击的不是全部，要清楚掉全部前的选择
					mHouseTypeAdapter.getItem(0).isChecked = false;
					mHouseTypeAdapter.notifyDataSetChanged();
				}
			}
		});
		// Holds the typed range as strings. The watchers below keep it in step with both boxes and
		// write "0" whenever a box is emptied.
		priceSection = new PriceSectionBean();
		mEdit1.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {

			}
		});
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
					priceSection.min_price = "0";
					return;
				}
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
					return;
				}
				priceSection.max_price = s.toString();
			}
		});
		prices = ((SolrCodeResult) solrData.data).info.prices;
		priceAdapter = new PriceSectionAdapter(prices);
		mPricelList.setAdapter(priceAdapter);
		mPricelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {// 点击筛选里面的不限布局

				// Picking a preset drops any custom range "b" and empties both boxes, which
				// through the watchers resets priceSection to "0" and "0". A preset with urldata
				// is staged in mAreaPara and the whole map is copied into the request, so a staged
				// region choice is re-sent with it. The unlimited row removes its key from both
				// maps.
				protocol.getGetmap().remove("b");
				mAreaPara.remove("b");
				mEdit1.setText("");
				mEdit2.setText("");
				Map<String, Object> prarmesMap = protocol.getGetmap();
				if (!StringUtils.isEmpty(priceAdapter.getItem(position).urldata)) {
					mAreaPara.put(priceAdapter.getItem(position).key,
							priceAdapter.getItem(position).urldata);
					prarmesMap.putAll(mAreaPara);
					switch (secondType) {
					case 0:
						tvPriceFilter.setText(priceAdapter.getItem(position).text);
						tvPriceFilter.setSelected(true);
						break;
					case 1:
						tvAreaFilter.setText(priceAdapter.getItem(position).text);
						tvAreaFilter.setSelected(true);
						break;

					default:
						break;
					}

				} else {
					mAreaPara.remove(priceAdapter.getItem(position).key);
					prarmesMap.remove(priceAdapter.getItem(position).key);
					switch (secondType) {
					case 0:
						tvPriceFilter.setText("价格");
						tvPriceFilter.setSelected(false);
						break;
					case 1:
						tvAreaFilter.setText("总价");
						tvAreaFilter.setSelected(false);
						break;

					}

				}
				// Single-select check mark: all price rows are cleared before the tapped one is
				// checked.
				for (SorlCode code : priceAdapter.sorlCode) {
					code.isChecked = false;
				}
				priceAdapter.getItem(position).isChecked = true;
				priceAdapter.notifyDataSetChanged();
				MobclickAgent.onEvent(getActivity(), "second_03");
				refreshUI();
			}
		});
		mGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Row 0 lists districts and row 1 lists subway lines. mArea gets a fresh adapter
				// for the matching list.
				if (position == 0) {
					mArea.setAdapter(new DistrictAdapter(district));
				} else if (position == 1) {
					mArea.setAdapter(new SubwayLineAdapter(subway_line));
				}
			}
		});
		mArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Rows are told apart by item class. For a district row, row 0 clears the region
				// (empty business-circle list, cleared mAreaPara), row 1 shows the nearby
				// distances, and rows from 2 on map to district.get(position - 2). For example,
				// row 4 stages district_id of district.get(2). The request itself is updated only
				// later, when a row of mDistrict is tapped.
				Object obj = mArea.getItemAtPosition(position);
				if (obj.getClass().equals(CityDistrictInfo.class)) {// 若点击的是区域
					districtInfo = (CityDistrictInfo) obj;
					DistrictAdapter disAdapter = (DistrictAdapter) mArea
							.getAdapter();
					Iterator<CityDistrictInfo> iterator = disAdapter.info
							.iterator();
					while (iterator.hasNext()) {
						iterator.next().isCheckd = false;
					}
					districtInfo.isCheckd = true;
					disAdapter.notifyDataSetChanged();
					if (position == 1) {
						mDistrict.setAdapter(mNearAdapter);
					} else if (position != 0) {
						if (position > 1) {
							position -= 2;
						}
						if (cityRegionInfoAdapter == null) {
							cityRegionInfoAdapter = new CityRegionInfoAdapter(
									((CityDistrictInfo) district.get(position)).bizcircle);
						} else {
							cityRegionInfoAdapter
									.setData(((CityDistrictInfo) district
											.get(position)).bizcircle);
						}
						mDistrict.setAdapter(cityRegionInfoAdapter);
						mAreaPara.clear();
						mAreaPara.put("district_id",
								((CityDistrictInfo) district.get(position)).district_id);
						mAreaText = ((CityDistrictInfo) district.get(position)).district_name;
						disString = ((CityDistrictInfo) district.get(position)).district_name;
					} else {
						if (cityRegionInfoAdapter == null) {
							cityRegionInfoAdapter = new CityRegionInfoAdapter(
									new ArrayList<CityRegionInfo>());
						} else {
							cityRegionInfoAdapter
									.setData(new ArrayList<CityRegionInfo>());
						}
						mDistrict.setAdapter(cityRegionInfoAdapter);
						mAreaPara.clear();
					}
				} else if (obj.getClass().equals(CitySubwayInfo.class)) {// 若点击的是线路
					// Subway rows index subway_line directly and stage subway_line_id, replacing
					// any staged district.
					mDistrict.setAdapter(new CityStationInfoAdapter(
							((CitySubwayInfo) subway_line.get(position)).station));
					mAreaPara.clear();
					mAreaPara.put("subway_line_id",
							((CitySubwayInfo) subway_line.get(position)).subway_line_id);
				}
			}
		});

		mDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Unchecks the previously chosen business circle and nearby entry first, so only
				// one highlight remains across both lists.
				Map<String, Object> prarmesMap = protocol.getGetmap();
				Object obj = mDistrict.getItemAtPosition(position);
				if (oldCityRegionInfo != null) {
					oldCityRegionInfo.isChecked = false;
				}
				if (oldNearBean != null) {
					oldNearBean.isCheck = false;
				}
				// Choosing a business circle drops any nearby bounding box from both maps. A row
				// with a null bizcircle_id stands for the whole district. It falls back to the
				// district name in disString, or to the plain region label with mAreaPara cleared
				// when no district_id is staged.
				if (obj.getClass().equals(CityRegionInfo.class)) {// 若点击的是商圈
					mAreaPara.remove("maxLatitude");
					mAreaPara.remove("maxLongitude");
					mAreaPara.remove("minLatitude");
					mAreaPara.remove("minLongitude");
					protocol.getGetmap().remove("maxLatitude");
					protocol.getGetmap().remove("maxLongitude");
					protocol.getGetmap().remove("minLatitude");
					protocol.getGetmap().remove("minLongitude");
					Iterator<CityRegionInfo> iterator = cityRegionInfoAdapter.info
							.iterator();
					while (iterator.hasNext()) {
						iterator.next().isChecked = false;
					}
					CityRegionInfo info = (CityRegionInfo) obj;
					oldCityRegionInfo = info;
					info.isChecked = true;
					if (info.bizcircle_id != null) {
						mAreaPara.put("bizcircle_id", info.bizcircle_id);
						tvAreaFilter.setSelected(true);
						mAreaText = ((CityRegionInfo) info).bizcircle_name;
						tvAreaFilter.setText(mAreaText);
					} else {
						prarmesMap.remove("bizcircle_id");
						// districtInfo was set by the mArea district click that filled this
						// business-circle list.
						if (StringUtils.isEmpty(districtInfo.district_id)) {
							prarmesMap.remove("district_id");
						}
						if (mAreaPara == null) {
							mAreaPara = new HashMap<String, Object>();
						}
						if (mAreaPara.get("district_id") == null) {
							mAreaText = "区域";
							tvAreaFilter.setSelected(false);
							mAreaPara.clear();
						} else {
							mAreaPara.remove("bizcircle_id");
							tvAreaFilter.setSelected(true);
							mAreaText = disString;
						}
					}
				} else if (obj.getClass().equals(CityStationInfo.class)) {// 若点击的是站点
					// A station replaces all staged region keys with subway_station_id. mAreaText
					// is not changed here, so the tab keeps its previous text.
					CityStationInfo info = (CityStationInfo) obj;
					if (info.subway_station_id != null) {
						mAreaPara.clear();
						mAreaPara
								.put("subway_station_id", info.subway_station_id);
					}
				} else if (obj.getClass().equals(NearBean.class)) {// 若点击的是附近

					// Nearby rows carry a bounding box, and the district and business-circle keys
					// are dropped from both maps. A max_latitude of 0 means no box is available:
					// the box keys are removed, and on any row but row 0 a toast asks the user to
					// relocate.
					NearBean nearBean = (NearBean) obj;
					nearBean.isCheck = true;
					oldNearBean = nearBean;
					mAreaPara.remove("bizcircle_id");
					mAreaPara.remove("district_id");
					prarmesMap.remove("bizcircle_id");
					prarmesMap.remove("district_id");
					if (nearBean.max_latitude != 0) {
						mAreaPara.clear();
						mAreaPara.put("maxLatitude", nearBean.max_latitude);
						mAreaPara.put("maxLongitude", nearBean.max_longitude);
						mAreaPara.put("minLatitude", nearBean.min_latitude);
						mAreaPara.put("minLongitude", nearBean.min_longitude);
						mAreaText = nearBean.km;
						oldNearBean = nearBean;
						tvAreaFilter.setSelected(true);
					} else {
						mAreaPara.remove("maxLatitude");
						mAreaPara.remove("maxLongitude");
						mAreaPara.remove("minLatitude");
						mAreaPara.remove("minLongitude");
						protocol.getGetmap().remove("maxLatitude");
						protocol.getGetmap().remove("maxLongitude");
						protocol.getGetmap().remove("minLatitude");
						protocol.getGetmap().remove("minLongitude");
						if (position != 0) {
							UIUtils.showToast("当前位置不可用，请尝试重新定位");
						}
						mAreaText = "区域";
						tvAreaFilter.setSelected(false);

					}
				}
				// Every branch ends here: the label is set, both lists redraw their checks,
				// mAreaPara is merged into the request, and refreshUI reloads from offset 0.
				tvAreaFilter.setText(mAreaText);
				if (cityRegionInfoAdapter != null) {
					cityRegionInfoAdapter.notifyDataSetChanged();
				}
				if (mNearAdapter != null) {
					mNearAdapter.notifyDataSetChanged();
				}
				prarmesMap.putAll(mAreaPara);
				MobclickAgent.onEvent(getActivity(), "second_03");
				refreshUI();
			}
		});
	}

	/** 加载数据 **/
	@Override
	public void load() {

		// Creates a new protocol on each call, so filters left in the previous parameter map are
		// dropped. Only community_id, offset 0 and a non-empty query are set before the first
		// request. The one callback below serves refreshes and page appends alike.
		query_str = SecondHandActivity.query_str;
		if (StringUtils.isEmpty(query_str)) {
			query_str = "";
		}
		mSearch.setText(query_str);
		protocol = new SecondHandProtocol2();
		if (StringUtils.isEmpty(propertyNo)) {
			propertyNo = "";
		} else {
			protocol.getGetmap().put("community_id", propertyNo);
		}
		protocol.getGetmap().put("limit_offset", 0);
		if (!StringUtils.isEmpty(query_str)) {
			protocol.getGetmap().put("query", query_str);
		}
		protocol.setonCallBackListener(new LoadCallBackListener<HouseListResult>() {

			@Override
			public void onSuccess(HouseListResult data) {
				dataInfo = data.data;
				loadding.setVisibility(View.GONE);
				// errno 0 with rows shows the list. errno 0 with no rows and any non-zero errno
				// both swap in the no-data layout and disable pulling, so an empty result cannot
				// be pulled to retry.
				if (data.errno == 0) {
					list.onRefreshComplete();
					if (dataInfo.list != null && dataInfo.list.size() > 0) {
						list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
						list.setVisibility(View.VISIBLE);
						lytnoData.setVisibility(View.GONE);

						// The new page is added to the adapter's list on the main thread.
						// has_more_data then decides whether the adapter may ask for another page.
						if (isMore) {// 由加载更多请求
							isMore = false;
							adapter.setLoading();
							UIUtils.runInMainThread(new Runnable() {
								@Override
								public void run() {
									List data = adapter.getData();
									data.addAll(dataInfo.list);
									adapter.notifyDataSetChanged();
								}
							});
							hasMore = ((HouseLists) data.data).has_more_data;
						} else {// 由刷新请求
							mData = data;
							mHouseBeans = ((HouseLists) mData.data).list;
							list2 = ((HouseLists) mData.data).list;
							hasMore = ((HouseLists) mData.data).has_more_data;
							loadding.setVisibility(View.GONE);
							// Shows total_count from the response; a count of 120 reads "共120套房源".
							showToast("共" + ((HouseLists) data.data).total_count
									+ "套房源");
							// After refreshUI or a pull, the existing adapter gets the new rows.
							// Only the first load with rows builds an adapter.
							if (isreload && adapter != null) {
								isreload = false;
								UIUtils.runInMainThread(new Runnable() {
									@Override
									public void run() {
										adapter.setData(mHouseBeans);
										adapter.notifyDataSetChanged();
									}
								});
							} else {
								adapter = new SecondListAdapter(list, list2);
								list.setAdapter(adapter);// 生成列表中数据
							}
						}
					} else {
						lytnoData.removeAllViews();
						lytnoData.setVisibility(View.VISIBLE);
						lytnoData.addView(noDataLayout2);
						list.setMode(PullToRefreshBase.Mode.DISABLED);
						list.setVisibility(View.GONE);
					}
				} else {
					lytnoData.removeAllViews();
					lytnoData.setVisibility(View.VISIBLE);
					lytnoData.addView(noDataLayout2);
					list.setMode(PullToRefreshBase.Mode.DISABLED);
					list.setVisibility(View.GONE);
				}
			}

			@Override
			public void onFalure() {
				// Shows the no-network layout, whose prompt calls refreshUI again when tapped, and
				// ends any pull animation that is running.
				loadding.setVisibility(View.GONE);
				lytnoData.setVisibility(View.VISIBLE);
				lytnoData.removeAllViews();
				lytnoData.addView(noDataLayout);
				list.setMode(PullToRefreshBase.Mode.DISABLED);
				list.setVisibility(View.GONE);
				list.onRefreshComplete();
			}
		});
		protocol.loadFromNetGet();

	}

	/**
	 * Binds each row with SecondHandHolder and asks the fragment for further pages through the
	 * hooks that BaseListAdapter requires.
	 */
	public class SecondListAdapter extends BaseListAdapter<HouseListBean> {
		public SecondListAdapter(PullToRefreshListView mListView,
				List<HouseListBean> mDatas) {
			super(mListView, mDatas);
		}

		// 是否加载更多
		@Override
		public boolean hasMore() {
			// Only the value 1 counts as more data; 0 or anything else stops paging.
			return hasMore == 1;
		}

		// 加载更多数据
		@Override
		protected List<HouseListBean> onLoadMore() {

			// Asks for the page after the rows of the last refresh; with 20 rows, limit_offset
			// becomes 20. isMore is set so the shared callback appends the page. It returns null
			// because the rows arrive through that callback.
			Map<String, Object> postMap = protocol.getGetmap();
			postMap.put("limit_offset", list2.size());
			protocol.loadFromNetGet();
			isMore = true;
			return null;
		}

		// 划分holder
		@Override
		public BaseHolder getHolder() {
			return new SecondHandHolder();
		}
	}

	// 刷新二手房列表
	@Override
	public void refreshUI() {
		// Marks the next response as a reload of the existing adapter, closes all panels and shows
		// the loading view. It then puts the list into its refreshing state so onRefresh reissues
		// the request.
		isreload = true;
		goneView();
		list.setRefreshing();
	}

	/**
	 * EventBus calls this with the pushed unread total. The dot also stays on while the stored
	 * "house" or "property" counter is positive.
	 */
	public void onEvent(TotalUnreadMessageEvent refreshChatEvent) {
		// 目前聊天条数只有两种状态
		if (refreshChatEvent.totalUnreadCount > 0
				|| SharedPreferenceUtils.getInt("house", 0) > 0
				|| SharedPreferenceUtils.getInt("property", 0) > 0) {
			mIvPoint.setVisibility(View.VISIBLE);
		} else {
			mIvPoint.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {

		// 点击返回
		case R.id.btn_back:
			getActivity().finish();
			break;
		// 清除
		case R.id.btn_clear:
			// Unchecks every more-panel option and removes the keys last applied by confirm. It
			// does not reload, so the list keeps its rows until the next refresh.
			int i = 0;
			for (i = 0; i < sgadapter.list.size(); i++) {// 过滤所有选中的状态
				sgadapter.list.get(i).isChecked = false;
			}
			for (Map.Entry<String, String> entry : moreMap.entrySet()) {// 移除所有对应的键值
				protocol.getGetmap().remove(entry.getKey());
			}
			moreMap.clear();
			sgadapter.notifyDataSetChanged();
			break;
		// 点击切换地图
		case R.id.btn_map:
			// Sends at most the last 100 rows. For 150 rows, the loop copies indexes 149 down to
			// 50 and inserts each at the front, which keeps the original order.
			if (mHouseBeans != null && mHouseBeans.size() > 0) {
				intent = new Intent(BaseApplication.getApplication(),
						SecondHandMapActivity.class);
				if (mHouseBeans.size() <= 100) {
					intent.putExtra("data", mHouseBeans);
				} else {
					ArrayList<HouseListBean> data = new ArrayList<HouseListBean>();
					for (int j = mHouseBeans.size() - 1; j >= mHouseBeans.size() - 100; j--) {
						data.add(0, mHouseBeans.get(j));
					}
					intent.putExtra("data", data);
				}
				startActivity(intent);
			}
			break;
		// 点击更多确定
		case R.id.btn_more_sure:
			// Multi-choice groups f, c, t and v are joined with commas in their own buffers, while
			// single-choice a, y and u take the checked option's urldata. Old values for these
			// keys are removed from the request first, and the result is copied in with putAll.
			StringBuffer gn = new StringBuffer();// 配套设施
			StringBuffer ts = new StringBuffer();// 房源特色
			StringBuffer dt = new StringBuffer();// 电梯
			StringBuffer cz = new StringBuffer();// 出售状态
			moreMap.clear();
			// 删除动态数据
			protocol.getGetmap().remove("f");
			// 若为楼盘查询二手房，就不需要删除
			if (secondType != 1) {
				protocol.getGetmap().remove("a");
			}
			protocol.getGetmap().remove("c");
			protocol.getGetmap().remove("y");
			protocol.getGetmap().remove("u");
			protocol.getGetmap().remove("t");
			protocol.getGetmap().remove("v");
			for (i = 0; i < sgadapter.list.size(); i++) {
				SorlCode bean = sgadapter.list.get(i);
				if (bean.isChecked) {
					switch (sgadapter.list.get(i).key) {
					case "f":// 配套设施

						if (TextUtils.isEmpty(gn)) {
							gn.append(bean.urldata);
						} else {
							gn.append("," + bean.urldata);
						}
						if (!TextUtils.isEmpty(gn)) {
							moreMap.put(bean.key, gn.toString());
						}
						break;
					case "a":
						moreMap.put(sgadapter.list.get(i).key,
								sgadapter.list.get(i).urldata);
						break;
					case "c":// 房源特色

						if (TextUtils.isEmpty(ts)) {
							ts.append(bean.urldata);
						} else {
							ts.append("," + bean.urldata);
						}
						if (!TextUtils.isEmpty(ts)) {
							moreMap.put(bean.key, ts.toString());
						}
						break;
					case "y":
						moreMap.put(bean.key, bean.urldata);
						break;
					case "u":// 楼层
						moreMap.put(bean.key, bean.urldata);
						break;
					case "t":// 电梯
						if (TextUtils.isEmpty(dt)) {
							dt.append(bean.urldata);
						} else {
							dt.append("," + bean.urldata);
						}
						if (!TextUtils.isEmpty(dt)) {
							moreMap.put(bean.key, dt.toString());
						}
						break;
					case "v":// 出售状态
						if (TextUtils.isEmpty(cz)) {
							cz.append(bean.urldata);
						} else {
							cz.append("," + bean.urldata);
						}
						if (!TextUtils.isEmpty(cz)) {
							moreMap.put(bean.key, cz.toString());
						}
						break;

					}
				}
			}
			if (moreMap != null && moreMap.size() > 0) {
				tvMoreFilter.setSelected(true);
			} else {
				tvMoreFilter.setSelected(false);
			}
			// Keys whose buffer stayed empty are removed from both maps before the copy.
			if (StringUtils.isEmpty(gn.toString())) {
				protocol.getGetmap().remove("f");
				moreMap.remove("f");
			}
			if (StringUtils.isEmpty(ts.toString())) {
				moreMap.remove("c");
				protocol.getGetmap().remove("c");
			}
			if (StringUtils.isEmpty(dt.toString())) {
				moreMap.remove("t");
				protocol.getGetmap().remove("t");
			}
			if (StringUtils.isEmpty(cz.toString())) {
				protocol.getGetmap().remove("v");
				moreMap.remove("v");
			}
			protocol.getGetmap().putAll(moreMap);
			MobclickAgent.onEvent(getActivity(), "second_03");
			refreshUI();
			break;
		// 点击价格确定
		case R.id.btn_sure:
			// Custom range: at least one box must be filled. An empty min becomes 0 and an empty
			// max becomes Integer.MAX_VALUE. So min 200 with no max stages "b200to2147483647"
			// labelled "200万以上", and no min with max 300 stages "b0to300" labelled "300万以下". A min
			// above the max is rejected with a toast before anything changes.
			String text = "";
			if (StringUtils.isEmpty(mEdit1.getText().toString())
					&& StringUtils.isEmpty(mEdit2.getText().toString())) {

				Toast.makeText(UIUtils.getContext(), "请不要输入空值",
						Toast.LENGTH_SHORT).show();
				return;
			} else {
				text = mEdit1.getText().toString() + "-"
						+ mEdit2.getText().toString() + "万";
			}
			if (StringUtils.isEmpty(mEdit1.getText().toString())) {
				priceSection.min_price = "0";
				text = mEdit2.getText().toString() + "万以下";
			}
			if (StringUtils.isEmpty(mEdit2.getText().toString())) {
				text = mEdit1.getText().toString() + "万以上";
				priceSection.max_price = Integer.MAX_VALUE + "";
			}
			if (Double.parseDouble(priceSection.min_price) > Double
					.parseDouble(priceSection.max_price)) {
				Toast.makeText(UIUtils.getContext(), "最小值大于最大值",
						Toast.LENGTH_SHORT).show();
				return;
			}
			mAreaPara.put("b", "b" + priceSection.min_price + "to"
					+ priceSection.max_price);
			Map<String, Object> prarmesMap = protocol.getGetmap();
			prarmesMap.putAll(mAreaPara);
			// The "p" key is removed from both maps, so it is not sent beside the custom range.
			protocol.getGetmap().remove("p");
			mAreaPara.remove("p");
			switch (secondType) {
			case 0:
				tvPriceFilter.setText(text);
				tvPriceFilter.setSelected(true);
				break;
			case 1:
				tvAreaFilter.setText(text);
				tvAreaFilter.setSelected(true);
				break;
			}
			// Clears the preset checks, since a custom range is now in effect.
			for (SorlCode code : priceAdapter.getData()) {
				code.isChecked = false;
			}
			priceAdapter.notifyDataSetChanged();
			MobclickAgent.onEvent(getActivity(), "second_03");
			refreshUI();
			break;
		// 点击搜索
		case R.id.et_search:
			intent = new Intent(UIUtils.getContext(), SearchActivity.class);
			intent.putExtra("search", 1);
			// Request code 31 is handled in onActivityResult, where result 58 carries the new
			// keyword.
			startActivityForResult(intent, 31);
			break;
		case R.id.iv_chat:
			//进入聊天界面
			if (ContantsValue.User == null){
				intent = new Intent(getActivity(),UserLoginActivity.class);
			}else {
				intent = new Intent(getActivity(), ChatListActivity.class);
			}
			startActivity(intent);
			break;
		// 点击区域
		case R.id.ll_filter_1:
			inputHide();// 关闭输入框
			// In community mode the first tab opens the price panel, matching the total-price
			// label set in init.
			switch (secondType) {// 区分切换二手房列表和切换楼盘的二手房列表
			case 0:
				isVisiable(mFilter_all, ll_panel_area);
				break;
			case 1:
				isVisiable(mFilter_all, mPanel_price);
				communityFilter.setVisibility(View.GONE);
				mPanel_house_type.setVisibility(View.GONE);
				mPanel_filter_more.setVisibility(View.GONE);
				break;
			}
			break;
		// 点击价格
		case R.id.ll_filter_2:
			inputHide();// 关闭输入框
			switch (secondType) {// 区分切换二手房列表和切换楼盘的二手房列表
			case 0:
				isVisiable(mFilter_all, mPanel_price);
				ll_panel_area.setVisibility(View.GONE);
				mPanel_house_type.setVisibility(View.GONE);
				mPanel_filter_more.setVisibility(View.GONE);
				communityFilter.setVisibility(View.GONE);
				break;
			case 1:
				// In community mode the second tab opens the area list, matching its area label.
				isVisiable(mFilter_all, communityFilter);
				ll_panel_area.setVisibility(View.GONE);
				mPanel_house_type.setVisibility(View.GONE);
				mPanel_filter_more.setVisibility(View.GONE);
				mPanel_price.setVisibility(View.GONE);
				break;
			}
			break;
		// 点击户型
		case R.id.ll_filter_3:
			inputHide();
			mPanel_price.setVisibility(View.GONE);
			ll_panel_area.setVisibility(View.GONE);
			mPanel_filter_more.setVisibility(View.GONE);
			// The confirm row is shown only when this tap opened the house-type panel, not when it
			// closed it.
			if (isVisiable(mFilter_all, mPanel_house_type)) {
				mtvTypeSure.setVisibility(View.VISIBLE);
				mHousetype_sure.setVisibility(View.VISIBLE);
				mHousetype_sure.setClickable(true);
			}
			communityFilter.setVisibility(View.GONE);
			break;
		// 点击更多
		case R.id.ll_filter_4:
			inputHide();
			mPanel_price.setVisibility(View.GONE);
			mPanel_house_type.setVisibility(View.GONE);
			ll_panel_area.setVisibility(View.GONE);
			isVisiable(mFilter_all, mPanel_filter_more);
			communityFilter.setVisibility(View.GONE);
			break;
		// 点击楼盘排序
		case R.id.ll_sortfilter:
			intent = new Intent(getActivity(), FilterActivity2.class);
			// Request code 0; the "sort" extra it returns is applied in onActivityResult.
			startActivityForResult(intent, 0);
			break;
		// 点击大的filter
		case R.id.lyt_filter_all:
			goneView();
			break;
		// 户型弹出框的确定
		case R.id.tv_housetype_sure:
			// Joins the urldata of checked rows from index 1 on, under row 1's key. One choice
			// shows its own text, and two or more show "多选". For example, checking rows 2 and 3
			// sends the urldata of both, joined by a comma. With nothing checked, the key is
			// removed and the label reset.
			StringBuffer type = new StringBuffer();
			text = "户型";
			for (i = 1; i < mHouseTypeAdapter.typeList.size(); i++) {
				SorlCode sorlCode = mHouseTypeAdapter.typeList.get(i);
				if (sorlCode.isChecked) {
					if (StringUtils.isEmpty(type.toString())) {
						text = sorlCode.text;
						type.append(sorlCode.urldata);
					} else {
						text = "多选";
						type.append("," + sorlCode.urldata);
					}
				}
			}
			if (StringUtils.isEmpty(type.toString())) {
				protocol.getGetmap().remove(
						mHouseTypeAdapter.typeList.get(1).key);
				tvHouseTypeFilter.setSelected(false);
				tvHouseTypeFilter.setText("户型");
			} else {
				tvHouseTypeFilter.setText(text);
				protocol.getGetmap().put(mHouseTypeAdapter.typeList.get(1).key,
						type);
				tvHouseTypeFilter.setSelected(true);
			}
			MobclickAgent.onEvent(getActivity(), "second_03");
			refreshUI();
			break;
		case R.id.tv_no_data_prompt:
			lytnoData.setVisibility(View.GONE);
			loadding.setVisibility(View.VISIBLE);
			refreshUI();
			break;
		}
	}

	/**
	 * Resets the page offset and reissues the request with the current parameter map. isreload
	 * makes the response go to the existing adapter, and isMore is cleared so it replaces the rows
	 * instead of appending.
	 */
	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		protocol.getGetmap().put("limit_offset", '0');
		isreload = true;// 该页面为刷新
		isMore = false;
		MobclickAgent.onEvent(getActivity(), "second_04");
		protocol.loadFromNetGet();
	}

	// 根据需求，弹出信息
	public void showToast(String str) {
		Toast.makeText(UIUtils.getContext(), str, Toast.LENGTH_SHORT).show();
	}

	// 经过两次点击，消除或显示两个view的控件
	private boolean isVisiable(View filterAll, View ll_Area) {
		// Toggles a panel together with the overlay. When both are already visible, both are
		// hidden and false is returned; otherwise both are shown and true is returned. Other
		// panels are left alone, so callers hide them.
		inputHide();
		if (filterAll.getVisibility() == ll_Area.getVisibility()
				&& filterAll.getVisibility() == View.VISIBLE) {
			filterAll.setVisibility(View.GONE);
			ll_Area.setVisibility(View.GONE);
			return false;
		} else {
			filterAll.setVisibility(View.VISIBLE);
			ll_Area.setVisibility(View.VISIBLE);
			return true;
		}
	}

	// 重置所有view的状态为gone
	private void goneView() {
		// Closes every panel and the overlay and shows the loading view, which the load callback
		// hides again.
		inputHide();
		ll_panel_area.setVisibility(View.GONE);
		communityFilter.setVisibility(View.GONE);
		mPanel_house_type.setVisibility(View.GONE);
		mPanel_filter_more.setVisibility(View.GONE);
		mPanel_price.setVisibility(View.GONE);
		mFilter_all.setVisibility(View.GONE);
		loadding.setVisibility(View.VISIBLE);
	}

	/** 判断选中与否 **/
	private void saveSelected(List<SorlCode> beanList,
			StickGridHeadersAdapter sgadapter, View view, int position) {
		// Single-select within one group. The old state is read before the group is cleared, so
		// tapping a checked option leaves the group empty and tapping another moves the check. The
		// visible CheckBox is set directly because the grid is only redrawn after this returns.
		boolean isChecked = sgadapter.getItem(position).isChecked;
		int j;
		for (j = 0; j < beanList.size(); j++) {
			beanList.get(j).isChecked = false;
		}
		sgadapter.getItem(position).isChecked = !isChecked;
		CheckBox box = (CheckBox) view.findViewById(R.id.option_check);
		box.setChecked(sgadapter.getItem(position).isChecked);
	}

	/** startActivityForResult返回内容 **/
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Search result 58 stores the new keyword in SecondHandActivity and sets isSearch.
		// onResume then rebuilds the request and the filters from it.
		case 31:
			switch (resultCode) {
			case 58:
				query_str = data.getStringExtra("query_str");
				SecondHandActivity.isSearch = true;
				SecondHandActivity.query_str = query_str;
				onResume();
				break;

			}
			break;
		}
		// Any result carrying a "sort" SorlCode, such as the one from FilterActivity2, updates the
		// sort key: empty urldata removes the key, otherwise it is set, and the list reloads.
		if (data != null) {
			SorlCode sort = (SorlCode) data.getSerializableExtra("sort");// 获得排序条件
			if (sort != null) {
				if (StringUtils.isEmpty(sort.urldata)) {
					protocol.getGetmap().remove(sort.key);
				} else {
					protocol.getGetmap().put(sort.key, sort.urldata);
				}
				refreshUI();
			}
		}

	}

	/**
	 * 关闭软键盘
	 **/
	public void inputHide() {
		// Does nothing unless a price box has focus. The InputMethodManager is fetched on first
		// use and cached in imm.
		if (mEdit1.isFocused() || mEdit2.isFocused()) {
			if (imm == null) {
				imm = (InputMethodManager) getActivity().getSystemService(
						Context.INPUT_METHOD_SERVICE);
			}
			if (mEdit1.isFocused()) {
				imm.hideSoftInputFromWindow(mEdit1.getWindowToken(), 0);
			} else {

				imm.hideSoftInputFromWindow(mEdit1.getWindowToken(), 0);
			}

		}
	}

	@Override
	public void onResume() {
		// Starts location before the base onResume. After a new search keyword, it rebuilds the
		// protocol, city data, listeners and panels and resets all four tab labels. isSearch is
		// then cleared, so this runs once per search.
		mapUtils.initLocation();
		super.onResume();
		// 若是查询关键字更改后，更新页面
		if (SecondHandActivity.isSearch) {
			load();
			initValue();
			initListener();
			initAction();
			tvAreaFilter.setText("区域");
			tvHouseTypeFilter.setText("户型");
			tvPriceFilter.setText("价格");
			tvMoreFilter.setText("更多");
			tvAreaFilter.setSelected(false);
			tvHouseTypeFilter.setSelected(false);
			tvPriceFilter.setSelected(false);
			tvMoreFilter.setSelected(false);
			SecondHandActivity.isSearch = false;
		}
		// Redraws the existing rows each time the fragment resumes.
		if (adapter != null) {
			UIUtils.runInMainThread(new Runnable() {

				@Override
				public void run() {
					adapter.notifyDataSetChanged();
				}
			});
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The nearby list lives in the static MapUtils.nearListBean, so its checked flags outlive
		// this fragment; here they are reset so the first entry is checked. Unregistering from
		// EventBus matches the registration in init, and removeCallBack detaches the load callback
		// from the protocol.
		if (oldNearBean != null) {
			oldNearBean.isCheck = false;
			if (mapUtils != null) {
				MapUtils.nearListBean.list.get(0).isCheck = true;
			}
		}
		// 注销
		EventBus.getDefault().unregister(this);
		protocol.removeCallBack();
	}

}
