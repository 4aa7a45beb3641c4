/*
 * Pairs a body kind with its content type string; sendPostForm parses the string with
 * MediaType.parse and casts the post body content by the kind.
 */
package com.dev.framework.net;

/**
 * okhttp post 提交的body类型
 */

public class PostBodyType {
    private String contentType;
    private PostBodyTypeEnum bodyType;

    /**
     * Argument order is kind first, content type second.
     */
    public PostBodyType(PostBodyTypeEnum bodyType, String contentType) {
        this.contentType = contentType;
        this.bodyType = bodyType;
    }


    public PostBodyTypeEnum getBodyType() {
        return bodyType;
    }

    public void setBodyType(PostBodyTypeEnum bodyType) {
        this.bodyType = bodyType;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
