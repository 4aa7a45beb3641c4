/*
 * Builds its screen in code, with a title bar above a map that fills the rest of the height. It
 * puts one marker at the coordinates from the bundle, centres the map on it at zoom 16, and passes
 * the activity's resume, pause and destroy steps on to the MapView.
 */
package com.torneza.android.houseshowing;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.torneza.android.R;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.view.MyTitleBar;

/**
 * The way to a viewing's meeting place, as the order detail's openRoadmap hands it ("LATITUDE",
 * "LONGITUDE", "name"): the place's name as the title and the map centred on its marker.
 */
public class HouseShowingRoadmapActivity extends BaseActivity {
    LatLng place;
    String name;
    MapView mapView;

    @Override
    protected void initIntentData(Bundle bundle) {
        super.initIntentData(bundle);
        // Bundle.getDouble returns 0.0 for a missing key, so absent coordinates place the marker
        // at 0,0 rather than failing.
        place = new LatLng(bundle.getDouble("LATITUDE"), bundle.getDouble("LONGITUDE"));
        // Used both as the title and as the marker's title, and null when the key is absent.
        name = bundle.getString("name");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        MyTitleBar titleBar = new MyTitleBar(this);
        titleBar.setTitle(name);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(titleBar);
        mapView = new MapView(this);
        // A height of 0 with weight 1 makes the map take all the vertical space left below the
        // title bar.
        root.addView(mapView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        mapView.getMap().addOverlay(new MarkerOptions().position(place).title(name)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.community_location_icon_center)));
        // Centres on the same point as the marker, so the marker opens in the middle of the view.
        mapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLngZoom(place, 16));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map resumes after the activity does.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        // The map pauses before the activity does, the reverse order of resume.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is released before the activity tears down, and it must not be used after this.
        mapView.onDestroy();
        super.onDestroy();
    }
}
