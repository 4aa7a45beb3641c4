package com.torneza.android.house.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torneza.adapter.FilterListAdapter;
import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.bean.CityAreaInfo;
import com.torneza.bean.CityDistrictInfo;
import com.cydetec.sh.android.bean.CityRegionInfo;
import com.torneza.bean.CityStationInfo;
import com.torneza.bean.CitySubwayInfo;
import com.torneza.bean.HouseListRequestInfo;
import com.torneza.itf.FilterListener;
import com.torneza.middlewarelibrary.base.BaseFragment;
import com.torneza.middlewarelibrary.util.UIUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Filter bar of a house list: the area (district / subway / nearby), price, room and "more" tabs
 * with their drop-down panels. It edits the request of the hosting activity (a FilterListener)
 * and tells it when the filter changed. Subclasses fill the hooks: the initial state, the panels'
 * restore on opening, the more-filter screen and its result.
 */
public class BaseHouseListFilterFragment extends BaseFragment {

    /** Committed selection of the area panel: group, entry, sub-entry. */
    public int curFirst;
    public int curSecond;
    public int curThird;
    public CityAreaInfo cityInfo;
    public int groupIndex;
    public int priceGroupIndex;
    public int priceIndex;
    public FilterListAdapter priceAdapter;
    public ListView priceListView;
    public int roomGroupIndex;
    public int roomIndex;
    public FilterListAdapter roomAdapter;
    public ListView roomListView;
    /** The list kind passed as argument "info" (e.g. 102 rental, 103 subway). */
    public int filterType;
    public int sortIndex;
    public int areaIndex;
    public int orientationIndex;
    public int heatingTypeIndex;
    public ArrayList<Integer> labelIndexes = new ArrayList<Integer>();
    public int yearIndex;
    public int floorIndex;
    /** Group list (thirdListView), entries of a group (primaryListView), sub-entries (secondaryListView). */
    public ListView primaryListView;
    public ListView secondaryListView;
    public ListView thirdListView;
    public FilterListAdapter primaryAdapter;
    public FilterListAdapter secondaryAdapter;
    public FilterListAdapter thirdAdapter;
    public Button customPriceButton;
    public EditText minPriceInput;
    public EditText maxPriceInput;
    public String[] priceNames;
    public Integer[][] priceValues;
    public String[] roomNames;
    public String[] roomValues;
    public HouseListRequestInfo requestInfo;
    public FilterListener filterChangeListener;
    public Drawable selectedDrawable;
    public Drawable normalDrawable;
    public TextView districtLabel;
    public TextView priceLabel;
    public TextView roomLabel;
    /** The last tab of the bar; moreLabel is the more-filter tab, the same view where the bar has no separate one. */
    public TextView areaLabel;
    public TextView moreLabel;
    /** Group names, the entries of each group and the sub-entries of each entry. */
    public List<String> labelSelected = new ArrayList<String>();
    public List<List<String>> primaryNames = new ArrayList<List<String>>();
    public List<List<List<String>>> secondaryItems = new ArrayList<List<List<String>>>();
    /** Whether the request came in with a district, bizcircle, community or subway filter. */
    public boolean hasLocationFilter;

