package com.torneza.android.host.model;

public class HostCommunityBean implements java.io.Serializable {
    public java.lang.String community_id;
    public java.lang.String community_name;
    public java.util.List<java.lang.String> community_alias;
    public int current_sell_count;
    public int current_rent_count;

}
