/*
 * Shows a community's market trend card: a headline average price and one-year transaction count,
 * a two-sentence trend summary, and a combined chart with the monthly average price as a line on
 * the right axis and the monthly sold count as bars on the left axis. setData must be called
 * first. It stores the whole data set, rebuilds the room-type buttons, fills the text from the
 * all-rooms data, configures the axes and marker, and finally loads the chart data through
 * applyData. Choosing another room type only reruns applyData with that room's data, so the
 * headline numbers and summary text stay those of all rooms. centerChartOnLayout later scrolls the
 * chart once to the latest month.
 */
package com.module.house.community.view;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bean.community.PropertyAnalysisData;
import com.bean.community.PropertyAnalysisDataSet;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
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
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 市场趋势的View
 */
public class CommunityDetailMarketTrendView extends LinearLayout implements RadioGroup.OnCheckedChangeListener {

    TextView transactionsDateView;

    TextView currentMonthView;

    TextView averagePriceView;

    TextView transactionsCountView;

    RadioGroup filterGroup;

    CombinedChart combinedChart;

    TextView trendInfoView;

    TextView trendSourceView;

    /**
     * 房间类型的数组
     */
    String[] roomTypeNames = new String[]{"全部", "一室", "两室", "三室", "三室以上"};

    /**
     * 最新月份及该月的成交量
     */
    String latestMonth;
    String latestSoldCount;

    Context context;

    /**
     * Colours are read from resources as the view is constructed, before the constructor body
     * runs, and every redraw reuses them for the axes, line and bars.
     */
    int fontColor = getResources().getColor(R.color.font_color_9c9fa1);
    int gridColor = getResources().getColor(R.color.grey_dddddd);
    int highlightColor = getResources().getColor(R.color.black_20);
    int lineColor = getResources().getColor(R.color.orange_ffcca1);
    int barColor = getResources().getColor(R.color.blue_a9b9c8);

    public CommunityDetailMarketTrendView(Context context) {
        this(context, null);
    }

