/*
 * When a listener is set, dismiss() only calls the listener's onDismissAnimate and leaves the
 * window open. Without a listener, it closes the window directly.
 */
package com.torneza.android.secondhouse.customview;

import android.view.View;
import android.widget.PopupWindow;

import com.torneza.android.newim.view.adapter.SelectedMessageAdapter;

public class MyPopupWindow extends PopupWindow {
    private SelectedMessageAdapter.PopupWindowDismissListener dismissListener;

    public MyPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    public void setDismissListener(SelectedMessageAdapter.PopupWindowDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void dismiss() {
        if (dismissListener != null) {
            dismissListener.onDismissAnimate();
        } else {
            super.dismiss();
        }
    }

    /**
     * Closes the window without consulting the listener, so with a listener set this is the call
     * that actually removes it.
     */
    public void dismissPopup() {
        super.dismiss();
    }
}
