/*
 * Popup that lists the user's managed houses, with an add-house entry that launches the sell-house
 * flow. The constructor stores the list, then builds the views from the base class's contentView
 * and context. An item tap records its position in the inherited selectedPosition and reports the
 * position and the house title to the inherited selectListener. selectItem highlights a position
 * and scrolls the list to it.
 */
package com.torneza.android.host.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.android.calculator.view.BaseCalcPopupWindow;
import com.torneza.android.host.activity.sellhouse.SellHouseMainActivity;
import com.torneza.android.host.adapter.HostSellHouseListAdapter;
import com.torneza.bean.ApiBean.HostManageHouseBean;

import java.util.List;

public class HostHouseListPopupWindow extends BaseCalcPopupWindow{

	private ListView listView;
	private TextView sellHouseButton;
	
	private HostSellHouseListAdapter adapter;
	List<HostManageHouseBean> houseList;

   
    public HostHouseListPopupWindow(Context context,int resLayout,List<HostManageHouseBean> houseList) {
    	super(context,resLayout);
    	this.houseList = houseList;
        // Must run after super has provided contentView and after houseList is assigned, because
        // the adapter is filled from that list here.
        this.initViews();
    }
    
    /**
     * The argument is used as a list position, both for the highlight and for the scroll target.
     */
    @Override
    public void selectItem(int type) {
		adapter.setSelectedPosition(type);
		listView.setSelection(type);
		adapter.notifyDataSetChanged();
	}

    private void initViews() {
   	 	listView = (ListView) contentView.findViewById(R.id.lv_region);
   	 	sellHouseButton = (TextView) contentView.findViewById(R.id.tv_add_house);
   	 	sellHouseButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            	Intent it = new Intent();
            	it.setClass(context, SellHouseMainActivity.class);
            	context.startActivity(it);
            }
        });
   	 	 
   	 	 listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Stored before notifying the listener so that the base class already holds the
				// tapped position.
				selectedPosition = position;
				selectListener.onItemClick(position,houseList.get(position).title);
			}
         });
            
        adapter = new HostSellHouseListAdapter(context);
        listView.setAdapter(adapter);
        adapter.setItems(houseList);
        // The initial highlight uses whatever selectedPosition the base class holds when the popup
        // is constructed.
        adapter.setSelectedPosition(selectedPosition);
    }
}
