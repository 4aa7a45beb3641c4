/*
 * A nested menu button with the same type, name, key and url fields plus a Msg string;
 * AccountMenuMsg holds an int type and a payload.
 */
package com.cydetec.sdk.im.bean;

public class AccountMenuSubButtonInfo {
    public String type;
    public String name;
    public String key;
    public String url;
    public String Msg;

    public static class AccountMenuMsg {
        public int type;
        public String payload;
    }
}
