/*
 * Drives a four-tab filter bar for a rent listing: area, rent price, room count and a grid of
 * further options, each tab opening its own panel over the list. onCreateView inflates and binds
 * the layout, initFilterValue loads filter codes and the first city's districts and subway lines
 * from cached JSON, the init*Adapter methods attach adapters and item listeners, and
 * initFilterListener wires tab clicks, the overlay and the price inputs. Each panel writes only
 * its own map (disPara, pricePara, houseTypePara, moreMap). refreshUI merges those maps into
 * paraMap, closes the panels and hands the result to the hosting TenementListActivity. Selection
 * is kept as flags on the data beans and as oldItem/oldTextView fields on the adapters, which the
 * listeners clear and set as the user moves between rows.
 */
package com.cydetec.sh.android.tenement.fragment;

import android.app.Activity;
import android.content.Context;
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
import com.cydetec.sh.android.adapter.CityRegionInfoAdapter;
import com.cydetec.sh.android.application.BaseApplication;
import com.cydetec.sh.android.adapter.CityStationInfoAdapter;
import com.cydetec.sh.android.adapter.CommonFilterAdapter;
import com.cydetec.sh.android.adapter.DistrictAdapter;
import com.cydetec.sh.android.adapter.GroupAdapter;
import com.cydetec.sh.android.adapter.NearbyAdapter;
import com.cydetec.sh.android.adapter.PriceSectionAdapter;
import com.cydetec.sh.android.adapter.SubwayLineAdapter;
import com.cydetec.sh.android.bean.CityAreaInfo;
import com.cydetec.sh.android.bean.CityAreaList;
import com.cydetec.sh.android.bean.CityDataResult;
import com.cydetec.sh.android.bean.CityDistrictInfo;
import com.cydetec.sh.android.bean.CityRegionInfo;
import com.cydetec.sh.android.bean.CityStationInfo;
import com.cydetec.sh.android.bean.CitySubwayInfo;
import com.cydetec.sh.android.bean.GroupBean;
import com.cydetec.sh.android.bean.NearBean;
import com.cydetec.sh.android.bean.NearListBean;
import com.cydetec.sh.android.bean.PriceSectionBean;
import com.cydetec.sh.android.bean.SolrCodeInfo;
import com.cydetec.sh.android.bean.SorlCode;
import com.cydetec.sh.android.tenement.Utils.Utils;
import com.cydetec.sh.android.tenement.activity.TenementListActivity;
import com.cydetec.sh.android.tenement.adapter.TenStickGridHeaderAdapter;
import com.cydetec.sh.android.utils.MapUtils;
import com.cydetec.sh.android.utils.SharedPreferenceUtils;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.view.StickyGridHeadersGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Instrumented
public class SreenFragment extends Fragment implements View.OnClickListener {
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


    @Bind(R.id.lv_group)
    ListView lvGroup;
    @Bind(R.id.lv_area)
    ListView lvArea;
    @Bind(R.id.lv_district)
    ListView lvDistrict;
    @Bind(R.id.ll_panel_area)
    LinearLayout llPanelArea;


    // 租金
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


    // 户型
    @Bind(R.id.lv_house_type)
    ListView lvHouseType;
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
    // 面积
    @Bind(R.id.lv_proportion)
    ListView lvProportion;
    @Bind(R.id.ll_panel_proportion)
    LinearLayout llPanelProportion;
    @Bind(R.id.lv_acreage_type)
    ListView lvAcreageType;
    @Bind(R.id.ll_panel_acreage_type)
    LinearLayout llPanelAcreageType;

    @Bind(R.id.btn_more_sure)
    TextView btnMoreSure;
    @Bind(R.id.btn_clear)
    TextView btnClear;


    @Bind(R.id.iv_line)
    View ivLine;
    @Bind(R.id.tv_housetype_sure)
    TextView tvHousetypeSure;
    @Bind(R.id.ll_housetype_sure)
    LinearLayout llHousetypeSure;
    @Bind(R.id.grid_options)
    StickyGridHeadersGridView gridOptions;
    /**
     * Built in initMoreAdapter from filterData. Its list backs the grid clicks, saveSelected, and
     * the clear and confirm buttons of the more panel.
     */
    TenStickGridHeaderAdapter gridHeaderAdapter;
    @Bind(R.id.ll_panel_filter_more)
    RelativeLayout llPanelFilterMore;
    @Bind(R.id.lyt_filter_all)
    LinearLayout lytFilterAll;

    /**
     * Fetched lazily by inputHide the first time a price field needs its keyboard closed.
     */
    private InputMethodManager imm;

    GroupAdapter groupAdapter;
    DistrictAdapter districtAdapter;
    SubwayLineAdapter subwayLineAdapter;
    PriceSectionAdapter priceSectionAdapter;
    CommonFilterAdapter mHouseTypeAdapter;
    CityStationInfoAdapter cityStationInfoAdapter;
    CityRegionInfoAdapter cityRegionInfoAdapter;
    NearbyAdapter mNearAdapter;

