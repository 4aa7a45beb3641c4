/*
 * Dialog button handler passed in when the user is asked to unsubscribe. It flips the icon to
 * unsubscribed first, dismisses the dialog, and then sends the delete request; a failed delete
 * flips the icon back.
 */
package com.torneza.android.asset.activity;

import android.content.DialogInterface;

class AssetHomeDetailActivity$8 implements DialogInterface.OnClickListener {
    final AssetHomeDetailActivity activity;

    AssetHomeDetailActivity$8(AssetHomeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.markUnsubscribed();
        dialog.dismiss();
        this.activity.deleteAsset2();
    }
}
