package com.torneza.android.house;

public class HouseNearbyPoiSearchActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
}
