/*
 * Declares calls to read and update user info, and both report a MyBaseResponseBean.
 */
package com.framework.net.api.interfaces;

import com.dev.framework.net.interfaces.IHttpResult;
import com.framework.net.bean.MyBaseResponseBean;

public interface IUserDataApi {
    void getUserInfo(IHttpResult<MyBaseResponseBean> resultListener);

    /**
     * Takes no data parameters, so nothing to update is passed through this signature.
     */
    void updateUserInfo(IHttpResult<MyBaseResponseBean> resultListener);

}
