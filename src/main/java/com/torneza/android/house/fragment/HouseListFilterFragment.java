/*
 * Drives the house-list filter bar. It offers a three-level location picker (district and business
 * circle, subway line and station, or a nearby radius), a price list with custom min/max entry, a
 * room-count list, and a separate "more" screen launched for a result. Each pick writes its fields
 * into the shared requestInfo and, when present, into its conditionsHistory. It also updates the
 * matching bar label's text, colour and arrow drawable, then usually tells filterChangeListener to
 * reload. The list indexes (curFirst/curSecond/curThird, priceIndex, roomIndex and the more-filter
 * indexes) live on the base class and are shared by every method here. initFilterState must run
 * first, because it creates the adapters that the restore and click paths use.
 */
package com.torneza.android.house.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.baidu.mapapi.model.LatLng;
import com.torneza.adapter.FilterListAdapter;
import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.house.HouseListFilterMoreActivity;
import com.torneza.android.house.HouseMapFilterMoreActivity;
import com.torneza.bean.CityStationInfo;
import com.torneza.bean.CitySubwayInfo;
import com.torneza.bean.FilterMoreInfo;
import com.torneza.bean.HouseListRequestInfo;
import com.torneza.bean.SearchHouseConditionsHistory;
import com.torneza.itf.AnalysisEventListener;
import com.torneza.itf.SugListener;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 房源列表筛选
 *
 */
public class HouseListFilterFragment extends BaseHouseListFilterFragment implements AdapterView.OnItemClickListener, AnalysisEventListener, SugListener {

    // 存放临时选中的位置
    protected int firstLevelIndex, secondLevelIndex, thirdLevelIndex;
    /**
     * Last custom price range typed by the user. setupPriceList puts it back into the input boxes,
     * and applyCustomPrice copies it unchanged into requestInfo.
     */
    protected String minPrice, maxPrice;
    /**
     * Result object from the more-filter screen. openMoreFilter sends it back under "data" so that
     * screen can show the earlier choices.
     */
    protected FilterMoreInfo moreFilterInfo;

    /**
     * Set to true in onMoreFilterResult as soon as a non-null result bundle arrives, even if that
     * bundle holds no FilterMoreInfo.
     */
    protected boolean moreFilterApplied = false;

    @Override
    protected void initFilterState() {
        // The level indexes are a working copy of the committed cur* indexes. Browsing the upper
        // lists changes only this copy, and the cur* values move only when a pick is committed
        // through applyHistorySelection, selectCondition or restoreSelection.
        firstLevelIndex = curFirst;
        secondLevelIndex = curSecond;
        thirdLevelIndex = curThird;
        // setupLists must come before any restore, because it creates the three location adapters
        // that restoreSelections fills.
        setupLists();
        setupPriceList();
        setupRoomList();
    }

    @Override
    protected void applyCityData() {
        // Proceeds only when the city has at least one district or subway line. Otherwise the
        // lists keep whatever initFilterState put in them.
        if (cityInfo != null && (cityInfo.district != null && cityInfo.district.size() > 0 || cityInfo.subway_line != null && cityInfo.subway_line.size() > 0)) {
            // Selects the saved group, then refreshes the group labels, then re-highlights the
            // saved rows at every level.
            selectGroup(groupIndex);
            refreshGroupLabels();
            restoreSelections();
        }
    }

    @Override
    protected void restorePriceSelection() {
        // Selects the price group, then highlights the saved priceIndex row and scrolls the list
        // to it.
        selectGroup(priceGroupIndex);
        priceAdapter.setSelectedPosition(priceIndex);
        priceListView.setSelection(priceIndex);
    }

    @Override
    protected void restoreRoomSelection() {
        // Same pattern as the price restore, applied to the room-count list and roomIndex.
        selectGroup(roomGroupIndex);
        roomAdapter.setSelectedPosition(roomIndex);
        roomListView.setSelection(roomIndex);
    }

    @Override
    protected void openMoreFilter() {
        // The bundle keys must match what the more-filter activities read. Note that filterType
        // travels under "info" here, while the reply carries the FilterMoreInfo under "info" and
        // this side sends its own copy under "data".
        Bundle data = new Bundle();
        data.putInt("info", filterType);
        data.putInt("houseOrederIndex", sortIndex);
        data.putInt("houseAreaIndex", areaIndex);
        data.putInt("houseOrientationIndex", orientationIndex);
        data.putInt("houseHeatingTypeIndex", heatingTypeIndex);
        // putIntegerArrayList needs labelIndexes to be an ArrayList. resetFilters and the result
        // handler both store one.
        data.putIntegerArrayList("houseLabelIndex", labelIndexes);
        if (moreFilterInfo != null) {
            data.putSerializable("data", moreFilterInfo);
        }
        // Map mode and list mode open different activities. Both use request code 4, which
        // onMoreFilterResult requires before it reads a reply.
        if (isMapMode()) {
            goToOthersForResult(HouseMapFilterMoreActivity.class, data, 4);
        } else {
            goToOthersForResult(HouseListFilterMoreActivity.class, data, 4);
        }
    }

