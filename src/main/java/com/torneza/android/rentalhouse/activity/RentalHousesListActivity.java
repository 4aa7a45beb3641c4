/*
 * Shows the rental-house list on top of the shared house list screen, using search type, map
 * fragment, filter fragment and title bar set up in this class. initIntentData reads search_type,
 * and initViews uses it to choose the filter setup before creating a map fragment with info type
 * 102. initViews then shows the list fragment, reusing the restored one after recreation. After
 * super.onCreate, the title bar gets a custom search view, a map action that plots the current
 * list, and a chat button. Tapping the back image opens the search suggestion screen for a result.
 */
package com.torneza.android.rentalhouse.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.torneza.android.R;
import com.torneza.android.common.search.SearchHouseSuggestActivity;
import com.torneza.android.house.HouseMainActivity;
import com.torneza.android.house.fragment.HouseMainMapFragment;
import com.torneza.android.rentalhouse.fragment.RentalHouseListFilterFragment;
import com.torneza.android.rentalhouse.fragment.RentalHouseListFragment;
import com.torneza.bean.HouseListBean;
import com.torneza.middlewarelibrary.base.ChatCapionBlackButtonFragment;
import com.torneza.middlewarelibrary.util.BootTimeUtil;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.view.MyTextView;

import java.util.ArrayList;

/**
 * 描述:租房列表
 */
public class RentalHousesListActivity extends HouseMainActivity {
    /**
     * Sent as requestInfo.tags when search type is 2; ZIROOM_LABEL is passed to the list fragment
     * in that case.
     */
    private static final String ZIROOM_TAG = "is_ziroom";
    private static final String ZIROOM_LABEL = "只看自如";
    /**
     * Taken from extra "search_type", 0 when absent; applyFilterType treats 1 and 2 specially and
     * any other value as 0.
     */
    private int searchType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        BootTimeUtil.logStart(RentalHousesListActivity.class.getSimpleName());
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because it finds the title bar by id among the activity's
        // views.
        getActivityType();
    }


    @Override
    public String getUICode() {
        return "rent/list";
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Reads searchType, so initIntentData must have run before initViews.
        applyFilterType(this.searchType);
        mapFragment = new HouseMainMapFragment();
        Bundle bundle = new Bundle();
        // The map fragment gets the rental info type 102 both as its "info" argument and through
        // setInfoType.
        bundle.putInt("info", 102);
        mapFragment.setArguments(bundle);
        mapFragment.setInfoType(102);

        // After recreation, the fragment manager already holds the list fragment under tag "list";
        // reusing it avoids a second instance.
        if (savedInstanceState != null) {
            listFragment = (RentalHouseListFragment) getSupportFragmentManager()
                    .findFragmentByTag("list");
        }

        if (listFragment == null) {
            listFragment = new RentalHouseListFragment();
        }
        switchFragment(listFragment, "list");
    }

    private void applyFilterType(int filterType) {
        switch (filterType) {
            case 1:
                replaceFragmentWithArgs(new RentalHouseListFilterFragment(), 1, 0, 0, 102);
                // Type 1 also flags the list request to subway houses only.
                requestInfo.is_subway_house = 1;
                break;
            case 2:
                requestInfo.tags = ZIROOM_TAG;
                setListFragment(RentalHouseListFilterFragment.newInstance(102, ZIROOM_LABEL));
                break;
            case 0:
            default:
                replaceFragmentWithInfo(new RentalHouseListFilterFragment(), 102);
                break;
        }

    }

    @Override
    protected void initIntentData(Bundle extras) {
        super.initIntentData(extras);
        // With no extras, searchType stays 0 and the plain filter fragment is used.
        if (extras != null) {
            this.searchType = extras.getInt("search_type", 0);
        }
    }



    private void getActivityType() {
        titleBar = (MyTitleBar) findViewById(R.id.id_title_bar);
        View titleView = View.inflate(mContext, R.layout.title_view_rental_house_map, null);
        titleBar.setCustomTitleView(titleView);
        titleBar.setTitleVisible(false);
        titleBar.addAction(new MyTitleBar.ImageAction(R.drawable.maps_mainpage_label_icon_draw) {
    @Override
    public void performAction(View view) {
        super.performAction(view);
        // Plots only what the list fragment has already loaded; a null or empty list leaves the
        // map action doing nothing beyond the base action.
        ArrayList<HouseListBean> houseListBeen = listFragment.getHouseList();
        if (houseListBeen != null && houseListBeen.size() > 0) {
            showListOnMap(houseListBeen);
        }
    }
});

        titleBar.addAction(new MyTitleBar.FrameLayoutAction(mContext, getSupportFragmentManager(),
                ChatCapionBlackButtonFragment.class, null, R.id.chat_capion_container));

        searchText = (MyTextView) titleView.findViewById(R.id.search_text);
        searchText.setText(keyword);
        searchText.setHint(R.string.filter_hint_customer_name);
        // The back image is routed to this activity's onClick, which opens the search screen
        // instead of closing.
        titleView.findViewById(R.id.img_back).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.img_back) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "RentalHousesListActivity");
            // Trimmed search text is passed as "name" only when non-empty; request code 201 marks
            // the result coming back from the suggestion screen.
            if (!TextUtils.isEmpty(searchText.getText().toString().trim())) {
                bundle.putString("name", searchText.getText().toString().trim());
            }
            goToOthersForResult(SearchHouseSuggestActivity.class, bundle, 201);
        }
    }
}
