package com.torneza.android.webview.model;

import java.io.Serializable;

public class JsCommentModel implements Serializable {
    public JsCommentModel() {
    }
    public JsCommentModel(String value, String value2) {
    }
}
