package com.welvador.passivesdk.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.welvador.link.quadaren.service.PassiveService;
import com.welvador.passivesdk.capture.PassiveCaptureManager;
import com.welvador.passivesdk.capture.SdkAppHelper;
import com.welvador.passivesdk.capture.ServerApiClient;
import com.welvador.passivesdk.capture.ZipCompressor;
import com.welvador.passivesdk.capture.data.PassiveData;
import com.welvador.passivesdk.db.PassiveDbHelper;
import com.welvador.passivesdk.preferences.PreferenceHelper2;
import com.welvador.passivesdk.receiver.ScreenStateReceiver;

import java.io.File;
import java.util.List;

/**
 * The passive monitoring service: while it runs, screen-on events trigger captures, the capture
 * alarm stays scheduled and the stored rows are uploaded once a day at the random sync time.
 */
public class GlobalService extends Service {

    private static final String TAG = "GlobalService";
    private ScreenStateReceiver screenStateReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        screenStateReceiver = new ScreenStateReceiver();
        registerReceiver(screenStateReceiver, new IntentFilter(Intent.ACTION_SCREEN_ON));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        SdkAppHelper.getInstance(this).reScheduleAlarm(this);
        PreferenceHelper2 preferences = PreferenceHelper2.getInstance(this);
        long syncTime = preferences.getPassiveLastSyncTime();
        if (syncTime != 0 && System.currentTimeMillis() >= syncTime) {
            syncPassiveData(this);
            preferences.setPassiveLastSyncTime(SdkAppHelper.getInstance(this).getSyncTime(preferences.getPassiveRandomSyncTime()));
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (screenStateReceiver != null) {
            unregisterReceiver(screenStateReceiver);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Uploads the rows that have a device id as one zipped CSV file, in the background, and
     * deletes them once the server accepts it.
     */
    public static void syncPassiveData(Context context) {
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                uploadPassiveData(appContext);
            }
        }).start();
    }

    static synchronized boolean uploadPassiveData(Context context) {
        File csv = null;
        File zip = null;
        try {
            File dir = PassiveCaptureManager.getInstance().getCacheDirectoryPath(context);
            new File(dir, "PASSIVE_DATA.csv").delete();
            List<PassiveData> rows = PassiveDbHelper.getInstance(context).getPassiveDataListForSync();
            long lastCapturedOn = 0;
            for (PassiveData row : rows) {
                csv = PassiveService.getPassiveCsvFile(context, row, csv);
                lastCapturedOn = Math.max(lastCapturedOn, row.getCapturedOn());
            }
            if (csv == null) {
                return false;
            }
            zip = new ZipCompressor(new File[]{csv}, new File(dir, "PassiveDataZip.zip").getAbsolutePath()).compress();
            String url = SdkAppHelper.getInstance(context).getFallbackServerUrl() + "/rest/sync/passive";
            StringBuilder response = ServerApiClient.getInstance(context).uploadFile(url, zip, zip.getName());
            boolean uploaded = response != null && response.toString().toLowerCase().contains("success");
            if (uploaded) {
                PassiveDbHelper.getInstance(context).getWritableDatabase().delete("passive_data",
                        "device_id IS NOT NULL AND capturedOn <= ?", new String[]{String.valueOf(lastCapturedOn)});
            }
            SdkLogger.info(TAG, "Passive data upload : " + response);
            return uploaded;
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in syncPassiveData : " + e.getMessage());
            return false;
        } finally {
            if (csv != null) {
                csv.delete();
            }
            if (zip != null) {
                zip.delete();
            }
        }
    }
}
