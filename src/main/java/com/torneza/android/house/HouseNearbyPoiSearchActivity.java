package com.torneza.android.house;

import com.torneza.middlewarelibrary.base.BaseActivity;

public class HouseNearbyPoiSearchActivity extends BaseActivity {
}
