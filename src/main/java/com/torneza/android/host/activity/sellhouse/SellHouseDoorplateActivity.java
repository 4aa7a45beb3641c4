/*
 * Lets the user pick a doorplate within a unit, on a screen whose search box, lists, labels and
 * page type come from the base address activity. loadData asks a presenter for the unit's
 * doorplates, and showDoorplates only stores the flat and floor-grouped lists. Display happens
 * through onSearchTextChanged and showMoreDoorplates, which pick the grouped expandable list when
 * groups exist and the flat list otherwise. A click in either list adds the doorplate id and name
 * to the incoming extras and finishes with result code 2.
 */
package com.torneza.android.host.activity.sellhouse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import com.torneza.android.R;
import com.torneza.android.host.adapter.HostDoorPlateExpandableAdapter;
import com.torneza.android.host.adapter.HostHouseDoorplateAdapter;
import com.torneza.android.host.contract.DoorplateContract$INewsView;
import com.torneza.android.host.model.HostDoorplateBean;
import com.torneza.android.host.model.HostDoorplateListBean;
import com.torneza.android.host.presenter.LoadDoorplateListPresenter;
import com.torneza.bean.PromptDialogItemBean;
import com.torneza.dialogs.core.BasePromptDialogFragment;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.cydetec.sdk.analytics.AnalyticsSdk;

import java.util.ArrayList;
import java.util.List;

/**
 * 门牌号
 */
public class SellHouseDoorplateActivity extends BaseSellHouseAddressActivity implements AdapterView.OnItemClickListener, HostDoorPlateExpandableAdapter.OnDoorPlateClickListener, DoorplateContract$INewsView {
    /**
     * The bundle received in initIntentData; it is forwarded to manual input and reused as the
     * result extras with the doorplate keys added.
     */
    private Bundle intentExtras;
    private String unitId;
    private HostHouseDoorplateAdapter doorplateAdapter;
    /**
     * Flat list kept for filtering; null until the presenter calls showDoorplates.
     */
    private List<HostDoorplateBean> doorplateList;//初始listView
    /**
     * Floor groups, shown only when the search text is empty.
     */
    private List<HostDoorplateListBean.GroupDoorPlateBean> groupList;
    ExpandableListView expandableListView;
    HostDoorPlateExpandableAdapter expandableAdapter;

