/*
 * Shows the title from the arguments and, when an agent was passed, the agent's name and shop plus
 * a positive button labelled with a number that opens the dialer on it. The agent travels as a
 * Serializable argument so a recreated dialog still has it, and Cancel is added in every case.
 */
package com.torneza.dialogs.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.torneza.bean.HouseAgentInfo;

/** An owner's agent: name and shop, and a button that opens the dialer on the agent's number. */
public class HostContactAgentDialogFragment extends DialogFragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_AGENT = "agent";

    public static HostContactAgentDialogFragment newInstance(String title, HouseAgentInfo agent) {
        HostContactAgentDialogFragment fragment = new HostContactAgentDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putSerializable(ARG_AGENT, agent);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        HouseAgentInfo agent = (HouseAgentInfo) args.getSerializable(ARG_AGENT);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(args.getString(ARG_TITLE));
        if (agent != null) {
            // The shop is added after two spaces only when non-empty: name A with shop B gives A
            // B, with no shop just A.
            builder.setMessage(agent.name + (TextUtils.isEmpty(agent.shop_name) ? "" : "  " + agent.shop_name));
            // The service phone comes first; the mobile is used only when phone is null or empty.
            final String number = TextUtils.isEmpty(agent.phone) ? agent.mobile_phone : agent.phone;
            // With neither number the button is left out and the dialog offers only Cancel.
            if (!TextUtils.isEmpty(number)) {
                builder.setPositiveButton(number, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
                    }
                });
            }
        }
        return builder.setNegativeButton(android.R.string.cancel, null).create();
    }
}
