/*
 * Community second-hand house list built on CommunityHouseListActivity. Each loadData installs a
 * new filter fragment and a new SecondHandHouseListFragment in lv_content.
 */
package com.torneza.android.community.old;

import android.os.Bundle;

import com.torneza.android.R;
import com.torneza.android.community.old.fragment.CommunityListFilterFragment;
import com.torneza.android.house.fragment.SecondHandHouseListFragment;

public class CommunitySellHouseListActivity extends CommunityHouseListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadData() {
        CommunityListFilterFragment filterFragment = new CommunityListFilterFragment();
        // The filter fragment is placed before the list fragment is created and assigned to the
        // inherited listFragment field.
        replaceFragmentWithInfo(filterFragment, 101);
        listFragment = new SecondHandHouseListFragment();
        replaceFragment(R.id.lv_content, listFragment, false);
    }

    @Override
    public String getUICode() {
        return "community/ershoulist";
    }
}
