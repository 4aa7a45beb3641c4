/*
 * Serializable share payload with the same JSON keys as ShareBean plus optional SMS text, filled
 * entirely through the constructor. ShareUtil.shareEntity reads it through the getters: title,
 * description and image URL build the WeChat webpage card, the web URL is the link target, and
 * non-empty SMS text replaces the default SMS wording.
 */
package com.torneza.middlewarelibrary.share;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 标准的分享实体bean，只要有如下5个字段即可实现统一的转发功能
 */
public class SharePublicEntity implements Serializable{

    @SerializedName("articleTitle")
    public String title;//标题
    @SerializedName("requestUrl")
    public String webUrl;//分享的url
    @SerializedName("headImageUrl")
    public String imageUrl;//分享的图片url
    @SerializedName("articleDiscription")
    public String discription;//描述
    @SerializedName("smsContent")
    public String smsContent;//短信内容（非必须）

    public SharePublicEntity(String title, String webUrl, String imageUrl, String discription, String smsContent) {
        this.title = title;
        this.webUrl = webUrl;
        this.imageUrl = imageUrl;
        this.discription = discription;
        this.smsContent = smsContent;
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


    public String getSmsContent() {
        return smsContent;
    }
}
