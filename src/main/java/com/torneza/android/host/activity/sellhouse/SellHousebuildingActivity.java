/*
 * Lists the buildings of one community for selection, filters them by a typed key and forwards the
 * chosen building to the next address step. launch starts the screen for a result with the
 * community id, the community name and a type code. The type picks the titles and the analytics
 * page id, and it is passed on to the next screen. showBuildings, the view callback for the loaded
 * list, only stores it; entries reach the adapter through filterBuildings and showMoreBuildings.
 * Selecting a row opens the doorplate screen directly when the building has no units, otherwise
 * the unit screen, both with request code 2.
 */
package com.torneza.android.host.activity.sellhouse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.torneza.android.R;
import com.torneza.android.host.adapter.HostHouseBuildingAdapter;
import com.torneza.android.host.contract.BuildingContract;
import com.torneza.android.host.contract.BuildingContract$INewsView;
import com.torneza.android.host.model.HostBuildingBean;
import com.torneza.android.host.presenter.LoadBuildListPresenter;
import com.torneza.bean.PromptDialogItemBean;
import com.torneza.dialogs.core.BasePromptDialogFragment;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.cydetec.sdk.analytics.AnalyticsSdk;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼盘楼栋选择
 */
public class SellHousebuildingActivity extends BaseSellHouseAddressActivity implements AdapterView.OnItemClickListener, BuildingContract$INewsView {
    public static void launch(BaseActivity activity, int requestCode, String communityName, String communityId, int type) {
        Intent intent = new Intent(activity, SellHousebuildingActivity.class);
        intent.putExtra("host_house_community_name", communityName);
        intent.putExtra("host_house_community_id", communityId);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    private HostHouseBuildingAdapter buildingAdapter;

    private LoadBuildListPresenter buildListPresenter;  //楼栋列表加载

    private List<HostBuildingBean> buildings;

    @Override
    protected void initIntentData(Bundle savedInstanceState) {
        super.initIntentData(savedInstanceState);
        // Reads the community id under the same key that launch writes it to.
        communityId = savedInstanceState.getString("host_house_community_id");
    }

    @Override
    protected void loadBuildings() {
        // With an empty id no request is made, buildings stays null and filterBuildings returns
        // without changing the views.
        if (!TextUtils.isEmpty(communityId)) {
            buildListPresenter = new LoadBuildListPresenter(this);
            buildListPresenter.loadBuildings(communityId);
        }
    }

    @Override
    protected void initViews() {
        titleBar.setTitle(R.string.building);
        searchInput.setHint(R.string.input_building_hint);
        hintText.setText(getString(R.string.no_building_hint));

        // Type 100 sets both headers and type 101 sets only the first; other types leave the
        // headers and pageId unchanged here.
        if (type == 100) { //好房估价获取楼栋
            headerText.setText(R.string.building_select_best_price);
            headerTextAlt.setText(R.string.building_select_best_price);
        } else if (type == 101) {
            headerText.setText(R.string.building_select_search_community);
        }

        buildingAdapter = new HostHouseBuildingAdapter(this);
        listView.setAdapter(buildingAdapter);
        listView.setOnItemClickListener(this);

        if (type == 100) { //好房估价获取楼栋
            pageId = "yezhu/gujia/loupanzidian/loudong";
        } else if (type == 101) {
            pageId = "yezhu/fabu/loudong";
        }
        // pageId is assigned above this call, and getAnalyticsPageId returns it.
        AnalyticsSdk.notifyPageShown(this);
    }

    /**
     * 过滤
     */
    @Override
    protected void filterBuildings(String key) {
        // Nothing happens until showBuildings has stored a list, so filtering before loading, or
        // against an empty result, leaves the views as they are.
        if (this.buildings == null || this.buildings.isEmpty()) {
            return;
        }
        List<HostBuildingBean> moreBuildingBeens = null;

        if (TextUtils.isEmpty(key)) {
            moreBuildingBeens = buildings;
        } else {
            moreBuildingBeens = new ArrayList<>();
            for (HostBuildingBean bean : buildings) {
                // Case-sensitive substring match: the key 1 keeps A1 and B12 but drops C2.
                if (bean.building_name.contains(key)) {
                    moreBuildingBeens.add(bean);
                }
            }
        }
        if (moreBuildingBeens.isEmpty()) {
            showError();
        } else {
            showMoreBuildings(moreBuildingBeens);
        }
    }

    @Override
    protected void goToManualInput() {
        // Manual input shares request code 2 with the unit and doorplate screens opened from
        // onItemClick.
        goToOthersForResult(SellHouseManualInputActivity.class, null, 2);
        overridePendingTransition(R.anim.in_right_to_left, R.anim.out_right_to_left);
    }

    @Override
    protected void showPromptDialog() {
        // The dialog gets a single item, the no-building explanation, with item type 2.
        List<PromptDialogItemBean> list = new ArrayList<>();
        PromptDialogItemBean description = new PromptDialogItemBean();
        description.content = getString(R.string.dialog_no_building_content);
        description.type = 2;
        list.add(description);
        BasePromptDialogFragment fragment = BasePromptDialogFragment.newInstance(getString(R.string.dialog_no_building_title), list);
        fragment.show(getFragmentManager(), "prompt_dialog_tag");
    }

    /**
     * 楼栋列表结果
     */
    @Override
    public void showBuildings(List<HostBuildingBean> list) {
        // Only stores the list; the adapter is filled later through filterBuildings.
        this.buildings = list;
    }

    /**
     * 显示楼栋列表
     */
    @Override
    public void showMoreBuildings(List<HostBuildingBean> moreBuildingBeens) {
        // The list and the empty view are shown one at a time: this method shows the list, and
        // showError shows the empty view.
        buildingAdapter.setItems(moreBuildingBeens);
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();

        // The adapter holds the last filtered list, so position indexes that list and not the full
        // one.
        HostBuildingBean bean = buildingAdapter.getItem(position);

        bundle.putString("host_house_building_id", bean.building_id);
        bundle.putString("host_house_building_name", bean.building_name);
        // The building's own unit_id is passed with an empty unit name, since no unit was chosen.
        if (bean.is_zero_unit == 1) { //无单元，直接选门牌
            bundle.putString("host_house_unit_id", bean.unit_id);
            bundle.putString("host_house_unit_name", "");
            bundle.putInt("type", type);
            goToOthersForResult(SellHouseDoorplateActivity.class, bundle, 2);
        } else {
            bundle.putInt("type", type);
            goToOthersForResult(SellHouseUnitActivity.class, bundle, 2);
        }
    }

    @Override
    public String getAnalyticsPageId() {
        return pageId;
    }
}
