/*
 * Turns one PassiveData capture into delimiter-separated text rows, picking a column layout by the
 * kind of network the capture was taken on. The LTE, 2G, 3G and NR entry points first decide
 * whether to write a SIM1 row, a SIM2 row or both, using the event trigger, device support and the
 * SIM validity checks. The WiFi, no-service and MiFi entry points each write one row. Most columns
 * are gated by a flag on the Passive profile: the formatted value when the flag is on, the text NA
 * when it is off, with values passing through small null-guarded getters, formatValue and
 * replaceCommas. The mobile builders share one StringBuilder: SIM1 builders append in place, each
 * SIM2 builder first appends a newline, and every row builder except the MiFi one calls onRowBuilt
 * on the SdkAppHelper singleton near the end of its row. Each entry point and row builder catches
 * and logs its own exceptions and returns whatever text was built.
 */
package com.welvador.passivesdk.capture;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.welvador.nvcore.bean.NeighbourInfoParams;
import com.welvador.passivesdk.capture.data.PassiveData;
import com.welvador.passivesdk.holders.profile.Passive;
import com.welvador.passivesdk.serverconfiguration.SdkServerConfigurationHelper;
import com.welvador.passivesdk.service.SdkLogger;
import com.welvador.passivesdk.session.AppConstants;

import app.crypto.AesCipher;

/**
 * Holds no instance state. Every member is static and the only field is the log tag, so the state
 * shared between calls is the StringBuilder passed from method to method and whatever SdkAppHelper
 * keeps behind getInstance.
 */
public class CsvWriter {

    /**
     * Log tag for most SdkLogger calls in the class. The profile dump in buildLteCsv and
     * buildNrCsv logs under ProfileDetail, and the failure in encryptDeviceId logs under
     * SpeedTest.
     */
    private static final String TAG = "b";

    /**
     * Serializes the neighbour-cell section to JSON with Gson. Returns null when that section or
     * its neighbour list is missing.
     */
    private static String neighbourParamsJson(PassiveData passiveData) {
        if (passiveData.getNeighbourInfoParams() != null) {
            NeighbourInfoParams neighbourInfoParams = passiveData.getNeighbourInfoParams();
            if (neighbourInfoParams != null && neighbourInfoParams.getNeighbourInfoList() != null) {
                // The character class [,] matches a single comma, so replaceAll turns every comma
                // in the JSON, including any inside string values, into an underscore:
                // {"a":1,"b":2} becomes {"a":1_"b":2}. Callers still wrap the result in
                // replaceCommas, which then finds no comma left to change.
                return new Gson().toJson(neighbourInfoParams).replaceAll("[,]", "_");
            }
        }
        return null;
    }

    /**
     * Decides whether SIM1 has a usable serving-cell identity. The Device Reboot and GPS OFF
     * triggers, in any case, pass without looking at the network. For any other requester, the
     * operator name must be non-empty and be neither - nor Emergency calls only (ignoring case),
     * and MCC and MNC must be non-null. For example, an operator name of EMERGENCY CALLS ONLY
     * fails even with both codes present. getNetworkParams must be non-null whenever the requester
     * is not one of the two exempt triggers.
     */
    private static boolean hasValidCellIdentity(PassiveData passiveData) {
        return "Device Reboot".equalsIgnoreCase(passiveData.getRequester()) || "GPS OFF".equalsIgnoreCase(passiveData.getRequester())
                || (!TextUtils.isEmpty(passiveData.getNetworkParams().getOperatorName()) && !passiveData.getNetworkParams().getOperatorName().equalsIgnoreCase("-") && !passiveData.getNetworkParams().getOperatorName().equalsIgnoreCase("Emergency calls only") && passiveData.getNetworkParams().getMcc() != null && passiveData.getNetworkParams().getMnc() != null);
    }

    /**
     * Applies the same test with the SIM2 operator name, getSecondaryOperatorName, and the
     * unsuffixed getMcc and getMnc.
     */
    private static boolean hasValidSecondaryCell(PassiveData passiveData) {
        return "Device Reboot".equalsIgnoreCase(passiveData.getRequester()) || "GPS OFF".equalsIgnoreCase(passiveData.getRequester())
                || (!TextUtils.isEmpty(passiveData.getNetworkParams().getSecondaryOperatorName()) && !passiveData.getNetworkParams().getSecondaryOperatorName().equalsIgnoreCase("-") && !passiveData.getNetworkParams().getSecondaryOperatorName().equalsIgnoreCase("Emergency calls only") && passiveData.getNetworkParams().getMcc() != null && passiveData.getNetworkParams().getMnc() != null);
    }

    /**
     * A looser SIM1 test than hasValidCellIdentity. Beside the two exempt triggers, any SIM type
     * other than NOT_DEFINE or VOICE_SIM passes at once. A null SIM type passes too, because a
     * literal's equalsIgnoreCase(null) is false. Only for those two types does the operator-name,
     * MCC and MNC test decide, and that test does not reject Emergency calls only. The mobile
     * entry points pair it with hasValidCellIdentity in their SIM1 gate.
     */
    private static boolean isValidCellOrSim1(PassiveData passiveData) {
        return "Device Reboot".equalsIgnoreCase(passiveData.getRequester()) || "GPS OFF".equalsIgnoreCase(passiveData.getRequester())
                || ((!"NOT_DEFINE".equalsIgnoreCase(passiveData.getSimType()) && !"VOICE_SIM".equalsIgnoreCase(passiveData.getSimType())) || (!TextUtils.isEmpty(passiveData.getNetworkParams().getOperatorName()) && !passiveData.getNetworkParams().getOperatorName().equalsIgnoreCase("-") && passiveData.getNetworkParams().getMcc() != null && passiveData.getNetworkParams().getMnc() != null));
    }

    /**
     * Applies the same rule to SIM2, using getSimTypeSim2 and the SIM2 operator name.
     */
    private static boolean isValidCellOrSim2(PassiveData passiveData) {
        return "Device Reboot".equalsIgnoreCase(passiveData.getRequester()) || "GPS OFF".equalsIgnoreCase(passiveData.getRequester())
                || ((!"NOT_DEFINE".equalsIgnoreCase(passiveData.getSimTypeSim2()) && !"VOICE_SIM".equalsIgnoreCase(passiveData.getSimTypeSim2())) || (!TextUtils.isEmpty(passiveData.getNetworkParams().getSecondaryOperatorName()) && !passiveData.getNetworkParams().getSecondaryOperatorName().equalsIgnoreCase("-") && passiveData.getNetworkParams().getMcc() != null && passiveData.getNetworkParams().getMnc() != null));
    }

    /**
     * Checks the pre-conditions for capturing Sim2 data.
     */
    private static boolean checkPreConditionsForSim2(PassiveData passiveData, String requestor, boolean isCallEnabled) {
        // Starts false and is set only when every test below passes, so an excluded trigger or a
        // network without LTE leaves it false.
        boolean preConditionsMet = false;
        try {
            // A Network Switch Last Parameter trigger, in any case, never leads to a SIM2 row on
            // this path.
            if (!requestor.equalsIgnoreCase("Network Switch Last Parameter")) {
                isCallEvent(requestor);
                // Airplane Mode, No Coverage, RSRP Threshold and Data Disconnected also block
                // SIM2. Beyond the trigger list, the SIM1 network section must report LTE and
                // isCallEnabled must be true, which every caller in this class passes.
                if (!requestor.equalsIgnoreCase("Airplane Mode") && !requestor.equalsIgnoreCase("No Coverage")
                        && !requestor.equalsIgnoreCase("RSRP Threshold") && !requestor.equalsIgnoreCase("Data Disconnected")
                        && (passiveData.getNetworkParams().hasLteNetwork() && isCallEnabled)) {
                    preConditionsMet = true;
                }
            }
            return preConditionsMet;
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in checkPreConditionsForSim2() : " + e.getMessage());
            return false;
        }
    }

    /**
     * Matches the four call start and end triggers, ignoring case, so MO CALL END and mo call end
     * both count.
     */
    private static boolean isCallEvent(String requestor) {
        return "MO Call Start".equalsIgnoreCase(requestor) || "MO call End".equalsIgnoreCase(requestor) ||
                "MT Call Start".equalsIgnoreCase(requestor) || "MT Call End".equalsIgnoreCase(requestor);
    }

