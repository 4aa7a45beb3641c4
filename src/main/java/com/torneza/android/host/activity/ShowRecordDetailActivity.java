package com.torneza.android.host.activity;

public class ShowRecordDetailActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
}
