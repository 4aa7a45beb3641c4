/*
 * Read-only entry holding an image URL, a link and a title, exposed through getters only.
 */
package com.framework.component.module.homepage.bean;

/**
 * A hot search word.
 */
public class HotSearchBean {

    private String imgUrl;
    private String link;
    private String title;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }
}
