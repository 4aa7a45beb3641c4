/*
 * Shows a text message in a left-side bubble with dark text. Taps go to a TextMessageHolderAction,
 * whose menu can copy the text.
 */
package com.module.chat.holder.common;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;

import com.bean.chat.message.LJIMMessage;
import com.bean.chat.message.LJIMTextMessage;
import com.cydetec.sh.android.R;
import com.module.chat.holder.BaseLeftMessageHolder;
import com.module.chat.holder.BaseMessageHolderAction;
import com.module.chat.holder.action.TextMessageHolderAction;
import com.module.chat.view.item.MessageTextItem;

/**
 * 左边文本消息
 */
public class LeftTextMessageHolder extends BaseLeftMessageHolder {
    private MessageTextItem textItem;

    public LeftTextMessageHolder(Context context, ViewGroup parent) {
        super(context, parent);
        textItem = new MessageTextItem(context);
        // The dark text color and the left bubble are what set this holder apart from the right
        // one, which uses white text on the right bubble.
        textItem.setTextColor(ContextCompat.getColor(context, R.color.font_color_333333));
        textItem.setBackgroundResource(R.drawable.bg_chat_dialog_left_selector);

        addContentView(textItem);
    }

    @Override
    public void bindData(LJIMMessage message) {
        super.bindData(message);
        textItem.bindMessage((LJIMTextMessage) message);
    }

    @Override
    protected BaseMessageHolderAction createAction() {
        // The same action class serves both sides, so copy behaves the same for sent and received
        // text.
        return new TextMessageHolderAction(context);
    }
}
