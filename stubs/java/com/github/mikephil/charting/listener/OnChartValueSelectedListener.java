// Stand-in for MPAndroidChart's selection listener (small working chart replacement). The app implements both the
// older (entry, data set index, highlight) and the newer (entry, highlight) callback; the chart calls both.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {

    default void onValueSelected(Entry e, Highlight h) {
    }

    default void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
    }

    void onNothingSelected();
}
