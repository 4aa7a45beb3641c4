/*
 * Click listener with the same forwarding as the first one; addTab installs it on the whole tab
 * container, so a tap there selects whichever tab it captured.
 */
package com.torneza.android.host.view;

import android.view.View;
import android.widget.LinearLayout;

class CommonTabSwitchView$2 implements View.OnClickListener {
    final CommonTabSwitchView host;
    final LinearLayout tabLayout;

    CommonTabSwitchView$2(CommonTabSwitchView host, LinearLayout linearLayout) {
        this.host = host;
        this.tabLayout = linearLayout;
    }

    @Override
    public void onClick(View v) {
        this.host.onTabSelected(this.tabLayout);
    }
}
