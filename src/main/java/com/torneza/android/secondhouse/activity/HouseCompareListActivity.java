package com.torneza.android.secondhouse.activity;

import android.app.Activity;
import android.content.Intent;

import com.cydetec.sdk.analytics.dependency.AnalyticsExtraParams;
import com.torneza.middlewarelibrary.base.BaseActivity;

/** The houses put into the comparison list. */
public class HouseCompareListActivity extends BaseActivity {

    public static void launch(Activity activity, AnalyticsExtraParams params) {
        activity.startActivity(new Intent(activity, HouseCompareListActivity.class));
    }
}
