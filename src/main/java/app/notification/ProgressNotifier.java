/*
 * Drives the ongoing progress notification shown while a speed test runs. initNotification creates
 * the manager, a low-importance channel and the builder; setStartedNotification sets the icon, an
 * empty title and ongoing mode; setProgressNotification changes the title;
 * updateProgressNotification redraws the bar; clearNotification removes it. All posting uses id
 * 1021, and each call before initNotification silently does nothing because builder and
 * notificationManager are still null. The builder is kept between calls, so settings made earlier
 * persist into every later update.
 */
package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.welvador.passivesdk.R;
import com.welvador.passivesdk.service.SdkLogger;

/**
 * This class is used to show progress of current speedtest after StartTest Speed Collection...
 */
public class ProgressNotifier {

    /**
     * Shared instance returned by getInstance; the constructor is also public, and any separate
     * instance keeps its own builder and manager.
     */
    private static ProgressNotifier instance;
    public Context context;
    private NotificationCompat.Builder builder;
    private NotificationManager notificationManager;

    public ProgressNotifier(Context context) {
        this.context = context;
    }

    /**
     * Keeps the Context from the first call; later Contexts are ignored.
     */
    public static ProgressNotifier getInstance(Context context) {
        if (instance == null) {
            instance = new ProgressNotifier(context);
        }
        return instance;
    }

    /**
     * Must run first; with a null context nothing is set up and every later call does nothing.
     */
    public void initNotification() {
        try {
            if (context != null) {
                notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String NOTIFICATION_CHANNEL_ID = "my_channel_01";
                    CharSequence name = "SPEED_TEST";
                    // Low importance keeps the repeated progress updates quiet.
                    int importance = NotificationManager.IMPORTANCE_LOW;
                    NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance);
                    notificationManager.createNotificationChannel(mChannel);
                    //initialising the notification builder
                    builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
                } else {
                    //initialising the notification builder
                    builder = new NotificationCompat.Builder(context, "my_channel_01");
                }
            }
        } catch (Exception e) {
            SdkLogger.error("StartTest", "Exception in initNotification : " + e.getMessage());
        }
    }

    /**
     * this notification is displayed at beginning of speedtest
     */
    public void setStartedNotification() {
        try {
            // Only changes the builder; nothing appears until updateProgressNotification posts it.
            if (builder != null && context != null) {
                builder.setSmallIcon(R.drawable.ic_sympulse_notification_icon)
                        .setContentTitle("");

                // The empty intent is wrapped through TaskStackBuilder with request code 0 and
                // becomes the content intent.
                Intent notificationIntent = new Intent();
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
                stackBuilder.addNextIntent(notificationIntent);
                PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(
                        0, PendingIntent.FLAG_UPDATE_CURRENT);

                builder.setContentIntent(resultPendingIntent);
                builder.setAutoCancel(false);
                // Ongoing and not auto-cancelled, so neither a swipe nor a tap removes it;
                // clearNotification or the receiver's cancelAll does.
                builder.setOngoing(true);

                builder.setPriority(NotificationManager.IMPORTANCE_HIGH);
            }

        } catch (Exception e) {
            SdkLogger.error("StartTest", "Exception in setStartedNotification : " + e.getMessage());
        }
    }

    /**
     * These Function uses to Update Notification Progress for Speed Test...
     */
    public void updateProgressNotification(int progress, int totalDuration) {
        try {
            if (builder != null && notificationManager != null) {
                // setProgress takes the maximum first: progress 15 with totalDuration 60 shows a
                // quarter-full bar, and each call reposts id 1021, replacing the previous state.
                builder.setProgress(totalDuration, progress, false);
                notificationManager.notify(1021, builder.build());
            }

        } catch (Exception e) {
            SdkLogger.error("StartTest", "Exception in updateProgressNotification : " + e.getMessage());
        }
    }

    //this is used to set progress notification in notification bar....
    public void setProgressNotification(String downloadString) {
        try {
            if (builder != null && context != null) {
                // The new title shows only on the next updateProgressNotification, which rebuilds
                // and reposts.
                builder.setContentTitle(downloadString)
                        .setSmallIcon(R.drawable.ic_sympulse_notification_icon);

            }

        } catch (Exception e) {
            SdkLogger.error("StartTest", "Exception in setProgressNotification : " + e.getMessage());
        }
    }

    /**
     * These Function clears the notification from the Notification bar.
     */
    public void clearNotification() {
        try {
            if (notificationManager != null) {
                // Cancels only id 1021; the builder is kept, so a later update shows the
                // notification again.
                notificationManager.cancel(1021);
            }
        } catch (Exception e) {
            SdkLogger.error("StartTest", "Exception in clearNotification : " + e.getMessage());
        }
    }
}
