/*
 * Singleton that links this device's push registration to the app's backend. initPush stores the
 * parameters, builds the HTTP API through PushNetManager, creates a PushEventListener to fan out
 * incoming pushes, and starts MiPush registration. When a MiPushCommandMessage is posted on the
 * default EventBus, its first command argument becomes the registration string, which is unbound
 * and then bound on the server. unSubscribePush reverses this: it unbinds on the server,
 * unregisters from MiPush and detaches the event listener. initPush must run before listeners can
 * be added or unsubscribing can succeed.
 */
package com.cydetec.sdk.push;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.crashhandle.log.Logg;
import com.cydetec.sdk.push.bean.BaseResponseInfo;
import com.cydetec.sdk.push.event.PushEventListener;
import com.cydetec.sdk.push.itf.CallBackListener;
import com.cydetec.sdk.push.itf.IPush;
import com.cydetec.sdk.push.itf.PushListener;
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

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PushManager implements IPush {
    public static final String TAG = PushManager.class.getSimpleName();

    /**
     * volatile so the double-checked lock in getInstance cannot hand another thread a partly
     * constructed instance.
     */
    private volatile static PushManager sInstance;

    PushParam mPushParam;
    private PushEventListener mPushEventListener;
    /**
     * Used only to render server responses into the debug log.
     */
    Gson mGson = new Gson();

    private Context mContext;
    /**
     * Holds "regid=<id>" from the registration event; while blank, unSubscribePush fails with
     * "initPush first!".
     */
    String mRegisterParam;

    /**
     * Registers the singleton with the default EventBus so onXiaoMiPushRegistered receives
     * messages for as long as the instance lives.
     */
    private PushManager() {
        EventBus.getDefault().register(this);
    }

    public static PushManager getInstance() {
        if (sInstance == null) {
            synchronized (PushManager.class) {
                if (sInstance == null) {
                    sInstance = new PushManager();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void initPush(Context context, PushParam pushParam) {
        // The application context is kept so the long-lived singleton does not hold on to an
        // Activity.
        this.mContext = context.getApplicationContext();
        this.mPushParam = pushParam;
        // A repeated initPush detaches the old listener from EventBus so a push is not delivered
        // twice; listeners added to the old one are dropped and must be registered again.
        if (this.mPushEventListener != null) {
            this.mPushEventListener.unregister();
        }
        this.mPushEventListener = new PushEventListener();
        // The API has to exist before bindPush or unBindPush run, since both read it from
        // PushNetManager.
        PushNetManager.getInstance().init(mPushParam);
        if (mPushParam != null) {
            if (mPushParam.miPushParam != null) {
                initXiaoMiPush(mPushParam.miPushParam);
            }
        }
    }

    public PushParam getPushParam() {
        return mPushParam;
    }

    @Override
    public void registerPushListener(PushListener listener) {
        // Before initPush or after unSubscribePush there is no event listener, so the call does
        // nothing.
        if (mPushEventListener != null) {
            mPushEventListener.addPushListener(listener);
        }
    }

    @Override
    public void unregisterPushListener(PushListener listener) {
        if (mPushEventListener != null) {
            mPushEventListener.removePushListener(listener);
        }
    }

    @Override
    public void unSubscribePush() {
        unSubscribePush(null);
    }

    @Override
    public void unSubscribePush(final CallBackListener<BaseResponseInfo> listener) {
        // Any missing piece, including a registration string that has not arrived yet, reports an
        // error to the optional listener and leaves all state untouched.
        if (mContext == null || mPushEventListener == null ||
                mPushParam == null || StringUtil.isBlanks(mRegisterParam)) {
            if (listener != null) {
                listener.onError(new Exception("initPush first!"));
            }
            return;
        }
        // The server unbind runs asynchronously; this wrapper only relays its outcome, so a null
        // listener is tolerated.
        unBindPush(mPushParam, mRegisterParam, new CallBackListener<BaseResponseInfo>() {
            @Override
            public void onResponse(BaseResponseInfo response) {
                if (listener != null) {
                    listener.onResponse(response);
                }
            }

            @Override
            public void onError(Exception e) {
                if (listener != null) {
                    listener.onError(e);
                }
            }
        });
        // These run at once without waiting for the unbind reply, which needs only the arguments
        // already passed.
        MiPushClient.unregisterPush(mContext);
        mPushEventListener.unregister();

        // Clearing these makes later listener calls no-ops and a second unSubscribePush report
        // "initPush first!"; mPushParam and mRegisterParam are kept.
        mContext = null;
        mPushEventListener = null;
    }

    private void initXiaoMiPush(XiaoMiPushParam xiaoMiPushParam) {
        // Starts registration with the app id and key, then routes the SDK's own log output to
        // Logg at debug level under this class's tag.
        MiPushClient.registerPush(mContext, xiaoMiPushParam.appId, xiaoMiPushParam.appKey);
        LoggerInterface newLogger = new LoggerInterface() {
            @Override
            public void setTag(String tag) {
                Logg.d(TAG, "miPush setTag " + tag);
            }

            @Override
            public void log(String content) {
                Logg.d(TAG, "miPush log is " + content);
            }

            @Override
            public void log(String content, Throwable t) {
                Logg.d(TAG, "miPush log is " + content, t);
            }
        };
        Logger.setLogger(mContext, newLogger);
    }

    /**
     * Runs on the main thread for each MiPushCommandMessage posted to the default EventBus;
     * messages without command arguments are ignored. For arguments ["abc123"] the stored string
     * becomes "regid=abc123".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onXiaoMiPushRegistered(MiPushCommandMessage message) {
        if (message != null && !CollectionUtil.isEmpty(message.getCommandArguments())) {
            mRegisterParam = "regid=" + message.getCommandArguments().get(0);
            if (mPushParam != null) {
                // drop any stale binding first, then bind the new registration id either way
                unBindPush(mPushParam, mRegisterParam, new CallBackListener<BaseResponseInfo>() {
                    @Override
                    public void onResponse(BaseResponseInfo response) {
                        bindPush(mPushParam, mRegisterParam);
                    }

                    @Override
                    public void onError(Exception e) {
                        bindPush(mPushParam, mRegisterParam);
                    }
                });
            }
        }
    }

    /**
     * Fire-and-forget: the reply or failure is only logged and the subscription is not kept, so
     * callers cannot cancel or observe it. Network work runs on the io scheduler, the log
     * callbacks on the main thread.
     */
    final void bindPush(@NonNull PushParam pushParam, @NonNull String registerParam) {
        PushNetManager.getInstance().getPushApi()
                .bindPush(
                        pushParam.appId,
                        pushParam.appKey,
                        pushParam.ucid,
                        pushParam.token,
                        pushParam.deviceId,
                        "mipush",
                        registerParam,
                        "appPush",
                        0L,
                        false
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponseInfo>() {
                    @Override
                    public void call(BaseResponseInfo baseResponseInfo) {
                        Logg.d(TAG, "bindPush,baseResponseInfo = " + mGson.toJson(baseResponseInfo));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        Logg.e(TAG, "bindPush failed", e);
                    }
                });
    }

    /**
     * Reports the server reply, or the wrapped failure, to the optional listener on the main
     * thread. When canMultipleLogin is false the literal "*" is sent in place of the device id.
     */
    private void unBindPush(@NonNull PushParam pushParam, @NonNull String registerParam,
                            final CallBackListener<BaseResponseInfo> listener) {
        PushNetManager.getInstance().getPushApi()
                .unBindPush(
                        pushParam.appId,
                        pushParam.appKey,
                        pushParam.ucid,
                        pushParam.token,
                        pushParam.canMultipleLogin ? pushParam.deviceId : "*",
                        "mipush",
                        registerParam,
                        "appPush",
                        0L,
                        false
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponseInfo>() {
                    @Override
                    public void call(BaseResponseInfo baseResponseInfo) {
                        Logg.d(TAG, "unBindPush,baseResponseInfo = " + mGson.toJson(baseResponseInfo));
                        if (listener != null) {
                            listener.onResponse(baseResponseInfo);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        Logg.e(TAG, "unBindPush failed", e);
                        if (listener != null) {
                            // Wrapped because CallBackListener.onError takes an Exception, not a
                            // Throwable.
                            listener.onError(new Exception(e));
                        }
                    }
                });
    }
}
