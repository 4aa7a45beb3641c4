/*
 * Handles chat pushes. When the chat may open here and there is no login result, a login is
 * started through LoginManager instead of opening the chat. With a login result, the
 * ConversationInfo in the chat_conversation extra picks SingleChatActivity or QuickAnswerActivity.
 * Otherwise the whole extras bundle is handed to HomeActivity with push_type set to weiliao.
 */
package com.module.push.action;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bean.chat.ConversationInfo;
import com.framework.component.util.LoginManager;
import com.framework.component.util.PluginCommon;
import com.cydetec.sh.android.activity.HomeActivity;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.bean.ReceiveBean;
import com.cydetec.sh.android.utils.Utils;
import com.module.chat.activity.QuickAnswerActivity;
import com.module.chat.activity.SingleChatActivity;
import com.module.push.action.base.BasePushAction;

public class WeiLiaoPushAction extends BasePushAction {


    @Override
    public void handlePush(Intent intent, ReceiveBean bean, Context context, boolean appIsActive) {
        // The chat is opened here when there is no plugin, debug is on or the app is up (home hands
        // the push on). Otherwise the extras go to home, tagged as a "weiliao" push.
        if (!PluginCommon.isPluginAvailable() || AppApplication.debugEnabled || appIsActive) {
            if (Utils.getLoginResultInfo() == null) {
                loginThenOpen(context);
            } else {
                openChat(context, intent);
            }
        } else {
            Intent target = new Intent(context, HomeActivity.class);
            // getExtras() must be non-null here, since push_type is written straight into the
            // returned Bundle.
            Bundle data = intent.getExtras();
            data.putString("push_type", "weiliao");
            target.putExtras(data);
            startTargetActivity(context, target);
        }
    }


    /**
     * Passes 30000 to LoginManager.login and does not open the chat afterwards.
     */
    private void loginThenOpen(Context context) {
        LoginManager.getInstance().login(context, 30000);
    }

    /**
     * Does nothing when the chat_conversation extra is absent, or when its type is neither
     * singleChat nor quickAnswer; the default case returns before any flags or extras are set.
     * Only the conversation id is passed on, together with fixed source and position extras.
     */
    private void openChat(Context context, Intent intent) {
        ConversationInfo conversationInfo = (ConversationInfo) intent.getSerializableExtra("chat_conversation");
        if (conversationInfo != null) {
            Intent chatIntent = new Intent();
            switch (conversationInfo.getConversationType()) {
                case "singleChat": {
                    chatIntent.setClass(context, SingleChatActivity.class);
                    break;
                }
                case "quickAnswer": {
                    chatIntent.setClass(context, QuickAnswerActivity.class);
                    break;
                }
                default:
                    return;
            }
            chatIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            chatIntent.putExtra("source", "other");
            chatIntent.putExtra("position", "xiaoxi");
            chatIntent.putExtra("chat_conversation_id", conversationInfo.getConversationId());
            startTargetActivity(context, chatIntent);
        }
    }

}
