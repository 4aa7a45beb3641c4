package com.torneza.android.schoolhouse.activity;

import android.os.Bundle;

/**
 * The city's schools (cydetec://schoolhouse/school): the community school list of
 * PrimaryRecruitListActivity with no name asked, which the school search answers with every
 * school of the city. A tapped school opens its detail.
 */
public class NewSchoolListActivity extends PrimaryRecruitListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!getIntent().hasExtra("type")) {
            // PrimaryRecruitListActivity's community list type, as startCommunityList sets it
            getIntent().putExtra("type", 100);
        }
        super.onCreate(savedInstanceState);
    }
}
