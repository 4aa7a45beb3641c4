/*
 * Shows a location block with a district name, a plate name and a map image, inflated into a
 * vertical layout. setLocation fills all three. buildMapUrl is a static helper that builds an
 * image URL callers can pass in as mapUrl.
 */
package com.module.house.rent.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlaria.mj.llimageview.view.LLImageView;
import com.cydetec.sh.android.R;

public class RentLocationView extends LinearLayout {
    private TextView districtText;
    private TextView plateNameText;
    private LLImageView mapImage;

    public RentLocationView(Context context) {
        super(context);
        initView(context);
    }

    public RentLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RentLocationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.layout_rent_location, this);
        setOrientation(VERTICAL);
        bindViews();
    }

    private void bindViews() {
        districtText = findViewById(R.id.text_rent_location_district);
        plateNameText = findViewById(R.id.text_rent_location_plate_name);
        mapImage = findViewById(R.id.image_rent_location);
    }

    public void setLocation(String districtName, String plateName, String mapUrl) {
        districtText.setText(districtName);
        plateNameText.setText(plateName);
        mapImage.loadUrlWithPlaceHolder(mapUrl, R.drawable.img_default);
    }

    /**
     * Puts the same coordinate in both center and markers, so the marker sits in the middle of a
     * fixed 540x405 image at zoom 17. Latitude comes first, and doubles print in Java's default
     * form; for example, lat 31.2 and lng 121.5 give center=31.2,121.5 and markers=31.2,121.5.
     */
    public static String buildMapUrl(double lat, double lng) {
        // 生成静态地图图片url
        return "http://api.map.baidu.com/staticimage?center="
                + lat + ","
                + lng + "&width=540&height=405&zoom=17&markers="
                + lat + "," + lng;
    }
}
