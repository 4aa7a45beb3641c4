// Stand-in for MPAndroidChart's CombinedData (small working chart replacement): line and bar data over shared x
// labels. Its data sets are the bar sets followed by the line sets. It takes no scatter, candle or bubble data.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class CombinedData extends ChartData<Object> {

    private LineData mLineData;
    private BarData mBarData;

    public CombinedData() {
        super(null, null);
    }

    public CombinedData(List<String> xVals) {
        super(xVals, null);
    }

    public void setData(LineData data) {
        mLineData = data;
    }

    public void setData(BarData data) {
        mBarData = data;
    }

    public LineData getLineData() {
        return mLineData;
    }

    public BarData getBarData() {
        return mBarData;
    }

    public ScatterData getScatterData() {
        return null;
    }

    public CandleData getCandleData() {
        return null;
    }

    public BubbleData getBubbleData() {
        return null;
    }

    @Override
    public List<Object> getDataSets() {
        List<Object> sets = new ArrayList<>();
        if (mBarData != null) {
            sets.addAll(mBarData.getDataSets());
        }
        if (mLineData != null) {
            sets.addAll(mLineData.getDataSets());
        }
        return sets;
    }

    @Override
    public List<String> getXVals() {
        if (!mXVals.isEmpty()) {
            return mXVals;
        }
        return mLineData != null ? mLineData.getXVals() : mBarData != null ? mBarData.getXVals() : mXVals;
    }
}
