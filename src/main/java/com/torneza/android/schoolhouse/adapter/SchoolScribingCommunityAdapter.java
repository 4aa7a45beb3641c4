/*
 * Binds each catchment community to the platform's one-line list row, inflating it only when no
 * recycled row is given; the inflater and getItem come from BaseListAdapter.
 */
package com.torneza.android.schoolhouse.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.schoolhouse.activity.SchoolScibingCommuntyActivity;
import com.torneza.android.schoolhouse.model.SchoolScribingCommunityInfo;

/**
 * Rows of the communities inside a school's catchment: one line with the community's name.
 */
public class SchoolScribingCommunityAdapter extends BaseListAdapter<SchoolScribingCommunityInfo> {

    /**
     * Only SchoolScibingCommuntyActivity is accepted here, and it is passed on to BaseListAdapter.
     */
    public SchoolScribingCommunityAdapter(SchoolScibingCommuntyActivity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        // A null entry shows an empty line instead of throwing.
        SchoolScribingCommunityInfo info = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(info == null ? "" : info.community_name);
        return convertView;
    }
}
