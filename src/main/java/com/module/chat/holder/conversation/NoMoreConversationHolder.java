/*
 * Conversation list holder that inflates item_conversation_no_more into the parent and adds
 * nothing beyond the base class.
 */
package com.module.chat.holder.conversation;

import android.content.Context;
import android.view.ViewGroup;

import com.cydetec.sh.android.R;
import com.module.chat.holder.BaseConversationHolder;

public class NoMoreConversationHolder extends BaseConversationHolder {

    public NoMoreConversationHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_conversation_no_more);
    }
}
