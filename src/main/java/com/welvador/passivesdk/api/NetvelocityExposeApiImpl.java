/*
 * Turns each call from the host app into an explicit broadcast to GlobalRemoteReceiver, with an
 * action string and extras, or into a direct call to an in-process store or controller. Every
 * method reads the application context kept by the constructor, except notificationSpeedTest,
 * which uses the context it is given. Broadcast methods first ask SdkAppHelper whether the
 * required permissions are held, and send nothing when they are not. Most failures are rethrown as
 * PassiveSdkException. startPassive sends the logging configuration first, when one is given, so
 * the ACTION_SET_CONFIG broadcast is sent before the start broadcast.
 */
package com.welvador.passivesdk.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.notification.NvDashboardStore;
import app.notification.SpeedTestController;
import app.device.SimInfoFacade;

import com.welvador.expose.Config;
import com.welvador.expose.NetvelocityExposeApi;
import com.welvador.passivesdk.capture.SdkAppHelper;
import com.welvador.passivesdk.exception.PassiveSdkException;
import com.welvador.passivesdk.preferences.PreferenceHelper2;
import com.welvador.passivesdk.receiver.GlobalRemoteReceiver;
import com.welvador.passivesdk.serverconfiguration.SdkServerConfigurationHelper;
import com.welvador.passivesdk.service.SdkLogger;

public class NetvelocityExposeApiImpl extends NetvelocityExposeApi
{
	/**
	 * Tag used for every SdkLogger message written by this class.
	 */
	private String logTag = NetvelocityExposeApiImpl.class.getSimpleName();

	/**
	 * Application context shared by almost every method; it stays null when the constructor is
	 * given null.
	 */
	private Context appContext;

	public NetvelocityExposeApiImpl(Context appContext)
	{
		// Keeping the application context rather than the caller's means a short-lived caller such
		// as an Activity is not held by this object.
		if (appContext != null) this.appContext = appContext.getApplicationContext();
	}

	@Override
	public void recordPassiveDataForCCHotline() throws PassiveSdkException
	{
		try
		{
			// When the permission check fails, the method returns normally without sending
			// anything and without logging.
			if (SdkAppHelper.getInstance(appContext).hasRequiredPermissions())
			{
				// The intent names the receiver class, so it goes only to that component, and the
				// action tells the receiver which request this is.
				Intent cchotlineIntent = new Intent(appContext, GlobalRemoteReceiver.class);
				cchotlineIntent.setAction("com.welvador.passivesdk.receiver.ACTION_CUSTOMERCARE_HOTLINE");

				sendBroadcastIntent(appContext, cchotlineIntent);
			}

		} catch (Exception e)
		{
			// Every failure is rewrapped here, including a PassiveSdkException already thrown by
			// sendBroadcastIntent, which ends up nested one level deeper.
			throw new PassiveSdkException(e);
		}
	}
	@Override
    public String getNVSdkVersionName(Context context) throws PassiveSdkException {

		try {

			// The version comes straight from SdkServerConfigurationHelper, so the answer is
			// returned synchronously rather than through a broadcast.
			return SdkServerConfigurationHelper.getInstance(appContext).getSdkVersion(appContext);
		} catch (Exception e) {
			throw new PassiveSdkException(e);
		}
	}

	@Override
	public void handleCustomerCare(String notificationId) throws PassiveSdkException
	{
		try
		{
			if (SdkAppHelper.getInstance(appContext).hasRequiredPermissions())
			{
				Intent custCarePassiveIntent = new Intent(appContext, GlobalRemoteReceiver.class);
				custCarePassiveIntent.setAction("com.welvador.passivesdk.receiver.ACTION_SYNC_PASSIVE");
				// The receiver gets the notification id under the key "notificationid"; a null id
				// is stored as a null extra.
				custCarePassiveIntent.putExtra("notificationid", notificationId);

				sendBroadcastIntent(appContext, custCarePassiveIntent);
			}

		} catch (Exception e)
		{
			throw new PassiveSdkException(e);
		}
	}

