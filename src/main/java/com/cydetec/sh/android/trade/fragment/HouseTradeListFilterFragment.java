/*
 * Drives the filter bar of the house-trade list: tabs open panels for area or subway, house type,
 * acreage and a grid of extra options, plus a price range entry. onCreateView binds the views,
 * parses city data and filter codes with Gson, builds the adapters and registers the listeners, in
 * that order. Each category keeps its own parameter map (lvAreaPara, houseTypeMap, proportionPara,
 * moreMap, pricePara). refreshUI closes the panels, merges those maps into paraMap and hands it to
 * HouseTradeListActivity.refreshUI. The area picker chains three lists: lvGroup picks district or
 * subway, lvArea picks a district or line, and lvDistrict picks a business circle, near-by range
 * or station; only an lvDistrict click commits the choice.
 */
package com.cydetec.sh.android.trade.fragment;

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
import com.cydetec.sh.android.bean.SolrCodeInfo;
import com.cydetec.sh.android.bean.SolrCodeResultData;
import com.cydetec.sh.android.bean.SorlCode;
import com.cydetec.sh.android.trade.activity.HouseTradeListActivity;
import com.cydetec.sh.android.utils.MapUtils;
import com.cydetec.sh.android.utils.SharedPreferenceUtils;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.view.StickyGridHeadersGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Serves as the click listener for the tab containers, the overlay, the more panel and the confirm
 * and clear buttons registered in initListerer, so all of those clicks meet in onClick.
 */
@Instrumented
public class HouseTradeListFilterFragment extends Fragment implements View.OnClickListener {

    /**
     * Host cast in onCreateView; it must be a HouseTradeListActivity. refreshUI sends every merged
     * parameter map to it.
     */
    HouseTradeListActivity activity;
    /******************************* 区域Adapter *****************************************************************************************************************************/
    GroupAdapter groupAdapter;
    /**
     * lvArea first shows mDisAdapter over the same list. It switches to this adapter when group
     * row 0 is clicked or the area tab reopens on the district index. The click handlers keep
     * clickFlag, oldTextView and oldItem on this adapter, not on mDisAdapter.
     */
    DistrictAdapter districtAdapter; // 按区

    NearbyAdapter mNearAdapter; //附近
    SubwayLineAdapter subwayLineAdapter; //地铁线路
    List<CityDistrictInfo> district;
    /**
     * Raw lvArea row of the last click. When no location is available, the near-by branch in
     * initDistrict reads districtAdapter.info at this row to get its label.
     */
    int select_area_pos; //区域二级菜单中选中的位置
    /******************************* 地铁Adapter *****************************************************************************************************************************/
    CityStationInfoAdapter cityStationInfoAdapter;
    /*******************************                  ****************************************************************************************************************************/
    CityRegionInfoAdapter cityRegionInfoAdapter;
    /**
     * First city from the parsed city data; both initValue and the whole-area reset replace it.
     */
    CityAreaInfo cityAreaInfo;
    /**
     * District row last clicked in lvArea. initDistrict reads its district_id when the
     * whole-district business-circle row is picked.
     */
    CityDistrictInfo districtInfo;

    /******************************* 面积 *********************************************************************************************************************************/
    HouseAreaAdapter areaAdapter;
    /******************************* 户型 *********************************************************************************************************************************/
    CommonFilterAdapter mHouseTypeAdapter;
    /******************************* 更多 *********************************************************************************************************************************/
    StickGridHeadersAdapter sgadapter;
    /******************************* 价格 *********************************************************************************************************************************/
    PriceSectionAdapter priceAdapter;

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
    ListView lvGroup;// 筛选的列表界面
    @Bind(R.id.lv_area)
    ListView lvArea;// 筛选的列表界面
    @Bind(R.id.lv_district)
    ListView lvDistrict;// 筛选的列表界面
    @Bind(R.id.ll_panel_area)
    LinearLayout llPanelArea;//整个区域面板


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

    @Bind(R.id.lv_proportion)
    ListView lvProportion;//面积列表面板
    @Bind(R.id.ll_panel_proportion)
    LinearLayout llPanelProportion;//面板整个区域

    @Bind(R.id.lv_acreage_type)
    ListView lvAcreageType;
    @Bind(R.id.ll_panel_acreage_type)
    LinearLayout llPanelAcreageType;

    @Bind(R.id.btn_more_sure)
    TextView btnMoreSure;
    @Bind(R.id.btn_clear)
    TextView btnClear;
    @Bind(R.id.iv_line)
    View ivLine; //底部间隔
    @Bind(R.id.grid_options)
    StickyGridHeadersGridView gridOptions;
    @Bind(R.id.ll_panel_filter_more)
    RelativeLayout llPanelFilterMore;
    @Bind(R.id.lyt_filter_all)
    LinearLayout lytFilterAll;

    /**
     * 汇总后的全部筛选条件
     */
    HashMap<String, Object> paraMap = new HashMap<String, Object>();
    /**
     * Text written to tvFilter1 after a second-level pick: a business circle, station, near-by
     * range, district or line name, or the default label.
     */
    String lvAreaText;//区域中的
    /**
     * Name of the district or line last clicked in lvArea. It becomes the label when the picked
     * second-level row carries no id of its own.
     */
    public String disString;
    public String mAraString;
    /**
     * Area conditions. The keys used are district_id, bizcircle_id, lineId, stopId and the four
     * maxLatitude/maxLongitude/minLatitude/minLongitude bounds. Each second-level branch removes
     * the other kinds' keys before adding its own.
     */
    HashMap<String, Object> lvAreaPara = new HashMap<String, Object>(); //区域的条件
    /*************************树形*************************************/
    TreeMap moreMap;//更多标签的数据

