package com.torneza.android.schoolhouse.activity;

public class SchoolListActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
}
