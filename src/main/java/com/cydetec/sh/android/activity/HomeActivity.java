/*
 * Acts as the app's main screen: it hosts three tab fragments from a shared factory in one
 * container, routes incoming intents, and reacts to login, unread-count, refresh and advert
 * events. onCreate loads home data, subscribes to push and registers receivers and both event
 * buses before it builds the first fragment transaction; onDestroy undoes these registrations. Tab
 * state is split between currentTab, which tracks the fragment that is actually shown, and
 * selectedTab, which remembers the last home or self radio so it can be re-checked when a login
 * flow is abandoned. onResume consumes the intent's data and extras and then removes them, so each
 * deep link or push is handled only once even if the screen resumes again.
 */
package com.cydetec.sh.android.activity;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.avos.avoscloud.PushService;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.dev.framework.record.RecordRequestManager;
import com.framework.component.HomeFragmentFactory;
import com.framework.component.analysis.AnalysisTool;
import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.filter.FilterConfig;
import com.framework.component.module.homepage.HomePageConfig;
import com.framework.component.module.homepage.bean.ChangeToBeijing;
import com.framework.component.module.homepage.util.CombinationDialogCacheUtil;
import com.framework.component.module.homepage.view.CombinationDialog;
import com.framework.component.module.house.school.DisclaimerCache;
import com.framework.component.module.house.school.bean.DisclaimerResult;
import com.framework.component.module.splash.SplashRulesAction;
import com.framework.component.update.UpdateUtil;
import com.framework.component.util.CitySwitchTool;
import com.framework.component.util.DynamicRegisterReceiverAction;
import com.framework.component.util.PluginCommon;
import com.framework.net.api.LJApi;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.common.business.BjActivityHelper;
import com.cydetec.common.business.UserSharedPreferences;
import com.cydetec.i.eventbus.PluginEventBus;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.bean.VersionBean;
import com.cydetec.sh.android.callback.LoadCallBackListener;
import com.cydetec.sh.android.event.ChangeCityEvent;
import com.cydetec.sh.android.event.FinishBJMainEvent;
import com.cydetec.sh.android.event.FinishMainEvent;
import com.cydetec.sh.android.event.RefreshEvent;
import com.cydetec.sh.android.fragment.ChannelFragment;
import com.cydetec.sh.android.map.common.APICallback;
import com.cydetec.sh.android.protocol.DisclaimerProtocol;
import com.cydetec.sh.android.utils.SchemeUtils;
import com.cydetec.sh.android.utils.SharedPreferenceUtils;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;
import com.module.chat.LJChatAction;
import com.module.chat.db.ChatDBAction;
import com.module.chat.view.DotView;
import com.module.event.LoginEvent;
import com.module.event.ShowAdvPopEvent;
import com.module.event.UpdateUnReadNumEvent;
import com.module.push.PushAction;
import com.module.push.util.LeanCloudConfig;
import com.module.push.util.PushConfig;
import com.module.push.util.PushNotificationConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import push.activity.PushMsgDetailListActivity;

