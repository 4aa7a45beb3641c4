package com.torneza.android.datachannel;

public class AreaDealAvePriceListActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
}
