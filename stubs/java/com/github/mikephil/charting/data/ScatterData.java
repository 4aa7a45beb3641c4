// Stand-in for MPAndroidChart's ScatterData (small working chart replacement); the app never fills one.
package com.github.mikephil.charting.data;

import java.util.List;

public class ScatterData extends ChartData<Object> {

    public ScatterData(List<String> xVals, List<?> dataSets) {
        super(xVals, dataSets);
    }
}
