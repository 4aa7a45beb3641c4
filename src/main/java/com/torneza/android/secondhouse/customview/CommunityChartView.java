/*
 * Draws a combined chart in which each line series becomes its own line data set, while all bar
 * series are merged into one bar set on the disabled right axis, scaled to twice the bar peak.
 * setChartData builds the data sets, keeps per-series copies of the raw entries, and records the
 * chart type and activity. It then zooms, scrolls to the right end and animates. drawMarkers later
 * reads those copies at the highlighted x index, so one marker shows every series' value at that
 * point. It places the marker using the stored activity's screen width, so setChartData must run
 * before a highlight is drawn.
 */
package com.torneza.android.secondhouse.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.torneza.bean.LineAndBarItemBean;
import com.torneza.bean.MyChartData;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.view.CommunityChartMarkerView;
import com.torneza.view.chart.CombinedChartMarketView;
import com.cydetec.sh.android.R;

import java.util.ArrayList;
import java.util.List;

public class CommunityChartView extends CombinedChart {

    /**
     * Number of x values that fit across the chart at an x scale of 1; zoomToCount divides by it,
     * so it must not be zero.
     */
    private int maxVisibleCount = 6;

    /**
     * One list per line series and one per bar series, holding entries with the unclamped y
     * values. drawMarkers indexes each list by the highlighted x index, so every series needs an
     * entry at each x value shown.
     */
    private List<List<Entry>> lineEntries;
    private List<List<Entry>> barEntries;

    /**
     * BAR_TYPE makes line series use a different unit format string from any other chartType
     * value, both in setChartData and in drawMarkers.
     */
    public final static int LINE_TYPE = 1;
    public final static int BAR_TYPE = 2;
    private int chartType = LINE_TYPE;
    /**
     * Set by setChartData. drawMarkers reads its screenWidth, so it is null until data has been
     * set.
     */
    public BaseActivity activity;

    /**
     * Unlike the other two constructors, this one does not call setupChart, so axis, legend and
     * marker settings stay at the library defaults.
     */
    public CommunityChartView(Context context) {
        super(context);
    }

