// Stand-in for the AVOS feedback SDK's Comment: one message of the feedback thread.
package com.avos.avoscloud.feedback;

public class Comment {

    private final String content;
    private final long createdAt = System.currentTimeMillis();

    public Comment(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public long getCreatedAt() {
        return createdAt;
    }
}
