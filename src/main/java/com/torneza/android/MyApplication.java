/*
 * Application subclass that sets up each process of the app, then acts as a process-wide holder
 * for location, city-dependent filter data and login handling. attachBaseContext runs first. It
 * configures the shared SDKs and installs MultiDex. Only in the persistent, UI and restart
 * processes does it start the plugin framework and register this object on PluginEventBus; crash
 * handling and the IM core start in every process. onCreate then detects the main process, creates
 * the location service only there, runs InitHelper for all processes and builds module
 * applications by reflection. Later, event handlers react to login/logout and city changes, and
 * the price helpers read the city list delivered through the ApplicationInitCallBack method
 * setCityData.
 */
package com.torneza.android;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.torneza.android.common.data.initdata.InitDataHelper;
import com.torneza.android.init.ApplicationInitCallBack;
import com.torneza.android.init.InitHelper;
import com.torneza.bean.CityAreaInfo;
import com.torneza.bean.CityDistrictInfo;
import com.torneza.bean.SettingInfoBean;
import com.torneza.config.PersonalConfigSP;
import com.torneza.config.thirdparty.ThirdConfig;
import com.torneza.itf.OnPostResultListener;
import com.torneza.manager.LoginOutManager;
import com.torneza.middlewarelibrary.base.BaseSharedPreferences;
import com.torneza.middlewarelibrary.base.ISharedPreferencesFactory;
import com.torneza.middlewarelibrary.bean.CityInfo;
import com.torneza.middlewarelibrary.cache.CacheManager;
import com.torneza.middlewarelibrary.config.APPConfigHelper;
import com.torneza.middlewarelibrary.config.AppConfig;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.ljconst.ConstantUtil;
import com.torneza.middlewarelibrary.location.LjLocationService;
import com.torneza.middlewarelibrary.location.LocationService;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.newim.CrashHandlerDependencyImpl;
import com.torneza.middlewarelibrary.route.ModuleApplication;
import com.torneza.middlewarelibrary.util.BasicInfoUtil;
import com.torneza.middlewarelibrary.util.BootTimeUtil;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.net.Service.NetApiService;
import com.cydetec.common.utils.CommonSdk;
import com.cydetec.common.utils.init.CommonSdkDependency;
import com.cydetec.crashhandle.CrashHandlerSdk;
import com.cydetec.env.LogEnv;
import com.cydetec.i.Factory;
import com.cydetec.i.eventbus.PluginEventBus;
import com.cydetec.loader.PluginEnv;
import com.cydetec.loader2.PMF;
import com.cydetec.main.IPC;
import com.cydetec.main.PluginManagerHost;
import com.cydetec.router.router.RouterBus;
import com.cydetec.sdk.IM;
import com.cydetec.sh.android.BuildConfig;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.event.ChangeCityEvent;
import com.cydetec.sh.android.event.LoginOutEvent;
import com.cydetec.svcmanager.ServiceManager;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class MyApplication extends Application implements ApplicationInitCallBack {
    /**
     * Package name, used as the main UI process name and as the prefix of the persistent process
     * name; isMainProcess compares against getPackageName() instead, so the two checks agree only
     * while this constant equals the real package name.
     */
    public static final String PKGNAME = "com.cydetec.sh.android";
    public static final String MAIN_UI_PROCESS_NAME = PKGNAME;
    private static final String LOG_PROCESS_NAME = ":coreservice";
    public static final String PERSIST_PROCESS_SUFFIX = LOG_PROCESS_NAME;
    /**
     * Full name of the persistent process: the package name followed by ":coreservice". IPC, the
     * crash handler and the IM init receive only the suffix.
     */
    public static final String PERSIST_PROCESS_NAME = PKGNAME + PERSIST_PROCESS_SUFFIX;
    /**
     * Fully qualified class names loaded by createModuleApplication; each class needs a public
     * constructor taking a single Application, otherwise construction yields null and the module
     * is skipped.
     */
    private static final String MODULE_APPLICATION_MAIN = "com.torneza.android.route.MainModuleApplication";
    private static final String MODULE_APPLICATION_OTHERS = "com.torneza.moduleothers.OthersApplication";
    private static final String TAG = "MyApplication";
    /**
     * Assigned in onCreate and returned by getInstance(); it is still null while attachBaseContext
     * runs, because that happens before onCreate.
     */
    private static MyApplication instance = null;
    /**
     * Compared by isBeijing against the current city id from CityConfigCacheHelper.
     */
    public static final int BEIJING_CITY_ID = 110000;

    /**
     * Most recent fix passed to setLocation; null until the first call and again after a null fix,
     * in which case getLatitude and getLongitude return 0.
     */
    public BDLocation location = null;
    /**
     * Created only in the main process, so it stays null in every other process.
     */
    public LocationService mLocationService;
    public Typeface typeface;
    public Context mContext;
    /**
     * Assigned in onCreate in every process; isLogin reads the token from it and onLoginOutEvent
     * reads the user info.
     */
    public ISharedPreferencesFactory sharedPreferencesFactory;// 各模块sp信息。
    /**
     * City list set through setCityData; volatile, so a list assigned on another thread is visible
     * to readers. It is null until set. The price helpers index it at fixed positions up to 24, so
     * a lookup that reaches get(24) with fewer than 25 entries throws IndexOutOfBoundsException.
     */
    public volatile List<CityInfo> cityData;


    private InitHelper mInitHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        // Computed before anything else so the main-process-only setup below can be skipped in
        // secondary processes.
        boolean mainProcess = isMainProcess();
        mInitHelper = InitHelper.getInstance(this);
        // instance and mContext are assigned before InitHelper and the modules run, so any code in
        // those steps that calls getInstance() gets this object rather than null.
        instance = this;
        mContext = this;
        sharedPreferencesFactory = BaseSharedPreferences.getInstance();
        if (mainProcess) {
            // The start time, default typeface and location service are set up only in the main
            // process.
            mInitHelper.setAppStartTime(System.currentTimeMillis());
            typeface = Typeface.SANS_SERIF;
            mLocationService = new LocationService(getApplicationContext());
            // Publishes the same service instance through LjLocationService so code using that
            // holder reaches it too.
            LjLocationService.setLocationService(mLocationService);
        }
        // Runs in every process, with the main-process flag passed so InitHelper can take a
        // different path; this object is passed in as well.
        mInitHelper.initApplication(mainProcess, sharedPreferencesFactory, this);
        RouterBus.init(this);

        initModules();
    }

    /**
     * Creates and initializes the main module first, then one module per name in
     * BuildConfig.modules, in that list's order. Only "moduleothers" maps to a class name; for any
     * other name moduleApplicationClass stays null before the call below.
     */
    private void initModules() {
        //moduleMain
        ModuleApplication moduleApplicationMain = createModuleApplication(this, "main", MODULE_APPLICATION_MAIN);
        // A null result means constructing the instance failed; the module is then skipped and
        // startup continues.
        if (moduleApplicationMain != null) {
            moduleApplicationMain.init();
        }
        for (String moduleName : BuildConfig.modules) {
            String moduleApplicationClass = null;
            switch (moduleName) {
                case "moduleothers":
                    moduleApplicationClass = MODULE_APPLICATION_OTHERS;
                    break;
                default:
                    break;
            }
            ModuleApplication module = createModuleApplication(this, moduleName, moduleApplicationClass);
            if (module != null) {
                module.init();
            }
        }
    }

    /**
     * Resolves the class by name first. If that throws ClassNotFoundException, it asks
     * Factory.queryObject for an object under the module name and class name and uses that
     * object's class. It then calls the public (Application) constructor reflectively with the
     * given application. Any exception while finding that constructor or constructing is printed
     * and turns into a null return, so callers must check for null.
     */
    private ModuleApplication createModuleApplication(Application application, String moduleName,
                                                      String moduleClazz) {
        Class<?> originClazz;
        try {
            originClazz = Class.forName(moduleClazz);
        } catch (ClassNotFoundException e) {
            originClazz = Factory.queryObject(moduleName, moduleClazz).getClass();
        }
        Constructor cst;
        ModuleApplication moduleApplication = null;
        try {
            // getConstructor finds only a public constructor with exactly one Application
            // parameter; a class without one throws NoSuchMethodException, which the catch below
            // absorbs.
            cst = originClazz.getConstructor(new Class[]{Application.class});
            moduleApplication = (ModuleApplication) (cst.newInstance(application));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return moduleApplication;
    }

    /**
     * True only when the running-process list holds an entry with this pid whose name equals the
     * package name, which is the default process. A suffixed process such as the ":coreservice"
     * one returns false.
     */
    private boolean isMainProcess() {
        int pid = android.os.Process.myPid();
        boolean isMainProcess = false;
        ActivityManager activityManager = (ActivityManager)
                getApplicationContext().getSystemService(android.content.Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo processInfo : activityManager.getRunningAppProcesses()) {
            if (pid == processInfo.pid && getPackageName().equals(processInfo.processName)) {
                isMainProcess = true;
                break;
            }
        }

        return isMainProcess;
    }

    /**
     * Runs before onCreate. The common SDK and AppConfig are set up before
     * super.attachBaseContext. MultiDex is installed right after it, since it needs the attached
     * base context, so the IPC and plugin setup below run only once classes from secondary dex
     * files can load.
     */
    @Override
    protected void attachBaseContext(Context base) {
        CommonSdk.init(this, new CommonSdkDependency() {
            @Override
            public boolean isDebug() {
                return false;
            }
        });
        AppConfig appConfig = new AppConfig();
        appConfig.setApplication(this);
        appConfig.setEnvironment(0);
        appConfig.setImVersion("2.2.0");
        APPConfigHelper.setAppConfig(appConfig);
        BootTimeUtil.logStart("init");
        super.attachBaseContext(base);

        MultiDex.install(this);
        LogEnv.setLogEnv(false);
        // IPC receives the package name and persistent suffix before the process-type checks below
        // query it.
        IPC.initProcessName(MyApplication.PKGNAME, PERSIST_PROCESS_SUFFIX);
        // Exposes the same IPC instance through the common API's static field, so code using that
        // API sees the IPC set up here.
        com.cydetec.common.api.IPC.sImpl = IPC.getInstance();
        // The service manager, plugin environment, PMF and event bus registration run only in the
        // persistent, UI or restart process; in any other process the @Subscribe handlers below
        // are never registered.
        if (IPC.getInstance().isPersistentProcess()
                || IPC.getInstance().isUIProcess()
                || IPC.getInstance().isRestartProcess()) {
            // The second argument is true only in the persistent process.
            ServiceManager.setServiceManagerEnv(false,
                    IPC.getInstance().isPersistentProcess());
            PluginEnv.init(new PluginManagerHost(this), MAIN_UI_PROCESS_NAME,MAIN_UI_PROCESS_NAME,
                    MyApplication.PERSIST_PROCESS_NAME);
            PMF.init(this);
            PMF.callAttach();
            // Registers this object's @Subscribe methods; without it, onLoginOutEvent and
            // onCityChangeEvent never run in this process.
            PluginEventBus.register(this);
        }

        // Crash handling and the IM core start in every process, outside the process filter above,
        // each given the persistent suffix.
        CrashHandlerSdk.init(this, new CrashHandlerDependencyImpl(), PERSIST_PROCESS_SUFFIX);
        IM.getInstance().initCoreProcess(this, PERSIST_PROCESS_SUFFIX);
    }

    /**
     * Returns null until onCreate has assigned instance.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Events flagged mIsFromBJ are ignored. An mLoginOut of 1 logs out; any other value is treated
     * as a login: a ThirdConfig built from the stored user info calls login, then the settings are
     * fetched asynchronously.
     */
    @Subscribe
    public void onLoginOutEvent(LoginOutEvent loginOutEvent) {
        if (loginOutEvent.mIsFromBJ) {
            return;
        }
        if (loginOutEvent.mLoginOut == 1) {
            LoginOutManager.logout();
        } else {
            new ThirdConfig(getInstance(), sharedPreferencesFactory.getUserInfo()).login();
            getSettingInfo();
        }
    }

    /**
     * Ignores null events and empty city ids; otherwise it selects the city in
     * CityConfigCacheHelper with the second argument false.
     */
    @Subscribe
    public void onCityChangeEvent(ChangeCityEvent event) {
        if (event != null && !TextUtils.isEmpty(event.getCityID())) {
            CityConfigCacheHelper.getInstance().selectCity(event.getCityID(), false);
        }
    }

    /**
     * Enqueues the request, so this returns at once. On completion the callback forwards the body
     * to settingListener after super.onResponse, even when error is set; the body may then be
     * null.
     */
    private void getSettingInfo() {
        APIService.createService(NetApiService.class).getSettingInfo().enqueue(new LinkCallbackAdapter<BaseResultDataInfo<SettingInfoBean>>() {

            @Override
            public void onResponse(BaseResultDataInfo<SettingInfoBean> response, Response<?> originalResponse, Throwable error) {
                super.onResponse(response, originalResponse, error);
                settingListener.onPostResult(response);
            }

        });
    }

    /**
     * Initialized when the object is constructed, so it exists before any settings callback
     * arrives. Only a non-null result with errno 0 and a non-null data.setting writes
     * receive_notification into PersonalConfigSP's total switcher; every other result leaves the
     * stored value unchanged.
     */
    OnPostResultListener<BaseResultDataInfo<SettingInfoBean>> settingListener = new OnPostResultListener<BaseResultDataInfo<SettingInfoBean>>() {
        @Override
        public void onPostResult(BaseResultDataInfo<SettingInfoBean> result) {
            if (result != null) {
                if (result.errno == 0 && result.data != null && result.data.setting != null) {
                    PersonalConfigSP.getInstance().setTotalSwitcher(result.data.setting.receive_notification);
                }
            }
        }
    };

    /**
     * Logged in means the stored token is non-empty according to Tools.isEmpty.
     */
    public boolean isLogin() {
        return !Tools.isEmpty(sharedPreferencesFactory.getToken());
    }

    /**
     * Only non-null fixes are saved through BasicInfoUtil, but the field and LjLocationService are
     * always updated. Passing null therefore clears the current location and leaves whatever
     * BasicInfoUtil last saved untouched by this call.
     */
    public void setLocation(BDLocation location) {
        if (location != null) {// 记录成功去百度定位的位置信息
            BasicInfoUtil.saveLocation(location.getLatitude(), location.getLongitude());
        }
        this.location = location;
        LjLocationService.setLocation(location);
    }

    /**
     * Returns 0 when no fix is held, which callers cannot tell apart from a real zero coordinate;
     * getLongitude behaves the same way.
     */
    public double getLatitude() {
        return location != null ? location.getLatitude() : 0;
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : 0;
    }

    public boolean isBeijing() {
        return CityConfigCacheHelper.getInstance().getCurrentCityId() == BEIJING_CITY_ID;
    }

    /**
     * Tests whether the id is an element of the has_community string-array resource.
     */
    public boolean hasCommunity(String id) {
        String[] hasCommunity = UIUtils.getStringArray(R.array.has_community);
        return Arrays.asList(hasCommunity).contains(id);
    }

    /**
     * Compares the current city id, as a string, against the entries of the sh_default_second_city
     * resource array.
     */
    public boolean isDefaultSecondCity() {
        String[] shDefaultCity = UIUtils.getStringArray(R.array.sh_default_second_city);
        return Arrays.asList(shDefaultCity).contains(getCurrentCityId());
    }

    /**
     * Returns false when there is no location or no city name. Otherwise it matches in both
     * directions by substring after Tools.formatCityName. With current city name "AB" and
     * formatted location name "A", "AB".contains("A") is true; the reverse check covers a longer
     * location name. An empty current city name matches any location, since every string contains
     * "".
     */
    public boolean isCurrentCity() {
        if (location == null || TextUtils.isEmpty(location.getCity())) {
            return false;
        }
        String locationCityName = Tools.formatCityName(location.getCity());
        if (CityConfigCacheHelper.getInstance().getCurrentCityName().contains(locationCityName) ||
                locationCityName.contains(CityConfigCacheHelper.getInstance().getCurrentCityName())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds a new list. Its first entry is an extra one with only district_name set, from the
     * all_area string, followed by the districts from getAreaData. With no districts the list is
     * empty and has no extra entry. Example: 3 districts give a list of 4, with the extra entry at
     * index 0.
     */
    public List<CityDistrictInfo> getCityDistrictData() {
        CityAreaInfo cityAreaInfo = getAreaData();
        List<CityDistrictInfo> cityDistrict = new ArrayList<>();
        if (cityAreaInfo.district != null && cityAreaInfo.district.size() > 0) {
            CityDistrictInfo allCityDistrictInfo = new CityDistrictInfo();
            allCityDistrictInfo.district_name = getApplicationContext().getString(R.string.all_area);
            cityDistrict.add(0, allCityDistrictInfo);
            cityDistrict.addAll(cityAreaInfo.district);
        }
        return cityDistrict;
    }

    public CityAreaInfo getAreaData() {
        return InitDataHelper.getInstance().getCityAreaInfo();
    }

    public CityAreaInfo getNewAreaData() {
        return InitDataHelper.getInstance().getNhCityAreaInfo();
    }

    /**
     * Picks the total-price label array by comparing the current city id with the cityId of
     * cityData entries at positions 0–11, 13–15, 17, 20, 21 and 24, in that order; the first match
     * wins. Each get runs only when the earlier ones miss, so a short list fails only if the
     * search reaches a missing position. Example: an id equal to cityData.get(3).cityId gives
     * hz_total_price. No match, or an empty id, gives sh_total_price. getTotalPriceData checks the
     * same positions, so change both together.
     */
    public String[] getTotalPriceParam() {
        String totalPriceArrayId = getCurrentCityId();
        String[] totalPriceArray;
        if (!TextUtils.isEmpty(totalPriceArrayId)) {
            if (totalPriceArrayId.equals(cityData.get(0).cityId)) {
                totalPriceArray = UIUtils.getStringArray(R.array.sh_total_price);
            } else if (totalPriceArrayId.equals(cityData.get(1).cityId)) {
                totalPriceArray = UIUtils.getStringArray(R.array.su_total_price);
            } else if (totalPriceArrayId.equals(cityData.get(2).cityId)) {
                totalPriceArray = UIUtils.getStringArray(R.array.bj_total_price);
            } else if (totalPriceArrayId.equals(cityData.get(3).cityId)) {
                totalPriceArray = UIUtils.getStringArray(R.array.hz_total_price);
            } else if (totalPriceArrayId.equals(cityData.get(4).cityId)) {
                totalPriceArray = UIUtils.getStringArray(R.array.nj_rent_price);
            } else if (totalPriceArrayId.equals(cityData.get(5).cityId)) {
                totalPriceArray = UIUtils.getStringArray(R.array.cd_rent_price);
            } else if (totalPriceArrayId.equals(cityData.get(6).cityId)) {
                totalPriceArray = UIUtils.getStringArray(R.array.wh_rent_price);
            } else if (totalPriceArrayId.equals(cityData.get(7).cityId)) {
                totalPriceArray = UIUtils.getStringArray(R.array.bj_price);
            } else if (totalPriceArrayId.equals(cityData.get(8).cityId)) {
                totalPriceArray = UIUtils.getStringArray(R.array.su_price);
            } else if (totalPriceArrayId.equals(cityData.get(9).cityId)) {
                totalPriceArray = UIUtils.getStringArray(R.array.tj_price);
            } else if (totalPriceArrayId.equals(cityData.get(10).cityId)) {
                totalPriceArray = UIUtils.getStringArray(R.array.gz_price);
            } else if (totalPriceArrayId.equals(cityData.get(11).cityId)) {
                totalPriceArray = UIUtils.getStringArray(R.array.param_third);
            } else if (totalPriceArrayId.equals(cityData.get(13).cityId)) {
                totalPriceArray = UIUtils.getStringArray(R.array.sz_price);
            } else if (totalPriceArrayId.equals(cityData.get(14).cityId)) {
                totalPriceArray = UIUtils.getStringArray(R.array.nj_price);
            } else if (totalPriceArrayId.equals(cityData.get(15).cityId)) {
                totalPriceArray = UIUtils.getStringArray(R.array.hf_price);
            } else if (totalPriceArrayId.equals(cityData.get(17).cityId)) {
                totalPriceArray = UIUtils.getStringArray(R.array.cc_price);
            } else if (totalPriceArrayId.equals(cityData.get(20).cityId)) {
                totalPriceArray = UIUtils.getStringArray(R.array.fuzhou_total_price);
            } else if (totalPriceArrayId.equals(cityData.get(21).cityId)) {
                totalPriceArray = UIUtils.getStringArray(R.array.nanchang_total_price);
            } else if (totalPriceArrayId.equals(cityData.get(24).cityId)) {
                totalPriceArray = UIUtils.getStringArray(R.array.sh_total_rent_price);
            } else {
                totalPriceArray = UIUtils.getStringArray(R.array.sh_total_price);
            }
        } else {
            totalPriceArray = UIUtils.getStringArray(R.array.sh_total_price);
        }

        return totalPriceArray;
    }

    /**
     * Numeric bands chosen over the same positions as getTotalPriceParam. The band numbers do not
     * follow the positions: position 0 gives priceBands01, position 9 gives priceBands13 and
     * position 10 gives priceBands10. An unmatched or empty id falls back to priceBands01, the
     * position-0 bands.
     */
    public Integer[][] getTotalPriceData() {
        String totalPriceDataId = getCurrentCityId();
        Integer[][] totalPriceData;
        if (!TextUtils.isEmpty(totalPriceDataId)) {
            if (totalPriceDataId.equals(cityData.get(0).cityId)) {
                totalPriceData = ConstantUtil.priceBands01;
            } else if (totalPriceDataId.equals(cityData.get(1).cityId)) {
                totalPriceData = ConstantUtil.priceBands02;
            } else if (totalPriceDataId.equals(cityData.get(2).cityId)) {
                totalPriceData = ConstantUtil.priceBands03;
            } else if (totalPriceDataId.equals(cityData.get(3).cityId)) {
                totalPriceData = ConstantUtil.priceBands04;
            } else if (totalPriceDataId.equals(cityData.get(4).cityId)) {
                totalPriceData = ConstantUtil.priceBands05;
            } else if (totalPriceDataId.equals(cityData.get(5).cityId)) {
                totalPriceData = ConstantUtil.priceBands06;
            } else if (totalPriceDataId.equals(cityData.get(6).cityId)) {
                totalPriceData = ConstantUtil.priceBands07;
            } else if (totalPriceDataId.equals(cityData.get(7).cityId)) {
                totalPriceData = ConstantUtil.priceBands08;
            } else if (totalPriceDataId.equals(cityData.get(8).cityId)) {
                totalPriceData = ConstantUtil.priceBands09;
            } else if (totalPriceDataId.equals(cityData.get(9).cityId)) {
                totalPriceData = ConstantUtil.priceBands13;
            } else if (totalPriceDataId.equals(cityData.get(10).cityId)) {
                totalPriceData = ConstantUtil.priceBands10;
            } else if (totalPriceDataId.equals(cityData.get(11).cityId)) {
                totalPriceData = ConstantUtil.priceBands15;
            } else if (totalPriceDataId.equals(cityData.get(13).cityId)) {
                totalPriceData = ConstantUtil.priceBands12;
            } else if (totalPriceDataId.equals(cityData.get(14).cityId)) {
                totalPriceData = ConstantUtil.priceBands11;
            } else if (totalPriceDataId.equals(cityData.get(15).cityId)) {
                totalPriceData = ConstantUtil.priceBands14;
            } else if (totalPriceDataId.equals(cityData.get(17).cityId)) {
                totalPriceData = ConstantUtil.priceBands16;
            } else if (totalPriceDataId.equals(cityData.get(20).cityId)) {
                totalPriceData = ConstantUtil.priceBands17;
            } else if (totalPriceDataId.equals(cityData.get(21).cityId)) {
                totalPriceData = ConstantUtil.priceBands18;
            } else if (totalPriceDataId.equals(cityData.get(24).cityId)) {
                totalPriceData = ConstantUtil.priceBands19;
            } else {
                totalPriceData = ConstantUtil.priceBands01;
            }
        } else {
            totalPriceData = ConstantUtil.priceBands01;
        }

        return totalPriceData;
    }

    /**
     * Rental labels chosen the same way, over positions 0–11, 13–15 and 17–24. Unlike
     * getTotalPriceParam, an empty id returns null rather than a fallback, so callers must handle
     * null. An unmatched id returns sh_rent_price, the position-0 array, and positions 17 and 18
     * both yield su_zf_price.
     */
    public String[] getRentalPriceParam() {
        String rentalPriceParam = getCurrentCityId();
        String[] rentalPriceArray = null;
        if (!TextUtils.isEmpty(rentalPriceParam)) {
            if (rentalPriceParam.equals(cityData.get(0).cityId)) {
                rentalPriceArray = UIUtils.getStringArray(R.array.sh_rent_price);
            } else if (rentalPriceParam.equals(cityData.get(1).cityId)) {
                rentalPriceArray = UIUtils.getStringArray(R.array.sz_rent_price);
            } else if (rentalPriceParam.equals(cityData.get(2).cityId)) {
                rentalPriceArray = UIUtils.getStringArray(R.array.bj_rent_price);
            } else if (rentalPriceParam.equals(cityData.get(3).cityId)) {
                rentalPriceArray = UIUtils.getStringArray(R.array.hz_rent_price);
            } else if (rentalPriceParam.equals(cityData.get(4).cityId)) {
                rentalPriceArray = UIUtils.getStringArray(R.array.nanjing_rent_price);
            } else if (rentalPriceParam.equals(cityData.get(5).cityId)) {
                rentalPriceArray = UIUtils.getStringArray(R.array.chengdu_rent_price);
            } else if (rentalPriceParam.equals(cityData.get(6).cityId)) {
                rentalPriceArray = UIUtils.getStringArray(R.array.wuhan_rent_price);
            } else if (rentalPriceParam.equals(cityData.get(7).cityId)) {
                rentalPriceArray = UIUtils.getStringArray(R.array.sz_zf_price);
            } else if (rentalPriceParam.equals(cityData.get(8).cityId)) {
                rentalPriceArray = UIUtils.getStringArray(R.array.nj_zf_price);
            } else if (rentalPriceParam.equals(cityData.get(9).cityId)) {
                rentalPriceArray = UIUtils.getStringArray(R.array.tj_zf_price);
            } else if (rentalPriceParam.equals(cityData.get(10).cityId)) {
                rentalPriceArray = UIUtils.getStringArray(R.array.gz_zf_price);
            } else if (rentalPriceParam.equals(cityData.get(11).cityId)) {
                rentalPriceArray = UIUtils.getStringArray(R.array.cd_zf_price);
            } else if (rentalPriceParam.equals(cityData.get(13).cityId)) {
                rentalPriceArray = UIUtils.getStringArray(R.array.cq_zf_price);
            } else if (rentalPriceParam.equals(cityData.get(14).cityId)) {
                rentalPriceArray = UIUtils.getStringArray(R.array.zz_zf_price);
            } else if (rentalPriceParam.equals(cityData.get(15).cityId)) {
                rentalPriceArray = UIUtils.getStringArray(R.array.wh_zf_price);
            } else if (rentalPriceParam.equals(cityData.get(17).cityId)) {
                rentalPriceArray = UIUtils.getStringArray(R.array.su_zf_price);
            } else if (rentalPriceParam.equals(cityData.get(18).cityId)) {
                rentalPriceArray = UIUtils.getStringArray(R.array.su_zf_price);
            } else if (rentalPriceParam.equals(cityData.get(19).cityId)) {
                rentalPriceArray = UIUtils.getStringArray(R.array.cc_zf_price);
            } else if (rentalPriceParam.equals(cityData.get(20).cityId)) {
                rentalPriceArray = UIUtils.getStringArray(R.array.fuzhou_rent_price);
            } else if (rentalPriceParam.equals(cityData.get(21).cityId)) {
                rentalPriceArray = UIUtils.getStringArray(R.array.nanchang_rent_price);
            } else if (rentalPriceParam.equals(cityData.get(22).cityId)) {
                rentalPriceArray = UIUtils.getStringArray(R.array.nh_zf_price);
            } else if (rentalPriceParam.equals(cityData.get(23).cityId)) {
                rentalPriceArray = UIUtils.getStringArray(R.array.ly_rent_price);
            } else if (rentalPriceParam.equals(cityData.get(24).cityId)) {
                rentalPriceArray = UIUtils.getStringArray(R.array.sh_zf_price);
            } else {
                rentalPriceArray = UIUtils.getStringArray(R.array.sh_rent_price);
            }
        }

        return rentalPriceArray;

    }

    /**
     * Bands for the same positions as getRentalPriceParam. An empty id returns null and an
     * unmatched one returns priceBands20, the position-0 bands; positions 17 and 18 share
     * priceBands35.
     */
    public Integer[][] getRentalPriceData() {
        String rentalPriceDataId = getCurrentCityId();
        Integer[][] rentalPriceData = null;
        if (!TextUtils.isEmpty(rentalPriceDataId)) {
            if (rentalPriceDataId.equals(cityData.get(0).cityId)) {
                rentalPriceData = ConstantUtil.priceBands20;
            } else if (rentalPriceDataId.equals(cityData.get(1).cityId)) {
                rentalPriceData = ConstantUtil.priceBands21;
            } else if (rentalPriceDataId.equals(cityData.get(2).cityId)) {
                rentalPriceData = ConstantUtil.priceBands22;
            } else if (rentalPriceDataId.equals(cityData.get(3).cityId)) {
                rentalPriceData = ConstantUtil.priceBands23;
            } else if (rentalPriceDataId.equals(cityData.get(4).cityId)) {
                rentalPriceData = ConstantUtil.priceBands24;
            } else if (rentalPriceDataId.equals(cityData.get(5).cityId)) {
                rentalPriceData = ConstantUtil.priceBands25;
            } else if (rentalPriceDataId.equals(cityData.get(6).cityId)) {
                rentalPriceData = ConstantUtil.priceBands26;
            } else if (rentalPriceDataId.equals(cityData.get(7).cityId)) {
                rentalPriceData = ConstantUtil.priceBands27;
            } else if (rentalPriceDataId.equals(cityData.get(8).cityId)) {
                rentalPriceData = ConstantUtil.priceBands28;
            } else if (rentalPriceDataId.equals(cityData.get(9).cityId)) {
                rentalPriceData = ConstantUtil.priceBands32;
            } else if (rentalPriceDataId.equals(cityData.get(10).cityId)) {
                rentalPriceData = ConstantUtil.priceBands29;
            } else if (rentalPriceDataId.equals(cityData.get(11).cityId)) {
                rentalPriceData = ConstantUtil.priceBands33;
            } else if (rentalPriceDataId.equals(cityData.get(13).cityId)) {
                rentalPriceData = ConstantUtil.priceBands31;
            } else if (rentalPriceDataId.equals(cityData.get(14).cityId)) {
                rentalPriceData = ConstantUtil.priceBands30;
            } else if (rentalPriceDataId.equals(cityData.get(15).cityId)) {
                rentalPriceData = ConstantUtil.priceBands34;
            } else if (rentalPriceDataId.equals(cityData.get(17).cityId)) {
                rentalPriceData = ConstantUtil.priceBands35;
            } else if (rentalPriceDataId.equals(cityData.get(18).cityId)) {
                rentalPriceData = ConstantUtil.priceBands35;
            } else if (rentalPriceDataId.equals(cityData.get(19).cityId)) {
                rentalPriceData = ConstantUtil.priceBands36;
            } else if (rentalPriceDataId.equals(cityData.get(20).cityId)) {
                rentalPriceData = ConstantUtil.priceBands37;
            } else if (rentalPriceDataId.equals(cityData.get(21).cityId)) {
                rentalPriceData = ConstantUtil.priceBands38;
            } else if (rentalPriceDataId.equals(cityData.get(22).cityId)) {
                rentalPriceData = ConstantUtil.priceBands39;
            } else if (rentalPriceDataId.equals(cityData.get(23).cityId)) {
                rentalPriceData = ConstantUtil.priceBands40;
            } else if (rentalPriceDataId.equals(cityData.get(24).cityId)) {
                rentalPriceData = ConstantUtil.priceBands41;
            } else {
                rentalPriceData = ConstantUtil.priceBands20;
            }
        }

        return rentalPriceData;
    }

    /**
     * The value lives in CacheManager's cache under "statisticsSchema" rather than in a field, so
     * it is shared through that cache instead of held by this object.
     */
    public String getmStatisticsSchema() {
        return CacheManager.getInstance().getCache().get("statisticsSchema");
    }

    public void setmStatisticsSchema(String mStatisticsSchema) {
        CacheManager.getInstance().getCache().put("statisticsSchema", mStatisticsSchema);
    }

    /**
     * Uses the same cache under the key "referForNextPage"; getReferForNextPage reads it back.
     */
    public void setReferForNextPage(String referForNextPage) {
        CacheManager.getInstance().getCache().put("referForNextPage", referForNextPage);
    }

    public String getReferForNextPage() {
        return CacheManager.getInstance().getCache().get("referForNextPage");
    }

    public InitHelper getInitHelper() {
        return mInitHelper;
    }

    /**
     * Turns the cached current city id into a string so it can be compared with the string cityId
     * values and resource entries.
     */
    private String getCurrentCityId(){
        return String.valueOf(CityConfigCacheHelper.getInstance().getCurrentCityId());
    }

    /**
     * ApplicationInitCallBack hook that replaces the whole list; the price helpers read the field
     * on every call, so a new list takes effect at once.
     */
    @Override
    public void setCityData(List<CityInfo> cityData) {
        this.cityData = cityData;
    }
}
