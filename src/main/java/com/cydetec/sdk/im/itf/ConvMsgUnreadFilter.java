package com.cydetec.sdk.im.itf;

import com.cydetec.sdk.im.bean.ConvBean;

import java.util.List;

/**
 * Chooses the conversations whose unread messages count toward the total.
 */
public interface ConvMsgUnreadFilter {

    List<ConvBean> filterUnreadMsgConv(List<ConvBean> convBeans);
}
