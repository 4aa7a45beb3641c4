/*
 * Serializable community choice of id, name and room count, set through the constructor and read
 * through getters.
 */
package com.torneza.android.host.model.newbean;

import java.io.Serializable;

public class HostSellCommunityCacheBean implements Serializable {
    private String communityId;
    private String communityName;
    private int roomCount;

    public HostSellCommunityCacheBean() {
    }
    /**
     * Arguments go name, id, count, unlike the field order id, name, count; swapping the first two
     * strings stores each in the other field.
     */
    public HostSellCommunityCacheBean(String value, String value2, int value3) {
        this.communityName = value;
        this.communityId = value2;
        this.roomCount = value3;
    }
    public String getCommunityId() {
        return communityId;
    }
    public String getCommunityName() {
        return communityName;
    }
    public int getRoomCount() {
        return roomCount;
    }
}
