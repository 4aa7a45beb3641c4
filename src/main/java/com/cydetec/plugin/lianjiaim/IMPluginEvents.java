package com.cydetec.plugin.lianjiaim;

import android.content.Context;
import android.text.TextUtils;

import com.cydetec.i.eventbus.PluginEventBus;
import com.cydetec.plugin.lianjiaim.event.IMCloseEvent;
import com.cydetec.plugin.lianjiaim.event.IMInitEvent;
import com.cydetec.plugin.lianjiaim.event.IMOpenEvent;
import com.cydetec.plugin.lianjiaim.event.IMPushInfoEvent;
import com.cydetec.plugin.lianjiaim.event.InsertUserListEvent;
import com.cydetec.sdk.IM;
import com.cydetec.sdk.im.net.api.IMUri;
import com.cydetec.sdk.im.param.IMParam;
import com.torneza.middlewarelibrary.base.BaseSharedPreferences;
import com.torneza.middlewarelibrary.util.BasicInfoUtil;

import org.greenrobot.eventbus.Subscribe;

/**
 * The IM plug-in's side of the events IMProxy posts on the plug-in bus: the IM SDK is set up with
 * the app's IM settings (IMInitEvent), opened for the user who logs in (IMOpenEvent, with the
 * access token the host keeps when the event brings none) and closed on logout (IMCloseEvent).
 */
public class IMPluginEvents {

    private static IMPluginEvents sInstance;

    private final Context context;
    private IMInitEvent settings;
    private String openUcid;

    private IMPluginEvents(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Registers the one handler of the process on the plug-in bus (later calls do nothing). */
    public static synchronized void register(Context context) {
        if (sInstance == null) {
            sInstance = new IMPluginEvents(context);
            PluginEventBus.register(sInstance);
        }
    }

    @Subscribe
    public void onInit(IMInitEvent event) {
        settings = event;
    }

    @Subscribe
    public synchronized void onOpen(IMOpenEvent event) {
        if (settings == null || TextUtils.isEmpty(event.ucId) || event.ucId.equals(openUcid)) {
            return;
        }
        if (openUcid != null) {
            IM.getInstance().closeIM();
        }
        String token = event.token != null ? event.token : BaseSharedPreferences.getInstance().getToken();
        IM.getInstance().initIM(context, new IMParam(event.ucId, settings.debug,
                settings.debug ? IMUri.SERVER_ENV_TEST : IMUri.SERVER_ENV_ONLINE, token == null ? "" : token,
                settings.appId, settings.appSecret, BasicInfoUtil.getUserAgent(), settings.deviceId));
        openUcid = event.ucId;
    }

    @Subscribe
    public synchronized void onClose(IMCloseEvent event) {
        if (openUcid != null) {
            IM.getInstance().closeIM();
            openUcid = null;
        }
    }

    @Subscribe
    public void onPushInfo(IMPushInfoEvent event) {
        IM.getInstance().setIMPushInfo(event.pushInfo);
    }

    @Subscribe
    public void onInsertUsers(InsertUserListEvent event) {
        if (openUcid != null) {
            IM.getInstance().insertUserList(event.users, null);
        }
    }
}
