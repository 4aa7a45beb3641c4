/*
 * Shared plumbing for push actions. dispatchIntent turns an intent into a notification, and
 * startTargetActivity opens an intent at once. PluginCommon.isPluginAvailable() decides the icon
 * source and whether activities start through Factory or straight from the context.
 * isHostAvailable lets subclasses open a screen alone or behind HomeActivity.
 */
package com.module.push.action.base;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.dev.framework.debug.log.LogUtil;
import com.dev.framework.util.RomUtils;
import com.dev.framework.util.SystemUtil;
import com.framework.component.util.PluginCommon;
import com.cydetec.i.Factory;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.HomeActivity;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.bean.ReceiveBean;
import com.module.push.util.PushNotificationConfig;

import java.util.Random;

public abstract class BasePushAction implements OnPushAction {
    protected static final int TYPE_ACTIVITY = 0;
    protected static final int TYPE_BROADCAST = 1;

    /**
     * One random int is both the PendingIntent request code and the notification id. Separate
     * pushes therefore usually get separate PendingIntents and do not replace each other's
     * notification. The type picks an activity or a broadcast PendingIntent.
     */
    protected void dispatchIntent(Intent intent, ReceiveBean bean, int type) {
        Random random = new Random();
        int uniqueId = random.nextInt();
        Context context = AppApplication.getContext();
        PendingIntent pendingIntent = null;
        switch (type) {
            case TYPE_ACTIVITY:
                pendingIntent = PendingIntent.getActivity(context, uniqueId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            case TYPE_BROADCAST:
                pendingIntent = PendingIntent.getBroadcast(context, uniqueId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                break;
        }
        showNotification(pendingIntent, bean, uniqueId, context);
    }

    private void showNotification(PendingIntent pendingIntent, ReceiveBean receiveBean, int uniqueId, Context context) {
        // Title and text come from the bean's title and alert, and sound and vibration defaults
        // come from PushNotificationConfig. Auto-cancel removes the notification once it is
        // tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(getSmallIconRes())
                .setColor(ContextCompat.getColor(context, R.color.lj_green))
                .setContentTitle(receiveBean.title)
                .setContentText(receiveBean.alert)
                .setDefaults(PushNotificationConfig.getPushSoundVibrateMode());
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(uniqueId, builder.build());
    }

    /**
     * On API 21 and up, unless RomUtils.isVivoDevice() is true, the dedicated small icon is used.
     * Otherwise it is ic_notification, or under the plugin the application icon. With the plugin
     * available, the icon is resolved by name from the application context instead of from this
     * module's R drawables.
     */
    private int getSmallIconRes() {
        boolean useLollipopIcon = Build.VERSION.SDK_INT >= 21;
        if (PluginCommon.isPluginAvailable()) {
            Context context = AppApplication.getContext().getApplicationContext();
            if (useLollipopIcon && !RomUtils.isVivoDevice()) {
                return context.getResources().getIdentifier("notification_icon_l", "drawable", context.getPackageName());
            } else {
                return context.getApplicationInfo().icon;
            }
        } else {
            return useLollipopIcon && !RomUtils.isVivoDevice() ? R.drawable.icon_small_notification : R.drawable.ic_notification;
        }
    }

    protected boolean isHostAvailable(Context context){
        return PluginCommon.isPluginAvailable() || SystemUtil.isAppForeground(context);
    }

    /**
     * With the plugin available the intent must name an explicit component, since its class name
     * is read. setFlags replaces earlier flags, so a caller's CLEAR_TOP survives for HomeActivity
     * only when debug is on. Without the plugin the intent starts from the given context with its
     * flags unchanged.
     */
    protected void startTargetActivity(Context context, Intent intent) {
        if (PluginCommon.isPluginAvailable()) {
            String className = intent.getComponent().getClassName();
            if (className.contains(HomeActivity.class.getSimpleName()) && !AppApplication.debugEnabled) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else if (className.contains(HomeActivity.class.getSimpleName()) && AppApplication.debugEnabled) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            LogUtil.logObject("跳转的class is: " + intent.getClass().getName());
            Factory.startActivity(context, intent, "shhomelink", intent.getComponent().getClassName(), Integer.MIN_VALUE);
        } else {
            context.startActivity(intent);
        }
    }


}
