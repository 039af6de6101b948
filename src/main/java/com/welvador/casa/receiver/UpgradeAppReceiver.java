/*
 * When the app's own package is replaced by an update, clears the stored device licence id if a
 * device id is stored.
 */
package com.welvador.casa.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.utils.Logger;

public class UpgradeAppReceiver extends BroadcastReceiver {
    public Logger logger = Logger.withTag("UpgradeAppReceiver");

    @Override
    public void onReceive(Context context, Intent intent) {
        // Checking for null first keeps a broadcast without an action from throwing on the
        // equalsIgnoreCase call.
        if (intent.getAction() != null && intent.getAction().equalsIgnoreCase(Intent.ACTION_MY_PACKAGE_REPLACED)) {
            logger.d("App upgradeVersion ---  app updated");
            // The licence values are reset only when a device id exists, so an install without a
            // registered device is left untouched.
            if (MyApplication.get(context).getComponent().getPreferenceHelper().getDeviceId() != null)
                MyApplication.get(context).getComponent().getPreferenceHelper().setDeviceLicenceId(null, null);
        }
    }
}
