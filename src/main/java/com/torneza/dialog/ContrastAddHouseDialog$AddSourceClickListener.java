package com.torneza.dialog;

/** The source picked in the add-to-compare dialog: followed houses, viewed houses, or cancel. */
public interface ContrastAddHouseDialog$AddSourceClickListener {
    void onFollowedHouseClick();

    void onSeeRecordClick();

    void onCancelClick();
}
