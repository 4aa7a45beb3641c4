/*
 * Opens a URL in a web view fragment hosted by this activity. The open overloads default floating,
 * openAnim and is_rotate to false and pack them with the URL into a nested bundle under
 * "intentData". onCreate reads the floating flag before the base onCreate so the container can be
 * dropped. initIntentData keeps the bundle and enables sensor rotation on request, and the
 * fragment receives that bundle as its arguments. The page id reported for analytics is the URL.
 */
package com.torneza.android.webview.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.torneza.android.R;
import com.torneza.android.webview.fragment.NewJsBridgeWebViewFragment;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.cydetec.sdk.analytics.dependency.AnalyticsPageInfo;

public class JsBridgeWebViewActivity extends BaseActivity implements AnalyticsPageInfo {

    private Bundle intentData;
    private NewJsBridgeWebViewFragment webViewFragment;

    public static void open(Context context, String url) {
        // Same as open(context, url, false, false, false).
        open(context, url, false, false);
    }

    public static void open(Context context, String url, boolean isFloating, boolean openAnim) {
        open(context, url, isFloating, openAnim, false);
    }

    public static void open(Context context, String url, boolean isFloating, boolean openAnim, boolean isRotate) {
        // The URL is stored as given, and the three flags always travel with it in the nested
        // bundle.
        Bundle intentData = new Bundle();
        intentData.putString("url", url);
        intentData.putBoolean("floating", isFloating);
        intentData.putBoolean("openAnim", openAnim);
        intentData.putBoolean("is_rotate", isRotate);
        Intent intent = new Intent(context, JsBridgeWebViewActivity.class);
        intent.putExtra("intentData", intentData);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        readIntentExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(2130968819);
        setupFragment();
    }

    /**
     * Reads the launch or saved bundle only to decide whether the activity floats; the full bundle
     * arrives later through initIntentData.
     */
    private void readIntentExtras(Bundle savedInstanceState) {
        Bundle intentData = null;
        if (savedInstanceState == null) {
            intentData = getIntent().getExtras();
        } else {
            intentData = savedInstanceState.getBundle("intentData");
        }

        // Unwraps the nested bundle written by open.
        if (intentData != null && intentData.getBundle("intentData") != null) {
            intentData = intentData.getBundle("intentData");
        }

        // A floating launch clears isHasContainer before base setup.
        if (intentData != null && intentData.getBoolean("floating")) {
            isHasContainer = false;
        }
    }

    @Override
    protected void initIntentData(Bundle intentData) {
        this.intentData = intentData;
        // Defaults to false when the key is absent; this line reads intentData directly, so the
        // bundle it receives must not be null.
        boolean isRotate = intentData.getBoolean("is_rotate", false);
        if (isRotate) {
            // SENSOR lets the screen follow device rotation; otherwise the declared orientation is
            // left unchanged.
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    private void setupFragment() {
        FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction();
        webViewFragment = new NewJsBridgeWebViewFragment();
        webViewFragment.setArguments(intentData);
        // Always true for a freshly created fragment, so replace always runs.
        if (!webViewFragment.isAdded()) {
            ft.replace(R.id.fl_fragment_container,
                    webViewFragment,
                    NewJsBridgeWebViewFragment.class.getName());
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        // The fragment sees key events first; only keys it does not consume reach the base class.
        if(webViewFragment.handleBackKey(keycode, event)) {
            return true;
        } else {
            return super.onKeyDown(keycode, event);
        }
    }

    @Override
    public String getAnalyticsPageId() {
        // Returns null until initIntentData has stored a bundle.
        return intentData != null ? intentData.getString("url") : null;
    }

}
