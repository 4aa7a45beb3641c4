/*
 * Receives the followed-rentals result for MyFollowTenementActivity and switches its screen
 * between the list, the no-data view and the no-network view, stopping the pull-to-refresh
 * indicator in every case.
 */
package com.cydetec.sh.android.tenement.activity;

import android.view.View;

import com.cydetec.sh.android.callback.LoadCallBackListener;
import com.cydetec.sh.android.tenement.bean.FollowTenementListResult;
import com.cydetec.sh.android.utils.Utils;

class LoadCallback implements LoadCallBackListener<FollowTenementListResult> {

    final MyFollowTenementActivity activity;

    LoadCallback(MyFollowTenementActivity mainActivity) {
        activity = mainActivity;

    }

    public void onLoadSuccess(FollowTenementListResult result) {
        activity.list.onRefreshComplete();
        activity.info = result;
        // info is stored even when null or empty, and initAction builds an adapter only when there
        // is at least one row; for example, a result with 3 entries shows the list and the edit
        // button.
        if (activity.info != null && activity.info.data != null && activity.info.data.size() > 0) {
            activity.tvCancel.setVisibility(View.VISIBLE);
            activity.initAction();
            activity.list.setVisibility(View.VISIBLE);
            Utils.setLoadComplete(activity.view);
        } else {
            activity.tvCancel.setVisibility(View.GONE);
            activity.list.setVisibility(View.GONE);
            Utils.showViewNoData(activity.view);
        }
    }

    public void onLoadError() {
        activity.tvCancel.setVisibility(View.GONE);
        activity.list.onRefreshComplete();
        activity.list.setVisibility(View.GONE);
        Utils.showViewNoNet(activity.view);
    }

}