    private void setupLists() {
        /** 初始化适配器,加载数据 */
        primaryListView.setOnItemClickListener(this);
        secondaryListView.setOnItemClickListener(this);
        thirdListView.setOnItemClickListener(this);

        primaryAdapter = new FilterListAdapter(getActivity(), false, true);
        secondaryAdapter = new FilterListAdapter(getActivity(), false, true);
        thirdAdapter = new FilterListAdapter(getActivity(), false, true);

        primaryListView.setAdapter(primaryAdapter);
        secondaryListView.setAdapter(secondaryAdapter);
        thirdListView.setAdapter(thirdAdapter);

        // Rows are restored before the group labels are refreshed, so the labels are drawn once
        // the adapters already hold their items.
        restoreSelections();
        refreshGroupLabels();
    }

    private void setupPriceList() {
        // The custom-price confirm button reaches the btn_custom_price_ok case in onClick.
        customPriceButton.setOnClickListener(this);

        priceListView.setOnItemClickListener(this);
        priceAdapter = new FilterListAdapter(getActivity(), false, false);
        priceListView.setAdapter(priceAdapter);
        // Rows come from priceNames. priceValues must have the same length, or applyPriceSelection
        // does nothing.
        priceAdapter.setItems(Arrays.asList(priceNames));
        priceAdapter.setSelectedPosition(priceIndex);
        priceListView.setSelection(priceIndex);

        // Refills the boxes with the previous custom range, or leaves them empty when none was
        // entered.
        minPriceInput.setText(Tools.nullToEmpty(minPrice));
        maxPriceInput.setText(Tools.nullToEmpty(maxPrice));

        // Keeps the soft keyboard hidden when the popup opens, and pans instead of resizing the
        // window when a price box gets focus.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        );
    }

    protected void setupRoomList() {
        roomListView.setOnItemClickListener(this);
        roomAdapter = new FilterListAdapter(getActivity(), false, false);
        roomListView.setAdapter(roomAdapter);
        roomAdapter.setItems(Arrays.asList(roomNames));

        roomAdapter.setSelectedPosition(roomIndex);
        roomListView.setSelection(roomIndex);
    }

    private void applyCustomPrice() {
        // The strings are stored exactly as typed. onClick has already checked that they parse as
        // long values and that max is non-zero and not below min.
        requestInfo.min_price = minPrice;
        requestInfo.max_price = maxPrice;

        priceLabel.setTextColor(UIUtils.getColor(R.color.textColorRecSecond));
        priceLabel.setCompoundDrawables(null, null, selectedDrawable, null);
        // Type 102 shows the range once, followed by the yuan unit, e.g. "1000_3000" plus the
        // unit. Every other type puts the ten-thousand-yuan unit after each bound.
        if (102 == filterType) {
            priceLabel.setText(minPrice + "_" + maxPrice + getString(R.string.unit_yuan));
        } else {
            priceLabel.setText(minPrice + getString(R.string.unit_manyuan) + "_" + maxPrice + getString(R.string.unit_manyuan));
        }

        if (requestInfo.conditionsHistory != null) {
            requestInfo.conditionsHistory.min_price = minPrice;
            requestInfo.conditionsHistory.max_price = maxPrice;
            // The history text is the label with "_" turned into "-", so "1000_3000" plus the unit
            // is saved as "1000-3000" plus the unit.
            requestInfo.conditionsHistory.price = priceLabel.getText().toString().replace("_", "-");
        }
    }

    private void applyPriceSelection() {
        // Returns without touching the request or the label when the tables are missing or their
        // lengths differ.
        if (priceValues == null || priceNames == null || priceNames.length != priceValues.length) {
            return;
        }
        // Each priceValues row is a [min, max] pair. A null bound stays null and any other value
        // becomes text through string concatenation, so a row {null, 100} gives min_price null and
        // max_price "100".
        requestInfo.min_price = priceValues[priceIndex][0] == null ? null : priceValues[priceIndex][0] + "";
        requestInfo.max_price = priceValues[priceIndex][1] == null ? null : priceValues[priceIndex][1] + "";
        // 判定选择的是否默认选项
        if (priceIndex == 0) {
            switch (filterType) {
                case 102:
                    priceLabel.setText(R.string.home_price);
                    break;
                case 105:
                    priceLabel.setText(R.string.home_rent_price);
                    break;
                default:
                    priceLabel.setText(R.string.home_total_price);
                    break;
            }
            priceLabel.setTextColor(UIUtils.getColor(R.color.textColorSecond));
            priceLabel.setCompoundDrawables(null, null, normalDrawable, null);
        } else {
            priceLabel.setTextColor(UIUtils.getColor(R.color.textColorRecSecond));
            priceLabel.setCompoundDrawables(null, null, selectedDrawable, null);
            priceLabel.setText(priceNames[priceIndex]);
        }

        if (requestInfo.conditionsHistory != null) {
            requestInfo.conditionsHistory.min_price = requestInfo.min_price;
            requestInfo.conditionsHistory.max_price = requestInfo.max_price;
            // The history keeps a price text only for non-default rows, so row 0 is saved with a
            // null price.
            if (priceIndex != 0) {
                requestInfo.conditionsHistory.price = priceNames[priceIndex];
            } else {
                requestInfo.conditionsHistory.price = null;
            }
        }
    }

