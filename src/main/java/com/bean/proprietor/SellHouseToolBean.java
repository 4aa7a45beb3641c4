package com.bean.proprietor;

/**
 * A tool entry of the owner's sale page.
 */
public class SellHouseToolBean {

    private String name;
    private String icon;
    private String url;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
