package com.cydetec.sh.android.activity;

import android.support.v4.app.FragmentActivity;

public class BaseActivityForTheme extends FragmentActivity {
}
