/*
 * Config with poll windows, a server time and switch settings.
 */
package com.cydetec.sdk.im.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MsgConfigInfo {

    public MsgPollInfo poll;
    public TimeConfigInfo current_time;
    /**
     * Gson reads this field from the JSON key switch_config.
     */
    @SerializedName("switch_config")
    public SwitchConfigInfo switchConfigInfo;

    public static class MsgPollInfo {
        public List<Configuration> windows;
    }

    public static class Configuration {
        public int count;
        public int interval;
    }
}
