package app.network.params;

import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionManager;

import app.device.FileLogger;

/**
 * Reads the subscription id that currently carries mobile data, straight from the system.
 */
public class ActiveDataSubscriptionProvider {

    private static ActiveDataSubscriptionProvider instance;
    private final String tag = ActiveDataSubscriptionProvider.class.getSimpleName();

    public static ActiveDataSubscriptionProvider getInstance(Context context) {
        if (instance == null) {
            instance = new ActiveDataSubscriptionProvider();
        }
        return instance;
    }

    /**
     * Returns -1 (SubscriptionManager.INVALID_SUBSCRIPTION_ID) below API 30 or when none is active.
     */
    public Integer getActiveDataSubscriptionId() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return SubscriptionManager.getActiveDataSubscriptionId();
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in getActiveDataSubscriptionId : " + e.getMessage());
        }
        return SubscriptionManager.INVALID_SUBSCRIPTION_ID;
    }
}
