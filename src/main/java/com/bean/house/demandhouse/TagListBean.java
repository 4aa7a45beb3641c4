package com.bean.house.demandhouse;

/**
 * A group of tags of a demand form.
 */
public class TagListBean {

    private String contents;
    private String keys;
    private String value;

    public String getContents() {
        return contents;
    }

    public String getKeys() {
        return keys;
    }

    public String getValue() {
        return value;
    }
}
