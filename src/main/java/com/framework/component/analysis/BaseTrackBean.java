/*
 * Plain serializable value holder with a getter and setter for each field. Nothing is validated,
 * and each field stays null until it is set, so readers must handle null.
 */
package com.framework.component.analysis;

import java.io.Serializable;

/**
 * Where an analytics event happened: position in the page, source and referring page.
 */
public class BaseTrackBean implements Serializable {

    private String position;
    private String source;
    private String referer;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getReferer() {
        return referer;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }
}
