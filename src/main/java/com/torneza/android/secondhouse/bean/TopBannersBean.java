/*
 * Serializable banner entry holding an image URL, id, target URL, title and dig key.
 */
package com.torneza.android.secondhouse.bean;

public class TopBannersBean implements java.io.Serializable {
    public String dig_key;

    public String image_url;
    public String id;
    public String action_url;
    public String title;
}
