package com.torneza.android.account;

import com.torneza.middlewarelibrary.base.BaseActivity;

public class PushSettingActivity extends BaseActivity {
}
