package com.torneza.android.account;

import com.torneza.middlewarelibrary.base.BaseActivity;

public class UserRegisterActivity extends BaseActivity {
}
