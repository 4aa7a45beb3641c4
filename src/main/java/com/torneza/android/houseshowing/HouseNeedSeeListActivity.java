package com.torneza.android.houseshowing;

import com.torneza.middlewarelibrary.base.BaseActivity;

public class HouseNeedSeeListActivity extends BaseActivity {
}
