package com.torneza.android.host.activity.sellhouse;

public class BaseSellHouseAddressActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
}
