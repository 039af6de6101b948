/*
 * Collects a snapshot of device, battery, Wi-Fi, location, throughput and cellular network state
 * into PassiveData and SdkNetworkParamHolder objects, drawing mostly on SimInfoFacade,
 * SdkAppHelper, WifiScanner and PreferenceHelper2. capturePassiveData assembles the device-side
 * record. captureNetworkParams and captureSecondarySimNetworkParams each build a source holder,
 * and getCommonNetworkParameters copies it into a fresh holder and adds subtype, cell location,
 * bandwidth, roaming, connectivity and home-network codes. PreferenceHelper2 is the shared state:
 * network captures store the last MCC, MNC, operator, TAC, cell id and home codes there, and the
 * NONE-row and Network Switch Last Parameter helpers read them back into later records. Most
 * methods catch every exception, log it and return whatever they had built so far, so a failure
 * gives a partly filled or null result rather than a thrown error.
 */
package com.welvador.passivesdk.capture;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Build;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import app.analytics.model.QuadaRenHelper;
import app.selrerio.convert.MifiDataConverter;
import app.device.SimInfoFacade;
import com.welvador.link.holder.QuadaRenDataHolder;
import com.welvador.nvcore.android10.commonsim.model.CommonParameters;
import com.welvador.nvcore.android10.commonsim.model.NetworkData;
import com.welvador.nvcore.android10.primarysim.model.PrimarySimNetworkParameters;
import com.welvador.nvcore.android10.secondarysim.model.SecondarySimNetworkParameters;
import com.welvador.nvcore.bean.BatteryParams;
import com.welvador.nvcore.bean.DeviceParams;
import com.welvador.nvcore.bean.SdkNetworkParamHolder;
import com.welvador.passivesdk.capture.data.PassiveData;
import com.welvador.passivesdk.wifi.WifiScanner;
import com.welvador.passivesdk.session.AppConstants;
import com.welvador.passivesdk.holders.LocationParams;
import com.welvador.passivesdk.holders.ThroughputParams;
import com.welvador.passivesdk.holders.WifiParams;
import com.welvador.passivesdk.preferences.PreferenceHelper2;
import com.welvador.passivesdk.profiles.ProfilePreferenceHelper;
import com.welvador.passivesdk.serverconfiguration.SdkServerConfigurationHelper;
import com.welvador.passivesdk.service.SdkLogger;
import com.welvador.smartfren.holders.MifiParams;

import java.net.NetworkInterface;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * All methods are static and the class keeps no state of its own besides TAG. Shared state lives
 * in PreferenceHelper2, so different capture paths see the last values that other paths stored.
 */
public class PassiveDataCapture {
    /**
     * Log tag for this class's SdkLogger calls, except the two location debug lines, which use
     * their own tags.
     */
    private static final String TAG = "d";

    /**
     * Reports whether SimInfoFacade sees a dual-SIM phone. Any exception from the lookup is logged
     * and treated as false, so the dual-SIM branch in capturePassiveData then skips setting the
     * data and voice SIM instead of failing.
     */
    private static boolean isSignalCaptureEnabled(Context context) {
        try {
            return new SimInfoFacade(context).isPhoneDualSim();
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in callingSignalCaptureCheck() : " + e.getMessage());
        }
        return false;
    }

    /**
     * Fills the primary home MCC and MNC from the default data subscription. With no default data
     * subscription it writes the secondary home fields through setHomeNetworkMccMncForSim2
     * instead, so the primary home fields keep whatever they held.
     */
    private static void setHomeNetworkMccMncForSim1(Context context, SdkNetworkParamHolder holder) {

        try {
            // Null and -1 are both treated as having no default data subscription.
            Integer preferredDataSim = new SimInfoFacade(context).getDefaultDataSubId();
            if (preferredDataSim == null || preferredDataSim.intValue() == -1) {

                setHomeNetworkMccMncForSim2(context, holder);

            } else {
                // The facade returns the home codes as a list with the MCC first and the MNC
                // second. A null list, or one with fewer than two entries, leaves the holder
                // unchanged.
                List<Integer> homeNetworkMCCMNC = new SimInfoFacade(context).getHomeNetworkMccMnc(context, preferredDataSim);

                if (homeNetworkMCCMNC != null && homeNetworkMCCMNC.size() > 1) {
                    holder.setHomeMcc(homeNetworkMCCMNC.get(0));
                    holder.setHomeMnc(homeNetworkMCCMNC.get(1));
                }
            }
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception: setHomeNetworkMccMncForSim1() : " + e.getMessage());
        }
    }

    /**
     * Fills the secondary home MCC and MNC from the subscription id SimInfoFacade reports for the
     * second SIM, using the same two-element list rule as the primary. It returns the holder it
     * was given, and failures are only logged.
     */
    private static SdkNetworkParamHolder setHomeNetworkMccMncForSim2(Context context, SdkNetworkParamHolder holder) {
        try {
            Integer subscriptionId = new SimInfoFacade(context).getSim2DualSubId();
            List<Integer> homeNetworkMCCMNC = new SimInfoFacade(context).getHomeNetworkMccMnc(context, subscriptionId);
            if (homeNetworkMCCMNC != null && homeNetworkMCCMNC.size() > 1) {
                holder.setSecondaryHomeMcc(homeNetworkMCCMNC.get(0));
                holder.setSecondaryHomeMnc(homeNetworkMCCMNC.get(1));
            }
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception: setHomeNetworkMccMncForSim2() : " + e.getMessage());
        }

        return holder;
    }

    /**
     * Method is used to set the data into sharedpreference for Network Switcher Last Parameter
     */
    private static void setNetworkDataParamsForNetworkSwitcherLastParameter(SdkNetworkParamHolder networkParam, Context context) {
        try {
            // For MCC, MNC and operator name the primary SIM value wins and the secondary is the
            // fallback. If both are null, the value stored earlier stays in preferences.
            // setParamsForNSLP later reads these stored values back into a record.
            if (networkParam != null) {
                if (networkParam.getMcc() != null) {
                    PreferenceHelper2.getInstance(context).setLastMcc(networkParam.getMcc());
                } else {
                    if (networkParam.getSecondaryMcc() != null) {
                        PreferenceHelper2.getInstance(context).setLastMcc(networkParam.getSecondaryMcc());
                    }
                }
                if (networkParam.getMnc() != null) {
                    PreferenceHelper2.getInstance(context).setLastMnc(networkParam.getMnc());
                } else {
                    if (networkParam.getSecondaryMnc() != null) {
                        PreferenceHelper2.getInstance(context).setLastMnc(networkParam.getSecondaryMnc());
                    }
                }

                if (networkParam.getOperatorName() != null) {
                    PreferenceHelper2.getInstance(context).setLastOperatorName(networkParam.getOperatorName());
                } else {
                    if (networkParam.getSecondaryOperatorName() != null) {
                        PreferenceHelper2.getInstance(context).setLastOperatorName(networkParam.getSecondaryOperatorName());
                    }
                }

                // TAC and cell id follow a different rule from the fields above: when neither SIM
                // has a value, -9999 is stored. A later setParamsForNSLP row then shows -9999
                // rather than a stale TAC or cell id.
                if (networkParam.getTac() != null) {
                    PreferenceHelper2.getInstance(context).setLastTac(networkParam.getTac());
                } else {
                    if (networkParam.getSecondaryTac() != null) {
                        PreferenceHelper2.getInstance(context).setLastTac(networkParam.getSecondaryTac());
                    } else {
                        PreferenceHelper2.getInstance(context).setLastTac(Integer.valueOf(-9999));
                    }
                }
                if (networkParam.getCellId() != null) {
                    PreferenceHelper2.getInstance(context).setLastCellId(networkParam.getCellId());
                } else {
                    if (networkParam.getSecondaryCellId() != null) {
                        PreferenceHelper2.getInstance(context).setLastCellId(networkParam.getSecondaryCellId());
                    } else {
                        PreferenceHelper2.getInstance(context).setLastCellId(Integer.valueOf(-9999));
                    }
                }


            }
        } catch (Exception e) {
            SdkLogger.error(TAG, "setNetworkDataParamsForNetworkSwitcherLastParameter() Exception: " + e.getMessage());
        }
    }

    /**
     * Back-fills MCC and MNC for a record whose network type is NONE (any case). The values are
     * the last ones stored by setMccMncForNone or the Network Switch Last Parameter path. Any
     * other type, including null, only logs. A record without network params throws inside the
     * try, and the catch just logs it.
     */
    public static void setMccMncForNoneRowCapturing(Context context, PassiveData passiveData) {

        try {

            String networkType = passiveData.getNetworkParams().getNetworkType();
            // getting the basic parameters
            if (networkType != null && networkType.equalsIgnoreCase("NONE")) {
                passiveData.getNetworkParams().setMcc(PreferenceHelper2.getInstance(context).getLastMcc());
                passiveData.getNetworkParams().setMnc(PreferenceHelper2.getInstance(context).getLastMnc());

            } else {
                SdkLogger.info(TAG, "Network Type is not available");
            }

        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in setMccMncForNoneRowCapturing() : " + e.getMessage());

        }
    }

