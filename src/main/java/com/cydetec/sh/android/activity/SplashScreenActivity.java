/*
 * Launch screen that restores the saved login session, starts loading the city home page and, in
 * one branch, the filter configs, then hands control to SplashRulesAction. That action calls back
 * onSplashReady, onShowAd or onSplashSkip. Once onSplashReady has run, a later onShowAd takes the
 * skip path. The ad count-down and the skip path both end in checkPermissionsAndProceed, which
 * asks for any missing phone-state and storage permissions and kills the process if one is
 * refused. Otherwise goToNextScreen opens the welcome screen on first launch, or targetClass with
 * the launch data and push extras, then finishes.
 */
package com.cydetec.sh.android.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dev.framework.componet.ActivityManager;
import com.dev.framework.util.PermissionUtil;
import com.dev.framework.util.SystemUtil;
import com.norlaria.mj.llimageview.view.LLImageView;
import com.framework.component.config.ServiceConfig;
import com.framework.component.map.MapUtil;
import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.filter.FilterConfig;
import com.framework.component.module.homepage.HomePageConfig;
import com.framework.component.module.splash.SplashRulesAction;
import com.framework.component.module.splash.bean.BitmapSize;
import com.framework.component.module.splash.view.CountDownView;
import com.framework.component.util.CitySwitchTool;
import com.framework.component.util.PluginCommon;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.bean.LoginResult;
import com.cydetec.sh.android.map.common.APICallback;
import com.cydetec.sh.android.utils.SharedPreferenceUtils;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.Utils;
import com.module.chat.LJChatAction;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import me.sytebex.filterview.listener.SimpleAnimationListener;

public class SplashScreenActivity extends BaseActivity implements SplashRulesAction.OnSplashShowAction {
    /**
     * Screen for returning users. goToNextScreen forwards the launch data, push flag and
     * notification id to it.
     */
    Class targetClass = HomeActivity.class;
    /**
     * Matched in onRequestPermissionsResult; results with any other code are ignored.
     */
    private final int permissionRequestCode = 100;
    /**
     * Set by requestPermissions and invoked from onRequestPermissionsResult. It holds one
     * callback, so a newer request replaces the older one.
     */
    OnPermissionGrantedCallBack permissionCallback;
    private ImageView bootPageView;
    private LLImageView adView;
    private ImageView logoView;
    private LinearLayout adPageLayout;
    private CountDownView countDownView;
    /**
     * Captured in onCreate and passed on to targetClass by goToNextScreen.
     */
    private Uri intentData;
    private String notificationId = null;
    private boolean openPushFlag = false;


