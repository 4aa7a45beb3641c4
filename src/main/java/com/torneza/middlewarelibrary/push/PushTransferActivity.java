package com.torneza.middlewarelibrary.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torneza.middlewarelibrary.config.APPConfigHelper;

/**
 * Passes a push's target on: started by a notification or a push receiver, it opens the target
 * intent and closes. Declared in the manifest, without UI.
 */
public class PushTransferActivity extends Activity {
    private static final String EXTRA_TARGET = "push_target_intent";
    private static final String EXTRA_FROM = "push_from";
    private static final String EXTRA_URL = "push_url";

    /**
     * @param from who sent the push (an account id or push type)
     * @param url  the url the push carries, may be null
     */
    public static Intent createTransferIntent(Intent target, String from, String url) {
        Context context = APPConfigHelper.getApplication();
        Intent intent = new Intent(context, PushTransferActivity.class);
        intent.putExtra(EXTRA_TARGET, target);
        intent.putExtra(EXTRA_FROM, from);
        intent.putExtra(EXTRA_URL, url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent target = getIntent().getParcelableExtra(EXTRA_TARGET);
        if (target != null) {
            startActivity(target);
        }
        finish();
    }
}
