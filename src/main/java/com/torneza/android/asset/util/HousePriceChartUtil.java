/*
 * Turns a day or month valuation series into a styled, draggable MPAndroidChart line chart. A
 * public style method picks the series and its label. setupChart then sets gestures and axes,
 * parses the price strings with toFloatList and sizes the y range from the lowest and highest
 * price. It hands the data to buildLineData, which wraps one dataset from buildDataSet with the
 * dates as x labels. Selecting a point swaps in a marker view whose layout depends on whether it
 * is the last point.
 */
package com.torneza.android.asset.util;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.torneza.android.R;
import com.torneza.android.asset.model.AssetHomePageDetail.GujiaDataBean;
import com.torneza.android.asset.view.MyMarkerView;
import com.torneza.middlewarelibrary.util.LjLogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HousePriceChartUtil {

    /**
     * Package-visible because the chart selection listener reads it to build marker views.
     */
    Context context;
    /**
     * Holds both series; each setup reads either its month or its day data list.
     */
    private GujiaDataBean gujiaData;

    public HousePriceChartUtil(GujiaDataBean gujiaData, Context context) {
        this.gujiaData = gujiaData;
        this.context = context;
    }

    /**
     * Styles the chart with the daily series, labelled by the asset_day string.
     */
    public LineChart styleDayChart(LineChart mChart){
        return setupChart(mChart, context.getString(R.string.asset_day),false);

    }

    public LineChart styleMonthChart(LineChart mChart){
        return setupChart(mChart, context.getString(R.string.asset_mouth),true);
    }



    /**
     * Needs a non-empty price list for the chosen series, because Collections.max and min below
     * throw on an empty one. Returns the same chart it was given.
     */
    private LineChart setupChart(final LineChart mChart,String sort, boolean isMonth) {

        mChart.setDrawGridBackground(false);
        mChart.setDescription("");
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(false);
        mChart.setTouchEnabled(true);
        mChart.setClickable(true);
        mChart.getAxisRight().setEnabled(false);
        mChart.getLegend().setEnabled(false);

        List<Float> prices ;
        final List<String> totalprices ;
        final List<String> dates;
        if (isMonth){
            totalprices = gujiaData.getMonth().getDataList().getTotalPrice();
            prices = toFloatList(gujiaData.getMonth().getDataList().getTotalPrice());
            dates = gujiaData.getMonth().getDataList().getDate();
        }else{
            totalprices = gujiaData.getDay().getDataList().getTotalPrice();
            prices = toFloatList(gujiaData.getDay().getDataList().getTotalPrice());
            dates = gujiaData.getDay().getDataList().getDate();

        }


        // Zooms x so about seven points fit on screen, e.g. 28 dates gives a 4x horizontal scale.
        // Scaling by the user is off above, so dragging is how the rest is reached.
        mChart.zoom(dates.size()/(float)7,1 , 0, 0);
        // Scrolls to the right end so the latest dates are in view first.
        mChart.moveViewToX(dates.size());

        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {

                MyMarkerView mv;
                // A new marker is built on every selection, using the last-point layout when the
                // index is the final date.
                if (e.getXIndex()==dates.size() - 1){
                    mv = new MyMarkerView(context, R.layout.custom_marker_view_last);
                }else{
                    mv = new MyMarkerView(context, R.layout.custom_marker_view);
                }
                mv.setEntryCount(dates.size());
                mv.setXLabels(totalprices);
                mChart.setMarkerView(mv);

            }

            @Override
            public void onNothingSelected() {

            }
        });

        XAxis xAxis = mChart.getXAxis();

        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(context.getResources().getColor(R.color.text_second));
        xAxis.setAvoidFirstLastClipping(true);

        float max = Collections.max(prices);
        float mintemp = Collections.min(prices);

        // A quarter of the price spread is used as padding above and below the line.
        float diff = (max - mintemp) / 4;

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        // Forces exactly three evenly spaced labels: bottom, middle and top of the range set
        // below.
        leftAxis.setLabelCount(3, true);
        // When all prices are equal, the axis runs from 0 to twice the price so the flat line sits
        // mid-height, e.g. 500000 gives 0 to 1,000,000.
        if (diff == 0) {
            leftAxis.setAxisMaxValue(max + mintemp);
            leftAxis.setAxisMinValue(0);
        } else {

            leftAxis.setAxisMaxValue(max + diff);
            // Padding below would go negative, so the axis starts at 0. For example, min 50000 and
            // max 450000 give diff 100000 and an axis of 0 to 550000, while min 800000 and max
            // 1200000 give 700000 to 1300000.
            if (mintemp < diff) {
                leftAxis.setAxisMinValue(0);
            } else {
                leftAxis.setAxisMinValue(mintemp - diff);
            }
        }
        leftAxis.setTextColor(context.getResources().getColor(R.color.text_second));


        leftAxis.setValueFormatter(new YAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                // Labels are in units of ten thousand with one decimal, e.g. 1,250,000 becomes
                // 125.0万.
                return String.format("%.1f", value / 10000) + "万";
            }
        });

        if (isMonth){
            mChart.setData(buildLineData(sort,prices,dates));
        }else{
            mChart.setData(buildLineData(sort,prices,dates));

        }

        mChart.invalidate();
        return mChart;
    }



    /**
     * Parses each price string in order, so index i still matches date i. Negatives become 0, and
     * unparsable strings are logged and become 0. A null list gives an empty list.
     */
    private List<Float> toFloatList(List<String> list){
        List<Float> floats = new ArrayList<>();
        if(list != null){
            for(String str : list){
                try{
                    float resultPrice = Float.valueOf(str);
                    if (resultPrice < 0){
                        resultPrice = 0;
                    }
                    floats.add(resultPrice);
                }catch (NumberFormatException e){
                    LjLogUtil.error(e.getMessage());
                    floats.add(0f);
                }
            }
        }

        return floats;
    }

    /**
     * Builds chart data from one dataset in the text_orange colour, with the dates copied into a
     * new list as x labels.
     */
    private LineData buildLineData(String sort,List<Float> floats, List<String> dates) {

        int color = context.getResources().getColor(R.color.text_orange);
        List<ILineDataSet> iLineDataSets = new ArrayList<>();


        iLineDataSets.add(buildDataSet(sort,floats,color));

        List<String> xValues = new ArrayList<>();
        for(int i = 0 ;i<dates.size();i++){
            xValues.add(dates.get(i));
        }
        return new LineData(xValues,iLineDataSets);
    }

    private LineDataSet buildDataSet(String sort, List<Float> floats, int lineColor){

        List<Entry> entries = new ArrayList<>();
        for(int i = 0 ;i<floats.size();i++){
            // Entry takes the value first and the x index second, so point i lines up with x label
            // i.
            Entry entry = new Entry(floats.get(i),i);
            entries.add(entry);
        }
        LineDataSet lineDataSet = new LineDataSet(entries,sort);
        lineDataSet.setLineWidth(2F);
        lineDataSet.setCircleRadius(3F);
        lineDataSet.setOutCircleStrokeColor(lineColor);
        lineDataSet.setDrawCircleStroke(true);
        // Draws a smoothed curve with white dots ringed in the line colour, and hides value text
        // and highlight lines.
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet.setColor(lineColor);
        lineDataSet.setCircleColor(Color.WHITE);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawHighlightIndicators(false);
        return lineDataSet;

    }

}
