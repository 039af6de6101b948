/*
 * Keeps the passive SDK's lasting state in Android SharedPreferences, behind one shared instance
 * that getInstance returns. This state covers capture timing, last-seen cell and network values,
 * RSRP counters, profile and call data, sync flags and device identity. Most methods read or write
 * the "settings_passive_sdk" store cached in the preferences field. Others open a named store
 * ("settings_passive_sdk_profile", "Service_Starter_Event", "international roaming",
 * "mccMncOperatorPreferences", "configURLPreferences", "PassiveSdk_Settings") through a context on
 * each call, always with the mode SdkAppHelper supplies. When the cached store is null, getters
 * mostly return a fixed default, and setters either skip the write or throw inside a try block
 * that logs through SdkLogger. getBaseUrlDefault and getBaseUrlUploadDefault also pick the server
 * address and, as a side effect, push three matching flags to SdkServerConfigurationHelper.
 */
package com.welvador.passivesdk.preferences;

import com.welvador.expose.Config;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.welvador.nvcore.bean.SdkNetworkParamHolder;
import com.welvador.passivesdk.capture.SdkAppHelper;
import com.welvador.passivesdk.crypto.EncryptedStrings;
import com.welvador.passivesdk.config.ClientConfigProvider;
import com.welvador.passivesdk.db.DeviceInfoDbHelper;
import com.welvador.passivesdk.holders.LatitudeLongitude;
import com.welvador.passivesdk.serverconfiguration.SdkServerConfigurationHelper;
import com.welvador.passivesdk.service.SdkLogger;
import com.welvador.passivesdk.session.AppConstants;

import app.analytics.model.QuadaRenHelper;
import app.device.SimInfoFacade;

import java.util.List;

public class PreferenceHelper2 {

    /**
     * The context from the first getInstance call. Methods that take no context argument reuse it,
     * including the profile, service-starter and roaming stores and the base URL selection.
     */
    private Context context;
    /**
     * Created once and never replaced, so any context passed to getInstance after the first call
     * is ignored.
     */
    private static PreferenceHelper2 instance;
    /**
     * Cached handle to the "settings_passive_sdk" store. It stays null if the first context was
     * null or opening the store threw, until getAppVersionCode or setAppVersionCode reopens it
     * with their own context.
     */
    private SharedPreferences preferences;
    private String tag = PreferenceHelper2.class.getSimpleName();

    /**
     * Opens the main store only when a context is given. Any exception from SdkAppHelper or the
     * platform is logged and leaves preferences null, so construction itself never fails.
     */
    private PreferenceHelper2(Context context){
        this.context = context;
        try{
            if(context != null){
                preferences = context.getSharedPreferences("settings_passive_sdk", SdkAppHelper.getInstance(context).getPreferenceMode());
            }
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in PreferenceHelper : "+e.getMessage());
        }
    }


    /**
     * Builds the instance on the first call only. A null context on that call yields an instance
     * with a null store; later calls return the same object whatever context they pass.
     */
    public static PreferenceHelper2 getInstance(Context context) {
        if(instance == null){
            instance = new PreferenceHelper2(context);

        }
        return instance;
    }


    // version preference


    /**
     * get app versionCode from shared preferences
     */
    public int getAppVersionCode(Context context){
        // One of only two methods that repair a null cached store, by opening it with the given
        // context before reading. Returns 0 when the key is missing or any step throws.
        int appVersionCode = 0;
        try {
            if(preferences == null){
                preferences = context.getSharedPreferences("settings_passive_sdk", SdkAppHelper.getInstance(context).getPreferenceMode());
            }
            appVersionCode = preferences.getInt("APP_VERSION_CODE", 0);
        }catch (Exception e){
            SdkLogger.logError(tag, "Exception in getAppVersionCode() : " + e.getMessage());
        }
        return appVersionCode;
    }

    /**
     * Set app versionCode in sharedPreference
     */
    public void setAppVersionCode(Context context, int version){
        try {
            if(preferences == null){
                preferences = context.getSharedPreferences("settings_passive_sdk", SdkAppHelper.getInstance(context).getPreferenceMode());
            }
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("APP_VERSION_CODE", version);
            // commit writes synchronously and returns once the value is on disk. Most setters here
            // use apply, which writes in the background, so the version code is durable before
            // this method returns.
            editor.commit();
        }catch (Exception e){
            SdkLogger.logError(tag, "Exception in setAppVersionCode() : " + e.getMessage());
        }
    }

    // version preference end


    public void setNumberOfDaysForSync(Integer numberOfDays) {
        // A null Integer throws when unboxed for putInt. That, like a null store, is caught and
        // logged, and the stored value stays as it was.
        try {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("number_of_days_for_sync",numberOfDays);
            editor.commit();
        } catch (Exception e) {
            SdkLogger.logError(tag, "Exception in setNumberOfDaysForSync() : " + e.getMessage());
        }
    }

    /**
     * Returns 0 both when nothing is stored and when the store is unavailable, so callers can't
     * tell the two apart.
     */
    public int getNumberOfDaysForSync() {
        if (preferences != null) {
            return preferences.getInt("number_of_days_for_sync", 0);
        }
        return 0;
    }


    public void setExpiredInterval(long expiredInterval){
        try {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong("expiredInterval", expiredInterval);
            // apply updates the in-memory values at once and writes to disk in the background, so
            // getExpiredInterval sees the new value right away.
            editor.apply();
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setExpiredInterval2() : "+e.getMessage());
        }
    }

    public long getExpiredInterval(){
        // Returns 0 when the key is missing; a null store makes the read throw, which the catch
        // also turns into 0.
        long eSignExpiredInterval = 0;
        try {
            eSignExpiredInterval = preferences.getLong("expiredInterval", 0);
        }catch (Exception e){
            SdkLogger.logError(tag, "Exception in getExpiredInterval() : " + e.getMessage());
        }
        return eSignExpiredInterval;
    }

    //This method will return the time when the device capture the data previously
    public long getPreviousCapturingTime(){
        long previousTime = 0;
        try{
            // The time is kept as a decimal string, not a long, so it is parsed here. "12345"
            // gives 12345; non-numeric text or a null store makes this line throw, and the catch
            // leaves the result at 0.
            previousTime = Long.parseLong(preferences.getString("previous_capturing_time","0"));
        }catch (Exception e){
            SdkLogger.logError(tag, "Exception in getPreviousCapturingTime2() : " + e.getMessage());
        }
        return previousTime;
    }

    public long getPassiveCapturingInterval(){
        // A stored 0, which is also what a missing key reads as, counts as unset. It is replaced
        // by 900000 in the result but not written back. A stored 600000 is returned unchanged; a
        // null store throws and the result stays 0.
        long interval = 0;
        try {
            interval = preferences.getLong("passiveFrequency", 0);
            if (interval == 0) {
                if (PreferenceHelper2.getInstance(context).isRapidPassiveEnabled()){
                    interval = 900000L;
                } else {
                    interval = 900000L;
                }
            }
        }catch (Exception e){
            SdkLogger.logError(tag, "Exception in getPassiveCapturingInterval() : " + e.getMessage());
        }
        return interval;
    }


    /**
     * This method will sets the previous time in shared Preferences
     */
    public void setPreviousCapturingTime(long previous_time){
        try{
            SharedPreferences.Editor editor = preferences.edit();
            // Saved as a string, which is why getPreviousCapturingTime parses it. Change the two
            // together if the stored type changes.
            editor.putString("previous_capturing_time", String.valueOf(previous_time));
            editor.apply();
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setPreviousCapturingTime2() : "+e.getMessage());
        }
    }

    /**
     * This method will stores the Passive Capturing Interval  to shared preference
     */
    public void setPassiveCapturingInterval(long newInterval){
        // Storing 0 here does not make getPassiveCapturingInterval return 0, because that getter
        // treats 0 as unset and returns 900000.
        try{
            SharedPreferences.Editor  editor = preferences.edit();
            editor.putLong("passiveFrequency", newInterval);
            editor.apply();
        }catch (Exception e){
            SdkLogger.logError(tag, "Exception in setPassiveCapturingInterval() : " + e.getMessage());
        }
    }

    //This method will store the user rapid passive Status in shared Preference
    public void setRapidPassiveEnabled(boolean rapidPassiveStatus){
        // The flag and the interval go out in two separate edits. The interval is set to 900000
        // whichever flag value is passed, which overwrites any interval stored earlier through
        // setPassiveCapturingInterval.
        try{
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("rapid_passive_status", rapidPassiveStatus);
            editor.apply();
            if(rapidPassiveStatus){
                setPassiveCapturingInterval(900000L);
            }else {
                setPassiveCapturingInterval(900000L);
                SdkAppHelper.getInstance(context);
            }
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setRapidPassiveEnable() : "+e.getMessage());
        }
    }

    //This method will return true or false for rapid passive option
    public boolean isRapidPassiveEnabled(){
        // False when the key is missing, or when the store is null and the read throws into the
        // catch.
        boolean status = false;
        try{
            status = preferences.getBoolean("rapid_passive_status", false);
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in isRapidPassiveEnable() : "+e.getMessage());
        }
        return status;
    }


    /**
     * The previous_* cell values use -9999 as the missing marker in their getters. Storing -9999
     * therefore can't be told apart from never having stored a value.
     */
    public void setPreviousCellId( Integer previousCellId ){
        try{
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("previous_cell_id", previousCellId);
            editor.apply();
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setPreviousCellId() : "+e.getMessage());
        }
    }

