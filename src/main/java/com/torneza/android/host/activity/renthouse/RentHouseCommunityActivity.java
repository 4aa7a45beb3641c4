package com.torneza.android.host.activity.renthouse;

import com.torneza.android.host.activity.sellhouse.SellHouseCommunityActivity;

/**
 * The community search of a house to let: the same pick, with the same result keys, as for a sale.
 */
public class RentHouseCommunityActivity extends SellHouseCommunityActivity {
}
