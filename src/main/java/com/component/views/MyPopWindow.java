/*
 * PopupWindow whose dismiss can be taken over by a listener. dismiss asks the listener first and
 * closes only if there is no listener or it returns false; dismissWithoutIntercept always closes.
 */
package com.component.views;

import android.view.View;
import android.widget.PopupWindow;

public class MyPopWindow extends PopupWindow{

    public MyPopWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public MyPopWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    @Override
    public void dismiss() {
        if (interceptListener == null ||!interceptListener.onInterceptDismiss()) {
            super.dismiss();
        }
    }

    /**
     * Lets the listener's owner finally close the window without going back through the listener.
     */
    public void dismissWithoutIntercept() {
        super.dismiss();
    }

    OnInterceptDismissEvent interceptListener;

    public interface OnInterceptDismissEvent {
        public boolean onInterceptDismiss();
    }

    public void setOnInterceptDismissEvent(OnInterceptDismissEvent listener) {
        this.interceptListener = listener;
    }
}
