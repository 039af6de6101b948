/*
 * Holds one passive network capture (network, signal, device, location, call, SIM and app
 * readings) in nullable fields and stores it. writeCsvOnFile is the entry point. It resets the
 * daily RSRP quota and runs the stuck-KPI check for LTE and 5G. It then applies charger-event
 * bookkeeping and filters "RSRP Threshold" requests through the daily quota. Finally it builds the
 * CSV row through toCsv, inserts this object into the passive database and trims that database.
 * Stuck detection compares the current* fields with last values kept in PreferenceHelper2 and
 * writes them back, so successive captures share state through preferences. encodeData separately
 * encrypts a string with AES/GCM and retries until the result passes a decodability check.
 */
package com.welvador.passivesdk.capture.data;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.welvador.link.holder.QuadaRenDataHolder;
import com.welvador.nvcore.bean.BatteryParams;
import com.welvador.nvcore.bean.DeviceParams;
import com.welvador.nvcore.bean.NeighbourInfoParams;
import com.welvador.nvcore.bean.SdkNetworkParamHolder;
import com.welvador.nvcore.bean.SdkSignalParameters;
import com.welvador.passivesdk.capture.CsvWriter;
import com.welvador.passivesdk.capture.PassiveCaptureManager;
import com.welvador.passivesdk.capture.SdkAppHelper;
import com.welvador.passivesdk.db.PassiveDbHelper;
import com.welvador.passivesdk.holders.ApplicationParams;
import com.welvador.passivesdk.holders.DataVoiceParamHolder;
import com.welvador.passivesdk.holders.LocationParams;
import com.welvador.passivesdk.holders.ThroughputParams;
import com.welvador.passivesdk.holders.WifiParams;
import com.welvador.passivesdk.holders.profile.Passive;
import com.welvador.passivesdk.location2.LocationTracker;
import com.welvador.passivesdk.preferences.PreferenceHelper2;
import com.welvador.passivesdk.profiles.ProfilePreferenceHelper;
import com.welvador.passivesdk.service.SdkLogger;
import com.welvador.smartfren.holders.MifiParams;

import app.analytics.model.QuadaRenHelper;
import app.crypto.AesCipher;

