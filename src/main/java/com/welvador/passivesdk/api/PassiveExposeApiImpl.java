/*
 * Gives the host app a context-per-call API for passive capture, device id lookup, speed tests,
 * feedback upload and logging configuration. Every overridden method first sets SdkAppHelper's
 * location override to false, which is the flag hasLocationAndPhonePermissions reads together with
 * the fine-location and phone-state grants. Requests either go as explicit broadcasts to
 * GlobalRemoteReceiver or are handed to DeviceIdHolder, which holds the cached device id, the last
 * speed test result and the registered callbacks. startPassive and uploadFeedbackData defer their
 * main step by 5 seconds on a Handler. getDeviceID blocks its caller for 3 seconds when no id is
 * cached.
 */
package com.welvador.passivesdk.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import app.device.SimInfoFacade;
import com.welvador.activetest.holder.SpeedTestData;
import com.welvador.callback.DataCollectionCallBack;
import com.welvador.callback.NetworkSignalParamCallBack;
import com.welvador.callback.SdkActiveLogging;
import com.welvador.expose.Config;
import com.welvador.expose.PassiveExposeApi;
import com.welvador.feedback.holder.CallbackResponseMessage;
import com.welvador.passivesdk.capture.DeviceIdHolder;
import com.welvador.passivesdk.capture.SdkAppHelper;
import com.welvador.passivesdk.exception.PassiveSdkException;
import com.welvador.passivesdk.receiver.GlobalRemoteReceiver;
import com.welvador.passivesdk.service.SdkLogger;

public class PassiveExposeApiImpl extends PassiveExposeApi
{
	/**
	 * Tag for the SdkLogger and SdkActiveLogging messages written by this class.
	 */
	private String logTag = PassiveExposeApiImpl.class.getSimpleName();

	@Override
	public void exposeFiles(Context context) throws PassiveSdkException
	{
		try
		{
			// This method does nothing besides resetting the location override.
			SdkAppHelper.getInstance(context).setLocationOverride(false);

		} catch (Exception e)
		{
			throw new PassiveSdkException(e);
		}
	}

	@Override
	public String getDeviceID(Context context) throws PassiveSdkException
	{
		// Stays null unless DeviceIdHolder has an id; null is turned into an empty string before
		// returning.
		String deviceId = null;
		try
		{
			SdkAppHelper.getInstance(context).setLocationOverride(false);

			if (context != null)
			{
				context = context.getApplicationContext();

				deviceId = DeviceIdHolder.getInstance(context).getDeviceId();

				// On a cache miss the remote process is asked for an id. The sleep and the second
				// read still happen when the permissions are missing and no request was sent.
				if (TextUtils.isEmpty(deviceId))
				{
					SdkLogger.info(logTag, "Going to get device id from remote process");
					if(hasLocationAndPhonePermissions(context))
					{
						Intent askSynthesis = new Intent(context, GlobalRemoteReceiver.class);
						askSynthesis.setAction("com.welvador.passivesdk.receiver.ACTION_INITIALIZE_DEVICE_ID");
						
						sendBroadcastIntent(context, askSynthesis);
					}
					else
					{
						SdkLogger.info(logTag, "getDeviceID: Permissions are not granted");
					}

					// The remote process handles the request asynchronously, so wait before reading again
					Thread.sleep(3000);

					// The second read can still be empty if the remote process has not stored an
					// id within the 3 seconds, and in that case the caller gets "".
					deviceId = DeviceIdHolder.getInstance(context).getDeviceId();
				}
			}

		} catch (Exception e)
		{
			// Sets the interrupt flag, which Thread.sleep clears when it throws
			// InterruptedException, for whatever exception was caught, and then rethrows.
			Thread.currentThread().interrupt();
			throw new PassiveSdkException(e);
		}
		// Empty string must be returned if we cannot fetch the device id
        if(deviceId == null)
        {
            deviceId = "";
        }

		// The id is logged whether it was found or is empty.
		SdkActiveLogging.i(logTag, "Device id for expose : "+deviceId);

		return deviceId;
	}

	@Override
	public SpeedTestData getLastSpeedTestResult(Context context) throws PassiveSdkException
	{
		SpeedTestData lastTestResult = null;

		try
		{
			SdkActiveLogging.i(logTag, "Getting last updated average DL rate and average UL rate");
			// Runs with the raw context, before the null check and conversion below.
			SdkAppHelper.getInstance(context).setLocationOverride(false);
			
			if (context != null)
			{
				context = context.getApplicationContext();
			}

			// Getting last speed test result from DeviceIdHolder
			lastTestResult = DeviceIdHolder.getInstance(context).getLastSpeedTestResult();
		} catch (Exception e)
		{
			throw new PassiveSdkException(e);
		}

		return lastTestResult;
	}

