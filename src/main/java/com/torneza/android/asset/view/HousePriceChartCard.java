/*
 * Shows an estimated total price and average price for a house, with day and month tabs and a line
 * chart. bindData copies the day and month figures into fields, builds a chart helper from the
 * data and selects a tab. Each tab click calls showPrices with that tab's stored figures, which
 * sets the texts and replaces the chart. Because the tab handlers read chartUtil and the fields,
 * bindData has to run before any tab is clicked.
 */
package com.torneza.android.asset.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.torneza.android.R;
import com.torneza.android.asset.model.AssetHomePageDetail;
import com.torneza.android.asset.util.HousePriceChartUtil;
import com.torneza.android.secondhouse.view.BaseViewCard;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.DialogUtil;
import com.torneza.util.PriceUtil;

/**
 * @function 房产详情，价格变化图
 */
public class HousePriceChartCard extends BaseViewCard<AssetHomePageDetail.GujiaDataBean> {

    @Bind(R.id.tv_tab_day)
    TextView mTabDay;
    @Bind(R.id.tv_tab_month)
    TextView mTabMonth;
    @Bind(R.id.tv_num_total_price)
    TextView mNumTotalPrice;
    @Bind(R.id.tv_desc_total_price)
    TextView mDescTotalPrice;
    @Bind(R.id.tv_num_average_price)
    TextView mNumAveragePrice;
    @Bind(R.id.tv_unit_average_price)
    TextView mUnitAveragePrice;
    @Bind(R.id.tv_desc_average_price)
    TextView mDescAveragePrice;
    @Bind(R.id.ll_content)
    LinearLayout mLtContent;

    @Bind(R.id.tv_asset_page_price_tips)
    TextView mTvAssetPagePriceTips;
    @Bind(R.id.asset_page_price_divider)
    View mDividerTips;

    /**
     * Kept for resource colors, chart construction and the dialog.
     */
    private Context context;

    /**
     * Set only by bindData for the period that has data; showPrices treats null as no record.
     */
    private Float dayTotalPrice;
    private Integer dayUnitPrice;
    private Float dayChangeRate;
    private Float monthTotalPrice;
    private Integer monthUnitPrice;
    private Float monthChangeRate;
    /**
     * Rebuilt on each bind from the same data, and used by showPrices to style a fresh chart.
     */
    private HousePriceChartUtil chartUtil;

    public HousePriceChartCard(Context context) {
        super(context);
        this.context = context;
    }

