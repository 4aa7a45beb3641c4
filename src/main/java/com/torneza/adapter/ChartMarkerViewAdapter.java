package com.torneza.adapter;

import android.content.Context;

import com.torneza.adapter.houselist.CommunityChartMarkerViewAdapter;

/** Rows of a chart marker (one per series at the touched point), as CommunityChartMarkerViewAdapter draws them. */
public class ChartMarkerViewAdapter extends CommunityChartMarkerViewAdapter {

    public ChartMarkerViewAdapter(Context context) {
        super(context);
    }
}
