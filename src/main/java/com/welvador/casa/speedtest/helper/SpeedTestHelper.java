/*
 * Provides the speed-test flow with its checks and actions: whether a test may start, starting the
 * test activity, swapping fragments and copying handset details onto a result record. One shared
 * instance also holds two values between calls, the current SpeedTestHistory and the
 * isFromDeviceInfo flag. getNetworkStrength grades the stored history, so it returns null until
 * setSpeedTestHistoryValues has stored a record with an average download rate. Device details come
 * from SpeedTestDeviceHelper, and eligibility depends on the app component's helpers.
 */
package com.welvador.casa.speedtest.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.activity.SpeedTestActivity;
import com.welvador.casa.speedtest.beans.Active;
import com.welvador.casa.speedtest.beans.Profiling;
import com.welvador.casa.speedtest.beans.SpeedTestHistory;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import jp.co.valvilio.mobile.R;

public class SpeedTestHelper {

    /**
     * Lazily created by getInstance and kept for the life of the process.
     */
    private static SpeedTestHelper instance;
    private Logger logger = Logger.withTag(SpeedTestHelper.class.getSimpleName());
    private Context context;
    /**
     * Shared result record, set through setSpeedTestHistoryValues and read by getNetworkStrength.
     */
    private SpeedTestHistory speedTestHistory;
    /**
     * Kept separately from the extra that performSpeedTest puts on the intent; setting one does
     * not set the other.
     */
    private boolean isFromDeviceInfo;
    /**
     * Constructor
     * @param context - Context
     */
    public SpeedTestHelper(Context context){
        this.context = context;
    }

    /**
     * To create object of the class
     * @param context - Context
     * @return class object
     */
    public static SpeedTestHelper getInstance(Context context){
        // Only the context from the first call is kept; contexts passed in later calls are
        // ignored. The public constructor can still make separate instances.
        if(instance == null){
            instance = new SpeedTestHelper(context);
        }
        return instance;
    }

