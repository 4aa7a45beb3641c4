/*
 * A PieChart with one extra call that sets the chart data and redraws at once.
 */
package com.torneza.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;

/** Pie of a loan's principal against its interest. */
public class SecondHouseLoanReferPieChart extends PieChart {

    public SecondHouseLoanReferPieChart(Context context) {
        super(context);
    }

    public SecondHouseLoanReferPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Invalidates after setData so the new slices draw without a further call.
     */
    public void setPieData(PieData data) {
        setData(data);
        invalidate();
    }
}
