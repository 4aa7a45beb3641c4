/*
 * Drives the filter bar above the second-hand listing. Four tabs open dropdown panels for area or
 * subway, price, floor area, room count and a grid of further options, and each confirmed choice
 * is merged into one parameter map that is handed to the hosting SecondHandListActivity.
 * onCreateView binds the views; initValue then loads city data from preferences or the application
 * cache, and the option codes from preferences or a fetch; init builds the adapters; initAction
 * attaches one listener per list. Each panel keeps its own map, and refreshUI hides all panels and
 * rebuilds paraMap from those maps. secondType swaps which tab shows price and which shows area.
 */
package com.cydetec.sh.android.secondhand.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.framework.component.AnalysisTool;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.BaseListActivity;
import com.cydetec.sh.android.activity.ChatListActivity;
import com.cydetec.sh.android.activity.FilterActivity2;
import com.module.search.activity.SearchActivity;
import com.cydetec.sh.android.activity.UserLoginActivity;
import com.cydetec.sh.android.adapter.CityRegionInfoAdapter;
import com.cydetec.sh.android.adapter.CityStationInfoAdapter;
import com.cydetec.sh.android.adapter.CommonFilterAdapter;
import com.cydetec.sh.android.adapter.DistrictAdapter;
import com.cydetec.sh.android.adapter.GroupAdapter;
import com.cydetec.sh.android.adapter.HouseAreaAdapter;
import com.cydetec.sh.android.adapter.NearbyAdapter;
import com.cydetec.sh.android.adapter.PriceSectionAdapter;
import com.cydetec.sh.android.adapter.StickGridHeadersAdapter;
import com.cydetec.sh.android.adapter.SubwayLineAdapter;
import com.cydetec.sh.android.application.BaseApplication;
import com.cydetec.sh.android.bean.CityAreaInfo;
import com.cydetec.sh.android.bean.CityDataResult;
import com.cydetec.sh.android.bean.CityDistrictInfo;
import com.cydetec.sh.android.bean.CityRegionInfo;
import com.cydetec.sh.android.bean.CityStationInfo;
import com.cydetec.sh.android.bean.CitySubwayInfo;
import com.cydetec.sh.android.bean.Common;
import com.cydetec.sh.android.bean.GroupBean;
import com.cydetec.sh.android.bean.NearBean;
import com.cydetec.sh.android.bean.NearListBean;
import com.cydetec.sh.android.bean.PriceSectionBean;
import com.cydetec.sh.android.bean.SolrCodeResultData;
import com.cydetec.sh.android.bean.SorlCode;
import com.cydetec.sh.android.map.common.APICallback;
import com.cydetec.sh.android.secondhand.activity.SecondHandListActivity;
import com.cydetec.sh.android.utils.MapUtils;
import com.cydetec.sh.android.utils.SharedPreferenceUtils;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.ToastUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;
import com.cydetec.sh.android.view.StickyGridHeadersGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Fragment that is also the click listener for the tab bar, the panel buttons and the backdrop,
 * with onClick dispatching on view id. Selection state is kept both in fields here and in flags on
 * adapter items, which are reset and set around each click. Every callback also forwards its event
 * to VdsAgent.
 */
@Instrumented
public class SecondHandListeFilter extends Fragment implements View.OnClickListener {

    /**
     * Host activity, cast once in onCreateView; schoolId is read from it, and the merged
     * parameters go back through activity.refreshUI.
     */
    SecondHandListActivity activity;
    /**
     * Tab bar: each tvFilterN is the label of tab N and llFilterN is its clickable container. A
     * label is set selected while that tab's filter is active; tab 4 marks its container instead.
     */
    @Bind(R.id.tv_filter_1)
    TextView tvFilter1;
    @Bind(R.id.ll_filter_1)
    LinearLayout llFilter1;
    @Bind(R.id.tv_filter_2)
    TextView tvFilter2;
    @Bind(R.id.ll_filter_2)
    LinearLayout llFilter2;
    @Bind(R.id.tv_filter_3)
    TextView tvFilter3;
    @Bind(R.id.ll_filter_3)
    LinearLayout llFilter3;
    @Bind(R.id.tv_filter_4)
    TextView tvFilter4;
    @Bind(R.id.ll_filter_4)
    LinearLayout llFilter4;
    @Bind(R.id.lyt_list_filter)
    LinearLayout lytListFilter;
    @Bind(R.id.line_filter)
    View lineFilter;
    /**
     * Area panel: lvGroup chooses between districts and subway, lvArea lists districts or lines,
     * and lvDistrict lists the circles, nearby ranges or stations of the row tapped in lvArea.
     */
    @Bind(R.id.lv_group)
    ListView lvGroup;
    @Bind(R.id.lv_area)
    ListView lvArea;
    @Bind(R.id.lv_district)
    ListView lvDistrict;
    @Bind(R.id.ll_panel_area)
    LinearLayout llPanelArea;
    /**
     * Price panel: a preset list plus custom min and max fields that btnSure confirms.
     */
    @Bind(R.id.lv_price)
    ListView lvPrice;
    @Bind(R.id.et_min_price)
    EditText etMinPrice;
    @Bind(R.id.et_max_price)
    EditText etMaxPrice;
    @Bind(R.id.btn_sure)
    Button btnSure;
    @Bind(R.id.ll_bottom_price)
    LinearLayout llBottomPrice;
    @Bind(R.id.ll_panel_price)
    RelativeLayout llPanelPrice;
    /**
     * Room-count panel; its confirm row is hidden in initListerer, so a tap applies at once.
     */
    @Bind(R.id.lv_house_type)
    ListView lvHouseType;
    @Bind(R.id.tv_housetype_sure)
    TextView tvHousetypeSure;
    @Bind(R.id.ll_housetype_sure)
    LinearLayout llHousetypeSure;
    @Bind(R.id.ll_panel_house_type)
    RelativeLayout llPanelHouseType;
    @Bind(R.id.lv_school_type)
    ListView lvSchoolType;
    @Bind(R.id.ll_panel_school_type)
    LinearLayout llPanelSchoolType;
    @Bind(R.id.lv_property_type)
    ListView lvPropertyType;
    @Bind(R.id.ll_panel_property_type)
    LinearLayout llPanelPropertyType;
    @Bind(R.id.lv_district_new_house)
    ListView lvDistrictNewHouse;
    @Bind(R.id.ll_panel_district_new_house)
    LinearLayout llPanelDistrictNewHouse;
    /**
     * Floor-area panel, filled from the acreages option list.
     */
    @Bind(R.id.lv_proportion)
    ListView lvProportion;
    @Bind(R.id.ll_panel_proportion)
    LinearLayout llPanelProportion;
    @Bind(R.id.lv_acreage_type)
    ListView lvAcreageType;
    @Bind(R.id.ll_panel_acreage_type)
    LinearLayout llPanelAcreageType;
    /**
     * More panel: a sticky-header grid of options, with btnClear to reset and btnMoreSure to
     * apply.
     */
    @Bind(R.id.btn_more_sure)
    TextView btnMoreSure;
    @Bind(R.id.btn_clear)
    TextView btnClear;
    @Bind(R.id.iv_line)
    View ivLine;
    @Bind(R.id.grid_options)
    StickyGridHeadersGridView gridOptions;
    @Bind(R.id.ll_panel_filter_more)
    RelativeLayout llPanelFilterMore;
    /**
     * Backdrop that holds every dropdown panel; hiding it hides the whole dropdown layer.
     */
    @Bind(R.id.lyt_filter_all)
    LinearLayout lytFilterAll;
    /**
     * Districts of the first city in the stored city data, rebuilt when lvArea row 0 resets the
     * area filter.
     */
    List<CityDistrictInfo> district;
    View view;
    /**
     * selectedcityDistrictInfo is the district last tapped in lvArea and is marked confirmed when
     * a child row is picked; the second one carries the transient isCheckd2 marker that tab and
     * group clicks clear.
     */
    CityDistrictInfo selectedcityDistrictInfo, selectedcityDistrictInfo2;
    GroupAdapter groupAdapter;
    DistrictAdapter districtAdapter;
    SubwayLineAdapter subwayLineAdapter;
    PriceSectionAdapter priceAdapter;
    private PriceSectionAdapter priceSectionAdapter;
    CityRegionInfoAdapter cityRegionInfoAdapter;
    CityStationInfoAdapter cityStationInfoAdapter;
    CityAreaInfo cityAreaInfo;
    CityDistrictInfo districtInfo;
    StickGridHeadersAdapter sgadapter;
    InputMethodManager imm;
    // 获取经纬度方位距离
    MapUtils mapUtils;