	@Override
	public void setNetVelocitySetting(boolean disablePassiveBatteryLess, boolean sendSataOnWifiOnly, boolean disablePassiveOnRoaming,boolean sttoreRapidPassiveSetting) throws PassiveSdkException
	{
		try
		{
			if (SdkAppHelper.getInstance(appContext).hasRequiredPermissions())
			{
				Intent settingIntent = new Intent(appContext, GlobalRemoteReceiver.class);
				settingIntent.setAction("com.welvador.passivesdk.receiver.ACTION_CHANGE_IN_PASSIVE_SETTING");

				// Each flag goes as its own boolean extra, and the receiver must read them under
				// these exact keys.
				settingIntent.putExtra("dissable_passive_setting_battery_less", disablePassiveBatteryLess);
				settingIntent.putExtra("store_passive_setting_data_sync_on_wifi", sendSataOnWifiOnly);
				settingIntent.putExtra("disable_passive_setting_on_roaming", disablePassiveOnRoaming);
				settingIntent.putExtra("store_rapid_passive_setting", sttoreRapidPassiveSetting);

				sendBroadcastIntent(appContext, settingIntent);
			}

		} catch (Exception e)
		{
			throw new PassiveSdkException(e);
		}
	}

	/**
	 * Single place where this class sends a broadcast; a failing sendBroadcast is turned into
	 * PassiveSdkException.
	 */
	private void sendBroadcastIntent(Context context, Intent intent) throws PassiveSdkException
	{

		try
		{
			context.sendBroadcast(intent);
		} catch (Exception e)
		{
			throw new PassiveSdkException(e);
		}
	}

	/**
	 * Builds a new Config holding only the logging fields of the input, so every other field keeps
	 * the default of a new Config. A null input gives that default Config and logs an error. The
	 * two try blocks are separate, so a failure while copying the flags does not stop the log
	 * level from being copied. For example, if isToWriteLogFiles throws, both logging flags are
	 * already copied, the log-file flag keeps its default, and setLogLevel still runs.
	 */
	public Config parseConfiguration(Config config)
	{
		Config parsedConfig = new Config();
		if (config != null)
		{

			try
			{
				parsedConfig.setEnableLogging(config.isEnableLogging());
				parsedConfig.setEnableActiveLogging(config.isEnableActiveLogging());

				parsedConfig.setToWriteLogFiles(config.isToWriteLogFiles());
			} catch (Exception e)
			{
				SdkLogger.error(logTag, "Exception in parseConfiguration : " + e.getMessage());
			}

			try
			{
				parsedConfig.setLogLevel(config.getLogLevel());
			} catch (Exception e)
			{
				SdkLogger.error(logTag, "Exception in parseConfiguration : " + e.getMessage());
			}

		} else
		{
			SdkLogger.error(logTag, "setConfiguration(): Configuration is not defined");
		}

		return parsedConfig;
	}

	@Override
	public void setDeviceId(String deviceId,String currentRegisteredCombination)   throws PassiveSdkException {
		try {
			if (SdkAppHelper.getInstance(appContext).hasRequiredPermissions()) {
				Intent custCarePassiveIntent = new Intent(appContext, GlobalRemoteReceiver.class);
				// Both the id and the registered combination travel as string extras on one
				// intent.
				custCarePassiveIntent.putExtra("deviceId", deviceId);
				custCarePassiveIntent.putExtra("CurrentRegisteredCombination", currentRegisteredCombination);
				custCarePassiveIntent.setAction("com.welvador.passivesdk.receiver.ACTION_GET_DEVICEID");
				sendBroadcastIntent(appContext, custCarePassiveIntent);
			}

		} catch (Exception e)
		{
			throw new PassiveSdkException(e);
		}
	}

	@Override
	public void manageDeviceIdOnSimChange()   throws PassiveSdkException {
		try {
			if (SdkAppHelper.getInstance(appContext).hasRequiredPermissions()) {
				Intent custCarePassiveIntent = new Intent(appContext, GlobalRemoteReceiver.class);
				// This request carries no extras; the action alone tells the receiver what to do.
				custCarePassiveIntent.setAction("com.welvador.passivesdk.receiver.ACTION_GET_REMOVE_DEVICEID");
				sendBroadcastIntent(appContext, custCarePassiveIntent);
			}

		} catch (Exception e)
		{
			throw new PassiveSdkException(e);
		}
	}

