package com.cydetec.plugin.lianjiaim.bean;

import com.google.gson.annotations.SerializedName;

/**
 * An official (system or subscription) account of the IM.
 */
public class OfficialAccount {
    @SerializedName("ucid")
    public String ucId;
    public String name;
    public String avatar;
}
