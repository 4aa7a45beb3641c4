/*
 * Shows a community's sale and rent price trends as a chart under two tabs, with a title and an
 * optional month-report link. bindMarketBean stores the market data and hides what the data lacks.
 * It then selects the sale tab when a sale trend exists, and the rent tab otherwise. Each tab
 * handler recolors the tabs and swaps a newly built CommonMarketTrendCard into the frame. The tab
 * and link handlers read the stored market bean, so bindMarketBean must receive a non-null bean
 * before any of them runs.
 */
package com.torneza.android.community.view.card;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.community.model.bean.NewCommunityDetailFirstPartBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.util.UrlSchemeUtils;

public class CommunityPriceTrendCard extends BaseCard {

    @Bind(R.id.tv_trend_title)
    TextView mTvTitle;

    @Bind(R.id.tv_trend_sell)
    TextView mBtnSell;

    @Bind(R.id.tv_trend_rent)
    TextView mBtnRent;

    @Bind(R.id.frame_market_trend)
    FrameLayout mFrameTrend;

    @Bind(R.id.tv_trend_month_report)
    TextView mTvMonthReport;

    @BindColor(R.color.select_text_color)
    int mColorSelected;

    @BindColor(R.color.ct_3)
    int mColorNormal;

    /**
     * Set only by bindMarketBean with a non-null argument, and read by every click handler.
     */
    private NewCommunityDetailFirstPartBean.MarketBean marketBean;

    public CommunityPriceTrendCard(Context context, @NonNull ViewGroup view) {
        super(context, view);
    }

    @Override
    protected void initViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_community_detail_price_trend;
    }

    public void bindMarketBean(NewCommunityDetailFirstPartBean.MarketBean market) {
        // A null market changes nothing and leaves any previously stored bean in place.
        if (market != null) {
            this.marketBean = market;
            mTvTitle.setText(marketBean.getTitle());
            if (marketBean.getMonthReport() != null && !TextUtils.isEmpty(marketBean.getMonthReport().getDesc())) {
                mTvMonthReport.setText(marketBean.getMonthReport().getDesc());
            } else {
                mTvMonthReport.setVisibility(View.GONE);
            }

            // The tabs show only when both trends exist. With a single trend, its chart is shown
            // with no tab choice.
            if (marketBean.getRentPriceTrend() == null || marketBean.getSellPriceTrend() == null) {
                mBtnSell.setVisibility(View.GONE);
                mBtnRent.setVisibility(View.GONE);
            }

            // Calling the handler directly selects the initial tab. For example, a bean with only
            // a rent trend hides the tabs and shows the rent chart.
            if (marketBean.getSellPriceTrend() != null) {
                tabSellClicked();
            } else {
                tabRentClicked();
            }
        }
    }

    @OnClick(R.id.tv_trend_sell)
    public void tabSellClicked() {
        mBtnSell.setTextColor(mColorSelected);
        mBtnRent.setTextColor(mColorNormal);
        // The frame is replaced only when the trend has a current level with at least one month.
        // Otherwise the tab colors still change but any previous chart stays in the frame.
        if (marketBean.getSellPriceTrend() != null && marketBean.getSellPriceTrend().getCurrentLevel() != null
                && CollectionUtils.isNotEmpty(marketBean.getSellPriceTrend().getCurrentLevel().getMonth())) {
            mFrameTrend.removeAllViews();
            CommonMarketTrendCard commonMarketTrendCard = new CommonMarketTrendCard(getContext());
            commonMarketTrendCard.bindData(marketBean.getSellPriceTrend());
            mFrameTrend.addView(commonMarketTrendCard);
        }
    }

    @OnClick(R.id.tv_trend_rent)
    public void tabRentClicked() {
        mBtnRent.setTextColor(mColorSelected);
        mBtnSell.setTextColor(mColorNormal);
        if (marketBean.getRentPriceTrend() != null && marketBean.getRentPriceTrend().getCurrentLevel() != null
                && CollectionUtils.isNotEmpty(marketBean.getRentPriceTrend().getCurrentLevel().getMonth())) {
            mFrameTrend.removeAllViews();
            // Unlike the sale tab, the rent chart is built with the two-argument constructor.
            CommonMarketTrendCard commonMarketTrendCard = new CommonMarketTrendCard(getContext(), 2);
            commonMarketTrendCard.bindData(marketBean.getRentPriceTrend());
            mFrameTrend.addView(commonMarketTrendCard);
        }
    }

    @OnClick(R.id.tv_trend_month_report)
    void onTvMonthReportClicked() {
        // Relies on a non-null month report, because bindMarketBean hides this link when the
        // report or its description is missing. An empty URL makes the tap do nothing.
        if (!TextUtils.isEmpty(marketBean.getMonthReport().getUrl())) {
            UrlSchemeUtils.openUrl(marketBean.getMonthReport().getUrl(), (BaseActivity) getContext());
        }
    }
}