    /**
     * Returns -9999 when the key is absent or the store is null. Callers compare against this
     * marker, not null, even though the return type is Integer.
     */
    public Integer getPreviousCellId(){
        if(preferences != null)
            return preferences.getInt("previous_cell_id", -9999);
        return -9999;
    }

    /**
     * A null store makes this method skip the write. There is no try block, so a null argument
     * throws NullPointerException when unboxed for putInt, and that exception reaches the caller.
     */
    public void setPreviousMcc( Integer previousMcc ){
        if(preferences != null){
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("previous_mcc", previousMcc);
            editor.apply();
        }
    }

    /**
     * Same -9999 marker as getPreviousCellId, for both a missing key and a null store.
     */
    public Integer getPreviousMcc(){
        if(preferences != null)
            return preferences.getInt("previous_mcc", -9999);
        return -9999;
    }

    /**
     * Same null handling as setPreviousMcc: a null store is skipped, and a null argument throws
     * out of the method.
     */
    public void setPreviousMnc( Integer previousMnc ){
        if(preferences != null){
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("previous_mnc", previousMnc);
            editor.apply();
        }
    }

    public Integer getPreviousMnc(){
        if(preferences != null)
            return preferences.getInt("previous_mnc", -9999);
        return -9999;
    }

    /**
     * Wrapped in try, so a null argument or a null store is only logged and nothing is stored.
     */
    public void setPreviousTac( Integer previousTaC ){
        try{
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("previous_tac", previousTaC);
            editor.apply();
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setPreviousTac() : "+e.getMessage());
        }
    }


    public Integer getPreviousTac(){
        if(preferences != null)
            return preferences.getInt("previous_tac", -9999);
        return -9999;
    }

    /**
     * Passing null removes the key, since putString with null deletes the entry in
     * SharedPreferences. getPreviousOperatorName then returns null.
     */
    public void setPreviousOperatorName( String operatorName ){
        try{
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("previous_operator_name", operatorName);
            editor.apply();
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setPreviousOperatorName() : "+e.getMessage());
        }
    }


    /**
     * Null both when the key is missing and when the store is unavailable.
     */
    public String getPreviousOperatorName(){
        if(preferences != null)
            return preferences.getString("previous_operator_name", null);
        return null;
    }


    public void setPreviousCallState( String callState ){
        try{
            SharedPreferences.Editor editor = preferences.edit();
            // Applied in the background like most setters here; the in-memory value changes at
            // once.
            editor.putString("previous_call_state", callState);
            editor.apply();
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setPreviousCallState2() : "+e.getMessage());
        }
    }


    /**
     * Writing null through putString deletes the entry, so getPassiveCallDuration returns null
     * afterward.
     */
    public void clearCallDuration(String callDuration){
        try{
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("Passive_Call_Duration", null);
            editor.apply();
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setCallDuration() : "+e.getMessage());
        }
    }

    public String getPassiveCallDuration(){
        if(preferences != null)
            return preferences.getString("Passive_Call_Duration", null);
        return null;
    }

    public void setEvent(String event){
        // A null store makes this method skip the write without logging, unlike the try-wrapped
        // setters.
        if(preferences != null){
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("Event", event);
            editor.apply();
        }

    }

    public String getEvent(){
        if(preferences != null)
            return preferences.getString("Event", null);
        return null;
    }
    /**
     * Same -9999 marker as the other previous_* integers. A null argument throws at unboxing
     * outside any try.
     */
    public void setPreviousHomeNetworkMcc( Integer homeNetworkMcc ){
        if(preferences != null){
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("previous_home_network_mcc", homeNetworkMcc);
            editor.apply();
        }
    }


    public Integer getPreviousHomeNetworkMcc(){
        if(preferences != null)
            return preferences.getInt("previous_home_network_mcc", -9999);
        return -9999;
    }

    /**
     * Mirrors setPreviousHomeNetworkMcc, with the same -9999 marker in the getter.
     */
    public void setPreviousHomeNetworkMnc( Integer homeNetworkMnc ){
        if(preferences != null){
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("previous_home_network_mnc", homeNetworkMnc);
            editor.apply();
        }
    }


    public Integer getPreviousHomeNetworkMnc(){
        if(preferences != null)
            return preferences.getInt("previous_home_network_mnc", -9999);
        return -9999;
    }


    /**
     * The key contains a space. Code that reads this value directly must use the same spelling. It
     * is committed synchronously.
     */
    public void setPreviousRequester( String requester ){
        try{
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("PREVIOUS REQUESTER", requester);
            editor.commit();
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setPreviousRequester2() : "+e.getMessage());
        }
    }

    public String getPreviousRequester(){
        if(preferences != null)
            return preferences.getString("PREVIOUS REQUESTER", null);
        return null;
    }


    /**
     * The value goes to SimInfoFacade first. If that call throws, the catch skips the write below,
     * so RsrpValue in this store changes only when the facade call returned normally.
     */
    public void setSignalThresholdValue( Integer rsrpValue ){
        try{
            new SimInfoFacade(context).setSignalThresholdValue(rsrpValue);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("RsrpValue", rsrpValue);
            editor.apply();

        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setSignalThresholdValue() : "+e.getMessage());
        }
    }

    /**
     * getRsrpCount reads this key, with 50 as its default.
     */
    public void setSignalThresholdCount( Integer rsrpCount ){
        try{
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("RsrpCount", rsrpCount);
            editor.apply();

        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setSignalThresholdCount() : "+e.getMessage());
        }
    }

    /**
     * The given string is stored under the key that getRsrpCapturingCellId reads back.
     */
    public void setRsrpPreviousCellId( String subscriberId ){
        try{
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("rsrp_captring_cell_id", subscriberId);
            editor.apply();

        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setRSRPPrevoiusCellid() : "+e.getMessage());
        }
    }

    /**
     * Counter that setRsrpCapturingCount increments and setRsrpCountZero resets. It is 0 when
     * missing or when the store is null.
     */
    public int getRsrpCapturingCount(){
        if(preferences != null)
            return preferences.getInt("rsrp_capturing_count", 0);
        return 0;
    }

    // Increments the stored RSRP capturing count by one
    public void setRsrpCapturingCount(){
        // Read, add one, write: a count of 3 becomes 4. apply updates the in-memory map at once,
        // so back-to-back calls on one thread each see the previous increment. With a null store
        // the getter gives 0, and edit then throws into the catch.
        try{
            int count = getRsrpCapturingCount() + 1;
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("rsrp_capturing_count", count);
            editor.apply();
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setRsrpCapturingCount() : "+e.getMessage());
        }
    }

    /**
     * After this reset, the next setRsrpCapturingCount stores 1.
     */
    public void setRsrpCountZero(){
        try{
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("rsrp_capturing_count", 0);
            editor.apply();
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setRsrpCountZero() : "+e.getMessage());
        }
    }

    /**
     * Committed synchronously. A null Long throws on unboxing and is logged, and nothing is
     * stored.
     */
    public void setPassiveLastSyncTime( Long lastSyncTime ){
        try{
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong("passive_last_sync_time", lastSyncTime);
            editor.commit();

        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setPassiveLastSyncTime2() : "+e.getMessage());
        }
    }

    public void setPassiveRandomSyncTime( Long randomSynTime ){
        // Skipped silently when the store is null. A null Long throws out of the method, since
        // there is no try here.
        if(preferences != null){
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong("passive_random_syn_time", randomSynTime);
            editor.apply();
        }
    }


    /**
     * 0 when the key is missing or the store is null.
     */
    public long getPassiveRandomSyncTime(){
        long passiveRandomSyncTime = 0;
        if (preferences != null) {
            passiveRandomSyncTime = preferences.getLong("passive_random_syn_time", 0);
        }
        return passiveRandomSyncTime;
    }

    /**
     * Reads the value that setPassiveLastSyncTime commits; 0 when unset or the store is
     * unavailable.
     */
    public long getPassiveLastSyncTime(){
        long passiveLastSyncTime = 0;
        if(preferences != null){
            passiveLastSyncTime = preferences.getLong("passive_last_sync_time", 0);
        }
        return passiveLastSyncTime;
    }

    /**
     * Committed synchronously, like the other sync-time setter above.
     */
    public void setPassiveStartTime( Long passiveStartTime ){
        try{
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong("passive_start_time", passiveStartTime);
            editor.commit();

        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setPassiveStartTime2() : "+e.getMessage());
        }
    }

    /**
     * Both coordinates are written as strings via String.valueOf(double) in one commit, so they
     * change together. 12.5 is stored as "12.5" and parses back to the same double. A null
     * location throws on getLatitude and nothing is written.
     */
    public void setPreviousLocation100Km( LatitudeLongitude previousLocation ){
        try{
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("passive_pref_latitude_km", String.valueOf(previousLocation.getLatitude()));
            editor.putString("passive_pref_longitude_km", String.valueOf(previousLocation.getLongitude()));
            editor.commit();
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setPreviousLocation100KM() : "+e.getMessage());
        }
    }

    /**
     * Returns a location only when both strings exist; if either is missing the result is null.
     * Unparsable text or a null store throws into the catch, which also returns null.
     */
    public LatitudeLongitude getPreviousLocation100Km(){
        try{
            String latitude = preferences.getString("passive_pref_latitude_km", null);
            String longitude = preferences.getString("passive_pref_longitude_km", null);
            if(latitude != null && longitude != null){
                return new LatitudeLongitude(Double.parseDouble(latitude), Double.parseDouble(longitude));
            }
            return null;
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in getPreviousLocation100KM() : "+e.getMessage());
            return null;
        }
    }

