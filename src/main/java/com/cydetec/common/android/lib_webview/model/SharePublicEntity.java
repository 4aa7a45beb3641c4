package com.cydetec.common.android.lib_webview.model;

import com.google.gson.annotations.SerializedName;

/**
 * What a web page shares: title, page URL, image and description, under the JSON keys of the
 * host's share entity (com.torneza.middlewarelibrary.share.SharePublicEntity).
 */
public class SharePublicEntity {
    @SerializedName("articleTitle")
    private String title;
    @SerializedName("requestUrl")
    private String webUrl;
    @SerializedName("headImageUrl")
    private String imageUrl;
    @SerializedName("articleDiscription")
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
