/*
 * Chart selection listener that puts a new marker view on the line chart each time a point is
 * picked. It keeps the chart helper only to reach its context. It uses the date count both to spot
 * the last point and as the marker's entry count.
 */
package com.torneza.android.asset.util;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.torneza.android.R;
import com.torneza.android.asset.view.MyMarkerView;

import java.util.List;

class HousePriceChartUtil$1 implements OnChartValueSelectedListener {
    final HousePriceChartUtil chartUtil;
    final List dates;
    final List totalPrices;
    final LineChart chart;

    HousePriceChartUtil$1(HousePriceChartUtil chartUtil, List dates, List totalPrices, LineChart lineChart) {
        this.chartUtil = chartUtil;
        this.dates = dates;
        this.totalPrices = totalPrices;
        this.chart = lineChart;
    }

    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
        MyMarkerView mv;
        // The final point gets its own marker layout; with 12 dates that is x index 11.
        if (e.getXIndex() == this.dates.size() - 1) {
            mv = new MyMarkerView(this.chartUtil.context, R.layout.custom_marker_view_last);
        } else {
            mv = new MyMarkerView(this.chartUtil.context, R.layout.custom_marker_view);
        }

        mv.setEntryCount(this.dates.size());
        mv.setXLabels(this.totalPrices);
        this.chart.setMarkerView(mv);
    }

    @Override
    public void onNothingSelected() {
    }
}
