/*
 * Runs the settings screen. Each row is wired to this activity, and each click is routed by view
 * id to another screen, a server check or a local action. On every resume the account, logout and
 * debug rows are brought in line with the login and debug state. After a logout, returnToHome
 * makes both the top-left icon and the Back key go to the main screen. Entries that need a login
 * either pass the target class name to the login screen or wait for a login result.
 */
package com.torneza.android.account;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.android.MainActivity;
import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.common.debugging.activity.DebugOptionActivity;
import com.torneza.manager.LoginOutManager;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.debugging.DebugOptionUtil;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.net.Service.NetApiService;
import com.torneza.util.ToastUtil;
import com.cydetec.i.eventbus.PluginEventBus;
import com.cydetec.sh.android.event.LoginOutEvent;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {

    private LinearLayout accountLayout;
    private TextView cacheSizeText;
    private LinearLayout logoutLayout;
    private LinearLayout debugLayout;
    /**
     * Only logout sets this, and it stays true for the rest of this instance.
     */
    private boolean returnToHome = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);
        initViews();
    }

    @Override
    protected void onResume() {
        // This runs on every resume, so the rows are correct after coming back from login or from
        // the debug screen.
        updateLoginViews();
        updateDebugViews();
        super.onResume();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        accountLayout = (LinearLayout) findViewById(R.id.account_layout);
        findViewById(R.id.profile_left_iv).setOnClickListener(this);
        logoutLayout = (LinearLayout) findViewByIdExt(R.id.logout_layout);
        logoutLayout.setOnClickListener(this);
        debugLayout = (LinearLayout) findViewByIdExt(R.id.debug_layout);
        debugLayout.setOnClickListener(this);
        findViewById(R.id.setting_push_setting_layout).setOnClickListener(this);
        findViewById(R.id.setting_app_update_layout).setOnClickListener(this);
        findViewById(R.id.setting_about_layout).setOnClickListener(this);
        findViewById(R.id.setting_have_barcode_layout).setOnClickListener(this);
        findViewById(R.id.setting_app_grade_layout).setOnClickListener(this);
        findViewById(R.id.setting_my_recommend_layout).setOnClickListener(this);
        cacheSizeText = (TextView) findViewById(R.id.cache_size_text);
        findViewById(R.id.clear_cache_layout).setOnClickListener(this);
        // The label is set once here. Clicking the cache row later overwrites it directly.
        updateCacheSizeText();
    }

    private void updateCacheSizeText() {
        // %.1f uses the default locale. A size of 0 gives "0.0M", though locales that use a
        // decimal comma give "0,0M".
        cacheSizeText.setText(String.format("%.1f",
                getCacheSize()) + "M");
    }

    public static double getCacheSize() {
        return 0;
    }

    private void updateLoginViews() {
        // Both rows share one visibility, so the account and logout entries only appear while
        // logged in.
        if (!MyApplication.getInstance().isLogin()) {
            accountLayout.setVisibility(View.GONE);
            logoutLayout.setVisibility(View.GONE);
        } else {
            logoutLayout.setVisibility(View.VISIBLE);
            accountLayout.setVisibility(View.VISIBLE);
        }
    }

    private void updateDebugViews() {
        if (!DebugOptionUtil.isOptionEnable()) {
            debugLayout.setVisibility(View.GONE);
        } else {
            debugLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first for every click, before this screen's own routing.
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.profile_left_iv:
                // After a logout, the back icon goes to the main screen instead of closing, in
                // step with onKeyDown.
                if (returnToHome) {
                    upToHome(MainActivity.class);
                } else {
                    finish();
                }
                break;
            case R.id.setting_push_setting_layout:
                // A logged-out user is sent to login along with this row's target class name.
                if (MyApplication.getInstance().isLogin()) {
                    goToOthers(PushSettingActivity.class);
                } else {
                    goToLoginWithTarget(PushSettingActivity.class);
                }
                break;
            case R.id.setting_app_update_layout:
                checkAppUpdate();
                break;
            case R.id.setting_about_layout:
                goToOthers(AboutUsActivity.class);
                break;
            case R.id.setting_have_barcode_layout:
                goToOthers(RecommendBarcodeActivity.class);
                break;
            case R.id.setting_my_recommend_layout:
                if (MyApplication.getInstance().isLogin()) {
                    goToOthers(AccountExclusiveAgentActivity.class);
                } else {
                    // Request code 2 is what onActivityResult matches, together with result code
                    // 2, to continue to the agent screen.
                    Bundle b = new Bundle();
                    b.putInt("requestCode", 2);
                    goToOthersForResult(UserLoginActivity.class, b, 2);
                }
                break;

            case R.id.setting_app_grade_layout:
                goToGradingApp();
                break;
            case R.id.logout_layout:
                logout();
                // From now on, leaving this screen by the back icon or the Back key goes home.
                returnToHome = true;
                break;
            case R.id.clear_cache_layout:
                // Only the label and a toast change here. The text matches what the formatter
                // gives for a size of 0.
                cacheSizeText.setText("0.0M");
                ToastUtil.showToast("清理完毕！");
                break;
            case R.id.debug_layout:
                // The option is switched on before the debug screen opens, so onResume keeps the
                // debug row visible on return.
                if (!DebugOptionUtil.isOptionEnable()) {
                    DebugOptionUtil.setOptionEnable(true);
                }
                DebugOptionActivity.start(this);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first Back event (repeat count 0) is taken, and only after a logout. Every
        // other key event goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && returnToHome) {
            upToHome(MainActivity.class);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void checkAppUpdate() {
        // The reply is handled asynchronously by SettingActivity$1, which shows either an update
        // dialog or a toast.
        APIService.createService(NetApiService.class).getUriAppUpdate().enqueue(
                new SettingActivity$1(this));
    }

    private void goToLoginWithTarget(Class<?> cls) {
        Bundle b = new Bundle();
        // The target is passed as its fully qualified class name under the "activityName" key.
        b.putString("activityName", cls.getName());
        goToOthers(UserLoginActivity.class, b);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Bundle data) {
        // Matches the code 2 used when the recommend row opens login. Any other result is ignored.
        if (requestCode == 2 && resultCode == 2) {
            goToOthers(AccountExclusiveAgentActivity.class);
        }
    }

    private void logout() {
        // The session is ended before the rows are refreshed so that updateLoginViews can reflect
        // the new state. The logout is then announced on the default EventBus and on the plugin
        // bus.
        LoginOutManager.logout();
        updateLoginViews();
        EventBus.getDefault().post(new LogoutEvent());
        PluginEventBus.post(new LoginOutEvent(1));
    }


}
