package com.torneza.android.asset.activity;

import android.content.Context;
import com.torneza.middlewarelibrary.base.BaseActivity;

public class NormalSelectCommunityActivity extends BaseActivity {
    public static void startForResult(Context context, int value) {
    }
}
