/*
 * Lists house numbers for the popup driven by PopFloorNumberAdapter. Rows come from houses once
 * setHouses has supplied a list, otherwise from the houseInfos list given to the constructor, and
 * clearHouses switches back to the latter. One row is highlighted by selectedPosition, which the
 * floor adapter resets whenever a floor is picked.
 */
package com.cydetec.sh.android.ownerscenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.framework.component.module.house.publish.bean.GetFloorDetailResponseBean;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.ownerscenter.bean.HouseInfo;

import java.util.List;

/**
 * 房号
 */

public class PopHouseNumberAdapter extends BaseAdapter {

    private Context context;
    private List<HouseInfo> houseInfos;
    /**
     * Server houses for the current floor. When non-null, this list replaces houseInfos in every
     * count, item and view call.
     */
    private List<GetFloorDetailResponseBean.ListBean.HousesBean> houses;

    /**
     * Starts at 0, so the first row is highlighted until changed.
     */
    private int selectedPosition;

    public void setHouses(List<GetFloorDetailResponseBean.ListBean.HousesBean> houses){
        this.houses = houses;
        this.notifyDataSetChanged();
    }

    public PopHouseNumberAdapter(Context context, List<HouseInfo> houses) {
        this.context = context;
        this.houseInfos = houses;
    }

    public void clearHouses(){
        this.houses = null;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A non-null but empty houses list gives 0 rows instead of falling back to houseInfos.
        return null != houses  ? houses.size() : houseInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return null != houses ?  houses.get(position)  : houseInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_multi_linked, parent, false);
        }
        TextView tvHouse = (TextView) convertView.findViewById(R.id.tv_item);
        LinearLayout llItem = (LinearLayout) convertView.findViewById(R.id.ll_item);
        View viewItem = convertView.findViewById(R.id.view_item);
        if(null != houses) {
            tvHouse.setText(houses.get(position).getName());
        }else{
            tvHouse.setText(houseInfos.get(position).name);
        }
        // Visibility and background are reset on every bind so a recycled row looks the same as a
        // new one. Only the text colour marks the selection.
        viewItem.setVisibility(View.VISIBLE);
        llItem.setBackgroundColor(Color.WHITE);
        if (selectedPosition == position) {
            tvHouse.setTextColor(Color.parseColor("#FF00AE66"));
        } else {
            tvHouse.setTextColor(Color.parseColor("#FF4A4A4A"));
        }
        return convertView;
    }

    public void resetSelection(int position) {
        // Always selects row 0 and ignores the floor position passed in, so picking any floor
        // highlights the first house.
        setSelectedPosition(0);
    }
}