    public HousePriceChartCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HousePriceChartCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_asset_home_price_chart;
    }

    @Override
    protected void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void bindData(AssetHomePageDetail.GujiaDataBean data) {

        // data is read here without a null check, so callers must pass a non-null bean.
        chartUtil = new HousePriceChartUtil(data, context);

        // Tips and divider are made visible only when a description is present; nothing in this
        // method hides them again.
        if (!TextUtils.isEmpty(data.getDesc())) {
            mTvAssetPagePriceTips.setText(data.getDesc());
            mTvAssetPagePriceTips.setVisibility(VISIBLE);
            mDividerTips.setVisibility(VISIBLE);
        }

        //缺少月估或日估数据时只显示另一种数据，并隐藏两个Tab
        if (hasNoMonth(data)) {
            dayTotalPrice = data.getDay().getInfo().getTotalPrice();
            dayUnitPrice = data.getDay().getInfo().getUnitPrice();
            dayChangeRate = data.getDay().getInfo().getTrans() * 100f;

            // Renders the day figures, then hides both tabs; INVISIBLE keeps the space they take
            // up.
            tabDayClicked();
            mTabMonth.setVisibility(View.INVISIBLE);
            mTabDay.setVisibility(View.INVISIBLE);
        } else if (hasNoDay(data)) {
            monthTotalPrice = data.getMonth().getInfo().getTotalPrice();
            monthUnitPrice = data.getMonth().getInfo().getUnitPrice();
            monthChangeRate = data.getMonth().getInfo().getTrans() * 100f;

            tabMonthClicked();
            mTabMonth.setVisibility(View.INVISIBLE);
            mTabDay.setVisibility(View.INVISIBLE);
        } else {
            monthTotalPrice = data.getMonth().getInfo().getTotalPrice();
            monthUnitPrice = data.getMonth().getInfo().getUnitPrice();
            monthChangeRate = data.getMonth().getInfo().getTrans() * 100f;

            dayTotalPrice = data.getDay().getInfo().getTotalPrice();
            dayUnitPrice = data.getDay().getInfo().getUnitPrice();
            dayChangeRate = data.getDay().getInfo().getTrans() * 100f;

            mTabMonth.setVisibility(View.VISIBLE);
            mTabDay.setVisibility(View.VISIBLE);
            tabDayClicked();
        }
    }

    /**
     * A null bean gives false for both helpers.
     */
    private boolean hasNoDay(AssetHomePageDetail.GujiaDataBean data) {
        return data != null && data.getDay() == null;
    }

    private boolean hasNoMonth(AssetHomePageDetail.GujiaDataBean data) {
        return data != null && data.getMonth() == null;
    }

    @OnClick(R.id.tv_tab_day)
    public void tabDayClicked() {
        // Highlights the selected tab and resets the other one, then renders that tab's figures.
        mTabDay.setTextColor(context.getResources().getColor(R.color.cl_color_007693));
        mTabMonth.setTextColor(context.getResources().getColor(R.color.cl_3f3f3f));
        showPrices(dayTotalPrice, dayUnitPrice, dayChangeRate, UIUtils.getString(R.string.asset_home_today), false);
    }

    @OnClick(R.id.tv_tab_month)
    public void tabMonthClicked() {
        mTabMonth.setTextColor(context.getResources().getColor(R.color.cl_color_007693));
        mTabDay.setTextColor(context.getResources().getColor(R.color.cl_3f3f3f));
        showPrices(monthTotalPrice, monthUnitPrice, monthChangeRate, UIUtils.getString(R.string.asset_home_this_month), true);
    }

    public void showPrices(Float totalPrice, Integer averagePrice, Float changeRate, String time, boolean isMonth) {

        // Reset on every call, because a previous call may have hidden the unit.
        mUnitAveragePrice.setVisibility(VISIBLE);

        // The negated comparison also catches NaN as well as negatives; for example, -1f or NaN
        // shows no record.
        if (totalPrice == null || !(totalPrice >= 0)) {
            mNumTotalPrice.setText(UIUtils.getString(R.string.asset_home_no_record));
            mDescTotalPrice.setText(time + UIUtils.getString(R.string.asset_home_no_data));
            mDescAveragePrice.setText(time + UIUtils.getString(R.string.asset_home_no_data));
        } else {
            mNumTotalPrice.setText(PriceUtil.spanWanPrice(context, totalPrice));
            if (changeRate != null) {
                // The sign picks the wording: 2.5 uses the rate-up text, -1.5 uses the rate-down
                // text with 1.5, and 0 uses no change.
                if (changeRate > 0) {
                    mDescTotalPrice.setText(time + UIUtils.getString(R.string.asset_home_rate_up, new Object[]{changeRate}));
                    mDescAveragePrice.setText(time + UIUtils.getString(R.string.asset_home_rate_up, new Object[]{changeRate}));
                } else if (changeRate < 0) {
                    mDescTotalPrice.setText(time + UIUtils.getString(R.string.asset_home_rate_down, new Object[]{Math.abs(changeRate)}));
                    mDescAveragePrice.setText(time + UIUtils.getString(R.string.asset_home_rate_down, new Object[]{Math.abs(changeRate)}));
                } else {
                    mDescTotalPrice.setText(time + UIUtils.getString(R.string.asset_home_no_change));
                    mDescAveragePrice.setText(time + UIUtils.getString(R.string.asset_home_no_change));
                }
            } else {
                mDescTotalPrice.setText(time + UIUtils.getString(R.string.asset_home_no_data));
                mDescAveragePrice.setText(time + UIUtils.getString(R.string.asset_home_no_data));
            }
        }
        // A null or negative average shows no record, hides the unit and overwrites the average
        // description set above; zero is shown as "0".
        if (averagePrice == null || averagePrice < 0) {
            mNumAveragePrice.setText(UIUtils.getString(R.string.asset_home_no_record));
            mUnitAveragePrice.setVisibility(GONE);
            mDescAveragePrice.setText(time + UIUtils.getString(R.string.asset_home_no_data));
        } else {
            mNumAveragePrice.setText(String.valueOf(averagePrice));
        }

        //添加图表
        mLtContent.removeAllViews();
        LineChart chart = new LineChart(context);
        chart.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (isMonth) {
            // The helper styles the chart for the chosen period, and the view it returns is what
            // gets added.
            mLtContent.addView(chartUtil.styleMonthChart(chart));
        } else {
            mLtContent.addView(chartUtil.styleDayChart(chart));
        }
    }

    @OnClick(R.id.tv_desc_total_price)
    public void descTotalPriceClicked() {
        // Shows an explanatory dialog whose button listener only dismisses it.
        DialogUtil.createDialog(this.context, UIUtils.getString(R.string.asset_home_dialog_title), UIUtils.getString(R.string.asset_home_dialog_desc),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
    }
}
