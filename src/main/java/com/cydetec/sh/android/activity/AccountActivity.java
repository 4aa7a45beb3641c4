package com.cydetec.sh.android.activity;

public class AccountActivity extends BaseActivityForTheme {
}
