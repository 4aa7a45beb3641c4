/*
 * Shows an image message on the right. A MessageImageItem with its arrow set for this side is
 * bound from each message, and taps go to an ImageMessageHolderAction.
 */
package com.module.chat.holder.common;

import android.content.Context;
import android.view.ViewGroup;

import com.bean.chat.message.LJIMImageMessage;
import com.bean.chat.message.LJIMMessage;
import com.module.chat.holder.BaseMessageHolderAction;
import com.module.chat.holder.BaseRightMessageHolder;
import com.module.chat.holder.action.ImageMessageHolderAction;
import com.module.chat.view.item.MessageImageItem;

/**
 * 图片消息
 */
public class RightImageMessageHolder extends BaseRightMessageHolder {
    private MessageImageItem imageItem;

    public RightImageMessageHolder(Context context, ViewGroup parent) {
        super(context, parent);
        imageItem = new MessageImageItem(context);
        // Passes 1 here, while the left-side image holder passes 0, so the arrow is drawn for this
        // side.
        imageItem.setBubbleArrowLocation(1);

        addContentView(imageItem);
    }

    @Override
    public void bindData(LJIMMessage message) {
        super.bindData(message);
        imageItem.bind((LJIMImageMessage) message);
    }

    @Override
    protected BaseMessageHolderAction createAction() {
        return new ImageMessageHolderAction(context);
    }
}
