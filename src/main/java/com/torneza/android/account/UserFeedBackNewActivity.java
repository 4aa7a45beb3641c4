package com.torneza.android.account;

public class UserFeedBackNewActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
}
