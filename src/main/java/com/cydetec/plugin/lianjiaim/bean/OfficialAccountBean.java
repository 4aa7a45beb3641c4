package com.cydetec.plugin.lianjiaim.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 公众号数据模型 For IMView. 公众号列表中CONTENT数据模型.
 */
public class OfficialAccountBean {
    /**
     * 系统公众号
     */
    @SerializedName("system_account")
    public List<OfficialAccount> systemAccount;
    /**
     * 订阅号
     */
    @SerializedName("subscribe_account")
    public List<OfficialAccount> subscribeAccount;

}
