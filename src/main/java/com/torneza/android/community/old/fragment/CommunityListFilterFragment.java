/*
 * Shows a tappable list of floor-area ranges for community listings and keeps the area label, the
 * list selection and the request's min_area/max_area in step. initData loads the row labels and
 * their matching ranges, onCreateView finds the list and fills it, and a tap goes through
 * onItemClick to updateCommunityLabel, which writes the range into requestInfo and tells
 * filterChangeListener. The "more" screen is opened for a result, and its FilterMoreInfo is copied
 * by updateMoreFilterLabel into requestInfo and, when present, into its conditionsHistory.
 */
package com.torneza.android.community.old.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.torneza.adapter.FilterListAdapter;
import com.torneza.android.community.old.CommunityFilterMoreActivity;
import com.torneza.android.house.fragment.HouseListFilterFragment;
import com.torneza.bean.FilterMoreInfo;
import com.torneza.middlewarelibrary.ljconst.ConstantUtil;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.cydetec.sh.android.R;

import java.util.Arrays;

public class CommunityListFilterFragment extends HouseListFilterFragment {

	private LinearLayout filterLayout;
	private ListView listView;
	private FilterListAdapter filterAdapter;
	
	/**
	 * Row labels for the area list; row i pairs with areaRanges[i], and row 0 is the "no limit"
	 * row that clears the range.
	 */
	private String[] areaNames;
	/**
	 * Each entry holds {min, max} for the area row at the same index; only rows above 0 are read.
	 */
	protected Integer[][] areaRanges;
	
	/**
	 * Row currently chosen in the area list; it starts at 0 and is reapplied whenever the list is
	 * shown again.
	 */
	private int selectedAreaIndex;
	
	@Override
	protected void initData() {
		// Parent data loads first, so the area arrays are in place before onCreateView builds the
		// list from them.
		super.initData();
		areaNames = UIUtils.getStringArray(2131689520);
		areaRanges = ConstantUtil.priceBands42;
	}
	
	@Override
	protected void initFilterState() {
		super.initFilterState();
		areaLabel.setText(UIUtils.getString(2131296491));
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The parent inflates the layout, so filterLayout and listView can only be looked up after
		// this call, and setupLists needs both.
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		
		filterLayout = findView(rootView, R.id.filter_group);
		listView = findView(rootView, R.id.listview_filter);
		setupLists();
		
		return rootView;
	}
	
	private void setupLists() {
		// This fragment handles the clicks and tells its own list apart from the parent's by view
		// id in onItemClick.
		listView.setOnItemClickListener(this);
		filterAdapter = new FilterListAdapter(getActivity(), false, false);
		listView.setAdapter(filterAdapter);

		// Rows come from areaNames, so initData must have run before this.
		filterAdapter.setItems(Arrays.asList(areaNames));
		filterAdapter.selectPosition(selectedAreaIndex);
		listView.setSelection(selectedAreaIndex);
	}

	@Override
	protected void applyCityData() {
		// Hides the list and selects selectedAreaIndex again, so the list still shows the last
		// chosen row when it reopens.
		hideView(filterLayout);
		filterAdapter.selectPosition(selectedAreaIndex);
		listView.setSelection(selectedAreaIndex);
	}

	@Override
	protected void restorePriceSelection() {
		super.restorePriceSelection();
	}
	
	@Override
	protected void restoreRoomSelection() {
		super.restoreRoomSelection();
	}
	
	@Override
	protected void openMoreFilter() {
		Bundle bundle = new Bundle();
		bundle.putInt("info", filterType);
		bundle.putInt("houseOrederIndex", sortIndex);
		bundle.putInt("houseAreaIndex", areaIndex);
		bundle.putInt("houseOrientationIndex", orientationIndex);
		bundle.putInt("houseHeatingTypeIndex", heatingTypeIndex);
		// putIntegerArrayList needs labelIndexes to be an ArrayList, which its declared type
		// ensures.
		bundle.putIntegerArrayList("houseLabelIndex", labelIndexes);
		if (moreFilterInfo != null)
			bundle.putSerializable("data", moreFilterInfo);
		// Request code 4 marks the result that comes back from the "more" screen.
		goToOthersForResult(CommunityFilterMoreActivity.class, bundle, 4);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The parent handles its own lists first; this switch only reacts to the area list.
		super.onItemClick(parent, view, position, id);
		switch (parent.getId()) {
		case R.id.listview_filter:
			updateCommunityLabel(position);
			hideFilterList();
			break;
		default:
			break;
		}
	}
	
	private void updateCommunityLabel(int position) {
		// Tapping the row already chosen does nothing and sends no change event; since
		// selectedAreaIndex starts at 0, a first tap on row 0 is ignored.
		if (selectedAreaIndex == position) {
			return;
		}
		selectedAreaIndex = position;
		// position 0 clears the area range
		if (position == 0) {
			areaLabel.setText(2131296491);
			areaLabel.setTextColor(UIUtils.getColor(2131624179));
			areaLabel.setCompoundDrawables(null, null, normalDrawable, null);
			requestInfo.min_area = null;
			requestInfo.max_area = null;
		} else {
			// Range bounds go out as strings; for example, if areaRanges[2] held {50, 90},
			// min_area becomes "50" and max_area "90".
			requestInfo.min_area = areaRanges[position][0] + "";
			requestInfo.max_area = areaRanges[position][1] + "";
			areaLabel.setTextColor(UIUtils.getColor(2131623960));
			areaLabel.setCompoundDrawables(null, null, selectedDrawable, null);
			areaLabel.setText(areaNames[position]);
		}
		// Notified on both branches, so the list is reloaded after a range is set and after it is
		// cleared.
		filterChangeListener.onFilterChanged();
	}
	
	@Override
	protected void hideFilterList() {
		super.hideFilterList();
		// The parent hides its own views; this also hides the area list panel.
		filterLayout.setVisibility(View.GONE);
	}
	
	@Override
	protected void updateMoreFilterLabel(FilterMoreInfo filterMoreInfo) {
		// The colour set here is provisional, because the index check below runs every time and
		// decides the final look of moreLabel.
		if (filterMoreInfo != null) {
			moreLabel.setTextColor(UIUtils.getColor(2131623960));
			moreLabel.setCompoundDrawables(null, null, selectedDrawable, null);
			requestInfo.tags = filterMoreInfo.labels;
			requestInfo.orientation = filterMoreInfo.hoName;
			requestInfo.heating_type = filterMoreInfo.heatingType;
			requestInfo.min_house_year = filterMoreInfo.min_house_year;
			requestInfo.max_house_year = filterMoreInfo.max_house_year;
			requestInfo.floor_level = filterMoreInfo.floor_level;
			requestInfo.decoration = filterMoreInfo.decoration;
			// With a conditions history the choices are copied into it as well and sort is left as
			// it is; without one, only sort is taken from orderType.
			if( requestInfo.conditionsHistory != null ){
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
		// moreLabel shows the normal look only when every index is 0 and no label is chosen; any
		// nonzero index gives it the selected look.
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
