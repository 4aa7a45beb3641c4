package com.bean.chat;

import com.framework.net.bean.MyBaseRequestBean;

/**
 * Updates the call card (phone) of a conversation.
 */
public class UpdateCallCardRequestBean extends MyBaseRequestBean {
}
