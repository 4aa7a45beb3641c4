package com.framework.component.module.community.bean;

import com.framework.net.bean.MyBaseRequestBean;

/**
 * Request of the buying guide (strategy articles) of a community.
 */
public class CommunityStrategyRequestBean extends MyBaseRequestBean {

    private String communityId;

    public CommunityStrategyRequestBean(String communityId) {
        this.communityId = communityId;
    }
}
