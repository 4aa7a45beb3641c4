package com.cydetec.sh.android.manager;

import android.content.Context;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.AVIMTypedMessageHandler;
import com.cydetec.sh.android.event.TotalUnreadMessageEvent;
import com.cydetec.sh.android.utils.DatabaseUtils;

import de.greenrobot.event.EventBus;

/**
 * Counts a received chat message as unread for its conversation and tells the screens the new
 * total.
 */
public class MessageHandler extends AVIMTypedMessageHandler<AVIMTypedMessage> {

    private final Context context;

    public MessageHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onMessage(AVIMTypedMessage message, AVIMConversation conversation, AVIMClient client) {
        if (conversation == null) return;
        try {
            MyChatSQLiteOpenHelper.getInstance().getWritableDatabase().execSQL(
                    "update users set unread = unread + 1 where conv_id = ?", new Object[]{conversation.getConversationId()});
        } catch (RuntimeException e) {
            // the store is not there yet: the count stays as it was
        }
        TotalUnreadMessageEvent event = new TotalUnreadMessageEvent();
        event.totalUnreadCount = DatabaseUtils.getUnReadCount();
        EventBus.getDefault().post(event);
    }
}
