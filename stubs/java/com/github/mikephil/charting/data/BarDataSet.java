// Stand-in for MPAndroidChart's BarDataSet (small working chart replacement).
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {

    /** Part of each slot left empty between bars, 0..0.9. */
    protected float mBarSpace = 0.15f;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    public void setBarSpacePercent(float percent) {
        mBarSpace = Math.max(0f, Math.min(90f, percent)) / 100f;
    }

    public float getBarSpace() {
        return mBarSpace;
    }
}
