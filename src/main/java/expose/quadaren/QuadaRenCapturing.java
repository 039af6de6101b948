/*
 * Exposes call-analytics operations to a host app. It stores a configuration, checks permissions
 * and device state, and then either forwards each call event to QuadaRenReceiver as an explicit
 * broadcast or hands speed test, feedback and callback work straight to the DeviceIdHolder
 * singleton. The only instance state is the config field. init replaces it through
 * parseConfiguration, and most later permission and parameter checks read it, so init is meant to
 * run first; before that, checks see a default Config. Most methods also set SdkAppHelper's init
 * mode, which is true only in init and uploadFeedbackData. On a caught failure the fallback
 * differs by method: null for most, the caller's own argument for setCallToken, setWebrtcStats and
 * uploadFeedbackData, and the id read so far or an empty string for getDeviceID.
 */
package expose.quadaren;

import app.analytics.model.QuadaRenHelper;
import quadaren.expose.QuadaRenExposeApi2;
import quadaren.receiver.QuadaRenReceiver;
import app.crypto.AesCipher;
import app.device.SimInfoFacade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.welvador.activetest.holder.SpeedTestData;
import com.welvador.callback.DataCollectionCallBack;
import com.welvador.callback.SdkActiveLogging;
import com.welvador.expose.Config;
import com.welvador.expose.rcs.QuadaRenExposeApi;
import com.welvador.feedback.holder.CallbackResponseMessage;
import com.welvador.passivesdk.capture.DeviceIdHolder;
import com.welvador.passivesdk.capture.SdkAppHelper;
import com.welvador.passivesdk.preferences.PreferenceHelper2;
import com.welvador.passivesdk.service.SdkLogger;
import com.welvador.passivesdk.serverconfiguration.SdkServerConfigurationHelper;

import org.jetbrains.annotations.NotNull;

/**
 * Entry point for call analytics. Each public call checks its preconditions, then hands the work
 * to QuadaRenReceiver through an explicit broadcast and replies with a small JSON string. The
 * status field is the string "true" or "false", not a JSON boolean, so callers must compare it as
 * text. Exceptions and Errors are both caught, are logged only when debug is on, and give a
 * fallback return value instead of being thrown.
 */
public class QuadaRenCapturing extends QuadaRenExposeApi {

    /**
     * Begins as a default Config and is replaced only when init stores the copy made by
     * parseConfiguration. createCall, getDeviceID, hangup, the set and update methods and the
     * upload methods pass it to the permission and isValidParam checks, and most catch blocks read
     * its debug flag. init and startSpeedTest instead read their own config parameter, which
     * shadows this field inside those methods.
     */
    private Config config = new Config();

    /**
     * <p>parseConfiguration</p>
     * <p>Copies the given configuration into a new {@link Config} and applies it to the loggers</p>
     *
     * @param config  {@link Config}
     * @param context The {@link Context}
     */
    public Config parseConfiguration(Config config, Context context) {
        // Builds a fresh Config rather than keeping the caller's object, so later changes to the
        // argument do not reach the stored configuration. Each field is copied in its own try
        // block, so one failing getter or setter leaves only that field at its default. For
        // example, if getExtLogger throws, the retry count, testing flag, active-logging flag and
        // base URL are still copied.
        Config config1 = new Config();
        // A null argument is not an error for the return value: the untouched default Config still
        // goes to both loggers and is returned, so init always has a non-null object to store.
        if (config != null) {
            try {
                config1.setDebug(config.isDebug());
            } catch (Exception e) {
                // These errors are logged before SdkLogger receives the new copy below, so they
                // are filtered by whatever configuration the logger held before this call.
                SdkLogger.logError("QuadaRenCapturing",
                        "Exception in parseConfiguration : " + e.getMessage());
            }
            try {
                config1.setEnableLogging(config.isEnableLogging());
            } catch (Exception e) {
                SdkLogger.logError("QuadaRenCapturing",
                        "Exception in parseConfiguration : " + e.getMessage());
            }
            try {
                config1.setLogLevel(config.getLogLevel());
            } catch (Exception e) {
                SdkLogger.logError("QuadaRenCapturing",
                        "Exception in parseConfiguration : " + e.getMessage());
            }
            try {
                config1.setExpiredInterval(config.getExpiredInterval());
            } catch (Exception e) {
                SdkLogger.logError("QuadaRenCapturing",
                        "Exception in parseConfiguration : " + e.getMessage());
            }
            try {
                config1.setSyncOnWiFi(config.isSyncOnWiFi());
            } catch (Exception e) {
                SdkLogger.logError("QuadaRenCapturing",
                        "Exception in parseConfiguration : " + e.getMessage());
            }
            try {
                config1.setExtLogger(config.getExtLogger());
            } catch (Exception e) {
                SdkLogger.logError("QuadaRenCapturing",
                        "Exception in parseConfiguration : " + e.getMessage());
            }
            try {
                config1.setRetryUploadCount(config.getRetryUploadCount());
            } catch (Exception e) {
                SdkLogger.logError("QuadaRenCapturing",
                        "Exception in parseConfiguration : " + e.getMessage());
            }
            try {
                config1.setTesting(config.isTesting());
            } catch (Exception e) {
                SdkLogger.logError("QuadaRenCapturing",
                        "Exception in parseConfiguration : " + e.getMessage());
            }
            try {
                config1.setEnableActiveLogging(config.isEnableActiveLogging());
            } catch (Exception e) {
                SdkLogger.logError("QuadaRenCapturing",
                        "Exception in parseConfiguration : " + e.getMessage());
            }
            try {
                config1.setBaseUrl(config.getBaseUrl());
            } catch (Exception e) {
                SdkLogger.logError("QuadaRenCapturing",
                        "Exception in parseConfiguration : " + e.getMessage());
            }
        } else {
            SdkLogger.logError("QuadaRenCapturing",
                    "setConfiguration(): Configuration is not defined");
        }

        // Both loggers get the same copy, in this order, whether it came from the caller's values
        // or is the bare default from a null argument.
        SdkLogger.setConfig(config1, context);
        SdkActiveLogging.setConfig(config1, context);
        return config1;
    }

