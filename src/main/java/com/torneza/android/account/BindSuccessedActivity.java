/*
 * Shows a fixed confirmation page under a titled bar; its done button is the only click handled
 * here, and it returns the user to the home screen and closes this page.
 */
package com.torneza.android.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.view.MyTitleBar;

/** Tells that the phone number is bound; its button leads back to the home screen. */
public class BindSuccessedActivity extends BaseActivity {

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, BindSuccessedActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_successed);
        ((MyTitleBar) findViewById(R.id.my_title_bar)).setTitle(getString(R.string.bind_title));
        // The activity itself is the listener, so the tap lands in onClick below after the base
        // class has handled it.
        findViewById(R.id.btn_bind_done).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_bind_done) {
            BaseIntentUtil.jumpToHomeActivity(this);
            // Finishing after the jump means back from the home screen cannot return to this page.
            finish();
        }
    }
}
