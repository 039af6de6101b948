package com.welvador.casa.async;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;

import com.google.gson.Gson;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.constant.ConfigConstant;
import com.welvador.casa.constant.UrlConstant;
import com.welvador.casa.deviceregistration.bean.APKDetail;
import com.welvador.casa.dialog.DialogForAppUpgrade;
import com.welvador.casa.speedtest.dialog.DialogCallBack;
import com.welvador.casa.utils.AppHelper;
import com.welvador.casa.utils.Logger;

/**
 * Fetches the latest APK details from the server. If the server's version code is higher than the
 * installed one, it shows a non-cancelable upgrade dialog.
 */
public class CheckForAPPUpdates implements UrlConstant {


    private final Context mContext;

    /**
     * Logger for this class
     */
    private final Logger logger;

    /***
     * @param context
     * App Context is used to call system method . . .
     */
    public CheckForAPPUpdates(Context context) {
        mContext = context;
        logger = Logger.withTag("CheckForAPPUpdates");
    }


    /**
     * This method will open the app in play store
     */

    private void intentToOpenPlayStore() {

        String appPackageName = mContext.getPackageName();
        try {

            // Opens the Play Store web page for this app's package. A failure to start the
            // activity is logged and swallowed, so the user sees nothing.
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        } catch (Exception e) {
            logger.e(e);

        }
    }

    /**
     * This method will call CheckUpdateTask  . . .
     */
    public void checkIsUpdateAvailable() {
        CheckUpdateTask checkUpdateTask = new CheckUpdateTask();
        checkUpdateTask.executeThreadPool();
    }

    @SuppressLint("StaticFieldLeak")
    public class CheckUpdateTask extends CoroutineTask<String, String, String> {

        private CheckUpdateTask() {
        }

        /**********************
         * This method will
         * work in background to check is any updated available or not.
         * and this method will return the json data to the next method.
         ***************************/
        @Override
        public String doInBackground(String... data) {
            String result = null;

            try {
                // Both query values go into the URL exactly as the encoder returns them.
                String apkNameEncrypted = MyApplication.get(mContext).getComponent().getAppHelper().
                        encodeDataSecurity128Utf("RAKUTEN_CASA");
                String appOs = MyApplication.get(mContext).getComponent().getAppHelper().
                        encodeDataSecurity128Utf("ANDROID");

                String checkAPPUpdateUrl = ConfigConstant.BASE_URL + "/rest/NVConsumer/apkDetailByName?apkId=" + apkNameEncrypted + "&appOS=" + appOs;

                // Any exception leaves result null, and onPostExecute then skips checkUpgrade.
                result = MyApplication.get(mContext).getComponent().getWebServiceHelper().
                        getUpdatedAvailabilityJson(checkAPPUpdateUrl, logger);

                logger.d("doInBackground Check App Upgrade :- Url : " + checkAPPUpdateUrl + " Response : " + result);


            } catch (Exception e) {
                logger.e("doInBackground()", e);
            }

            return result;
        }

        /**********************
         * This method get the response from the doInBackground() as a str parameter
         * and then pass it to checkUpgrade() method.
         *
         * @param str
         **********************/
        @Override
        public void onPostExecute(String str) {
            super.onPostExecute(str);

            try {

                if (str != null) {
                    checkUpgrade(str);
                }

            } catch (Exception e) {
                logger.e("onPostExecute()", e);
            }

        }
    }


    /**********************
     * This method will check for any updates are available or not only.
     * if any upgrade available it will call showDialogForUpgrade() method to show dialog to user.
     */
    public void checkUpgrade(String str) {
        try {
            logger.d("Check_App_update_responce  " + str);
            // When no APK is registered, the server answers with this text instead of JSON, so it
            // is filtered out before parsing.
            if (!TextUtils.isEmpty(str) && !str.contains("No data found for the given details")) {
                APKDetail mResultBean = new Gson().fromJson(str, APKDetail.class);
                if (mResultBean != null && mResultBean.getDownloadURL() != null) {
                    if (mResultBean.getApkName() != null && mResultBean.getVersionCode() != null) {
                        // The version code arrives as a string. A non-numeric value throws, the
                        // exception is logged below, and no dialog is shown.
                        int apkVersionCode = Integer.parseInt(mResultBean.getVersionCode());
                        int currentVersionCode = AppHelper.getAppVersionCode();
                        logger.d("checkUpgrade() apkVersionCode : " + apkVersionCode + ", " + "currentVersionCode : " + currentVersionCode);
                        // A value of -1 is treated as an unknown installed version and never
                        // triggers the dialog. Example: server 12 and installed 11 shows the
                        // dialog; 12 and 12 does not.
                        if (currentVersionCode != -1 && currentVersionCode < apkVersionCode) {
                            showDialogForUpgrade(mResultBean);
                        }
                    }

                }
            }

        } catch (Exception exception) {
            logger.e(exception);
        }
    }

    /**********************
     * This method will  show dialog to user if any updated are available.
     * It uses DialogForAppUpgrade to show the dialog and sets its callback.
     */
    private void showDialogForUpgrade(APKDetail mResultBean) {
        DialogForAppUpgrade dialog = new DialogForAppUpgrade(mContext,
                mResultBean.getType(),
                mResultBean.getVersionName(),
                mResultBean.getReleaseTime(),
                mResultBean.getReleaseNote());

        // The dialog can't be closed by an outside tap. Back is handled by the key listener below.
        dialog.setCancelable(false);
        dialog.show();

        dialog.setDialogCallBack(new DialogCallBack() {
            @Override
            public void positiveButtonClicked() {
                dialog.dismissDialog();
                intentToOpenPlayStore();
            }

            @Override
            public void negativeButtonClicked() {
                dialog.dismissDialog();
            }
        });

        Window window = dialog.getWindow();

        if (window != null) {
            // Full width, with height set by the content. getWindow may return null, hence the
            // check.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Returning true consumes every key event: back dismisses the dialog and all other keys do
        // nothing.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismissDialog();
            }
            return true;
        });
    }
}