/*
 * All Parameters in Passive Data should be referred as Nullable parameters.
 * */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class PassiveData {

    /**
     * Last KPI values compared by isKpiStuck. They start at 0 and are overwritten only by
     * non-null readings, so a missing reading keeps the value this object already held.
     */
    private int currentPci = 0;
    private int currentCellId = 0;
    private int currentRsrp = 0;
    private int currentRsrq = 0;
    private int currentRssi = 0;
    private double currentSinr = 0;
    /**
     * Both are overwritten from the writeCsvOnFile arguments just before the row is built, so
     * toCsv and the database insert see the values of that call.
     */
    private String networkType;
    private String requester;

    @Override
    public String toString() {
        // Builds a one-line dump of the stored fields for logging; nested holders appear through
        // their own toString, and null fields print as "null".
        return "PassiveData{sep=," +
                ", networkParams=" + networkParams +
                ", deviceParams=" + deviceParams +
                ", locationParams=" + locationParams +
                ", throughputParams=" + throughputParams +
                ", batteryParams=" + batteryParams +
                ", signalParameters=" + signalParameters +
                ", applicationParams=" + applicationParams +
                ", neighbourInfoParams=" + neighbourInfoParams +
                ", wifiParams=" + wifiParams +
                ", mifiParams=" + mifiParams +
                ", wifiScanList='" + wifiScanList + '\'' +
                ", networkType='" + networkType + '\'' +
                ", requester='" + requester + '\'' +
                ", timestamp=" + timestamp +
                ", isDCIEnabled=" + isDCIEnabled +
                ", hsiFlag=" + hsiFlag +
                ", callDuration='" + callDuration + '\'' +
                ", simtype='" + simType + '\'' +
                ", simTypeSim2='" + simTypeSim2 + '\'' +
                ", simDetail='" + simDetail + '\'' +
                ", voiceSimInnfo='" + voiceSimInfo + '\'' +
                ", dataSimInfo='" + dataSimInfo + '\'' +
                ", callStartInfo=" + callStartInfo +
                ", callEndInfo=" + callEndInfo +
                ", callType='" + callType + '\'' +
                ", establishmentStatus='" + establishmentStatus + '\'' +
                ", callReleaseType='" + callReleaseType + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", id=" + recordId +
                ", profileStatus='" + profileStatus + '\'' +
                ", profileId='" + profileId + '\'' +
                ", indoorOutdoorResult='" + indoorOutdoorResult + '\'' +
                ", indoorOutdoorSource='" + indoorOutdoorSource + '\'' +
                ", indoorOutdoorAccuracy='" + indoorOutdoorAccuracy + '\'' +
                ", sdkVersion='" + sdkVersion + '\'' +
                ", capturedOn=" + capturedOn +
                ", quadaRenData=" + quadaRenData +
                ", quadaRenCallId=" + quadaRenCallId +
                ", webRtcFilepath='" + webRtcFilepath + '\'' +
                ", tag='" + tag + '\'' +
                ", currentPci=" + currentPci +
                ", currentCellID=" + currentCellId +
                ", currentRsrp=" + currentRsrp +
                ", currentRsrq=" + currentRsrq +
                ", currentRssi=" + currentRssi +
                ", currentSinr=" + currentSinr +
                "}";
    }

    /**
     * Boxed, so it stays null until setRecordId is called.
     */
    private Integer recordId;
    private String dataSimInfo, simDetail, voiceSimInfo, simTypeSim2, simType, callReleaseType;
    @Nullable
    private SdkNetworkParamHolder networkParams;
    @Nullable
    private DeviceParams deviceParams;
    @Nullable
    private LocationParams locationParams;
    @Nullable
    private BatteryParams batteryParams;
    @Nullable
    private SdkSignalParameters signalParameters;
    @Nullable
    private ApplicationParams applicationParams;
    @Nullable
    private NeighbourInfoParams neighbourInfoParams;
    @Nullable
    private ThroughputParams throughputParams;
    private WifiParams wifiParams;
    private MifiParams mifiParams;
    private String wifiScanList;
    /**
     * Primitive flags, false until their setters run.
     */
    private boolean isDCIEnabled, hsiFlag;
    private long timestamp;
    @Nullable
    private DataVoiceParamHolder callEndInfo;
    @Nullable
    private DataVoiceParamHolder callStartInfo;
    private String callType;
    @Nullable
    private String callDuration, establishmentStatus;
    private String profileStatus, profileId;
    private String indoorOutdoorResult;
    private String indoorOutdoorSource;
    private String indoorOutdoorAccuracy;
    private String deviceId;
    private String sdkVersion;
    private long capturedOn;
    @Nullable
    private QuadaRenDataHolder quadaRenData;
    private int quadaRenCallId;
    private String webRtcFilepath;
    /**
     * Log tag passed to every SdkLogger call in this class: the simple class name "PassiveData".
     */
    private String tag = PassiveData.class.getSimpleName();

    /**
     * To build the CSV row and store the Passive Data in the database
     *
     * @param profileRequester String
     * @param networkType      String
     */
    public void writeCsvOnFile(Context context, String profileRequester, String networkType) {
        try {
            SdkLogger.info(tag, "Writing CSV data into file");
            // The quota reset runs before the threshold filter further down, so the first capture
            // after the 24-hour window is checked against a cleared count.
            resetRsrpCount(context);
            // Stuck tracking runs only for LTE and 5G, compared case-insensitively. The call is
            // made for its effect of saving the current values and the repeat counter to
            // preferences.
            if (networkType != null && (networkType.equalsIgnoreCase("LTE") || "5G".equalsIgnoreCase(networkType))) {
                isKpiStuck(context, networkType);
            }
            // Runs for every requester, but acts only on charger connect and disconnect events. It
            // has its own catch, so a failure there does not stop the capture.
            handlingAfterRowCapturing(context, profileRequester);
            // A null profileRequester throws here and lands in the catch below with nothing
            // stored. An "RSRP Threshold" request rejected by the quota check resets the charger
            // status and returns before the row is built or inserted.
            if (profileRequester.equals("RSRP Threshold") && !capturingForRSRPThresholdEvent(networkParams, context)) {
                SdkAppHelper.getInstance(context).resetChargerStatus();
                return;
            }
            // Set on this object before toCsv and the insert, so both see the network type and
            // requester of this call rather than earlier setter values.
            this.networkType = networkType;
            this.requester = profileRequester;
            // The CSV text only reaches the debug log; the database receives this object itself.
            String csv = toCsv(context, profileRequester, networkType);
            SdkLogger.debug(tag, "writeCsvOnFile: " + csv);
            PassiveDbHelper.getInstance(context).insertPassiveData(this);
            SdkLogger.info(tag, "Passive data capturing completed");
            // When getDbSize exceeds 1048576 (1024 × 1024), deleteRows(10) is called once. A
            // database far above the limit is therefore trimmed one such call per capture rather
            // than all at once.
            if (PassiveDbHelper.getInstance(context).getDbSize() > 1048576L) {
                PassiveDbHelper.getInstance(context).deleteRows(10);
            }
            // Age-based cleanup is given the current time and runs on every capture that reaches
            // this point, after the size check.
            PassiveDbHelper.getInstance(context).deleteOneWeekOldData(System.currentTimeMillis());
            SdkAppHelper.getInstance(context).resetChargerStatus();
            long dbSize = PassiveDbHelper.getInstance(context).getDbSize();
            SdkLogger.debug(tag, "Passive data DB Size : " + dbSize);
            // Location updates are stopped only on this path; the early return above and any
            // exception skip this call.
            LocationTracker.getInstance(context).stopLocationUpdates();
        } catch (Exception e) {
            SdkLogger.error(tag, "writeCsvOnFile() Exception: " + e.getMessage());
        }
    }

    /**
     * To Check if KPI is still not changing
     *
     * @param context     Context
     * @param networkType String
     * @return boolean
     */
    public boolean isKpiStuck(Context context, String networkType) {
        // Holds the result as it is computed so the catch block can return the partial value.
        boolean isKpiStuck = false;
        try {
            int countKpi = 0;

            SdkSignalParameters signalParameters = this.signalParameters;

            // The previous values are those saved by the last call through preferences, so the
            // comparison spans captures and PassiveData instances.
            int previousPci = PreferenceHelper2.getInstance(context).getPreviousPci();
            int previousCellId = PreferenceHelper2.getInstance(context).getPreviousCellIdP();
            int previousRsrp = PreferenceHelper2.getInstance(context).getPreviousRsrp();
            int previousRsrq = PreferenceHelper2.getInstance(context).getPreviousRsrq();
            int previousRssi = PreferenceHelper2.getInstance(context).getPreviousRssi();
            double previousSinr = PreferenceHelper2.getInstance(context).getPreviousSinr();

            // Number of consecutive matching captures seen so far; it drives the threshold below
            // and is saved again at the end.
            int countSameParameters = PreferenceHelper2.getInstance(context).getCountSameParameter();

            // Must run before the comparison so the current* fields hold this capture's readings.
            setCurrentCellParams(signalParameters);

            if ((currentPci == previousPci) && (currentCellId == previousCellId) && (currentRsrp == previousRsrp) && (currentRsrq == previousRsrq) && (currentRssi == previousRssi) && (currentSinr == previousSinr)) {
                isKpiStuck = true;
            }
            // With nothing saved yet (all previous values 0), the capture also counts as a match,
            // so the counter starts climbing from the first call.
            if (previousPci == 0 && previousCellId == 0 && previousRsrp == 0 && previousRsrq == 0 && previousRssi == 0 && previousSinr == 0) {
                isKpiStuck = true;
            }

            // A change of technology clears the current values and the counter. The zeros saved
            // below then make the next capture on the new technology count as a first capture. A
            // null stored type skips this reset.
            String previousNetworkType = PreferenceHelper2.getInstance(context).getNetworkType();
            if (previousNetworkType != null) {
                if (!previousNetworkType.equalsIgnoreCase(networkType)) {
                    currentPci = 0;
                    currentCellId = 0;
                    currentRsrp = 0;
                    currentRsrq = 0;
                    currentRssi = 0;
                    currentSinr = 0;
                    isKpiStuck = false;
                    countSameParameters = 0;
                }
            }


            // A match is reported stuck only when the stored counter is already 3 or more, that is
            // on the fourth consecutive match. Stored counts 0, 1 and 2 give false and save 1, 2
            // and 3; a stored count of 3 gives true and saves 4.
            if (isKpiStuck) {
                if (countSameParameters >= 3) {
                    isKpiStuck = true;
                } else {
                    isKpiStuck = false;
                }

                countSameParameters = countSameParameters + 1;
                // countKpi stays 0 whenever the capture does not match, so any changed value
                // restarts the counter at the next save.
                countKpi = countSameParameters;

                // -9999 in every signal value marks an unavailable reading, never treated as stuck
                if (currentPci == 0 && currentCellId == 0 && currentRsrp == -9999 && currentRsrq == -9999 && currentRssi == -9999 && currentSinr == -9999) {
                    isKpiStuck = false;
                }
            }
            // Saved on every call that gets here, stuck or not. SINR is passed as text built by
            // string concatenation.
            PreferenceHelper2.getInstance(context).saveLastParameter(currentPci, currentCellId, currentRsrp, currentRsrq, currentRssi, "" + currentSinr, countKpi);
            return isKpiStuck;
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in isKpiStuck() : " + e.getMessage());
            return isKpiStuck;
        }
    }

    public QuadaRenDataHolder getQuadaRenData() {
        return quadaRenData;
    }

    public void setQuadaRenData(QuadaRenDataHolder quadaRenData) {
        this.quadaRenData = quadaRenData;
    }

    public String getProfileStatus() {
        return profileStatus;
    }

    public DeviceParams getDeviceParams() {
        return this.deviceParams;
    }

    public void setDeviceParams(DeviceParams deviceParams) {
        this.deviceParams = deviceParams;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public void setProfileStatus(String profileStatus) {
        this.profileStatus = profileStatus;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }


    public void setIndoorOutdoorResult(String indoorOutdoorResult) {
        this.indoorOutdoorResult = indoorOutdoorResult;
    }

    public String getIndoorOutdoorResult() {
        return indoorOutdoorResult;
    }

    public void setCapturedOn(long capturedOn) {
        this.capturedOn = capturedOn;
    }

    public long getCapturedOn() {
        return capturedOn;
    }

    public void setRequester(String requester) {
        this.requester = requester;
    }

    public String getProfileId() {
        return profileId;
    }

    public void setIndoorOutdoorSource(String indoorOutdoorSource) {
        this.indoorOutdoorSource = indoorOutdoorSource;
    }

    public String getIndoorOutdoorSource() {
        return indoorOutdoorSource;
    }

    public String getIndoorOutdoorAccuracy() {
        return indoorOutdoorAccuracy;
    }

    public void setIndoorOutdoorAccuracy(String indoorOutdoorAccuracy) {
        this.indoorOutdoorAccuracy = indoorOutdoorAccuracy;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setQuadaRenCallId(int id) {
        this.quadaRenCallId = id;
    }

    public int getQuadaRenCallId() {
        return quadaRenCallId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }


    /**
     * Encrypts the data and re-encrypts it up to five times until it can be decoded
     */
    public String encodeData(Context context, String sb) {
        String encodeData = null;
        try {
            // Null or empty input skips encryption, logs, and returns null.
            if (sb != null && !sb.isEmpty()) {
                encodeData = AesCipher.encrypt(sb, "AES/GCM/NoPadding");
            }
            if (encodeData != null) {
                // Each ciphertext goes through isDecodable, and a failure triggers a fresh
                // encryption of the same plaintext. The first ciphertext and up to four retries
                // are checked. The fifth retry sets count to 5, resets the charger status and
                // returns null before that ciphertext is checked.
                boolean isDecodable = SdkAppHelper.getInstance(context).isDecodable(encodeData);
                int count = 0;
                while (!isDecodable) {
                    encodeData = AesCipher.encrypt(sb, "AES/GCM/NoPadding");
                    count++;
                    if (count >= 5) {
                        SdkAppHelper.getInstance(context).resetChargerStatus();
                        return null;
                    }
                    isDecodable = SdkAppHelper.getInstance(context).isDecodable(encodeData);
                }
            } else {
                SdkLogger.info(tag, "encodeData: No CSV data available");
            }
        } catch (Exception e) {
            // After an exception, the last value assigned to encodeData is returned; it is null if
            // the first encryption threw.
            SdkLogger.error(tag, "Exception in encodeData() : " + e.getMessage());
        }
        return encodeData;
    }

    public String toCsv(Context context, String type, String networkType) {
        Passive fourGProfile = null;
        try {
            fourGProfile = ProfilePreferenceHelper.getInstance(context).getPassiveProfile();
            // The stored passive profile is used only when its operator and technology appear,
            // case-insensitively as substrings, in this capture's operator name and in
            // networkType. Otherwise a default Passive is passed. For example, technology "lte"
            // matches both "LTE" and "LTE_MIFI".
            if (fourGProfile == null || fourGProfile.getOperator() == null || fourGProfile.getTechnology() == null || networkType == null ||
                    this.networkParams == null || this.networkParams.getOperatorName() == null ||
                    !this.networkParams.getOperatorName().toLowerCase().contains(fourGProfile.getOperator().toLowerCase()) ||
                    !networkType.toLowerCase().contains(fourGProfile.getTechnology().toLowerCase())) {
                fourGProfile = new Passive();
            }
            SdkLogger.debug(tag, "Is Screen State ON : " + SdkAppHelper.getInstance(context).isScreenOn());

            QuadaRenHelper.getInstance(context);

            // Dispatch matches networkType exactly and case-sensitively, unlike the profile check.
            // Any other value, including null or "lte", falls through and the method returns null.
            if ("LTE".equals(networkType)) {
                return CsvWriter.buildLteCsv(context, this, ',', type, fourGProfile);
            } else if ("3G".equals(networkType)) {
                return CsvWriter.build3GCsv(context, this, ',', type, fourGProfile);
            } else if ("2G".equals(networkType)) {
                return CsvWriter.build2GCsv(context, this, ',', type, fourGProfile);
            } else if ("WiFi".equals(networkType)) {
                return CsvWriter.buildWifiCsv(context, this, ',', type, fourGProfile);
            } else if ("NONE".equals(networkType)) {
                return CsvWriter.buildNoneCsv(context, this, ',', type, fourGProfile);
            } else if ("LTE_MIFI".equals(networkType)) {
                return CsvWriter.buildMifiCsv(context, this, ',', type, fourGProfile);
            } else if ("5G".equals(networkType)) {
                return CsvWriter.buildNrCsv(context, this, ',', type, fourGProfile);
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception toCsv() : " + e.getMessage());
        }

        return null;
    }

    public void setCallDuration(String callDuration) {
        this.callDuration = callDuration;
    }

    public void setRecordId(Integer recordId) {
        this.recordId = recordId;
    }

    private void handlingAfterRowCapturing(Context context, String requester) {
        try {
            PassiveCaptureManager.getInstance();
            // Only the two charger requesters are acted on, compared case-insensitively. The
            // connect time is saved only for "Charger Connected", while the requester name is
            // saved and the charger status reset for both.
            boolean isResetButton = requester.equalsIgnoreCase("Charger Connected") || requester.equalsIgnoreCase("Charger Disconnected");
            if (isResetButton) {
                if (requester.equalsIgnoreCase("Charger Connected")) {
                    PreferenceHelper2.getInstance(context).setLastConnectDisconnectCapturedTime(System.currentTimeMillis());
                }
                PreferenceHelper2.getInstance(context).setLastConnectDisconnectCapturedRequester(requester);
                SdkAppHelper.getInstance(context).resetChargerStatus();
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in handlingAfterRowCapturing() : " + e.getMessage());
        }
    }

    /**
     * To Set the current cell KPI values from the network and signal parameters
     *
     * @param parameters SdkSignalParameters
     */
    private void setCurrentCellParams(SdkSignalParameters parameters) {

        // PCI and cell id are taken from the networkParams field, not from the argument. The
        // argument supplies only RSRP, RSRQ, RSSI and SINR.
        if (networkParams != null) {
            if (networkParams.getPci() != null) {
                currentPci = networkParams.getPci();
            }

            if (networkParams.getCellId() != null) {
                currentCellId = networkParams.getCellId();
            }
        }

        if (parameters != null) {
            if (parameters.getRsrp() != null) {
                currentRsrp = parameters.getRsrp();
            }

            if (parameters.getRsrq() != null) {
                currentRsrq = parameters.getRsrq();
            }

            if (parameters.getRssi() != null) {
                currentRssi = parameters.getRssi();
            }

            if (parameters.getSinr() != null) {
                currentSinr = parameters.getSinr();
            }
        }
    }

    /**
     * To Check Whether the RSRP event is to be captured or not according to the count
     *
     * @param networkParams SdkNetworkParameters Object
     * @param context       Context
     * @return boolean
     */
    private synchronized boolean capturingForRSRPThresholdEvent(final SdkNetworkParamHolder networkParams, Context context) {

        boolean result = false;
        try {
            SdkLogger.info(tag, "Capturing for RSRP Threshold");
            // Returns false, so writeCsvOnFile skips the row, unless the profile enables the
            // "SignalThreshold" event and getRsrpCapturingCount is below getRsrpCount.
            if (SdkAppHelper.getInstance(context).checkEventsFromProfile(context, "SignalThreshold")) {

                SdkLogger.debug(tag, "RSRP: " + PreferenceHelper2.getInstance(context).getRsrpCapturingCount());

                long totalRSRPToBeCaptured = PreferenceHelper2.getInstance(context).getRsrpCount();

                SdkLogger.info(tag, "RSRP count : " + totalRSRPToBeCaptured);

                if (PreferenceHelper2.getInstance(context).getRsrpCapturingCount() < totalRSRPToBeCaptured) {

                    String currentCID = null;

                    if (networkParams != null) {
                        // String.valueOf turns a null cell id into the text "null", which is then
                        // compared and stored like any other id.
                        currentCID = String.valueOf(networkParams.getCellId());
                    }

                    String cellId = PreferenceHelper2.getInstance(context).getRsrpCapturingCellId();

                    // Under the quota the capture is accepted whether or not the cell id differs
                    // from the stored one. In both cases the current cell id is saved when known
                    // and setRsrpCapturingCount is called.
                    if (cellId != null && currentCID != null && !currentCID.equals(cellId)) {
                        PreferenceHelper2.getInstance(context).setRsrpPreviousCellId(currentCID);
                        PreferenceHelper2.getInstance(context).setRsrpCapturingCount();
                        result = true;
                    } else {
                        if (currentCID != null) {
                            PreferenceHelper2.getInstance(context).setRsrpPreviousCellId(currentCID);
                        }
                        PreferenceHelper2.getInstance(context).setRsrpCapturingCount();
                        result = true;
                    }

                }
            }
        } catch (Exception e) {
            // Any exception leaves result false, so the threshold row is dropped.
            SdkLogger.error(tag, "Exception in capturingForRSRPThresholdEvent() : " + e.getMessage());
        }

        return result;

    }

    /**
     * To Reset the RSRP Count after 1 Day
     *
     * @param context Context
     */
    private void resetRsrpCount(Context context) {

        try {
            Long prevTime = PreferenceHelper2.getInstance(context).getPreviousResetTimeRsrp();
            Long currentTime = System.currentTimeMillis();
            // The quota resets when no reset time is stored (0) or when 24 × 60 × 60 × 1000 =
            // 86,400,000 ms have passed since the last reset. The window runs from that reset, not
            // from a calendar day.
            if ((prevTime == 0) || ((currentTime - prevTime) >= (24 * 60 * 60 * 1000))) {
                PreferenceHelper2.getInstance(context).setRsrpCountZero();
                PreferenceHelper2.getInstance(context).setPreviousResetTimeRsrp(currentTime);
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in resetRsrpCount() : " + e.getMessage());
        }

    }

    /**
     * To Get Passive Data's LocationParams
     *
     * @return LocationParams
     */
    @Nullable
    public LocationParams getLocationParams() {
        return locationParams;
    }

    /**
     * To Set the Passive Data's LocationParams
     *
     * @param locationParams LocationParams
     */
    public void setLocationParams(@Nullable LocationParams locationParams) {
        this.locationParams = locationParams;
    }

    /**
     * To Get Passive Data's MifiParams
     *
     * @return MifiParams
     */
    public MifiParams getMifiParams() {
        return mifiParams;
    }

    /**
     * To Set the Passive Data's MifiParams
     *
     * @param mifiParams MifiParams
     */
    public void setMifiParams(MifiParams mifiParams) {
        this.mifiParams = mifiParams;
    }

    /**
     * To Get Passive Data's NeighbourInfoParams
     *
     * @return NeighbourInfoParams
     */
    @Nullable
    public NeighbourInfoParams getNeighbourInfoParams() {
        return neighbourInfoParams;
    }

    /**
     * To set the Passive Data's NeighbourInfoParams
     *
     * @param neighbourInfoParams NeighbourInfoParams
     */
    public void setNeighbourInfoParams(@Nullable NeighbourInfoParams neighbourInfoParams) {
        this.neighbourInfoParams = neighbourInfoParams;
    }

    /**
     * To Get Passive Data's NetWorkParams
     *
     * @return SdkNetWorkParamHolder
     */
    @Nullable
    public SdkNetworkParamHolder getNetworkParams() {
        return networkParams;
    }

    /**
     * To Set the Passive Data's SdkNetworkParamHolder
     *
     * @param networkParams SdkNetworkParamHolder
     */
    public void setNetworkParams(@Nullable SdkNetworkParamHolder networkParams) {
        this.networkParams = networkParams;
    }

    /**
     * To Get Passive Data's SignalParameters
     *
     * @return SdkSignalParameters
     */
    @Nullable
    public SdkSignalParameters getSignalParameters() {
        return signalParameters;
    }

    /**
     * To Set the Passive Data's SignalParameters
     *
     * @param signalParameters SdkSignalParameters
     */
    public void setSignalParameters(@Nullable SdkSignalParameters signalParameters) {
        this.signalParameters = signalParameters;
    }

    /**
     * To get the Passive Data's ThroughputParams
     *
     * @return ThroughputParams
     */
    @Nullable
    public ThroughputParams getThroughputParams() {
        return throughputParams;
    }

    /**
     * To set the Passive Data's ThroughputParams
     *
     * @param throughputParams ThroughputParams
     */
    public void setThroughputParams(@Nullable ThroughputParams throughputParams) {
        this.throughputParams = throughputParams;
    }

    /**
     * To get the Passive Data's WifiParams
     *
     * @return WifiParams
     */
    public WifiParams getWifiParams() {
        return wifiParams;
    }

    /**
     * To Set the Passive Data's WifiParams
     *
     * @param wifiParams WifiParams
     */
    public void setWifiParams(WifiParams wifiParams) {
        this.wifiParams = wifiParams;
    }


    /**
     * To get the Passive Data's WifiScanList
     *
     * @return String
     */
    public String getWifiScanList() {
        return wifiScanList;
    }

    /**
     * To Set the Passive Data's WifiScanList
     *
     * @param wifiScanList String
     */
    public void setWifiScanList(String wifiScanList) {
        this.wifiScanList = wifiScanList;
    }


    /**
     * To set the HsiFlag
     *
     * @param hsiFlag Boolean
     */
    public void setHsiFlag(Boolean hsiFlag) {
        // Unboxes into the primitive field, so a null argument throws NullPointerException.
        this.hsiFlag = hsiFlag;
    }

    /**
     * To get the Passive Data's HsiFlag
     *
     * @return boolean
     */
    public boolean isHsiFlag() {
        return hsiFlag;
    }

    /**
     * To check Whether the DCI is Enabled or not
     *
     * @return boolean
     */
    public boolean isDCIEnabled() {
        return isDCIEnabled;
    }

    /**
     * To Set Whether the DCI is Enabled or not, in Passive Data
     *
     * @param DCIEnabled boolean
     */
    public void setDCIEnabled(boolean DCIEnabled) {
        isDCIEnabled = DCIEnabled;
    }

    /**
     * To get the Passive Data's call end info
     *
     * @return DataVoiceParamHolder
     */
    public DataVoiceParamHolder getCallEndInfo() {
        return callEndInfo;
    }

    /**
     * To Set the Passive Data's call end info
     *
     * @param callEndInfo Data voice param holder
     */
    public void setCallEndInfo(DataVoiceParamHolder callEndInfo) {
        this.callEndInfo = callEndInfo;
    }


    /**
     * To get the Passive Data's call start info
     *
     * @return DataVoiceParamHolder
     */
    public DataVoiceParamHolder getCallStartInfo() {
        return callStartInfo;
    }

    /**
     * To Set the Passive Data's call start info
     *
     * @param callStartInfo DataVoiceParamHolder
     */
    public void setCallStartInfo(DataVoiceParamHolder callStartInfo) {
        this.callStartInfo = callStartInfo;
    }

    /**
     * To Get the Passive Data's Timestamp
     *
     * @return long
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * To Set the Passive Data's Timestamp
     *
     * @param timestamp long
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * To get the Passive Data's RecordID
     *
     * @return int
     */
    public int getRecordId() {
        // Unboxes recordId, so calling this before setRecordId, or after setting null, throws
        // NullPointerException.
        return recordId;
    }

    /**
     * To Get the Passive Data's ApplicationParams
     *
     * @return ApplicationParams
     */
    @Nullable
    public ApplicationParams getApplicationParams() {
        return applicationParams;
    }

    /**
     * To Set the Passive Data's ApplicationParams
     *
     * @param applicationParams ApplicationParams
     */
    public void setApplicationParams(@Nullable ApplicationParams applicationParams) {
        this.applicationParams = applicationParams;
    }

    /**
     * To get the Passive Data's Battery Params
     *
     * @return BatteryParams
     */
    @Nullable
    public BatteryParams getBatteryParams() {
        return batteryParams;
    }

    /**
     * To set the Passive Data's Battery Params
     *
     * @param batteryParams BatteryParams
     */
    public void setBatteryParams(@Nullable BatteryParams batteryParams) {
        this.batteryParams = batteryParams;
    }

    public String getCallDuration() {
        return callDuration;
    }

    /**
     * To get the Passive Data's Call Type
     *
     * @return String
     */
    public String getCallType() {
        return callType;
    }

    /**
     * To set the Passive Data's Call Type
     *
     * @param callType String
     */
    public void setCallType(String callType) {
        this.callType = callType;
    }

    public String getEstablishmentStatus() {
        return establishmentStatus;
    }

    /**
     * To get the Passive Data's simtype
     *
     * @return String
     */
    public String getSimType() {
        return simType;
    }

    /**
     * To set the Passive Data's simType
     *
     * @param simType String
     */
    public void setSimType(String simType) {
        this.simType = simType;
    }

    public String getSimTypeSim2() {
        return simTypeSim2;
    }

    /**
     * To Set the Passive Data's simType for Dual SIM
     *
     * @param simType String
     */
    public void setSimTypeSim2(String simType) {
        this.simTypeSim2 = simType;
    }

    /**
     * To Get the Passive Data's SimDetail
     *
     * @return String
     */
    public String getSimDetail() {
        return simDetail;
    }

    /**
     * To Set the Passive Data's SimDetail
     *
     * @param simDetail String
     */
    public void setSimDetail(String simDetail) {
        this.simDetail = simDetail;
    }

    /**
     * To Get the Passive Data's VoiceSimInfo
     *
     * @return String
     */
    public String getVoiceSimInfo() {
        return voiceSimInfo;
    }

    /**
     * To Set the Passive Data's voiceSimInfo
     *
     * @param voiceSimInfo String
     */
    public void setVoiceSimInfo(String voiceSimInfo) {
        this.voiceSimInfo = voiceSimInfo;
    }

    /**
     * To Get the Passive Data's DataSimInfo
     *
     * @return String
     */
    public String getDataSimInfo() {
        return dataSimInfo;
    }

    /**
     * To set the Passive Data's DataSimInfo
     *
     * @param dataSimInfo String
     */
    public void setDataSimInfo(String dataSimInfo) {
        this.dataSimInfo = dataSimInfo;
    }

    public void setEstablishmentStatus(String establishmentStatus) {
        this.establishmentStatus = establishmentStatus;
    }

    public String getCallReleaseType() {
        return callReleaseType;
    }

    public void setCallReleaseType(String callReleaseType) {
        this.callReleaseType = callReleaseType;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getRequester() {
        return requester;
    }

    public void setWebRtcFilepath(String webRtcFilepath) {
        this.webRtcFilepath = webRtcFilepath;
    }

    /**
     * These fields are set and read only through their accessors and are not part of toString.
     */
    private String appName;
    private String appPackageName;
    private String appVersion;
    private String bearing;
    private String callDetails;
    private Long captureTime;
    private String city;
    private String country;
    private String experimentId;
    private String imei;
    private String mifiDetails;
    private String serverConfigVersion;
    private String simOperatorName;
    private String simSlotInfo;
    private String speed;
    private String state;
    private String triggerType;
    private String wifiState;

    public String getAppName() {
        return appName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getBearing() {
        return bearing;
    }

    public void setCallDetails(String callDetails) {
        this.callDetails = callDetails;
    }

    public void setCaptureTime(Long captureTime) {
        this.captureTime = captureTime;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public void setExperimentId(String experimentId) {
        this.experimentId = experimentId;
    }

    public String getImei() {
        return imei;
    }

    public void setMifiDetails(String mifiDetails) {
        this.mifiDetails = mifiDetails;
    }

    public void setServerConfigVersion(String serverConfigVersion) {
        this.serverConfigVersion = serverConfigVersion;
    }

    public String getSimOperatorName() {
        return simOperatorName;
    }

    public void setSimSlotInfo(String simSlotInfo) {
        this.simSlotInfo = simSlotInfo;
    }

    public String getSpeed() {
        return speed;
    }

    public String getState() {
        return state;
    }

    public void setTriggerType(String triggerType) {
        this.triggerType = triggerType;
    }

    public void setWifiState(String wifiState) {
        this.wifiState = wifiState;
    }
}
