package com.torneza.android.account;

public class PushSettingActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
}
