/*
 * Shows a community location section: a title with the community name and a static map image
 * centered on its coordinates. setData stores the property, builds the map URL and chooses the
 * title. Tapping the map opens NearbyPoiSearchActivity with the stored coordinates and district
 * name, so setData must run before any tap.
 */
package com.module.house.community.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlaria.mj.llimageview.view.LLImageView;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.NearbyPoiSearchActivity;
import com.cydetec.sh.android.bean.CommunityProperty;

public class CommunityDetailLocationMapView extends LinearLayout implements View.OnClickListener {
    CommunityProperty property;
    Context context;
    TextView titleView;
    LLImageView mapImage;

    public CommunityDetailLocationMapView(Context context) {
        this(context, null);
    }

    public CommunityDetailLocationMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initStyle(context);
        initViews(context);
    }

    private void initStyle(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));

    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_community_detail_map, this);
        titleView = (TextView) findViewById(R.id.text_section_title);
        mapImage = (LLImageView) findViewById(R.id.iv_location);
        mapImage.setOnClickListener(this);
    }

    public void setData(CommunityProperty community) {
        this.property = community;
        String communityName = community.propertyName;
        // The URL puts longitude before latitude for both the center and the marker, and requests
        // a 540×405 image at zoom 17.
        String mapImageUrl = "http://api.map.baidu.com/staticimage?center=" + community.longitude + "," + community.latitude + "&width=540&height=405&zoom=17&markers=" + community.longitude + "," + community.latitude;

        if (TextUtils.isEmpty(communityName)) {
            titleView.setText("位置与周边");
        } else {
            titleView.setText("位置与周边: " + communityName);
        }
        // A zero in either coordinate is treated as no location, so only the default image is
        // shown and no map is requested.
        if (community.longitude == 0 || community.latitude == 0) {
            mapImage.setImageRes(R.drawable.img_default);
        } else {
            mapImage.loadUrlWithPlaceHolder(mapImageUrl, R.drawable.img_default);
        }
    }

    @Override
    public void onClick(View v) {
        // Sends the latitude and longitude under baidu_la and baidu_lo, and the district name
        // under the key bizcircle_name.
        Intent intent = new Intent(context, NearbyPoiSearchActivity.class);
        intent.putExtra("baidu_la", property.latitude);
        intent.putExtra("baidu_lo", property.longitude);
        intent.putExtra("bizcircle_name", property.districtName);
        context.startActivity(intent);
    }
}
