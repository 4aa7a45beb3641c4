// Stand-in for MPAndroidChart's CandleData (small working chart replacement); the app never fills one.
package com.github.mikephil.charting.data;

import java.util.List;

public class CandleData extends ChartData<Object> {

    public CandleData(List<String> xVals, List<?> dataSets) {
        super(xVals, dataSets);
    }
}
