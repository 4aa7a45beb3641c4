/*
 * Runs the launch screen: it records the app start time, starts a session and, unless the activity
 * was only brought to the front, shows the splash layout and drives start-up to a home screen.
 * waitAndLoad keeps the splash up for at least MIN_SPLASH_MILLIS. initAndProceed then waits,
 * through an InitHelper listener, until main initialisation is done. finishInit and
 * continueAfterInit lead into navigateToMain, which picks one of three destinations. The started
 * flag lets navigation begin only once, and loadingDialog is shown while a plugin-backed
 * destination is still loading. Location results are received only between onStart and onStop,
 * when this activity is registered with the shared LocationService.
 */
package com.torneza.android;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.torneza.android.init.InitHelper;
import com.torneza.android.init.LoadFinishListener;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.base.SessionLifeCallback;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.config.bean.SingleCityConfig;
import com.torneza.middlewarelibrary.location.LocationService;
import com.torneza.middlewarelibrary.util.BootTimeUtil;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.ImageUtil;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.UrlSchemeUtils;
import com.cydetec.NHBisnessHelper;
import com.cydetec.ShBisnessHelper;
import com.cydetec.i.Factory;

import dmax.dialog.SpotsDialog;

public class SplashScreenActivity extends BaseActivity implements BDLocationListener {

    private ImageView splashImage;

    private static final String TAG = SplashScreenActivity.class.getSimpleName();


    private static final int REQUEST_CODE = 101;
    private static final long MIN_SPLASH_MILLIS = 1000;
    private static final long LOAD_TIMEOUT_MILLIS = 2500;

    /**
     * Set by the first navigateToMain call; later calls can at most show the loading dialog.
     */
    private boolean started;