    /**
     * Turns a record into a Network Switch Last Parameter row. Radio-specific fields are cleared,
     * the identity fields are replaced by the last values persisted by
     * setNetworkDataParamsForNetworkSwitcherLastParameter, the capture time becomes now and the
     * screen is marked Off.
     */
    public static void setParamsForNSLP(Context context, PassiveData passiveData) {

        //Initalize individual value to null/Uknown/Not Fopund.
        try {
            String networkType = passiveData.getNetworkParams().getNetworkType();

            // These fields have no stored last value, so they are cleared rather than restored.
            passiveData.getNetworkParams().setLac(null);
            passiveData.getNetworkParams().setNetworkSubtype(null);
            passiveData.getNetworkParams().setConnectionType(null);

            // Channel bandwidth is cleared only for a known non-WiFi type. For WiFi, and also for
            // a null type, the existing bandwidth survives and only the log line runs.
            if (networkType != null && !networkType.equalsIgnoreCase("WiFi")) {
                passiveData.getNetworkParams().setChannelBandwidth(null);
            } else {
                SdkLogger.info(TAG, "setParamsForNSLP: Network type is WIFI");
            }

            passiveData.getNetworkParams().setDataRoaming(null);
            passiveData.getNetworkParams().setVoiceRoaming(null);
            passiveData.getNetworkParams().setPci(null);
            passiveData.getNetworkParams().setArfcn(null);
            passiveData.getNetworkParams().setPsc(null);

            // getting the basic parameters
            passiveData.getNetworkParams().setMcc(PreferenceHelper2.getInstance(context).getLastMcc());
            passiveData.getNetworkParams().setMnc(PreferenceHelper2.getInstance(context).getLastMnc());
            passiveData.getNetworkParams().setOperatorName(PreferenceHelper2.getInstance(context).getLastOperatorName());
            // TAC and cell id may come back as -9999 when the last switch had neither a primary
            // nor a secondary value.
            passiveData.getNetworkParams().setTac(PreferenceHelper2.getInstance(context).getLastTac());
            passiveData.getNetworkParams().setCellId(PreferenceHelper2.getInstance(context).getLastCellId());

            // The capture time is overwritten with the current clock, while the record's own
            // timestamp field keeps its earlier value.
            passiveData.setCaptureTime(System.currentTimeMillis());
            passiveData.getDeviceParams().setScreenState("Off");

        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in setParamsForNSLP() : " + e.getMessage());
        }

    }

    /**
     * Method is to capture the Battery Info like current capacity, fullcapacity, health of battery
     *
     * @param context        - context for fetching Battery status info
     * @param chargingStatus - when changed in charging status through broadcast then status of battery charging connected/disconnected should be put in csv
     * @return - Returns the constructed object of BatteryParams i.e : "BatteryParams"
     */
    public static BatteryParams captureBatteryParams(Context context, String chargingStatus) {

        // getBatteryParams runs outside the try, so an exception there reaches the caller. Only
        // the adjustments below are guarded.
        BatteryParams batteryParams = new SimInfoFacade(context).getBatteryParams();
        try {

            // Only the two charger broadcast triggers change the charging flag. Any other trigger
            // keeps the value SimInfoFacade reported.
            if ("Charger Connected".equalsIgnoreCase(chargingStatus)) {
                batteryParams.setCharging(true);
            } else if ("Charger Disconnected".equalsIgnoreCase(chargingStatus)) {
                batteryParams.setCharging(false);
                batteryParams.setChargingType(null);
            }
            // Charging type is cleared whenever the final flag is false, whether that flag came
            // from the trigger or from the facade.
            if (!batteryParams.isCharging()) {
                batteryParams.setChargingType(null);
            }
            // The raw plug type is reduced to two labels. USB or AC in any case becomes Connected;
            // anything else, including null or another plug type, becomes Disconnected. For
            // example, a plug type of usb gives Connected.
            batteryParams.setChargerStatus(SdkAppHelper.getInstance(context).getChargerPlugType());
            if ("USB".equalsIgnoreCase(batteryParams.getChargerStatus()) || "AC".equalsIgnoreCase(batteryParams.getChargerStatus())) {
                batteryParams.setChargerStatus("Connected");
            } else {
                batteryParams.setChargerStatus("Disconnected");
            }

        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception: captureBatteryParams() :" + e.getMessage());
        }

        return batteryParams;
    }

    /**
     * Persists the current MCC and MNC, preferring the primary SIM and falling back to the
     * secondary, so that later NONE rows can reuse them through setMccMncForNoneRowCapturing. A
     * null holder, or null values on both SIMs, leaves the stored values untouched.
     * getCommonNetworkParameters calls this for every capture with a non-null trigger.
     */
    private static void setMccMncForNone(SdkNetworkParamHolder networkHelper, Context context) {
        try {
            if (networkHelper != null) {
                SdkLogger.debug(TAG, "setCurrent mccmnc for none : " + networkHelper.getMcc() + " : " + networkHelper.getMnc());
                //Condtion for setting values to preferences
                if (networkHelper.getMcc() != null) {
                    PreferenceHelper2.getInstance(context).setLastMcc(networkHelper.getMcc());
                } else {
                    if (networkHelper.getSecondaryMcc() != null) {
                        PreferenceHelper2.getInstance(context).setLastMcc(networkHelper.getSecondaryMcc());
                    }
                }
                if (networkHelper.getMnc() != null) {
                    PreferenceHelper2.getInstance(context).setLastMnc(networkHelper.getMnc());
                } else {
                    if (networkHelper.getSecondaryMnc() != null) {
                        PreferenceHelper2.getInstance(context).setLastMnc(networkHelper.getSecondaryMnc());
                    }
                }
            }
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception: setMccMncForNone() :" + e.getMessage());
        }
    }

    /**
     * Persists the home MCC and MNC of an already enriched holder for
     * setHomeNetworkMccMncForNoneRowCapturing, storing each value only when it is non-null. A null
     * holder fails at the log line and is caught, so nothing is stored.
     */
    private static void setHomeNetworkMccMncForNone(SdkNetworkParamHolder networkHelper, Context context) {
        try {
            SdkLogger.debug(TAG, "Current home network MCC MNC for NONE : " + networkHelper.getHomeMcc() + " : " + networkHelper.getHomeMnc());
            //Condtion for setting values to preferences
            if (networkHelper.getHomeMcc() != null) {
                PreferenceHelper2.getInstance(context).setLastHomeMcc(networkHelper.getHomeMcc());
            }
            if (networkHelper.getHomeMnc() != null) {
                PreferenceHelper2.getInstance(context).setLastHomeMnc(networkHelper.getHomeMnc());
            }
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception: setHomeNetworkMccMncForNone() : " + e.getMessage());
        }
    }

    /**
     * Method is used to capture the Wifi Signal and put in object of WifiParams.
     *
     * @param context     - context for fetching Wifi info
     * @param networkType - when changed in network type then wifi status should be put in csv
     * @return - Returns the constructed object of "WifiParams"
     */
    public static WifiParams captureWifiParams(Context context, String networkType) {
        // A failed scan or inactive Wi-Fi returns a WifiParams with only the frequency band
        // filled, because the band is set before the activity check.
        WifiParams wifiParams = new WifiParams();
        try {
            WifiScanner wifiScannerModel = WifiScanner.getInstance(context);
            // The BSSID is read before scanWifiData, so it can act as the fallback if the scan
            // leaves no usable BSSID.
            String bssid = wifiScannerModel.getBssid();

            // The scan result controls every field except the frequency band; false leaves BSSID,
            // SSID, RSSI and the rest unset.
            boolean wifiActive = wifiScannerModel.scanWifiData(networkType);

            String frequencyBand = new SimInfoFacade(context).getWifiBand();
            wifiParams.setFrequencyBand(frequencyBand);

            if (wifiActive) {

                // A null BSSID or the 02:00:00:00:00:00 placeholder counts as no BSSID, and the
                // value read before the scan is used instead.
                if (wifiScannerModel.getBssid() != null && !"02:00:00:00:00:00".equalsIgnoreCase(wifiScannerModel.getBssid())) {
                    wifiParams.setBssid(wifiScannerModel.getBssid());
                } else {
                    wifiParams.setBssid(bssid);
                }

                wifiParams.setSsid(wifiScannerModel.getSsid());
                wifiParams.setWifirssi(wifiScannerModel.getRssi());
                wifiParams.setLinkSpeed(wifiScannerModel.getLinkSpeed());
                wifiParams.setFrequency(wifiScannerModel.getFrequency());
                // This scanner MAC is provisional: every branch of the country check below
                // replaces it, either with null or with the wlan0 interface address.
                wifiParams.setMacAddress(wifiScannerModel.getMacAddress());
                wifiParams.setChannelWidth(wifiScannerModel.getChannelWidth());
                wifiParams.setWifiStandard(wifiScannerModel.getWifiStandard());
                new SimInfoFacade(context).getNetworkParams(networkType);
                // no MAC address when the country is unknown or jp
                if (PreferenceHelper2.getInstance(context).getCountryIsoCode() == null) {
                    SdkLogger.debug(TAG, " 6 ");
                    wifiParams.setMacAddress(null);
                } else if (PreferenceHelper2.getInstance(context).getCountryIsoCode().equalsIgnoreCase("jp")) {
                    SdkLogger.debug(TAG, " 7 ");
                    wifiParams.setMacAddress(null);
                } else {
                    SdkLogger.debug(TAG, " 8");
                    wifiParams.setMacAddress(getMacAddressInMarshMellow());
                }
            }
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception: captureWiFiSignalParams() :" + e.getMessage());
        }
        return wifiParams;
    }

    /**
     * Method is to get the Mac Address of mobile device on the basis of mobile OS it may have null value
     */
    public static String getMacAddressInMarshMellow() {
        // Walks the network interfaces, uses only the one named wlan0 (case-insensitive) and
        // returns from the first match. It gives an empty string when that interface has no
        // hardware address, and null when there is no wlan0 or enumeration throws.
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) continue;

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                // Each byte becomes two uppercase hex digits plus a colon. Formatter treats
                // negative bytes as unsigned, so bytes 0x0A and 0xFF give 0A:FF: before the
                // trailing colon is removed.
                for (byte b : macBytes) {
                    res1.append(String.format(Locale.US, "%02X:", b));
                }

