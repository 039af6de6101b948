/*
 * Drives two network calls for the share-Wi-Fi screen: fetching every SSID and fetching SSID
 * counts. It reports progress and results to the view object given through setViewImplObject.
 * getAllSsidListFromFemto checks for a Wi-Fi connection and then runs MdnsAsyncTask with this
 * presenter as the callback. onMdnsSuccess and onMdnsFailure both end in callForGetAllSsid; the
 * failure path first sets up an IPv4/IPv6 call through MdnsHelper and waits 500 ms.
 * setViewImplObject must run before getSSIDCount or a listing, because the view field starts null.
 */
package com.welvador.casa.shareqr.presenter;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.callbacks.AsyncTaskCallback;
import com.welvador.casa.callbacks.FemtoSsidListCallback;
import com.welvador.casa.callbacks.MdnsCallback;
import com.welvador.casa.casaapidetails.asynctask.FemtoGetAllSsidTask;
import com.welvador.casa.casaapidetails.asynctask.FemtoSSIDCount;
import com.welvador.casa.casaapidetails.asynctask.MdnsAsyncTask;
import com.welvador.casa.casaapidetails.holder.FemtoAllSsidResponse;
import com.welvador.casa.shareqr.view.ShareQRCodeViewImpl;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.MdnsHelper;
import com.welvador.casa.utils.ToastUtil;

import jp.co.valvilio.mobile.R;
import jp.co.valvilio.mobile.databinding.FragmentShareWifiNetworkBinding;

import org.json.JSONObject;

public class ShareQRCodePresenterImpl implements ShareQRCodePresenter, MdnsCallback {
    /**
     * TAG is static, so it is already set when this instance field is initialised, even though it
     * is declared below.
     */
    private Logger logger = Logger.withTag(TAG);

    private Context mContext;

    private static final String TAG = "ShareQRCodePresenterImpl";

    /**
     * Target of every UI callback; null until setViewImplObject assigns it.
     */
    private ShareQRCodeViewImpl shareQRCodeViewImpl;
    private FragmentShareWifiNetworkBinding shareWifiNetworkBinding;

    /**
     * Only stores the context and binding; the view object is attached separately through
     * setViewImplObject.
     */
    public ShareQRCodePresenterImpl(Context mContext, FragmentShareWifiNetworkBinding shareWifiNetworkBinding)
    {
        this.mContext=mContext;
        this.shareWifiNetworkBinding=shareWifiNetworkBinding;
    }

    /**
     * Puts the view in its pre-listing state, starts the fetch task and arms a 30-second timeout.
     * The task's callbacks then either hand the response to the view or go through doOnFailure.
     */
    private void callForGetAllSsid()
    {
        shareQRCodeViewImpl.doUiBeforeListingSsid();
        FemtoGetAllSsidTask femtoGetAllSsid = new FemtoGetAllSsidTask(mContext, new FemtoSsidListCallback() {
            @Override
            public void onInternalLoginFail() {
                doOnFailure();
                // The failure UI is shown first, then the add-device screen is opened with false.
                MyApplication.get(mContext).getComponent().getAppHelper().openAddDeviceActivityInCaseOfInternalLoginFail(mContext,false);
            }

            @Override
            public void onSuccess(FemtoAllSsidResponse femtoAllSsidResponse) {
                // Only a non-null response with at least one result is passed to the view;
                // otherwise this callback does nothing more.
                if(femtoAllSsidResponse!=null&&femtoAllSsidResponse.getResult().size()>0) {
                    shareQRCodeViewImpl.doUiOperationAfterFetchingSsidList(femtoAllSsidResponse);
                }

            }

            @Override
            public void onFailure() {
                doOnFailure();
            }
        });
        femtoGetAllSsid.executeThreadPool();

        // Cancel the request and report failure if it is still running after the timeout
        Handler handler = new Handler();
        // 30 * 1000 = 30000 ms.
        int delay = 30 * 1000;
        // The no-argument Handler posts to the calling thread's Looper, so this method needs a
        // thread that has one. isActive keeps the timeout from reporting a task that has already
        // ended.
        handler.postDelayed(() -> {
            if (femtoGetAllSsid.isActive()) {
                femtoGetAllSsid.cancel();
                doOnFailure();
            }
        },delay);
    }

