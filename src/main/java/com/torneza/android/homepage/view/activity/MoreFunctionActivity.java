package com.torneza.android.homepage.view.activity;

public class MoreFunctionActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
}
