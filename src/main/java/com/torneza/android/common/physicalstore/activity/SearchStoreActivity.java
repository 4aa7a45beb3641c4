package com.torneza.android.common.physicalstore.activity;

import com.torneza.middlewarelibrary.base.BaseActivity;

public class SearchStoreActivity extends BaseActivity {
}
