/*
 * Receives MiPush callbacks and republishes two of them on the default EventBus. Pass-through
 * messages are decoded into a PushBean, and registration results are posted as the raw command
 * message, which PushService subscribes to. The notification arrival, notification click and
 * command callbacks do nothing.
 */
package com.cydetec.sdk.push.receiver;

import android.content.Context;

import com.google.gson.Gson;
import com.cydetec.crashhandle.log.Logg;
import com.cydetec.sdk.push.bean.PushBean;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;

public class XiaoMiPushReceiver extends PushMessageReceiver {
    private static final String TAG = XiaoMiPushReceiver.class.getSimpleName();
    /**
     * One Gson instance both logs whole SDK messages and parses the content payload.
     */
    private Gson mGson = new Gson();

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        Logg.d(TAG, mGson.toJson(miPushMessage));
        dispatchPushEvent(context, miPushMessage);
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {

    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {

    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        Logg.d(TAG, mGson.toJson(miPushCommandMessage));
        // The message is posted whatever its result code; PushService only checks that it carries
        // arguments.
        EventBus.getDefault().post(miPushCommandMessage);
    }

    private void dispatchPushEvent(Context context, MiPushMessage miPushMessage) {
        PushBean pushBean = getPushBean(miPushMessage);
        // A message whose content fails to decode or parse yields null and is dropped, leaving
        // only a stack trace.
        if (pushBean != null) {
            EventBus.getDefault().post(pushBean);
        }
    }

    private PushBean getPushBean(MiPushMessage miPushMessage) {
        PushBean pushBean = null;
        if (miPushMessage == null) {
            return pushBean;
        }
        try {
            String title = miPushMessage.getTitle();
            String desc = miPushMessage.getDescription();
            // The content is URL-decoded before JSON parsing, so %7B, for example, becomes {. A
            // null content makes decode throw, and that exception is caught below as a
            // RuntimeException.
            String content = URLDecoder.decode(miPushMessage.getContent(), "UTF-8");
            Logg.d(TAG, content);
            pushBean = mGson.fromJson(content, PushBean.class);
            // Gson returns null for empty content. Title and description come from the SDK message
            // and overwrite any title or desc in the JSON.
            if (pushBean != null) {
                pushBean.title = title;
                pushBean.desc = desc;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return pushBean;
    }
}
