/*
 * Tracks the override network type and network type that display-info callbacks report for one
 * subscription. A caller passes a subscription ID to listenForSubscription. That call narrows the
 * stored TelephonyManager to that subscription and registers the single DisplayInfoListener. The
 * listener then writes both values into the monitor's fields each time the platform delivers a
 * change. listenForSubscription returns whatever the listener last stored, not a fresh query.
 */
package app.telephony;

import app.device.FileLogger;
import app.device.NetworkStateHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public class NetworkTypeMonitor {

    private static NetworkTypeMonitor instance = null;
    private final String TAG = NetworkTypeMonitor.class.getSimpleName();
    private Context context;
    private TelephonyManager telephonyManager;
    private DisplayInfoListener listener;
    /**
     * Written only by the listener callback; holds 0, the int default, until the first
     * display-info change arrives.
     */
    private int overrideNetworkType;
    private int networkType;

    public NetworkTypeMonitor(Context context) {
        this.context = context;
        this.telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
        listener = new DisplayInfoListener();
    }

    public static NetworkTypeMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkTypeMonitor(context);
        }
        return instance;
    }

    public int listenForSubscription(Integer subscriptionId) {
        try {
            if (NetworkStateHelper.getInstance(context).isAndroidROrLater()) {
                // The narrowed manager replaces the field, so a later call narrows from this one
                // rather than from the context's default manager.
                telephonyManager = telephonyManager.createForSubscriptionId(subscriptionId);
                telephonyManager.listen(listener, PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED);
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getOverrideNetworkType() : " + e.getMessage());
        }
        // Returns the stored value without waiting for a callback, so it reflects only
        // notifications received before this line runs.
        return overrideNetworkType;
    }


    public class DisplayInfoListener extends PhoneStateListener {

        /**
         * Only the enclosing monitor creates the listener, once, in its constructor.
         */
        private DisplayInfoListener() {
        }

        @SuppressLint("MissingPermission")
        @RequiresApi(api = Build.VERSION_CODES.R)
        @Override
        public void onDisplayInfoChanged(@NonNull TelephonyDisplayInfo telephonyDisplayInfo) {
            try {
                super.onDisplayInfoChanged(telephonyDisplayInfo);
                overrideNetworkType = telephonyDisplayInfo.getOverrideNetworkType();
                networkType = telephonyDisplayInfo.getNetworkType();
                FileLogger.logDebug(TAG, "DisplayInfoStateListener, onDisplayInfoChanged, OverrideNetworkType : " + overrideNetworkType + ", NetworkType : " + networkType);
            } catch (Exception e) {
                FileLogger.logError(TAG, "Exception in DisplayInfoStateListener onDisplayInfoChanged() : " + e.getMessage());
            }
        }
    }
}
