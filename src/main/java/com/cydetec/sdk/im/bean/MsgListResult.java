/*
 * Page of MsgResult entries with paging fields and switch settings.
 */
package com.cydetec.sdk.im.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MsgListResult {
    public int latest_seq;
    public int has_more;
    public List<MsgResult> list;
    /**
     * switch is a Java keyword, hence the mapped field name.
     */
    @SerializedName("switch")
    public SwitchConfigInfo switchConfigInfo;
}
