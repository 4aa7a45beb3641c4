package com.torneza.dialogs.fragment;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.torneza.bean.GetAgentResultInfo;

/** Asks to bind an agent as the user's own; the message names the agent and the agent's shop. */
public class BindAgentDialogFragment extends SimpleDialogFragment {

    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(context, fragmentManager);
    }

    public static class Builder extends SimpleDialogFragment.SimpleDialogBuilder {

        Builder(Context context, FragmentManager fragmentManager) {
            super(context, fragmentManager, null);
            // the confirm that binds (the caller's positive answer)
            setPositiveButtonText(com.torneza.android.R.string.confirm);
        }

        public Builder fillAgentInfo(GetAgentResultInfo agentInfo) {
            if (agentInfo != null) {
                String shop = agentInfo.shop_name == null ? "" : agentInfo.shop_name;
                setMessage(agentInfo.name == null ? shop : agentInfo.name + "  " + shop);
            }
            return this;
        }

        @Override
        protected SimpleDialogFragment createFragment() {
            return new BindAgentDialogFragment();
        }
    }
}
