/*
 * Read-only headline entry with a catalog name, a title, an update date kept as a string, and a
 * web URL; the class has no setters.
 */
package com.framework.component.module.homepage.bean;

/**
 * A headline of the home page.
 */
public class HeadlineBean {

    private String catalogName;
    private String title;
    private String updateDate;
    private String wapUrl;

    public String getCatalogName() {
        return catalogName;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getWapUrl() {
        return wapUrl;
    }
}