	@Override
	public void stopPassive() throws PassiveSdkException
	{
		try
		{
			if (SdkAppHelper.getInstance(appContext).hasRequiredPermissions())
			{
				Intent custCarePassiveIntent = new Intent(appContext, GlobalRemoteReceiver.class);
				custCarePassiveIntent.setAction("com.welvador.passivesdk.receiver.ACTION_STOP_PASSIVE");

				sendBroadcastIntent(appContext, custCarePassiveIntent);
			}

		} catch (Exception e)
		{
			throw new PassiveSdkException(e);
		}
	}

	@Override
	public void startPassive(boolean storeStatusRapidPassive,Config config)   throws PassiveSdkException {
		try
		{
			if (SdkAppHelper.getInstance(appContext).hasRequiredPermissions())
			{
				// setLoggingConfiguration checks the permissions again and sends its own
				// broadcast, which goes out before the start intent below.
				if (config != null) setLoggingConfiguration(config);

				Intent custCarePassiveIntent = new Intent(appContext, GlobalRemoteReceiver.class);
				// The rapid passive flag travels under "KEY_STATUS_RAPID_PASSIVE".
				custCarePassiveIntent.putExtra("KEY_STATUS_RAPID_PASSIVE", storeStatusRapidPassive);
				custCarePassiveIntent.setAction("com.welvador.passivesdk.receiver.ACTION_START_PASSIVE_FOR_NV");

				sendBroadcastIntent(appContext, custCarePassiveIntent);
			}

		} catch (Exception e)
		{
			throw new PassiveSdkException(e);
		}
	}

	@Override
	public void setLoggingConfiguration(Config config) throws PassiveSdkException
	{
		try
		{
			// The cleaned copy from parseConfiguration is what gets sent, never the caller's
			// Config object.
			Config finalConfig = parseConfiguration(config);

			Bundle bundle = new Bundle();
			// The Config is wrapped twice: first as a Parcelable under "configuration" inside a
			// Bundle, then that Bundle goes as the "initConfig" extra, so the receiver has to
			// unwrap both levels.
			bundle.putParcelable("configuration", finalConfig);

			if (SdkAppHelper.getInstance(appContext).hasRequiredPermissions())
			{
				Intent custCarePassiveIntent = new Intent(appContext, GlobalRemoteReceiver.class);
				custCarePassiveIntent.setAction("com.welvador.passivesdk.receiver.ACTION_SET_CONFIG");
				custCarePassiveIntent.putExtra("initConfig", bundle);

				sendBroadcastIntent(appContext, custCarePassiveIntent);
			}
			else
			{
				// Unlike the other broadcast methods, this one logs when the permissions are
				// missing.
				SdkLogger.info("NetvelocityExposeApiHelper", "setConfiguration: Permissions are not granted");
			}

		} catch (Exception e)
		{
			throw new PassiveSdkException(e);
		}
	}

	@Override
	public void uploadPassiveDataManually()
	{
		try
		{
			if (SdkAppHelper.getInstance(appContext).hasRequiredPermissions())
			{
				Intent custCarePassiveIntent = new Intent(appContext, GlobalRemoteReceiver.class);
				custCarePassiveIntent.setAction("com.welvador.passivesdk.receiver.ACTION_SYNCDATA");

				sendBroadcastIntent(appContext, custCarePassiveIntent);
			}
			else
				SdkLogger.error(logTag, "Permission not Allowed for SDK");

		} catch (Exception e)
		{
			SdkLogger.error(logTag, "Exception in syncPassive() : " + e.getMessage());
		}
	}

	@Override
	public void sendDashboardResteData(String resetData)
	{
		try
		{
			// The reset data goes straight into preferences, with no broadcast and no permission
			// check.
			PreferenceHelper2.getInstance(appContext).setDashboardResetData(resetData);
		} catch (Exception e)
		{
			SdkLogger.error(logTag, "Exception in sendDashboardResteData() : " + e.getMessage());
		}
	}

