/*
 * A ViewGroup that builds one child per adapter item and places the children left to right,
 * starting a new row when the next child would pass the right padding edge. setAdapter registers a
 * data observer, so every data change rebuilds all children through reloadViews. reloadViews also
 * resets the selection to whatever the adapter marks as initially selected. Taps go through
 * toggle, which keeps the selected list, the children's selected state and the listener in step.
 * onMeasure and onLayout each walk the children with a similar wrapping test.
 */
package com.dev.framework.widget.FlowLayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the views of its adapter out in rows, wrapping at the right edge. In a checked mode a tap
 * selects a tag (one at a time or several) and the listener hears the selected positions.
 * With singleLine only the first row shows; with ellipsize the tags that do not fit are hidden.
 */
public class FlowLayout extends ViewGroup {

    /**
     * In NONE, taps are ignored. In SINGLE, a tap on an unselected tag clears all others first. In
     * MULTI, any number of tags can be selected.
     */
    public static final int CHECKED_MODE_NONE = 0;
    public static final int CHECKED_MODE_SINGLE = 1;
    public static final int CHECKED_MODE_MULTI = 2;

    /**
     * Read on the next measure and layout; setting these fields does not request a layout by
     * itself.
     */
    public boolean singleLine;
    public boolean ellipsize;

    private int horizontalSpacing;
    private int verticalSpacing;
    private int tagCheckedMode = CHECKED_MODE_NONE;
    private ListAdapter adapter;
    private OnTagSelectListener onTagSelectListener;
    /**
     * Selected positions, in the order they were selected. They index the children directly, which
     * holds because reloadViews adds exactly one child per adapter position.
     */
    private final List<Integer> selected = new ArrayList<>();

    /**
     * Any data change rebuilds every child and clears the selection.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadViews();
        }
    };

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        requestLayout();
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
        requestLayout();
    }

    /**
     * Changing the mode leaves the current selection as it is.
     */
    public void setTagCheckedMode(int mode) {
        this.tagCheckedMode = mode;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        this.onTagSelectListener = listener;
    }

    public void setAdapter(ListAdapter adapter) {
        // The old adapter is unregistered first, so its later changes no longer rebuild this
        // layout.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        reloadViews();
    }

    private void reloadViews() {
        // Everything is rebuilt from scratch: convertView is always passed as null, so no child
        // view is reused.
        removeAllViews();
        selected.clear();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View view = adapter.getView(i, null, this);
            addView(view);
            // The initial selection comes from the adapter only if it implements
            // OnInitSelectedPosition, and the listener is not told about it.
            if (adapter instanceof OnInitSelectedPosition
                    && ((OnInitSelectedPosition) adapter).isPositionSelected(i)) {
                selected.add(i);
                view.setSelected(true);
            }
            // This replaces any click listener the adapter's view already had.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(position, v);
                }
            });
        }
    }

    private void toggle(int position, View view) {
        if (tagCheckedMode == CHECKED_MODE_NONE) {
            return;
        }
        if (selected.contains(position)) {
            // Integer.valueOf makes remove drop the value rather than the element at that index:
            // with selected [3, 0], removing the Integer 0 leaves [3], while remove(0) would leave
            // [0].
            selected.remove(Integer.valueOf(position));
            view.setSelected(false);
        } else {
            if (tagCheckedMode == CHECKED_MODE_SINGLE) {
                // In single mode, every earlier selection is cleared before the new one is added,
                // including several that came from the adapter's initial state.
                for (Integer p : selected) {
                    getChildAt(p).setSelected(false);
                }
                selected.clear();
            }
            selected.add(position);
            view.setSelected(true);
        }
        if (onTagSelectListener != null) {
            // The listener gets a copy, so changing that list does not touch the layout's own
            // list.
            onTagSelectListener.onTagSelected(this, new ArrayList<>(selected));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width means there is no wrapping limit.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int lineWidth = 0;
        int usedWidth = 0;
        int height = 0;
        int lineHeight = 0;
        int rows = 1;
        int right = maxWidth - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // lineWidth already holds one horizontalSpacing after each child, so the spacing
            // before the new child is counted. lineWidth > 0 keeps a child wider than the row on a
            // row of its own instead of leaving an empty row above it.
            if (lineWidth > 0 && lineWidth + w > right) {
                if (singleLine) {
                    // With singleLine, measuring stops here: the height covers only the first row,
                    // and the children after it are not measured.
                    break;
                }
                rows++;
                height += lineHeight + verticalSpacing;
                // The trailing spacing is taken off to get the row's real width.
                usedWidth = Math.max(usedWidth, lineWidth - horizontalSpacing);
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w + horizontalSpacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // Example: with an inner width of 300, children 100 wide and spacing 10, lineWidth goes
        // 110, then 220, and the third child wraps because 220 + 100 > 300; the used width is 210.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        usedWidth = Math.max(usedWidth, lineWidth - horizontalSpacing) + getPaddingLeft() + getPaddingRight();
        // EXACTLY keeps the given width; otherwise the layout takes its widest row, never more
        // than the offered size.
        int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec) : Math.min(usedWidth, maxWidth);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        boolean hideRest = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // This is the same wrap test as in onMeasure, with x counted from the left padding.
            // Once hideRest is set, every later child stays hidden, even one narrow enough to fit.
            if (!hideRest && x > getPaddingLeft() && x + w > right) {
                if (singleLine || ellipsize) {
                    hideRest = true;
                } else {
                    x = getPaddingLeft();
                    y += lineHeight + verticalSpacing;
                    lineHeight = 0;
                }
            }
            if (hideRest) {
                // Hidden children get an empty frame instead of being removed, so child indices
                // still match adapter positions for toggle.
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(x, y, x + w, y + h);
            x += w + horizontalSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
