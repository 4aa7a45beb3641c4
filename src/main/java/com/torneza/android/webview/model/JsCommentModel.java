package com.torneza.android.webview.model;

import java.io.Serializable;

/** A posted comment as the page's callback gets it: the server's id for it and its text. */
public class JsCommentModel implements Serializable {
    private String id;
    private String content;

    public JsCommentModel() {
    }

    public JsCommentModel(String id, String content) {
        this.id = id;
        this.content = content;
    }
}
