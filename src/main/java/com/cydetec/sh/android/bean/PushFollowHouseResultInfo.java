/*
 * Binds BaseResultDataInfo to PushFollowHouseInfo without adding any members.
 */
package com.cydetec.sh.android.bean;

public class PushFollowHouseResultInfo extends BaseResultDataInfo<PushFollowHouseInfo> {

}
