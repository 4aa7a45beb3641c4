/*
 * Builds an AlertDialog in its constructor with a message and two buttons, forwarding each button
 * and the cancel event to one ButtonClickListener; with a null listener, every choice just closes
 * the dialog.
 */
package com.torneza.android.account.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.torneza.android.R;

/**
 * Asks how the selected follows are shared: the positive button shares them as a detail list,
 * the negative one as a map list; cancelling shares nothing.
 */
public class ShareFollowDialog extends AlertDialog {

    /**
     * onCancelClick comes from the cancel listener, not from a button, so it fires on the back key
     * or a touch outside when the dialog is cancelable.
     */
    public interface ButtonClickListener {
        void onPositiveClick();
        void onNegativeClick();
        void onCancelClick();
    }

    public ShareFollowDialog(Context context, final ButtonClickListener listener) {
        super(context);
        setMessage(context.getString(R.string.my_share_choose_tip));
        // AlertDialog dismisses itself after a button click, and dismissing is not cancelling, so
        // a button click never also reaches onCancelClick.
        setButton(BUTTON_POSITIVE, context.getString(R.string.share_follow_detail), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onPositiveClick();
                }
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(R.string.share_follow_map), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onNegativeClick();
                }
            }
        });
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.onCancelClick();
                }
            }
        });
    }
}
