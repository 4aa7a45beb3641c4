package com.torneza.android.host.activity;

public class SimilarHouseSellingListActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
}