                // The length check guards the deletion for a zero-length hardware address, which
                // then gives an empty string.
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception: getMacAddressInMarshMellow() :" + e.getMessage());
        }
        return null;
    }


    /**
     * Method is to capture device parameters like baro meter reading, camera status, flash status and macaddress.
     *
     * @param context        - context for fetching android device  info
     * @param chargingStatus - trigger that requested the capture
     * @param networkType    - current network type
     * @return - Returns the constructed object of DeviceParams i.e : "DeviceParams"
     */
    public static DeviceParams captureDeviceParams(Context context, String chargingStatus, String networkType) {

        // getDeviceParams runs outside the try, so its exceptions reach the caller. Everything set
        // afterwards is guarded, and a failure midway returns the object with only the earlier
        // fields applied.
        DeviceParams deviceParams = new SimInfoFacade(context).getDeviceParams();
        try {
            // Location permission state is recorded on every capture, whether or not a location is
            // later passed to captureLocationParams.
            deviceParams.setLocationPermissionGranted(new SimInfoFacade(context).isLocationPermissionGranted());

            // The SDK version is looked up for the host app's package name.
            deviceParams.setSdkVersion(SdkVersionReader.getInstance(context).getPassiveSdkVersion(context.getPackageName()));

            // The campaign login flag comes from the PassiveSdk_Settings preference file and
            // defaults to false when the key is absent.
            SharedPreferences settings = context.getApplicationContext().getSharedPreferences("PassiveSdk_Settings", SdkAppHelper.getInstance(context).getSharedPreferencesMode());
            deviceParams.setCampaignLoginStatus(settings.getBoolean("campaign_login_status", false));

            // Screen state is reduced to the On and Off labels, the same labels setParamsForNSLP
            // uses when it forces Off.
            if (SdkAppHelper.getInstance(context).isScreenOn()) {
                deviceParams.setScreenState("On");
            } else {
                deviceParams.setScreenState("Off");
            }

            // A fresh network holder is fetched here only to supply the MCC for the MAC address
            // rule below.
            SdkNetworkParamHolder networkParameterHolder = new SimInfoFacade(context).getNetworkParams(networkType);
            String macAddress = PreferenceHelper2.getInstance(context).getMacAddress(context);

            // isAbleToWriteMacAddressNullInCsv returns true for an unknown or jp country, or for a
            // restricted MCC; otherwise the MAC stored in preferences is written.
            if (isAbleToWriteMacAddressNullInCsv(networkParameterHolder, context)) {
                deviceParams.setMacAddress(null);
            } else {
                deviceParams.setMacAddress(macAddress);
            }

            // Flash status is always cleared here, whatever getDeviceParams returned.
            deviceParams.setCameraFlashStatus((Boolean) null);

            // chargingStatus must be non-null. A null trigger throws here, and the catch then
            // skips the barometer, device state and null-clearing steps. For the RSRP Threshold
            // trigger the barometer is not read, and the reading from getDeviceParams is kept.
            if (!chargingStatus.equalsIgnoreCase("RSRP Threshold")) {

                String baroMeterReading = null;
                try {
                    // Barometer failures are caught locally, so they do not stop the rest of the
                    // device capture. An unsupported barometer or a failed read stores null.
                    if (SdkAppHelper.getInstance(context).isBarometerSupported()) {
                        baroMeterReading = BarometerReader.getInstance().getAltitudeText();
                    }

                } catch (Exception e) {
                    SdkLogger.error(TAG, "Exception: getBaroMeterReading() :" + e.getMessage());
                }
                deviceParams.setBarometerReading(baroMeterReading);
            } else {
                SdkLogger.debug(TAG, "captureDeviceParams() requester is RSRP Threshold");
            }

            // Device state is set after the barometer step, so an exception in any earlier step
            // leaves it as getDeviceParams returned it.
            deviceParams.setDeviceState(SdkAppHelper.getInstance(context).getDeviceState(context));

            // Call state and type, battery current and battery voltage are also forced to null in
            // every record built here.
            deviceParams.setCallState(null);
            deviceParams.setCallType(null);
            deviceParams.setBatteryCurrent(null);
            deviceParams.setBatteryVoltage(null);

            SdkAppHelper.getInstance(context).getClass();
            if (Build.VERSION.SDK_INT >= 29) {
                QuadaRenHelper.getInstance(context).getClass();
            }


        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception: captureDeviceParams() :" + e.getMessage());
        }
        return deviceParams;
    }

    /**
     * Counterpart of setMccMncForNoneRowCapturing for the home network. A NONE record gets the
     * last home MCC and MNC stored by setHomeNetworkMccMncForNone; other types only log.
     */
    public static void setHomeNetworkMccMncForNoneRowCapturing(Context context, PassiveData passiveData) {

        try {

            String networkType = passiveData.getNetworkParams().getNetworkType();
            // getting the basic parameters
            if (networkType != null && networkType.equalsIgnoreCase("NONE")) {
                passiveData.getNetworkParams().setHomeMcc(PreferenceHelper2.getInstance(context).getLastHomeMcc());
                passiveData.getNetworkParams().setHomeMnc(PreferenceHelper2.getInstance(context).getLastHomeMnc());

            } else {
                SdkLogger.info(TAG, "Network Type is not available");
            }

        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in setHomeNetworkMccMncForNoneRowCapturing() : " + e.getMessage());

        }
    }

    /**
     * Method is to capture the network params of the primary and secondary SIM.
     *
     * @param context                - context for fetching SIM SLOT Info
     * @param minuteOfTime           - current MinuteOfTime
     * @param networkType            - current network type
     * @param chargingStatus         - trigger that requested the capture
     * @param commonParametersModel1 - primary and secondary SIM parameters
     * @param networkData            - it is used for put signal bar details into csv
     * @return - Returns the constructed object of "SdkNetworkParamHolder"
     */
    public static SdkNetworkParamHolder captureSecondarySimNetworkParams(Context context, Long minuteOfTime, String networkType, String chargingStatus, CommonParameters commonParametersModel1, NetworkData networkData, String simState) {
        // Builds a source holder from the precomputed CommonParameters, primary first and then
        // secondary, and hands it to getCommonNetworkParameters, which copies it into a fresh
        // holder. With null CommonParameters the source stays empty, so the result carries mostly
        // nulls and the network type falls back to networkType.
        SdkNetworkParamHolder networkParamHolderModel2 = new SdkNetworkParamHolder();

        if (commonParametersModel1 != null) {
            QuadaRenHelper.getInstance(context).getClass();
            // The primary setter catches its own exceptions, so a failure there still lets the
            // secondary SIM step run.
            setPrimarySimNetworkParameters(context, commonParametersModel1, networkParamHolderModel2, networkType);
            try {
                // The secondary block has its own catch, so the combined holder is still passed on
                // after a failure here.
                if (commonParametersModel1.getSecondarySimParameters() != null) {

                    SecondarySimNetworkParameters secondarySimNetworkParametersModel = commonParametersModel1.getSecondarySimParameters().getSecondarySimNetworkParameters();
                    // A secondary SIM entry without network parameters records only the type, and
                    // only for WiFi or NONE. For cellular types the secondary fields stay unset.
                    if (secondarySimNetworkParametersModel != null) {
                        setSecondarySimParameters(context, networkParamHolderModel2, secondarySimNetworkParametersModel);
                    } else {
                        // only WiFi and NONE are set without secondary SIM parameters
                        if ("WiFi".equalsIgnoreCase(networkType) || "NONE".equalsIgnoreCase(networkType)) {
                            networkParamHolderModel2.setSecondaryNetworkType(networkType);
                            networkParamHolderModel2.setSecondaryNetworkSubtype(networkType);
                        }
                    }
                }
            } catch (Exception e) {
                SdkLogger.error(TAG, "Exception in setSecondarySimNetworkParameters() : " + e.getMessage());
            }

        }
        // Argument order matters here: the built holder goes in as the source networkP, and the
        // new holder is the target that is filled and returned.
        return getCommonNetworkParameters(context, minuteOfTime, networkType, chargingStatus, networkData, networkParamHolderModel2, new SdkNetworkParamHolder());
    }

    /**
     * Method is to fill a missing cell id, TAC or LAC from the GSM cell location
     */
    private static void setNetworkParamByCellLocation(Context context, SdkNetworkParamHolder networkParameterHolderModel) {

        // Runs only up to API 28 (see getCommonNetworkParameters). It fills values that are still
        // missing and never overwrites values already set.
        try {
            GsmCellLocation gsmCellLocation = new SimInfoFacade(context).getCellLocation();

            if (gsmCellLocation != null) {
                if (networkParameterHolderModel.getCellId() == null) {
                    // set value to csv only when cell id is null for PCELL
                    final int cellId = gsmCellLocation.getCid();
                    SdkLogger.debug(TAG, "getNetworkParamByCellLocation: cellId in null :" + cellId);
                    // 0, -1 and Integer.MAX_VALUE are rejected as unavailable values. For example,
                    // a cid of -1 leaves the cell id null.
                    if (cellId != 0 && cellId != -1 && cellId != Integer.MAX_VALUE) {
                        networkParameterHolderModel.setCellId(cellId);
                    }
                }
                //Getting Tac value from network parameter model for 4G
                if (networkParameterHolderModel.getTac() == null && networkParameterHolderModel.getNetworkType().equalsIgnoreCase("LTE")) {
                    // The same getLac value becomes the TAC on LTE and the LAC on 3G or 2G below.
                    // A null network type throws at the check above and is caught, keeping any
                    // cell id already filled.
                    final int tacValue = gsmCellLocation.getLac();
                    if (tacValue != 0 && tacValue != Integer.MAX_VALUE && tacValue != -1) {
                        SdkLogger.debug(TAG, "getNetworkParamByCellLocation: Tac in null :" + tacValue);
                        networkParameterHolderModel.setTac(tacValue);
                    }
                }
                //Getting Lac value from network parameter model for 3G&2G
                if (networkParameterHolderModel.getLac() == null && (networkParameterHolderModel.getNetworkType().equalsIgnoreCase("3G") || networkParameterHolderModel.getNetworkType().equalsIgnoreCase("2G"))) {
                    // Only 3G and 2G records take the location area code; LTE and other types
                    // leave LAC unchanged.
                    final int tacValue = gsmCellLocation.getLac();
                    if (tacValue != 0 && tacValue != Integer.MAX_VALUE && tacValue != -1) {
                        SdkLogger.debug(TAG, "getNetworkParamByCellLocation: tac in null :" + tacValue);
                        networkParameterHolderModel.setLac(tacValue);
                    }
                }
            }
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception: getNetworkParamByCellLocation() :" + e.getMessage());
        }

    }

    /**
     * Method is used to capture the network Subtype of SIM SLOT based on network type and SDK version.
     *
     * @param context            - context for for fetching network details
     * @param networkType        - it is used to identify the SIM SLOT type. i.e: "SIM_1/SIM_2/wifi".
     * @param networkParamHolder-object of NetworkParamHolder that is used to set the network info
     */
    private static void setNetworkSubtypeIntoHolder(Context context, String networkType, SdkNetworkParamHolder networkParamHolder) {

        // Only LTE and non-5G types are handled here. A 5G type keeps the subtype already in the
        // holder, such as the 5G or LTE value from setPrimarySimNetworkParameters. These
        // comparisons are case-sensitive, unlike most of the class, so lte falls through to the
        // sub-network lookup.
        try {
            if (new SimInfoFacade(context).isPhoneDualSim()) {

                // in secondary SIM mode the network type of the holder is used
                if (SdkAppHelper.getInstance(context).isSecondarySimMode()) {
                    // In secondary SIM mode the argument is ignored, and the holder's own network
                    // type, already copied from the source, decides the subtype.
                    networkType = networkParamHolder.getNetworkType();
                }

                if ("LTE".equals(networkType)) {
                    networkParamHolder.setNetworkSubtype("LTE");
                } else if (!"5G".equals(networkType)) {
                    // Dual-SIM phones prefer the first sub-network type and use the second when
                    // the first is null or NONE. Single-SIM phones use only the second.
                    String subNetworkType = new SimInfoFacade(context).getSubNetworkType1();

                    if (subNetworkType != null && !"NONE".equalsIgnoreCase(subNetworkType)) {
                        networkParamHolder.setNetworkSubtype(subNetworkType);
                    } else {
                        networkParamHolder.setNetworkSubtype(new SimInfoFacade(context).getSubNetworkType2());
                    }
                }

            } else if ("LTE".equals(networkType)) {
                networkParamHolder.setNetworkSubtype("LTE");
            } else if (!"5G".equals(networkType)) {
                networkParamHolder.setNetworkSubtype(new SimInfoFacade(context).getSubNetworkType2());
            }

        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in setNetworkSubtypeIntoHolder() : " + e.getMessage());
        }
    }


    /**
     * Method is to capture all the parameters of network.
     *
     * @param context        - context for fetching Wifi info
     * @param minuteOfTime   - current MinuteOfTime, it is used to check the timer capturing's difference for wifi signal capturing and Network parameters
     * @param networkType    - when changed in network type then wifi status should be put in csv
     * @param location       - current location  when changed in location through location manager then status of location should be put in csv
     * @param chargingStatus - trigger that requested the capture
     * @param networkData    - it is used for put signal bar details into csv
     * @return - Returns the constructed object of "PassiveData"
     */
    public static PassiveData capturePassiveData(Context context, Long minuteOfTime, String networkType, Location location, String chargingStatus, NetworkData networkData) {
        // Returns null when anything throws before the PassiveData object exists, for example a
        // null minuteOfTime on the LTE_MIFI path, or a null chargingStatus when connectivity is
        // not WiFi. Later failures return the partly filled record.
        PassiveData passiveData = null;
        WifiParams wifiParams;
        MifiParams mifiParams;
        ThroughputParams throughputParams;
        try {
            // DeviceParams should be first param to call
            DeviceParams deviceParams = PassiveDataCapture.captureDeviceParams(context, chargingStatus, networkType);

            // A null holder makes setNetworkData update only the device roaming status here.
            // Network roaming is filled separately when the network holder is built.
            setNetworkData(context, null, networkData, deviceParams, chargingStatus);

            // The traffic monitor is refreshed before captureThroughputParams reads its download
            // and upload rates, so the rates belong to this capture.
            TrafficRateMonitor.getInstance().refresh();

            // This connectivity type only decides the Wi-Fi capture below.
            // getCommonNetworkParameters reads it again for the connection type fields.
            String connectionType = new SimInfoFacade(context).getConnectivityType();

            // captureLocationParams returns null for a null location, and that null is stored as
            // the record's location params.
            LocationParams locationParams = PassiveDataCapture.captureLocationParams(context, location);

            BatteryParams batteryParams = PassiveDataCapture.captureBatteryParams(context, chargingStatus);

            // Wi-Fi details are captured only when the active connectivity type is WiFi, or for
            // the Network Switch Last Parameter trigger. Otherwise the record carries null
            // WifiParams.
            if ((connectionType != null && connectionType.equalsIgnoreCase("WiFi")) || chargingStatus.equalsIgnoreCase("Network Switch Last Parameter")) {

                wifiParams = PassiveDataCapture.captureWifiParams(context, networkType);
            } else {
                wifiParams = null;
            }


            if ("LTE_MIFI".equalsIgnoreCase(networkType)) {
                // MIFI SUPPORT
                deviceParams.setTimestamp(minuteOfTime);
                // For LTE_MIFI the device params get the capture timestamp plus a US-locale text
                // with the day, full month name, year, 12-hour time with milliseconds and an AM/PM
                // marker. The MIFI values come from MifiDataConverter. A null minuteOfTime makes
                // format throw, which aborts the whole capture.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MMMM/yyyy_hh:mm:ss.SSS_a", Locale.US);
                String currentDateandTime = sdf.format(minuteOfTime);
                deviceParams.setTimestampText(currentDateandTime);
                mifiParams = MifiDataConverter.getInstance(context).toMifiParams();
            } else {
                mifiParams = null;
            }

            QuadaRenHelper.getInstance(context).getClass();
            throughputParams = PassiveDataCapture.captureThroughputParams();

            passiveData = new PassiveData();
            passiveData.setTimestamp(minuteOfTime);
            passiveData.setTriggerType(chargingStatus);
            QuadaRenHelper.getInstance(context).getClass();
            // Wi-Fi state is taken from WifiScanner whether or not WifiParams were captured.
            passiveData.setWifiState(WifiScanner.getInstance(context).getWifiState());
            passiveData.setWifiParams(wifiParams);
            passiveData.setDeviceParams(deviceParams);
            passiveData.setThroughputParams(throughputParams);
            passiveData.setLocationParams(locationParams);
            passiveData.setBatteryParams(batteryParams);

            passiveData.setSimSlotInfo(null);
            passiveData.setCaptureTime(System.currentTimeMillis());
            passiveData.setMifiParams(mifiParams);

            // storing call analytics when a call has ended
            if (chargingStatus.equalsIgnoreCase("Call Incoming - End") || chargingStatus.equalsIgnoreCase("Call Outgoing - End")) {
                // Call details are moved rather than copied: once attached, the stored value is
                // set to null, so the details appear in only one call-end record.
                passiveData.setCallDetails(PreferenceHelper2.getInstance(context).getCallDetails());
                PreferenceHelper2.getInstance(context).setCallDetails(null);
            }

            passiveData.setSimSlotInfo(new SimInfoFacade(context).getSimDetailOperatorName());
            // The dual-SIM flag is a string, and only a case-insensitive true selects the helper's
            // data and voice SIM. Anything else, including null, records DATA_VOICE_SIM for both.
            if (passiveData.getDeviceParams() != null && passiveData.getDeviceParams().getDualSimFlag() != null && passiveData.getDeviceParams().getDualSimFlag().equalsIgnoreCase("true")) {

                String dataOperator = SdkAppHelper.getInstance(context).getDataSim();
                passiveData.setDataSimInfo(dataOperator);

                String voiceOperator = SdkAppHelper.getInstance(context).getVoiceSim();
                passiveData.setVoiceSimInfo(voiceOperator);
            } else {
                passiveData.setDataSimInfo("DATA_VOICE_SIM");
                passiveData.setVoiceSimInfo("DATA_VOICE_SIM");
            }

            // 2 SIM Enhancement capture signal details
            if (new SimInfoFacade(context).isPhoneDualSim()) {

                // Device-level data and voice SIM follow the same split. Dual-SIM phones take them
                // from SdkAppHelper when this second check also passes; single-SIM phones always
                // get DATA_VOICE_SIM.
                if (isSignalCaptureEnabled(context)) {

                    // data sim type
                    String dataSim = SdkAppHelper.getInstance(context).getDataSim();
                    passiveData.getDeviceParams().setDataSim(dataSim);

                    // voice sim type
                    String voiceSim = SdkAppHelper.getInstance(context).getVoiceSim();
                    passiveData.getDeviceParams().setVoiceSim(voiceSim);

                    // Subscription Type of SIM
                    SdkAppHelper.getInstance(context).getSubscriptionType();

                }
            } else {
                // single sim device
                passiveData.getDeviceParams().setDataSim("DATA_VOICE_SIM");
                passiveData.getDeviceParams().setVoiceSim("DATA_VOICE_SIM");

            }

            // Profile and experiment ids are read from preferences on each capture, so a change
            // applies from the next record on.
            passiveData.setProfileId(PreferenceHelper2.getInstance(context).getProfileId());
            passiveData.setExperimentId(PreferenceHelper2.getInstance(context).getExperimentId());
            // The server configuration timestamp is stored as its string form.
            passiveData.setServerConfigVersion(String.valueOf(SdkServerConfigurationHelper.getInstance(context).getServerConfigTimeStamp()));

            if ("LTE_MIFI".equalsIgnoreCase(networkType)) {
                // MIFI details are attached only for LTE_MIFI, and only when preferences hold a
                // value.
                if (PreferenceHelper2.getInstance(context).getMifi() != null) {
                    passiveData.setMifiDetails(PreferenceHelper2.getInstance(context).getMifi());
                }
            }

            QuadaRenHelper.getInstance(context).getClass();
            // setQuadaRenData clears the stored call usage values after copying them, so each
            // capture carries the usage gathered since the previous capture.
            setQuadaRenData(context, passiveData);
            // Only the Call Analytics trigger, matched with exact case, also attaches the stored
            // call id.
            if ("Call Analytics".equals(chargingStatus)) {
                passiveData.setQuadaRenCallId(PreferenceHelper2.getInstance(context).getQuadaRenCallId());
            }
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception: capturePassiveData() :" + e.getMessage());
        }
        return passiveData;
    }

    /**
     * Method to set call analytics data
     *
     * @param context     : Object of context
     * @param passiveData : Object of PassiveData
     */
    private static void setQuadaRenData(Context context, PassiveData passiveData) {


        // All five usage values are read before resetCallData runs; moving the reset earlier would
        // attach the values left after the reset. There is no try here, so an exception propagates
        // to the catch in capturePassiveData.
        QuadaRenDataHolder quadaRenDataHolder = new QuadaRenDataHolder();
        //updating during call total wifi usage
        quadaRenDataHolder.setDuringCallWifiUsage(PreferenceHelper2.getInstance(context).getDuringCallWifiUsage());

        //updating during call cellular usage
        quadaRenDataHolder.setDuringCallCellularUsage(PreferenceHelper2.getInstance(context).getDuringCallCellularUsage());

        //updating pre call WIFI usage
        quadaRenDataHolder.setPreCallWifiUsage(PreferenceHelper2.getInstance(context).getPreCallWifiUsage());

        //updating post call wifi usage
        quadaRenDataHolder.setPostCallWifiUsage(PreferenceHelper2.getInstance(context).getPostCallWifiUsage());

        //updating time after call when wifi usage is Zero
        quadaRenDataHolder.setZeroWifiUsageTimeAfterCall(PreferenceHelper2.getInstance(context).getZeroWifiUsageTimeAfterCall());

        passiveData.setQuadaRenData(quadaRenDataHolder);

        PreferenceHelper2.getInstance(context).resetCallData();

    }


    /**
     * Method is used to capture the location attribute params and put into object of LocationParams
     *
     * @param context  - context for fetching location related info
     * @param location - current location  when changed in location through location manager then status of location should be put in csv
     * @return - Returns the constructed object of "LocationParams"
     */
    public static LocationParams captureLocationParams(Context context, Location location) {
        // A null location returns null rather than an empty LocationParams.
        LocationParams locationParams = new LocationParams();
        if (location == null) {
            return null;
        }
        try {
            // Without location permission, the coordinates, altitude, accuracy and fix time are
            // nulled. Provider, bearing, speed and satellite count are still filled from the
            // Location.
            if (new SimInfoFacade(context).isLocationPermissionGranted()) {

                locationParams.setLatitude(location.getLatitude());
                locationParams.setLongitude(location.getLongitude());
                // altitude rounded off to two decimals
                String alti = String.format(Locale.US, "%.2f", location.getAltitude());

                // Locale.US keeps a dot as the decimal separator, so Double.valueOf can parse the
                // text. An altitude that rounds to zero is treated as absent: 0.004 formats to
                // 0.00 and stores null, while 12.3456 stores 12.35.
                if (Double.valueOf(alti) != 0.0) {
                    locationParams.setAltitude(Double.valueOf(alti));
                } else {
                    locationParams.setAltitude((Double) null);
                }

                // Accuracy is cut to at most two fraction digits, using DecimalFormat's default
                // half-even rounding and dropping trailing zeros, and is then parsed back to a
                // Float. So 3.456 becomes 3.46, and 15.0 becomes 15.
                DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
                String accuracy = df.format(location.getAccuracy());
                SdkLogger.debug("Accuracy", "location.getAccuracy() : " + location.getAccuracy() + "after formate : " + accuracy);
                locationParams.setAccuracy(Float.valueOf(accuracy));
                locationParams.setLocationTime(location.getTime());

            } else {
                locationParams.setLatitude((Double) null);
                locationParams.setLongitude((Double) null);
                locationParams.setAltitude((Double) null);
                locationParams.setAccuracy((Float) null);
                locationParams.setLocationTime((Long) null);
            }

            locationParams.setProvider(location.getProvider());
            locationParams.setBearing(location.getBearing());
            locationParams.setSpeed(location.getSpeed());
            SdkLogger.debug("LocationAge", "location.getTime() : " + location.getTime());

            // putting extras params
            if (location.getProvider() != null && location.getProvider().toLowerCase().equalsIgnoreCase("gps") && location.getExtras() != null) {
                // The satellite count is read only for a gps provider that carries extras, and
                // Bundle.getInt gives 0 when the satellites key is missing. Other providers get
                // null.
                locationParams.setSatellitesCount(location.getExtras().getInt("satellites"));
            } else {
                locationParams.setSatellitesCount((Integer) null);
            }

        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception: captureLocationParams() :" + e.getMessage());

        }
        return locationParams;
    }

    /**
     * Method to capture Throughput related parameters
     *
     * @return object of ThroughputParams
     */
    public static ThroughputParams captureThroughputParams() {

        // Download and upload rates come from TrafficRateMonitor as it was last refreshed;
        // capturePassiveData refreshes it before calling this. A failure returns an empty
        // ThroughputParams.
        ThroughputParams throughputParams = new ThroughputParams();
        try {

            throughputParams.setDlHolder(TrafficRateMonitor.getInstance().getDownloadRate());
            throughputParams.setUlHolder(TrafficRateMonitor.getInstance().getUploadRate());

        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception: captureThroughputParams() :" + e.getMessage());
        }
        return throughputParams;

    }


    /**
     * Returns true when the MAC must be written as null. Because && binds tighter than ||, the
     * outer condition holds for a missing holder or MCC, or an MCC equal to neither AppConstants
     * code, together with a known country. Traced: a known non-jp country with an unrestricted MCC
     * returns false; jp returns true; an unknown country, or an MCC matching either code, skips
     * the block and returns true. Exceptions give false.
     */
    private static boolean isAbleToWriteMacAddressNullInCsv(SdkNetworkParamHolder networkParameterHolderModel, Context context) {
        try {
            // MAC address is left out for the restricted MCCs, an unknown country or jp
            if ((networkParameterHolderModel == null
                    || networkParameterHolderModel.getMcc() == null
                    || networkParameterHolderModel.getMcc().intValue() != AppConstants.responseCodeC.intValue()
                    && networkParameterHolderModel.getMcc().intValue() != AppConstants.responseCodeD.intValue())
                    && PreferenceHelper2.getInstance(context).getCountryIsoCode() != null) {
                if (PreferenceHelper2.getInstance(context).getCountryIsoCode() == null) {
                    return false;
                }
                if (!PreferenceHelper2.getInstance(context).getCountryIsoCode().equalsIgnoreCase("jp")) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in isAbleToWriteMacAddressNullInCsv() : " + e.getMessage());
        }
        return false;
    }

    /**
     * Method is used to capture all the parameters of network.
     *
     * @param context     - context for fetching Wifi info
     * @param minuteOfTime- current MinuteOfTime, it is used to check the timer capturing's difference for wifi signal capturing and Network parameters
     * @param networkType - when changed in network type then wifi status should be put in csv
     * @return - Returns the constructed object of "SdkNetworkParamHolder"
     */
    public static SdkNetworkParamHolder captureNetworkParams(Context context, Long minuteOfTime, String networkType, String chargingStatus, NetworkData networkData) {
        // networkParameterHolderModel is the source read from the device, and
        // mainNetworkParamModel is the fresh target that is returned. The source stays null for
        // NONE, so getCommonNetworkParameters then skips its copy steps and uses networkType as
        // the type.
        SdkNetworkParamHolder networkParameterHolderModel = null;
        SdkNetworkParamHolder mainNetworkParamModel = new SdkNetworkParamHolder();
        try {

            // For WiFi, the band string reported by the facade is passed to getNetworkParams as
            // the type, unless it is NONE, in which case the plain WiFi type is used.
            if ("WiFi".equalsIgnoreCase(networkType)) {
                String frequencyband = new SimInfoFacade(context).getWifiBand();

                if ("NONE".equalsIgnoreCase(frequencyband)) {
                    networkParameterHolderModel = new SimInfoFacade(context).getNetworkParams(networkType);
                } else {
                    networkParameterHolderModel = new SimInfoFacade(context).getNetworkParams(frequencyband);
                }
            } else if (!"NONE".equalsIgnoreCase(networkType)) {
                networkParameterHolderModel = new SimInfoFacade(context).getNetworkParams(networkType);
            }

        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception: captureNetworkParams() :" + e.getMessage());
        }

        // Exceptions above are caught and the possibly null source is still passed on, so the
        // method returns the target holder rather than null.
        return getCommonNetworkParameters(context, minuteOfTime, networkType, chargingStatus, networkData, networkParameterHolderModel, mainNetworkParamModel);
    }

    /**
     * Method is to update the common parameters of network.
     *
     * @param context     - context for fetching Wifi info
     * @param minuteOfTime- current MinuteOfTime, it is used to check the timer capturing's difference for wifi signal capturing and Network parameters
     * @param networkType - when changed in network type then wifi status should be put in csv
     * @param networkP    - holds the all the  network parameter of different SIM SLOT based on capturing network parameter w.r.t time difference or
     *                    when network type or sub network type gets changed, put different object and can access with the help of SIM_1 and SIM_2
     * @return - Returns the constructed object of "SdkNetworkParamHolder"
     */
    public static SdkNetworkParamHolder getCommonNetworkParameters(Context context, Long minuteOfTime, String networkType, String chargingStatus, NetworkData networkData, SdkNetworkParamHolder networkP, SdkNetworkParamHolder networkParameterHolderModel) {

        // networkP is the source and networkParameterHolderModel is the target that is filled and
        // returned; a null source skips every copy block. networkType must be non-null, because
        // the WiFi checks call methods on it. A throw there is caught, and the holder is returned
        // with only the earlier steps applied.
        try {
            networkParameterHolderModel.setTimestamp(minuteOfTime);
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MMMM/yyyy_hh:mm:ss.SSS_a", Locale.US);
            // The text uses the same pattern as the MIFI device timestamp, so both texts match for
            // the same minuteOfTime.
            String currentDateandTime = sdf.format(minuteOfTime);
            networkParameterHolderModel.setTimestampText(currentDateandTime);

            if (networkP != null) {

                // Primary identity and signal fields are copied without checks, so null source
                // values become null in the target.
                networkParameterHolderModel.setNetworkSubtype(networkP.getNetworkSubtype());
                networkParameterHolderModel.setMcc(networkP.getMcc());
                networkParameterHolderModel.setMnc(networkP.getMnc());

                // The cell id is copied only when present, so a null source value does not blank
                // the target.
                if (networkP.getCellId() != null) {
                    networkParameterHolderModel.setCellId(networkP.getCellId());
                }

                networkParameterHolderModel.setTac(networkP.getTac());
                networkParameterHolderModel.setPci(networkP.getPci());
                networkParameterHolderModel.setLac(networkP.getLac());
                networkParameterHolderModel.setPsc(networkP.getPsc());
                networkParameterHolderModel.setOperatorName(networkP.getOperatorName());
                networkParameterHolderModel.setArfcn(networkP.getArfcn());

                networkParameterHolderModel.setRac(networkP.getRac());
                networkParameterHolderModel.setRsrp(networkP.getRsrp());
                networkParameterHolderModel.setRsrq(networkP.getRsrq());
                networkParameterHolderModel.setSinr(networkP.getSinr());

                networkParameterHolderModel.setRxLevel(networkP.getRxLevel());

                networkParameterHolderModel.setRssi(networkP.getRssi());
                networkParameterHolderModel.setEcno(networkP.getEcno());
                networkParameterHolderModel.setRscp(networkP.getRscp());

                // update 5G
                if (SdkAppHelper.getInstance(context).is5GEnabled()) {
                    // NR band and network type code are copied only when SdkAppHelper reports 5G
                    // enabled; otherwise they stay unset.
                    networkParameterHolderModel.setNrBand(networkP.getNrBand());
                    networkParameterHolderModel.setNetworkTypeCode(networkP.getNetworkTypeCode());
                }
            }

            // The source's own network type wins. The caller's networkType is the fallback when
            // the source or its type is null.
            if (networkP != null && networkP.getNetworkType() != null) {
                QuadaRenHelper.getInstance(context).getClass();
                networkParameterHolderModel.setNetworkType(networkP.getNetworkType());
            } else {
                networkParameterHolderModel.setNetworkType(networkType);
            }

            // The slot 0 state goes to the primary field, and slot 1 goes to the secondary.
            networkParameterHolderModel.setSimState(new SimInfoFacade(context).getSimState(0));
            networkParameterHolderModel.setSecondarySimState(new SimInfoFacade(context).getSimState(1));
            //sub network type
            setNetworkSubtypeIntoHolder(context, networkType, networkParameterHolderModel);

            // cell id, TAC and LAC from the cell location up to Android 9
            SdkAppHelper.getInstance(context).getClass();
            // The cell location fallback runs only up to API 28; newer devices rely on the values
            // copied from the source.
            if (Build.VERSION.SDK_INT <= 28) {
                QuadaRenHelper.getInstance(context).getClass();
                setNetworkParamByCellLocation(context, networkParameterHolderModel);
            }

            // channel bandwidth
            if (networkP != null && networkP.getOperatorName() != null && (networkP.getOperatorName().toLowerCase().contains(AppConstants.storageFolderName) || networkP.getOperatorName().toLowerCase().contains("examplemobile"))) {

                // Operator names that contain AppConstants.storageFolderName or the other literal,
                // compared in lower case, use the helper's cell-based bandwidth, and only when the
                // cell id is known. Other operators get a bandwidth only on WiFi.
                if (networkP.getCellId() != null) {
                    int cellId = networkP.getCellId();
                    String nwOperator = networkP.getOperatorName();
                    String channelBw = SdkAppHelper.getInstance(context).getChannelBandwidth(networkP, cellId, nwOperator);
                    networkParameterHolderModel.setChannelBandwidth(channelBw);
                }
            } else {
                // Reached for operators outside that group, or when the source or its operator
                // name is null.
                if (networkType.equalsIgnoreCase("WiFi")) {

                    String channelBw = new SimInfoFacade(context).getWifiChannelBandwidth();

                    // A null or empty Wi-Fi bandwidth leaves the field unset rather than storing
                    // an empty string.
                    if (channelBw != null && !channelBw.isEmpty()) {
                        networkParameterHolderModel.setChannelBandwidth(channelBw);
                    }
                }
            }

            // KPI - 3G - RAC
            if (!networkType.equalsIgnoreCase("WiFi") && !"Network Switch Last Parameter".equalsIgnoreCase(chargingStatus)) {
                // The facade's RAC overwrites the copied RAC on every non-WiFi capture, except for
                // the Network Switch Last Parameter trigger.
                networkParameterHolderModel.setRac(new SimInfoFacade(context).getRac());
            }

            // KPI - NETWORK SWITCHED - 2G/3G/4G
            if (chargingStatus != null && chargingStatus.equalsIgnoreCase("Network Switch Last Parameter")) {
                // Persisting these values is what lets setParamsForNSLP rebuild a switch row
                // later.
                setNetworkDataParamsForNetworkSwitcherLastParameter(networkP, context);
            }

            if (chargingStatus != null) {
                // Any non-null trigger refreshes the stored last MCC and MNC from the source, not
                // from the target.
                setMccMncForNone(networkP, context);
            }

            if (networkP != null) {
                // Secondary SIM fields are copied only when a source exists; a null source leaves
                // them unset.
                networkParameterHolderModel.setSecondaryNetworkType(networkP.getSecondaryNetworkType());
                networkParameterHolderModel.setSecondaryNetworkSubtype(networkP.getSecondaryNetworkSubtype());
                networkParameterHolderModel.setSecondaryOperatorName(networkP.getSecondaryOperatorName());
                networkParameterHolderModel.setSecondaryCellId(networkP.getSecondaryCellId());

                networkParameterHolderModel.setSecondaryLac(networkP.getSecondaryLac());
                networkParameterHolderModel.setSecondaryMcc(networkP.getSecondaryMcc());
                networkParameterHolderModel.setSecondaryMnc(networkP.getSecondaryMnc());

                networkParameterHolderModel.setSecondaryPci(networkP.getSecondaryPci());
                networkParameterHolderModel.setSecondaryPsc(networkP.getSecondaryPsc());
                networkParameterHolderModel.setSecondaryTac(networkP.getSecondaryTac());
                networkParameterHolderModel.setSecondaryArfcn(networkP.getSecondaryArfcn());

                // channel bandwidth of the secondary SIM
                if (networkP.getSecondaryNetworkType() != null) {

                    // Secondary bandwidth follows the secondary type. LTE uses the helper with the
                    // secondary cell id and operator, WiFi uses the device Wi-Fi bandwidth when it
                    // is non-empty, and any other type leaves it unset.
                    if (networkP.getSecondaryNetworkType().equalsIgnoreCase("LTE")) {

                        if (networkP.getSecondaryCellId() != null) {
                            int secondaryCellId = networkP.getSecondaryCellId();
                            String nwOperator = networkP.getSecondaryOperatorName();
                            String channelBw = SdkAppHelper.getInstance(context).getChannelBandwidth(networkP, secondaryCellId, nwOperator);
                            networkParameterHolderModel.setSecondaryChannelBandwidth(channelBw);
                        }
                    } else if (networkP.getSecondaryNetworkType().equalsIgnoreCase("WiFi")) {

                        String channelBw = new SimInfoFacade(context).getWifiChannelBandwidth();

                        if (channelBw != null && !channelBw.isEmpty()) {
                            networkParameterHolderModel.setSecondaryChannelBandwidth(channelBw);
                        }
                    }
                }

                // Secondary signal values are copied as they are, nulls included.
                networkParameterHolderModel.setSecondaryRac(networkP.getSecondaryRac());
                networkParameterHolderModel.setSecondaryRsrp(networkP.getSecondaryRsrp());
                networkParameterHolderModel.setSecondaryRsrq(networkP.getSecondaryRsrq());
                networkParameterHolderModel.setSecondarySinr(networkP.getSecondarySinr());
                networkParameterHolderModel.setSecondaryRxLevel(networkP.getSecondaryRxLevel());
                networkParameterHolderModel.setSecondaryRssi(networkP.getSecondaryRssi());
                networkParameterHolderModel.setSecondaryEcno(networkP.getSecondaryEcno());
                networkParameterHolderModel.setSecondaryRscp(networkP.getSecondaryRscp());

                // updating 5G parameter
                if (SdkAppHelper.getInstance(context).is5GEnabled()) {
                    networkParameterHolderModel.setSecondaryNrBand(networkP.getSecondaryNrBand());
                    networkParameterHolderModel.setSecondaryNetworkTypeCode(networkP.getSecondaryNetworkTypeCode());
                }
            }

            // setting roaming status
            setNetworkData(context, networkParameterHolderModel, networkData, null, chargingStatus);

            // Roaming was set just above. Here the connection type is resolved: the device-wide
            // type is used for both SIMs when it is WiFi or Not Connected; otherwise each SIM's
            // own type is queried.
            String connectionTypeSim1 = new SimInfoFacade(context).getConnectivityType();
            String connectionTypeSim2 = connectionTypeSim1;

            // For example, a device-wide type of WiFi sets both SIM connection types to WiFi
            // without querying SIM_1 or SIM_2.
            if (!"WiFi".equalsIgnoreCase(connectionTypeSim1) && !"Not Connected".equalsIgnoreCase(connectionTypeSim1)) {
                connectionTypeSim1 = new SimInfoFacade(context).getNetworkConnectivityType("SIM_1");
                connectionTypeSim2 = new SimInfoFacade(context).getNetworkConnectivityType("SIM_2");
            }
            try {
                // connectivity setting
                networkParameterHolderModel.setConnectionType(connectionTypeSim1);
                networkParameterHolderModel.setSecondaryConnectionType(connectionTypeSim2);

                // chekcing the condition for wifi
                if ("WiFi".equalsIgnoreCase(networkType)) {
                    // A WiFi network type forces both connection types to WiFi, overriding the
                    // values just set.
                    networkParameterHolderModel.setConnectionType("WiFi");
                    networkParameterHolderModel.setSecondaryConnectionType("WiFi");
                }
            } catch (Exception e) {
                SdkLogger.error(TAG, "Exception in setConnectivityType() : " + e.getMessage());
            }

            // added primary & secondary carrier name
            new SimInfoFacade(context).setCarrierNames(networkParameterHolderModel);
            // added primary & secondary carrier code(MCC & MNC)
            new SimInfoFacade(context).setCarrierCodes(networkParameterHolderModel);

            //added sim server info
            networkParameterHolderModel.setSimServerInfo(new SimInfoFacade(context).getSimServerInfo());

            QuadaRenHelper.getInstance(context).getClass();

            // setting Home network MCC MNC for SIM_1 and SIM_2
            try {
                // Dual-SIM phones run both home lookups. Single-SIM phones fill only through the
                // primary path, which writes the secondary fields instead when there is no default
                // data subscription.
                if (new SimInfoFacade(context).isPhoneDualSim()) {
                    setHomeNetworkMccMncForSim1(context, networkParameterHolderModel);
                    setHomeNetworkMccMncForSim2(context, networkParameterHolderModel);
                } else {
                    setHomeNetworkMccMncForSim1(context, networkParameterHolderModel);
                }
            } catch (Exception e) {
                SdkLogger.error(TAG, "Exception: setHomeNetworkMccMnc() : " + e.getMessage());
            }

            if (chargingStatus != null) {
                // This runs after the home codes are filled above, so the stored last home values
                // come from this capture. Moving it earlier would leave the stored values
                // unchanged, since the fresh target has no home codes yet.
                setHomeNetworkMccMncForNone(networkParameterHolderModel, context);
            }
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception: getCommonNetworkParameters() : " + e.getMessage());
        }

        return networkParameterHolderModel;
    }

    /**
     * Fills roaming and data-state fields into whichever of the holder or the device params is
     * non-null. capturePassiveData passes only device params, and getCommonNetworkParameters
     * passes only the holder.
     */
    private static void setNetworkData(Context context, SdkNetworkParamHolder networkParameterHolderModel, NetworkData networkData, DeviceParams deviceParamsModel, String chargingStatus) {

        try {
            QuadaRenHelper.getInstance(context).getClass();

            // outside a network switch the network data is read again from the device
            if (!"Network Switch".equalsIgnoreCase(chargingStatus)) {
                // The caller's networkData is used only for the Network Switch trigger. Every
                // other trigger, including null, replaces it with a fresh read.
                networkData = new SimInfoFacade(context).getNetworkDataInfoForSimSlot();
            }

            if (networkData != null) {

                SdkLogger.debug(TAG, "setNetworkData, NetworkData is : " + networkData.toString());

                // setting network parameter
                if (networkParameterHolderModel != null) {
                    SdkLogger.debug(TAG, "setNetworkData, Network Parameters are : " + networkParameterHolderModel.toString());
                    QuadaRenHelper.getInstance(context).getClass();


                    // A non-empty roaming text from networkData wins. An empty or null one falls
                    // back to the facade, where true asks for data roaming and false for voice
                    // roaming.
                    if (!TextUtils.isEmpty(networkData.getDataRoaming())) {
                        networkParameterHolderModel.setDataRoaming(networkData.getDataRoaming());
                    } else {
                        networkParameterHolderModel.setDataRoaming(new SimInfoFacade(context).getRoamingStatus(true));
                    }
                    if (!TextUtils.isEmpty(networkData.getVoiceRoaming())) {
                        networkParameterHolderModel.setVoiceRoaming(networkData.getVoiceRoaming());
                    } else {
                        networkParameterHolderModel.setVoiceRoaming(new SimInfoFacade(context).getRoamingStatus(false));
                    }

                    // Connection info is stored for the primary when its data state is Connected
                    // in any case, otherwise for the secondary when that one is Connected. If
                    // neither is connected, both stay unset.
                    if ("Connected".equalsIgnoreCase(networkData.getDataState())) {

                        networkParameterHolderModel.setDataConnectionInfo(networkData.getDataConnectionInfo());
                    } else if ("Connected".equalsIgnoreCase(networkData.getSecondaryDataState())) {
                        networkParameterHolderModel.setSecondaryDataConnectionInfo(networkData.getDataConnectionInfo());
                    }

                    // Data states are written on every call that has a holder, after the
                    // connection info choice that depends on them.
                    networkParameterHolderModel.setDataState(networkData.getDataState());
                    networkParameterHolderModel.setSecondaryDataState(networkData.getSecondaryDataState());

                    // For a network switch, the switched data roaming and secondary data state
                    // replace the values set above, so this block must stay after them.
                    if ("Network Switch".equalsIgnoreCase(chargingStatus)) {
                        networkParameterHolderModel.setDataRoaming(networkData.getSwitchedDataRoaming());
                        networkParameterHolderModel.setSecondaryDataState(networkData.getSwitchedSecondaryDataState());
                    }

                }
                // added for setting the device parameter
                if (deviceParamsModel != null) {
                    SdkLogger.debug(TAG, "setNetworkData, Device Parameters are : " + deviceParamsModel.toString());
                    // Device roaming status comes from networkData here, with no fallback when it
                    // is empty.
                    deviceParamsModel.setRoamingStatus(networkData.getRoamingStatus());
                }

            } else {
                SdkLogger.debug(TAG, "setNetworkData, NetworkData is not initialized");

                // setting current network parameter value to the Network parameter holder model
                if (networkParameterHolderModel != null) {
                    SdkLogger.debug(TAG, "setNetworkData, Network Parameters are : " + networkParameterHolderModel.toString());
                    // Without network data, network roaming comes straight from the facade, and
                    // the device roaming status from SdkAppHelper.
                    networkParameterHolderModel.setDataRoaming(new SimInfoFacade(context).getRoamingStatus(true));
                    networkParameterHolderModel.setVoiceRoaming(new SimInfoFacade(context).getRoamingStatus(false));
                }

                // setting roaming info to device model
                if (deviceParamsModel != null) {
                    SdkLogger.debug(TAG, "setNetworkData, Device Parameters are : " + deviceParamsModel.toString());
                    deviceParamsModel.setRoamingStatus(SdkAppHelper.getInstance(context).getRoamingStatus());
                }
            }

        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception: setNetworkData() : " + e.getMessage());
        }
    }

    /**
     * This method is used to set primary sim network parameters
     */
    private static void setPrimarySimNetworkParameters(Context context, CommonParameters commonParametersModel1, SdkNetworkParamHolder networkParamHolderModel2, String networkType) {
        // Copies the primary SIM's identity, radio and signal values into the holder. Nothing is
        // set when the primary parameters are null. When only their network parameters are null,
        // just a WiFi or NONE type is recorded.
        try {
            // primary carrier network
            if (commonParametersModel1.getPrimarySimParameters() != null) {
                PrimarySimNetworkParameters primarySimNetworkParameters = commonParametersModel1.getPrimarySimParameters().getPrimarySimNetworkParameters();
                if (primarySimNetworkParameters != null) {
                    networkParamHolderModel2.setMcc(primarySimNetworkParameters.getMcc());
                    networkParamHolderModel2.setMnc(primarySimNetworkParameters.getMnc());
                    networkParamHolderModel2.setOperatorName(primarySimNetworkParameters.getOperatorName());
                    // Network type choice: a WiFi or NONE caller type is used as is. For 5G, LTE,
                    // 3G or 2G, the caller's type replaces a primary type of NONE; otherwise the
                    // primary's own type is kept. For example, LTE with a primary NONE gives LTE,
                    // while LTE_MIFI with a primary NONE keeps NONE.
                    if (!"WiFi".equalsIgnoreCase(networkType) && !"NONE".equalsIgnoreCase(networkType)) {
                        if (("5G".equalsIgnoreCase(networkType) || "LTE".equalsIgnoreCase(networkType) || "3G".equalsIgnoreCase(networkType) || "2G".equalsIgnoreCase(networkType)) && "NONE".equalsIgnoreCase(primarySimNetworkParameters.getNetworkType())) {
                            networkParamHolderModel2.setNetworkType(networkType);
                        } else {
                            networkParamHolderModel2.setNetworkType(primarySimNetworkParameters.getNetworkType());
                        }
                    } else {
                        networkParamHolderModel2.setNetworkType(networkType);
                    }


                    // The subtype is first copied as reported; the rules below may overwrite it
                    // for 5G, LTE or a WiFi caller type.
                    networkParamHolderModel2.setNetworkSubtype(primarySimNetworkParameters.getNetworkSubtype());
                    networkParamHolderModel2.setCellId(primarySimNetworkParameters.getCellId());
                    networkParamHolderModel2.setPci(primarySimNetworkParameters.getPci());
                    networkParamHolderModel2.setTac(primarySimNetworkParameters.getTac());
                    networkParamHolderModel2.setLac(primarySimNetworkParameters.getLac());
                    networkParamHolderModel2.setPsc(primarySimNetworkParameters.getPsc());
                    networkParamHolderModel2.setArfcn(primarySimNetworkParameters.getArfcn());
                    networkParamHolderModel2.setBsic(primarySimNetworkParameters.getBsic());
                    networkParamHolderModel2.setDataConnectionInfo(primarySimNetworkParameters.getDataConnectionInfo());
                    networkParamHolderModel2.setRac(primarySimNetworkParameters.getRac());
                    networkParamHolderModel2.setRsrp(primarySimNetworkParameters.getRsrp());
                    networkParamHolderModel2.setRsrq(primarySimNetworkParameters.getRsrq());
                    networkParamHolderModel2.setSinr(primarySimNetworkParameters.getSinr());
                    networkParamHolderModel2.setRssi(primarySimNetworkParameters.getRssi());

                    networkParamHolderModel2.setRscp(primarySimNetworkParameters.getRscp());

                    networkParamHolderModel2.setEcno(primarySimNetworkParameters.getEcno());
                    networkParamHolderModel2.setRxLevel(primarySimNetworkParameters.getRxLevel());

                    // With 5G enabled, the NR band is derived from the NR channel. A null channel
                    // throws, the catch logs it, and the subtype rules below are skipped.
                    if (SdkAppHelper.getInstance(context).is5GEnabled()) {
                        networkParamHolderModel2.setNrBand(new SimInfoFacade(context).getNrBand(primarySimNetworkParameters.getNrChannel().intValue()));
                        networkParamHolderModel2.setNetworkTypeCode(primarySimNetworkParameters.getNetworkTypeCode());
                    }

                    // subnetwork type for primary network, network type code 20 is NR
                    if ("5G".equalsIgnoreCase(primarySimNetworkParameters.getNetworkType())) {
                        // A primary 5G type gives a 5G subtype only when its network type code is
                        // 20; other or missing codes give LTE. LTE gives LTE, a WiFi caller type
                        // gives WiFi, and anything else keeps the subtype copied above.
                        if (primarySimNetworkParameters.getNetworkTypeCode() != null && primarySimNetworkParameters.getNetworkTypeCode().intValue() == 20) {
                            networkParamHolderModel2.setNetworkSubtype("5G");
                        } else {
                            networkParamHolderModel2.setNetworkSubtype("LTE");
                        }
                    } else if ("LTE".equalsIgnoreCase(primarySimNetworkParameters.getNetworkType())) {
                        networkParamHolderModel2.setNetworkSubtype("LTE");
                    } else if ("WiFi".equalsIgnoreCase(networkType)) {
                        networkParamHolderModel2.setNetworkSubtype("WiFi");
                    }

                } else {

                    // this condition is only for WiFi and NONE
                    if ("WiFi".equalsIgnoreCase(networkType) || "NONE".equalsIgnoreCase(networkType)) {
                        networkParamHolderModel2.setNetworkType(networkType);
                        networkParamHolderModel2.setNetworkSubtype(networkType);
                    }
                }
            }
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in setPrimarySimNetworkParameters() : " + e.getMessage());
        }
    }

    /**
     * This method is used to set secondary sim connected params
     */
    private static void setSecondarySimParameters(Context context, SdkNetworkParamHolder networkParamHolderModel2, SecondarySimNetworkParameters secondarySimNetworkParametersModel) {
        // Mirrors setPrimarySimNetworkParameters for the secondary fields, but without the network
        // type override: the secondary's own type is always used.
        try {
            networkParamHolderModel2.setSecondaryMcc(secondarySimNetworkParametersModel.getMcc());
            networkParamHolderModel2.setSecondaryMnc(secondarySimNetworkParametersModel.getMnc());
            networkParamHolderModel2.setSecondaryOperatorName(secondarySimNetworkParametersModel.getOperatorName());
            networkParamHolderModel2.setSecondaryNetworkType(secondarySimNetworkParametersModel.getNetworkType());

            networkParamHolderModel2.setSecondaryNetworkSubtype(secondarySimNetworkParametersModel.getNetworkSubtype());
            networkParamHolderModel2.setSecondaryCellId(secondarySimNetworkParametersModel.getCellId());
            networkParamHolderModel2.setSecondaryPci(secondarySimNetworkParametersModel.getPci());
            networkParamHolderModel2.setSecondaryTac(secondarySimNetworkParametersModel.getTac());
            networkParamHolderModel2.setSecondaryLac(secondarySimNetworkParametersModel.getLac());
            networkParamHolderModel2.setSecondaryPsc(secondarySimNetworkParametersModel.getPsc());
            networkParamHolderModel2.setSecondaryArfcn(secondarySimNetworkParametersModel.getArfcn());
            networkParamHolderModel2.setSecondaryBsic(secondarySimNetworkParametersModel.getBsic());
            networkParamHolderModel2.setSecondaryDataConnectionInfo(secondarySimNetworkParametersModel.getDataConnectionInfo());
            networkParamHolderModel2.setSecondaryRac(secondarySimNetworkParametersModel.getRac());
            networkParamHolderModel2.setSecondaryRsrp(secondarySimNetworkParametersModel.getRsrp());
            networkParamHolderModel2.setSecondaryRsrq(secondarySimNetworkParametersModel.getRsrq());
            networkParamHolderModel2.setSecondarySinr(secondarySimNetworkParametersModel.getSinr());
            networkParamHolderModel2.setSecondaryRssi(secondarySimNetworkParametersModel.getRssi());

            networkParamHolderModel2.setSecondaryRscp(secondarySimNetworkParametersModel.getRscp());

            networkParamHolderModel2.setSecondaryEcno(secondarySimNetworkParametersModel.getEcno());
            networkParamHolderModel2.setSecondaryRxLevel(secondarySimNetworkParametersModel.getRxLevel());

            if (SdkAppHelper.getInstance(context).is5GEnabled()) {
                // As for the primary, a null NR channel throws, and the catch skips the subtype
                // rules below.
                networkParamHolderModel2.setSecondaryNrBand(new SimInfoFacade(context).getNrBand(secondarySimNetworkParametersModel.getNrChannel().intValue()));
                // update 5G
                networkParamHolderModel2.setSecondaryNetworkTypeCode(secondarySimNetworkParametersModel.getNetworkTypeCode());
            }

            // network type code 20 is NR
            if ("5G".equalsIgnoreCase(secondarySimNetworkParametersModel.getNetworkType())) {

                // Secondary subtype rules follow the secondary's own type: 5G with code 20 gives
                // 5G, other 5G codes give LTE, LTE gives LTE, WiFi gives WiFi, and anything else
                // keeps the copied subtype.
                if (secondarySimNetworkParametersModel.getNetworkTypeCode() != null && secondarySimNetworkParametersModel.getNetworkTypeCode().intValue() == 20) {
                    networkParamHolderModel2.setSecondaryNetworkSubtype("5G");
                } else {
                    networkParamHolderModel2.setSecondaryNetworkSubtype("LTE");
                }

            } else if ("LTE".equalsIgnoreCase(secondarySimNetworkParametersModel.getNetworkType())) {
                networkParamHolderModel2.setSecondaryNetworkSubtype("LTE");
            } else if ("WiFi".equalsIgnoreCase(secondarySimNetworkParametersModel.getNetworkType())) {
                networkParamHolderModel2.setSecondaryNetworkSubtype("WiFi");
            }
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in setSecondarySimParameters() : " + e.getMessage());
        }
    }
}
