/*
 * Builds a full-screen Baidu map with a hidden list panel stacked over it, then groups the
 * handed-over houses by community and places one labelled marker per community. Each marker's
 * title carries the community id, and onMarkerClick uses it as the key to find that community's
 * houses again. A tap swaps a MapHouseListFragment into the panel and shows it. hideHouseList and
 * onBackPressed only hide the panel, so the child fragment stays until the next tap replaces it.
 */
package com.torneza.android.house.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.torneza.android.R;
import com.torneza.bean.HouseListBean;
import com.torneza.itf.IFragmentBackListener;
import com.torneza.middlewarelibrary.base.BaseFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Map mode of a house list: the houses the list handed over ("info", the list kind under "id") as one marker per
 * community, the map centred on the first; a tapped marker shows that community's houses in the list panel over the
 * map. Back first closes the panel, then the screen.
 */
public class HouseListMapModeFragment extends BaseFragment implements IFragmentBackListener, BaiduMap.OnMarkerClickListener {
    /**
     * Tag of the list fragment in the child fragment manager; every tap's replace puts the new
     * list under this same tag.
     */
    private static final String LIST_TAG = "map_mode_house_list";
    /**
     * Zoom level used when the map is first centred on the first house.
     */
    private static final float ZOOM = 15f;

    private MapView mapView;
    /**
     * Container for the house list: the target of the child transaction, and the view whose
     * visibility onBackPressed checks.
     */
    private FrameLayout listPanel;
    /** The handed-over houses of each community (the marker's title), in the list's order. */
    private final Map<String, ArrayList<HouseListBean>> communities = new LinkedHashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        mapView = new MapView(getActivity());
        root.addView(mapView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listPanel = new FrameLayout(getActivity());
        // A generated id is needed because the child fragment manager replaces into a container by
        // id, and this view comes from no layout.
        listPanel.setId(View.generateViewId());
        listPanel.setVisibility(View.GONE);
        // Added after the map, so the frame draws the panel above it when it is visible.
        root.addView(listPanel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<HouseListBean> houses = getArguments() == null ? null : (List<HouseListBean>) getArguments().getSerializable("info");
        // With no houses the method stops before the click listener is set, so there are no
        // markers, no centring and no taps.
        if (houses == null || houses.isEmpty()) {
            return;
        }
        // Groups in first-appearance order: houses A(c1), B(c2), C(c1) give c1 → [A, C] and c2 →
        // [B], hence two markers.
        for (HouseListBean house : houses) {
            if (!communities.containsKey(house.community_id)) {
                communities.put(house.community_id, new ArrayList<HouseListBean>());
            }
            communities.get(house.community_id).add(house);
        }
        BaiduMap map = mapView.getMap();
        for (List<HouseListBean> community : communities.values()) {
            // A marker's position and label come from its community's first house; the others
            // appear only in the list.
            HouseListBean first = community.get(0);
            TextView label = new TextView(getActivity());
            label.setBackgroundResource(R.drawable.bg_map_nearby_poi);
            label.setText(first.community_name);
            map.addOverlay(new MarkerOptions().position(new LatLng(first.baidu_la, first.baidu_lo))
                    .icon(BitmapDescriptorFactory.fromView(label)).title(first.community_id));
        }
        // houses.get(0) is also the first house of the first group, so the map opens on the first
        // marker.
        map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(houses.get(0).baidu_la, houses.get(0).baidu_lo), ZOOM));
        map.setOnMarkerClickListener(this);
    }

    /** Shows the marker's community: its handed-over houses (MapHouseListFragment reads the list kind under "info"). */
    @Override
    public boolean onMarkerClick(Marker marker) {
        ArrayList<HouseListBean> houses = communities.get(marker.getTitle());
        // A title that is not among the grouped communities returns false and opens no panel.
        if (houses == null) {
            return false;
        }
        Bundle listArguments = new Bundle();
        // getArguments() is not null here, because the listener is registered only after the
        // houses were read from non-null arguments.
        listArguments.putInt("info", getArguments().getInt("id"));
        listArguments.putSerializable("houseList", houses);
        listArguments.putString("communityId", marker.getTitle());
        listArguments.putString("communityName", houses.get(0).community_name);
        listArguments.putInt("houseCount", houses.size());
        MapHouseListFragment listFragment = new MapHouseListFragment();
        listFragment.setArguments(listArguments);
        // replace drops any list shown before; commitAllowingStateLoss commits even after the
        // state was saved, at the cost of the change being lost on restore.
        getChildFragmentManager().beginTransaction().replace(listPanel.getId(), listFragment, LIST_TAG).commitAllowingStateLoss();
        listPanel.setVisibility(View.VISIBLE);
        return true;
    }

    /** Closes the list panel and leaves the map. */
    public void hideHouseList() {
        if (listPanel != null) {
            listPanel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        if (listPanel != null && listPanel.getVisibility() == View.VISIBLE) {
            hideHouseList();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the map view before the fragment's view goes away.
        mapView.onDestroy();
        super.onDestroyView();
    }
}