	@Override
	public String getSdkVersionName(Context context) throws PassiveSdkException
	{
		try
		{
			if (context != null)
			{
				context = context.getApplicationContext();
			}
			SdkAppHelper.getInstance(context).setLocationOverride(false);
			
			// The version is a fixed literal here, independent of any server configuration.
			return "1.0.0";
		} catch (Exception e)
		{
			throw new PassiveSdkException(e);
		}
	}

	@Override
	public void getSignalStrengthQualityInfo(Context context, final NetworkSignalParamCallBack callback) throws PassiveSdkException
	{

		try
		{

			SdkAppHelper.getInstance(context).setLocationOverride(false);
			// The raw, unconverted context and the callback go to DeviceIdHolder, and signal
			// results reach the caller only through that callback.
			DeviceIdHolder.getInstance(context).requestSignalStrength(context, callback);

		} catch (Exception e)
		{
			throw new PassiveSdkException(e);
		}
	}

	@Override
	public void startPassive(final Context context) throws PassiveSdkException
	{
		try
		{

			SdkLogger.info(logTag, "Going to start passive capturing");
			SdkAppHelper.getInstance(context).setLocationOverride(false);
			
			// When no id is cached, the remote process is asked for one without waiting here. The
			// start broadcast below is delayed, which gives the remote process time to answer.
			if (context != null)
			{
				Context deviceContext = context.getApplicationContext();
				// A device id request is sent only when none is cached and both permissions are
				// granted; unlike getDeviceID, nothing waits for the answer.
				if (TextUtils.isEmpty(DeviceIdHolder.getInstance(deviceContext).getDeviceId()) && hasLocationAndPhonePermissions(deviceContext))
				{
					Intent askSynthesis = new Intent(deviceContext, GlobalRemoteReceiver.class);
					askSynthesis.setAction("com.welvador.passivesdk.receiver.ACTION_INITIALIZE_DEVICE_ID");
					sendBroadcastIntent(deviceContext, askSynthesis);
				}
			}

			// Send the start broadcast after a 5 second delay
			Handler handler = new Handler();
			// Handler() binds to the current thread's Looper, so startPassive must run on a thread
			// that has one, such as the main thread, or the constructor throws.
			handler.postDelayed(new Runnable()
			{
				
				@Override
				public void run()
				{
					try
					{
						SdkLogger.info(logTag, "Going to start passive capturing inside Handler");
						if (context != null)
						{
							Context applContext = context.getApplicationContext();
							// Permissions are checked again when the delayed task runs, since they
							// can change during the 5 seconds; the private check is reached
							// through the static bridge hasPermissionsFrom.
							if(hasPermissionsFrom(PassiveExposeApiImpl.this, applContext, false))
							{
								Intent startPassive = new Intent(applContext, GlobalRemoteReceiver.class);
								startPassive.setAction("com.welvador.passivesdk.receiver.ACTION_START_PASSIVE");

								sendBroadcastIntentFrom(PassiveExposeApiImpl.this, applContext, startPassive);
							}
							else
							{
								SdkLogger.info(logTag, "startPassive: Permissions are not granted");
							}
						}
						
					}catch (Exception e) 
					{
						// The caller has already returned by now, so failures in the delayed step
						// are logged and not thrown.
						SdkLogger.error(logTag, "Exception in startPassive() : " + e.getMessage());
					}
				}
			}, 5000); 
			
		} catch (Exception e)
		{
			throw new PassiveSdkException(e);
		}
	}

	@Override
	public void stopPassive(Context context) throws PassiveSdkException
	{
		try
		{
			SdkLogger.info(logTag, "Going to stop capturing");
			SdkAppHelper.getInstance(context).setLocationOverride(false);
			
			if (context != null)
			{
				context = context.getApplicationContext();
				
				// When the permissions are missing, the method logs and returns normally without
				// stopping anything.
				if(hasLocationAndPhonePermissions(context))
				{
					Intent stopPassive = new Intent(context, GlobalRemoteReceiver.class);
					stopPassive.setAction("com.welvador.passivesdk.receiver.ACTION_STOP_PASSIVE");
					
					sendBroadcastIntent(context, stopPassive);
				}
				else
				{
					SdkLogger.info(logTag, "stopPassive: Permissions are not granted");
				}
			}

		} catch (Exception e)
		{	
			throw new PassiveSdkException(e);
		}
	}

