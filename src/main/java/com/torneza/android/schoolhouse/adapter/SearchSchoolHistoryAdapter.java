/*
 * Shows school search history rows: each bind fetches or creates the cached holder, hides the tag,
 * subtitle and delete areas, shows the school name only when it is non-empty, and insets the
 * divider on all rows but the last.
 */
package com.torneza.android.schoolhouse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.schoolhouse.model.SchoolSugBean;
import com.torneza.middlewarelibrary.util.DensityUtil;

public class SearchSchoolHistoryAdapter extends BaseListAdapter<SchoolSugBean> {

    public SearchSchoolHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SearchSchoolHistoryAdapter$ItemHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_search_history, null);
            holder = new SearchSchoolHistoryAdapter$ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SearchSchoolHistoryAdapter$ItemHolder) convertView.getTag();
        }

        // Every visibility is reset on each bind because a recycled row may have been left with a
        // hidden content area or name.
        holder.tagText.setVisibility(View.GONE);
        holder.deleteLayout.setVisibility(View.GONE);
        holder.contentLayout.setVisibility(View.VISIBLE);
        SchoolSugBean item = getItem(position);
        if (!TextUtils.isEmpty(item.getSchool_name())) {
            holder.nameText.setText(item.getSchool_name());
            holder.nameText.setVisibility(View.VISIBLE);
        } else {
            // Hiding the name of an empty entry collapses that view instead of showing a blank
            // line; the next non-empty bind makes it visible again.
            holder.nameText.setVisibility(View.GONE);
        }

        // The subtitle stays hidden for every row. For the divider below, five items make
        // getCount() - 1 equal 4, so rows 0 to 3 get a 15 dp left inset converted to pixels and
        // row 4 none; the cast needs the divider to sit in a LinearLayout.
        holder.subtitleText.setVisibility(View.GONE);
        // the last item's divider spans the full width
        if (position == getCount() - 1) {
            ((LinearLayout.LayoutParams) holder.divider.getLayoutParams()).setMargins(0, 0, 0, 0);
        } else {
            ((LinearLayout.LayoutParams) holder.divider.getLayoutParams()).setMargins(DensityUtil.dpToPx(context, 15.0F), 0, 0, 0);
        }
        return convertView;
    }
}
