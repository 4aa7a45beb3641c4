/*
 * Keeps a list of admission titles and builds one padded, centered TextView per entry; the entry's
 * check flag picks bold or normal. setList swaps the list and refreshes the popup.
 */
package com.torneza.android.schoolhouse.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torneza.android.schoolhouse.model.SchoolAdmissionsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the admissions title popup: one title per year, the checked one in bold.
 */
public class SchoolAdmissionsTitleListAdapter extends BaseAdapter {
    private final Context context;
    private List<SchoolAdmissionsBean> list = new ArrayList<>();

    public SchoolAdmissionsTitleListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the held list itself. Changes made to it show only after notifyDataSetChanged.
     */
    public List<SchoolAdmissionsBean> getList() {
        return list;
    }

    public void setList(List<SchoolAdmissionsBean> list) {
        // A null list becomes an empty one, so getCount and getView never read null. The given
        // list is kept, not copied, so the caller shares it.
        this.list = list == null ? new ArrayList<SchoolAdmissionsBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public SchoolAdmissionsBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a TextView. Padding, gravity and typeface are
        // set again on every call, since a reused row keeps its last settings.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // Converts 12dp to pixels for the screen's density; at density 2.0 that gives 24 pixels on
        // each side.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        row.setPadding(pad, pad, pad, pad);
        row.setGravity(Gravity.CENTER);
        SchoolAdmissionsBean bean = list.get(position);
        row.setText(bean.title);
        // Both weights are set explicitly, so a reused bold row turns normal when its entry is not
        // checked.
        row.setTypeface(null, bean.check ? Typeface.BOLD : Typeface.NORMAL);
        return row;
    }
}