    /**
     * The boolean is saved as the string "ON" or "OFF", so anything reading screen_state must
     * compare strings, not booleans.
     */
    public void setScreenState( boolean screenState ){
        try{
            String status = screenState ? "ON" : "OFF";
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("screen_state", status);
            editor.commit();

        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setScreenState2() : "+e.getMessage());
        }
    }

    /**
     * Stored as "ON" or "OFF", like screen_state.
     */
    public void setWifiState( boolean wifiState ){
        try{
            String status = wifiState ? "ON" : "OFF";
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("wifi_state", status);
            editor.commit();

        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setWifiState2() : "+e.getMessage());
        }
    }

    /**
     * getProfileEvents reads this key back, and resetProfile clears it.
     */
    public void setProfileEvents( String events ){
        try{
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("profileEvents", events);
            editor.apply();
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setProfileEvents() : "+e.getMessage());
        }
    }

    public String getProfileEvents(){
        if(preferences != null)
            return preferences.getString("profileEvents", null);
        return null;
    }

    /**
     * Clears the operator, network and event strings (each null deletes its key). It also sets the
     * interval to 900000, RsrpCount to 50 and RsrpValue to -110, all in one editor so they land
     * together. profileId is left in place, and the new RsrpValue is not passed to SimInfoFacade
     * as setSignalThresholdValue does.
     */
    public void resetProfile(){
        try{
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("passive_operator", null);
            editor.putString("passive_network", null);
            editor.putString("profileEvents", null);
            PreferenceHelper2.getInstance(context).isRapidPassiveEnabled();
            editor.putLong("passiveFrequency", 900000L);
            editor.putInt("RsrpCount", 50);
            editor.putInt("RsrpValue", -110);
            editor.apply();
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in resetProfile() : "+e.getMessage());
        }
    }

    /**
     * A null store makes this throw into the catch, and the flag is not stored.
     */
    public void setDeviceReboot( boolean isReboot ){
        try{
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("is_device_reboot", isReboot);
            editor.apply();
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setDeviceReboot2() : "+e.getMessage());
        }
    }

    /**
     * resetProfile leaves this id in place; only getProfileId reads it.
     */
    public void setProfileId( String profileId ){
        try{
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("profileId", profileId);
            editor.apply();
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setProfileId() : "+e.getMessage());
        }
    }

    /**
     * Stored under passive_operator, which resetProfile deletes.
     */
    public void setProfileOperator( String operator ){
        try{
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("passive_operator", operator);
            editor.apply();
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setProfileOperator() : "+e.getMessage());
        }
    }

    /**
     * Stored under passive_network, which resetProfile also deletes.
     */
    public void setProfileNetworkType( String networkType ){
        try{
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("passive_network", networkType);
            editor.apply();
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setProfileNetworkType() : "+e.getMessage());
        }
    }

    /**
     * Written to the separate profile store through the saved context, not to the cached main
     * store. getProfileOnOff reads the same store, with a default of true.
     */
    public void setProfileOnOff( boolean isProfile ){
        try{
            SharedPreferences.Editor editor = context.getSharedPreferences("settings_passive_sdk_profile", SdkAppHelper.getInstance(context).getPreferenceMode()).edit();
            editor.putBoolean("passive_profile", isProfile);
            editor.apply();
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in isProfileOnOff() : "+e.getMessage());
        }
    }

    /**
     * Sets the profile flag back to true, the same value getProfileOnOff returns when nothing is
     * stored.
     */
    public void clearProfileSetResponse(){
        try{
            SharedPreferences.Editor editor = context.getSharedPreferences("settings_passive_sdk_profile", SdkAppHelper.getInstance(context).getPreferenceMode()).edit();
            editor.putBoolean("passive_profile", true);
            editor.apply();
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in clearProfileSetResponse2() : "+e.getMessage());
        }
    }


    /**
     * A null Long throws on unboxing and is logged, leaving the old reset time.
     */
    public void setPreviousResetTimeRsrp( Long previousResetTimeRsrp ){
        try{
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong("previous_reset_time_rsrp", previousResetTimeRsrp);
            editor.apply();

        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setPreviousRsrpResetTime() : "+e.getMessage());
        }

    }

    /**
     * Returns 0 when the key is missing but AppConstants.defaultLongValue when the store is null,
     * so callers may see two different unset values.
     */
    public Long getPreviousResetTimeRsrp(){
        if(preferences != null)
            return preferences.getLong("previous_reset_time_rsrp", 0);
        return AppConstants.defaultLongValue;
    }

    /**
     * Committed synchronously so the flag is on disk before the method returns.
     */
    public void setForcefullyScreenOn( boolean isForcefullyScreenOn ){
        try{
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("isForcefullyScreenOn", isForcefullyScreenOn);
            editor.commit();
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setIsForcefullyScreenOn() : "+e.getMessage());
        }
    }

    /**
     * Committed synchronously; getPreviousRequesterForAirplaneMode reads it back.
     */
    public void setPreviousRequesterForAirplaneMode( String requester ){
        try{
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("previousRequesterForAirplaneMode", requester);
            editor.commit();
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setPreviousRequesterForAirplaneMode2() : "+e.getMessage());
        }
    }

    /**
     * Null when the key is missing. A null store throws into the catch, which also returns null.
     */
    public String getPreviousRequesterForAirplaneMode(){
        try{
            return preferences.getString("previousRequesterForAirplaneMode", null );
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in getPreviousRequesterForAirplaneMode2() : "+e.getMessage());
            return null;
        }
    }

    /**
     * Committed synchronously; a null store is only logged.
     */
    public void setPassiveEnable( boolean passiveEnable ){
        try{
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("passive_enabled", passiveEnable);
            editor.commit();
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setPassiveEnable2() : "+e.getMessage());
        }
    }

    /**
     * Goes to the profile store through the saved context, next to the passive_profile flag.
     */
    public void setPassiveOffRowCaptured( boolean isPassiveOffRowCaptured ){
        try{
            SharedPreferences.Editor editor = context.getSharedPreferences("settings_passive_sdk_profile",
                    SdkAppHelper.getInstance(context).getPreferenceMode()).edit();
            editor.putBoolean("passive_off_row_captured", isPassiveOffRowCaptured);
            editor.apply();
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setIsPassiveOffRowCaptured() : "+e.getMessage());
        }
    }

    /**
     * getNetworkType reads this same KEY_NETWORK_TYPE key, despite the different method name.
     */
    public void setLastNetworkType( String networkType ){
        try{
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("KEY_NETWORK_TYPE", networkType);
            editor.commit();
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setLastNetworkType2() : "+e.getMessage());
        }
    }

    /**
     * Null when unset or when the store is unavailable.
     */
    public String getNetworkType(){
        if(preferences != null)
            return preferences.getString("KEY_NETWORK_TYPE", null);
        return null;
    }

    /**
     * Committed synchronously; a null store throws into the catch.
     */
    public void setPreviousAirplaneModeStatus( String previousAirplaneModeStatus ){
        try{
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("previousAirplaneModeStatus", previousAirplaneModeStatus);
            editor.commit();
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setPreviousAirplaneModeStatus2() : "+e.getMessage());
        }
    }

    /**
     * Stored apart from the airplane-mode requester, under its own key.
     */
    public void setPreviousRequesterForScreenOffCapturing( String requester ){
        try{
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("previousRequesterForScreenOffCapturing", requester);
            editor.commit();
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setPreviousRequesterForScreenOffCapturing2() : "+e.getMessage());
        }
    }


    /**
     * Uses its own Service_Starter_Event store, so isServiceStartedManually2 must open that store
     * too. The new value is logged before it is committed.
     */
    public void setServiceStartedManually( boolean manualSarvice ){
        try{
            SdkLogger.logDebug(tag,"setServiceStartedManually, Change service starter status : "+manualSarvice);
            SharedPreferences.Editor editor = context.getSharedPreferences("Service_Starter_Event", SdkAppHelper.getInstance(context).getPreferenceMode()).edit();
            editor.putBoolean("service_started_manually", manualSarvice);
            editor.commit();
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setServiceStartedManually2() : "+e.getMessage());
        }
    }

    /**
     * Opens the main store by name through the caller's context instead of the cached field, so it
     * still works while preferences is null. getLastSyncTryCaptureCount reads it the same way.
     */
    public void setLastSyncTryCount( Context context, int lastSyncTryCount ){
        try{
            SharedPreferences.Editor editor = context.getSharedPreferences("settings_passive_sdk", SdkAppHelper.getInstance(context).getPreferenceMode()).edit();
            editor.putInt("last_time_syn_try_count", lastSyncTryCount);
            editor.apply();
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setLastSynTimeTryCapturedCount() : "+e.getMessage());
        }
    }

    /**
     * isReceiverRegistered reads this flag back and defaults to true when it is absent.
     */
    public void setReceiverRegistered( boolean registered ){
        try{
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("is_receiver_register", registered);
            editor.commit();
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setReceiverRegister() : "+e.getMessage());
        }
    }

    /**
     * Committed synchronously; getPassiveDataFile reads it.
     */
    public void setPassiveDataFile( String passiveDataFile ){
        try{
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("passive_data_file", passiveDataFile);
            editor.commit();
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setPassiveDataFileName() : "+e.getMessage());
        }
    }

