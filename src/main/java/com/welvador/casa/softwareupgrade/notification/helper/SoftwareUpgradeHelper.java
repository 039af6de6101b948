/*
 * Posts the "Software Upgrade Available" system notification, which opens the dashboard when
 * tapped. On Android 8.0 and later it first registers the low-importance default channel. The
 * notification id and the pending-intent request code come from the same random number, so
 * repeated calls normally add separate notifications instead of replacing one. It keeps only the
 * Context it was given at construction.
 */
package com.welvador.casa.softwareupgrade.notification.helper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.welvador.casa.activity.DashBoardActivity;

import java.security.SecureRandom;
import java.util.Random;

import jp.co.valvilio.mobile.R;

public class SoftwareUpgradeHelper {

    private Context mContext;

    public SoftwareUpgradeHelper(Context mContext) {
        this.mContext = mContext;
    }

    public void showNotification() {
        // The same id creates the channel and addresses the builder; on releases before 8.0 the
        // builder ignores it.
        String CHANNEL_ID = "default_channel_id";
        NotificationManager mNotificationManager =
                (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            String channelName = "channel_name";
            int importance = NotificationManager.IMPORTANCE_LOW;

            // Registering the same id on every call does not reset an existing channel's light or
            // vibration settings, so changes to them here do not apply where the channel already
            // exists.
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, channelName, importance);
            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(mChannel);
            }
        }
        Random rand = new SecureRandom();
        // A value from 0 to 59999 serves as both notification id and request code; distinct
        // request codes keep the PendingIntents of different notifications from being treated as
        // one.
        int n = rand.nextInt(60000);

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Intent intent = new Intent(mContext, DashBoardActivity.class);
        intent.putExtra("isFromNotification", "true");
        // If DashBoardActivity is already in the task, activities above it are closed and the
        // existing instance receives this intent through onNewIntent instead of being recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_IMMUTABLE is required when targeting Android 12 and later; FLAG_UPDATE_CURRENT
        // refreshes the extras when a matching pending intent already exists.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, n,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_stat_transparent_icon_casa)
                .setContentTitle("Home Hub")
                .setContentText("Software Upgrade Available")
                .setColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(pendingIntent);

        if (mNotificationManager != null) {
            mNotificationManager.notify(n, notificationBuilder.build());
        }
    }
}
