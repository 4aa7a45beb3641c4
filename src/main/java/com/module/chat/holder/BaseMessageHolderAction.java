/*
 * Default behaviour behind a message row: a long click shows a confirmation dialog, confirming
 * posts the bound message to EventManager, and the delete menu action opens
 * ChooseConversationsActivity with the message. Other callbacks are empty hooks for subclasses.
 */
package com.module.chat.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bean.chat.message.LJIMMessage;
import com.cydetec.sh.android.activity.ChooseConversationsActivity;
import com.module.chat.interfaces.IMessageItemAction;
import com.module.chat.interfaces.IMessageMenuAction;
import com.module.chat.view.ChatMessageMenuPopupWindow;
import com.module.chat.view.CommonConversationDialog;
import com.module.event.EventManager;

import java.util.ArrayList;

public class BaseMessageHolderAction implements IMessageItemAction, IMessageMenuAction, CommonConversationDialog.OnCommonConversationDialogClick {

    protected Context context;
    protected LJIMMessage message;
    protected CommonConversationDialog dialog;
    protected ArrayList<String> menuItems;
    protected ChatMessageMenuPopupWindow menuPopup;

    public BaseMessageHolderAction(Context context) {
        this.context = context;
        // One dialog is built per action and reused, and it reports confirmation back to this
        // object.
        dialog = new CommonConversationDialog(context);
        dialog.setContentText("是否重新发送消息");
        dialog.setDialogClickListener(this);
    }

    public void setMessage(LJIMMessage message) {
        this.message = message;
    }

    public void setMenuPopup(ChatMessageMenuPopupWindow menuPopup) {
        this.menuPopup = menuPopup;
    }

    public void setMenuItems(ArrayList<String> menuItems) {
        this.menuItems = menuItems;
    }

    @Override
    public void onItemLongClick() {
        dialog.show();
    }

    @Override
    public void onConfirm() {
        // Uses whatever message was set last, so setMessage must have run before the dialog is
        // confirmed.
        EventManager.getInstance().onMessageRead(message);
    }

    @Override
    public void onContentClick(View v) {

    }

    @Override
    public void onAvatarClick(View v) {

    }

    @Override
    public void onCopyClick(View v) {

    }

    @Override
    public void onDeleteClick(View v) {
        Intent intent = new Intent(context, ChooseConversationsActivity.class);
        // The message travels under the chat_message extra.
        intent.putExtra("chat_message", message);
        context.startActivity(intent);
    }
}
