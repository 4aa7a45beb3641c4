package com.cydetec.sh.android.tenement.activity;

import com.cydetec.sh.android.activity.BaseActivityForTheme;

public class TenementDetailActivity extends BaseActivityForTheme {
}
