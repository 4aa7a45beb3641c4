/*
 * Lists floor numbers for a popup and drives a linked PopHouseNumberAdapter. Rows come from
 * floorDetail's list when that list is set, otherwise from the floors list given to the
 * constructor. selectFloor records the highlighted row. When a house adapter is linked through
 * setHouseAdapter, it also resets that adapter's selection and, with floorDetail loaded, gives it
 * that floor's houses. setFloorDetail selects the first floor, and clearData drops floorDetail and
 * clears the linked house data.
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
import com.cydetec.sh.android.ownerscenter.bean.FloorInfo;

import java.util.List;

/**
 * 楼层号
 */

public class PopFloorNumberAdapter extends BaseAdapter {

    private TextView textView;
    private List<FloorInfo> floors;
    private Context context;
    private PopHouseNumberAdapter houseAdapter;
    /**
     * Index of the highlighted row. It starts at 0 and getView compares it against each position.
     */
    private int selectedPosition;
    private GetFloorDetailResponseBean floorDetail;

    /**
     * Floor 0 is selected after the swap so the house list follows the new floors. Link the house
     * adapter first, or its houses are not filled.
     */
    public void setFloorDetail(GetFloorDetailResponseBean floorDetail){
        this.floorDetail = floorDetail;
        this.notifyDataSetChanged();
        //默认第一个楼层
        selectFloor(0);
    }


    public PopFloorNumberAdapter(Context context, List<FloorInfo> floors) {
        this.context = context;
        this.floors = floors;
    }

    public void clearData(){
        this.floorDetail = null;
        this.notifyDataSetChanged();
        // Afterwards getCount falls back to floors, and the house adapter falls back to its own
        // constructor list.
        if(null != houseAdapter) {
            houseAdapter.clearHouses();
        }
    }

    @Override
    public int getCount() {
        // The two sources are never mixed. A non-null list from floorDetail wins even when it is
        // empty, giving a count of 0.
        return null == floorDetail || null == floorDetail.getList() ? floors.size() : floorDetail.getList().size();
    }

    @Override
    public Object getItem(int position) {
        return  null == floorDetail || null == floorDetail.getList() ? floors.get(position) : floorDetail.getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public void selectFloor(int position) {
        selectedPosition = position;
        notifyDataSetChanged();

        if(null != houseAdapter) {
            // resetSelection sets the house highlight to row 0, whichever floor was chosen.
            houseAdapter.resetSelection(position);
            if(null != floorDetail && null != floorDetail.getList()) {
                // The house list is replaced only with server data. With the constructor floors,
                // the house adapter keeps its current data.
                houseAdapter.setHouses(floorDetail.getList().get(position).getHouses());
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_multi_linked, parent, false);
        }
        LinearLayout mLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_item);

        TextView textView = (TextView) convertView.findViewById(R.id.tv_item);
        if(null != floorDetail && null != floorDetail.getList()) {
            textView.setText(""+floorDetail.getList().get(position).getSignalFloor());
        }else{
            textView.setText("" + floors.get(position).signalFloor);
        }
        // Both branches set the text colour and background, because convertView may be a recycled
        // row that was highlighted before.
        if (position == selectedPosition) {
            textView.setTextColor(Color.parseColor("#FF00AE66"));
            mLinearLayout.setBackgroundColor(Color.WHITE);
        } else {
            textView.setTextColor(Color.parseColor("#FF9B9B9B"));
            mLinearLayout.setBackgroundColor(Color.parseColor("#FFF4F4F4"));
        }
        return convertView;
    }

    public void setHouseAdapter(PopHouseNumberAdapter houseAdapter) {
        this.houseAdapter = houseAdapter;
    }

}
