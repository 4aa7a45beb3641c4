package com.torneza.middlewarelibrary.view.gallery.model;

import java.io.Serializable;

/**
 * A picture of a gallery: its URL, its position in the whole gallery, and for a video its page
 * link and duration.
 */
public class PictureInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String url;
    private int index;
    private String m_url;
    private String duration;

    public PictureInfoBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getM_url() {
        return m_url;
    }

    public String getDuration() {
        return duration;
    }
}
