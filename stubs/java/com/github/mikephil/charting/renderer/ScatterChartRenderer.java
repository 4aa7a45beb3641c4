// Stand-in for MPAndroidChart's ScatterChartRenderer (small working chart replacement): the chart stand-in holds no
// scatter data (CombinedData takes only line and bar data), so there is nothing to draw.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class ScatterChartRenderer extends DataRenderer {

    public ScatterChartRenderer(BarLineScatterCandleBubbleDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
    }

    @Override
    public void drawData(Canvas c) {
    }
}