    /**
     * Together with selcetCityRegionInfos and selcetCityStationInfos, records which kind of child
     * list was last confirmed. After a confirmed lvDistrict click at most one of the three is
     * non-null, and reopening the area panel uses it to restore lvDistrict.
     */
    NearListBean selectNearBean;
    /**
     * Name of the district or subway line last tapped in lvArea; used as the tab label when the
     * chosen child row has no id of its own.
     */
    public String disString;

    DistrictAdapter mDisAdapter;
    NearbyAdapter mNearAdapter;
    List<CityStationInfo> selcetCityStationInfos;
    List<CityRegionInfo> selcetCityRegionInfos;
    /**
     * Text the area tab shows after a child row is picked.
     */
    String lvAreaText;
    public String mAraString;

    /**
     * Confirmed More options keyed by option key. Values are urldata strings, joined with commas
     * for the keys that allow several choices.
     */
    TreeMap moreMap;
    /**
     * 选中的地铁线
     */
    CitySubwayInfo oldCitySubwayInfo, oldCitySubwayInfo2;
    /**
     * 选中的地铁站
     */
    CityStationInfo oldCityStationInfo;
    /**
     * Last checked region and nearby items; initDistrict unchecks them before checking a new row,
     * so only one child stays marked across list switches.
     */
    CityRegionInfo oldCityRegionInfo;
    NearBean oldNearBean;
    /**
     * Assigned on every group click but not read in this class.
     */
    TextView oldGroupTextView;
    /**
     * Group row (district or subway) chosen in the current panel session. Both are cleared when
     * tab 1 reopens or the area filter is reset; groupBean is the one initDistrict marks as
     * confirmed.
     */
    GroupBean groupBean, groupBean2;
    /**
     * 价格区间bean
     */
    PriceSectionBean priceSection;

    /**
     * 价格区间列表
     */
    List<SorlCode> prices;
    /**
     * 户型数据集合
     */
    private List<SorlCode> roomcountList;
    private List<SorlCode> floor_level;

    /**
     * Floor-area adapter; its list is reset and re-marked on every lvProportion click.
     */
    HouseAreaAdapter areaAdapter;
    /**
     * 要上传的参数数据集合
     */
    HashMap<String, Object> paraMap = new HashMap<>();
    /**
     * Per-panel parameter maps. refreshUI copies them into paraMap in the order proportion, house
     * type, area, more, price, so on a shared key the later map wins.
     */
    HashMap<String, Object> lvAreaPara = new HashMap<>();
    Map<String, Object> proportionPara = new HashMap<>();
    Map<String, Object> houseTypeMap = new HashMap<>();
    HashMap<String, Object> pricePara = new HashMap<>();

    /**
     * 户型adapter
     */
    CommonFilterAdapter mHouseTypeAdapter;

    /**
     * Raw lvArea position of the last tap, stored before any offset is applied; the nearby branch
     * of initDistrict indexes districtAdapter.info with it.
     */
    int select_area_pos;
    List<CitySubwayInfo> subwayList;
    /**
     * Set only when the activity supplies a school id; the first tab is then hidden and every
     * refresh adds key h with value h followed by the id.
     */
    private String schoolId;

    /**
     * Order matters: views must be bound before anything touches them, initValue sets secondType
     * before initSecondType reads it, and initValue also leads to init, which creates the adapters
     * the listeners use. If no city data exists, initValue finishes the activity but the view is
     * still built and returned.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a container; ButterKnife then fills every @Bind field from this root.
        view = UIUtils.inflateView(R.layout.home_house_list_filter);
        ButterKnife.bind(this, view);
        // Throws ClassCastException if the fragment is hosted by any other activity type.
        activity = (SecondHandListActivity) getActivity();
        initValue();
        initSecondType();
        initListerer();
        initAction();
        // Tags each list with an id for click tracking; the group listener retags lvArea and
        // lvDistrict when the user switches between districts and subway.
        AnalysisTool.getInstance().setViewID(lvGroup, "filter_area");
        AnalysisTool.getInstance().setViewID(lvPrice, "filter_price");
        AnalysisTool.getInstance().setViewID(lvHouseType, "filter_housetype_single");
        AnalysisTool.getInstance().setViewID(lvProportion, "filter_more");
        AnalysisTool.getInstance().setViewID(lvArea, "area_district");
        AnalysisTool.getInstance().setViewID(lvDistrict, "area_plate");
        return view;
    }

    /**
     * Reads setup state from the activity and local storage. City info comes from the cityinfo
     * preference, or else from the application cache; with neither, a toast is shown and the
     * activity is finished. Option codes come from the preference named by
     * Common.getTagFilterAttrs; when that is empty they are fetched first, so init may run later,
     * from the fetch callback.
     */
    private void initValue() {
        // With a school id the first tab is hidden, so the area filter cannot be opened from it.
        if (!StringUtils.isEmpty(activity.schoolId)) {
            schoolId = activity.schoolId;
            llFilter1.setVisibility(View.GONE);
        }
        // Location setup is started before init wraps MapUtils.nearListBean in the nearby adapter.
        mapUtils = MapUtils.getInstance();
        mapUtils.initLocation();
        secondType = ((SecondHandListActivity) getActivity()).getSecondType();
        String cityinfo = SharedPreferenceUtils.getShareDateString("cityinfo", null);
        if (StringUtils.isEmpty(cityinfo)) {
            cityinfo = BaseApplication.getCacheCityInfo();
        }
        if (StringUtils.isEmpty(cityinfo)) {
            ToastUtils.showToast("初始化数据失败");
            getActivity().finish();
        } else {

            // Only the first city in data.info is used; its district and subway lists feed the
            // area panel.
            cityAreaInfo = new Gson().fromJson(cityinfo, CityDataResult.class).data.info.get(0);
            district = cityAreaInfo.district;

            moreMap = new TreeMap();
            subwayList = cityAreaInfo.subwayList;
            priceSection = new PriceSectionBean();

            // Defaults to an empty string, which triggers the fetch path.
            String solrCodeResultData = SharedPreferenceUtils.getShareDateString(Common.getTagFilterAttrs(), "");
            if (StringUtils.isEmpty(solrCodeResultData)) {
                getSolCodeInfo();
            } else {
                init(solrCodeResultData);
            }
        }
    }

    /**
     * Asks BaseApplication to fetch the option codes, then re-reads the same preference on success
     * and on failure alike and calls init. After a failure the stored string may still be empty;
     * Gson parses an empty string to null, so init then sets up only the area adapters.
     */
    private void getSolCodeInfo() {
        BaseApplication.getSrlCodeData(new APICallback() {
            @Override
            public void onSuccess(Object data) {
                String solrCodeResultData = SharedPreferenceUtils.getShareDateString(Common.getTagFilterAttrs(), "");
                init(solrCodeResultData);
            }

            @Override
            public void onFailed(int code) {
                String solrCodeResultData = SharedPreferenceUtils.getShareDateString(Common.getTagFilterAttrs(), "");
                init(solrCodeResultData);
            }
        });
    }

    /**
     * Parsed option codes; null when nothing usable was stored.
     */
    SolrCodeResultData solrData;