    /**
     * Stored under isSyncOnWiFi, which is separate from the config-driven isSyncOnlyWifiConfig
     * below; the two are read by different getters.
     */
    public void setIsSyncOnlyWifi( boolean setIsSyncOnlyWifi ){
        try{
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("isSyncOnWiFi", setIsSyncOnlyWifi);
            editor.apply();
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setIsSyncOnlyWifi() : "+e.getMessage());
        }
    }

    /**
     * Logs the incoming value before storing it. A null store skips the write without any error.
     */
    public void setIsSyncOnlyWifiByConfig( boolean isSyncOnlyWifiByConfig ){
        SdkLogger.logDebug(tag,"setIsSyncOnlyWifiByConfig2(): "+isSyncOnlyWifiByConfig);
        if(preferences != null){
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("isSyncOnlyWifiConfig", isSyncOnlyWifiByConfig);
            editor.apply();
        }
    }

    /**
     * Result and accuracy go out in one commit, so the two getters below see a matching pair.
     */
    public void setIndoorOutdoorResult( String  result, String accuracy){
        try{
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("indoorOutdoorResult", result);
            editor.putString("indoorOutdoorAccuracy", accuracy);
            editor.commit();
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in putIndoorOutdoorPreviousResult() : "+e.getMessage());
        }
    }

    /**
     * Null when unset; a null store throws into the catch, which returns null.
     */
    public String getIndoorOutdoorResult(){
        try{
            return preferences.getString("indoorOutdoorResult", null);
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in getIndoorOutdoorPreviousResult() : "+e.getMessage());
            return null;
        }
    }

    /**
     * Paired with getIndoorOutdoorResult and written in the same commit.
     */
    public String getIndoorOutdoorAccuracy(){
        try{
            return preferences.getString("indoorOutdoorAccuracy", null);
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in getIndoorOutdoorPreviousResult() : "+e.getMessage());
            return null;
        }
    }

    /**
     * Returns the string setRsrpPreviousCellId saved, or null.
     */
    public String getRsrpCapturingCellId(){
        if(preferences != null)
            return preferences.getString("rsrp_captring_cell_id", null);
        return null;
    }
    /**
     * Three-way choice of the main server URL. The package check comes first and, when true, skips
     * server configuration entirely. Otherwise, with server configuration disabled, the URL and
     * flags come from ClientConfigProvider. With it enabled, the server's primary URL is used when
     * present, and a null primary URL falls back to the client config. Every branch also calls
     * setConfigForClient, so flags and URL always come from the same source.
     */
    public String getBaseUrlDefault() {
        String baseUrl = null;
        try {
            if (SdkAppHelper.getInstance(context).isPackageNameNv(context)) {
                // The current network type is looked up and handed back to SimInfoFacade to get
                // the network params. The helper matches its MCC against the AppConstants codes.
                baseUrl = getBaseUrlWhenPackageIsNV(null, new SimInfoFacade(context).getNetworkParams(new SimInfoFacade(context).getNetWorkType()));
            } else if (!SdkServerConfigurationHelper.getInstance(context).isServerConfigurationEnabled(context)) {
                QuadaRenHelper.getInstance(context);
                baseUrl = ClientConfigProvider.getClientConfig().getBaseUrl();
                // The client config's multipart, pinning and two-factor values are passed in that
                // order into the three positional parameters of setConfigForClient.
                setConfigForClient(ClientConfigProvider.getClientConfig().getMultiPartUpload(),
                        ClientConfigProvider.getClientConfig().getOnlySslPinning(),
                        ClientConfigProvider.getClientConfig().getTwoFAEnable());
            }
            else {
                // Checked once for null and then fetched again for use, so the helper is asked
                // twice.
                if (SdkServerConfigurationHelper.getInstance(context).getServerPrimaryBaseUrl() != null) {
                    baseUrl = SdkServerConfigurationHelper.getInstance(context).getServerPrimaryBaseUrl();
                    // Flags come from the server configuration helper, matching the primary URL it
                    // supplied.
                    setConfigForClient(SdkServerConfigurationHelper.getInstance(context).getDeviceIdFromAndroidID(),
                            SdkServerConfigurationHelper.getInstance(context).getTFAValue(),
                            SdkServerConfigurationHelper.getInstance(context).getCertificateValidationByConfig());
                } else {
                    baseUrl = ClientConfigProvider.getClientConfig().getBaseUrl();
                    setConfigForClient(ClientConfigProvider.getClientConfig().getMultiPartUpload(),
                            ClientConfigProvider.getClientConfig().getOnlySslPinning(),
                            ClientConfigProvider.getClientConfig().getTwoFAEnable());
                }
            }
        } catch (Exception e) {
            // Any exception is logged and the method returns null, so callers must handle a
            // missing URL.
            SdkLogger.logError(tag, "Exception: getBaseURLDefault() :" + e.getMessage());
        }
        return baseUrl;
    }

    /**
     * Chooses by the SIM's MCC or, failing that, the stored country ISO code. An MCC equal to
     * responseCodeB, or country "ID" in any case, gives encryptedString23 with all three flags
     * "false". An MCC equal to responseCodeC or responseCodeD, or country "JP", gives the same
     * string with all three "true". Anything else gives the client config URL with "false" flags.
     * Example: null params and country "jp" fall to the second branch, since equalsIgnoreCase
     * matches.
     */
    private String  getBaseUrlWhenPackageIsNV(String fileName, SdkNetworkParamHolder simNetworkParamHolder ){
        String  baseUrl = null;
        try {
            // getInstance returns this same object, so this reads this instance's
            // COUNTRY_ISO_CODE, which is null when never set.
            String countryCode = PreferenceHelper2.getInstance(context).getCountryIsoCode();
            // The first branch is tested first. An MCC equal to responseCodeB therefore wins even
            // if the stored country is "JP".
            if( (simNetworkParamHolder != null && simNetworkParamHolder.getMcc() != null && simNetworkParamHolder.getMcc().intValue() == AppConstants.responseCodeB.intValue()) ||
                    (countryCode != null && countryCode.equalsIgnoreCase("ID") ) ){
                baseUrl = EncryptedStrings.encryptedString23;
                SdkServerConfigurationHelper.getInstance(context.getApplicationContext()).setConfigForClient("false","false","false");
            }else if((simNetworkParamHolder != null && simNetworkParamHolder.getMcc() != null && (simNetworkParamHolder.getMcc().intValue() == AppConstants.responseCodeC.intValue() || simNetworkParamHolder.getMcc().intValue() == AppConstants.responseCodeD.intValue() ) )
                    || (countryCode != null && countryCode.equalsIgnoreCase("JP")) ){
                baseUrl = EncryptedStrings.encryptedString23;
                SdkAppHelper.getInstance(context);
                SdkServerConfigurationHelper.getInstance(context).setConfigForClient("true", "true", "true");
            }
            else{
                baseUrl = ClientConfigProvider.getClientConfig().getBaseUrl();
                SdkServerConfigurationHelper.getInstance(context).setConfigForClient("false","false","false");
            }
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in getBaseUrlWhenPackageIsNV() : "+e.getMessage());
        }
        return baseUrl;
    }

    /**
     * Same decision tree as getBaseUrlDefault, but it uses the upload URLs and the server's
     * secondary URL instead of the primary one.
     */
    public String getBaseUrlUploadDefault(){
        String baseUrl = null;
        try {
            if(SdkAppHelper.getInstance(context).isPackageNameNv(context)){
                // The country code is read here and passed in, whereas the non-upload helper reads
                // it itself.
                String countryCode = getInstance(context).getCountryIsoCode();
                baseUrl = getBaseUrlUploadWhenPackageIsNV(null, countryCode, new SimInfoFacade(context).getNetworkParams(new SimInfoFacade(context).getNetWorkType()));
            }else if (!SdkServerConfigurationHelper.getInstance(context).isServerConfigurationEnabled(context)) {
                QuadaRenHelper.getInstance(context);
                baseUrl = ClientConfigProvider.getClientConfig().getBaseUrlUpload();
                setConfigForClient(ClientConfigProvider.getClientConfig().getMultiPartUpload(),
                        ClientConfigProvider.getClientConfig().getOnlySslPinning(),
                        ClientConfigProvider.getClientConfig().getTwoFAEnable());
            } else {
                // Server configuration on: the secondary URL wins when non-null; otherwise the
                // client config's upload URL is used.
                if (SdkServerConfigurationHelper.getInstance(context).getServerSecondaryBaseUrl() != null) {
                    baseUrl = SdkServerConfigurationHelper.getInstance(context).getServerSecondaryBaseUrl();
                    setConfigForClient(SdkServerConfigurationHelper.getInstance(context).getDeviceIdFromAndroidID(),
                            SdkServerConfigurationHelper.getInstance(context).getTFAValue(),
                            SdkServerConfigurationHelper.getInstance(context).getCertificateValidationByConfig());
                } else {
                    baseUrl = ClientConfigProvider.getClientConfig().getBaseUrlUpload();
                    setConfigForClient(ClientConfigProvider.getClientConfig().getMultiPartUpload(),
                            ClientConfigProvider.getClientConfig().getOnlySslPinning(),
                            ClientConfigProvider.getClientConfig().getTwoFAEnable());
                }
            }
        }catch (Exception e){
            SdkLogger.logError(tag,"getBaseURLUploadDefault() :"+e.getMessage());
        }
        return baseUrl;
    }

