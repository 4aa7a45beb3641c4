package com.cydetec.sh.android.ownerscenter.activity;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.BaseActivityForTheme;

/**
 * The owners' centre screens: the same base with a grey status bar.
 */
public class BaseActivityForThemeGray extends BaseActivityForTheme {

    @Override
    protected int getTintColorRes() {
        return R.color.light_gray;
    }
}
