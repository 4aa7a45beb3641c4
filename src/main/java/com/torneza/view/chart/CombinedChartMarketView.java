package com.torneza.view.chart;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

/** A chart marker that lists every series' entry at the touched point; the chart hands them in setEntries. */
public abstract class CombinedChartMarketView extends MarkerView {

    public CombinedChartMarketView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    public void setEntries(List<Entry> entries) {
    }
}
