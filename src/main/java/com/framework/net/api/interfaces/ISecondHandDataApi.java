/*
 * Declares the second-hand house calls: house style by city and house, follow and unfollow by
 * externalId, and the followed list. Each reports through an IHttpResult listener.
 */
package com.framework.net.api.interfaces;

import com.bean.house.housestyle.HouseStyleResponseBean;
import com.dev.framework.net.interfaces.IHttpResult;
import com.framework.net.bean.MyBaseResponseBean;
import com.cydetec.sh.android.bean.FollowedSecondHandListBean;

public interface ISecondHandDataApi {

    void getHouseStyle(String cityId, String houseId, IHttpResult<HouseStyleResponseBean> resultListener);

    void followSecondHand(String externalId, IHttpResult<MyBaseResponseBean> resultListener);

    /**
     * Takes the same externalId key as followSecondHand and reports the same MyBaseResponseBean.
     */
    void unfollowSecondHand(String externalId, IHttpResult<MyBaseResponseBean> listener);

    void getFollowedSecondHandList(IHttpResult<FollowedSecondHandListBean> listener);

}
