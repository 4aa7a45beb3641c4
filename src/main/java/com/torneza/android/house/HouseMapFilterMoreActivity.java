package com.torneza.android.house;

import com.torneza.android.community.old.CommunityFilterMoreActivity;

/**
 * The "more" filters of the house lists and their map: the filter screen that builds its lists
 * from the list kind it is handed.
 */
public class HouseMapFilterMoreActivity extends CommunityFilterMoreActivity {
}
