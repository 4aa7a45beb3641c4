/*
 * Pairs a community id with its name. The two-argument constructor sets both, and the empty one
 * leaves both null to be filled later.
 */
package com.torneza.bean;

import java.io.Serializable;

public class CommunityRequestInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public String communityID;
    public String communityName;

    public CommunityRequestInfo(String communityID, String communityName) {
        this.communityID = communityID;
        this.communityName = communityName;
    }

    public CommunityRequestInfo() {
    }
}
