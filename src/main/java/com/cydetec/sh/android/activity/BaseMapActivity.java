package com.cydetec.sh.android.activity;

public class BaseMapActivity extends BaseActivityForTheme {
}
