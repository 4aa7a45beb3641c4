/*
 * Lists shout records as rows showing the send time and detail text. A recycled row is reused when
 * one is given, and child views are looked up through ViewHolder.get. Both values pass through
 * Tools.nullToEmpty before they are shown.
 */
package com.torneza.android.host.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.bean.HostShoutRecordListBean;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.view.MyTextView;
import com.torneza.view.ViewHolder;

public class HostShoutListAdapter extends BaseListAdapter<HostShoutRecordListBean> {

    public HostShoutListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Only a new row is inflated; a recycled convertView is simply refilled in place with
            // this position's record.
            convertView = inflater.inflate(2130969235, null);
        }

        HostShoutRecordListBean bean = getItem(position);

        MyTextView shout_time = (MyTextView) ViewHolder.get(convertView, 2131755737);
        shout_time.setText(Tools.nullToEmpty(bean.send_time));

        MyTextView shout_content = (MyTextView) ViewHolder.get(convertView, 2131755048);
        shout_content.setText(Tools.nullToEmpty(bean.detail));

        return convertView;
    }

}
