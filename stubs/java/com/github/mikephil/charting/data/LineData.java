// Stand-in for MPAndroidChart's LineData (small working chart replacement).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.Arrays;
import java.util.List;

/**
 * Line chart data; the constructors without labels pass null labels.
 */
public class LineData extends ChartData<ILineDataSet> {

    public LineData(List<String> xVals, List<? extends ILineDataSet> dataSets) {
        super(xVals, dataSets);
    }

    public LineData(List<? extends ILineDataSet> dataSets) {
        super(null, dataSets);
    }

    public LineData(ILineDataSet... dataSets) {
        super(null, Arrays.asList(dataSets));
    }
}
