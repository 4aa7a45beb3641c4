package com.torneza.android.host.activity.renthouse;

public class RentHousePriceActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
}
