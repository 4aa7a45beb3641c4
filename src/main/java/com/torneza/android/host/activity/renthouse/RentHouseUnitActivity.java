/*
 * Unit-picking step of the building flow. It loads units for the building id in the incoming
 * Bundle through LoadUnitListPresenter, and the user filters them and picks one or switches to
 * manual input. showUnits only stores the full list; rows reach the list view through
 * showMoreUnits, which onSearch calls with the filtered result. Picking a unit adds its id and
 * name to the same Bundle and passes it to RentHouseDoorplateActivity under REQUEST_BUILDING.
 */
package com.torneza.android.host.activity.renthouse;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.torneza.android.R;
import com.torneza.android.host.adapter.HostHouseUnitAdapter;
import com.torneza.android.host.contract.UnitContract;
import com.torneza.android.host.contract.UnitContract$INewsView;
import com.torneza.android.host.model.HostUnitBean;
import com.torneza.android.host.presenter.LoadUnitListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源发布-选择单元页
 */
public class RentHouseUnitActivity extends BaseRentHouseAddressActivity implements AdapterView.OnItemClickListener,
        UnitContract$INewsView {
    /**
     * The incoming Bundle is changed in place and handed to the next screen, so the building id
     * and name already in it travel along.
     */
    private Bundle bundle;

    private String buildingId;
    private List<HostUnitBean> units;

    private HostHouseUnitAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getUICode() {
        return "yezhu/fabu/danyuan";
    }

    @Override
    protected void initIntentData(Bundle intentData) {
        this.bundle = intentData;

        buildingId = intentData.getString("host_house_building_id", "");
    }

    @Override
    protected void loadData() {
        // With an empty building id no request is made and units stays null, so search does
        // nothing.
        if (!TextUtils.isEmpty(buildingId)) {
            new LoadUnitListPresenter(this).loadUnits(buildingId);
        }
    }

    @Override
    protected void initViews() {
        titleText.setText(R.string.select_unit);
        searchEdit.setHint(R.string.search_unit);
        manualInputView.setText(getString(R.string.unit_manual_input_hint));
        hintText.setText(R.string.host_house_rent_building_server_hint);

        adapter = new HostHouseUnitAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void onSearch(String keyword) {
        // Search uses only the stored list. An empty keyword shows all units; otherwise it keeps
        // units whose unit_name contains the keyword, matching case-sensitively. For example, "2"
        // matches "Unit 2" and "12". No match shows the empty view.
        if (units != null && !units.isEmpty()) {
            List<HostUnitBean> searchUnits;
            if (TextUtils.isEmpty(keyword)) {
                searchUnits = units;
            } else {
                searchUnits = new ArrayList<>();
                for (HostUnitBean unit : units) {
                    if (unit.unit_name.contains(keyword)) {
                        searchUnits.add(unit);
                    }
                }
            }
            if (!searchUnits.isEmpty()) {
                showMoreUnits(searchUnits);
            } else {
                showError();
            }
        }
    }

    @Override
    protected void goManualInput() {
        // Manual input gets this Bundle, so its non-empty building id makes the building fixed
        // there, and the typed names come back under REQUEST_BUILDING.
        goToOthersForResult(RentHouseManualInputActivity.class, bundle, RentHouseMainActivity.REQUEST_BUILDING);
        overridePendingTransition(R.anim.property_slide_right_in, R.anim.property_slide_fade_out);
    }

    @Override
    public void showUnits(List<HostUnitBean> data) {
        units = data;
    }

    @Override
    public void showMoreUnits(List<HostUnitBean> data) {
        adapter.setItems(data);
        listView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        mProgressBar.show();
    }

    @Override
    public void hideLoading() {
        mProgressBar.hide();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        HostUnitBean data = adapter.getItems().get(position);
        // Overwrites any unit from an earlier pick in the shared Bundle before the doorplate step
        // opens.
        bundle.putString("host_house_unit_id", data.unit_id);
        bundle.putString("host_house_unit_name", data.unit_name);
        goToOthersForResult(RentHouseDoorplateActivity.class, bundle, RentHouseMainActivity.REQUEST_BUILDING);
    }
}
