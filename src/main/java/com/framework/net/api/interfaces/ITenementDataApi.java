/*
 * Declares the tenement calls: the followed list, follow, unfollow and detail. The last three are
 * keyed by externalId, and all four report through an IHttpResult listener.
 */
package com.framework.net.api.interfaces;

import com.dev.framework.net.interfaces.IHttpResult;
import com.framework.net.bean.MyBaseResponseBean;
import com.cydetec.sh.android.bean.FollowedTenementListBean;
import com.cydetec.sh.android.tenement.bean.TenementDetailBean;

public interface ITenementDataApi {
    void getFollowedTenementList(IHttpResult<FollowedTenementListBean> tenementListener);

    void followTenement(String externalId, IHttpResult<MyBaseResponseBean> resultListener);

    void unfollowTenement(String externalId, IHttpResult<MyBaseResponseBean> resultListener);

    /**
     * The same externalId key used by follow and unfollow selects the detail.
     */
    void getTenementDetail(String externalId, IHttpResult<TenementDetailBean> resultListener);

}
