/*
 * Binds school suggestion items into list rows: each row shows the school name and, below it, the
 * house count followed by the has_house string resource.
 */
package com.torneza.android.schoolhouse.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.schoolhouse.model.SchoolSugBean;
import com.torneza.view.ViewHolder;

public class SchoolSearchSueggestAdapter extends BaseListAdapter<SchoolSugBean> {

    public SchoolSearchSueggestAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when the list offers no recycled view; a recycled row is
        // rebound in place.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_school_sug,null);
        }
        SchoolSugBean item = getItem(position);
        // A null item skips binding.
        if (item != null) {
            ((TextView) ViewHolder.get(convertView, R.id.tv_name)).setText(item.getSchool_name());
            ((TextView) ViewHolder.get(convertView, R.id.tv_house_count)).setText(item.getHouse_count() + context.getResources().getString(R.string.has_house));
        }
        return convertView;
    }
}
