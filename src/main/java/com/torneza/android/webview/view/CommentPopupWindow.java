package com.torneza.android.webview.view;

public class CommentPopupWindow extends android.widget.PopupWindow {
    public CommentPopupWindow(android.content.Context p0, com.torneza.android.webview.presenter.CommentPresenter p1) {
        super(p0);
    }
    public CommentPopupWindow(android.content.Context p0) {
        super(p0);
    }
    public CommentPopupWindow(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
    public void show() {
    }
}
