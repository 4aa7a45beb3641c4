/*
 * Row for an ordinary conversation in the conversation list. bindData hands the conversation to a
 * ConversationCommonItem view, a tap opens the chat screen for that conversation, and a long press
 * shows a confirm dialog. Confirming reports the conversation id with the value 1 through
 * EventManager. The dialog is built on the first long press and reused afterwards, and both
 * handlers read the base class's conversation and context fields.
 */
package com.module.chat.holder.conversation;

import android.content.Context;
import android.view.View;

import com.bean.chat.ConversationInfo;
import com.cydetec.sh.android.R;
import com.module.chat.holder.BaseConversationHolder;
import com.module.chat.utils.JumpChat;
import com.module.chat.view.CommonConversationDialog;
import com.module.chat.view.item.ConversationCommonItem;
import com.module.event.EventManager;

public class CommonConversationHolder extends BaseConversationHolder
        implements View.OnLongClickListener, CommonConversationDialog.OnCommonConversationDialogClick {

    private ConversationCommonItem commonItem;
    private CommonConversationDialog conversationDialog;

    public CommonConversationHolder(Context context) {
        super(context, new ConversationCommonItem(context));
        // The cast relies on the base class exposing the ConversationCommonItem passed to super as
        // itemView.
        commonItem = (ConversationCommonItem) itemView;

        commonItem.setBackgroundResource(R.drawable.selector_common_item);
        commonItem.setOnLongClickListener(this);
    }

    @Override
    public void bindData(ConversationInfo info) {
        super.bindData(info);
        commonItem.bind(info);
    }

    @Override
    protected void onItemClick() {
        JumpChat.Builder.create(context)
                .setConversationType(conversation.getConversationType())
                .setConversationId(conversation.getConversationId())
                .setSource("other").setPosition("xiaoxi")
                .build().jump();
    }

    @Override
    public boolean onLongClick(View v) {
        if (conversationDialog == null) {
            initDialog();
        }
        conversationDialog.show();
        // Returning true consumes the long press, so no ordinary click fires after the dialog
        // opens.
        return true;
    }

    private void initDialog() {
        conversationDialog = new CommonConversationDialog(context);
        conversationDialog.setDialogClickListener(this);
        conversationDialog.setTitleText("提示");
        conversationDialog.setContentText("是否删除当前会话");
        conversationDialog.setCancelText("取消");
        conversationDialog.setConfirmText("确认");
    }

    @Override
    public void onConfirm() {
        // The id is read when confirm is pressed, so a reused dialog acts on whichever
        // conversation the holder is bound to at that moment.
        EventManager.getInstance().onConversationUpdated(conversation.getConversationId(), 1);
    }
}
