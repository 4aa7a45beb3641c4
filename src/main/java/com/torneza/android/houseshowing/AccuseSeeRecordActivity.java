package com.torneza.android.houseshowing;

import com.torneza.middlewarelibrary.base.BaseActivity;

public class AccuseSeeRecordActivity extends BaseActivity {
}
