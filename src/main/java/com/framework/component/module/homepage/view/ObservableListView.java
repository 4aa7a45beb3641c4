/*
 * ListView that reports an absolute vertical scroll offset, which ListView does not give directly.
 * Each onScroll records the height and top of the first visible child under its adapter position.
 * getScrollYInstance adds up the recorded heights above that position and subtracts the child's
 * top. setOnScrollInstanceListener must be called before tracking starts, since it registers this
 * view as its own scroll listener.
 */
package com.framework.component.module.homepage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class ObservableListView extends ListView implements AbsListView.OnScrollListener {
    private OnScrollInstanceListener scrollListener;
    /**
     * Keyed by adapter position. Only positions that were first visible at some point get an
     * entry, and positions never recorded add zero to the offset.
     */
    private SparseArray<ItemSize> itemSizes = new SparseArray<>(0);
    private int firstVisibleItem = 0;

    public interface OnScrollInstanceListener {
        void onScrollChanged(int scrollYInstance, int firstVisibleItem);
    }

    public ObservableListView(Context context) {
        super(context);
    }

    public ObservableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Stored before the null check, so getScrollYInstance always uses the latest position.
        this.firstVisibleItem = firstVisibleItem;
        View ic = view.getChildAt(0);
        // With no children, such as an empty list, nothing is recorded and the listener is not
        // called.
        if (ic == null) {
            return;
        }

        ItemSize item = itemSizes.get(firstVisibleItem);
        if (item == null) {
            item = new ItemSize();
        }
        item.height = ic.getHeight();
        item.top = ic.getTop();
        // Adds an entry for a new position or replaces the stored one for a position already seen.
        itemSizes.append(firstVisibleItem, item);

        if (scrollListener != null) {
            scrollListener.onScrollChanged(getScrollYInstance(), firstVisibleItem);
        }
    }

    /**
     * Example: positions 0 and 1 recorded at 100px each, and the first visible item at position 2
     * has top -30, gives 200 - (-30) = 230.
     */
    private int getScrollYInstance() {
        int result = 0;
        for (int i = 0; i < firstVisibleItem; i++) {
            ItemSize size = itemSizes.get(i);
            if (size != null) {
                result += size.height;
            }
        }

        ItemSize item = itemSizes.get(firstVisibleItem);
        // A missing entry counts as top 0.
        if (item == null) {
            item = new ItemSize();
        }

        result -= item.top;
        return result;
    }

    class ItemSize {
        int height = 0;
        int top = 0;
    }

    public void setOnScrollInstanceListener(OnScrollInstanceListener scrollListener) {
        this.scrollListener = scrollListener;
        // Registers this view as the list's scroll listener, replacing any scroll listener set
        // earlier.
        setOnScrollListener(this);
    }
}
