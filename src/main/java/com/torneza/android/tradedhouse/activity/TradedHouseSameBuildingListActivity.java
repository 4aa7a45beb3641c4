/*
 * Shows traded houses in one building, with every query value taken from a single uri string.
 * start stores the uri in the launch bundle under URI_KEY and initIntentData reads it back.
 * applyPagingParams parses it on each page request, filling the city, community and building ids
 * into requestInfo and the building name into buildingName, which initTitleAndFilter formats into
 * the title.
 */
package com.torneza.android.tradedhouse.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.base.BaseActivity;

/**
 * The Class TradedHouseSameBuildingListActivity.<br>
 * 同楼栋房源列表
 */
public class TradedHouseSameBuildingListActivity extends TradedHosueListActivity {

    /**
     * Bundle key shared by start and initIntentData.
     */
    private static final String URI_KEY = "com.torneza.android.tradedhouse.activity.KEY_URI";

    private String keyUri = null;

    /**
     * Set only by applyPagingParams; it is null before that runs, or when no uri arrived.
     */
    private String buildingName = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initIntentData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            keyUri = savedInstanceState.getString(URI_KEY);
        }
    }

    @Override
    protected void initTitleAndFilter() {
        super.initTitleAndFilter();
        mTitleBar.setTitle(getResources().getString(R.string.traded_same_building_subtitle, buildingName));
    }

    /**
     * 启动同楼栋房源列表
     *
     * @param context 上下文
     * @param uri     携带城市id、小区id、楼栋id和楼栋名称的链接
     */
    public static void start(Context context, String uri) {
        Bundle param = new Bundle();
        param.putString(URI_KEY, uri);
        ((BaseActivity) context).goToOthers(TradedHouseSameBuildingListActivity.class,
                param);
    }

    // 城市id参数名
    private static final String CITY_ID_KEY = "city_id";

    // 小区id参数名
    private static final String COMMUNITY_ID_KEY = "community_id";

    // 楼栋id参数名
    private static final String BUILDING_ID_KEY = "building_id";

    private static final String BUILDING_NAME_KEY = "building_name";

    @Override
    protected void applyPagingParams(Bundle params) {
        super.applyPagingParams(params);
        // Uri.getQueryParameter yields null for a missing key, so an absent parameter leaves that
        // request field null instead of failing.
        if (keyUri != null){
        Uri uri = Uri.parse(keyUri);
        requestInfo.city_id = uri.getQueryParameter(CITY_ID_KEY);
        requestInfo.community_id = uri.getQueryParameter(COMMUNITY_ID_KEY);
        requestInfo.building_id = uri.getQueryParameter(BUILDING_ID_KEY);
        buildingName = uri.getQueryParameter(BUILDING_NAME_KEY);
        }
    }

}
