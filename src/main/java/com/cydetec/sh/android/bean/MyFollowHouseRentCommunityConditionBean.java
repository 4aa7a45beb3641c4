/*
 * Pairs a community id with its name, both as strings.
 */
package com.cydetec.sh.android.bean;

public class MyFollowHouseRentCommunityConditionBean {

    public String community_id;
    public String community_name; // 小区名称

}
