/*
 * Click handler for the manage-house button. It casts the owning view's context to BaseActivity
 * and opens HostModeMainActivity, so the view must live inside a BaseActivity.
 */
package com.torneza.android.secondhouse.view;

import android.view.View;

import com.torneza.android.host.activity.HostModeMainActivity;
import com.torneza.middlewarelibrary.base.BaseActivity;

class ManageHouseView$1 implements View.OnClickListener {
    final ManageHouseView manageHouseView;

    ManageHouseView$1(ManageHouseView manageHouseView) {
        this.manageHouseView = manageHouseView;
    }

    @Override
    public void onClick(View view) {
        ((BaseActivity)this.manageHouseView.getContext()).goToOthers(HostModeMainActivity.class);
    }
}
