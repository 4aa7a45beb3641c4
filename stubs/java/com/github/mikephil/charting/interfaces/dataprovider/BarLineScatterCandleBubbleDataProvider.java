// Stand-in for MPAndroidChart's chart data provider (small working chart replacement): what renderers and
// highlighters read from a bar/line chart - its data and where a value lies on screen.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.LineData;

public interface BarLineScatterCandleBubbleDataProvider {

    ChartData<?> getData();

    LineData getLineData();

    BarData getBarData();

    /** Pixel x of an x index. */
    float getXPixel(float xIndex);

    /** Pixel y of a value on the given axis. */
    float getYPixel(float value, YAxis.AxisDependency axis);
}
