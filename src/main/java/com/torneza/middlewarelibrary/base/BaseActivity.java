/*
 * Base activity that the app's screens extend, shared through FragmentActivity and the
 * IntentListener and IStatistics interfaces. onCreate resolves the launch Bundle, sets up the
 * status bar and the debug shake helper, and then records a page view through setSchema. onStart
 * and onStop pair event-bus registration with the release of RxJava subscriptions. onResume and
 * onPause start and stop the stay timer and the analytics agents. Navigation and fragment calls
 * are forwarded to an ActivityIntentFactory, which exists only after onCreate has called
 * super.onCreate. The event-bus handlers react to server error codes and run the host-account
 * prompt flow, whose steps are ordered by DialogSortController.
 */
package com.torneza.middlewarelibrary.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorEvent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.avos.avoscloud.AVAnalytics;
import com.torneza.middlewarelibrary.R;
import com.torneza.middlewarelibrary.base.bean.HostManageListCountResponse;
import com.torneza.middlewarelibrary.config.APPConfigHelper;
import com.torneza.middlewarelibrary.config.BaseUriUtil;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.statistics.DigStatistics.DigActionWrapper;
import com.torneza.middlewarelibrary.statistics.DigStatistics.DigAnnotation;
import com.torneza.middlewarelibrary.statistics.DigStatistics.DigAnotionHelper;
import com.torneza.middlewarelibrary.statistics.DigStatistics.DigServices;
import com.torneza.middlewarelibrary.statistics.DigStatistics.DigTimer;
import com.torneza.middlewarelibrary.statistics.DigStatistics.DigUtils;
import com.torneza.middlewarelibrary.statistics.DigStatistics.IStatistics;
import com.torneza.middlewarelibrary.util.EventBusTool;
import com.torneza.middlewarelibrary.util.LjLogUtil;
import com.torneza.middlewarelibrary.util.ShakeUtil;
import com.torneza.middlewarelibrary.util.event.HostLoginEvent;
import com.torneza.middlewarelibrary.util.event.HostOpenEvent;
import com.torneza.middlewarelibrary.util.event.HostTipShowEvent;
import com.torneza.middlewarelibrary.view.DialogUtil;
import com.torneza.middlewarelibrary.view.MyProgressBar;
import com.cydetec.router.router.RouterBus;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BaseActivity extends FragmentActivity implements
        View.OnClickListener, IntentListener, IStatistics {

    /**
     * Keys under which the framework and the support library store fragment state in the saved
     * Bundle; onSaveInstanceState removes them when hasPluginFragment() returns true.
     */
    private static final String SUPPORT_FRAGMENTS_TAG = "android:support:fragments";
    private static final String FRAGMENTS_TAG = "android:fragments";
    /**
     * Key under which the launch Bundle is saved across recreation, and also the key of an
     * optional nested Bundle inside the extras that onCreate and onActivityResult unwrap.
     */
    public final static String PARAM_INTENT = "intentData";

    // 4.4 android 沉浸式状态栏
    public SystemBarTintManager tintManager;
    /**
     * Read in onResume and onPause: when true, the activity does not report itself as a page to
     * MobclickAgent.
     */
    public boolean isHasFragment = false;
    /**
     * Read by setContentView and setStatusBar, so a subclass must set it before calling
     * setContentView.
     */
    public boolean isHasContainer = true;
    /**
     * 上下文
     */
    public Context mContext;
    /**
     * 共有progreeBar
     */
    public MyProgressBar mProgressBar;

    private IntentListener intentFactory;

    /**
     * Raw Bundle from the launching Intent or from the saved state, kept so that
     * onSaveInstanceState can write it back under PARAM_INTENT.
     */
    private Bundle intentData;
    /**
     * Sp 存储
     */
    public ISharedPreferencesFactory sharedPreferencesFactory;
    /**
     * 获取手机屏幕宽度
     */
    public int screenWidth;
    /**
     * 获取手机屏幕高度
     */
    public int screenHeight;

    /**
     * Holds RxJava subscriptions until onStop unsubscribes them and sets the field to null.
     */
    private CompositeSubscription mCompositeSubscription;

    /**
     * handler
     */
    public Handler handler = new Handler();
    /**
     * 摇一摇获取path
     */
    private ShakeUtil mShakeUtil;

    /**
     * 返回 true 时不保存 Fragment 状态
     */
    protected boolean hasPluginFragment() {
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Written before super so that the launch data survives process death; onCreate reads it
        // back when savedInstanceState is not null.
        outState.putBundle(PARAM_INTENT, intentData);
        super.onSaveInstanceState(outState);
        // The fragment keys are removed after super, because super is what writes them; restored
        // state then brings back no fragments.
        if (hasPluginFragment()) {
            outState.remove(FRAGMENTS_TAG);
            outState.remove(SUPPORT_FRAGMENTS_TAG);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Annotated fields are scanned first, because setSchema at the end of onCreate may upload
        // them through this helper.
        mDigAnotionHelper = new DigAnotionHelper(this);
        mDigAnotionHelper.scanAnnotatedFields();
        mCompositeSubscription = new CompositeSubscription();
        mContext = this;
        mProgressBar = new MyProgressBar(this);

        // A fresh launch reads the Intent extras; a recreated activity uses the copy saved in
        // onSaveInstanceState.
        if (savedInstanceState == null) {
            intentData = getIntent().getExtras();
        } else {
            intentData = savedInstanceState.getBundle(PARAM_INTENT);
        }
        Bundle data = intentData;
        // When the extras contain a nested PARAM_INTENT Bundle, that inner Bundle is used;
        // otherwise the extras themselves are used, and null becomes an empty Bundle, so
        // initIntentData never receives null.
        if (intentData != null && intentData.getBundle(PARAM_INTENT) != null) {
            data = intentData.getBundle(PARAM_INTENT);
        }
        if (data == null) {
            data = new Bundle();
        }

        // Runs before super.onCreate and before sharedPreferencesFactory and intentFactory are
        // assigned, so an initIntentData override cannot use either field.
        initIntentData(data);
        sharedPreferencesFactory = BaseSharedPreferences.getInstance();
        super.onCreate(savedInstanceState);
        intentFactory = new ActivityIntentFactory(this);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        // Default path: the tint manager colours the status bar black. When a subclass opts out,
        // tintManager stays null and the window flags are set here instead.
        if (!forbidInitTinyManager()) {
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            setTintColor(R.color.black);
        } else {
            // On API 19 and 20 the status bar is only made translucent; on 21 and above the layout
            // flags let content draw behind the bar, and colour 0, fully transparent in ARGB,
            // clears its background.
            if (hasKitKat() && !hasLollipop()) {
                getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else if (hasLollipop()) {
                // Android 5.0 以上，调整 statusBar 颜色。
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                        | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(0);
            }
        }

        // Outside release builds a shake copies the current statistics path to the clipboard and
        // shows it in a toast; onResume starts the listener and onPause stops it.
        if (!BaseUriUtil.isReleaseEnv()) {

            mShakeUtil = new ShakeUtil(mContext);
            mShakeUtil.setOnShakeListener(new ShakeUtil.OnShakeListener() {                //摇一摇获取路径
                @Override
                public void onShake(SensorEvent se) {
                    String path = DigUtils.getPath();
                    Toast.makeText(mContext, path, Toast.LENGTH_SHORT).show();
                    ClipboardManager clipboardManager = (ClipboardManager) mContext
                            .getSystemService(mContext.CLIPBOARD_SERVICE);
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("", path));
                }
            });
        }

        // Records the first page view: getUICode gives either the annotation's uiCode or the class
        // simple name.
        setSchema(getUICode());
    }

    /**
     * 添加到全局管理列表管理Rx请求订阅
     *
     * @param subscription
     */
    protected void addSubscription(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    /**
     * 判断手机所运行的android版本是否是android 4.4及以上
     *
     * @return
     */
    public static boolean hasKitKat() {
        return Build.VERSION.SDK_INT >= 19;
    }

    /**
     * 判断手机所运行的android版本是否是android 5.0及以上
     *
     * @return
     */
    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= 21;
    }

    /**
     * 禁止调用 tintManager，子类如需定制，请继承 BaseActivity 后，实现此方法并 return true, 然后手动实现。
     *
     * @return
     */
    protected boolean forbidInitTinyManager() {
        return false;
    }

    /**
     * 此处固定一个 ContentView，我们在此项目中所有 View 都集成到 RootContainer
     * 方便我们在该项目中作一些公共的 View 操作。
     */
    @Override
    public void setContentView(int layoutResID) {
        setStatusBar();
        if (isHasContainer) {
            super.setContentView(R.layout.lib_container);
            LayoutInflater inflater = LayoutInflater.from(this);
            View view = inflater.inflate(layoutResID, null);
            LinearLayout ll = (LinearLayout) findViewById(R.id.ll_container);
            ll.addView(view, LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
        } else {
            super.setContentView(layoutResID);
        }
    }

    /**
     * The container branch calls tintManager without a null check and uses the colour from
     * onSetTintColor; without the container, an existing tint is set to colour 0.
     */
    protected void setStatusBar() {
        if (isHasContainer) {
            tintManager.setStatusBarTintResource(onSetTintColor());
        } else if (tintManager != null) {
            tintManager.setStatusBarTintColor(0);
        }
    }

    /**
     * 重载setContentView，直接使用父类方法
     *
     * @param layoutResID
     */
    public void setContentViewSuper(int layoutResID) {
        super.setContentView(layoutResID);
    }

    /**
     * 重载setContentView，直接使用父类方法
     *
     * @param view
     */
    public void setContentViewSuper(View view) {
        super.setContentView(view);
    }


    /**
     * 设置状态栏的颜色
     *
     * @param tintColorResID
     */
    public void setTintColor(int tintColorResID) {
        tintManager.setStatusBarTintResource(tintColorResID);
    }

    /**
     * 这里返回一个默认的颜色，若某个页面存在特殊颜色可以通过重写该方法来设置
     *
     * @param
     */
    protected int onSetTintColor() {
        return R.color.black;
    }

    /**
     * 手动设置状态栏颜色
     *
     * @param color
     */
    protected void onSetStatusBarTintColor(int color) {
    }

    @Override
    public void setContentView(View view) {
        if (isHasContainer) {
            super.setContentView(R.layout.lib_container);
            View contentView = view;
            LinearLayout ll = (LinearLayout) findViewById(R.id.ll_container);
            ll.addView(contentView, LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
        } else {
            super.setContentView(view);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) item goes to initBackButton, which finishes by default, and consumes the
        // event; every other item first reaches menuListener and then the framework handler.
        switch (item.getItemId()) {
            case android.R.id.home:
                // 点击左上角的返回按钮
                initBackButton();
                return true;

            default:
                menuListener(item);
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * 菜单按钮监听器
     */
    public void menuListener(MenuItem item) {

    }

    /**
     * 自定义返回按钮事件
     */
    public void initBackButton() {

        finish();

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Registration in onStart and removal in onStop mean that the @Subscribe handlers below
        // receive events only while the activity is started.
        registerEventBus();
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (mCompositeSubscription != null) {
            // Once a CompositeSubscription is unsubscribed, RxJava immediately unsubscribes
            // anything added to it later. The field is cleared here, so addSubscription()
            // creates a fresh container after onStop.
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
        unregisterEventBus();
    }

    /**
     * Base onStart，注册 EventBus
     */
    protected void registerEventBus(){
        EventBusTool.register(this);
    }

    /**
     * Base onStop，unbind event bus
     */
    protected void unregisterEventBus() {
        EventBusTool.unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void onPause() {
        super.onPause();
        // Stopping the timer yields the time spent since onResume; saveLeaveEvent uploads it only
        // for pages that are annotated as new-house pages.
        mStayTime = mDigTimer.stop();
        saveLeaveEvent(mStayTime);

        AVAnalytics.onPause(this);
        TCAgent.onPause(this);
        // Paired with onPageStart in onResume, using the class simple name as the page name.
        if (!isHasFragment) {
            MobclickAgent.onPageEnd(getClass().getSimpleName());
        }
        MobclickAgent.onPause(this);
        if (!BaseUriUtil.isReleaseEnv() && mShakeUtil != null) {
            mShakeUtil.stop();
        }
    }

    @Subscribe
    public void onEventMainThread(BaseResultInfo resultInfo) {
        LjLogUtil.debug("onEvent resultInfo, errno:" + resultInfo.errno + ", error:" + resultInfo.error);

        if (!APPConfigHelper.hasAccessToken()) {
            return;
        }

        switch (resultInfo.errno){
            case 20007:
            case 20001:
                BaseSharedPreferences.getInstance().setToken(null);
                Bundle bundle = new Bundle();
                if (resultInfo.errno == 20007) {
                    bundle.putInt("errno", resultInfo.errno);
                }
                RouterBus.startActivity(this, "cydetec://main/login");
                break;
            default:
                break;
        }
    }

    /**
     * 房管家模式登录成功
     * @param loginEvent
     */
    @Subscribe
    public void onEventMainThread(HostLoginEvent loginEvent){
        if (!sharedPreferencesFactory.isHostAccountOpened()) {
            getManageListCount(loginEvent.type);
        }
    }

    /**
     * 已登录状态下打开房管家
     * @param hostOpenEvent
     */
    @Subscribe
    public void onEventMainThread(HostOpenEvent hostOpenEvent){
        // Fetches the count only when logged in, no count is stored yet (0) and the account is not
        // opened; in every other case the dialog sequence advances with showNext(2).
        if (APPConfigHelper.hasAccessToken()
                && sharedPreferencesFactory.getHostManageListCount() == 0
                && !sharedPreferencesFactory.isHostAccountOpened()) {
            getManageListCount(hostOpenEvent.type);
        } else {
            DialogSortController.getInstance().showNext(2);
        }
    }

    /**
     * 弹出首次提示框
     * @param event
     */
    @Subscribe
    public void onEventMainThread(HostTipShowEvent event) {
        showSellModePrompt();
    }

    /**
     * Asynchronous request whose result drives DialogSortController. With errno 0 and a non-zero
     * count, the count is stored; "hostOpen" then shows step 1, and any other type tries the
     * first-time prompt. A failed, empty or zero result shows step 2 only for "hostOpen"; for
     * other types nothing happens.
     */
    public void getManageListCount(final String eventType) {
        APIService.createService(HostBaseApiService.class).getManageListCount().enqueue(new LinkCallbackAdapter<HostManageListCountResponse>() {
            @Override
            public void onResponse(HostManageListCountResponse data, Response<?> response, Throwable throwable) {
                if (data != null
                        && data.errno == 0
                        && data.data != null
                        && data.data.count != 0) {

                    sharedPreferencesFactory.setHostManageListCount(data.data.count);
                    if ("hostOpen".equals(eventType)) {
                        DialogSortController.getInstance().showNext(1);
                    } else {
                        showSellModePrompt();
                    }
                } else {
                    if ("hostOpen".equals(eventType)) {
                        DialogSortController.getInstance().showNext(2);
                    }
                }
            }
        });
    }

    /**
     * 未提示过时弹出房管家首次提示框
     */
    final void showSellModePrompt() {
        // Shown at most once: the flag is set right after the dialog is shown. When it was already
        // shown, or the activity is finishing (the callback can arrive late), step 1 is skipped
        // instead. The dialog uses the framework FragmentManager, not the support one.
        if (!sharedPreferencesFactory.isSellModePromptShown() && !isFinishing()) {
            HostSellModeDialog.newInstance().showDialog(getFragmentManager(), "prompt_dialog_tag");
            sharedPreferencesFactory.setSellModePromptShown(true);
        } else {
            DialogSortController.getInstance().skipStep(1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the stay-time measurement that onPause stops; mDigTimer is created at field
        // initialisation, so it already exists here.
        mDigTimer.start();

        AVAnalytics.onResume(this);
        TCAgent.onResume(this);
        if (!isHasFragment) {
            MobclickAgent.onPageStart(getClass().getSimpleName());
        }
        MobclickAgent.onResume(this);
        if (!BaseUriUtil.isReleaseEnv() && mShakeUtil != null) {
            mShakeUtil.start();
        }
    }

    /**
     * Subclass hook that receives the resolved launch Bundle, either the nested PARAM_INTENT
     * Bundle or the extras, or an empty Bundle.
     */
    protected void initIntentData(Bundle intentData) {
    }

    /**
     * 隐藏输入法
     */
    public void hideInputWindow() {

        // Does nothing when no view has focus or the focused view is not attached to a window and
        // so has no token.
        View view = getCurrentFocus();
        if (view != null) {
            IBinder binder = view.getWindowToken();
            if (binder != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public void showInputWindow(EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE); //显示输入框
        // Flag 0 requests the keyboard without forcing it; the EditText normally needs focus for
        // this to take effect.
        inputMethodManager.showSoftInput(editText, 0);
    }

    @Override
    public void addFragment(Fragment fragment) {
        // This and the navigation methods below forward to intentFactory, which is assigned in
        // onCreate after super.onCreate, so they must not be called earlier.
        intentFactory.addFragment(fragment);
    }

    @Override
    public void replaceFragment(Fragment fragment) {
        intentFactory.replaceFragment(fragment);
    }

    @Override
    public void replaceFragment(Fragment fragment, boolean isBack) {
        intentFactory.replaceFragment(fragment, isBack);
    }

    @Override
    public void replaceFragment(int containerId, Fragment fragment, boolean isBack) {
        intentFactory.replaceFragment(containerId, fragment, isBack);
    }

    @Override
    public void goToView(String url) {
        intentFactory.goToView(url);
    }

    @Override
    public void goToCropImage(String path, Uri additionInfo, int cropImageRequestCode) {
        intentFactory.goToCropImage(path, additionInfo, cropImageRequestCode);
    }

    @Override
    public void goToView(String url, Class<?> cls) {
        intentFactory.goToView(url, cls);
    }

    @Override
    public void goToOthers(Class<?> cls) {
        intentFactory.goToOthers(cls);
    }

    @Override
    public void goToOthersF(Class<?> cls) {
        intentFactory.goToOthersF(cls);
    }

    @Override
    public void goToOthers(Class<?> cls, Bundle bundle) {
        intentFactory.goToOthers(cls, bundle);
    }

    @Override
    public void goToOthersF(Class<?> cls, Bundle bundle) {
        intentFactory.goToOthersF(cls, bundle);
    }

    @Override
    public void goToOthersForResult(Class<?> cls, Bundle bundle, int requestCode) {
        intentFactory.goToOthersForResult(cls, bundle, requestCode);
    }

    @Override
    public void backForResult(Class<?> cls, Bundle bundle, int requestCode) {
        intentFactory.backForResult(cls, bundle, requestCode);
    }

    @Override
    public void upToHome(Class<?> cls, Bundle bundle) {
        intentFactory.upToHome(cls, bundle);
    }

    @Override
    public void upToHome(Class<?> cls) {
        intentFactory.upToHome(cls);
    }

    @Override
    public void homeAction() {
        intentFactory.homeAction();
    }

    @Override
    public void goToWeb(String url) {
        intentFactory.goToWeb(url);
    }

    @Override
    public void goToCall(String phone) {
        intentFactory.goToCall(phone);
    }

    @Override
    public void goToSms(String phone) {
        intentFactory.goToSms(phone);
    }

    @Override
    public void goToSms(String phone, String body) {
        intentFactory.goToSms(phone, body);
    }

    @Override
    public void installApp(File file) {
        intentFactory.installApp(file);
    }

    @Override
    public void goToGradingApp() {
        intentFactory.goToGradingApp();
    }

    @Override
    public void goToPhoto(File file) {
        intentFactory.goToPhoto(file);
    }

    @Override
    public void goToGallery() {
        intentFactory.goToGallery();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Marks this activity as current before any result handling. The result Bundle prefers a
        // nested "intentData" Bundle and falls back to all extras; it is null when no Intent was
        // returned.
        MyLifecycleCallback.getInstance().setCurrentActivity(this);
        Bundle bundle = null;
        if (data != null) {
            bundle = data.getBundleExtra("intentData");
            if (bundle == null) {
                bundle = data.getExtras();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Subclasses override this Bundle overload to read results without unwrapping the Intent
        // themselves.
        onActivityResult(requestCode, resultCode, bundle);
    }

    protected void onActivityResult(int requestCode,
                                    int resultCode, Bundle data) {
    }

    /**
     * 复写此方法，使所有View可以添加click事件
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * 为保证findViewById时，避免强转引起的ClassCastException
     * 例如：TextView view = (TextView) findViewById(id);
     * 应使用如下写法
     * TextView view = findViewByIdExt(id);
     *
     * @param id
     * @return
     */
    public <T extends View> T findViewByIdExt(int id) {
        // The cast is unchecked because of erasure; the target type is inferred from the caller,
        // so a view of another type still throws ClassCastException at the caller's assignment.
        return (T) super.findViewById(id);
    }


    @Override
    public void replaceChildFragment(int containerId, Fragment fragment,
                                     boolean isBack) {
    }


    /**
     * 弹出拨打电话对话框
     *
     * @param phoneNumber 电话
     */
    public void showCallDialog(final String phoneNumber) {
        DialogUtil.createCallDialog(this, phoneNumber).show();
    }

    /**
     * The type argument is not used; the call is the same as the single-argument overload.
     */
    public void showCallDialog(String phoneNumber, int type) {
        showCallDialog(phoneNumber);
    }

    /**
     * Statistics schema of the page that was current before this one, set by setSchema.
     */
    protected String mCurrentRefer;

    @Override
    public String getRefer() {
        return mCurrentRefer;
    }

    @Override
    public void setRefer(String refer) {
        this.mCurrentRefer = refer;
    }

    private String mCurrentSchema;

    @Override
    public String getSchema() {
        return mCurrentSchema;
    }

    @Override
    public void setSchema(String schema) {
        this.mCurrentSchema = schema;

        this.setRefer(DigUtils.getStatisticsSchema());
        DigUtils.setRefer(DigUtils.getStatisticsSchema());
        DigUtils.setStatisticsSchema(mCurrentSchema);

        savePvEvent();
    }

    DigAnotionHelper mDigAnotionHelper;

    /**
     * 新房埋点页面使用注解中的 uiCode，其余使用类名
     *
     * @return
     */
    protected String getUICode() {
        // New-house pages report the annotation's uiCode; every other page reports its class
        // simple name.
        if (isDigNewHouse()) {
            return getUICodeNewHouse();
        }
        return getClass().getSimpleName();
    }

    /**
     * False when the class has no DigAnnotation, or when the annotation's digNewhouse is false.
     */
    protected boolean isDigNewHouse() {
        Class clz = getClass();
        boolean result = false;
        if (clz.isAnnotationPresent(DigAnnotation.class)) {
            DigAnnotation d = (DigAnnotation) clz.getAnnotation(DigAnnotation.class);
            result = d.digNewhouse();
        }
        return result;
    }

    /**
     * Returns the annotation's uiCode even when digNewhouse is false, and falls back to the simple
     * class name only when the annotation is missing.
     */
    public String getUICodeNewHouse() {
        Class clz = getClass();
        if (clz.isAnnotationPresent(DigAnnotation.class)) {
            DigAnnotation d = (DigAnnotation) clz.getAnnotation(DigAnnotation.class);
            return d.uiCode();
        }
        return clz.getSimpleName();
    }


    protected void savePvEvent() {
        // Annotated new-house pages upload through the annotation helper; other pages save a
        // generic page-view bean built from createPv.
        if (isDigNewHouse()) {
            mDigAnotionHelper.uploadAnnotated();
        } else {
            DigServices.saveBean(DigActionWrapper.buildActionBean(createPv()));
        }

    }


    protected long mStayTime = 0;
    protected DigTimer mDigTimer = new DigTimer();

    /**
     * Only annotated new-house pages record leave events; for other pages the stay time is
     * measured but not used here.
     */
    protected void saveLeaveEvent(long stayTime) {
        if (isDigNewHouse()) {
            mDigAnotionHelper.uploadAnnotatedAt(stayTime);
        }
    }

    private Map<String, String> createPv() {
        Map<String, String> lpvData = getDefaultMap();
        // Adds the "evt" value to the common parameters; the value is passed through without being
        // interpreted here.
        lpvData.put("evt", "1,3");
        return lpvData;
    }

    private Map<String, String> getDefaultMap() {
        Map<String, String> defaultMap = DigUtils.buildCommonParams();
        // The common parameters come from DigUtils, and this put overwrites any "pid" they already
        // contain.
        defaultMap.put("pid", "exampleapp");
        return defaultMap;
    }

    /**
     * Only stored and returned here; other classes read it to pass a refer to the next page.
     */
    private String mReferForNextPage;

    @Override
    public void setReferForNextPage(String refer) {
        mReferForNextPage = refer;
    }

    @Override
    public String getReferForNextPage() {
        return mReferForNextPage;
    }

    @Override
    public void goToBrowser(String url) {
        // Forwarded like the other navigation calls and needs intentFactory from onCreate.
        intentFactory.goToBrowser(url);
    }
}
