/*
 * Lists map pin types and marks at most one row as selected. setSelectedPosition stores the chosen
 * index and asks the list to redraw, and getView then reuses or inflates each row's holder and
 * sets its name, selected state and tinted icon. The selected index is the only state shared
 * between the two methods.
 */
package com.torneza.android.map.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.bean.MapPinType;
import com.torneza.middlewarelibrary.util.ImageUtil;

/**
 * 类型筛选列表
 */
public class MapPinTypeListAdapter extends BaseListAdapter<MapPinType> {

    /**
     * -1 matches no row because list positions start at 0, so nothing is selected until
     * setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public MapPinTypeListAdapter(Context context) {
        super(context);
    }

    /**
     * notifyDataSetChanged makes every visible row run getView again, so the old row loses its
     * highlight and the new one gains it.
     */
    public void setSelectedPosition(int pos) {
        this.selectedPosition = pos;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MapPinTypeListAdapter$ItemHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_map_pin_type_item, null);
            holder = new MapPinTypeListAdapter$ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MapPinTypeListAdapter$ItemHolder) convertView.getTag();
        }

        MapPinType item = getItems().get(position);
        holder.name.setText(item.typeName);

        // Both branches set the flag explicitly because a recycled convertView keeps the selected
        // state of whatever row it showed before.
        if (selectedPosition == position) {
            holder.name.setSelected(true);
            holder.icon.setSelected(true);
        } else {
            holder.name.setSelected(false);
            holder.icon.setSelected(false);
        }

        // The tint is a color state list rather than a single color, so the icon's color can
        // follow the selected flag set just above.
        Drawable src = context.getResources().getDrawable(item.typeResID);
        holder.icon.setImageDrawable(ImageUtil.tintDrawable(src, context.getResources().getColorStateList(R.color.blue)));

        return convertView;
    }
}
