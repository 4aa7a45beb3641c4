package com.torneza.android.community.activity;

public class CommunityDetailActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
    public static void start(android.content.Context p0, java.lang.String p1, java.lang.Object p2) {
    }
}
