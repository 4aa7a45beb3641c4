/*
 * Three-level area picker card with area, district and sub-district lists. Picking an area fills
 * the district list; picking a district either fills the sub-district list or, when it has none,
 * reports a nearby choice. bindData stores the region config, adding an area named by
 * R.string.com_all for the current city if it is absent, and fills the first two lists. Only a
 * sub-district tap commits the browsed positions into areaIndex, districtIndex and regionIndex and
 * reports the combined choice. restoreFromRequest maps a saved request back to indices and replays
 * them as list clicks.
 */
package com.torneza.android.secondhouse.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.torneza.adapter.CommonFilterListAdapter;
import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.secondhouse.interf.FilterMenuUpdtateListener;
import com.torneza.bean.ApiRequest.RentHouseListRequest;
import com.torneza.bean.ApiRequest.SecondHandHosueListRequest;
import com.torneza.bean.FilterConfigData;
import com.torneza.bean.FilterConfigData.CheckFiltersBean;
import com.torneza.bean.FilterOptionBean;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterAreaOptionsView extends BaseViewCard<FilterConfigData.CheckFiltersBean> {

    @Bind(R.id.lv_area)
    ListView mAreaListView;
    @Bind(R.id.lv_district)
    ListView mDistrictListView;
    @Bind(R.id.lv_sub_district)
    ListView mRegionListView;

    /**
     * Stays null until setAreaOptions gets a non-empty list; the click handlers expect it to be
     * set.
     */
    private List<CheckFiltersBean.RegionBean.AreaOptionsBean> areaOptions;

    /**
     * Districts of the area last opened; an area with no districts never replaces it.
     */
    private List<CheckFiltersBean.RegionBean.AreaOptionsBean.DistrictOptionsBean> districtOptions;

    private List<FilterOptionBean> regionOptions;

    private CommonFilterListAdapter areaAdapter;
    private CommonFilterListAdapter districtAdapter;
    private CommonFilterListAdapter regionAdapter;

    /**
     * Set only by the (Context, listener) constructor, after inflation; the other constructors
     * leave it null.
     */
    private FilterMenuUpdtateListener listener;
    private FilterConfigData.CheckFiltersBean checkFilters;
    /**
     * Committed selection, changed only by saveSelectionIndices and restoreFromRequest; used to
     * re-highlight choices when the user returns to the same area or district.
     */
    private int areaIndex, districtIndex, regionIndex;
    private boolean isCurrentCity;
    /**
     * Browsing positions that follow the user's taps; they become committed only on a sub-district
     * tap.
     */
    private int selectedRegionPosition;
    private int selectedDistrictPosition;
    private int selectedAreaPosition;

    public FilterAreaOptionsView(Context context) {
        super(context);

    }

    public FilterAreaOptionsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FilterAreaOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterAreaOptionsView(Context context, FilterMenuUpdtateListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void bindViews(View viewById) {
        ButterKnife.bind(this, viewById);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_filter_area_option;
    }

    @OnItemClick(R.id.lv_area)
    void onAreaListItemClick(int position) {
        // Out-of-range positions, null areas and areas without districts are ignored, leaving
        // every list and highlight as it was.
        if (position < areaOptions.size() && areaOptions.get(position) != null) {
            if (areaOptions.get(position).getOptions() != null && areaOptions.get(position).getOptions().size() > 0) {

                // Returning to the committed area highlights its committed district; any other
                // area starts at 0. For example, with committed (2,3,1), tapping area 2 highlights
                // district 3 and tapping area 1 highlights district 0.
                if (areaIndex == position) {
                    selectedDistrictPosition = districtIndex;
                } else {
                    selectedDistrictPosition = 0;
                }
                selectedAreaPosition = position;
                mRegionListView.setVisibility(View.GONE);// 重新选择区会隐藏第三级菜单
                setDistrictOptions(areaOptions.get(position).getOptions());
                // Only the highlight moves; areaIndex keeps its value until a sub-district is
                // picked.
                areaAdapter.setSelectedPosition(position);
            }
        }
    }

    @OnItemClick(R.id.lv_district)
    void onDistrictListItemClick(int position) {
        // A blank row stands for an entry without a name; a tap on a null entry is ignored.
        if (position < districtOptions.size() && districtOptions.get(position) != null) {

            // The committed sub-district is highlighted again only when both the browsed area and
            // this district match the committed ones; otherwise it starts at 0.
            if (areaIndex == selectedAreaPosition && districtIndex == position) {
                selectedRegionPosition = regionIndex;
            } else {
                selectedRegionPosition = 0;
            }

            selectedDistrictPosition = position;

            if (districtOptions.get(position) != null && districtOptions.get(position).getOptions() != null
                    && districtOptions.get(position).getOptions().size() > 0) {
                mRegionListView.setVisibility(View.VISIBLE);
                setRegionOptions(districtOptions.get(position).getOptions());
                districtAdapter.setSelectedPosition(position);
            } else {
                mRegionListView.setVisibility(View.GONE);// 第三级可选区域为空
                districtAdapter.setSelectedPosition(position);
                // A district with no sub-districts reports onNearbySelected (a radius) instead of an area,
                // and the committed indices are left unchanged.
                listener.onNearbySelected(districtOptions.get(position).getName(),  districtOptions.get(position).getValue());
            }
        }
    }

    @OnItemClick(R.id.lv_sub_district)
    void onRegionListItemClick(int position) {
        // Uses the area and district positions reached by the earlier taps, so the area and
        // district lists must already have been opened.
        regionAdapter.setSelectedPosition(position);

        selectedRegionPosition = position;

        // Reading from checkFilters matches areaOptions, since bindData passes this same region
        // list to setAreaOptions.
        String areaName = checkFilters.getRegion().getOptions().get(selectedAreaPosition).getName();
        String districtName = districtOptions.get(selectedDistrictPosition).getName();
        String regionName = regionOptions.get(position).getName();

        // The only point where a user tap turns the browsed positions into the committed indices.
        saveSelectionIndices(selectedAreaPosition, selectedDistrictPosition, selectedRegionPosition);

        // For example, with area "A", district 0 and row 0, the listener gets ("A", key, "A",
        // null, null). With district "D" at index 2 and row 0, it gets ("D", key, "A", "D", null).
        if (position == 0) {// all
            if (selectedDistrictPosition == 0) {
                listener.onMultiFilterSelected(areaName, regionOptions.get(position).getKey(), areaName, null, null);
            } else {
                listener.onMultiFilterSelected(districtName, regionOptions.get(position).getKey(), areaName, districtName, null);
            }
        } else {
            listener.onMultiFilterSelected(regionName, regionOptions.get(position).getKey(), areaName, districtName, regionName);
        }

    }

    private void setAreaOptions(List<FilterConfigData.CheckFiltersBean.RegionBean.AreaOptionsBean> options) {
        // A null or empty list returns early, keeping the previous adapter and items.
        if (options == null || options.size() <= 0) {
            return;
        }
        areaOptions = options;

        List<String> items = new ArrayList<>();
        // Each call builds a new adapter on the application context, replacing the old one.
        areaAdapter = new CommonFilterListAdapter(MyApplication.getInstance());
        for (FilterConfigData.CheckFiltersBean.RegionBean.AreaOptionsBean option : options) {
            items.add(option.getName());
        }
        mAreaListView.setAdapter(areaAdapter);
        areaAdapter.setItems(items);
        // selectedAreaPosition is 0 on the first bind, so the first area starts highlighted.
        areaAdapter.setSelectedPosition(selectedAreaPosition);
    }

    private void setDistrictOptions(@NonNull List<CheckFiltersBean.RegionBean.AreaOptionsBean.DistrictOptionsBean> options) {
        if (options == null || options.size() <= 0) {
            return;
        }
        districtOptions = options;

        List<String> items = new ArrayList<>();
        districtAdapter = new CommonFilterListAdapter(MyApplication.getInstance());
        for (FilterConfigData.CheckFiltersBean.RegionBean.AreaOptionsBean.DistrictOptionsBean option : options) {
            // Null or unnamed districts still get a blank row, so row positions stay equal to
            // districtOptions indices.
            if (option == null || TextUtils.isEmpty(option.getName())) {
                items.add("");
                continue;
            }
            items.add(option.getName());
        }
        mDistrictListView.setAdapter(districtAdapter);
        districtAdapter.setItems(items);
        // Callers set selectedDistrictPosition before calling; onAreaListItemClick does this
        // first.
        districtAdapter.setSelectedPosition(selectedDistrictPosition);
    }

    private void setRegionOptions(List<FilterOptionBean> options) {
        if (options == null || options.size() <= 0) {
            return;
        }
        regionOptions = options;
        List<String> items = new ArrayList<>();
        regionAdapter = new CommonFilterListAdapter(MyApplication.getInstance());
        for (FilterOptionBean option : options) {
            items.add(option.getName());
        }
        mRegionListView.setAdapter(regionAdapter);
        regionAdapter.setItems(items);
        // The highlight comes from selectedRegionPosition, which onDistrictListItemClick sets
        // before calling.
        regionAdapter.setSelectedPosition(selectedRegionPosition);
    }

    @Override
    public void bindData(FilterConfigData.CheckFiltersBean filtersBean) {
        // Read from the application on every bind, not cached from an earlier call.
        isCurrentCity = MyApplication.getInstance().isCurrentCity();
        if (isCurrentCity) {
            // ensureAllAreaOption returns null when the region is missing or empty; the check
            // below then skips filling both lists.
            checkFilters = ensureAllAreaOption(filtersBean);
        } else {
            checkFilters = filtersBean;
        }

        if (checkFilters != null && checkFilters.getRegion() != null && checkFilters.getRegion().getOptions() != null
                && checkFilters.getRegion().getOptions().size() > 0) {
            setAreaOptions(checkFilters.getRegion().getOptions());
            // Shows the districts of the committed area (0 on the first bind) without waiting for
            // a tap; areaIndex must be within the area list.
            setDistrictOptions(checkFilters.getRegion().getOptions().get(areaIndex).getOptions());
        }
    }

    /**
     * 区域选项中没有“不限”时在末尾补上一项；区域为空时返回 null。
     */
    private CheckFiltersBean ensureAllAreaOption(CheckFiltersBean checkFilters) {

        if (checkFilters.getRegion() != null && !CollectionUtils.isEmpty(checkFilters.getRegion().getOptions())) {
            for (int i = 0; i < checkFilters.getRegion().getOptions().size(); i++) {
                // Matching is by exact equality with the R.string.com_all text; the first match
                // returns the bean unchanged.
                if (getContext().getString(R.string.com_all).equals(checkFilters.getRegion().getOptions().get(i).getName())) {
                    return checkFilters;
                }
            }
            // 添加一个“不限”
            CheckFiltersBean.RegionBean.AreaOptionsBean areaOptionsBean = new CheckFiltersBean.RegionBean.AreaOptionsBean();
            areaOptionsBean.setName(getContext().getString(R.string.com_all));
            List<CheckFiltersBean.RegionBean.AreaOptionsBean.DistrictOptionsBean> list = new ArrayList<>();
            // The two arrays are paired by index, so the request array must be at least as long as
            // the name array.
            String[] allPriceArray = UIUtils.getStringArray(R.array.filter_options_District_values);
            String[] allRequestArray = UIUtils.getStringArray(R.array.filter_options_District_request_values);

            for (int i = 0; i < allPriceArray.length; i++) {
                CheckFiltersBean.RegionBean.AreaOptionsBean.DistrictOptionsBean item = new CheckFiltersBean.RegionBean.AreaOptionsBean.DistrictOptionsBean();
                item.setName(allPriceArray[i]);
                item.setValue(allRequestArray[i]);
                list.add(item);
            }
            areaOptionsBean.setOptions(list);
            // Appended last, so the indices of existing areas stay the same.
            checkFilters.getRegion().getOptions().add(areaOptionsBean);
            return checkFilters;
        } else {
            return null;
        }
    }

    /**
     * Commits the indices before the simulated clicks. The area click then re-highlights
     * districtIndex, and the district click re-highlights subDistrictIndex.
     */
    public void restoreSelection(int areaIndex,int districtIndex,int subDistrictIndex) {
        saveSelectionIndices(areaIndex, districtIndex, subDistrictIndex);

        if (areaAdapter != null) {
            areaAdapter.setSelectedPosition(areaIndex);
            mAreaListView.setSelection(areaIndex);
            // performItemClick calls the item-click listener directly, with a null row view.
            mAreaListView.performItemClick(null, areaIndex, 0);
        }
        if (districtAdapter != null) {
            districtAdapter.setSelectedPosition(districtIndex);
            mDistrictListView.setSelection(districtIndex);
            // If this district has no sub-districts, the handler calls onNearbySelected, so a
            // restore can notify the listener.
            mDistrictListView.performItemClick(null, districtIndex, 0);
        }
        if (regionAdapter != null) {
            // No click is simulated here, so a restore never reports onMultiFilterSelected.
            regionAdapter.setSelectedPosition(subDistrictIndex);
            mRegionListView.setSelection(subDistrictIndex);
        }

    }

    public void restoreFromRequest(Object request) {
        String areaText, districtText, subDistrictText, subDistrictRequestValue;
        // Any request that is not a RentHouseListRequest is cast to SecondHandHosueListRequest.
        if (request instanceof RentHouseListRequest) {
            areaText = ((RentHouseListRequest) request).areaNameText;
            districtText = ((RentHouseListRequest) request).districtNameText;
            subDistrictText = ((RentHouseListRequest) request).regionNameText;
            subDistrictRequestValue = ((RentHouseListRequest) request).areaRequest;
        } else {
            areaText = ((SecondHandHosueListRequest) request).areaNameText;
            districtText = ((SecondHandHosueListRequest) request).districtNameText;
            subDistrictText = ((SecondHandHosueListRequest) request).regionNameText;
            subDistrictRequestValue = ((SecondHandHosueListRequest) request).areaRequest;
        }

        // Requires bindData to have set checkFilters with a region.
        List<CheckFiltersBean.RegionBean.AreaOptionsBean> areaItemArray = checkFilters.getRegion().getOptions();

        // An empty or unmatched area name leaves areaIndex at its previous value, whereas district
        // and sub-district fall back to 0.
        if (!TextUtils.isEmpty(areaText) && areaItemArray != null && areaItemArray.size() > 0) {
            for (int i = 0; i < areaItemArray.size(); i++) {
                if (areaText.equals(areaItemArray.get(i).getName())) {
                    areaIndex = i;
                    break;
                }
            }
        }

        List<CheckFiltersBean.RegionBean.AreaOptionsBean.DistrictOptionsBean> districtItemArray = areaItemArray.get(areaIndex).getOptions();
        districtIndex = 0;
        if (!TextUtils.isEmpty(districtText) && districtItemArray != null && districtItemArray.size() > 0) {

            for (int i = 0; i < districtItemArray.size(); i++) {
                if (districtText.equals(districtItemArray.get(i).getName())) {
                    districtIndex = i;
                    break;
                }
            }
        } else {
            districtIndex = 0;
        }

        // With no districts, subDistrictArray is null and regionIndex falls back to 0 below.
        List<FilterOptionBean> subDistrictArray = CollectionUtils.isEmpty(districtItemArray) ? null : districtItemArray.get(districtIndex).getOptions();

        if (!TextUtils.isEmpty(subDistrictText) && subDistrictArray != null && subDistrictArray.size() > 0) {

            // Sub-districts are matched by key contained in areaRequest, not by name, and the
            // first hit wins. For example, keys ["k0","k5"] with areaRequest "x-k5" give index 1.
            // With no hit, regionIndex keeps its old value.
            for (int i = 0; i < subDistrictArray.size(); i++) {
                if (subDistrictArray.get(i) != null) {
                    String key = subDistrictArray.get(i).getKey();
                    if (!TextUtils.isEmpty(key) && subDistrictRequestValue != null && subDistrictRequestValue.contains(key)) {
                        regionIndex = i;
                        break;
                    }
                }
            }
        } else {
            regionIndex = 0;
        }

        restoreSelection(areaIndex, districtIndex, regionIndex);
    }

    /**
     * Writes all three committed indices at once, so they always come from the same choice.
     */
    private void saveSelectionIndices(int areaIndex, int districtIndex, int subDistrictIndex) {
        this.areaIndex = areaIndex;
        this.districtIndex = districtIndex;
        this.regionIndex = subDistrictIndex;
    }
}
