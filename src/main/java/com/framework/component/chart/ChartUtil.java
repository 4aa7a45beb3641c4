/*
 * Renders a sold-price line chart that compares a community's monthly average with its plate's
 * average, with both series taken from one SoldPriceData. setupChart builds one dataset per series
 * and attaches them, then hands the datasets, axes, legend and marker to private helpers that
 * style each part. The axis formatters and the marker keep reading the same SoldPriceData lists
 * afterwards, so those lists must stay aligned by month index. centerChartAnimated works
 * separately and scrolls a chart that is already set up.
 */
package com.framework.component.chart;

import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.SoldPriceData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChartUtil {

    private static final int LINE_MODE_A = 1;
    private static final int LINE_MODE_B = 3;

    private static final int LINE_MODE_C = 1;
    private static final int LINE_MODE_D = 1;

    /**
     * 格式化
     * @param lineChart
     */
    public static void setupChart(final LineChart lineChart, final SoldPriceData soldPriceData, String pln, String propertyName) {
        List<Entry> eA = new ArrayList<>();
        List<Entry> eB = new ArrayList<>();
        // The month index i becomes the x value, so propertyAvgList and plateAvgList must each
        // hold at least monthList.size() values. The marker and the bottom axis turn x back into
        // that index.
        for (int i = 0 ; i<soldPriceData.monthList.size();i++){
            eA.add(new Entry(i, soldPriceData.propertyAvgList.get(i)));
            eB.add(new Entry(i, soldPriceData.plateAvgList.get(i)));
        }

        LineDataSet lineDataSetA = new LineDataSet(eA, "小区参考均价");
        final LineDataSet lineDataSetB = new LineDataSet(eB, pln+"参考均价");
        List<ILineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(lineDataSetA);
        lineDataSets.add(lineDataSetB);
        LineData data = new LineData(lineDataSets);
        lineChart.setData(data);

        //dataSet
        styleDataSets(lineDataSetA, lineDataSetB);

        Description description = new Description();
        // Empty text keeps the chart from drawing any description label.
        description.setText("");
        lineChart.setDescription(description);

        //X轴刻度
        final XAxis bottomAxis = lineChart.getXAxis();
        styleBottomAxis(soldPriceData, bottomAxis);

        //左Y
        final YAxis leftAxis = lineChart.getAxisLeft();
        styleLeftAxis(soldPriceData, leftAxis);

        // 右边的 Y 轴
        final YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);

        lineChart.setExtraBottomOffset(14);
        lineChart.setScaleXEnabled(false);
        lineChart.setScaleYEnabled(false);
        // Doubles the x scale so that about half the months fit on screen at once. Because gesture
        // scaling is switched off just above, the user cannot pinch back out.
        lineChart.zoom(2f, 0f, 0f, 0f);
        //legend
        styleLegend(lineChart.getLegend());

        addMarkerView(lineChart, soldPriceData, pln, propertyName);
    }

    private static void addMarkerView(LineChart lineChart, SoldPriceData soldPriceData, String pln, String propertyName) {
        // The marker gets both price lists and both names, so it can show both prices for
        // whichever point is selected.
        MyMarkerView mv = new MyMarkerView(lineChart.getContext(),
                R.layout.custom_marker_view);
        mv.setData(soldPriceData.plateAvgList,pln, soldPriceData.propertyAvgList, propertyName);
        mv.setChartView(lineChart); // For bounds control
        lineChart.setMarker(mv); // Set the marker to the chart
    }

    /**
     * 设置legend样式
     *
     * @param legend
     */
    private static void styleLegend(Legend legend) {
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setTextColor(Color.parseColor("#999999"));
        legend.setFormSize(6f);
        legend.setFormToTextSpace(8f);
        legend.setXOffset(-4f);
        legend.setXEntrySpace(50f);
    }

    /**
     * 格式化左Y图表
     *
     * @param soldPriceData
     * @param leftAxis
     */
    private static void styleLeftAxis(final SoldPriceData soldPriceData, YAxis leftAxis) {
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Labels are in units of 10,000 (万), so 35000 becomes "3.5万". A zero value formats
                // as ".0", which parses to 0 and is replaced by "0万".
                DecimalFormat df= new DecimalFormat("#.0");
                String v = df.format(value / 10000);
                if (Double.valueOf(v) == 0) {
                    return "0万";
                }
                return v+"万";
            }
        });
        leftAxis.setTextColor(Color.parseColor("#999999"));

        // Forces exactly four evenly spaced labels from 0 to the axis maximum. With a maximum of
        // 40000 they read 0万, 1.3万, 2.7万 and 4.0万.
        leftAxis.setLabelCount(4, true);

        //不画0基线
        leftAxis.setDrawZeroLine(false);

        //左Y轴坐标、网格线
        leftAxis.setGridColor(Color.parseColor("#E6E6E6"));
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setZeroLineColor(Color.parseColor("#E6E6E6"));
        leftAxis.setZeroLineWidth(1f);
        leftAxis.setGridLineWidth(1f);

        //左Y轴
        leftAxis.setDrawAxisLine(false);

        leftAxis.setAxisMinimum(0);
        leftAxis.setGranularity(1000);
        // Collections.max throws on an empty list, so both lists need at least one value.
        int maxA = Collections.max(soldPriceData.propertyAvgList);
        int maxB = Collections.max(soldPriceData.plateAvgList);
        // The top is never below 40000. A peak of 32000 still gets a top of 40000, while a peak of
        // 52000 becomes the top itself, so the highest point sits on the top gridline.
        if (Math.max(maxA, maxB) < 40000) {
            leftAxis.setAxisMaximum(40000);
        } else {
            leftAxis.setAxisMaximum(Math.max(maxA, maxB));
        }
    }

    /**
     * 格式化X轴图表
     *
     * @param soldPriceData
     * @param bottomAxis
     */
    private static void styleBottomAxis(final SoldPriceData soldPriceData, XAxis bottomAxis) {
        bottomAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // x values outside the month range, such as -1 or monthList.size(), get an empty
                // label instead of an index error. In-range values are truncated to the month
                // index.
                if (value < 0 || value >= soldPriceData.monthList.size()) {
                    return "";
                }
                return soldPriceData.monthList.get((int) value);
            }
        });
        // A granularity of 1 keeps labels on whole month indices, so fractional x values get no
        // label of their own.
        bottomAxis.setGranularity(1);
        bottomAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        bottomAxis.setDrawGridLines(false);
        bottomAxis.setTextColor(Color.parseColor("#999999"));
        bottomAxis.setDrawAxisLine(false);
    }

    /**
     * 格式化LineDataSets
     *
     * @param dataSetA
     * @param dataSetB
     */
    private static void styleDataSets(LineDataSet dataSetA, LineDataSet dataSetB) {
        //颜色
        dataSetA.setColor(Color.parseColor("#00AE66"));
        dataSetB.setColor(Color.parseColor("#FF8833"));
        //粗细
        dataSetA.setLineWidth(1f);
        dataSetB.setLineWidth(1f);
        //曲线点
        dataSetA.setCircleRadius(3f);
        dataSetB.setCircleRadius(3f);
        dataSetA.setCircleColor(Color.parseColor("#00AE66"));
        dataSetB.setCircleColor(Color.parseColor("#FF8833"));

        dataSetA.setDrawCircleHole(false);
        dataSetB.setDrawCircleHole(false);
        //数值
        dataSetA.setDrawValues(false);
        dataSetB.setDrawValues(false);

        //不画水平高亮线
        dataSetA.setDrawHorizontalHighlightIndicator(false);
        dataSetB.setDrawHorizontalHighlightIndicator(false);
        //高亮线
        dataSetA.setHighLightColor(Color.parseColor("#818B9D"));
        dataSetB.setHighLightColor(Color.parseColor("#818B9D"));
        dataSetA.setHighlightLineWidth(1f);
        dataSetB.setHighlightLineWidth(1f);
    }

    /**
     * 将图表以动画方式居中到指定的 x 值
     * @param lineChart
     * @param centerX
     */
    public static void centerChartAnimated(final LineChart lineChart, final float centerX) {
        // Posted so that centring runs after work already queued on the chart's thread, such as a
        // pending layout. The animation lasts 2000 ms.
        lineChart.post(new Runnable() {
            @Override
            public void run() {
                lineChart.centerViewToAnimated(centerX, 0, YAxis.AxisDependency.LEFT, 2000);
            }
        });
    }
}
