/*
 * Payload of fetchAccountMenuInfo; Gson maps the JSON key chat_enable to chatSwitch, beside the
 * menu tree.
 */
package com.cydetec.sdk.im.bean;

import com.google.gson.annotations.SerializedName;

public class AccountMenuResult {

    // 会话开关
    @SerializedName("chat_enable")
    public boolean chatSwitch;

    public AccountMenuInfo menu;
}
