package com.torneza.middlewarelibrary.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import com.torneza.middlewarelibrary.R;

/**
 * The one-time tip that owner mode (selling one's house) is now open to the user.
 */
public class HostSellModeDialog extends DialogFragment {

    public static HostSellModeDialog newInstance() {
        return new HostSellModeDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.host_sell_mode_prompt)
                .setPositiveButton(R.string.know, null)
                .create();
    }

    public void showDialog(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    /** The owner step is over: a queued home page ad may show now. */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        DialogSortController.getInstance().skipStep(1);
    }
}
