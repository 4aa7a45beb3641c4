/*
 * Fills the latest-trades tab: bindData stores the property and hands the sold list to the base
 * container, which shows up to three trades. The more link opens the full deal history for that
 * property.
 */
package com.module.house.community.container;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.framework.component.module.community.bean.CommunityDetailData;
import com.framework.component.module.trade.detail.SimilarDealHistoryActivity;
import com.cydetec.sh.android.bean.CommunityProperty;
import com.cydetec.sh.android.bean.Sold;
import com.cydetec.sh.android.bean.TradedHouseDataInfo;
import com.module.house.trade.adapter.RecommendHouseTradeAdapter;

import java.util.ArrayList;

/**
 * 小区详情_成交Tab
 */
public class CommunityDetailLatestTradeContainer extends BaseCommunityDetailListContainer<TradedHouseDataInfo> {

    CommunityProperty property;

    public CommunityDetailLatestTradeContainer(Context context) {
        super(context);
        // The texts are set after super returns because these views only exist once initView has
        // run inside the base constructor.
        sectionTitle.setText("最新成交");
        moreText.setText("查看全部成交");
    }

    @Override
    String getEmptyText() {
        return "没有最新成交房源";
    }

    @Override
    void initData(Context context) {
        items = new ArrayList<>();
        listAdapter = new RecommendHouseTradeAdapter(context, items);
    }

    public void bindData(CommunityDetailData data) {
        property = data.getProperty();
        setItems(data.getSoldList());
    }

    @Override
    protected void onMoreClick() {
        super.onMoreClick();
        // Needs a property with a city code; entry type 3 and a Sold object carrying only the
        // property number and city code are then passed to the history screen.
        if (property == null || TextUtils.isEmpty(property.cityCode)) {
            return;
        }
        Intent intent = new Intent(context, SimilarDealHistoryActivity.class);
        intent.putExtra("entryType", 3);
        Sold data = new Sold();
        data.propertyNo = property.propertyNo;
        data.cityCode = property.cityCode;
        intent.putExtra("data_sold", data);
        context.startActivity(intent);
    }
}
