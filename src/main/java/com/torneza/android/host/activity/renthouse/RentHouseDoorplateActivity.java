package com.torneza.android.host.activity.renthouse;

import com.torneza.android.host.activity.sellhouse.SellHouseDoorplateActivity;

/**
 * The doorplate list of a house to let: the same pick, with the same result keys, as for a sale.
 */
public class RentHouseDoorplateActivity extends SellHouseDoorplateActivity {
}
