package com.torneza.android.rentalhouse.activity;

import com.torneza.middlewarelibrary.base.BaseActivity;

public class RentalHouseListFilterMoreActivity extends BaseActivity {
}
