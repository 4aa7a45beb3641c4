package com.torneza.android.host.activity.renthouse;

public class RentHouseDoorplateActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
}
