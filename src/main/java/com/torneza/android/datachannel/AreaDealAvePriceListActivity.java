package com.torneza.android.datachannel;

import com.torneza.middlewarelibrary.base.BaseActivity;

public class AreaDealAvePriceListActivity extends BaseActivity {
}
