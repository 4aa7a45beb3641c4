/*
 * Click listener that closes the school map screen. An accepted click finishes the
 * SchoolMapActivity it was built with.
 */
package com.framework.component.module.house.school.activity;

import android.view.View;

import com.framework.component.interfaces.NoDoubleClickListener;

/**
 * 类描述: 点击返回按钮
 */

 class FinishClickListener extends NoDoubleClickListener {
    final SchoolMapActivity activity;
    FinishClickListener(SchoolMapActivity schoolMapActivity) {
       this.activity = schoolMapActivity;
    }
    @Override
    public void onNoDoubleClick(View v) {
        activity.finish();
    }
}