    private boolean finishedFlag;
    private LocationService locationService;
    private SpotsDialog loadingDialog;
    private TextView statusText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        InitHelper initHelper = MyApplication.getInstance().getInitHelper();
        // Taken before super.onCreate, so the splash delay also counts the base class setup.
        initHelper.setAppStartTime(System.currentTimeMillis());
        SessionLifeCallback.startSession();
        isHasContainer = false;
        super.onCreate(savedInstanceState);
        // The platform sets this flag when an existing activity is reused by bringing it forward;
        // in that case the splash closes at once without rerunning initialisation.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            setContentView(R.layout.activity_splash);
            splashImage = findViewByIdExt(R.id.splash_img);
            statusText = (TextView) findViewById(R.id.location_status);
            initHelper.initSplash(MyApplication.getInstance().sharedPreferencesFactory);
            initHelper.resetCheckFlag();
            // May run initAndProceed synchronously, before loadingDialog below exists; that path
            // reaches navigateToMain with initFinished false, so the dialog is not touched yet.
            waitAndLoad(initHelper);
            loadingDialog = new SpotsDialog(this, UIUtils.getString(R.string.loading));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        locationService = MyApplication.getInstance().mLocationService;
        /***
         * 注册定位结果的监听，使在此页面自己处理位置结果
         */
        locationService.registerListener(this);
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
    }

    @Override
    protected void onStop() {
        // Null only if onStart never ran.
        if (locationService != null) {
            locationService.unregisterListener(this);
            locationService.stop();
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onStop();
    }

    private void waitAndLoad(final InitHelper initHelper) {
        // Example: if 300 ms have passed since setAppStartTime, the Runnable is posted with a 700
        // ms delay; at 1000 ms or more it proceeds immediately.
        long initInterval = System.currentTimeMillis() - initHelper.getAppStartTime();
        if (initInterval < MIN_SPLASH_MILLIS) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initAndProceed(initHelper);
                }
            }, MIN_SPLASH_MILLIS - initInterval);
        } else {
            initAndProceed(initHelper);
        }
    }

    public void initAndProceed(final InitHelper initHelper) {

        // On the first launch with a different stored launch version, the value is stored as 8 and
        // the method calls itself once; that second call sees 8 and falls through to the init
        // checks.
        if (sharedPreferencesFactory.getLaunchVersion() != 8) {
            sharedPreferencesFactory.setLaunchVersion(8);
            initAndProceed(initHelper);

        }else if (!initHelper.getInitFlag().isMainFinished()) {
            // Main initialisation is still running, so finishInit is deferred until the helper
            // reports completion.
            initHelper.addMainListener(new LoadFinishListener() {
                @Override
                public void onLoadFinish() {
                    finishInit(initHelper);
                }
            });
        } else {
            finishInit(initHelper);
        }
    }

    public void finishInit(final InitHelper initHelper) {
        BootTimeUtil.logEnd("init");
        // The returned boot page is not used here.
        getBootPage();
        initHelper.setSplashStartTime(System.currentTimeMillis());
        continueAfterInit(initHelper);
    }

    public void continueAfterInit(final InitHelper initHelper) {
        initHelper.resetTimes();
        navigateToMain(initHelper,false);
    }

    public void goToGuidance(InitHelper initHelper) {
        BootTimeUtil.logEnd("init");
        goToOthersF(GuidanceActivity.class);
    }

    private static final String SCHEME = "lianjiaapp";
    private static final String HOST = "homepage";
    /**
     * Destination priority is the sh page, then the nh page, then the default main activity.
     * initFinished only decides whether the loading dialog is shown while waiting; this file
     * always passes false.
     */
    public void navigateToMain(final InitHelper initHelper, boolean initFinished){
        if (started) {
            if (initFinished && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } else {
            started = true;
            // Both helper checks are static and are evaluated only on the first call.
            if (ShBisnessHelper.isGotoShPage()) {
                openShHomePage(initHelper, initFinished);
            } else if (NHBisnessHelper.isGotoNHPage()) {
                openNhHomePage(initHelper, initFinished);
            } else {
                openDefaultPage();
            }
        }
    }

    private void openShHomePage(final InitHelper initHelper, boolean initFinished){
        // When the plugin is not ready, the launch is deferred to InitHelper's second listener,
        // which then starts the plugin home activity and closes the splash.
        if (!ShBisnessHelper.isPluginLoaded()) {
            // sh plugin not loaded yet
            if (initFinished) {
                loadingDialog.show();
            }
            initHelper.addSecondListener(new LoadFinishListener() {
                @Override
                public void onLoadFinish() {
                    Intent intent = new Intent();
                    Factory.startActivity(
                            SplashScreenActivity.this,
                            intent,
                            "shhomelink",
                            "com.cydetec.sh.android.activity.HomeActivity",
                            Integer.MIN_VALUE
                    );
                    finish();
                }
            });
        } else {
            Factory.startActivity(
                    SplashScreenActivity.this,
                    new Intent(),
                    "shhomelink",
                    "com.cydetec.sh.android.activity.HomeActivity",
                    Integer.MIN_VALUE
            );
            finish();
        }
    }

    private void openNhHomePage(final InitHelper initHelper, boolean initFinished){
        if (!NHBisnessHelper.isPluginLoaded()) {
            // nh plugin not loaded yet
            if (initFinished) {
                loadingDialog.show();
            }
            // Same pattern as openShHomePage, but it waits on the third listener and opens the
            // main activity class.
            initHelper.addThirdListener(new LoadFinishListener() {
                @Override
                public void onLoadFinish() {
                    goToOthersF(UrlSchemeUtils.getMainActivityClass());
                }
            });
        } else {
            goToOthersF(UrlSchemeUtils.getMainActivityClass());
        }
    }

    private void openDefaultPage(){
        goToOthersF(UrlSchemeUtils.getMainActivityClass());
    }

    private SingleCityConfig.BootpageBean getBootPage() {
        SingleCityConfig cityConfig = CityConfigCacheHelper.getInstance().getCurrentCityConfig();
        // Returns the first boot page entry, or null when there is no city config, when the list
        // is null or empty, or when its first entry is null.
        if (cityConfig != null
                && cityConfig.getBootpage() != null
                && cityConfig.getBootpage().size() > 0
                && cityConfig.getBootpage().get(0) != null) {
            return cityConfig.getBootpage().get(0);
        }
        return null;
    }

    /**
     * bootPage must be non-null. The URL is sized to the full screen width and height.
     */
    private String getScaledBootImageUrl(SingleCityConfig.BootpageBean bootPage) {
        String imagePath = bootPage.getImageUrl();
        return ImageUtil.getSizedImageUrl(imagePath, DensityUtil.getScreenWidth(this), DensityUtil.getScreenHeight(this));
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Server-error fixes are dropped, so the previously stored location is kept.
        if (null != bdLocation && bdLocation.getLocType() != BDLocation.TypeServerError) {
            MyApplication.getInstance().setLocation(bdLocation);
        }
    }

    private void reportLaunchUri() {
        Intent intent = getIntent();
        if (intent != null) {
            Uri data = intent.getData();
            // Reports the launch URI only when it carries this activity's scheme and host
            // constants.
            if (isAppLinkUri(data)) {
                DigUploadHelper.uploadIdEvent(data.toString());
            }
        }
    }

    private boolean isAppLinkUri(Uri uri) {
        // The constants are compared with equals, so a URI with a null scheme or host returns
        // false rather than throwing.
        return uri != null
                && !TextUtils.isEmpty(uri.toString())
                && SCHEME.equals(uri.getScheme())
                && HOST.equals(uri.getHost());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Bundle data) {
        // Only results for REQUEST_CODE resume the flow. Because started is already true by then,
        // the resulting navigateToMain call with initFinished false makes no further change.
        if (requestCode == REQUEST_CODE) {
            continueAfterInit(MyApplication.getInstance().getInitHelper());
        }
    }
}
