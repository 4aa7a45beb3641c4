/*
 * Plain holder of ten public String fields with no behaviour; each field stays null until it is
 * set.
 */
package com.cydetec.sh.android.bean;

public class Attr {
    public String isQuery;
    public String houseSellId;
    public String agentName;
    public String title;
    public String lastMessage;
    public String type;
    public String agentAvatar;
    public String userName;
    public String userAvatar;
    public String mainPhotoUrl;
}
