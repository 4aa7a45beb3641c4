/*
 * Carries one advert's id, texts, image path and url as public strings, each null until set.
 */
package com.torneza.bean;

import java.io.Serializable;

public class AdvertBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String ad_id;
    public String desc;
    public String img_url_path;
    public String subtitle;
    public String title;
    public String url;
}
