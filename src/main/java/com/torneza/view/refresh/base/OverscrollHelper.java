package com.torneza.view.refresh.base;

import android.view.View;

/**
 * Turns an over-scroll of the refreshable view (a fling past its end) into a short pull of the
 * parent, shown by its loading layout, when the parent's mode allows that direction.
 */
public final class OverscrollHelper {

    private OverscrollHelper() {
    }

    public static void overScrollBy(PullToRefreshBase<?> view, int deltaX, int scrollX, int deltaY, int scrollY,
                                    boolean isTouchEvent) {
        if (isTouchEvent || view.isRefreshing() || !view.getMode().permitsPullToRefresh()) {
            return;
        }
        boolean vertical = view.getOrientation() == PullToRefreshBase.Orientation.VERTICAL;
        int delta = vertical ? deltaY : deltaX;
        if (delta < 0 && view.getMode().showHeaderLoadingLayout() && view.isReadyForPullStart()) {
            view.bounce(delta / 2);
        } else if (delta > 0 && view.getMode().showFooterLoadingLayout() && view.isReadyForPullEnd()) {
            view.bounce(delta / 2);
        }
    }
}
