package com.torneza.android.homepage.view.activity;

import com.torneza.middlewarelibrary.base.BaseActivity;

public class MoreFunctionActivity extends BaseActivity {
}
