/*
 * Reports how the device is connected, using the context passed to the constructor.
 * getConnectivityType gives a coarse label for the active network, and getNetworkType returns a
 * two-element array: a generation label, then the radio technology name. getNetworkType checks the
 * Wi-Fi network first and asks TelephonyManager, obtained once in the constructor, only when Wi-Fi
 * is not connected. isWifiConnected makes a similar Wi-Fi check against a context passed in on
 * each call rather than the stored one. All label strings come from SecurityConstant.
 */
package com.welvador.casasecurity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Helper to get connectivity and mobile network type information.
 */
public class SonarBlockerHelper {

    private static SonarBlockerHelper instance;

    private Context mContext;
    private Logger logger = Logger.withTag("SonarBlockerHelper");
    private TelephonyManager telephonyManager;

    /**
     * Creates the helper
     *
     * @param context the context of the current Activity or Application.
     */
    public SonarBlockerHelper(Context context) {
        mContext = context;
        // Fetched once here and reused by every getNetworkType call.
        telephonyManager = (TelephonyManager) mContext
                .getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Get the Connection Type
     *
     * @return Connection Type (WiFi, Mobile or Not Connected)
     */
    public String getConnectivityType() {
        // There are three outcomes. Wi-Fi and mobile give "WiFi" and "Mobile", and no active
        // network gives "Not Connected". Any other network type and any caught exception leave
        // EMPTY_STRING, so an empty result does not mean disconnected.
        String connectivityType = SecurityConstant.EMPTY_STRING;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            if (networkInfo != null) {
                int networkType = networkInfo.getType();
                if (networkType == ConnectivityManager.TYPE_WIFI) {
                    connectivityType = SecurityConstant.CONNECTIVITY_WIFI;
                } else if (networkType == ConnectivityManager.TYPE_MOBILE) {
                    connectivityType = SecurityConstant.CONNECTIVITY_MOBILE;
                }
            } else {
                connectivityType = "Not Connected";
            }
        } catch (Exception e) {
            logger.i("Exception: getConnectivityType() :" + e.getMessage());
        }
        return connectivityType;
    }

    /**
     * Get the Network Type (2G, 3G, or LTE) using the telephony
     *
     * @return network generation and full network type name
     */
    public String[] getNetworkType() {
        int networkType = -99;
        // Both labels start as NONE, so they stay NONE if the telephony lookup throws before the
        // switches run.
        String tempNetwork = SecurityConstant.NONE;
        String networkTypeFullName;
        NetworkInfo info = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // A connected Wi-Fi network short-circuits to {"WiFi", "WiFi"} without consulting
        // TelephonyManager, so a device on both Wi-Fi and cellular reports Wi-Fi.
        if (info != null && info.isConnected()) {
            networkTypeFullName = SecurityConstant.WIFI;
            tempNetwork = SecurityConstant.WIFI;
            return new String[]{tempNetwork, networkTypeFullName};
        }

        try {
            networkType = telephonyManager.getNetworkType();
            logger.d("networkType:" + networkType);
            networkTypeFullName = SecurityConstant.NONE;
            // The first switch picks the technology name; for example, NETWORK_TYPE_HSPAP gives
            // "HSPA+", and unlisted codes give NONE.
            switch (networkType) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    networkTypeFullName = "1xRTT";
                    break;
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    networkTypeFullName = "CDMA";
                    break;
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    networkTypeFullName = "EDGE";
                    break;
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    networkTypeFullName = "eHRPD";
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    networkTypeFullName = "EVDO rev. 0";
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    networkTypeFullName = "EVDO rev. A";
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    networkTypeFullName = "EVDO rev. B";
                    break;
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    networkTypeFullName = "GPRS";
                    break;
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    networkTypeFullName = "HSDPA";
                    break;
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    networkTypeFullName = "HSPA";
                    break;
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    networkTypeFullName = "HSPA+";
                    break;
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    networkTypeFullName = "HSUPA";
                    break;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    networkTypeFullName = "UMTS";
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    networkTypeFullName = SecurityConstant.LTE;
                    break;
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    networkTypeFullName = "iDen";
                    break;
                default:
                    networkTypeFullName = SecurityConstant.NONE;
                    break;
            }

            // The second switch groups the same codes by generation. HSPAP gives {"3G", "HSPA+"},
            // EDGE gives {"2G", "EDGE"} and LTE gives {"LTE", "LTE"}. The default copies the full
            // name, so unlisted codes give {"NONE", "NONE"}, and a code added to the first switch
            // but not this one gets its name as its generation.
            switch (networkType) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    tempNetwork = SecurityConstant.NETWORK_2G;
                    break;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    tempNetwork = SecurityConstant.NETWORK_3G;
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    tempNetwork = SecurityConstant.LTE;
                    break;
                default:
                    tempNetwork = networkTypeFullName;
                    break;
            }
        } catch (Exception e) {
            // After an exception the full name is reset to NONE. The generation keeps whatever
            // value it held, which is NONE when getNetworkType itself threw.
            logger.e(e);
            networkTypeFullName = SecurityConstant.NONE;
        }
        return new String[]{tempNetwork, networkTypeFullName};
    }

    public boolean isWifiConnected(Context context) {
        boolean connectionStatus = false;
        // This uses the context argument, not mContext, and only looks at the Wi-Fi network, not
        // at which network is active.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (info.isConnected()) {
            connectionStatus = true;
        } else {
            connectionStatus = false;
        }

        return connectionStatus;
    }


}