    private List<Map<String, String>> mGroupList;
    CityRegionInfo oldCityRegionInfo;
    CityStationInfo oldCityStationInfo;
    NearBean oldNearBean;
    CitySubwayInfo oldCitySubwayInfo;
    /**
     * The "2" fields (oldCitySubwayInfo2, selectedcityDistrictInfo2, groupBean2) carry the
     * isChecked2/isCheckd2 marks for the row highlighted while a panel is open. isVisiable and the
     * group listener clear these marks. The unsuffixed fields carry the isChecked/isCheckd marks
     * of the choice last applied from the right-hand list.
     */
    CitySubwayInfo oldCitySubwayInfo2;
    CityDistrictInfo selectedcityDistrictInfo;
    CityDistrictInfo selectedcityDistrictInfo2;
    TextView oldGroupTextView;
    GroupBean groupBean;
    GroupBean groupBean2;
    /**
     * Rebuilt from scratch by refreshUI each time, so anything put here elsewhere lasts only until
     * the next refresh.
     */
    HashMap<String, Object> paraMap = new HashMap<>();
    /**
     * Holds the area keys: district_id, bizcircle_id, lineId, stopId, or the four bounding-box
     * keys of a nearby choice. Area clicks clear it, so keys of one kind never carry over into a
     * choice of another kind.
     */
    HashMap<String, Object> disPara = new HashMap<>();
    /**
     * Holds either a preset price key or the custom range under "k". The preset listener removes
     * "k", and the custom confirm removes "z".
     */
    HashMap<String, Object> pricePara = new HashMap<>();
    HashMap<String, Object> houseTypePara = new HashMap<>();
    private HashMap<String, Object> morePara = new HashMap<>();
    /**
     * Rebuilt on each confirm in the more panel from the checked grid items. The clear button
     * empties it.
     */
    HashMap<String, Object> moreMap = new HashMap<>();
    /**
     * Name of the last district tapped in the middle list. It is shown on tab 1 when that
     * district's unrestricted business-circle row is picked.
     */
    String disString;
    /**
     * selcetCityStationInfos, selcetCityRegionInfos and selectNearBean record which right-hand
     * list produced the applied area choice. Each click in that list leaves at most one of them
     * non-null. The area reset row sets all three to null. goneView and the tab 1 handler use them
     * to restore the right-hand list.
     */
    List<CityStationInfo> selcetCityStationInfos;
    List<CityRegionInfo> selcetCityRegionInfos;
    NearListBean selectNearBean;
    SolrCodeInfo filterData;
    private List<SorlCode> floor_level;
    List<CitySubwayInfo> subwayList;
    ArrayList<CityDistrictInfo> district;
    CityAreaInfo cityAreaInfo;
    List<SorlCode> priceData;
    List<SorlCode> houseTypeData;

    /**
     * Created in initFilterListener. The two text watchers keep min_price and max_price as digit
     * strings, and btn_sure reads them.
     */
    PriceSectionBean priceSection;

    /**
     * Set in onAttach. The panels call hideScreen on it, and refreshUI calls refreshUI on it.
     */
    TenementListActivity activity;
    View view;

    /**
     * Raw row index last tapped in lvArea, before any offset. The nearby branch uses it to read
     * the district name back from districtAdapter.info.
     */
    int select_area_pos;
    @Bind(R.id.price_unit)
    TextView priceUnit;
    MapUtils mapUtils;
    /**
     * Text shown on tab 1 after an area click. The value "区域" leaves the tab unselected.
     */
    String mAreaText;
    String lineName;
    CityDistrictInfo districtInfo;

    public SreenFragment() {
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must come before the init calls below, because every one of them reads bound
        // view fields.
        view = UIUtils.inflateView(R.layout.home_house_list_filter);
        ButterKnife.bind(this, view);
        // Any exception in the init sequence skips the remaining steps and the tracking ids, but
        // the view is still returned.
        try {
            initFilterValue();
            initFilterAdapter();
            initFilterListener();
            // track
            AnalysisTool.getInstance().setViewID(lvGroup, "filter_area");
            AnalysisTool.getInstance().setViewID(lvPrice, "filter_price");
            AnalysisTool.getInstance().setViewID(lvHouseType, "filter_housetype_single");
            AnalysisTool.getInstance().setViewID(lvProportion, "filter_more");
            AnalysisTool.getInstance().setViewID(lvArea, "area_district");
            AnalysisTool.getInstance().setViewID(lvDistrict, "area_plate");
        }catch (Exception ex){}



        return view;
    }

    void initFilterValue() {
        // nearListBean is static and outlives this fragment, so its check flags are reset before a
        // new NearbyAdapter wraps it.
        MapUtils.nearListBean.clearStatus();
        mapUtils = MapUtils.getInstance();
        mapUtils.initLocation();
        // init this static object
        mNearAdapter = new NearbyAdapter(MapUtils.nearListBean);
        llHousetypeSure.setVisibility(View.GONE);
        tvFilter2.setText("租金");
        priceUnit.setText("元");
        // filterData supplies the price and room-count codes here, and initMoreAdapter passes the
        // whole object to the options grid.
        filterData = Utils.getFilterData();
        floor_level = filterData.floor_level;
        priceData = filterData.prices;
        houseTypeData = filterData.roomCount;
        // init common filter data
        String s = SharedPreferenceUtils.getShareDateString("cityinfo", null);
        if (StringUtils.isEmpty(s)) {
            s = BaseApplication.getCacheCityInfo();
        }
        CityDataResult cityDataResult = new Gson().fromJson(s, CityDataResult.class);
        CityAreaList info = cityDataResult.data;
        // Only the first city entry is used. Its district and subwayList feed the district,
        // subway, region and station adapters.
        cityAreaInfo = info.info.get(0);
        district = cityAreaInfo.district;
        subwayList = cityAreaInfo.subwayList;
    }

    /**
     * initGroupAdapter creates districtAdapter and subwayLineAdapter and sets lvArea's first
     * adapter. The area and district listeners attached later read these adapters when the user
     * taps.
     */
    void initFilterAdapter() {
        initGroupAdapter();
        initPriceAdapter();
        initHouseTypeAdapter();
        initMoreAdapter();
        initAreaAdapter();
        initDistrictAdapter();
    }