/**
 * APP主页：版本更新的检查、底部Tab的切换，以及推送、城市切换等的处理
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the version info behind an open update dialog, so onClick can tell whether the update
     * is forced; it is cleared once the dialog is dismissed from either button.
     */
    VersionBean versionInfo;
    /* 版本更新提示框 */
    AlertDialog updateDialog;

    /**
     * Static, so it survives across instances within the process; it starts at 0, so the first
     * back press always gives a gap far above the threshold.
     */
    private static long lastBackPressTime = 0;
    private RadioButton homeRadio;
    private RadioButton messageRadio;
    private RadioButton selfRadio;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private DotView unreadDot;
    private CombinationDialog combinationDialog;
    private ChangeToBeijing changeToBeijing;
    /**
     * Only the home tab (1) and the self tab (3) write this value; the message tab leaves it
     * unchanged, so a cancelled login can restore the tab the user was on before.
     */
    private int selectedTab = 1;
    /**
     * Milliseconds allowed between two back presses for the second one to exit.
     */
    private final int backPressInterval = 2500;
    private ArrayList<String> cachedPicUrls = new ArrayList<String>();

    /**
     * Applies a default Configuration on every call, so values such as the font scale fall back to
     * defaults whatever the system setting is.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Replaces the stored intent so the onResume that follows reads this intent's data and
        // extras, not the ones from the launch.
        setIntent(intent);
        if (intent.getBooleanExtra(PluginCommon.KEY_REFRESH_CITY, false)) {
            EventBus.getDefault().post(new RefreshEvent("REFRESH_CITY_CONFIG", ""));
        }
        // Without a login the extra is ignored and the home tab is always selected; performClick
        // goes through onClick, so currentTab and selectedTab stay in step.
        if (Utils.getLoginResultInfo() == null) { //还未登录，默认显示首页
            findViewById(R.id.bt_homescreen).performClick();
        } else {
            //外部的跳转
            int tabIndex = intent.getIntExtra("TAG_SCHEME_HOMEPAGE_INDEX", -1);
            if (tabIndex == 1) {
                findViewById(R.id.bt_homescreen).performClick();
            } else if (tabIndex == 2) {
                findViewById(R.id.tab_message).performClick();
            } else if (tabIndex == 3) {
                findViewById(R.id.tab_self).performClick();
            }
        }
    }

    @Override
    protected boolean useTitleBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        syncUserInfo();

        GrowingIO.getInstance().resume();

        // Home data and the plugin's home-started flag are set up only when the plugin is
        // available; checkCityChange and onDestroy apply the same condition.
        if (PluginCommon.isPluginAvailable()) {
            loadHomeData();
            PluginCommon.setHomeStarted(true);
        }

        AppApplication.isHomeAlive = true;

        initPush();
        registerReceivers();
        PluginEventBus.register(this);

        // The layout has to be set before the transaction below, because the fragments are placed
        // into R.id.home_fl from that layout.
        setContentView(R.layout.activity_home);

        // Clearing the factory makes getFragment hand out fresh instances for this activity;
        // onDestroy clears it again.
        HomeFragmentFactory.getInstance().clear();
        Fragment fragment = HomeFragmentFactory.getInstance().getFragment(0);
        fragmentManager = getFragmentManager();

        fragmentTransaction = fragmentManager.beginTransaction();
        // Replace rather than add, so that any fragment left in the container is removed before
        // the home fragment goes in.
        if (!fragment.isAdded()) {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("home_page_pic_cached", cachedPicUrls);
            fragment.setArguments(bundle);
            fragmentTransaction.replace(R.id.home_fl, fragment);
        }
        // When logged in, the message fragment (index 1) is added but hidden, so the first switch
        // to that tab only has to show it.
        if (Utils.getLoginResultInfo() != null) { //已登录时预先add消息页的Fragment
            Fragment meFragment = HomeFragmentFactory.getInstance().getFragment(1);
            if (!meFragment.isAdded()) {
                fragmentTransaction.add(R.id.home_fl, meFragment);
            }
            fragmentTransaction.hide(meFragment);
        }
        // Shows the home fragment, which matches the initial currentTab value of 0.
        fragmentTransaction.show(fragment);
        fragmentTransaction.commit();

        checkAppVersion(); //检查APP的Version的版本更新

        initViews();

        loadDisclaimer();

        SplashRulesAction.clearCacheIfEmpty(HomePageConfig.getInstance().getHomePageAd2().advPicUrl);
        reportAnalysisState();
        checkLoginState();

        BjActivityHelper.startAppUpdateActivity(true);

        // Waits 800 ms and then posts FinishBJMainEvent on the plugin bus.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PluginEventBus.post(new FinishBJMainEvent());
            }
        }, 800);
    }

    private void syncUserInfo() {
        // Copies the display name and avatar from shared preferences into the in-memory login
        // info; nothing happens when no one is logged in.
        if (AppApplication.loginInfo != null) {
            AppApplication.loginInfo.nick_name = UserSharedPreferences.getInstance().getDisplayName();
            AppApplication.loginInfo.photo_url = UserSharedPreferences.getInstance().getFavIcon();
        }
    }

    @Override
    protected int getStatusBarColor() {
        return Color.WHITE;
    }

    private void loadDisclaimer() {
        DisclaimerProtocol disclaimerProtocol = new DisclaimerProtocol();
        disclaimerProtocol.setonCallBackListener(new LoadCallBackListener<DisclaimerResult>() {
            @Override
            public void onLoadSuccess(DisclaimerResult request) {
                // The disclaimer is cached only when it is non-empty; a response with null data is
                // passed on to onLoadError.
                if (request.data != null) {
                    String content = request.data.disclaimer;
                    if (!TextUtils.isEmpty(content)) {
                        DisclaimerCache.setDisclaimerCache(content);
                    }
                } else {
                    onLoadError();
                }
            }

            @Override
            public void onLoadError() {

            }
        });
        disclaimerProtocol.loadFromNetGet();
    }

    private void reportAnalysisState() {
        // Reduces the notification state to a flag: 0 reports "0" and any other value reports "1".
        int state = PushNotificationConfig.getNotificationOpState(this);
        String status;
        if (state == 0) {
            status = "0";
        } else {
            status = "1";
        }
        AnalysisTool.getInstance().setPush(status);
        AnalysisTool.getInstance().setCity(CitySwitchTool.getCityCode());
    }

    /**
     * Both outcomes refresh the channel fragment, so it redraws even when the home page fetch
     * fails.
     */
    private APICallback homePageCallback = new APICallback() {
        @Override
        public void onSuccess(Object success) {
            refreshChannelFragment();
        }

        @Override
        public void onFailed(int error) {
            refreshChannelFragment();
        }
    };

    private void checkAppVersion() {
        LJApi.getInstance().getVersionInfo(new IHttpResult() {
            @Override
            public void onSuccess(Object response) {
                handleVersionInfo((VersionBean) response);
            }

            public void handleVersionInfo(VersionBean versionBean) {
                if (versionBean != null) {
                    // A changeToBeijing payload is shown at once and cached, so onFailed can show
                    // it again from the cache when the version request fails.
                    if (versionBean.changeToBeijing != null) {
                        combinationDialog = new CombinationDialog(HomeActivity.this, versionBean.changeToBeijing);
                        combinationDialog.show();
                        CombinationDialogCacheUtil.save(versionBean.changeToBeijing);
                    }

                    // Any value other than 1 counts as out of date; for example, 0 opens the
                    // update dialog.
                    if (versionBean.isLatestVersion != 1) {/* 不是最新版本，应该展示弹出框提醒更新 */
                        versionInfo = versionBean;
                        updateDialog = new AlertDialog.Builder(HomeActivity.this).create();
                        View view = UIUtils.inflateView(R.layout.dialog_updata);
                        // Both buttons are routed to this activity's onClick, which reads
                        // versionInfo to decide what to do.
                        view.findViewById(R.id.lv_updata_sure).setOnClickListener(HomeActivity.this);
                        view.findViewById(R.id.lv_updata_cancel).setOnClickListener(HomeActivity.this);

                        if (StringUtils.isAllEmpty(versionBean.latestInfo.remark)) {
                            versionBean.latestInfo.remark = "发现新版本"; // 如果remark为空,默认为发现新版本
                        }
                        ((TextView) view.findViewById(R.id.tv_version_message)).setText(versionBean.latestInfo.remark);
                        updateDialog.setCanceledOnTouchOutside(false); //点击边界不能消失
                        AlertDialog updateDialog = HomeActivity.this.updateDialog;
                        if(!(updateDialog instanceof AlertDialog)) {
                            updateDialog.show();
                        } else {
                            VdsAgent.showDialog(updateDialog );
                        }
                        // The custom view is put on the window after the dialog is shown, because
                        // showing an AlertDialog installs its own content view, which would
                        // otherwise replace this one.
                        updateDialog.getWindow().setContentView(view);
                        // Fixes the dialog at 300 by 400 dp, converted to pixels for the current
                        // screen.
                        updateDialog.getWindow().setLayout(UIUtils.dp2px(300), UIUtils.dp2px(400));

                        // A forced update also makes the back key unable to close the dialog; its
                        // cancel button then ends the process in onClick.
                        if (versionBean.support == 0) {// 强制升级
                            updateDialog.setCancelable(false);
                        }
                    }
                }
            }

            @Override
            public void onFailed(HttpCode replyCode) {
                // Falls back to the last cached payload; the dialog is shown only when its bjClose
                // value is non-empty.
                ChangeToBeijing changeToBeijing = CombinationDialogCacheUtil.load();
                if(!StringUtils.isAllEmpty(changeToBeijing.getBjClose())) {
                    combinationDialog = new CombinationDialog(HomeActivity.this, changeToBeijing);
                    combinationDialog.show();
                }
            }
        });
    }

    /**
     * 关闭HomeActivity
     *
     * @param event
     */
    @Subscribe
    public void onFinishEvent(FinishMainEvent event) {
        finish();
    }

    @Subscribe
    public void onPlugEvent(UpdateUnReadNumEvent event) {
        // Forwards the plugin-bus event to the EventBus handler, so the unread dot is updated the
        // same way whichever bus the event arrives on.
        onEventMainThread(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        Intent intent = getIntent();
        Uri uri = intent.getData();
        // The URI is routed and then cleared, so a later resume with the same intent does not
        // route it again.
        if (uri != null) {
            SchemeUtils.route(this, uri);
            intent.setData(null);
        }

        //如果user为null,未登录，则不用请求
        if (Utils.getLoginResultInfo() == null) {
            // The badge is hidden when logged out; otherwise it shows the unread count from the
            // chat database.
            unreadDot.setVisibility(View.GONE);
        } else {
            int num = ChatDBAction.getInstance().getUnreadCount();
            unreadDot.setUnReadNum(num);
        }

        handleNotificationIntent(intent);
        handlePushIntent(intent);
        checkCityChange();
        handlePluginIntent(intent);
    }

    private void handleNotificationIntent(Intent intent) {
        String openId = intent.getStringExtra("notification_id");
        boolean opFlag = intent.getBooleanExtra("open_push_flag", false);
        /**
         * opFlag=true,即需要提交打开通知栏的消息
         */
        if (opFlag && !TextUtils.isEmpty(openId)) {
            PushConfig.getInstance().recordOpenId(openId);
            intent.removeExtra("notification_id");
            intent.removeExtra("open_push_flag");
        }
    }

    private void handlePushIntent(Intent intent) {
        String type = intent.getStringExtra("push_type");
        // Only "weiliao" pushes are handled here; the type extra is removed afterwards so the push
        // is handled only once.
        if (!TextUtils.equals(type, "weiliao")) {
            return;
        }
        PushAction.getInstance().handlePushIntent(this, intent);
        intent.removeExtra("push_type");

        if (Utils.getLoginResultInfo() != null) {//已登录时跳转消息页
            findViewById(R.id.tab_message).performClick();
        }
    }

    private void handlePluginIntent(Intent intent) {
        // Forwards every extra of the current intent to the push message list, then removes the
        // flag so the forward happens once.
        boolean bl = intent.getBooleanExtra("PLUGIN_INTENT_TRANSIT", false);
        if (bl) {
            Intent pushIntent = new Intent();
            pushIntent.setClass(this, PushMsgDetailListActivity.class);
            pushIntent.putExtras(intent);
            startActivity(pushIntent);
            intent.removeExtra("PLUGIN_INTENT_TRANSIT");
        }
    }

    private void checkCityChange() {
        // Compares the code of the saved default city with the current one; for example, a saved
        // city whose code differs from the active code is saved and announced on both buses, and
        // the plugin bus gets the numeric form of the code.
        if (PluginCommon.isPluginAvailable() && UserSharedPreferences.getInstance().getDefultCity() != null) {
            String cityCode = CitySwitchTool.cityNameToCode(UserSharedPreferences.getInstance().getDefultCity().cityName);
            // The comparison ignores case, so a code that differs only in letter case does not
            // count as a city change.
            if (!cityCode.equalsIgnoreCase(CitySwitchTool.getCityCode())) {
                CitySwitchTool.saveCityCode(cityCode);
                EventBus.getDefault().post(new RefreshEvent("REFRESH_CITY_CONFIG", ""));
                PluginEventBus.post(new ChangeCityEvent(CitySwitchTool.cityCodeToNumber(cityCode)));
            }
        }
    }

    /**
     * 初始化View
     */
    public void initViews() {
        homeRadio = (RadioButton) findViewById(R.id.bt_homescreen);
        messageRadio = (RadioButton) findViewById(R.id.tab_message);
        selfRadio = (RadioButton) findViewById(R.id.tab_self);
        unreadDot = (DotView) findViewById(R.id.dot_view_total);
        // Needs the views found above; initViews has to run after setContentView, or the lookups
        // return null.
        bindTabListeners();
    }

    public void bindTabListeners() {
        homeRadio.setOnClickListener(this);
        messageRadio.setOnClickListener(this);
        selfRadio.setOnClickListener(this);
    }

    private void checkLoginState() {
        if (Utils.getLoginResultInfo() == null) {
        }
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms shows the toast; a second press at 11800 ms gives a gap of
        // 1800 < 2500, so notifications are cleared and the process is killed.
        long currentTime = System.currentTimeMillis();
        long timeInterval = currentTime - lastBackPressTime;
        if (timeInterval < backPressInterval) {
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            nm.cancelAll();
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {
            UIUtils.showToastOnUiThread("亲，再点击一次就退出了哦，(^。^)");
        }
        // Updated on every press, so a slow third press again only shows the toast.
        lastBackPressTime = currentTime;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.lv_updata_cancel: //取消
                // With a forced update (support == 0), cancelling ends the app; otherwise the
                // dialog closes and the pending info is dropped.
                if (versionInfo != null && versionInfo.support == 0) {// 强制升级的情况，取消更新的时候，直接退出APP
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                } else {
                    updateDialog.dismiss();
                    versionInfo = null;
                }
                break;
            case R.id.lv_updata_sure: //确认更新
                // versionInfo is passed to the updater before it is cleared.
                UpdateUtil.startUpdate(versionInfo);
                updateDialog.dismiss();
                versionInfo = null;
                break;
            case R.id.bt_homescreen:
                selectedTab = 1;
                switchTab(R.id.bt_homescreen);
                break;
            case R.id.tab_message:
                switchTab(R.id.tab_message);
                break;
            case R.id.tab_self:
                selectedTab = 3;
                switchTab(R.id.tab_self);
            default:
                break;
        }
    }

    //------------------------LoginEvent--------------------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // Code 30008 defers the switch to the message tab until onResumeFragments; any other code
        // re-checks the radio of the tab that was selected before.
        if (30008 == event.getCode()) {
            pendingMessageTab = true;
        } else {
            if (selectedTab == 1) {
                homeRadio.setChecked(true);
            } else if (selectedTab == 3) {
                selfRadio.setChecked(true);
            }
        }
    }

    //--------------------UpdateUnReadNumEvent--------------------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateUnReadNumEvent event) {
        int num = event.getUnReadNum();
        unreadDot.setUnReadNum(num);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent event) {
        if("REFRESH_LOGIN".equals(event.getEvent())) {
            // After a login, subscribes to the "user" push channel and reloads chat conversations.
            PushService.subscribe(getApplication(), "user", HomeActivity.class);
            LJChatAction.getInstance().loadConversations(false, null);
        } else if("REFRESH_NETWORK_NORMAL".equals(event.getEvent()) && !PushConfig.getInstance().isSubscribed()) {
            initPush();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShowAdvPopEvent event) {
        // Builds a dialog payload from the event with bjClose set to "1"; the dialog opens links
        // outside a WebView and clears the advert popup state when dismissed.
        ChangeToBeijing changeToBeijing = new ChangeToBeijing();
        changeToBeijing.setBjClose("1");
        changeToBeijing.setBjPhotoUrl(event.getPhotoUrl());
        changeToBeijing.setBjRedirectUrl(event.getRedirectUrl());
        combinationDialog = new CombinationDialog(this, changeToBeijing);
        combinationDialog.setOpenInWebView(false);
        combinationDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                SharedPreferenceUtils.setAdvPopwinState(false);
            }
        });
        combinationDialog.show();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // The flag is reset before the click, so a second resume does not switch tabs again.
        if (pendingMessageTab) { //登录后需要跳转到消息页
            pendingMessageTab = false;
            findViewById(R.id.tab_message).performClick();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 with result 100 goes straight to the message tab; result 200 for request
        // 100, or any result of 0 (RESULT_CANCELED) for any request, re-checks the previous home
        // or self radio.
        if (requestCode == 100 && resultCode == 100) {
            switchTab(R.id.tab_message);
        }
        else if ((requestCode == 100 && resultCode == 200) || resultCode == 0) {
            if (selectedTab == 1) {
                homeRadio.setChecked(true);
            } else if (selectedTab == 3) {
                selfRadio.setChecked(true);
            }
        }

    }

    /**
     * Set when a LoginEvent with code 30008 arrives and consumed in onResumeFragments.
     */
    private boolean pendingMessageTab = false;//登录后待跳转消息页

    @Override
    protected void onDestroy() {
        GrowingIO.getInstance().stop();
        PluginEventBus.unregister(this);
        // Clears the shared factory and the alive flag so a later HomeActivity starts with fresh
        // fragments.
        HomeFragmentFactory.getInstance().clear();
        AppApplication.isHomeAlive = false;
        // Dismisses an open combination dialog before the activity goes away.
        if (combinationDialog != null && combinationDialog.isShowing()){
            combinationDialog.dismiss();
        }
        if (PluginCommon.isPluginAvailable()) {
            DynamicRegisterReceiverAction.stopShakeListener(this);
        }
        PushConfig.getInstance().unsubscribeChannels();
        RecordRequestManager.getInstance().stopWriting();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    /**
     * 选中某个Tab的时候
     *
     * @param tabId
     */
    public void switchTab(int tabId) {
        // Factory indexes 0, 1 and 2 are the home, message and self fragments; currentTab uses the
        // same numbers.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment fragmentHomeScreen = HomeFragmentFactory.getInstance().getFragment(0);
        Fragment fragmentMe = HomeFragmentFactory.getInstance().getFragment(1);
        Fragment fragmentSelf = HomeFragmentFactory.getInstance().getFragment(2);
        switch (tabId) {
            case R.id.bt_homescreen:
                // Each case returns early when its tab is already shown, so no transaction is
                // committed for a repeated tap.
                if (currentTab != 0) {
                    // Only fragments that are already added are hidden; the target is shown if it
                    // is added, or added to home_fl the first time.
                    if (fragmentMe.isAdded()) {
                        ft.hide(fragmentMe);
                    }

                    if (fragmentSelf.isAdded()) {
                        ft.hide(fragmentSelf);
                    }

                    if (fragmentHomeScreen.isAdded()) {
                        ft.show(fragmentHomeScreen);
                    } else {
                        ft.add(R.id.home_fl, fragmentHomeScreen);
                    }

                    currentTab = 0;
                } else { //已处于当前Tab，不进行操作
                    return;
                }
                break;
            case R.id.tab_message:
                if (currentTab == 1) {
                    return;
                }
                if (fragmentHomeScreen.isAdded()) {
                    ft.hide(fragmentHomeScreen);
                }
                if (fragmentSelf.isAdded()) {
                    ft.hide(fragmentSelf);
                }
                if (!fragmentMe.isAdded()) {
                    ft.add(R.id.home_fl, fragmentMe);
                } else {
                    ft.show(fragmentMe);
                }
                currentTab = 1;
                break;
            case R.id.tab_self:
                // Example: with currentTab 0, a tap on self hides fragment 0, hides fragment 1 if
                // it was added, adds fragment 2 on first use, and sets currentTab to 2.
                if (currentTab != 2) {
                    ft = getFragmentManager().beginTransaction();

                    if (fragmentHomeScreen.isAdded()) {
                        ft.hide(fragmentHomeScreen);
                    }

                    if (fragmentMe.isAdded()) {
                        ft.hide(fragmentMe);
                    }

                    if (!fragmentSelf.isAdded()) {
                        ft.add(R.id.home_fl, fragmentSelf);
                    } else {
                        ft.show(fragmentSelf);
                    }

                    currentTab = 2;
                } else {
                    return;
                }
                break;
            default:
                break;
        }
        // An id that matches no case still commits the empty transaction.
        ft.commit();
    }


    /**
     * 默认选中Tab Index
     */
    private int currentTab = 0 ;


    //-----------------------push-----------------------------------

    private void initPush() {

        // Runs from onCreate and again after network recovery while unsubscribed; onDestroy
        // unsubscribes the channels.
        PushConfig.getInstance().subscribeChannels();

        // The feedback agent is created only when the plugin is not available.
        if (!PluginCommon.isPluginAvailable()) {
            LeanCloudConfig.getInstance().createFeedbackAgent();
        }

    }


    private void loadHomeData() {

        // Chat is initialised only for a logged-in user.
        if (Utils.getLoginResultInfo() != null){
            LJChatAction.getInstance().initialize();
        }

        //请求首页内容
        if (UserSharedPreferences.getInstance().getDefultCity() != null) {
            String cityPinYin = UserSharedPreferences.getInstance().
                    getDefultCity().cityName;
            String cityCode = CitySwitchTool.cityNameToCode(cityPinYin);
            CitySwitchTool.saveCityCode(cityCode);
            HomePageConfig.getInstance().fetchHomePage(cityCode, homePageCallback, true);
        } else {
            HomePageConfig.getInstance().fetchHomePage("", homePageCallback, true);
        }
        FilterConfig.getInstance().fetchAllConfigsFromNetwork();
    }

    private void refreshChannelFragment() {
        Fragment fragment = HomeFragmentFactory.getInstance().getFragment(0);
        // Refreshes only a ChannelFragment that has finished loading, so a callback that arrives
        // early does not touch views that are not there yet.
        if (fragment != null && fragment instanceof ChannelFragment && ((ChannelFragment) fragment).isPageLoaded()) {
            ((ChannelFragment) fragment).refreshUI();
        }
    }

    private void registerReceivers() {
        // The shake listener is stopped in onDestroy, but only when the plugin is available.
        DynamicRegisterReceiverAction.registerNetworkReceiver(this);
        DynamicRegisterReceiverAction.initShakeListener(this);
    }

}
