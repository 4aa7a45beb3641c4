package com.torneza.android.webview.contract;

import com.torneza.android.webview.model.JsCommentParams;

public interface CommentContract {

    public interface Presenter {
        void setParams(JsCommentParams params);
        int getMinLength();
        int getMaxLength();
        String getDraft();
        int getDraftLength();
        void sendCallbackResult(String value);
        void postComment2(String value);
    }

    public interface View {
        /** Loads the URL, or runs the script ("javascript:...") in the page. */
        void loadUrl(String value);
    }
}
