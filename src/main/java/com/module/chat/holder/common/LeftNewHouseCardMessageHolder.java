/*
 * Shows a new-house card in a left-side bubble. The card view is bound from each message, and taps
 * go to a NewHouseMessageHolderAction that opens the card's URL.
 */
package com.module.chat.holder.common;

import android.content.Context;
import android.view.ViewGroup;

import com.bean.chat.message.LJIMMessage;
import com.bean.chat.message.LJIMNewHouseCardMessage;
import com.cydetec.sh.android.R;
import com.module.chat.holder.BaseLeftMessageHolder;
import com.module.chat.holder.BaseMessageHolderAction;
import com.module.chat.holder.action.NewHouseMessageHolderAction;
import com.module.chat.view.item.MessageNewHouseCardItem;

/**
 * 左边新房屋推荐卡
 */
public class LeftNewHouseCardMessageHolder extends BaseLeftMessageHolder {
    private MessageNewHouseCardItem newHouseCardItem;

    public LeftNewHouseCardMessageHolder(Context context, ViewGroup parent) {
        super(context, parent);
        newHouseCardItem = new MessageNewHouseCardItem(context);
        newHouseCardItem.setBackgroundResource(R.drawable.bg_chat_dialog_left_selector);

        addContentView(newHouseCardItem);
    }

    @Override
    public void bindData(LJIMMessage message) {
        super.bindData(message);
        // The cast assumes a new-house card message. The item and the action each read the card
        // from the same message.
        newHouseCardItem.bind((LJIMNewHouseCardMessage) message);
    }

    @Override
    protected BaseMessageHolderAction createAction() {
        // The returned action opens the web view on a tap and does nothing on the other gesture.
        return new NewHouseMessageHolderAction(context);
    }
}