    /**
     * Same MCC and country test as getBaseUrlWhenPackageIsNV, but with encryptedString24. Its
     * second branch sends "true", "true", "false", where the main-URL helper sends all "true".
     * Calling both in sequence leaves the server helper with whichever ran last.
     */
    private String  getBaseUrlUploadWhenPackageIsNV(String fileName, String countryCode, SdkNetworkParamHolder simNetworkParamHolder ){
        String  baseUrl = null;
        try {
            if( (simNetworkParamHolder != null && simNetworkParamHolder.getMcc() != null && simNetworkParamHolder.getMcc().intValue() == AppConstants.responseCodeB.intValue()) ||
                    (countryCode != null && countryCode.equalsIgnoreCase("ID") ) ){
                baseUrl = EncryptedStrings.encryptedString24;
                SdkServerConfigurationHelper.getInstance(context.getApplicationContext()).setConfigForClient("false","false","false");
            }else  if((simNetworkParamHolder != null && simNetworkParamHolder.getMcc() != null && (simNetworkParamHolder.getMcc().intValue() == AppConstants.responseCodeC.intValue() || simNetworkParamHolder.getMcc().intValue() == AppConstants.responseCodeD.intValue() ) )
                    || (countryCode != null && countryCode.equalsIgnoreCase("JP"))){
                baseUrl = EncryptedStrings.encryptedString24;
                SdkAppHelper.getInstance(context);
                SdkServerConfigurationHelper.getInstance(context).setConfigForClient("true", "true", "false");
            }
            else{
                baseUrl = ClientConfigProvider.getClientConfig().getBaseUrlUpload();
                SdkServerConfigurationHelper.getInstance(context).setConfigForClient("false","false","false");
            }
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in getBaseUrlUploadWhenPackageIsNV() : "+e.getMessage());
        }
        return baseUrl;
    }

    /**
     * Writes to the separate "international roaming" store, and only when the saved context is
     * non-null. isSyncOnWifiWhenInternationalRoaming reads it back.
     */
    public void setSyncOnWifiWhenInternationalRoaming( boolean syncOnWifiWhenInternationalRoaming ){
        try{
            if(context != null){
                SharedPreferences.Editor editor = context.getSharedPreferences("international roaming", SdkAppHelper.getInstance(context).getPreferenceMode()).edit();
                editor.putBoolean("sync_on_wifi_when_international_roaming", syncOnWifiWhenInternationalRoaming);
                editor.apply();
            }
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception: setSyncOnWifiStatusWhenInternationalRoaming() :" + e.getMessage());
        }
    }

    /**
     * Null when unset or when the store is unavailable.
     */
    public String getToken(){
        if(preferences != null)
            return preferences.getString("Token", null);
        return null;
    }
    /**
     * Skipped silently when the store is null, so the token is simply not kept.
     */
    public void setToken(String token){
        if(preferences != null){
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("Token",token);
            editor.apply();
        }
    }

    /**
     * A null store throws into the catch, and the reset data is not saved.
     */
    public void setDashboardResetData( String resetData ){
        try{
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("resetdata", resetData);
            editor.apply();
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setDashboardResetData2() : "+e.getMessage());
        }
    }

    /**
     * Paired with setLastConnectDisconnectCapturedTime; the two are saved in separate edits.
     */
    public void setLastConnectDisconnectCapturedRequester( String requester ){
        try{
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("last_connect_disconnect_captured_requester", requester);
            editor.apply();
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setLastConnectDisconnectCapturedRequest() : "+e.getMessage());
        }
    }

    /**
     * A null Long throws on unboxing and is logged.
     */
    public void setLastConnectDisconnectCapturedTime( Long time ){
        try{
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong("last_connect_disconnect_captured_time", time);
            editor.apply();
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setLastConnectDisconnectCapturedTime2() : "+e.getMessage());
        }
    }

    /**
     * Null when unset or when the store is unavailable.
     */
    public String getLastConnectDisconnectCapturedRequester(){
        if(preferences != null)
            return preferences.getString("last_connect_disconnect_captured_requester", null);
        return null;
    }

    /**
     * 0 when the key is missing but AppConstants.defaultLongValue when the store is null, as with
     * the other time getters here.
     */
    public long getLastConnectDisconnectCapturedTime(){
        if(preferences != null)
            return preferences.getLong("last_connect_disconnect_captured_time", 0);
        return AppConstants.defaultLongValue;
    }

    /**
     * Logs each read at debug level; false when unset or when the store is null.
     */
    public boolean isSyncOnlyWifiByConfig(){
        boolean isSyncOnlyWifiByConfig = false;
        if(preferences != null){
            isSyncOnlyWifiByConfig = preferences.getBoolean("isSyncOnlyWifiConfig",false);
            SdkLogger.logDebug(tag,"getIsSyncOnlyWifiByConfig(): "+isSyncOnlyWifiByConfig);
            return isSyncOnlyWifiByConfig;
        }
        return isSyncOnlyWifiByConfig;
    }

    /**
     * Logged at info level on every call, including when the result is the fallback 0 from a
     * missing key or a null store.
     */
    public long getDeviceShutdownTime(){
        long deviceShutdownTime = 0;
        try{
            deviceShutdownTime = preferences.getLong("deviceShutdownTime", 0);
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in getDeviceShutdownTime2() : "+e.getMessage());
        }
        SdkLogger.logInfo(tag, "Device shutdown time : " + deviceShutdownTime);
        return deviceShutdownTime;
    }

    /**
     * RsrpCount is stored as an int and widened to long. It is 50 when absent or when the store is
     * null, the same value resetProfile writes.
     */
    public long getRsrpCount(){
        if(preferences != null)
            return preferences.getInt("RsrpCount", 50);
        return 50L;
    }


    // Getter for boolean values

    public boolean isServiceStartedManually2(){
        // Reads the Service_Starter_Event store through the saved context, with a default of
        // false. A null saved context throws into the catch, which also gives false.
        boolean isStartedManually = false;
        try{
            SdkAppHelper.getInstance(context.getApplicationContext());
            QuadaRenHelper.getInstance(context);
            SdkAppHelper.getInstance(context);
            isStartedManually = context.getSharedPreferences("Service_Starter_Event", SdkAppHelper.getInstance(context).getPreferenceMode()).getBoolean("service_started_manually", false);
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in isServiceStartedManually2() : "+e.getMessage());
        }
        return isStartedManually;
    }


    /**
     * Defaults to true, so a missing key or null store reports the receiver as registered.
     */
    public boolean isReceiverRegistered(){
        if(preferences != null)
            return preferences.getBoolean("is_receiver_register", true);
        return true;
    }

    /**
     * False when unset or when the store is unavailable.
     */
    public boolean isSyncOnWiFi(){
        if(preferences != null)
            return preferences.getBoolean("isSyncOnWiFi",false);
        return false;
    }

    public boolean isFirstTimeRegistration2() {
        // Defaults to true, so a fresh store or a null one reports first registration.
        boolean firstTimeRegistration = true;
        try {
            firstTimeRegistration = preferences.getBoolean("firstTimeRegistration", true);
        } catch (Exception e) {
            SdkLogger.logError(tag, "Exception in isFirstTimeRegistration2() : " + e.getMessage());
        }
        return firstTimeRegistration;
    }

    public void setFirstTimeRegistration2( boolean isFirstTimeRegistration ){
        try{
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("firstTimeRegistration", isFirstTimeRegistration);
            // Committed synchronously so a restart right after registration still sees the flag.
            editor.commit();
        }catch(Exception e){
            SdkLogger.logError(tag,"Exception in setFirstTimeRegistration2() : "+e.getMessage());
        }
    }

    /**
     * Opens the main store with the caller's context instead of the cached field. It returns 0
     * when unset or when opening fails.
     */
    public int getLastSyncTryCaptureCount(Context context){
        int lastSynTimeTryCaptureCount = 0;
        try {
            lastSynTimeTryCaptureCount = context.getSharedPreferences("settings_passive_sdk", SdkAppHelper.getInstance(context).getPreferenceMode()).getInt("last_time_syn_try_count", 0);
        } catch (Exception e) {
            SdkLogger.logError(tag, "Exception in getLastSynTimeTryCaptureCount() : " + e.getMessage());
        }
        return lastSynTimeTryCaptureCount;
    }

    /**
     * Reads the profile store that setLastDeviceIdCallTime2 writes; 0 when unset.
     */
    public long getLastDeviceIdCallTime2(Context context) {
        long lastDeviceIdCallTime = 0;
        try {
            lastDeviceIdCallTime = context.getSharedPreferences("settings_passive_sdk_profile",
                    SdkAppHelper.getInstance(context).getPreferenceMode())
                    .getLong("last_device_id_call_time", 0);
        } catch (Exception e) {
            SdkLogger.logError(tag, "Exception: getLastDeviceIdCallTime2() :" + e.getMessage());
        }
        return lastDeviceIdCallTime;
    }

    /**
     * Reads the "international roaming" store through the saved context, with a default of false.
     */
    public boolean isInternationalRoamingStatus() {
        boolean internationalRoamingStatus = false;
        try {
            internationalRoamingStatus = context.getSharedPreferences("international roaming", SdkAppHelper.getInstance(context).getPreferenceMode()).getBoolean("international_roaming_status", false);
        } catch (Exception e) {
            SdkLogger.logError(tag, "Exception: isInternationalRoamingStatus2() :" + e.getMessage());
        }
        return internationalRoamingStatus;
    }

