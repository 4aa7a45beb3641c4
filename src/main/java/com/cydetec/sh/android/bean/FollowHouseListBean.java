/*
 * Result holding a list of FollowHouseItemBean entries, a string page number, an int record count
 * and two string-to-string maps.
 */
package com.cydetec.sh.android.bean;

import com.framework.component.module.followed.bean.FollowHouseItemBean;

import java.util.List;
import java.util.Map;

public class FollowHouseListBean extends BaseResultInfo{

    public String pageNo;
    public Map<String,String> roomMap;
    public Map<String,String> propertyMap;

    public List<FollowHouseItemBean> data;

    public int recordCount;
}
