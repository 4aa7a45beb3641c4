/*
 * Serializable community entry read through getters, with a display item type and name that
 * callers can set.
 */
package com.torneza.android.host.model;

import java.io.Serializable;

public class DefaultCommunityBean implements Serializable {
    /**
     * itemType and itemName are the only fields with setters; the id, name, description, type and
     * sell_count change only through means that write private fields, such as Java
     * deserialization, and read as null until then.
     */
    private int itemType;
    private String community_id;
    private String community_name;
    private String itemName;
    private String desc;
    private String type;
    private String sell_count;

    public int getItemType() {
        return itemType;
    }
    public String getCommunity_id() {
        return community_id;
    }
    public String getCommunity_name() {
        return community_name;
    }
    public String getItemName() {
        return itemName;
    }
    public String getDesc() {
        return desc;
    }
    public String getType() {
        return type;
    }
    public String getSell_count() {
        return sell_count;
    }
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
