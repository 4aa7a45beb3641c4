/*
 * Shows a house recommendation card on the right. It shares the card view and the
 * HouseCardMessageHolderAction with the left holder.
 */
package com.module.chat.holder.common;

import android.content.Context;
import android.view.ViewGroup;

import com.bean.chat.message.LJIMHouseCardMessage;
import com.bean.chat.message.LJIMMessage;
import com.module.chat.holder.BaseMessageHolderAction;
import com.module.chat.holder.BaseRightMessageHolder;
import com.module.chat.holder.action.HouseCardMessageHolderAction;
import com.module.chat.view.item.MessageHouseCardItem;

/**
 * 右边房屋推荐卡
 */
public class RightHouseCardMessageHolder extends BaseRightMessageHolder {

    private MessageHouseCardItem houseCardItem;

    public RightHouseCardMessageHolder(Context context, ViewGroup parent) {
        super(context, parent);
        // Unlike the left holder, this one sets no background, so the item keeps whatever
        // background it has by default.
        houseCardItem = new MessageHouseCardItem(context);

        addContentView(houseCardItem);
    }

    @Override
    public void bindData(LJIMMessage message) {
        super.bindData(message);
        houseCardItem.bind((LJIMHouseCardMessage) message);
    }

    @Override
    protected BaseMessageHolderAction createAction() {
        return new HouseCardMessageHolderAction(context);
    }
}
