// Stand-in for MPAndroidChart's ChartHighlighter (small working chart replacement): finds the value nearest to a
// touch - the nearest x index, then the data set whose value there is nearest.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;

import java.util.List;

/**
 * Finds the value nearest a touch: first the x index with the closest pixel x (a tie keeps the
 * lower index), then the data set whose value there has the closest pixel y. Sets with no entry or
 * with highlighting off are skipped; empty data gives null.
 */
public class ChartHighlighter {

    protected final BarLineScatterCandleBubbleDataProvider mChart;

    public ChartHighlighter(BarLineScatterCandleBubbleDataProvider chart) {
        mChart = chart;
    }

    public Highlight getHighlight(float x, float y) {
        ChartData<?> data = mChart.getData();
        int count = data == null ? 0 : data.getXValCount();
        if (count == 0) {
            return null;
        }
        int xIndex = 0;
        for (int i = 1; i < count; i++) {
            if (Math.abs(mChart.getXPixel(i) - x) < Math.abs(mChart.getXPixel(xIndex) - x)) {
                xIndex = i;
            }
        }
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        List<?> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            DataSet<?> set = (DataSet<?>) sets.get(i);
            Entry e = set.getEntryForXIndex(xIndex);
            if (e != null && set.isHighlightEnabled()) {
                float distance = Math.abs(mChart.getYPixel(e.getVal(), set.getAxisDependency()) - y);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(xIndex, i);
                }
            }
        }
        return best;
    }
}
