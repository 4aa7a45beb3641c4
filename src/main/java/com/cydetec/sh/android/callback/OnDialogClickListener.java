package com.cydetec.sh.android.callback;

/** The two buttons of a confirm dialog. */
public interface OnDialogClickListener {
    void onConfirmClick();

    void onCancelClick();
}
