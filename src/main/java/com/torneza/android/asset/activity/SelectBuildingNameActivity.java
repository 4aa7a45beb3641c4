package com.torneza.android.asset.activity;

public class SelectBuildingNameActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
}
