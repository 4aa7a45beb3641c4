package com.torneza.android.common.physicalstore.activity;

public class SearchStoreActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
}
