/*
 * Hosts a web view fragment for an agent detail page. open wraps the URL in a nested bundle under
 * "intentData". onCreate reads the extras before the base onCreate, then inflates the layout and
 * adds a fragment built from the bundle stored by initIntentData. Key presses go to the fragment
 * first.
 */
package com.torneza.android.webview.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.torneza.android.R;
import com.torneza.android.webview.fragment.NewJsBridgeWebViewFragment;
import com.torneza.middlewarelibrary.base.BaseActivity;

public class AgentDetailWebViewActivity extends BaseActivity{

    private Bundle intentData;
    private NewJsBridgeWebViewFragment webViewFragment;

    public static void open(Context context, String url) {
        // A null or empty URL returns without starting anything.
        if (TextUtils.isEmpty(url)) {
            return;
        } else {
            Bundle intentData = new Bundle();
            intentData.putString("url", url);
            Intent intent = new Intent(context,
                    AgentDetailWebViewActivity.class);
            intent.putExtra("intentData", intentData);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so isHasContainer is already set when the base setup runs.
        readIntentExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(2130968819);
        setupFragment();
    }

    private void readIntentExtras(Bundle savedInstanceState) {
        Bundle intentData = null;
        // A fresh launch reads the intent extras; a recreated activity reads the bundle saved
        // under "intentData".
        if (savedInstanceState == null) {
            intentData = getIntent().getExtras();
        } else {
            intentData = savedInstanceState.getBundle("intentData");
        }

        // Unwraps the nested bundle when present and otherwise keeps the outer one.
        if (intentData != null && intentData.getBundle("intentData") != null) {
            intentData = intentData.getBundle("intentData");
        }

        // open never sets "floating", so getBoolean returns false unless a caller supplied the
        // flag another way.
        if (intentData != null && intentData.getBoolean("floating")) {
            isHasContainer = false;
        }
    }

    @Override
    protected void initIntentData(Bundle intentData) {
        // Stored here and later handed to the fragment as its arguments in setupFragment.
        this.intentData = intentData;
    }

    private void setupFragment() {
        FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction();
        webViewFragment = new NewJsBridgeWebViewFragment();
        // The fragment was just created, so isAdded is false and replace always runs.
        webViewFragment.setArguments(intentData);
        if (!webViewFragment.isAdded()) {
            ft.replace(R.id.fl_fragment_container,
                    webViewFragment,
                    NewJsBridgeWebViewFragment.class.getName());
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        // onCreate assigns webViewFragment, so it is set here; it consumes the key first, and
        // otherwise the base class handles it.
        if(webViewFragment.handleBackKey(keycode, event)) {
            return true;
        } else {
            return super.onKeyDown(keycode, event);
        }
    }

}
