/*
 * Shows traded houses in the same community as a given house, optionally narrowed to its bedroom
 * count. Both start methods pack a TradedHouseDetail under "data" and open the activity.
 * initIntentData reads it back and decides the room filter, and applyPagingParams copies the
 * community, the excluded house code and the city into requestInfo for every page.
 */
package com.torneza.android.tradedhouse.activity;

import android.content.Context;
import android.os.Bundle;

import com.torneza.android.R;
import com.torneza.android.tradedhouse.model.TradedHouseDetail;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.util.UIUtils;

/**
 * The Class TradedHouseSameCommunityListActivity.
 */
public class TradedHouseSameCommunityListActivity extends TradedHosueListActivity {

    /**
     * 房源信息
     */
    private TradedHouseDetail detail;

    /**
     * True only when launched through startWithBedroomCount; it is read with a false default, so a
     * launch through start never sets a room filter.
     */
    private boolean needRoomCount;

    private static String NEED_ROOM_COUNT_KEY = "is_need_room_count";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getUICode() {
        return "chengjiaodetail/xiaoqu";
    }

    @Override
    protected void initIntentData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            detail = (TradedHouseDetail) savedInstanceState.getSerializable("data");
            needRoomCount = savedInstanceState.getBoolean(NEED_ROOM_COUNT_KEY, false);
            // Example: startWithBedroomCount with bedroomNum 2 gives room_count "2"; bedroomNum 0,
            // or any launch through start, sets room_count to null.
            if (needRoomCount && detail != null && detail.blueprint_bedroom_num > 0) {
                listType = detail.blueprint_bedroom_num;
                requestInfo.room_count = String.valueOf(listType);
            } else {
                requestInfo.room_count = null;
            }
        }
    }

    @Override
    protected void initTitleAndFilter() {
        super.initTitleAndFilter();
        mTitleBar.setTitle(UIUtils.getString(R.string.traded_same_community));
    }

    @Override
    protected void applyPagingParams(Bundle params) {
        super.applyPagingParams(params);
        // With no detail, only the parent's paging parameters go out.
        if (detail != null) {
            requestInfo.community_id = detail.community_id;
            requestInfo.house_code_except = detail.house_code;
            requestInfo.city_id = detail.city_id;
        }
    }

    /**
     * 启动同小区房源列表，不携带期望房型参数
     *
     * @param context the context
     */
    public static void start(Context context, String community_id, String house_code, String city_id) {
        Bundle param = new Bundle();
        // No bedroom count and no flag are stored, so the list covers every room type and leaves
        // out only house_code.
        TradedHouseDetail detail = new TradedHouseDetail();
        detail.community_id = community_id;
        detail.house_code = house_code;
        detail.city_id = city_id;
        param.putSerializable("data", detail);
        ((BaseActivity) context).goToOthers(TradedHouseSameCommunityListActivity.class,
                param);
    }

    /**
     * 启动同小区房源列表，会携带期望房型参数；如果bedroomNum = 0，则不携带
     *
     * @param context the context
     */
    public static void startWithBedroomCount(Context context, String community_id, String city_id, int bedroomNum) {
        Bundle param = new Bundle();
        // No house_code is set here, so house_code_except carries whatever that field holds in a
        // new TradedHouseDetail.
        TradedHouseDetail detail = new TradedHouseDetail();
        detail.community_id = community_id;
        detail.city_id = city_id;
        detail.blueprint_bedroom_num = bedroomNum;
        param.putSerializable("data", detail);
        param.putBoolean(NEED_ROOM_COUNT_KEY, true);
        ((BaseActivity) context).goToOthers(TradedHouseSameCommunityListActivity.class,
                param);
    }
}
