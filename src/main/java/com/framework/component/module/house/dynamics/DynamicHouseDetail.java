/*
 * Read-only message item with a title, content, a send time stored as a long, and a URL; the class
 * has no setters.
 */
package com.framework.component.module.house.dynamics;

/**
 * The house of an owner message.
 */
public class DynamicHouseDetail {

    private String title;
    private String content;
    private long sendTime;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getSendTime() {
        return sendTime;
    }

    public String getUrl() {
        return url;
    }
}
