/*
 * Lists recommended second-hand houses for the current city and opens a house's detail screen when
 * a row is tapped. onCreate sets up the title bar and the list, then queues a request.
 * RecommendHouseCallback fills the shared adapter when the reply arrives. Each click then reads
 * the adapter's items by position.
 */
package com.torneza.android.common.physicalstore.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.torneza.adapter.houselist.SecondHouseRecommendAdapter;
import com.torneza.android.R;
import com.torneza.android.homepage.net.HomePageApiService;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.MyTitleBar;

/**
 * 物理店铺更多热门二手房推荐
 *
 */
public class MoreRecSecondHouseListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    MyTitleBar titleBar;
    ListView listView;
    SecondHouseRecommendAdapter adapter;
    /**
     * Passed with the city id to getMoreRecommendHouse.
     */
    public static final String secondHouseType = "second_house";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968682);
        initTitleBar();
        initList();
    }

    private void loadRecommendHouses() {
        // Concatenating with an empty string turns the city id into a String.
        String cityId = "" + CityConfigCacheHelper.getInstance().getCurrentCityConfig().getCityId();
        // enqueue returns at once, and rows appear only when RecommendHouseCallback sets the
        // adapter's items.
        APIService.createService(HomePageApiService.class).getMoreRecommendHouse(cityId, secondHouseType)
                .enqueue(new RecommendHouseCallback(this));
    }

    private void initTitleBar() {
        titleBar = (MyTitleBar) findViewById(R.id.title_bar);
        // The list view is also found here, so initTitleBar must run before initList, or listView
        // is null there.
        listView = (ListView) findViewById(R.id.list);
        View recommendHeader = View.inflate(mContext, R.layout.item_desc_head_recommend_list, null);
        titleBar.addActionView(recommendHeader);
        titleBar.setTitle(UIUtils.getString(R.string.hot_second_house), true);
    }

    private void initList() {
        adapter = new SecondHouseRecommendAdapter(this);
        // The adapter exists before the request is queued, so the callback always has one to fill.
        loadRecommendHouses();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle data = new Bundle();
        // The item is read as HouseListBean, and only its house_code is passed on, under "id".
        data.putString("id", adapter.getItems().get(position).house_code);
        goToOthers(SecondHandHouseDetailActivity.class, data);
    }
}
