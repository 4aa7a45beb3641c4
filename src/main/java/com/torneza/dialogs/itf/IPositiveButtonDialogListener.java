package com.torneza.dialogs.itf;

/** Told of a tap on a dialog's positive button; requestCode tells the dialogs apart. */
public interface IPositiveButtonDialogListener {
    default void onPositiveButtonClicked(int requestCode) {
        onPositiveButtonClick(requestCode);
    }

    default void onPositiveButtonClick(int requestCode) {
        onCallClick(requestCode);
    }

    /** A confirmed call; the request code stands for the position. */
    default void onCallClick(int position) {
    }
}
