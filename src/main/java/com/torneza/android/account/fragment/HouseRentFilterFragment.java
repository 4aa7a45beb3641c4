/*
 * Shows a three-tab filter bar for community, bedroom count and house status, and all three tabs
 * share one dropdown list. In onClick, a tap on a tab fills that list from houseLists with a
 * leading "all" entry, sets the tab's adapter and item listener, and restores the tab's remembered
 * position. Tapping the open tab again, or the dropdown container, closes the list. A pick stores
 * its position, passes the value to filterListener, and colours the tab label: black with the
 * plain arrow for "all", blue with the highlighted arrow otherwise. resetFilters returns the
 * labels and the shared state to their starting values.
 */
package com.torneza.android.account.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torneza.adapter.FilterHouseListCommmunityAdapter;
import com.torneza.adapter.FilterHouseListHouseHoldAdapter;
import com.torneza.adapter.FilterHouseListStateAdapter;
import com.torneza.android.R;
import com.torneza.bean.HouseLists;
import com.torneza.bean.MyFollowHouseRentCommunityConditionBean;
import com.torneza.itf.FilterMyFollowHouseRentListener;
import com.torneza.middlewarelibrary.base.BaseFragment;
import com.torneza.middlewarelibrary.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class HouseRentFilterFragment extends BaseFragment implements AdapterView.OnItemClickListener {
	/**
	 * The tab ids are compared with expandedPanel, where -1 means no dropdown is open. For
	 * example, tapping community sets 0 and shows the list, and tapping it again returns to -1 and
	 * hides the list.
	 */
	private final int communityTab = 0;
	private final int bedroomTab = 1;
	private final int statusTab = 2;

	protected TextView communityText;
	protected TextView bedroomText;
	protected TextView statusText;
	/**
	 * setCompoundDrawables uses each drawable's own bounds, which onCreateView sets to the minimum
	 * size. Without those bounds the arrows would draw at zero size.
	 */
	protected Drawable defaultArrowDrawable, selectedArrowDrawable;
	/**
	 * One ListView serves all three tabs. Each time a tab opens, onClick replaces its adapter and
	 * item listener.
	 */
	protected ListView filterListView;
	/**
	 * This is package-private, and other fields here are protected, so the listener classes in
	 * this package can show or hide the dropdown and restyle labels directly.
	 */
	LinearLayout dropdownLayout;
	protected int pendingIndex;
	private FilterHouseListCommmunityAdapter communityAdapter;
	private FilterHouseListHouseHoldAdapter bedroomAdapter;
	private FilterHouseListStateAdapter statusAdapter;
	private LinearLayout communityFilterLayout;
	private LinearLayout bedroomFilterLayout;
	private LinearLayout statusFilterLayout;
	int bedroomNumConditions[];
	List<MyFollowHouseRentCommunityConditionBean> communityConditions;
	String statusConditions[];
	/**
	 * Each index counts the leading "all" entry, so 0 always means no filter. For example, with
	 * bedroom conditions [1, 2, 3] the list is [0, 1, 2, 3], and index 2 means two bedrooms.
	 */
	protected int selectedCommunityIndex;
	protected int selectedBedroomIndex;
	protected int selectedStatusIndex;
	/** 标记当前处于点击状态的选项卡,取值为communityTab/bedroomTab/statusTab */
	int expandedPanel = -1;
	/**
	 * This may be null. Picks then still update the labels and indexes but report nothing.
	 */
	FilterMyFollowHouseRentListener filterListener;
    /**
     * This is the source of all three condition lists. onClick ignores every tap until it is set.
     */
    private HouseLists houseLists;

	public HouseRentFilterFragment() {
		super();
	}
	
	public void setHouseLists(HouseLists houseLists) {
        this.houseLists = houseLists;
    }

	public void setFilterListener(FilterMyFollowHouseRentListener filterListener) {
		this.filterListener = filterListener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.filter_my_follow_house_rent_tab, container, false);
		communityText = (TextView) findView(view, R.id.fmf_filter_commnunity_text);
		bedroomText = (TextView) findView(view, R.id.fmf_filter_household_text);
		statusText = (TextView) findView(view, R.id.fmf_filter_status_text);
		dropdownLayout = (LinearLayout) findView(view, R.id.my_follow_filter_dropdown_container);
		// The container gets the same click handler, so a tap that lands on the container itself,
		// outside the list rows, closes the dropdown.
		dropdownLayout.setOnClickListener(this);
		defaultArrowDrawable = getResources().getDrawable(R.drawable.arrow_normal);
		selectedArrowDrawable = getResources().getDrawable(R.drawable.arrow_activated);
		selectedArrowDrawable.setBounds(0, 0, selectedArrowDrawable.getMinimumWidth(), selectedArrowDrawable.getMinimumHeight());
		defaultArrowDrawable.setBounds(0, 0, defaultArrowDrawable.getMinimumWidth(), defaultArrowDrawable.getMinimumHeight());
		filterListView = (ListView) findView(view, R.id.fmf_filter_tab_house_list);
		communityFilterLayout = (LinearLayout) findView(view, R.id.fmf_filter_commnunity_layout);
		communityFilterLayout.setOnClickListener(this);
		bedroomFilterLayout = (LinearLayout) findView(view, R.id.fmf_filter_household_layout);
		bedroomFilterLayout.setOnClickListener(this);
		statusFilterLayout = (LinearLayout) findView(view, R.id.fmf_filter_status_layout);
		statusFilterLayout.setOnClickListener(this);
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android calls onCreate before onCreateView, so the three adapters exist before any tab
		// can be tapped. They are kept and refilled with setItems on each opening.
		bedroomAdapter = new FilterHouseListHouseHoldAdapter(getActivity());
		communityAdapter = new FilterHouseListCommmunityAdapter(getActivity());
		statusAdapter = new FilterHouseListStateAdapter(getActivity());
	}
	
    /**
     * This is required by the implemented interface but does nothing. Item taps go to the per-tab
     * listeners that onClick sets on filterListView.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        
    }

    /**
     * Puts all three labels and indexes back to the "all" state and closes the dropdown. It uses
     * views from onCreateView, so it can only run after that. It does not call filterListener, so
     * the caller must reset its own filter values.
     */
    public void resetFilters() {
		communityText.setText(UIUtils.getString(R.string.all_community));
		communityText.setTextColor(getResources().getColor(R.color.common_black_text));
		communityText.setCompoundDrawables(null, null, defaultArrowDrawable, null);

		bedroomText.setText(UIUtils.getString(R.string.all_bedroom));
		bedroomText.setTextColor(getResources().getColor(R.color.common_black_text));
		bedroomText.setCompoundDrawables(null, null, defaultArrowDrawable, null);

		statusText.setText(UIUtils.getString(R.string.all_status));
		statusText.setTextColor(getResources().getColor(R.color.common_black_text));
		statusText.setCompoundDrawables(null, null, defaultArrowDrawable, null);

		selectedCommunityIndex = 0;
		selectedBedroomIndex = 0;
		selectedStatusIndex = 0;
		expandedPanel = -1;
		dropdownLayout.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
	    // With no data there is nothing to list, so every tap returns here, the container tap
	    // included. The base class onClick is then skipped as well.
	    if (houseLists == null) {
            return;
        }
		switch (v.getId()) {
		case R.id.fmf_filter_commnunity_layout:
			// Tapping the open tab closes it. Tapping a different tab while another is open goes
			// to the else branch and switches the shared list over, for example expandedPanel 1
			// becomes 0.
			if (expandedPanel == communityTab) {
				expandedPanel = -1;
				dropdownLayout.setVisibility(View.GONE);
			} else {
				dropdownLayout.setVisibility(View.VISIBLE);
				expandedPanel = communityTab;
				filterListView.setAdapter(communityAdapter);
				// The list is rebuilt on each opening and is local, so the communityConditions
				// field is left unchanged.
				List<MyFollowHouseRentCommunityConditionBean> communityConditions = new ArrayList<MyFollowHouseRentCommunityConditionBean>();
				
				// leading "all" entry
				MyFollowHouseRentCommunityConditionBean tmpbean = new MyFollowHouseRentCommunityConditionBean();
				tmpbean.community_name = UIUtils.getString(2131297390);
				// "0" is the marker the item listener tests to tell the "all" row from a real
				// community.
				tmpbean.community_id = "0";
				communityConditions.add(0, tmpbean);
				
                for (MyFollowHouseRentCommunityConditionBean bean : houseLists.community_condition) {
                    communityConditions.add(bean);
                }
				// The remembered index goes to the adapter, and setSelection scrolls the list so
				// the previous pick is visible.
				communityAdapter.setItems(communityConditions);
				communityAdapter.setSelectedPosition(selectedCommunityIndex);
				filterListView.setSelection(selectedCommunityIndex);
				// The listener is replaced on every opening because the ListView is shared. A
				// listener left from another tab would read this tab's items with that tab's cast.
				filterListView.setOnItemClickListener(new ListView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						expandedPanel = -1;
						selectedCommunityIndex = position;
						MyFollowHouseRentCommunityConditionBean item = (MyFollowHouseRentCommunityConditionBean) filterListView.getAdapter().getItem(position);
						if (filterListener != null) {
							filterListener.onCommunitySelected(item.community_id);
						}
						// "0".equals also handles a null community_id, which falls into the named
						// branch.
						if ("0".equals(item.community_id)) {
							communityText.setText(UIUtils.getString(R.string.all_community));
							communityText.setTextColor(getResources().getColor(R.color.common_black_text));
							communityText.setCompoundDrawables(null, null, defaultArrowDrawable, null);
						} else {
							communityText.setText(item.community_name);
							communityText.setTextColor(getResources().getColor(R.color.common_blue_text));
							communityText.setCompoundDrawables(null, null, selectedArrowDrawable, null);
						}
						dropdownLayout.setVisibility(View.GONE);
					}

				});
			}
			break;
		case R.id.fmf_filter_household_layout:
			if (expandedPanel == bedroomTab) {
				expandedPanel = -1;
				dropdownLayout.setVisibility(View.GONE);
			} else {
				dropdownLayout.setVisibility(View.VISIBLE);
				filterListView.setAdapter(bedroomAdapter);
				expandedPanel = bedroomTab;
				List<Integer> bedroomCondition = new ArrayList<Integer>();
				// A leading 0 stands for all bedroom counts, and the item listener reads it that
				// way.
				bedroomCondition.add(0, 0);
                for (int bedroom : houseLists.bedroom_num_condition) {
                    bedroomCondition.add(bedroom);
                }
				
				bedroomAdapter.setItems(bedroomCondition);
				bedroomAdapter.setSelectedPosition(selectedBedroomIndex);
				filterListView.setSelection(selectedBedroomIndex);
				filterListView.setOnItemClickListener(new ListView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						expandedPanel = -1;
						selectedBedroomIndex = position;
						int item = (Integer) filterListView.getAdapter().getItem(position);
						if (filterListener != null) {
							filterListener.onBedroomNumSelected(item);
						}
						if (item == 0) {
							bedroomText.setText(UIUtils.getString(R.string.all_bedroom));
							bedroomText.setTextColor(getResources().getColor(R.color.common_black_text));
							bedroomText.setCompoundDrawables(null, null, defaultArrowDrawable, null);
						} else {
							// The picked count is concatenated with the unit string; for example,
							// 2 shows "2" followed by text_bedroom_unit.
							bedroomText.setText(item + UIUtils.getString(R.string.text_bedroom_unit));
							bedroomText.setTextColor(getResources().getColor(R.color.common_blue_text));
							bedroomText.setCompoundDrawables(null, null, selectedArrowDrawable, null);
						}
						dropdownLayout.setVisibility(View.GONE);
					}

				});
			}
			break;
		case R.id.fmf_filter_status_layout:
			if (expandedPanel == statusTab) {
				expandedPanel = -1;
				dropdownLayout.setVisibility(View.GONE);
			} else {
				dropdownLayout.setVisibility(View.VISIBLE);
				filterListView.setAdapter(statusAdapter);
				expandedPanel = statusTab;
				List<String>statusCondition = new ArrayList<String>();
				// The leading status entry pushes every status from houseLists down one position,
				// in line with selectedStatusIndex 0 meaning all.
				statusCondition.add(0, UIUtils.getString(2131297390));
                for (String status : houseLists.status_condition) {
                    statusCondition.add(status);
                }
            
				statusAdapter.setItems(statusCondition);
				statusAdapter.setSelectedPosition(selectedStatusIndex);
				filterListView.setSelection(selectedStatusIndex);
				filterListView.setOnItemClickListener(new ListView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						expandedPanel = -1;
						selectedStatusIndex = position;
						// The raw status string goes to filterListener unchanged. Only the label
						// shown is mapped to a resource.
						String item = (String) filterListView.getAdapter().getItem(position);
						if (filterListener != null) {
							filterListener.onHouseStateSelected(item);
						}
						// Only these three keys get a named label in blue. Every other string
						// resets the tab to the all-status look.
						if (item.equals("zai_shou")) {
							statusText.setText(UIUtils.getString(R.string.house_status_normal_sell));
							statusText.setTextColor(getResources().getColor(R.color.common_blue_text));
							statusText.setCompoundDrawables(null, null, selectedArrowDrawable, null);
						} else if (item.equals("yi_shou")) {
							statusText.setText(UIUtils.getString(R.string.house_status_sold));
							statusText.setTextColor(getResources().getColor(R.color.common_blue_text));
							statusText.setCompoundDrawables(null, null, selectedArrowDrawable, null);
						} else if (item.equals("ting_shou")) {
							statusText.setText(UIUtils.getString(R.string.house_status_pause_sell));
							statusText.setTextColor(getResources().getColor(R.color.common_blue_text));
							statusText.setCompoundDrawables(null, null, selectedArrowDrawable, null);
						} else {
							statusText.setText(UIUtils.getString(R.string.all_status));
							statusText.setTextColor(getResources().getColor(R.color.common_black_text));
							statusText.setCompoundDrawables(null, null, defaultArrowDrawable, null);

						}
						dropdownLayout.setVisibility(View.GONE);
					}

				});
			}
			break;
		case R.id.my_follow_filter_dropdown_container:
			// A tap on the container closes any open panel without changing a selection.
			expandedPanel = -1;
			dropdownLayout.setVisibility(View.GONE);
			break;

		default:
			break;
		}
		// The base class handler runs after this fragment's own handling, for every view id that
		// reaches this point.
		super.onClick(v);
	}

}
