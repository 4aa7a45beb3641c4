/*
 * Serializable record of one search history entry, with display names, a jump url, a city, a count
 * and a type string; isProperty checks whether type equals PROPERTY.
 */
package com.bean.search;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class HistoryItemBean implements Serializable{

    private static final long serialVersionUID = 1L;
    //楼盘
    public final static String PROPERTY = "property";

    public String url;
    //楼盘名
    public String showName;
    //自定义的备注
    public String remarkName;
    //type为property时的楼盘id
    public String propertyId;
    public String type;
    //楼盘历史搜索中在售套数
    public int sellCount;
    //城市
    public String cityCode;

    /**
     * serialize = false keeps fastjson from writing isProperty out as a field. TextUtils.equals
     * returns false for a null type, so such an entry is never a property.
     */
    @JSONField(serialize = false)
    public boolean isProperty(){

        return TextUtils.equals(type, PROPERTY);
    }

}
