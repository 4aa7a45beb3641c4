package com.torneza.android.host.activity.sellhouse;

import com.torneza.android.host.activity.renthouse.RentHouseManualInputActivity;

/**
 * Hand-typed building, unit and doorplate of a house for sale; the form and its result are the
 * rental one's.
 */
public class SellHouseManualInputActivity extends RentHouseManualInputActivity {
}
