/*
 * Shows traded houses in the same community with the same bedroom count as a given house.
 * initIntentData reads the serialized detail under "data" and sets the room filter from its
 * bedroom count. applyPagingParams adds the community, the excluded house code and the city on
 * each page. The title bar gets a fixed title and a chat action, without running the parent's
 * setup.
 */
package com.torneza.android.tradedhouse.activity;

import android.os.Bundle;

import com.torneza.android.R;
import com.torneza.android.tradedhouse.model.TradedHouseDetail;
import com.torneza.middlewarelibrary.base.ChatCapionBlackButtonFragment;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.MyTitleBar.FrameLayoutAction;

/**
 * The Class TradedHouseSameFrameListActivity.
 */
public class TradedHouseSameFrameListActivity extends TradedHosueListActivity {
    /**
     * 房源详情
     */
    private TradedHouseDetail detail;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getUICode() {
        return "chengjiaodetail/huxing";
    }

    @Override
    protected void initIntentData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            detail = (TradedHouseDetail) savedInstanceState.getSerializable("data");
            if (detail != null) {
                listType = detail.blueprint_bedroom_num;
                // A 0-bedroom detail still sends room_count "0" here; a missing detail clears the
                // filter.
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
        mTitleBar.addAction(new FrameLayoutAction(mContext, getSupportFragmentManager() , ChatCapionBlackButtonFragment.class, null));
        mTitleBar.setTitle(UIUtils.getString(R.string.traded_same_frame));
    }

    @Override
    protected void applyPagingParams(Bundle params) {
        super.applyPagingParams(params);
        // Without a detail, only the parent's paging parameters are sent.
        if (detail != null) {
            requestInfo.community_id = detail.community_id;
            requestInfo.house_code_except = detail.house_code;
            requestInfo.city_id = detail.city_id;
        }
    }

}
