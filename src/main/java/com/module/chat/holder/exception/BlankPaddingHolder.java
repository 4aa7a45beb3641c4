/*
 * Message list holder whose row is an empty MessageBlankItem view, passed straight to the base
 * class with no binding.
 */
package com.module.chat.holder.exception;

import android.content.Context;

import com.module.chat.holder.BaseMessageHolder;
import com.module.chat.view.item.MessageBlankItem;

public class BlankPaddingHolder extends BaseMessageHolder {

    public BlankPaddingHolder(Context context) {
        super(context, new MessageBlankItem(context));
    }
}
