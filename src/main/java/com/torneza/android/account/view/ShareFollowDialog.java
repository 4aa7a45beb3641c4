package com.torneza.android.account.view;

public interface ShareFollowDialog {

    public interface ButtonClickListener {
        void onPositiveClick();
        void onNegativeClick();
        void onCancelClick();
    }
}
