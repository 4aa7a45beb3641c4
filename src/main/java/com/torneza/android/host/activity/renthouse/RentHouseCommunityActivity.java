package com.torneza.android.host.activity.renthouse;

public class RentHouseCommunityActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
}
