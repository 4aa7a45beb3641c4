/*
 * Shows a text message in a right-side bubble with white text. Taps go to a
 * TextMessageHolderAction, whose menu can copy the text.
 */
package com.module.chat.holder.common;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;

import com.bean.chat.message.LJIMMessage;
import com.bean.chat.message.LJIMTextMessage;
import com.cydetec.sh.android.R;
import com.module.chat.holder.BaseMessageHolderAction;
import com.module.chat.holder.BaseRightMessageHolder;
import com.module.chat.holder.action.TextMessageHolderAction;
import com.module.chat.view.item.MessageTextItem;

/**
 * 右边文本消息
 */
public class RightTextMessageHolder extends BaseRightMessageHolder {

    private MessageTextItem textItem;

    public RightTextMessageHolder(Context context, ViewGroup parent) {
        super(context, parent);
        textItem = new MessageTextItem(context);
        // White text on the right bubble; the left holder uses dark text on the left bubble with
        // the same item class.
        textItem.setTextColor(ContextCompat.getColor(context, R.color.white));
        textItem.setBackgroundResource(R.drawable.bg_chat_dialog_right_selector);

        addContentView(textItem);
    }

    @Override
    public void bindData(LJIMMessage message) {
        super.bindData(message);
        textItem.bindMessage((LJIMTextMessage) message);
    }

    @Override
    protected BaseMessageHolderAction createAction() {
        return new TextMessageHolderAction(context);
    }
}
