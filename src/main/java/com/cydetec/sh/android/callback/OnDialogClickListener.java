package com.cydetec.sh.android.callback;

public interface OnDialogClickListener {
}
