/*
 * Extends WebView to report vertical scroll direction and position to a single listener.
 * onScrollChanged records the direction from each scroll delta and signals page end or page top.
 * onTouchEvent resets the direction on finger down and reports it on finger up, so the listener
 * learns which way the last gesture moved the content.
 */
package com.cydetec.common.android.lib_webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class ScrollWebView extends WebView {
    /**
     * UP is recorded when scrollY grows and DOWN when it shrinks.
     */
    public static final int UP = -1;
    public static final int NO_MOVE = 0;
    public static final int DOWN = 1;
    private OnScrollChangeListener mListener;
    private int mOrientation;

    public void setOnScrollListener(OnScrollChangeListener listener) {
        mListener = listener;
    }

    public ScrollWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollWebView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mOrientation = NO_MOVE;
        }
        if (mListener != null && event.getAction() == MotionEvent.ACTION_UP) {
            if (mOrientation == NO_MOVE) {
                // A tap with no scroll reports DOWN when the content is at most 10px taller than
                // the view. On a longer page it stays NO_MOVE.
                if (!callScroll()) {
                    mOrientation = DOWN;
                }
            }
            mListener.onUp(mOrientation);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) {
            if (t - oldt > 0) {
                mOrientation = UP;
            } else if (t - oldt < 0) {
                mOrientation = DOWN;
            }
            mListener.onScrollChange(oldt, t, mOrientation);
            // Page end is when scaled content height is within 1px of view height plus scrollY.
            // For example, content 2000 at scale 1.0, height 800 and scrollY 1200 gives 0.
            if (Math.abs(getContentHeight() * getScale() - (getHeight() + getScrollY())) < 1) {
                mListener.onPageEnd();
            } else if (getScrollY() == 0) {
                mListener.onPageTop();
            }
        }
    }

    public boolean callScroll() {
        // True when the scaled content is more than 10px taller than the view; for example,
        // 900*1.0 − 800 = 100.
        return getContentHeight() * getScale() - getHeight() > 10;
    }

    public interface OnScrollChangeListener {
        void onScrollChange(int oldT, int t, int orientation);

        void onPageEnd();

        void onPageTop();

        void onUp(int orientation);
    }
}
