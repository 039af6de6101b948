package app.customercare;

import app.device.SimInfoFacade;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.telephony.gsm.GsmCellLocation;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.welvador.nvcore.bean.SdkNetworkParamHolder;
import com.welvador.nvcore.bean.SdkSignalParameters;
import com.welvador.passivesdk.capture.SdkAppHelper;
import com.welvador.passivesdk.capture.ServerApiClient;
import com.welvador.passivesdk.holders.CustomerCareParamHolder;
import com.welvador.passivesdk.location2.LocationTracker;
import com.welvador.passivesdk.preferences.PreferenceHelper2;
import com.welvador.passivesdk.service.SdkLogger;

import coroutine.task.CoroutineTask2;

/**
 * Gathers network, signal and location values, the device id and the stored push notification id
 * into one JSON string, and uploads it.
 */
public class CustomerCareCollector {

    /**
     * Lazily created without synchronization, and it keeps the first caller's context.
     */
    private static CustomerCareCollector instance;
    private final String tag = CustomerCareCollector.class.getSimpleName();
    private Context context;

    /**
     * Private Constructor for Singelton
     *
     * @param context Application Context instance
     */
    private CustomerCareCollector(Context context) {
        this.context = context;
    }

    /**
     * <p>
     * Getter Method of this Class
     * Get the singleton instance of CustomerCareCollector
     *
     * @param context Application Context instance
     * @return the CustomerCareCollector instance
     */
    public static CustomerCareCollector getInstance(Context context) {

        if (instance == null) {
            instance = new CustomerCareCollector(context);
        }

        return instance;

    }

    /**
     * Get Signal Parameters and Fill in  CustomerCareParamHolder
     *
     * @param customerCareParamHolder holder to fill
     */
    private void fillSignalParams(CustomerCareParamHolder customerCareParamHolder) {

        try {

            // A null signal holder throws here. That is logged, and the holder is left without
            // signal values.
            SdkSignalParameters signalHolder = new SimInfoFacade(context).getSignalParameters();
            customerCareParamHolder.setRsrp(signalHolder.getRsrp());
            customerCareParamHolder.setRsrq(signalHolder.getRsrq());
            customerCareParamHolder.setRssi(signalHolder.getRssi());
            customerCareParamHolder.setSinr(signalHolder.getSinr());
            customerCareParamHolder.setRscp(signalHolder.getRscp());
            customerCareParamHolder.setEcIo(signalHolder.getEcIo());
            customerCareParamHolder.setEcNo(signalHolder.getEcNo());
            customerCareParamHolder.setRxLevel(signalHolder.getRxLevel());
            customerCareParamHolder.setRxquality(signalHolder.getRxquality());

        } catch (Exception e) {
            SdkLogger.logError(tag, "getSignalParam() exception " + e.getMessage());
        }
    }


    /**
     * Generate json of  customer care param with network param , signal param , location param and all other param
     *
     * @return customerCare json
     */
    public String getCustomerCareData() {

        // Each fill method catches its own errors, so one failing source only leaves its fields
        // empty. This outer catch covers the device id, notification id and serialization.
        try {

            Gson gson = new Gson();

            CustomerCareParamHolder customerCareParamHolder = new CustomerCareParamHolder();
            // Read once and passed on, so the network params are fetched for this type.
            String networkType = new SimInfoFacade(context).getNetWorkType();
            fillNetworkParams(customerCareParamHolder, networkType);
            fillSignalParams(customerCareParamHolder);
            fillLocationParams(customerCareParamHolder);
            customerCareParamHolder.setDeviceId(PreferenceHelper2.getInstance(context).getDeviceId(context));
            customerCareParamHolder.setPushNotificationId(getNotificationId());

            return gson.toJson(customerCareParamHolder, CustomerCareParamHolder.class);

        } catch (NullPointerException nullPointEx) {
            SdkLogger.logError(tag, "getCustomerCareData() NullPointerException " + nullPointEx.getMessage());
        } catch (JsonParseException parseException) {
            SdkLogger.logError(tag, "getCustomerCareData() JsonParseException " + parseException.getMessage());
        } catch (Exception e) {
            SdkLogger.logError(tag, "getCustomerCareData() exception " + e.getMessage());
        }

        // Null on failure. syncCustomerCareData forwards it, and the task then skips the upload.
        return null;
    }

    /**
     * Get notification push id
     *
     * @return notification id
     */
    private Integer getNotificationId() {
        try {
            // The file name and key must match setNotificationId.
            SharedPreferences sharedPreferences = context.getSharedPreferences("CUSTOMER_CARE", SdkAppHelper.getInstance(context).getPreferenceMode());
            String notificationId = sharedPreferences.getString("NOTIFICATION_ID", null);

            // A stored value that is not a number throws NumberFormatException, which ends in
            // null.
            return (notificationId != null) ? Integer.valueOf(notificationId) : null;
        } catch (Exception e) {
            SdkLogger.logError(tag, "getNotificationId exception " + e.getMessage());
        }
        return null;
    }

