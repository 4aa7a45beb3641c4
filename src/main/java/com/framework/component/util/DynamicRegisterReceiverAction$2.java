/*
 * Shake handler holding a Context; each shake starts TestToolsActivity with
 * FLAG_ACTIVITY_SINGLE_TOP, so a shake while that screen is already on top reuses it instead of
 * stacking another.
 */
package com.framework.component.util;

import android.content.Context;
import android.content.Intent;

import com.framework.component.testtools.TestToolsActivity;

final class DynamicRegisterReceiverAction$2 implements ShakeListener.OnShakeListener {
    final Context context;

    DynamicRegisterReceiverAction$2(Context arg1) {
        super();
        this.context = arg1;
    }

    @Override
    public void onShake() {
        Intent intent = new Intent(this.context, TestToolsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.context.startActivity(intent);
    }
}
