package com.cydetec.sh.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A layout that tells when the soft keyboard opens or closes: the window shrinks by more than a
 * fifth of the screen when it opens.
 */
public class IMMListenerRelativeLayout extends RelativeLayout {

    public interface InputWindowListener {
        void onInputWindowHide();

        void onInputWindowShow();
    }

    private InputWindowListener listener;

    public IMMListenerRelativeLayout(Context context) {
        super(context);
    }

    public IMMListenerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMMListenerRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setListener(InputWindowListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (listener == null || oldh == 0) return;
        int limit = getResources().getDisplayMetrics().heightPixels / 5;
        if (oldh - h > limit) listener.onInputWindowShow();
        else if (h - oldh > limit) listener.onInputWindowHide();
    }
}
