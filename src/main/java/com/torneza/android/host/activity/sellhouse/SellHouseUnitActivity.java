/*
 * Lists the units of a building picked earlier and lets the user choose one. loadUnits asks
 * LoadUnitListPresenter for the units of buildingId, and showUnits only stores that full list.
 * filterUnits narrows the stored list by the search text and passes the result to the adapter, or
 * shows the empty view. Tapping a unit adds its id, name and the page type to the launch bundle
 * and opens the doorplate page. The manual-input link forwards that same bundle unchanged, and the
 * base class supplies the views, pageType and the hooks overridden here.
 */
package com.torneza.android.host.activity.sellhouse;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.torneza.android.host.adapter.HostHouseUnitAdapter;
import com.torneza.android.host.contract.UnitContract$INewsView;
import com.torneza.android.host.model.HostUnitBean;
import com.torneza.android.host.presenter.LoadUnitListPresenter;
import com.torneza.bean.PromptDialogItemBean;
import com.torneza.dialogs.core.BasePromptDialogFragment;
import com.cydetec.sdk.analytics.AnalyticsSdk;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择单元号页面
 */
public class SellHouseUnitActivity extends BaseSellHouseAddressActivity implements AdapterView.OnItemClickListener, UnitContract$INewsView {

    private String buildingId;
    private List<HostUnitBean> units;
    private HostHouseUnitAdapter unitAdapter;
    /**
     * The launch bundle itself, kept so each later page receives every id gathered so far plus the
     * ones added here.
     */
    private Bundle extras;

    @Override
    protected void initIntentData(Bundle bundle) {
        super.initIntentData(bundle);
        extras = bundle;
        buildingId = bundle.getString("host_house_building_id", "");
    }

    @Override
    protected void loadUnits() {
        if (!TextUtils.isEmpty(buildingId)) {
            new LoadUnitListPresenter(this).loadUnits(buildingId);
        }
    }

    @Override
    protected void initViews() {
        titleBar.setTitle(2131297977);
        searchInput.setHint(2131297974);
        manualInputText.setText(getString(2131297964));
        hintText.setText(2131296788);

        // Page types 100 and 101 choose different titles, any other value keeps the layout
        // defaults, and only type 100 reports a page view to analytics.
        if(pageType == 100){
            titleText.setText(2131296786);
            subTitleText.setText(2131296786);
        }else if(pageType == 101){
            titleText.setText(2131297062);
        }

        unitAdapter = new HostHouseUnitAdapter(this);
        listView.setAdapter(unitAdapter);
        listView.setOnItemClickListener(this);

        if(pageType == 100){
            analyticsPageId = "yezhu/gujia/loupanzidian/danyuan";
            AnalyticsSdk.notifyPageShown(this);
        }
    }

    @Override
    protected void filterUnits(String filter) {
        // Before the units arrive, or if the building has none, filtering does nothing and the
        // list stays as it was.
        if (units == null || units.isEmpty()) {
            return;
        }
        // An empty filter reuses the full list itself. Otherwise a new list collects units whose
        // names contain the filter as a case-sensitive substring, so "2" matches both "2单元" and
        // "12单元".
        List<HostUnitBean> filterResult = TextUtils.isEmpty(filter) ? units : new ArrayList<HostUnitBean>();
        if (!TextUtils.isEmpty(filter)) {
            for (HostUnitBean unitBean : units) {
                if (unitBean.unit_name.contains(filter)) {
                    filterResult.add(unitBean);
                }
            }
        }
        // When nothing matches, the empty view is shown instead of an empty list.
        if (!filterResult.isEmpty()) {
            showMoreUnits(filterResult);
        } else {
            showError();
        }
    }

    @Override
    protected void goToManualInput() {
        goToOthersForResult(SellHouseManualInputActivity.class, extras, 2);
        overridePendingTransition(2131034136, 2131034122);
    }

    @Override
    protected void showPromptDialog() {
        List<PromptDialogItemBean> items = new ArrayList<>();
        PromptDialogItemBean bean = new PromptDialogItemBean();
        bean.content = getString(2131297975);
        bean.type = 2;
        items.add(bean);
        String title = getString(2131297976);
        BasePromptDialogFragment.newInstance(title, items).show(getFragmentManager(), "prompt_dialog_tag");
    }

    @Override
    public void showUnits(List<HostUnitBean> units) {
        // Only stores the list; units appear only when filterUnits passes them on to
        // showMoreUnits.
        this.units = units;
    }

    @Override
    public void showMoreUnits(List<HostUnitBean> units) {
        unitAdapter.setItems(units);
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
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The position indexes the adapter's current, possibly filtered, items, not the full units
        // list.
        HostUnitBean unitBean = unitAdapter.getItems().get(i);
        // These keys are written into the shared extras bundle, so a later tap overwrites the
        // previous unit's values.
        extras.putString("host_house_unit_id", unitBean.unit_id);
        extras.putString("host_house_unit_name", unitBean.unit_name);
        extras.putInt("type", pageType);
        goToOthersForResult(SellHouseDoorplateActivity.class, extras, 2);
    }

    @Override
    public String getAnalyticsPageId() {
        return analyticsPageId;
    }
}
