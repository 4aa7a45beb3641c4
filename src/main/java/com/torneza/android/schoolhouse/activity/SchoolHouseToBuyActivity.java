package com.torneza.android.schoolhouse.activity;

import com.torneza.middlewarelibrary.base.BaseActivity;

public class SchoolHouseToBuyActivity extends BaseActivity {
}
