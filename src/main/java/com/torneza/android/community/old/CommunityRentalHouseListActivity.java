/*
 * Community rental list screen. start packs the community, city, room count and name into extras,
 * and initIntentData reads them back. loadData then shows a room-count filter fragment and a
 * rental list fragment.
 */
package com.torneza.android.community.old;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.torneza.android.R;
import com.torneza.android.community.old.fragment.CommunityRentalListFilterFragment;
import com.torneza.android.rentalhouse.fragment.RentalHouseListFragment;
import com.torneza.middlewarelibrary.base.BaseActivity;

public class CommunityRentalHouseListActivity extends CommunityHouseListActivity {

    private int roomCount;

    private static final String ROOM_COUNT_KEY = "room_count";

    /**
     * context must be a BaseActivity, since it is cast to one to navigate.
     */
    public static void start(Context context, String communityId, String cityId, int roomCount, String name) {
        Bundle extras = new Bundle();
        extras.putString("id", communityId);
        extras.putString("cityId", cityId);
        extras.putInt(ROOM_COUNT_KEY, roomCount);
        extras.putString("name", name);
        ((BaseActivity) context).goToOthers(CommunityRentalHouseListActivity.class, extras);
    }

    @Override
    protected void initIntentData(Bundle extras) {
        super.initIntentData(extras);
        // getInt returns 0 when room_count is absent.
        roomCount = extras.getInt(ROOM_COUNT_KEY);
    }

    @Override
    protected void loadData() {
        Fragment filterFragment = CommunityRentalListFilterFragment.createInstance(roomCount);
        // updateFragmentInfo reads the fragment's existing arguments, so createInstance must have
        // set some.
        updateFragmentInfo(filterFragment, 102);

        // listFragment is assigned here so that onFilterChanged in the base class can forward
        // requests to it.
        listFragment = new RentalHouseListFragment();

        replaceFragment(R.id.rl_filter_container, listFragment, false);

    }
}
