/*
 * Activity base that only forwards onCreate to the themed base class.
 */
package com.cydetec.sh.android.activity;

import android.os.Bundle;

public class BaseActivityStupid extends BaseActivityForTheme {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
