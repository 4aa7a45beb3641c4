/*
 * Provides the marker popup for an MPAndroidChart chart, showing the transaction count and average
 * price of the highlighted point. setValues supplies two lists indexed by each entry's x value.
 * setChartView stores the chart that draw uses to keep the popup inside the chart's content area.
 */
package com.module.house.community.view;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.cydetec.sh.android.R;

import java.text.DecimalFormat;
import java.util.List;

public class CommunityDetailChartMarkerView extends MarkerView {
    TextView transactionsCountView;
    TextView averagePriceView;
    List<Integer> averagePrices;
    List<Integer> transactionCounts;
    Chart chart;

    public CommunityDetailChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        transactionsCountView = (TextView) findViewById(R.id.text_transactions_count);
        averagePriceView = (TextView) findViewById(R.id.text_average_price);
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        float realPosX = posX;
        float realPosY = posY;
        // If the popup's right edge would pass contentRight, it is moved left until its right edge
        // meets contentRight, and the bottom edge is handled the same way. With no chart set, both
        // checks pass and the given position is used.
        if (!fitsHorizontally(chart, realPosX + getWidth())) {
            realPosX = chart.getViewPortHandler().contentRight() - getWidth();
        }
        if (!fitsVertically(chart, realPosY + getHeight())) {
            realPosY = chart.getViewPortHandler().contentBottom() - getHeight();
        }
        int saveId = canvas.save();
        canvas.translate(realPosX, realPosY);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    private boolean fitsVertically(Chart chart, float posY) {
        return chart == null || posY < chart.getViewPortHandler().contentBottom();
    }

    private boolean fitsHorizontally(Chart chart, float posX) {
        return chart == null || posX < chart.getViewPortHandler().contentRight();
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The entry's x is truncated to an int and used as the index into both lists, so x values
        // must fall within 0 to size − 1 of each list.
        int x = (int) e.getX();
        transactionsCountView.setText(formatCount(transactionCounts.get(x)));
        averagePriceView.setText(formatPrice(averagePrices.get(x)));
        super.refreshContent(e, highlight);
    }

    public void setValues(List<Integer> averagePrices, List<Integer> transactionCounts) {
        this.averagePrices = averagePrices;
        this.transactionCounts = transactionCounts;
    }

    @Override
    public void setChartView(Chart chart) {
        this.chart = chart;
    }

    private String formatCount(int count) {
        return count + "套";
    }

    private String formatPrice(int price) {
        // Shows the price in units of ten thousand per m², truncated to one decimal. For example,
        // 56789 gives floor(56.789) / 10 = 5.6, shown as 5.6万/m², and zero is shown without a
        // decimal.
        return price == 0 ? "0万/m²" : new DecimalFormat("0.0").format(Math.floor(price / 1000f) / 10d) + "万/m²";
    }
}