    /**
     * <p>createCall</p>
     * <p>The function used to start capturing a new call</p>
     *
     * @param callType
     * @param callDirection
     * @param context
     */
    @Override
    public String createCall(@NotNull String callType, @NotNull String callDirection, @NotNull Context context) {
        try {
            // Marks this call as outside initialisation. Only init and uploadFeedbackData set the
            // mode to true; every other state-changing call resets it to false first.
            SdkAppHelper.getInstance(context).setInitMode(false);
            // The permission check runs here only to be logged; it runs again as the real gate
            // below.
            SdkLogger.logInfo("QuadaRenCapturing", "createCall, context : " + context + ", isPermissionsAllowedForSDK : " + QuadaRenHelper.getInstance(context).isPermissionsAllowedForSDK(config));
            // The environment URL is checked before permissions, GPS and network, so a missing URL
            // is reported even when those checks would also fail. The value comes from
            // QuadaRenHelper, not from the base URL in the stored config.
            if (!QuadaRenHelper.getInstance(context).isEnvironmentUrlAvailable()) {
                return "{\"status\":\"false\",\"reason\":\"Environment url can not be null or empty\"}";
            }
            // The remaining checks run in a fixed order: permissions, GPS, network, then
            // parameters. The first one that fails decides the reason. For example, with
            // permissions granted, GPS off and no network, the reply is "GPS is not enabled", not
            // "Network Not Available".
            if (context != null && QuadaRenHelper.getInstance(context).isPermissionsAllowedForSDK(config)) {
                // Called only for its side effects. The returned id, or the permission JSON it may
                // return, is discarded here.
                getDeviceID(context);
                SdkLogger.logInfo("QuadaRenCapturing", "start quadaren call");
                if (SdkAppHelper.getInstance(context).isGpsEnabled(context)) {
                    if (QuadaRenHelper.getInstance(context).isNetworkAvailable()) {
                        // @NotNull is only an annotation and is not enforced at run time, so a
                        // null can still arrive and is answered with "Param Not Valid". Unlike the
                        // update methods, no isValidParam check is applied to these two values.
                        if (callType != null && callDirection != null) {
                            // The explicit component sends the broadcast only to
                            // QuadaRenReceiver. The action string and the extra keys must
                            // match what that receiver reads.
                            Intent intent = new Intent(context, QuadaRenReceiver.class);
                            intent.setAction("com.welvador.passivesdk.CallStart");
                            intent.putExtra("callType", callType);
                            intent.putExtra("callDirection", callDirection);
                            // sendBroadcast returns before the receiver runs, so the success reply
                            // means the event was handed off, not that QuadaRenReceiver has
                            // processed it.
                            context.sendBroadcast(intent);
                            return "{\"status\":\"true\",\"reason\":\"Success\"}";
                        } else {
                            SdkLogger.logInfo("QuadaRenCapturing",
                                    "createCall() Invalid param event");
                            return "{\"status\":\"false\",\"reason\":\"Param Not Valid\"}";
                        }
                    } else {
                        SdkLogger.logInfo("QuadaRenCapturing",
                                "createCall() NetWork Not Available");
                        return "{\"status\":\"false\",\"reason\":\"Network Not Available\"}";
                    }

                } else {
                    SdkLogger.logInfo("QuadaRenCapturing", "createCall() GPS is not enable");
                    return "{\"status\":\"false\",\"reason\":\"GPS is not enabled\"}";
                }
            } else {
                SdkLogger.logInfo("QuadaRenCapturing", "createCall() Permissions are not granted");
                return "{\"status\":\"false\",\"reason\":\"Mandatory permissions are not granted\"}";
            }
        } catch (Exception e) {
            if (config.isDebug()) {
                SdkLogger.logError("QuadaRenCapturing",
                        "Exception in createCall : " + e.getMessage());
            }
        } catch (Error e) {
            if (config.isDebug()) {
                SdkLogger.logError("QuadaRenCapturing",
                        "Error in createCall : " + e.getMessage());
            }
        }
        // Reached only after a caught Exception or Error, because every other path returns
        // earlier.
        return null;
    }

