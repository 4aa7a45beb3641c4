package com.cydetec.sh.android.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.view.SystemBarTintManager;

/**
 * Base of the plug-in's older screens: the status bar tinted with the title colour.
 */
public class BaseActivityForTheme extends FragmentActivity {

    protected SystemBarTintManager tintManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setTintColor(UIUtils.getColor3(getTintColorRes()));
        }
    }

    /** The colour behind the status bar. */
    protected int getTintColorRes() {
        return R.color.bg_title;
    }
}
