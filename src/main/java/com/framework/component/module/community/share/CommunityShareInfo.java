/*
 * Mutable holder of a share's URL, title and content text; each field starts as null and changes
 * only through its setter.
 */
package com.framework.component.module.community.share;

/**
 * What a community share carries.
 */
public class CommunityShareInfo {

    private String url;
    private String title;
    private String content;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
