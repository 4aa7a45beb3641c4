/*
 * Row for push-message conversations. Binding hands the conversation to a PushMessageItem view. A
 * tap opens PushMsgDetailListActivity with the push type as the push_type extra, converted by
 * PushType.toPushType from the conversation type. No long-press handler is set.
 */
package com.module.chat.holder.conversation;

import android.content.Context;
import android.content.Intent;

import com.bean.chat.ConversationInfo;
import com.cydetec.sh.android.R;
import com.module.chat.holder.BaseConversationHolder;
import com.module.chat.type.PushType;
import com.module.chat.view.item.PushMessageItem;

import push.activity.PushMsgDetailListActivity;

public class PushMessageHolder extends BaseConversationHolder {

    private PushMessageItem messageItem;

    public PushMessageHolder(Context context) {
        super(context, new PushMessageItem(context));
        messageItem = (PushMessageItem) itemView;

        messageItem.setBackgroundResource(R.drawable.selector_common_item);
    }

    @Override
    public void bindData(ConversationInfo info) {
        super.bindData(info);
        messageItem.bindConversation(info);
    }

    @Override
    protected void onItemClick() {
        Intent intent = new Intent(context, PushMsgDetailListActivity.class);
        // The conversation type comes from the most recently bound conversation at click time.
        intent.putExtra("push_type",PushType.toPushType(conversation.getConversationType()));
        context.startActivity(intent);
    }
}
