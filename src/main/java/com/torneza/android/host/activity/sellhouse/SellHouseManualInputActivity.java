package com.torneza.android.host.activity.sellhouse;

public class SellHouseManualInputActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
}
