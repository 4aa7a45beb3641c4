/*
 * Lays its children out as a grid of equal cells with `columns` columns and `spacing` pixels
 * between cells. onMeasure measures each visible child unconstrained and sizes the view to the
 * largest child. onLayout then splits the actual bounds into rows and columns and places children
 * row by row, re-measuring any child whose size differs from its cell. childCount is stored by
 * onMeasure and read by onLayout, so layout depends on a prior measure pass. setAdapter replaces
 * all children with the adapter's views, and setOnItemClickListener attaches to those existing
 * children, so it must be called after setAdapter.
 */
package com.torneza.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.middlewarelibrary.util.DensityUtil;
import com.cydetec.sh.android.R;

public class MyGridLayout extends ViewGroup {

    private static final int MAX_ITEMS = 4;
    int spacing = 2;
    int columns = 2;

    private int maxChildWidth = 0;
    private int maxChildHeight = 0;

    /**
     * Written in onMeasure and used by onLayout for the row count; it includes GONE children,
     * which still receive a cell.
     */
    int childCount = 0;

    public MyGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyGridLayout(Context context) {
        this(context, null);
    }

    public MyGridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                    R.styleable.MyGridLayout);
            // Styleable attributes are read by position: index 0 is the column count and index 1
            // the spacing, defaulting to 2 columns and 2.
            columns = typedArray.getInteger(0, 2);
            spacing = typedArray.getInteger(1, 2);

            // Any positive spacing from XML is replaced by 0.7dp in pixels; a zero or negative
            // value is kept as given.
            if(spacing>0){
                spacing=DensityUtil.dpToPx(getContext(),0.7f);
            }
        }
    }

    public void setColumns(int columns){
        this.columns=columns;
    }

    /**
     * Takes pixels directly, bypassing the dp conversion done for XML; the value is used at the
     * next layout pass.
     */
    public void setSpacing(int spacing){
        this.spacing=spacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        maxChildWidth = 0;
        maxChildHeight = 0;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        if (widthMode == MeasureSpec.UNSPECIFIED) {
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.UNSPECIFIED) {
        }

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // UNSPECIFIED lets each child report its natural size; the parent's size is passed only as
        // a hint.
        int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.UNSPECIFIED);
        int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.UNSPECIFIED);

        // Return the number of view.
        final int count = getChildCount();
        childCount = count;

        if (count == 0) {
            super.onMeasure(widthSpec, heightSpec);
        } else {

            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);

                if (child.getVisibility() != View.GONE) {
                    child.measure(widthSpec, heightSpec);
                    maxChildWidth = Math.max(maxChildWidth,
                            child.getMeasuredWidth());
                    maxChildHeight = Math.max(maxChildHeight,
                            child.getMeasuredHeight());

                }
            }

            // resolveSize fits the largest child to the parent's spec: with AT_MOST 300 and a
            // 120-wide child the width is 120, while EXACTLY 300 gives 300.
            setMeasuredDimension(resolveSize(maxChildWidth, widthMeasureSpec),
                    resolveSize(maxChildHeight, heightMeasureSpec));

        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int totalHeight = b - t;
        int totalWidth = r - l;

        // Avoids division by zero below; the corrected value of 1 stays in the field for later
        // passes.
        if(columns==0){
            columns=1;
        }
        int row;

        // Ceiling division: 5 children in 2 columns gives 5 / 2 + 1 = 3 rows, and 4 children give
        // 2 rows.
        if ((childCount % columns) != 0) {
            row = childCount / columns + 1;
        } else {
            row = childCount / columns;
        }

        if (childCount == 0) {
            return;
        }

        // Columns have spacing only between them, e.g. width 302, 2 columns, spacing 2 gives (302
        // - 2) / 2 = 150. Rows subtract spacing once per row because the first row starts one
        // spacing below the top: height 200, 3 rows gives (200 - 6) / 3 = 64.
        int cellWidth = (totalWidth - (columns - 1) * spacing) / columns;
        int cellHeight = (totalHeight - row * spacing) / row;
        // Position cell

        int currentTop = spacing  ;

        for (int i = 0; i < row; i++) {

            for (int j = 0; j < columns; j++) {
                // Children fill cells in row-major order; a partial last row yields null past the
                // final child, which ends layout.
                View child = getChildAt(j + i * columns);
                if (child == null) {
                    return;
                }
                // Column j starts at j * (cellWidth + spacing), so the first column touches the
                // left edge.
                int currentLeft = cellWidth * j +  spacing*j ;

                int measuredWidth = child.getMeasuredWidth();
                int measuredHeight = child.getMeasuredHeight();

                // Re-measuring with EXACTLY makes the child's own layout match the cell it is
                // given; it is skipped when the size already matches.
                if (cellWidth != measuredWidth || cellHeight != measuredHeight) {
                    int widthSpec = MeasureSpec.makeMeasureSpec(cellWidth,
                            MeasureSpec.EXACTLY);
                    int heightSpec = MeasureSpec.makeMeasureSpec(cellHeight,
                            MeasureSpec.EXACTLY);
                    child.measure(widthSpec, heightSpec);

                }
                child.layout(currentLeft, currentTop, currentLeft + cellWidth,
                        currentTop + cellHeight);

            }
            currentTop += spacing + cellHeight;

        }
    }

    MyGridLayout$GridAdatper adapter;
    /**
     * Children are added in adapter order, so child index equals adapter position; a null adapter
     * throws on getCount().
     */
    public void setAdapter(MyGridLayout$GridAdatper adapter){
        this.adapter=adapter;

        removeAllViews();

        int count = adapter.getCount();
        for(int i=0;i<count;i++){
            View view = adapter.getView(i);
            addView(view);
        }
    }

    /**
     * The height is set in pixels on the existing layout params, so the view must already have
     * layout params here.
     */
    public void setAdapterWithHeight(MyGridLayout$GridAdatper adapter,int height){
        setAdapter(adapter);
        getLayoutParams().height=height;
        invalidate();
    }

    /**
     * Does nothing without an adapter; position i is the child index set up by setAdapter.
     */
    public void setOnItemClickListener(final OnItemClickListener listener){
        if(adapter!=null){
            for(int i=0;i<adapter.getCount();i++) {
                final int position=i;
                View view = getChildAt(position);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(v, position);
                    }
                });
            }
        }
    }


    /** Tap on the child at position. */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
