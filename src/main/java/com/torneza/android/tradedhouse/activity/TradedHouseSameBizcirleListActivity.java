/*
 * Shows traded houses in the same business circle as a given house, built on the list and request
 * handling of TradedHosueListActivity. initIntentData takes the serialized house detail under
 * "data" and turns its bedroom count into the room filter. Each applyPagingParams call then copies
 * hall count, area, business circle and city from that detail into the shared requestInfo, and
 * excludes the house itself and its community. The title bar gets a fixed title and a chat action,
 * without running the parent's title and filter setup.
 */
package com.torneza.android.tradedhouse.activity;

import android.os.Bundle;

import com.torneza.android.R;
import com.torneza.android.tradedhouse.model.TradedHouseDetail;
import com.torneza.middlewarelibrary.base.ChatCapionBlackButtonFragment;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.MyTitleBar.FrameLayoutAction;

/**
 * The Class TradedHouseSameBizcirleListActivity.<br>
 * 同商圈房源列表
 */
public class TradedHouseSameBizcirleListActivity extends TradedHosueListActivity {

    /**
     * 房源详情，用来获取期望的房型和城市id
     */
    private TradedHouseDetail detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getUICode() {
        return "chengjiaodetail/shangquan";
    }

    @Override
    protected void initIntentData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            detail = (TradedHouseDetail) savedInstanceState.getSerializable("data");
            if (detail != null) {
                // A 3-bedroom detail gives listType 3 and room_count "3"; with no detail the room
                // filter is cleared.
                listType = detail.blueprint_bedroom_num;
                requestInfo.room_count = String.valueOf(listType);
            } else {
                requestInfo.room_count = null;
            }
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_traded_house_same_list);
    }

    @Override
    protected void initTitleAndFilter() {
        mTitleBar.addAction(new FrameLayoutAction(mContext, getSupportFragmentManager(), ChatCapionBlackButtonFragment.class, null));
        mTitleBar.setTitle(UIUtils.getString(R.string.traded_same_bizcirle));
    }

    @Override
    protected void applyPagingParams(Bundle params) {
        super.applyPagingParams(params);
        if (detail != null) {
            requestInfo.hall_num = detail.blueprint_hall_num;
            requestInfo.community_id_except = detail.community_id;
            requestInfo.house_code_except = detail.house_code;
            requestInfo.bizcircle_id = detail.bizcircle_id;
            requestInfo.similar_area = String.valueOf(detail.area);
            requestInfo.city_id = detail.city_id;
        }
    }

}
