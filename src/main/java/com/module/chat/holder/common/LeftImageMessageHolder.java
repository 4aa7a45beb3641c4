/*
 * Shows an image message on the left. A MessageImageItem with its arrow set for this side is bound
 * from each message, and taps go to an ImageMessageHolderAction.
 */
package com.module.chat.holder.common;

import android.content.Context;
import android.view.ViewGroup;

import com.bean.chat.message.LJIMImageMessage;
import com.bean.chat.message.LJIMMessage;
import com.module.chat.holder.BaseLeftMessageHolder;
import com.module.chat.holder.BaseMessageHolderAction;
import com.module.chat.holder.action.ImageMessageHolderAction;
import com.module.chat.view.item.MessageImageItem;

public class LeftImageMessageHolder extends BaseLeftMessageHolder {
    private MessageImageItem imageItem;

    public LeftImageMessageHolder(Context context, ViewGroup parent) {
        super(context, parent);
        imageItem = new MessageImageItem(context);
        // Passes 0 here, while the right-side image holder passes 1. The same item class draws
        // both sides, and only this value differs.
        imageItem.setBubbleArrowLocation(0);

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
