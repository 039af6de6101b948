/*
 * Keeps one process-wide binder that binds to DataCollectionService, registers a callback stub
 * with the service's registration interface, and relays the service's status, progress, start and
 * completion calls to a DataCollectionCallBack supplied by the caller. doBindService stores the
 * callback and starts the bind, and the asynchronous onServiceConnected then obtains the
 * registration interface and registers the stub. doUnbindService releases the connection so that a
 * later doBindService binds again. The bound flag, the registration interface and the caller's
 * callback are fields shared by the singleton, its connection and the stub.
 */
package com.welvador.callback;

import app.aidl.CallBackInterface;
import app.aidl.RegisterCallbackInterface;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.welvador.feedback.service.DataCollectionService;

/**
 * Common class for bind service and receive callback
 */
public class CommonServiceBinder {

    private String TAG = CommonServiceBinder.class.getSimpleName();
    private Context mContext;
    private DataCollectionServiceConnection dataCollectionServiceConnection;
    /**
     * Set only by the connection callbacks, and cleared on unbind or disconnect; doUnbindService
     * unbinds only while it is true.
     */
    private boolean mIsBound = false;
    private RegisterCallbackInterface iRegisterCallback;
    private static CommonServiceBinder instance = null;
    private DataCollectionCallBack dataCollectionCallBack;

    /**
     * The first call creates the instance; later calls return that same instance and ignore their
     * context argument.
     */
    public static CommonServiceBinder getInstance(Context mContext) {
        if (instance == null) {
            instance = new CommonServiceBinder(mContext);
        }
        return instance;
    }

    /**
     * Stores the callback first so that stub calls arriving after connection reach it. A
     * connection is created and bound only when none exists, using the application context kept at
     * construction rather than the argument. If the service is already connected, the stub is
     * registered again at once; otherwise registration waits for onServiceConnected.
     */
    public void doBindService(Context context, DataCollectionCallBack dataCollectionCallBack) {
        try {
            SdkActiveLogging.i(TAG, "Going to bind service");
            this.dataCollectionCallBack = dataCollectionCallBack;
            if (dataCollectionServiceConnection == null) {
                SdkActiveLogging.i(TAG, "Binding service");
                dataCollectionServiceConnection = new DataCollectionServiceConnection();
                Intent serviceIntent = new Intent(mContext, DataCollectionService.class);
                mContext.bindService(serviceIntent, dataCollectionServiceConnection, Context.BIND_AUTO_CREATE);
            }

            if (iRegisterCallback != null && callBackAidlInterface != null) {
                iRegisterCallback.registerCallback(callBackAidlInterface);
                setRegisterCallback(iRegisterCallback);
                setCallBackAidlInterface(callBackAidlInterface);
            }
        } catch (RemoteException e) {
            SdkActiveLogging.e(TAG, "Exception: onPostExecute() :" + e.getMessage());
        }
    }

    /**
     * Unbinds only when a connection exists and is marked bound. Setting the connection to null
     * lets the next doBindService create and bind a new one. Failures are logged, not thrown.
     */
    public void doUnbindService() {
        try {
            SdkActiveLogging.i(TAG, "Unbinding service");
            if (dataCollectionServiceConnection != null) {
                if (mIsBound) {
                    mIsBound = false;
                    mContext.unbindService(dataCollectionServiceConnection);
                    dataCollectionServiceConnection = null;
                }
            }
        } catch (Exception e) {

            SdkActiveLogging.e(TAG, "Exception in doUnbindService : " + e.getMessage());
        }
    }

    /**
     * Keeps the application context so that the singleton does not hold an activity or service
     * context for the life of the process.
     */
    private CommonServiceBinder(Context context) {
        this.mContext = context.getApplicationContext();
    }


    public class DataCollectionServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            try {
                SdkActiveLogging.i(TAG, "Service is connected now");
                mIsBound = true;
                // Converts the raw binder into the registration interface before registering the
                // stub with it.
                iRegisterCallback = RegisterCallbackInterface.RegisterCallbackStub.asInterface(service);
                iRegisterCallback.registerCallback(callBackAidlInterface);
                setRegisterCallback(iRegisterCallback);
                setCallBackAidlInterface(callBackAidlInterface);
            } catch (Exception e) {
                SdkActiveLogging.e(TAG, "Exception in onServiceConnected() :" + e.getMessage());
            }


        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // Only the bound flag is cleared here; the stored registration interface is kept.
            mIsBound = false;
        }

    }

    public CallBackInterface.CallBackStub getCallBackAidlInterface() {
        return callBackAidlInterface;
    }

    public DataCollectionCallBack getDataCollectionCallBack() {
        return dataCollectionCallBack;
    }

    public RegisterCallbackInterface getRegisterCallback() {
        return iRegisterCallback;
    }

    public void setCallBackAidlInterface(CallBackInterface.CallBackStub callBackAidlInterface) {
        this.callBackAidlInterface = callBackAidlInterface;
    }

    public void setDataCollectionCallBack(DataCollectionCallBack dataCollectionCallBack) {
        this.dataCollectionCallBack = dataCollectionCallBack;
    }

    public void setRegisterCallback(RegisterCallbackInterface registerCallback) {
        iRegisterCallback = registerCallback;
    }

    /**
     * Each method forwards to the callback stored by doBindService or setDataCollectionCallBack.
     * onStatus, onStart and onComplete catch and log any exception, including one from a missing
     * callback, while onProgress lets exceptions reach its caller.
     */
    public CallBackInterface.CallBackStub callBackAidlInterface  = new CallBackInterface.CallBackStub() {
        @Override
        public void onStatus(String active_test) throws RemoteException {
            try {
                dataCollectionCallBack.onResult(active_test);
            } catch (Exception e) {
                SdkActiveLogging.e(TAG, "Exception in getActiveTestValue() :" + e.getMessage());
            }
        }

        @Override
        public void onProgress(String speedTestProgress, int level) throws RemoteException {
            dataCollectionCallBack.onSpeedTestStatus(speedTestProgress, level);
        }

        @Override
        public void onStart(String response) throws RemoteException {
            try {
                dataCollectionCallBack.onResponse(response);
            } catch (Exception e) {
                SdkActiveLogging.e(TAG, "Exception in onResponseCallBack() :" + e.getMessage());
            }
        }

        @Override
        public void onComplete(String active_result) throws RemoteException {
            try {
                dataCollectionCallBack.onResultPerSecond(active_result);
            } catch (Exception e) {
                SdkActiveLogging.e(TAG, "Exception in getActiveTestValue() :" + e.getMessage());
            }
        }
    };

}
