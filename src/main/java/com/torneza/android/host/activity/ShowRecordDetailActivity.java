package com.torneza.android.host.activity;

import com.torneza.middlewarelibrary.base.BaseActivity;

public class ShowRecordDetailActivity extends BaseActivity {
}
