/*
 * Turns FocusBean.MoreBean.ListBean items into list rows that show each item's title and desc,
 * reusing rows through a ViewHolder kept in the view's tag.
 */
package com.torneza.android.secondhouse.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.secondhouse.bean.newbean.FocusBean;

class MoreFocusInfoDialog$MoreFocusInfoAdapter extends BaseListAdapter<FocusBean.MoreBean.ListBean>  {
    MoreFocusInfoDialog$MoreFocusInfoAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MoreFocusInfoDialog$MoreFocusInfoAdapter$ViewHolder holder;
        // A new row is inflated and tagged with its holder. A recycled convertView already carries
        // one, so the tag cast only works for rows made by this method.
        if(convertView == null) {
            convertView = this.inflater.inflate(2130968715, parent, false);
            holder = new MoreFocusInfoDialog$MoreFocusInfoAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MoreFocusInfoDialog$MoreFocusInfoAdapter$ViewHolder)convertView.getTag();
        }

        FocusBean.MoreBean.ListBean info = this.getItem(position);
        // A null item sets no text.
        if(info != null) {
            holder.mTvInfoTitle.setText(info.getTitle());
            holder.mTvInfoContent.setText(info.getDesc());
        }

        return convertView;
    }
}