    /*
     * 加载数据
	 */
    final void init(String solrCodeResultData) {
        // The area adapters are created before the null check, so lvArea, lvGroup and lvDistrict
        // work even with no option codes; price, room count, floor area and the More grid are
        // filled only when solrData parsed. lvArea starts on mDisAdapter, a second DistrictAdapter
        // over the same list, while the listeners work with districtAdapter.
        solrData = new Gson().fromJson(solrCodeResultData, SolrCodeResultData.class);
        groupAdapter = new GroupAdapter();
        subwayLineAdapter = new SubwayLineAdapter(subwayList);
        districtAdapter = new DistrictAdapter(district);
        mDisAdapter = new DistrictAdapter(district);
        lvArea.setAdapter(mDisAdapter);
        lvGroup.setAdapter(groupAdapter);
        // Clears check state on the shared nearby list before it is wrapped, so an earlier
        // selection is not shown again.
        MapUtils.nearListBean.clearStatus();
        mNearAdapter = new NearbyAdapter(MapUtils.nearListBean);
        // lvDistrict starts with a region adapter given null data until a district row is tapped.
        lvDistrict.setAdapter(new CityRegionInfoAdapter(null));
        if (solrData == null) {
            return;
        }
        areaAdapter = new HouseAreaAdapter(solrData.data.info.acreages);
        lvProportion.setAdapter(areaAdapter);
        sgadapter = new StickGridHeadersAdapter(solrData.data.info, secondType);
        gridOptions.setAdapter(sgadapter);
        roomcountList = solrData.data.info.roomCount;
        mHouseTypeAdapter = new CommonFilterAdapter(roomcountList);
        lvHouseType.setAdapter(mHouseTypeAdapter);
        prices = solrData.data.info.prices;
        priceAdapter = new PriceSectionAdapter(prices);
        lvPrice.setAdapter(priceAdapter);
    }

    /**
     * For secondType 1 the first two labels become total price and area, matching the panels
     * onClick opens for tabs 1 and 2 in that mode.
     */
    private void initSecondType() {
        if (secondType == 1) {
            tvFilter1.setText("总价");
            tvFilter2.setText("面积");
        }
    }