    /**
     * Empty min or max means a list row was tapped, since onItemClick passes nulls. That branch
     * reapplies and notifies only when the index actually changes, so tapping the current row
     * again causes no reload.
     */
    private void setCustomPrice(int index, String min, String max) {
        if (Tools.isEmpty(min) || Tools.isEmpty(max)) {
            if (priceIndex != index) {
                priceIndex = index;
                applyPriceSelection();
                filterChangeListener.onFilterChanged();
            }
        } else {
            // The custom branch always notifies. onClick calls it with index -1, so no list row
            // stays tied to the custom range.
            priceIndex = index;
            minPrice = min;
            maxPrice = max;
            applyCustomPrice();
            filterChangeListener.onFilterChanged();
        }
    }

    protected void onRoomSelected(int position, View itemView) {
        // Tapping the row that is already selected only closes the popup, with no label update and
        // no reload.
        if (roomIndex != position) {
            roomIndex = position;
            updateRoomCountLabel();
            filterChangeListener.onFilterChanged();
        }
        dismissPopup();
    }

    /**
     * 进行条件筛选回调
     */
    private void applyHistorySelection(int first, int second, int third, HouseListRequestInfo requestInfo) {

        // A suggestion-driven request (is_suggestion 1) first clears everything through
        // clearAllConditions. That runs before this.requestInfo is replaced, so it acts on the
        // object held until now.
        if (requestInfo.is_suggestion != null && 1 == requestInfo.is_suggestion) {
            clearAllConditions();
        }
        this.curFirst = first;
        this.curSecond = second;
        this.curThird = third;
        this.requestInfo = requestInfo;

        // The leading argument decides the branch in dispatchGroupSelection. The remaining three
        // are passed on to the label updaters.
        dispatchGroupSelection(first, second, third, 1);

        // In map mode with a subway line set, the listener gets the line or station and the
        // CitySubwayInfo at second - 1, instead of a plain reload. Row 0 of the line list is the
        // all-subway row, so line rows start at 1.
        if (isMapMode() && requestInfo.subway_line_id != null) {// 在地图模式中,则重绘
            if (requestInfo.subway_station_id != null) {// 站点ID不为空
                filterChangeListener.onSubwayStationSelected(second, third, cityInfo.subway_line.get(second - 1));
            } else {
                filterChangeListener.onSubwayLineSelected(second, cityInfo.subway_line.get(second - 1));
            }
        } else {
            filterChangeListener.onFilterChanged();
        }
    }

    @Override
    protected void onMoreFilterResult(int requestCode, int resultCode, Bundle data) {
        // Only a reply carrying request code 4 and result code 4 is handled. Bundle.getInt returns
        // 0 for any missing index key.
        if (requestCode == 4 && resultCode == 4) {
            if (data != null) {
                moreFilterApplied = true;

                int sortIndex = data.getInt("houseOrederIndex");
                int areaIndex = data.getInt("houseAreaIndex");
                ArrayList<Integer> labels = data.getIntegerArrayList("houseLabelIndex");

                int orientationIndex = data.getInt("houseOrientationIndex");
                int heatingTypeIndex = data.getInt("houseHeatingTypeIndex");
                int yearIndex = data.getInt("houseYearIndex");
                int floorIndex = data.getInt("houseFloorIndex");

                // The FilterMoreInfo arrives under "info". When it is absent, moreFilterInfo
                // becomes null, the indexes read above are dropped and no reload happens.
                moreFilterInfo = (FilterMoreInfo) data.getSerializable("info");

                if (moreFilterInfo != null) {
                    // The locals shadow the base-class fields. They are committed through this.
                    // only once the info object is known to be present.
                    this.sortIndex = sortIndex;
                    this.areaIndex = areaIndex;
                    this.labelIndexes = labels;
                    this.orientationIndex = orientationIndex;
                    this.heatingTypeIndex = heatingTypeIndex;
                    this.yearIndex = yearIndex;
                    this.floorIndex = floorIndex;

                    updateMoreFilterLabel(moreFilterInfo);

                    filterChangeListener.onFilterChanged();
                }
            }
        }
    }

    /**
     * Type 0 goes to the district updater and 2 to the nearby updater. For 1, the boolean from
     * selectGroup chooses between the nearby and subway updaters. Any other type does nothing.
     */
    private void dispatchGroupSelection(int type, int first, int second, int third) {
        switch (type) {
            case 0:
                updateDistrictLabel(first, second, third);
                break;
            case 1:
                if (selectGroup(type)) {
                    updateCommunityLabel(first);
                } else {
                    updateSubwayLabel(first, second);
                }
                break;
            case 2:
                updateCommunityLabel(first);
                break;
        }
    }

