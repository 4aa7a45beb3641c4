/*
 * Turns the price data in a HomePagePriceBean into a two-line MPAndroidChart LineChart, either for
 * second-hand or for new houses. Both public entry points read two legend labels from string
 * resources and call setupChart, which styles the axes and legend and then builds data:
 * parseFloatList converts the server's string values, buildDataSet makes one styled line per
 * series, and buildLineData pairs both lines with the month labels. The bean and context given to
 * the constructor are kept and read at chart time, so the bean must already hold the house data
 * for the chart being built.
 */
package com.torneza.android.homepage.util;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.torneza.android.R;
import com.torneza.android.homepage.model.HomePagePriceBean;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.LjLogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * vip首页曲线数据处理及绘制
 */
public class ChartConfigUtil {
    private HomePagePriceBean priceBean;
    private Context context;
    /**
     * Height in dp of the gradient fill under each line, converted to pixels when a data set's
     * shader is built.
     */
    private static final int CHART_HEIGHT = 105;

    public ChartConfigUtil(HomePagePriceBean priceBean, Context context) {
        this.priceBean = priceBean;
        this.context = context;
    }

    /**
     * 二手房
     */
    public LineChart initSecondHouseChart(LineChart chart) {
        String tradingName = context.getResources().getString(R.string.home_page_line_chart_label_trading);
        String listingName = context.getResources().getString(R.string.home_page_line_chart_label_listing);
        // Passing true makes setupChart read secondHouseData, so the trading label goes with the
        // trading averages and the listing label with the listing averages.
        return setupChart(chart, tradingName, listingName, true);
    }

    /**
     * 新房
     */
    public LineChart initNewHouseChart(LineChart chart) {
        String openSellName = context.getResources().getString(R.string.home_page_line_chart_label_open_sell);
        String priceName = context.getResources().getString(R.string.home_page_line_chart_label_price);
        // Passing false makes setupChart read newHouseData, so the open-sell label pairs with the
        // trading-average series and the price label with the listing-average series.
        return setupChart(chart, openSellName, priceName, false);
    }

    private LineChart setupChart(LineChart lineChart, String label1, String label2, boolean isSecondHouse) {
        lineChart.setDrawGridBackground(false);
        // no description text
        lineChart.setDescription("");

        // enable touch gestures
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setScaleEnabled(false);
        // Touch and click stay on while drag and scale are off, so taps reach the chart but it
        // can't be panned or zoomed.
        lineChart.setTouchEnabled(true);
        lineChart.setClickable(true);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawAxisLine(false);//x轴线
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(context.getResources().getColor(R.color.g3));
        xAxis.setAvoidFirstLastClipping(true);//保存显示在表格内

        // The y range starts at 0 while the axis itself is hidden, so line heights are relative to
        // zero rather than to the smallest value.
        lineChart.getAxisLeft().setAxisMinValue(0);
        lineChart.getAxisLeft().setEnabled(false);//左侧y轴
        lineChart.getAxisRight().setEnabled(false);//右侧y轴

        lineChart.getLegend().setPosition(Legend.LegendPosition.ABOVE_CHART_LEFT);//说明位于左上方
        lineChart.getLegend().setYOffset(2);
        lineChart.getLegend().setCustomLabelColorEnable(true);//自定义颜色

        // Chooses the second-hand or new-house data; the bean must hold the chosen part, since it
        // is dereferenced directly.
        if (isSecondHouse) {
            lineChart.setData(buildLineData(label1, parseFloatList(priceBean.getSecondHouseData().getTradingAvg()),
                    label2, parseFloatList(priceBean.getSecondHouseData().getListingAvg()), priceBean.getSecondHouseData().getMonth()));
        } else {
            lineChart.setData(buildLineData(label1, parseFloatList(priceBean.getNewHouseData().getTradingAvg()),
                    label2, parseFloatList(priceBean.getNewHouseData().getListingAvg()), priceBean.getNewHouseData().getMonth()));
        }

        // Left and right offsets are set to 0 so the lines run edge to edge, while the chart's
        // current top and bottom offsets, which leave room for legend and labels, are kept.
        lineChart.setViewPortOffsets(0, lineChart.getViewPortHandler().offsetTop(), 0, lineChart.getViewPortHandler().offsetBottom());
        lineChart.invalidate();
        return lineChart;
    }

    /**
     * 转换List<String>为浮点数，无法解析的记为0
     */
    private List<Float> parseFloatList(List<String> strings) {

        List<Float> floatList = new ArrayList<>();
        // A null list gives an empty list, which becomes a data set without points.
        if (strings == null) {
            return floatList;
        }
        for (String string : strings) {
            try {
                floatList.add(Float.valueOf(string));
            } catch (NumberFormatException e) {
                LjLogUtil.error(e.getMessage());
                // An unparsable entry is logged and stored as 0 so the series keeps its length and
                // later points stay under their month labels; e.g. ["5.2", "x", "6"] becomes [5.2,
                // 0.0, 6.0].
                floatList.add(0f);
            }

        }

        return floatList;
    }

    /**
     * 构建折线图数据
     *
     * @param xList     x轴显示文字集合
     */
    private LineData buildLineData(String label1, List<Float> listData1, String label2, List<Float> listData2, List<String> xList) {
        int color1 = context.getResources().getColor(R.color.main_color);
        int fillColor1 = context.getResources().getColor(R.color.home_chart_fill_color_1);
        int color2 = context.getResources().getColor(R.color.line_green);
        int fillColor2 = context.getResources().getColor(R.color.home_chart_fill_color_2);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();

        LineDataSet ds1 = buildDataSet(label1, listData1, color1, fillColor1);
        dataSets.add(ds1);
        LineDataSet ds2 = buildDataSet(label2, listData2, color2, fillColor2);
        dataSets.add(ds2);

        // The month strings become the x-axis labels; the x index of each Entry points into this
        // list.
        List<String> xVals = new ArrayList<>();
        for (int i = 0; i < xList.size(); i++) {
            xVals.add(xList.get(i));
        }

        return new LineData(xVals, dataSets);
    }

    /**
     * 构建每条折线图数据
     */
    private LineDataSet buildDataSet(String label, List<Float> listData, int color, int fillColor) {
        ArrayList<Entry> yVals = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++) {
            // Entry takes the value and then the x index, so the i-th value is plotted at the i-th
            // month label.
            yVals.add(new Entry(listData.get(i), i));
        }
        LineDataSet dataSet = new LineDataSet(yVals, label);
        dataSet.setLineWidth(2f);
        dataSet.setDrawCircles(false);
        dataSet.setDrawValues(false);
        dataSet.setDrawFilled(false);
        dataSet.setHighlightEnabled(false);
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);//贝塞尔
        dataSet.setColor(color);

        dataSet.setDrawFilled(true);
        // The fill is a vertical gradient from the series fill color at the top to transparent at
        // CHART_HEIGHT dp below, reflected past that height by MIRROR tiling.
        dataSet.setShader(new LinearGradient(0, 0, 0, DensityUtil.dpToPx(CHART_HEIGHT), fillColor, context.getResources().getColor(R.color.transparent), Shader.TileMode.MIRROR));

        return dataSet;
    }
}