    /**
     * lvGroup is the left column, where row 0 is area and row 1 is subway. lvArea is the middle
     * list and lvDistrict the right list. The listener here only swaps the middle list and
     * restores the right list; nothing is applied until a right-hand row is tapped.
     */
    void initGroupAdapter() {
        groupAdapter = new GroupAdapter();
        subwayLineAdapter = new SubwayLineAdapter(subwayList);
        districtAdapter = new DistrictAdapter(district);
        lvArea.setAdapter(districtAdapter);
        lvDistrict.setVisibility(View.GONE);
        lvGroup.setAdapter(groupAdapter);
        lvGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                oldGroupTextView = ((TextView) view.findViewById(R.id.tv_filter));
                groupAdapter.clickFlag = true;
                // Moves the selected look from the previously tapped group row to this one. Only
                // one group row appears selected at a time.
                if (groupAdapter.oldTextView != null) {
                    groupAdapter.oldTextView.setSelected(false);
                }
                groupAdapter.oldTextView = (TextView) view.findViewById(R.id.tv_filter);
                groupAdapter.oldTextView.setSelected(true);

                // Clears the in-panel highlights of the previous district and group row. When no
                // group row was tapped since the panel opened, groupBean2 is null, so the
                // adapter's oldItem is cleared instead.
                if (selectedcityDistrictInfo2 != null) {
                    selectedcityDistrictInfo2.isCheckd2 = false;
                }
                if (groupBean2 != null) {
                    groupBean2.isChecked2 = false;
                } else {
                    if (groupAdapter.oldItem != null)
                        groupAdapter.oldItem.isChecked2 = false;
                }

                // Both fields point at the same bean. groupBean later receives the applied
                // isChecked mark in the district listener, and groupBean2 only the in-panel
                // isChecked2 mark.
                groupBean = groupAdapter.getItem(position);
                groupBean2 = groupAdapter.getItem(position);
                groupBean2.isChecked2 = true;
                if (oldCitySubwayInfo2 != null)
                    oldCitySubwayInfo2.isChecked2 = false;

                // #1  区域
                if (position == 0) {
                    AnalysisTool.getInstance().setViewID(lvArea, "area_district");
                    AnalysisTool.getInstance().setViewID(lvDistrict, "area_plate");
                    districtAdapter.clickFlag = false;
                    lvArea.setAdapter(districtAdapter);
                    // With no applied area choice, the right list is hidden. Otherwise it shows
                    // the list the last choice came from. If both were set, the region list wins
                    // because it is assigned last.
                    if (selcetCityRegionInfos == null && selectNearBean == null) {
                        lvDistrict.setVisibility(View.GONE);
                    } else {
                        // show last select
                        if (selectNearBean != null) {
                            lvDistrict.setAdapter(mNearAdapter);
                        }
                        if (selcetCityRegionInfos != null) {
                            cityRegionInfoAdapter.setData(selcetCityRegionInfos);
                            lvDistrict.setAdapter(cityRegionInfoAdapter);
                        }
                        lvDistrict.setVisibility(View.VISIBLE);
                    }
                } else if (position == 1) {
                    //  #2 地铁
                    AnalysisTool.getInstance().setViewID(lvArea, "subway_line");
                    AnalysisTool.getInstance().setViewID(lvDistrict, "subway_station");
                    subwayLineAdapter.clickFlag = false;
                    lvArea.setAdapter(subwayLineAdapter);
                    // Only a previously applied station restores the station list. A chosen line
                    // without a station leaves the right list hidden.
                    if (selcetCityStationInfos != null) {
                        cityStationInfoAdapter.setData(selcetCityStationInfos);
                        lvDistrict.setAdapter(cityStationInfoAdapter);
                        lvDistrict.setVisibility(View.VISIBLE);
                    } else {
                        lvDistrict.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Handles the middle list, which holds either districts or subway lines depending on the left
     * column. Row 0 resets the whole area filter and applies it at once. Any other row fills the
     * right list and stores the district or line key in disPara without refreshing the listing.
     */
    void initAreaAdapter() {
        lvArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                select_area_pos = position;
                if (position == 0) {
                    // Clears every area selection and rebuilds the group adapter. refreshUI below
                    // then sends the listing parameters with no area keys.
                    disPara.clear();
                    tvFilter1.setText("区域");
                    tvFilter1.setSelected(false);
                    selcetCityStationInfos = null;
                    selcetCityRegionInfos = null;
                    selectNearBean = null;
                    groupBean = null;
                    groupBean2 = null;
                    if (oldNearBean != null)
                        oldNearBean.isCheck = false;
                    groupAdapter = new GroupAdapter();
                    lvGroup.setAdapter(groupAdapter);
                    // get common filter data again
                    String s = SharedPreferenceUtils.getShareDateString("cityinfo", null);
                    if (StringUtils.isEmpty(s)) {
                        s = BaseApplication.getCacheCityInfo();
                    }
                    CityDataResult cityDataResult = new Gson().fromJson(s, CityDataResult.class);
                    CityAreaList info = cityDataResult.data;
                    cityAreaInfo = info.info.get(0);
                    district = cityAreaInfo.district;
                    subwayList = cityAreaInfo.subwayList;
                    districtAdapter = new DistrictAdapter(district);
                    lvArea.setAdapter(districtAdapter);
                    subwayLineAdapter = new SubwayLineAdapter(subwayList);
                    refreshUI();
                } else {
                    Object itemAtPosition = lvArea.getItemAtPosition(position);
                    // Branches by the item's class because lvArea may hold districtAdapter or
                    // subwayLineAdapter.
                    if (itemAtPosition.getClass().equals(CityDistrictInfo.class)) {
                        districtAdapter.clickFlag = true;
                        districtInfo = (CityDistrictInfo) itemAtPosition;
                        selectedcityDistrictInfo = districtInfo;
                        if (districtAdapter.oldTextView != null)
                            districtAdapter.oldTextView.setSelected(false);
                        districtAdapter.oldTextView = (TextView) view.findViewById(R.id.tv_filter);
                        districtAdapter.oldTextView.setSelected(true);
                        if (selectedcityDistrictInfo2 != null)
                            selectedcityDistrictInfo2.isCheckd2 = false;
                        selectedcityDistrictInfo2 = districtInfo;
                        selectedcityDistrictInfo2.isCheckd2 = true;
                        // The name is read from districtAdapter.info at the raw row, while
                        // district is indexed with an offset below. The adapter's list therefore
                        // has two leading rows that district does not.
                        mAreaText = districtAdapter.info.get(position).district_name;
                        disString = districtAdapter.info.get(position).district_name;
                        // first is nearby
                        if (position == 1) {
                            lvDistrict.setAdapter(mNearAdapter);
                        } else if (position != 0) {
                            // districtAdapter first is "不限"  and  nearby will change selection
                            if (position > 1)
                                position = position - 2;

                            // The region adapter is created on the first district tap and refilled
                            // on later taps.
                            if (cityRegionInfoAdapter == null) {
                                cityRegionInfoAdapter = new CityRegionInfoAdapter(district.get(position).bizcircle);
                            } else {
                                cityRegionInfoAdapter.setData(district.get(position).bizcircle);
                            }
                            lvDistrict.setAdapter(cityRegionInfoAdapter);
                            // Clearing first drops any lineId, stopId, bounding box or old
                            // bizcircle_id, so only the new district_id remains.
                            disPara.clear();
                            disPara.put("district_id", district.get(position).district_id);
                        }
                    } else if (itemAtPosition.getClass().equals(CitySubwayInfo.class)) {
                        subwayLineAdapter.clickFlag = true;
                        // The subway list has one leading row that subwayList lacks. Tapping row 1
                        // reads subwayList.get(0), and row 4 reads subwayList.get(3).
                        position = position - 1;
                        if (cityStationInfoAdapter == null) {
                            cityStationInfoAdapter = new CityStationInfoAdapter(subwayList.get(position).stopList);
                            lvDistrict.setAdapter(cityStationInfoAdapter); // change list
                        } else {
                            cityStationInfoAdapter.setData(subwayList.get(position).stopList);
                        }

                        // change list
                        if (!lvDistrict.getAdapter().getClass().equals(cityStationInfoAdapter.getClass())){
                            lvDistrict.setAdapter(cityStationInfoAdapter);
                        }

                        if (subwayLineAdapter.oldTextView != null)
                            subwayLineAdapter.oldTextView.setSelected(false);
                        oldCitySubwayInfo = (CitySubwayInfo) itemAtPosition;
                        if (oldCitySubwayInfo2 != null) {
                            oldCitySubwayInfo2.isChecked2 = false;
                        }
                        // The previous line loses its in-panel highlight, and this line gains it.
                        // oldCitySubwayInfo keeps the same bean so a station click can mark the
                        // line as applied.
                        oldCitySubwayInfo2 = oldCitySubwayInfo;
                        oldCitySubwayInfo2.isChecked2 = true;

                        subwayLineAdapter.oldTextView = (TextView) view.findViewById(R.id.tv_filter);
                        subwayLineAdapter.oldTextView.setSelected(true);

                        // lineId is the only area key after a line tap. A station tap adds stopId
                        // beside it.
                        disPara.clear();
                        mAreaText = subwayList.get(position).lineName;
                        lineName = subwayList.get(position).lineName;
                        disPara.put("lineId", subwayList.get(position).lineId);
                    }
                    // Reached for both districts and lines, so the right list is shown whichever
                    // branch ran.
                    lvDistrict.setVisibility(View.VISIBLE);

                }
            }
        });
    }

