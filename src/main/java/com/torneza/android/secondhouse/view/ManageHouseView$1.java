package com.torneza.android.secondhouse.view;

import android.view.View;

import com.torneza.android.host.activity.HostModeMainActivity;
import com.torneza.middlewarelibrary.base.BaseActivity;

/**
 * Opens HostModeMainActivity. Throws ClassCastException if the view's context is not a
 * BaseActivity.
 */
class ManageHouseView$1 implements View.OnClickListener {
    final ManageHouseView this$0;

    ManageHouseView$1(ManageHouseView this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View view) {
        ((BaseActivity)this.this$0.getContext()).goToOthers(HostModeMainActivity.class);
    }
}
