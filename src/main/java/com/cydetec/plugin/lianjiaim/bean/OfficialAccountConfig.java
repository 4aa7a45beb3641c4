package com.cydetec.plugin.lianjiaim.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The official-accounts setting of the init data.
 */
public class OfficialAccountConfig {
    @SerializedName("official_account")
    public OfficialAccountBean officialAccount;
}