    /**
     * Same store as setSyncOnWifiWhenInternationalRoaming; false when unset or on any exception.
     */
    public boolean isSyncOnWifiWhenInternationalRoaming() {
        boolean synciOnWifiStatusWhenIR = false;
        try {
            synciOnWifiStatusWhenIR = context.getSharedPreferences("international roaming",
                    SdkAppHelper.getInstance(context).getPreferenceMode())
                    .getBoolean("sync_on_wifi_when_international_roaming", false);
        } catch (Exception e) {
            SdkLogger.logError(tag, "Exception: isSyncOnWifiStatusWhenInternationalRoaming() :" + e.getMessage());
        }
        return synciOnWifiStatusWhenIR;
    }

    /**
     * Defaults to true, the same value clearProfileSetResponse writes.
     */
    public boolean getProfileOnOff() {
        boolean isProfileOnOff = true;
        try {
            isProfileOnOff = context.getSharedPreferences("settings_passive_sdk_profile",
                    SdkAppHelper.getInstance(context).getPreferenceMode()).getBoolean("passive_profile", true);
        } catch (Exception e) {
            SdkLogger.logError(tag, "Exception in getProfileOnOff() : " + e.getMessage());
        }
        return isProfileOnOff;
    }

    public long getNextAlarmTriggerTime(){
        // Starts from AppConstants.defaultLongValue and uses it as the default for a missing key
        // too, so unset and unreadable give the same result.
        long next_alarm_trigger_time = AppConstants.defaultLongValue;
        try{
            next_alarm_trigger_time = preferences.getLong("next_alarm_trigger_time", AppConstants.defaultLongValue);
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in getNextAlarmTriggerTime() : "+e.getMessage());
        }
        return next_alarm_trigger_time;
    }

    /**
     * A null store throws into the catch, leaving the old trigger time.
     */
    public void setNextAlarmTriggerTime(long nextAlarmTriggerTime){
        try{
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong("next_alarm_trigger_time", nextAlarmTriggerTime);
            editor.apply();
        }catch(Exception e){
            SdkLogger.logError(tag,"Exception in setNextAlarmTriggerTime() : "+e.getMessage());
        }
    }

    /**
     * Skipped silently when the store is null.
     */
    public void setNotificationListenerCaptureTime(long captureTime){
        if(preferences != null){
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong("notification_listener_capture_time", captureTime);
            editor.apply();
        }
    }

    /**
     * False when unset, or when the store is null and the read throws.
     */
    public boolean isProfileCallExecutedSuccessfully(){
        boolean isProfileCallExecutedSuccessfully = false;
        try{
            isProfileCallExecutedSuccessfully = preferences.getBoolean("IS_PROFILE_CALL_EXECUTED_SUCCESSFULLY", false);
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in isProfileCallExecutedSuccessfully : "+e.getMessage());
        }
        return isProfileCallExecutedSuccessfully;
    }

    /**
     * Reads the flag written by setNorthwindOperatorOnly; false when missing or unreadable.
     */
    public boolean isNorthwindOperatorOnly() {
        boolean isNorthwindOperatorOnlyFromProfile = false;
        try {
            isNorthwindOperatorOnlyFromProfile = preferences.getBoolean("IS_RAKUTEN_OPERATOR_ONLY", false);
        } catch (Exception e) {
            SdkLogger.logError(tag, "Exception in isNorthwindOperatorOnlyFromProfile : " + e.getMessage());
        }
        return isNorthwindOperatorOnlyFromProfile;
    }

    /**
     * Null when unset or when the store is unavailable.
     */
    public String getMifi(){
        if(preferences != null)
            return preferences.getString("mifi", null);
        return null;
    }

    public void setProfileCallExecutedSuccessfully(boolean isProfileCallExecutedSuccessfully){
        try{
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("IS_PROFILE_CALL_EXECUTED_SUCCESSFULLY", isProfileCallExecutedSuccessfully);
            // Committed synchronously, unlike setNorthwindOperatorOnly below, which uses apply.
            editor.commit();
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setProfileCallExecutedSuccessfully : "+e.getMessage());
        }
    }

    public void setNorthwindOperatorOnly(boolean isNorthwindOperatorOnly) {
        try {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("IS_RAKUTEN_OPERATOR_ONLY", isNorthwindOperatorOnly);
            editor.apply();
        } catch (Exception e) {
            SdkLogger.logError(tag, "Exception in setNorthwindOperatorOnlyFromProfile : " + e.getMessage());
        }
    }

    /**
     * Stored under login_status_url.
     */
    public void setUserLoginStatus(boolean loginStatus){
        try{
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("login_status_url", loginStatus);
            editor.apply();
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setUserLoginStatus2() : "+e.getMessage());
        }
    }

    /**
     * Reads the id setProfileId saved; resetProfile does not clear it.
     */
    public String getProfileId(){
        if(preferences != null)
            return preferences.getString("profileId", null);
        return null;
    }
    /**
     * Opens the profile store with the caller's context. The local variable shadows the field, so
     * the cached main store is not touched.
     */
    public String getGcmRegistrationId(Context context) {
        String gcmRegId = null;
        try {
            SharedPreferences preferences = context.getSharedPreferences("settings_passive_sdk_profile",
                    SdkAppHelper.getInstance(context).getPreferenceMode());
            gcmRegId = preferences.getString("gcm_id", null);
        } catch (Exception e) {
            SdkLogger.logError(tag, "Exception in getGCMRegistrationId() : " + e.getMessage());
        }
        return gcmRegId;
    }

    /**
     * The requester string is stored as given; getGpsOnOffRequester reads it back.
     */
    public void setGpsOnOffRequester(String gpsOnOffRequester){
        try{
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("Passive_Gps_On_And_Off_Requestor", gpsOnOffRequester);
            editor.apply();
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setGPSONOffRequester() : "+e.getMessage());
        }
    }

    public String getGpsOnOffRequester(){
        if(preferences != null)
            return preferences.getString("Passive_Gps_On_And_Off_Requestor", null);
        return null;
    }

    /**
     * Reads the name that setPassiveDataFile committed.
     */
    public String getPassiveDataFile(){
        if(preferences != null)
            return preferences.getString("passive_data_file", null);
        return null;
    }

    /**
     * Skipped silently when the store is null.
     */
    public void setPassiveDataFileSynchronise( String passive_data_file ){
        if(preferences != null){
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("passive_data_file_synchronise", passive_data_file);
            editor.apply();
        }
    }

    public String getPassiveDataFileSynchronise(){
        if(preferences != null)
            return preferences.getString("passive_data_file_synchronise", null);
        return null;
    }

    /**
     * The value is logged at debug level before being applied. Both base URL helpers read it back
     * through getCountryIsoCode.
     */
    public void setCountryIsoCode(String countryCode){
        try{
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("COUNTRY_ISO_CODE", countryCode);
            SdkLogger.logDebug(tag,"setCountryIsoCodeByNv :"+countryCode);
            editor.apply();
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setCountryIsoCodeByNv() : "+e.getMessage());
        }
    }

    /**
     * Reads the key twice, once for the debug log and once for the result. Null when missing or
     * when the store is null.
     */
    public String getCountryIsoCode(){
        if(preferences != null) {
            SdkLogger.logDebug(tag,"getCountryCodeByNv : " + preferences.getString("COUNTRY_ISO_CODE", null));
            return preferences.getString("COUNTRY_ISO_CODE", null);
        }
        return null;
    }

    /**
     * The database is updated first. If that throws, neither id is written to this store. Device
     * and licence id are applied in one editor, so they change together.
     */
    public void setDeviceLicenceId2(Context context, String deviceId, String licenceId){
        try{
            DeviceInfoDbHelper.getInstance(context).updateDeviceId(deviceId);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("KEY_DEVICE_ID", deviceId);
            editor.putString("KEY_LICENCE_ID", licenceId);
            editor.apply();
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setDeviceLicenceId2() : "+e.getMessage());
        }
    }

    /**
     * Same order as setDeviceLicenceId2: database first, then the preference, so a database
     * failure leaves the preference unchanged.
     */
    public void setDeviceId2(Context context, String deviceId){
        try{
            SdkLogger.logDebug(tag,"setDeviceId, Setting Device ID into preference : "+deviceId);
            DeviceInfoDbHelper.getInstance(context).updateDeviceId(deviceId);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("KEY_DEVICE_ID", deviceId);
            editor.apply();
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setDeviceId2() : "+e.getMessage());
        }
    }

    /**
     * Prefers the stored preference. When that is null, because it was never stored or the store
     * is null, it falls back to DeviceInfoDbHelper, whose exceptions are not caught here.
     */
    public String getDeviceId(Context context){
        String deviceId = null;
        if(preferences != null)
            deviceId = preferences.getString("KEY_DEVICE_ID", null);
        if( deviceId == null){
            deviceId = DeviceInfoDbHelper.getInstance(context).getDeviceId();
        }
        return  deviceId;
    }

    /**
     * All seven values are committed in one editor, so the *P keys always come from the same call.
     * SINR is kept as a string and parsed by getPreviousSinr.
     */
    public void saveLastParameter(int last_pci, int last_cellId, int last_rsrp, int last_rsrq,
                                  int last_rssi, String last_sinr, int sameParameter_count) {
        try {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("previousPciP", last_pci);
            editor.putInt("previousCellIDP", last_cellId);
            editor.putInt("previousRsrpP", last_rsrp);
            editor.putInt("previousRsrqP", last_rsrq);
            editor.putInt("previousRssiP", last_rssi);
            editor.putString("previousSinrP", last_sinr);
            editor.putInt("countSameParameterP", sameParameter_count);
            editor.commit();
        } catch (Exception e) {
            SdkLogger.logError(tag, "Exception in setLastParameter() : " + e.getMessage());
        }
    }

