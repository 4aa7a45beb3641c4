/*
 * Lays out children left to right and wraps to a new row when the next child would cross the right
 * padding. It keeps fixed gaps between children and between rows, with an optional cap on rows.
 * onMeasure and onLayout run the same wrapping walk and skip GONE children. onMeasure sums row
 * heights and records how many wraps happened, while onLayout places each child and stops at the
 * cap. Spacing and the cap come from the FlowLayout styleable attributes or from the setters.
 */
package com.torneza.android.secondhouse.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.sh.android.R;

public class FlowLayout extends ViewGroup {
    private static final int DEFAULT_HORIZONTAL_SPACING = 5;
    private static final int DEFAULT_VERTICAL_SPACING = 5;
    private int maxLines;
    private int horizontalSpacing;
    private int verticalSpacing;
    private int rowCount;

    public FlowLayout(Context context) {
        super(context);
    }


    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.FlowLayout);
        try{

            // Attributes are read by index 0, 1 and 2 of the styleable. Spacing defaults to 5
            // pixels and the row cap defaults to no limit.
            horizontalSpacing = a.getDimensionPixelSize(0,DEFAULT_HORIZONTAL_SPACING);
            verticalSpacing = a.getDimensionPixelSize(1,DEFAULT_VERTICAL_SPACING);
            maxLines= a.getInteger(2,Integer.MAX_VALUE);
        }finally{
            a.recycle();
        }
    }
    public void setMaxLines(int maxLines){
        this.maxLines=maxLines;
    }
    public int getMaxLines(){
        return maxLines;
    }
    public int getRowCount(){
        return rowCount;
    }
    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is whatever the parent allows: the spec size for exact or at-most specs, or 0 when
        // unspecified.
        int sizeWidth = resolveSize(0, widthMeasureSpec);

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        int selfWidth = paddingLeft;
        int selfHeight = paddingTop;
        int lineHeight = 0;
        int rowTemp=0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if(childView.getVisibility() == GONE){
                continue;
            }
            measureChild(childView,widthMeasureSpec,heightMeasureSpec);

            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();

            lineHeight = Math.max(childHeight, lineHeight);
            // rowTemp grows each time a child overflows, but the height only grows while the count
            // stays under maxLines. Once the cap is reached, x is no longer reset, so later
            // children keep overflowing and counting. With maxLines 2, the first wrap adds a row
            // and the second does not.
            if (selfWidth + childWidth + paddingRight > sizeWidth) {
                rowTemp=rowTemp+1;
                if(maxLines>rowTemp){
                    selfHeight += lineHeight + verticalSpacing;
                    lineHeight = childHeight;
                    selfWidth = paddingLeft;
                }
            }
            selfWidth += childWidth + horizontalSpacing;
        }
        // getRowCount reports this wrap count, not the number of rows: a single unwrapped row
        // gives 0.
        rowCount=rowTemp;
        selfHeight += lineHeight;

        selfHeight += paddingBottom;

        int measureWidth = sizeWidth;
        int measureHeight = selfHeight;

        // Height follows the parent's spec, so an exact height or a smaller at-most height can cut
        // off rows.
        measureHeight = resolveSize(measureHeight, heightMeasureSpec);
        setMeasuredDimension(measureWidth, measureHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int maxWidth = r - l;

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();

        int layoutWidth = paddingLeft;
        int layoutHeight = paddingTop;

        int lineHeight = 0;
        int lineRowTemp=0;

        int layoutChildCount = getChildCount();
        for (int i = 0; i < layoutChildCount; i++) {
            View childView = getChildAt(i);
            if(childView.getVisibility() == GONE){
                continue;
            }
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();
            lineHeight = Math.max(childHeight, lineHeight);
            // Stops placing children at the wrap that reaches maxLines, matching onMeasure, and
            // children after that point are not laid out in this pass. With maxLines 2, the second
            // wrap breaks.
            if (layoutWidth + childWidth + paddingRight > maxWidth) {
                lineRowTemp=lineRowTemp+1;
                if(maxLines<=lineRowTemp){
                    break;
                }
                layoutWidth = paddingLeft;
                layoutHeight = layoutHeight + lineHeight + verticalSpacing;
                lineHeight = childHeight;
            }
            childView.layout(layoutWidth, layoutHeight, (layoutWidth + childWidth), (layoutHeight + childHeight));
            layoutWidth = layoutWidth + childWidth + horizontalSpacing;
        }

    }
}
