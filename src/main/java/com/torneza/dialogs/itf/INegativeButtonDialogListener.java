package com.torneza.dialogs.itf;

/** Told of a tap on a dialog's negative button; requestCode tells the dialogs apart. */
public interface INegativeButtonDialogListener {
    default void onNegativeButtonClicked(int requestCode) {
    }
}
