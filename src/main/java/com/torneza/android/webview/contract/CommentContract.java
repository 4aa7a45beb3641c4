package com.torneza.android.webview.contract;

public interface CommentContract {

    public interface Presenter {
        void setParams(com.torneza.android.webview.model.JsCommentParams p0);
        int getMinLength();
        int getMaxLength();
        java.lang.String getDraft();
        int getDraftLength();
        void sendCallbackResult(java.lang.String p0);
        void postComment2(java.lang.String p0);
    }

    public interface View {
        void loadUrl(java.lang.String p0);
        default java.lang.String loadJavascript(java.lang.String p0) {
            return null;
        }
    }
}
