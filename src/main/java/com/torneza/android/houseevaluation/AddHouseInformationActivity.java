package com.torneza.android.houseevaluation;

import com.torneza.android.asset.activity.AddAssetMainFromDictActivity;
import com.torneza.middlewarelibrary.base.BaseActivity;
import java.util.HashMap;
import java.util.List;

public class AddHouseInformationActivity extends BaseActivity {
    public static void start(AddAssetMainFromDictActivity addAssetMainFromDictActivity, String value, String value2, String value3, String value4, List<String> list) {
    }
    public static void start(EvaluationMainActivity evaluationMainActivity, HashMap<String,String> map, String value, List<String> list) {
    }
}
