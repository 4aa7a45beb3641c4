package com.torneza.android.webview.contract;

public interface CommentContract {

    public interface Presenter {
        com.torneza.android.webview.contract.CommentContract.Presenter.APIServiceBean APIService = null;

        default java.lang.String getCityId() {
            return null;
        }
        void setParams(com.torneza.android.webview.model.JsCommentParams p0);
        int getMinLength();
        int getMaxLength();
        java.lang.String getDraft();
        int getDraftLength();
        void sendCallbackResult(java.lang.String p0);
        void postComment2(java.lang.String p0);

        public static class APIServiceBean implements java.io.Serializable {
            public java.lang.String createService(java.lang.Class<com.torneza.android.common.content.net.ContentApiService> p0) {
                return null;
            }
        }
    }

    public interface View {
        default java.lang.String loadJavascript(java.lang.String p0) {
            return null;
        }
        void loadUrl(java.lang.String p0);
    }
}
