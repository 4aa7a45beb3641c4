/*
 * Shows a request-phone message on the left by binding a MessageRequestPhoneItem from each
 * message.
 */
package com.module.chat.holder.common;

import android.content.Context;
import android.view.ViewGroup;

import com.bean.chat.message.LJIMMessage;
import com.bean.chat.message.LJIMPhoneMessage;
import com.module.chat.holder.BaseLeftMessageHolder;
import com.module.chat.view.item.MessageRequestPhoneItem;

/**
 * 在线发起询问电话
 */
public class LeftRequestPhoneMessageHolder extends BaseLeftMessageHolder {

    private MessageRequestPhoneItem requestPhoneItem;

    public LeftRequestPhoneMessageHolder(Context context, ViewGroup parent) {
        super(context, parent);
        requestPhoneItem = new MessageRequestPhoneItem(context);

        addContentView(requestPhoneItem);
    }

    @Override
    public void bindData(LJIMMessage message) {
        super.bindData(message);
        // No createAction override exists here, so tap handling is whatever the base holder
        // provides.
        requestPhoneItem.bindMessage((LJIMPhoneMessage) message);
    }
}
