/*
 * Stores the app's settings as strings, booleans and one JSON list in a single named preference
 * file. The constructor tries to open that file as an encrypted store keyed by an Android Keystore
 * master key. If that throws, it opens the same file name as plain private preferences instead.
 * Most getters return a fixed default when the store is null or the key is missing, while setters
 * write through an editor with apply(). The software-upgrade list is kept as a Gson-serialized
 * JSON string. clearPreference empties the file by name.
 */
package com.welvador.casa.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welvador.casa.softwareupgrade.bean.SoftwareSerialVersionModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PreferenceHelper {

    private Context mContext;
    /**
     * Key strings under which each value is saved; renaming one makes values written under the old
     * key unreachable, so getters fall back to their defaults.
     */
    private String keyDeviceId = "KEY_DEVICE_ID";
    private String fcmKey = "FCM_KEY";
    private String isJune16Image = "JUNE_16_IMAGE";
    private String keyLicenceId = "KEY_LICENCE_ID";
    private String reconnectingText = "RECONNECTING_TEXT";
    private String softwareUpgradeSerialNumberList = "serial_number_list_for_software_upgrade";
    private String deviceSerialNumberList = "device_serial_number_list";
    private String isBridgeModeEnable = "isBridgeModeEnable";
    private String SSID_NAME_ARRAY  = "SSID_NAME_ARRAY";
    private String IS_USER_LOGIN  = "IS_USER_LOGIN";
    private String KEY_ADMIN_USER_ID  = "KEY_ADMIN_USER_ID";
    private String KEY_ADMIN_USER_PASS  = "KEY_ADMIN_USER_PASS";
    private String KEY_WIFI_CALL  = "KEY_WIFI_CALL";
    private String KEY_CASA_SAVED  = "KEY_CASA_SAVED";
    private String KEY_LOGIN_USER_EASY_ID  = "KEY_LOGIN_USER_EASY_ID";
    private String IS_FROM_APP_UPGRADE  = "IS_FROM_APP_UPGRADE";
    private String IS_LOCATION_PERMISSION_SEEN  = "IS_LOCATION_PERMISSION_SEEN";
    /**
     * Assigned once in the constructor, either to the encrypted store or to the plain fallback,
     * and used by every getter and setter afterwards.
     */
    private SharedPreferences sharedPreferences;
    /**
     * File name shared by the encrypted store, the plain fallback and clearPreference, which is
     * what lets clearPreference reach the values the other methods write.
     */
    private String prefCasa = "Casa_Preference";
    private Logger logger = Logger.withTag("DeviceRegistrationHelper");

    public PreferenceHelper(Context mContext) {
        this.mContext = mContext;
        initializeSharedPref();
    }

    /**
     * MasterKeys.getOrCreate reuses or creates an AES-256-GCM key in the Android Keystore and
     * returns its alias. EncryptedSharedPreferences then encrypts key names deterministically with
     * AES256-SIV, so lookups by the same key string still match, and encrypts values with
     * AES256-GCM.
     */
    private void initializeSharedPref() {
        try {
            String masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
            sharedPreferences = EncryptedSharedPreferences.create(
                    prefCasa,
                    masterKeyAlias,
                    mContext,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
        } catch (Exception ex) {
            // Any exception from key or store creation lands here, and later reads and writes go
            // to an unencrypted file with the same name. Entries written earlier through the
            // encrypted store sit under encrypted key names, so the plain getters will not find
            // them and return their defaults.
            sharedPreferences = mContext.getSharedPreferences(prefCasa, Context.MODE_PRIVATE);
            logger.e(ex);
        }

    }

    /**
     * Opens the file by name rather than through the field and clears every entry in it. Because
     * both store variants use the same file name, every value this class writes then reads back as
     * its getter default, for example "admin" for the admin id.
     */
    public void clearPreference() {
        try {
            SharedPreferences sharedPreferences1 = mContext.getSharedPreferences(prefCasa, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences1.edit();
            editor.clear();
            editor.apply();
        } catch (Exception ex) {
            logger.e(ex);
        }
    }

    /**
     * Returns "admin" when no id has been saved, and null only when the store itself is null;
     * getAdminUserPass below follows the same pattern.
     */
    public String getAdminUserId() {
        if(sharedPreferences != null){
            return sharedPreferences.getString(KEY_ADMIN_USER_ID,"admin");
        }else {
            return null;
        }
    }
    public String getAdminUserPass() {
        if(sharedPreferences != null){
            return sharedPreferences.getString(KEY_ADMIN_USER_PASS,"admin");
        }else {
            return null;
        }
    }

    public String getDeviceId() {
        if(sharedPreferences != null){
            return sharedPreferences.getString(keyDeviceId,null);
        }else {
            return null;
        }
    }

    /**
     * Returns the raw string saved by setDeviceListForDeleteFromServer without parsing it, or null
     * when nothing has been saved.
     */
    public String getDeviceListForDeleteFromServer() {

        if(sharedPreferences != null){
            return sharedPreferences.getString(deviceSerialNumberList,null);
        }else {
            return null;
        }
    }

    public String getFcmkey() {
        if(sharedPreferences != null){
            return sharedPreferences.getString(fcmKey,null);
        }else {
            return null;
        }
    }
    public boolean getIsJune16Image() {
        if(sharedPreferences != null){
            return sharedPreferences.getBoolean(isJune16Image,false);
        }else {
            return false;
        }
    }

    /**
     * Falls back to "Example" when no name has been saved, but returns null when the store is
     * null.
     */
    public String getLastSavedCasa() {
        if(sharedPreferences != null){
            return sharedPreferences.getString(KEY_CASA_SAVED,"Example");
        }else {
            return null;
        }
    }
    public String getLoginUserEasyId() {
        if(sharedPreferences != null){
            return sharedPreferences.getString(KEY_LOGIN_USER_EASY_ID,null);
        }else {
            return null;
        }
    }


    /**
     * When nothing is saved, getString yields null and Gson.fromJson(null) returns null, so the
     * caller gets null rather than an empty list. An empty list comes back only for a saved "[]"
     * or when the store is null.
     */
    public List<SoftwareSerialVersionModel> getSerailNumberListForSoftwareUpgrade() {
        if(sharedPreferences != null){
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // SoftwareSerialVersionModel objects instead of generic maps.
            Type type = new TypeToken<List<SoftwareSerialVersionModel>>() {}.getType();
            Gson gson = new Gson();
            return gson.fromJson(sharedPreferences.getString(softwareUpgradeSerialNumberList,null), type);
        }else {
            return new ArrayList<>();
        }
    }

    public String getShowReconnectingDialogString() {
        if(sharedPreferences != null){
            return sharedPreferences.getString(reconnectingText,null);
        }else {
            return null;
        }
    }

    public boolean isBridgeModeEnable() {
        if(sharedPreferences != null){
            return sharedPreferences.getBoolean(isBridgeModeEnable,false);
        }else {
            return false;
        }
    }

    /**
     * Both values go through one editor, so the single apply() writes them together and a reader
     * never sees one without the other.
     */
    public void setAdminCredential(String userId,String pass) {
        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(KEY_ADMIN_USER_ID,userId);
            editor.putString(KEY_ADMIN_USER_PASS,pass);
            editor.apply();
        }catch (Exception ex){
            logger.e(ex);
        }
    }
    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so
     * isBridgeModeEnable reflects the new value right after this call.
     */
    public void setBridgeModeEnable(boolean val) {
        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(isBridgeModeEnable,val);
            editor.apply();
        }catch (Exception ex){
            logger.e(ex);
        }
    }

    /**
     * Stores the device id read by getDeviceId together with the licence id in one apply().
     * Exceptions are logged and swallowed, so the caller cannot tell whether the write happened.
     */
    public void setDeviceLicenceId(String deviceId, String licenceId) {

        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(keyDeviceId,deviceId);
            editor.putString(keyLicenceId,licenceId);
            editor.apply();
        }catch (Exception ex){
            logger.e(ex);
        }

    }
    /**
     * Unlike the try-wrapped setters, this one and setFcmKey let any exception from the editor
     * reach the caller.
     */
    public void setDeviceListForDeleteFromServer(String list) {

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(deviceSerialNumberList,list);
        editor.apply();
    }

    public void setFcmKey(String fcmKeyStr) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(fcmKey,fcmKeyStr);
        editor.apply();
    }

    public void setIsFromUpgrade(boolean isFromUpdate) {

        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(IS_FROM_APP_UPGRADE,isFromUpdate);
            editor.apply();
        }catch (Exception ex){
            logger.e(ex);
        }
    }

    public void setIsJune16Image(boolean token) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(isJune16Image,token);
        editor.apply();
    }

    public void setIsLocationPermissionDialogSeen(boolean isSeen) {

        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(IS_LOCATION_PERMISSION_SEEN,isSeen);
            editor.apply();
        }catch (Exception ex){
            logger.e(ex);
        }
    }

    public void setIsUserLoggedIn(boolean status) {

        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(IS_USER_LOGIN,status);
            editor.apply();
        }catch (Exception ex){
            logger.e(ex);
        }
    }

    public void setLastSavedCasa(String casaName) {

        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(KEY_CASA_SAVED,casaName);
            editor.apply();
        }catch (Exception ex){
            logger.e(ex);
        }
    }
    public void setLoginUserEasyId(String userName) {

        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(KEY_LOGIN_USER_EASY_ID,userName);
            editor.apply();
        }catch (Exception ex){
            logger.e(ex);
        }
    }



    /**
     * The whole list is serialized and replaces any previous list. A null list serializes to the
     * JSON text "null", which getSerailNumberListForSoftwareUpgrade reads back as null.
     */
    public void setSerailNumberListForSoftwareUpgrade(List<SoftwareSerialVersionModel> serailNumberList) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(serailNumberList);
        editor.putString(softwareUpgradeSerialNumberList, json);
        editor.apply();
    }
    public void setShowReconnectingDialogString(String text) {

        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(reconnectingText,text);
            editor.apply();
        }catch (Exception ex){
            logger.e(ex);
        }
    }

    /**
     * These three getters read the field directly without the null check used above. The
     * constructor assigns the field in both the encrypted path and the fallback.
     */
    public boolean getIsFromUpgrade() {
        return sharedPreferences.getBoolean(IS_FROM_APP_UPGRADE,false);
    }
    public boolean getIsLocationPermissionDialogSeen() {
        return sharedPreferences.getBoolean(IS_LOCATION_PERMISSION_SEEN,false);
    }
    public boolean getIsUserLoggedIn() {
        return sharedPreferences.getBoolean(IS_USER_LOGIN,false);
    }
}
