package com.module.chat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.avos.avoscloud.AVInstallation;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.AVIMTypedMessageHandler;
import com.bean.chat.ConversationInfo;
import com.bean.chat.MemberInfo;
import com.bean.chat.message.LJIMMessage;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.framework.component.util.LoginManager;
import com.framework.component.util.PluginCommon;
import com.cydetec.i.eventbus.PluginEventBus;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.bean.LoginResultInfo;
import com.cydetec.sh.android.constant.ConstantValue;
import com.cydetec.sh.android.event.LoginOutEvent;
import com.cydetec.sh.android.fragment.NetLoadMethod;
import com.cydetec.sh.android.manager.NotificationBroadcastReceiver;
import com.cydetec.sh.android.manager.NotificationUtils;
import com.cydetec.sh.android.utils.Utils;
import com.module.chat.converter.MessageConverter;
import com.module.chat.db.ChatDBAction;
import com.module.event.EventManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ReceiveMessageHandler extends AVIMTypedMessageHandler<AVIMTypedMessage> {
    private Context context;
    private String clientId;
    private final static int systemMessageType = 1;

    public ReceiveMessageHandler(Context context) {
        this.context = context;
        PluginEventBus.register(this);
    }

    @Subscribe
    public void onPlugEvent(LoginOutEvent loginOutEvent) {
        if (loginOutEvent.getmLoginOut() == 0) {
            String deviceId = AVInstallation.getCurrentInstallation().getInstallationId();
            NetLoadMethod.recordDeviceInfo(deviceId, ConstantValue.FLAG_ENABLED);
        } else if (loginOutEvent.getmLoginOut() == 1 ) {
            if(null != AppApplication.loginInfo)
                LoginManager.getInstance().logout(false, false);
        }
    }

    @Override
    public void onMessage(AVIMTypedMessage message, AVIMConversation conversation, AVIMClient client) {
        LoginResultInfo loginInfo = Utils.getLoginResultInfo();
        if (loginInfo == null) {
            return;
        }

        this.clientId = loginInfo.client_id;
        if (systemMessageType != message.getMessageType()) {
            handleMessage(message);
        }
    }

    private void handleMessage(AVIMTypedMessage message) {
        LJIMMessage ljMessage = MessageConverter.getInstance().toLJIMMessage(message);
        String conversationId = ljMessage.getConversationId();
        ConversationInfo conversation = ChatDBAction.getInstance().findConversation(conversationId);
        if (dispatchMessage(conversation, ljMessage)) {
            return;
        }

        fetchConversationAndNotify(ljMessage, conversationId);
    }

    private void fetchConversationAndNotify(final LJIMMessage message, String conversationId) {
        LJChatAction.getInstance().getConversationInfo(conversationId, new IHttpResult() {
            @Override public void onSuccess(Object response) {
                handleResponse((ConversationInfo) response);
            }

            public void handleResponse(ConversationInfo conversations) {
                dispatchMessage(conversations, message);
            }

            @Override public void onFailed(HttpCode status) {

            }
        });
    }

    private boolean dispatchMessage(ConversationInfo conversation, LJIMMessage message) {
        String conversationId = message.getConversationId();

        if (conversation != null) {
            clearQuickAnswer(conversation, message);
            MemberInfo member = findMember(message.getFrom(), conversation);
            if (member == null) {
                return false;
            }

            saveAndNotify(message, conversationId);
            if (shouldNotify(message.getFrom(), conversationId)) {
                showNotification(message, member, conversation);
            }

            return true;
        }

        return false;
    }

    private void clearQuickAnswer(ConversationInfo conversationInfo, LJIMMessage message) {
        String conversationId = conversationInfo.getConversationId();
        String senderIdd = message.getFrom();
        if (conversationInfo.isInQuickAnswer()
                && !isCurrentConversation(conversationId)
                && isOtherUser(senderIdd)
                && !senderIdd.contains("sys")) {
            ChatDBAction.getInstance().removeMember(conversationId);
        }
    }

    private void saveAndNotify(LJIMMessage message, String conversationId) {
        ChatDBAction.getInstance().updateLastMessage(message);
        if (shouldNotify(message.getFrom(), conversationId)) {
            ChatDBAction.getInstance()
                    .incrementUnreadCount(conversationId);
            int unread = ChatDBAction.getInstance().getUnreadCount();
            EventManager.getInstance().onChatIndexChanged(unread);
        } else {
            // Sent by this user or in the open conversation
            ChatDBAction.getInstance().resetUnreadCount(conversationId);
            EventManager.getInstance().onMessageReceived(message);
        }

        EventManager.getInstance().onConversationUpdated(conversationId, 0);
    }

    private void showNotification(LJIMMessage message,
                                  MemberInfo member,
                                  ConversationInfo conversationInfo) {
        Intent intent = new Intent();
        String senderName = member.getMemberName();
        String content = message.getLastMessage();
        String conversationId = message.getConversationId();
        if (PluginCommon.isPluginAvailable()) {
            intent.setComponent(new ComponentName(context,
                    "com.shhomelink.component.ShlianjiaForwardReceiver"));
            intent.putExtra("forward_type", "house_card");
        } else {
            intent.setClass(context, NotificationBroadcastReceiver.class);
        }
        intent.putExtra("chat_conversation", conversationInfo);
        NotificationUtils.showNotification(context, senderName, content, conversationId, null, intent);
    }

    private MemberInfo findMember(String accountId, ConversationInfo conversationInfo) {
        List<MemberInfo> members = conversationInfo.getMembers();
        if (members != null) {
            for (MemberInfo member : members) {
                if (TextUtils.equals(accountId, member.getMemberId())) {
                    return member;
                }
            }
        }

        return null;
    }

    private boolean shouldNotify(String accountId, String conversationId) {
        return isOtherUser(accountId) && !isCurrentConversation(conversationId);
    }

    private boolean isOtherUser(String accountId) {
        return !TextUtils.equals(clientId, accountId);
    }

    private boolean isCurrentConversation(String conversationId) {
        return TextUtils.equals(conversationId, LJChatAction.getInstance().getConversationId());
    }
}
