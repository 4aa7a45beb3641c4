/*
 * Wraps children into rows like a flow layout but centers each row horizontally within the
 * padding. onMeasure sizes the view from the wrapped rows and records a wrap count. onLayout first
 * walks the visible children to find where each row starts and its left offset. It then walks them
 * again, placing children row by row with those offsets until the row cap is reached. GONE
 * children are skipped throughout, and spacing and the cap come from the FlowLayout styleable
 * attributes or the setters.
 */
package com.torneza.android.secondhouse.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.sh.android.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FlowLayoutCenterHorizontal extends ViewGroup {
    private static final int DEFAULT_HORIZONTAL_SPACING = 5;
    private static final int DEFAULT_VERTICAL_SPACING = 5;
    private int maxLines;
    private int horizontalSpacing;
    private int verticalSpacing;
    private int rowCount;

    public FlowLayoutCenterHorizontal(Context context) {
        super(context);
        // Without attributes the spacings stay 0 and the row cap is unlimited.
        maxLines = Integer.MAX_VALUE;
    }

    public FlowLayoutCenterHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.FlowLayout);
        try {

            horizontalSpacing = a.getDimensionPixelSize(0, DEFAULT_HORIZONTAL_SPACING);
            verticalSpacing = a.getDimensionPixelSize(1, DEFAULT_VERTICAL_SPACING);
            maxLines = a.getInteger(2, Integer.MAX_VALUE);
        } finally {
            a.recycle();
        }
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public int getRowCount() {
        return rowCount;
    }

    /**
     * Tells onLayout whether index is the last visible child, so the final row's offset is
     * recorded once all children are seen.
     */
    private boolean hasVisibleChildAfter(int index) {
        for (int j = index + 1; j < getChildCount(); j++) {
            if (getChildAt(j).getVisibility() != GONE) {
                return true;
            }
        }
        return false;
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the spec size as the width, or 0 when the width is unspecified.
        int sizeWidth = resolveSize(0, widthMeasureSpec);

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        int selfWidth = paddingLeft;
        int selfHeight = paddingTop;
        int lineHeight = 0;
        int rowTemp = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == GONE) {
                continue;
            }
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);

            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();

            // The row height is updated after the wrap check, so a child that opens a new row
            // counts only toward that row. Past maxLines rows, x is no longer reset and the height
            // stops growing.
            if (selfWidth + childWidth + paddingRight > sizeWidth) {
                rowTemp = rowTemp + 1;
                if (maxLines > rowTemp) {
                    selfHeight += lineHeight + verticalSpacing;
                    lineHeight = childHeight;
                    selfWidth = paddingLeft;
                }
            }
            lineHeight = Math.max(childHeight, lineHeight);
            selfWidth += childWidth + horizontalSpacing;
        }
        // This is a wrap count, so a single row reports 0.
        rowCount = rowTemp;
        selfHeight += lineHeight;

        selfHeight += paddingBottom;

        int measureWidth = sizeWidth;
        int measureHeight = selfHeight;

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

        // left offset of each line, and the child index at which each new line starts
        List<Integer> leftSpacePerLine = new ArrayList<>();
        LinkedList<Integer> lineRowIndexs = new LinkedList<Integer>();
        int childCount = getChildCount();
        int childFullWidth = 0;
        // childFullWidth is the width used on the current row, gaps included. When adding a child
        // overflows, the row without it is closed. Its width is the running total minus the child
        // and the trailing gap, and its offset is half the free space. Example: width 300, no
        // padding, gap 10, three 100px children. The third child brings the total to 320, so the
        // first row of 210 gets offset 45 and the last row of 100 gets offset 100.
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE)
                continue;

            int width = child.getMeasuredWidth();
            childFullWidth += width;
            if (childFullWidth + paddingLeft + paddingRight > maxWidth) {
                leftSpacePerLine.add((maxWidth - (childFullWidth - width - horizontalSpacing) - paddingLeft - paddingRight) / 2);
                lineRowIndexs.addLast(i);
                childFullWidth = width;
            }

            // The last visible child closes the final row, and the loop stops there because
            // nothing after it is visible.
            if (!hasVisibleChildAfter(i)) {
                leftSpacePerLine.add((maxWidth - childFullWidth - paddingLeft - paddingRight) / 2);
                break;
            }
            // The gap is added only after a child with a visible successor, so a row's total never
            // ends in a trailing gap.
            childFullWidth += horizontalSpacing;
        }
        // The first row starts at its offset. With no visible children the list is empty and x
        // stays at the left padding.
        layoutWidth = layoutWidth + (leftSpacePerLine.isEmpty() ? 0 : leftSpacePerLine.get(0));
        int lineRowIndex = 0;
        int layoutChildCount = getChildCount();
        for (int i = 0; i < layoutChildCount; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == GONE) {
                continue;
            }
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();
            // Row starts were recorded in ascending child order, so checking the head of the queue
            // and removing it moves through them in step.
            if (!lineRowIndexs.isEmpty() && i == lineRowIndexs.getFirst()) {
                lineRowIndexs.removeFirst();
                lineRowIndex++;
                // Stops at the start of row number maxLines, so at most maxLines rows are placed.
                if (maxLines <= lineRowIndex) {
                    break;
                }
                // Each new row restarts x at its own centered offset plus the left padding. If no
                // offset was recorded for that row, x carries on from the previous row.
                layoutWidth = lineRowIndex < leftSpacePerLine.size() ? leftSpacePerLine.get(lineRowIndex) + paddingLeft : layoutWidth;
                // y moves down by the finished row's tallest child plus the row gap.
                layoutHeight = layoutHeight + lineHeight + verticalSpacing;
                lineHeight = childHeight;
            }
            lineHeight = Math.max(childHeight, lineHeight);
            childView.layout(layoutWidth, layoutHeight, (layoutWidth + childWidth), (layoutHeight + childHeight));
            layoutWidth = layoutWidth + childWidth + horizontalSpacing;
        }

    }
}
