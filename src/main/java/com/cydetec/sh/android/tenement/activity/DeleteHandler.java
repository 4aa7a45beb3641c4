/*
 * Receives the outcome of the favorite removal that the activity's delete button sends with this
 * handler. Message 2 drops every bean in activity.delList from the adapter and flips the edit
 * mode, switching between the title bar and the delete bar. Message -1 only discards delList, and
 * other codes are ignored.
 */
package com.cydetec.sh.android.tenement.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.tenement.bean.FollowTenementListBean;
import com.cydetec.sh.android.utils.Utils;

class DeleteHandler extends Handler {

    final MyFollowTenementActivity activity;

    DeleteHandler(MyFollowTenementActivity mainActivity) {
        activity = mainActivity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 2:
                // Beans leave the adapter's mDatas through List.remove, which matches by equals.
                for (FollowTenementListBean listBean : activity.delList) {
                    activity.adapter.mDatas.remove(listBean);
                }
                activity.adapter.notifyDataSetChanged();
                // A true isShow means edit mode is on, so this branch leaves it: the Edit label,
                // tab row and back button come back, and every row's check is cleared.
                if (activity.isShow) {
                    activity.tvCancel.setText(activity.getString(R.string.edit));
                    activity.llTab.setVisibility(View.VISIBLE);
                    activity.tvTitle.setVisibility(View.GONE);
                    // adapter.isShow takes the value from before the flip, the same order onClick
                    // uses, so it stays opposite to activity.isShow.
                    activity.adapter.isShow = activity.isShow;
                    activity.adapter.notifyDataSetChanged();
                    activity.isShow = !activity.isShow;
                    activity.delList = null;
                    for (int i = 0; i < activity.adapter.getData().size(); i++) {
                        activity.adapter.getData().get(i).isChecked = false;
                    }
                    activity.lytDelete.setVisibility(View.GONE);
                    activity.btnBack.setVisibility(View.VISIBLE);
                    // 关闭编辑时，确认数据是否为空
                    if (activity.info.data.size() <= 0) {
                        activity.list.setVisibility(View.GONE);
                        Utils.showViewNoData(activity.view);
                        activity.tvCancel.setVisibility(View.GONE);
                    }
                } else {
                    // Outside edit mode this makes the same switch into editing that onClick
                    // makes, but labels the button with the complete string.
                    activity.adapter.isShow = activity.isShow;
                    activity.isShow = !activity.isShow;
                    activity.llTab.setVisibility(View.GONE);
                    activity.tvTitle.setVisibility(View.VISIBLE);
                    activity.tvTitle.setText(activity.getString(R.string.edit));
                    activity.tvCancel.setText(activity.getString(R.string.complete));
                    activity.adapter.notifyDataSetChanged();
                    activity.lytDelete.setVisibility(View.VISIBLE);
                    activity.btnBack.setVisibility(View.GONE);
                }
                break;
            case -1:
                activity.delList = null;
                break;

            default:
                break;
        }
    }

}
