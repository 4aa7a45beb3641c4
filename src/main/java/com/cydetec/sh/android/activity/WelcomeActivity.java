package com.cydetec.sh.android.activity;

import android.app.Activity;

public class WelcomeActivity extends Activity {
}
