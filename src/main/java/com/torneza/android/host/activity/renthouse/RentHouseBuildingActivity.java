package com.torneza.android.host.activity.renthouse;

public class RentHouseBuildingActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
}