    /**
     * Handles the right list, where an area choice is applied. It clears the applied marks of
     * every kind of earlier choice, marks the new one, records which list produced it for later
     * restoring, updates disPara and tab 1, and then calls refreshUI.
     */
    void initDistrictAdapter() {
        lvDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // The applied group mark moves to the group tapped in this panel session. With no
                // tap this session, it stays on the adapter's oldItem.
                if (groupAdapter.oldItem != null)
                    groupAdapter.oldItem.isChecked = false;
                if (groupBean != null)
                    groupBean.isChecked = true;
                else {
                    groupAdapter.oldItem.isChecked = true;
                }
                Object itemAtPosition = lvDistrict.getItemAtPosition(position);
                // Removes the applied marks of the previous district, line, circle, nearby entry
                // and station. After this click only the new choice is marked.
                if (districtAdapter.oldItem != null)
                    districtAdapter.oldItem.isCheckd = false;
                if (subwayLineAdapter.oldItem != null)
                    subwayLineAdapter.oldItem.isChecked = false;
                if (oldCityRegionInfo != null) {
                    oldCityRegionInfo.isChecked = false;
                }
                if (oldNearBean != null)
                    oldNearBean.isCheck = false;
                if (oldCityStationInfo != null)
                    oldCityStationInfo.isChecked = false;
                if (itemAtPosition.getClass().equals(CityRegionInfo.class)) {
                    // Single choice within the shown circles: all are unchecked before the tapped
                    // one is marked.
                    for (CityRegionInfo info : cityRegionInfoAdapter.info) {
                        info.isChecked = false;
                    }
                    oldCityRegionInfo = (CityRegionInfo) itemAtPosition;
                    oldCityRegionInfo.isChecked = true;
                    selectedcityDistrictInfo.isCheckd = true;
                    districtAdapter.oldItem = selectedcityDistrictInfo;
                    // Copies the shown list so goneView and tab 1 can put the same circles back
                    // into the right list later.
                    selcetCityRegionInfos = new ArrayList<>();
                    selcetCityRegionInfos.addAll(cityRegionInfoAdapter.info);
                    selcetCityStationInfos = null;
                    selectNearBean = null;

                    // A null bizcircle_id marks the row that does not narrow the district. That
                    // row drops bizcircle_id. It keeps district_id when the tapped district has a
                    // non-empty id and shows the district name; otherwise it clears disPara and
                    // shows "区域".
                    if (((CityRegionInfo) itemAtPosition).bizcircle_id != null) {
                        disPara.put("bizcircle_id", ((CityRegionInfo) itemAtPosition).bizcircle_id);
                        tvFilter1.setSelected(true);
                        mAreaText = ((CityRegionInfo) itemAtPosition).bizcircle_name;
                        tvFilter1.setText(mAreaText);
                    } else {

                        disPara.remove("bizcircle_id");
                        if (StringUtils.isEmpty(districtInfo.district_id))
                            disPara.remove("district_id");
                        if (disPara == null) {
                            disPara = new HashMap<>();
                        }
                        if (disPara.get("district_id") == null) {
                            mAreaText = "区域";
                            tvFilter1.setSelected(false);
                            disPara.clear();
                        } else {
                            disPara.remove("bizcircle_id");
                            tvFilter1.setSelected(true);
                            mAreaText = disString;
                        }
                    }
                } else if (itemAtPosition.getClass().equals(CityStationInfo.class)) {
                    // A station choice replaces any district or nearby choice, so those records
                    // and selectedcityDistrictInfo are cleared.
                    selectNearBean = null;
                    selcetCityStationInfos = new ArrayList<>();
                    selcetCityStationInfos.addAll(cityStationInfoAdapter.info);
                    selectedcityDistrictInfo = null;
                    selcetCityRegionInfos = null;
                    CityStationInfo stationInfo = (CityStationInfo) itemAtPosition;
                    for (CityStationInfo info : cityStationInfoAdapter.info) {
                        info.isChecked = false;
                    }
                    stationInfo.isChecked = true;
                    // Marks the parent line applied and makes it subwayLineAdapter's oldItem. The
                    // next click in this list can then clear that line's mark.
                    oldCitySubwayInfo.isChecked = true;
                    oldCityStationInfo = (CityStationInfo) itemAtPosition;
                    subwayLineAdapter.oldItem = oldCitySubwayInfo;
                    cityStationInfoAdapter.notifyDataSetChanged();
                    // An empty stopId is the row for the whole line. Only lineId then stays in
                    // disPara, and tab 1 shows the line name.
                    if (!StringUtils.isEmpty(stationInfo.stopId)) {
                        disPara.put("stopId", stationInfo.stopId);
                        mAreaText = stationInfo.stopName;
                    } else {
                        disPara.remove("stopId");
                        mAreaText = lineName;
                    }
                } else if (itemAtPosition.getClass().equals(NearBean.class)) {
                    selectedcityDistrictInfo.isCheckd = true;
                    districtAdapter.oldItem = selectedcityDistrictInfo;
                    selcetCityRegionInfos = null;
                    selcetCityStationInfos = null;
                    selectNearBean = MapUtils.nearListBean;
                    NearBean itemAtPosition1 = (NearBean) itemAtPosition;
                    itemAtPosition1.isCheck = true;
                    oldNearBean = itemAtPosition1;
                    disPara.remove("bizcircle_id");
                    disPara.remove("district_id");
                    // A non-zero max_latitude means the entry carries a bounding box. disPara is
                    // replaced by the four bounds, so no district or subway key remains.
                    if (itemAtPosition1.max_latitude != 0.0) {
                        disPara.clear();
                        disPara.put("maxLatitude", itemAtPosition1.max_latitude);
                        disPara.put("maxLongitude", itemAtPosition1.max_longitude);
                        disPara.put("minLatitude", itemAtPosition1.min_latitude);
                        disPara.put("minLongitude", itemAtPosition1.min_longitude);
                        mAreaText = itemAtPosition1.getShowName();
                        oldNearBean = (NearBean) itemAtPosition;
                        tvFilter1.setSelected(true);
                    } else {
                        // Without coordinates, no area key remains, and the tab shows the name of
                        // the row tapped in the middle list. Tapping row 0 of this list shows no
                        // toast; any other row shows the location-unavailable message.
                        disPara.remove("maxLatitude");
                        disPara.remove("maxLongitude");
                        disPara.remove("minLatitude");
                        disPara.remove("minLongitude");
                        mAreaText = districtAdapter.info.get(select_area_pos).district_name;
                        if (position != 0) {
                            UIUtils.showToast("当前位置不可用，请尝试重新定位");
                        }
                    }
                }

                // The tab is only set to selected here, never unselected. A branch that showed
                // "区域" already unselected it above.
                if (!mAreaText.equals("区域")) {
                    tvFilter1.setSelected(true);
                }
                tvFilter1.setText(mAreaText);
                // Both right-hand adapters are redrawn so the changed check flags appear,
                // whichever one is showing.
                if (cityRegionInfoAdapter != null) {
                    cityRegionInfoAdapter.notifyDataSetChanged();
                }
             if (mNearAdapter != null) {
                    mNearAdapter.notifyDataSetChanged();
                }
                paraMap.putAll(disPara);
                refreshUI();
            }

        });

    }

    /**
     * Presets are single choice. Picking one clears the custom inputs and drops the "k" range, so
     * a preset and a custom range are never sent together.
     */
    void initPriceAdapter() {
        try {
            priceSectionAdapter = new PriceSectionAdapter(priceData);
            lvPrice.setAdapter(priceSectionAdapter);
            lvPrice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @Instrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    VdsAgent.onItemClick(this, parent, view, position, id);
                    // Removes the tapped preset's key first. The branch below then either puts the
                    // new value back or leaves the key absent.
                    pricePara.remove(priceSectionAdapter.getItem(position).key);
                    etMinPrice.setText("");
                    etMaxPrice.setText("");
                    // An empty urldata is the unrestricted row: the key stays removed, and the tab
                    // goes back to "租金" unselected.
                    if (!StringUtils.isEmpty(priceSectionAdapter.getItem(position).urldata)) {
                        pricePara.put(priceSectionAdapter.getItem(position).key, priceSectionAdapter.getItem(position).urldata);
                        tvFilter2.setText(priceSectionAdapter.getItem(position).text);
                        tvFilter2.setSelected(true);
                    } else {
                        pricePara.remove(priceSectionAdapter.getItem(position).key);
                        tvFilter2.setText("租金");
                        tvFilter2.setSelected(false);
                    }
                    for (SorlCode sorlCode : priceSectionAdapter.sorlCode) {
                        sorlCode.isChecked = false;
                    }
                    priceSectionAdapter.getItem(position).isChecked = true;
                    priceSectionAdapter.notifyDataSetChanged();
                    pricePara.remove("k");
                    refreshUI();
                }
            });
        } catch (Exception ex) {

        }
    }

    /**
     * Single choice over the room-count codes. An item with empty urldata removes its key and
     * resets tab 3 to "户型". Any other item stores its key and value and shows its text. Each tap
     * refreshes the listing.
     */
    void initHouseTypeAdapter() {
        mHouseTypeAdapter = new CommonFilterAdapter(houseTypeData);
        lvHouseType.setAdapter(mHouseTypeAdapter);
        lvHouseType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                for (SorlCode sorlCode : mHouseTypeAdapter.sorlCodes) {
                    sorlCode.isChecked = false;
                }
                mHouseTypeAdapter.getItem(position).isChecked = true;
                if (StringUtils.isEmpty(mHouseTypeAdapter.getItem(position).urldata)) {
                    houseTypePara.remove(mHouseTypeAdapter.getItem(position).key);
                    tvFilter3.setSelected(false);
                    tvFilter3.setText("户型");
                } else {
                    tvFilter3.setSelected(true);
                    tvFilter3.setText(mHouseTypeAdapter.getItem(position).text);
                    houseTypePara.put(mHouseTypeAdapter.getItem(position).key, mHouseTypeAdapter.getItem(position).urldata);
                }
                mHouseTypeAdapter.notifyDataSetChanged();
                refreshUI();
            }
        });

    }

    /**
     * Grid taps change only the SorlCode flags and checkboxes; nothing reaches moreMap until
     * btn_more_sure. Keys "a", "y" and "u" are single choice within their own list through
     * saveSelected. "f", "t", "v" and "c" toggle freely, so several items may be checked.
     */
    void initMoreAdapter() {
        gridHeaderAdapter = new TenStickGridHeaderAdapter(filterData, 0);
        gridOptions.setAdapter(gridHeaderAdapter);
        gridOptions.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                SorlCode sorlCode = gridHeaderAdapter.getItem(position);
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.option_check);
                switch (gridHeaderAdapter.getItem(position).key) {

                    case "a":
                        saveSelected(gridHeaderAdapter.acreages, gridHeaderAdapter, view, position);
                        gridHeaderAdapter.notifyDataSetChanged();
                        break;

                    case "f":
                        // The checkbox is flipped directly and the grid is not redrawn. The view
                        // and the flag must stay in step by flipping both.
                        checkBox.setChecked(!checkBox.isChecked());
                        sorlCode.isChecked = !sorlCode.isChecked;
                        break;
                    case "t":
                        checkBox.setChecked(!checkBox.isChecked());
                        gridHeaderAdapter.list.get(position).isChecked = !gridHeaderAdapter.list.get(position).isChecked;
                        break;
                    case "y":
                        saveSelected(gridHeaderAdapter.house_year, gridHeaderAdapter, view, position);
                        gridHeaderAdapter.notifyDataSetChanged();

                        break;
                    case "u":
                        saveSelected(gridHeaderAdapter.u, gridHeaderAdapter, view, position);
                        gridHeaderAdapter.notifyDataSetChanged();
                        break;


                    case "v":
                        checkBox.setChecked(!checkBox.isChecked());
                        gridHeaderAdapter.list.get(position).isChecked = !gridHeaderAdapter.list.get(position).isChecked;

                        break;
                    case "c":
                        checkBox.setChecked(!checkBox.isChecked());
                        gridHeaderAdapter.list.get(position).isChecked = !gridHeaderAdapter.list.get(position).isChecked;

                        break;
                }
            }
        });


    }

    void initFilterListener() {
        btnSure.setOnClickListener(this);
        llFilter1.setOnClickListener(this);
        llFilter2.setOnClickListener(this);
        llFilter3.setOnClickListener(this);
        llFilter4.setOnClickListener(this);

        btnClear.setOnClickListener(this);
        btnMoreSure.setOnClickListener(this);
        //关闭选择面板
        lytFilterAll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getY() > UIUtils.dp2px(272)) {
                    llPanelPrice.setVisibility(View.GONE);
                    llPanelHouseType.setVisibility(View.GONE);
                    llPanelFilterMore.setVisibility(View.GONE);
                    llPanelArea.setVisibility(View.GONE);
                    lytFilterAll.setVisibility(View.GONE);
                    activity.hideScreen(true);
                }

                return true;
            }
        });


        priceSection = new PriceSectionBean();
        etMinPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty minimum is stored as "0", so an open lower bound still compares
                // numerically in btn_sure.
                if (StringUtils.isEmpty(s.toString())) {
                    priceSection.min_price = "0";
                } else {
                    // Parsing normalises the digits: "0050" is stored as "50".
                    priceSection.min_price = "" + Integer.parseInt(s.toString());
                }
            }
        });

        etMaxPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString())) {
                    // An empty maximum is stored as Integer.MAX_VALUE, which stands for an open
                    // upper bound. A minimum of 2000 with an empty maximum gives the range 2000 to
                    // 2147483647.
                    priceSection.max_price = "2147483647";
                } else {
                    priceSection.max_price = "" + Integer.parseInt(s.toString());
                }
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are released first. Then, if a nearby entry had been applied, its mark on the
        // static nearListBean moves back to the list's first entry, because that object outlives
        // this fragment.
        ButterKnife.unbind(this);
        if (oldNearBean != null) {
            oldNearBean.isCheck = false;
            if (mapUtils != null) {
                MapUtils.nearListBean.list.get(0).isCheck = true;
            }
        }
    }

    // Toggles the overlay together with the given panel; returns true when they end up shown.
    private boolean isVisiable(View overLayer, View panel) {
        inputHide();
        // Clears the in-panel highlights, so a reopened panel shows only the applied marks.
        if (selectedcityDistrictInfo2 != null) {
            selectedcityDistrictInfo2.isCheckd2 = false;
        }

        if (groupBean2 != null) {
            groupBean2.isChecked2 = false;
        }

        // The adapter resets and redraws are posted to the main thread, so they take effect after
        // this call returns.
        UIUtils.runInMainThread(new Runnable() {
            @Override
            public void run() {
                subwayLineAdapter.clickFlag = false;
                groupAdapter.oldItem = null;
                groupAdapter.oldTextView = null;
                groupAdapter.clickFlag = false;
                districtAdapter.clickFlag = false;
                groupAdapter.notifyDataSetChanged();
            }
        });


        if (oldCitySubwayInfo2 != null)
            oldCitySubwayInfo2.isChecked2 = false;
        if (districtAdapter != null) {
            UIUtils.runInMainThread(new Runnable() {
                @Override
                public void run() {
                    districtAdapter.notifyDataSetChanged();
                }
            });
        }

        // When overlay and panel share a state, hideScreen(true) is called, and if both are
        // visible they close and false is returned. Both gone falls through to open them. A
        // visible overlay with this panel gone, as when another tab's panel is open, also opens
        // this panel.
        if (overLayer.getVisibility() == panel.getVisibility()) {
            activity.hideScreen(true);
            if (overLayer.getVisibility() == View.VISIBLE) {
                overLayer.setVisibility(View.GONE);
                panel.setVisibility(View.GONE);
                return false;
            }
        }
        activity.hideScreen(false);
        overLayer.setVisibility(View.VISIBLE);
        panel.setVisibility(View.VISIBLE);
        return true;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            // Unchecks all grid items without refreshing the listing. Since moreMap is now empty,
            // the next refreshUI from any panel drops the more-filter keys.
            case R.id.btn_clear:
                for (int i = 0; i < gridHeaderAdapter.list.size(); i++) {
                    gridHeaderAdapter.list.get(i).isChecked = false;
                }
                moreMap.clear();
                gridHeaderAdapter.notifyDataSetChanged();
                break;

            case R.id.btn_more_sure:

                // Values of the same multi-choice key are joined with commas. Two checked "f"
                // items with urldata x1 and x2 give "f" = "x1,x2". For "y", "a" and "u", each
                // checked item overwrites the key, so the last one in list order wins.
                StringBuffer fBuffer = new StringBuffer();
                StringBuffer cBuffer = new StringBuffer();
                StringBuffer tBuffer = new StringBuffer();
                StringBuffer vBuffer = new StringBuffer();
                moreMap.clear();
                for (int i = 0; i < gridHeaderAdapter.list.size(); i++) {
                    SorlCode sorlCode = gridHeaderAdapter.list.get(i);
                    if (sorlCode.isChecked) {

                        switch (gridHeaderAdapter.list.get(i).key) {
                            case "f":
                                if (TextUtils.isEmpty(fBuffer))
                                    fBuffer.append(sorlCode.urldata);
                                else {
                                    fBuffer.append("," + sorlCode.urldata);
                                }
                                if (!TextUtils.isEmpty(fBuffer))
                                    moreMap.put(sorlCode.key, fBuffer.toString());
                                break;

                            case "t":
                                if (TextUtils.isEmpty(tBuffer))
                                    tBuffer.append(sorlCode.urldata);
                                else {
                                    tBuffer.append("," + sorlCode.urldata);
                                }
                                if (!TextUtils.isEmpty(tBuffer))
                                    moreMap.put(sorlCode.key, tBuffer.toString());
                                break;
                            case "c":
                                if (TextUtils.isEmpty(cBuffer))
                                    cBuffer.append(sorlCode.urldata);
                                else {
                                    cBuffer.append("," + sorlCode.urldata);
                                }
                                if (!TextUtils.isEmpty(cBuffer))
                                    moreMap.put(sorlCode.key, cBuffer.toString());
                                break;
                            case "v":
                                if (TextUtils.isEmpty(vBuffer))
                                    vBuffer.append(sorlCode.urldata);
                                else {
                                    vBuffer.append("," + sorlCode.urldata);
                                }
                                if (!TextUtils.isEmpty(vBuffer))
                                    moreMap.put(sorlCode.key, vBuffer.toString());
                                break;
                            case "y":
                                moreMap.put(sorlCode.key, sorlCode.urldata);
                                break;
                            case "a":
                                moreMap.put(gridHeaderAdapter.list.get(i).key, gridHeaderAdapter.list.get(i).urldata);
                                break;
                            case "u":
                                moreMap.put(sorlCode.key, sorlCode.urldata);

                                break;
                        }
                    }
                }
                // The tab is marked when any option ended up in moreMap.
                if (moreMap != null && moreMap.size() > 0) {
                    tvFilter4.setSelected(true);
                } else {
                    tvFilter4.setSelected(false);
                }

                // Drops a multi-choice key whose buffer stayed empty, so no blank value is sent.
                if (StringUtils.isEmpty(fBuffer.toString())) {
                    moreMap.remove("f");
                }
                if (StringUtils.isEmpty(cBuffer.toString())) {
                    moreMap.remove("c");
                }
                if (StringUtils.isEmpty(tBuffer.toString())) {
                    moreMap.remove("t");
                }
                if (StringUtils.isEmpty(vBuffer.toString())) {
                    moreMap.remove("v");
                }

                paraMap.putAll(moreMap);
                refreshUI();

                break;
            case R.id.btn_sure:
                // Both fields empty is refused with a toast. One empty field is treated as an open
                // bound below.
                if (StringUtils.isEmpty(etMinPrice.getText().toString()) && StringUtils.isEmpty(etMaxPrice.getText().toString())) {
                    UIUtils.showToast("请不要输入空值");
                } else {
                    // The default label is "min-max元" from the parsed values. The two checks below
                    // replace it with "N元以下" or "N元以上" using the raw text.
                    String typeString = "" + priceSection.min_price + "-" + priceSection.max_price + "元";

                    if (StringUtils.isEmpty(etMinPrice.getText().toString())) {
                        priceSection.min_price = "0";
                        typeString = etMaxPrice.getText().toString() + "元以下";
                    }
                    if (StringUtils.isEmpty(etMaxPrice.getText().toString())) {
                        typeString = etMinPrice.getText().toString() + "元以上";
                        priceSection.max_price = "2147483647";
                    }
                    // Compared as doubles. A minimum of 3000 and a maximum of 1000 show a toast
                    // and change nothing.
                    if (Double.parseDouble(priceSection.min_price) > Double.parseDouble(priceSection.max_price)) {
                        UIUtils.showToast("最小值大于最大值");
                    } else {
                        // The range is encoded in one value: min 1000 and max 3000 give
                        // "k1000to3000". Removing "z" and unchecking every preset keeps the custom
                        // range as the only price choice shown.
                        pricePara.put("k", "k" + priceSection.min_price + "to" + priceSection.max_price);
                        pricePara.remove("z");
                        tvFilter2.setText(typeString);
                        tvFilter2.setSelected(true);
                        for (SorlCode sorlCode : priceSectionAdapter.getData()) {
                            sorlCode.isChecked = false;
                        }
                        priceSectionAdapter.notifyDataSetChanged();
                        refreshUI();
                    }
                }
                break;
            case R.id.ll_filter_1:
                // The price and room-count panels close before the area panel toggles. The more
                // panel closes after the toggle.
                llPanelPrice.setVisibility(View.GONE);
                llPanelHouseType.setVisibility(View.GONE);
                if (isVisiable(lytFilterAll, llPanelArea)) {

                    // Opening the area panel forgets the group row tapped during an earlier
                    // session. The right list is restored from whichever choice was last applied.
                    groupBean = null;
                    groupBean2 = null;
                    if (selcetCityRegionInfos == null && selectNearBean == null && selcetCityStationInfos == null) {
                        lvDistrict.setVisibility(View.GONE);
                    } else {
                        // show last select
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

                    // index is set by the restore block above or by goneView. It decides whether
                    // the middle list shows districts (0) or subway lines (1).
                    switch (groupAdapter.index) {

                        case 0:
                            lvArea.setAdapter(districtAdapter);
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
                    }

                }
                llPanelFilterMore.setVisibility(View.GONE);
                break;
            case R.id.ll_filter_2:
                // Each remaining tab closes the other panels and then toggles its own. Tapping the
                // same tab twice closes it together with the overlay.
                llPanelFilterMore.setVisibility(View.GONE);
                llPanelHouseType.setVisibility(View.GONE);
                isVisiable(lytFilterAll, llPanelPrice);
                llPanelArea.setVisibility(View.GONE);
                break;
            case R.id.ll_filter_3:
                llPanelFilterMore.setVisibility(View.GONE);
                llPanelPrice.setVisibility(View.GONE);
                isVisiable(lytFilterAll, llPanelHouseType);
                llPanelArea.setVisibility(View.GONE);
                break;
            case R.id.ll_filter_4:
                llPanelHouseType.setVisibility(View.GONE);
                llPanelPrice.setVisibility(View.GONE);
                isVisiable(lytFilterAll, llPanelFilterMore);
                llPanelArea.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Called after every applied change. Later maps overwrite earlier ones on equal keys, in this
     * order: price, area, room count, more.
     */
    final void refreshUI() {
        goneView();
        paraMap.clear();
        paraMap.putAll(pricePara);
        paraMap.putAll(disPara);
        paraMap.putAll(houseTypePara);
        paraMap.putAll(moreMap);
        activity.refreshUI(paraMap);
        activity.hideScreen(true);
    }


    /**
     * Besides closing the panels, it puts the last applied right-hand list back into lvDistrict
     * and sets groupAdapter.index to match. The area panel then reopens on that choice.
     */
    private void goneView() {
        inputHide();
        llPanelArea.setVisibility(View.GONE);
        llPanelHouseType.setVisibility(View.GONE);
        llPanelPrice.setVisibility(View.GONE);
        llPanelFilterMore.setVisibility(View.GONE);
        lytFilterAll.setVisibility(View.GONE);
        // show last select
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
    }

    /**
     * Acts only when a price field has focus, so taps elsewhere do nothing. It needs
     * getActivity(), so it must run while the fragment is attached.
     */
    public void inputHide() {
        if (etMinPrice.isFocused() || etMaxPrice.isFocused()) {
            if (imm == null) {

                imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            }
            if (etMinPrice.isFocused())
                imm.hideSoftInputFromWindow(etMinPrice.getWindowToken(), 0);
            else
                imm.hideSoftInputFromWindow(etMinPrice.getWindowToken(), 0);
        }
    }

    /**
     * The tapped item's state is read before the loop, because the loop also unchecks it. Tapping
     * a checked item leaves the whole group unchecked; tapping an unchecked one makes it the only
     * checked item. The tapped item must belong to list for this to hold.
     */
    final void saveSelected(List<SorlCode> list, TenStickGridHeaderAdapter gridHeaderAdapter, View view, int position) {
        boolean isChecked = gridHeaderAdapter.getItem(position).isChecked;
        for (int i = 0; i < list.size(); i++) {
            list.get(i).isChecked = false;
        }
        gridHeaderAdapter.getItem(position).isChecked = isChecked ? false : true;
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.option_check);
        checkBox.setChecked(gridHeaderAdapter.getItem(position).isChecked);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException when the host is not a TenementListActivity.
        this.activity = (TenementListActivity) activity;
    }

    @Override
    public void onResume() {
        VdsAgent.onFragmentResume(this);
        super.onResume();
        // Location starts again on every resume. mapUtils is only set in initFilterValue, so the
        // view must have been created first.
        mapUtils.initLocation();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // These overrides forward each fragment state change to VdsAgent, after or before the
        // superclass call as each line shows.
        VdsAgent.onFragmentHiddenChanged(this,hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
