/*
 * A title-less dialog with a transparent window that shows a spinner. It offers view-style
 * visibility methods that map onto show() and dismiss(). setCurrentProgress swaps the spinner for
 * a horizontal bar from 0 to 100.
 */
package com.torneza.middlewarelibrary.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A modal spinner shown while the screen waits for a request.
 */
public class MyProgressBar extends Dialog {
    private final ProgressBar mProgress;
    private ProgressBar mDeterminate;

    public MyProgressBar(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mProgress = new ProgressBar(context);
        setContentView(mProgress);
        // getWindow() can return null, so the transparent background is set only when a window
        // exists.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Taps outside do not close it. The back key still can, because a Dialog is cancelable by
        // default.
        setCanceledOnTouchOutside(false);
    }

    /** VISIBLE while showing, else GONE (for screens that treat it as a view). */
    public int getVisibility() {
        return isShowing() ? android.view.View.VISIBLE : android.view.View.GONE;
    }

    /**
     * Any value other than VISIBLE, INVISIBLE included, dismisses the dialog.
     */
    public void setVisibility(int visibility) {
        if (visibility == android.view.View.VISIBLE) {
            show();
        } else {
            dismiss();
        }
    }

    /** Shows a determinate progress, 0 to 100. */
    public void setCurrentProgress(int progress) {
        // The horizontal bar is built on the first call and replaces the spinner as content. It
        // stays for the rest of the dialog's life.
        if (mDeterminate == null) {
            mDeterminate = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
            setContentView(mDeterminate);
        }
        mDeterminate.setIndeterminate(false);
        // The max is fixed at 100, so a progress of 40 fills 40% of the bar.
        mDeterminate.setMax(100);
        mDeterminate.setProgress(progress);
    }
}
