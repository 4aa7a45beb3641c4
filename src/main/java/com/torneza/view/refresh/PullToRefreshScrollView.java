/*
 * Wraps a MyScrollView with id R.id.scrollview in the pull-to-refresh base. Pulls start only when
 * the scroll view is scrolled fully to its top or bottom, and children declared inside this view
 * in a layout are moved into the scroll view by the base class's addView.
 */
package com.torneza.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.torneza.android.R;
import com.torneza.view.MyScrollView;
import com.torneza.view.refresh.base.PullToRefreshBase;

/**
 * Pull-to-refresh around a MyScrollView (id scrollview); the children given in the layout go
 * inside the scroll view.
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    /** Scroll position of the inner scroll view, with its largest values. */
    public interface OnScrollChangedListener {
        void onScrollChanged(PullToRefreshScrollView scrollView, int x, int y, int maxX, int maxY);
    }

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final Orientation getOrientation() {
        return Orientation.VERTICAL;
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        // attrs are passed on, so the layout's attributes also apply to the inner scroll view.
        MyScrollView scrollView = new MyScrollView(context, attrs);
        scrollView.setId(R.id.scrollview);
        return scrollView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        // A pull from the top may start only at scroll position 0.
        return getRefreshableView().getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ScrollView view = getRefreshableView();
        View child = view.getChildAt(0);
        // The end is reached once the scroll covers the child's overflow: a 1000 px child in a 400
        // px view is at its end from scrollY 600. With no child there is nothing to scroll, so the
        // end counts as reached.
        return child == null || view.getScrollY() >= child.getHeight() - view.getHeight();
    }
}
