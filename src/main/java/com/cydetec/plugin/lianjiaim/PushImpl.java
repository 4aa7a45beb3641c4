/*
 * Receives pushes as a PushListener and turns them into notifications along one of two routes.
 * Pushes of type "im" are parsed into IMPushInfo, handed to IMProxy, and shown through
 * showMsgNotification with a broadcast PendingIntent. Other pushes are parsed as JSON content
 * whose type and url are offered to each IPushHelper until one returns an Intent for
 * NotificationHelper. The flag mShowChatNotification is shared state: the constructor registers on
 * PluginEventBus so that a ChatStatesEvent can turn IM notifications on or off, while other pushes
 * ignore it.
 */
package com.cydetec.plugin.lianjiaim;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;

import com.torneza.middlewarelibrary.config.APPConfigHelper;
import com.torneza.middlewarelibrary.newim.IMProxy;
import com.torneza.middlewarelibrary.push.IPushHelper;
import com.torneza.middlewarelibrary.push.LeanCloudMsgContent;
import com.torneza.middlewarelibrary.push.LeanCloudPushBean;
import com.torneza.middlewarelibrary.push.NotificationHelper;
import com.torneza.middlewarelibrary.sp.PersonalConfigSP;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.DataUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.i.eventbus.PluginEventBus;
import com.cydetec.plugin.lianjiaim.event.ChatStatesEvent;
import com.cydetec.sdk.im.bean.IMPushInfo;
import com.cydetec.sdk.push.bean.PushBean;
import com.cydetec.sdk.push.itf.PushListener;

import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PushImpl implements PushListener {

    /**
     * If no helper returns an Intent, non-IM pushes show nothing.
     */
    private List<IPushHelper> mHelpers;

    /**
     * Starts true, so IM notifications show until a ChatStatesEvent sets it false; only
     * handleIMPush reads it.
     */
    private boolean mShowChatNotification = true;//回话界面时，不显示推送 只更新UI

    public PushImpl(List<IPushHelper> helpers) {
        mHelpers = helpers;
        // Registering in the constructor means ChatStatesEvent updates reach the flag from the
        // moment this listener exists.
        PluginEventBus.register(this);
    }

    @Override
    public void onPushArrived(PushBean pushBean) {
        if (pushBean == null) {
            return;
        }
        if (pushBean.type.equals("im")) {
            handleIMPush(APPConfigHelper.getApplication(), pushBean);
        } else {
            LeanCloudMsgContent msgContent = null;
            DataUtil dataUtil = new DataUtil();
            // A null result, whatever its cause, drops the push without any notification.
            msgContent = dataUtil.fromJson(pushBean.data, LeanCloudMsgContent.class);
            if (msgContent == null) {
                return;
            }
            LeanCloudPushBean cloudPushBean = new LeanCloudPushBean();
            cloudPushBean.title = pushBean.title;
            cloudPushBean.alert = pushBean.desc;
            cloudPushBean.userInfo = msgContent;
            String type = cloudPushBean.userInfo.type;
            String url = cloudPushBean.userInfo.url;

            Intent intent = null;
            // The first helper to return a non-null Intent wins and later helpers are not asked,
            // so list order decides which helper handles a type and url that several could open.
            if (CollectionUtils.isNotEmpty(mHelpers)) {
                for (IPushHelper helper : mHelpers) {
                    intent = helper.createPushIntent(type, url);
                    if (intent != null) {
                        break;
                    }
                }
            }
            // Without an Intent from any helper, this push produces no notification.
            if (intent != null) {
                NotificationHelper.showNotification("lian_jia_push", 2, intent, pushBean.desc, pushBean.title, pushBean.desc, type, url);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatStatesChanged(ChatStatesEvent event) {
        // Runs on the main thread; a false value suppresses IM notifications, while IMProxy still
        // receives the push data.
        mShowChatNotification = event.showChatNotification;
    }

    /**
     * 处理透传推送事件
     *
     * @param context Context
     * @param pushBean  PushBean
     */
    private void handleIMPush(@NonNull Context context, @NonNull PushBean pushBean) {
        // Uses the shared DataUtil.gson instance, unlike the non-IM branch, which creates a
        // DataUtil; a null parse result drops the push.
        IMPushInfo pushInfo = DataUtil.gson.fromJson(pushBean.data, IMPushInfo.class);
        if (pushInfo == null) {
            return;
        }
        //处理im数据
        IMProxy.postPushInfo(pushInfo);

        // IMProxy has already received the push before the flag is checked, so chat data is posted
        // even when no notification is shown.
        final long convId = pushInfo.conv_id;
        final String fromId = pushInfo.from_ucid;
        final int convType = pushInfo.conv_type;
        // Title and desc are trimmed before use in both the ticker and the content text.
        final String title = StringUtil.trim(pushBean.title);
        final String text = StringUtil.trim(pushBean.desc);

        if (mShowChatNotification) {
            // The extras convId (long), userId (String) and type (int) are what a receiver for
            // this action reads back.
            Intent intent = new Intent("com.cydetec.plugin.lianjiaim.MSGPUSH");
            intent.putExtra("convId", convId);
            intent.putExtra("userId", fromId);
            intent.putExtra("type", convType);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Android treats PendingIntents with the same request code and an equal intent (extras
            // ignored) as one. Without the random code, FLAG_UPDATE_CURRENT would rewrite the
            // extras behind earlier notifications, and a random code makes such sharing unlikely.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, new Random().nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            showMsgNotification(context, title, text, convId, fromId, pendingIntent);
        }
    }


    /**
     * 显示通知
     */
    public void showMsgNotification(@NonNull Context context, @NonNull String title, @NonNull String text, long convId, String fromUcid, @NonNull PendingIntent intent) {
        // The app icon serves both as the small icon and, decoded to a bitmap, as the large icon.
        int iconId = context.getApplicationInfo().icon;
        Notification notification = new NotificationCompat.Builder(context)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(iconId)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), iconId))
                .setTicker(new StringBuilder(title).append("：").append(text).toString())
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(intent)
                .setAutoCancel(true)
                .build();

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Lights are always on; sound and vibration are added only when their personal switches
        // read exactly 1, so any other stored value leaves them off. Changing defaults after
        // build() still takes effect because notify reads the field afterwards.
        notification.defaults |= Notification.DEFAULT_LIGHTS;
        boolean isSoundOn = PersonalConfigSP.getInstance().getSoundSwitcher() == 1;
        boolean isVibrate = PersonalConfigSP.getInstance().getVibrateSwitcher() == 1;
        if (isSoundOn) {
            notification.defaults |= Notification.DEFAULT_SOUND;
        }
        if (isVibrate) {
            notification.defaults |= Notification.DEFAULT_VIBRATE;
        }
        // Tagged by conversation id with a fixed id of 1, so a new push for conversation 42
        // replaces the notification tagged "42", while other conversations keep their own.
        nm.notify(String.valueOf(convId), 1, notification);
    }
}
