package com.torneza.android.webview.model;

public class JsCommentModel implements java.io.Serializable {
    public JsCommentModel() {
    }
    public JsCommentModel(java.lang.String p0, java.lang.String p1) {
    }
}
