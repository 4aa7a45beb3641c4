/*
 * Builds and shows an alert dialog around one EditText, then returns it so the caller can dismiss
 * it later. Confirm hands the trimmed code to the listener. The negative button and a back-press
 * or outside-tap cancel each report a dismissal. A dismiss made in code reaches neither callback.
 */
package com.torneza.android.account.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.torneza.android.R;
import com.torneza.dialogs.fragment.IdentifyCodeDialogFragment.IIdentifyCodeListener;

/**
 * The identify-code prompt the login views open when the server asks for one: the entered code
 * goes to the listener, which replays its request with it; dismissing clears it.
 */
final class IdentifyCodeDialogs {
    /**
     * The constructor is private because only the static show is meant to be used.
     */
    private IdentifyCodeDialogs() {
    }

    static Dialog show(Context context, final IIdentifyCodeListener listener) {
        final EditText codeInput = new EditText(context);
        codeInput.setHint(R.string.common_warning_plz_input_valid_auth_code);
        Dialog dialog = new AlertDialog.Builder(context)
                .setView(codeInput)
                .setPositiveButton(R.string.go_login, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // The trimmed text is passed on as it is, empty included; any check on
                            // it happens in the listener.
                            listener.onIdentifyCodeConfirmed(codeInput.getText().toString().trim());
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onIdentifyCodeDismissed();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (listener != null) {
                            listener.onIdentifyCodeDismissed();
                        }
                    }
                })
                .create();
        // The dialog is shown before it is returned, so callers always get one already on screen.
        dialog.show();
        return dialog;
    }
}
