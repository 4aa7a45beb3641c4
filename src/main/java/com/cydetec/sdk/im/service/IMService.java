/*
 * Background service that keeps messages in step with the server by polling, by long-link pushes,
 * or both. startIMService passes an IMParam in the Intent. onStartCommand stores it, initialises
 * the network layer and registers NetworkBroadcastReceiver, which calls syncMsgConfig whenever the
 * network is connected or the sync action is broadcast. The fetched config decides in startSyncMsg
 * whether the Mars long link runs. Each finished sync reports to SyncMsgCallback, which schedules
 * the next poll using the window counters kept here. A login-invalid event stops the service, and
 * onDestroy tears everything down.
 */
package com.cydetec.sdk.im.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.cydetec.common.log.Logg;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.sdk.im.bean.LoginInvalidInfo;
import com.cydetec.sdk.im.bean.MsgConfigInfo;
import com.cydetec.sdk.im.net.IMNetManager;
import com.cydetec.sdk.im.param.IMParam;
import com.cydetec.sdk.im.util.UserConfigSP;
import com.cydetec.sdk.longlink.MarsService;
import com.cydetec.sdk.longlink.MarsServiceProfile;
import com.cydetec.sdk.longlink.MarsServiceProfileFactory;
import com.tencent.mars.BaseEvent;
import com.tencent.mars.Mars;
import com.tencent.mars.app.AppLogic;
import com.tencent.mars.sdt.SdtLogic;
import com.tencent.mars.stn.StnLogic;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IMService extends Service {
    static final String TAG = IMService.class.getSimpleName();

    private static final String PARAM_KEY = "param";
    /**
     * NetworkBroadcastReceiver compares against this same string written out literally, so the two
     * must change together.
     */
    private static final String SYNC_MSG_ACTION = "com.cydetec.sdk.im.SYNC_MSG";

    /**
     * 长连接推送新消息
     */
    public static final int HANDLER_PUSH_NEWMESSAGE_ID = 0x00;
    /**
     * 默认消息同步轮询时间
     */
    private static final long DEFAULT_RETRY_TIME_SECONDS = 3;
    /**
     * 消息同步失败后的重试时间,10s
     */
    private static final long FAIL_RETRY_TIME_SECONDS = 10;

    /**
     * Both factories are static and hold no fields. initMars chooses one on each start from
     * IMParam.isDebugEnv.
     */
    private static MarsServiceProfileFactory sDebugFactory = new DebugMarsServiceProfileFactory();
    private static MarsServiceProfileFactory sOnlineFactory = new OnlineMarsServiceProfileFactory();

    /**
     * POLL消息同步标识
     */
    public static final int MESSAGR_POLL_SYNC_ID = 0x00;
    /**
     * LONG LINK消息同步标识
     */
    public static final int MESSAGR_LONG_LINK_ID = 0x01;
    /**
     * 消息同步进程唤醒
     */
    public static final int MESSAGE_WAKE_UP_ID = 0x02;

    /**
     * Set from the start Intent. initMars reads isDebugEnv from it and passes it to MarsService,
     * so it must be set before startMars runs.
     */
    private IMParam mIMParam;
    /**
     * True between initMars and stopMars. It keeps Mars from being set up twice and keeps
     * marConnectionReceiver from being unregistered when it was never registered.
     */
    private boolean mIsInitMars;
    // 轮询间隔
    int mPollIndex = 0;
    /**
     * mPollIndex picks the current poll window and mPollCount counts uses of that window.
     * getMsgSyncRetryTime advances both, and SyncMsgCallback resets both to 0 after a failed sync.
     */
    int mPollCount = 0;
    /**
     * Created in onCreate, so it exists before any broadcast or push can call syncMsg on it.
     */
    IMMsgReceiver mMsgReceiver;

    /**
     * Mars' own connectivity receiver. It is registered only in initMars and unregistered only in
     * stopMars.
     */
    private BaseEvent.ConnectionReceiver marConnectionReceiver = new BaseEvent.ConnectionReceiver();
    private NetworkBroadcastReceiver mNetworkBroadcastReceiver;
    /**
     * The config request in flight, if any. It is cancelled by a newer fetch or by onDestroy.
     */
    private Subscription mConfigSubscription;

    /**
     * 处理长连接推送的新消息
     */
    public Handler mHandler = new PushMessageHandler(this, Looper.getMainLooper());

    /**
     * Any exception from startService is caught and logged, so the caller is not told when
     * starting fails.
     */
    public static void startIMService(Context context, IMParam IMParam) {
        try {
            Intent intent = new Intent(context, IMService.class);
            intent.putExtra(PARAM_KEY, IMParam);
            context.startService(intent);
        } catch (Exception error) {
            Logg.e(TAG, "startIMService error", error);
        }
    }

    public static void stopIMService(Context context) {
        try {
            Intent intent = new Intent(context, IMService.class);
            context.stopService(intent);
        } catch (Exception error) {
            Logg.e(TAG, "stopIMService error", error);
        }
    }

    /**
     * A running instance receives this through NetworkBroadcastReceiver, refetches the config, and
     * in turn restarts sync.
     */
    public static void sendSyncMsgBroadcastReceiver(Context context) {
        context.sendBroadcast(new Intent(SYNC_MSG_ACTION));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind. The service is used only through startService
        // and stopService.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logg.d(TAG, "onCreate");
        // The receiver thread starts here, before any start Intent, but no sync is queued until a
        // config fetch ends.
        mMsgReceiver = new IMMsgReceiver(this, new SyncMsgCallback(this));
        // Registering here lets onLoginInvalid receive LoginInvalidInfo events on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null Intent, or one without the param extra, changes nothing and registers no
        // receiver.
        if (intent != null) {
            mIMParam = intent.getParcelableExtra(PARAM_KEY);
            if (mIMParam != null) {
                UserConfigSP.getInstance(this).setUserID(mIMParam.ucid);
                IMNetManager.getInstance().init(this, mIMParam);
                registerNetworkBroadcastReceiver();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        Logg.d(TAG, "onDestroy");
        // The config fetch is cancelled before Mars and the sync thread stop, so MsgConfigAction
        // will not call startSyncMsg during or after teardown.
        EventBus.getDefault().unregister(this);
        if (mConfigSubscription != null) {
            mConfigSubscription.unsubscribe();
        }
        stopMars();
        mMsgReceiver.quit();
        unRegisterNetworkBroadcastReceiver();
        super.onDestroy();
    }

    /**
     * 监听登录失效，停止服务
     *
     * @param loginInvalidInfo 登录失效事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginInvalid(LoginInvalidInfo loginInvalidInfo) {
        // Calls stopService on itself, which leads to onDestroy.
        stopIMService(this);
    }


    /**
     * Every fetch, whether it succeeds or fails, ends in startSyncMsg, so sync restarts on each
     * network recovery. A newer fetch or onDestroy cancels the one still in flight.
     */
    public void syncMsgConfig() {
        if (mConfigSubscription != null) {
            mConfigSubscription.unsubscribe();
        }
        // The request runs on an IO thread, and its result is handled on the main thread by
        // MsgConfigAction or MsgConfigErrorAction.
        mConfigSubscription = IMNetManager.getInstance().getIMApi().syncMsgPollConfig().subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new MsgConfigAction(this), new MsgConfigErrorAction
                (this));
    }

    /**
     * Queues an immediate wake-up sync, which replaces any pending poll. It then starts or stops
     * the long link to match the saved config. With no saved config, Mars is stopped.
     */
    final void startSyncMsg() {
        mMsgReceiver.syncMsg(MESSAGE_WAKE_UP_ID, 0);
        if (isOpenMars()) {
            startMars();
        } else {
            stopMars();
        }
    }

    private void startMars() {
        if (!mIsInitMars) {
            initMars(getApplicationContext());
            mIsInitMars = true;
        }
    }

    private void stopMars() {
        if (mIsInitMars) {
            // Reverses the registration made at the end of initMars.
            unregisterReceiver(marConnectionReceiver);
            Mars.onDestroy();
            mIsInitMars = false;
        }
    }

    /**
     * The long link is on only when a saved config explicitly enables it.
     */
    private boolean isOpenMars() {
        MsgConfigInfo savedInfo = UserConfigSP.getInstance(this).getMsgConfig();
        return savedInfo != null && savedInfo.switchConfigInfo != null && savedInfo.switchConfigInfo
                .long_connection_open;
    }

    /**
     * Polling defaults to on. With no saved config or no switch section this returns true, so sync
     * still repeats before any config arrives.
     */
    final boolean isOpenPoll() {
        MsgConfigInfo savedInfo = UserConfigSP.getInstance(this).getMsgConfig();
        return savedInfo == null || savedInfo.switchConfigInfo == null || savedInfo.switchConfigInfo.poll_open;
    }

    /**
     * Returns the next poll delay in milliseconds from the saved poll windows, or 3 s when there
     * are none. Each window serves count + 1 polls before mPollIndex moves on, and both counters
     * reset past the last window. Example: windows of 5 s with count 2, then 30 s with count 3,
     * give 5, 5, 5, 30, 30, 30, 30, then 5 again. A window with interval 0 or below yields 3 s and
     * does not advance, so the index stays on it.
     */
    final long getMsgSyncRetryTime() {
        int timeSecond = (int) DEFAULT_RETRY_TIME_SECONDS;
        MsgConfigInfo savedInfo = UserConfigSP.getInstance(this).getMsgConfig();
        if (savedInfo != null && savedInfo.poll != null && !CollectionUtil.isEmpty(savedInfo.poll.windows)) {
            List<MsgConfigInfo.Configuration> msgSynWindows = savedInfo.poll.windows;
            // An index past the end, reached after the last window or after a shorter config is
            // saved, restarts from the first window.
            if (mPollIndex >= msgSynWindows.size()) {
                mPollIndex = 0;
                mPollCount = 0;
            }
            timeSecond = msgSynWindows.get(mPollIndex).interval;
            int maxCount = msgSynWindows.get(mPollIndex).count;
            if (timeSecond > 0) {
                if (mPollCount < maxCount) {
                    mPollCount++;
                } else {
                    mPollIndex++;
                    mPollCount = 0;
                }
            } else {
                timeSecond = (int) DEFAULT_RETRY_TIME_SECONDS;
            }
        }
        // Multiplying by 1000L makes the result a long.
        return timeSecond * 1000L;
    }

    private void registerNetworkBroadcastReceiver() {
        // Any earlier receiver is dropped first, so repeated onStartCommand calls leave a single
        // registration.
        unRegisterNetworkBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The same receiver also handles the broadcast sent by sendSyncMsgBroadcastReceiver.
        intentFilter.addAction(SYNC_MSG_ACTION);
        mNetworkBroadcastReceiver = new NetworkBroadcastReceiver(this);
        registerReceiver(mNetworkBroadcastReceiver, intentFilter);
    }

    private void unRegisterNetworkBroadcastReceiver() {
        if (mNetworkBroadcastReceiver != null) {
            unregisterReceiver(mNetworkBroadcastReceiver);
            mNetworkBroadcastReceiver = null;
        }
    }

    /**
     * Sets up the Mars stack. Its callbacks go to a MarsService built with mIMParam and mHandler,
     * and PushMessageHandler turns push messages on mHandler into long-link syncs.
     */
    private void initMars(Context context) {
        MarsServiceProfileFactory profileFactory = mIMParam.isDebugEnv ? sDebugFactory : sOnlineFactory;
        MarsServiceProfile profile = profileFactory.createMarsServiceProfile();
        MarsService marsService = new MarsService(context, mIMParam, mHandler);
        // 初始化鉴权回调录
        AppLogic.setCallBack(marsService);
        // 初始化长短连接回调
        StnLogic.setCallBack(marsService);
        // 网络诊断回调
        SdtLogic.setCallBack(marsService);
        Mars.init(getApplicationContext(), new Handler(Looper.getMainLooper()));
        // 设置长连地址
        StnLogic.setLonglinkSvrAddr(profile.longLinkHost(), profile.longLinkPorts());
        // 设置短连地址
        StnLogic.setShortlinkSvrAddr(profile.shortLinkPort());
        // 设置产品ID
        StnLogic.setClientVersion(profile.productID());
        // The stack is started only after the addresses and client version are set. Then the app
        // is marked as foreground and a long-link connection is requested.
        Mars.onCreate(true);
        BaseEvent.onForeground(true);
        StnLogic.makesureLongLinkConnected();
        // Mars 内部控制网络重新连接
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // Registered last, and only here, to match the unregister in stopMars.
        registerReceiver(marConnectionReceiver, intentFilter);
        Logg.d(TAG, "mars service init over");
    }
}
