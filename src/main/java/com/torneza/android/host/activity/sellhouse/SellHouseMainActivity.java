package com.torneza.android.host.activity.sellhouse;

public class SellHouseMainActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
    public static void start(android.content.Context p0, java.lang.String p1, java.lang.String p2) {
    }
}
