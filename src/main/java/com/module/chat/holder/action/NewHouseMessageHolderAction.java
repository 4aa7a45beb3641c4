/*
 * Handles taps on a new-house card by opening a web view at the card's URL. setMessage caches the
 * card, and onContentClick reads it, so a message must be set first.
 */
package com.module.chat.holder.action;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bean.chat.MessageNewHouseCardBean;
import com.bean.chat.message.LJIMMessage;
import com.bean.chat.message.LJIMNewHouseCardMessage;
import com.framework.component.util.CitySwitchTool;
import com.cydetec.sh.android.activity.NewHouseWebView;
import com.module.chat.holder.BaseMessageHolderAction;

/**
 * 新房动作
 */
public class NewHouseMessageHolderAction extends BaseMessageHolderAction {
    private MessageNewHouseCardBean card;

    public NewHouseMessageHolderAction(Context context) {
        super(context);
    }

    @Override
    public void setMessage(LJIMMessage message) {
        super.setMessage(message);
        // The cast assumes the bound message is a new-house card message, so any other message
        // type throws here.
        card = ((LJIMNewHouseCardMessage) message).getCard();
    }

    /**
     * Left empty on purpose, so this card type shows no menu on this gesture.
     */
    @Override
    public void onAvatarClick(View v) {

    }

    @Override
    public void onContentClick(View v) {
        Intent intent = new Intent(context, NewHouseWebView.class);
        intent.putExtra("url", card.getHouseUrl());
        // The city name is read at tap time from CitySwitchTool, not stored with the message. The
        // web view also gets a fixed urlFlag of 2.
        intent.putExtra("name", CitySwitchTool.getCityName());
        intent.putExtra("urlFlag", 2);
        context.startActivity(intent);
    }
}
