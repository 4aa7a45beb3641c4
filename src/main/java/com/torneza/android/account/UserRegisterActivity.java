package com.torneza.android.account;

public class UserRegisterActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
}
