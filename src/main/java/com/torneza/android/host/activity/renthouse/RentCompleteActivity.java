package com.torneza.android.host.activity.renthouse;

public class RentCompleteActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
}
