package com.torneza.android.house.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.map.MapView;
import com.torneza.itf.IFragmentBackListener;
import com.torneza.middlewarelibrary.base.BaseFragment;

import java.io.Serializable;

/**
 * Map mode of a house list: the map with the houses the list handed over ("info", the list
 * kind under "id") in a list panel above it. Back first closes the panel, then the screen.
 */
public class HouseListMapModeFragment extends BaseFragment implements IFragmentBackListener {
    private static final String LIST_TAG = "map_mode_house_list";

    private MapView mapView;
    private FrameLayout listPanel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        mapView = new MapView(getActivity());
        root.addView(mapView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listPanel = new FrameLayout(getActivity());
        listPanel.setId(View.generateViewId());
        root.addView(listPanel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        Serializable houses = arguments == null ? null : arguments.getSerializable("info");
        if (houses == null || getChildFragmentManager().findFragmentByTag(LIST_TAG) != null) {
            return;
        }
        // MapHouseListFragment reads the list kind under "info" and preset houses under "houseList".
        Bundle listArguments = new Bundle();
        listArguments.putInt("info", arguments.getInt("id"));
        listArguments.putSerializable("houseList", houses);
        MapHouseListFragment listFragment = new MapHouseListFragment();
        listFragment.setArguments(listArguments);
        getChildFragmentManager().beginTransaction().add(listPanel.getId(), listFragment, LIST_TAG).commitAllowingStateLoss();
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
}
