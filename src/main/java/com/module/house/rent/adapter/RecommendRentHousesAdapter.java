/*
 * Feeds a list of recommended rental houses to a ListView, one RentHouseItemView per entry, and
 * reuses recycled rows. Once initHistory has enabled browse history, rows for houses already
 * opened get a gray title. Tapping a row records that house id and then opens RentDetailActivity
 * for it.
 */
package com.module.house.rent.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.framework.component.analysis.AnalysisTool;
import com.framework.component.module.secondhand.history.ListBrowserHistory;
import com.framework.component.util.CitySwitchTool;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.tenement.bean.ListBean;
import com.module.house.rent.detail.RentDetailActivity;
import com.module.house.rent.view.RentHouseItemView;

import java.util.List;

public class RecommendRentHousesAdapter extends BaseAdapter {
    private Context context;
    private List<ListBean> houseList;

    @Override
    public Object getItem(int i) {
        return getHouse(i);
    }
    

    public RecommendRentHousesAdapter(Context context, List<ListBean> houseList) {
        this.context = context;
        // The list is kept by reference with no copy, so a caller that changes its contents must
        // call notifyDataSetChanged for the rows to follow.
        this.houseList = houseList;
    }
    private ListBrowserHistory browserHistory;
    /**
     * Must be called to enable history. Until then browserHistory stays null, so getView leaves
     * the title color untouched and clicks record nothing.
     */
    public void initHistory() {
        browserHistory = ListBrowserHistory.RENT;
    }

    @Override
    public int getCount() {
        return houseList.size();
    }

    public ListBean getHouse(int index) {
        return houseList.get(index);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        final ListBean house = houseList.get(i);
        RentHouseItemView rentHouseItem;
        if (convertView == null) {
            rentHouseItem = new RentHouseItemView(context);
        } else {
             // The direct cast holds because this adapter only ever returns RentHouseItemView
             // instances from getView.
             rentHouseItem = (RentHouseItemView) convertView;
        }
        rentHouseItem.bindData(house);
        // Only the last row drops its divider; in a 5-item list that is index 4.
        if (i == houseList.size() - 1) {
            rentHouseItem.hideDivider();
        }

        if (browserHistory != null) {
            if (browserHistory.contain(house.houseRentId)) {
                rentHouseItem.setTitleColorGray();
            } else {
                rentHouseItem.setTitleColorDark();
            }
        }


        rentHouseItem.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (browserHistory != null) {
                    browserHistory.record(house.houseRentId);
                }


                Intent intent = new Intent(context, RentDetailActivity.class);
                // The id goes under the "houseSellId" key because RentDetailActivity.readIntent
                // reads the house id from that key.
                intent.putExtra("houseSellId", house.getHouseRentId());
                AnalysisTool.getInstance().onCityEvent(context, "Rent_Detail_" + CitySwitchTool.getCityCode());
                context.startActivity(intent);
            }
        });
        return rentHouseItem;
    }
}