    /***************************************************************************/
    NearListBean selectNearBean;
    /**
     * Its initLocation runs in initValue, and its static nearListBean supplies the near-by rows.
     */
    MapUtils mapUtils;
    /**
     * Near-by row from the last commit; it is unchecked before the next second-level pick and by
     * the whole-area row.
     */
    NearBean oldNearBean;
    /**
     * selectedcityDistrictInfo carries the committed isCheckd flag and is set to null by a station
     * pick. selectedcityDistrictInfo2 carries the browsing flag isCheckd2, which group clicks,
     * district clicks and isVisiable clear.
     */
    CityDistrictInfo selectedcityDistrictInfo;
    CityDistrictInfo selectedcityDistrictInfo2;
    /**
     * oldCitySubwayInfo is the line last clicked in lvArea, marked committed by a station pick.
     * oldCitySubwayInfo2 holds the same line's browsing mark, cleared by group clicks, the next
     * line click and isVisiable.
     */
    CitySubwayInfo oldCitySubwayInfo, oldCitySubwayInfo2;
    CityRegionInfo oldCityRegionInfo;
    List<CitySubwayInfo> subwayList = new ArrayList<>();
    /**
     * Full second-level lists copied at commit time. Right after any lvDistrict click exactly one
     * of these two or selectNearBean is non-null, and the area tab uses that one to refill
     * lvDistrict when it reopens. The whole-area row sets all three to null.
     */
    List<CityStationInfo> selcetCityStationInfos;// 上次选中的站点信息集合
    List<CityRegionInfo> selcetCityRegionInfos;// 上次选中的商圈信息集合
    /**
     * groupBean is the group row clicked since the area panel last opened; a second-level pick
     * turns it into the committed row. groupBean2 holds the same row's browsing mark.
     */
    GroupBean groupBean, groupBean2;
    CityStationInfo oldCityStationInfo;
    /**
     * Fetched on first need in inputHide and reused afterwards.
     */
    InputMethodManager imm;
    TextView oldGroupTextView;

    /**************************** 区域 *********************************** 面积和其它 ******************************************************************************************/
    Map<String, Object> proportionPara = new HashMap(); // 面积的条件

    /*****************************户型*******************************************************************************************************************************/
    Map<String, Object> houseTypeMap = new HashMap(); // 户型的筛选条件


    /*****************************价格******************************************************************************************************************************/
    HashMap<String, Object> pricePara = new HashMap();
    /**
     * Mirrors the two price boxes as strings; the TextWatchers update it on every edit.
     */
    PriceSectionBean priceSection;


