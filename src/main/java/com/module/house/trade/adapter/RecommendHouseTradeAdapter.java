/*
 * Feeds a list of traded houses to a list view with one HouseTradeItemView per row, reusing
 * recycled rows. A tap on a row logs an analytics event and opens the detail screen for that
 * house. The list is held by reference, so the caller's later changes show on the next refresh.
 */
package com.module.house.trade.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.framework.component.analysis.AnalysisTool;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.activity.HomeTradeDetailActivity;
import com.cydetec.sh.android.bean.TradedHouseDataInfo;
import com.module.house.trade.view.HouseTradeItemView;

import java.util.List;

public class RecommendHouseTradeAdapter extends BaseAdapter {
    public RecommendHouseTradeAdapter(Context context, List<TradedHouseDataInfo> houseList) {
        this.context = context;
        this.houseList = houseList;
    }

    @Override
    public Object getItem(int position) {
        return getHouse(position);
    }

    @Override
    public int getCount() {
        return houseList.size();
    }

    public TradedHouseDataInfo getHouse(int position) {
        return houseList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids follow list order rather than the house.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final TradedHouseDataInfo house = houseList.get(position);

        HouseTradeItemView view;
        if (convertView == null) {
            view = new HouseTradeItemView(context);
        } else {
            // This adapter only returns HouseTradeItemView rows, so a recycled view can be cast
            // back.
            view = (HouseTradeItemView) convertView;
        }

        view.bindHouse(house);

        // bindHouse makes the divider visible again, so a recycled view that was once the last row
        // regains it, and only the current last row hides it.
        if (position == houseList.size() - 1) {
            view.hideDivider();
        }

        // A new listener replaces the old one on every bind, so a recycled row opens the house it
        // now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                AnalysisTool.getInstance().onCityEvent(context, "trade_03");
                Intent houseTradeIntent = new Intent(context, HomeTradeDetailActivity.class);
                houseTradeIntent.putExtra("houseSellId", house.houseSellId);
                context.startActivity(houseTradeIntent);
            }
        });

        return view;
    }

    private Context context;
    private List<TradedHouseDataInfo> houseList;
}
