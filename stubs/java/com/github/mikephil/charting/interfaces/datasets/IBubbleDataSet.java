// Stand-in for MPAndroidChart's bubble data set interface (small working chart replacement).
package com.github.mikephil.charting.interfaces.datasets;

public interface IBubbleDataSet {

    float getXMin();

    float getXMax();
}
