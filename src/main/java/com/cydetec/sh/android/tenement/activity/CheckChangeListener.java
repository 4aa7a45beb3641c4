/*
 * Passes changes of the activity's select-all checkbox cbDelete on to the adapter, using
 * activity.flag to tell a plain toggle from the uncheck ItemClickListener makes.
 */
package com.cydetec.sh.android.tenement.activity;

import android.widget.CompoundButton;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    final MyFollowTenementActivity activity;

    CheckChangeListener(MyFollowTenementActivity mainActivity) {
        activity = mainActivity;

    }

    @Instrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        VdsAgent.onCheckedChanged(this, buttonView, isChecked);
        if (activity.flag) {
            activity.adapter.setCheckAll(activity.cbDelete.isChecked());
        } else {
            // A false flag means ItemClickListener just unchecked cbDelete, so the rows keep their
            // selections and flag returns to true.
            if (activity.cbDelete.isChecked()) {
                activity.adapter.setCheckAll(activity.cbDelete.isChecked());
            }
            activity.flag = true;
        }
    }

}