    /**
     * <p>
     * CustomerCare Required LocationParam.
     * Fill Params In LocationParamHolder Object.
     *
     * @param customerCareParamHolder CustomerCareParamHolder
     */
    private void fillLocationParams(CustomerCareParamHolder customerCareParamHolder) {
        try {
            // Location is read only when enabled. The reason field records which branch was taken,
            // and latitude and longitude stay unset otherwise.
            boolean isGpsOn = new SimInfoFacade(context).isLocationEnabled();
            if (isGpsOn) {

                // Last known fix, which may be null before any fix exists.
                Location androidLocation = LocationTracker.getInstance(context).getLastLocation();

                if (androidLocation != null) {
                    customerCareParamHolder.setLocationReason("Gps on");
                    customerCareParamHolder.setLatitude(androidLocation.getLatitude());
                    customerCareParamHolder.setLongitude(androidLocation.getLongitude());

                } else {
                    customerCareParamHolder.setLocationReason("Gps on but location not found");
                }
            } else {
                customerCareParamHolder.setLocationReason("Gps off");
            }
        } catch (NullPointerException npe) {
            SdkLogger.logError(tag, "NullPointerException in captureLocationParam() : " + npe.getMessage());
        } catch (Exception e) {
            SdkLogger.logError(tag, "Exception in captureLocationParam() : " + e.getMessage());
        }
    }

    /**
     * Sync Customer Care Data On Server
     *
     * @param customerCareJson CustomerCare Json
     */
    public void syncCustomerCareData(String customerCareJson) {
        try {

            // When offline the JSON is neither sent nor kept for later.
            boolean isConnected = new SimInfoFacade(context).isNetworkConnected2();

            if (isConnected) {
                SdkLogger.logDebug("passivenotification", "syncCustomerCareData customercareJson : " + customerCareJson);
                CustomerCareSyncTask task = new CustomerCareSyncTask(context, customerCareJson);
                // The task ignores these params and uploads its json field.
                task.executeThreadPool(new String[]{});
            }

        } catch (Exception e) {
            SdkLogger.logError(tag, "syncCustomerCareData: " + e.getMessage());
        }
    }

    /**
     * <p>
     * Fill network params in CustomerCareParamHolder.
     *
     * @param customerCareParamHolder Instance of CustomerCareParamHolder
     * @param networkType             current network type
     */
    private void fillNetworkParams(CustomerCareParamHolder customerCareParamHolder, String networkType) {

        try {
            // A null holder throws at the first getter, so every network field is skipped.
            SdkNetworkParamHolder networkParamHolder = new SimInfoFacade(context).getNetworkParams(networkType);
            customerCareParamHolder.setMcc(networkParamHolder.getMcc());
            customerCareParamHolder.setMnc(networkParamHolder.getMnc());
            customerCareParamHolder.setNetworkType(networkParamHolder.getNetworkType());
            customerCareParamHolder.setNetworkSubtype(networkParamHolder.getNetworkSubtype());
            customerCareParamHolder.setOperatorName(networkParamHolder.getOperatorName());
            customerCareParamHolder.setBand(networkParamHolder.getBand());

            // Falls back to the GSM cell location only when the holder has no cell id.
            if (networkParamHolder.getCellId() != null) {
                customerCareParamHolder.setCellId(networkParamHolder.getCellId());
            } else {
                GsmCellLocation gsmCellLocation = new SimInfoFacade(context).getCellLocation();
                new SimInfoFacade(context).resetCellLocation();
                if (gsmCellLocation != null) {
                    int cellId = gsmCellLocation.getCid();
                    // 0, -1 and Integer.MAX_VALUE mean the cell id is unknown
                    if (cellId != 0 && cellId != -1 && cellId != Integer.MAX_VALUE)
                        customerCareParamHolder.setCellId(cellId);
                }
            }
            // These are filled on both branches of the cell id lookup.
            customerCareParamHolder.setPci(networkParamHolder.getPci());
            customerCareParamHolder.setTac(networkParamHolder.getTac());
            customerCareParamHolder.setLac(networkParamHolder.getLac());
            customerCareParamHolder.setPsc(networkParamHolder.getPsc());
        } catch (NullPointerException nullPointEx) {
            SdkLogger.logError(tag, "getNetworkParam() exception " + nullPointEx.getMessage());
        } catch (Exception e) {
            SdkLogger.logError(tag, "getNetworkParam exception " + e.getMessage());
        }
    }

    /**
     * Set notification id
     *
     * @param notificationId notification id
     */
    public void setNotificationId(String notificationId) {

        try {
            SharedPreferences sharedpreferences = context.getSharedPreferences("CUSTOMER_CARE", SdkAppHelper.getInstance(context).getPreferenceMode());
            SdkLogger.logDebug(tag, "setNotificationId() : " + notificationId);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            // Passing null removes the key, so getNotificationId then returns null.
            editor.putString("NOTIFICATION_ID", notificationId);
            // apply() writes to disk in the background. Reads in this process see the new value at
            // once.
            editor.apply();
        } catch (NullPointerException nullPointEx) {
            SdkLogger.logError(tag, "setNotificationId() exception " + nullPointEx.getMessage());
        } catch (Exception e) {
            SdkLogger.logError(tag, "setNotificationId exception " + e.getMessage());
        }
    }

    /**
     * Uploads the customer care JSON to the server in the background.
     */
    public class CustomerCareSyncTask extends CoroutineTask2<String, Void, String> {

        /**
         * Read on the background thread in doInBackground2.
         */
        public String json;

        /**
         * Constructor
         *
         * @param context Application Context Instance (not used)
         * @param json CustomerCare Json String
         */
        public CustomerCareSyncTask(Context context, String json) {
            // The context argument is ignored, and the upload uses the outer collector's context.
            this.json = json;
        }


        @Override
        public String doInBackground2(String... params) {

            // Returns the server response, or null when there was no JSON to send.
            String response = null;
            if(json!=null) {
                response = ServerApiClient.getInstance(CustomerCareCollector.this.context).uploadDataForCustomerCare(json);
            }
            return response;
        }

    }

}
