/*
 * Click listener that forwards a tap to the owning view's onTabSelected, passing the tab layout
 * captured at construction rather than the clicked view.
 */
package com.torneza.android.host.view;

import android.view.View;
import android.widget.LinearLayout;

class CommonTabSwitchView$1 implements View.OnClickListener {
    final CommonTabSwitchView host;
    final LinearLayout tabLayout;

    CommonTabSwitchView$1(CommonTabSwitchView host, LinearLayout linearLayout) {
        this.host = host;
        this.tabLayout = linearLayout;
    }

    @Override
    public void onClick(View v) {
        this.host.onTabSelected(this.tabLayout);
    }
}
