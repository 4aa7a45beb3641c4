/*
 * Conversation list holder that inflates layout_chat_invisible into the parent and adds no binding
 * or click handling of its own.
 */
package com.module.chat.holder.conversation;

import android.content.Context;
import android.view.ViewGroup;

import com.cydetec.sh.android.R;
import com.module.chat.holder.BaseConversationHolder;

public class InvisibleConversationHolder extends BaseConversationHolder {

    public InvisibleConversationHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.layout_chat_invisible);
    }
}
