// Stand-in for MPAndroidChart's Legend (small working chart replacement): where and how the data set labels show.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendPosition {
        RIGHT_OF_CHART, RIGHT_OF_CHART_CENTER, RIGHT_OF_CHART_INSIDE, LEFT_OF_CHART, LEFT_OF_CHART_CENTER,
        LEFT_OF_CHART_INSIDE, BELOW_CHART_LEFT, BELOW_CHART_RIGHT, BELOW_CHART_CENTER, ABOVE_CHART_LEFT,
        ABOVE_CHART_RIGHT, ABOVE_CHART_CENTER, PIECHART_CENTER
    }

    public enum LegendForm {
        SQUARE, CIRCLE, LINE
    }

    public enum LegendHorizontalAlignment {
        LEFT, CENTER, RIGHT
    }

    public enum LegendVerticalAlignment {
        TOP, CENTER, BOTTOM
    }

    protected LegendPosition mPosition = LegendPosition.BELOW_CHART_LEFT;
    protected LegendForm mForm = LegendForm.SQUARE;
    protected float mFormSize = 8f;
    protected float mFormToTextSpace = 5f;
    protected float mXEntrySpace = 6f;
    protected float mYEntrySpace;
    /** When set, each label is drawn in its data set's colour. */
    protected boolean mCustomLabelColor;

    public void setPosition(LegendPosition position) {
        mPosition = position;
    }

    public LegendPosition getPosition() {
        return mPosition;
    }

    public void setForm(LegendForm form) {
        mForm = form;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        // This replaces the whole position with a below-chart one, so a TOP alignment set earlier
        // is lost. MPAndroidChart keeps horizontal and vertical alignment as separate settings.
        mPosition = alignment == LegendHorizontalAlignment.CENTER ? LegendPosition.BELOW_CHART_CENTER
                : alignment == LegendHorizontalAlignment.RIGHT ? LegendPosition.BELOW_CHART_RIGHT
                : LegendPosition.BELOW_CHART_LEFT;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        // Only TOP has an effect here. CENTER and BOTTOM leave the position unchanged, unlike
        // MPAndroidChart, where they set the vertical alignment.
        if (alignment == LegendVerticalAlignment.TOP) {
            mPosition = mPosition == LegendPosition.BELOW_CHART_CENTER ? LegendPosition.ABOVE_CHART_CENTER
                    : mPosition == LegendPosition.BELOW_CHART_RIGHT ? LegendPosition.ABOVE_CHART_RIGHT
                    : LegendPosition.ABOVE_CHART_LEFT;
        }
    }

    public void setFormSize(float size) {
        mFormSize = size;
    }

    public void setFormToTextSpace(float space) {
        mFormToTextSpace = space;
    }

    public void setXEntrySpace(float space) {
        mXEntrySpace = space;
    }

    public void setYEntrySpace(float space) {
        mYEntrySpace = space;
    }

    public void setCustomLabelColorEnable(boolean enabled) {
        mCustomLabelColor = enabled;
    }

    public boolean isCustomLabelColorEnabled() {
        return mCustomLabelColor;
    }
}
