package com.torneza.android.host.activity;

public class SimilarHouseSoldListActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
}
