package com.torneza.middlewarelibrary.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.torneza.middlewarelibrary.config.APPConfigHelper;

import java.util.Random;

/**
 * Shows a push as a notification that opens the intent through PushTransferActivity.
 */
public class NotificationHelper {

    /**
     * @param tag  the notification's tag; with id it identifies the notification
     * @param type the push type and url, kept on the way for the click statistics
     */
    public static void showNotification(String tag, int id, Intent intent, String ticker, String title,
                                        String content, String type, String url) {
        Context context = APPConfigHelper.getApplication();
        Intent transfer = PushTransferActivity.createTransferIntent(intent, type, url);
        PendingIntent pending = PendingIntent.getActivity(context, new Random().nextInt(), transfer,
                PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new NotificationCompat.Builder(context)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pending)
                .setAutoCancel(true)
                .build();
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(tag, id, notification);
    }
}