	@Override
	public void removeCallBacks(Context context) throws PassiveSdkException
	{
		try
		{
			SdkActiveLogging.i(logTag, "Removing all callbacks");	
			SdkAppHelper.getInstance(context).setLocationOverride(false);
			
			if (context != null)
			{
				context = context.getApplicationContext();
			}
			// DeviceIdHolder drops every callback registered through it, such as those from signal
			// and speed test requests.
			DeviceIdHolder.getInstance(context).removeCallBacks();

		} catch (Exception e)
		{
			throw new PassiveSdkException(e);
		}
	}

	@Override
	public void uploadFeedbackData(final Context context, final String feedback, final DataCollectionCallBack callback) throws PassiveSdkException
	{
		try
		{
			SdkActiveLogging.i(logTag, "Going to start capturing for Feedback");
			SdkAppHelper.getInstance(context).setLocationOverride(false);
			
			// Only non-null feedback is scheduled; the permission check happens now, before
			// scheduling, and is not repeated when the task runs.
			if (feedback != null)
			{
				if(!hasLocationAndPhonePermissions(context))
				{
					SdkActiveLogging.i(logTag, "Permissions are not granted ");
					// This exception is caught by the outer catch and wrapped again.
					throw new PassiveSdkException(new Exception("Permission not granted"));
				}

				// Upload the feedback after a 5 second delay
				Handler handler = new Handler();
				// As in startPassive, this needs a Looper on the calling thread, and the upload
				// starts after 5000 ms.
				handler.postDelayed(new Runnable()
				{
					
					@Override
					public void run()
					{
						Context applContext = context != null?context.getApplicationContext():context;
						
						try
						{
							// Upload errors are only logged; any result reaches the caller through
							// the callback given to DeviceIdHolder.
							DeviceIdHolder.getInstance(applContext).uploadFeedback(feedback, callback,null);
						
						} catch (Exception e)
						{
							SdkActiveLogging.e(logTag, "Exception in uploadFeedbackData : "+e.getMessage());
						}
					}
				}, 5000);
				
			} else
			{
				SdkActiveLogging.i(logTag, "Throwing exception as FeedBack can not be null");
				// The failure is built as a CallbackResponseMessage and serialized to JSON with
				// Gson before being handed to the callback.
				CallbackResponseMessage status = new CallbackResponseMessage();
				status.setStatus("Failure");
				status.setReason("FeedBack data can not be null");
				
				// The callback is told first, so the caller learns of the failure both through the
				// callback and through the thrown exception.
				callback.onResponse(new Gson().toJson(status));
				throw new PassiveSdkException(new Exception("FeedBack data can not be null"));
			}
		} catch (Exception e)
		{
			throw new PassiveSdkException(e);
		}
	}

	@Override
	public void startSpeedTest(Context context, Config configuration, DataCollectionCallBack callback) throws PassiveSdkException
	{

		try
		{
			if (context != null)
			{
				// Unlike most methods here, the context is converted before the override is reset
				// and before the checks.
				context = context.getApplicationContext();
			}
			SdkAppHelper.getInstance(context).setLocationOverride(false);

			// The permission check comes before the network check, and each failure throws with
			// its own message.
			if (!hasLocationAndPhonePermissions(context))
			{
				SdkActiveLogging.i(logTag, "Permissions are not granted ");
				throw new PassiveSdkException(new Exception("Permission not granted"));
			}

			if (!new SimInfoFacade(context).isNetworkConnected2())
			{
				SdkActiveLogging.i(logTag, "Test is not started, network not available");
				throw new PassiveSdkException(new Exception("Network not available"));
			}

			SdkActiveLogging.i(logTag, "Going to start Speed test");
			// DeviceIdHolder runs the test and reports to the callback; this method returns once
			// the test is started.
			DeviceIdHolder.getInstance(context).startSpeedTest(configuration, callback, context);

		} catch (Exception e)
		{
			SdkActiveLogging.e(logTag, "Exception in startSpeedTest ");
			throw new PassiveSdkException(e);
		}
	}

	@Override
	public void stopSpeedTest(Context context) throws PassiveSdkException
	{
		try
		{
			SdkLogger.info(logTag, "Going to stop speed test");
			SdkAppHelper.getInstance(context).setLocationOverride(false);
			
			if (context != null)
			{
				context = context.getApplicationContext();
			}
			// DeviceIdHolder stops the running test; nothing is broadcast.
			DeviceIdHolder.getInstance(context).stopSpeedTest();

		} catch (Exception e)
		{
			throw new PassiveSdkException(e);
		}

	}

