/*
 * Handles text messages: a long press shows the message menu, and its copy entry puts the message
 * text on the clipboard.
 */
package com.module.chat.holder.action;

import android.content.Context;
import android.view.View;

import com.bean.chat.message.LJIMTextMessage;
import com.dev.framework.util.ClipboardUtils;
import com.module.chat.holder.BaseMessageHolderAction;

/**
 * 文本消息动作
 */
public class TextMessageHolderAction extends BaseMessageHolderAction {

    public TextMessageHolderAction(Context context) {
        super(context);
    }

    @Override
    public void onAvatarClick(View v) {
        // The menu is shown as it is, with the copy entry left visible, unlike the image and house
        // card actions.
        menuPopup.show(v);
    }

    @Override
    public void onCopyClick(View v) {
        // The cast assumes a text message; the copied text is exactly what getText returns.
        ClipboardUtils.copyToClipboard(context, ((LJIMTextMessage) message).getText());
    }
}
