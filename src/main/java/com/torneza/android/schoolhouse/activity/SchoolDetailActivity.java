package com.torneza.android.schoolhouse.activity;

import android.os.Bundle;

import com.torneza.bean.HouseSchoolInfo;

/**
 * The school detail of the older link (cydetec://school/detail), which hands the school over as a
 * HouseSchoolInfo under "info": the primary school detail of that school's id.
 */
public class SchoolDetailActivity extends PrimarySchoolDetailActivity {

    @Override
    protected void initIntentData(Bundle intentExtras) {
        HouseSchoolInfo info = (HouseSchoolInfo) intentExtras.getSerializable("info");
        if (info != null) {
            getIntent().putExtra("school_id", info.school_id);
        }
        super.initIntentData(intentExtras);
    }
}
