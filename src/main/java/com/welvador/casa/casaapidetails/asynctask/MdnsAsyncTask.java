/*
 * Finds the router's IPv4 address on the connected Wi-Fi by resolving a .local host name chosen
 * from the current SSID. It reports the address through MdnsCallback. Each successful lookup is
 * saved under PREF_IPV4_ADD in the "myPref" preferences. A later failed lookup returns that saved
 * value instead. When the SSID cannot be read, a fixed default address is returned with no lookup.
 * onPostExecute treats the marker "100" as failure and any other value as the found address.
 */
package com.welvador.casa.casaapidetails.asynctask;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvador.casa.async.CoroutineTask;
import com.welvador.casa.callbacks.MdnsCallback;
import com.welvador.casa.constant.UrlConstant;
import com.welvador.casa.utils.AppHelper;
import com.welvador.casa.utils.Logger;

import java.net.InetAddress;

public class MdnsAsyncTask extends CoroutineTask<String, String, String> implements UrlConstant {
    private static final String TAG = "MdnsAsyncTask";
    private Context context;
    private SharedPreferences settings;
    private MdnsCallback callback;
    private AppHelper appHelper;
    private Logger logger = Logger.withTag(TAG);
    /**
     * Created once in the constructor and reused for every write; apply() stores the change in
     * memory at once and writes it to disk in the background.
     */
    private SharedPreferences.Editor editor;


    public MdnsAsyncTask(Context applicationContext, MdnsCallback callback) {
        this.context = applicationContext;
        this.callback = callback;
        this.settings = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
        editor = settings.edit();
        appHelper = new AppHelper(context);
    }

    @Override
    public String doInBackground(String... strings) {
        String edittext_value = null;
        try {
            // This local AppHelper is the one used in the try block; the field built in the
            // constructor is used only for logging in the catch block.
            AppHelper appHelper = new AppHelper(context);
            String SSIDName = appHelper.getConnectedDeviceSsid(context);
            logger.i("connected Wifi Device______________" + SSIDName);
            // A null SSID makes equals throw, which sends control to the catch block and its
            // saved-address fallback.
            if (SSIDName.equals("<unknown ssid>")) {
                // Fall back to the default gateway address when the SSID is not available
                logger.i("getIpFromDotLocal else______________" + SSIDName);
                edittext_value = "192.168.210.1";
                logger.i("final Ip______________" + edittext_value);
            } else {
                // contains matches the text anywhere in the SSID, so names with extra prefixes or
                // suffixes also use the first .local name; all other SSIDs use the second.
                if (SSIDName.contains("Rakuten-Casa6")) {
                    // getByName blocks while the name is resolved and throws UnknownHostException
                    // when it cannot be resolved, which leads to the catch block.
                    InetAddress inetAddress = InetAddress.getByName("casa6.local");
                    edittext_value = inetAddress.getHostAddress();
                    logger.i("final Ip casa6______________" + edittext_value);
                    editor.putString("PREF_IPV4_ADD", edittext_value);
                    editor.apply();
                } else {

                    InetAddress inet = InetAddress.getByName("casa.local");
                    edittext_value = inet.getHostAddress();
                    logger.i("final Ip casa______________" + edittext_value);
                    editor.putString("PREF_IPV4_ADD", edittext_value);
                    editor.apply();
                }
            }
            return edittext_value;
        } catch (Exception e) {
            appHelper.showLogForInfo("error in getIpFromDotLocal:___" + e.getMessage());
            // A router address already set (the last one found, or the run's setting) is kept
            if (settings.getString("PREF_IPV4_ADD", null) != null) {
                return settings.getString("PREF_IPV4_ADD", null);
            }
            // Writes null, which clears the PREF_IPV4_ADD entry.
            editor.putString("PREF_IPV4_ADD", null);
            editor.apply();
            // "100" marks a failed lookup
            edittext_value = "100";
            return edittext_value;
        }
    }

    @Override
    public void onPostExecute(String response) {
        super.onPostExecute(response);
        // Every path of doInBackground returns a non-null string, so equals runs on a value; only
        // the exact marker "100" means failure.
        if (!response.equals("100")) {
            callback.onMdnsSuccess(response);
        } else {
            callback.onMdnsFailure();
        }
    }
}
