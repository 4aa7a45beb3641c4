/*
 * Android service that registers the app with MiPush when it is created, waits for the
 * registration result on the EventBus, binds the returned regid to the user on the push server,
 * and undoes both on destroy. onCreate reads the PushParam from PushManager once.
 * onXiaoMiPushRegistered stores the regid string in mRegisterParam, which onDestroy later reuses
 * to unbind. Binding is an unbind request followed by a bind request, run on an IO thread, with
 * the results logged on the main thread.
 */
package com.cydetec.sdk.push.service;

import static com.cydetec.sdk.push.net.api.PushApi.PUSH_METHOD;
import static com.cydetec.sdk.push.net.api.PushApi.PUSH_PARAM_ALL;
import static com.cydetec.sdk.push.net.api.PushApi.PUSH_RPCID;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.crashhandle.log.Logg;
import com.cydetec.sdk.push.PushManager;
import com.cydetec.sdk.push.bean.BaseResponseInfo;
import com.cydetec.sdk.push.net.PushNetManager;
import com.cydetec.sdk.push.param.PushParam;
import com.cydetec.sdk.push.param.XiaoMiPushParam;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@Deprecated
public class PushService extends Service {
    static final String TAG = PushService.class.getSimpleName();
    Gson mGson = new Gson();
    /**
     * Set in onCreate; while it is null, every later bind or unbind returns early.
     */
    private PushParam mPushParam;
    /**
     * Holds "regid=<id>" after registration and stays null until then, so if onDestroy runs before
     * registration, no unbind request is sent.
     */
    private String mRegisterParam;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        mPushParam = PushManager.getInstance().getPushParam();
        super.onCreate();
        // Subscribing before registerPush is called ensures the result event the receiver posts
        // later finds this subscriber.
        EventBus.getDefault().register(this);
        // Without a PushParam or its MiPush section, nothing is registered and the service only
        // listens for events.
        if (mPushParam != null) {
            if (mPushParam.miPushParam != null) {
                initXiaoMiPush(mPushParam.miPushParam);
            }
        }

    }

    private void initXiaoMiPush(XiaoMiPushParam miPushParam) {
        // The result arrives asynchronously through the receiver's onReceiveRegisterResult, which
        // posts it to onXiaoMiPushRegistered.
        MiPushClient.registerPush(getApplicationContext(), miPushParam.appId, miPushParam.appKey);

        // Routes MiPush SDK log output, including throwables, into Logg under this service's tag.
        Logger.setLogger(getApplicationContext(), new LoggerInterface() {
            @Override
            public void setTag(String tag) {
                Logg.d(TAG, "miPush setTag " + tag);
            }

            @Override
            public void log(String content, Throwable t) {
                Logg.d(TAG, "miPush log is " + content, t);
            }

            @Override
            public void log(String content) {
                Logg.d(TAG, "miPush log is " + content);
            }
        });

    }


    /**
     * MAIN mode delivers the event on the UI thread; subscribeOn below moves the network calls
     * onto an IO thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onXiaoMiPushRegistered(MiPushCommandMessage miPushMessage) {

        // Only the first command argument, the regid, is used; for example, "abc" becomes
        // "regid=abc".
        if (miPushMessage == null || CollectionUtil.isEmpty(miPushMessage.getCommandArguments())) {
            return;
        }
        mRegisterParam = "regid=" + miPushMessage.getCommandArguments().get(0);
        //小米推送的注册参数格式为 regid=注册返回的值
        bindPush(mPushParam, mRegisterParam);
    }

    //绑定离线推送
    private void bindPush(PushParam param, String registerParam) {
        if (param == null || StringUtil.isBlanks(registerParam)) {
            return;
        }
        //先unbind 后bind
        PushNetManager.getInstance().getPushApi()
                .unBindPush(param.appId, param.appKey, param.ucid, param.token, param.canMultipleLogin ? param.deviceId : PUSH_PARAM_ALL, PUSH_METHOD, registerParam, PUSH_RPCID, 0, false)
                .concatMap(new Func1<BaseResponseInfo, Observable<BaseResponseInfo>>() {
                    @Override
                    public Observable<BaseResponseInfo> call(BaseResponseInfo baseResponseInfo) {
                        Logg.d(TAG, "unBindPush,baseResponseInfo = " + mGson.toJson(baseResponseInfo));
                        // Runs only after unbind emits, and unbind's response is only logged. Bind
                        // sends the real deviceId, whereas unbind uses '*' for all devices when
                        // canMultipleLogin is false, so this user's other device bindings are
                        // cleared first. If unbind errors, this step is skipped and the handler
                        // below logs "bindPush failed".
                        return PushNetManager.getInstance().getPushApi().bindPush(param.appId, param.appKey, param.ucid, param.token, param.deviceId, PUSH_METHOD, registerParam, PUSH_RPCID, 0, false);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponseInfo>() {
                    @Override
                    public void call(BaseResponseInfo baseResponseInfo) {
                        Logg.d(TAG, "bindPush,baseResponseInfo = " + mGson.toJson(baseResponseInfo));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Receives a failure from either request in the chain.
                        Logg.e(TAG, "bindPush failed", throwable);
                    }
                });
    }

    //取消绑定离线推送
    private void unBindPush(PushParam param, String registerParam) {
        if (param == null || StringUtil.isBlanks(registerParam)) {
            return;
        }
        // Uses the same device choice as the first step of bindPush: deviceId when multiple login
        // is allowed, otherwise '*'.
        PushNetManager.getInstance().getPushApi()
                .unBindPush(param.appId, param.appKey, param.ucid, param.token, param.canMultipleLogin ? param.deviceId : PUSH_PARAM_ALL, PUSH_METHOD, registerParam, PUSH_RPCID, 0, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponseInfo>() {
                    @Override
                    public void call(BaseResponseInfo baseResponseInfo) {
                        Logg.d(TAG, "unBindPush,baseResponseInfo = " + mGson.toJson(baseResponseInfo));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logg.e(TAG, "unBindPush failed", throwable);
                    }
                });
    }

    /**
     * 如果需要在IMService启动后进行一些额外的初始化，在这里实现。
     * 默认返回START_STICKY
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Unregisters the MiPush client first, then starts the server unbind with the stored
        // regid; that request completes after onDestroy returns.
        MiPushClient.unregisterPush(this);
        //解绑
        unBindPush(mPushParam, mRegisterParam);
        // Unsubscribing here stops further registration events from reaching the service once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Calling startService on a service that is already running skips onCreate, so MiPush
     * registration happens only on the first start.
     */
    public static void startIMService(Context context) {
        Intent intent = new Intent(context, PushService.class);
        context.startService(intent);
    }

    /**
     * Stopping the service triggers onDestroy, which sends the unbind request.
     */
    public static void stopIMService(Context context){
        Intent intent = new Intent(context, PushService.class);
        context.stopService(intent);
    }

}
