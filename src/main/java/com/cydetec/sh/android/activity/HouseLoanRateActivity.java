package com.cydetec.sh.android.activity;

public class HouseLoanRateActivity extends BaseActivityForTheme {
}
