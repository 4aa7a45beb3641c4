/*
 * Inflates the bubble views used as map markers and fills in their title and description.
 * createMarkerView picks a builder by marker type. Community bubbles also show a channel tag icon,
 * and community and house bubbles highlight a bracketed part of the description through
 * StringColorFomatUtil when it contains a specific character. Station and segment bubbles hide the
 * description when it is empty or "0". Views are inflated with no parent, so they can be turned
 * into bitmaps, as BusLineOverlay does with BitmapDescriptorFactory.fromView.
 */
package com.torneza.android.map.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.util.Tools;

/**
 * 创建自定义气泡的逻辑
 */
public class MapMarkerUtil {

    public static View createMarkerView(Context context, String type, String title, String desc, int channelType) {
        View view;
        // type must not be null, because a switch on a null String throws NullPointerException.
        // Station and bizcircle share one builder, district and segment another, and unknown types
        // fall back to the segment bubble.
        switch (type) {
            case "station":
            case "bizcircle":
                view = createStationMarkerView(context, title, desc);
                break;
            case "district":
            case "segment":
                view = createSegmentMarkerView(context, title, desc);
                break;
            case "community":
                view = createCommunityMarkerView(context, title, desc, channelType);
                break;
            default:
                view = createSegmentMarkerView(context, title, desc);
                break;
        }
        return view;
    }

    public static View createCommunityMarkerView(Context context, String title, String desc, int channelType) {
        @SuppressLint("InflateParams")
        View bubble = View.inflate(context, R.layout.map_voucher_choose_bubble_layout, null);
        TextView titleView = (TextView) bubble.findViewById(R.id.tv_title);
        TextView descView = (TextView) bubble.findViewById(R.id.tv_desc);
        // Only the second-hand code 0 gets the second-hand tag; every other code, new house
        // included, gets the rent tag.
        int resId = MapChannelUtil.ERSHOUFANG_CHANNEL == channelType ? R.drawable.icon_new_second : R.drawable.icon_new_rent;
        View tagView = bubble.findViewById(R.id.iv_tag);
        tagView.setBackgroundResource(resId);
        titleView.setText(title);
        // desc must not be null, because extractBracketText calls contains on it.
        String bracket = extractBracketText(desc);
        if (Tools.isNotEmpty(bracket)) {
            setColoredText(context, descView, desc, bracket);
        } else {
            descView.setText(desc);
        }
        return bubble;
    }

    public static View createHouseMarkerView(Context context, String title, String desc) {
        @SuppressLint("InflateParams")
        View bubble = View.inflate(context, R.layout.map_voucher_house_bubble_layout, null);
        TextView titleView = (TextView) bubble.findViewById(R.id.tv_title);
        TextView descView = (TextView) bubble.findViewById(R.id.tv_desc);
        titleView.setText(title);
        String bracket = extractBracketText(desc);
        // Highlighting is used only when a bracket part was found; otherwise the description is
        // shown as plain text.
        if (Tools.isNotEmpty(bracket)) {
            setColoredText(context, descView, desc, bracket);
        } else {
            descView.setText(desc);
        }
        return bubble;
    }

    private static View createStationMarkerView(Context context, String title, String desc) {
        @SuppressLint("InflateParams")
        View bubble = View.inflate(context, R.layout.map_voucher_station_bubble_layout, null);
        TextView titleView = (TextView) bubble.findViewById(R.id.tv_title);
        TextView descView = (TextView) bubble.findViewById(R.id.tv_desc);
        titleView.setText(title);
        descView.setText(desc);
        // A desc of "0" is hidden just like an empty one, so a zero value is never shown.
        if (TextUtils.isEmpty(desc) || desc.equals("0")) {
            descView.setVisibility(View.GONE);
        }
        return bubble;
    }

    /**
     * Same layout and steps as createStationMarkerView; only the marker types that reach it
     * differ.
     */
    private static View createSegmentMarkerView(Context context, String title, String desc) {
        @SuppressLint("InflateParams")
        View bubble = View.inflate(context, R.layout.map_voucher_station_bubble_layout, null);
        TextView titleView = (TextView) bubble.findViewById(R.id.tv_title);
        TextView descView = (TextView) bubble.findViewById(R.id.tv_desc);
        titleView.setText(title);
        descView.setText(desc);
        if (TextUtils.isEmpty(desc) || desc.equals("0")) {
            descView.setVisibility(View.GONE);
        }
        return bubble;
    }

    /**
     * Uses the packaging bubble layout; BusLineOverlay uses it for station names.
     */
    public static View createTitleMarkerView(Context context, String text) {
        @SuppressLint("InflateParams")
        View marker = View.inflate(context, R.layout.map_voucher_packaging_bubble_layout, null);
        TextView markerText = (TextView) marker.findViewById(R.id.tv_name);
        markerText.setText(text);
        return marker;
    }

    /**
     * A single text line in the bus and subway layout.
     */
    public static View createTextMarkerView(Context context, String text) {
        @SuppressLint("InflateParams")
        View mTitleMarkerView = View.inflate(context, R.layout.map_bus_subway_layout, null);
        TextView titleMarker = (TextView) mTitleMarkerView.findViewById(R.id.tv_title);
        titleMarker.setText(text);
        return mTitleMarkerView;
    }

    private static String extractBracketText(String desc) {
        String bracket = null;
        // Returns the text from the first "(" through the first ")", inclusive. It needs both
        // brackets and the marker character in desc; if that character lies only outside the
        // brackets, the result is null.
        if (desc.contains("(") && desc.contains(")") && desc.contains("\u5957")) {
            bracket = desc.substring(desc.indexOf("("), desc.indexOf(")") + 1);
            if (!(bracket.contains("\u5957"))) {
                bracket = null;
            }
        }
        return bracket;
    }

    private static void setColoredText(Context context, TextView descView, String desc, String bracket) {
        StringColorFomatUtil coloredText = new StringColorFomatUtil(context, desc, bracket, R.color.black)
                .applyHighlight();
        // If applyHighlight gives null, the plain description is shown instead.
        if (coloredText != null) {
            descView.setText(coloredText.getSpannableText());
        } else {
            descView.setText(desc);
        }
    }

}
