/*
 * Chart marker that lists several entries in a ListView through ChartMarkerViewAdapter, fed by
 * setEntries. It is drawn centred horizontally above the selected point. refreshContent does
 * nothing, so setEntries is the only way its content changes.
 */
package com.torneza.view;

import android.content.Context;
import android.widget.ListView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.torneza.adapter.ChartMarkerViewAdapter;
import com.torneza.view.chart.CombinedChartMarketView;
import com.cydetec.sh.android.R;

import java.util.List;

public class MyMarkerView extends CombinedChartMarketView {

    private ChartMarkerViewAdapter adapter;

    /**
     * Field initializers run after the superclass constructor and before the body below, so
     * list_view must exist once super(context, layoutResource) returns.
     */
    private ListView listView = (ListView) findViewById(R.id.list_view);

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);

        adapter = new ChartMarkerViewAdapter(context);
        listView.setAdapter(adapter);
    }

    /**
     * Left empty; the shown rows change only through setEntries.
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

    }

    @Override
    public int getXOffset(float xpos) {
        // this will center the marker-view horizontally
        return -(getWidth() / 2);
    }

    @Override
    public int getYOffset(float ypos) {
        // this will cause the marker-view to be above the selected value
        return -getHeight();
    }

    @Override
    public void setEntries(List<Entry> entries) {
        adapter.setItems(entries);
    }
}
