package com.torneza.android.asset.activity;

import com.torneza.middlewarelibrary.base.BaseActivity;

public class SelectBuildingNameActivity extends BaseActivity {
}
