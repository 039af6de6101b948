/*
 * Watches for changes of the active data subscription and saves them to NetworkPreferences.
 * registerActiveDataSubscription creates one listener on first use. It registers that listener
 * with the default TelephonyManager when NetworkStateHelper's Q-or-later check passes. The
 * platform then calls the listener, which records the new ID only on SDK level Q and stamps the
 * change time on every callback.
 */
package app.telephony.sim;

import app.device.FileLogger;
import app.device.NetworkStateHelper;
import net.calveto.NetworkPreferences;

import android.content.Context;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class DataSubscriptionMonitor {

    private static DataSubscriptionMonitor instance = null;
    private String TAG = DataSubscriptionMonitor.class.getSimpleName();
    private Context context;
    private TelephonyManager telephonyManager;
    private ActiveDataSubscriptionListener listener;

    public DataSubscriptionMonitor(Context context) {
        this.context = context;
        this.telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static DataSubscriptionMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new DataSubscriptionMonitor(context);
        }
        return instance;
    }

    public void registerActiveDataSubscription() {
        try {
            // Reusing the existing listener means repeated calls pass the same object to listen
            // instead of creating new listeners.
            if (listener == null) {
                listener = new ActiveDataSubscriptionListener();
            }
            if (NetworkStateHelper.getInstance(context).isAndroidQOrLater()) {
                telephonyManager.listen(listener, PhoneStateListener.LISTEN_ACTIVE_DATA_SUBSCRIPTION_ID_CHANGE);
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in registerActiveDataSubscription() : " + e.getMessage());
        }
    }

    public class ActiveDataSubscriptionListener extends PhoneStateListener {
        @Override
        public void onActiveDataSubscriptionIdChanged(int subId) {
            // The superclass call sits outside the try, so an exception from it would not reach
            // the logging catch below.
            super.onActiveDataSubscriptionIdChanged(subId);
            try {
                FileLogger.logDebug(TAG, "onActiveDataSubscriptionIdChanged, Active Data Subscription ID is : " + subId);
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                    NetworkPreferences.getInstance(context).setActiveDataSubscriptionId(subId);
                    Integer previousSubId = NetworkPreferences.getInstance(context).getPreviousActiveDataSubscriptionId();
                    // A stored previous ID of -1 counts as unset: it is seeded with the current
                    // ID, so after the first change both stored values match, and later callbacks
                    // leave it alone.
                    if (previousSubId != null && previousSubId == -1) {
                        NetworkPreferences.getInstance(context).setPreviousActiveDataSubscriptionId(subId);
                    }
                }
                // Recorded at every SDK level, unlike the ID updates above, as wall-clock
                // milliseconds.
                NetworkPreferences.getInstance(context).setActiveDataSubscriptionChangeTime(System.currentTimeMillis());
            } catch (Exception e) {
                FileLogger.logError(TAG, "Exception in onActiveDataSubscriptionIdChanged() : " + e.getMessage());
            }
        }
    }
}
