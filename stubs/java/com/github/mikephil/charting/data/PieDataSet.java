// Stand-in for MPAndroidChart's PieDataSet (small working chart replacement).
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * setSliceSpace stores the raw value, whereas the library clamps it and converts dp to pixels.
 */
public class PieDataSet extends DataSet<Entry> {

    protected float mSliceSpace;
    protected float mSelectionShift = 18f;

    public PieDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setSliceSpace(float space) {
        mSliceSpace = space;
    }

    public void setSelectionShift(float shift) {
        mSelectionShift = shift;
    }
}
