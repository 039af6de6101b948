/*
 * Builds and posts the speed-test prompt notification with Deny and Accept buttons whose
 * broadcasts go to NotificationActionReceiver. generateNotificationForSpeedTest prepares the
 * content PendingIntent and calls showNotification, which gets a channel id from
 * createNotificationChannel, builds the notification, adds the buttons through
 * setActionsToNotification and posts it under id 3. The single instance keeps the Context it was
 * first created with, and that stored Context is used to build and post the notification. Every
 * step catches its own exceptions and logs them through SdkLogger.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.welvador.passivesdk.R;
import com.welvador.passivesdk.service.SdkLogger;

public class NotificationHelper {
    private static NotificationHelper instance;
    private String TAG = NotificationHelper.class.getSimpleName();
    private Context context;

    private NotificationHelper(Context con) {
        context = con;
    }

    /**
     * Later calls return the first instance, so the Context passed on later calls is ignored.
     */
    public static NotificationHelper getInstance(Context con) {
        if (instance == null) {
            instance = new NotificationHelper(con);
        }
        return instance;
    }

    /**
     * The channel id is fixed, so repeated calls reuse one channel and pass the title as its name;
     * below API 26 it returns null and the compat builder then goes without a channel.
     */
    public String createNotificationChannel(Context context, String notificationTitle) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = "Netvelocity_Channel_ID";
                CharSequence channelName = notificationTitle;
                String channelDescription = "Displays important notifications";
                int channelImportance = NotificationManager.IMPORTANCE_HIGH;
                boolean channelEnableVibrate = true;
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, channelImportance);
                notificationChannel.setDescription(channelDescription);
                notificationChannel.enableVibration(channelEnableVibrate);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Create the notification channel
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(notificationChannel);
                }
                return channelId;
            }else{
                return null;
            }
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in createNotificationChannel : " + e.getMessage());
        }
        return null;
    }

    private void showNotification(Context mContext, String notificationTitle, int icon, String title, String message, int notificationId, PendingIntent pending, String key_test_notification_id, String module_name) {
        try {
            // The channel is created or refreshed every time a notification is shown.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, createNotificationChannel(context, notificationTitle));

            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // bigText returns the same style object, so the second call overwrites the first and
            // the expanded text ends up as message rather than title.
            builder.setTicker(title).setWhen(0).setAutoCancel(false).setContentIntent(pending).setSmallIcon(R.drawable.ic_sympulse_notification_icon).setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icon)).setStyle(bigTextStyle.bigText(title)).setStyle(bigTextStyle.bigText(message)).setContentTitle(title).setContentText(message);

            builder.setPriority(NotificationManager.IMPORTANCE_HIGH);
            // Buttons must be added before build, because the built Notification is what gets
            // posted.
            setActionsToNotification(mContext, notificationId, builder, key_test_notification_id, module_name);
            Notification notification = builder.build();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // Posting again under the same id replaces the notification already shown.
                notificationManager.notify(notificationId, notification);
            }
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in showNotification : " + e.getMessage());
        }

    }

    /**
     * Both intents target the receiver explicitly and carry the same extras; only the action,
     * YES_ACTION or NO_ACTION, tells the receiver which button was pressed.
     */
    private void setActionsToNotification(Context context, int id, NotificationCompat.Builder mBuilder, String key_test_notification_id, String module_name) {
        try {
            //Allow button
            PendingIntent allowPIntent;
            Intent allowIntent = new Intent(context, NotificationActionReceiver.class);
            allowIntent.putExtra("notification_id", id);
            allowIntent.setAction("YES_ACTION");
            allowIntent.putExtra("module_name", module_name);
            allowIntent.putExtra("key_test_notification_id", key_test_notification_id);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // The request code is a random value from 0 to 99; because the two intents differ
                // in action, the Accept and Deny PendingIntents never match each other.
                allowPIntent = PendingIntent.getBroadcast(context, (int) (Math.random() * 100.0), allowIntent, PendingIntent.FLAG_MUTABLE);
            } else {
                allowPIntent = PendingIntent.getBroadcast(context, (int) (Math.random() * 100.0), allowIntent, 0);
            }
            //Deny button
            PendingIntent denyPIntent;
            Intent denyIntent = new Intent(context, NotificationActionReceiver.class);
            denyIntent.putExtra("notification_id", id);
            denyIntent.setAction("NO_ACTION");
            denyIntent.putExtra("module_name", module_name);
            denyIntent.putExtra("key_test_notification_id", key_test_notification_id);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                denyPIntent = PendingIntent.getBroadcast(context, (int) (Math.random() * 100.0), denyIntent, PendingIntent.FLAG_MUTABLE);
            } else {
                denyPIntent = PendingIntent.getBroadcast(context, (int) (Math.random() * 100.0), denyIntent, 0);
            }
            // Deny is added before Accept, so the buttons appear in that order; the 0 icon means
            // no button icon resource.
            mBuilder.addAction(0, context.getResources().getString(R.string.Deny), denyPIntent).addAction(0, context.getResources().getString(R.string.Accept), allowPIntent);
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in setActionsToNotification : " + e.getMessage());
        }
    }


    /**
     * The content intent uses request code 0 with FLAG_UPDATE_CURRENT, so an existing matching
     * PendingIntent keeps its identity but takes the newest extras.
     */
    public void generateNotificationForSpeedTest(Context mContext, String key_test_notification_id, String module_name) {
        try {
            SdkLogger.info(TAG, "Generating Notification For SpeedTest");
            int icon = R.drawable.ic_launcher;
            PendingIntent pendingIntent;
            Intent intent = new Intent();
            intent.setAction("com.welvador.nvengineer_dci.speedtest_notification");
            intent.putExtra("module_name", module_name);
            intent.putExtra("key_test_notification_id", key_test_notification_id);
            intent.setClass(mContext, NotificationActionReceiver.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // "SpeedTest" becomes the channel name, the same string resource is used for title and
            // message, and the fixed id 3 means a new prompt replaces the old one.
            showNotification(mContext, "SpeedTest", icon, mContext.getString(R.string.Speed_Test), mContext.getString(R.string.Speed_Test), 3, pendingIntent, key_test_notification_id, module_name);
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in generateNotificationForSpeedTest : " + e.getMessage());
        }
    }
}
