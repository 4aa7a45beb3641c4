package com.torneza.android.host.model;

public class DefaultCommunityBean implements java.io.Serializable {
    private int itemType;
    private java.lang.String community_id;
    private java.lang.String community_name;
    private java.lang.String itemName;
    private java.lang.String desc;
    private java.lang.String type;
    private java.lang.String sell_count;

    public int getItemType() {
        return itemType;
    }
    public java.lang.String getCommunity_id() {
        return community_id;
    }
    public java.lang.String getCommunity_name() {
        return community_name;
    }
    public java.lang.String getItemName() {
        return itemName;
    }
    public java.lang.String getDesc() {
        return desc;
    }
    public java.lang.String getType() {
        return type;
    }
    public java.lang.String getSell_count() {
        return sell_count;
    }
    public void setItemType(int p0) {
        this.itemType = p0;
    }
    public void setItemName(java.lang.String p0) {
        this.itemName = p0;
    }
}
