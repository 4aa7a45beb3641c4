/*
 * Serializable advert record with only public fields and no methods, so every value is read and
 * written directly; GetAdvBean holds a list of these.
 */
package com.bean.beijing;

import java.io.Serializable;

public class AdvertBean implements Serializable {

    public String ad_id;

    public String img_url;

    public String url;

    public String title;

    public String subtitle;

    public String content;

    public String img_url_path;

    public String position;

    public String weight;

    public int status;

    public long ctime;

    public long mtime;

    public String desc;

    public String all_city;

    public long start_time;

    public long end_time;

    public int forever;

}
