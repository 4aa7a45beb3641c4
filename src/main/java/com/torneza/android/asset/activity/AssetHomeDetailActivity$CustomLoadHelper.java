/*
 * Loading helper whose error view shows its own icon, an apology message and a retry label. The
 * listener given at construction goes to the base helper; the activity passes in its reload
 * action.
 */
package com.torneza.android.asset.activity;

import android.view.View;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.view.LoadingHelper;

class AssetHomeDetailActivity$CustomLoadHelper extends LoadingHelper {
    AssetHomeDetailActivity$CustomLoadHelper(View.OnClickListener listener) {
        super(listener);
    }

    @Override
    public void initErrorView() {
        setErrorContent(R.drawable.ic_network_visiting_renting, this.context.getString(R.string.net_visiting_renting_sorry), this.context.getString(R.string.retry));
    }
}
