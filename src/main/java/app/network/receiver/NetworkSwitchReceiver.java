/*
 * On each broadcast, waits AnalyticsConstants.TIMEOUT_MILLIS and then checks the active network.
 * When the network is Wi-Fi and QuadaRenHelper reports its timer stopped, it starts an UploadTask
 * through CoroutineTask2.executeThreadPool, which calls uploadNonSyncData. If the task this
 * receiver started last is still running, it only logs, and it also only logs when the other
 * conditions fail.
 */
package app.network.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import androidx.annotation.RestrictTo;

import app.analytics.model.AnalyticsConstants;
import app.analytics.model.QuadaRenHelper;
import com.welvador.passivesdk.service.SdkLogger;
import coroutine.task.CoroutineTask2;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class NetworkSwitchReceiver extends BroadcastReceiver {

    /**
     * Remembers the last task this receiver instance started, so a later broadcast does not start
     * a second upload while that one runs.
     */
    private UploadTask uploadTask;

    @Override
    public void onReceive(final Context context, final Intent intent) {

        SdkLogger.info("NetworkSwitcher", "Network Switcher Called");

        // A Handler built without a Looper binds to the looper of the calling thread, the one
        // onReceive runs on, so the delayed check runs on that same thread.
        final Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                final ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

                // Null when no network is active, which the next check treats like a non-Wi-Fi
                // network.
                NetworkInfo info = manager.getActiveNetworkInfo();

                if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI && QuadaRenHelper.getInstance(context).isTimerStopped()) {

                    // This branch is reached only while the previous upload is still running; it
                    // logs and starts nothing.
                    if (uploadTask != null && uploadTask.isRunning()) {
                        SdkLogger.debug("NetworkSwitcher", "not upload NonSync Data because network type is not wifi");
                    } else {
                        uploadTask = new UploadTask(context);

                        uploadTask.executeThreadPool();
                    }
                } else {
                    SdkLogger.info("NetworkSwitcher", "onReceive(): Network is not on Wifi");
                }
            }
        }, AnalyticsConstants.TIMEOUT_MILLIS);
    }


    /**
     * Calls uploadNonSyncData for the given context, and its result is always null.
     */
    public class UploadTask extends CoroutineTask2<Void, Void, Object> {

        public Context context;

        public UploadTask(Context context) {
            this.context = context;
        }

        @Override
        public Object doInBackground2(Void... params) {
            QuadaRenHelper.getInstance(context).uploadNonSyncData();
            return null;
        }
    }
}
