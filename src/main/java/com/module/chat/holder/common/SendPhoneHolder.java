/*
 * Shows a send-phone message whose whole row is a MessageSendPhoneItem bound from each message.
 */
package com.module.chat.holder.common;

import android.content.Context;

import com.bean.chat.message.LJIMMessage;
import com.bean.chat.message.LJIMPhoneMessage;
import com.module.chat.holder.BaseMessageHolder;
import com.module.chat.view.item.MessageSendPhoneItem;

/**
 * 发送电话
 */
public class SendPhoneHolder extends BaseMessageHolder {

    private MessageSendPhoneItem sendPhoneItem;

    public SendPhoneHolder(Context context) {
        super(context, new MessageSendPhoneItem(context));
        // itemView is the item passed to super just above, so the cast cannot fail. Keeping a
        // typed field avoids casting on every bind.
        sendPhoneItem = (MessageSendPhoneItem) itemView;
    }

    @Override
    public void bindData(LJIMMessage message) {
        super.bindData(message);
        sendPhoneItem.bindMessage((LJIMPhoneMessage) message);
    }
}
