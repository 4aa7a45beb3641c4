package com.torneza.android.schoolhouse.activity;

import android.content.Context;
import android.content.Intent;

import com.torneza.middlewarelibrary.base.BaseActivity;

/**
 * School search, opened from the school home and the catchment list with the kind of school to
 * search ("0" for all).
 */
public class NewSchoolSearchActivity extends BaseActivity {
    public static final String EXTRA_SCHOOL_TYPE = "school_type";

    public static void start(Context context, String schoolType) {
        Intent intent = new Intent(context, NewSchoolSearchActivity.class);
        intent.putExtra(EXTRA_SCHOOL_TYPE, schoolType);
        context.startActivity(intent);
    }

    /** Same as {@link #start}, under the name the catchment list calls. */
    public static void a(Context context, String schoolType) {
        start(context, schoolType);
    }
}
