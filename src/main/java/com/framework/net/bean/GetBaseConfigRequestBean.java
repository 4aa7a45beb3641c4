package com.framework.net.bean;

/**
 * Request of a dictionary (city info, filter codes); range picks the dictionary, none means
 * second-hand houses.
 */
public class GetBaseConfigRequestBean extends MyBaseRequestBean {

    private String range;

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }
}
