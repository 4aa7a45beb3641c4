/*
 * Coordinates start-up. Background work posts numbered messages to one Handler, and handleMessage
 * turns each message into flags on a shared InitFlag and into one-shot callbacks for three
 * listener lists. Main listeners fire only after the app and splash stages have both reported
 * done, in whichever order their messages arrive. Second- and third-level listeners fire on their
 * own messages, and the third-level message also reports success to every IInitListener. Callers
 * get the single instance from getInstance and start stages with initApplication and initSplash.
 * The three LoadFinishListener lists are emptied after firing, so a listener added later waits for
 * the next message.
 */
package com.torneza.android.init;

import android.app.Application;
import android.os.Handler;
import android.os.Message;

import com.torneza.middlewarelibrary.base.ISharedPreferencesFactory;

import java.util.ArrayList;
import java.util.List;

public class InitHelper implements Handler.Callback {

    /**
     * These are the only what codes handleMessage consumes. The value of APP_INIT_DONE, 1001, also
     * serves as IInitListener.RESULT_LOADED.
     */
    public static final int APP_INIT_DONE = 1001;      // app初始化完毕的message
    public static final int SPLASH_INIT_DONE = 1002;   // 启动页初始化完毕的message
    public static final int SECOND_LEVEL_TASK = 1003;   // 二级执行任务
    public static final int THIRD_LEVEL_TASK = 1004;   // 三级执行任务

    private static InitHelper             instance;
    private        Application            application;
    private        InitFlag               initFlag;
    private        Handler                handler;
    /**
     * Each list is iterated directly while it fires, so an onLoadFinish callback must not add to
     * or remove from the list that is firing.
     */
    private        List<LoadFinishListener> mainListeners;
    private        List<LoadFinishListener> secondListeners;
    private        List<LoadFinishListener> thirdListeners;
    /**
     * Init listeners stay registered after they are notified. They are iterated over a copy, so
     * one may remove itself inside onInitResult.
     */
    private        List<IInitListener>      initListeners = new ArrayList<>();

    /**
     * Told the result of loading the new-house plug-in; {@link IInitListener#RESULT_LOADED} is
     * success.
     */
    public interface IInitListener {
        int RESULT_LOADED = APP_INIT_DONE;

        void onInitResult(int code);
    }

    /**
     * Only the application from the first call is kept; later calls return the same helper and
     * ignore their argument.
     */
    public static InitHelper getInstance(Application application) {
        if (instance == null) {
            synchronized (InitHelper.class) {
                if (instance == null) {
                    instance = new InitHelper(application);
                }
            }
        }
        return instance;
    }

    private InitHelper(Application application) {
        this.application = application;
        initFlag = new InitFlag();
        // A Handler built with only a callback uses the Looper of the constructing thread. The
        // first getInstance call must therefore come from a thread with a Looper, and every
        // listener callback runs on that thread.
        handler = new Handler(this);
        mainListeners = new ArrayList<>();
        secondListeners = new ArrayList<>();
        thirdListeners = new ArrayList<>();
    }

    /**
     * 初始化application中的数据，第三方插件以及数据
     */
    public void initApplication(boolean isAgree, ISharedPreferencesFactory sharedPreferencesFactory, ApplicationInitCallBack callBack) {

        ApplicationInit applicationInit = new ApplicationInit(application, callBack, sharedPreferencesFactory, handler);
        // Clearing the splash flag before this stage starts makes main listeners wait for a fresh
        // SPLASH_INIT_DONE.
        initFlag.setSplashLoaded(false);

        // Order matters here: background init runs first, then initAll, and business plugins load
        // last and only when the user agreed.
        applicationInit.initInBackground(isAgree);

        applicationInit.initAll(isAgree);

        if (isAgree) {
            applicationInit.loadBusinessPlugins();
        }
    }

    /**
     * 加载启动页的数据，并关闭启动页
     */
    public void initSplash(ISharedPreferencesFactory sharedPreferencesFactory) {
        SplashInit splashInit = new SplashInit(application, sharedPreferencesFactory, handler);
        initFlag.setSplashLoaded(false);

        // start2 runs the splash work on a new thread and posts SPLASH_INIT_DONE when it finishes.
        // The flag reset above must come first, or it could overwrite that message's effect.
        splashInit.start2();

        splashInit.prepare();
    }

    public void setAppStartTime(long startTime) {
        // Zero means unset, so only the first start time after construction or resetTimes is kept.
        // For example, calls with 100 and then 200 leave 100.
        if (initFlag.getAppStartTime() == 0L) {
            initFlag.setAppStartTime(startTime);
        }
    }

