package com.torneza.android.schoolhouse.activity;

public class NewSchoolListActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
}
