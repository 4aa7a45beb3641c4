/*
 * Shows a house-news card with a title, a list of name/value rows, and two tappable entries, one
 * for a see-record summary and one for a timeline. Each part is hidden when its data is absent.
 * initViews binds the views and tags the two entries for analytics. bindData then fills the views
 * and keeps the see-record bean, timeline bean, house card and community info in fields. The click
 * handlers read those fields, so they open their activities only after bindData has supplied the
 * data they need.
 */
package com.torneza.android.secondhouse.view.card;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.secondhouse.activity.HouseSeeRecordActivity;
import com.torneza.android.secondhouse.activity.HouseTimelineActivity;
import com.torneza.android.secondhouse.bean.newbean.HouseNewsBean;
import com.torneza.middlewarelibrary.bean.HouseCardBean;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.util.CollectionUtils;

public class HouseNewsCardView extends BaseCard {
    @Bind(R.id.tv_housenews_title)
    TextView mHouseNewsTitle;
    @Bind(R.id.tv_see_record_title)
    TextView mSeeRecordTitle;
    @Bind(R.id.tv_see_record_date)
    TextView mSeeRecordDate;
    @Bind(R.id.tv_timeline_title)
    TextView mTimeLineTitle;
    @Bind(R.id.tv_timeline_date)
    TextView mTimeLineDate;
    @Bind(R.id.lyt_timeline_list)
    LinearLayout mHouseNewsList;
    @Bind(R.id.lyt_timeline)
    RelativeLayout mTimeLineLyt;
    @Bind(R.id.lyt_see_record)
    RelativeLayout mAllSeeRecordLyt;

    /**
     * Null until bindData supplies a bean; while it is null, taps on the see-record entry are
     * ignored.
     */
    private HouseNewsBean.HouseNewsActionBean allSeeRecord;
    private HouseNewsBean.TimelineBean timeline;
    private HouseCardBean houseCard;
    private String communityInfo;


    public HouseNewsCardView(Context c, @NonNull ViewGroup parent) {
        super(c, parent);
    }

    /**
     * houseCard and communityInfo are stored even when data is null, and in that case no view
     * changes. Each section is then decided from its own part of data; for example, an empty list
     * hides mHouseNewsList while the see-record and timeline entries still show if their beans
     * exist.
     */
    public void bindData(HouseNewsBean data, HouseCardBean houseCard, String communityInfo) {
        this.houseCard = houseCard;
        this.communityInfo = communityInfo;
        if (data != null) {
            this.mHouseNewsTitle.setText(data.getName());
            if (CollectionUtils.isNotEmpty(data.getList())) {
                mHouseNewsList.setVisibility(View.VISIBLE);
                for (HouseNewsBean.ListBean listItem : data.getList()) {
                    View createdView = createListItem(listItem, mHouseNewsList);
                    // createListItem returns null for a null entry, so that entry adds no row.
                    if (createdView != null) {
                        mHouseNewsList.addView(createdView);
                    }
                }
            } else {
                mHouseNewsList.setVisibility(View.GONE);
            }
            this.allSeeRecord = data.getAll_see_record();
            if (allSeeRecord != null) {
                mAllSeeRecordLyt.setVisibility(View.VISIBLE);
                this.mSeeRecordTitle.setText(allSeeRecord.getName());
                this.mSeeRecordDate.setText(allSeeRecord.getDesc());
            } else {
                mAllSeeRecordLyt.setVisibility(View.GONE);
            }
            this.timeline = data.getTimeline();
            if (timeline != null) {
                mTimeLineLyt.setVisibility(View.VISIBLE);
                this.mTimeLineTitle.setText(timeline.getName());
                this.mTimeLineDate.setText(timeline.getDesc());
            } else {
                mTimeLineLyt.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inflates one row using parent for layout params but does not attach it, leaving the caller
     * to add it. The left text gets the name and the right text gets the value.
     */
    private View createListItem(HouseNewsBean.ListBean data, ViewGroup parent) {
        View listItem = null;
        if (data != null) {
            listItem = LayoutInflater.from(getContext()).inflate(R.layout.stub_house_news_list_item, parent, false);
            TextView title = (TextView) listItem.findViewById(R.id.tv_left);
            TextView value = (TextView) listItem.findViewById(R.id.tv_right);

            value.setText(data.getValue());
            title.setText(data.getName());
        }
        return listItem;
    }

    private void setupAnalytics() {
        LJAnalyticsUtils.setViewId(mAllSeeRecordLyt, "fangyuandongtai/daikanjilu");
        LJAnalyticsUtils.setViewId(mTimeLineLyt, "fangyuandongtai/shijianzhou");
    }

    /**
     * Binding must run first, because setupAnalytics reads mAllSeeRecordLyt and mTimeLineLyt,
     * which are null until ButterKnife assigns them.
     */
    @Override
    protected void initViews(View rootView) {
        ButterKnife.bind(this, rootView);
        setupAnalytics();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.card_house_news;
    }

    /**
     * Needs both the see-record bean and houseCard. It passes houseCard under "data" and
     * communityInfo under "community_info" to HouseSeeRecordActivity.
     */
    @OnClick(R.id.lyt_see_record)
    void onClickAllSeeRecord() {
        if (allSeeRecord != null && houseCard != null) {
            Bundle b = new Bundle();
            b.putSerializable("data", houseCard);
            b.putString("community_info", communityInfo);
            startActivityWithData(HouseSeeRecordActivity.class, b);
        }
    }

    /**
     * Opens HouseTimelineActivity with the whole timeline bean under "data" only when the timeline
     * has at least one list entry, so a visible timeline entry with an empty list does nothing
     * when tapped.
     */
    @OnClick(R.id.lyt_timeline)
    void onClickTimeLine() {
        if (timeline != null && CollectionUtils.isNotEmpty(timeline.getList())) {
            Bundle b = new Bundle();
            b.putSerializable("data", timeline);
            startActivityWithData(HouseTimelineActivity.class, b);
        }
    }
}
