/*
 * Handles broadcasts fired from the speed-test notification: its Accept and Deny buttons and its
 * content tap. The intent action is turned into an answer text, which is handed to
 * SpeedTestController's AcknowledgementTask run through executeThreadPool, and then every
 * notification the app has posted is cancelled. Any exception is logged through SdkLogger and
 * swallowed.
 */
package app.notification;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welvador.passivesdk.service.SdkLogger;

public class NotificationActionReceiver extends BroadcastReceiver {
    private String logTag = NotificationActionReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            try {
                String intentAction = intent.getAction();
                String key_test_notification_id = intent.getStringExtra("key_test_notification_id");
                String module_name = intent.getStringExtra("module_name");
                SdkLogger.debug(logTag, "onReceive, ModuleName : " + module_name +", IntentAction : " + intentAction + ", TestNotificationId : " + key_test_notification_id);

                String actionText = null;
                // YES_ACTION gives "Accept" and NO_ACTION gives "Deny"; the content tap carries a
                // different action, so actionText stays null and is still passed on.
                if ("YES_ACTION".equals(intentAction)) {
                    actionText = "Accept";
                } else if ("NO_ACTION".equals(intentAction)) {
                    actionText = "Deny";
                }
                SpeedTestController speedTestController = SpeedTestController.getInstance(context);
                speedTestController.new AcknowledgementTask(actionText).executeThreadPool();

                NotificationHelper notificationHelper = NotificationHelper.getInstance(context);
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // cancelAll also removes the ongoing progress notification with id 1021.
                notificationManager.cancelAll();
            } catch (Exception e) {
                SdkLogger.error(logTag, "Exception in onReceive : " + e.getMessage());
            }
        }
    }
}
