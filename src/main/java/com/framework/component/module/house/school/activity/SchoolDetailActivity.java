/*
 * Shows a school's detail fragment and a map fragment in one container, switching between them by
 * hiding one and showing or adding the other. Tapping the address moves to the map and takes the
 * detail result from the detail fragment. When the map reports ready, the activity sets the map
 * title and places markers for the school and its communities. Back on the map returns to the
 * details, and back on the details finishes the activity.
 */
package com.framework.component.module.house.school.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatus;
import com.framework.component.analysis.AnalysisTool;
import com.framework.component.map.MapFragment;
import com.framework.component.map.MarkerData;
import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.house.school.bean.SchoolCommunity;
import com.framework.component.module.house.school.bean.SchoolDetailResult;
import com.framework.component.module.house.school.fragment.SchoolDetailFragment;
import com.framework.component.module.house.school.fragment.SchoolMapFragment;
import com.cydetec.sh.android.R;

import java.util.ArrayList;
import java.util.List;

public class SchoolDetailActivity extends BaseActivity implements MapFragment.OnMapStatusEvent, SchoolDetailFragment.OnSchoolAddressClickListener, SchoolMapFragment.OnSchoolMapBackClickListener {

    /**
     * Tags the school marker so that createMarkerIcon can choose its layout.
     */
    private static final String SCHOOL_TYPE = "school";

    private FragmentManager fragmentManager;
    private SchoolDetailFragment detailFragment;
    private SchoolMapFragment mapFragment;
    private SchoolDetailResult detailResult;

    /**
     * Built on the first buildMarkerList call and reused after that; later changes to detailResult
     * do not rebuild it.
     */
    private List<MarkerData> markers;
    /**
     * One view shared by all community markers; each call overwrites its name text.
     */
    private View customMarkerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_detail);
        // getStringExtra gives null when the extra is absent, and that null is passed to analytics
        // as is.
        String schoolId = getIntent().getStringExtra("schoolId");
        AnalysisTool.getInstance().setPs1(this, schoolId);
        fragmentManager = getFragmentManager();
        setupFragments();
    }

    private void setupFragments() {
        // Each fragment is created once here. switchFragment adds it on first use and only shows
        // or hides it after that.
        // After recreation the restored fragments are reused instead of adding new ones.
        Fragment restoredDetail = fragmentManager.findFragmentByTag(SchoolDetailFragment.class.getName());
        detailFragment = restoredDetail instanceof SchoolDetailFragment
                ? (SchoolDetailFragment) restoredDetail : new SchoolDetailFragment();
        detailFragment.setAddressClickListener(this);

        Fragment restoredMap = fragmentManager.findFragmentByTag(SchoolMapFragment.class.getName());
        mapFragment = restoredMap instanceof SchoolMapFragment
                ? (SchoolMapFragment) restoredMap : new SchoolMapFragment();
        mapFragment.setBackClickListener(this);
        mapFragment.setMapStatusListener(this);

        switchFragment(detailFragment);
    }

    @Override
    public void onAddressClick() {
        switchFragment(mapFragment);
        // Cached for onMapReady; it stays null until the address has been tapped.
        detailResult = detailFragment.getDetailResult();
    }

    /**
     * Builds the list once: the school marker comes first if a school is present, then one marker
     * per community. One school and 3 communities give 4 markers. If detailResult is still null on
     * the first call, the cached list stays empty from then on.
     */
    private List<MarkerData> buildMarkerList() {
        if (markers == null) {
            markers = new ArrayList<>();
            if (detailResult != null) {
                if (detailResult.school != null) {
                    MarkerData data = new MarkerData();
                    data.latitude = detailResult.school.latitude;
                    data.longitude = detailResult.school.longitude;
                    data.dataId = detailResult.school.id;
                    data.type = SCHOOL_TYPE;
                    markers.add(data);
                }

                if (detailResult.propertyList != null) {
                    List<SchoolCommunity> propertyList = detailResult.propertyList;
                    if (propertyList.size() > 0) {
                        for (int i = 0; i < propertyList.size(); i++) {
                            MarkerData data = new MarkerData();
                            data.showName = propertyList.get(i).propertyName;
                            data.latitude = propertyList.get(i).latitude;
                            data.longitude = propertyList.get(i).longitude;
                            // Community markers use the property name as dataId and set no type,
                            // so createMarkerIcon treats them as non-school markers.
                            data.dataId = propertyList.get(i).propertyName;
                            markers.add(data);
                        }
                    }
                }
            }
        }
        return markers;
    }

    @Override
    public void onBack() {
        switchFragment(detailFragment);
    }

    @Override
    protected boolean useTitleBar() {
        return false;
    }

    private void switchFragment(Fragment fragment) {
        // Runs earlier commits first so isAdded reflects them; otherwise two quick switches could
        // add the same fragment twice.
        fragmentManager.executePendingTransactions();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragment instanceof SchoolDetailFragment) {
            if (mapFragment.isAdded()) {
                transaction.hide(mapFragment);
            }
        } else if (fragment instanceof MapFragment) {
            if (detailFragment.isAdded()) {
                transaction.hide(detailFragment);
            }
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            // Tagged with the class name, which is what setupFragments looks up to reuse fragments
            // after recreation.
            transaction.add(R.id.fragment_container, fragment, fragment.getClass().getName());
        }
        transaction.commit();
    }

    @Override
    public boolean shouldHandleZoom(float zoom) {
        // Returns false for every zoom level.
        return false;
    }

    @Override
    public void onMapReady() {
        if (detailResult != null) {
            if (detailResult.school != null) {
                if (detailResult.school.name != null) {
                    mapFragment.setTitle2(detailResult.school.name);
                }
            }

        }
        List<MarkerData> data = buildMarkerList();
        // Markers are added only when the list is non-empty.
        if (data.size() > 0) {
            mapFragment.addMarkersFitView(data, true);
        }
    }

    @Override
    public void onMapStatusChanged(MapStatus status) {

    }

    @Override
    public void onMapStatusChangeStart2(MapStatus mapStatus) {

    }

    @Override
    public void onMapOperated(MapStatus mapStatus, MapFragment.MapOperate operate) {

    }

    @Override
    public View createMarkerIcon(MarkerData data) {
        View view;
        // The school marker gets a freshly inflated view on each call.
        if (SCHOOL_TYPE.equals(data.type)) {
            view = LayoutInflater.from(this).inflate(R.layout.layout_school_marker, null);
        } else {
            if (customMarkerView == null) {
                customMarkerView = LayoutInflater.from(this).inflate(R.layout.overitem_1, null);
            }
            TextView name = (TextView) customMarkerView.findViewById(R.id.name);
            name.setText(data.showName);
            view = customMarkerView;
        }
        return view;
    }

    @Override
    public void onBackPressed() {
        // When the details are visible, back leaves the activity; otherwise the map is showing and
        // back returns to the details.
        if (detailFragment.isVisible()) {
            finish();
        } else {
            switchFragment(detailFragment);
        }
    }
}
