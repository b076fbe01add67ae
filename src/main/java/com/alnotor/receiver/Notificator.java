/*
 * Registers the app's notification channel; notifications posted on that channel need it on
 * Android 8 and later.
 */
package com.alnotor.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * The game's notifications; init creates their channel, which Android 8 and later require.
 */
public class Notificator {
    /**
     * Notifications must be posted with this same id to land in the channel created by init.
     */
    public static final String CHANNEL_ID = "game";

    public static void init(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel's user-visible name is the app's label, at default importance.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getApplicationInfo().loadLabel(context.getPackageManager()),
                    NotificationManager.IMPORTANCE_DEFAULT);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }
}
