package com.torneza.dialogs.itf;

/** Told of a tap on a dialog's positive button; requestCode tells the dialogs apart. */
public interface IPositiveButtonDialogListener {
    default void onPositiveButtonClicked(int requestCode) {
    }
}
