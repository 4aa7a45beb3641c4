/*
 * Offers the agent's numbers as a tappable list; a tap starts ACTION_DIAL with a tel: URI, so the
 * dialer opens with the number and the user places the call. newInstance stores the agent id and
 * both numbers in the arguments, and onCreateDialog builds the list from the phone and mobile
 * entries.
 */
package com.torneza.dialogs.core;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/** Lists an agent's numbers (the service number, the mobile); a tap opens the dialer on it. */
public class ContactAgentDialogFragment extends DialogFragment {

    private static final String ARG_AGENT_ID = "agent_id";
    private static final String ARG_PHONE = "phone";
    private static final String ARG_MOBILE = "mobile_phone";

    public static ContactAgentDialogFragment newInstance(String agentId, String phone, String mobilePhone) {
        ContactAgentDialogFragment fragment = new ContactAgentDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_AGENT_ID, agentId);
        args.putString(ARG_PHONE, phone);
        args.putString(ARG_MOBILE, mobilePhone);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        final List<String> numbers = new ArrayList<String>();
        // Phone is read before mobile, so the row order, and the index which passed to onClick,
        // follow that order.
        for (String key : new String[]{ARG_PHONE, ARG_MOBILE}) {
            String number = args.getString(key);
            // Empty or null numbers are skipped and a mobile equal to the phone is listed once;
            // with both empty the dialog shows only Cancel.
            if (!TextUtils.isEmpty(number) && !numbers.contains(number)) {
                numbers.add(number);
            }
        }
        return new AlertDialog.Builder(getActivity())
                .setItems(numbers.toArray(new String[numbers.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // numbers is final and captured here, so which maps straight back to the
                        // string shown in that row.
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + numbers.get(which))));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