    /**
     * This getter and the ones below return 0 when the key is absent or the store is null, so a
     * stored 0 looks the same as no saved parameter.
     */
    public int getPreviousPci(){
        if(preferences != null)
            return preferences.getInt("previousPciP", 0);
        return 0;
    }

    public int getPreviousCellIdP(){
        if(preferences != null)
            return preferences.getInt("previousCellIDP", 0);
        return 0;
    }

    public int getPreviousRsrp(){
        if(preferences != null)
            return preferences.getInt("previousRsrpP", 0);
        return 0;
    }

    public int getPreviousRsrq(){
        if(preferences != null)
            return preferences.getInt("previousRsrqP", 0);
        return 0;
    }

    public int getPreviousRssi(){
        if(preferences != null)
            return preferences.getInt("previousRssiP", 0);
        return 0;
    }

    /**
     * Parses the stored SINR string: "12.5" gives 12.5. A missing key or null store gives 0.0, and
     * non-numeric text throws inside the try and also gives 0.0.
     */
    public double getPreviousSinr(){
        double previousSinr = 0.0;
        try {
            if (preferences != null &&
                    preferences.getString("previousSinrP", null) != null)
                previousSinr = Double.parseDouble(preferences.getString("previousSinrP", "0.0"));
        } catch (Exception e) {
            SdkLogger.logError(tag, "Exception: getPreviousSINR() :" + e.getMessage());
        }
        return previousSinr;
    }

    /**
     * The counter saved by saveLastParameter, or 0.
     */
    public int getCountSameParameter(){
        if(preferences != null)
            return preferences.getInt("countSameParameterP", 0);
        return 0;
    }

    //get last passive capture time
    public Long getLastPassiveCaptureTime(){
        // 0 when the key is missing but AppConstants.defaultLongValue when the store is null.
        if(preferences != null)
            return preferences.getLong("LAST_PASSIVE_CAPTURE_TIME", 0);
        return AppConstants.defaultLongValue;
    }

    //set last passive capture time
    public void setLastPassiveCaptureTime(Long capturedTime){
        // Committed synchronously. A null Long throws on unboxing and is logged, and nothing is
        // stored.
        try{
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong("LAST_PASSIVE_CAPTURE_TIME", capturedTime);
            editor.commit();
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setlastCapturedTime() : "+e.getMessage());
        }
    }

    /**
     * Opens the main store by name through the caller's context; the local variable shadows the
     * field.
     */
    public String getMacAddress(Context context){
        String macAddress = null;
        try {
            SharedPreferences preferences = context.getSharedPreferences("settings_passive_sdk", SdkAppHelper.getInstance(context).getPreferenceMode());
            macAddress = preferences.getString("mac_address", null);
        }catch (Exception e){
            SdkLogger.logError(tag, "Exception in getMacAdderssPref() : " + e.getMessage());
        }
        return macAddress;
    }

    /**
     * Returns a Boolean so a null store yields null instead of a default. Otherwise a missing key
     * gives true. The value is read twice, once for the debug log.
     */
    public Boolean getFirstTimeConfigStatus() {
        if (preferences != null) {
            boolean b = preferences.getBoolean("FIRST_TIME_CONFIG", true);
            SdkLogger.logDebug(tag,"getFirstTimeConfigStatus : "+b);
            return preferences.getBoolean("FIRST_TIME_CONFIG", true);
        }
        return null;
    }

