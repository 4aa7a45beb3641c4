package com.torneza.middlewarelibrary.base.bean;

/**
 * Asks the home page to show the ad prompt: its id, image and link.
 */
public class ShowADEvent {
    public final String adId;
    public final String imgUrlPath;
    public final String url;

    public ShowADEvent(String adId, String imgUrlPath, String url) {
        this.adId = adId;
        this.imgUrlPath = imgUrlPath;
        this.url = url;
    }
}
