/*
 * Left-side message holder that shows a MessageNotSupportItem as its content. The item is given
 * the font_color_333333 tip colour and the left bubble background before addContentView places it
 * in the content area of the BaseLeftMessageHolder.
 */
package com.module.chat.holder.exception;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;

import com.cydetec.sh.android.R;
import com.module.chat.holder.BaseLeftMessageHolder;
import com.module.chat.view.item.MessageNotSupportItem;

public class LeftNotSupportMessageTypeHolder extends BaseLeftMessageHolder {

    public LeftNotSupportMessageTypeHolder(Context context, ViewGroup parent) {
        super(context, parent);

        MessageNotSupportItem item = new MessageNotSupportItem(context);
        item.setTipTextColor(ContextCompat.getColor(context, R.color.font_color_333333));
        item.setBackgroundResource(R.drawable.bg_chat_dialog_left_selector);

        addContentView(item);
    }
}
