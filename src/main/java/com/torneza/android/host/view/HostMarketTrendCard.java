/*
 * Shows a market-trend card with a title, up to three title/count pairs, an optional description,
 * a report link label and, when month data exists, a price-trend chart. getLayoutId supplies the
 * layout, and initViews binds the annotated fields through ButterKnife. setTrendBean writes
 * straight into those fields, so the views must be bound before it is called. setTrendBean also
 * stores the bean, and onTvMonthReportClicked later reads that bean's more_url to open the detail
 * link.
 */
package com.torneza.android.host.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.community.view.card.CommonMarketTrendCard;
import com.torneza.android.host.model.newbean.HostMainBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.util.UrlSchemeUtils;

public class HostMarketTrendCard extends BaseCard {

    @Bind(R.id.tv_title)
    TextView mTvTitle;

    @Bind(R.id.tv_sub_title_one)
    TextView mTvSubTitleOne;

    @Bind(R.id.tv_sub_number_one)
    TextView mTvSubNumberOne;

    @Bind(R.id.tv_sub_title_two)
    TextView mTvSubTitleTwo;

    @Bind(R.id.tv_sub_number_two)
    TextView mTvSubNumberTwo;

    @Bind(R.id.tv_sub_title_three)
    TextView mTvSubTitleThree;

    @Bind(R.id.tv_sub_number_three)
    TextView mTvSubNumberThree;

    @Bind(R.id.tv_title_desc)
    TextView mTvTitleDesc;

    @Bind(R.id.ll_sub_title_number)
    LinearLayout mLtSubTitleNumber;

    @Bind(R.id.divider)
    View mDivider;

    @Bind(R.id.frame_trend)
    FrameLayout mFrameTrend;

    @Bind(R.id.tv_month_report)
    TextView mTvMonthReport;

    /**
     * The last non-null bean passed to setTrendBean; the click handler reads its more_url.
     */
    private HostMainBean.TrendBean trendBean;

    public HostMarketTrendCard(Context context, @NonNull ViewGroup parent) {
        super(context, parent);
    }

    @Override
    protected void initViews(View rootView) {
        // Fills every @Bind field from rootView and attaches the listener that routes taps on
        // tv_month_report to onTvMonthReportClicked.
        ButterKnife.bind(this, rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_host_trend;
    }

    /**
     * A null bean is ignored, which leaves the views and the stored bean as they were. The
     * description and the divider are only ever made visible here, and the report label is only
     * ever hidden, so what one call shows or hides carries over into the next call.
     */
    public void setTrendBean(HostMainBean.TrendBean trendBean) {
        if (trendBean != null) {
            this.trendBean = trendBean;
            mTvTitle.setText(trendBean.getTitle());
            // The pairs are filled by index. With a one-item list, only pair one is set, and pairs
            // two and three keep the text from the layout or from an earlier call. Items past the
            // third are not shown.
            if (CollectionUtils.isNotEmpty(trendBean.getList())) {
                mLtSubTitleNumber.setVisibility(View.VISIBLE);
                if (trendBean.getList().size() > 0) {
                    mTvSubTitleOne.setText(trendBean.getList().get(0).getTitle());
                    mTvSubNumberOne.setText(trendBean.getList().get(0).getCount());
                }

                if (trendBean.getList().size() > 1) {
                    mTvSubTitleTwo.setText(trendBean.getList().get(1).getTitle());
                    mTvSubNumberTwo.setText(trendBean.getList().get(1).getCount());
                }

                if (trendBean.getList().size() > 2) {
                    mTvSubTitleThree.setText(trendBean.getList().get(2).getTitle());
                    mTvSubNumberThree.setText(trendBean.getList().get(2).getCount());
                }

            } else {
                mLtSubTitleNumber.setVisibility(View.GONE);
            }

            // A null or empty desc leaves the description view untouched, because there is no else
            // branch.
            if (!TextUtils.isEmpty(trendBean.getDesc())) {
                mTvTitleDesc.setVisibility(View.VISIBLE);
                mTvTitleDesc.setText(trendBean.getDesc());
            }

            // When more_url is present, the label takes its text from getTitleX; when it is
            // absent, the label is hidden. The click handler checks more_url again before it uses
            // it.
            if (this.trendBean.getMore_url() != null) {
                mTvMonthReport.setText(trendBean.getMore_url().getTitleX());
            } else {
                mTvMonthReport.setVisibility(View.GONE);
            }

            // The chart is added only when the current level has month data. Each such call
            // replaces the frame's previous chart.
            if (trendBean.getPriceTrend() != null) {
                if (trendBean.getPriceTrend().getCurrentLevel() != null) {
                    if (CollectionUtils.isNotEmpty(trendBean.getPriceTrend().getCurrentLevel().getMonth())) {
                        mDivider.setVisibility(View.VISIBLE);
                        mFrameTrend.removeAllViews();
                        // The chart is built from this card's context and receives the whole
                        // price-trend object, not only the month list.
                        CommonMarketTrendCard commonMarketTrendCard = new CommonMarketTrendCard(getContext());
                        commonMarketTrendCard.bindData(trendBean.getPriceTrend());
                        mFrameTrend.addView(commonMarketTrendCard);
                    }
                }
            }

        }
    }

    /**
     * Opens the detail URL through UrlSchemeUtils only when more_url exists and its detail_url is
     * non-empty; otherwise the tap does nothing. It reads the stored trendBean, so it relies on
     * setTrendBean having stored one, and it casts the card's context to BaseActivity.
     */
    @OnClick(R.id.tv_month_report)
    void onTvMonthReportClicked() {
        if (trendBean.getMore_url() != null && !TextUtils.isEmpty(trendBean.getMore_url().getDetail_url())) {
            UrlSchemeUtils.openUrl(trendBean.getMore_url().getDetail_url(), ((BaseActivity) getContext()));
        }
    }
}
