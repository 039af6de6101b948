/*
 * Handles the save action of the add or edit URL screen. It asks the view for the normalized
 * domain. When the phone is on Wi‑Fi it locates the device with an mDNS task, falling back to a
 * multicast setup, and then sends a block request. The view supplies both the input and the UI
 * hooks around the request. Success pops the current fragment, so the Context must be a
 * DashBoardActivity.
 */
package com.welvador.casa.parentalcontrol;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.callbacks.AsyncTaskCallback;
import com.welvador.casa.callbacks.MdnsCallback;
import com.welvador.casa.casaapidetails.asynctask.FemtoBlockUrlAccess;
import com.welvador.casa.casaapidetails.asynctask.MdnsAsyncTask;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.MdnsHelper;
import com.welvador.casa.utils.ToastUtil;

import jp.co.valvilio.mobile.R;

public class AddNewUrlPresenterImpl implements AddNewUrlPresenter {
    private static final String TAG = "AddNewUrlPresenterImpl";
    private Logger logger = Logger.withTag(TAG);
    private AddNewUrlView addNewUrlView;
    private Context mContext;

    public AddNewUrlPresenterImpl(Context context, AddNewUrlView addNewUrlView) {
        this.mContext = context;
        this.addNewUrlView = addNewUrlView;
    }

    /**
     * Make mdns call if we are connected with wifi then on MdnsFailure we will trigger multicast dns call.
     */
    @Override
    public void onSaveChangesButtonCLicked() {
        try {
            // getInputUrl returns null for empty text (after showing a toast) and also for text
            // from which no host can be parsed. Either case lands in the invalid-URL branch below
            // and never reaches the network.
            if (!TextUtils.isEmpty(addNewUrlView.getInputUrl())) {
                if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
                    logger.i("___GO FOR MDNS_______");
                    // Both callback paths end in callForBlockUrl; the address passed to
                    // onMdnsSuccess is not used here.
                    new MdnsAsyncTask(mContext, new MdnsCallback() {
                        @Override
                        public void onMdnsSuccess(String femtoIPAddress) {
                            callForBlockUrl();
                        }

                        @Override
                        public void onMdnsFailure() {
                            logger.i("___GO FOR MULTICAST_______");
                            try {
                                new MdnsHelper(mContext).setUpCallForIpV4AndV6(mContext);
                                // Waits 500 ms on the callback's thread after the multicast setup
                                // and then sends the request. If the setup or the wait throws, the
                                // error is only logged and no request is sent.
                                Thread.sleep(500);
                                callForBlockUrl();
                            } catch (Exception e) {
                                logger.e(TAG + "_________", e);
                            }
                        }
                    }).executeSerially();
                } else {
                    // Without Wi‑Fi no lookup or request is made; only the connection error dialog
                    // appears.
                    MyApplication.get(mContext).getComponent().getAppHelper().showConnectionErrorDialog(mContext);
                }
            } else {
                addNewUrlView.updateUiOnInvalidUrl(true);
            }
        } catch (Exception e) {
            Log.e("error in add url_________", e.getMessage(), e);
        }
    }

    /**
     * It will call our feature API to block any url. On success it will show a toast and redirect back to blocked url list.
     */
    private void callForBlockUrl() {
        // Shows the loading dialog and disables save until a callback below calls
        // doAfterBlockCall, so the button cannot be pressed again mid-request. getInputUrl then
        // runs a second time, re-reading and re-normalizing the current text.
        addNewUrlView.doBeforeBlockUrl();
        new FemtoBlockUrlAccess(mContext, addNewUrlView.getInputUrl(), true,
                new AsyncTaskCallback() {
                    @Override
                    public void onInternalLoginFail() {
                        MyApplication.get(mContext).getComponent().getAppHelper().openAddDeviceActivityInCaseOfInternalLoginFail(mContext, false);
                    }

                    @Override
                    public void onSuccess(String string) {
                        addNewUrlView.doAfterBlockCall();
                        // The toast wording depends on whether the screen was opened for editing.
                        // The back stack is then popped to return to the list, and that cast
                        // requires the Context to be a DashBoardActivity.
                        if (addNewUrlView.isOnEditUrlScreen()) {
                            ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.url_domain_edited));
                        } else {
                            ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.url_domain_added));
                        }
                        ((DashBoardActivity) mContext).getSupportFragmentManager().popBackStack();
                    }

                    @Override
                    public void onFailure() {
                        // On failure nothing clears the field, so the user can press save again.
                        addNewUrlView.doAfterBlockCall();
                        ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.try_again));
                    }
                }).executeThreadPool();
    }
}
