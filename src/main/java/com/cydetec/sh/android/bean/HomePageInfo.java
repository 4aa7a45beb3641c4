/*
 * Serializable home-page entry: a title, a link URL, two image URLs and an int countDown.
 */
package com.cydetec.sh.android.bean;

import java.io.Serializable;

public class HomePageInfo implements Serializable {

    public String title;
    public String url;
    public String advPicUrl;
    public String picUrl2;
    public int countDown;
}
