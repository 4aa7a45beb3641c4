/*
 * Lists up to three nearby communities under a title. Each row opens its scheme URL and logs its
 * position. An optional "more" link opens the full list screen. mode, set only by the (Context,
 * int) constructor, decides whether the link shows and which event name row taps log. cityId and
 * communityId must be set before the link is tapped, because they are forwarded to the list screen
 * along with the bound title. Row visibility during scrolling is reported through the stats
 * container.
 */
package com.torneza.android.common.detail.card;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.adapter.houselist.NewCommunityListAdapter;
import com.torneza.android.R;
import com.torneza.android.common.detail.model.RecommendCommunityBean;
import com.torneza.android.community.view.OnChildStatcListener;
import com.torneza.android.community.view.OnViewStateChangedListener;
import com.torneza.android.community.view.StatsLinearLayout;
import com.torneza.android.secondhouse.activity.RecommendCommunityListActivity;
import com.torneza.android.secondhouse.view.BaseViewCard;
import com.torneza.bean.CommunityListBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.UrlSchemeUtils;

import java.util.HashMap;

/**
 * 周边小区
 */
public class RecommendCommunityView extends BaseViewCard<RecommendCommunityBean> implements OnChildStatcListener {

    @Bind(R.id.tv_title)
    TextView mTitleTextView;
    @Bind(R.id.ll_content_container)
    StatsLinearLayout mContentLinearLayout;
    @Bind(R.id.tv_more_community)
    TextView mTvMoreCommunity;
    private NewCommunityListAdapter adapter;
    /**
     * Caps both the adapter and the loop in bindData, so at most three rows are added even for a
     * longer list.
     */
    private static final int MAX_ITEMS = 3;
    private String communityId;
    private String cityId;
    public static final int MODE_FULL = 1;//查看更多
    public static final int MODE_TITLE_ONLY = 2;
    /**
     * The constructors taking AttributeSet leave this at 0. Then the link keeps its layout
     * visibility, and row taps still open the scheme but log no event.
     */
    int mode;
    private RecommendCommunityBean bean;

    public RecommendCommunityView(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    public RecommendCommunityView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RecommendCommunityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void bindViews(View view) {
        ButterKnife.bind(this, view);
        adapter = new NewCommunityListAdapter(getContext(), MAX_ITEMS);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_community_detail_recommend_community;
    }

    @Override
    public void bindData(RecommendCommunityBean data) {
        bean = data;
        mTitleTextView.setText(data.name);
        if (mode == MODE_FULL) {
            mTvMoreCommunity.setVisibility(VISIBLE);
        } else if (mode == MODE_TITLE_ONLY) {
            mTvMoreCommunity.setVisibility(GONE);
        }
        // A null list leaves the container untouched. Only the title and link visibility are
        // updated.
        if (data.list != null) {
            adapter.setItems(data.list);
            for (int i = 0; i < MAX_ITEMS && i < data.list.size(); i++) {
                final int position = i;
                final CommunityListBean bean = data.list.get(i);
                // Each row is built by the adapter with no recycled view and added straight into
                // the container, so rows are plain children of the StatsLinearLayout.
                View view = adapter.getView(i, null, mContentLinearLayout);
                HashMap<String, String> map = new HashMap<>();
                // The analytics extra uses the zero-based index, while tap events use position +
                // 1. The second row is "1" here and "2" in the event.
                map.put("location", String.valueOf(i));
                map.put("community_id", bean.community_id);
                LJAnalyticsUtils.setViewIdWithExtras(view, "zhoubianxiaoqu", map);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty or null schema opens nothing, but the tap event below is still
                        // uploaded.
                        if (!TextUtils.isEmpty(bean.schema))
                            UrlSchemeUtils.openUrl(bean.schema, (BaseActivity) getContext());
                        if (mode == MODE_FULL)
                            DigUploadHelper.uploadLocatedEventWithExtra("ershou_detail_tuijian_xiaoqu", String.valueOf(position + 1));
                        else if (mode == MODE_TITLE_ONLY) {
                            DigUploadHelper.uploadLocatedEventWithExtra("xqxq_zbxq", String.valueOf(position + 1));
                        }

                    }
                });
                mContentLinearLayout.addView(view);
            }
        }
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    @OnClick(R.id.tv_more_community)
    public void onMoreHouseClick() {
        Bundle bundle = new Bundle();
        // cityId and communityId are null if their setters were never called. The title comes from
        // the last bound bean, so bindData must have run first.
        bundle.putString("cityId", cityId);
        bundle.putString("communityId", communityId);
        bundle.putString("title", bean.name);
        ((BaseActivity) getContext()).goToOthers(RecommendCommunityListActivity.class, bundle);
        // Uses the same event name as MODE_FULL row taps, with "more" in place of a position,
        // whatever the mode.
        DigUploadHelper.uploadLocatedEventWithExtra("ershou_detail_tuijian_xiaoqu", "more");
    }

    @Override
    public boolean isChildStatsEnabled() {
        return mContentLinearLayout.isStatsEnabled();
    }

    @Override
    public void onChildStatsScroll(final int position, boolean isUp, ScrollView scrollView) {
        // The container checks its children against scrollView using this card's Y offset. Each
        // reported state is uploaded together with the position the scroll caller passed in.
        mContentLinearLayout.trackChildVisibility(scrollView, new OnViewStateChangedListener() {
            @Override
            public void onViewStateChanged(int state, boolean show) {
                DigUploadHelper.uploadEventByBounds(position, state);
            }
        }, getY());
    }
}
