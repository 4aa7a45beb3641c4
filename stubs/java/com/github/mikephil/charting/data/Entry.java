// Stand-in for MPAndroidChart's Entry (small working chart replacement): one value at an x index, with optional
// data. Both constructor styles the app uses are kept: (value, xIndex[, data]) and (x, y).
package com.github.mikephil.charting.data;

public class Entry {

    private float mVal;
    private int mXIndex;
    private Object mData;

    public Entry(float val, int xIndex) {
        mVal = val;
        mXIndex = xIndex;
    }

    public Entry(float val, int xIndex, Object data) {
        this(val, xIndex);
        mData = data;
    }

    public Entry(Integer val, int xIndex) {
        this(val == null ? 0f : val, xIndex);
    }

    public Entry(int x, Integer y) {
        this(y == null ? 0f : y, x);
    }

    public float getVal() {
        return mVal;
    }

    public float getY() {
        return mVal;
    }

    public void setVal(float val) {
        mVal = val;
    }

    public int getXIndex() {
        return mXIndex;
    }

    public float getX() {
        return mXIndex;
    }

    public Object getData() {
        return mData;
    }

    public void setData(Object data) {
        mData = data;
    }
}
