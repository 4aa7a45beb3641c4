package com.torneza.bean;

import java.io.Serializable;

public class CommunityRequestInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public String communityID;

    public CommunityRequestInfo(String p0, String p1) {
    }

    public CommunityRequestInfo() {
    }
}