	@Override
	public void setConfigurationInPassive(
			String sdkConfiguration, String mapping,
			Boolean isUserLogin, String conutrycode, boolean isUpgrade, String configurationPassive) throws PassiveSdkException
	{
		try
		{
			if (SdkAppHelper.getInstance(appContext).hasRequiredPermissions())
			{
				Intent passiveConfigIntent = new Intent(appContext, GlobalRemoteReceiver.class);
				passiveConfigIntent.setAction("com.welvador.passivesdk.receiver.serverConfig");
				passiveConfigIntent.putExtra("NETVELOCITY_CONFIG", sdkConfiguration);
				// isUserLogin is a boxed Boolean, so Java picks the Serializable overload of
				// putExtra, and a null value is stored without an unboxing error.
				passiveConfigIntent.putExtra("IsUserLogin", isUserLogin);
				passiveConfigIntent.putExtra("MAPPING", mapping);
				passiveConfigIntent.putExtra("BUNDLE_KEY_COUNTRY_CODE", conutrycode);
				passiveConfigIntent.putExtra("BUNDLE_KEY_UPGRADE", isUpgrade);

				// The optional passive configuration is left off when null, so the intent then has
				// no such key at all.
				if (configurationPassive != null)
				{
					passiveConfigIntent.putExtra("PASSIVE_SDK_CONFIG_FROM_NV", configurationPassive);
				}

				sendBroadcastIntent(appContext, passiveConfigIntent);
			}

		} catch (Exception e)
		{
			throw new PassiveSdkException(e);
		}
	}

	@Override
	public void notificationSpeedTest(final Context context,  final String action,String cookie,final Config configuration, String profile,long timeStampLogging) throws PassiveSdkException
	{
		try
		{
			// A null context is passed on unchanged to SdkAppHelper and SimInfoFacade.
			final Context applicationContext = context != null?context.getApplicationContext():context;

			// Unlike the broadcast methods, a missing permission here is an error that is thrown
			// rather than a silent return.
			if (!SdkAppHelper.getInstance(applicationContext).hasRequiredPermissions())
			{
				SdkLogger.info(logTag, "Permissions are not granted ");
				throw new PassiveSdkException(new Exception("Permission not granted"));
			}

			// Network availability is checked only after the permissions, so a device that fails
			// both reports the permission error.
			if (!new SimInfoFacade(applicationContext).isNetworkConnected2())
			{
				SdkLogger.info(logTag, "Test is not started, network not available");
				throw new PassiveSdkException(new Exception("Network not available"));
			}

			SdkLogger.info(logTag,"Going to start on demand Speed test");
				// The on-demand test runs in this process through SpeedTestController, with no
				// broadcast; all arguments are passed through unchanged.
				SpeedTestController.getInstance(applicationContext).startTest(applicationContext,action,cookie, configuration,profile,timeStampLogging);


		}catch (Exception e)
		{
			// The permission and network exceptions thrown above are caught here and wrapped a
			// second time.
			throw new  PassiveSdkException(e);
		}

	}

	@Override
	public void setPassiveProfile(String profileJSON, long profileLastCallTime)   throws PassiveSdkException {

		try
		{
			if (SdkAppHelper.getInstance(appContext).hasRequiredPermissions())
			{
				Intent custCarePassiveIntent = new Intent(appContext, GlobalRemoteReceiver.class);
				custCarePassiveIntent.setAction("com.welvador.passivesdk.receiver.ACTION_PROFILE_JSON");
				custCarePassiveIntent.putExtra("profileJson", profileJSON);
				custCarePassiveIntent.putExtra("profileLastCallTime", profileLastCallTime);
				sendBroadcastIntent(appContext, custCarePassiveIntent);
			}

		} catch (Exception e)
		{
			throw new PassiveSdkException(e);
		}
	}


	@Override
	public void exposeFiles()
	{
	}

	@Override
	public String getAvgPassiveDataForChart(long duration, String networkType,String type)
	{
		// This reads NvDashboardStore directly, with no permission check, and its exceptions are
		// not wrapped.
		return NvDashboardStore.getInstance(appContext).getAvgPassiveDataHourly(duration, networkType,type);
	}

	@Override
	public String getPassiveDataForNvDashBoard(long duration, boolean dailyActual, String networkType)
	{
		// Same direct store read as above; dailyActual is passed through to getPassiveDataList
		// unchanged.
		return NvDashboardStore.getInstance(appContext).getPassiveDataList(duration, dailyActual, networkType);
	}

}
