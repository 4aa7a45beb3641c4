package com.torneza.android.webview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.PopupWindow;
import com.torneza.android.webview.presenter.CommentPresenter;

public class CommentPopupWindow extends PopupWindow {
    public CommentPopupWindow(Context context, CommentPresenter commentPresenter) {
        super(context);
    }
    public CommentPopupWindow(Context context) {
        super(context);
    }
    public CommentPopupWindow(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    public void show() {
    }
}