    public CommunityDetailMarketTrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initStyle(context);
        bindViews(context);
    }

    private void initStyle(Context context) {
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * 绑定XML中的各个控件
     */
    private void bindViews(Context context) {
        // Inflating with this as root attaches the layout's children directly to this vertical
        // LinearLayout, so the findViewById calls below find the inflated content.
        LayoutInflater.from(context).inflate(R.layout.layout_community_detail_market_trend, this);
        averagePriceView = (TextView) findViewById(R.id.text_average_price);
        currentMonthView = (TextView) findViewById(R.id.text_current_month);
        transactionsCountView = (TextView) findViewById(R.id.text_transactions_count);
        transactionsDateView = (TextView) findViewById(R.id.text_transactions_date);
        filterGroup = (RadioGroup) findViewById(R.id.radio_group_filter_conditions);
        combinedChart = (CombinedChart) findViewById(R.id.combine_chart);
        trendInfoView = (TextView) findViewById(R.id.text_market_trend_info);
        trendSourceView = (TextView) findViewById(R.id.text_market_trend_source);
    }

    private PropertyAnalysisDataSet dataSet;

    /**
     * Precondition: dataSet and its all-rooms entry must be non-null. updateLatestValues must run
     * before the price and trend text updates, because both read latestMonth and latestSoldCount.
     * updateChart sets up the axes and creates the marker before applyData hands that marker its
     * lists.
     */
    public void setData(PropertyAnalysisDataSet dataSet) {
        this.dataSet = dataSet;
        PropertyAnalysisData data = dataSet.getRoomAll();

        initRoomFilter();

        updateLatestValues(data);
        updateAveragePrice(data);
        updateTransactionCount(data);
        updateTrendText(data);
        updateChart(data);

        applyData(data);
    }

    /**
     * 更新最新的月份和成交量
     */
    private void updateLatestValues(PropertyAnalysisData data) {
        List<String> monthList = data.getMonthList();
        List<String> soldList = data.getSoldCountList();
        // Takes the last entry. A null or empty list yields "0".
        latestMonth = monthList != null && monthList.size() > 0 ? monthList.get(monthList.size() - 1) : "0";
        latestSoldCount = soldList != null && soldList.size() > 0 ? soldList.get(soldList.size() - 1) : "0";
    }

    /**
     * 添加过滤筛选条件
     */
    private void initRoomFilter() {
        // Clearing first means a repeated setData call rebuilds the same five buttons instead of
        // appending more.
        filterGroup.removeAllViews();
        for (String name : roomTypeNames) {
            RadioButton button = new RadioButton(context);
            // A width of zero with weight 1 splits the group's width equally among the buttons.
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            button.setLayoutParams(layoutParams);
            button.setText(name);
            button.setTextSize(16);
            button.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_text_9c9fa1_00ae66));
            button.setGravity(Gravity.CENTER);
            // An empty StateListDrawable removes the radio circle, so only the selector text
            // colour shows which button is checked.
            button.setButtonDrawable(new StateListDrawable());
            filterGroup.addView(button);
        }
        // Checks the first button, which is all rooms. RadioGroup gives each added button a
        // generated id, and both this call and onCheckedChanged rely on that id.
        filterGroup.check(filterGroup.getChildAt(0).getId());
        // The listener is attached after the initial check, so on the first setData that check
        // does not reach onCheckedChanged; setData loads the all-rooms data itself.
        filterGroup.setOnCheckedChangeListener(this);
    }

    /**
     * 更新平均价格以及对于的文本
     */
    private void updateAveragePrice(PropertyAnalysisData data) {
        String saleAvg = data.getSaleAvg();
        // An empty average and the literal "0" both show "暂无" instead of a price.
        String price
                = TextUtils.isEmpty(saleAvg) || TextUtils.equals("0", saleAvg) ? "暂无" : saleAvg;
        // With no months, latestMonth is "0", so the label reads "0均价(元/平)".
        String tips = latestMonth + "均价(元/平)";

        averagePriceView.setText(price);
        currentMonthView.setText(tips);
    }

    /**
     * 更新交易量
     */
    private void updateTransactionCount(PropertyAnalysisData data) {
        // Only a null one-year count shows "暂无"; a zero count is shown as "0".
        String count = data.getSold1YearCount() == null ? "暂无" : String.valueOf(data.getSold1YearCount());
        transactionsCountView.setText(count);
    }

    /**
     * 更新图表的数据
     */
    private void updateChart(PropertyAnalysisData data) {
        // resetChart runs first so that earlier data and zoom are cleared before the axes and
        // marker are set up again.
        resetChart();
        hideDescription();
        setupXAxis(data);
        setupLeftAxis();
        setupRightAxis();
        setupMarker();
        hideLegend();
    }

    /**
     * 重置图表
     */
    private void resetChart() {
        combinedChart.clear();
        combinedChart.setDrawBarShadow(false);
        combinedChart.setDrawValueAboveBar(false);
        combinedChart.setScaleEnabled(false);
        // fitScreen undoes any earlier zoom, so the 2x horizontal zoom does not compound across
        // repeated setData calls. The chart then shows about half the months at once and the user
        // cannot rescale it.
        combinedChart.fitScreen();
        combinedChart.zoom(2f, 0, 0, 0);
    }

    /**
     * 隐藏顶部的描述
     */
    private void hideDescription() {
        combinedChart.getDescription().setEnabled(false);
    }

    /**
     * 配置X轴的样式
     */
    private void setupXAxis(PropertyAnalysisData data) {
        final List<String> month = data.getMonthList();
        XAxis xAxis = combinedChart.getXAxis();
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Each label is the month at that index. Positions outside 0..size-1, such as the
                // half-bar padding added in createBarData, get an empty label; a value of 2.0
                // shows the third month.
                return value < 0 || value >= month.size() ? "" : month.get((int) value);
            }
        });
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(fontColor);
    }

    /**
     * 左侧的Y轴配置样式
     */
    private void setupLeftAxis() {
        YAxis leftAxis = combinedChart.getAxisLeft();
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Sold counts are labelled as whole numbers, so 4.0 becomes "4".
                return new DecimalFormat("0").format(value);
            }
        });
        leftAxis.setTextColor(fontColor);
        leftAxis.setTextSize(12f);
        leftAxis.setGridColor(gridColor);
        leftAxis.setGridLineWidth(1f);
        // Forces exactly three evenly spaced labels from 0 up to the maximum set in
        // updateAxisMaximums; with a maximum of 8 they fall at 0, 4 and 8.
        leftAxis.setLabelCount(3, true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setGranularity(1000f);
        leftAxis.setAxisMinimum(0f);
    }

    /**
     * 右侧的Y轴配置样式
     */
    private void setupRightAxis() {
        YAxis rightAxis = combinedChart.getAxisRight();
        rightAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Prices are labelled in units of ten thousand with one decimal, so 25000 becomes
                // "2.5".
                String number = new DecimalFormat("0.0").format(value / 10000f);
                // A label that rounds to zero is written "0" rather than "0.0".
                return Double.valueOf(number) == 0 ? "0" : number;
            }
        });
        rightAxis.setTextColor(fontColor);
        rightAxis.setTextSize(12f);
        rightAxis.setGridColor(gridColor);
        rightAxis.setGridLineWidth(1f);
        rightAxis.setLabelCount(3, true);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setGranularity(1000f);
        rightAxis.setAxisMinimum(0f);
    }

    /**
     * 隐藏图例
     */
    private void hideLegend() {
        Legend legend = combinedChart.getLegend();
        legend.setEnabled(false);
    }

    CommunityDetailChartMarkerView markerView;

    /**
     * 初始化Marker View
     */
    private void setupMarker() {
        // A new marker is made on every setData and bound to this chart; setChartData later gives
        // it the price and count lists it reads.
        markerView = new CommunityDetailChartMarkerView(context, R.layout.layout_community_detail_marker);
        markerView.setChartView(combinedChart);
        combinedChart.setMarker(markerView);
    }

    /**
     * 添加图表的数据
     */
    private void applyData(PropertyAnalysisData data) {
        // Runs from setData and from every room-type change, so the axis maximums always follow
        // the data being shown.
        updateAxisMaximums(data);
        setChartData(data);
    }

    /**
     * 更新轴最大值
     */
    private void updateAxisMaximums(PropertyAnalysisData data) {
        YAxis rightAxis = combinedChart.getAxisRight();
        // Collections.max needs a non-empty list; an empty price or count list makes it throw. The
        // price axis maximum is never below 40000: a highest price of 35000 gives 40000, and 52000
        // gives 62000, leaving headroom above the line.
        int rightCount = Collections.max(data.toSaleAvgIntegerCountList());
        rightAxis.setAxisMaximum(rightCount < 40000f ? 40000f : rightCount + 10000f);

        YAxis leftAxis = combinedChart.getAxisLeft();
        int leftCount = Collections.max(data.toSoldIntegerCountList());
        // The count axis maximum is at least 8: a highest count of 5 gives 8, while 12 gives
        // exactly 12 with no extra room.
        leftAxis.setAxisMaximum(leftCount < 8 ? 8f : leftCount);
    }

    /**
     * 设置更新的数据
     */
    private void setChartData(PropertyAnalysisData data) {
        CombinedData chartData = new CombinedData();
        // The line and the bars share x positions 0..n-1, so each month's point sits over its bar.
        chartData.setData(createLineData(data));
        chartData.setData(createBarData(data));
        combinedChart.setData(chartData);
        combinedChart.notifyDataSetChanged();
        combinedChart.animateY(1000, Easing.EasingOption.EaseInOutCubic);
        // Fresh lists from the current data keep the marker text in step with the selected room
        // type.
        markerView.setValues(data.toSaleAvgIntegerCountList(), data.toSoldIntegerCountList());
        // Clears any highlight left over from the data shown before.
        combinedChart.highlightValue(null);
    }

    /**
     * 创建Line的数据
     */
    private LineData createLineData(PropertyAnalysisData data) {
        ArrayList<Entry> entries = new ArrayList<>();
        List<String> month = data.getMonthList();
        List<Integer> prices = data.toSaleAvgIntegerCountList();
        // One point per month at x equal to the month index. The price list must be at least as
        // long as the month list, or get throws.
        for (int index = 0; index < month.size(); index++) {
            entries.add(new Entry(index, prices.get(index)));
        }

        LineDataSet dataSet = new LineDataSet(entries, "挂牌均价");
        // Bound to the right axis, so prices use its ten-thousand labels and its maximum of at
        // least 40000.
        dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        dataSet.setColor(lineColor);
        dataSet.setLineWidth(2f);
        dataSet.setCircleRadius(3f);
        dataSet.setCircleColor(lineColor);
        dataSet.setDrawCircleHole(false);
        dataSet.setDrawValues(false);
        // A selected point draws only the vertical highlight line.
        dataSet.setDrawHorizontalHighlightIndicator(false);
        dataSet.setHighLightColor(highlightColor);
        dataSet.setHighlightLineWidth(1f);

        return new LineData(dataSet);
    }

    /**
     * 创建Bar的数据
     */
    private BarData createBarData(PropertyAnalysisData data) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        // Uses the same indexing as the line, so the count list must cover every month.
        // toSoldIntegerCountList is called again on each pass of the loop.
        for (int index = 0; index < data.getMonthList().size(); index++) {
            entries.add(new BarEntry(index, data.toSoldIntegerCountList().get(index)));
        }

        BarDataSet dataSet = new BarDataSet(entries, "成交量");
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSet.setColor(barColor);
        dataSet.setDrawValues(false);
        // Bars cannot be highlighted; only the line data set has highlighting enabled.
        dataSet.setHighlightEnabled(false);

        BarData barData = new BarData(dataSet);
        barData.setBarWidth(0.5f);

        // Each bar is 0.5 wide and centred on its index, so bar 0 spans -0.25 to 0.25. Padding the
        // axis by half a bar at each end keeps the first and last bars fully visible.
        combinedChart.getXAxis().setSpaceMin(barData.getBarWidth() / 2);
        combinedChart.getXAxis().setSpaceMax(barData.getBarWidth() / 2);

        return barData;
    }

    /**
     * 更新两句文本
     */
    private void updateTrendText(PropertyAnalysisData data) {
        // Reads latestMonth and latestSoldCount from updateLatestValues, so that method must run
        // first. For example, a month-over-month rate of 2.5 reads "上涨2.5%", and the sold count
        // has "套" appended.
        String resultTitle = String.format("%s均价环比上月%s，同比去年%s。%s共成交%s，环比上月%s，同比去年%s。", latestMonth, formatRate(data.getSaleAvgMonthRate()), formatRate(data.getSaleAvgYearRate()), latestMonth, latestSoldCount + "套", formatRate(data.getSoldCountMonth()), formatRate(data.getSoldCountYear()));
        // The update month is inserted as returned, so a null value prints as "null".
        String resultSubTitle = String.format("数据来源：恒远成交系统统计，更新日期：%s", data.getUpdateMonth());

        trendInfoView.setText(resultTitle);
        trendSourceView.setText(resultSubTitle);
    }

    /**
     * 格式化百分比的数字
     * 如果百分比的数字是大于0的话，则展示成 上涨百分比
     */
    private String formatRate(double rate) {
        // The sign picks the wording and the absolute value is printed: -1.5 gives "下降1.5%" and 0
        // gives "变化为0". Doubles print in Java's default form, so 3 becomes "3.0%".
        if (rate > 0) {
            return "上涨" + Math.abs(rate) + "%";
        } else if (rate < 0) {
            return "下降" + Math.abs(rate) + "%";
        }
        return "变化为0";
    }

    /**
     * 过滤条件变化的回调
     *
     * @param group     RadioGroup控件
     * @param checkedId 选择的Id
     */
    @Override
    @Instrumented
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        VdsAgent.onCheckedChanged(this, group, checkedId);
        // The checked button's position, not its id, selects the data. Positions 0 to 4 follow the
        // order of roomTypeNames: all rooms, one, two and three rooms, then more than three.
        View child = group.findViewById(checkedId);
        int index = filterGroup.indexOfChild(child);
        PropertyAnalysisData data = null;
        switch (index) {
            case 0:
                data = dataSet.getRoomAll();
                break;
            case 1:
                data = dataSet.getRoom1();
                break;
            case 2:
                data = dataSet.getRoom2();
                break;
            case 3:
                data = dataSet.getRoom3();
                break;
            case 4:
                data = dataSet.getRoomOthers();
                break;
            default:
                break;
        }
        // Only the chart is redrawn for the chosen room type; the price, count and summary texts
        // keep what setData set.
        applyData(data);
    }

    /**
     * Makes the scroll to the latest month happen once per view instance; it is cleared inside the
     * posted runnable, not when the call is made.
     */
    private boolean needsCentering = true;

    /**
     * Centres only when the given height exceeds the chart's current height. setData must have run
     * first, because dataSet is read directly.
     */
    public void centerChartOnLayout(int height) {
        if (needsCentering && height > combinedChart.getHeight()) {
            centerChartAnimated();
        }
    }

    /**
     * 将图表动画居中到最新的月份
     */
    private void centerChartAnimated() {
        PropertyAnalysisData data = dataSet.getRoomAll();
        if (data == null || data.getMonthList() == null) {
            return;
        }
        final List<String> month = data.getMonthList();
        // Posting defers the scroll through the chart's message queue until after pending layout,
        // so the viewport has its size when the scroll runs.
        combinedChart.post(new Runnable() {
            @Override
            public void run() {
                // Centring on x = month.size(), one past the last index, with a 2000 ms animation
                // brings the newest months into view at the right end.
                combinedChart.centerViewToAnimated(month.size(), 0, YAxis.AxisDependency.RIGHT, 2000);
                needsCentering = false;
            }
        });
    }
}
