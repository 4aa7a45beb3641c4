package com.torneza.android.host.activity.renthouse;

public class BaseRentHouseAddressActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
}
