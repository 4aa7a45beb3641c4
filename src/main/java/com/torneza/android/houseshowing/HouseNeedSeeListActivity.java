package com.torneza.android.houseshowing;

public class HouseNeedSeeListActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
}
