/*
 * Base screen for a "more filters" panel that shows filter categories in a primary list, the
 * options of one category in a secondary list, and a search box. Intent extras supply the selected
 * index of each filter and a FilterMoreInfo. bindViews loads the shared option arrays, lets the
 * subclass fill primaryItems and secondaryItems through initFilterData, and then preselects items.
 * The confirm button either searches by the typed house code and opens the first match, or returns
 * every selected index to the caller. Item clicks on both lists are left to subclasses, since
 * onItemClick is not implemented here.
 */
package com.torneza.android.house;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.torneza.adapter.FilterListAdapter;
import com.torneza.android.R;
import com.torneza.android.rentalhouse.activity.RentHouseDetailActivity;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.android.tradedhouse.activity.TradedHouseDetailActivity;
import com.torneza.bean.FilterMoreInfo;
import com.torneza.bean.HouseListBean;
import com.torneza.bean.HouseListRequestInfo;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.ljconst.ConstantUtil;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.util.RequestMapGenrateUtil;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.net.Service.NetApiService;
import com.torneza.view.MyEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class HouseListFilterMoreActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	
	protected LinearLayout searchLayout;
	protected MyEditText searchEditText;
	
	protected String[] filterNames;
	protected String[] sortNames, typeNames, areaNames, labelNames, orientationNames, heatingNames, typeMoreNames, yearNames, floorNames, extraNames,priceNames;
	protected Integer[][] areaValues,floorValues;
    protected ListView primaryListView;
    protected ListView secondaryListView;

    protected FilterListAdapter primaryAdapter;
    protected FilterListAdapter secondaryAdapter;

    protected int filterTypeIndex;
    /**
     * 各个属性的选项
     */
    protected int orderIndex,areaIndex,orientationIndex,heatingTypeIndex,typeMoreIndex,infoType,yearIndex,floorIndex;
    /**
     * Replaced in initIntentData by the "houseLabelIndex" extra, which is null when the caller
     * sent none.
     */
    protected ArrayList<Integer> labelIndexes = new ArrayList<Integer>();

    protected List<String> primaryItems = new ArrayList<String>();
    protected List<List<String>> secondaryItems = new ArrayList<List<String>>();
    
    /**
     * Stays this empty default unless the "data" extra holds a FilterMoreInfo.
     */
    protected FilterMoreInfo filterInfo = new FilterMoreInfo();

    /**
     * 标签选项
     */
    protected List<String> labelItems = new ArrayList<String>();
    protected List<String> extraItems = new ArrayList<String>();

    private Map<String,String> requestParams = new HashMap<String, String>();
    
    /** 租房已选筛选标签文字 */
    protected String rentalFilterTag;
    
    @Override
	protected void initIntentData(Bundle bundle) {
    	// Each index defaults to 0 when missing; infoType 102 selects the rental branches in
    	// searchHouses and openHouseDetail.
    	infoType = bundle.getInt("info", 0);
    	orderIndex = bundle.getInt("houseOrederIndex", 0);
    	areaIndex = bundle.getInt("houseAreaIndex", 0);
    	labelIndexes = bundle.getIntegerArrayList("houseLabelIndex");
    	orientationIndex = bundle.getInt("houseOrientationIndex", 0);
    	heatingTypeIndex = bundle.getInt("houseHeatingTypeIndex", 0);
    	typeMoreIndex = bundle.getInt("houseTypeMoreIndex", 0);
    	yearIndex = bundle.getInt("houseYearIndex", 0);
    	floorIndex = bundle.getInt("houseFloorIndex", 0);
    	if(bundle.getSerializable("data")!=null){
    		filterInfo = (FilterMoreInfo)bundle.getSerializable("data");
    	}
    	this.rentalFilterTag = bundle.getString("rentalFilterTagText");
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_filter_more);
        bindViews();
    }

    private void bindViews() {
    	searchEditText = (MyEditText) findViewByIdExt(R.id.et_input_address);
    	searchLayout = (LinearLayout) findViewByIdExt(R.id.search_layout);
        primaryListView = (ListView) findViewByIdExt(R.id.rv_filter_book_primary);
        secondaryListView = (ListView) findViewByIdExt(R.id.rv_filter_book_sub_list);

        // Confirm clicks reach onClick with this activity as the listener.
        findViewByIdExt(R.id.btn_booked).setOnClickListener(this);

        primaryAdapter = new FilterListAdapter(this,false,false);
        secondaryAdapter = new FilterListAdapter(this,true);

        //加载页面初始数据
        loadFilterData();
        //根据已选择值勾选相应item
        refreshSelections();

        // Both adapters are filled and preselected before they are attached to their lists.
        secondaryListView.setAdapter(secondaryAdapter);
        primaryListView.setAdapter(primaryAdapter);

        secondaryListView.setOnItemClickListener(this);
        primaryListView.setOnItemClickListener(this);

    
    }

    public abstract void initFilterData();

    /**
     * initFilterData runs last, after the shared arrays are set, so subclass code can build its
     * items from them.
     */
    private void loadFilterData() {
    	sortNames = UIUtils.getStringArray(R.array.a_house_real_filter_sort_123_array);
    	areaNames = UIUtils.getStringArray(R.array.a_house_real_filter_area_name_123_array);
    	orientationNames = UIUtils.getStringArray(R.array.a_house_real_filter_orientation_name_123_array);
    	heatingNames = UIUtils.getStringArray(R.array.a_house_real_filter_heating_type_name_123_array);
    	areaValues = ConstantUtil.priceBands42;
    	floorNames = UIUtils.getStringArray(R.array.a_house_real_filter_floor_name_123_array);
    	priceNames = UIUtils.getStringArray(R.array.a_house_real_filter_price_name_123_array);
    	floorValues = ConstantUtil.priceBands51;
    	initFilterData();
    }

    /**
     * The first category is highlighted and its options are shown with orderIndex checked; this
     * needs initFilterData to have added at least one list to secondaryItems, otherwise get(0)
     * throws IndexOutOfBoundsException.
     */
    protected void refreshSelections() {
        //默认选中
        primaryAdapter.setItems(primaryItems);
        primaryAdapter.selectPosition(0);
        
        secondaryAdapter.setItems(secondaryItems.get(0));
        secondaryAdapter.selectPosition(orderIndex);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        
        switch (v.getId()) {
            case R.id.btn_booked:
            	// Whether the search layout is visible decides the mode: visible means search,
            	// hidden means confirm the filters.
            	if(searchLayout.isShown()){
					String address =searchEditText.getText().toString().trim();
                    // Empty or whitespace-only input does nothing, and no progress bar is shown.
                    if (!TextUtils.isEmpty(address)) {
						searchHouses(address);
                    }
				} else {
					Bundle bundle = new Bundle();
					// The index keys match the ones initIntentData reads, so a caller that reopens
					// this screen with these values restores the same selections.
					bundle.putInt("houseOrederIndex", orderIndex);
					bundle.putInt("houseAreaIndex", areaIndex);
					bundle.putIntegerArrayList("houseLabelIndex", labelIndexes);
					bundle.putInt("houseOrientationIndex", orientationIndex);
					bundle.putInt("houseHeatingTypeIndex", heatingTypeIndex);
					bundle.putInt("houseTypeMoreIndex", typeMoreIndex);
					bundle.putInt("houseYearIndex", yearIndex);
					bundle.putInt("houseFloorIndex", floorIndex);
					bundle.putSerializable("info",filterInfo);
					backForResult(null, bundle,4);
				}
                break;

            default:
                break;
        }
    }

    /**
     * Treats the typed text as a house code and asks for the first page of 20 results in the city
     * stored in preferences.
     */
    private void searchHouses(String address) {
        mProgressBar.show();
        HouseListRequestInfo requestInfo = new HouseListRequestInfo();
        requestInfo.house_code = address;
        requestInfo.city_id = sharedPreferencesFactory.getCityInfo().cityId;
        requestInfo.limit_offset = 0;
        requestInfo.limit_count = 20;
        Map<String, String> params = RequestMapGenrateUtil.toRequestMap(requestInfo);
        // Type 102 queries rental listings and every other type queries second-hand listings; both
        // callbacks dismiss the progress bar shown above.
        switch (infoType) {
		case 102:
			APIService.createService(NetApiService.class).getUriRentalHouseList(params).enqueue(new HouseListFilterMoreActivity$1(this));
			break;
		default:
			APIService.createService(NetApiService.class).getUriSecondHouseList(params).enqueue(new HouseListFilterMoreActivity$2(this));
			break;
		}
    }
    
    void openHouseDetail(HouseListBean data){
        Bundle bundleDetail = new Bundle();
        bundleDetail.putString("id", data.house_code);
        // A rental search always opens the rental page; otherwise a kv_house_type of "sold" opens
        // the traded-house page, and anything else, including null, opens the second-hand page.
        if(infoType == 102){
        	goToOthers(RentHouseDetailActivity.class, bundleDetail);
        }else if("sold".equals(data.kv_house_type)) {
        	goToOthers(TradedHouseDetailActivity.class, bundleDetail);
        }else {
        	goToOthers(SecondHandHouseDetailActivity.class, bundleDetail);
        }
    }

}
