package com.torneza.android.host.activity.renthouse;

import com.torneza.middlewarelibrary.base.BaseActivity;

public class RentHousePriceActivity extends BaseActivity {
}
