package com.torneza.android.community.activity;

public class CommunityDetailActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
    public static void start(com.torneza.middlewarelibrary.base.BaseActivity p0, java.lang.String p1, java.lang.Object p2) {
    }
    public static void start(com.cydetec.plugin.lianjiaim.IMPluginRouterActivity p0, java.lang.String p1, java.lang.String p2) {
    }
}
