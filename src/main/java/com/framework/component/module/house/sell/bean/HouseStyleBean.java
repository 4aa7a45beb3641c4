/*
 * Read-only room entry with a title, a list of info strings and a flag for whether an album is
 * shown; there are no setters.
 */
package com.framework.component.module.house.sell.bean;

import java.util.List;

/**
 * One room of a floor plan.
 */
public class HouseStyleBean {

    private String title;
    private List<String> infoList;
    private boolean showAlbum;

    public String getTitle() {
        return title;
    }

    public List<String> getInfoList() {
        return infoList;
    }

    public boolean isShowAlbum() {
        return showAlbum;
    }
}
