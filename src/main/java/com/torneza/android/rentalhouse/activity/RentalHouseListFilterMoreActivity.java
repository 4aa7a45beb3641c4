package com.torneza.android.rentalhouse.activity;

public class RentalHouseListFilterMoreActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
}
