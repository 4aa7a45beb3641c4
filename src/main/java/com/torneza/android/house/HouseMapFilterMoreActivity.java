package com.torneza.android.house;

public class HouseMapFilterMoreActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
}