    /**
     * Order matters: views must be bound before initValue attaches adapters to them, and view must
     * be set before initListerer looks up btn_clear through it. The AnalysisTool calls tag the
     * lists with string ids for event tracking. The layout is inflated through UIUtils; the
     * inflater argument is not used.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = UIUtils.inflateView(R.layout.home_house_list_filter);
        ButterKnife.bind(this, view);
        activity = (HouseTradeListActivity) getActivity();
        initValue();
        initListerer();
        initAction();
        AnalysisTool.getInstance().setViewID(lvGroup,"filter_area");
        AnalysisTool.getInstance().setViewID(lvPrice,"filter_price");
        AnalysisTool.getInstance().setViewID(lvHouseType,"filter_housetype_single");
        AnalysisTool.getInstance().setViewID(lvProportion,"filter_more");
        AnalysisTool.getInstance().setViewID(lvArea,"area_district");
        AnalysisTool.getInstance().setViewID(lvDistrict,"area_plate");
        return view;

    }

    /**
     * 区域的 list
     */
    private void initValue() {
        mapUtils = MapUtils.getInstance();
        mapUtils.initLocation();
        String cityInfo = SharedPreferenceUtils.getShareDateString("cityinfo", "");
        try {
            if (StringUtils.isEmpty(cityInfo)) {
                // json 解析的是整体的字符串，城市信息
                cityInfo = BaseApplication.getCacheCityInfo();
            }

            CityDataResult fromJson = new Gson().fromJson(cityInfo, CityDataResult.class);
            // Only the first city in the result is used; an empty info list throws and lands in
            // the catch.
            cityAreaInfo = fromJson.data.info.get(0); // 取第一个城市的信息
            district = cityAreaInfo.district; // 二级数据，区域信息
            subwayList = cityAreaInfo.subwayList;// 二级数据，地铁线的集合
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A TreeMap keeps the more-options keys sorted; btn_more_sure refills it.
        moreMap = new TreeMap<String, String>();
        priceSection = new PriceSectionBean();
        String tagFilterAttrs = SharedPreferenceUtils.getShareDateString(Common.getTagFilterAttrs(), "");
        if (StringUtils.isEmpty(tagFilterAttrs)) {
            tagFilterAttrs = BaseApplication.getcacheSrlCode();
        }
        solrData = new Gson().fromJson(tagFilterAttrs, SolrCodeResultData.class);

        // 区域1级菜单
        groupAdapter = new GroupAdapter(GroupAdapter.GROUP_DISTRICT);
        // 区域2级菜单
        subwayLineAdapter = new SubwayLineAdapter(subwayList);
        // Two DistrictAdapters share the same district list. This one is attached on group clicks
        // and tab reopens; mDisAdapter is the one shown first.
        districtAdapter = new DistrictAdapter(district);
        // 界面展示区域菜单
        mDisAdapter = new DistrictAdapter(district);
        lvArea.setAdapter(mDisAdapter);

        lvGroup.setAdapter(groupAdapter);
        // mNearAdapter wraps the static MapUtils.nearListBean, the same object a near-by pick
        // later stores in selectNearBean.
        MapUtils.nearListBean.clearStatus();
        mNearAdapter = new NearbyAdapter(MapUtils.nearListBean);
        // A placeholder CityRegionInfoAdapter with null data. The cityRegionInfoAdapter field
        // stays null until a district row past row 1 is clicked.
        lvDistrict.setAdapter(new CityRegionInfoAdapter(null));

        // 面积adapter
        SolrCodeInfo info = solrData.data.info;
        List<SorlCode> acreages = solrData.data.info.acreages;
        areaAdapter = new HouseAreaAdapter(acreages);
        lvAcreageType.setAdapter(areaAdapter);
        // The grid is built from the whole code info. The grid listener and the more buttons read
        // its list, house_year, acreages and u lists.
        sgadapter = new StickGridHeadersAdapter(info, 0);
        gridOptions.setAdapter(sgadapter);

        this.roomcountList = solrData.data.info.roomCount;


        // 户型
        mHouseTypeAdapter = new CommonFilterAdapter(roomcountList);
        lvHouseType.setAdapter(mHouseTypeAdapter);
        //---------------------------------------------------------------------------------------------------------
        this.prices = solrData.data.info.prices;
        priceAdapter = new PriceSectionAdapter(prices);
        lvPrice.setAdapter(priceAdapter);

        //初始化显示的数据
        tvFilter2.setText("户型");
        tvFilter3.setText("面积");
        tvFilter4.setVisibility(View.GONE);
    }

    /**
     * Routes tab and button clicks to onClick. llFilter4 is hidden right after it gets its
     * listener, and the house-type confirm row is hidden too.
     */
    private void initListerer() {
        llFilter1.setOnClickListener(this);
        llFilter2.setOnClickListener(this);
        llFilter3.setOnClickListener(this);
        llFilter4.setOnClickListener(this);
        llFilter4.setVisibility(View.GONE);
        llPanelFilterMore.setOnClickListener(this);
        btnMoreSure.setOnClickListener(this);
        view.findViewById(R.id.btn_clear).setOnClickListener(this);
        btnSure.setOnClickListener(this);

        llHousetypeSure.setVisibility(View.GONE);
        lytFilterAll.setOnClickListener(this);
        // 点击面板下方的空白区域时收起所有面板
        lytFilterAll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getY() > UIUtils.dp2px(272)) {
                    llPanelArea.setVisibility(View.GONE);
                    llPanelHouseType.setVisibility(View.GONE);
                    llPanelFilterMore.setVisibility(View.GONE);
                    llPanelPrice.setVisibility(View.GONE);
                    lytFilterAll.setVisibility(View.GONE);
                    ((BaseListActivity) getActivity()).hideSortFilter(false);
                }
                return true;
            }
        });
    }

    /**
     * 区域
     */
    private void initGoupListener() {
        lvGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                oldGroupTextView = (TextView) view.findViewById(R.id.tv_filter);

                groupAdapter.clickFlag = true;

                if (groupAdapter.oldTextView != null) {
                    groupAdapter.oldTextView.setSelected(false);
                }
                groupAdapter.oldTextView = (TextView) view.findViewById(R.id.tv_filter);
                groupAdapter.oldTextView.setSelected(true);

                if (selectedcityDistrictInfo2 != null) {
                    selectedcityDistrictInfo2.isCheckd2 = false;
                }
                // When no row was clicked since the panel opened, the adapter's oldItem holds the
                // previous browsing mark instead.
                if (groupBean2 != null) {
                    groupBean2.isChecked2 = false;
                } else if (groupAdapter.oldItem != null) {
                    groupAdapter.oldItem.isChecked2 = false;
                }
                groupBean = groupAdapter.getItem(position);
                groupBean2 = groupAdapter.getItem(position);
                groupBean2.isChecked2 = true;
                if (oldCitySubwayInfo2 != null) {
                    oldCitySubwayInfo2.isChecked2 = false;
                }
                // 判断初始化二级菜单是区域还是地铁
                //切换区域和地铁线路的适配器
                if (position == 0) {
                    AnalysisTool.getInstance().setViewID(lvArea,"area_district");
                    AnalysisTool.getInstance().setViewID(lvDistrict,"area_plate");
                    districtAdapter.clickFlag = false;
                    lvArea.setAdapter(districtAdapter);
                    // Nothing committed under district or near-by, so the second list stays hidden
                    // until a district row is clicked.
                    if (selcetCityRegionInfos == null && selectNearBean == null) {
                        lvDistrict.setVisibility(View.GONE);
                    } else {
                        if (selectNearBean != null) {
                            lvDistrict.setAdapter(mNearAdapter);
                        }

                        // These lists are exclusive, so at most one of these two branches runs.
                        // cityRegionInfoAdapter exists whenever selcetCityRegionInfos is set,
                        // because that list is copied from it.
                        if (selcetCityRegionInfos != null) {
                            cityRegionInfoAdapter.setData(selcetCityRegionInfos);
                            lvDistrict.setAdapter(cityRegionInfoAdapter);
                        }
                        lvDistrict.setVisibility(View.VISIBLE);
                    }
                } else if (position == 1) {
                    AnalysisTool.getInstance().setViewID(lvArea,"subway_line");
                    AnalysisTool.getInstance().setViewID(lvDistrict,"subway_station");
                    subwayLineAdapter.clickFlag = false;
                    lvArea.setAdapter(subwayLineAdapter);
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
     * 面积
     */
    private void initProportion() {
        lvAcreageType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                for (SorlCode s : areaAdapter.list) {
                    s.isChecked = false;
                }
                areaAdapter.getItem(position).isChecked = true;
                //urldata 为空时清除面积条件
                if (StringUtils.isEmpty(areaAdapter.getItem(position).urldata)) {
                    tvFilter3.setSelected(false);
                    tvFilter3.setText("面积");
                    proportionPara.remove(areaAdapter.getItem(position).key);
                } else {
                    tvFilter3.setSelected(true);
                    tvFilter3.setText(areaAdapter.getItem(position).text);
                    proportionPara.put(areaAdapter.getItem(position).key, areaAdapter.getItem(position).urldata);
                }

                areaAdapter.notifyDataSetChanged();

                refreshUI();
            }
        });

    }

    /**
     * Grid of extra options. It changes only check flags, which btn_more_sure later turns into
     * moreMap. Keys f, t, c and v toggle the row and its CheckBox directly, so several rows of one
     * group can be on at once. Keys y, a and u go through saveSelected, which keeps at most one
     * row of that group checked and needs a full redraw because other rows' boxes change. Rows
     * with any other key do nothing.
     */
    private void initMoreListerner() {
        gridOptions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                SorlCode item = sgadapter.getItem(position);
                CheckBox viewById = (CheckBox) view.findViewById(R.id.option_check);

                switch (sgadapter.getItem(position).key) {//根据key判断属于哪一类
                    case "f"://房型--多选
                        viewById.setChecked(!viewById.isChecked());
                        item.isChecked = !item.isChecked ? true : false;
                        break;
                    case "t"://卫生间--多选
                        viewById.setChecked(!viewById.isChecked());
                        sgadapter.list.get(position).isChecked = sgadapter.list.get(position).isChecked ? false : true;
                        break;
                    case "c"://装修--多选
                        viewById.setChecked(!viewById.isChecked());
                        sgadapter.list.get(position).isChecked = sgadapter.list.get(position).isChecked ? false : true;
                        break;
                    case "y"://房龄--单选
                        saveSelected(sgadapter.house_year, sgadapter, view, position);
                        sgadapter.notifyDataSetChanged();
                        break;
                    case "a"://面积-- 单选
                        saveSelected(sgadapter.acreages, sgadapter, view, position);
                        sgadapter.notifyDataSetChanged();
                        break;
                    case "u"://产权性质--单选
                        saveSelected(sgadapter.u, sgadapter, view, position);
                        sgadapter.notifyDataSetChanged();
                        break;
                    case "v"://购房满五年
                        viewById.setChecked(!viewById.isChecked());
                        sgadapter.list.get(position).isChecked = sgadapter.list.get(position).isChecked ? false : true;
                        break;
                }

            }
        });
    }

    /**
     * 户型
     */
    private void initHouseTypeListener() {
        lvHouseType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);

                for (SorlCode s : mHouseTypeAdapter.sorlCodes) {
                    s.isChecked = false;
                }
                mHouseTypeAdapter.getItem(position).isChecked = true;
                if (StringUtils.isEmpty(mHouseTypeAdapter.getItem(position).urldata)) {
                    //房间数为空，删除户型的筛选条件
                    houseTypeMap.remove(mHouseTypeAdapter.getItem(position).key);
                    tvFilter2.setSelected(false);
                    tvFilter2.setText("户型");
                } else {
                    tvFilter2.setSelected(true);
                    tvFilter2.setText(mHouseTypeAdapter.getItem(position).text);
                    houseTypeMap.put(mHouseTypeAdapter.getItem(position).key, mHouseTypeAdapter.getItem(position).urldata);
                }

                mHouseTypeAdapter.notifyDataSetChanged();
                refreshUI();

            }
        });


    }

    /**********************
     * 分割线
     ***********************************************************************************/
    List<SorlCode> prices;
    /**
     * Parsed filter codes; every option adapter reads from solrData.data.info.
     */
    SolrCodeResultData solrData;
    private List<SorlCode> roomcountList;
    private List<SorlCode> floor_level;
    private PriceSectionAdapter priceSectionAdapter;

    /**
     * Keeps priceSection in step with the two boxes. An empty min becomes "0" and an empty max
     * becomes Integer.MAX_VALUE as text, "2147483647", so an open side needs no special case
     * later. Other text goes through Integer.parseInt and back, so "050" is stored as "50". The
     * text must be a decimal int, or parseInt throws NumberFormatException.
     */
    private void initPriceListener() {

        etMinPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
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
                    priceSection.min_price = "0";
                } else {
                    int it_price = Integer.parseInt(s.toString());
                    priceSection.min_price = "" + it_price;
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
                    priceSection.max_price = Integer.MAX_VALUE + "";
                } else {
                    int it_price = Integer.parseInt(s.toString());
                    priceSection.max_price = "" + it_price;
                }
            }
        });
    }

    private void initPriceListListener() {
    }

    /**********************
     * 分割线
     ***********************************************************************************/
    DistrictAdapter mDisAdapter;

    /**
     * First-level area list. Row 0 resets the whole area choice. Other rows are told apart by the
     * clicked item's class, CityDistrictInfo for the district list and CitySubwayInfo for the
     * subway list. They only prepare lvDistrict: nothing reaches the host until initDistrict
     * handles a second-level click.
     */
    private void initAreaListener() {

        lvArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                select_area_pos = position;
                //全区
                if (position == 0) {
                    tvFilter1.setText("区域");
                    tvFilter1.setSelected(false); //清空选中按钮状态

                    selcetCityStationInfos = null;
                    selcetCityRegionInfos = null;
                    selectNearBean = null;
                    if (oldNearBean != null) {
                        oldNearBean.isCheck = false;
                    }
                    groupBean = null;
                    groupBean2 = null;

                    //切换为区域的adapter
                    groupAdapter = new GroupAdapter(0);
                    lvGroup.setAdapter(groupAdapter);

                    // Re-reads city data from preferences, with the application cache as the
                    // fallback. The parse and the get(0) run outside any try.
                    String cityInfo = SharedPreferenceUtils.getShareDateString("cityinfo", null);
                    if (StringUtils.isEmpty(cityInfo)) {
                        cityInfo = BaseApplication.getCacheCityInfo();
                    }
                    CityDataResult fromJson = new Gson().fromJson(cityInfo, CityDataResult.class);
                    cityAreaInfo = fromJson.data.info.get(0);

                    district = cityAreaInfo.district; // 二级数据，区域信息
                    subwayList = cityAreaInfo.subwayList;// 二级数据，地铁线的集合

                    districtAdapter = new DistrictAdapter(district);
                    lvArea.setAdapter(districtAdapter);

                    //地铁
                    subwayLineAdapter = new SubwayLineAdapter(subwayList);
                    lvAreaPara.clear();//清空区域条件
                    refreshUI();

                } else {

                    Object itemAtPosition = lvArea.getItemAtPosition(position);
                    // getClass().equals matches the exact class, so an item of any other class
                    // skips both branches and only shows lvDistrict.
                    if (itemAtPosition.getClass().equals(CityDistrictInfo.class)) {//区域的点击事件
                        districtAdapter.clickFlag = true;

                        //按区域，商圈
                        districtInfo = (CityDistrictInfo) itemAtPosition;
                        selectedcityDistrictInfo = districtInfo;
                        if (districtAdapter.oldTextView != null) {
                            districtAdapter.oldTextView.setSelected(false);
                        }
                        districtAdapter.oldTextView = (TextView) view.findViewById(R.id.tv_filter);
                        districtAdapter.oldTextView.setSelected(true);

                        if (selectedcityDistrictInfo2 != null) {
                            selectedcityDistrictInfo2.isCheckd2 = false;
                        }
                        selectedcityDistrictInfo2 = districtInfo;
                        selectedcityDistrictInfo2.isCheckd2 = true;

                        // The label is read from districtAdapter.info at the raw row. Rows 2 and
                        // up overwrite it below from district at the shifted index.
                        lvAreaText = districtAdapter.info.get(position).district_name;
                        disString = districtAdapter.info.get(position).district_name;

                        //第一个的，切换到附近的搜素中
                        if (position == 1) {
                            lvDistrict.setAdapter(mNearAdapter);
                        } else if (position != 0) {
                            //后面的，切换到商圈搜索中
                            if (position > 1) {
                                position = position - 2;
                            }

                            // cityRegionInfoAdapter is created once and refilled on later clicks.
                            if (cityRegionInfoAdapter == null) {
                                cityRegionInfoAdapter = new CityRegionInfoAdapter(district.get(position).bizcircle);
                            } else {
                                cityRegionInfoAdapter.setData(district.get(position).bizcircle);
                            }

                            lvDistrict.setAdapter(cityRegionInfoAdapter);
                            lvAreaPara.clear();
                            lvAreaPara.put("district_id", district.get(position).district_id);
                            lvAreaText = district.get(position).district_name;
                            disString = district.get(position).district_name;

                        }
                    } else if (itemAtPosition.getClass().equals(CitySubwayInfo.class)) {//点击地铁的item

                        subwayLineAdapter.clickFlag = true;

                        //地铁的逻辑
                        position = position - 1;
                        if (cityStationInfoAdapter == null) {//地铁的站点 没有初始化
                            cityStationInfoAdapter = new CityStationInfoAdapter(subwayList.get(position).stopList);
                            lvDistrict.setAdapter(cityStationInfoAdapter);
                        } else {
                            cityStationInfoAdapter.setData(subwayList.get(position).stopList);
                        }

                        // Reattaches the station adapter when lvDistrict shows another adapter
                        // class, such as the near-by or business-circle one.
                        if (!lvDistrict.getAdapter().getClass().equals(cityStationInfoAdapter.getClass())) {
                            lvDistrict.setAdapter(cityStationInfoAdapter);
                        }


                        if (subwayLineAdapter.oldTextView != null) {
                            subwayLineAdapter.oldTextView.setSelected(false);
                        }

                        oldCitySubwayInfo = (CitySubwayInfo) itemAtPosition;
                        if (oldCitySubwayInfo2 != null) {
                            oldCitySubwayInfo2.isChecked2 = false;
                        }
                        oldCitySubwayInfo2 = oldCitySubwayInfo;
                        oldCitySubwayInfo2.isChecked2 = true;
                        subwayLineAdapter.oldTextView = (TextView) view.findViewById(R.id.tv_filter);

                        subwayLineAdapter.oldTextView.setSelected(true);

                        lvAreaText = subwayList.get(position).lineName;
                        disString = subwayList.get(position).lineName;
                        // lineId is added without clearing lvAreaPara. A later station pick
                        // removes the region and near-by keys but keeps lineId.
                        lvAreaPara.put("lineId", subwayList.get(position).lineId);
                    }
                    // Any row past 0 shows the second list.
                    lvDistrict.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Second-level list; a click here commits the area choice. Marks left by the previous commit
     * on the group, district, line, business circle, near-by row and station are cleared first.
     * One branch per item class then updates lvAreaPara, the committed flags, the label and the
     * list kept for reopening. Finally tvFilter1 gets the label, the region and near-by adapters
     * redraw, an event is logged and refreshUI pushes the parameters.
     */
    private void initDistrict() {
        lvDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);

                // The group row clicked since the panel opened becomes the committed one. When
                // none was clicked, groupAdapter.oldItem is marked again instead and must be set.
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
                // Business circle: drops the near-by, station and line keys, marks this circle and
                // its district committed, and copies the whole circle list shown.
                if (itemAtPosition.getClass().equals(CityRegionInfo.class)) {
                    lvAreaPara.remove("maxLatitude");
                    lvAreaPara.remove("maxLongitude");
                    lvAreaPara.remove("minLatitude");
                    lvAreaPara.remove("minLongitude");
                    lvAreaPara.remove("stopId");
                    lvAreaPara.remove("lineId");

                    CityRegionInfo info = (CityRegionInfo) itemAtPosition;
                    oldCityRegionInfo = info;// 已经选择的二级菜单区域
                    oldCityRegionInfo.isChecked = true;

                    selectedcityDistrictInfo.isCheckd = true;
                    districtAdapter.oldItem = selectedcityDistrictInfo;
                    selcetCityRegionInfos = new ArrayList<>();//点击选中的信息

                    selcetCityRegionInfos.addAll(cityRegionInfoAdapter.info);

                    selcetCityStationInfos = null;
                    selectNearBean = null; //附近的
                    // A row with a bizcircle_id narrows the area to that circle. A row without one
                    // stands for the whole district, so the district_id stored by the lvArea click
                    // applies. If districtInfo has no id, the area resets to the default label
                    // with lvAreaPara empty.
                    if (info.bizcircle_id != null) {
                        lvAreaPara.put("bizcircle_id", info.bizcircle_id);
                        tvFilter1.setSelected(true);
                        lvAreaText = info.bizcircle_name;
                        tvFilter1.setText(lvAreaText);
                    } else {
                        if (StringUtils.isEmpty(districtInfo.district_id)) {
                            lvAreaPara.remove("district_id");
                        }
                        if (lvAreaPara == null) {
                            lvAreaPara = new HashMap<String, Object>();
                        }
                        if (lvAreaPara.get("district_id") == null) {
                            lvAreaText = "区域";
                            tvFilter1.setSelected(false);

                            lvAreaPara.clear();//清除区域条件
                        } else {
                            lvAreaPara.remove("bizcircle_id");
                            tvFilter1.setSelected(true);
                            lvAreaText = disString;
                        }
                    }
                } else if (itemAtPosition.getClass().equals(CityStationInfo.class)) {
                    selectNearBean = null;
                    selcetCityStationInfos = new ArrayList<>();//点击选中的信息
                    selcetCityStationInfos.addAll(cityStationInfoAdapter.info);

                    selectedcityDistrictInfo = null;
                    selcetCityRegionInfos = null;

                    CityStationInfo info = (CityStationInfo) itemAtPosition;

                    //底部站点的选择
                    for (CityStationInfo c : cityStationInfoAdapter.info) {
                        c.isChecked = false;
                    }
                    info.isChecked = true;


                    // oldCitySubwayInfo is the line last clicked in lvArea; stations are listed
                    // only after such a click.
                    oldCitySubwayInfo.isChecked = true;
                    oldCityStationInfo = info;
                    subwayLineAdapter.oldItem = oldCitySubwayInfo;
                    cityStationInfoAdapter.notifyDataSetChanged();

                    // A station with a stopId drops every region and near-by key and stores its
                    // stopId. lineId from the line click stays. A station without a stopId keeps
                    // the line name as the label.
                    if (!StringUtils.isEmpty(info.stopId)) {
                        lvAreaPara.remove("maxLatitude");
                        lvAreaPara.remove("maxLongitude");
                        lvAreaPara.remove("minLatitude");
                        lvAreaPara.remove("minLongitude");
                        lvAreaPara.remove("bizcircle_id");
                        lvAreaPara.remove("district_id");
                        lvAreaPara.put("stopId", info.stopId);
                        lvAreaText = info.stopName;
                    } else {
                        lvAreaPara.remove("stopId");
                        lvAreaText = disString;
                    }
                } else if (itemAtPosition.getClass().equals(NearBean.class)) {
                    selectedcityDistrictInfo.isCheckd = true;
                    selcetCityRegionInfos = null;
                    selcetCityStationInfos = null;
                    selectNearBean = MapUtils.nearListBean;// 附近
                    NearBean nearBean = (NearBean) itemAtPosition;
                    nearBean.isCheck = true;
                    oldNearBean = nearBean;

                    lvAreaPara.remove("bizcircle_id");
                    lvAreaPara.remove("district_id");
                    lvAreaPara.remove("lineId");
                    lvAreaPara.remove("stopId");
                    //存储附近信息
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

                        //没有位置信息时，展示二级菜单中选中项的名称
                        lvAreaText = districtAdapter.info.get(select_area_pos).district_name;

                        //第一个默认的item调用  不提示
                        if (position != 0) {
                            UIUtils.showToast("当前位置不可用，请尝试重新定位");
                        }

                    }
                }
                // Any non-empty label selects the tab before it is written.
                if (!StringUtils.isEmpty(lvAreaText)) {
                    tvFilter1.setSelected(true);
                }
                tvFilter1.setText(lvAreaText);
                if (cityRegionInfoAdapter != null) {
                    cityRegionInfoAdapter.notifyDataSetChanged();
                }
                if (mNearAdapter != null) {
                    mNearAdapter.notifyDataSetChanged();
                }
                AnalysisTool.getInstance().addEvent(getActivity(),"second_03");
                refreshUI();
            }
        });
    }

    /**
     * Only sets listeners; the listeners read the adapters built by initValue when they fire.
     */
    private void initAction() {
        initGoupListener();//二级目录
        initProportion();
        initMoreListerner();//更多
        initHouseTypeListener();//户型
        initPriceListener(); //价格
        initPriceListListener();//价格的二级目录
        initAreaListener();//区域 地铁
        initDistrict();//district区域
    }

    // 单选：清除同组的选中状态，切换当前项
    final void saveSelected(List<SorlCode> result, StickGridHeadersAdapter adapter, View view, int position) {
        boolean ischecked = adapter.getItem(position).isChecked;
        for (int i = 0; i < result.size(); i++) {
            result.get(i).isChecked = false;
        }
        adapter.getItem(position).isChecked = ischecked ? false : true;
        CheckBox viewById = (CheckBox) view.findViewById(R.id.option_check);
        viewById.setChecked(adapter.getItem(position).isChecked);
    }


    /**
     * Releases the bound views; the fields must not be used after this until onCreateView binds
     * again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Root view from onCreateView; initListerer looks up btn_clear through it.
     */
    View view;


    /**
     * Single click dispatcher; VdsAgent.onClick records the click before the switch. Each tab case
     * hides other panels and toggles its own with isVisiable, which also shows or hides the
     * overlay.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            //---------------------------------------------------title--------------------------------------------------
            case R.id.iv_chat:// 聊天
                // With no logged-in user, BaseApplication.User is null and the login screen opens
                // instead of the chat list.
                startActivity(BaseApplication.User == null ? new Intent(getActivity(), UserLoginActivity.class) : new Intent(getActivity(), ChatListActivity.class));
                break;
            case R.id.btn_back:// 返回
                getActivity().finish();
                break;
            case R.id.et_search:
                Intent intent = new Intent(UIUtils.getContext(), SearchActivity.class);
                intent.putExtra("search", 1);
                // Search opens with the extra search set to 1 and request code 31.
                startActivityForResult(intent, 31);
                break;
            //-------------------------------------------------二级列表---------------------------------------------------
            case R.id.ll_filter_1://区域
                {
                inputHide();
                llPanelHouseType.setVisibility(View.GONE);
                llPanelAcreageType.setVisibility(View.GONE);
                llPanelFilterMore.setVisibility(View.GONE);
                llPanelProportion.setVisibility(View.GONE);
                // isVisiable returns true when the panel has just opened, and only then does this
                // block run. It resets the browsing group and refills lvDistrict from the one
                // non-null saved list, setting groupAdapter.index to 0 for district or near-by and
                // 1 for stations. With nothing committed, the second list is hidden and index
                // keeps its old value.
                if (isVisiable(lytFilterAll, llPanelArea)) {
                    groupBean = null;
                    groupBean2 = null;
                    if (selcetCityRegionInfos == null && selectNearBean == null && selcetCityStationInfos == null) {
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

                            (groupAdapter).index = 1;
                            cityStationInfoAdapter.setData(selcetCityStationInfos);
                            lvDistrict.setAdapter(cityStationInfoAdapter);
                            lvDistrict.setVisibility(View.VISIBLE);

                        }
                        lvDistrict.setVisibility(View.VISIBLE);

                    }


                    // Attaches the first-level adapter for the chosen group; the redraw is queued
                    // through UIUtils.runInMainThread.
                    switch ((groupAdapter).index) {
                        case 0: // 区域
                            lvArea.setAdapter(districtAdapter);
                            UIUtils.runInMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    districtAdapter.notifyDataSetChanged();
                                }
                            });
                            break;
                        case 1: // 地铁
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

                break;
            }
            case R.id.ll_filter_2: //户型
                inputHide();
                // The toggle runs before the other panels are hidden, and its return value is not
                // used.
                isVisiable(lytFilterAll, llPanelHouseType);
                llPanelArea.setVisibility(View.GONE);
                llPanelAcreageType.setVisibility(View.GONE);
                llPanelFilterMore.setVisibility(View.GONE);
                llPanelProportion.setVisibility(View.GONE);
                break;
            case R.id.ll_filter_3: //面积
                inputHide();
                llPanelHouseType.setVisibility(View.GONE);
                llPanelArea.setVisibility(View.GONE);
                llPanelFilterMore.setVisibility(View.GONE);
                llPanelProportion.setVisibility(View.GONE);
                isVisiable(lytFilterAll, llPanelAcreageType);
                break;
            case R.id.ll_filter_4:// 更多的筛选
                inputHide();
                llPanelHouseType.setVisibility(View.GONE);
                llPanelAcreageType.setVisibility(View.GONE);
                llPanelArea.setVisibility(View.GONE);
                isVisiable(lytFilterAll, llPanelFilterMore);
                llPanelProportion.setVisibility(View.GONE);
                break;
            // An overlay click closes everything without applying changes.
            case R.id.lyt_filter_all:
                goneView();
                break;
            case R.id.btn_sure:// 价格确定
                // Both boxes empty: a toast shows and nothing changes. With min only, the label is
                // min + 万以上 and max becomes Integer.MAX_VALUE. With max only, the label is max +
                // 万以下 and min becomes 0. With both, the label is min-max万. For example, 50 and 100
                // give 50-100万 and b = b50to100; 50 alone gives b50to2147483647.
                if (StringUtils.isEmpty(etMinPrice.getText().toString()) && StringUtils.isEmpty(etMaxPrice.getText().toString())) {
                    UIUtils.showToast("请不要输入空值");
                    break;
                }
                String pricerang = priceSection.min_price + "-" + priceSection.max_price + "万";
                if (StringUtils.isEmpty(etMinPrice.getText().toString())) {
                    priceSection.min_price = "0";
                    pricerang = priceSection.max_price.toString() + "万以下";
                }
                if (StringUtils.isEmpty(etMaxPrice.getText().toString())) {
                    pricerang = priceSection.min_price.toString() + "万以上";
                    priceSection.max_price = Integer.MAX_VALUE + "";
                }
                // Compared as doubles because max may be the Integer.MAX_VALUE text. A min above
                // max shows a toast and keeps the previous price condition.
                if (Double.parseDouble(priceSection.min_price) > Double.parseDouble(priceSection.max_price)) {
                    UIUtils.showToast("最小值大于最大值");
                    break;
                }

                // The range replaces any p entry and every price list row is unchecked, so a
                // custom range and a list choice never apply together. The label goes to
                // tvFilter2.
                pricePara.put("b", "b" + priceSection.min_price + "to" + priceSection.max_price);
                pricePara.remove("p");
                tvFilter2.setText(pricerang);
                tvFilter2.setSelected(true);
                //清空列表中的价格设置
                for (SorlCode s : priceAdapter.getData()) {
                    s.isChecked = false;
                }
                priceAdapter.notifyDataSetChanged();
                AnalysisTool.getInstance().addEvent(getActivity(),"second_03");
                refreshUI();
                break;

            case R.id.ll_sortfilter:// 排序和筛选
                Intent intentSrot = new Intent(getActivity(), FilterActivity2.class);
                // Passes the host's current filter data to the sort and filter screen under
                // TAG_FILTER_DATA, with request code 0.
                intentSrot.putExtra("TAG_FILTER_DATA", ((HouseTradeListActivity) getActivity()).getFilterData());
                startActivityForResult(intentSrot, 0);
                break;

            /**
             * 更多筛选处理部分
             */
            case R.id.btn_more_sure:// 确定
                // Rebuilds moreMap from the checked grid rows in list order. Values for f, c, t
                // and v are joined with commas per key; u, y and a store one value each, so a
                // later checked row with the same key overwrites an earlier one. For example, two
                // checked f rows with urldata A and B give f → "A,B". Tab 4 is selected when any
                // key results; keys whose buffer stayed empty are then removed before refreshUI
                // pushes the map.
                StringBuffer roomCountbuffer = new StringBuffer();
                StringBuffer decorationbuffer = new StringBuffer();
                StringBuffer floorbuffer = new StringBuffer();
                StringBuffer fiveYearbuffer = new StringBuffer();
                moreMap.clear();
                for (int i = 0; i < sgadapter.list.size(); i++) {
                    SorlCode sorlCode = sgadapter.list.get(i);
                    if (!sorlCode.isChecked) {
                        continue;
                    }
                    switch (sgadapter.list.get(i).key) {
                        case "f"://房型
                            if (TextUtils.isEmpty(roomCountbuffer)) {
                                roomCountbuffer.append(sorlCode.urldata);
                            } else {
                                roomCountbuffer.append("," + sorlCode.urldata);
                            }

                            if (!TextUtils.isEmpty(roomCountbuffer)) {
                                moreMap.put(sorlCode.key, roomCountbuffer.toString());
                            }
                            break;
                        case "u"://产权性质 单选
                            moreMap.put(sorlCode.key, sorlCode.urldata);
                            break;
                        case "c"://装修
                            if (TextUtils.isEmpty(decorationbuffer)) {
                                decorationbuffer.append(sorlCode.urldata);
                            } else {
                                decorationbuffer.append("," + sorlCode.urldata);
                            }
                            if (!TextUtils.isEmpty(decorationbuffer)) {
                                moreMap.put(sorlCode.key, decorationbuffer.toString());
                            }
                            break;
                        case "y": //房龄
                            moreMap.put(sorlCode.key, sorlCode.urldata);
                            break;
                        case "t"://卫生间
                            if (TextUtils.isEmpty(floorbuffer)) {
                                floorbuffer.append(sorlCode.urldata);
                            } else {
                                floorbuffer.append("," + sorlCode.urldata);
                            }
                            if (!TextUtils.isEmpty(floorbuffer)) {
                                moreMap.put(sorlCode.key, floorbuffer.toString());
                            }
                            break;
                        case "v"://满五年
                            if (TextUtils.isEmpty(fiveYearbuffer)) {
                                fiveYearbuffer.append(sorlCode.urldata);
                            } else {
                                fiveYearbuffer.append("," + sorlCode.urldata);
                            }
                            if (!TextUtils.isEmpty(fiveYearbuffer)) {
                                moreMap.put(sorlCode.key, fiveYearbuffer.toString());
                            }
                            break;
                        case "a"://面积不会为多选
                            moreMap.put(sgadapter.list.get(i).key, sgadapter.list.get(i).urldata);
                            break;
                    }
                }

                if (moreMap != null && moreMap.size() > 0) {
                    llFilter4.setSelected(true);
                } else {
                    llFilter4.setSelected(false);
                }
                if (StringUtils.isEmpty(roomCountbuffer.toString())) {
                    moreMap.remove("f");
                }
                if (StringUtils.isEmpty(floorbuffer.toString())) {
                    moreMap.remove("t");
                }
                if (StringUtils.isEmpty(decorationbuffer.toString())) {
                    moreMap.remove("c");
                }
                if (StringUtils.isEmpty(fiveYearbuffer.toString())) {
                    moreMap.remove("v");
                }


                AnalysisTool.getInstance().addEvent(getActivity(),"second_03");
               refreshUI();
                break;
            /**
             * 更多部分清空选项
             */
            case R.id.btn_clear:// 清空
                // Unchecks every grid row and empties moreMap without calling refreshUI. The list
                // keeps its last parameters until a confirm or any other refresh pushes the
                // emptied map.
                for (int i = 0; i < sgadapter.list.size(); i++) {
                    sgadapter.list.get(i).isChecked = false;
                }
                moreMap.clear();
                sgadapter.notifyDataSetChanged();
                break;

        }
    }

    /**
     * Acts only while a price box has focus; the InputMethodManager is fetched on first use and
     * reused.
     */
    private void inputHide() {
        if(etMinPrice.isFocused() || etMaxPrice.isFocused()){
            if (imm == null) {
                imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            }
            if(etMinPrice.isFocused()){
                imm.hideSoftInputFromWindow(etMinPrice.getWindowToken(), 0);//强制隐藏键盘
            }else{
                imm.hideSoftInputFromWindow(etMinPrice.getWindowToken(), 0);//强制隐藏键盘
            }

        }
    }

    /**
     * Closes every panel and the overlay; the overlay click and refreshUI use it after each
     * applied choice.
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
     * Toggles the overlay, target, and one panel, target2, together and returns whether they are
     * now shown. When both share a visibility and it is VISIBLE, both hide and false is returned;
     * otherwise both show and true is returned. For example, with the overlay open on the area
     * panel, tapping the house-type tab finds VISIBLE and GONE, so both show and the caller hides
     * the area panel. Browsing marks are cleared each time, and the adapter resets are queued
     * through UIUtils.runInMainThread.
     */
    private boolean  isVisiable(View target, View target2) {
        inputHide();
        if (selectedcityDistrictInfo2 != null) {
            selectedcityDistrictInfo2.isCheckd2 = false;
        }
        if (groupBean2 != null) {
            groupBean2.isChecked2 = false;
        }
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

        // hideSortFilter(false) is called on the host on every path.
        if (target.getVisibility() == target2.getVisibility()) {
            ((BaseListActivity) getActivity()).hideSortFilter(false);
            if (target.getVisibility() == View.VISIBLE) {
                target.setVisibility(View.GONE);
                target2.setVisibility(View.GONE);
                return false;
            }
        }
        ((BaseListActivity) getActivity()).hideSortFilter(false);
        target.setVisibility(View.VISIBLE);
        target2.setVisibility(View.VISIBLE);
        return true;
    }

    /**
     * Merges in a fixed order, so on a shared key the later map wins: pricePara overrides moreMap,
     * which overrides lvAreaPara, houseTypeMap and proportionPara. paraMap is cleared and refilled
     * on each call, so a removed condition also disappears from it.
     */
    final void refreshUI() {
        goneView();
        if (paraMap != null) {
            paraMap.clear();
            paraMap.putAll(proportionPara);
            paraMap.putAll(houseTypeMap);
            paraMap.putAll(lvAreaPara);
            paraMap.putAll(moreMap);
            paraMap.putAll(pricePara);
            activity.refreshUI(paraMap);
        }
    }

    /**
     * Each lifecycle override calls super first and then reports the event to VdsAgent; none keeps
     * state of its own.
     */
    @Override
    public void onHiddenChanged(boolean hidden) { //Fragment 显示隐藏状态变化时
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this,hidden);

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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {//ViewPager 管理的 Fragment 内容可见或者不可见
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);

    }

}
