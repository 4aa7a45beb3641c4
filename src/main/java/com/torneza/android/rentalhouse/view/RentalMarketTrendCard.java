/*
 * Shows a community market card on the rental page. bindMarketTrend sets the title, and when the
 * price trend has a current level with at least one month of data it adds a CommonMarketTrendCard
 * chart into the trend frame. Tapping the title opens a dialog that explains the figures.
 */
package com.torneza.android.rentalhouse.view;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.torneza.android.secondhouse.bean.newbean.SecondHouseDetailSecondPartBean;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.DialogUtil;

public class RentalMarketTrendCard extends BaseCard {


    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.frame_trend)
    FrameLayout mFrameTrend;

    public RentalMarketTrendCard(Context context, @NonNull ViewGroup parent) {
        super(context, parent);
    }

    @Override
    protected void initViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.card_rental_market_trend;
    }

    public void bindMarketTrend(SecondHouseDetailSecondPartBean.CommunityCardBean.MarketBean marketBean) {
        // A null bean leaves both the title and the frame unchanged.
        if (marketBean == null) {
            return;
        }
        mTvTitle.setText(marketBean.getName());
        if (marketBean.getPrice_trend() != null && marketBean.getPrice_trend().getCurrentLevel() != null) {
            if (CollectionUtils.isNotEmpty(marketBean.getPrice_trend().getCurrentLevel().getMonth())) {
                CommonMarketTrendCard card = new CommonMarketTrendCard(getContext(), 2);
                card.bindData(marketBean.getPrice_trend());
                // The frame is not cleared first, so each call with month data appends one more
                // chart.
                mFrameTrend.addView(card);
            }
        }
    }

    @OnClick(R.id.tv_title)
    public void descTotalPriceClicked() {
        // The dialog pairs the unit-price title with the market trend description and passes no
        // button listener.
        DialogUtil.createDialog(getContext(), UIUtils.getString(R.string.unit_price_60_89_house), UIUtils.getString(R.string.market_trend_desc), null).show();
    }
}
