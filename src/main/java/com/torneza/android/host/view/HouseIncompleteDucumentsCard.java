/*
 * Shows a no-show reason card whose button opens an agent contact dialog instead of staying
 * hidden. It replaces the base fillContent, which runs from the base constructor, so the click
 * listener, titles and reason rows are all set while the card is being built. The card's own
 * agentInfo decides which dialog opens.
 */
package com.torneza.android.host.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.android.R;
import com.torneza.android.secondhouse.view.dialog.HouseNoAgentDialog;
import com.torneza.bean.HostHouseNoShowReasonKindList;
import com.torneza.bean.HouseAgentInfo;
import com.torneza.dialogs.fragment.HostContactAgentDialogFragment;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.util.UIUtils;

public class HouseIncompleteDucumentsCard extends HouseNoShowCard {

    public HouseIncompleteDucumentsCard(Context context, @NonNull ViewGroup parent, HostHouseNoShowReasonKindList reasonList, HouseAgentInfo agentInfo) {
        super(context, parent, reasonList, agentInfo);
    }

    @Override
    protected void fillContent() {
        mTvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With agent info, the contact dialog is built for that agent; without it, a
                // default-agent dialog is shown with fixed title and body strings.
                if (agentInfo != null) {
                    HostContactAgentDialogFragment fragment = HostContactAgentDialogFragment.newInstance(getContext().getString(R.string.contact_agent_single), agentInfo);
                    // The context must be a BaseActivity here and an Activity in the else branch,
                    // or the cast fails when the button is clicked.
                    fragment.show(((BaseActivity) getContext()).getFragmentManager(), "host_contact_agent_dialog_tag");
                } else {
                    HouseNoAgentDialog fragment = HouseNoAgentDialog.newInstance(UIUtils.getString(R.string.agent_title),
                            UIUtils.getString(R.string.default_primary_agent));
                    fragment.show(((Activity) getContext()).getFragmentManager(), "default_agent_dialog_tag");
                }
            }
        });
        mTvHeadTitle.setText(reasonList.title);
        mTvSubTitle.setText(reasonList.sub_title);
        mTvButton.setText(R.string.contact_agent_single);
        // With no desc, the hint keeps its layout text and no reason rows are added.
        if (reasonList.desc != null) {
            mTvHint.setText(reasonList.desc.title);
            addReasonViews();
        }
    }
}
