package com.torneza.view;

import com.torneza.android.R;
import android.content.Context;
import android.widget.ListView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.torneza.adapter.houselist.CommunityChartMarkerViewAdapter;
import com.torneza.view.chart.CombinedChartMarketView;

import java.util.List;

/**
 * Chart marker that lists the given entries in a ListView.
 */
public class CommunityChartMarkerView extends CombinedChartMarketView {
    private ListView listView;
    private CommunityChartMarkerViewAdapter adapter;

    /**
     * Constructor. Sets up the MarkerView with a custom layout resource.
     *
     * @param layoutResource the layout resource to use for the MarkerView
     */
    public CommunityChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        // The marker layout must contain a ListView with id listview.
        listView = (ListView) findViewById(R.id.listview);
        adapter = new CommunityChartMarkerViewAdapter(context);
        listView.setAdapter(adapter);
    }

    /**
     * Content comes only from setData. The highlighted entry is not used.
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

    }

    @Override
    public int getXOffset(float xpos) {
        // Minus half the width centres the marker on the touched point. A 200 px marker is shifted
        // by -100.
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
