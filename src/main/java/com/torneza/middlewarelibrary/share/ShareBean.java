/*
 * Plain share payload mapped by Gson: title, page URL, image URL and description, each bound to a
 * JSON key with a different name. ShareWithScreenshotDialog extends it to add an HTML field.
 */
package com.torneza.middlewarelibrary.share;

import com.google.gson.annotations.SerializedName;

/**
 * 默认含一组分享数据
 */

public class ShareBean {

    @SerializedName("articleTitle")
    public String title;//标题

    @SerializedName("requestUrl")
    public String webUrl;//分享的url

    @SerializedName( "headImageUrl")
    public String imageUrl;//分享的图片url

    @SerializedName( "articleDiscription")
    public String discription;//描述


    @Override
    public String toString() {
        // Prints the JSON key names rather than the Java field names.
        return "shareBean{" +
                "articleTitle='" + title + '\'' +
                ", requestUrl='" + webUrl + '\'' +
                ", headImageUrl='" + imageUrl + '\'' +
                ", articleDiscription='" + discription + '\'' +
                '}';
    }
}
