/*
 * Caches one row's two TextViews. The constructor binds them at once through ButterKnife, so the
 * row view must already be inflated.
 */
package com.torneza.android.secondhouse.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

class MoreFocusInfoDialog$MoreFocusInfoAdapter$ViewHolder {
    @Bind({2131755696})
    TextView mTvInfoContent;
    @Bind({2131755695})
    TextView mTvInfoTitle;

    MoreFocusInfoDialog$MoreFocusInfoAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
