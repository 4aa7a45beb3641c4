package com.torneza.android.house;

import android.content.Context;

import com.torneza.android.secondhouse.activity.SecondHandHouseListActivity;
import com.torneza.middlewarelibrary.base.BaseActivity;

/**
 * Houses for sale in one community of a school's district: the second-hand list searched by the
 * community's name.
 */
public class SchoolDistrictHouseListActivity extends BaseActivity {

    public static void start(Context context, String communityId, String communityName, String schoolId, Integer schoolType, boolean fromSchool) {
        SecondHandHouseListActivity.start3(context, communityName, null);
    }
}
