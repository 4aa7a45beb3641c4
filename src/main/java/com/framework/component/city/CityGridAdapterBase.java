/*
 * Shared base for the city adapters. It holds a list of CityBean, builds one TextView per row
 * showing the city's name, and on a tap calls onSelect, which each subclass passes to its own
 * listener. boxed decides the cell's look only when a cell is created.
 */
package com.framework.component.city;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of cities shown as name cells (three to a row in the city grids, one per row in the
 * search results); a tap hands the city to onSelect.
 */
abstract class CityGridAdapterBase extends BaseAdapter {
    protected final Context context;
    protected List<CityBean> data = new ArrayList<>();

    CityGridAdapterBase(Context context) {
        this.context = context;
    }

    public void setData(List<CityBean> list) {
        // A null list becomes an empty one, so getCount never fails; a given list is held as is.
        data = list != null ? list : new ArrayList<CityBean>();
        notifyDataSetChanged();
    }

    protected abstract void onSelect(CityBean bean);

    /** Grid cells are boxed buttons; list rows are plain text lines. */
    protected boolean boxed() {
        return true;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CityBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells keep their look; only the text and the click target change.
        TextView cell = convertView instanceof TextView ? (TextView) convertView : createCell();
        final CityBean bean = getItem(position);
        cell.setText(bean.getNickName());
        // A new listener on every bind captures this row's city, so a recycled cell never reports
        // an older city.
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelect(bean);
            }
        });
        return cell;
    }

    private TextView createCell() {
        TextView cell = new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        cell.setTextColor(Color.parseColor("#333333"));
        cell.setSingleLine(true);
        if (boxed()) {
            cell.setGravity(Gravity.CENTER);
            // Grid cells are 36dp high and list rows 44dp; multiplying by density converts to
            // pixels, truncating the result.
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (36 * density)));
            GradientDrawable box = new GradientDrawable();
            box.setColor(Color.WHITE);
            // The stroke is half a dp but never under one pixel: density 3 gives 1.5, cast to 1,
            // and density 1 gives 0.5, raised to 1.
            box.setStroke((int) Math.max(1, density / 2), Color.parseColor("#dddddd"));
            box.setCornerRadius(2 * density);
            cell.setBackgroundDrawable(box);
        } else {
            cell.setGravity(Gravity.CENTER_VERTICAL);
            cell.setPadding((int) (15 * density), 0, (int) (15 * density), 0);
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));
        }
        return cell;
    }
}
