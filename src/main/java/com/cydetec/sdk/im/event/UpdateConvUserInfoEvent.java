/*
 * Event that holds the given conversation bean list by reference, with no copy or null check.
 */
package com.cydetec.sdk.im.event;

import com.cydetec.sdk.im.bean.ConvBean;

import java.util.List;

/**
 * 更新会话用户信息
 *
 */
public class UpdateConvUserInfoEvent {

    public List<ConvBean> convBeanList;

    public UpdateConvUserInfoEvent(List<ConvBean> convBeanList) {
        this.convBeanList = convBeanList;
    }

}
