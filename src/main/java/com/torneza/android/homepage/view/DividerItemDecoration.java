/*
 * Draws a divider drawable after every child of a RecyclerView and reserves room for it, below
 * each child in vertical mode or to its right in horizontal mode. It overrides the older onDraw
 * and getItemOffsets overloads, which RecyclerView's default newer overloads forward to.
 */
package com.torneza.android.homepage.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torneza.middlewarelibrary.util.UIUtils;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private static final int[] ATTRS = new int[]{16843284};
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    protected Drawable divider;
    private int orientation;
    private int spareInt;

    public DividerItemDecoration(Context context, int orientation) {
        TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        this.divider = UIUtils.getDrawable(2130838006);
        styledAttributes.recycle();
        setOrientation(orientation);
    }

    /**
     * Accepts only HORIZONTAL (0) or VERTICAL (1); anything else throws, so the constructor also
     * rejects bad values.
     */
    public void setOrientation(int orientation) {
        if (orientation == 0 || orientation == 1) {
            this.orientation = orientation;
            return;
        }
        throw new IllegalArgumentException("invalid orientation");
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent) {
        if (this.orientation == 1) {
            drawVertical(canvas, parent);
        } else {
            drawHorizontal(canvas, parent);
        }
    }

    /**
     * Spans the parent's width inside its padding and places each divider just past the child's
     * bottom margin. Example: a child with bottom 200, bottom margin 10 and a divider 2 px high
     * gets vertical bounds from 210 to 212.
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            this.divider.setBounds(left, top, right, this.divider.getIntrinsicHeight() + top);
            this.divider.draw(c);
        }
    }

    /**
     * Mirrors drawVertical on the other axis: the divider covers the full padded height and starts
     * just right of each child's right margin.
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int left = child.getRight() + ((RecyclerView.LayoutParams) child.getLayoutParams()).rightMargin;
            this.divider.setBounds(left, top, this.divider.getIntrinsicWidth() + left, bottom);
            this.divider.draw(c);
        }
    }

    /**
     * Every item, the last one included, gets space equal to the divider's intrinsic height or
     * width; the margins used when drawing are not added here.
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (this.orientation == 1) {
            outRect.set(0, 0, 0, this.divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, this.divider.getIntrinsicWidth(), 0);
        }
    }
}
