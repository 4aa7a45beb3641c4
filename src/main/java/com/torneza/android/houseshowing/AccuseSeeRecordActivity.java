package com.torneza.android.houseshowing;

public class AccuseSeeRecordActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
}
