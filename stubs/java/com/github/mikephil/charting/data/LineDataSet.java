// Stand-in for MPAndroidChart's LineDataSet (small working chart replacement): line, point and fill settings.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Shader;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    public enum Mode {
        LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER
    }

    protected Mode mMode = Mode.LINEAR;
    protected float mLineWidth = 1f;
    protected float mCircleRadius = 4f;
    protected int mCircleColor = Color.rgb(140, 234, 255);
    protected boolean mDrawCircles = true;
    protected boolean mDrawCircleHole = true;
    protected boolean mDrawFilled;
    protected Shader mShader;
    protected float mHighlightLineWidth = 0.5f;
    protected boolean mDrawHorizontalHighlight = true;
    protected boolean mDrawVerticalHighlight = true;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setDrawCubic(boolean enabled) {
        mMode = enabled ? Mode.CUBIC_BEZIER : Mode.LINEAR;
    }

    /**
     * Empty body: the intensity is ignored, whereas the library stores it for cubic lines. The
     * renderer here draws straight segments anyway.
     */
    public void setCubicIntensity(float intensity) {
    }

    /**
     * Stored as given and converted from dp to pixels at draw time, whereas the library clamps the
     * width and converts it here.
     */
    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setCircleRadius(float radius) {
        mCircleRadius = radius;
    }

    public void setCircleSize(float size) {
        mCircleRadius = size;
    }

    public float getCircleRadius() {
        return mCircleRadius;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    public int getCircleColor() {
        return mCircleColor;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    public boolean isDrawCirclesEnabled() {
        return mDrawCircles;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    public boolean isDrawCircleHoleEnabled() {
        return mDrawCircleHole;
    }

    public void setDrawCircleStroke(boolean enabled) {
    }

    public void setOutCircleStrokeColor(int color) {
    }

    public void setDrawFilled(boolean enabled) {
        mDrawFilled = enabled;
    }

    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    /** Paints the area under the line with this shader (when fill is on). */
    public void setShader(Shader shader) {
        mShader = shader;
    }

    public Shader getShader() {
        return mShader;
    }

    public void setHighlightLineWidth(float width) {
        mHighlightLineWidth = width;
    }

    public float getHighlightLineWidth() {
        return mHighlightLineWidth;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        mDrawHorizontalHighlight = enabled;
    }

    public void setDrawHighlightIndicators(boolean enabled) {
        mDrawHorizontalHighlight = enabled;
        mDrawVerticalHighlight = enabled;
    }

    public boolean isHorizontalHighlightIndicatorEnabled() {
        return mDrawHorizontalHighlight;
    }

    public boolean isVerticalHighlightIndicatorEnabled() {
        return mDrawVerticalHighlight;
    }
}
