/*
 * One photo record with full-size and thumbnail urls, a name, an id and a property id.
 */
package com.cydetec.sh.android.bean;

public class PicList {
    public String fullPhotoUrl;//大图
    public String id;
    public String mainPic;// 0
    public String photoName;
    public String photoUrl;//缩略图
    public String propertyId;//小区id
}
