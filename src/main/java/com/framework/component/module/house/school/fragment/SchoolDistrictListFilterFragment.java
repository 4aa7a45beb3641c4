/*
 * Drives a three-panel filter bar above a school list: area, school qualification and admission
 * way. Tapping a header opens one shared ListView panel, swapping in either the district adapter
 * or the single SchoolSortCodeAdapter loaded with level or tag codes, and mFilter records which
 * panel is open. Picking an item updates that panel's position, header text and its own parameter
 * map. It then closes the panel and merges the three maps into paraMap for the host activity to
 * reload with.
 */
package com.framework.component.module.house.school.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.framework.component.AnalysisTool;
import com.cydetec.sh.android.adapter.DistrictAdapter;
import com.framework.component.module.house.school.adapter.SchoolSortCodeAdapter;
import com.framework.component.module.house.school.bean.SchoolDistrictSolrCodeResultData;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.BaseListActivity;
import com.cydetec.sh.android.application.BaseApplication;
import com.cydetec.sh.android.bean.CityAreaInfo;
import com.cydetec.sh.android.bean.CityDataResult;
import com.cydetec.sh.android.bean.CityDistrictInfo;
import com.cydetec.sh.android.bean.Common;
import com.cydetec.sh.android.bean.SolrCodeResultData;
import com.cydetec.sh.android.bean.SorlCode;
import com.cydetec.sh.android.constant.ContantsValue;
import com.cydetec.sh.android.utils.SharedPreferenceUtils;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Instrumented
public class SchoolDistrictListFilterFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {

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
    @Bind(R.id.lv_district)
    ListView lvDistrict;
    @Bind(R.id.lyt_filter_all)
    LinearLayout lytFilterAll;
    View view;
    CityAreaInfo cityAreaInfo;
    List<CityDistrictInfo> districtInfo;
    /**
     * Values of mFilter naming the open panel; mFilter starts at 0 and goneFilter sets it to -1,
     * neither of which matches, so both mean no panel is open.
     */
    private static final int AREA = 1;
    private static final int QUALIFICATION = 2;
    private static final int WAY = 3;
    BaseListActivity activity;
    /**
     * Index of the current choice in each list; 0 is the no-limit entry for qualification and way,
     * and refreshFilter keeps a header highlighted only when its index is non-zero.
     */
    private int proAreaPos;
    private int mFilter;
    private int proQualPos, proWayPos;
    /**
     * One adapter shared by the qualification and way panels; onClick swaps its data between
     * mSchoolLevel and mSchoolTags, so getItem indexes whichever list was shown last.
     */
    private SchoolSortCodeAdapter mSchoolSortCodeAdapter;
    private List<SorlCode> mSchoolLevel = new ArrayList<>();
    private List<SorlCode> mSchoolTags = new ArrayList<>();
    /**
     * Query parameters handed to the host, rebuilt from the three per-panel maps on every
     * selection; each of those maps holds at most one entry.
     */
    HashMap<String, Object> paraMap = new HashMap<>();
    HashMap<String, Object> mAreaMap = new HashMap<>();
    HashMap<String, Object> mQualMap = new HashMap<>();
    HashMap<String, Object> mWayMap = new HashMap<>();
    DistrictAdapter districtAdapter;
    SolrCodeResultData solrData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host must be a list screen of the plug-in's filter base (BaseListActivity): it hides
        // its sort bar while a filter panel is open and reloads with the chosen params.
        view = UIUtils.inflateView(R.layout.school_house_list_filter);
        ButterKnife.bind(this, view);
        activity = (BaseListActivity) getActivity();
        initListerer();
        // Tags the district list with the id "area_plate" through AnalysisTool.
        AnalysisTool.getInstance().setViewID(lvDistrict, "area_plate");
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Filling the lists here, after onCreateView has bound lvDistrict, means setAdapter never
        // runs on an unbound field.
        initValue();
    }

    private void initValue() {
        // 区域name
        try {
            // Prefers the city JSON cached in preferences and falls back to the application's
            // cached copy when that is empty.
            String caceCityinfo = SharedPreferenceUtils.getShareDateString("cityinfo", "");
            if (StringUtils.isEmpty(caceCityinfo)) {
                caceCityinfo = BaseApplication.getCacheCityInfo();
            }
            // Only the first city entry's districts are used; any parse or lookup failure is
            // caught and printed, leaving cityAreaInfo and districtInfo unchanged.
            cityAreaInfo = new Gson().fromJson(caceCityinfo, CityDataResult.class).data.info.get(0);
            districtInfo = cityAreaInfo.district;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String jsoninfo = SharedPreferenceUtils.getShareDateString(Common.getTagFilterAttrs(), "");
        solrData = new Gson().fromJson(jsoninfo, SolrCodeResultData.class);
        // 设置区域name
        districtAdapter = new DistrictAdapter(districtInfo);
        // 区域指标
        if (ContantsValue.SchoolDistrictSorlCodeInfo == null) {
            // The school code lists live in a static cache that is loaded from preferences only
            // while it is null, so later fragment instances reuse the same parsed objects.
            jsoninfo = SharedPreferenceUtils.getShareDateString(Common.getSchoolDistrictTagFilterAttrs(), "");
            if (!StringUtils.isEmpty(jsoninfo)) {
                SchoolDistrictSolrCodeResultData data = new Gson().fromJson(jsoninfo, SchoolDistrictSolrCodeResultData.class);
                ContantsValue.SchoolDistrictSorlCodeInfo = data.data.info;
            }
        }
        // 初始化校园指标数据
        mSchoolLevel.clear();
        // Both lists are rebuilt from scratch so a repeated call doesn't stack a second no-limit
        // entry or keep stale codes.
        mSchoolTags.clear();
        // Every selection restarts at position 0, the no-limit entry.
        proAreaPos = 0;
        proQualPos = 0;
        proWayPos = 0;
        if (ContantsValue.SchoolDistrictSorlCodeInfo != null) {
            if (ContantsValue.SchoolDistrictSorlCodeInfo.schoolLevel != null) {
                mSchoolLevel.addAll(ContantsValue.SchoolDistrictSorlCodeInfo.schoolLevel);
            }
            if (ContantsValue.SchoolDistrictSorlCodeInfo.tags != null) {
                mSchoolTags.addAll(ContantsValue.SchoolDistrictSorlCodeInfo.tags);
            }
        }

        // addAll copies references, so these are the same SorlCode objects held in the static
        // cache; their isChecked flags are cleared because an earlier instance may have left one
        // checked.
        for (int i = 0; i < mSchoolLevel.size(); i++) {
            mSchoolLevel.get(i).isChecked = false;
        }
        for (int i = 0; i < mSchoolTags.size(); i++) {
            mSchoolTags.get(i).isChecked = false;
        }

        // Prepends a checked "不限" (no limit) entry to each list so position 0 means no
        // restriction, matching the starting positions of 0 and the pos == 0 branches in
        // onItemClick.
        SorlCode sorlCode1 = new SorlCode();
        sorlCode1.text = "不限";
        sorlCode1.isChecked = true;
        mSchoolLevel.add(0, sorlCode1);
        SorlCode sorlCode2 = new SorlCode();
        sorlCode2.text = "不限";
        sorlCode2.isChecked = true;
        mSchoolTags.add(0, sorlCode2);
        //初始化adapter
        mSchoolSortCodeAdapter = new SchoolSortCodeAdapter(mSchoolLevel);
        lvDistrict.setAdapter(districtAdapter);
    }

    private void initListerer() {
        llFilter1.setOnClickListener(this);
        llFilter2.setOnClickListener(this);
        llFilter3.setOnClickListener(this);
        lvDistrict.setOnItemClickListener(this);
        lytFilterAll.setOnClickListener(this);
        // Touches on the overlay lower than 272 dp close the panel; returning true consumes every
        // touch on the overlay.
        lytFilterAll.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getY() > UIUtils.dp2px(272)) {
                    goneFilter();
                }
                return true;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding on view teardown matches the rebinding in onCreateView when the view is
        // recreated.
        ButterKnife.unbind(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            // 区域
            case R.id.ll_filter_1:
                // Tapping the header of the open panel closes it; tapping another header hides the
                // host's sort bar, switches mFilter and the list's adapter, and highlights that
                // header. For example, with AREA open, tapping ll_filter_2 loads mSchoolLevel into
                // the shared adapter and shows it.
                if (mFilter == AREA) {
                    goneFilter();
                } else {
                    ((BaseListActivity) getActivity()).hideSortFilter(false);
                    mFilter = AREA;
                    lytFilterAll.setVisibility(View.VISIBLE);
                    lvDistrict.setAdapter(districtAdapter);
                    refreshFilter(tvFilter1);
                }
                break;
            // 学校资质
            case R.id.ll_filter_2:
                if (mFilter == QUALIFICATION) {
                    goneFilter();
                } else {
                    ((BaseListActivity) getActivity()).hideSortFilter(false);
                    mFilter = QUALIFICATION;
                    lytFilterAll.setVisibility(View.VISIBLE);
                    // setData must come before setAdapter so the shared adapter holds level codes
                    // rather than the tags left by a previous WAY panel.
                    mSchoolSortCodeAdapter.setData(mSchoolLevel);
                    lvDistrict.setAdapter(mSchoolSortCodeAdapter);
                    refreshFilter(tvFilter2);
                }
                break;
            // 升学方式
            case R.id.ll_filter_3:
                if (mFilter == WAY) {
                    goneFilter();
                } else {
                    ((BaseListActivity) getActivity()).hideSortFilter(false);
                    mFilter = WAY;
                    lytFilterAll.setVisibility(View.VISIBLE);
                    mSchoolSortCodeAdapter.setData(mSchoolTags);
                    lvDistrict.setAdapter(mSchoolSortCodeAdapter);
                    refreshFilter(tvFilter3);
                }
                break;
            case R.id.lyt_filter_all:
                goneFilter();
                break;

            default:
                break;
        }
    }

    //刷新显示筛选
    private void refreshFilter(TextView selectedTextView) {
        // All arrows are reset to normal first; then the open header, if any, gets the up arrow
        // and is forced to selected even when its choice is 0.
        tvFilter1.setSelected(proAreaPos != 0);
        tvFilter2.setSelected(proQualPos != 0);
        tvFilter3.setSelected(proWayPos != 0);
        tvFilter1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_normal, 0);
        tvFilter2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_normal, 0);
        tvFilter3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_normal, 0);
        if (selectedTextView != null) {
            selectedTextView.setSelected(true);
            selectedTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up_selected, 0);
        }
    }

    //消失头筛选
    final void goneFilter() {
        // Clears the header arrows, hides the overlay, restores the host's sort bar and sets
        // mFilter to -1, so the next header tap opens a panel instead of toggling one shut.
        refreshFilter(null);
        lytFilterAll.setVisibility(View.GONE);
        ((BaseListActivity) getActivity()).hideSortFilter(true);
        mFilter = -1;
    }

    //刷新学校列表
    private void refreshUI() {
        goneFilter();
        if (paraMap == null) {
            return;
        }
        // The maps are merged in area, qualification, way order, so a key found in more than one
        // keeps the later value; the same paraMap instance is cleared and reused each time.
        paraMap.clear();
        paraMap.putAll(mAreaMap);
        paraMap.putAll(mQualMap);
        paraMap.putAll(mWayMap);
        activity.refreshUI(paraMap);
    }


    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
        VdsAgent.onItemClick(this, adapterView, view, pos, l);
        // Each branch unchecks the item at the old position, checks the tapped one, updates the
        // header and rewrites that panel's map, then refreshUI closes the panel and reloads.
        // Example: with proQualPos 2, tapping 0 checks "不限", resets the header to "学校资质" and
        // empties mQualMap, so no qualification parameter is sent.
        switch (mFilter) {
            case AREA:
                districtAdapter.getItem(proAreaPos).isCheckd = false;
                proAreaPos = pos;
                CityDistrictInfo districtItem = districtAdapter.getItem(pos);
                districtItem.isCheckd = true;
                if (pos == 0) {
                    tvFilter1.setText("区域");
                    tvFilter1.setSelected(false);
                } else {
                    tvFilter1.setText(districtItem.district_name);
                    tvFilter1.setSelected(true);
                }
                mAreaMap.clear();
                // Unlike the other two panels, the area map always gets the tapped district's id,
                // including at position 0.
                mAreaMap.put("district_id", districtItem.district_id);
                break;
            case QUALIFICATION:
                mSchoolSortCodeAdapter.getItem(proQualPos).isChecked = false;
                proQualPos = pos;
                SorlCode levelItem = mSchoolSortCodeAdapter.getItem(pos);
                levelItem.isChecked = true;
                mQualMap.clear();
                if (pos == 0) {
                    tvFilter2.setText("学校资质");
                    tvFilter2.setSelected(false);
                } else {
                    tvFilter2.setText(levelItem.text);
                    tvFilter2.setSelected(true);
                    // The code's key and urldata become the request parameter's name and value.
                    mQualMap.put(levelItem.key, levelItem.urldata);
                }
                break;
            case WAY:
                mSchoolSortCodeAdapter.getItem(proWayPos).isChecked = false;
                proWayPos = pos;
                SorlCode wayItem = mSchoolSortCodeAdapter.getItem(pos);
                wayItem.isChecked = true;
                mWayMap.clear();
                if (pos == 0) {
                    tvFilter3.setText("升学方式");
                    tvFilter3.setSelected(false);
                } else {
                    tvFilter3.setText(wayItem.text);
                    tvFilter3.setSelected(true);
                    mWayMap.put(wayItem.key, wayItem.urldata);
                }
                break;
            default:
                break;
        }
        // Runs on every tap, including when mFilter matches no panel.
        refreshUI();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This and the following lifecycle overrides only forward the event to the GrowingIO agent
        // after the normal handling.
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