    /**
     * Skipped silently when the store is null, in which case getFirstTimeConfigStatus keeps
     * returning null.
     */
    public void setFirstTimeConfig(boolean flag) {
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("FIRST_TIME_CONFIG", flag);
            editor.apply();
        }
    }
    /**
     * set last device id call time
     */
    public void setLastDeviceIdCallTime2(Context context, Long deviceIdCallTime){
        // Writes the profile store that getLastDeviceIdCallTime2 reads. A null Long throws on
        // unboxing and is logged.
        try {
            context.getSharedPreferences("settings_passive_sdk_profile", SdkAppHelper.getInstance(context).getPreferenceMode()).edit()
                    .putLong("last_device_id_call_time", deviceIdCallTime).apply();
        } catch (Exception e) {
            SdkLogger.logError(tag, "Exception: setLastDeviceIdCallTime2() :" + e.getMessage());
        }
    }

    /**
     *  Method to get mccMncOperatorMapping from shared preferences
     */
    public String getMccMncOperatorMapping(Context context){
        // Reads its own mccMncOperatorPreferences store, which storeMccMncMapping fills. The same
        // key name is used in configURLPreferences, but the stores are separate, so the two values
        // never overwrite each other.
        String mccMncOperatorMapping = null;
        try {
            SharedPreferences sharedPreferences = context
                    .getSharedPreferences("mccMncOperatorPreferences", SdkAppHelper.getInstance(context).getPreferenceMode());
            mccMncOperatorMapping = sharedPreferences.getString("key_mccMncOperatorPreferences", null);
        }catch (Exception e){
            SdkLogger.logError(tag, "getMccMncOperatorMappingFromPreferences() :" + e.getMessage());
        }
        return mccMncOperatorMapping;
    }

    /**
     *  Method to store mccMnc Operator Mapping in preferences
     * @param context application context holder
     * @param json response for mcc mnc mapping
     */
    public void storeMccMncMapping(Context context, String json){
        // Stores the JSON text unparsed; readers get back exactly the string passed in.
        try {
            SharedPreferences.Editor editor = context
                    .getSharedPreferences("mccMncOperatorPreferences", SdkAppHelper.getInstance(context).getPreferenceMode()).edit();
            editor.putString("key_mccMncOperatorPreferences", json);
            editor.apply();
        }catch (Exception e){
            SdkLogger.logError(tag, "storeMccMncMappingInPreferences() :" + e.getMessage());
        }
    }

    /**
     * Same key as getMccMncOperatorMapping, but read from configURLPreferences, which
     * storeDeviceRegistrationUrlConfig fills.
     */
    public String getMccMncMappingFromConfigUrl(Context context){
        String mccMncOperatorMapping = null;
        try {
            SharedPreferences sharedPreferences = context
                    .getSharedPreferences("configURLPreferences", SdkAppHelper.getInstance(context).getPreferenceMode());
            mccMncOperatorMapping = sharedPreferences.getString("key_mccMncOperatorPreferences", null);
        }catch (Exception e){
            SdkLogger.logError(tag, "getMccMncOperatorMappingFromPreferences() :" + e.getMessage());
        }
        return mccMncOperatorMapping;
    }

    /**
     *  method to store the device registration url config
     * @param context application context holder
     * @param json device registration url config
     */
    public void storeDeviceRegistrationUrlConfig(Context context, String json){
        // Writes the key that getMccMncMappingFromConfigUrl reads, in the configURLPreferences
        // store.
        try {
            SharedPreferences.Editor editor = context
                    .getSharedPreferences("configURLPreferences", SdkAppHelper.getInstance(context).getPreferenceMode()).edit();
            editor.putString("key_mccMncOperatorPreferences", json);
            editor.apply();
        }catch (Exception e){
            SdkLogger.logError(tag, "storeDeviceRegistrationURLConfig() :" + e.getMessage());
        }
    }

    /**
     * Writing null deletes SIM_TYPE; the method does nothing when the store is null.
     */
    public void clearSimType(String sim_type){
        if(preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("SIM_TYPE", null);
            editor.apply();
        }
    }

    /**
     * Writing null deletes KEY_DATA_USAGE; a null store throws into the catch.
     */
    public void clearDataUsage(String data_usage){
        try {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("KEY_DATA_USAGE", null);
            editor.apply();
        }catch (Exception e){
            SdkLogger.logError(tag, "Exception in setDataUsage() : " + e.getMessage());
        }
    }

    /**
     * Goes to the PassiveSdk_Settings store through the application context. These four options
     * are not copied into main-store keys such as rapid_passive_status or isSyncOnWiFi.
     */
    public void savePassiveOptions(Context context, boolean disableOnBatteryLess, boolean disableOnRoaming,
                                   boolean dataSyncOnWifi, boolean rapidPassive){
        try {
            SharedPreferences.Editor editor = context.getApplicationContext()
                    .getSharedPreferences("PassiveSdk_Settings", SdkAppHelper.getInstance(context).getPreferenceMode()).edit();
            editor.putBoolean("dissable_passive_setting_battery_less", disableOnBatteryLess);
            editor.putBoolean("disable_passive_setting_on_roaming", disableOnRoaming);
            editor.putBoolean("store_passive_setting_data_sync_on_wifi", dataSyncOnWifi);
            editor.putBoolean("store_rapid_passive_setting", rapidPassive);
            editor.apply();
        }catch (Exception e){
            SdkLogger.logError(tag, "Exception in savePassiveOptionsInPreference() : " + e.getMessage());
        }
    }

    /**
     * Logs under the tag "ProfileDetail" rather than this class's tag. getQuadaRenCallId reads the
     * value back, with a default of 0.
     */
    public void setQuadaRenId(int callId){
        SdkLogger.logDebug("ProfileDetail","setQuadaRenId(): "+callId);
        if(preferences != null){
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("call_analytics_call_id", callId);
            editor.apply();
        }
    }

    /**
     * Skipped silently when the store is null; getCallType then returns null.
     */
    public void setCallType(String callType){
        if(preferences != null){
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("callType", callType);
            editor.apply();
        }
    }

    public String getCallType(){
        if(preferences != null){
            return preferences.getString("callType", null);
        }
        return null;
    }

    /**
     * Same null-store handling as setCallType.
     */
    public void setCallDirection(String callDirection){
        if(preferences != null){
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("callDirection", callDirection);
            editor.apply();
        }
    }

    public String getCallDirection(){
        if(preferences != null){
            return preferences.getString("callDirection", null);
        }
        return null;
    }

    /**
     * Serialises the list to a JSON array string with Gson; a list of "A" and "B" becomes
     * ["A","B"]. getCallReleaseType returns that raw string, so readers must parse it themselves.
     */
    public void setCallReleaseType(List<String> previousCallStateList){
        try{
            String json = new Gson().toJson(previousCallStateList);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("callReleaseType", json);
            editor.commit();
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setCallReleaseType2() : "+e.getMessage());
        }
    }

    public String getCallReleaseType(){
        if(preferences != null){
            return preferences.getString("callReleaseType", null);
        }
        return null;
    }

    /**
     * Writing null deletes the stored JSON, so getCallReleaseType returns null afterward.
     */
    public void clearCallReleaseType(String callReleaseType){
        if(preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("callReleaseType", null);
            editor.apply();
        }
    }

    /**
     * 0 when unset or when the store is unavailable.
     */
    public int getQuadaRenCallId(){
        if(preferences != null){
            return preferences.getInt("call_analytics_call_id", 0);
        }
        return 0;
    }

    /**
     *  method to pass config values from client to the server configuration helper
     */
    public void setConfigForClient(String deviceIdFromAndroidId, String tfaValue, String certificateValidation){
        // Uses the saved context and has no try block, so exceptions from the server configuration
        // helper reach the caller. In the base URL methods, that caller's catch handles them.
        SdkServerConfigurationHelper.getInstance(context).setConfigForClient(deviceIdFromAndroidId, tfaValue, certificateValidation);
    }

    /**
     * Logs the count, then skips the write silently if the store is null.
     */
    public void setRetryUploadCount(int count) {
        SdkLogger.logDebug(tag,"setRetryUploadCountByConfig(): " + count);
        if(preferences != null){
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("retryUploadCount", count);
            editor.apply();
        }
    }

    /**
     * The upload tries a stored feedback gets; Config's default of 5 until a config sets it.
     */
    public int getRetryUploadCount() {
        // A new Config supplies the fallback on each call, both when the key is missing and when
        // the store is null.
        return preferences != null ? preferences.getInt("retryUploadCount", new Config().getRetryUploadCount()) : new Config().getRetryUploadCount();
    }

    /**
     * Null and 0 both store 5, so the stored value is never 0. A value such as 3 is stored as is.
     */
    public void setQuadaRenTimeFromProfile(Integer quadaRenTime){
        try {
            SharedPreferences.Editor editor = preferences.edit();
            if (quadaRenTime == null || quadaRenTime == 0)
                editor.putInt("CALL_ANALYTICS_TIME_FROM_CONFIG", 5);
            else
                editor.putInt("CALL_ANALYTICS_TIME_FROM_CONFIG", quadaRenTime);
            editor.apply();
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in setQuadaRenTimeFromProfile : "+e.getMessage());
        }
    }

    public long getQuadaRenTimeFromProfile(){
        // Multiplies the stored int by 60000: a stored 5 gives 300000 and a stored 3 gives 180000.
        // A missing key or a null store also yields 300000, since both fall back to 5.
        long quadaRenTime = 5;
        try {
            quadaRenTime = preferences.getInt("CALL_ANALYTICS_TIME_FROM_CONFIG", 5);
        }catch (Exception e){
            SdkLogger.logError(tag,"Exception in getQuadaRenTimeFromProfile : "+e.getMessage());
        }
        return quadaRenTime*60000L;
    }

    /**
     * Uses contains so that an absent key returns null and a stored 0 returns 0, unlike the
     * previous_* getters and their -9999 marker.
     */
    public Integer getLastMcc(){
        if(preferences != null && preferences.contains("last_mcc"))
            return preferences.getInt("last_mcc", 0);
        return null;
    }

    /**
     * Null removes the key, so getLastMcc returns null again. A null store skips the write.
     */
    public void setLastMcc(Integer value){
        if(preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (value == null)
                editor.remove("last_mcc");
            else
                editor.putInt("last_mcc", value);
            editor.apply();
        }
    }

    /**
     * Same contains check as getLastMcc; null means never set or removed.
     */
    public Integer getLastMnc(){
        if(preferences != null && preferences.contains("last_mnc"))
            return preferences.getInt("last_mnc", 0);
        return null;
    }

    /**
     * Same null-removes rule as setLastMcc.
     */
    public void setLastMnc(Integer value){
        if(preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (value == null)
                editor.remove("last_mnc");
            else
                editor.putInt("last_mnc", value);
            editor.apply();
        }
    }

    /**
     * Null when absent or when the store is unavailable; a stored 0 is returned as 0.
     */
    public Integer getLastTac(){
        if(preferences != null && preferences.contains("last_tac"))
            return preferences.getInt("last_tac", 0);
        return null;
    }

    /**
     * A null value removes last_tac rather than storing a marker.
     */
    public void setLastTac(Integer value){
        if(preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (value == null)
                editor.remove("last_tac");
            else
                editor.putInt("last_tac", value);
            editor.apply();
        }
    }

    /**
     * Distinguishes absent (null) from a stored 0 through contains.
     */
    public Integer getLastCellId(){
        if(preferences != null && preferences.contains("last_cell_id"))
            return preferences.getInt("last_cell_id", 0);
        return null;
    }

    /**
     * A null value removes last_cell_id.
     */
    public void setLastCellId(Integer value){
        if(preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (value == null)
                editor.remove("last_cell_id");
            else
                editor.putInt("last_cell_id", value);
            editor.apply();
        }
    }

    /**
     * Same contains pattern for the home network MCC.
     */
    public Integer getLastHomeMcc(){
        if(preferences != null && preferences.contains("last_home_mcc"))
            return preferences.getInt("last_home_mcc", 0);
        return null;
    }

    /**
     * A null value removes last_home_mcc.
     */
    public void setLastHomeMcc(Integer value){
        if(preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (value == null)
                editor.remove("last_home_mcc");
            else
                editor.putInt("last_home_mcc", value);
            editor.apply();
        }
    }

    /**
     * Same contains pattern for the home network MNC.
     */
    public Integer getLastHomeMnc(){
        if(preferences != null && preferences.contains("last_home_mnc"))
            return preferences.getInt("last_home_mnc", 0);
        return null;
    }

    /**
     * A null value removes last_home_mnc.
     */
    public void setLastHomeMnc(Integer value){
        if(preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (value == null)
                editor.remove("last_home_mnc");
            else
                editor.putInt("last_home_mnc", value);
            editor.apply();
        }
    }

    /**
     * Null when unset or when the store is unavailable.
     */
    public String getLastOperatorName(){
        if(preferences != null)
            return preferences.getString("last_operator_name", null);
        return null;
    }

    /**
     * Passing null deletes the key, because putString with null removes it.
     */
    public void setLastOperatorName(String value){
        if(preferences != null)
            preferences.edit().putString("last_operator_name", value).apply();
    }

    /**
     * Returns the stored text as given, or null.
     */
    public String getCallDetails(){
        if(preferences != null)
            return preferences.getString("call_details", null);
        return null;
    }

    /**
     * Skipped silently when the store is null.
     */
    public void setCallDetails(String value){
        if(preferences != null)
            preferences.edit().putString("call_details", value).apply();
    }

    /**
     * Null when unset or when the store is unavailable.
     */
    public String getExperimentId(){
        if(preferences != null)
            return preferences.getString("experiment_id", null);
        return null;
    }

    /**
     * Passing null deletes experiment_id.
     */
    public void setExperimentId(String value){
        if(preferences != null)
            preferences.edit().putString("experiment_id", value).apply();
    }

    /**
     * This getter and the four below return 0 when their key is absent or the store is null. After
     * resetCallData they all read 0.
     */
    public long getDuringCallWifiUsage(){
        if(preferences != null)
            return preferences.getLong("during_call_wifi_usage", 0L);
        return 0L;
    }

    /**
     * Cleared by resetCallData together with the other usage values.
     */
    public long getDuringCallCellularUsage(){
        if(preferences != null)
            return preferences.getLong("during_call_cellular_usage", 0L);
        return 0L;
    }

    /**
     * 0 when never stored or after resetCallData.
     */
    public long getPreCallWifiUsage(){
        if(preferences != null)
            return preferences.getLong("pre_call_wifi_usage", 0L);
        return 0L;
    }

    /**
     * 0 when never stored or after resetCallData.
     */
    public long getPostCallWifiUsage(){
        if(preferences != null)
            return preferences.getLong("post_call_wifi_usage", 0L);
        return 0L;
    }

    /**
     * 0 when never stored or after resetCallData.
     */
    public long getZeroWifiUsageTimeAfterCall(){
        if(preferences != null)
            return preferences.getLong("zero_wifi_usage_time_after_call", 0L);
        return 0L;
    }

    /**
     * Clears the call-usage figures once a row has taken them.
     */
    public void resetCallData(){
        // All five usage keys are removed in one edit, so the getters above return 0 from then on.
        // A null store makes this method skip the removal.
        if(preferences != null)
            preferences.edit().remove("during_call_wifi_usage").remove("during_call_cellular_usage").remove("pre_call_wifi_usage")
                    .remove("post_call_wifi_usage").remove("zero_wifi_usage_time_after_call").apply();
    }
}