    /**
     * <p>getDeviceID</p>
     * <p>The function used to get the device id</p>
     *
     * @param context
     */
    @Override
    public String getDeviceID(@NotNull Context context) {
        // Kept null until a source gives a value. The end of the method turns null into an empty
        // string, so a normal return never yields null.
        String deviceId = null;
        try {
            SdkAppHelper.getInstance(context).setInitMode(false);
            // The in-memory holder is read first. A non-empty value skips the permission check and
            // the stored-preference lookup and goes straight to the final log and return.
            deviceId = DeviceIdHolder.getInstance(context).getDeviceId();
            if (TextUtils.isEmpty(deviceId)) {
                SdkLogger.logInfo("QuadaRenCapturing", "Going to get device id");

                // This branch returns a JSON status text from a method that otherwise returns a
                // bare id, so callers receive one of the two shapes depending on permissions.
                if (!QuadaRenHelper.getInstance(context).isPermissionsAllowedForSDK(config)) {
                    SdkLogger.logInfo("QuadaRenCapturing",
                            "getDeviceID: Permissions are not granted");
                    return "{\"status\":\"false\",\"reason\":\"Mandatory permissions are not granted\"}";
                }

                // The stored value is read from preferences twice, once for the null test and once
                // to decrypt it with the transformation string passed to AesCipher. After that the
                // holder is asked to initialize its own id. This early return skips the final log
                // line.
                if (PreferenceHelper2.getInstance(context).getDeviceId(context) != null) {
                    deviceId = AesCipher.decrypt(PreferenceHelper2.getInstance(context).getDeviceId(context),
                            "AES/GCM/NoPadding");
                    DeviceIdHolder.getInstance(context).initializeDeviceId();
                    // A null result from decryption becomes an empty string, matching the
                    // normalization at the end of the method.
                    return deviceId != null ? deviceId : "";
                }
            }
        } catch (Exception e) {
            if (config.isDebug()) {
                SdkLogger.logError("QuadaRenCapturing",
                        "Error in getDeviceID : " + e.getMessage());
            }
        } catch (Error e) {
            if (config.isDebug()) {
                SdkLogger.logError("QuadaRenCapturing",
                        "Error in getDeviceID : " + e.getMessage());
            }
        }

        // An empty holder value with nothing stored in preferences leaves deviceId as "" or null,
        // and both give "". If an exception is thrown after the holder read, the holder's value is
        // still returned.
        if (deviceId == null) {
            deviceId = "";
        }

        SdkLogger.logInfo("QuadaRenCapturing",
                "Device id for expose : " + deviceId);
        return deviceId;
    }

