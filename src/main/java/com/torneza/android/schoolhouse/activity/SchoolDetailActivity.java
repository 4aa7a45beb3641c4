package com.torneza.android.schoolhouse.activity;

public class SchoolDetailActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
}
