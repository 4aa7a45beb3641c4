/*
 * Searches for places near the coordinates given in the extras and lists them under a map, one
 * search per kind of place. onCreate builds the layout in code, with one button per kind name, and
 * starts a search for the first kind. Each search records its kind index, and the result callback
 * fills the list, or shows the not-found text at that same index when nothing came back.
 */
package com.torneza.android.house;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.torneza.android.R;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * What lies around a place ("LATITUDE", "LONGITUDE"): the map, one button per kind of place and
 * the places of the chosen kind found nearby, or the kind's not-found text.
 */
public class HouseNearbyPoiSearchActivity extends BaseActivity implements OnGetPoiSearchResultListener {
    /**
     * The radius in meters given to every nearby search around the center.
     */
    private static final int RADIUS_METERS = 2000;

    private LatLng center;
    private PoiSearch poiSearch;
    private MapView mapView;
    private TextView notFoundText;
    private ArrayAdapter<String> resultAdapter;
    private String[] typeNames;
    private String[] notFoundNames;
    /**
     * The index of the kind last searched, read when a result arrives to choose its not-found
     * text. typeNames and notFoundNames are indexed alike.
     */
    private int typeIndex;

    @Override
    protected void initIntentData(Bundle bundle) {
        super.initIntentData(bundle);
        // Without extras, center stays null and search returns at once, so the screen shows an
        // empty list and sends no request.
        if (bundle != null) {
            center = new LatLng(bundle.getDouble("LATITUDE"), bundle.getDouble("LONGITUDE"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        typeNames = UIUtils.getStringArray(R.array.map_pin_type_names);
        notFoundNames = UIUtils.getStringArray(R.array.map_nearby_notfound_names);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mapView = new MapView(this);
        // The map and the result list both get height 0 with weight 1, so they split equally the
        // space left over by the buttons row and the not-found text.
        root.addView(mapView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout types = new LinearLayout(this);
        for (int i = 0; i < typeNames.length; i++) {
            final int index = i;
            Button typeButton = new Button(this);
            typeButton.setText(typeNames[i]);
            typeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    search(index);
                }
            });
            types.addView(typeButton);
        }
        HorizontalScrollView typesRow = new HorizontalScrollView(this);
        typesRow.addView(types);
        root.addView(typesRow);
        notFoundText = new TextView(this);
        notFoundText.setVisibility(View.GONE);
        root.addView(notFoundText);
        ListView resultList = new ListView(this);
        resultAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        resultList.setAdapter(resultAdapter);
        root.addView(resultList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
        search(0);
    }

    private void search(int index) {
        // With no kind names there are no buttons, and search(0) would index past the array, so it
        // returns early.
        if (center == null || typeNames.length == 0) {
            return;
        }
        typeIndex = index;
        poiSearch.searchNearby(new PoiNearbySearchOption().location(center).keyword(typeNames[index]).radius(RADIUS_METERS));
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        List<String> rows = new ArrayList<String>();
        // A failed or empty search yields no rows, which the code below treats as not found. Each
        // row is the place name, followed by two spaces and the address when there is one: name A
        // with address B gives "A  B".
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR && result.getAllPoi() != null) {
            for (PoiInfo poi : result.getAllPoi()) {
                rows.add(poi.address == null ? poi.name : poi.name + "  " + poi.address);
            }
        }
        resultAdapter.clear();
        resultAdapter.addAll(rows);
        // The not-found text is shown only when its array has an entry for the kind; otherwise the
        // empty list simply shows nothing.
        if (rows.isEmpty() && typeIndex < notFoundNames.length) {
            notFoundText.setText(notFoundNames[typeIndex]);
            notFoundText.setVisibility(View.VISIBLE);
        } else {
            notFoundText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult result) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        poiSearch.destroy();
        mapView.onDestroy();
        super.onDestroy();
    }
}
