/*
 * Fills the nearby tab with up to three recommended communities from the detail data, using the
 * base list container and the community row adapter.
 */
package com.module.house.community.container;

import android.content.Context;

import com.framework.component.module.community.bean.CommunityDetailData;
import com.framework.component.module.community.bean.CommunityListInfo;
import com.module.house.community.adapter.RecommendCommunityAdapter;

import java.util.ArrayList;

/**
 * 小区详情_周边Tab
 */
public class CommunityDetailNearByContainer extends BaseCommunityDetailListContainer<CommunityListInfo> {

    public CommunityDetailNearByContainer(Context context) {
        super(context);
        sectionTitle.setText("周边小区推荐");
        moreText.setText("");
        // Turns the more link off, so it stays hidden even when more than three communities
        // arrive.
        showMore = false;
    }

    @Override
    String getEmptyText() {
        return "没有周边小区推荐";
    }

    @Override
    void initData(Context context) {
        items = new ArrayList<>();
        listAdapter = new RecommendCommunityAdapter(context, items);
    }

    public void bindData(CommunityDetailData data) {
        setItems(data.getNearPropertys());
    }

}