    private int nearbyGroup = -1;
    private View[] panels;
    private InputHelper inputHelper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FilterListener) {
            filterChangeListener = (FilterListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            filterType = getArguments().getInt("info");
        }
        if (filterChangeListener != null) {
            requestInfo = filterChangeListener.getRequestInfo();
        }
        if (requestInfo == null) {
            requestInfo = new HouseListRequestInfo();
        }
        hasLocationFilter = requestInfo.district_id != null || requestInfo.bizcircle_id != null
                || requestInfo.community_id != null || requestInfo.subway_line_id != null;
        initData();
        if (getArguments() != null && getArguments().containsKey("first")) {
            curFirst = getArguments().getInt("first");
            curSecond = getArguments().getInt("second");
            curThird = getArguments().getInt("third");
        }
    }

    /** Loads the city's areas and the price and room choices. */
    protected void initData() {
        cityInfo = MyApplication.getInstance().getAreaData();
        buildGroups();
        initPriceData();
        roomNames = UIUtils.getStringArray(R.array.house_list_filter_room_names);
        roomValues = UIUtils.getStringArray(R.array.house_list_filter_room_values);
        if (103 == filterType) {
            curFirst = 1;
        }
    }

    /** Price choices: rental prices for the rental list, total prices otherwise. */
    protected void initPriceData() {
        if (102 == filterType || 105 == filterType) {
            priceNames = MyApplication.getInstance().getRentalPriceParam();
            priceValues = MyApplication.getInstance().getRentalPriceData();
        } else {
            priceNames = MyApplication.getInstance().getTotalPriceParam();
            priceValues = MyApplication.getInstance().getTotalPriceData();
        }
    }

    /** Districts with their bizcircles, subway lines with their stations, then the nearby radii. */
    private void buildGroups() {
        labelSelected.clear();
        primaryNames.clear();
        secondaryItems.clear();
        String unlimited = UIUtils.getString(R.string.unlimited);
        if (cityInfo != null && cityInfo.district != null) {
            List<String> names = new ArrayList<String>();
            List<List<String>> subs = new ArrayList<List<String>>();
            names.add(unlimited);
            subs.add(Arrays.asList(unlimited));
            for (CityDistrictInfo district : cityInfo.district) {
                names.add(district.district_name);
                List<String> sub = new ArrayList<String>();
                sub.add(unlimited);
                if (district.bizcircle != null) {
                    for (CityRegionInfo bizcircle : district.bizcircle) {
                        sub.add(bizcircle.bizcircle_name);
                    }
                }
                subs.add(sub);
            }
            addGroup(UIUtils.getString(R.string.home_district), names, subs);
        }
        if (cityInfo != null && cityInfo.subway_line != null && cityInfo.subway_line.size() > 0) {
            List<String> names = new ArrayList<String>();
            List<List<String>> subs = new ArrayList<List<String>>();
            names.add(unlimited);
            subs.add(Arrays.asList(unlimited));
            for (CitySubwayInfo line : cityInfo.subway_line) {
                names.add(line.subway_line_name);
                List<String> sub = new ArrayList<String>();
                sub.add(unlimited);
                if (line.station != null) {
                    for (CityStationInfo station : line.station) {
                        sub.add(station.subway_station_name);
                    }
                }
                subs.add(sub);
            }
            addGroup(UIUtils.getString(R.string.home_subway), names, subs);
        }
        nearbyGroup = labelSelected.size();
        addGroup(UIUtils.getString(R.string.home_nearby),
                Arrays.asList(UIUtils.getStringArray(R.array.filter_recommend_items)), new ArrayList<List<String>>());
    }

    private void addGroup(String label, List<String> names, List<List<String>> subs) {
        labelSelected.add(label);
        primaryNames.add(names);
        secondaryItems.add(subs);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_house_list_filter, container, false);
        districtLabel = findView(rootView, R.id.tv_filter_district);
        priceLabel = findView(rootView, R.id.tv_filter_price);
        roomLabel = findView(rootView, R.id.tv_filter_room);
        areaLabel = findView(rootView, R.id.tv_filter_more);
        moreLabel = findView(rootView, R.id.tv_filter_more_option);
        if (moreLabel == null) {
            moreLabel = areaLabel;
        }
        thirdListView = findView(rootView, R.id.lv_filter_primary);
        primaryListView = findView(rootView, R.id.lv_filter_secondary);
        secondaryListView = findView(rootView, R.id.lv_filter_third);
        priceListView = findView(rootView, R.id.lv_filter_price);
        roomListView = findView(rootView, R.id.lv_filter_room);
        customPriceButton = findView(rootView, R.id.btn_custom_price_ok);
        minPriceInput = findView(rootView, R.id.et_min_price);
        maxPriceInput = findView(rootView, R.id.et_max_price);
        panels = new View[]{findView(rootView, R.id.ll_filter_area_panel), findView(rootView, R.id.ll_filter_price_panel),
                findView(rootView, R.id.ll_filter_room_panel), findView(rootView, R.id.filter_group)};

        selectedDrawable = arrow(R.drawable.arrow_activated);
        normalDrawable = arrow(R.drawable.arrow_normal);
        for (TextView tab : new TextView[]{districtLabel, priceLabel, roomLabel, areaLabel, moreLabel}) {
            tab.setOnClickListener(this);
        }
        inputHelper = new InputHelper(getActivity());
        return rootView;
    }

    /** The state is set once the subclasses have looked up their own views too. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initFilterState();
        applyCityData();
    }

    private Drawable arrow(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(View root, int id) {
        return (T) root.findViewById(id);
    }

    public void hideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Tabs: each opens its panel (and restores it), or the more-filter screen. Where the bar has
     * a separate more tab, the area tab opens the area list (filter_group).
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == moreLabel) {
            dismissPopup();
            openMoreFilter();
        } else if (v == districtLabel) {
            if (togglePanel(0)) {
                applyCityData();
            }
        } else if (v == priceLabel) {
            if (togglePanel(1)) {
                restorePriceSelection();
            }
        } else if (v == roomLabel) {
            if (togglePanel(2)) {
                restoreRoomSelection();
            }
        } else if (v == areaLabel) {
            togglePanel(3);
        }
    }

    /** Shows panel {@code index} alone, or closes it if it was open; true when it opened. */
    private boolean togglePanel(int index) {
        boolean open = panels[index] != null && panels[index].getVisibility() != View.VISIBLE;
        hideFilterList();
        if (open) {
            panels[index].setVisibility(View.VISIBLE);
        }
        return open;
    }

    /** Closes every drop-down panel. */
    protected void hideFilterList() {
        if (panels != null) {
            for (View panel : panels) {
                hideView(panel);
            }
        }
    }

    protected void dismissPopup() {
        if (inputHelper != null) {
            inputHelper.hideInputWindow();
        }
        hideFilterList();
    }

    /** True for a group whose entries have no sub-entries (the nearby radii): a pick there applies at once. */
    protected boolean selectGroup(int index) {
        return index == nearbyGroup || index < 0 || index >= secondaryItems.size() || secondaryItems.get(index).isEmpty();
    }

    /** Shows the group names in the group list. */
    protected void refreshGroupLabels() {
        if (thirdAdapter != null) {
            thirdAdapter.setItems(labelSelected);
            thirdAdapter.setSelectedPosition(curFirst);
        }
    }

    /** Whether the hosting list shows a map (argument "isMap"). */
    protected boolean isMapMode() {
        return getArguments() != null && getArguments().getBoolean("isMap");
    }

    protected InputHelper getInputHelper() {
        return inputHelper;
    }

    @Override
    protected void handleActivityResult(int requestCode, int resultCode, Bundle data) {
        super.handleActivityResult(requestCode, resultCode, data);
        onMoreFilterResult(requestCode, resultCode, data);
    }

    /** A new search from the search box keeps the filter and reloads. */
    public void onSearch() {
        if (filterChangeListener != null) {
            filterChangeListener.onFilterChanged();
        }
    }

    public void clearAllConditions() {
        dismissPopup();
    }

    /** Sets the panels' adapters and the tabs from the committed state. */
    protected void initFilterState() {
    }

    /** Refreshes the area panel from the city data. */
    protected void applyCityData() {
    }

    protected void restorePriceSelection() {
    }

    protected void restoreRoomSelection() {
    }

    protected void openMoreFilter() {
    }

    protected void onMoreFilterResult(int requestCode, int resultCode, Bundle data) {
    }

    /** Hides the soft keyboard of the price inputs. */
    public static class InputHelper {
        private final Activity activity;

        InputHelper(Activity activity) {
            this.activity = activity;
        }

        public void hideInputWindow() {
            View focus = activity == null ? null : activity.getCurrentFocus();
            if (focus != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }
}
