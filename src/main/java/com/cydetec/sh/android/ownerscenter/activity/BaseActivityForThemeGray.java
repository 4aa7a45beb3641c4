package com.cydetec.sh.android.ownerscenter.activity;

import android.support.v4.app.FragmentActivity;

public class BaseActivityForThemeGray extends FragmentActivity {
}