    public CommunityChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupChart(context);
    }

    public CommunityChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupChart(context);
    }

    /**
     * Applies fixed styling once: no description or no-data text, a white background, and bars
     * drawn beneath lines. Only the left axis is drawn, starting at zero with five labels. Scaling
     * and double-tap zoom are off, the legend is centered below, and a marker view is attached.
     */
    private void setupChart(Context context) {
        setDescription("");
        setNoDataText("");
        setNoDataTextDescription("");
        setBackgroundColor(Color.WHITE);
        setDrawGridBackground(false);
        setDrawBarShadow(false);
        setDefaultChartTouchListener(true);

        setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.CANDLE,
                CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER});
        //Y轴
        getAxisRight().setEnabled(false);

        YAxis leftAxis = getAxisLeft();
        leftAxis.setLabelCount(5, true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setStartAtZero(true);
        leftAxis.setTextColor(context.getResources().getColor(
                R.color.second_trade_line_color));
        // Starts the left axis with no unit; setChartData sets the unit again each time data
        // arrives.
        leftAxis.setUnit(0.0, null);
        //X轴
        XAxis xAxis = getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        //设置放大缩小
        setScaleEnabled(false);
        xAxis.setTextColor(context.getResources().getColor(
                R.color.second_trade_line_color));
        setDoubleTapToZoomEnabled(false);

        Legend legend = getLegend();
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        legend.setYEntrySpace(26f);
        legend.setXEntrySpace(10f);

        CommunityChartMarkerView markerView = new CommunityChartMarkerView(getContext(), R.layout.custom_marker_view_layout);
        setMarkerView(markerView);
        legend.setCustomLabelColorEnable(true);
        setExtraOffsets(10f, 0f, 0f, 10f);
    }

    /**
     * @param visibleCount 可见数据
     */
    public void zoomToCount(int visibleCount) {
        // The target x scale is the ratio of values to show to values that fit at scale 1. Because
        // zoom multiplies the current scale, dividing by getScaleX lands on the target. For
        // example, 12 values with maxVisibleCount 6 give sx 2, and from scale 1 the chart zooms by
        // 2.
        float sx = visibleCount * 1.0f / maxVisibleCount;
        if (getScaleX() != sx) {
            zoom(sx / getScaleX(), 1.0f, 0.0f, 0.0f);
        }
    }

    public int getMaxVisibleCount() {
        return maxVisibleCount;
    }

    public void setMaxVisibleCount(int maxVisibleCount) {
        this.maxVisibleCount = maxVisibleCount;
    }

    /**
     * 重写  带X轴定位的
     *
     * @param c
     */
    @Override
    protected void drawMarkers(Canvas c) {
        // Returns without drawing unless a marker view is set, markers are enabled and something
        // is highlighted.
        if (mMarkerView == null || !mDrawMarkerViews
                || !valuesToHighlight())
            return;
        List<Entry> entryList = new ArrayList<>();
        Entry e = null;
        Highlight highlight = null;
        // Walks every highlight, skipping those past the x range or past the animated part of it.
        // e keeps the last entry that sits at its highlight's x index, but a later highlight whose
        // entry does not match resets it to null.
        for (int i = 0; i < mIndicesToHighlight.length; i++) {

            highlight = mIndicesToHighlight[i];

            final int xIndex = highlight.getXIndex();

            // Uses the x axis range when the axis exists, otherwise the number of x values minus
            // one.
            float deltaX = mXAxis != null
                    ? mXAxis.mAxisRange
                    : ((mData == null ? 0.f : mData.getXValCount()) - 1.f);

            if (xIndex > deltaX || xIndex > deltaX * mAnimator.getPhaseX())
                continue;
            e = mData.getEntryForHighlight(mIndicesToHighlight[i]);
            if (e == null || e.getXIndex() != mIndicesToHighlight[i].getXIndex()) {
                e = null;
                continue;
            }

            float[] position = getMarkerPosition(e, highlight);

            // check bounds
            if (!mViewPortHandler.isInBounds(position[0], position[1]))
                continue;
        }

        if (e == null) {
            return;
        }
        // Collects the entry at the highlighted x index from every stored series, lines first and
        // then bars, so the marker lists all series at that point with raw, unclamped values. Each
        // entry's bean gets its unit text refreshed to match the current chartType.
        if (lineEntries != null) {
            for (List<Entry> entries : lineEntries) {
                LineAndBarItemBean lineAndBarItemBean = (LineAndBarItemBean) entries.get(e.getXIndex()).getData();
                lineAndBarItemBean.setUnit(UIUtils.getString(chartType == BAR_TYPE ?
                        R.string.str_add_mian_account_format : R.string.str_add_unit_account_format
                ));
                entryList.add(entries.get(e.getXIndex()));
            }
        }
        if (barEntries != null) {
            for (List<Entry> entries : barEntries) {
                LineAndBarItemBean lineAndBarItemBean = (LineAndBarItemBean) entries.get(e.getXIndex()).getData();
                lineAndBarItemBean.setUnit(UIUtils.getString(R.string.str_add_permillage_format));
                entryList.add(entries.get(e.getXIndex()));
            }
        }
        // The marker is measured and laid out at unspecified size on every draw, so the width and
        // height used for placement reflect the entries just set.
        if (mMarkerView instanceof CombinedChartMarketView) {
            ((CombinedChartMarketView) mMarkerView).setEntries(entryList);
            float[] position = getMarkerPosition(e, highlight);
            mMarkerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            mMarkerView.layout(0, 0, mMarkerView.getMeasuredWidth(),
                    mMarkerView.getMeasuredHeight());
            float posx = position[0];
            float posy = position[1];
            // If the marker would reach above the top of the view, the y position is raised to the
            // marker's own height.
            if (posy - mMarkerView.getHeight() <= 0) {
                posy = mMarkerView.getHeight();
            }

            // Near the left edge the marker is pushed to half its width plus 30dp. Near the right
            // screen edge it is pulled back to end 10dp short. Elsewhere in the left half it
            // shifts 30dp right. For example, a 200px marker at x 80 gives 80 - 100, which is not
            // positive, so x becomes 100 plus 30dp.
            if (posx - mMarkerView.getWidth() / 2 <= 0) {
                posx = mMarkerView.getWidth() / 2 + DensityUtil.dpToPx(30f);
            } else if (posx + mMarkerView.getWidth() / 2 > activity.screenWidth) {
                posx = activity.screenWidth - mMarkerView.getWidth() / 2 - DensityUtil
                        .dpToPx(activity, 10f);
            } else if (posx < activity.screenWidth / 2) {
                posx += DensityUtil
                        .dpToPx(30f);
            }
            mMarkerView.draw(c, posx, posy);
        }

    }

    /**
     * 根据数据源，将数据装入集合里面。显示
     *
     * @param communityEchartSubDataList
     * @param xVals
     */
    public void setChartData(List<MyChartData> communityEchartSubDataList, List<String> xVals, BaseActivity activity, int chartType) {
        // Both are kept for drawMarkers; chartType also picks the unit string for the line beans
        // built below.
        this.chartType = chartType;
        this.activity = activity;
        zoomToCount(xVals.size());
        CombinedData combinedData = new CombinedData(xVals);
        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
        List<BarEntry> yVals1 = new ArrayList<>();
        MyChartData bEchartSubData = null;
        //柱形图最大值
        double YMAXVAL = 0;
        // 折线图最大值
        double MAXCJL = 0;
        // New lists on each call, so markers only describe the latest data.
        lineEntries = new ArrayList<>();
        this.barEntries = new ArrayList<>();
        // Series whose chatType is neither LINE nor BAR are ignored.
        for (MyChartData EchartSubData : communityEchartSubDataList) {
            if (EchartSubData.chatType == CombinedChart.DrawOrder.LINE) {
                //折线图Y值array
                ArrayList<Entry> yLineData = new ArrayList<>();
                List<Entry> entries = new ArrayList<>();
                int yLineDataSize = EchartSubData.yValues.size();
                double peaks;
                // Negative values are plotted as 0, and the running maximum is taken over these
                // clamped values. The plotted entry and the entry stored for markers share one
                // bean.
                for (int i = 0; i < yLineDataSize; i++) {
                    if (EchartSubData.yValues.get(i) > 0) {
                        peaks = EchartSubData.yValues.get(i);
                    } else {
                        peaks = 0d;
                    }
                    // Keeps the larger value, so MAXCJL ends as the highest clamped value across
                    // all line series.
                    if (!(MAXCJL > peaks)) {
                        MAXCJL = peaks;
                    }
                    LineAndBarItemBean lineAndBarItemBean = new LineAndBarItemBean(EchartSubData.des, UIUtils.getString(chartType == BAR_TYPE ? R.string.str_add_mian_account_format : R.string.str_add_unit_account_format));
                    yLineData.add(new Entry((float) peaks, i, lineAndBarItemBean));

                    // The entry saved for markers gets the raw value, which may be negative.
                    peaks = EchartSubData.yValues.get(i);
                    entries.add(new Entry((float) peaks, i, lineAndBarItemBean));
                }
                this.lineEntries.add(entries);
                //折线图曲线集合
                LineDataSet barSet = new LineDataSet(yLineData, EchartSubData.title);
                barSet.setLineWidth(1); // 线宽
                barSet.setCircleSize(3);// 小圆点大小
                barSet.setDrawValues(false);
                barSet.setDrawCircleHole(true);
                barSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                barSet.setHighlightLineWidth(DensityUtil.scaleByDensity(activity, 2f));// 点击时高亮 线的宽

                barSet.setDrawHorizontalHighlightIndicator(false);
                barSet.setHighLightColor(getContext().getResources().getColor(R.color.line_blue));         // 点击时高亮 线的色彩
                barSet.setCircleColor(EchartSubData.color);                             // 小圆点的色彩
                barSet.setColor(EchartSubData.color);
                barSet.setDrawCubic(true);
                barSet.setCubicIntensity(0.2f);
                lineDataSets.add(barSet);                 //将折线图存入集合中

            } else if (EchartSubData.chatType == CombinedChart.DrawOrder.BAR) {
                int yBarDatasize = EchartSubData.yValues.size();
                double peaks;
                List<Entry> entries = new ArrayList<>();
                // Every bar series appends to the single yVals1 list using x indices from 0 up, so
                // all bars end up in one data set whose title comes from the last bar series seen.
                for (int i = 0; i < yBarDatasize; i++) {
                    if (EchartSubData.yValues.get(i) > 0) {
                        peaks = EchartSubData.yValues.get(i);
                    } else {
                        peaks = 0d;
                    }
                    if (!(YMAXVAL > peaks)) {
                        YMAXVAL = peaks;
                    }
                    LineAndBarItemBean lineAndBarItemBean = new LineAndBarItemBean(EchartSubData.des, UIUtils.getString(R.string.str_add_permillage_format));
                    yVals1.add(new BarEntry((float) peaks, i, lineAndBarItemBean));
                    peaks = EchartSubData.yValues.get(i);
                    entries.add(new BarEntry((float) peaks, i, lineAndBarItemBean));
                }
                this.barEntries.add(entries);
                bEchartSubData = EchartSubData;
            }

        }

        //折线图形
        if (lineDataSets.size() > 0) {
            // A line peak of 10000 or more switches the left axis to the ten-thousand unit; a lower
            // peak takes the unit off again.
            if (MAXCJL >= 10000) {
                getAxisLeft().setUnit(10000.0, activity.getString(R.string.str_add_ten_thousand_unit));
            } else {
                getAxisLeft().setUnit(0.0, null);
            }
            LineData lineData = new LineData(xVals, lineDataSets);
            combinedData.setData(lineData);
        }
        //柱形图形
        if (yVals1.size() > 0) {
            BarData barData = new BarData();
            //柱形线条集合
            BarDataSet barSet = new BarDataSet(yVals1, bEchartSubData.title);
            barSet.setColor(bEchartSubData.color);
            // 有折线时柱形不高亮
            if (lineDataSets != null && lineDataSets.size() > 0) {
                barSet.setHighlightEnabled(false);
            } else {
                barSet.setHighlightEnabled(true);
            }
            // This color is applied after the series color above, so it is the one the bar set
            // keeps.
            barSet.setColor(getResources().getColor(R.color.common_app_bg));
            barSet.setBarSpacePercent(72f);// 更改宽度

            barSet.setDrawValues(false);
            // Bars are scaled on the right axis, which setupChart disables for drawing but which
            // still sets their height range.
            barSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            barData.addDataSet(barSet);

            combinedData.setData(barData);
            //设置柱形图右侧Y轴最大值
            YAxis rightAxis = getAxisRight();
            rightAxis.setStartAtZero(true);
            // Doubling the peak keeps bars in the lower half of the plot: a highest bar of 30
            // gives an axis top of 60.
            rightAxis.setAxisMaxValue((float) (YMAXVAL * 2));
        }
        setData(combinedData);
        //将 X轴定位到最右边开始状态。
        moveViewToX(xVals.size());
        // Data with both kinds animates on both axes, lines only animate along x with easing, and
        // bars only animate along y. There is no animation when neither kind exists.
        if (lineDataSets.size() > 0) {
            if (yVals1.size() > 0) {
                animateXY(2000, 2000);
            } else {
                animateX(2000, Easing.EasingOption.EaseInOutQuart);
            }
        } else if (yVals1.size() > 0) {
            animateY(2000);
        }
    }

}
