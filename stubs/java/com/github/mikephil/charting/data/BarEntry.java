// Stand-in for MPAndroidChart's BarEntry (small working chart replacement).
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float val, int xIndex) {
        super(val, xIndex);
    }

    public BarEntry(float val, int xIndex, Object data) {
        super(val, xIndex, data);
    }

    public BarEntry(int x, Integer y) {
        super(x, y);
    }
}
