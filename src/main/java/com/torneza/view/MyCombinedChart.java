package com.torneza.view;

public class MyCombinedChart extends com.framework.component.chart.MyCombinedChart {
    public String mAnimator;
    public String mData;
    public String mDeltaX;
    public String mRenderer;
    public String mViewPortHandler;
    public String mXChartMax;
    public String mXChartMin;
    public String super;
}
