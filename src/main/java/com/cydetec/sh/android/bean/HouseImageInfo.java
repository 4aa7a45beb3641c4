package com.cydetec.sh.android.bean;

import java.io.Serializable;

/**
 * One picture of a house or community: its address, its category (e.g. "客厅") and, for a video
 * or a panorama, the page it opens.
 */
public class HouseImageInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public String fullPhotoUrl;
    public String parentCategories;
    public String type;
    public String redirectUrl;

    public String getFullPhotoUrl() {
        return fullPhotoUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
