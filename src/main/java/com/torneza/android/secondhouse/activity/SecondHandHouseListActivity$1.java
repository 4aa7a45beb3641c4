/*
 * A title-bar image action that opens the map mode with the current list. performAction runs the
 * base action first, then reads the activity's list data and passes it on only when it is
 * non-empty.
 */
package com.torneza.android.secondhouse.activity;

import android.view.View;

import com.torneza.bean.HouseListBean;
import com.torneza.middlewarelibrary.view.MyTitleBar;

import java.util.ArrayList;
import java.util.List;

class SecondHandHouseListActivity$1 extends MyTitleBar.ImageAction {
    final SecondHandHouseListActivity activity;

    SecondHandHouseListActivity$1(SecondHandHouseListActivity activity, int drawal) {
        super(drawal);
        this.activity = activity;
    }



    @Override
    public void performAction(View v) {
        super.performAction(v);
        List<HouseListBean> list = activity.getListData();
        if (list != null && list.size() > 0) {
            // The cast takes the list data to be an ArrayList, since openMapMode stores it as a
            // Serializable.
            SecondHandHouseListActivity.accessOpenMapMode(activity, (ArrayList<HouseListBean>) list);
        }
    }
}
