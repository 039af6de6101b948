/*
 * Receives push messages and token changes from Firebase Cloud Messaging. For a message, it first
 * passes the data payload's SERIAL_NUMBER and message values to the app helper and then posts the
 * upgrade notification. For a new token, it saves the token in preferences.
 */
package com.welvador.casa.softwareupgrade.notification;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.utils.Logger;

public class FirebaseMessageService extends FirebaseMessagingService {
    public Logger logger = Logger.withTag("FirebaseMessageService");

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Map lookups return null when the sender leaves a key out, so the helper may receive null
        // for either value, and the notification below is still posted.
        MyApplication.get(getApplicationContext()).getComponent().getAppHelper().handleSerialNumberForSoftwareUpgrade(remoteMessage.getData().get("SERIAL_NUMBER"), remoteMessage.getData().get("message"));
        MyApplication.get(getApplicationContext()).getComponent().getSoftwareUpgradeHelper().showNotification();
    }

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);

        MyApplication.get(getApplicationContext()).getComponent().getPreferenceHelper().setFcmKey(s);
    }
}
