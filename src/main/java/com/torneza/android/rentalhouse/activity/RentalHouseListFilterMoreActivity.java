package com.torneza.android.rentalhouse.activity;

import com.torneza.android.community.old.CommunityFilterMoreActivity;

/**
 * The "more" filters of the rental lists: the filter screen that builds its lists from the list
 * kind it is handed.
 */
public class RentalHouseListFilterMoreActivity extends CommunityFilterMoreActivity {
}