    /**
     * Appends a row for an LTE SIM2 to sbl and returns the same builder. Its columns match
     * appendLteSim1 position for position. PCI, cell id, TAC, connection type, subtype, operator,
     * signal, band, EARFCN, CGI and eNodeB come from SIM2 sources, and the closing MCC and MNC
     * pair is SIM2's. If a step throws, the catch logs it and the row stays partly written, with
     * no onRowBuilt call and no closing Android column.
     */
    public static StringBuilder appendLteSim2(Context context, PassiveData passiveData,
                                              StringBuilder sbl, char ch, String requestor, Passive passiveKpis) {
        try {
            String operatorName = passiveData.getNetworkParams().getSecondaryOperatorName();
            // This newline separates the SIM2 row from a SIM1 row already in sbl. When no SIM1 row
            // was written, the returned text starts with it.
            sbl.append("\n");
            // Every column from here follows one pattern: the profile flag chooses between the
            // value, which may be null, and the text NA. The delimiter ch follows each column
            // except the last.
            boolean networkTypeEnabled = passiveKpis.isNetworkType();
            String notAvailable = "NA";
            sbl.append(networkTypeEnabled ? replaceCommas(passiveData.getNetworkParams().getNetworkType()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isCapturedOn() ? passiveData.getNetworkParams().getCapturedDateAndTime() : "NA");
            sbl.append(ch);
            // The leading MCC and MNC columns read the unsuffixed getters, the same ones the SIM1
            // row uses. The SIM2 codes come in the last pair before the user tag.
            sbl.append(passiveKpis.isMcc() ? formatValue(passiveData.getNetworkParams().getMcc()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isMnc() ? formatValue(passiveData.getNetworkParams().getMnc()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isPci() ? getPciSim2(passiveData) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isCellid() ? formatValue(passiveData.getNetworkParams().getSecondaryCellId()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isTac() ? getTacSim2(passiveData) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isLocation() ? getLatitude(passiveData) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isLocation() ? getLongitude(passiveData) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isConnectionType() ? replaceCommas(passiveData.getNetworkParams().getConnectionTypeSim2()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isNetworkSubtype() ? replaceCommas(passiveData.getNetworkParams().getSecondaryNetworkSubtype()) : "NA");
            sbl.append(ch);
            // operatorName was read once at the top. nullIfEmpty turns an empty name into null
            // before commas are replaced, so an empty name and a missing one both give null.
            sbl.append(passiveKpis.isOperatorNmae() ? replaceCommas(nullIfEmpty(operatorName)) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isRsrp() ? getRsrpSim2(passiveData) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isRsrq() ? getRsrqSim2(passiveData) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isRssi() ? getRssiSim2(passiveData) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isSinr() ? getSinrSim2(passiveData) : "NA");
            sbl.append(ch);
            CharSequence storageFolder = AppConstants.storageFolderName;
            // These four columns carry no value in this layout. StringBuilder writes a null String
            // as the four letters null, so each still takes its position and the column count
            // stays aligned with the other mobile rows.
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passiveKpis.isMake() ? replaceCommas(passiveData.getDeviceParams().getMake()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isModel() ? replaceCommas(passiveData.getDeviceParams().getModel()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isDeviceOS() ? replaceCommas(passiveData.getDeviceParams().getDeviceOs()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isVersionName() ? replaceCommas(passiveData.getDeviceParams().getVersionName()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isModulename() ? replaceCommas(passiveData.getDeviceParams().getModuleName()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isBaseband() ? replaceCommas(passiveData.getDeviceParams().getBaseband()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isBuildNumber() ? replaceCommas(passiveData.getDeviceParams().getBuildNumber()) : "NA");
            sbl.append(ch);
            // CPU and memory usage go through formatValue(String), which only replaces commas. The
            // SIM1 builders reach the same text through getCpuUsage, getMemoryUsage and
            // replaceCommas.
            sbl.append(passiveKpis.isCpuUsage() ? formatValue(passiveData.getDeviceParams().getCpuUsage()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isMemoryUsage() ? formatValue(passiveData.getDeviceParams().getMemoryUsage()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isDualSimEnable() ? replaceCommas(passiveData.getDeviceParams().getDualSimEnable()) : "NA");
            sbl.append(ch);
            // With the flag on, this column is always null, because replaceCommas(null) returns
            // null. The SIM1 rows write the stored SIM serial number instead.
            sbl.append(passiveKpis.isSimSerialNumber() ? replaceCommas((String) null) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isBatteryStatus() ? replaceCommas(nullIfEmpty(getBatteryStatus(passiveData))) : "NA");
            sbl.append(ch);
            // The level is written with a space and a percent sign, such as 85 %, or as null when
            // the capture has no battery section.
            sbl.append(passiveKpis.isBatteryLevel() ? nullIfEmpty(getBatteryLevelPercent(passiveData)) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isBatteryHealth() ? nullIfEmpty(getBatteryHealth(passiveData)) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isBatteryTemperature() ? nullIfEmpty(getBatteryTemperature(passiveData)) : "NA");
            sbl.append(ch);
            // Band comes from getBandSim2, the SIM2 band with commas replaced; nullIfEmpty makes
            // an empty band null.
            sbl.append(passiveKpis.isBand() ? nullIfEmpty(getBandSim2(passiveData)) : "NA");
            sbl.append(ch);
            // isBatteryCharging gives a Boolean or null, so this column reads true, false or null.
            sbl.append(passiveKpis.isChargingStatus() ? isBatteryCharging(passiveData) : "NA");
            sbl.append(ch);
            // Neighbour JSON and the two IP columns are filled only when SIM2's connection type is
            // Mobile, ignoring case. Any other type, including null, writes null placeholders, so
            // the row has the same width either way.
            if ("Mobile".equalsIgnoreCase(passiveData.getNetworkParams().getConnectionTypeSim2())) {
                sbl.append(passiveKpis.isNeighBourJson() ? replaceCommas(neighbourParamsJson(passiveData)) : "NA");
                sbl.append(ch);
            } else {
                sbl.append((String) null);
                sbl.append(ch);
            }
            // The requester column holds the trigger that caused this capture, with commas
            // replaced.
            sbl.append(passiveKpis.isRequesrte() ? replaceCommas(requestor) : "NA");
            sbl.append(ch);
            // This ternary mixes the flag's value with the text NA, so the result is appended as
            // an Object and prints either the stored flag or NA.
            sbl.append(passiveKpis.isGPSEnabled() ? passiveData.getDeviceParams().isGpsEnabled() : "NA");
            sbl.append(ch);
            if ("Mobile".equalsIgnoreCase(passiveData.getNetworkParams().getConnectionTypeSim2())) {
                sbl.append(passiveKpis.isIpV4() ? replaceCommas(passiveData.getNetworkParams().getIpV4()) : "NA");
                sbl.append(ch);
                sbl.append(passiveKpis.isIpV6() ? replaceCommas(passiveData.getNetworkParams().getIpV6()) : "NA");
                sbl.append(ch);
            } else {
                sbl.append((String) null);
                sbl.append(ch);
                sbl.append((String) null);
                sbl.append(ch);
            }
            sbl.append(passiveKpis.isDataRoaming() ? passiveData.getDeviceParams().isDataRoaming() : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isSimDetail() ? replaceCommas(passiveData.getSimDetail()) : "NA");
            sbl.append(ch);
            // Placeholder between SIM detail and automatic date-time. The 2G, 3G, WiFi and
            // no-service layouts have no column here.
            sbl.append((String) null);
            sbl.append(ch);
            // The automatic date-time setting has no profile flag and is always written. Only the
            // NR rows gate it, using isAutomaticDateTime.
            sbl.append(passiveData.getDeviceParams().isAutomaticDateTime());
            sbl.append(ch);
            sbl.append(passiveKpis.isSerialNo() ? replaceCommas(passiveData.getDeviceParams().getSerialNo()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isFingerPrint() ? replaceCommas(passiveData.getDeviceParams().getFingerPrint()) : "NA");
            sbl.append(ch);
            // SIM type comes from the capture's getSimTypeSim2. The 2G and 3G SIM2 rows take it
            // from the device's SIM2 slot type instead.
            sbl.append(passiveKpis.isSimType() ? replaceCommas(passiveData.getSimTypeSim2()) : "NA");
            sbl.append(ch);
            // Call state is read from the device section with commas replaced, and nullIfEmpty
            // turns an empty state into null.
            sbl.append(passiveKpis.isCallState() ? nullIfEmpty(getCallState(passiveData)) : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            // Accuracy is the location fix's Float, or null when there is no location section.
            sbl.append(passiveKpis.isLocationAccuracy() ? getAccuracy(passiveData) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isChargingType() ? replaceCommas(passiveData.getBatteryParams().getChargingType()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isVolte() ? passiveData.getDeviceParams().isVolteEnabled() : "NA");
            sbl.append(ch);
            // Location time shares the isLocation flag with latitude and longitude, so all three
            // are written or all three are NA.
            sbl.append(passiveKpis.isLocation() ? getLocationTime(passiveData) : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passiveKpis.isDeviceID() ? replaceCommas(passiveData.getDeviceId()) : "NA");
            sbl.append(ch);
            // The Android ID has no profile flag: it is written, with commas replaced, whenever
            // present, and as null otherwise. Only the NR rows gate it, using isAndroidID.
            sbl.append(passiveData.getDeviceParams().getAndroidId() == null ? null : replaceCommas(passiveData.getDeviceParams().getAndroidId()));
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            // The operator name appears a second time, taken from the capture's SIM operator name
            // rather than the network section. Both columns share the isOperatorNmae flag.
            sbl.append(passiveKpis.isOperatorNmae() ? replaceCommas(passiveData.getSimOperatorName()) : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            // App name, version and package name share the isAppDetails flag, so the three columns
            // are filled together or are NA together.
            sbl.append(passiveKpis.isAppDetails() ? replaceCommas(passiveData.getAppName()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isAppDetails() ? replaceCommas(passiveData.getAppVersion()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isAppDetails() ? replaceCommas(passiveData.getAppPackageName()) : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            // EARFCN comes from the SIM2 reading and goes through formatValue, which turns it into
            // text or null.
            sbl.append(passiveKpis.isEarfcn() ? getEarfcnSim2(passiveData) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isMobileData() ? passiveData.getDeviceParams().isMobileDataEnabled() : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            // Roaming has no flag in SIM2 rows and is always written as true, false or null. The
            // SIM1 rows gate the same column with isRoamingSatus.
            sbl.append(isRoaming(passiveData));
            sbl.append(ch);
            sbl.append(passiveKpis.isTimeZone() ? replaceCommas(passiveData.getDeviceParams().getTimeZone()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isChipSet() ? replaceCommas(passiveData.getDeviceParams().getChipset()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isTotalRam() ? replaceCommas(passiveData.getDeviceParams().getTotalRam()) : "NA");
            sbl.append(ch);
            // getSdkVersion replaces a stored version of 0.0 with the one from the server
            // configuration helper.
            sbl.append(passiveKpis.isSdkVersion() ? getSdkVersion(passiveData, context) : "NA");
            sbl.append(ch);
            // The IMEI is written encrypted when SdkAppHelper asks for it and as stored otherwise,
            // as decided in encryptDeviceId.
            sbl.append(passiveKpis.isImei() ? replaceCommas(encryptDeviceId(context, passiveData.getImei())) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isApiLevel() ? replaceCommas(passiveData.getDeviceParams().getApiLevel()) : "NA");
            sbl.append(ch);
            // Signal strength comes from the single shared reading in the signal section, so the
            // SIM1 and SIM2 rows of one capture write the same value.
            sbl.append(passiveKpis.isSignalStrength() ? getSignalStrength(passiveData) : "NA");
            sbl.append(ch);
            // CGI and eNodeB are appended as returned, without formatValue or comma replacement.
            sbl.append(passiveKpis.isCgi() ? passiveData.getNetworkParams().getCgiSim2() : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isEnodeB() ? passiveData.getNetworkParams().getEnodeBSim2() : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isAltitude() ? getAltitude(passiveData) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isSpeed() ? passiveData.getSpeed() : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isBearing() ? passiveData.getBearing() : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isDataState() ? replaceCommas(passiveData.getNetworkParams().getDataState()) : "NA");
            sbl.append(ch);
            // appendMifiData writes twelve columns, each null or NA, and returns the builder it
            // was given, so this reassignment leaves sbl the same object.
            sbl = appendMifiData(sbl, passiveKpis, ch);
            sbl.append(passiveKpis.isAddress() ? passiveData.getCity() : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isAddress() ? passiveData.getState() : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isAddress() ? passiveData.getCountry() : "NA");
            sbl.append(ch);
            // The closing MCC and MNC are the SIM2 codes; the two near the start of the row are
            // SIM1's.
            sbl.append(passiveKpis.isMcc() ? formatValue(passiveData.getNetworkParams().getSecondaryMcc()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isMnc() ? formatValue(passiveData.getNetworkParams().getSecondaryMnc()) : "NA");
            sbl.append(ch);
            // With no user tag set, this column is null whatever the flag. With a tag, the flag
            // chooses between the tag and NA.
            if (!TextUtils.isEmpty(passiveData.getDeviceParams().getUserTag())) {
                sbl.append(passiveKpis.isUserTag() ? replaceCommas(passiveData.getDeviceParams().getUserTag()) : notAvailable);
            } else {
                sbl.append((String) null);
            }
            // onRowBuilt runs only once every earlier column was appended without an exception,
            // and before the final delimiter and the constant Android column.
            SdkAppHelper.getInstance(context).onRowBuilt();
            sbl.append(ch);
            sbl.append("Android");
        } catch (Exception ex) {
            SdkLogger.error(TAG, "toCsvInLTESim2() Exception: " + ex.getMessage());
        }
        return sbl;
    }

    /**
     * Entry point for an LTE capture. A null eventTrigger gives an empty string. Otherwise the
     * result is a SIM1 row, a SIM1 row followed by a newline and a SIM2 row, a SIM2 row alone, or
     * nothing when every check fails. The network-switch branch is the only place where a SIM2 row
     * replaces the SIM1 row; elsewhere SIM2 is written after SIM1 when its own checks pass.
     */
    public static String buildLteCsv(Context context, PassiveData data, char ch, String eventTrigger, Passive passive) {
        StringBuilder sbl = new StringBuilder();
        try {
            // data.toString() runs first, so a null capture throws here and the method returns an
            // empty string from the catch.
            SdkLogger.debug(TAG, "Final Passive data to write into CSV for LTE : " + data.toString());
            SdkLogger.debug("ProfileDetail", "passiveKpis : " + passive);
            if (eventTrigger != null) {
                String lastNetwork;
                // The network type recorded in this capture. A missing network section or type
                // leaves it null, which matches neither WiFi nor NONE below.
                if (data.getNetworkParams() != null && data.getNetworkParams().getNetworkType() != null) {
                    lastNetwork = data.getNetworkParams().getNetworkType();
                } else {
                    lastNetwork = null;
                }
                // Only a Network Switch trigger whose recorded type is WiFi or NONE, in any case,
                // takes this branch. Every other trigger goes to the device-support split.
                if (eventTrigger.equalsIgnoreCase("Network Switch") && ("WiFi".equalsIgnoreCase(lastNetwork)
                        || "NONE".equalsIgnoreCase(lastNetwork))) {
                    // SIM2 takes precedence here: a Mobile SIM2 connection with a known SIM2 type
                    // writes only the SIM2 row, and the returned text then starts with that row's
                    // newline.
                    if ("Mobile".equalsIgnoreCase(data.getNetworkParams().getConnectionTypeSim2()) && data.getNetworkParams().getSecondaryNetworkType() != null) {
                        sbl = appendSim2ByType(context, data, ch, eventTrigger, passive, sbl);
                    } else if (hasValidCellIdentity(data)) {
                        sbl = appendLteSim1(context, data, ch, eventTrigger, passive, sbl);
                    }
                } else {
                    isCallEvent(eventTrigger);
                    // On supported devices the SIM2 row is gated by checkPreConditions alone.
                    // Other devices use checkPreConditionsForSim2, which also requires an LTE
                    // network.
                    if (SdkAppHelper.getInstance(context).isSupportedOnDevice()) {
                        // A SIM1 row needs a network section that reports LTE, and both
                        // isValidCellOrSim1 and hasValidCellIdentity must pass.
                        if (data.getNetworkParams() != null && data.getNetworkParams().hasLteNetwork() && isValidCellOrSim1(data) && hasValidCellIdentity(data)) {
                            // Call triggers and every other trigger reach the same appendLteSim1
                            // call, so the row does not depend on whether the trigger is a call
                            // event.
                            if (isCallEvent(eventTrigger)) {
                                if (isCallEvent(eventTrigger)) {
                                    sbl = appendLteSim1(context, data, ch, eventTrigger, passive, sbl);
                                }
                            } else {
                                sbl = appendLteSim1(context, data, ch, eventTrigger, passive, sbl);
                            }
                        }
                        // checkPreConditions screens only the trigger; maybeAppendSim2 then
                        // applies the SIM2 checks. The SIM2 row can therefore follow a SIM1 row,
                        // or be the only row when SIM1 failed its checks.
                        if (checkPreConditions(eventTrigger, true)) {
                            sbl = maybeAppendSim2(context, data, ch, eventTrigger, passive, sbl);
                        }
                    } else {
                        // && binds tighter than ||, so this reads as (LTE with both SIM1 checks)
                        // or (no network type at all). On these devices, a capture with a null
                        // network type still gets a SIM1 row.
                        if (data.getNetworkParams() != null && data.getNetworkParams().hasLteNetwork()
                                && isValidCellOrSim1(data) && hasValidCellIdentity(data)
                                || data.getNetworkParams().getNetworkType() == null) {
                            if (isCallEvent(eventTrigger)) {
                                if (isCallEvent(eventTrigger)) {
                                    sbl = appendLteSim1(context, data, ch, eventTrigger, passive, sbl);
                                }
                            } else {
                                sbl = appendLteSim1(context, data, ch, eventTrigger, passive, sbl);
                            }
                        }
                        // On these devices, SIM2 also needs an LTE network through
                        // checkPreConditionsForSim2 before maybeAppendSim2 runs its own checks.
                        if (checkPreConditionsForSim2(data, eventTrigger, true)) {
                            sbl = maybeAppendSim2(context, data, ch, eventTrigger, passive, sbl);
                        }
                    }
                }
            }
            // The finished text is logged at info level and again at debug level before it is
            // returned.
            SdkLogger.info(TAG, "Passive captured data for LTE : " + sbl.toString());
            SdkLogger.debug(TAG, "toCsvInLTE: " + sbl.toString());
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in toCsvInLTE() : " + e.getMessage());
        }
        return sbl.toString();
    }

    /**
     * Appends the SIM1 row for an LTE capture in place, with no leading newline, and returns the
     * same builder. Cell identity, signal, band, EARFCN, CGI and eNodeB come from the unsuffixed
     * SIM1 getters. Roaming is gated by isRoamingSatus and the SIM serial column writes the stored
     * value. The closing MCC and MNC pair repeats the SIM1 codes, in the slot where the SIM2 row
     * puts its own.
     */
    private static StringBuilder appendLteSim1(Context context, PassiveData passiveData,
                                               char ch, String requestor, Passive passiveKpis,
                                               StringBuilder sbl) {
        try {
            boolean networkTypeEnabled = passiveKpis.isNetworkType();
            String notAvailable = "NA";
            sbl.append(networkTypeEnabled ? replaceCommas(passiveData.getNetworkParams().getNetworkType()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isCapturedOn() ? passiveData.getNetworkParams().getCapturedDateAndTime() : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isMcc() ? formatValue(passiveData.getNetworkParams().getMcc()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isMnc() ? formatValue(passiveData.getNetworkParams().getMnc()) : "NA");
            sbl.append(ch);
            // PCI, cell id and TAC reach the row through formatValue, so null becomes a null
            // column, as do numeric readings of -9999 or MAX_VALUE.
            sbl.append(passiveKpis.isPci() ? getPci(passiveData) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isCellid() ? formatValue(passiveData.getNetworkParams().getCellId()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isTac() ? getTac(passiveData) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isLocation() ? getLatitude(passiveData) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isLocation() ? getLongitude(passiveData) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isConnectionType() ? replaceCommas(passiveData.getNetworkParams().getConnectionType()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isNetworkSubtype() ? replaceCommas(passiveData.getNetworkParams().getNetworkSubtype()) : "NA");
            sbl.append(ch);
            // nullIfEmpty maps an empty SIM1 operator name to null before replaceCommas runs.
            sbl.append(passiveKpis.isOperatorNmae() ? replaceCommas(nullIfEmpty(passiveData.getNetworkParams().getOperatorName())) : "NA");
            sbl.append(ch);
            // RSRP, RSRQ, RSSI and SINR come from the unsuffixed signal readings through
            // formatValue.
            sbl.append(passiveKpis.isRsrp() ? getRsrp(passiveData) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isRsrq() ? getRsrq(passiveData) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isRssi() ? getRssi(passiveData) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isSinr() ? getSinr(passiveData) : "NA");
            sbl.append(ch);
            CharSequence storageFolder = AppConstants.storageFolderName;
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passiveKpis.isMake() ? replaceCommas(passiveData.getDeviceParams().getMake()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isModel() ? replaceCommas(passiveData.getDeviceParams().getModel()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isDeviceOS() ? replaceCommas(passiveData.getDeviceParams().getDeviceOs()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isVersionName() ? replaceCommas(passiveData.getDeviceParams().getVersionName()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isModulename() ? replaceCommas(passiveData.getDeviceParams().getModuleName()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isBaseband() ? replaceCommas(passiveData.getDeviceParams().getBaseband()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isBuildNumber() ? replaceCommas(passiveData.getDeviceParams().getBuildNumber()) : "NA");
            sbl.append(ch);
            // getCpuUsage and getMemoryUsage read the device section without a null guard. A
            // capture with no device section throws here and the row stops at this point.
            sbl.append(passiveKpis.isCpuUsage() ? replaceCommas(getCpuUsage(passiveData)) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isMemoryUsage() ? replaceCommas(getMemoryUsage(passiveData)) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isDualSimEnable() ? replaceCommas(passiveData.getDeviceParams().getDualSimEnable()) : "NA");
            sbl.append(ch);
            // The stored SIM serial number, whereas the SIM2 rows write null in this column.
            sbl.append(passiveKpis.isSimSerialNumber() ? replaceCommas(passiveData.getDeviceParams().getSimSerialNumber()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isBatteryStatus() ? replaceCommas(nullIfEmpty(getBatteryStatus(passiveData))) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isBatteryLevel() ? nullIfEmpty(getBatteryLevelPercent(passiveData)) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isBatteryHealth() ? replaceCommas(nullIfEmpty(getBatteryHealth(passiveData))) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isBatteryTemperature() ? replaceCommas(nullIfEmpty(getBatteryTemperature(passiveData))) : "NA");
            sbl.append(ch);
            // Band is the SIM1 band from getBand, already comma-free, with nullIfEmpty turning an
            // empty band into null.
            sbl.append(passiveKpis.isBand() ? replaceCommas(nullIfEmpty(getBand(passiveData))) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isChargingStatus() ? isBatteryCharging(passiveData) : "NA");
            sbl.append(ch);
            // Neighbour JSON and the IP columns are filled only when SIM1's connection type is
            // Mobile; otherwise null placeholders keep the width.
            if ("Mobile".equalsIgnoreCase(passiveData.getNetworkParams().getConnectionType())) {
                sbl.append(passiveKpis.isNeighBourJson() ? replaceCommas(neighbourParamsJson(passiveData)) : "NA");
                sbl.append(ch);
            } else {
                sbl.append((String) null);
                sbl.append(ch);
            }
            sbl.append(passiveKpis.isRequesrte() ? replaceCommas(requestor) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isGPSEnabled() ? passiveData.getDeviceParams().isGpsEnabled() : "NA");
            sbl.append(ch);
            if ("Mobile".equalsIgnoreCase(passiveData.getNetworkParams().getConnectionType())) {
                sbl.append(passiveKpis.isIpV4() ? replaceCommas(passiveData.getNetworkParams().getIpV4()) : "NA");
                sbl.append(ch);
                sbl.append(passiveKpis.isIpV6() ? replaceCommas(passiveData.getNetworkParams().getIpV6()) : "NA");
                sbl.append(ch);
            } else {
                sbl.append((String) null);
                sbl.append(ch);
                sbl.append((String) null);
                sbl.append(ch);
            }
            sbl.append(passiveKpis.isDataRoaming() ? passiveData.getDeviceParams().isDataRoaming() : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isSimDetail() ? replaceCommas(passiveData.getSimDetail()) : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passiveData.getDeviceParams().isAutomaticDateTime());
            sbl.append(ch);
            sbl.append(passiveKpis.isSerialNo() ? replaceCommas(passiveData.getDeviceParams().getSerialNo()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isFingerPrint() ? replaceCommas(passiveData.getDeviceParams().getFingerPrint()) : "NA");
            sbl.append(ch);
            // SIM1's SIM type from the capture, with commas replaced.
            sbl.append(passiveKpis.isSimType() ? replaceCommas(passiveData.getSimType()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isCallState() ? nullIfEmpty(getCallState(passiveData)) : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passiveKpis.isLocationAccuracy() ? getAccuracy(passiveData) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isChargingType() ? replaceCommas(passiveData.getBatteryParams().getChargingType()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isVolte() ? passiveData.getDeviceParams().isVolteEnabled() : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isLocation() ? getLocationTime(passiveData) : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passiveKpis.isDeviceID() ? replaceCommas(passiveData.getDeviceId()) : "NA");
            sbl.append(ch);
            // The same unflagged Android ID column as in the SIM2 row.
            sbl.append(passiveData.getDeviceParams().getAndroidId() == null ? null : replaceCommas(passiveData.getDeviceParams().getAndroidId()));
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passiveKpis.isOperatorNmae() ? replaceCommas(passiveData.getSimOperatorName()) : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passiveKpis.isAppDetails() ? replaceCommas(passiveData.getAppName()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isAppDetails() ? replaceCommas(passiveData.getAppVersion()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isAppDetails() ? replaceCommas(passiveData.getAppPackageName()) : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            // EARFCN from the SIM1 reading.
            sbl.append(passiveKpis.isEarfcn() ? getEarfcn(passiveData) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isMobileData() ? passiveData.getDeviceParams().isMobileDataEnabled() : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            // Unlike the SIM2 rows, roaming here is gated by isRoamingSatus.
            sbl.append(passiveKpis.isRoamingSatus() ? isRoaming(passiveData) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isTimeZone() ? replaceCommas(passiveData.getDeviceParams().getTimeZone()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isChipSet() ? replaceCommas(passiveData.getDeviceParams().getChipset()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isTotalRam() ? replaceCommas(passiveData.getDeviceParams().getTotalRam()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isSdkVersion() ? getSdkVersion(passiveData, context) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isImei() ? replaceCommas(encryptDeviceId(context, passiveData.getImei())) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isApiLevel() ? replaceCommas(passiveData.getDeviceParams().getApiLevel()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isSignalStrength() ? getSignalStrength(passiveData) : "NA");
            sbl.append(ch);
            // CGI and eNodeB from the SIM1 network section, appended as returned.
            sbl.append(passiveKpis.isCgi() ? passiveData.getNetworkParams().getCgi() : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isEnodeB() ? passiveData.getNetworkParams().getEnodeB() : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isAltitude() ? getAltitude(passiveData) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isSpeed() ? passiveData.getSpeed() : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isBearing() ? passiveData.getBearing() : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isDataState() ? replaceCommas(passiveData.getNetworkParams().getDataState()) : "NA");
            sbl.append(ch);
            // The same twelve MiFi columns as in the SIM2 row, so both rows keep the same width.
            sbl = appendMifiData(sbl, passiveKpis, ch);
            sbl.append(passiveKpis.isAddress() ? passiveData.getCity() : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isAddress() ? passiveData.getState() : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isAddress() ? passiveData.getCountry() : "NA");
            sbl.append(ch);
            // The closing MCC and MNC repeat the SIM1 codes written near the start of the row.
            sbl.append(passiveKpis.isMcc() ? formatValue(passiveData.getNetworkParams().getMcc()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isMnc() ? formatValue(passiveData.getNetworkParams().getMnc()) : "NA");
            sbl.append(ch);
            if (!TextUtils.isEmpty(passiveData.getDeviceParams().getUserTag())) {
                sbl.append(passiveKpis.isUserTag() ? replaceCommas(passiveData.getDeviceParams().getUserTag()) : notAvailable);
            } else {
                sbl.append((String) null);
            }
            // As in the SIM2 row, onRowBuilt fires only for a row that got this far.
            SdkAppHelper.getInstance(context).onRowBuilt();
            sbl.append(ch);
            sbl.append("Android");
        } catch (Exception ex) {
            SdkLogger.error(TAG, "Exception in toCsvInLTESim1() : " + ex.getMessage());
        }
        return sbl;
    }

    /**
     * Builds the single row written when there is no service, so it has no cell identity, signal,
     * neighbour, IP or SIM2 columns. The trigger is not null-checked; a null trigger is written as
     * null when the requester flag is on. Make through build number, CPU and memory usage and the
     * requester are appended as stored, without comma replacement. MCC and MNC appear twice, both
     * times from SIM1. A failure mid-row is logged and the partial row is returned.
     */
    public static String buildNoneCsv(Context context, PassiveData data, char ch, String eventTrigger, Passive passive) {
        StringBuilder sbl = new StringBuilder();
        try {
            SdkLogger.debug(TAG, "Final Passive data to write into CSV for NONE : " + data.toString());
            boolean networkTypeEnabled = passive.isNetworkType();
            String notAvailable = "NA";
            sbl.append(networkTypeEnabled ? replaceCommas(data.getNetworkParams().getNetworkType()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isCapturedOn() ? data.getNetworkParams().getCapturedDateAndTime() : "NA");
            sbl.append(ch);
            // The coordinates depend on the device's GPS flag. With GPS off, both are null
            // placeholders even if a location is stored; with GPS on, a missing location section
            // also gives null.
            if (data.getDeviceParams().isGpsEnabled()) {
                sbl.append(passive.isLocation() ?
                        (data.getLocationParams() == null ? null : data.getLocationParams().getLatitude()) : "NA");
                sbl.append(ch);
                sbl.append(passive.isLocation() ?
                        (data.getLocationParams() == null ? null : data.getLocationParams().getLongitude()) : "NA");
                sbl.append(ch);
            } else {
                CharSequence storageFolder = AppConstants.storageFolderName;
                sbl.append((String) null);
                sbl.append(ch);
                sbl.append((String) null);
                sbl.append(ch);
            }
            CharSequence storageFolder = AppConstants.storageFolderName;
            // A single placeholder column follows the coordinates in this layout.
            sbl.append((String) null);
            sbl.append(ch);
            // These device fields are appended unchanged, without replaceCommas.
            sbl.append(passive.isMake() ? data.getDeviceParams().getMake() : "NA");
            sbl.append(ch);
            sbl.append(passive.isModel() ? data.getDeviceParams().getModel() : "NA");
            sbl.append(ch);
            sbl.append(passive.isDeviceOS() ? data.getDeviceParams().getDeviceOs() : "NA");
            sbl.append(ch);
            sbl.append(passive.isVersionName() ? data.getDeviceParams().getVersionName() : "NA");
            sbl.append(ch);
            sbl.append(passive.isModulename() ? data.getDeviceParams().getModuleName() : "NA");
            sbl.append(ch);
            sbl.append(passive.isBaseband() ? data.getDeviceParams().getBaseband() : "NA");
            sbl.append(ch);
            sbl.append(passive.isBuildNumber() ? data.getDeviceParams().getBuildNumber() : "NA");
            sbl.append(ch);
            // Raw CPU and memory text from the device section, which must be present.
            sbl.append(passive.isCpuUsage() ? getCpuUsage(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isMemoryUsage() ? getMemoryUsage(data) : "NA");
            sbl.append(ch);
            // Battery status is read inline with the same guard getBatteryStatus uses. nullIfEmpty
            // then turns an empty status into null and the commas are replaced.
            sbl.append(passive.isBatteryStatus() ? replaceCommas(nullIfEmpty(data.getBatteryParams() == null ? null : data.getBatteryParams().getBatteryStatus())) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBatteryLevel() ? nullIfEmpty(getBatteryLevelPercent(data)) : "NA");
            sbl.append(ch);
            // Health and temperature come from their helpers, which already replace commas and
            // return null when there is no battery section.
            sbl.append(passive.isBatteryHealth() ? nullIfEmpty(getBatteryHealth(data)) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBatteryTemperature() ? nullIfEmpty(getBatteryTemperature(data)) : "NA");
            sbl.append(ch);
            sbl.append(passive.isChargingStatus() ? isBatteryCharging(data) : "NA");
            sbl.append(ch);
            // The requester is the raw trigger; with the flag on and a null trigger, the column
            // reads null.
            sbl.append(!passive.isRequesrte() ? "NA" : eventTrigger);
            sbl.append(ch);
            sbl.append(passive.isGPSEnabled() ? data.getDeviceParams().isGpsEnabled() : "NA");
            sbl.append(ch);
            sbl.append(passive.isDataRoaming() ? data.getDeviceParams().isDataRoaming() : "NA");
            sbl.append(ch);
            sbl.append(passive.isSimDetail() ? replaceCommas(data.getSimDetail()) : "NA");
            sbl.append(ch);
            // Automatic date-time has no flag in this layout either.
            sbl.append(data.getDeviceParams().isAutomaticDateTime());
            sbl.append(ch);
            sbl.append(passive.isSerialNo() ? replaceCommas(data.getDeviceParams().getSerialNo()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isFingerPrint() ? replaceCommas(data.getDeviceParams().getFingerPrint()) : "NA");
            sbl.append(ch);
            // Placeholder where the mobile rows write the SIM type.
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isCallState() ? nullIfEmpty(getCallState(data)) : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            // Accuracy, location time and altitude are read inline with a null guard on the
            // location section, so each is null when that section is missing.
            sbl.append(passive.isLocationAccuracy() ?
                    (data.getLocationParams() == null ? null : data.getLocationParams().getAccuracy()) : "NA");
            sbl.append(ch);
            // Charging type reads getBatteryParams directly, so a battery section is needed
            // whenever its flag is on. The other battery columns tolerate a missing section.
            sbl.append(passive.isChargingType() ? replaceCommas(data.getBatteryParams().getChargingType()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isLocation() ?
                    (data.getLocationParams() == null ? null : data.getLocationParams().getLocationTime()) : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            // The device ID is comma-replaced; the Android ID next to it is unflagged and is null
            // when absent.
            sbl.append(passive.isDeviceID() ? replaceCommas(data.getDeviceId()) : "NA");
            sbl.append(ch);
            sbl.append(data.getDeviceParams().getAndroidId() == null ? null : replaceCommas(data.getDeviceParams().getAndroidId()));
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isMobileData() ? data.getDeviceParams().isMobileDataEnabled() : "NA");
            sbl.append(ch);
            sbl.append(passive.isTimeZone() ? replaceCommas(data.getDeviceParams().getTimeZone()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isChipSet() ? replaceCommas(data.getDeviceParams().getChipset()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isTotalRam() ? replaceCommas(data.getDeviceParams().getTotalRam()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isSdkVersion() ? getSdkVersion(data, context) : "NA");
            sbl.append(ch);
            // First MCC and MNC pair, from SIM1's codes. The same values are written again after
            // the address.
            sbl.append(passive.isMcc() ? formatValue(data.getNetworkParams().getMcc()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isMnc() ? formatValue(data.getNetworkParams().getMnc()) : "NA");
            sbl.append(ch);
            // IMEI, possibly encrypted, as in the other rows.
            sbl.append(passive.isImei() ? replaceCommas(encryptDeviceId(context, data.getImei())) : "NA");
            sbl.append(ch);
            sbl.append(passive.isApiLevel() ? replaceCommas(data.getDeviceParams().getApiLevel()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isAltitude() ?
                    (data.getLocationParams() == null ? null : data.getLocationParams().getAltitude()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isSpeed() ? data.getSpeed() : "NA");
            sbl.append(ch);
            sbl.append(passive.isBearing() ? data.getBearing() : "NA");
            sbl.append(ch);
            sbl.append(passive.isDataState() ? replaceCommas(data.getNetworkParams().getDataState()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isAddress() ? data.getCity() : "NA");
            sbl.append(ch);
            sbl.append(passive.isAddress() ? data.getState() : "NA");
            sbl.append(ch);
            sbl.append(passive.isAddress() ? data.getCountry() : "NA");
            sbl.append(ch);
            // Second MCC and MNC pair, identical to the first. The mobile layouts put SIM-specific
            // codes in this slot.
            sbl.append(passive.isMcc() ? formatValue(data.getNetworkParams().getMcc()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isMnc() ? formatValue(data.getNetworkParams().getMnc()) : "NA");
            sbl.append(ch);
            // The same user-tag rule as the other rows: null when no tag is set, otherwise the tag
            // or NA according to the flag.
            if (!TextUtils.isEmpty(data.getDeviceParams().getUserTag())) {
                sbl.append(passive.isUserTag() ? replaceCommas(data.getDeviceParams().getUserTag()) : notAvailable);
            } else {
                sbl.append((String) null);
            }
            // onRowBuilt runs before the closing delimiter and the Android column.
            SdkAppHelper.getInstance(context).onRowBuilt();
            sbl.append(ch);
            sbl.append("Android");
            SdkLogger.info(TAG, "Passive captured data for None : " + sbl.toString());
            SdkLogger.debug(TAG, "toCsvInNone: " + sbl.toString());
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in toCsvInNone() : " + e.getMessage());
        }
        return sbl.toString();
    }

    /**
     * Builds the single row for a WiFi capture. typeWifi is the type stored with the WiFi
     * parameters, or NONE when they are absent. It picks SIM1's cell-id source and which of the
     * LTE, 3G and 2G signal groups carry values. dataGeneration, the capture's own network type,
     * does the same for the second-SIM groups near the end, and that block is gated entirely by
     * isSimDetail. SSID, BSSID, link speed, WiFi RSSI and IP come from the WiFi parameters; the
     * frequency comes from the network section.
     */
    public static String buildWifiCsv(Context context, PassiveData data, char ch, String eventTrigger, Passive passive) {
        StringBuilder sbl = new StringBuilder();
        try {
            SdkLogger.debug(TAG, "Final Passive data to write into CSV for WIFI : " + data.toString());
            // dataGeneration is the capture's network type. It also fills the first column and
            // reappears as its own column in the second-SIM block.
            String dataGeneration = data.getNetworkParams().getNetworkType();
            String typeWifi;
            // Without WiFi parameters, typeWifi is NONE. Every SIM1 signal group below then writes
            // null placeholders and the cell-id column falls back to the CGI.
            if (data.getWifiParams() == null) {
                typeWifi = "NONE";
            } else {
                typeWifi = data.getWifiParams().getNetworkTypeWhenWifi();
            }
            boolean networkTypeEnabled = passive.isNetworkType();
            String notAvailable = "NA";
            sbl.append(networkTypeEnabled ? replaceCommas(data.getNetworkParams().getNetworkType()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isCapturedOn() ? data.getNetworkParams().getCapturedDateAndTime() : "NA");
            sbl.append(ch);
            sbl.append(passive.isLocation() ? getLatitude(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isLocation() ? getLongitude(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isConnectionType() ? replaceCommas(data.getNetworkParams().getConnectionType()) : "NA");
            sbl.append(ch);
            // Literal WiFi column, written whatever the profile says.
            sbl.append("WiFi");
            sbl.append(ch);
            CharSequence storageFolder = AppConstants.storageFolderName;
            // Four placeholder columns, as in the mobile layouts.
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isMake() ? replaceCommas(data.getDeviceParams().getMake()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isModel() ? replaceCommas(data.getDeviceParams().getModel()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isDeviceOS() ? replaceCommas(data.getDeviceParams().getDeviceOs()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isVersionName() ? replaceCommas(data.getDeviceParams().getVersionName()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isModulename() ? replaceCommas(data.getDeviceParams().getModuleName()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBaseband() ? replaceCommas(data.getDeviceParams().getBaseband()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBuildNumber() ? replaceCommas(data.getDeviceParams().getBuildNumber()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isCpuUsage() ? getCpuUsage(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isMemoryUsage() ? getMemoryUsage(data) : "NA");
            sbl.append(ch);
            // Placeholder in the slot where the mobile layouts put the dual-SIM flag; this row
            // writes that flag much later.
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isBatteryStatus() ? replaceCommas(nullIfEmpty(getBatteryStatus(data))) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBatteryLevel() ? nullIfEmpty(getBatteryLevelPercent(data)) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBatteryHealth() ? replaceCommas(nullIfEmpty(getBatteryHealth(data))) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBatteryTemperature() ? replaceCommas(nullIfEmpty(getBatteryTemperature(data))) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBand() ? replaceCommas(nullIfEmpty(getBand(data))) : "NA");
            sbl.append(ch);
            sbl.append(passive.isChargingStatus() ? isBatteryCharging(data) : "NA");
            sbl.append(ch);
            // Requester column from the trigger, with commas replaced.
            sbl.append(passive.isRequesrte() ? replaceCommas(eventTrigger) : "NA");
            sbl.append(ch);
            // The WiFi-time network type is written only when SIM1 has a valid cell identity;
            // otherwise a null placeholder keeps the position.
            if (hasValidCellIdentity(data)) {
                sbl.append(passive.isNetworkType() ? replaceCommas(typeWifi) : "NA");
                sbl.append(ch);
            } else {
                sbl.append((String) null);
                sbl.append(ch);
            }
            // SIM1's MCC, MNC and operator name, with nullIfEmpty turning an empty operator into
            // null.
            sbl.append(passive.isMcc() ? formatValue(data.getNetworkParams().getMcc()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isMnc() ? formatValue(data.getNetworkParams().getMnc()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isOperatorNmae() ? replaceCommas(nullIfEmpty(data.getNetworkParams().getOperatorName())) : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            // A typeWifi of LTE, in any case, puts SIM1's cell id here. Any other type, NONE
            // included, puts the CGI instead.
            if (typeWifi != null && typeWifi.equalsIgnoreCase("LTE")) {
                sbl.append(passive.isCellid() ? formatValue(data.getNetworkParams().getCellId()) : "NA");
                sbl.append(ch);
            } else {
                sbl.append(passive.isCellid() ? formatValue(data.getNetworkParams().getCgi()) : "NA");
                sbl.append(ch);
            }
            // PCI, TAC, LAC and PSC are all written from SIM1 whatever typeWifi is, each gated
            // only by its own flag.
            sbl.append(passive.isPci() ? getPci(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isTac() ? getTac(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isLac() ? getLac(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isPsc() ? getPsc(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isGPSEnabled() ? data.getDeviceParams().isGpsEnabled() : "NA");
            sbl.append(ch);
            // This test is case-sensitive and also requires isValidCellOrSim1. For example, a
            // typeWifi of lte selects the cell id above yet gets four null placeholders here.
            if (typeWifi != null && typeWifi.equals("LTE") && isValidCellOrSim1(data)) {
                sbl.append(passive.isRsrp() ? getRsrp(data) : "NA");
                sbl.append(ch);
                sbl.append(passive.isRsrq() ? getRsrq(data) : "NA");
                sbl.append(ch);
                sbl.append(passive.isRssi() ? getRssi(data) : "NA");
                sbl.append(ch);
                sbl.append(passive.isSinr() ? getSinr(data) : "NA");
                sbl.append(ch);
            } else {
                sbl.append((String) null);
                sbl.append(ch);
                sbl.append((String) null);
                sbl.append(ch);
                sbl.append((String) null);
                sbl.append(ch);
                sbl.append((String) null);
                sbl.append(ch);
            }
            // At most one of the LTE, 3G and 2G groups carries values for a given typeWifi. The
            // others write null placeholders, so the row width never changes.
            if (typeWifi != null && typeWifi.equals("3G")) {
                sbl.append(passive.isRscp() ? getRscp(data) : "NA");
                sbl.append(ch);
                sbl.append(passive.isEcno() ? getEcno(data) : "NA");
                sbl.append(ch);
            } else {
                sbl.append((String) null);
                sbl.append(ch);
                sbl.append((String) null);
                sbl.append(ch);
            }
            if (typeWifi != null && typeWifi.equals("2G")) {
                sbl.append(passive.isRxLevel() ? getRxLev(data) : "NA");
                sbl.append(ch);
                sbl.append(passive.isRxquality() ? getRxQual(data) : "NA");
                sbl.append(ch);
            } else {
                sbl.append((String) null);
                sbl.append(ch);
                sbl.append((String) null);
                sbl.append(ch);
            }
            sbl.append(passive.isDataRoaming() ? data.getDeviceParams().isDataRoaming() : "NA");
            sbl.append(ch);
            // BSSID from the WiFi parameters with commas replaced, or null when they are absent.
            sbl.append(passive.isBssid() ? getWifiBssid(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isSimDetail() ? replaceCommas(data.getSimDetail()) : "NA");
            sbl.append(ch);
            sbl.append(data.getDeviceParams().isAutomaticDateTime());
            sbl.append(ch);
            sbl.append(passive.isSerialNo() ? replaceCommas(data.getDeviceParams().getSerialNo()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isFingerPrint() ? replaceCommas(data.getDeviceParams().getFingerPrint()) : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isCallState() ? nullIfEmpty(getCallState(data)) : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isLocationAccuracy() ? getAccuracy(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isChargingType() ? replaceCommas(data.getBatteryParams().getChargingType()) : "NA");
            sbl.append(ch);
            // SSID through getWifiSsid, which replaces commas and returns null without WiFi
            // parameters.
            sbl.append(passive.isSsid() ? getWifiSsid(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isLocation() ? getLocationTime(data) : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isDeviceID() ? replaceCommas(data.getDeviceId()) : "NA");
            sbl.append(ch);
            sbl.append(data.getDeviceParams().getAndroidId() == null ? null : replaceCommas(data.getDeviceParams().getAndroidId()));
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isOperatorNmae() ? replaceCommas(data.getSimOperatorName()) : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isMobileData() ? data.getDeviceParams().isMobileDataEnabled() : "NA");
            sbl.append(ch);
            // Link speed is written twice under isLinkSpeed: as a Double from getWifiSpeed here,
            // and as the raw Integer from getWifiLinkSpeed two columns later. A speed of 72
            // therefore appears as 72.0 and then as 72.
            sbl.append(passive.isLinkSpeed() ? getWifiSpeed(data) : "NA");
            sbl.append(ch);
            // In this row the RSSI flag selects the WiFi RSSI, not a cellular reading.
            sbl.append(passive.isRssi() ? getWifiRssi(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isLinkSpeed() ? getWifiLinkSpeed(data) : "NA");
            sbl.append(ch);
            // The IP address is written as stored in the WiFi parameters, without comma
            // replacement.
            sbl.append(passive.isIpAddress() ? getWifiIpAddress(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isTimeZone() ? replaceCommas(data.getDeviceParams().getTimeZone()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isChipSet() ? replaceCommas(data.getDeviceParams().getChipset()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isTotalRam() ? replaceCommas(data.getDeviceParams().getTotalRam()) : "NA");
            sbl.append(ch);
            // In this layout the dual-SIM flag sits here rather than after memory usage.
            sbl.append(passive.isDualSimEnable() ? replaceCommas(data.getDeviceParams().getDualSimEnable()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isSdkVersion() ? getSdkVersion(data, context) : "NA");
            sbl.append(ch);
            sbl.append(passive.isImei() ? replaceCommas(encryptDeviceId(context, data.getImei())) : "NA");
            sbl.append(ch);
            sbl.append(passive.isApiLevel() ? replaceCommas(data.getDeviceParams().getApiLevel()) : "NA");
            sbl.append(ch);
            // From here through the SIM2 RxQual, every column is gated by isSimDetail alone. The
            // MCC and MNC in this block are SIM1's unsuffixed codes, while operator, cell id, PCI,
            // TAC, LAC and PSC come from the SIM2 getters.
            sbl.append(passive.isSimDetail() ? replaceCommas(dataGeneration) : "NA");
            sbl.append(ch);
            sbl.append(passive.isSimDetail() ? formatValue(data.getNetworkParams().getMcc()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isSimDetail() ? formatValue(data.getNetworkParams().getMnc()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isSimDetail() ? replaceCommas(nullIfEmpty(data.getNetworkParams().getSecondaryOperatorName())) : "NA");
            sbl.append(ch);
            sbl.append(passive.isSimDetail() ? formatValue(data.getNetworkParams().getSecondaryCellId()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isSimDetail() ? getPciSim2(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isSimDetail() ? getTacSim2(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isSimDetail() ? getLacSim2(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isSimDetail() ? getPscSim2(data) : "NA");
            sbl.append(ch);
            // SIM2 LTE signal needs dataGeneration to be exactly LTE and isValidCellOrSim2 to
            // pass; the SIM2 3G and 2G groups below test dataGeneration alone. These values are
            // the voice-prefixed readings the SIM2 getters use.
            if (dataGeneration != null && dataGeneration.equals("LTE") && isValidCellOrSim2(data)) {
                sbl.append(passive.isSimDetail() ? getRsrpSim2(data) : "NA");
                sbl.append(ch);
                sbl.append(passive.isSimDetail() ? getRsrqSim2(data) : "NA");
                sbl.append(ch);
                sbl.append(passive.isSimDetail() ? getRssiSim2(data) : "NA");
                sbl.append(ch);
                sbl.append(passive.isSimDetail() ? getSinrSim2(data) : "NA");
                sbl.append(ch);
            } else {
                sbl.append((String) null);
                sbl.append(ch);
                sbl.append((String) null);
                sbl.append(ch);
                sbl.append((String) null);
                sbl.append(ch);
                sbl.append((String) null);
                sbl.append(ch);
            }
            // The same exclusive-group rule as for typeWifi: only the group matching
            // dataGeneration carries values, and the rest are null placeholders.
            if (dataGeneration != null && dataGeneration.equals("3G")) {
                sbl.append(passive.isSimDetail() ? getRscpSim2(data) : "NA");
                sbl.append(ch);
                sbl.append(passive.isSimDetail() ? getEcnoSim2(data) : "NA");
                sbl.append(ch);
            } else {
                sbl.append((String) null);
                sbl.append(ch);
                sbl.append((String) null);
                sbl.append(ch);
            }
            if (dataGeneration != null && dataGeneration.equals("2G")) {
                sbl.append(passive.isSimDetail() ? getRxLevSim2(data) : "NA");
                sbl.append(ch);
                sbl.append(passive.isSimDetail() ? getRxQualSim2(data) : "NA");
                sbl.append(ch);
            } else {
                sbl.append((String) null);
                sbl.append(ch);
                sbl.append((String) null);
                sbl.append(ch);
            }
            // Signal strength is the shared reading every mobile row uses.
            sbl.append(passive.isSignalStrength() ? getSignalStrength(data) : "NA");
            sbl.append(ch);
            // CGI and eNodeB are written only when typeWifi is LTE, ignoring case. CGI prefers the
            // SIM2 value and falls back to SIM1's, while eNodeB prefers SIM1's and falls back to
            // SIM2's. For any other typeWifi, both are null placeholders.
            if (typeWifi != null && typeWifi.equalsIgnoreCase("LTE")) {
                if (data.getNetworkParams().getCgiSim2() != null) {
                    sbl.append(passive.isCgi() ? data.getNetworkParams().getCgiSim2() : "NA");
                    sbl.append(ch);
                } else {
                    sbl.append(passive.isCgi() ? data.getNetworkParams().getCgi() : "NA");
                    sbl.append(ch);
                }
                if (data.getNetworkParams().getEnodeB() != null) {
                    sbl.append(passive.isEnodeB() ? data.getNetworkParams().getEnodeB() : "NA");
                    sbl.append(ch);
                } else {
                    sbl.append(passive.isEnodeB() ? data.getNetworkParams().getEnodeBSim2() : "NA");
                    sbl.append(ch);
                }
            } else {
                sbl.append((String) null);
                sbl.append(ch);
                sbl.append((String) null);
                sbl.append(ch);
            }
            sbl.append(passive.isAltitude() ? getAltitude(data) : "NA");
            sbl.append(ch);
            // The frequency is written with an MHz suffix appended to whatever the getter returns,
            // so 5180 becomes 5180MHz.
            sbl.append(passive.isWifiFrequency() ? data.getNetworkParams().getWifiFrequency() + "MHz" : "NA");
            sbl.append(ch);
            sbl.append(passive.isSpeed() ? data.getSpeed() : "NA");
            sbl.append(ch);
            sbl.append(passive.isBearing() ? data.getBearing() : "NA");
            sbl.append(ch);
            sbl.append(passive.isDataState() ? replaceCommas(data.getNetworkParams().getDataState()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isAddress() ? data.getCity() : "NA");
            sbl.append(ch);
            sbl.append(passive.isAddress() ? data.getState() : "NA");
            sbl.append(ch);
            sbl.append(passive.isAddress() ? data.getCountry() : "NA");
            sbl.append(ch);
            // The same user-tag rule as in the other rows.
            if (!TextUtils.isEmpty(data.getDeviceParams().getUserTag())) {
                sbl.append(passive.isUserTag() ? replaceCommas(data.getDeviceParams().getUserTag()) : notAvailable);
            } else {
                sbl.append((String) null);
            }
            // The WiFi row calls onRowBuilt just as the mobile rows do.
            SdkAppHelper.getInstance(context).onRowBuilt();
            sbl.append(ch);
            sbl.append("Android");
            "Connected".equalsIgnoreCase(data.getNetworkParams().getWifiState());
            SdkLogger.info(TAG, "Passive captured data for WiFi : " + sbl.toString());
            SdkLogger.debug(TAG, "toCsvInWiFi: " + sbl.toString());
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in toCsvInWiFi() : " + e.getMessage());
        }
        return sbl.toString();
    }

    /**
     * SIM2's generation is matched against 2G, 3G, LTE and 5G in any letter case, and any other
     * value appends nothing. A null generation throws and is caught here, leaving sbl unchanged.
     */
    private static StringBuilder appendSim2ByType(Context context, PassiveData data, char ch,
                                                  String eventTrigger, Passive passive, StringBuilder sbl) {
        try {
            // Each branch reassigns sbl from the builder it calls. Every one of those builders
            // returns the builder it was given, so sbl stays the same object.
            if (data.getNetworkParams().getSecondaryNetworkType().equalsIgnoreCase("2G")) {
                sbl = append2GSim2(context, data, sbl, ch, eventTrigger, passive);
            } else if (data.getNetworkParams().getSecondaryNetworkType().equalsIgnoreCase("3G")) {
                sbl = append3GSim2(context, data, sbl, ch, eventTrigger, passive);
            } else if (data.getNetworkParams().getSecondaryNetworkType().equalsIgnoreCase("LTE")) {
                sbl = appendLteSim2(context, data, sbl, ch, eventTrigger, passive);
            } else if (data.getNetworkParams().getSecondaryNetworkType().equalsIgnoreCase("5G")) {
                // appendNrSim2 takes ch and the trigger before sbl, unlike the 2G, 3G and LTE SIM2
                // builders, which take sbl as their third argument.
                sbl = appendNrSim2(context, data, ch, eventTrigger, passive, sbl);
            }
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in setPassiveDataIntoCsvForSim2() : " + e.getMessage());
        }
        return sbl;
    }

    /**
     * Trigger-only SIM2 gate used on supported devices. It returns false for Network Switch Last
     * Parameter, Airplane Mode, No Coverage, RSRP Threshold and Data Disconnected in any case, and
     * otherwise returns isCallEnabled, which every caller passes as true. Unlike
     * checkPreConditionsForSim2, it has no LTE test and no catch, so a null requestor throws to
     * the caller. The build methods call it only after their null check.
     */
    private static boolean checkPreConditions(String requestor, boolean isCallEnabled) {
        if (!requestor.equalsIgnoreCase("Network Switch Last Parameter")) {
            isCallEvent(requestor);
            if (!requestor.equalsIgnoreCase("Airplane Mode") && !requestor.equalsIgnoreCase("No Coverage")
                    && !requestor.equalsIgnoreCase("RSRP Threshold") && !requestor.equalsIgnoreCase("Data Disconnected") && isCallEnabled) {
                return true;
            }
        }
        return false;
    }

    /**
     * Chooses rows as buildLteCsv does, with append2GSim1Wrapper writing the SIM1 row; its SIM1
     * gate calls hasLteNetwork exactly as the LTE path does. The SIM2 row is picked by SIM2's own
     * network type in appendSim2ByType, so a 2G SIM1 row can be followed by an LTE, 3G, 2G or NR
     * SIM2 row.
     */
    public static String build2GCsv(Context context, PassiveData data, char ch, String eventTrigger, Passive passive) {
        StringBuilder sbl = new StringBuilder();
        try {
            SdkLogger.debug(TAG, "Final Passive data to write into CSV for 2G : " + data.toString());
            // A null trigger skips all row building, and the method returns an empty string.
            if (eventTrigger != null) {
                String lastNetwork;
                if (data.getNetworkParams() != null && data.getNetworkParams().getNetworkType() != null) {
                    lastNetwork = data.getNetworkParams().getNetworkType();
                } else {
                    lastNetwork = null;
                }
                // The same network-switch rule as buildLteCsv: only a recorded type of WiFi or
                // NONE leads into this branch.
                if (eventTrigger.equalsIgnoreCase("Network Switch") && ("WiFi".equalsIgnoreCase(lastNetwork)
                        || "NONE".equalsIgnoreCase(lastNetwork))) {
                    // SIM2 alone when it has a Mobile connection and a known type; otherwise the
                    // 2G SIM1 row, provided SIM1 has a valid cell identity.
                    if ("Mobile".equalsIgnoreCase(data.getNetworkParams().getConnectionTypeSim2()) && data.getNetworkParams().getSecondaryNetworkType() != null) {
                        sbl = appendSim2ByType(context, data, ch, eventTrigger, passive, sbl);
                    } else if (hasValidCellIdentity(data)) {
                        sbl = append2GSim1Wrapper(context, data, ch, eventTrigger, passive, sbl);
                    }
                } else {
                    isCallEvent(eventTrigger);
                    if (SdkAppHelper.getInstance(context).isSupportedOnDevice()) {
                        // On supported devices, the 2G SIM1 row needs LTE plus both SIM1 checks.
                        if (data.getNetworkParams() != null && data.getNetworkParams().hasLteNetwork() && isValidCellOrSim1(data) && hasValidCellIdentity(data)) {
                            if (isCallEvent(eventTrigger)) {
                                if (isCallEvent(eventTrigger)) {
                                    sbl = append2GSim1Wrapper(context, data, ch, eventTrigger, passive, sbl);
                                }
                            } else {
                                sbl = append2GSim1Wrapper(context, data, ch, eventTrigger, passive, sbl);
                            }
                        }
                        // SIM2 is screened here by trigger only, and then by maybeAppendSim2's own
                        // checks.
                        if (checkPreConditions(eventTrigger, true)) {
                            sbl = maybeAppendSim2(context, data, ch, eventTrigger, passive, sbl);
                        }
                    } else {
                        // As in buildLteCsv, a null network type alone satisfies this condition
                        // because && groups before ||.
                        if (data.getNetworkParams() != null && data.getNetworkParams().hasLteNetwork()
                                && isValidCellOrSim1(data) && hasValidCellIdentity(data)
                                || data.getNetworkParams().getNetworkType() == null) {
                            if (isCallEvent(eventTrigger)) {
                                if (isCallEvent(eventTrigger)) {
                                    sbl = append2GSim1Wrapper(context, data, ch, eventTrigger, passive, sbl);
                                }
                            } else {
                                sbl = append2GSim1Wrapper(context, data, ch, eventTrigger, passive, sbl);
                            }
                        }
                        // On these devices the SIM2 gate also needs LTE.
                        if (checkPreConditionsForSim2(data, eventTrigger, true)) {
                            sbl = maybeAppendSim2(context, data, ch, eventTrigger, passive, sbl);
                        }
                    }
                }
            }
            // The result is logged at info and debug level before being returned.
            SdkLogger.info(TAG, "Passive captured data for 2G : " + sbl.toString());
            SdkLogger.debug(TAG, "toCsvIn2G: " + sbl.toString());
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in toCsvIn2G() : " + e.getMessage());
        }
        return sbl.toString();
    }

    /**
     * Appends a SIM2 row only when all of these hold: the network section says two-SIM capture is
     * possible, isValidCellOrSim2 and hasValidSecondaryCell pass, and SIM2's network type is
     * known. Otherwise sbl comes back unchanged. The type check also keeps appendSim2ByType away
     * from its null case, and a type other than 2G, 3G, LTE or 5G leaves sbl unchanged as well.
     */
    private static StringBuilder maybeAppendSim2(Context context, PassiveData data, char ch,
                                                 String eventTrigger, Passive passive, StringBuilder sbl) {
        try {
            if (data.getNetworkParams() != null && data.getNetworkParams().isAbleToCapture2SimData() &&
                    isValidCellOrSim2(data) && hasValidSecondaryCell(data) &&
                    data.getNetworkParams().getSecondaryNetworkType() != null) {
                sbl = appendSim2ByType(context, data, ch, eventTrigger, passive, sbl);
            }
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in convertPassiveDataIntoCsvForSim2() : " + e.getMessage());
        }
        return sbl;
    }

    /**
     * Appends a 2G SIM2 row after a newline. The cell id is the SIM2 CGI, with the SIM2 LAC and
     * the voice-prefixed RxLev and RxQual. SIM type comes from the device's SIM2 slot type. Unlike
     * the LTE SIM2 layout it has no band, VoLTE, EARFCN, CGI, eNodeB or MiFi columns, and the
     * closing MCC and MNC pair is SIM2's.
     */
    public static StringBuilder append2GSim2(Context context, PassiveData passiveData,
                                             StringBuilder sbl, char ch, String requestor, Passive passiveKpis) {
        try {
            // Read once. The operator column writes it with only commas replaced, so an empty name
            // stays empty instead of becoming null as in the LTE rows.
            String operatorName = passiveData.getNetworkParams().getSecondaryOperatorName();
            sbl.append("\n");
            boolean networkTypeEnabled = passiveKpis.isNetworkType();
            String notAvailable = "NA";
            sbl.append(networkTypeEnabled ? replaceCommas(passiveData.getNetworkParams().getNetworkType()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isCapturedOn() ? passiveData.getNetworkParams().getCapturedDateAndTime() : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isMcc() ? formatValue(passiveData.getNetworkParams().getMcc()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isMnc() ? formatValue(passiveData.getNetworkParams().getMnc()) : "NA");
            sbl.append(ch);
            // The cell-id column holds the SIM2 CGI, through formatValue.
            sbl.append(passiveKpis.isCellid() ? formatValue(passiveData.getNetworkParams().getCgiSim2()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isLac() ? getLacSim2(passiveData) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isLocation() ? getLatitude(passiveData) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isLocation() ? getLongitude(passiveData) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isConnectionType() ? replaceCommas(passiveData.getNetworkParams().getConnectionTypeSim2()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isNetworkSubtype() ? replaceCommas(passiveData.getNetworkParams().getSecondaryNetworkSubtype()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isOperatorNmae() ? replaceCommas(operatorName) : "NA");
            sbl.append(ch);
            // RxLev and RxQual come from the voice-prefixed readings, the source the non-NR SIM2
            // signal getters use.
            sbl.append(passiveKpis.isRxLevel() ? getRxLevSim2(passiveData) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isRxquality() ? getRxQualSim2(passiveData) : "NA");
            sbl.append(ch);
            CharSequence storageFolder = AppConstants.storageFolderName;
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passiveKpis.isMake() ? replaceCommas(passiveData.getDeviceParams().getMake()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isModel() ? replaceCommas(passiveData.getDeviceParams().getModel()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isDeviceOS() ? replaceCommas(passiveData.getDeviceParams().getDeviceOs()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isVersionName() ? replaceCommas(passiveData.getDeviceParams().getVersionName()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isModulename() ? replaceCommas(passiveData.getDeviceParams().getModuleName()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isBaseband() ? replaceCommas(passiveData.getDeviceParams().getBaseband()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isBuildNumber() ? replaceCommas(passiveData.getDeviceParams().getBuildNumber()) : "NA");
            sbl.append(ch);
            // CPU and memory go through formatValue(String), as in the other SIM2 rows.
            sbl.append(passiveKpis.isCpuUsage() ? formatValue(passiveData.getDeviceParams().getCpuUsage()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isMemoryUsage() ? formatValue(passiveData.getDeviceParams().getMemoryUsage()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isDualSimEnable() ? replaceCommas(passiveData.getDeviceParams().getDualSimEnable()) : "NA");
            sbl.append(ch);
            // Always null when enabled, as in the LTE SIM2 row.
            sbl.append(passiveKpis.isSimSerialNumber() ? replaceCommas((String) null) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isBatteryStatus() ? replaceCommas(nullIfEmpty(getBatteryStatus(passiveData))) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isBatteryLevel() ? nullIfEmpty(getBatteryLevelPercent(passiveData)) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isBatteryHealth() ? nullIfEmpty(getBatteryHealth(passiveData)) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isBatteryTemperature() ? nullIfEmpty(getBatteryTemperature(passiveData)) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isChargingStatus() ? isBatteryCharging(passiveData) : "NA");
            sbl.append(ch);
            // The neighbour JSON and IP columns depend on SIM2's connection type being Mobile.
            if ("Mobile".equalsIgnoreCase(passiveData.getNetworkParams().getConnectionTypeSim2())) {
                sbl.append(passiveKpis.isNeighBourJson() ? replaceCommas(neighbourParamsJson(passiveData)) : "NA");
                sbl.append(ch);
            } else {
                sbl.append((String) null);
                sbl.append(ch);
            }
            sbl.append(passiveKpis.isRequesrte() ? replaceCommas(requestor) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isGPSEnabled() ? passiveData.getDeviceParams().isGpsEnabled() : "NA");
            sbl.append(ch);
            if ("Mobile".equalsIgnoreCase(passiveData.getNetworkParams().getConnectionTypeSim2())) {
                sbl.append(passiveKpis.isIpV4() ? replaceCommas(passiveData.getNetworkParams().getIpV4()) : "NA");
                sbl.append(ch);
                sbl.append(passiveKpis.isIpV6() ? replaceCommas(passiveData.getNetworkParams().getIpV6()) : "NA");
                sbl.append(ch);
            } else {
                sbl.append((String) null);
                sbl.append(ch);
                sbl.append((String) null);
                sbl.append(ch);
            }
            sbl.append(passiveKpis.isDataRoaming() ? passiveData.getDeviceParams().isDataRoaming() : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isSimDetail() ? replaceCommas(passiveData.getSimDetail()) : "NA");
            sbl.append(ch);
            // The 2G and 3G layouts have no placeholder between SIM detail and automatic
            // date-time.
            sbl.append(passiveData.getDeviceParams().isAutomaticDateTime());
            sbl.append(ch);
            sbl.append(passiveKpis.isSerialNo() ? replaceCommas(passiveData.getDeviceParams().getSerialNo()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isFingerPrint() ? replaceCommas(passiveData.getDeviceParams().getFingerPrint()) : "NA");
            sbl.append(ch);
            // SIM type here is the device's SIM2 slot type, with commas replaced.
            sbl.append(passiveKpis.isSimType() ? replaceCommas(passiveData.getDeviceParams().getSimSlotTypeSim2()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isCallState() ? nullIfEmpty(getCallState(passiveData)) : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passiveKpis.isLocationAccuracy() ? getAccuracy(passiveData) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isChargingType() ? replaceCommas(passiveData.getBatteryParams().getChargingType()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isLocation() ? getLocationTime(passiveData) : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passiveKpis.isDeviceID() ? replaceCommas(passiveData.getDeviceId()) : "NA");
            sbl.append(ch);
            sbl.append(passiveData.getDeviceParams().getAndroidId() == null ? null : replaceCommas(passiveData.getDeviceParams().getAndroidId()));
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passiveKpis.isOperatorNmae() ? replaceCommas(passiveData.getSimOperatorName()) : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passiveKpis.isAppDetails() ? replaceCommas(passiveData.getAppName()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isAppDetails() ? replaceCommas(passiveData.getAppVersion()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isAppDetails() ? replaceCommas(passiveData.getAppPackageName()) : "NA");
            sbl.append(ch);
            // Three placeholders fill the slots where the LTE rows write two placeholders and the
            // EARFCN.
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passiveKpis.isMobileData() ? passiveData.getDeviceParams().isMobileDataEnabled() : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            // Roaming is always written in SIM2 rows.
            sbl.append(isRoaming(passiveData));
            sbl.append(ch);
            sbl.append(passiveKpis.isTimeZone() ? replaceCommas(passiveData.getDeviceParams().getTimeZone()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isChipSet() ? replaceCommas(passiveData.getDeviceParams().getChipset()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isTotalRam() ? replaceCommas(passiveData.getDeviceParams().getTotalRam()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isSdkVersion() ? getSdkVersion(passiveData, context) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isImei() ? replaceCommas(encryptDeviceId(context, passiveData.getImei())) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isApiLevel() ? replaceCommas(passiveData.getDeviceParams().getApiLevel()) : "NA");
            sbl.append(ch);
            // In the 2G and 3G layouts no CGI or eNodeB follows signal strength; altitude comes
            // next.
            sbl.append(passiveKpis.isSignalStrength() ? getSignalStrength(passiveData) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isAltitude() ? getAltitude(passiveData) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isSpeed() ? passiveData.getSpeed() : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isBearing() ? passiveData.getBearing() : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isDataState() ? replaceCommas(passiveData.getNetworkParams().getDataState()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isAddress() ? passiveData.getCity() : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isAddress() ? passiveData.getState() : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isAddress() ? passiveData.getCountry() : "NA");
            sbl.append(ch);
            // SIM2's MCC and MNC close the row, while the pair near the start is SIM1's.
            sbl.append(passiveKpis.isMcc() ? formatValue(passiveData.getNetworkParams().getSecondaryMcc()) : "NA");
            sbl.append(ch);
            sbl.append(passiveKpis.isMnc() ? formatValue(passiveData.getNetworkParams().getSecondaryMnc()) : "NA");
            sbl.append(ch);
            if (!TextUtils.isEmpty(passiveData.getDeviceParams().getUserTag())) {
                sbl.append(passiveKpis.isUserTag() ? replaceCommas(passiveData.getDeviceParams().getUserTag()) : notAvailable);
            } else {
                sbl.append((String) null);
            }
            // onRowBuilt fires once the row has reached this point.
            SdkAppHelper.getInstance(context).onRowBuilt();
            sbl.append(ch);
            sbl.append("Android");
        } catch (Exception ex) {
            SdkLogger.error(TAG, "toCsvIn2GSim2() Exception: " + ex.getMessage());
        }
        return sbl;
    }

    /**
     * Appends the SIM1 row for a 3G capture in place. Identity is the CGI, LAC and PSC, and signal
     * is RSCP and Ec/No from the unsuffixed readings. It lines up with the 2G SIM1 layout apart
     * from the extra PSC column and the signal pair. Like that layout, it has no band, VoLTE,
     * EARFCN, CGI, eNodeB or MiFi columns.
     */
    private static StringBuilder append3GSim1(Context context, PassiveData data, char ch, String requestor,
                                              Passive passive, StringBuilder sbl) {
        try {
            boolean networkTypeEnabled = passive.isNetworkType();
            String notAvailable = "NA";
            sbl.append(networkTypeEnabled ? replaceCommas(data.getNetworkParams().getNetworkType()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isCapturedOn() ? data.getNetworkParams().getCapturedDateAndTime() : "NA");
            sbl.append(ch);
            sbl.append(passive.isMcc() ? formatValue(data.getNetworkParams().getMcc()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isMnc() ? formatValue(data.getNetworkParams().getMnc()) : "NA");
            sbl.append(ch);
            // The cell id here is the CGI, through formatValue.
            sbl.append(passive.isCellid() ? formatValue(data.getNetworkParams().getCgi()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isLac() ? getLac(data) : "NA");
            sbl.append(ch);
            // PSC sits between LAC and the coordinates; the 2G layouts have no such column.
            sbl.append(passive.isPsc() ? getPsc(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isLocation() ? getLatitude(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isLocation() ? getLongitude(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isConnectionType() ? replaceCommas(data.getNetworkParams().getConnectionType()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isNetworkSubtype() ? replaceCommas(data.getNetworkParams().getNetworkSubtype()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isOperatorNmae() ? replaceCommas(nullIfEmpty(data.getNetworkParams().getOperatorName())) : "NA");
            sbl.append(ch);
            // RSCP and Ec/No take the place of the LTE signal quartet, giving two columns instead
            // of four.
            sbl.append(passive.isRscp() ? getRscp(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isEcno() ? getEcno(data) : "NA");
            sbl.append(ch);
            CharSequence storageFolder = AppConstants.storageFolderName;
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isMake() ? replaceCommas(data.getDeviceParams().getMake()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isModel() ? replaceCommas(data.getDeviceParams().getModel()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isDeviceOS() ? replaceCommas(data.getDeviceParams().getDeviceOs()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isVersionName() ? replaceCommas(data.getDeviceParams().getVersionName()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isModulename() ? replaceCommas(data.getDeviceParams().getModuleName()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBaseband() ? replaceCommas(data.getDeviceParams().getBaseband()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBuildNumber() ? replaceCommas(data.getDeviceParams().getBuildNumber()) : "NA");
            sbl.append(ch);
            // getCpuUsage and getMemoryUsage need the device section to be present.
            sbl.append(passive.isCpuUsage() ? replaceCommas(getCpuUsage(data)) : "NA");
            sbl.append(ch);
            sbl.append(passive.isMemoryUsage() ? replaceCommas(getMemoryUsage(data)) : "NA");
            sbl.append(ch);
            sbl.append(passive.isDualSimEnable() ? replaceCommas(data.getDeviceParams().getDualSimEnable()) : "NA");
            sbl.append(ch);
            // The stored SIM serial number.
            sbl.append(passive.isSimSerialNumber() ? replaceCommas(data.getDeviceParams().getSimSerialNumber()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBatteryStatus() ? replaceCommas(nullIfEmpty(getBatteryStatus(data))) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBatteryLevel() ? nullIfEmpty(getBatteryLevelPercent(data)) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBatteryHealth() ? nullIfEmpty(getBatteryHealth(data)) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBatteryTemperature() ? nullIfEmpty(getBatteryTemperature(data)) : "NA");
            sbl.append(ch);
            sbl.append(passive.isChargingStatus() ? isBatteryCharging(data) : "NA");
            sbl.append(ch);
            // The neighbour JSON and IP columns are filled only for a Mobile SIM1 connection.
            if ("Mobile".equalsIgnoreCase(data.getNetworkParams().getConnectionType())) {
                sbl.append(passive.isNeighBourJson() ? replaceCommas(neighbourParamsJson(data)) : "NA");
                sbl.append(ch);
            } else {
                sbl.append((String) null);
                sbl.append(ch);
            }
            sbl.append(passive.isRequesrte() ? replaceCommas(requestor) : "NA");
            sbl.append(ch);
            sbl.append(passive.isGPSEnabled() ? data.getDeviceParams().isGpsEnabled() : "NA");
            sbl.append(ch);
            if ("Mobile".equalsIgnoreCase(data.getNetworkParams().getConnectionType())) {
                sbl.append(passive.isIpV4() ? replaceCommas(data.getNetworkParams().getIpV4()) : "NA");
                sbl.append(ch);
                sbl.append(passive.isIpV6() ? replaceCommas(data.getNetworkParams().getIpV6()) : "NA");
                sbl.append(ch);
            } else {
                sbl.append((String) null);
                sbl.append(ch);
                sbl.append((String) null);
                sbl.append(ch);
            }
            sbl.append(passive.isDataRoaming() ? data.getDeviceParams().isDataRoaming() : "NA");
            sbl.append(ch);
            sbl.append(passive.isSimDetail() ? replaceCommas(data.getSimDetail()) : "NA");
            sbl.append(ch);
            sbl.append(data.getDeviceParams().isAutomaticDateTime());
            sbl.append(ch);
            sbl.append(passive.isSerialNo() ? replaceCommas(data.getDeviceParams().getSerialNo()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isFingerPrint() ? replaceCommas(data.getDeviceParams().getFingerPrint()) : "NA");
            sbl.append(ch);
            // The SIM slot type is appended as stored, without comma replacement.
            sbl.append(passive.isSimType() ? data.getDeviceParams().getSimSlotType() : "NA");
            sbl.append(ch);
            sbl.append(passive.isCallState() ? nullIfEmpty(getCallState(data)) : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isLocationAccuracy() ? getAccuracy(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isChargingType() ? replaceCommas(data.getBatteryParams().getChargingType()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isLocation() ? getLocationTime(data) : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isDeviceID() ? replaceCommas(data.getDeviceId()) : "NA");
            sbl.append(ch);
            sbl.append(data.getDeviceParams().getAndroidId() == null ? null : replaceCommas(data.getDeviceParams().getAndroidId()));
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isOperatorNmae() ? replaceCommas(data.getSimOperatorName()) : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isAppDetails() ? replaceCommas(data.getAppName()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isAppDetails() ? replaceCommas(data.getAppVersion()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isAppDetails() ? replaceCommas(data.getAppPackageName()) : "NA");
            sbl.append(ch);
            // Three placeholders, as in the 2G layouts.
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isMobileData() ? data.getDeviceParams().isMobileDataEnabled() : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            // In the SIM1 rows, roaming is gated by isRoamingSatus.
            sbl.append(passive.isRoamingSatus() ? isRoaming(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isTimeZone() ? replaceCommas(data.getDeviceParams().getTimeZone()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isChipSet() ? replaceCommas(data.getDeviceParams().getChipset()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isTotalRam() ? replaceCommas(data.getDeviceParams().getTotalRam()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isSdkVersion() ? getSdkVersion(data, context) : "NA");
            sbl.append(ch);
            sbl.append(passive.isImei() ? replaceCommas(encryptDeviceId(context, data.getImei())) : "NA");
            sbl.append(ch);
            sbl.append(passive.isApiLevel() ? replaceCommas(data.getDeviceParams().getApiLevel()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isSignalStrength() ? getSignalStrength(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isAltitude() ? getAltitude(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isSpeed() ? data.getSpeed() : "NA");
            sbl.append(ch);
            sbl.append(passive.isBearing() ? data.getBearing() : "NA");
            sbl.append(ch);
            sbl.append(passive.isDataState() ? replaceCommas(data.getNetworkParams().getDataState()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isAddress() ? data.getCity() : "NA");
            sbl.append(ch);
            sbl.append(passive.isAddress() ? data.getState() : "NA");
            sbl.append(ch);
            sbl.append(passive.isAddress() ? data.getCountry() : "NA");
            sbl.append(ch);
            // The closing SIM1 MCC and MNC.
            sbl.append(passive.isMcc() ? formatValue(data.getNetworkParams().getMcc()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isMnc() ? formatValue(data.getNetworkParams().getMnc()) : "NA");
            sbl.append(ch);
            if (!TextUtils.isEmpty(data.getDeviceParams().getUserTag())) {
                sbl.append(passive.isUserTag() ? replaceCommas(data.getDeviceParams().getUserTag()) : notAvailable);
            } else {
                sbl.append((String) null);
            }
            // onRowBuilt fires only if the row got this far.
            SdkAppHelper.getInstance(context).onRowBuilt();
            sbl.append(ch);
            sbl.append("Android");
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in toCsvIn3GSim1() : " + e.getMessage());
        }
        return sbl;
    }

    /**
     * Appends a 3G SIM2 row after a newline, with the SIM2 CGI, LAC and PSC and the voice-prefixed
     * RSCP and Ec/No. It follows append3GSim1 column for column, with these differences: roaming
     * is always written, SIM serial is null when enabled, CPU and memory go through formatValue,
     * SIM type is the comma-free SIM2 slot type, and the closing MCC and MNC are SIM2's.
     */
    public static StringBuilder append3GSim2(Context context, PassiveData data, StringBuilder sbl, char ch,
                                             String requestor, Passive passive) {
        try {
            // Read once. As in the 2G SIM2 row, the operator column skips nullIfEmpty, so an empty
            // name stays empty.
            String operatorName = data.getNetworkParams().getSecondaryOperatorName();
            sbl.append("\n");
            boolean networkTypeEnabled = passive.isNetworkType();
            String notAvailable = "NA";
            sbl.append(networkTypeEnabled ? replaceCommas(data.getNetworkParams().getNetworkType()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isCapturedOn() ? data.getNetworkParams().getCapturedDateAndTime() : "NA");
            sbl.append(ch);
            sbl.append(passive.isMcc() ? formatValue(data.getNetworkParams().getMcc()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isMnc() ? formatValue(data.getNetworkParams().getMnc()) : "NA");
            sbl.append(ch);
            // The SIM2 CGI serves as the cell id.
            sbl.append(passive.isCellid() ? formatValue(data.getNetworkParams().getCgiSim2()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isLac() ? getLacSim2(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isPsc() ? getPscSim2(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isLocation() ? getLatitude(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isLocation() ? getLongitude(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isConnectionType() ? replaceCommas(data.getNetworkParams().getConnectionTypeSim2()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isNetworkSubtype() ? replaceCommas(data.getNetworkParams().getSecondaryNetworkSubtype()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isOperatorNmae() ? replaceCommas(operatorName) : "NA");
            sbl.append(ch);
            // RSCP and Ec/No come from the voice-prefixed readings.
            sbl.append(passive.isRscp() ? getRscpSim2(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isEcno() ? getEcnoSim2(data) : "NA");
            sbl.append(ch);
            CharSequence storageFolder = AppConstants.storageFolderName;
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isMake() ? replaceCommas(data.getDeviceParams().getMake()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isModel() ? replaceCommas(data.getDeviceParams().getModel()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isDeviceOS() ? replaceCommas(data.getDeviceParams().getDeviceOs()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isVersionName() ? replaceCommas(data.getDeviceParams().getVersionName()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isModulename() ? replaceCommas(data.getDeviceParams().getModuleName()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBaseband() ? replaceCommas(data.getDeviceParams().getBaseband()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBuildNumber() ? replaceCommas(data.getDeviceParams().getBuildNumber()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isCpuUsage() ? formatValue(data.getDeviceParams().getCpuUsage()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isMemoryUsage() ? formatValue(data.getDeviceParams().getMemoryUsage()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isDualSimEnable() ? replaceCommas(data.getDeviceParams().getDualSimEnable()) : "NA");
            sbl.append(ch);
            // Always null when enabled.
            sbl.append(passive.isSimSerialNumber() ? replaceCommas((String) null) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBatteryStatus() ? replaceCommas(nullIfEmpty(getBatteryStatus(data))) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBatteryLevel() ? nullIfEmpty(getBatteryLevelPercent(data)) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBatteryHealth() ? nullIfEmpty(getBatteryHealth(data)) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBatteryTemperature() ? nullIfEmpty(getBatteryTemperature(data)) : "NA");
            sbl.append(ch);
            sbl.append(passive.isChargingStatus() ? isBatteryCharging(data) : "NA");
            sbl.append(ch);
            if ("Mobile".equalsIgnoreCase(data.getNetworkParams().getConnectionTypeSim2())) {
                sbl.append(passive.isNeighBourJson() ? replaceCommas(neighbourParamsJson(data)) : "NA");
                sbl.append(ch);
            } else {
                sbl.append((String) null);
                sbl.append(ch);
            }
            sbl.append(passive.isRequesrte() ? replaceCommas(requestor) : "NA");
            sbl.append(ch);
            sbl.append(passive.isGPSEnabled() ? data.getDeviceParams().isGpsEnabled() : "NA");
            sbl.append(ch);
            if ("Mobile".equalsIgnoreCase(data.getNetworkParams().getConnectionTypeSim2())) {
                sbl.append(passive.isIpV4() ? replaceCommas(data.getNetworkParams().getIpV4()) : "NA");
                sbl.append(ch);
                sbl.append(passive.isIpV6() ? replaceCommas(data.getNetworkParams().getIpV6()) : "NA");
                sbl.append(ch);
            } else {
                sbl.append((String) null);
                sbl.append(ch);
                sbl.append((String) null);
                sbl.append(ch);
            }
            sbl.append(passive.isDataRoaming() ? data.getDeviceParams().isDataRoaming() : "NA");
            sbl.append(ch);
            sbl.append(passive.isSimDetail() ? replaceCommas(data.getSimDetail()) : "NA");
            sbl.append(ch);
            sbl.append(data.getDeviceParams().isAutomaticDateTime());
            sbl.append(ch);
            sbl.append(passive.isSerialNo() ? replaceCommas(data.getDeviceParams().getSerialNo()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isFingerPrint() ? replaceCommas(data.getDeviceParams().getFingerPrint()) : "NA");
            sbl.append(ch);
            // SIM2 slot type, with commas replaced.
            sbl.append(passive.isSimType() ? replaceCommas(data.getDeviceParams().getSimSlotTypeSim2()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isCallState() ? nullIfEmpty(getCallState(data)) : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isLocationAccuracy() ? getAccuracy(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isChargingType() ? replaceCommas(data.getBatteryParams().getChargingType()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isLocation() ? getLocationTime(data) : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isDeviceID() ? replaceCommas(data.getDeviceId()) : "NA");
            sbl.append(ch);
            sbl.append(data.getDeviceParams().getAndroidId() == null ? null : replaceCommas(data.getDeviceParams().getAndroidId()));
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isOperatorNmae() ? replaceCommas(data.getSimOperatorName()) : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isAppDetails() ? replaceCommas(data.getAppName()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isAppDetails() ? replaceCommas(data.getAppVersion()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isAppDetails() ? replaceCommas(data.getAppPackageName()) : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isMobileData() ? data.getDeviceParams().isMobileDataEnabled() : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            // Roaming is always written.
            sbl.append(isRoaming(data));
            sbl.append(ch);
            sbl.append(passive.isTimeZone() ? replaceCommas(data.getDeviceParams().getTimeZone()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isChipSet() ? replaceCommas(data.getDeviceParams().getChipset()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isTotalRam() ? replaceCommas(data.getDeviceParams().getTotalRam()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isSdkVersion() ? getSdkVersion(data, context) : "NA");
            sbl.append(ch);
            sbl.append(passive.isImei() ? replaceCommas(encryptDeviceId(context, data.getImei())) : "NA");
            sbl.append(ch);
            sbl.append(passive.isApiLevel() ? replaceCommas(data.getDeviceParams().getApiLevel()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isSignalStrength() ? getSignalStrength(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isAltitude() ? getAltitude(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isSpeed() ? data.getSpeed() : "NA");
            sbl.append(ch);
            sbl.append(passive.isBearing() ? data.getBearing() : "NA");
            sbl.append(ch);
            sbl.append(passive.isDataState() ? replaceCommas(data.getNetworkParams().getDataState()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isAddress() ? data.getCity() : "NA");
            sbl.append(ch);
            sbl.append(passive.isAddress() ? data.getState() : "NA");
            sbl.append(ch);
            sbl.append(passive.isAddress() ? data.getCountry() : "NA");
            sbl.append(ch);
            // SIM2's MCC and MNC close the row.
            sbl.append(passive.isMcc() ? formatValue(data.getNetworkParams().getSecondaryMcc()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isMnc() ? formatValue(data.getNetworkParams().getSecondaryMnc()) : "NA");
            sbl.append(ch);
            if (!TextUtils.isEmpty(data.getDeviceParams().getUserTag())) {
                sbl.append(passive.isUserTag() ? replaceCommas(data.getDeviceParams().getUserTag()) : notAvailable);
            } else {
                sbl.append((String) null);
            }
            SdkAppHelper.getInstance(context).onRowBuilt();
            sbl.append(ch);
            sbl.append("Android");
        } catch (Exception e) {
            SdkLogger.error(TAG, "toCsvIn3GSim2() Exception: " + e.getMessage());
        }
        return sbl;
    }

    /**
     * Battery health with commas replaced, or null when the battery section is missing. Callers
     * that apply replaceCommas again change nothing further.
     */
    private static String getBatteryHealth(PassiveData data) {
        return data.getBatteryParams() == null ? null : replaceCommas(data.getBatteryParams().getBatteryHealth());
    }

    /**
     * Appends the SIM1 row for an NR capture in place. The coordinates come first, then the NR
     * identity (PCI, cell id, TAC, gNB, CGI, ARFCN, bandwidth) and the SS signal columns, then the
     * common device and session columns. After the user tag, a second block repeats SIM1's LTE
     * PCI, cell id, TAC, EARFCN, CGI, eNodeB and signal values, followed by the NR band. Automatic
     * date-time and Android ID are gated by their own flags here.
     */
    private static StringBuilder appendNrSim1(Context context, PassiveData data, char ch, String requestor,
                                              Passive passive, StringBuilder sbl) {
        try {
            boolean networkTypeEnabled = passive.isNetworkType();
            String notAvailable = "NA";
            sbl.append(networkTypeEnabled ? replaceCommas(data.getNetworkParams().getNetworkType()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isCapturedOn() ? data.getNetworkParams().getCapturedDateAndTime() : "NA");
            sbl.append(ch);
            sbl.append(passive.isMcc() ? formatValue(data.getNetworkParams().getMcc()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isMnc() ? formatValue(data.getNetworkParams().getMnc()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isLocation() ? getLatitude(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isLocation() ? getLongitude(data) : "NA");
            sbl.append(ch);
            // The NR identity values come from the Sim1-suffixed NR getters through formatValue.
            sbl.append(passive.isPci() ? getNrPci(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isCellid() ? getNrCellId(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isTac() ? getNrTac(data) : "NA");
            sbl.append(ch);
            // gNB is gated by isGnb, a flag only the NR rows read.
            sbl.append(passive.isGnb() ? getGnbId(data) : "NA");
            sbl.append(ch);
            // The CGI column holds getNrCid, which reads the same NR cell id as the cell-id column
            // two places earlier, so both columns carry one value.
            sbl.append(passive.isCgi() ? getNrCid(data) : "NA");
            sbl.append(ch);
            // ARFCN and bandwidth use their own flags, isArfcn and isBandwidth.
            sbl.append(passive.isArfcn() ? getNrArfcn(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBandwidth() ? getNrBandwidth(data) : "NA");
            sbl.append(ch);
            // SS-RSRP, SS-RSRQ and SS-SINR share the flags the LTE rows use for RSRP, RSRQ and
            // SINR. The NR block has no RSSI column.
            sbl.append(passive.isRsrp() ? getSsRsrp(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isRsrq() ? getSsRsrq(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isSinr() ? getSsSinr(data) : "NA");
            sbl.append(ch);
            // In NR rows, connection type, subtype and operator come after the signal columns.
            sbl.append(passive.isConnectionType() ? replaceCommas(data.getNetworkParams().getConnectionType()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isNetworkSubtype() ? replaceCommas(data.getNetworkParams().getNetworkSubtype()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isOperatorNmae() ? replaceCommas(nullIfEmpty(data.getNetworkParams().getOperatorName())) : "NA");
            sbl.append(ch);
            CharSequence storageFolder = AppConstants.storageFolderName;
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isMake() ? replaceCommas(data.getDeviceParams().getMake()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isModel() ? replaceCommas(data.getDeviceParams().getModel()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isDeviceOS() ? replaceCommas(data.getDeviceParams().getDeviceOs()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isVersionName() ? replaceCommas(data.getDeviceParams().getVersionName()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isModulename() ? replaceCommas(data.getDeviceParams().getModuleName()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBaseband() ? replaceCommas(data.getDeviceParams().getBaseband()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBuildNumber() ? replaceCommas(data.getDeviceParams().getBuildNumber()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isCpuUsage() ? replaceCommas(getCpuUsage(data)) : "NA");
            sbl.append(ch);
            sbl.append(passive.isMemoryUsage() ? replaceCommas(getMemoryUsage(data)) : "NA");
            sbl.append(ch);
            sbl.append(passive.isDualSimEnable() ? replaceCommas(data.getDeviceParams().getDualSimEnable()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isSimSerialNumber() ? replaceCommas(data.getDeviceParams().getSimSerialNumber()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBatteryStatus() ? replaceCommas(nullIfEmpty(getBatteryStatus(data))) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBatteryLevel() ? nullIfEmpty(getBatteryLevelPercent(data)) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBatteryHealth() ? replaceCommas(nullIfEmpty(getBatteryHealth(data))) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBatteryTemperature() ? replaceCommas(nullIfEmpty(getBatteryTemperature(data))) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBand() ? replaceCommas(nullIfEmpty(getBand(data))) : "NA");
            sbl.append(ch);
            sbl.append(passive.isChargingStatus() ? isBatteryCharging(data) : "NA");
            sbl.append(ch);
            if ("Mobile".equalsIgnoreCase(data.getNetworkParams().getConnectionType())) {
                sbl.append(passive.isNeighBourJson() ? replaceCommas(neighbourParamsJson(data)) : "NA");
                sbl.append(ch);
            } else {
                sbl.append((String) null);
                sbl.append(ch);
            }
            sbl.append(passive.isRequesrte() ? replaceCommas(requestor) : "NA");
            sbl.append(ch);
            sbl.append(passive.isGPSEnabled() ? data.getDeviceParams().isGpsEnabled() : "NA");
            sbl.append(ch);
            if ("Mobile".equalsIgnoreCase(data.getNetworkParams().getConnectionType())) {
                sbl.append(passive.isIpV4() ? replaceCommas(data.getNetworkParams().getIpV4()) : "NA");
                sbl.append(ch);
                sbl.append(passive.isIpV6() ? replaceCommas(data.getNetworkParams().getIpV6()) : "NA");
                sbl.append(ch);
            } else {
                sbl.append((String) null);
                sbl.append(ch);
                sbl.append((String) null);
                sbl.append(ch);
            }
            sbl.append(passive.isDataRoaming() ? data.getDeviceParams().isDataRoaming() : "NA");
            sbl.append(ch);
            sbl.append(passive.isSimDetail() ? replaceCommas(data.getSimDetail()) : "NA");
            sbl.append(ch);
            // Placeholder between SIM detail and automatic date-time, as in the LTE layouts.
            sbl.append((String) null);
            sbl.append(ch);
            // Gated by isAutomaticDateTime here, while the LTE, 2G, 3G, WiFi, no-service and MiFi
            // layouts write it unconditionally.
            sbl.append(passive.isAutomaticDateTime() ? data.getDeviceParams().isAutomaticDateTime() : "NA");
            sbl.append(ch);
            sbl.append(passive.isSerialNo() ? replaceCommas(data.getDeviceParams().getSerialNo()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isFingerPrint() ? replaceCommas(data.getDeviceParams().getFingerPrint()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isSimType() ? replaceCommas(data.getSimType()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isCallState() ? nullIfEmpty(getCallState(data)) : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isLocationAccuracy() ? getAccuracy(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isChargingType() ? replaceCommas(data.getBatteryParams().getChargingType()) : "NA");
            sbl.append(ch);
            // VoLTE flag column, found in the LTE, NR and MiFi rows.
            sbl.append(passive.isVolte() ? data.getDeviceParams().isVolteEnabled() : "NA");
            sbl.append(ch);
            sbl.append(passive.isLocation() ? getLocationTime(data) : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isDeviceID() ? replaceCommas(data.getDeviceId()) : "NA");
            sbl.append(ch);
            // The Android ID is gated by isAndroidID and written through replaceCommas, so a
            // missing ID reads null.
            sbl.append(passive.isAndroidID() ? replaceCommas(data.getDeviceParams().getAndroidId()) : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isOperatorNmae() ? replaceCommas(data.getSimOperatorName()) : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isAppDetails() ? replaceCommas(data.getAppName()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isAppDetails() ? replaceCommas(data.getAppVersion()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isAppDetails() ? replaceCommas(data.getAppPackageName()) : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isMobileData() ? data.getDeviceParams().isMobileDataEnabled() : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            // Roaming is gated by isRoamingSatus.
            sbl.append(passive.isRoamingSatus() ? isRoaming(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isTimeZone() ? replaceCommas(data.getDeviceParams().getTimeZone()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isChipSet() ? replaceCommas(data.getDeviceParams().getChipset()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isTotalRam() ? replaceCommas(data.getDeviceParams().getTotalRam()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isSdkVersion() ? getSdkVersion(data, context) : "NA");
            sbl.append(ch);
            sbl.append(passive.isImei() ? replaceCommas(encryptDeviceId(context, data.getImei())) : "NA");
            sbl.append(ch);
            sbl.append(passive.isApiLevel() ? replaceCommas(data.getDeviceParams().getApiLevel()) : "NA");
            sbl.append(ch);
            // Signal strength is followed directly by altitude; the CGI and eNodeB appear in the
            // trailing block instead.
            sbl.append(passive.isSignalStrength() ? getSignalStrength(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isAltitude() ? getAltitude(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isSpeed() ? data.getSpeed() : "NA");
            sbl.append(ch);
            sbl.append(passive.isBearing() ? data.getBearing() : "NA");
            sbl.append(ch);
            sbl.append(passive.isDataState() ? replaceCommas(data.getNetworkParams().getDataState()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isAddress() ? data.getCity() : "NA");
            sbl.append(ch);
            sbl.append(passive.isAddress() ? data.getState() : "NA");
            sbl.append(ch);
            sbl.append(passive.isAddress() ? data.getCountry() : "NA");
            sbl.append(ch);
            sbl.append(passive.isMcc() ? formatValue(data.getNetworkParams().getMcc()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isMnc() ? formatValue(data.getNetworkParams().getMnc()) : "NA");
            sbl.append(ch);
            if (!TextUtils.isEmpty(data.getDeviceParams().getUserTag())) {
                sbl.append(passive.isUserTag() ? replaceCommas(data.getDeviceParams().getUserTag()) : "NA");
            } else {
                sbl.append((String) null);
            }
            // Unlike the other layouts, a delimiter follows the user tag because more columns come
            // after it.
            sbl.append(ch);
            // LTE anchor cell values
            sbl.append(passive.isPci() ? getPci(data) : "NA");
            sbl.append(ch);
            // SIM1's LTE cell id and TAC, so the row carries both the NR and the LTE identities.
            sbl.append(passive.isCellid() ? formatValue(data.getNetworkParams().getCellId()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isTac() ? getTac(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isEarfcn() ? getEarfcn(data) : "NA");
            sbl.append(ch);
            // CGI and eNodeB are appended as returned, without formatValue.
            sbl.append(passive.isCgi() ? data.getNetworkParams().getCgi() : "NA");
            sbl.append(ch);
            sbl.append(passive.isEnodeB() ? data.getNetworkParams().getEnodeB() : "NA");
            sbl.append(ch);
            sbl.append(passive.isRsrp() ? getRsrp(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isRsrq() ? getRsrq(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isRssi() ? getRssi(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isSinr() ? getSinr(data) : "NA");
            sbl.append(ch);
            // The NR band closes the data columns, taken through nullIfEmpty without comma
            // replacement. onRowBuilt then runs before the final delimiter and the Android column.
            sbl.append(passive.isBand() ? getNrBand(data) : notAvailable);
            SdkAppHelper.getInstance(context).onRowBuilt();
            sbl.append(ch);
            sbl.append("Android");
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in toCsvInNRSim1() : " + e.getMessage());
        }
        return sbl;
    }

    /**
     * Battery temperature with commas replaced, or null without a battery section.
     */
    private static String getBatteryTemperature(PassiveData data) {
        return data.getBatteryParams() == null ? null : replaceCommas(data.getBatteryParams().getBatteryTemperature());
    }

    /**
     * Appends the SIM1 row for a 2G capture in place, with the CGI as cell id, the LAC, and RxLev
     * and RxQual from the unsuffixed readings. It lines up with append2GSim2, with these
     * differences: roaming is gated by isRoamingSatus, SIM serial is the stored value, CPU and
     * memory come from getCpuUsage and getMemoryUsage, SIM type is the raw SIM slot type, and the
     * closing MCC and MNC are SIM1's.
     */
    private static StringBuilder append2GSim1Wrapper(Context context, PassiveData data, char ch, String eventTrigger,
                                                     Passive passive, StringBuilder sbl) {
        try {
            boolean networkTypeEnabled = passive.isNetworkType();
            String notAvailable = "NA";
            sbl.append(networkTypeEnabled ? replaceCommas(data.getNetworkParams().getNetworkType()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isCapturedOn() ? data.getNetworkParams().getCapturedDateAndTime() : "NA");
            sbl.append(ch);
            sbl.append(passive.isMcc() ? formatValue(data.getNetworkParams().getMcc()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isMnc() ? formatValue(data.getNetworkParams().getMnc()) : "NA");
            sbl.append(ch);
            // The CGI serves as the cell id.
            sbl.append(passive.isCellid() ? formatValue(data.getNetworkParams().getCgi()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isLac() ? getLac(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isLocation() ? getLatitude(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isLocation() ? getLongitude(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isConnectionType() ? replaceCommas(data.getNetworkParams().getConnectionType()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isNetworkSubtype() ? replaceCommas(data.getNetworkParams().getNetworkSubtype()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isOperatorNmae() ? replaceCommas(nullIfEmpty(data.getNetworkParams().getOperatorName())) : "NA");
            sbl.append(ch);
            // Unsuffixed RxLev and RxQual readings, through formatValue.
            sbl.append(passive.isRxLevel() ? getRxLev(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isRxquality() ? getRxQual(data) : "NA");
            sbl.append(ch);
            CharSequence storageFolder = AppConstants.storageFolderName;
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isMake() ? replaceCommas(data.getDeviceParams().getMake()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isModel() ? replaceCommas(data.getDeviceParams().getModel()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isDeviceOS() ? replaceCommas(data.getDeviceParams().getDeviceOs()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isVersionName() ? replaceCommas(data.getDeviceParams().getVersionName()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isModulename() ? replaceCommas(data.getDeviceParams().getModuleName()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBaseband() ? replaceCommas(data.getDeviceParams().getBaseband()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBuildNumber() ? replaceCommas(data.getDeviceParams().getBuildNumber()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isCpuUsage() ? replaceCommas(getCpuUsage(data)) : "NA");
            sbl.append(ch);
            sbl.append(passive.isMemoryUsage() ? replaceCommas(getMemoryUsage(data)) : "NA");
            sbl.append(ch);
            sbl.append(passive.isDualSimEnable() ? replaceCommas(data.getDeviceParams().getDualSimEnable()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isSimSerialNumber() ? replaceCommas(data.getDeviceParams().getSimSerialNumber()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBatteryStatus() ? replaceCommas(nullIfEmpty(getBatteryStatus(data))) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBatteryLevel() ? nullIfEmpty(getBatteryLevelPercent(data)) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBatteryHealth() ? nullIfEmpty(getBatteryHealth(data)) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBatteryTemperature() ? nullIfEmpty(getBatteryTemperature(data)) : "NA");
            sbl.append(ch);
            sbl.append(passive.isChargingStatus() ? isBatteryCharging(data) : "NA");
            sbl.append(ch);
            // A Mobile SIM1 connection gates the neighbour JSON and IP columns.
            if ("Mobile".equalsIgnoreCase(data.getNetworkParams().getConnectionType())) {
                sbl.append(passive.isNeighBourJson() ? replaceCommas(neighbourParamsJson(data)) : "NA");
                sbl.append(ch);
            } else {
                sbl.append((String) null);
                sbl.append(ch);
            }
            // Requester column from eventTrigger, with commas replaced.
            sbl.append(passive.isRequesrte() ? replaceCommas(eventTrigger) : "NA");
            sbl.append(ch);
            sbl.append(passive.isGPSEnabled() ? data.getDeviceParams().isGpsEnabled() : "NA");
            sbl.append(ch);
            if ("Mobile".equalsIgnoreCase(data.getNetworkParams().getConnectionType())) {
                sbl.append(passive.isIpV4() ? replaceCommas(data.getNetworkParams().getIpV4()) : "NA");
                sbl.append(ch);
                sbl.append(passive.isIpV6() ? replaceCommas(data.getNetworkParams().getIpV6()) : "NA");
                sbl.append(ch);
            } else {
                sbl.append((String) null);
                sbl.append(ch);
                sbl.append((String) null);
                sbl.append(ch);
            }
            sbl.append(passive.isDataRoaming() ? data.getDeviceParams().isDataRoaming() : "NA");
            sbl.append(ch);
            sbl.append(passive.isSimDetail() ? replaceCommas(data.getSimDetail()) : "NA");
            sbl.append(ch);
            sbl.append(data.getDeviceParams().isAutomaticDateTime());
            sbl.append(ch);
            sbl.append(passive.isSerialNo() ? replaceCommas(data.getDeviceParams().getSerialNo()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isFingerPrint() ? replaceCommas(data.getDeviceParams().getFingerPrint()) : "NA");
            sbl.append(ch);
            // The SIM slot type is appended as stored.
            sbl.append(passive.isSimType() ? data.getDeviceParams().getSimSlotType() : "NA");
            sbl.append(ch);
            sbl.append(passive.isCallState() ? nullIfEmpty(getCallState(data)) : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isLocationAccuracy() ? getAccuracy(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isChargingType() ? replaceCommas(data.getBatteryParams().getChargingType()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isLocation() ? getLocationTime(data) : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isDeviceID() ? replaceCommas(data.getDeviceId()) : "NA");
            sbl.append(ch);
            sbl.append(data.getDeviceParams().getAndroidId() == null ? null : replaceCommas(data.getDeviceParams().getAndroidId()));
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isOperatorNmae() ? replaceCommas(data.getSimOperatorName()) : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isAppDetails() ? replaceCommas(data.getAppName()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isAppDetails() ? replaceCommas(data.getAppVersion()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isAppDetails() ? replaceCommas(data.getAppPackageName()) : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isMobileData() ? data.getDeviceParams().isMobileDataEnabled() : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            // Roaming is gated by isRoamingSatus.
            sbl.append(passive.isRoamingSatus() ? isRoaming(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isTimeZone() ? replaceCommas(data.getDeviceParams().getTimeZone()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isChipSet() ? replaceCommas(data.getDeviceParams().getChipset()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isTotalRam() ? replaceCommas(data.getDeviceParams().getTotalRam()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isSdkVersion() ? getSdkVersion(data, context) : "NA");
            sbl.append(ch);
            sbl.append(passive.isImei() ? replaceCommas(encryptDeviceId(context, data.getImei())) : "NA");
            sbl.append(ch);
            sbl.append(passive.isApiLevel() ? replaceCommas(data.getDeviceParams().getApiLevel()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isSignalStrength() ? getSignalStrength(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isAltitude() ? getAltitude(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isSpeed() ? data.getSpeed() : "NA");
            sbl.append(ch);
            sbl.append(passive.isBearing() ? data.getBearing() : "NA");
            sbl.append(ch);
            sbl.append(passive.isDataState() ? replaceCommas(data.getNetworkParams().getDataState()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isAddress() ? data.getCity() : "NA");
            sbl.append(ch);
            sbl.append(passive.isAddress() ? data.getState() : "NA");
            sbl.append(ch);
            sbl.append(passive.isAddress() ? data.getCountry() : "NA");
            sbl.append(ch);
            // The closing SIM1 codes.
            sbl.append(passive.isMcc() ? formatValue(data.getNetworkParams().getMcc()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isMnc() ? formatValue(data.getNetworkParams().getMnc()) : "NA");
            sbl.append(ch);
            if (!TextUtils.isEmpty(data.getDeviceParams().getUserTag())) {
                sbl.append(passive.isUserTag() ? replaceCommas(data.getDeviceParams().getUserTag()) : notAvailable);
            } else {
                sbl.append((String) null);
            }
            // onRowBuilt fires only for a row that reached this point.
            SdkAppHelper.getInstance(context).onRowBuilt();
            sbl.append(ch);
            sbl.append("Android");
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in toCsvIn2GSim1() : " + e.getMessage());
        }
        return sbl;
    }

    /**
     * Chooses rows as buildLteCsv does, with appendNrSim1 writing the SIM1 row. On supported
     * devices its SIM1 gate still requires the network section to report LTE. It also logs the
     * Passive profile under the ProfileDetail tag before building.
     */
    public static String buildNrCsv(Context context, PassiveData data, char ch, String eventTrigger, Passive passive) {
        StringBuilder sbl = new StringBuilder();
        try {
            SdkLogger.debug(TAG, "Final Passive data to write into CSV for NR : " + data.toString());
            SdkLogger.debug("ProfileDetail", "passiveKpis : " + passive);
            if (eventTrigger != null) {
                String lastNetwork;
                if (data.getNetworkParams() != null && data.getNetworkParams().getNetworkType() != null) {
                    lastNetwork = data.getNetworkParams().getNetworkType();
                } else {
                    lastNetwork = null;
                }
                // A Network Switch with a recorded type of WiFi or NONE writes SIM2 alone if SIM2
                // is Mobile and typed; otherwise it writes the NR SIM1 row if the cell identity is
                // valid.
                if (eventTrigger.equalsIgnoreCase("Network Switch") && ("WiFi".equalsIgnoreCase(lastNetwork)
                        || "NONE".equalsIgnoreCase(lastNetwork))) {
                    if ("Mobile".equalsIgnoreCase(data.getNetworkParams().getConnectionTypeSim2()) && data.getNetworkParams().getSecondaryNetworkType() != null) {
                        sbl = appendSim2ByType(context, data, ch, eventTrigger, passive, sbl);
                    } else if (hasValidCellIdentity(data)) {
                        sbl = appendNrSim1(context, data, ch, eventTrigger, passive, sbl);
                    }
                } else {
                    isCallEvent(eventTrigger);
                    // Device-support split: supported devices screen SIM2 by trigger only, while
                    // the else branch also requires LTE.
                    if (SdkAppHelper.getInstance(context).isSupportedOnDevice()) {
                        if (data.getNetworkParams() != null && data.getNetworkParams().hasLteNetwork() && isValidCellOrSim1(data) && hasValidCellIdentity(data)) {
                            if (isCallEvent(eventTrigger)) {
                                if (isCallEvent(eventTrigger)) {
                                    sbl = appendNrSim1(context, data, ch, eventTrigger, passive, sbl);
                                }
                            } else {
                                sbl = appendNrSim1(context, data, ch, eventTrigger, passive, sbl);
                            }
                        }
                        // maybeAppendSim2 applies the SIM2 checks once the trigger passes.
                        if (checkPreConditions(eventTrigger, true)) {
                            sbl = maybeAppendSim2(context, data, ch, eventTrigger, passive, sbl);
                        }
                    } else {
                        // && groups before ||, so a null network type alone is enough for the NR
                        // SIM1 row here.
                        if (data.getNetworkParams() != null && data.getNetworkParams().hasLteNetwork()
                                && isValidCellOrSim1(data) && hasValidCellIdentity(data)
                                || data.getNetworkParams().getNetworkType() == null) {
                            if (isCallEvent(eventTrigger)) {
                                if (isCallEvent(eventTrigger)) {
                                    sbl = appendNrSim1(context, data, ch, eventTrigger, passive, sbl);
                                }
                            } else {
                                sbl = appendNrSim1(context, data, ch, eventTrigger, passive, sbl);
                            }
                        }
                        // SIM2 follows SIM1 here and needs LTE through checkPreConditionsForSim2.
                        if (checkPreConditionsForSim2(data, eventTrigger, true)) {
                            sbl = maybeAppendSim2(context, data, ch, eventTrigger, passive, sbl);
                        }
                    }
                }
            }
            // The result is logged at info and debug level before being returned.
            SdkLogger.info(TAG, "Passive captured data for NR : " + sbl.toString());
            SdkLogger.debug(TAG, "toCsvInNR: " + sbl.toString());
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in toCsvInNR() : " + e.getMessage());
        }
        return sbl.toString();
    }

    /**
     * Builds the single row for a MiFi capture. Its columns line up position for position with the
     * LTE SIM1 layout. MiFi values fill the PCI, signal, CGI, data-state and twelve MiFi slots,
     * while null or NA stands where the LTE row has SIM1 cell, IP, band, app, EARFCN, roaming,
     * signal-strength and eNodeB values. Unlike every other builder, it neither calls onRowBuilt
     * nor ends with the Android column; the row ends at the user tag.
     */
    public static String buildMifiCsv(Context context, PassiveData data, char ch, String eventTrigger, Passive passive) {
        StringBuilder sbl = new StringBuilder();
        try {
            SdkLogger.debug(TAG, "Final Passive data to write into CSV for MIFI : " + data.toString());
            // The network type is the fixed text LTE, with no flag. The captured-on column holds
            // the device's MiFi capture time rather than the network section's time.
            sbl.append("LTE");
            sbl.append(ch);
            boolean capturedOnEnabled = passive.isCapturedOn();
            String notAvailable = "NA";
            sbl.append(capturedOnEnabled ? data.getDeviceParams().getMifiCapturedTime() : "NA");
            sbl.append(ch);
            String mccValue;
            // mccValue is null when the MCC flag is on and NA when it is off, and StringBuilder
            // writes the null as the text null. The MNC, cell id, TAC, connection type, subtype
            // and operator columns below follow the same rule.
            if (passive.isMcc()) {
                CharSequence storageFolder = AppConstants.storageFolderName;
                mccValue = null;
            } else {
                mccValue = "NA";
            }
            sbl.append(mccValue);
            sbl.append(ch);
            String mncValue;
            if (passive.isMnc()) {
                CharSequence storageFolder = AppConstants.storageFolderName;
                mncValue = null;
            } else {
                mncValue = "NA";
            }
            sbl.append(mncValue);
            sbl.append(ch);
            // PCI is the MiFi value as stored, with no formatValue or comma replacement; the MiFi
            // signal values below are handled the same way.
            sbl.append(passive.isPci() ? getMifiPci(data) : "NA");
            sbl.append(ch);
            String cellIdValue;
            if (passive.isCellid()) {
                CharSequence storageFolder = AppConstants.storageFolderName;
                cellIdValue = null;
            } else {
                cellIdValue = "NA";
            }
            sbl.append(cellIdValue);
            sbl.append(ch);
            String tacValue;
            if (passive.isTac()) {
                CharSequence storageFolder = AppConstants.storageFolderName;
                tacValue = null;
            } else {
                tacValue = "NA";
            }
            sbl.append(tacValue);
            sbl.append(ch);
            sbl.append(passive.isLocation() ? getLatitude(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isLocation() ? getLongitude(data) : "NA");
            sbl.append(ch);
            String connectionTypeValue;
            if (passive.isConnectionType()) {
                CharSequence storageFolder = AppConstants.storageFolderName;
                connectionTypeValue = null;
            } else {
                connectionTypeValue = "NA";
            }
            sbl.append(connectionTypeValue);
            sbl.append(ch);
            String networkSubtypeValue;
            if (passive.isNetworkSubtype()) {
                CharSequence storageFolder = AppConstants.storageFolderName;
                networkSubtypeValue = null;
            } else {
                networkSubtypeValue = "NA";
            }
            sbl.append(networkSubtypeValue);
            sbl.append(ch);
            String operatorNameValue;
            if (passive.isOperatorNmae()) {
                CharSequence storageFolder = AppConstants.storageFolderName;
                operatorNameValue = null;
            } else {
                operatorNameValue = "NA";
            }
            sbl.append(operatorNameValue);
            sbl.append(ch);
            sbl.append(passive.isRsrp() ? getMifiRsrp(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isRsrq() ? getMifiRsrq(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isRssi() ? getMifiRssi(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isSinr() ? getMifiSinr(data) : "NA");
            sbl.append(ch);
            CharSequence storageFolder = AppConstants.storageFolderName;
            // Four placeholders, as in the mobile layouts.
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isMake() ? replaceCommas(data.getDeviceParams().getMake()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isModel() ? replaceCommas(data.getDeviceParams().getModel()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isDeviceOS() ? replaceCommas(data.getDeviceParams().getDeviceOs()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isVersionName() ? replaceCommas(data.getDeviceParams().getVersionName()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isModulename() ? replaceCommas(data.getDeviceParams().getModuleName()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBaseband() ? replaceCommas(data.getDeviceParams().getBaseband()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBuildNumber() ? replaceCommas(data.getDeviceParams().getBuildNumber()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isCpuUsage() ? replaceCommas(getCpuUsage(data)) : "NA");
            sbl.append(ch);
            sbl.append(passive.isMemoryUsage() ? replaceCommas(getMemoryUsage(data)) : "NA");
            sbl.append(ch);
            sbl.append(passive.isDualSimEnable() ? replaceCommas(data.getDeviceParams().getDualSimEnable()) : "NA");
            sbl.append(ch);
            // Always null when enabled.
            sbl.append(passive.isSimSerialNumber() ? replaceCommas((String) null) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBatteryStatus() ? replaceCommas(nullIfEmpty(getBatteryStatus(data))) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBatteryLevel() ? nullIfEmpty(getBatteryLevelPercent(data)) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBatteryHealth() ? replaceCommas(nullIfEmpty(getBatteryHealth(data))) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBatteryTemperature() ? replaceCommas(nullIfEmpty(getBatteryTemperature(data))) : "NA");
            sbl.append(ch);
            // Placeholder in the slot where the LTE rows write the band.
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isChargingStatus() ? isBatteryCharging(data) : "NA");
            sbl.append(ch);
            // Neighbour JSON is written whenever its flag is on, without the connection-type test
            // of the mobile rows. It is null when there is no neighbour section.
            sbl.append(passive.isNeighBourJson() ? replaceCommas(neighbourParamsJson(data)) : "NA");
            sbl.append(ch);
            // The requester is the raw trigger, and a null trigger reads null when the flag is on.
            sbl.append(!passive.isRequesrte() ? "NA" : eventTrigger);
            sbl.append(ch);
            sbl.append(passive.isGPSEnabled() ? data.getDeviceParams().isGpsEnabled() : "NA");
            sbl.append(ch);
            // Null placeholders in the two IP slots.
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isDataRoaming() ? data.getDeviceParams().isDataRoaming() : "NA");
            sbl.append(ch);
            // SIM detail never carries data: null when enabled, NA when disabled.
            sbl.append(passive.isSimDetail() ? null : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            // Automatic date-time is written unconditionally.
            sbl.append(data.getDeviceParams().isAutomaticDateTime());
            sbl.append(ch);
            sbl.append(passive.isSerialNo() ? replaceCommas(data.getDeviceParams().getSerialNo()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isFingerPrint() ? replaceCommas(data.getDeviceParams().getFingerPrint()) : "NA");
            sbl.append(ch);
            // SIM1's SIM type from the capture, with commas replaced.
            sbl.append(passive.isSimType() ? replaceCommas(data.getSimType()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isCallState() ? nullIfEmpty(getCallState(data)) : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isLocationAccuracy() ? getAccuracy(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isChargingType() ? replaceCommas(data.getBatteryParams().getChargingType()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isVolte() ? data.getDeviceParams().isVolteEnabled() : "NA");
            sbl.append(ch);
            sbl.append(passive.isLocation() ? getLocationTime(data) : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isDeviceID() ? replaceCommas(data.getDeviceId()) : "NA");
            sbl.append(ch);
            sbl.append(data.getDeviceParams().getAndroidId() == null ? null : replaceCommas(data.getDeviceParams().getAndroidId()));
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isOperatorNmae() ? replaceCommas(data.getSimOperatorName()) : "NA");
            sbl.append(ch);
            // This and the eight placeholders that follow cover the slots where the LTE rows write
            // three placeholders, the app details, two more placeholders and the EARFCN.
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isMobileData() ? data.getDeviceParams().isMobileDataEnabled() : "NA");
            sbl.append(ch);
            // Three placeholders, in the slots where the LTE rows write two placeholders and the
            // roaming status.
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isTimeZone() ? replaceCommas(data.getDeviceParams().getTimeZone()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isChipSet() ? replaceCommas(data.getDeviceParams().getChipset()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isTotalRam() ? replaceCommas(data.getDeviceParams().getTotalRam()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isSdkVersion() ? getSdkVersion(data, context) : "NA");
            sbl.append(ch);
            sbl.append(passive.isImei() ? replaceCommas(encryptDeviceId(context, data.getImei())) : "NA");
            sbl.append(ch);
            sbl.append(passive.isApiLevel() ? replaceCommas(data.getDeviceParams().getApiLevel()) : "NA");
            sbl.append(ch);
            // The signal-strength slot is empty. The MiFi cell id then takes the CGI slot, and
            // another placeholder takes the eNodeB slot.
            sbl.append((String) null);
            sbl.append(ch);
            // Unflagged; null when the capture has no MiFi section.
            sbl.append(data.getMifiParams() == null ? null : data.getMifiParams().getCellId());
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isAltitude() ? getAltitude(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isSpeed() ? data.getSpeed() : "NA");
            sbl.append(ch);
            sbl.append(passive.isBearing() ? data.getBearing() : "NA");
            sbl.append(ch);
            // MiFi status has no flag and is written as stored, in the slot where the mobile rows
            // put the data state.
            sbl.append(data.getDeviceParams().getMifiStatus());
            sbl.append(ch);
            // These twelve columns fill the positions that appendMifiData leaves as null or NA in
            // the LTE rows, and all are gated by isMifiDeviceCapturing. Each helper getter returns
            // null when there is no MiFi section.
            sbl.append(passive.isMifiDeviceCapturing() ? getMifiUlFrequency(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isMifiDeviceCapturing() ? getMifiUlBandwidth(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isMifiDeviceCapturing() ? getMifiUlEarfcn(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isMifiDeviceCapturing() ? getMifiDlFrequency(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isMifiDeviceCapturing() ? getMifiDlBandwidth(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isMifiDeviceCapturing() ? getMifiDlEarfcn(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isMifiDeviceCapturing() ? getMifiOperationMode(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isMifiDeviceCapturing() ? getMifiPlmn(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isMifiDeviceCapturing() ? getMifiEcgi(data) : "NA");
            sbl.append(ch);
            // The device-type column reads getMifiParams directly, so a MiFi section is needed
            // whenever the capture flag is on.
            sbl.append(passive.isMifiDeviceCapturing() ? data.getMifiParams().getDeviceType() : "NA");
            sbl.append(ch);
            sbl.append(passive.isMifiDeviceCapturing() ? getMifiLogin(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isMifiDeviceCapturing() ? getMifiTimeout(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isAddress() ? data.getCity() : "NA");
            sbl.append(ch);
            sbl.append(passive.isAddress() ? data.getState() : "NA");
            sbl.append(ch);
            sbl.append(passive.isAddress() ? data.getCountry() : "NA");
            sbl.append(ch);
            // The closing MCC and MNC pair follows the same null-or-NA rule as the first pair.
            sbl.append(passive.isMcc() ? null : "NA");
            sbl.append(ch);
            sbl.append(passive.isMnc() ? null : "NA");
            sbl.append(ch);
            // The user tag is the last column, so no delimiter follows it.
            if (!TextUtils.isEmpty(data.getDeviceParams().getUserTag())) {
                sbl.append(passive.isUserTag() ? replaceCommas(data.getDeviceParams().getUserTag()) : notAvailable);
            } else {
                sbl.append((String) null);
            }
            // The result is logged at info and debug level.
            SdkLogger.info(TAG, "Passive captured data for Mifi : " + sbl.toString());
            SdkLogger.debug(TAG, "toCSVMifi: " + sbl.toString());
        } catch (Exception e) {
            SdkLogger.error(TAG, "toCsvInLTESim2() Exception: " + e.getMessage());
        }
        return sbl.toString();
    }

    /**
     * Appends a space and a percent sign to the level, so 85 becomes 85 %. Without a battery
     * section the result is null.
     */
    private static String getBatteryLevelPercent(PassiveData data) {
        return data.getBatteryParams() == null ? null : data.getBatteryParams().getBatteryLevel() + " %";
    }

    /**
     * Maps an empty string to null and returns any other value unchanged, so an empty string and
     * null both end up as null.
     */
    private static String nullIfEmpty(String value) {
        if (value != null && !value.isEmpty()) {
            return value;
        }
        return null;
    }

    /**
     * Altitude from the location fix, or null without a location section.
     */
    private static Double getAltitude(PassiveData data) {
        return data.getLocationParams() == null ? null : data.getLocationParams().getAltitude();
    }

    /**
     * Appends an NR SIM2 row after a newline, following appendNrSim1 column for column. NR
     * identity and SS signal come from the Sim2 NR getters. Connection type, subtype, operator,
     * band, SIM type and the closing MCC and MNC pair are SIM2's, and the trailing block carries
     * SIM2's LTE values. The leading network type, MCC and MNC, and the bandwidth column, read the
     * same getters as the SIM1 row.
     */
    private static StringBuilder appendNrSim2(Context context, PassiveData data, char ch, String requestor,
                                              Passive passive, StringBuilder sbl) {
        try {
            sbl.append("\n");
            boolean networkTypeEnabled = passive.isNetworkType();
            String notAvailable = "NA";
            sbl.append(networkTypeEnabled ? replaceCommas(data.getNetworkParams().getNetworkType()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isCapturedOn() ? data.getNetworkParams().getCapturedDateAndTime() : "NA");
            sbl.append(ch);
            sbl.append(passive.isMcc() ? formatValue(data.getNetworkParams().getMcc()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isMnc() ? formatValue(data.getNetworkParams().getMnc()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isLocation() ? getLatitude(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isLocation() ? getLongitude(data) : "NA");
            sbl.append(ch);
            // Sim2-suffixed NR identity values, through formatValue.
            sbl.append(passive.isPci() ? getNrPciSim2(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isCellid() ? getNrCellIdSim2(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isTac() ? getNrTacSim2(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isGnb() ? getGnbIdSim2(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isCgi() ? getNrCidSim2(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isArfcn() ? getNrArfcnSim2(data) : "NA");
            sbl.append(ch);
            // Bandwidth is read through getNrBandwidth, the same getter the SIM1 row uses.
            sbl.append(passive.isBandwidth() ? getNrBandwidth(data) : "NA");
            sbl.append(ch);
            // The SS signal values come from the Sim2-suffixed readings.
            sbl.append(passive.isRsrp() ? getSsRsrpSim2(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isRsrq() ? getSsRsrqSim2(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isSinr() ? getSsSinrSim2(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isConnectionType() ? replaceCommas(data.getNetworkParams().getConnectionTypeSim2()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isNetworkSubtype() ? replaceCommas(data.getNetworkParams().getSecondaryNetworkSubtype()) : "NA");
            sbl.append(ch);
            // nullIfEmpty turns an empty SIM2 operator into null, as in the LTE SIM2 row.
            sbl.append(passive.isOperatorNmae() ? replaceCommas(nullIfEmpty(data.getNetworkParams().getSecondaryOperatorName())) : "NA");
            sbl.append(ch);
            CharSequence storageFolder = AppConstants.storageFolderName;
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isMake() ? replaceCommas(data.getDeviceParams().getMake()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isModel() ? replaceCommas(data.getDeviceParams().getModel()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isDeviceOS() ? replaceCommas(data.getDeviceParams().getDeviceOs()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isVersionName() ? replaceCommas(data.getDeviceParams().getVersionName()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isModulename() ? replaceCommas(data.getDeviceParams().getModuleName()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBaseband() ? replaceCommas(data.getDeviceParams().getBaseband()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBuildNumber() ? replaceCommas(data.getDeviceParams().getBuildNumber()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isCpuUsage() ? replaceCommas(getCpuUsage(data)) : "NA");
            sbl.append(ch);
            sbl.append(passive.isMemoryUsage() ? replaceCommas(getMemoryUsage(data)) : "NA");
            sbl.append(ch);
            sbl.append(passive.isDualSimEnable() ? replaceCommas(data.getDeviceParams().getDualSimEnable()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isSimSerialNumber() ? replaceCommas(data.getDeviceParams().getSimSerialNumber()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBatteryStatus() ? replaceCommas(nullIfEmpty(getBatteryStatus(data))) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBatteryLevel() ? nullIfEmpty(getBatteryLevelPercent(data)) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBatteryHealth() ? replaceCommas(nullIfEmpty(getBatteryHealth(data))) : "NA");
            sbl.append(ch);
            sbl.append(passive.isBatteryTemperature() ? replaceCommas(nullIfEmpty(getBatteryTemperature(data))) : "NA");
            sbl.append(ch);
            // SIM2 band from getBandSim2; the SIM2 NR band comes at the very end of the row.
            sbl.append(passive.isBand() ? replaceCommas(nullIfEmpty(getBandSim2(data))) : "NA");
            sbl.append(ch);
            sbl.append(passive.isChargingStatus() ? isBatteryCharging(data) : "NA");
            sbl.append(ch);
            if ("Mobile".equalsIgnoreCase(data.getNetworkParams().getConnectionTypeSim2())) {
                sbl.append(passive.isNeighBourJson() ? replaceCommas(neighbourParamsJson(data)) : "NA");
                sbl.append(ch);
            } else {
                sbl.append((String) null);
                sbl.append(ch);
            }
            sbl.append(passive.isRequesrte() ? replaceCommas(requestor) : "NA");
            sbl.append(ch);
            sbl.append(passive.isGPSEnabled() ? data.getDeviceParams().isGpsEnabled() : "NA");
            sbl.append(ch);
            if ("Mobile".equalsIgnoreCase(data.getNetworkParams().getConnectionTypeSim2())) {
                sbl.append(passive.isIpV4() ? replaceCommas(data.getNetworkParams().getIpV4()) : "NA");
                sbl.append(ch);
                sbl.append(passive.isIpV6() ? replaceCommas(data.getNetworkParams().getIpV6()) : "NA");
                sbl.append(ch);
            } else {
                sbl.append((String) null);
                sbl.append(ch);
                sbl.append((String) null);
                sbl.append(ch);
            }
            sbl.append(passive.isDataRoaming() ? data.getDeviceParams().isDataRoaming() : "NA");
            sbl.append(ch);
            sbl.append(passive.isSimDetail() ? replaceCommas(data.getSimDetail()) : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            // Gated by isAutomaticDateTime, as in the NR SIM1 row.
            sbl.append(passive.isAutomaticDateTime() ? data.getDeviceParams().isAutomaticDateTime() : "NA");
            sbl.append(ch);
            sbl.append(passive.isSerialNo() ? replaceCommas(data.getDeviceParams().getSerialNo()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isFingerPrint() ? replaceCommas(data.getDeviceParams().getFingerPrint()) : "NA");
            sbl.append(ch);
            // SIM type from getSimTypeSim2.
            sbl.append(passive.isSimType() ? replaceCommas(data.getSimTypeSim2()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isCallState() ? nullIfEmpty(getCallState(data)) : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isLocationAccuracy() ? getAccuracy(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isChargingType() ? replaceCommas(data.getBatteryParams().getChargingType()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isVolte() ? data.getDeviceParams().isVolteEnabled() : "NA");
            sbl.append(ch);
            sbl.append(passive.isLocation() ? getLocationTime(data) : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isDeviceID() ? replaceCommas(data.getDeviceId()) : "NA");
            sbl.append(ch);
            // The Android ID is gated by isAndroidID.
            sbl.append(passive.isAndroidID() ? replaceCommas(data.getDeviceParams().getAndroidId()) : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isOperatorNmae() ? replaceCommas(data.getSimOperatorName()) : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isAppDetails() ? replaceCommas(data.getAppName()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isAppDetails() ? replaceCommas(data.getAppVersion()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isAppDetails() ? replaceCommas(data.getAppPackageName()) : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isMobileData() ? data.getDeviceParams().isMobileDataEnabled() : "NA");
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append((String) null);
            sbl.append(ch);
            sbl.append(passive.isRoamingSatus() ? isRoaming(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isTimeZone() ? replaceCommas(data.getDeviceParams().getTimeZone()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isChipSet() ? replaceCommas(data.getDeviceParams().getChipset()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isTotalRam() ? replaceCommas(data.getDeviceParams().getTotalRam()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isSdkVersion() ? getSdkVersion(data, context) : "NA");
            sbl.append(ch);
            sbl.append(passive.isImei() ? replaceCommas(encryptDeviceId(context, data.getImei())) : "NA");
            sbl.append(ch);
            sbl.append(passive.isApiLevel() ? replaceCommas(data.getDeviceParams().getApiLevel()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isSignalStrength() ? getSignalStrength(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isAltitude() ? getAltitude(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isSpeed() ? data.getSpeed() : "NA");
            sbl.append(ch);
            sbl.append(passive.isBearing() ? data.getBearing() : "NA");
            sbl.append(ch);
            sbl.append(passive.isDataState() ? replaceCommas(data.getNetworkParams().getDataState()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isAddress() ? data.getCity() : "NA");
            sbl.append(ch);
            sbl.append(passive.isAddress() ? data.getState() : "NA");
            sbl.append(ch);
            sbl.append(passive.isAddress() ? data.getCountry() : "NA");
            sbl.append(ch);
            // SIM2's MCC and MNC close the common block.
            sbl.append(passive.isMcc() ? formatValue(data.getNetworkParams().getSecondaryMcc()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isMnc() ? formatValue(data.getNetworkParams().getSecondaryMnc()) : "NA");
            sbl.append(ch);
            if (!TextUtils.isEmpty(data.getDeviceParams().getUserTag())) {
                sbl.append(passive.isUserTag() ? replaceCommas(data.getDeviceParams().getUserTag()) : "NA");
            } else {
                sbl.append((String) null);
            }
            // A delimiter follows the user tag because the trailing block comes next.
            sbl.append(ch);
            // LTE anchor cell values
            sbl.append(passive.isPci() ? getPciSim2(data) : "NA");
            sbl.append(ch);
            // This cell id and TAC come from SIM2 sources, as do the PCI just above and the
            // EARFCN, CGI, eNodeB and voice-prefixed signal values below.
            sbl.append(passive.isCellid() ? formatValue(data.getNetworkParams().getSecondaryCellId()) : "NA");
            sbl.append(ch);
            sbl.append(passive.isTac() ? getTacSim2(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isEarfcn() ? getEarfcnSim2(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isCgi() ? data.getNetworkParams().getCgiSim2() : "NA");
            sbl.append(ch);
            sbl.append(passive.isEnodeB() ? data.getNetworkParams().getEnodeBSim2() : "NA");
            sbl.append(ch);
            sbl.append(passive.isRsrp() ? getRsrpSim2(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isRsrq() ? getRsrqSim2(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isRssi() ? getRssiSim2(data) : "NA");
            sbl.append(ch);
            sbl.append(passive.isSinr() ? getSinrSim2(data) : "NA");
            sbl.append(ch);
            // SIM2 NR band through nullIfEmpty. onRowBuilt then runs before the final delimiter
            // and the Android column.
            sbl.append(passive.isBand() ? getNrBandSim2(data) : notAvailable);
            SdkAppHelper.getInstance(context).onRowBuilt();
            sbl.append(ch);
            sbl.append("Android");
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in toCsvInNRSim2() : " + e.getMessage());
        }
        return sbl;
    }

    /**
     * Chooses rows as buildLteCsv does, with append3GSim1 writing the SIM1 row; on supported
     * devices its SIM1 gate still requires LTE. A SIM2 row, chosen by SIM2's own type, can follow.
     */
    public static String build3GCsv(Context context, PassiveData data, char ch, String eventTrigger, Passive passive) {
        StringBuilder sbl = new StringBuilder();
        try {
            SdkLogger.debug(TAG, "Final Passive data to write into CSV for 3G : " + data.toString());
            // A null trigger gives an empty result.
            if (eventTrigger != null) {
                String lastNetwork;
                if (data.getNetworkParams() != null && data.getNetworkParams().getNetworkType() != null) {
                    lastNetwork = data.getNetworkParams().getNetworkType();
                } else {
                    lastNetwork = null;
                }
                // Only a Network Switch whose recorded type is WiFi or NONE takes this branch.
                if (eventTrigger.equalsIgnoreCase("Network Switch") && ("WiFi".equalsIgnoreCase(lastNetwork)
                        || "NONE".equalsIgnoreCase(lastNetwork))) {
                    // A Mobile, typed SIM2 is written alone; otherwise the 3G SIM1 row is written
                    // if the cell identity is valid.
                    if ("Mobile".equalsIgnoreCase(data.getNetworkParams().getConnectionTypeSim2()) && data.getNetworkParams().getSecondaryNetworkType() != null) {
                        sbl = appendSim2ByType(context, data, ch, eventTrigger, passive, sbl);
                    } else if (hasValidCellIdentity(data)) {
                        sbl = append3GSim1(context, data, ch, eventTrigger, passive, sbl);
                    }
                } else {
                    isCallEvent(eventTrigger);
                    // Supported devices screen SIM2 by trigger only; the else branch also requires
                    // LTE.
                    if (SdkAppHelper.getInstance(context).isSupportedOnDevice()) {
                        if (data.getNetworkParams() != null && data.getNetworkParams().hasLteNetwork() && isValidCellOrSim1(data) && hasValidCellIdentity(data)) {
                            if (isCallEvent(eventTrigger)) {
                                if (isCallEvent(eventTrigger)) {
                                    sbl = append3GSim1(context, data, ch, eventTrigger, passive, sbl);
                                }
                            } else {
                                sbl = append3GSim1(context, data, ch, eventTrigger, passive, sbl);
                            }
                        }
                        if (checkPreConditions(eventTrigger, true)) {
                            sbl = maybeAppendSim2(context, data, ch, eventTrigger, passive, sbl);
                        }
                    } else {
                        // The && terms group before ||, so a null network type alone lets the 3G
                        // SIM1 row through.
                        if (data.getNetworkParams() != null && data.getNetworkParams().hasLteNetwork()
                                && isValidCellOrSim1(data) && hasValidCellIdentity(data)
                                || data.getNetworkParams().getNetworkType() == null) {
                            if (isCallEvent(eventTrigger)) {
                                if (isCallEvent(eventTrigger)) {
                                    sbl = append3GSim1(context, data, ch, eventTrigger, passive, sbl);
                                }
                            } else {
                                sbl = append3GSim1(context, data, ch, eventTrigger, passive, sbl);
                            }
                        }
                        // SIM2 needs LTE here before maybeAppendSim2 applies its own checks.
                        if (checkPreConditionsForSim2(data, eventTrigger, true)) {
                            sbl = maybeAppendSim2(context, data, ch, eventTrigger, passive, sbl);
                        }
                    }
                }
            }
            // The result is logged at info and debug level before being returned.
            SdkLogger.info(TAG, "Passive captured data for 3G : " + sbl.toString());
            SdkLogger.debug(TAG, "toCsvIn3G: " + sbl.toString());
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in toCsvIn3G() : " + e.getMessage());
        }
        return sbl.toString();
    }

    /**
     * Accuracy as a Float, or null without a location section.
     */
    private static Float getAccuracy(PassiveData data) {
        return data.getLocationParams() == null ? null : data.getLocationParams().getAccuracy();
    }

    /**
     * String overload: null stays null and only commas are replaced; text values are not checked
     * for sentinels. Java picks this overload whenever the argument's static type is String.
     */
    private static String formatValue(String value) {
        return value == null ? null : replaceCommas(value);
    }

    /**
     * Appends the MiFi columns, which are left empty for mobile rows.
     */
    private static StringBuilder appendMifiData(StringBuilder sbl, Passive passive, char ch) {
        try {
            // Writes exactly twelve columns, each followed by ch. Each is null when MiFi capture
            // is on, which StringBuilder writes as the text null, and NA when it is off. With the
            // flag off, the block reads NA twelve times.
            boolean mifiEnabled = passive.isMifiDeviceCapturing();
            String lastValue = null;
            String value1;
            if (mifiEnabled) {
                CharSequence storageFolder = AppConstants.storageFolderName;
                value1 = null;
            } else {
                value1 = "NA";
            }
            sbl.append(value1);
            sbl.append(ch);
            String value2;
            if (passive.isMifiDeviceCapturing()) {
                CharSequence storageFolder = AppConstants.storageFolderName;
                value2 = null;
            } else {
                value2 = "NA";
            }
            sbl.append(value2);
            sbl.append(ch);
            String value3;
            if (passive.isMifiDeviceCapturing()) {
                CharSequence storageFolder = AppConstants.storageFolderName;
                value3 = null;
            } else {
                value3 = "NA";
            }
            sbl.append(value3);
            sbl.append(ch);
            String value4;
            if (passive.isMifiDeviceCapturing()) {
                CharSequence storageFolder = AppConstants.storageFolderName;
                value4 = null;
            } else {
                value4 = "NA";
            }
            sbl.append(value4);
            sbl.append(ch);
            String value5;
            if (passive.isMifiDeviceCapturing()) {
                CharSequence storageFolder = AppConstants.storageFolderName;
                value5 = null;
            } else {
                value5 = "NA";
            }
            sbl.append(value5);
            sbl.append(ch);
            String value6;
            if (passive.isMifiDeviceCapturing()) {
                CharSequence storageFolder = AppConstants.storageFolderName;
                value6 = null;
            } else {
                value6 = "NA";
            }
            sbl.append(value6);
            sbl.append(ch);
            String value7;
            if (passive.isMifiDeviceCapturing()) {
                CharSequence storageFolder = AppConstants.storageFolderName;
                value7 = null;
            } else {
                value7 = "NA";
            }
            sbl.append(value7);
            sbl.append(ch);
            String value8;
            if (passive.isMifiDeviceCapturing()) {
                CharSequence storageFolder = AppConstants.storageFolderName;
                value8 = null;
            } else {
                value8 = "NA";
            }
            sbl.append(value8);
            sbl.append(ch);
            String value9;
            if (passive.isMifiDeviceCapturing()) {
                CharSequence storageFolder = AppConstants.storageFolderName;
                value9 = null;
            } else {
                value9 = "NA";
            }
            sbl.append(value9);
            sbl.append(ch);
            String value10;
            if (passive.isMifiDeviceCapturing()) {
                CharSequence storageFolder = AppConstants.storageFolderName;
                value10 = null;
            } else {
                value10 = "NA";
            }
            sbl.append(value10);
            sbl.append(ch);
            String value11;
            if (passive.isMifiDeviceCapturing()) {
                CharSequence storageFolder = AppConstants.storageFolderName;
                value11 = null;
            } else {
                value11 = "NA";
            }
            sbl.append(value11);
            sbl.append(ch);
            // The twelfth column relies on lastValue keeping its initial null when the flag is on.
            if (passive.isMifiDeviceCapturing()) {
                CharSequence storageFolder = AppConstants.storageFolderName;
            } else {
                lastValue = "NA";
            }
            sbl.append(lastValue);
            sbl.append(ch);
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in appendMifiData() : " + e.getMessage());
        }
        return sbl;
    }

    /**
     * SIM1 band with commas replaced, or null without a network section.
     */
    private static String getBand(PassiveData data) {
        return data.getNetworkParams() == null ? null : replaceCommas(data.getNetworkParams().getBand());
    }

    /**
     * Replaces every comma with a space so no value brings a comma into the row: a,b,c becomes a b
     * c, and null stays null.
     */
    private static String replaceCommas(String value) {
        if (value != null) {
            return value.replace(",", " ");
        }
        return null;
    }

    // MAX_VALUE and -9999 mark readings that are not available
    private static String formatValue(Long value) {
        // For example, 123 gives 123, while null, Long.MAX_VALUE and -9999 all give null.
        if (value != null && value != Long.MAX_VALUE && value != -9999L) {
            return String.valueOf(value);
        }
        return null;
    }

    private static String formatValue(Integer value) {
        // Integer.MAX_VALUE and -9999 give null, while 0 and other negatives such as -105 give
        // their text.
        if (value != null && value != Integer.MAX_VALUE && value != -9999) {
            return String.valueOf(value);
        }
        return null;
    }

    private static String formatValue(Double value) {
        // -9999.0 and NaN give null. Other values use Double's text form, so -12.5 gives -12.5 and
        // 3 gives 3.0; infinite values come through as Infinity or -Infinity.
        if (value != null && value != -9999.0 && !value.isNaN()) {
            return String.valueOf(value);
        }
        return null;
    }

    /**
     * Returns the SDK version stored with the capture, except that a stored 0.0 (compared as the
     * text of String.valueOf(0.0)) sends the lookup to SdkServerConfigurationHelper. If either
     * step throws, it logs and returns 0.0. A null stored version is returned as null, since the
     * literal's equalsIgnoreCase(null) is false.
     */
    private static String getSdkVersion(PassiveData data, Context context) {
        try {
            if (String.valueOf(0.0).equalsIgnoreCase(data.getSdkVersion())) {
                return SdkServerConfigurationHelper.getInstance(context).getSdkVersion(context);
            }
            return data.getSdkVersion();
        } catch (Exception e) {
            SdkLogger.error(TAG, "exception in getPassiveSdkVersion");
            return String.valueOf(0.0);
        }
    }

    /**
     * Returns the device id encrypted by AesCipher with the AES/GCM/NoPadding transformation when
     * SdkAppHelper says this id should be encrypted. The raw id is returned when encryption is not
     * requested, when encrypt returns null or an empty string, and when anything throws; a throw
     * is logged under the SpeedTest tag.
     */
    private static String encryptDeviceId(Context context, String deviceId) {
        try {
            if (SdkAppHelper.getInstance(context).shouldEncryptDeviceId(deviceId)) {
                String encryptedId = AesCipher.encrypt(deviceId, "AES/GCM/NoPadding");
                if (!TextUtils.isEmpty(encryptedId)) {
                    return encryptedId;
                }
            }
        } catch (Exception e) {
            SdkLogger.error("SpeedTest", "Exception in encryptDeviceId : " + e.getMessage());
        }
        return deviceId;
    }

    /**
     * NR bandwidth through formatValue; both the SIM1 and the SIM2 NR rows call this.
     */
    private static String getNrBandwidth(PassiveData data) {
        return data.getNetworkParams() == null ? null : formatValue(data.getNetworkParams().getNrBandwidth());
    }

    /**
     * Raw link speed as an Integer, or null without WiFi parameters.
     */
    private static Integer getWifiLinkSpeed(PassiveData data) {
        return data.getWifiParams() == null ? null : data.getWifiParams().getLinkSpeed();
    }

    /**
     * SIM2 SS-SINR through formatValue, or null without a signal section.
     */
    private static String getSsSinrSim2(PassiveData data) {
        return data.getSignalParameters() == null ? null : formatValue(data.getSignalParameters().getSsSinrSim2());
    }

    /**
     * Location fix time as a Long, or null without a location section.
     */
    private static Long getLocationTime(PassiveData data) {
        return data.getLocationParams() == null ? null : data.getLocationParams().getLocationTime();
    }

    /**
     * SSID with commas replaced, or null without WiFi parameters.
     */
    private static String getWifiSsid(PassiveData data) {
        return data.getWifiParams() == null ? null : replaceCommas(data.getWifiParams().getSsid());
    }

    /**
     * This and the other getMifi helpers return the MiFi value as stored, without formatValue or
     * comma replacement, or null when the capture has no MiFi section.
     */
    private static String getMifiLogin(PassiveData data) {
        return data.getMifiParams() == null ? null : data.getMifiParams().getLogin();
    }

    /**
     * SIM1 TAC through formatValue.
     */
    private static String getTac(PassiveData data) {
        return data.getNetworkParams() == null ? null : formatValue(data.getNetworkParams().getTac());
    }

    private static Double getLongitude(PassiveData data) {
        return data.getLocationParams() == null ? null : data.getLocationParams().getLongitude();
    }

    /**
     * SIM2 TAC, read from getSecondaryTac.
     */
    private static String getTacSim2(PassiveData data) {
        return data.getNetworkParams() == null ? null : formatValue(data.getNetworkParams().getSecondaryTac());
    }

    /**
     * Reads the device section without a null guard, so getDeviceParams must be non-null. The
     * value is returned unchanged.
     */
    private static String getMemoryUsage(PassiveData data) {
        return data.getDeviceParams().getMemoryUsage() == null ? null : data.getDeviceParams().getMemoryUsage();
    }

    private static String getMifiTimeout(PassiveData data) {
        return data.getMifiParams() == null ? null : data.getMifiParams().getTimeout();
    }

    private static String getMifiUlEarfcn(PassiveData data) {
        return data.getMifiParams() == null ? null : data.getMifiParams().getUlEARFCN();
    }

    /**
     * gNB id from the Sim1-suffixed NR reading.
     */
    private static String getGnbId(PassiveData data) {
        return data.getNetworkParams() == null ? null : formatValue(data.getNetworkParams().getNrGnbSim1());
    }

    private static String getMifiUlFrequency(PassiveData data) {
        return data.getMifiParams() == null ? null : data.getMifiParams().getUlFrequency();
    }

    private static String getGnbIdSim2(PassiveData data) {
        return data.getNetworkParams() == null ? null : formatValue(data.getNetworkParams().getNrGnbSim2());
    }

    private static String getMifiUlBandwidth(PassiveData data) {
        return data.getMifiParams() == null ? null : data.getMifiParams().getUlBandWidth();
    }

    /**
     * NR band with an empty value turned into null; commas are left as they are.
     */
    private static String getNrBand(PassiveData data) {
        return data.getNetworkParams() == null ? null : nullIfEmpty(data.getNetworkParams().getNrBandSim1());
    }

    /**
     * WiFi RSSI as the raw Integer, or null without WiFi parameters.
     */
    private static Integer getWifiRssi(PassiveData data) {
        return data.getWifiParams() == null ? null : data.getWifiParams().getWifirssi();
    }

    private static String getNrBandSim2(PassiveData data) {
        return data.getNetworkParams() == null ? null : nullIfEmpty(data.getNetworkParams().getNrBandSim2());
    }

    /**
     * SIM1 NR cell id; getNrCid below reads the same getter.
     */
    private static String getNrCellId(PassiveData data) {
        return data.getNetworkParams() == null ? null : formatValue(data.getNetworkParams().getNrCellIdSim1());
    }

    private static String getNrCellIdSim2(PassiveData data) {
        return data.getNetworkParams() == null ? null : formatValue(data.getNetworkParams().getNrCellIdSim2());
    }

    /**
     * Same source as getNrCellId, so the NR CGI and cell-id columns always match.
     */
    private static String getNrCid(PassiveData data) {
        return data.getNetworkParams() == null ? null : formatValue(data.getNetworkParams().getNrCellIdSim1());
    }

    /**
     * Same source as getNrCellIdSim2.
     */
    private static String getNrCidSim2(PassiveData data) {
        return data.getNetworkParams() == null ? null : formatValue(data.getNetworkParams().getNrCellIdSim2());
    }

    private static String getNrPci(PassiveData data) {
        return data.getNetworkParams() == null ? null : formatValue(data.getNetworkParams().getNrPciSim1());
    }

    private static String getNrPciSim2(PassiveData data) {
        return data.getNetworkParams() == null ? null : formatValue(data.getNetworkParams().getNrPciSim2());
    }

    private static String getNrTac(PassiveData data) {
        return data.getNetworkParams() == null ? null : formatValue(data.getNetworkParams().getNrTacSim1());
    }

    private static String getNrTacSim2(PassiveData data) {
        return data.getNetworkParams() == null ? null : formatValue(data.getNetworkParams().getNrTacSim2());
    }

    private static String getMifiOperationMode(PassiveData data) {
        return data.getMifiParams() == null ? null : data.getMifiParams().getOperationMode();
    }

    /**
     * SIM1 PCI through formatValue.
     */
    private static String getPci(PassiveData data) {
        return data.getNetworkParams() == null ? null : formatValue(data.getNetworkParams().getPci());
    }

    private static String getMifiPci(PassiveData data) {
        return data.getMifiParams() == null ? null : data.getMifiParams().getPci();
    }

    /**
     * SIM2 PCI, read from getSecondaryPci.
     */
    private static String getPciSim2(PassiveData data) {
        return data.getNetworkParams() == null ? null : formatValue(data.getNetworkParams().getSecondaryPci());
    }

    private static String getMifiPlmn(PassiveData data) {
        return data.getMifiParams() == null ? null : data.getMifiParams().getPlmn();
    }

    /**
     * Battery status without comma replacement; callers add replaceCommas and nullIfEmpty.
     */
    private static String getBatteryStatus(PassiveData data) {
        return data.getBatteryParams() == null ? null : data.getBatteryParams().getBatteryStatus();
    }

    /**
     * SIM1 PSC through formatValue.
     */
    private static String getPsc(PassiveData data) {
        return data.getNetworkParams() == null ? null : formatValue(data.getNetworkParams().getPsc());
    }

    private static String getPscSim2(PassiveData data) {
        return data.getNetworkParams() == null ? null : formatValue(data.getNetworkParams().getSecondaryPsc());
    }

    /**
     * Roaming as a Boolean from the network section, or null without one.
     */
    private static Boolean isRoaming(PassiveData data) {
        return data.getNetworkParams() == null ? null : data.getNetworkParams().getIsRoaming();
    }

    /**
     * SIM1 RSCP through formatValue.
     */
    private static String getRscp(PassiveData data) {
        return data.getSignalParameters() == null ? null : formatValue(data.getSignalParameters().getRscp());
    }

    /**
     * SIM2 RSCP comes from the voice-prefixed reading, as do the SIM2 RSRP, RSRQ, RSSI, SINR,
     * RxLev, RxQual and Ec/No getters. The NR SS getters use Sim2-suffixed readings instead.
     */
    private static String getRscpSim2(PassiveData data) {
        return data.getSignalParameters() == null ? null : formatValue(data.getSignalParameters().getVoiceRscp());
    }

    private static String getRsrp(PassiveData data) {
        return data.getSignalParameters() == null ? null : formatValue(data.getSignalParameters().getRsrp());
    }

    private static String getMifiRsrp(PassiveData data) {
        return data.getMifiParams() == null ? null : data.getMifiParams().getRsrp();
    }

    private static String getRsrpSim2(PassiveData data) {
        return data.getSignalParameters() == null ? null : formatValue(data.getSignalParameters().getVoiceRsrp());
    }

    private static String getRsrq(PassiveData data) {
        return data.getSignalParameters() == null ? null : formatValue(data.getSignalParameters().getRsrq());
    }

    /**
     * The null guard sits inside the replaceCommas call, which passes null through, so a missing
     * WiFi section gives null.
     */
    private static String getWifiBssid(PassiveData data) {
        return replaceCommas(data.getWifiParams() == null ? null : data.getWifiParams().getBssid());
    }

    private static String getMifiRsrq(PassiveData data) {
        return data.getMifiParams() == null ? null : data.getMifiParams().getRsrq();
    }

    /**
     * Charging state as a Boolean, or null without a battery section.
     */
    private static Boolean isBatteryCharging(PassiveData data) {
        return data.getBatteryParams() == null ? null : data.getBatteryParams().isCharging();
    }

    private static String getRsrqSim2(PassiveData data) {
        return data.getSignalParameters() == null ? null : formatValue(data.getSignalParameters().getVoiceRsrq());
    }

    /**
     * Like getMemoryUsage, this needs a device section and returns the text unchanged.
     */
    private static String getCpuUsage(PassiveData data) {
        return data.getDeviceParams().getCpuUsage() == null ? null : data.getDeviceParams().getCpuUsage();
    }

    private static String getRssi(PassiveData data) {
        return data.getSignalParameters() == null ? null : formatValue(data.getSignalParameters().getRssi());
    }

    private static String getMifiDlBandwidth(PassiveData data) {
        return data.getMifiParams() == null ? null : data.getMifiParams().getDlBandwidth();
    }

    private static String getMifiRssi(PassiveData data) {
        return data.getMifiParams() == null ? null : data.getMifiParams().getRssi();
    }

    private static String getMifiDlEarfcn(PassiveData data) {
        return data.getMifiParams() == null ? null : data.getMifiParams().getDlEARFCN();
    }

    private static String getRssiSim2(PassiveData data) {
        return data.getSignalParameters() == null ? null : formatValue(data.getSignalParameters().getVoiceRssi());
    }

    private static String getMifiDlFrequency(PassiveData data) {
        return data.getMifiParams() == null ? null : data.getMifiParams().getDlFrequency();
    }

    private static String getRxLev(PassiveData data) {
        return data.getSignalParameters() == null ? null : formatValue(data.getSignalParameters().getRxLevel());
    }

    /**
     * SIM1 EARFCN through formatValue.
     */
    private static String getEarfcn(PassiveData data) {
        return data.getNetworkParams() == null ? null : formatValue(data.getNetworkParams().getEarfcn());
    }

    private static String getRxLevSim2(PassiveData data) {
        return data.getSignalParameters() == null ? null : formatValue(data.getSignalParameters().getVoiceRxLevel());
    }

    /**
     * SIM2 EARFCN, read from getEarfcnSim2.
     */
    private static String getEarfcnSim2(PassiveData data) {
        return data.getNetworkParams() == null ? null : formatValue(data.getNetworkParams().getEarfcnSim2());
    }

    private static String getRxQualSim2(PassiveData data) {
        return data.getSignalParameters() == null ? null : formatValue(data.getSignalParameters().getVoiceRxquality());
    }

    private static String getEcno(PassiveData data) {
        return data.getSignalParameters() == null ? null : formatValue(data.getSignalParameters().getEcNo());
    }

    private static String getRxQual(PassiveData data) {
        return data.getSignalParameters() == null ? null : formatValue(data.getSignalParameters().getRxquality());
    }

    private static String getEcnoSim2(PassiveData data) {
        return data.getSignalParameters() == null ? null : formatValue(data.getSignalParameters().getVoiceEcNo());
    }

    /**
     * SIM2 band with commas replaced, read from getSim2Band.
     */
    private static String getBandSim2(PassiveData data) {
        return data.getNetworkParams() == null ? null : replaceCommas(data.getNetworkParams().getSim2Band());
    }

    private static String getMifiEcgi(PassiveData data) {
        return data.getMifiParams() == null ? null : data.getMifiParams().getEcgi();
    }

    private static String getSinr(PassiveData data) {
        return data.getSignalParameters() == null ? null : formatValue(data.getSignalParameters().getSinr());
    }

    /**
     * SIM1 NR ARFCN through formatValue.
     */
    private static String getNrArfcn(PassiveData data) {
        return data.getNetworkParams() == null ? null : formatValue(data.getNetworkParams().getNrArfcnSim1());
    }

    private static String getMifiSinr(PassiveData data) {
        return data.getMifiParams() == null ? null : data.getMifiParams().getSinr();
    }

    private static String getNrArfcnSim2(PassiveData data) {
        return data.getNetworkParams() == null ? null : formatValue(data.getNetworkParams().getNrArfcnSim2());
    }

    private static String getSinrSim2(PassiveData data) {
        return data.getSignalParameters() == null ? null : formatValue(data.getSignalParameters().getVoiceSinr());
    }

    /**
     * WiFi IP address as stored, or null without WiFi parameters.
     */
    private static String getWifiIpAddress(PassiveData data) {
        return data.getWifiParams() == null ? null : data.getWifiParams().getIpAddress();
    }

    /**
     * Link speed widened to a Double, so 72 becomes 72.0. The result is null when the WiFi section
     * or its link speed is missing.
     */
    private static Double getWifiSpeed(PassiveData data) {
        return data.getWifiParams() == null || data.getWifiParams().getLinkSpeed() == null ? null : data.getWifiParams().getLinkSpeed().doubleValue();
    }

    /**
     * Call state with commas replaced, or null when there is no device section.
     */
    private static String getCallState(PassiveData data) {
        return data.getDeviceParams() == null ? null : replaceCommas(data.getDeviceParams().getCallState());
    }

    private static String getSsRsrp(PassiveData data) {
        return data.getSignalParameters() == null ? null : formatValue(data.getSignalParameters().getSsRsrp());
    }

    /**
     * Signal-strength text with commas replaced, or null without a signal section.
     */
    private static String getSignalStrength(PassiveData data) {
        return data.getSignalParameters() == null ? null : replaceCommas(data.getSignalParameters().getSignalStrength());
    }

    private static String getSsRsrpSim2(PassiveData data) {
        return data.getSignalParameters() == null ? null : formatValue(data.getSignalParameters().getSsRsrpSim2());
    }

    /**
     * SIM1 LAC through formatValue.
     */
    private static String getLac(PassiveData data) {
        return data.getNetworkParams() == null ? null : formatValue(data.getNetworkParams().getLac());
    }

    private static String getSsRsrq(PassiveData data) {
        return data.getSignalParameters() == null ? null : formatValue(data.getSignalParameters().getSsRsrq());
    }

    /**
     * SIM2 LAC, read from getSecondaryLac.
     */
    private static String getLacSim2(PassiveData data) {
        return data.getNetworkParams() == null ? null : formatValue(data.getNetworkParams().getSecondaryLac());
    }

    private static String getSsRsrqSim2(PassiveData data) {
        return data.getSignalParameters() == null ? null : formatValue(data.getSignalParameters().getSsRsrqSim2());
    }

    /**
     * Latitude from the location fix, or null without a location section.
     */
    private static Double getLatitude(PassiveData data) {
        return data.getLocationParams() == null ? null : data.getLocationParams().getLatitude();
    }

    /**
     * SIM1 SS-SINR through formatValue.
     */
    private static String getSsSinr(PassiveData data) {
        return data.getSignalParameters() == null ? null : formatValue(data.getSignalParameters().getSsSinr());
    }
}