    public long getAppStartTime() {
        return initFlag.getAppStartTime();
    }

    public void setSplashStartTime(long startTime) {
        if (initFlag.getSplashStartTime() == 0L) {
            initFlag.setSplashStartTime(startTime);
        }
    }

    public long getSplashStartTime() {
        return initFlag.getSplashStartTime();
    }

    public void resetTimes() {
        initFlag.setSplashStartTime(0L);
        initFlag.setAppStartTime(0L);
    }

    public void resetCheckFlag() {
        initFlag.setCheckFlag(false);
    }

    public InitFlag getInitFlag() {
        return initFlag;
    }

    public Handler getHandler() {
        return handler;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case APP_INIT_DONE:
                onAppInitDone();
                break;
            case SPLASH_INIT_DONE:
                onSplashInitDone();
                break;
            case SECOND_LEVEL_TASK:
                notifySecondListeners();
                break;
            case THIRD_LEVEL_TASK:
                notifyThirdListeners();
                break;
            default:
                // Returning false for unknown codes lets the Handler fall back to its own
                // handleMessage.
                return false;
        }
        return true;
    }

    private void onAppInitDone() {
        initFlag.setAppLoaded(true);
        // App and splash done messages can arrive in either order; whichever arrives second finds
        // both stages loaded and fires the main listeners.
        if (initFlag.isAllLoaded()) {
            notifyMainListeners();
        }
    }

    private void onSplashInitDone() {
        initFlag.setSplashLoaded(true);
        if (initFlag.isAllLoaded()) {
            notifyMainListeners();
        }
    }

    private void notifyMainListeners() {
        // The flag is set before the callbacks run, so a callback that reads InitFlag already sees
        // the main stage as finished.
        initFlag.setMainFinished(true);
        for (LoadFinishListener mainListener : mainListeners) {
            mainListener.onLoadFinish();
        }
        mainListeners.clear();
    }

    private void notifySecondListeners() {
        for (LoadFinishListener secondListener : secondListeners) {
            secondListener.onLoadFinish();
        }
        secondListeners.clear();
    }

    private void notifyThirdListeners() {
        for (LoadFinishListener thirdListener : thirdListeners) {
            thirdListener.onLoadFinish();
        }
        thirdListeners.clear();
        // Every init listener receives 1001 (RESULT_LOADED); no other code is sent from here.
        for (IInitListener initListener : new ArrayList<>(initListeners)) {
            initListener.onInitResult(IInitListener.RESULT_LOADED);
        }
    }

    private void notifyThirdListenersNoClear() {
        for (LoadFinishListener thirdListener : thirdListeners) {
            thirdListener.onLoadFinish();
        }
    }

    public void addMainListener(LoadFinishListener listener) {
        mainListeners.add(listener);
    }

    public void removeMainListener(LoadFinishListener listener) {
        mainListeners.remove(listener);
    }

    public void addSecondListener(LoadFinishListener listener) {
        secondListeners.add(listener);
    }

    public void removeSecondListener(LoadFinishListener listener) {
        secondListeners.remove(listener);
    }

    public void addThirdListener(LoadFinishListener listener) {
        thirdListeners.add(listener);
    }

    public void removeThirdListener(LoadFinishListener listener) {
        thirdListeners.remove(listener);
    }

    /**
     * Runs the listener once the new-house plug-in is loaded: at once if it already is, else with
     * the third-level stage.
     */
    public void addLoadFinishListener(LoadFinishListener listener) {
        // A listener queued here sits in the third-level list, so removeLoadFinishListener and
        // removeThirdListener both reach it.
        if (initFlag.getNHPluginStatus() == InitFlag.PluginStatus.LOADED) {
            listener.onLoadFinish();
        } else {
            thirdListeners.add(listener);
        }
    }

    public void removeLoadFinishListener(LoadFinishListener listener) {
        thirdListeners.remove(listener);
    }

    public void addInitListener(IInitListener listener) {
        initListeners.add(listener);
    }

    public void removeInitListener(IInitListener listener) {
        initListeners.remove(listener);
    }

    /** Runs the listener once the sh plug-in is loaded: at once if it already is. */
    public void addShPluginLoadListener(LoadFinishListener listener) {
        // Queued listeners share the second-level list, so they fire on SECOND_LEVEL_TASK together
        // with those added through addSecondListener.
        if (initFlag.getShPluginStatus() == InitFlag.PluginStatus.LOADED) {
            listener.onLoadFinish();
        } else {
            secondListeners.add(listener);
        }
    }

    public void removeShPluginLoadListener(LoadFinishListener listener) {
        secondListeners.remove(listener);
    }
}
