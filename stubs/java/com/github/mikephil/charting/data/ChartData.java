// Stand-in for MPAndroidChart's ChartData (small working chart replacement): the x labels and the data sets of a
// chart. Every data set here is a DataSet (the interfaces have no other implementation).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T> {

    protected List<String> mXVals;
    protected List<T> mDataSets;

    protected ChartData(List<String> xVals, List<? extends T> dataSets) {
        mXVals = xVals == null ? new ArrayList<String>() : xVals;
        mDataSets = dataSets == null ? new ArrayList<T>() : new ArrayList<T>(dataSets);
    }

    public List<String> getXVals() {
        return mXVals;
    }

    /** Count of x positions: the labels if any, else one past the largest x index. */
    public int getXValCount() {
        // MPAndroidChart counts the labels alone. Here an entry whose x index lies past the last
        // label also raises the count.
        int count = mXVals.size();
        for (T set : getDataSets()) {
            for (Entry e : entries(set)) {
                count = Math.max(count, e.getXIndex() + 1);
            }
        }
        return count;
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return getDataSets().size();
    }

    public T getDataSetByIndex(int index) {
        List<T> sets = getDataSets();
        return index < 0 || index >= sets.size() ? null : sets.get(index);
    }

    public void addDataSet(T set) {
        mDataSets.add(set);
    }

    public int getYValCount() {
        int count = 0;
        for (T set : getDataSets()) {
            count += entries(set).size();
        }
        return count;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T set : getDataSets()) {
            for (Entry e : entries(set)) {
                min = Math.min(min, e.getVal());
            }
        }
        return min == Float.MAX_VALUE ? 0f : min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T set : getDataSets()) {
            for (Entry e : entries(set)) {
                max = Math.max(max, e.getVal());
            }
        }
        return max == -Float.MAX_VALUE ? 0f : max;
    }

    public Entry getEntryForHighlight(Highlight highlight) {
        T set = getDataSetByIndex(highlight.getDataSetIndex());
        return set == null ? null : ((DataSet<?>) set).getEntryForXIndex(highlight.getXIndex());
    }

    static List<? extends Entry> entries(Object set) {
        return ((DataSet<?>) set).getValues();
    }
}
