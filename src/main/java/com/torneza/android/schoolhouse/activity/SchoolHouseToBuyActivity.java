package com.torneza.android.schoolhouse.activity;

public class SchoolHouseToBuyActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
}
