/*
 * Builds the bubble views for new house map markers. build markers use their own layout showing
 * title and description; district and any other type reuse the station bubble layout, which hides
 * an empty or "0" description.
 */
package com.torneza.android.map.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.torneza.android.R;

/**
 * 创建气泡
 *
 */
public class NewHouseMapMarkerUtil {

    public static View createMarkerView(Context context, String type, String title, String desc, int channelType) {
        View view;
        // type must be non-null for the switch; any type other than build falls back to the
        // district bubble.
        switch (type) {
            case "district":
                view = createDistrictMarkerView(context, title, desc);
                break;
            case "build":
                view = createBuildMarkerView(context, title, desc, channelType);
                break;
            default:
                view = createDistrictMarkerView(context, title, desc);
                break;
        }
        return view;
    }

    //楼盘气泡
    private static View createBuildMarkerView(Context context, String title, String desc, int channelType) {
        // channelType is not read, and both texts are always shown, even when empty.
        @SuppressLint("InflateParams")
        View bubble = View.inflate(context, R.layout.map_new_house_build_bubble_layout, null);
        TextView titleView = (TextView) bubble.findViewById(R.id.tv_title);
        TextView descView = (TextView) bubble.findViewById(R.id.tv_desc);
        titleView.setText(title);
        descView.setText(desc);
        return bubble;
    }

    //区县气泡
    private static View createDistrictMarkerView(Context context, String title, String desc) {
        @SuppressLint("InflateParams")
        View bubble = View.inflate(context, R.layout.map_voucher_station_bubble_layout, null);
        TextView titleView = (TextView) bubble.findViewById(R.id.tv_title);
        TextView descView = (TextView) bubble.findViewById(R.id.tv_desc);
        titleView.setText(title);
        descView.setText(desc);
        // The description line is hidden when it is empty or exactly "0".
        if (TextUtils.isEmpty(desc) || desc.equals("0")) {
            descView.setVisibility(View.GONE);
        }
        return bubble;
    }

}
