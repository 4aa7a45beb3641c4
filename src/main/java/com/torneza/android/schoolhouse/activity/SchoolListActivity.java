package com.torneza.android.schoolhouse.activity;

/** The school list of the older link (cydetec://school/list): the same list as NewSchoolListActivity. */
public class SchoolListActivity extends NewSchoolListActivity {
}
