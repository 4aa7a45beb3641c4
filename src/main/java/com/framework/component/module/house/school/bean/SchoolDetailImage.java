/*
 * Serializable photo entry with a name, a URL and a category, which the banner and the picture
 * browser both use.
 */
package com.framework.component.module.house.school.bean;

import com.cydetec.sh.android.bean.HouseImageInfo;

import java.io.Serializable;

public class SchoolDetailImage implements Serializable {

    /**
     *   "photoName" : "12.jpg",
     "photoType" : "学校外景照"
     *
     */

    //图片名称
    public String photoName;
    //图片地址
    public String photoUrl;
    //图片类别(小区街景,小区路景,小区楼栋,户型图,装修效果图,实景图)
    public String photoType;

    /**
     * Builds a new HouseImageInfo from only the URL and category; photoName is not carried over.
     */
    public HouseImageInfo convert2HouseImageInfo() {
        HouseImageInfo result = new HouseImageInfo();
        result.fullPhotoUrl = photoUrl;
        result.type = photoType;
        return result;
    }
}
