/*
 * Read-only holder: public fields with getters and no setters. It has no serialVersionUID, so the
 * JVM derives one from the class's shape.
 */
package com.torneza.middlewarelibrary.newim.model;

import java.io.Serializable;

/**
 * A message about the user's comments (reply, like).
 */
public class CommentMessageBean implements Serializable {
    public String title;
    public String summary;
    public String content_url;
    public String msg_type;
    public long time;

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getContent_url() {
        return content_url;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public long getTime() {
        return time;
    }
}
