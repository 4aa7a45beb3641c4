/*
 * Composite renderer that builds one sub-renderer for each draw-order entry whose data exists on
 * the chart, then forwards every drawing phase to them in list order. The list is fixed at
 * construction, so MyCombinedChart creates a new instance on each setData, and later entries draw
 * over earlier ones.
 */
package com.framework.component.chart;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.renderer.BubbleChartRenderer;
import com.github.mikephil.charting.renderer.CandleStickChartRenderer;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.renderer.ScatterChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class MyCombinedChartRenderer extends DataRenderer {
    protected List<DataRenderer> renderers;

    public MyCombinedChartRenderer(MyCombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        createRenderers(chart, animator, viewPortHandler);
    }

    /**
     * Entries without matching data are skipped, and a repeated entry adds a second renderer of
     * the same kind. Example: the order BAR, LINE with only line data yields a single
     * MyLineChartRenderer.
     */
    protected void createRenderers(MyCombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        renderers = new ArrayList<DataRenderer>();
        for (CombinedChart.DrawOrder order : chart.getDrawOrder()) {
            switch (order) {
                case BAR:
                    if (chart.getBarData() != null)
                        renderers.add(new BarChartRenderer(chart, animator, viewPortHandler));
                    break;
                case BUBBLE:
                    if (chart.getBubbleData() != null)
                        renderers.add(new BubbleChartRenderer(chart, animator, viewPortHandler));
                    break;
                case LINE:
                    if (chart.getLineData() != null)
                        renderers.add(new MyLineChartRenderer(chart, animator, viewPortHandler));
                    break;
                case CANDLE:
                    if (chart.getCandleData() != null)
                        renderers.add(new CandleStickChartRenderer(chart, animator, viewPortHandler));
                    break;
                case SCATTER:
                    if (chart.getScatterData() != null)
                        renderers.add(new ScatterChartRenderer(chart, animator, viewPortHandler));
                    break;
            }
        }
    }

    @Override
    public void initBuffers() {
        // Buffers must be initialised before the draw calls; MyCombinedChart does this right after
        // construction.
        for (DataRenderer renderer : renderers) {
            renderer.initBuffers();
        }
    }

    @Override
    public void drawData(Canvas c) {
        for (DataRenderer renderer : renderers) {
            renderer.drawData(c);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        for (DataRenderer renderer : renderers) {
            renderer.drawValues(c);
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        for (DataRenderer renderer : renderers) {
            renderer.drawExtras(c);
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        // Every sub-renderer receives the full highlight array.
        for (DataRenderer renderer : renderers) {
            renderer.drawHighlighted(c, indices);
        }
    }

    @Override
    public void calcXBounds(BarLineScatterCandleBubbleDataProvider chart, int xAxisModulus) {
        // Each sub-renderer computes its own visible x bounds from the same chart and modulus.
        for (DataRenderer renderer : renderers) {
            renderer.calcXBounds(chart, xAxisModulus);
        }
    }

    /**
     * Indices follow the built list, not the draw-order array, since skipped kinds leave no slot.
     * Out-of-range indices give null.
     */
    public DataRenderer getRenderer(int index) {
        return index >= renderers.size() || index < 0 ? null : renderers.get(index);
    }

    public List<DataRenderer> getRenderers() {
        return renderers;
    }

    /**
     * Replacing the list changes what every later call forwards to. The loops iterate it directly,
     * so it must not be null.
     */
    public void setRenderers(List<DataRenderer> renderers) {
        this.renderers = renderers;
    }
}
