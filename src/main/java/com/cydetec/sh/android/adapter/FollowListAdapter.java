/*
 * Shows followed houses in a pull-to-refresh list built from FollowHolder rows, with no paging.
 * Alongside the items it keeps boxes, the checkboxes of rows bound since the last
 * notifyDataSetChanged. Each getView applies the edit mode to every box in that list. Here the
 * checkboxes are visible when isShow is false, and hidden and unchecked when it is true.
 */
package com.cydetec.sh.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.FollowHouseItemBean;
import com.cydetec.sh.android.holder.BaseHolder;
import com.cydetec.sh.android.holder.FollowHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FollowListAdapter extends BaseListAdapter<FollowHouseItemBean> {
    public List<FollowHouseItemBean> mData;
    public boolean isShow = true;
    public boolean isCheckd = false;
    public boolean isForce = false;
    public List<CheckBox> boxes = new ArrayList<>();

    public FollowListAdapter(PullToRefreshListView listView, List<FollowHouseItemBean> data) {

        super(listView, data);
        if (data == null) {
            mData = data;
        }
    }

    @Override
    protected List onLoadMore() {
        return null;
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    /**
     * Sets every item's isChecked and raises isForce before redrawing.
     */
    public void setCheckAll(boolean isCheckd) {

        this.isCheckd = isCheckd;
        this.isForce = true;

        Iterator<FollowHouseItemBean> iterable = getData().iterator();

        while (iterable.hasNext()) {
            FollowHouseItemBean followCommunityItem = iterable.next();
            followCommunityItem.isChecked = isCheckd;

        }

        this.notifyDataSetChanged();

    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        View view = super.getView(position, contentView, parent);
        CheckBox cb_selected = (CheckBox) view.findViewById(R.id.cb_selected);
        cb_selected.setEnabled(false);
        cb_selected.setClickable(false);
        // Row views can be reused, so the same checkbox is added only once.
        if (!boxes.contains(cb_selected)) {
            boxes.add(cb_selected);
        }
        // Every tracked checkbox gets the same visibility. Only the current row's box is checked,
        // to the value of isCheckd, and only when isCheckd or isForce is set.
        for (CheckBox checkBox : boxes) {
            if (!isShow) {
                if (isCheckd) {
                    cb_selected.setChecked(isCheckd);
                }

                if (isForce) {
                    cb_selected.setChecked(isCheckd);
                }

                checkBox.setVisibility(View.VISIBLE);

            } else {
                checkBox.setVisibility(View.GONE);
                checkBox.setChecked(false);
            }
        }

        return view;
    }

    @Override
    public BaseHolder getHolder() {
        return new FollowHolder();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Clearing here means the list only holds boxes bound since this call.
        boxes.clear();
    }
}
