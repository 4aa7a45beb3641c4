package com.torneza.android.asset.activity;

public class NormalSelectCommunityActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
    public static void startForResult(android.content.Context p0, int p1) {
    }
}
