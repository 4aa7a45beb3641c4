package com.torneza.android.house;

public class SchoolDistrictHouseListActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
}
