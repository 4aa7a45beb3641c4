// Stand-in for MPAndroidChart's CombinedHighlighter (small working chart replacement): the highlighter of a
// combined chart, over its bar sets then line sets.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;

public class CombinedHighlighter extends ChartHighlighter {

    public CombinedHighlighter(BarLineScatterCandleBubbleDataProvider chart) {
        super(chart);
    }
}
