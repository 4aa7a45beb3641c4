/*
 * Turns an IM push broadcast into a screen launch. onReceive accepts only CYDETEC_MSG_PUSH_ACTION
 * and reads the message type, conversation id and sender userId from the extras. It opens the chat
 * through IMPluginUtil.goToChat unless the type is something other than 1 or 2 and the sender
 * matches a system account in the official-accounts JSON. Those messages instead open the sender's
 * configured screen through PushTransferActivity.
 */
package com.cydetec.plugin.lianjiaim;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.torneza.middlewarelibrary.initdata.MidInitDataHelper;
import com.torneza.middlewarelibrary.push.PushTransferActivity;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.plugin.lianjiaim.bean.OfficialAccount;
import com.cydetec.plugin.lianjiaim.bean.OfficialAccountConfig;

import java.util.List;

public class CydetecMsgPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        if (IMPluginUtil.CYDETEC_MSG_PUSH_ACTION.equals(intent.getAction())) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Missing extras read as defaults: type 0, convId 0, userId null. A type of 1 or 2
                // goes to chat without consulting the account list, and for any other type only a
                // system-account match avoids chat.
                int type = bundle.getInt(IMPluginUtil.TYPE);
                long convId = bundle.getLong(IMPluginUtil.CONV_ID);
                String userId = bundle.getString(IMPluginUtil.USER_ID);
                if (type == 1 || type == 2 || !isSystemAccount(userId)) {//普通聊天消息
                    IMPluginUtil.goToChat(context, convId);
                } else {//系统消息
                    goToBusinessFunctionActivity(context, userId, convId);
                }
            }
        }
    }

    private void goToBusinessFunctionActivity(Context context, String userId, long convId) {
        // A userId for which getPublicMsgBean returns null drops the push without opening
        // anything.
        final MsgListConfig.MsgBean msgBean = MsgListConfig.getPublicMsgBean(userId);
        if (msgBean == null) {
            return;
        }
        Class<?> cls = msgBean.jumpCls;
        Intent publicIntent = new Intent(context, cls);
        Bundle bundle = new Bundle();
        bundle.putLong("conversation_id_new_im", convId);
        publicIntent.putExtra("intentData", bundle);
        // NEW_TASK is needed because the receiver's Context is not an Activity; the wrapped intent
        // from createTransferIntent is what actually gets started.
        publicIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //通过中间页面进行跳转
        Intent tIntent = PushTransferActivity.createTransferIntent(publicIntent, userId, null);
        context.startActivity(tIntent);
    }

    private boolean isSystemAccount(String userId) {
        // The config JSON is fetched and parsed again on every push. Absent or unparseable JSON, a
        // missing officialAccount, or an empty systemAccount list all give false, so the message
        // opens as ordinary chat.
        String officialAccountConfig = MidInitDataHelper.getInstance().getOfficialAccounts();
        OfficialAccountConfig officialAccounts = JsonTools.fromJson(officialAccountConfig, OfficialAccountConfig.class);
        if (officialAccounts != null
                && officialAccounts.officialAccount != null) {
            List<OfficialAccount> systemAccounts = officialAccounts.officialAccount.systemAccount;
            if (CollectionUtil.isNotEmpty(systemAccounts)) {
                for (OfficialAccount systemAccount : systemAccounts) {
                    // TextUtils.equals tolerates null on either side, so a null userId matches
                    // only an account whose ucId is also null.
                    if (TextUtils.equals(userId, systemAccount.ucId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
