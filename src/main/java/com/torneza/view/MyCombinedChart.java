/*
 * Converts a list of MyChartData series into MPAndroidChart CombinedData. Each series becomes
 * either a BarDataSet or a LineDataSet in its own colour, with its i-th y value placed at x index
 * i against the shared xLabels. The result replaces the chart's data and triggers a redraw. Y
 * values may be numbers or numeric text.
 */
package com.torneza.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.torneza.bean.MyChartData;

import java.util.ArrayList;
import java.util.List;

/** Trend chart of the host: draws each MyChartData series as a line or bars over the x labels. */
public class MyCombinedChart extends com.framework.component.chart.MyCombinedChart {

    public MyCombinedChart(Context context) {
        super(context);
    }

    public MyCombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Shows the series over xLabels; host is the screen showing the chart. */
    public void setChartData(List<MyChartData> series, List<String> xLabels, Object host) {
        List<ILineDataSet> lines = new ArrayList<ILineDataSet>();
        List<BarDataSet> bars = new ArrayList<BarDataSet>();
        for (MyChartData item : series) {
            // A null series, or one with null yValues, is skipped so the other series still draw.
            if (item == null || item.yValues == null) {
                continue;
            }
            // Only the BAR draw order produces bars. Any other value, null included, produces a
            // line.
            if (item.chatType == CombinedChart.DrawOrder.BAR) {
                List<BarEntry> entries = new ArrayList<BarEntry>();
                for (int i = 0; i < item.yValues.size(); i++) {
                    // The second argument is the x index, so yValues [5, "7"] give bars at 0 and 1
                    // with heights 5 and 7.
                    entries.add(new BarEntry(toFloat(item.yValues.get(i)), i));
                }
                BarDataSet set = new BarDataSet(entries, item.title);
                set.setColor(item.color);
                bars.add(set);
            } else {
                List<Entry> entries = new ArrayList<Entry>();
                for (int i = 0; i < item.yValues.size(); i++) {
                    entries.add(new Entry(toFloat(item.yValues.get(i)), i));
                }
                LineDataSet set = new LineDataSet(entries, item.title);
                set.setColor(item.color);
                lines.add(set);
            }
        }
        CombinedData data = new CombinedData(xLabels);
        // Line data and bar data are each attached only when at least one set of that kind exists,
        // so a lines-only chart carries no empty bar layer.
        if (!lines.isEmpty()) {
            data.setData(new LineData(xLabels, lines));
        }
        if (!bars.isEmpty()) {
            data.setData(new BarData(bars.toArray(new BarDataSet[bars.size()])));
        }
        // invalidate makes the new data draw right away.
        setData(data);
        invalidate();
    }

    private static float toFloat(Object value) {
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        try {
            // Numbers convert directly, null gives 0, text like "12.5" parses to 12.5, and text
            // that cannot parse falls to 0. A bad value therefore plots at zero instead of failing
            // the whole chart.
            return value == null ? 0f : Float.parseFloat(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
