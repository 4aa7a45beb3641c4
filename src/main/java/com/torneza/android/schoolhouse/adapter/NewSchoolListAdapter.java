/*
 * Fills rows of the platform's simple_list_item_1 layout, one per school, with the school's name
 * in text1.
 */
package com.torneza.android.schoolhouse.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.schoolhouse.model.NewSchoolBean;

/**
 * Rows of the schools of a community: one line with the school's name.
 */
public class NewSchoolListAdapter extends BaseListAdapter<NewSchoolBean> {

    public NewSchoolListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a missing row is inflated. A recycled row is reused as it is, since every row has
        // the same layout.
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        NewSchoolBean school = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(school == null ? "" : school.getSchool_name());
        return convertView;
    }
}
