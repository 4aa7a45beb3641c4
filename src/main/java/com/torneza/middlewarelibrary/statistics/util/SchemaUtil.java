/*
 * Returns a schema string for the activity MyLifecycleCallback reports as current: a BaseActivity
 * or IStatistics supplies getSchema, a null or empty result falls back to the class's simple name,
 * and no current activity returns null.
 */
package com.torneza.middlewarelibrary.statistics.util;

import android.app.Activity;
import android.text.TextUtils;

import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.base.MyLifecycleCallback;
import com.torneza.middlewarelibrary.statistics.DigStatistics.IStatistics;

public class SchemaUtil {

    public static String getCurrentSchema() {
        String schema = null;
        Activity activity = MyLifecycleCallback.getInstance().getCurrentActivity();
        if (activity != null) {
            // BaseActivity is tested first, so an activity that is both types uses that branch.
            if (activity instanceof BaseActivity) {
                schema = ((BaseActivity) activity).getSchema();
            } else if (activity instanceof IStatistics) {
                schema = ((IStatistics) activity).getSchema();
            }
            // Falls back to the activity's class name when no schema is provided
            if (TextUtils.isEmpty(schema)) {
                schema = MyLifecycleCallback.getInstance().getCurrentActivity().getClass().getSimpleName();
            }
        }
        return schema;
    }
}
