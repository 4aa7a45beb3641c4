/*
 * Routes a tap inside one agent row to an action chosen by the tapped view's id: open the agent's
 * detail page, start a chat about the house, send an SMS, or place a call. It reads the owning
 * dialog's houseCode, smsContent and agentChoice, which HouseAgentDialog.onCreate fills from its
 * arguments. Every action first calls dismissAllowingStateLoss, and all except the detail page
 * upload a statistics event keyed by agent_ucid.
 */
package com.torneza.android.secondhouse.view.dialog;

import android.view.View;

import com.torneza.android.webview.activity.AgentDetailWebViewActivity;
import com.torneza.bean.HouseAgentInfo;
import com.torneza.itf.OnItemClickListener;
import com.torneza.middlewarelibrary.base.ActivityIntentFactory;
import com.torneza.middlewarelibrary.newim.IMProxy;
import com.torneza.middlewarelibrary.newim.model.ChatPersonBean;
import com.torneza.middlewarelibrary.view.DialogUtil;
import com.torneza.statistics.DigStatistics.DigUploadHelper;

class HouseAgentDialog$ItemClickListener implements OnItemClickListener<HouseAgentInfo> {
    final HouseAgentDialog dialog;

    HouseAgentDialog$ItemClickListener(HouseAgentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(int pos, HouseAgentInfo agent, View v) {
        switch (v.getId()) {
            case 2131755206:
                dialog.dismissAllowingStateLoss();
                AgentDetailWebViewActivity.open(dialog.activity, agent.m_url);
                return;
            case 2131756775:
                // What this id does depends on agentChoice. With 1 it breaks out to the shared
                // call steps below. With 2 it opens the same chat as the chat case. With any other
                // value it returns without dismissing the dialog.
                if (dialog.agentChoice != 1) {
                    if (dialog.agentChoice == 2) {
                        dialog.dismissAllowingStateLoss();
                        DigUploadHelper.uploadTypedEvent(agent.agent_ucid);
                        IMProxy.openChatWithHouseUri(dialog.activity, new ChatPersonBean(agent.name, agent.photo_url, agent.agent_ucid, null, agent.online_status, 1, agent.get400TeleNum(), agent.agent_code), dialog.houseCode);
                        return;
                    }
                    return;
                }
                break;
            case 2131756262:
                dialog.dismissAllowingStateLoss();
                DigUploadHelper.uploadTypedEvent(agent.agent_ucid);
                IMProxy.openChatWithHouseUri(dialog.activity, new ChatPersonBean(agent.name, agent.photo_url, agent.agent_ucid, null, agent.online_status, 1, agent.get400TeleNum(), agent.agent_code), dialog.houseCode);
                return;
            // This id does no work of its own and falls through to the shared call steps.
            case 2131756263:
                break;
            case 2131756264:
                dialog.dismissAllowingStateLoss();
                // goToSms gets the agent's mobile_phone and smsContent, which is an empty string
                // when the arguments lacked it.
                DigUploadHelper.uploadKeyValueEvent(agent.agent_ucid, agent.mobile_phone);
                new ActivityIntentFactory(dialog.activity).goToSms(agent.mobile_phone, dialog.smsContent);
                return;
            default:
                return;
        }
        // shared call path for the call button and the call-first recommendation
        dialog.dismissAllowingStateLoss();
        // Calls use get400TeleNum, not mobile_phone, and the same number is both logged and handed
        // to the call dialog.
        DigUploadHelper.uploadEventWithPairValues(agent.agent_ucid, agent.get400TeleNum());
        DialogUtil.createCallDialog(dialog.activity, agent.get400TeleNum()).show();
    }
}
