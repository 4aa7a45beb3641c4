package com.torneza.android.community.activity;

import android.content.Context;
import com.torneza.middlewarelibrary.base.BaseActivity;

public class CommunityDetailActivity extends BaseActivity {
    public static void start(Context context, String value, Object value2) {
    }
}
