// Stand-in for MPAndroidChart's BarData (small working chart replacement).
package com.github.mikephil.charting.data;

import java.util.Arrays;

public class BarData extends ChartData<BarDataSet> {

    /** Bar width as a part of one x slot. */
    private float mBarWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(null, Arrays.asList(dataSets));
    }

    public void setBarWidth(float width) {
        mBarWidth = width;
    }

    public float getBarWidth() {
        return mBarWidth;
    }
}
