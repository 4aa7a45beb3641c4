/*
 * Renders each store suggestion item as one list row, with the item's text as the title and its
 * count, formatted through a string resource, as the subtitle. Rows are reused when the list
 * passes back a convertView, and child views are looked up on that row through ViewHolder.get.
 */
package com.torneza.android.common.physicalstore.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.common.physicalstore.model.StoreSugBean;
import com.torneza.view.ViewHolder;

public class StoreSugAdapter extends BaseListAdapter<StoreSugBean.GroupsBean.ItemsBean> {
    public StoreSugAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated only when the list has none to recycle. A recycled row keeps its
        // old texts until they are set below.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_physical_store_sug_history, null);
        }

        StoreSugBean.GroupsBean.ItemsBean item = getItem(position);

        if (item != null) {
            setTitleText(convertView, item.getText());
            setSubTitleText(convertView, item.getCount());
        }

        return convertView;
    }

    private void setTitleText(View convertView, String text) {
        TextView names = (TextView) ViewHolder.get(convertView, R.id.tv_item_physical_store_sug_history_title);
        names.setText(text);
    }

    private void setSubTitleText(View convertView, int nums) {
        TextView subTitle = (TextView) ViewHolder.get(convertView, R.id.tv_item_physical_store_sug_history_subtitle);
        // The count is inserted into the resource's format string with String.format, which uses
        // the default locale.
        subTitle.setText(String.format(context.getString(R.string.physical_store_sug_history_list_item_desc), nums));
    }
}