    /**
     * Shared failure path for task failure, internal-login failure and the timeout: shows the
     * network_password_failed toast, then the view's no-list state.
     */
    private void doOnFailure()
    {
        Toast.makeText(mContext, mContext.getResources().getString(R.string.network_password_failed), Toast.LENGTH_SHORT).show();
        shareQRCodeViewImpl.doUiOperationifSsidListNotAvailable();
    }

    @Override
    public void getAllSsidListFromFemto() {

        // Needs both an attached view and a Wi-Fi connection; if the view is missing, the
        // connection error dialog is shown as well.
        if(shareQRCodeViewImpl!=null&&MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            logger.i("___GO FOR MDNS_______");
//           GO FOR MDNS
            new MdnsAsyncTask(mContext, this).executeSerially();
        }
        else
        {
            MyApplication.get(mContext).getComponent().getAppHelper().showConnectionErrorDialog(mContext);
        }
    }

    @Override
    public void getSSIDCount() {
        if(MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            // Puts the view into its busy state; each of the three callbacks below undoes it with
            // doAfterSsidCountApiCall.
            shareQRCodeViewImpl.doBeforeSsidCountApiCall();
            FemtoSSIDCount femtoSSIDCount= new FemtoSSIDCount(mContext, new AsyncTaskCallback() {
                @Override
                public void onSuccess(String response) {
                    try {
                        // The busy state is cleared before parsing, so a parse error still leaves
                        // the view restored.
                        shareQRCodeViewImpl.doAfterSsidCountApiCall();
                        JSONObject jsonObject= new JSONObject(response);

                        // Both fields arrive as strings, e.g. {"ssid_2_4g":"2","ssid_5g":"1"}
                        // yields 2 and 1. A missing key or a non-numeric value throws, and the
                        // catch below only logs it.
                        int count_2_4=Integer.parseInt(jsonObject.getString("ssid_2_4g"));

                        int count_5 =Integer.parseInt(jsonObject.getString("ssid_5g"));

                        logger.i("count_2_4_ssid_____________"+count_2_4);
                        logger.i("count_5_ssid_____________"+count_5);

                    } catch (Exception e) {
                        logger.e(e);
                    }
                }

                @Override
                public void onFailure() {
                    shareQRCodeViewImpl.doAfterSsidCountApiCall();
                    ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.try_again));
                }

                @Override
                public void onInternalLoginFail() {
                    shareQRCodeViewImpl.doAfterSsidCountApiCall();
                    // The add-device screen opens before the please-login-again toast is shown.
                    MyApplication.get(mContext).getComponent().getAppHelper().openAddDeviceActivityInCaseOfInternalLoginFail(mContext,false);
                    ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.please_login_again));
                }
            });
            femtoSSIDCount.executeSerially();
        }
        else
        {
            MyApplication.get(mContext).getComponent().getAppHelper().showConnectionErrorDialog(mContext);
        }
    }

     @Override
    public void onMdnsFailure() {
        logger.i("___GO FOR MULTICAST_______");
         try {
             MdnsHelper mdnsHelper=new MdnsHelper(mContext);
             mdnsHelper.setUpCallForIpV4AndV6(mContext);
             // Blocks the calling thread for 500 ms; an interrupt jumps to the catch and the list
             // is then not fetched.
             Thread.sleep(500);
             callForGetAllSsid();
         }
         catch (Exception e)
         {
             logger.e("ShareQRCodePresenterImpl_________",e);
         }

    }

    @Override
    public void onMdnsSuccess(String ipAddress) {

        callForGetAllSsid();
    }
    @Override
    public void setViewImplObject(ShareQRCodeViewImpl shareQRCodeViewImpl) {
        this.shareQRCodeViewImpl=shareQRCodeViewImpl;
    }
}
