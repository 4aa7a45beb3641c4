/*
 * Positive button of the subscription-limit dialog: it dismisses the dialog and opens the
 * saved-search subscription list through the activity held by the enclosing callback.
 */
package com.torneza.android.secondhouse.activity;

import android.content.DialogInterface;

import com.torneza.android.account.MySearchSubscribeListActivity;

class SecondHandHouseListActivity$3$1 implements DialogInterface.OnClickListener {
    final SecondHandHouseListActivity$3 callback;

    SecondHandHouseListActivity$3$1(SecondHandHouseListActivity$3 callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.activity.goToOthers(MySearchSubscribeListActivity.class);
    }
}
