/*
 * Narrows the community area filter to rental listings: rental price rows replace the parent's
 * price data, and a room-type index passed in through the fragment arguments preselects the room
 * filter. createInstance must be used so the arguments exist, because initFilterState reads them.
 * The "more" screen is the rental one and also receives the floor index. Its result sets the
 * building area bounds in requestInfo along with the parent's other fields.
 */
package com.torneza.android.community.old.fragment;

import android.os.Bundle;

import com.torneza.android.MyApplication;
import com.torneza.android.rentalhouse.activity.RentalHouseListFilterMoreActivity;
import com.torneza.bean.FilterMoreInfo;
import com.torneza.middlewarelibrary.util.UIUtils;


public class CommunityRentalListFilterFragment extends CommunityListFilterFragment {
	/**
	 * Key under which createInstance stores the room-type index and initFilterState reads it back.
	 */
	private static final String HOUSE_TYPE_INDEX_KEY = "house_type_index";
	/**
	 * Same code as the parent's literal 4, so results from either "more" screen are told apart the
	 * same way.
	 */
	private static final int REQUEST_CODE_MORE = 4;
	
	public static CommunityRentalListFilterFragment createInstance(int houseTypeIndex) {
		CommunityRentalListFilterFragment fragment = new CommunityRentalListFilterFragment();
		Bundle bundle = new Bundle();
		bundle.putInt(HOUSE_TYPE_INDEX_KEY, houseTypeIndex);
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	protected void initFilterState() {
		super.initFilterState();
		priceLabel.setText(UIUtils.getString(2131296827));

		// Needs arguments set, as createInstance does; 0 leaves the room filter unset.
		roomIndex = getArguments().getInt(HOUSE_TYPE_INDEX_KEY, 0);
		if (roomIndex > 0) {
			// Clamps too large an index to the last room row; for example, with 5 room values an
			// index of 7 becomes 4, so roomValues[4] and roomNames[4] are used. Values of 0 or
			// below skip this whole block.
			if (roomIndex >= roomValues.length) {
				roomIndex = roomValues.length - 1;
			}
			requestInfo.room_count = roomValues[roomIndex];
			roomLabel.setTextColor(UIUtils.getColor(2131623960));
			roomLabel.setCompoundDrawables(null, null, selectedDrawable, null);
			roomLabel.setText(roomNames[roomIndex]);
		}
	}
	
	@Override
	protected void initData() {
		super.initData();
		// Runs after super.initData, so these rental price arrays overwrite whatever price data
		// the parent loaded.
		priceNames = MyApplication.getInstance().getRentalPriceParam();
		priceValues = MyApplication.getInstance().getRentalPriceData();
	}
	
	@Override
	protected void openMoreFilter() {
		Bundle bundle = new Bundle();
		bundle.putInt("info", filterType);
		bundle.putInt("houseOrederIndex", sortIndex);
		bundle.putInt("houseAreaIndex", areaIndex);
		bundle.putInt("houseOrientationIndex", orientationIndex);
		bundle.putInt("houseHeatingTypeIndex", heatingTypeIndex);
		bundle.putIntegerArrayList("houseLabelIndex", labelIndexes);
		// Sent in addition to the parent's extras, so the rental screen can restore its floor
		// choice.
		bundle.putInt("houseFloorIndex", floorIndex);
		if (moreFilterInfo != null)
			bundle.putSerializable("data", moreFilterInfo);
		goToOthersForResult(RentalHouseListFilterMoreActivity.class, bundle, REQUEST_CODE_MORE);
	}
	
	@Override
	protected void updateMoreFilterLabel(FilterMoreInfo filterMoreInfo) {
		if (filterMoreInfo != null) {
			moreLabel.setTextColor(UIUtils.getColor(2131623960));
			moreLabel.setCompoundDrawables(null, null, selectedDrawable, null);
			// Overwrites any min_area/max_area chosen in the area list with the values from the
			// "more" screen, even when they are null.
			requestInfo.min_area = filterMoreInfo.minBuildingArea;
			requestInfo.max_area = filterMoreInfo.maxBuildingArea;
			requestInfo.tags = filterMoreInfo.labels;
			requestInfo.orientation = filterMoreInfo.hoName;
			requestInfo.heating_type = filterMoreInfo.heatingType;
			requestInfo.min_house_year = filterMoreInfo.min_house_year;
			requestInfo.max_house_year = filterMoreInfo.max_house_year;
			requestInfo.floor_level = filterMoreInfo.floor_level;
			requestInfo.decoration = filterMoreInfo.decoration;
			if( requestInfo.conditionsHistory != null ){
				requestInfo.conditionsHistory.min_area = filterMoreInfo.minBuildingArea;
				requestInfo.conditionsHistory.max_area = filterMoreInfo.maxBuildingArea;
				requestInfo.conditionsHistory.area  = filterMoreInfo.area;
				requestInfo.conditionsHistory.orientation = filterMoreInfo.hoName;
				requestInfo.conditionsHistory.orientationStr = filterMoreInfo.hoNameStr;
				requestInfo.conditionsHistory.min_house_year = filterMoreInfo.min_house_year;
				requestInfo.conditionsHistory.max_house_year = filterMoreInfo.max_house_year;
				requestInfo.conditionsHistory.house_year = filterMoreInfo.house_year;
				requestInfo.conditionsHistory.floor_level = filterMoreInfo.floor_level;
				requestInfo.conditionsHistory.floor_levelStr = filterMoreInfo.floor_level_str;
				requestInfo.conditionsHistory.tags = filterMoreInfo.labels;
				requestInfo.conditionsHistory.tagStrs = filterMoreInfo.labelsStr;
				requestInfo.conditionsHistory.decoration = filterMoreInfo.decoration;
				requestInfo.conditionsHistory.decoration_str = filterMoreInfo.decorationStr;
			}else{
				requestInfo.sort = filterMoreInfo.orderType;
			}
		} else {
			moreLabel.setTextColor(UIUtils.getColor(2131624179));
			moreLabel.setCompoundDrawables(null, null, normalDrawable, null);
		}
		// As in the parent, this check runs last and alone decides whether moreLabel shows the
		// normal or the selected look.
		if (sortIndex == 0 && areaIndex == 0 && labelIndexes.size() == 0
				&& orientationIndex == 0 && heatingTypeIndex == 0 && yearIndex == 0
				&& floorIndex == 0) {
			moreLabel.setTextColor(UIUtils.getColor(2131624179));
			moreLabel.setCompoundDrawables(null, null, normalDrawable, null);
		} else {
			moreLabel.setTextColor(UIUtils.getColor(2131623960));
			moreLabel.setCompoundDrawables(null, null, selectedDrawable, null);
		}
	}
}
