package com.torneza.android.host.activity.sellhouse;

import android.content.Context;
import com.torneza.middlewarelibrary.base.BaseActivity;

public class SellHouseMainActivity extends BaseActivity {
    public static void start(Context context, String value, String value2) {
    }
}
