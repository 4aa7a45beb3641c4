/*
 * Click listener for the exit dialog of RentHouseMainActivity: a click dismisses that dialog and
 * then finishes the activity it holds.
 */
package com.torneza.android.host.activity.renthouse;

import android.content.DialogInterface;

class RentHouseMainActivity$1 implements DialogInterface.OnClickListener {
    final RentHouseMainActivity activity;

    RentHouseMainActivity$1(RentHouseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
