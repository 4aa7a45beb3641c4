// Stand-in for MPAndroidChart's BubbleData (small working chart replacement).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet;

import java.util.List;

public class BubbleData extends ChartData<IBubbleDataSet> {

    public BubbleData(List<String> xVals, List<? extends IBubbleDataSet> dataSets) {
        super(xVals, dataSets);
    }
}