    public boolean checkAutomaticDateTimeEnable(Context context) {
        try {
            // Reads the system auto-time setting, where 1 means the network-provided time is on. A
            // setting that is missing is logged and counts as off.
            if (Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME) == 1) {
                return true;
            }
        } catch (Settings.SettingNotFoundException e) {
            logger.e(e);
        }
        return false;
    }

    public Active getActiveProfile(){
        Active active = null;
        try{
            // Any failure while building or reading the profile is logged and gives null, so
            // callers must handle a null Active.
            active = new Profiling().getActive();
        }catch(Exception e){
            logger.e(e);
        }
        return active;
    }

    public String getNetworkStrength(){
        String networkStrength = null;
        // Grading bands: below 10 gives "Poor", 10 up to but not including 50 gives "Average", and
        // 50 or more gives "Excellent". For example, a rate of 35 gives "Average". With no record
        // or no rate, the result is null.
        if(speedTestHistory!=null && speedTestHistory.getAvgDlRate()!=null) {
            if (speedTestHistory.getAvgDlRate() < 10) {
                networkStrength = "Poor";
            } else if (speedTestHistory.getAvgDlRate() < 50 && speedTestHistory.getAvgDlRate() >= 10) {
                networkStrength = "Average";
            } else if (speedTestHistory.getAvgDlRate() >= 50) {
                networkStrength = "Excellent";
            }
        }
        return networkStrength;
    }

    public String getStartTestDateAndTime() {
        Date date = Calendar.getInstance().getTime();
        // The pattern gives the day, the full month name in the default locale, the year, then the
        // 12-hour time with milliseconds and an AM/PM marker, separated by "/", "_" and ":".
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("dd/MMMM/yyyy_hh:mm:ss.SSS_a");
        String formattedDate = sdf.format(date);
        logger.d("Date():" + formattedDate);
        return formattedDate;
    }

    /**
     * User eligibility to perform speed test only if AP is connected, Network is available and GPS is enabled.
     * @param applicationContext - Context
     * @return true if the speed test can be performed
     */
    public boolean isEligibleToPerformSpeedTest(Context applicationContext) {
        try {
            // The checks run in a fixed order and stop at the first failure: location first, then
            // a WiFi internet link, then the device's WiFi connection. A missing GPS triggers a
            // location request instead of a toast.
            if(!MyApplication.get(applicationContext).getComponent().getAppHelper().isGpsEnabled(applicationContext)) {
                MyApplication.get(applicationContext).getComponent().getAppHelper().createLocationRequest(applicationContext, 1);
                return false;
            }
            else {
                String networkInterface = MyApplication.get(applicationContext).getComponent().getSonarBlockerHelper().getNetworkType()[0];
                // The first entry of the network type must read "WiFi", compared without regard to
                // case, so an available mobile-data link still fails this check.
                if(!MyApplication.get(applicationContext).getComponent().getAppHelper().isNetworkAvailable() || networkInterface==null || !networkInterface.equalsIgnoreCase("WiFi")){
                    // The toast tells apart WiFi being switched off from WiFi being on without a
                    // usable internet link.
                    if(!MyApplication.get(applicationContext).getComponent().getAppHelper().isWifiEnabled(applicationContext)) {
                        Toast.makeText(applicationContext, applicationContext.getResources().getString(R.string.please_enable_wifi), Toast.LENGTH_LONG).show();
                        return false;
                    }
                    else {
                        Toast.makeText(applicationContext, applicationContext.getResources().getString(R.string.please_connect_to_internet), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }else if (!MyApplication.get(applicationContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
                    // The message starts with the SSID of the connected device taken from
                    // DeviceHelper.
                    Toast.makeText(applicationContext, DeviceHelper.getInstance().getConnectedDevice().getSsid() + " "+applicationContext.getResources().getString(R.string.not_connected_please_connect_to_perform_speed_test), Toast.LENGTH_LONG).show();
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            logger.e(e);
            // Any exception in these lookups is logged and treated as not eligible.
            return false;
        }
    }

    public void performSpeedTest(Context context, boolean isFromDeviceInfo){
        // The intent is built with the application context but started through the caller's
        // context. The flag travels as the extra "is_from_device_info".
        Intent intent = new Intent(context.getApplicationContext(), SpeedTestActivity.class);
        intent.putExtra("is_from_device_info", isFromDeviceInfo);
        context.startActivity(intent);
    }

    /**
     * To replace fragment
     * @param fm FragmentManager
     * @param fragment fragment to replace
     */
    public void replaceFragment(FragmentManager fm, Fragment fragment) {
        try {
            FragmentTransaction ft;
            ft = fm.beginTransaction();
            ft.replace(R.id.fragment_container, fragment, "FragmentTag");
            // commitAllowingStateLoss lets the swap go through even after the activity has saved
            // its state, where commit would throw. The swap can then be lost if that state is
            // restored.
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            logger.e(e);
        }
    }

    public void setHandsetInfo(SpeedTestHistory speedTestHistory){
        // Fills the record passed in, not the stored field. The make falls back to the brand when
        // the manufacturer reads "unknown", and the Android ID can be null if its lookup failed.
        speedTestHistory.setMake(SpeedTestDeviceHelper.getInstance(context).getDeviceManufacturer());
        speedTestHistory.setModel(SpeedTestDeviceHelper.getInstance(context).getDeviceModel());
        speedTestHistory.setDeviceOS(SpeedTestDeviceHelper.getInstance(context).getOsVersion());
        speedTestHistory.setDeviceFingerPrint(SpeedTestDeviceHelper.getInstance(context).getDeviceFingerPrint());
        speedTestHistory.setAndroidId(SpeedTestDeviceHelper.getInstance(context).getAndroidId());
        // Uses the context of this helper, not the one given to a caller's method.
        speedTestHistory.setAutoDateTimeEnable(checkAutomaticDateTimeEnable(context));
    }

    public SpeedTestHistory getSpeedTestHistoryValues() {
        return speedTestHistory;
    }

    public void setSpeedTestHistoryValues(SpeedTestHistory speedTestHistoryValues) {
        this.speedTestHistory = speedTestHistoryValues;
    }

    public boolean isFromDeviceInfo() {
        return isFromDeviceInfo;
    }

    public void setFromDeviceInfo(boolean fromDeviceInfo) {
        isFromDeviceInfo = fromDeviceInfo;
    }

}
