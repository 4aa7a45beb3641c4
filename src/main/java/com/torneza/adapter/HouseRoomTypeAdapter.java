/*
 * Shows a list of room-type strings and draws the selected row in a highlight color, with every
 * other row in the regular color. setSelectedIndex changes the selection and redraws the list.
 */
package com.torneza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.util.UIUtils;

public class HouseRoomTypeAdapter extends BaseListAdapter<String> {

    /**
     * Starts at 0, so the first row is highlighted until another index is set. An index outside
     * the list highlights no row.
     */
    private int selectedIndex;

    public HouseRoomTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        HouseRoomTypeAdapter$ItemHolder itemHolder;
        if (view == null) {
            // Inflated without a parent, so the layout parameters on the XML root are not applied.
            view = inflater.inflate(R.layout.item_house_room_type_list, null);
            itemHolder = new HouseRoomTypeAdapter$ItemHolder(view);
            view.setTag(itemHolder);
        } else {
            itemHolder = (HouseRoomTypeAdapter$ItemHolder) view.getTag();
        }

        itemHolder.nameText.setText(getItems().get(position));

        if (selectedIndex == position) {
            itemHolder.nameText.setTextColor(UIUtils.getColor(R.color.dl_tuijian_text_bacg));
        } else {
            itemHolder.nameText.setTextColor(UIUtils.getColor(R.color.secondhand_page_tab_text_bg2));
        }

        return view;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Needed because getView reads selectedIndex only while rows are being bound.
        notifyDataSetChanged();
    }
}
