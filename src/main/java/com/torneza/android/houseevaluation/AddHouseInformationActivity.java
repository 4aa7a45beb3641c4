package com.torneza.android.houseevaluation;

public class AddHouseInformationActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
    public static void start(com.torneza.android.asset.activity.AddAssetMainFromDictActivity p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, java.util.List<java.lang.String> p5) {
    }
    public static void start(com.torneza.android.houseevaluation.EvaluationMainActivity p0, java.util.HashMap<java.lang.String,java.lang.String> p1, java.lang.String p2, java.util.List<java.lang.String> p3) {
    }
}
