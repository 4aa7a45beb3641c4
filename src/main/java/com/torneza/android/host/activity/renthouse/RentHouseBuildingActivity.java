package com.torneza.android.host.activity.renthouse;

import com.torneza.android.host.activity.sellhouse.SellHousebuildingActivity;

/**
 * The building list (then unit and doorplate) of a house to let: the same pick, with the same result keys, as for a sale.
 */
public class RentHouseBuildingActivity extends SellHousebuildingActivity {
}