    protected void updateRoomCountLabel() {
        // Row 0 means no room limit, so room_count and its history copies are set to null and the
        // label goes back to its default look.
        if (roomIndex == 0) {
            // 恢复默认
            roomLabel.setText(R.string.home_room);
            roomLabel.setTextColor(UIUtils.getColor(R.color.textColorSecond));
            roomLabel.setCompoundDrawables(null, null, normalDrawable, null);
            requestInfo.room_count = null;

            if (requestInfo.conditionsHistory != null) {
                requestInfo.conditionsHistory.room_count = null;
                requestInfo.conditionsHistory.room_countStr = null;
            }
        } else {
            // Other rows take their request value from roomValues at the same index and their
            // label and history text from roomNames.
            requestInfo.room_count = roomValues[roomIndex];
            roomLabel.setTextColor(UIUtils.getColor(R.color.textColorRecSecond));
            roomLabel.setCompoundDrawables(null, null, selectedDrawable, null);
            roomLabel.setText(roomNames[roomIndex]);

            if (requestInfo.conditionsHistory != null) {
                requestInfo.conditionsHistory.room_count = requestInfo.room_count;
                requestInfo.conditionsHistory.room_countStr = roomNames[roomIndex];
            }
        }
    }

    /**
     * Copies the more-filter choices into the request and, when a history object exists, copies
     * both the values and their display strings into it. It ends by recomputing the label
     * highlight from the indexes.
     */
    protected void updateMoreFilterLabel(FilterMoreInfo moreFilterInfo) {
        if (moreFilterInfo != null) {
            areaLabel.setTextColor(UIUtils.getColor(R.color.textColorRecSecond));
            areaLabel.setCompoundDrawables(null, null, selectedDrawable, null);

            requestInfo.min_area = moreFilterInfo.minBuildingArea;
            requestInfo.max_area = moreFilterInfo.maxBuildingArea;
            requestInfo.tags = moreFilterInfo.labels;
            requestInfo.orientation = moreFilterInfo.hoName;
            requestInfo.heating_type = moreFilterInfo.heatingType;

            requestInfo.min_house_year = moreFilterInfo.min_house_year;
            requestInfo.max_house_year = moreFilterInfo.max_house_year;
            requestInfo.floor_level = moreFilterInfo.floor_level;
            requestInfo.decoration = moreFilterInfo.decoration;

            // 记录条件
            if (requestInfo.conditionsHistory != null) {
                requestInfo.conditionsHistory.min_area = moreFilterInfo.minBuildingArea;
                requestInfo.conditionsHistory.max_area = moreFilterInfo.maxBuildingArea;
                requestInfo.conditionsHistory.area = moreFilterInfo.area;

                requestInfo.conditionsHistory.orientation = moreFilterInfo.hoName;
                requestInfo.conditionsHistory.orientationStr = moreFilterInfo.hoNameStr;

                requestInfo.conditionsHistory.min_house_year = moreFilterInfo.min_house_year;
                requestInfo.conditionsHistory.max_house_year = moreFilterInfo.max_house_year;
                requestInfo.conditionsHistory.house_year = moreFilterInfo.house_year;

                requestInfo.conditionsHistory.floor_level = moreFilterInfo.floor_level;
                requestInfo.conditionsHistory.floor_levelStr = moreFilterInfo.floor_level_str;

                requestInfo.conditionsHistory.tags = moreFilterInfo.labels;
                requestInfo.conditionsHistory.tagStrs = moreFilterInfo.labelsStr;

                requestInfo.conditionsHistory.decoration = moreFilterInfo.decoration;
                requestInfo.conditionsHistory.decoration_str = moreFilterInfo.decorationStr;

            } else {
                // The sort order is written only when there is no history object. With a history
                // object present, requestInfo.sort keeps its earlier value.
                requestInfo.sort = moreFilterInfo.orderType;
            }
        } else {
            areaLabel.setTextColor(UIUtils.getColor(R.color.textColorSecond));
            areaLabel.setCompoundDrawables(null, null, normalDrawable, null);
        }

        // This check decides the final label look from the indexes alone and overrides the colour
        // set above. For example, a non-null info with all seven indexes at 0 and no labels still
        // shows unselected. resetFilters relies on labelIndexes being an empty list here.
        if (sortIndex == 0 && areaIndex == 0 && labelIndexes.size() == 0 && orientationIndex == 0 && heatingTypeIndex == 0 && yearIndex == 0
                && floorIndex == 0) {
            areaLabel.setTextColor(UIUtils.getColor(R.color.textColorSecond));
            areaLabel.setCompoundDrawables(null, null, normalDrawable, null);

        } else {
            areaLabel.setTextColor(UIUtils.getColor(R.color.textColorRecSecond));
            areaLabel.setCompoundDrawables(null, null, selectedDrawable, null);
        }
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first so the base class can handle its own views. Only the
        // custom-price confirm button is handled below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_custom_price_ok:
                getInputHelper().hideInputWindow();
                String min = minPriceInput.getText().toString();
                String max = maxPriceInput.getText().toString();

                // Checks run in a fixed order and stop at the first failure, each showing its own
                // toast: empty min, empty max, max of zero, max below min. For example, min "500"
                // with max "300" is rejected, and equal values are accepted.
                if (Tools.isEmpty(min)) {
                    ToastUtil.showToast(R.string.please_data_min_filter);
                    return;
                }
                if (Tools.isEmpty(max)) {
                    ToastUtil.showToast(R.string.please_data_max_filter);
                    return;
                }

                if (Long.valueOf(max) == 0) {
                    ToastUtil.showToast(R.string.please_data_max_filter_not_zero);
                    return;
                }

                if (Long.valueOf(max) < Long.valueOf(min)) {
                    ToastUtil.showToast(R.string.please_data_right_filter_price);
                    return;
                }
                // Index -1 marks a custom range and sends setCustomPrice down its custom branch.
                setCustomPrice(-1, min, max);
                dismissPopup();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.lv_filter_primary:
                /** 一级列表 */
                thirdAdapter.setSelectedPosition(position);
                primaryAdapter.setItems(primaryNames.get(position));
                // Returning to the committed group re-highlights curSecond. It shows the deepest
                // list at curThird only when curThird is not -1 and secondaryItems has rows for
                // that group and row.
                if (curFirst == position) {
                    // 选择默认的列表项
                    primaryAdapter.setSelectedPosition(curSecond);
                    if (curThird != -1 && secondaryItems != null && secondaryItems.size() > position && secondaryItems.get(position).size() > curSecond) {
                        secondaryListView.setVisibility(View.VISIBLE);
                        secondaryAdapter.setItems(secondaryItems.get(position).get(curSecond));
                        secondaryAdapter.setSelectedPosition(curThird);
                    } else {
                        secondaryListView.setVisibility(View.GONE);
                    }
                } else {
                    // 取消默认的选项
                    primaryAdapter.setSelectedPosition(-1);
                    secondaryListView.setVisibility(View.GONE);
                }
                firstLevelIndex = position;
                break;
            case R.id.lv_filter_secondary:
                /** 二级列表 */
                secondLevelIndex = position;
                primaryAdapter.setSelectedPosition(position);
                // When selectGroup returns true for the browsed group, this middle tap is final:
                // it commits and closes. Otherwise it opens the deepest list for that row with row
                // 0 highlighted, and does so only if secondaryItems has that many rows.
                if (selectGroup(firstLevelIndex)) {
                    applyHistorySelection(firstLevelIndex, secondLevelIndex, thirdLevelIndex, requestInfo);
                    dismissPopup();
                } else {
                    if (secondaryItems.get(firstLevelIndex).size() > position) {
                        secondaryListView.setVisibility(View.VISIBLE);
                        secondaryAdapter.setItems(secondaryItems.get(firstLevelIndex).get(position));
                        secondaryAdapter.setSelectedPosition(0);
                    }
                }
                break;
            case R.id.lv_filter_third:
                /** 三级列表 */
                secondaryAdapter.setSelectedPosition(position);
                thirdLevelIndex = position;
                applyHistorySelection(firstLevelIndex, secondLevelIndex, thirdLevelIndex, requestInfo);
                dismissPopup();
                break;
            case R.id.lv_filter_price:
                /** 价格 */
                getInputHelper().hideInputWindow();// 先隐藏键盘
                setCustomPrice(position, null, null);
                dismissPopup();
                break;
            case R.id.lv_filter_room:
                /** 居室 */
                onRoomSelected(position, view);
                break;
        }
    }

    // 恢复选择项
    private void restoreSelections() {
        // For a group where selectGroup returns true, only two levels are restored. Otherwise all
        // three are restored, and only when curFirst and curSecond fall inside primaryNames and
        // secondaryItems; out-of-range indexes leave the lists unchanged.
        if (selectGroup(curFirst)) {
            thirdAdapter.setItems(labelSelected);
            thirdAdapter.setSelectedPosition(curFirst);

            primaryAdapter.setItems(primaryNames.get(curFirst));
            primaryAdapter.setSelectedPosition(curSecond);

            thirdListView.setSelection(curFirst);
            primaryListView.setSelection(curSecond);
        } else { // 区域or地铁
            if (curFirst < primaryNames.size() && secondaryItems.size() > curFirst && curSecond < secondaryItems.get(curFirst).size()) {
                thirdAdapter.setItems(labelSelected);
                thirdAdapter.setSelectedPosition(curFirst);

                primaryAdapter.setItems(primaryNames.get(curFirst));
                primaryAdapter.setSelectedPosition(curSecond);
                secondaryAdapter.setItems(secondaryItems.get(curFirst).get(curSecond));
                secondaryAdapter.setSelectedPosition(curThird);

                thirdListView.setSelection(curFirst);
                primaryListView.setSelection(curSecond);
                secondaryListView.setSelection(curThird);
            }
        }
    }

    private void updateDistrictLabel(int first, int second, int third) {
        // Earlier location ids are cleared unless the request replays a history entry or a
        // suggestion (flag non-zero), so a restored search keeps its own ids.
        if (requestInfo.is_history == null || requestInfo.is_history == 0) {
            if (requestInfo.is_suggestion == null || requestInfo.is_suggestion == 0) {
                clearLocationFilters();
            }
        }

        // Row 0 restores the default label and sets group_type "district".
        if (first == 0) {// 恢复初始值
            districtLabel.setText(R.string.home_district);
            districtLabel.setTextColor(UIUtils.getColor(R.color.textColorSecond));
            districtLabel.setCompoundDrawables(null, null, normalDrawable, null);

            requestInfo.group_type = "district";
            if (requestInfo.conditionsHistory != null) {
                requestInfo.conditionsHistory.group_type = requestInfo.group_type;
            }
        } else {
            districtLabel.setTextColor(UIUtils.getColor(R.color.textColorRecSecond));
            districtLabel.setCompoundDrawables(null, null, selectedDrawable, null);
            // Middle row 0 selects the whole district and sets group_type "bizcircle". Any other
            // row selects business circle second - 1 of that district and sets group_type
            // "community". In both cases the district is read at first - third.
            if (second == 0) { // 选择大区
                districtLabel.setText(cityInfo.district.get(first - third).district_name);
                requestInfo.district_id = cityInfo.district.get(first - third).district_id;

                requestInfo.group_type = "bizcircle";

                if (requestInfo.conditionsHistory != null) {
                    requestInfo.conditionsHistory.district_name = districtLabel.getText().toString();
                    requestInfo.conditionsHistory.district_id = requestInfo.district_id;
                }

            } else {
                // 指定商圈
                districtLabel.setText(cityInfo.district.get(first - third).bizcircle.get(second - 1).bizcircle_name);
                requestInfo.bizcircle_id = cityInfo.district.get(first - third).bizcircle.get(second - 1).bizcircle_id;
                requestInfo.group_type = "community";

                if (requestInfo.conditionsHistory != null) {
                    requestInfo.conditionsHistory.bizcircle_name = districtLabel.getText().toString();
                    requestInfo.conditionsHistory.bizcircle_id = requestInfo.bizcircle_id;

                    // For a business circle, the history also records its parent district's id and
                    // name.
                    requestInfo.conditionsHistory.district_id = cityInfo.district.get(first - third).district_id;
                    requestInfo.conditionsHistory.district_name = cityInfo.district.get(first - third).district_name;
                }
            }
            if (requestInfo.conditionsHistory != null) {
                requestInfo.conditionsHistory.group_type = requestInfo.group_type;
            }
        }
    }

    /**
     * 地图附近筛选
     */
    private void updateCommunityLabel(int index) {
        // Same history and suggestion guard as the district updater.
        if (requestInfo.is_history == null || requestInfo.is_history == 0) {
            if (requestInfo.is_suggestion == null || requestInfo.is_suggestion == 0) {
                clearLocationFilters();
            }
        }

        if (index == 0) {// 恢复初始值
            districtLabel.setText(R.string.home_district);
            districtLabel.setTextColor(UIUtils.getColor(R.color.textColorSecond));
            districtLabel.setCompoundDrawables(null, null, normalDrawable, null);

            requestInfo.group_type = "district";
        } else {
            districtLabel.setTextColor(UIUtils.getColor(R.color.textColorRecSecond));
            districtLabel.setCompoundDrawables(null, null, selectedDrawable, null);

            // The two resource arrays are used in parallel: meter gives the label text and range
            // gives the radius string for the same index.
            String[] meter = UIUtils.getStringArray(R.array.filter_recommend_items);
            String[] range = UIUtils.getStringArray(R.array.filter_recommend_range_items);

            // An index outside the arrays keeps the current label text and sets no bounds, but
            // group_type is still set to "community".
            if (index >= meter.length || index < 0) {
                // 兼容自定义
            } else {
                // 修改文案
                districtLabel.setText(meter[index]);

                // Bounds are set only when the application holds a location. Without one, only the
                // label changes.
                if (MyApplication.getInstance().location != null) {
                    setLocationBounds(range[index], new LatLng(MyApplication.getInstance().location.getLatitude(), MyApplication.getInstance().location
                            .getLongitude()));
                }
            }
            requestInfo.group_type = "community";
        }
    }

    // 按半径设置经纬度范围
    private void setLocationBounds(String radius, LatLng ll) {
        // The radius string is parsed with Integer.valueOf. From the assignments below, the
        // returned array is read in the order min longitude, max longitude, min latitude, max
        // latitude.
        double[] bounds = Tools.getBounds(ll.longitude, ll.latitude, Integer.valueOf(radius));

        requestInfo.max_latitude = String.valueOf(bounds[3]);
        requestInfo.max_longitude = String.valueOf(bounds[1]);
        requestInfo.min_latitude = String.valueOf(bounds[2]);
        requestInfo.min_longitude = String.valueOf(bounds[0]);
    }

    private void updateSubwayLabel(int first, int second) {
        // Same history and suggestion guard as the other location updaters.
        if (requestInfo.is_history == null || requestInfo.is_history == 0) {
            if (requestInfo.is_suggestion == null || requestInfo.is_suggestion == 0) {
                clearLocationFilters();
            }
        }

        // Every branch sets is_subway_house to 1. Row 0 asks for all subway houses without naming
        // a line.
        if (first == 0) {// 选择所有地铁房
            districtLabel.setText(R.string.home_subway);
            districtLabel.setTextColor(UIUtils.getColor(R.color.textColorRecSecond));
            districtLabel.setCompoundDrawables(null, null, selectedDrawable, null);

            requestInfo.is_subway_house = 1;
        } else { // 指定地铁线路
            requestInfo.is_subway_house = 1;

            districtLabel.setTextColor(UIUtils.getColor(R.color.textColorRecSecond));
            districtLabel.setCompoundDrawables(null, null, selectedDrawable, null);
            // Line rows are offset by one for the all-subway row. If the line or station index is
            // past the list, the label is highlighted but its text and the request ids are left as
            // they were.
            if (cityInfo.subway_line.size() > (first - 1)) {
                CitySubwayInfo cityStationInfo = cityInfo.subway_line.get(first - 1);
                // Station row 0 selects the whole line. Other rows select station second - 1 and
                // record the station id together with the line id and name.
                if (second == 0) { // 选择地铁线路
                    districtLabel.setText(cityStationInfo.subway_line_name);

                    requestInfo.subway_line_id = cityStationInfo.subway_line_id;
                    requestInfo.subway_line_name = cityStationInfo.subway_line_name;

                    if (requestInfo.conditionsHistory != null) {
                        requestInfo.conditionsHistory.subway_line_id = requestInfo.subway_line_id;
                        requestInfo.conditionsHistory.subway_line_name = requestInfo.subway_line_name;
                    }
                } else {
                    if (cityStationInfo.station.size() > (second - 1)) {
                        CityStationInfo station = cityStationInfo.station.get(second - 1);

                        districtLabel.setText(station.subway_station_name);

                        requestInfo.subway_station_id = station.subway_station_id;
                        requestInfo.subway_line_id = cityStationInfo.subway_line_id;
                        requestInfo.subway_line_name = cityStationInfo.subway_line_name;

                        if (requestInfo.conditionsHistory != null) {
                            requestInfo.conditionsHistory.subway_station_id = requestInfo.subway_station_id;
                            requestInfo.conditionsHistory.subway_station_name = districtLabel.getText().toString();
                            requestInfo.conditionsHistory.subway_line_id = requestInfo.subway_line_id;
                            requestInfo.conditionsHistory.subway_line_name = requestInfo.subway_line_name;
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears only location data: ids, channel, lat/long bounds and the subway flag, plus the names
     * and ids in the history. group_type and the non-location filters are kept.
     */
    private void clearLocationFilters() {
        requestInfo.community_id = null;
        requestInfo.bizcircle_id = null;
        requestInfo.subway_line_id = null;
        requestInfo.subway_station_id = null;
        requestInfo.subway_line_name = null;
        requestInfo.district_id = null;
        requestInfo.channel = null;

        requestInfo.min_latitude = null;
        requestInfo.min_longitude = null;
        requestInfo.max_latitude = null;
        requestInfo.max_longitude = null;
        requestInfo.is_subway_house = null;

        if (requestInfo.conditionsHistory != null) {
            requestInfo.conditionsHistory.district_id = null;
            requestInfo.conditionsHistory.district_name = null;

            requestInfo.conditionsHistory.bizcircle_id = null;
            requestInfo.conditionsHistory.bizcircle_name = null;

            requestInfo.conditionsHistory.subway_line_id = null;
            requestInfo.conditionsHistory.subway_line_name = null;

            requestInfo.conditionsHistory.subway_station_id = null;
            requestInfo.conditionsHistory.subway_station_name = null;
        }
    }

    /**
     * Suggestion callbacks are accepted and ignored here.
     */
    @Override
    public void onSuggestion(String text) {
    }

    /**
     * 选中指定的筛选条件
     */
    public void selectCondition(int first, int second, int third, final HouseListRequestInfo requestInfo) {
        // First level -1 means a custom location. The lists jump to row 0 at every level, and the
        // label shows "unlimited" in the selected colour. Note that curSecond and curThird still
        // take the passed values.
        if (first == -1) {// 客户自定义，则更新选项
            curFirst = 0;
            curSecond = second;
            curThird = third;

            firstLevelIndex = 0;
            secondLevelIndex = second;
            thirdLevelIndex = third;

            districtLabel.setText(UIUtils.getString(R.string.unlimited));
            districtLabel.setTextColor(UIUtils.getColor(R.color.textColorRecSecond));
            districtLabel.setCompoundDrawables(null, null, selectedDrawable, null);

            thirdAdapter.setSelectedPosition(0);
            primaryAdapter.setItems(primaryNames.get(0));
            primaryAdapter.setSelectedPosition(0);

            secondaryAdapter.setItems(secondaryItems.get(0).get(0));
            secondaryAdapter.setSelectedPosition(0);

            // The ids are cleared directly on the passed request and no listener is called, so the
            // caller decides when to reload.
            this.requestInfo = requestInfo;

            // 较于updateDistrictLabel,此处将ID清空
            requestInfo.community_id = null;
            requestInfo.bizcircle_id = null;
            requestInfo.subway_line_id = null;
            requestInfo.subway_station_id = null;
            requestInfo.subway_line_name = null;
            requestInfo.district_id = null;
        } else {
            // Any other first level commits the indexes, shows the matching rows, then goes
            // through applyHistorySelection, which may reset for suggestions and then notifies the
            // listener.
            this.curFirst = first;
            this.curSecond = second;
            this.curThird = third;

            firstLevelIndex = first;
            secondLevelIndex = second;
            thirdLevelIndex = third;

            thirdAdapter.setSelectedPosition(first);
            primaryAdapter.setItems(primaryNames.get(first));
            primaryAdapter.setSelectedPosition(second);

            secondaryAdapter.setItems(secondaryItems.get(first).get(second));
            secondaryAdapter.setSelectedPosition(third);

            this.requestInfo = requestInfo;

            applyHistorySelection(first, second, third, requestInfo);
        }
    }

    /**
     * 设置筛选条件
     */
    public void restoreSelection(int first, int second, int third, final HouseListRequestInfo requestInfo) {
        // Does the same as selectCondition's non-custom branch but only updates labels and request
        // fields through dispatchGroupSelection. It skips the suggestion reset and sends no change
        // notification.
        this.curFirst = first;
        this.curSecond = second;
        this.curThird = third;

        firstLevelIndex = first;
        secondLevelIndex = second;
        thirdLevelIndex = third;

        thirdAdapter.setSelectedPosition(first);
        primaryAdapter.setItems(primaryNames.get(first));
        primaryAdapter.setSelectedPosition(second);
        secondaryAdapter.setItems(secondaryItems.get(first).get(second));
        secondaryAdapter.setSelectedPosition(third);

        this.requestInfo = requestInfo;
        dispatchGroupSelection(first, second, third, 1);
    }

    public void resetFilters() {
        districtLabel.setTextColor(UIUtils.getColor(R.color.textColorSecond));
        districtLabel.setCompoundDrawables(null, null, normalDrawable, null);

        curSecond = 0;
        curThird = 0;
        // Filter type 103 starts on group 1 with the subway label. All other types start on group
        // 0 with the district label, drawn unselected in both cases.
        if (103 == filterType) {
            curFirst = 1;
            districtLabel.setText(UIUtils.getString(R.string.home_subway));
        } else {
            curFirst = 0;
            districtLabel.setText(UIUtils.getString(R.string.home_district));
        }

        firstLevelIndex = curFirst;
        secondLevelIndex = curSecond;
        thirdLevelIndex = curThird;

        // The price and room resets go through their normal appliers, so the request fields and
        // history are rewritten, not just the labels.
        priceIndex = 0;
        applyPriceSelection();

        roomIndex = 0;
        updateRoomCountLabel();

        sortIndex = 0;
        areaIndex = 0;
        // A fresh empty list satisfies the size check in updateMoreFilterLabel and the ArrayList
        // that openMoreFilter needs. Passing null then restores the unselected "more" label.
        labelIndexes = new ArrayList<Integer>();
        orientationIndex = 0;
        heatingTypeIndex = 0;
        yearIndex = 0;
        floorIndex = 0;
        updateMoreFilterLabel(null);
    }

    /**
     * 恢复最后一次筛选项
     */
    protected void reapplySelection() {
        // Recommits the working indexes against the current request. That re-runs the label
        // updaters and notifies the listener.
        applyHistorySelection(firstLevelIndex, secondLevelIndex, thirdLevelIndex, requestInfo);
    }

    protected void selectSubwayLine() {
        // Treats curSecond as the 1-based line row and curThird 0 as the whole-line level. No
        // listener is notified.
        curThird = 0;
        thirdLevelIndex = curThird;

        // 还原
        clearLocationFilters();
        requestInfo.is_subway_house = 1;
        districtLabel.setTextColor(UIUtils.getColor(R.color.textColorRecSecond));
        districtLabel.setCompoundDrawables(null, null, selectedDrawable, null);
        districtLabel.setText(cityInfo.subway_line.get(curSecond - 1).subway_line_name);

        requestInfo.subway_line_id = cityInfo.subway_line.get(curSecond - 1).subway_line_id;
        requestInfo.subway_line_name = cityInfo.subway_line.get(curSecond - 1).subway_line_name;
    }

    @Override
    public void clearAllConditions() {
        // The popup is closed first, then the UI and indexes are reset, then the request fields
        // are cleared. That order means values written by resetFilters' price and room appliers
        // end up null as well.
        dismissPopup();
        resetFilters();
        clearQueryFields();
    }

    private void clearQueryFields() {
        // 清空其他搜索字段
        requestInfo.channel = null;
        requestInfo.min_price = null;
        requestInfo.max_price = null;
        requestInfo.query_str = null;
        requestInfo.district_id = null;
        requestInfo.community_id = null;
        requestInfo.bizcircle_id = null;
        requestInfo.house_code = null;

        requestInfo.min_area = null;
        requestInfo.max_area = null;

        requestInfo.orientation = null;
        requestInfo.tags = null;
        requestInfo.sort = null;
        requestInfo.room_count = null;
        requestInfo.limit_offset = null;
        requestInfo.limit_count = null;
        requestInfo.school_level = null;
        requestInfo.heating_type = null;

        requestInfo.property_type = null;
        requestInfo.building_type = null;
        requestInfo.property_year_type = null;
        requestInfo.decoration_type = null;
        requestInfo.min_longitude = null;
        requestInfo.max_longitude = null;
        requestInfo.min_latitude = null;
        requestInfo.max_latitude = null;

        requestInfo.subway_line_id = null;
        requestInfo.subway_station_id = null;
        requestInfo.subway_line_name = null;
        requestInfo.group_type = null;
        requestInfo.is_subway_house = null;

        requestInfo.school_id = null;
        requestInfo.floor_level = null;
        requestInfo.is_suggestion = null;
        // The history is replaced with a new empty object only when one already existed. A request
        // without a history stays without one.
        if (requestInfo.conditionsHistory != null) {
            if (requestInfo.conditionsHistory != null) {
                requestInfo.conditionsHistory = new SearchHouseConditionsHistory();
            }
        }
    }


}
