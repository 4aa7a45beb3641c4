/*
 * Shows a house recommendation card in a left-side bubble. The card view is bound from each
 * message, and taps go to a HouseCardMessageHolderAction, which checks the listing state before it
 * acts.
 */
package com.module.chat.holder.common;

import android.content.Context;
import android.view.ViewGroup;

import com.bean.chat.message.LJIMHouseCardMessage;
import com.bean.chat.message.LJIMMessage;
import com.cydetec.sh.android.R;
import com.module.chat.holder.BaseLeftMessageHolder;
import com.module.chat.holder.BaseMessageHolderAction;
import com.module.chat.holder.action.HouseCardMessageHolderAction;
import com.module.chat.view.item.MessageHouseCardItem;

/**
 * 左边房屋推荐卡
 */
public class LeftHouseCardMessageHolder extends BaseLeftMessageHolder {
    private MessageHouseCardItem houseCardItem;

    public LeftHouseCardMessageHolder(Context context, ViewGroup parent) {
        super(context, parent);
        houseCardItem = new MessageHouseCardItem(context);
        // The left bubble background is set here; the right-side holder leaves the card without
        // one.
        houseCardItem.setBackgroundResource(R.drawable.bg_chat_dialog_left_selector);

        addContentView(houseCardItem);
    }

    @Override
    public void bindData(LJIMMessage message) {
        super.bindData(message);
        houseCardItem.bind((LJIMHouseCardMessage) message);
    }

    @Override
    protected BaseMessageHolderAction createAction() {
        // Each holder gets its own action, built with this holder's context.
        return new HouseCardMessageHolderAction(context);
    }
}
