/*
 * Posts a chat notification keyed by its conversation and removes all of them. The same id is used
 * for the notification and as the PendingIntent's request code, so a new message in a conversation
 * replaces that conversation's notification and its tap intent.
 */
package com.cydetec.sh.android.manager;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;

import com.cydetec.sh.android.R;

/**
 * Chat notifications: one per conversation; tapping it sends the intent to its receiver.
 */
public class NotificationUtils {

    public static void showNotification(Context context, String title, String content, String conversationId,
                                        Bitmap largeIcon, Intent intent) {
        // A null conversation maps to id 0; two different conversation ids still share a
        // notification if their hash codes match.
        int id = conversationId == null ? 0 : conversationId.hashCode();
        // FLAG_UPDATE_CURRENT replaces the extras of an existing pending broadcast with the same
        // request code, so a tap carries the newest intent.
        PendingIntent pending = PendingIntent.getBroadcast(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.img_logo)
                .setContentTitle(title)
                .setContentText(content)
                .setTicker(content)
                .setAutoCancel(true)
                .setContentIntent(pending);
        if (largeIcon != null) builder.setLargeIcon(largeIcon);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) nm.notify(id, builder.build());
    }

    /** Removes every notification of the app (on logout). */
    public static void resetNotifications(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) nm.cancelAll();
    }
}
