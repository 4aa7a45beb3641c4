package com.cydetec.common.android.lib_webview.model;

import com.google.gson.annotations.SerializedName;

/**
 * What a web page shares: title, page URL, image and description.
 */
public class SharePublicEntity {
    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String webUrl;
    @SerializedName("image")
    private String imageUrl;
    @SerializedName("description")
    private String discription;

    public SharePublicEntity(String title, String webUrl, String imageUrl, String discription) {
        this.title = title;
        this.webUrl = webUrl;
        this.imageUrl = imageUrl;
        this.discription = discription;
    }

    public String getTitle() {
        return title;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDiscription() {
        return discription;
    }
}
