/*
 * Retry listener for the loading helper. It reloads the home page with the id that was captured
 * when initLoadHelper created the helper.
 */
package com.torneza.android.asset.activity;

import android.view.View;

class AssetHomeDetailActivity$1 implements View.OnClickListener {
    final AssetHomeDetailActivity activity;
    final String id;

    AssetHomeDetailActivity$1(AssetHomeDetailActivity activity, String id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View p0) {
        this.activity.loadHomePage(this.id);
    }
}
