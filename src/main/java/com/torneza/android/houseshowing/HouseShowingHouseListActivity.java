package com.torneza.android.houseshowing;

public class HouseShowingHouseListActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
}