    @Override
    protected boolean useTitleBar() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    public boolean interceptSplash() {
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            intentData = getIntent().getData();
            notificationId = getIntent().getStringExtra("notification_id");
            openPushFlag = getIntent().getBooleanExtra("open_push_flag", false);
        }
        // initialize also runs again after the environment switcher picks a mode, which sets the
        // splash layout once more.
        initialize();
    }

    @Override
    protected int getStatusBarColor() {
        return Color.WHITE;
    }

    private void initialize() {
        setContentView(R.layout.activity_splash);
        findViews();

        // When shouldInitAll is true, the filter configs are fetched as well. Otherwise the
        // session is restored only when no plugin is available.
        if (Utils.shouldInitAll()) {
            restoreSessionAndFilters();
        } else {
            restoreUserSession();
        }
        loadCity();
        loadSplashRules();
    }

    private void loadSplashRules() {
        SplashRulesAction action = new SplashRulesAction();
        action.setOnSplashShowAction(this);
        // Passes the home page ad picture URL. The action reports back through the
        // OnSplashShowAction callbacks on this activity.
        action.startSplash(HomePageConfig.getInstance().getHomePageAd2().advPicUrl);
    }

    /**
     * Replaces the content with a list of three environments. Tapping position 0, 1 or 2 sets the
     * matching dev model and reruns initialize.
     */
    private void showEnvSwitcher() {
        ListView listView = new ListView(this);
        listView.setBackgroundResource(R.color.black_666666);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                switch (position) {
                    case 0:
                        ServiceConfig.setDevModel(ServiceConfig.DevModel.Net);
                        break;
                    case 1:
                        ServiceConfig.setDevModel(ServiceConfig.DevModel.Org);
                        break;
                    case 2:
                        ServiceConfig.setDevModel(ServiceConfig.DevModel.Release);
                        break;
                }
                initialize();
            }
        });

        String[] envs = new String[]{"测试-net", "集成-org", "正式-realse"};
        listView.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, envs));
        setContentView(listView);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Parses the stored "UserAccount" JSON into loginInfo. If parsing throws, the stored entry is
     * removed and loginInfo is nulled, so the next start does not fail on the same data. Chat
     * starts only if login info exists after the restore.
     */
    private void restoreUserSession() {
        if (!PluginCommon.isPluginAvailable()) {
            String userAccount = SharedPreferenceUtils.getShareHistoryString("UserAccount", "");
            if (!StringUtils.isAllEmpty(userAccount)) {
                try {
                    LoginResult loginResult = new Gson().fromJson(userAccount, LoginResult.class);
                    AppApplication.loginInfo = loginResult.data;
                } catch (Exception e) {
                    SharedPreferenceUtils.removeShareHistory("UserAccount");
                    AppApplication.loginInfo = null;
                }
            }
            if (Utils.getLoginResultInfo() != null) {
                LJChatAction.getInstance().initialize();
            }
        }
    }

    /**
     * Unlike restoreUserSession, the chat check runs before the stored account is parsed, so it
     * sees whatever login info existed beforehand.
     */
    private void restoreSessionAndFilters() {
        if (Utils.getLoginResultInfo() != null) {
            LJChatAction.getInstance().initialize();
        }

        FilterConfig.getInstance().fetchAllConfigsFromNetwork();
        String userAccount = SharedPreferenceUtils.getShareHistoryString("UserAccount", "");
        if (!StringUtils.isAllEmpty(userAccount)) {
            try {
                LoginResult loginResult = new Gson().fromJson(userAccount, LoginResult.class);
                AppApplication.loginInfo = loginResult.data;
            } catch (Exception e) {
                SharedPreferenceUtils.removeShareHistory("UserAccount");
                AppApplication.loginInfo = null;
            }
        }
    }

    private void loadCity() {
        // Requested before loadSplashRules, which reads the home page ad config. No callback is
        // given.
        String cityCode = CitySwitchTool.getCityCode();
        HomePageConfig.getInstance().loadHomePage(cityCode, (APICallback) null);
    }

    private void goToNextScreen() {
        MapUtil.requestLocation(null, false, 2000);
        try {
            // The result is discarded, and any exception is only logged.
            this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 初次进入
        if (0 > SharedPreferenceUtils.getConfigInt("versionCode", 0)
                || SharedPreferenceUtils.getConfigBoolean("isFirstEnterApp", true)) {
            Intent intent2 = new Intent(SplashScreenActivity.this, WelcomeActivity.class);
            startActivity(intent2);
            SharedPreferenceUtils.putConfigInt("versionCode", 0);
            SharedPreferenceUtils.putConfigBoolean("isFirstEnterApp", false);
        } else {
            // Forwards the launch intent's data and the push extras to the destination.
            Intent intent = new Intent(AppApplication.getContext(), targetClass);
            intent.setData(intentData);
            intent.putExtra("open_push_flag", openPushFlag);
            intent.putExtra("notification_id", notificationId);
            startActivity(intent);
        }

        // Finishes in both branches, so back from the next screen does not return here.
        finish();
    }

    private void checkPermissionsAndProceed() {
        // Missing permissions are joined with commas and then split. For example, if both are
        // missing, "READ_PHONE_STATE,WRITE_EXTERNAL_STORAGE" becomes a two-element array. If none
        // are missing, the screen proceeds immediately.
        String permissions = "";
        if (!PermissionUtil.checkPermission(this, "android.permission.READ_PHONE_STATE")) {
            if (TextUtils.isEmpty(permissions)) {
                permissions = Manifest.permission.READ_PHONE_STATE;
            } else {
                permissions += "," + Manifest.permission.READ_PHONE_STATE;
            }
        }

        if (!PermissionUtil.checkPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            if (TextUtils.isEmpty(permissions)) {
                permissions = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            } else {
                permissions += "," + Manifest.permission.WRITE_EXTERNAL_STORAGE;
            }
        }

        if (TextUtils.isEmpty(permissions)) {
            // Posted to the UI thread because onSplashSkip calls this method from a Timer thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    goToNextScreen();
                }
            });
        } else {
            requestPermissions(permissions.split(","), new OnPermissionGrantedCallBack() {
                @Override
                public void onGranted() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            goToNextScreen();
                        }
                    });
                }

                @Override
                public void onDenied() {
                    // Refusing any permission closes every activity and ends the process.
                    ActivityManager.finishAll();
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            });
        }
    }

    public void requestPermissions(String[] permissions, OnPermissionGrantedCallBack onPermissionGrantedCallBack) {
        this.permissionCallback = onPermissionGrantedCallBack;
        ActivityCompat.requestPermissions(this, permissions, permissionRequestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == permissionRequestCode) {
            int count = 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    count++;
                }
            }

            if (count == permissions.length) {
                if (permissionCallback != null) {
                    permissionCallback.onGranted();
                }
            } else {
                if (permissionCallback != null) {
                    permissionCallback.onDenied();
                }
            }
        }
    }

    /**
     * Empty on purpose, so the back key cannot leave the splash screen.
     */
    @Override
    public void onBackPressed() {

    }

    public interface OnPermissionGrantedCallBack {
        void onGranted();

        void onDenied();
    }

    private void findViews() {
        bootPageView = (ImageView) findViewById(R.id.iv_boot_page);
        adView = (LLImageView) findViewById(R.id.iv_ad);
        adPageLayout = (LinearLayout) findViewById(R.id.ll_ad_page);
        logoView = (ImageView) findViewById(R.id.iv_logo);
        countDownView = (CountDownView) findViewById(R.id.count_down_view);
    }

    @Override
    public void onSplashSkip() {
        adPageLayout.setVisibility(View.GONE);
        countDownView.setVisibility(View.GONE);
        // The task runs on the Timer's own thread after 1000 ms, which is why
        // checkPermissionsAndProceed posts navigation to the UI thread.
        Timer t = new Timer();
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                checkPermissionsAndProceed();
            }
        }, 1000);
    }

    /**
     * Cleared by onSplashReady. After that, onShowAd hides the ad page and skips.
     */
    private boolean showAnimation = true;

    @Override
    public void onShowAd() {
        if (!showAnimation) {
            onSplashSkip();
            return;
        }
        // Fades out the boot image. When the fade ends, the count-down starts: a countDown of 0 or
        // less runs a hidden count-down of 3, and any larger value shows a visible one. Either
        // way, its finish leads to checkPermissionsAndProceed.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        anim.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                bootPageView.setVisibility(View.GONE);
                if (HomePageConfig.getInstance().getHomePageAd2().countDown <= 0) {
                    countDownView.setVisibility(View.GONE);
                    countDownView.startCountDown(3);
                } else {
                    countDownView.setVisibility(View.VISIBLE);
                    countDownView.startCountDown(HomePageConfig.getInstance().getHomePageAd2().countDown);
                }
                countDownView.setOnFinishListener(new CountDownView.OnFinishListener() {

                    @Override
                    public void onFinish() {
                        checkPermissionsAndProceed();
                    }
                });
            }
        });

        bootPageView.startAnimation(anim);
        // Made visible at once, so the ad page appears while the boot image is still fading.
        adPageLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSplashReady(File file, BitmapSize bitmapSize) {
        // Ignored once the activity is finishing, so a late callback does not touch its views.
        if (isFinishing()) return;
        adjustAdLayout(bitmapSize);
        showAnimation = false;
    }

    private void adjustAdLayout(BitmapSize bitmapSize) {
        int imgWidth = SystemUtil.screenWidth;
        // Scales the ad to screen width while keeping the bitmap's aspect ratio, capped at screen
        // height. For example, a 1080 px wide screen and a 720x1280 bitmap give 1080/720*1280 =
        // 1920 px.
        int imgHeight = (int) ((float) imgWidth / bitmapSize.getWidth() * bitmapSize.getHeight());

        if (imgHeight > SystemUtil.screenHeight) {
            imgHeight = SystemUtil.screenHeight;
        }

        adView.getLayoutParams().width = imgWidth;
        adView.getLayoutParams().height = imgHeight;
        adView.requestLayout();

        // screenWidth*2/5 is integer arithmetic before conversion: 1080 gives 432. The logo height
        // keeps the drawable's ratio, so a 200x100 drawable becomes 432x216.
        float logoContainerWidth = SystemUtil.screenWidth * 2 / 5;
        float logoOriginalWidth = logoView.getDrawable().getIntrinsicWidth();
        float logoOriginalHeight = logoView.getDrawable().getIntrinsicHeight();

        logoView.getLayoutParams().width = (int) logoContainerWidth;
        logoView.getLayoutParams().height = (int) (logoContainerWidth / logoOriginalWidth * logoOriginalHeight);
        logoView.requestLayout();
    }
}
