/*
 * Resizes an activity's content view to the visible window area when the soft keyboard opens or
 * closes. assistActivity attaches a global-layout listener to the first child of the content
 * frame. On each layout pass the visible height is recomputed. If it changed, the child's height
 * is set and a relayout is requested.
 */
package com.cydetec.common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.cydetec.i.utils.ImmersiveUtils;

public class ResizableHelper {
    private View mChildOfContent;
    private int mUsableHeightPrevious;
    private FrameLayout.LayoutParams mFrameLayoutParams;

    public static void assistActivity(Activity activity) {
        // The instance is kept alive only by the listener it registers on the view tree.
        new ResizableHelper(activity);
    }

    private ResizableHelper(final Activity activity) {
        FrameLayout content = (FrameLayout) activity
                .findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        if (mChildOfContent != null) {
            mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {

                        @Override
                        public void onGlobalLayout() {
                            possiblyResizeChildOfContent();
                        }
                    });

            // Both the listener and the layout params are skipped when the content frame has no
            // child.
            mFrameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent
                    .getLayoutParams();
        }
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != mUsableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView()
                    .getHeight();
            int heightDifference = usableHeightSansKeyboard
                    - usableHeightNow;
            // Example: a root height of 2000 and a usable height of 1200 give a difference of 800,
            // which is above 500, so the height becomes 1200. A difference of 100 restores the
            // full 2000.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                mFrameLayoutParams.height = usableHeightSansKeyboard
                        - heightDifference;
            } else {
                // keyboard probably just became hidden
                mFrameLayoutParams.height = usableHeightSansKeyboard;
            }
            mChildOfContent.requestLayout();
            mUsableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top)
                + ImmersiveUtils.getStatusBarHeightIfNeeded();// status bar height
    }
}
