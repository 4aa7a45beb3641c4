/*
 * Handles taps on the followed-rentals list. Outside edit mode, a tap opens TenementDetailActivity
 * for a listing whose putAway is 1 and shows a toast for 0 or 2. In edit mode it toggles the row's
 * checkbox and copies the new state onto the bean.
 */
package com.cydetec.sh.android.tenement.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.tenement.bean.FollowTenementListBean;
import com.cydetec.sh.android.utils.UIUtils;

class ItemClickListener implements AdapterView.OnItemClickListener {

    final MyFollowTenementActivity activity;

    ItemClickListener(MyFollowTenementActivity mainActivity) {
        activity = mainActivity;

    }

    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        if (!activity.isShow) {
            // position is reduced by one before reading the adapter, so tapping position 1 reads
            // item 0.
            if (((FollowTenementListBean) activity.adapter.getItem(position - 1)).putAway == 1) {
                Intent intent = new Intent(activity, TenementDetailActivity.class);
                intent.putExtra("houseRentId", ((FollowTenementListBean) activity.adapter.getItem(position - 1)).houseRentId);
                activity.startActivity(intent);
            } else {
                switch (((FollowTenementListBean) activity.adapter.getItem(position - 1)).putAway) {
                    case 0:
                        UIUtils.showToast("房源已停租");
                        break;
                    case 2:
                        UIUtils.showToast("房源已出租");
                        break;

                    // Any putAway other than 0, 1 or 2 does nothing.
                    default:
                        break;
                }
            }
        } else {
            activity.adapter.isForce = false;
            // 选中编辑框
            ((CheckBox) view.findViewById(R.id.cb_selected)).setChecked(!((CheckBox) view.findViewById(R.id.cb_selected)).isChecked());
            ((FollowTenementListBean) activity.adapter.getItem(position - 1)).isChecked = ((CheckBox) view.findViewById(R.id.cb_selected)).isChecked();
            // Unchecking one row also unchecks select-all; flag is set false first so
            // CheckChangeListener keeps the other rows checked instead of clearing them all.
            if (!((CheckBox) view.findViewById(R.id.cb_selected)).isChecked()) {
                activity.flag = false;
                activity.cbDelete.setChecked(false);
                activity.adapter.isCheckd = false;
                activity.adapter.isForce = false;
            }
        }
    }

}
