/*
 * Right-side counterpart of the left holder. It builds a MessageNotSupportItem with white tip text
 * and the right bubble background, then adds it via addContentView to the BaseRightMessageHolder.
 */
package com.module.chat.holder.exception;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;

import com.cydetec.sh.android.R;
import com.module.chat.holder.BaseRightMessageHolder;
import com.module.chat.view.item.MessageNotSupportItem;

public class RightNotSupportMessageTypeHolder extends BaseRightMessageHolder {

    public RightNotSupportMessageTypeHolder(Context context, ViewGroup parent) {
        super(context, parent);

        MessageNotSupportItem item = new MessageNotSupportItem(context);
        item.setTipTextColor(ContextCompat.getColor(context, R.color.white));
        item.setBackgroundResource(R.drawable.bg_chat_dialog_right_selector);

        addContentView(item);
    }
}
