package com.torneza.android.house;

import com.torneza.middlewarelibrary.base.BaseActivity;

public class HouseMapFilterMoreActivity extends BaseActivity {
}
