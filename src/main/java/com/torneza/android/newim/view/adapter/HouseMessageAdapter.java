package com.torneza.android.newim.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.bean.MessageListBean;

/**
 * Rows of a house message list: the message's date and title on the first line, its text on the
 * second. The message lists of second-hand, rented and community houses share it.
 */
public class HouseMessageAdapter extends BaseListAdapter<MessageListBean> {

    public HouseMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        MessageListBean bean = getItem(position);
        String title = "";
        String desc = "";
        if (bean != null) {
            String date = bean.message_date == null ? "" : bean.message_date;
            String dataTitle = bean.message_data == null || bean.message_data.title == null ? "" : bean.message_data.title;
            title = TextUtils.isEmpty(date) ? dataTitle : date + "  " + dataTitle;
            desc = bean.message_data == null || bean.message_data.desc == null ? "" : bean.message_data.desc;
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(title);
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(desc);
        return convertView;
    }
}
