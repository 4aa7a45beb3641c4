package com.torneza.android.asset.activity;

public class NormalSelectCommunityActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
    public static void startForResult(com.torneza.android.asset.activity.AddAssetMainFromDictActivity p0, int p1) {
    }
    public static void startForResult(com.torneza.android.houseevaluation.HouseEvaluationFormActivity p0, int p1) {
    }
    public static void startForResult(com.torneza.android.houseevaluation.EvaluationMainActivity p0, int p1) {
    }
}
