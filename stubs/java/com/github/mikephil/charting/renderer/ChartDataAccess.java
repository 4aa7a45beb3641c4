// Part of the MPAndroidChart stand-in (small working chart replacement): highlight drawing shared by the renderers.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws highlight lines for each highlight whose data set is of the given kind and has an entry at
 * the highlighted index with highlighting on. The vertical line spans the full content height.
 * Only line sets draw the horizontal line, and only they use their own stroke width; other sets
 * use 1 dp.
 */
final class ChartDataAccess {

    private ChartDataAccess() {
    }

    /** Draws a vertical (and for lines, if on, a horizontal) line through each highlighted value of the given kind. */
    static void drawHighlightLines(Canvas c, BarLineScatterCandleBubbleDataProvider chart, ChartAnimator animator,
                                   ViewPortHandler port, Paint paint, Highlight[] indices, Class<?> kind) {
        if (indices == null || chart.getData() == null) {
            return;
        }
        for (Highlight h : indices) {
            if (h == null) {
                continue;
            }
            Object o = chart.getData().getDataSetByIndex(h.getDataSetIndex());
            if (!kind.isInstance(o)) {
                continue;
            }
            DataSet<?> set = (DataSet<?>) o;
            Entry e = set.getEntryForXIndex(h.getXIndex());
            if (e == null || !set.isHighlightEnabled()) {
                continue;
            }
            float x = chart.getXPixel(e.getXIndex());
            // Scaled by the y phase, so during an animation at phase 0.5 a value of 200 is marked
            // at 100.
            float y = chart.getYPixel(e.getVal() * animator.getPhaseY(), set.getAxisDependency());
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getHighLightColor());
            LineDataSet line = set instanceof LineDataSet ? (LineDataSet) set : null;
            paint.setStrokeWidth(Utils.convertDpToPixel(line != null ? line.getHighlightLineWidth() : 1f));
            if (line == null || line.isVerticalHighlightIndicatorEnabled()) {
                c.drawLine(x, port.contentTop(), x, port.contentBottom(), paint);
            }
            if (line != null && line.isHorizontalHighlightIndicatorEnabled()) {
                c.drawLine(port.contentLeft(), y, port.contentRight(), y, paint);
            }
        }
    }
}
