/*
 * Extends BaseResult with a single int flag held in data.
 */
package com.cydetec.sh.android.bean;

import com.cydetec.sh.android.map.common.BaseResult;

public class MapIsMyFavorPropertyResult extends BaseResult{
    //    是否被当前登陆用户喜欢 0=没，1=yes
    public int data;
}
