/*
 * Shows a fixed success message from resources with an OK button that only closes the dialog;
 * nothing is passed in, so re-creation needs no saved state.
 */
package com.torneza.dialogs.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.torneza.android.R;

/** Tells that the house was added to the viewing list. */
public class OrderSeeHouseSuccessDialogFragment extends DialogFragment {

    /**
     * No arguments are set, so every instance shows the same text.
     */
    public static OrderSeeHouseSuccessDialogFragment newInstance() {
        return new OrderSeeHouseSuccessDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.order_see_house_success)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