    /**
     * Registers this fragment for the tab, button and backdrop clicks. The room-count confirm row
     * is hidden here, so a room-count choice is applied as soon as it is tapped.
     */
    private void initListerer() {
        llFilter1.setOnClickListener(this);
        llFilter2.setOnClickListener(this);
        llFilter3.setOnClickListener(this);
        llFilter4.setOnClickListener(this);
        llPanelFilterMore.setOnClickListener(this);
        btnMoreSure.setOnClickListener(this);
        // Looked up in the root view; it is the same view that btnClear holds.
        view.findViewById(R.id.btn_clear).setOnClickListener(this);
        btnSure.setOnClickListener(this);
        llHousetypeSure.setVisibility(View.GONE);
        lytFilterAll.setOnClickListener(this);
        // 点击面板下方空白处时隐藏筛选面板
        lytFilterAll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // A touch lower than 272dp on the backdrop closes the panels and calls
                // hideSortFilter(true) on the activity. The handler returns true for every touch,
                // above that line or below it, so the backdrop consumes all of them.
                if (event.getY() > UIUtils.dp2px(272)) {
                    llPanelArea.setVisibility(View.GONE);
                    llPanelHouseType.setVisibility(View.GONE);
                    llPanelFilterMore.setVisibility(View.GONE);
                    llPanelPrice.setVisibility(View.GONE);
                    lytFilterAll.setVisibility(View.GONE);
                    ((SecondHandListActivity) getActivity()).hideSortFilter(true);
                }
                return true;
            }
        });
    }

    /**
     * Handles the left column of the area panel: row 0 shows districts, row 1 subway lines. The
     * highlight moves to the tapped row, the transient isChecked2 markers are cleared from the
     * previous group, district and subway line, and a child list confirmed earlier is shown again
     * in lvDistrict; otherwise lvDistrict stays hidden until a row in lvArea is tapped.
     */
    private void initGoupListener() {
        // 一级筛选项
        lvGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                oldGroupTextView = (TextView) view.findViewById(R.id.tv_filter);
                // clickFlag tells the group adapter that a row was picked by the user; isVisiable
                // sets it back to false when a panel is toggled.
                groupAdapter.clickFlag = true;
                // 选中高亮显示
                if (groupAdapter.oldTextView != null) {
                    groupAdapter.oldTextView.setSelected(false);
                }
                groupAdapter.oldTextView = (TextView) view.findViewById(R.id.tv_filter);
                groupAdapter.oldTextView.setSelected(true);

                if (selectedcityDistrictInfo2 != null) {
                    selectedcityDistrictInfo2.isCheckd2 = false;
                }
                // Clears the old isChecked2 marker, from groupBean2 if one exists or else from the
                // adapter's oldItem.
                if (null != groupBean2) {
                    groupBean2.isChecked2 = false;
                } else {
                    if (groupAdapter.oldItem != null) {
                        groupAdapter.oldItem.isChecked2 = false;
                    }
                }
                // 给当前选中的项目赋值
                groupBean = groupAdapter.getItem(position);
                // Both fields point at the tapped row; only groupBean2 gets isChecked2, and
                // groupBean is the row initDistrict later marks as confirmed.
                groupBean2 = groupAdapter.getItem(position);
                groupBean2.isChecked2 = true;
                if (oldCitySubwayInfo2 != null) {
                    oldCitySubwayInfo2.isChecked2 = false;
                }
                // Districts: lvArea is switched back to districtAdapter, and lvDistrict shows
                // either the nearby list or the remembered circle list.
                if (position == 0) {// 区域
                    AnalysisTool.getInstance().setViewID(lvArea, "area_district");
                    AnalysisTool.getInstance().setViewID(lvDistrict, "area_plate");
                    districtAdapter.clickFlag = false;
                    lvArea.setAdapter(districtAdapter);
                    // If nearby and circle lists were both remembered, the circle adapter is
                    // applied last and wins.
                    if (selcetCityRegionInfos == null && selectNearBean == null) {
                        lvDistrict.setVisibility(View.GONE);
                    } else {
                        if (selectNearBean != null) {
                            lvDistrict.setAdapter(mNearAdapter);
                        }
                        if (selcetCityRegionInfos != null) {
                            cityRegionInfoAdapter.setData(selcetCityRegionInfos);
                            lvDistrict.setAdapter(cityRegionInfoAdapter);
                        }
                        lvDistrict.setVisibility(View.VISIBLE);
                    }
                } else if (position == 1) {// 地铁
                    AnalysisTool.getInstance().setViewID(lvArea, "subway_line");
                    AnalysisTool.getInstance().setViewID(lvDistrict, "subway_station");
                    subwayLineAdapter.clickFlag = false;
                    lvArea.setAdapter(subwayLineAdapter);
                    if (selcetCityStationInfos == null) {
                        lvDistrict.setVisibility(View.GONE);
                    } else {
                        cityStationInfoAdapter.setData(selcetCityStationInfos);
                        lvDistrict.setAdapter(cityStationInfoAdapter);
                        lvDistrict.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
    }

    /**
     * Single choice over floor-area ranges: every item is unchecked, then the tapped one is
     * checked. An item with empty urldata removes its key from proportionPara and resets the
     * label; otherwise its urldata is stored under its key and its text is shown. secondType 0
     * writes the tab 1 label and 1 writes the tab 2 label. The choice is applied at once through
     * refreshUI.
     */
    private void initProportion() {
        lvProportion.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);

                Iterator<SorlCode> iterator = areaAdapter.list.iterator();
                while (iterator.hasNext()) {
                    iterator.next().isChecked = false;
                }
                areaAdapter.getItem(position).isChecked = true;

                // 是否保留原有面积数据
                boolean isKeep = false;
                if (StringUtils.isEmpty(areaAdapter.getItem(position).urldata)) {
                    // Empty urldata stands for no limit, so the key is dropped instead of sent
                    // empty.
                    proportionPara.remove(areaAdapter.getItem(position).key);
                } else {
                    isKeep = true;
                }

                switch (secondType) {
                    case 0:
                        if (isKeep) {
                            tvFilter1.setSelected(true);
                            tvFilter1.setText(areaAdapter.getItem(position).text);
                        } else {
                            tvFilter1.setSelected(false);
                            tvFilter1.setText("面积");
                        }
                        break;
                    case 1:
                        if (isKeep) {
                            tvFilter2.setSelected(true);
                            tvFilter2.setText(areaAdapter.getItem(position).text);
                        } else {
                            tvFilter2.setText("面积");
                            tvFilter2.setSelected(false);
                        }
                        break;

                    default:
                        break;
                }
                if (isKeep) {
                    proportionPara.put(areaAdapter.getItem(position).key, areaAdapter.getItem(position).urldata);
                }

                areaAdapter.notifyDataSetChanged();

                refreshUI();

            }
        });
    }

    /**
     * Toggles options in the More grid without applying them; nothing reaches moreMap until
     * btnMoreSure is pressed. Keys f, c, t and v are multi-choice, and their checkbox and item
     * flag each flip. Keys u, y and a are single-choice within their group through saveSelected.
     * Other keys are ignored.
     */
    private void initMoreListerner() {
        // 更多筛选
        gridOptions.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // Never reassigned, so every else branch below sets isChecked to true.
            boolean toggled = true;

            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                SorlCode gridItem = sgadapter.getItem(position);
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.option_check);
                switch (sgadapter.getItem(position).key) {
                    case "f":
                        // The checkbox flips from its own state and the item from its own flag, so
                        // the two stay in step only as long as they start equal.
                        checkBox.setChecked(!checkBox.isChecked());
                        if (gridItem.isChecked) {
                            gridItem.isChecked = false;
                        } else {
                            gridItem.isChecked = toggled;
                        }
                        break;
                    case "c":// 楼层
                        checkBox.setChecked(!checkBox.isChecked());
                        if (sgadapter.list.get(position).isChecked) {
                            sgadapter.list.get(position).isChecked = false;
                        } else {
                            sgadapter.list.get(position).isChecked = toggled;
                        }

                        break;
                    case "u":
                        // saveSelected clears the whole u group before toggling the tapped item;
                        // notifyDataSetChanged redraws the cleared rows, which the direct checkbox
                        // update alone would leave stale.
                        saveSelected(sgadapter.u, sgadapter, view, position);
                        sgadapter.notifyDataSetChanged();
                        break;
                    case "y":
                        saveSelected(sgadapter.house_year, sgadapter, view, position);
                        sgadapter.notifyDataSetChanged();
                        break;
                    case "a":
                        saveSelected(sgadapter.acreages, sgadapter, view, position);
                        sgadapter.notifyDataSetChanged();
                        break;
                    case "t":
                        checkBox.setChecked(!checkBox.isChecked());
                        if (sgadapter.list.get(position).isChecked) {
                            sgadapter.list.get(position).isChecked = false;
                        } else {
                            sgadapter.list.get(position).isChecked = toggled;
                        }
                        break;
                    case "v":
                        checkBox.setChecked(!checkBox.isChecked());
                        if (sgadapter.list.get(position).isChecked) {
                            sgadapter.list.get(position).isChecked = false;
                        } else {
                            sgadapter.list.get(position).isChecked = toggled;
                        }

                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Single choice over room counts that is applied at once. All items are unchecked and the
     * tapped one checked; empty urldata removes its key from houseTypeMap and resets tab 3 to its
     * default label, otherwise the key and urldata are stored and the item text is shown on tab 3.
     */
    private void initHouseTypeListener() {
        lvHouseType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                Iterator<SorlCode> iterator = mHouseTypeAdapter.sorlCodes.iterator();
                while (iterator.hasNext()) {
                    iterator.next().isChecked = false;
                }
                mHouseTypeAdapter.getItem(position).isChecked = true;
                if (StringUtils.isEmpty(mHouseTypeAdapter.getItem(position).urldata)) {
                    // 不保留
                    houseTypeMap.remove(mHouseTypeAdapter.getItem(position).key);
                    tvFilter3.setSelected(false);
                    tvFilter3.setText("户型");
                } else {
                    tvFilter3.setSelected(true);
                    tvFilter3.setText(mHouseTypeAdapter.getItem(position).text);
                    houseTypeMap.put(mHouseTypeAdapter.getItem(position).key, mHouseTypeAdapter.getItem(position).urldata);
                }
                mHouseTypeAdapter.notifyDataSetChanged();
                refreshUI();
            }
        });
    }

    /**
     * Keeps priceSection in step with the two custom price fields. An empty min becomes 0 and an
     * empty max becomes the text of Integer.MAX_VALUE. Other text goes through Integer.parseInt,
     * so leading zeros vanish (0012 is stored as 12), and a value outside int range throws
     * NumberFormatException.
     */
    private void initPriceListener() {
        etMinPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {

            }
        });
        etMinPrice.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString())) {
                    // Example: clearing the min field stores "0", so a later confirm with only a
                    // max reads 0 to max.
                    priceSection.min_price = "0";
                } else {
                    priceSection.min_price = "" + Integer.parseInt(s.toString());
                }
            }
        });
        etMaxPrice.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (StringUtils.isEmpty(s.toString())) {
                    // Example: clearing the max field stores "2147483647", the largest int, as an
                    // open upper bound.
                    priceSection.max_price = "" + Integer.MAX_VALUE;
                } else {
                    priceSection.max_price = "" + Integer.parseInt(s.toString());
                }
            }
        });
    }

    /**
     * A preset price row replaces any custom range: key b is removed and both fields are cleared,
     * which through the text watchers also resets priceSection to 0 and Integer.MAX_VALUE. Empty
     * urldata removes the row's key, otherwise urldata is stored under it. The label goes to tab 2
     * or tab 1 depending on secondType, the row becomes the only checked one, and refreshUI
     * applies the choice.
     */
    private void initPriceListListener() {
        // 价格
        lvPrice.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);

                // Removed before the new key is set so a custom range and a preset are not sent
                // together.
                pricePara.remove("b");
                etMinPrice.setText("");
                etMaxPrice.setText("");

                String text = priceAdapter.getItem(position).text;

                if (StringUtils.isEmpty(priceAdapter.getItem(position).urldata)) {
                    pricePara.remove(priceAdapter.getItem(position).key);
                    switch (secondType) {
                        case 0:
                            tvFilter2.setText("总价");
                            tvFilter2.setSelected(false);
                            break;
                        case 1:
                            tvFilter1.setText("总价");
                            tvFilter1.setSelected(false);
                            break;

                        default:
                            break;
                    }
                } else {
                    pricePara.put(priceAdapter.getItem(position).key, priceAdapter.getItem(position).urldata);
                    switch (secondType) {
                        case 0:
                            tvFilter2.setText(text);
                            tvFilter2.setSelected(true);
                            break;
                        case 1:
                            tvFilter1.setText(text);
                            tvFilter1.setSelected(true);
                            break;

                        default:
                            break;
                    }
                }

                // Unchecks every preset before checking the tapped row, which keeps the list
                // single-choice.
                Iterator<SorlCode> iterator = priceAdapter.sorlCode.iterator();
                while (iterator.hasNext()) {
                    iterator.next().isChecked = false;
                }
                priceAdapter.getItem(position).isChecked = true;
                priceAdapter.notifyDataSetChanged();
                // Records the filter use under the analytics event id second_03, as the other
                // apply paths do.
                AnalysisTool.getInstance().addEvent(getActivity(), "second_03");// 埋點标识

                refreshUI();
            }
        });
    }

    /**
     * Handles the middle column. Rows other than 0 are told apart by item class: a
     * CityDistrictInfo loads its circles into lvDistrict, or the nearby list at row 1, and a
     * CitySubwayInfo loads its stations. These rows are only remembered here and in lvAreaPara;
     * the query is refreshed when a row in lvDistrict is picked.
     */
    private void initAreaListener() {
        //区域
        lvArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);

                select_area_pos = position;
                // Row 0 resets the whole area selection. It rebuilds the group and district
                // adapters from the "cityinfo" preference, with the same application-cache
                // fallback used in initValue, and then applies the result.
                if (position == 0) { // 设置默认行政区域
                    // 按钮设置回默认
                    tvFilter1.setText("区域");
                    tvFilter1.setSelected(false);

                    // With no remembered child list, reopening the panel leaves lvDistrict hidden.
                    selcetCityStationInfos = null;
                    selcetCityRegionInfos = null;
                    selectNearBean = null;
                    if (oldNearBean != null) {
                        oldNearBean.isCheck = false;
                    }
                    groupBean = null;
                    groupBean2 = null;
                    // Fresh adapters drop all highlight and clickFlag state held by the old ones.
                    groupAdapter = new GroupAdapter();
                    lvGroup.setAdapter(groupAdapter);
                    String cityinfo = SharedPreferenceUtils.getShareDateString("cityinfo", null);
                    if (StringUtils.isEmpty(cityinfo)) {
                        cityinfo = BaseApplication.getCacheCityInfo();
                    }
                    cityAreaInfo = new Gson().fromJson(cityinfo, CityDataResult.class).data.info.get(0);
                    district = cityAreaInfo.district;
                    subwayList = cityAreaInfo.subwayList;
                    districtAdapter = new DistrictAdapter(district);
                    lvArea.setAdapter(districtAdapter);
                    subwayLineAdapter = new SubwayLineAdapter(subwayList);
                    // The area keys are removed before refreshUI, so the query loses the area
                    // filter.
                    lvAreaPara.clear();
                    refreshUI();

                } else {
                    // Which list is showing is read from the item's class, not from the group
                    // selection.
                    Object itemAtPosition = lvArea.getItemAtPosition(position);
                    if (itemAtPosition.getClass().equals(CityDistrictInfo.class)) {// 行政区列表
                        districtAdapter.clickFlag = true;
                        districtInfo = (CityDistrictInfo) itemAtPosition;
                        // 选中的district
                        selectedcityDistrictInfo = districtInfo;
                        // 选中高亮显示
                        if (districtAdapter.oldTextView != null) {

                            districtAdapter.oldTextView.setSelected(false);
                        }
                        districtAdapter.oldTextView = (TextView) view.findViewById(R.id.tv_filter);
                        districtAdapter.oldTextView.setSelected(true);

                        // Moves the transient isCheckd2 marker from the previously tapped district
                        // to this one.
                        if (selectedcityDistrictInfo2 != null) {
                            selectedcityDistrictInfo2.isCheckd2 = false;
                        }
                        selectedcityDistrictInfo2 = districtInfo;
                        selectedcityDistrictInfo2.isCheckd2 = true;
                        // Both names first come from the raw position in districtAdapter.info; for
                        // rows 2 and up they are overwritten below from district at position - 2.
                        lvAreaText = districtAdapter.info.get(position).district_name;
                        disString = districtAdapter.info.get(position).district_name;
                        // Row 1 shows the nearby list and leaves lvAreaPara unchanged.
                        if (position == 1) {
                            lvDistrict.setAdapter(mNearAdapter);
                        } else if (position != 0) {
                            // Every position reaching here is at least 2, so lvArea rows 2, 3 and
                            // 4 map to district entries 0, 1 and 2.
                            if (position >= 2) {
                                position = position - 2;
                            }
                            // The region adapter is created on first use and afterwards only has
                            // its data replaced.
                            if (cityRegionInfoAdapter == null) {
                                cityRegionInfoAdapter = new CityRegionInfoAdapter(district.get(position).bizcircle);
                            } else {
                                cityRegionInfoAdapter.setData(district.get(position).bizcircle);
                            }
                            lvDistrict.setAdapter(cityRegionInfoAdapter);
                            // Clearing first drops any line, station, circle or coordinate keys
                            // from an earlier choice before district_id is set.
                            lvAreaPara.clear();
                            lvAreaPara.put("district_id", district.get(position).district_id);
                            lvAreaText = district.get(position).district_name;
                            disString = district.get(position).district_name;
                        }
                    } else if (itemAtPosition.getClass().equals(CitySubwayInfo.class)) {// 地铁线路列表
                        subwayLineAdapter.clickFlag = true;
                        // Subway rows are offset by one: lvArea row 1 is subwayList index 0, row 3
                        // is index 2.
                        int p = position - 1;
                        // Created and attached on first use; afterwards only its data changes, and
                        // the class check below reattaches it if lvDistrict currently shows
                        // another adapter type.
                        if (cityStationInfoAdapter == null) {
                            cityStationInfoAdapter = new CityStationInfoAdapter(subwayList.get(p).stopList);
                            lvDistrict.setAdapter(cityStationInfoAdapter);
                        } else {
                            cityStationInfoAdapter.setData(subwayList.get(p).stopList);
                        }
                        if (!lvDistrict.getAdapter().getClass().equals(cityStationInfoAdapter.getClass())) {
                            lvDistrict.setAdapter(cityStationInfoAdapter);
                        }
                        if (subwayLineAdapter.oldTextView != null) {
                            subwayLineAdapter.oldTextView.setSelected(false);
                        }
                        // The tapped line is kept so a station click can mark it confirmed; the
                        // second field carries the transient isChecked2 marker.
                        oldCitySubwayInfo = (CitySubwayInfo) itemAtPosition;
                        if (oldCitySubwayInfo2 != null) {
                            oldCitySubwayInfo2.isChecked2 = false;
                        }
                        oldCitySubwayInfo2 = oldCitySubwayInfo;
                        oldCitySubwayInfo2.isChecked2 = true;
                        subwayLineAdapter.oldTextView = (TextView) view.findViewById(R.id.tv_filter);
                        subwayLineAdapter.oldTextView.setSelected(true);
                        lvAreaText = subwayList.get(p).lineName;
                        disString = subwayList.get(p).lineName;
                        // lineId is added without clearing the other area keys; a later station
                        // pick removes the district, circle and coordinate keys.
                        lvAreaPara.put("lineId", subwayList.get(p).lineId);
                    }
                    lvDistrict.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Confirms a row of the right column and applies it. It marks the current group as confirmed,
     * unchecks the previous region, nearby, station, district and subway items, then branches on
     * the item's class to fill lvAreaPara and lvAreaText and to record which child list was used.
     * Last it updates the tab label, redraws the child adapters and calls refreshUI.
     */
    private void initDistrict() {
        lvDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);

                // Unchecks the old group first, then checks groupBean, or the adapter's oldItem
                // when no group was tapped in this session.
                if (groupAdapter.oldItem != null) {
                    groupAdapter.oldItem.isChecked = false;
                }
                if (groupBean != null) {
                    groupBean.isChecked = true;
                } else {
                    groupAdapter.oldItem.isChecked = true;
                }

                Object itemAtPosition = lvDistrict.getItemAtPosition(position);
                if (districtAdapter.oldItem != null) {
                    districtAdapter.oldItem.isCheckd = false;
                }
                if (subwayLineAdapter.oldItem != null) {
                    subwayLineAdapter.oldItem.isChecked = false;
                }
                if (oldCityRegionInfo != null) {
                    oldCityRegionInfo.isChecked = false;
                }
                if (oldNearBean != null) {
                    oldNearBean.isCheck = false;
                }
                if (oldCityStationInfo != null) {
                    oldCityStationInfo.isChecked = false;
                }

                // Region branch: coordinate and subway keys are removed, then either bizcircle_id
                // is set or the district is used on its own.
                if (itemAtPosition.getClass().equals(CityRegionInfo.class)) {
                    lvAreaPara.remove("maxLatitude");
                    lvAreaPara.remove("maxLongitude");
                    lvAreaPara.remove("minLatitude");
                    lvAreaPara.remove("minLongitude");
                    lvAreaPara.remove("stopId");
                    lvAreaPara.remove("lineId");

                    CityRegionInfo regionInfo = (CityRegionInfo) itemAtPosition;
                    oldCityRegionInfo = regionInfo;
                    regionInfo.isChecked = true;

                    // The parent district becomes the confirmed district item.
                    selectedcityDistrictInfo.isCheckd = true;
                    districtAdapter.oldItem = selectedcityDistrictInfo;

                    // A copy of the current circle list is kept so that reopening the panel can
                    // restore it.
                    selcetCityRegionInfos = new ArrayList<>();
                    selcetCityRegionInfos.addAll(cityRegionInfoAdapter.info);
                    selcetCityStationInfos = null;
                    selectNearBean = null;
                    if (regionInfo.bizcircle_id != null) {
                        lvAreaPara.put("bizcircle_id", regionInfo.bizcircle_id);
                        tvFilter1.setSelected(true);
                        lvAreaText = regionInfo.bizcircle_name;
                        tvFilter1.setText(lvAreaText);
                    } else {
                        // districtInfo是否有district_id
                        if (StringUtils.isEmpty(districtInfo.district_id)) {
                            lvAreaPara.remove("district_id");
                        }

                        if (lvAreaPara == null) {
                            lvAreaPara = new HashMap<>();
                        }
                        // Under a district whose district_id was stored by the lvArea tap, the
                        // label becomes that district's name and bizcircle_id is dropped; with no
                        // district_id the map is cleared and the label reverts to the default area
                        // text.
                        if (lvAreaPara.get("district_id") == null) {
                            lvAreaText = "区域";
                            tvFilter1.setSelected(false);
                            lvAreaPara.clear();
                        } else {
                            lvAreaPara.remove("bizcircle_id");
                            tvFilter1.setSelected(true);
                            lvAreaText = disString;
                        }
                    }
                } else if (itemAtPosition.getClass().equals(CityStationInfo.class)) {
                    // Station branch: only the station list is remembered, and the parent district
                    // selection is dropped.
                    selectNearBean = null;
                    selcetCityStationInfos = new ArrayList<>();
                    selcetCityStationInfos.addAll(cityStationInfoAdapter.info);
                    selectedcityDistrictInfo = null;
                    selcetCityRegionInfos = null;
                    CityStationInfo stationInfo = (CityStationInfo) itemAtPosition;

                    // Every station in the current list is unchecked so only the tapped one stays
                    // checked.
                    Iterator<CityStationInfo> iterator = cityStationInfoAdapter.info.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().isChecked = false;
                    }
                    stationInfo.isChecked = true;
                    // The line last tapped in lvArea becomes the confirmed subway item.
                    oldCitySubwayInfo.isChecked = true;
                    oldCityStationInfo = stationInfo;
                    subwayLineAdapter.oldItem = oldCitySubwayInfo;
                    cityStationInfoAdapter.notifyDataSetChanged();
                    // 地铁站
                    if (!StringUtils.isEmpty(stationInfo.stopId)) {
                        // A station with a stopId replaces the district, circle and coordinate
                        // keys, while lineId from the line tap stays; a station without one drops
                        // stopId, keeps the line and is labelled with the line name.
                        lvAreaPara.remove("maxLatitude");
                        lvAreaPara.remove("maxLongitude");
                        lvAreaPara.remove("minLatitude");
                        lvAreaPara.remove("minLongitude");

                        lvAreaPara.remove("bizcircle_id");
                        lvAreaPara.remove("district_id");
                        lvAreaPara.put("stopId", stationInfo.stopId);
                        lvAreaText = stationInfo.stopName;
                    } else {
                        lvAreaPara.remove("stopId");
                        lvAreaText = disString;
                    }

                } else {

                    // 最近筛选
                    if (itemAtPosition.getClass().equals(NearBean.class)) {
                        // Nearby branch: the other area keys are replaced by a bounding box taken
                        // from the NearBean.
                        selectedcityDistrictInfo.isCheckd = true;
                        selcetCityRegionInfos = null;
                        selcetCityStationInfos = null;

                        selectNearBean = MapUtils.nearListBean;
                        NearBean nearBean = (NearBean) itemAtPosition;
                        nearBean.isCheck = true;
                        oldNearBean = nearBean;
                        lvAreaPara.remove("bizcircle_id");
                        lvAreaPara.remove("district_id");
                        lvAreaPara.remove("lineId");
                        lvAreaPara.remove("stopId");

                        // A max_latitude of 0 is taken as no location: no coordinates are kept,
                        // the label becomes the name of the district row at select_area_pos, and a
                        // toast is shown for any row except the first.
                        if (nearBean.max_latitude != 0) {
                            lvAreaPara.clear();
                            lvAreaPara.put("maxLatitude", nearBean.max_latitude);
                            lvAreaPara.put("maxLongitude", nearBean.max_longitude);
                            lvAreaPara.put("minLatitude", nearBean.min_latitude);
                            lvAreaPara.put("minLongitude", nearBean.min_longitude);
                            lvAreaText = nearBean.getShowName();
                            oldNearBean = nearBean;
                            tvFilter1.setSelected(true);
                        } else {
                            lvAreaPara.remove("maxLatitude");
                            lvAreaPara.remove("maxLongitude");
                            lvAreaPara.remove("minLatitude");
                            lvAreaPara.remove("minLongitude");
                            lvAreaText = districtAdapter.info.get(select_area_pos).district_name;
                            if (position != 0) {
                                UIUtils.showToast("当前位置不可用，请尝试重新定位");
                            }
                        }
                    }
                }
                // Any non-empty label leaves the tab selected, whatever a branch above set.
                if (!StringUtils.isEmpty(lvAreaText)) {
                    tvFilter1.setSelected(true);
                }
                tvFilter1.setText(lvAreaText);
                // Both child adapters are redrawn so the cleared and newly set check flags show.
                if (cityRegionInfoAdapter != null) {
                    cityRegionInfoAdapter.notifyDataSetChanged();//行政区级别的下一级别的adapter
                }
                if (mNearAdapter != null) {
                    mNearAdapter.notifyDataSetChanged();
                }
                AnalysisTool.getInstance().addEvent(getActivity(), "second_03");// 埋點标识
                refreshUI();

            }

        });
    }

    /**
     * Registers one item-click listener per list; each listener reads the adapter fields when a
     * row is clicked, not at registration.
     */
    private void initAction() {
        initGoupListener();
        // 面积区间
        initProportion();
        // 更多
        initMoreListerner();
        // 户型
        initHouseTypeListener();
        // 设置价格输入监听
        initPriceListener();
        // 价格列表
        initPriceListListener();
        // 区域
        initAreaListener();
        // 板块
        initDistrict();
    }

    /**
     * Read from the activity in initValue. With 0, tab 1 is area and tab 2 is price; with 1, tab 1
     * is price and tab 2 is floor area; any other value leaves both tabs inert.
     */
    int secondType;

    /**
     * Single choice inside one option group of the More grid: the tapped item's flag is read,
     * every item in list is cleared, then the tapped item gets the inverse, so a second tap on a
     * checked item leaves the whole group unchecked. Example: item 5 is checked, isChecked is
     * true, the loop clears all, and item 5 ends false. The checkbox is set from the resulting
     * flag.
     */
    final void saveSelected(List<SorlCode> list, StickGridHeadersAdapter adapter, View v, int position) {
        boolean isChecked = adapter.getItem(position).isChecked;
        for (int i = 0; i < list.size(); i++) {
            list.get(i).isChecked = false;
        }
        adapter.getItem(position).isChecked = !isChecked;
        CheckBox checkBox = (CheckBox) v.findViewById(R.id.option_check);
        checkBox.setChecked(adapter.getItem(position).isChecked);
    }

    /**
     * ButterKnife.unbind clears the bound view fields once the view hierarchy is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Dispatches on the id of the clicked view; each registered tab, button and the backdrop has a
     * case.
     */
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.btn_sure:

                // Confirm runs only when Utils.isFastClick returns false.
                if (!Utils.isFastClick()) {
                    // At least one field must be filled. The label is built before the empty
                    // checks adjust priceSection: min 50 and max 200 give 50-200万, an empty min
                    // with max 200 gives 200万以下, and min 50 with an empty max gives 50万以上.
                    if (StringUtils.isEmpty(etMinPrice.getText().toString())
                            && StringUtils.isEmpty(etMaxPrice.getText().toString())) {
                        UIUtils.showToast("请不要输入空值");
                        return;
                    }
                    String hint = priceSection.min_price + "-" + priceSection.max_price + "万";
                    if (StringUtils.isEmpty(etMinPrice.getText().toString())) {
                        priceSection.min_price = "0";
                        hint = priceSection.max_price.toString() + "万以下";
                    }
                    if (StringUtils.isEmpty(etMaxPrice.getText().toString())) {
                        hint = priceSection.min_price.toString() + "万以上";
                        priceSection.max_price = Integer.MAX_VALUE + "";
                    }
                    // Compared as doubles; min 300 with max 200 shows a toast and applies nothing.
                    if (Double.parseDouble(priceSection.min_price) > Double.parseDouble(priceSection.max_price)) {
                        UIUtils.showToast("最小值大于最大值");
                        return;
                    }
                    // Stored under b as b, min, to, max, for example b50to200, or b50to2147483647
                    // when max is empty; key p is removed.
                    pricePara.put("b", "b" + priceSection.min_price + "to" + priceSection.max_price);
                    pricePara.remove("p");
                    switch (secondType) {
                        case 0:
                            tvFilter2.setText(hint);
                            tvFilter2.setSelected(true);
                            break;
                        case 1:
                            tvFilter1.setText(hint);
                            tvFilter1.setSelected(true);
                            break;
                        default:
                            break;
                    }

                    // All preset rows are unchecked because the custom range replaces them.
                    Iterator<SorlCode> iterator = priceAdapter.getData().iterator();
                    while (iterator.hasNext()) {
                        iterator.next().isChecked = false;
                    }
                    priceAdapter.notifyDataSetChanged();
                    AnalysisTool.getInstance().addEvent(getActivity(), "second_03");// 埋點标识
                    refreshUI();
                }
                break;
            case R.id.ll_filter_1:
                inputHide();
                switch (secondType) {
                    case 0:
                        // isVisiable toggles the panel and returns true only when it opened it, so
                        // the restore below runs only on open. The remembered child list is put
                        // back in lvDistrict, and groupAdapter.index is set to 0 for circles or
                        // nearby and to 1 for stations, so lvArea shows the matching parent list.
                        if (isVisiable(lytFilterAll, llPanelArea) && groupAdapter != null) {
                            groupBean = null;
                            groupBean2 = null;
                            if (selcetCityRegionInfos == null && selectNearBean == null
                                    && selcetCityStationInfos == null) {
                                lvDistrict.setVisibility(View.GONE);
                            } else {
                                if (selectNearBean != null) {
                                    lvDistrict.setAdapter(mNearAdapter);
                                    groupAdapter.index = 0;
                                }
                                if (selcetCityRegionInfos != null) {
                                    groupAdapter.index = 0;
                                    cityRegionInfoAdapter.setData(selcetCityRegionInfos);
                                    lvDistrict.setAdapter(cityRegionInfoAdapter);
                                }
                                if (selcetCityStationInfos != null) {
                                    groupAdapter.index = 1;
                                    cityStationInfoAdapter.setData(selcetCityStationInfos);
                                    lvDistrict.setAdapter(cityStationInfoAdapter);
                                    lvDistrict.setVisibility(View.VISIBLE);
                                }
                                lvDistrict.setVisibility(View.VISIBLE);
                            }

                            switch (groupAdapter.index) {
                                case 0:
                                    lvArea.setAdapter(districtAdapter);
                                    // The redraw is posted through UIUtils.runInMainThread, after
                                    // the adapter swap.
                                    UIUtils.runInMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            districtAdapter.notifyDataSetChanged();
                                        }
                                    });
                                    break;
                                case 1:
                                    lvArea.setAdapter(subwayLineAdapter);

                                    UIUtils.runInMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            subwayLineAdapter.notifyDataSetChanged();
                                        }
                                    });
                                    break;

                                default:
                                    break;
                            }
                        }
                        // After the toggle, the other panels are hidden so only the area panel can
                        // show.
                        llPanelPrice.setVisibility(View.GONE);
                        llPanelProportion.setVisibility(View.GONE);
                        llPanelHouseType.setVisibility(View.GONE);
                        llPanelFilterMore.setVisibility(View.GONE);

                        break;
                    case 1:// 总价
                        // In price mode only visibility is toggled; the return value is ignored.
                        isVisiable(lytFilterAll, llPanelPrice);
                        llPanelProportion.setVisibility(View.GONE);
                        llPanelHouseType.setVisibility(View.GONE);
                        llPanelFilterMore.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.ll_filter_2:
                inputHide();
                switch (secondType) {
                    case 0:// 总价
                        // Same pattern for every tab: toggle its own panel, then hide the others,
                        // so switching tabs shows exactly one panel.
                        isVisiable(lytFilterAll, llPanelPrice);
                        llPanelArea.setVisibility(View.GONE);
                        llPanelHouseType.setVisibility(View.GONE);
                        llPanelFilterMore.setVisibility(View.GONE);
                        llPanelProportion.setVisibility(View.GONE);
                        break;
                    case 1:// 面积
                        isVisiable(lytFilterAll, llPanelProportion);
                        llPanelArea.setVisibility(View.GONE);
                        llPanelHouseType.setVisibility(View.GONE);
                        llPanelFilterMore.setVisibility(View.GONE);
                        llPanelPrice.setVisibility(View.GONE);
                        break;

                    default:
                        break;
                }
                break;
            case R.id.ll_filter_3:// 户型
                inputHide();
                llPanelPrice.setVisibility(View.GONE);
                llPanelArea.setVisibility(View.GONE);
                llPanelFilterMore.setVisibility(View.GONE);
                if (isVisiable(lytFilterAll, llPanelHouseType)) {

                }
                llPanelProportion.setVisibility(View.GONE);
                break;
            case R.id.ll_filter_4:// 更多
                inputHide();
                llPanelPrice.setVisibility(View.GONE);
                llPanelHouseType.setVisibility(View.GONE);
                llPanelArea.setVisibility(View.GONE);
                isVisiable(lytFilterAll, llPanelFilterMore);
                llPanelProportion.setVisibility(View.GONE);
                break;
            case R.id.btn_back:
                getActivity().finish();
                break;
            case R.id.et_search:
                Intent intent = new Intent(UIUtils.getContext(), SearchActivity.class);
                intent.putExtra("search", 1);
                startActivityForResult(intent, 31);
                break;
            case R.id.iv_chat:
                if (BaseApplication.User == null) {
                    startActivity(new Intent(getActivity(), UserLoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), ChatListActivity.class));
                }
                break;
            // 筛选
            case R.id.ll_sortfilter:
                Intent filterIntent = new Intent(getActivity(), FilterActivity2.class);
                com.cydetec.sh.android.tenement.Utils.Utils.clearFilterSolrData(getClass().getName());
                filterIntent.putExtra("TAG_FILTER_DATA", ((BaseListActivity) getActivity()).getFilterData());
                startActivityForResult(filterIntent, 0);
                break;
            // Unchecks every grid item and empties moreMap without calling refreshUI, so the query
            // keeps the old More filters until the next apply.
            case R.id.btn_clear:// 更多 重置
                if (sgadapter == null) {
                    break;
                }
                for (int i = 0; i < sgadapter.list.size(); i++) {
                    sgadapter.list.get(i).isChecked = false;
                }
                moreMap.clear();
                sgadapter.notifyDataSetChanged();
                break;
            case R.id.btn_more_sure:// 更多 确认
                // One buffer per multi-choice key collects checked urldata joined by commas, and
                // single-choice keys are put directly. For example, checked f items with urldata x
                // and y leave f mapped to x,y.
                StringBuffer f = new StringBuffer();
                StringBuffer c = new StringBuffer();
                StringBuffer t = new StringBuffer();
                StringBuffer v = new StringBuffer();
                moreMap.clear();
                // With no grid adapter the loop is skipped and moreMap stays empty, which removes
                // every More filter.
                for (int i = 0; sgadapter != null && i < sgadapter.list.size(); i++) {

                    SorlCode item = sgadapter.list.get(i);
                    if (item.isChecked) {

                        switch (sgadapter.list.get(i).key) {

                            case "y":
                                moreMap.put(item.key, item.urldata);
                                break;

                            case "u":
                                moreMap.put(item.key, item.urldata);
                                break;

                            case "f":
                                if (TextUtils.isEmpty(f)) {
                                    f.append(item.urldata);
                                } else {
                                    f.append("," + item.urldata);
                                }
                                if (!TextUtils.isEmpty(f)) {
                                    moreMap.put(item.key, f.toString());
                                }
                                break;
                            case "a":
                                moreMap.put(sgadapter.list.get(i).key, sgadapter.list.get(i).urldata);
                                break;
                            case "c":
                                if (TextUtils.isEmpty(c))
                                    c.append(item.urldata);
                                else
                                    c.append("," + item.urldata);
                                if (!TextUtils.isEmpty(c)) {
                                    moreMap.put(item.key, c.toString());
                                }
                                break;
                            case "t":
                                if (TextUtils.isEmpty(t)) {
                                    t.append(item.urldata);
                                } else {
                                    t.append("," + item.urldata);
                                }
                                if (!TextUtils.isEmpty(t)) {
                                    moreMap.put(item.key, t.toString());
                                }
                                break;
                            case "v":
                                if (TextUtils.isEmpty(v)) {
                                    v.append(item.urldata);
                                } else {
                                    v.append("," + item.urldata);
                                }
                                if (!TextUtils.isEmpty(v)) {
                                    moreMap.put(item.key, v.toString());
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
                // Tab 4 marks its container, not its label, when any More option is set.
                if (moreMap != null && moreMap.size() > 0) {
                    llFilter4.setSelected(true);
                } else {
                    llFilter4.setSelected(false);
                }
                if (StringUtils.isEmpty(f.toString())) {
                    moreMap.remove("f");
                }
                if (StringUtils.isEmpty(c.toString())) {
                    moreMap.remove("c");
                }
                if (StringUtils.isEmpty(t.toString())) {
                    moreMap.remove("t");
                }
                if (StringUtils.isEmpty(v.toString())) {
                    moreMap.remove("v");
                }
                AnalysisTool.getInstance().addEvent(getActivity(), "second_03");// 埋點标识
                refreshUI();
                break;
            case R.id.lyt_filter_all:
                // A click on the backdrop closes every panel.
                goneView();
                break;
            default:
                break;
        }
    }

    /**
     * Hides the soft keyboard only when one of the price fields has focus; the InputMethodManager
     * is fetched on first need and then cached.
     */
    private void inputHide() {
        if (etMinPrice.isFocused() || etMaxPrice.isFocused()) {
            if (imm == null) {
                imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            }
            if (etMinPrice.isFocused()) {
                imm.hideSoftInputFromWindow(etMinPrice.getWindowToken(), 0);
            } else {
                imm.hideSoftInputFromWindow(etMinPrice.getWindowToken(), 0);
            }
        }
    }

    /**
     * Closes every panel and the backdrop and dismisses the keyboard; unlike the backdrop touch
     * handler, it does not call hideSortFilter.
     */
    private void goneView() {
        inputHide();
        llPanelArea.setVisibility(View.GONE);
        llPanelProportion.setVisibility(View.GONE);
        llPanelHouseType.setVisibility(View.GONE);
        llPanelFilterMore.setVisibility(View.GONE);
        llPanelPrice.setVisibility(View.GONE);
        lytFilterAll.setVisibility(View.GONE);
    }

    /**
     * Toggles panel inside the shared backdrop and returns whether it is now shown. It first
     * clears the transient isChecked2 markers and posts a reset of highlight state on the area
     * adapters. If backdrop and panel are both visible, both are hidden and false is returned; in
     * every other case both become visible and true is returned, so switching tabs opens the new
     * panel without closing first. The activity gets hideSortFilter(true) on close and
     * hideSortFilter(false) on open.
     */
    private boolean isVisiable(View parent, View panel) {
        inputHide();
        if (selectedcityDistrictInfo2 != null) {
            selectedcityDistrictInfo2.isCheckd2 = false;
        }
        if (groupBean2 != null) {
            groupBean2.isChecked2 = false;
        }
        // Posted to the main thread; the null check covers calls before init, which creates
        // groupAdapter, subwayLineAdapter and districtAdapter together.
        UIUtils.runInMainThread(new Runnable() {
            @Override
            public void run() {
                if (groupAdapter == null) {
                    return;
                }
                subwayLineAdapter.clickFlag = false;
                groupAdapter.oldItem = null;
                groupAdapter.oldTextView = null;
                groupAdapter.clickFlag = false;
                districtAdapter.clickFlag = false;
                groupAdapter.notifyDataSetChanged();
            }
        });

        if (oldCitySubwayInfo2 != null) {
            oldCitySubwayInfo2.isChecked2 = false;
        }
        if (districtAdapter != null) {
            UIUtils.runInMainThread(new Runnable() {
                @Override
                public void run() {
                    districtAdapter.notifyDataSetChanged();
                }
            });
        }
        // Equal visibility means both visible or both gone; only the both-visible case closes.
        if (parent.getVisibility() == panel.getVisibility()) {
            ((SecondHandListActivity) getActivity()).hideSortFilter(true);
            if (parent.getVisibility() == View.VISIBLE) {
                parent.setVisibility(View.GONE);
                panel.setVisibility(View.GONE);
                return false;
            }
        }
        ((SecondHandListActivity) getActivity()).hideSortFilter(false);
        parent.setVisibility(View.VISIBLE);
        panel.setVisibility(View.VISIBLE);
        return true;
    }

    /**
     * Closes the panels and rebuilds paraMap from scratch on each call: the school parameter
     * first, then the panel maps, later ones overwriting earlier ones on a shared key, so a key
     * present in both proportionPara and pricePara ends with the price value. The activity
     * receives the same map object each time, and it is cleared at the start of the next call.
     */
    final void refreshUI() {
        goneView();
        if (paraMap != null) {
            paraMap.clear();
            if (!StringUtils.isEmpty(schoolId)) {// 从学区房进入时带上学校参数
                paraMap.put("h", "h" + schoolId);
            }
            paraMap.putAll(proportionPara);
            paraMap.putAll(houseTypeMap);
            paraMap.putAll(lvAreaPara);
            paraMap.putAll(moreMap);
            paraMap.putAll(pricePara);
            activity.refreshUI(paraMap);
        }
    }

    /**
     * These lifecycle overrides keep the framework behaviour and forward the same event to
     * VdsAgent.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    /**
     * Visibility hint changes are passed on to VdsAgent after the framework handles them.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
