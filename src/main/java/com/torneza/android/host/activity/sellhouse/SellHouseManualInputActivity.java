package com.torneza.android.host.activity.sellhouse;

import com.torneza.middlewarelibrary.base.BaseActivity;

public class SellHouseManualInputActivity extends BaseActivity {
}
