/*
 * Fills the filter panel's primary and secondary lists from string array resources, chosen by info
 * type and current city, and turns row clicks into fields on filterInfo. initFilterData picks the
 * setup: type 102 runs bindViews, and any other type runs initFilterLists, which calls
 * loadFilterData first. Both setups append to secondaryItems, and onItemClick shows entry i of it
 * for primary row i. onItemClick stores the clicked primary row in filterTypeIndex, so a later
 * secondary click updates the index field and filterInfo field of the primary row picked last.
 */
package com.torneza.android.community.old;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.torneza.adapter.FilterListAdapter$ItemHolder;
import com.torneza.android.R;
import com.torneza.android.house.HouseListFilterMoreActivity;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;

import java.util.Arrays;

public class CommunityFilterMoreActivity extends HouseListFilterMoreActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Setup for info type 102. The order and area lists become secondary entries 0 and 1. A third
     * entry of tax labels is added when the current city matches cities_id index 0, 1, 2 or 6. For
     * other cities primaryItems comes from a different array and no third secondary entry is
     * added.
     */
    protected void bindViews() {
        filterNames = UIUtils.getStringArray(R.array.sell_list_filter_order_names);
        typeMoreNames = UIUtils.getStringArray(R.array.sell_list_filter_orientation_names);
        secondaryItems.add(Arrays.asList(filterNames));
        secondaryItems.add(Arrays.asList(areaNames));
        // equals is called on the cityIds entries here, as in loadFilterData, so a null cityId
        // falls through to the else branch.
        String currentCityId = sharedPreferencesFactory.getCityInfo().cityId;
        String[] cityIds = UIUtils.getStringArray(R.array.cities_id);
        if (cityIds[0].equals(currentCityId) || cityIds[1].equals(currentCityId) || cityIds[2].equals(currentCityId) || cityIds[6].equals(currentCityId)) {
            labelNames = UIUtils.getStringArray(R.array.house_tax_label_names);
            extraNames = UIUtils.getStringArray(R.array.house_tax_extra_names);
            primaryItems = Arrays.asList(UIUtils.getStringArray(R.array.rental_list_filter_more_names));
            secondaryItems.add(Arrays.asList(labelNames));
        } else {
            primaryItems = Arrays.asList(UIUtils.getStringArray(R.array.community_sell_filter_more_names));
        }
    }

    /**
     * Chooses yearNames and typeNames by which cities_id entry equals the current city, testing
     * indexes 0 to 10 and then 13 to 17 in order. A city that matches none of them, including a
     * null cityId, gets the same pair as index 0. Indexes 15 and 16 load the same pair. The order
     * and more-name arrays are set after the city branch, so they do not vary by city.
     */
    protected void loadFilterData() {
        // 按当前城市加载标签与类型
        String[] cityIds = UIUtils.getStringArray(R.array.cities_id);
        String currentCityId = sharedPreferencesFactory.getCityInfo().cityId;
        if (cityIds[0].equals(currentCityId)) {
            yearNames = UIUtils.getStringArray(2131689474);
            typeNames = UIUtils.getStringArray(2131689473);
        } else if (cityIds[1].equals(currentCityId)) {
            yearNames = UIUtils.getStringArray(2131689629);
            typeNames = UIUtils.getStringArray(2131689628);
        } else if (cityIds[2].equals(currentCityId)) {
            yearNames = UIUtils.getStringArray(2131689524);
            typeNames = UIUtils.getStringArray(2131689523);
        } else if (cityIds[3].equals(currentCityId)) {
            yearNames = UIUtils.getStringArray(2131689609);
            typeNames = UIUtils.getStringArray(2131689608);
        } else if (cityIds[4].equals(currentCityId)) {
            yearNames = UIUtils.getStringArray(2131689554);
            typeNames = UIUtils.getStringArray(2131689553);
        } else if (cityIds[5].equals(currentCityId)) {
            yearNames = UIUtils.getStringArray(2131689538);
            typeNames = UIUtils.getStringArray(2131689537);
        } else if (cityIds[6].equals(currentCityId)) {
            yearNames = UIUtils.getStringArray(2131689525);
            typeNames = UIUtils.getStringArray(2131689526);
        } else if (cityIds[7].equals(currentCityId)) {
            yearNames = UIUtils.getStringArray(2131689482);
            typeNames = UIUtils.getStringArray(2131689481);
        } else if (cityIds[8].equals(currentCityId)) {
            yearNames = UIUtils.getStringArray(2131689621);
            typeNames = UIUtils.getStringArray(2131689620);
        } else if (cityIds[9].equals(currentCityId)) {
            yearNames = UIUtils.getStringArray(2131689623);
            typeNames = UIUtils.getStringArray(2131689622);
        } else if (cityIds[10].equals(currentCityId)) {
            yearNames = UIUtils.getStringArray(2131689633);
            typeNames = UIUtils.getStringArray(2131689632);
        } else if (cityIds[13].equals(currentCityId)) {
            yearNames = UIUtils.getStringArray(2131689503);
            typeNames = UIUtils.getStringArray(2131689502);
        } else if (cityIds[14].equals(currentCityId)) {
            yearNames = UIUtils.getStringArray(2131689637);
            typeNames = UIUtils.getStringArray(2131689636);
        } else if (cityIds[15].equals(currentCityId)) {
            yearNames = UIUtils.getStringArray(2131689543);
            typeNames = UIUtils.getStringArray(2131689542);
        } else if (cityIds[16].equals(currentCityId)) {
            yearNames = UIUtils.getStringArray(2131689543);
            typeNames = UIUtils.getStringArray(2131689542);
        } else if (cityIds[17].equals(currentCityId)) {
            yearNames = UIUtils.getStringArray(2131689510);
            typeNames = UIUtils.getStringArray(2131689509);
        } else {
            yearNames = UIUtils.getStringArray(2131689474);
            typeNames = UIUtils.getStringArray(2131689473);
        }

        filterNames = UIUtils.getStringArray(R.array.house_list_filter_order_names);
        typeMoreNames = UIUtils.getStringArray(R.array.house_list_filter_more_names);
    }

    /**
     * Setup for every info type except 102. loadFilterData must run first because the secondary
     * lists are built from the arrays it sets. The type list becomes secondary entry 2 only when
     * typeNames is non-null.
     */
    protected void initFilterLists() {
        loadFilterData();
        primaryItems = Arrays.asList(UIUtils.getStringArray(R.array.sell_list_filter_names));
        secondaryItems.add(Arrays.asList(filterNames));
        secondaryItems.add(Arrays.asList(areaNames));
        if (typeNames != null)
            secondaryItems.add(Arrays.asList(typeNames));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        switch (parent.getId()) {
            // A primary click loads that row's choices into the secondary adapter and restores its
            // saved selection. Rows 0 and 1 are single choice and restore orderIndex and
            // orientationIndex; row 2 depends on infoType.
            case R.id.filter_list_primary:
                primaryAdapter.selectPosition(position);
                switch (position) {
                    case 0:// 排序
                        secondaryAdapter.setMultiChoice(false);
                        secondaryAdapter.selectPosition(orderIndex);
                        secondaryAdapter.setItems(secondaryItems.get(position));
                        break;
                    case 1:// 楼层朝向
                        secondaryAdapter.setMultiChoice(false);
                        secondaryAdapter.selectPosition(orientationIndex);
                        secondaryAdapter.setItems(secondaryItems.get(position));
                        break;
                    case 2:// 更多
                        // Row 2 clears every check first. Under multi choice each index in
                        // labelIndexes is then checked again, so labelIndexes [1, 3] re-checks
                        // rows 1 and 3.
                        secondaryAdapter.setItems(secondaryItems.get(position));
                        secondaryAdapter.setAllChecked(false);
                        if (infoType == 102) {
                            secondaryAdapter.setMultiChoice(false);
                            secondaryAdapter.selectPosition(heatingTypeIndex);
                        } else {
                            secondaryAdapter.setMultiChoice(true);
                            if (labelIndexes != null && labelIndexes.size() > 0) {
                                for (Integer index : labelIndexes) {
                                    secondaryAdapter.setChecked(index.intValue(), true);
                                    labelItems.add(yearNames[index.intValue()]);
                                }
                            }

                        }
                        break;
                }
                // Recorded so the next secondary click knows which primary row it belongs to. A
                // position outside 0 to 2 is stored too, but it matches no secondary case.
                filterTypeIndex = position;
                break;
            case R.id.filter_list_secondary:
                secondaryAdapter.selectPosition(position);
                switch (filterTypeIndex) {
                    case 0:// 排序
                        // The same row position indexes typeMoreNames to get the value stored in
                        // orderType, so that array needs an entry for each shown row.
                        orderIndex = position;
                        filterInfo.orderType = Tools.nullToEmpty(typeMoreNames[orderIndex]);
                        break;
                    case 1:// 楼层朝向
                        orientationIndex = position;
                        // Likewise the position indexes floorNames to get hoName.
                        filterInfo.hoName = Tools.nullToEmpty(floorNames[orientationIndex]);
                        break;
                    case 2:// 更多
                        if (infoType == 102) {
                            // Under type 102 the more list is single choice, and the position
                            // indexes extraNames to get heatingType.
                            heatingTypeIndex = position;
                            filterInfo.heatingType = Tools.nullToEmpty(extraNames[heatingTypeIndex]);
                        } else {

                            // Row 0 acts as the clear-all row: it unchecks every row and empties
                            // both label collections before labels is rebuilt below.
                            if (position == 0) {// 不限
                                secondaryAdapter.setAllChecked(false);
                                labelIndexes.clear();
                                labelItems.clear();
                            } else {
                                // Other rows toggle the checkbox held in the row view's tag and
                                // copy its new state into the adapter. labelItems and labelIndexes
                                // then change together: checking row 2 and then row 4 gives
                                // indexes [2, 4], and unchecking row 2 leaves [4].
                                FilterListAdapter$ItemHolder holder = (FilterListAdapter$ItemHolder) view.getTag();
                                holder.checkBox.toggle();
                                secondaryAdapter.setChecked(position, holder.checkBox.isChecked());
                                if (holder.checkBox.isChecked()) {
                                    labelItems.add(yearNames[position]);
                                    labelIndexes.add(Integer.valueOf(position));
                                } else {
                                    labelItems.remove(yearNames[position]);
                                    // Boxing with Integer.valueOf makes remove match by value. If
                                    // labelIndexes is a List, a bare int would remove by index
                                    // instead.
                                    labelIndexes.remove(Integer.valueOf(position));
                                }
                            }
                            // labels is rebuilt from labelItems after every multi-choice click,
                            // including a click on the clear-all row.
                            filterInfo.labels = Tools.join(labelItems);
                        }
                        break;
                }
                break;

        }

    }

    @Override
    public void initFilterData() {
        // Info type 101 and any unlisted type both run initFilterLists; only 102 uses bindViews.
        switch (infoType) {
            case 101:
                initFilterLists();
                break;
            case 102:
                bindViews();
                break;

            default:
                initFilterLists();
                break;
        }
    }
}
