// Stand-in for MPAndroidChart's YAxis (small working chart replacement), with the unit option the app's charts
// set (labels divided by a unit and followed by its name).
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    protected final AxisDependency mAxisDependency;
    protected boolean mDrawZeroLine;
    protected int mZeroLineColor = Color.GRAY;
    protected float mZeroLineWidth = 1f;
    protected double mUnit;
    protected String mUnitName;
    protected YAxisValueFormatter mYAxisValueFormatter;

    public YAxis(AxisDependency dependency) {
        mAxisDependency = dependency;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setStartAtZero(boolean startAtZero) {
        if (startAtZero) {
            setAxisMinimum(0f);
        } else {
            mCustomAxisMin = false;
        }
    }

    public void setDrawZeroLine(boolean enabled) {
        mDrawZeroLine = enabled;
    }

    public void setZeroLineColor(int color) {
        mZeroLineColor = color;
    }

    public void setZeroLineWidth(float width) {
        mZeroLineWidth = width;
    }

    /** Labels are shown divided by {@code unit} and followed by {@code unitName}; 0 or a null name turns it off. */
    public void setUnit(double unit, String unitName) {
        mUnit = unit;
        mUnitName = unitName;
    }

    public void setValueFormatter(YAxisValueFormatter formatter) {
        mYAxisValueFormatter = formatter;
    }

    @Override
    public String getFormattedLabel(float value) {
        if (mYAxisValueFormatter != null) {
            return mYAxisValueFormatter.getFormattedValue(value, this);
        }
        if (mUnit != 0 && mUnitName != null) {
            double v = value / mUnit;
            return (v == (long) v ? String.valueOf((long) v) : String.format("%.1f", v)) + mUnitName;
        }
        return super.getFormattedLabel(value);
    }
}
