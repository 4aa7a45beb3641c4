/*
 * Shows the agents for one house, optionally narrowed to those whose agent_choice matches the
 * requested mode, and hands row clicks to HouseAgentDialog$ItemClickListener. newInstance stores
 * the list, house code, SMS text and mode in arguments, and onCreate reads them back. initContent
 * then sets the titles, builds the adapter and fills it with the filtered list. smsContent,
 * houseCode and agentChoice are package-visible so the listener can read them.
 */
package com.torneza.android.secondhouse.view.dialog;

import android.os.Bundle;

import com.torneza.adapter.HouseAgentDialogAdapter;
import com.torneza.android.common.dialog.BaseAgentDialog;
import com.torneza.bean.HouseAgentInfo;
import com.torneza.middlewarelibrary.util.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HouseAgentDialog extends BaseAgentDialog {

    private List<HouseAgentInfo> agentList;
    private String subTitle;

    String smsContent;
    String houseCode;
    int agentChoice;

    public static HouseAgentDialog newInstance(List<HouseAgentInfo> list, String houseCode, String smsContent, int agentChoice) {

        HouseAgentDialog houseAgentDialog = new HouseAgentDialog();
        Bundle bundle = new Bundle();

        // The cast requires a Serializable list such as ArrayList; a list type that is not
        // Serializable throws ClassCastException here.
        bundle.putSerializable("list", (Serializable) list);
        bundle.putString("house_code", houseCode);
        bundle.putString("smsContent", smsContent);
        bundle.putInt("agent_choice", agentChoice);

        houseAgentDialog.setArguments(bundle);

        return houseAgentDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            agentList = (List<HouseAgentInfo>) bundle.getSerializable("list");
            // smsContent falls back to an empty string when the key is missing or null. houseCode
            // has no fallback and may be null. agentChoice falls back to 0, which turns filtering
            // off.
            smsContent = bundle.getString("smsContent", "");
            houseCode = bundle.getString("house_code");
            agentChoice = bundle.getInt("agent_choice");
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initContent() {

        // A subtitle from setSubTitle stays visible only when agentChoice is neither 1 nor 2,
        // because those branches overwrite it. It also counts only if setSubTitle ran before
        // initContent.
        if (subTitle != null) {
            mTvSubTitle.setText(subTitle);
        }

        // 1: calling is recommended first, 2: chatting is recommended first
        if (agentChoice == 1) {
            mTvTitle.setText(UIUtils.getString(2131297648));
            mTvSubTitle.setText(UIUtils.getString(2131297094));
        } else if (agentChoice == 2) {
            mTvTitle.setText(UIUtils.getString(2131297320));
            mTvSubTitle.setText(UIUtils.getString(2131297096));
        }

        HouseAgentDialogAdapter adapter = new HouseAgentDialogAdapter(activity, new HouseAgentDialog$ItemClickListener(this), houseCode);
        mLvAgentList.setAdapter(adapter);

        adapter.setItems(filterAgents(agentChoice));
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    // 0 keeps every agent, any other value keeps only agents with that choice
    private List<HouseAgentInfo> filterAgents(int agent_choice) {
        List<HouseAgentInfo> list;

        if (agent_choice == 0) {
            // Mode 0 returns the stored list itself, not a new list.
            list = agentList;
        } else {
            list = new ArrayList<>();
            // For example, agents with choices [1, 2, 2, 0] and agent_choice 2 give a new list of
            // the two agents with choice 2, in their original order.
            for (HouseAgentInfo agentInfo : agentList) {
                if (agentInfo.agent_choice == agent_choice) {
                    list.add(agentInfo);
                }
            }
        }
        return list;
    }

}
