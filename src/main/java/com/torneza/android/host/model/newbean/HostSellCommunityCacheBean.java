package com.torneza.android.host.model.newbean;

public class HostSellCommunityCacheBean implements java.io.Serializable {
    private java.lang.String communityId;
    private java.lang.String communityName;
    private int roomCount;

    public HostSellCommunityCacheBean() {
    }
    public HostSellCommunityCacheBean(java.lang.String p0, java.lang.String p1, int p2) {
        this.communityId = p0;
        this.communityName = p1;
        this.roomCount = p2;
    }
    public java.lang.String getCommunityId() {
        return communityId;
    }
    public java.lang.String getCommunityName() {
        return communityName;
    }
    public int getRoomCount() {
        return roomCount;
    }
}