    /**
     * <p>getLastSpeedTestResult</p>
     * <p>The function used to get the last speed test result</p>
     *
     * @param context The {@link Context}
     */
    @Override
    public SpeedTestData getLastSpeedTestResult(@NotNull Context context) {
        try {
            SdkActiveLogging.i("QuadaRenCapturing",
                    "Getting last updated average DL rate and average UL rate");
            // The result comes straight from the holder's last stored speed test. Callers must
            // handle null, both from the holder and from the fallback below.
            return DeviceIdHolder.getInstance(context).getLastSpeedTestResult();
        } catch (Exception e) {
            if (config.isDebug()) {
                SdkLogger.logError("QuadaRenCapturing",
                        "Exception in SpeedTestData : " + e.getMessage());
            }
        } catch (Error e) {
            if (config.isDebug()) {
                SdkLogger.logError("QuadaRenCapturing",
                        "Exception in SpeedTestData : " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * <p>getNVSdkVersionName</p>
     * <p>The function used to get the version name</p>
     *
     * @param context
     */
    @Override
    public String getNVSdkVersionName(@NotNull Context context) {
        try {
            SdkActiveLogging.i("QuadaRenCapturing", "getNVSdkVersionName");
            // The version text comes from the server configuration helper for this context;
            // failures give null rather than an exception.
            return SdkServerConfigurationHelper.getInstance(context).getSdkVersion(context);
        } catch (Exception e) {
            if (config.isDebug()) {
                SdkLogger.logError("QuadaRenCapturing",
                        "Exception in getNVSdkVersionName : " + e.getMessage());
            }
        } catch (Error e) {
            if (config.isDebug()) {
                SdkLogger.logError("QuadaRenCapturing",
                        "Exception in getNVSdkVersionName : " + e.getMessage());
            }
        }

        return null;
    }

    /**
     * <p>hangup</p>
     * <p>The function used to end the call</p>
     *
     * @param callReleaseType
     * @param context
     */
    @Override
    public String hangup(String callReleaseType, @NotNull Context context) {
        try {
            SdkAppHelper.getInstance(context).setInitMode(false);
            // Unlike createCall, ending a call checks only permissions: no environment URL, GPS or
            // network check runs before the end event is sent.
            if (context != null && QuadaRenHelper.getInstance(context).isPermissionsAllowedForSDK(config)) {
                SdkLogger.logInfo("QuadaRenCapturing", "end quadaren call");
                Intent intent = new Intent(context, QuadaRenReceiver.class);
                intent.setAction("com.welvador.passivesdk.CallEnd");
                // The receiver always gets a release type extra: a null argument is sent as the
                // literal "Error".
                if (callReleaseType != null) {
                    intent.putExtra("callReleaseType", callReleaseType);
                } else {
                    intent.putExtra("callReleaseType", "Error");
                }
                context.sendBroadcast(intent);
                return "{\"status\":\"true\",\"reason\":\"Success\"}";

            } else {
                SdkLogger.logInfo("QuadaRenCapturing", "hangup() Permissions are not granted");
                return "{\"status\":\"false\",\"reason\":\"Mandatory permissions are not granted\"}";
            }
        } catch (Exception e) {
            if (config.isDebug()) {
                SdkLogger.logError("QuadaRenCapturing",
                        "Exception in hangup : " + e.getMessage());
            }
        } catch (Error e) {
            if (config.isDebug()) {
                SdkLogger.logError("QuadaRenCapturing",
                        "Error in hangup : " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * <p>init</p>
     * <p>The function used to initialize the {@link QuadaRenCapturing}</p>
     *
     * @param config  {@link Config}
     * @param context The {@link Context}
     */
    @Override
    public String init(@NotNull Config config, @NotNull Context context) {
        try {
            // The mode is switched to init before parsing, so it stays true even when this call
            // returns a failure.
            SdkAppHelper.getInstance(context).setInitMode(true);
            // The copy is stored before any validation, so an init that then fails on an empty
            // base URL or on permissions has still replaced the stored configuration.
            this.config = parseConfiguration(config, context);
            // The null test guards the caller's object, not the copy, which parseConfiguration
            // never returns as null. For example, a config whose base URL is "" still updates the
            // stored field but sends no init broadcast.
            if (config == null || TextUtils.isEmpty(config.getBaseUrl())) {
                return "{\"status\":\"false\",\"reason\":\"Environment url can not be null or empty\"}";
            }

            // Permissions are checked against the caller's object rather than the copy just stored
            // in this.config.
            if (QuadaRenHelper.getInstance(context).isPermissionsAllowedForSDK(config)) {
                SdkLogger.logInfo("QuadaRenCapturing", "initialize SDK");
                Bundle bundle = new Bundle();
                // The caller's own Config, not the copy, travels to the receiver. It is a
                // Parcelable nested in a Bundle under the "init" extra, so the receiver must
                // unwrap the Bundle first and then read "config".
                bundle.putParcelable("config", config);
                Intent intent = new Intent(context, QuadaRenReceiver.class);
                intent.setAction("com.welvador.passivesdk.init");
                intent.putExtra("init", bundle);
                context.sendBroadcast(intent);
                return "{\"status\":\"true\",\"reason\":\"Success\"}";

            } else {
                SdkLogger.logInfo("QuadaRenCapturing",
                        "init() Permissions are not granted");
                return "{\"status\":\"false\",\"reason\":\"Mandatory permissions are not granted\"}";
            }

        } catch (Exception e) {
            if (config.isDebug()) {
                SdkLogger.logError("QuadaRenCapturing",
                        "Exception in init : " + e.getMessage());
            }
        } catch (Error e) {
            if (config.isDebug()) {
                SdkLogger.logError("QuadaRenCapturing",
                        "Error in init : " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * <p>registerFeedbackNetworkSwitcher</p>
     * <p>Registers the callback for the feedback network switcher</p>
     *
     * @param context
     * @param callbackResult
     */
    @Override
    public void registerFeedbackNetworkSwitcher(@NotNull Context context, @NotNull DataCollectionCallBack callbackResult) {
        try {
            SdkLogger.logInfo("QuadaRenCapturing", "Register feedback network switcher");
            // Registration is delegated to the QuadaRenExposeApi2 singleton without any permission
            // check. Failures are only logged, and the caller gets no status.
            QuadaRenExposeApi2.getInstance(context).registerFeedbackCallback(callbackResult);
        } catch (Exception e) {
            if (config.isDebug()) {
                SdkLogger.logError("QuadaRenCapturing",
                        "Exception in registerFeedbackNetworkSwitcher : " + e.getMessage());
            }
        } catch (Error e) {
            if (config.isDebug()) {
                SdkLogger.logError("QuadaRenCapturing",
                        "Error in registerFeedbackNetworkSwitcher : " + e.getMessage());
            }
        }
    }

    /**
     * <p>removeCallBacks</p>
     * <p>The function used to remove all the callbacks</p>
     *
     * @param context
     */
    @Override
    public void removeCallBacks(@NotNull Context context) {
        try {
            SdkLogger.logInfo("QuadaRenCapturing", "Removing all callbacks");
            // Clears callbacks held by the DeviceIdHolder singleton with no permission check;
            // failures are silent unless debug is on.
            DeviceIdHolder.getInstance(context).removeCallBacks();
        } catch (Exception e) {
            if (config.isDebug()) {
                SdkLogger.logError("QuadaRenCapturing",
                        "Error in removeCallBacks : " + e.getMessage());
            }
        } catch (Error e) {
            if (config.isDebug()) {
                SdkLogger.logError("QuadaRenCapturing",
                        "Error in removeCallBacks : " + e.getMessage());
            }
        }
    }

    /**
     * <p>setCallToken</p>
     * <p>The function used to set the call token</p>
     *
     * @param token   call token
     * @param context The {@link Context}
     */
    @Override
    public String setCallToken(String token, @NotNull Context context) {
        try {
            SdkAppHelper.getInstance(context).setInitMode(false);

            if (context != null && QuadaRenHelper.getInstance(context).isPermissionsAllowedForSDK(config)) {
                // The token must pass QuadaRenHelper's parameter check, evaluated with the stored
                // config, before any event is sent.
                if (QuadaRenHelper.getInstance(context).isValidParam(token, config)) {
                    SdkLogger.logInfo("QuadaRenCapturing",
                            "get quadaren call token change event");
                    Intent intent = new Intent(context, QuadaRenReceiver.class);
                    // This action is shared by setCallToken, updateCallDirection, updateCallState
                    // and updateCallType. Each sends only one extra key, Token, callDirection,
                    // Event or callType, so the key present is what separates the four events.
                    intent.setAction("com.welvador.passivesdk.CallEvent");
                    intent.putExtra("Token", token);
                    context.sendBroadcast(intent);
                    return "{\"status\":\"true\",\"reason\":\"Success\"}";

                } else {
                    SdkLogger.logInfo("QuadaRenCapturing",
                            "setCallToken() param not valid Event");
                    return "{\"status\":\"false\",\"reason\":\"Param Not Valid\"}";
                }

            } else {
                SdkLogger.logInfo("QuadaRenCapturing",
                        "setCallToken() Permissions are not granted ");
                return "{\"status\":\"false\",\"reason\":\"Mandatory permissions are not granted\"}";
            }

        } catch (Exception e) {
            if (config.isDebug()) {
                SdkLogger.logError("QuadaRenCapturing",
                        "Exception in setCallToken : " + e.getMessage());
            }
        } catch (Error e) {
            if (config.isDebug()) {
                SdkLogger.logError("QuadaRenCapturing",
                        "Error in setCallToken : " + e.getMessage());
            }
        }
        // After a caught failure the token is echoed back, so a caller cannot tell it apart from a
        // status reply by type alone.
        return token;
    }

    /**
     * <p>setWebrtcStats</p>
     * <p>The function used to set the webRTC stats</p>
     *
     * @param filepath file path of webrtcDump
     * @param context  The {@link Context}
     */
    @Override
    public String setWebrtcStats(@NotNull String filepath, @NotNull Context context) {
        try {
            SdkAppHelper.getInstance(context).setInitMode(false);
            if (context != null && QuadaRenHelper.getInstance(context).isPermissionsAllowedForSDK(config)) {
                if (QuadaRenHelper.getInstance(context).isValidParam(filepath, config)) {
                    SdkLogger.logInfo("QuadaRenCapturing",
                            "Filepath received : " + filepath);
                    Intent intent = new Intent(context, QuadaRenReceiver.class);
                    intent.setAction("com.welvador.passivesdk.actionFilepath");
                    // The path is passed as a string extra only; nothing here opens or checks the
                    // file beyond the parameter check.
                    intent.putExtra("quadaRenFilepath", filepath);
                    context.sendBroadcast(intent);
                    return "{\"status\":\"true\",\"reason\":\"Success\"}";

                } else {
                    return "{\"status\":\"false\",\"reason\":\"Param Not Valid\"}";
                }
            } else {
                SdkLogger.logInfo("QuadaRenCapturing",
                        "updateCallDirection() Permissions are not granted or invalid param event");
                return "{\"status\":\"false\",\"reason\":\"Mandatory permissions are not granted\"}";
            }

        } catch (Exception e) {
            if (config.isDebug()) {
                SdkLogger.logError("QuadaRenCapturing",
                        "Exception in setWebrtcStats : " + e.getMessage());
            }
        } catch (Error e) {
            if (config.isDebug()) {
                SdkLogger.logError("QuadaRenCapturing",
                        "Error in setWebrtcStats : " + e.getMessage());
            }
        }
        // After a caught failure the caller's path is returned unchanged, not a status or null.
        return filepath;
    }

    /**
     * <p>startSpeedTest</p>
     * <p>The function used to start speed test for the call</p>
     *
     * @param context                The {@link Context}
     * @param config                 {@link Config}
     * @param callbackResultCallBack {@link DataCollectionCallBack}
     */
    @Override
    public String startSpeedTest(@NotNull Context context, Config config,
                                 @NotNull DataCollectionCallBack callbackResultCallBack) {
        try {
            SdkAppHelper.getInstance(context).setInitMode(false);
            // As in createCall, the environment URL is checked before permissions and network.
            if (!QuadaRenHelper.getInstance(context).isEnvironmentUrlAvailable()) {
                return "{\"status\":\"false\",\"reason\":\"Environment url can not be null or empty\"}";
            }

            // Here config is the method parameter, not the stored field, so the check uses
            // whatever configuration the caller passes in, which may differ from the one given to
            // init.
            if (QuadaRenHelper.getInstance(context).isPermissionsAllowedForSDK(config)) {
                // Network availability comes from SimInfoFacade here, not from QuadaRenHelper
                // as in createCall.
                if (new SimInfoFacade(context).isNetworkConnected2()) {
                    // A failure while starting the test is logged to the active logger and
                    // swallowed, so the method still replies with success. The outcome of the test
                    // goes only to the callback.
                    try {
                        SdkActiveLogging.i("QuadaRenCapturing",
                                "Going to start Speed test");
                        DeviceIdHolder.getInstance(context).startSpeedTest(config,
                                callbackResultCallBack, context);
                    } catch (Exception e) {
                        SdkActiveLogging.e("QuadaRenCapturing",
                                "Exception in Going to start Speed test");
                    }
                    return "{\"status\":\"true\",\"reason\":\"Success\"}";

                } else {
                    SdkActiveLogging.d("QuadaRenCapturing",
                            "Network Not Available");
                    return "{\"status\":\"false\",\"reason\":\"Network Not Available\"}";
                }
            } else {
                SdkActiveLogging.d("QuadaRenCapturing",
                        "Permission Not granted");
                return "{\"status\":\"false\",\"reason\":\"Mandatory permissions are not granted\"}";
            }
        } catch (Exception e) {
            if (config.isDebug()) {
                SdkLogger.logError("QuadaRenCapturing",
                        "Exception in startSpeedTest : " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * <p>stopSpeedTest</p>
     * <p>Stop speed test for the call</p>
     *
     * @param context The {@link Context}
     */
    @Override
    public void stopSpeedTest(@NotNull Context context) {
        try {
            SdkLogger.logInfo("QuadaRenCapturing", "Going to stop speed test");
            // Exceptions from stopping the test are caught by this inner block. The outer catches
            // handle only the log call and Errors.
            try {
                DeviceIdHolder.getInstance(context).stopSpeedTest();
            } catch (Exception e) {
                if (config.isDebug()) {
                    SdkLogger.logError("QuadaRenCapturing",
                            "Exception in startSpeedTest : " + e.getMessage());
                }
            }
        } catch (Exception e) {
            if (config.isDebug()) {
                SdkLogger.logError("QuadaRenCapturing",
                        "Exception in stopSpeedTest : " + e.getMessage());
            }
        } catch (Error e) {
            if (config.isDebug()) {
                SdkLogger.logError("QuadaRenCapturing",
                        "Exception in stopSpeedTest : " + e.getMessage());
            }
        }
    }

    /**
     * <p>updateCallDirection</p>
     * <p>The function used to update the call direction</p>
     *
     * @param callDirection call direction
     * @param context       The {@link Context}
     */
    @Override
    public String updateCallDirection(@NotNull String callDirection, @NotNull Context context) {
        try {
            SdkAppHelper.getInstance(context).setInitMode(false);
            if (context != null && QuadaRenHelper.getInstance(context).isPermissionsAllowedForSDK(config)) {
                // The direction must pass the parameter check with the stored config; a rejected
                // value returns "Param Not Valid" without a log entry.
                if (QuadaRenHelper.getInstance(context).isValidParam(callDirection, config)) {
                    SdkLogger.logInfo("QuadaRenCapturing",
                            "get quadaren call direction change event");
                    Intent intent = new Intent(context, QuadaRenReceiver.class);
                    // Shares the CallEvent action; only the callDirection extra marks this as a
                    // direction change.
                    intent.setAction("com.welvador.passivesdk.CallEvent");
                    intent.putExtra("callDirection", callDirection);
                    context.sendBroadcast(intent);
                    return "{\"status\":\"true\",\"reason\":\"Success\"}";

                } else {
                    return "{\"status\":\"false\",\"reason\":\"Param Not Valid\"}";
                }
            } else {
                SdkLogger.logInfo("QuadaRenCapturing",
                        "updateCallDirection() Permissions are not granted or invalid param event");
                return "{\"status\":\"false\",\"reason\":\"Mandatory permissions are not granted\"}";
            }
        } catch (Exception e) {
            if (config.isDebug()) {
                SdkLogger.logError("QuadaRenCapturing",
                        "Exception in updateCallDirection : " + e.getMessage());
            }
        } catch (Error e) {
            if (config.isDebug()) {
                SdkLogger.logError("QuadaRenCapturing",
                        "Error in updateCallDirection : " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * <p>updateCallState</p>
     * <p>The function used to update the call state</p>
     *
     * @param event   call state
     * @param context The {@link Context}
     */
    @Override
    public String updateCallState(String event, @NotNull Context context) {
        try {
            SdkAppHelper.getInstance(context).setInitMode(false);
            if (context != null && QuadaRenHelper.getInstance(context).isPermissionsAllowedForSDK(config)) {
                // A null or rejected event is answered with "Param Not Valid". The outcome depends
                // on isValidParam, since this parameter has no @NotNull annotation.
                if (QuadaRenHelper.getInstance(context).isValidParam(event, config)) {
                    SdkLogger.logInfo("QuadaRenCapturing",
                            "get quadaren call state change event");
                    Intent intent = new Intent(context, QuadaRenReceiver.class);
                    intent.setAction("com.welvador.passivesdk.CallEvent");
                    // The state travels under the Event extra of the shared CallEvent action.
                    intent.putExtra("Event", event);
                    context.sendBroadcast(intent);
                    return "{\"status\":\"true\",\"reason\":\"Success\"}";

                } else {
                    return "{\"status\":\"false\",\"reason\":\"Param Not Valid\"}";
                }
            } else {
                SdkLogger.logInfo("QuadaRenCapturing",
                        "updateCallDirection() Permissions are not granted or invalid param event");
                return "{\"status\":\"false\",\"reason\":\"Mandatory permissions are not granted\"}";
            }
        } catch (Exception e) {
            if (config.isDebug()) {
                SdkLogger.logError("QuadaRenCapturing",
                        "Exception in updateCallState : " + e.getMessage());
            }
        } catch (Error e) {
            if (config.isDebug()) {
                SdkLogger.logError("QuadaRenCapturing",
                        "Error in updateCallState : " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * <p>updateCallType</p>
     * <p>The function used to update the call type</p>
     *
     * @param callType      call type
     * @param context       The {@link Context}
     */
    @Override
    public String updateCallType(@NotNull String callType, @NotNull Context context) {
        try {
            SdkAppHelper.getInstance(context).setInitMode(false);
            if (context != null && QuadaRenHelper.getInstance(context).isPermissionsAllowedForSDK(config)) {
                // Validated the same way as the other update methods, with the stored config
                // passed to isValidParam.
                if (QuadaRenHelper.getInstance(context).isValidParam(callType, config)) {
                    SdkLogger.logInfo("QuadaRenCapturing",
                            "get quadaren call type change event");
                    Intent intent = new Intent(context, QuadaRenReceiver.class);
                    intent.setAction("com.welvador.passivesdk.CallEvent");
                    // The same callType key as createCall, but under the CallEvent action rather
                    // than CallStart.
                    intent.putExtra("callType", callType);
                    context.sendBroadcast(intent);
                    return "{\"status\":\"true\",\"reason\":\"Success\"}";

                } else {
                    SdkLogger.logInfo("QuadaRenCapturing",
                            "createCall() Invalid param event");
                    return "{\"status\":\"false\",\"reason\":\"Param Not Valid\"}";
                }
            } else {
                SdkLogger.logInfo("QuadaRenCapturing",
                        "updateCallType() Permissions are not granted");
                return "{\"status\":\"false\",\"reason\":\"Mandatory permissions are not granted\"}";
            }
        } catch (Exception e) {
            if (config.isDebug()) {
                SdkLogger.logError("QuadaRenCapturing",
                        "Exception in updateCallType : " + e.getMessage());
            }
        } catch (Error e) {
            if (config.isDebug()) {
                SdkLogger.logError("QuadaRenCapturing",
                        "Error in updateCallType : " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * <p>uploadFeedbackData</p>
     * <p>The function used to upload the feedback data</p>
     *
     * @param context          The {@link Context}
     * @param feedbackData     data of FeedBack model
     * @param callback         {@link DataCollectionCallBack}
     * @param feedbackId       feedback id
     */
    @Override
    public String uploadFeedbackData(@NotNull final Context context,
                                     String feedbackData, @NotNull final DataCollectionCallBack callback,
                                     @NotNull String feedbackId) {
        try {
            SdkLogger.logInfo("QuadaRenCapturing",
                    "Going to start capturing for Feedback");
            // A null payload is reported twice: once synchronously through the callback as Gson
            // JSON of a CallbackResponseMessage, and once as this method's return value. The
            // failure reason inside the message is itself the same JSON text.
            if (feedbackData == null) {
                SdkLogger.logInfo("QuadaRenCapturing",
                        "Throwing exception as FeedBack can not be null");
                CallbackResponseMessage message = new CallbackResponseMessage();
                message.setStatus("Failure");
                message.setReason("{\"status\":\"false\",\"reason\":\"Feedback data can not be null\"}");
                message.setFeedbackId(feedbackId);
                // The raw stored value is copied into the message without decryption, unlike
                // getDeviceID. A placeholder text is used when none is stored.
                if (PreferenceHelper2.getInstance(context).getDeviceId(context) != null) {
                    message.setDeviceId(PreferenceHelper2.getInstance(context).getDeviceId(context));
                } else {
                    message.setDeviceId("Device id not available");
                }
                callback.onResponse(new Gson().toJson(message));
                return "{\"status\":\"false\",\"reason\":\"Feedback data can not be null\"}";
            }
            // Placed after the null check, so a rejected payload leaves the init mode unchanged.
            // Accepted uploads set it to true, as init does.
            SdkAppHelper.getInstance(context).setInitMode(true);
            if (QuadaRenHelper.getInstance(context).isPermissionsAllowedForSDK(config)) {
                // Upload after a delay of 5 seconds
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Runs 5000 ms after scheduling, without rechecking permissions. An
                            // exception here is always logged, whatever the debug flag, and never
                            // reaches the callback from this code.
                            DeviceIdHolder.getInstance(context).uploadFeedback(
                                    feedbackData, callback, feedbackId);
                        } catch (Exception e) {
                            SdkLogger.logError("QuadaRenCapturing",
                                    "Exception in uploadFeedbackData : " + e.getMessage());
                        }
                    }
                }, 5000);
                // Success is returned as soon as the upload is scheduled, before it starts, so it
                // says nothing about whether the upload itself succeeds.
                return "{\"status\":\"true\",\"reason\":\"Success\"}";
            } else {
                SdkLogger.logInfo("QuadaRenCapturing",
                        "Permissions are not granted ");
                return "{\"status\":\"false\",\"reason\":\"Mandatory permissions are not granted\"}";
            }
        } catch (Exception e) {
            if (config.isDebug()) {
                SdkLogger.logError("QuadaRenCapturing",
                        "Error in uploadFeedbackData : " + e.getMessage());
            }
        } catch (Error e) {
            if (config.isDebug()) {
                SdkLogger.logError("QuadaRenCapturing",
                        "Error in uploadFeedbackData : " + e.getMessage());
            }
        }
        // After a caught failure the caller's feedback payload is echoed back instead of a status.
        return feedbackData;
    }

    /**
     * Sends a broadcast with its own action and no extras once permissions pass. The reply follows
     * the same status format as the other broadcast methods, and null is returned on a caught
     * failure.
     */
    @Override
    public String uploadNonSyncQuadaRenData(@NotNull Context context) {
        try {
            SdkAppHelper passiveSdkHelper = SdkAppHelper.getInstance(context);
            passiveSdkHelper.setInitMode(false);
            if (context != null && QuadaRenHelper.getInstance(context).isPermissionsAllowedForSDK(config)) {
                SdkLogger.logInfo("QuadaRenCapturing",
                        "uploadNonSyncQuadaRenData");
                Intent intent = new Intent(context, QuadaRenReceiver.class);
                intent.setAction("com.welvador.passivesdk.uploadNonSyncdata");
                context.sendBroadcast(intent);
                return "{\"status\":\"true\",\"reason\":\"Success\"}";
            } else {
                SdkLogger.logInfo("QuadaRenCapturing",
                        "setCallToken() Permissions are not granted or invalid param event");
                return "{\"status\":\"false\",\"reason\":\"Mandatory permissions are not granted\"}";
            }
        } catch (Exception e) {
            if (config.isDebug()) {
                SdkLogger.logError("QuadaRenCapturing",
                        "Exception in uploadNonSyncQuadaRenData : " + e.getMessage());
            }
        } catch (Error e) {
            if (config.isDebug()) {
                SdkLogger.logError("QuadaRenCapturing",
                        "Error in uploadNonSyncQuadaRenData : " + e.getMessage());
            }
        }
        // Reached only through the catch blocks; both normal branches return a status string
        // earlier.
        return null;
    }
}
