/*
 * Shows a house's latest events as scrolling text, with an event-count title and a link to the
 * full event list. bindLatestNews stores the house record and fills the count and text list only
 * when at least one top event exists. It starts scrolling whenever the response is non-null, even
 * when no list was set. stopScrolling lets the owner halt the scroller.
 */
package com.torneza.android.host.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.host.activity.HouseEventListActivity;
import com.torneza.bean.ApiBean.HostManageHouseDetailBean;
import com.torneza.bean.HostHouseDetailInfo;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.view.AutoTextView;

import java.util.Arrays;

public class HostHouseLatestNewsCard extends BaseCard {

    @Bind(R.id.tv_house_dynamic_infos)
    AutoTextView mTvHouseDynamicInfos;
    @Bind(R.id.tv_event_num_title)
    TextView mTvEventCount;

    private HostHouseDetailInfo houseInfo;


    public HostHouseLatestNewsCard(Context activity, @NonNull ViewGroup container) {
        super(activity, container);
    }

    @Override
    protected void initViews(View layout) {
        ButterKnife.bind(this, layout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.host_house_latest_dynamic_card;
    }

    public void bindLatestNews(HostManageHouseDetailBean detailInfo){
        if (detailInfo != null) {
            this.houseInfo = detailInfo.house_info;
            // If event_info is missing, if top_three is null, or if top_three is empty, the title
            // and text list keep whatever they held before.
            if (detailInfo.event_info != null && detailInfo.event_info.top_three != null && detailInfo.event_info.top_three.length > 0) {
                // The count is formatted into the resource template with String.format; for
                // example, a count of 5 fills the template's placeholder with 5.
                mTvEventCount.setText(String.format(UIUtils.getString(R.string.event_count_title), detailInfo.event_info.count));
                mTvHouseDynamicInfos.setTextList(Arrays.asList(detailInfo.event_info.top_three));
            }

            // Sits outside the event guard, so scrolling starts even when no new text list was
            // set.
            mTvHouseDynamicInfos.startScrolling();
        }
    }

    @OnClick(R.id.tv_house_dynamic_all_infos)
    public void onHouseEventClicked(){
        // Without a bound house (before any bind, or when house_info was null) the tap does
        // nothing.
        if(houseInfo != null){
            // 房源动态页面
            Bundle bundle = new Bundle();
            bundle.putString("house_code", houseInfo.house_code);
            startActivityWithData(HouseEventListActivity.class, bundle);
        }
    }

    public void stopScrolling() {
        mTvHouseDynamicInfos.stopScroll();
    }
}