	@Override
	public void setConfiguration(final Context context, Config config) throws PassiveSdkException
	{
		try
		{
			SdkLogger.info(logTag, "setConfiguration: Set custom configuration");
			SdkAppHelper.getInstance(context).setLocationOverride(false);

			if (context != null)
			{
				Context applContext = context.getApplicationContext();

				// getFinalConfig copies only the logging flag and the log level.
				Config finalConfig = getFinalConfig(config);

				Bundle bundle = new Bundle();
				bundle.putParcelable("configuration", finalConfig);

				// The Config is put in a Bundle and checked for permissions here; when they are
				// missing, only a log line is written.
				if(hasLocationAndPhonePermissions(applContext))
				{
					Intent custCarePassiveIntent = new Intent(applContext, GlobalRemoteReceiver.class);
					custCarePassiveIntent.setAction("com.welvador.passivesdk.receiver.ACTION_SET_CONFIG");
					custCarePassiveIntent.putExtra("initConfig", bundle);

					sendBroadcastIntent(applContext, custCarePassiveIntent);
				}
				else
				{
					SdkLogger.info(logTag, "setConfiguration: Permissions are not granted");
				}
			}

		} catch (Exception e)
		{
			throw new PassiveSdkException(e);
		}

	}

	/**
	 * Single place where this class sends a broadcast; send failures become PassiveSdkException.
	 */
	private void sendBroadcastIntent(Context context, Intent intent) throws PassiveSdkException
	{
		
		try
		{
			context.sendBroadcast(intent);
		}catch (Exception e) 
		{
			throw new PassiveSdkException(e);
		}
	}

	/**
	 * Static bridge that lets the delayed Runnable in startPassive send through the instance's
	 * private sendBroadcastIntent.
	 */
	public static void sendBroadcastIntentFrom(PassiveExposeApiImpl passiveExposeApiImpl, Context context, Intent intent) throws PassiveSdkException
	{
		passiveExposeApiImpl.sendBroadcastIntent(context, intent);
	}

	/**
	 * Copies only enableLogging and the log level into a new Config; unlike
	 * NetvelocityExposeApiImpl.parseConfiguration, the active-logging and log-file flags are not
	 * copied, and one try covers both copies. If getLogLevel throws, enableLogging is already set,
	 * the level keeps its default, and the error is logged. A null input returns the default
	 * Config.
	 */
	private Config getFinalConfig(Config config)
	{
		Config finalConfig = new Config();

		try
		{
			if (config != null)
			{
				finalConfig.setEnableLogging(config.isEnableLogging());
				finalConfig.setLogLevel(config.getLogLevel());

			} else
			{
				SdkLogger.error(logTag, "setConfiguration(): Configuration is not defined");
			}
		} catch (Exception e)
		{
			SdkLogger.error(logTag, "Exception in getFinalConfig : " + e.getMessage());
		}

		return finalConfig;
	}

	/**
	 * Returns true only when phone state is granted and either fine location is granted or
	 * SdkAppHelper reports the location override as on; a null context gives false. For example,
	 * fine location denied with the override false and phone granted gives false. Grants are read
	 * through PackageManager.checkPermission for the app's own package.
	 */
	private boolean hasLocationAndPhonePermissions(Context context) throws PassiveSdkException
	{
		boolean phonePermissionsGranted = false;
		boolean locationPermissionsGranted = false;
		boolean accessFineLocation = false;
		boolean readPhone = false;
		try
		{
			if(context != null)
			{
				context = context.getApplicationContext();
				int accessFineLocationResult = context.getPackageManager().checkPermission(android.Manifest.permission.ACCESS_FINE_LOCATION, context.getPackageName());
				context.getPackageManager().checkPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION, context.getPackageName());
				int readPhoneStatePermissionsResult = context.getPackageManager().checkPermission(android.Manifest.permission.READ_PHONE_STATE, context.getPackageName());
				
				accessFineLocation = (accessFineLocationResult == PackageManager.PERMISSION_GRANTED);
				readPhone = (readPhoneStatePermissionsResult == PackageManager.PERMISSION_GRANTED);
				
				// Only fine location counts, unless location is overridden
				locationPermissionsGranted = accessFineLocation || SdkAppHelper.getInstance(context).isLocationOverride();
				phonePermissionsGranted = readPhone;

				if (locationPermissionsGranted)
				{
					if (phonePermissionsGranted)
					{
						return true;
					}
				}
			}
		} catch (Exception e)
		{
			throw new PassiveSdkException(e);
		}
		return false;
	}
	/**
	 * Static bridge used by the delayed Runnable in startPassive; the result comes only from
	 * hasLocationAndPhonePermissions on the given context.
	 */
	public static boolean hasPermissionsFrom(PassiveExposeApiImpl passiveExposeApiImpl, Context context, boolean well) throws PassiveSdkException
	{
		return passiveExposeApiImpl.hasLocationAndPhonePermissions(context);
	}

}
