/*
 * Shows a community's market section: a title, a 'more' label, an optional month-report link and,
 * when price-trend data has months, a CommonMarketTrendCard added into a frame. bindMarketTrend
 * keeps the bean in marketBean, and the two click handlers read it later to pick the URL they
 * open. Until a non-null bean has been bound, both handlers do nothing. initViews must bind the
 * fields before bindMarketTrend runs.
 */
package com.torneza.android.secondhouse.view.card;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.community.view.card.CommonMarketTrendCard;
import com.torneza.android.secondhouse.bean.newbean.SecondHouseDetailSecondPartBean.CommunityCardBean.MarketBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.util.UrlSchemeUtils;

public class CommunityMarketTrendCard extends BaseCard {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_more)
    TextView mTvMore;
    @Bind(R.id.frame_trend)
    FrameLayout mFrameTrend;
    @Bind(R.id.tv_month_report)
    TextView mTvMonthReport;

    /**
     * Holds the last non-null bean passed to bindMarketTrend; passing null leaves the previous
     * bean in place.
     */
    private MarketBean marketBean;

    public CommunityMarketTrendCard(Context context, @NonNull ViewGroup parent) {
        super(context, parent);
    }

    @Override
    protected void initViews(View view) {
        ButterKnife.bind(this, view);
        LJAnalyticsUtils.setViewId(mTvMonthReport, "xiaoquyuebao");
    }

    @Override
    protected int getLayoutId() {
        return 2130969393;
    }

    public void bindMarketTrend(MarketBean marketBean) {
        // A null bean changes nothing: the views keep their text and the stored bean is kept.
        if (marketBean != null) {
            this.marketBean = marketBean;
            mTvTitle.setText(marketBean.getName());
            mTvMore.setText(marketBean.getMore_desc());

            mTvMonthReport.setText(marketBean.getMonth_report_desc());
            // The text is set first, and the view is hidden only when that text is empty. This
            // method only ever hides the view and never shows it again.
            if (TextUtils.isEmpty(marketBean.getMonth_report_desc())) {
                mTvMonthReport.setVisibility(View.GONE);
            }

            if (marketBean.getPrice_trend() != null) {
                // The chart is built only when price_trend exists and its current level has at
                // least one month. Otherwise the frame is left as it was.
                if ((CollectionUtils.isNotEmpty(marketBean.getPrice_trend().getCurrentLevel().getMonth()))) {
                    CommonMarketTrendCard commonMarketTrendCard = new CommonMarketTrendCard(getContext());
                    commonMarketTrendCard.bindData(marketBean.getPrice_trend());
                    mFrameTrend.addView(commonMarketTrendCard);
                }
            }
        }
    }

    /**
     * Bound by a literal id in the generated binder. Opens action_url only when a bean is stored
     * and the URL is non-empty.
     */
    @OnClick(2131757345)
    void onTvMoreClicked() {
        if (marketBean != null && !TextUtils.isEmpty(marketBean.getAction_url())) {
            UrlSchemeUtils.openUrl(marketBean.getAction_url(), (BaseActivity) getContext());
        }
    }

    /**
     * Opens month_report_url under the same checks, with the same requirement that the context is
     * a BaseActivity.
     */
    @OnClick(R.id.tv_month_report)
    void onTvMonthReportClicked() {
        if (marketBean != null && !TextUtils.isEmpty(marketBean.getMonth_report_url())) {
            UrlSchemeUtils.openUrl(marketBean.getMonth_report_url(), (BaseActivity) getContext());
        }
    }
}
