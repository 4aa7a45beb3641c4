/*
 * Declares the community calls: listing, detail, follow and unfollow, building distribution,
 * strategy cards, record removal, the followed list and a visited marker. Each method returns void
 * and reports through the IHttpResult listener passed last. Most write calls report a plain
 * MyBaseResponseBean rather than a specific bean.
 */
package com.framework.net.api.interfaces;

import com.bean.community.BuildingDistributionResponse;
import com.dev.framework.net.bean.BaseRequestBean;
import com.dev.framework.net.interfaces.IHttpResult;
import com.framework.component.module.community.bean.CommunityListBean;
import com.framework.component.module.community.bean.CommunityStrategyResponseBean;
import com.framework.net.bean.MyBaseResponseBean;
import com.cydetec.sh.android.bean.CommunityDetailBean;
import com.cydetec.sh.android.bean.FollowCommunityListBean;

public interface ICommunityDataApi {
    /**
     * The list query travels as a whole BaseRequestBean instead of separate parameters.
     */
    void getCommunityList(BaseRequestBean baseRequestBean, IHttpResult<CommunityListBean> resultListener);

    void getCommunityDetail(String communityId, IHttpResult<CommunityDetailBean> resultListener);

    /**
     * followCommunity and unfollowCommunity take the same communityId and operatorId pair, so a
     * toggle can pass the same arguments to either one.
     */
    void followCommunity(String communityId, String operatorId, IHttpResult<MyBaseResponseBean> resultListener);

    void getBuildingDistribution(String communityId, IHttpResult<BuildingDistributionResponse> listener);

    /**取消关注小区**/
    void unfollowCommunity(String communityId, String operatorId, IHttpResult<MyBaseResponseBean> resultListener);

    /**
     * This call is keyed by cardId rather than communityId.
     */
    void getCommunityStrategy(String cardId, IHttpResult<CommunityStrategyResponseBean> listener);

    void removeCommunityRecord(String communityId, IHttpResult<MyBaseResponseBean> resultListener);

    /**
     * Takes no id, so the call's signature does not say whose followed communities come back.
     */
    void getFollowedCommunities(IHttpResult<FollowCommunityListBean> resultListener);

    void setCommunityVisited(String communityId, IHttpResult<MyBaseResponseBean> listener);
}