    @Override
    protected void initIntentData(Bundle saveInstanceState) {
        super.initIntentData(saveInstanceState);
        this.intentExtras = saveInstanceState;
        // An empty unit id makes loadData skip the request.
        unitId = saveInstanceState.getString("host_house_unit_id", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initExpandableList();
    }

    private void initExpandableList() {
        expandableListView = (ExpandableListView) findViewByIdExt(R.id.fb_expand_list);
        // footerView comes from the base class and is attached only when present.
        if (footerView != null) {
            expandableListView.addFooterView(footerView);
        }
        // 同一时间只展开一个楼层分组
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                if (expandableAdapter != null) {
                    // For example, expanding group 2 of four collapses groups 0, 1 and 3.
                    for (int j = 0; j < expandableAdapter.getGroupCount(); j++) {
                        if (groupPosition != j) {
                            expandableListView.collapseGroup(j);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void loadData() {
        if (!TextUtils.isEmpty(unitId)) {
            new LoadDoorplateListPresenter(this).loadDoorplates(unitId);
        }
    }

    @Override
    protected void initContentViews() {
        titleBar.setRightText(2131297950);
        searchInput.setHint(2131297947);
        titleText.setText(getString(2131297962));
        manualInputText.setText(2131296788);

        // Page type 100 sets both unit labels, 101 sets only one, and any other value keeps the
        // layout defaults.
        if (pageType == 100) {
            unitLabel.setText(2131296786);
            manualUnitLabel.setText(2131296786);
        } else if (pageType == 101) {
            unitLabel.setText(2131297018);
        }

        doorplateAdapter = new HostHouseDoorplateAdapter(this);
        listView.setAdapter(doorplateAdapter);
        listView.setOnItemClickListener(this);
        if (pageType == 100) {
            // The analytics page id is set and the page reported only for type 100;
            // getAnalyticsPageId returns this field.
            analyticsPageId = "yezhu/gujia/loupanzidian/menpaihao";
            AnalyticsSdk.notifyPageShown(this);
        }
    }

    @Override
    protected void onSearchTextChanged(String target) {
        if (doorplateList == null || doorplateList.isEmpty()) {
            // Typing before the data has loaded changes nothing.
            return;
        }

        // Empty text restores both full lists. Otherwise houseList becomes null, which forces the
        // flat list of matches; for example, "12" matches "1201" and "312".
        List<HostDoorplateBean> result = doorplateList;
        List<HostDoorplateListBean.GroupDoorPlateBean> houseList = groupList;
        if (!TextUtils.isEmpty(target)) {
            result = new ArrayList<>();
            houseList = null;
            for (HostDoorplateBean doorplateBean : doorplateList) {
                if (doorplateBean.house_name != null && doorplateBean.house_name.contains(target)) {
                    result.add(doorplateBean);
                }
            }
        }

        if (!result.isEmpty()) {
            showMoreDoorplates(result, houseList);
        } else {
            // No matching house name shows the empty view and hides both lists.
            showError();
        }
    }

    @Override
    protected void goToManualInput() {
        // Request code 2, passing the same extras this screen received.
        goToOthersForResult(SellHouseManualInputActivity.class, intentExtras, 2);
        overridePendingTransition(2131034136, 2131034122);
    }

    @Override
    protected void showPromptDialog() {
        List<PromptDialogItemBean> content = new ArrayList<PromptDialogItemBean>();
        PromptDialogItemBean item3 = new PromptDialogItemBean();
        item3.content = getString(2131297948);
        item3.type = 2;
        content.add(item3);

        BasePromptDialogFragment dialog = BasePromptDialogFragment.newInstance(getString(2131297949), content);
        dialog.show(getFragmentManager(), "prompt_dialog_tag");
    }

    @Override
    public void showDoorplates(List<HostDoorplateBean> doorplateBeans, List<HostDoorplateListBean.GroupDoorPlateBean> groupDoorPlateBeen) {

        this.doorplateList = doorplateBeans;
        this.groupList = groupDoorPlateBeen;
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
    public void showMoreDoorplates(List<HostDoorplateBean> houseList, List<HostDoorplateListBean.GroupDoorPlateBean> groupList) {


        if (CollectionUtils.isNotEmpty(groupList)) {
            // The adapter is rebuilt on each call from the stored grouped list, with floor names
            // and house groups aligned by index.
            expandableAdapter = new HostDoorPlateExpandableAdapter(this, getFloorNames(this.groupList), getHouseGroups(this.groupList), this);
            listView.setVisibility(View.GONE);
            expandableListView.setAdapter(expandableAdapter);
            expandableListView.setVisibility(View.VISIBLE);
        } else {
            doorplateAdapter.setItems(houseList);
            expandableListView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }


        // Any earlier empty state from showError is cleared whichever list is shown.
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        listView.setVisibility(View.GONE);
        expandableListView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is looked up in the flat adapter, which is only visible when no groups are
        // shown.
        HostDoorplateBean doorplateBean = doorplateAdapter.getItem(position);
        intentExtras.putString("host_house_doorplate_id", doorplateBean.house_id);
        intentExtras.putString("host_house_doorplate_name", doorplateBean.house_name);
        Intent intent = new Intent().putExtras(intentExtras);
        setResult(2, intent);
        finish();
    }

    @Override
    public String getAnalyticsPageId() {
        return analyticsPageId;
    }

    private List<String> getFloorNames(List<HostDoorplateListBean.GroupDoorPlateBean> groupList) {
        // Returns null for a null or empty input; otherwise one floor name per group, in order, so
        // index i lines up with getHouseGroups.
        List<String> floorList = null;
        if (CollectionUtils.isNotEmpty(groupList)) {
            floorList = new ArrayList<>();
            for (HostDoorplateListBean.GroupDoorPlateBean floor : groupList) {
                floorList.add(floor.getFloor());
            }
        }
        return floorList;
    }

    private List<List<HostDoorplateBean>> getHouseGroups(List<HostDoorplateListBean.GroupDoorPlateBean> groupList) {
        // Same null rule and order as getFloorNames, so entry i holds the houses for floor name i.
        List<List<HostDoorplateBean>> houseGroups = null;
        if (CollectionUtils.isNotEmpty(groupList)) {
            houseGroups = new ArrayList<>();
            for (HostDoorplateListBean.GroupDoorPlateBean floor : groupList) {
                houseGroups.add(floor.getHouse());
            }
        }
        return houseGroups;
    }

    @Override
    public void onDoorPlateClick(HostDoorplateBean doorplateBean) {
        // Same result as a flat-list click, for a doorplate picked in the grouped view.
        intentExtras.putString("host_house_doorplate_id", doorplateBean.house_id);
        intentExtras.putString("host_house_doorplate_name", doorplateBean.house_name);
        Intent intent = new Intent().putExtras(intentExtras);
        setResult(2, intent);
        finish();
    }
}
