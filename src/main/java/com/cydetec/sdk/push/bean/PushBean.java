/*
 * Plain data holder for one push message, posted on EventBus and handed to every registered
 * PushListener.
 */
package com.cydetec.sdk.push.bean;

public class PushBean {
    public String rpcid;
    public String title;
    public String desc;
    public String type;
    public String data;

    public PushBean() {
    }

    public PushBean(String title, String desc, String type, String data) {
        this.title = title;
        this.desc = desc;
        this.type = type;
        this.data = data;
    }
}
