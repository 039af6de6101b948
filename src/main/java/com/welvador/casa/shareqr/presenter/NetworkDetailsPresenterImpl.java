/*
 * Presenter that deletes the shown SSID, or the pair of SSIDs when isFromBoth is set, from the
 * device. showConfirmationDeleteDialog asks the user; its positive button calls
 * deleteSelectedSsid, which runs MdnsAsyncTask and, if that fails, MdnsHelper's IPv4/IPv6 setup,
 * before callForDeleteSsid starts FemtoDeleteSsidTask. setView must come before any delete because
 * the view is used without a null check. Results are reported by toast, and success pops the
 * DashBoardActivity back stack.
 */
package com.welvador.casa.shareqr.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.adddevice.dialog.CustomDialog;
import com.welvador.casa.callbacks.FemtoDeleteSsidCallBack;
import com.welvador.casa.callbacks.MdnsCallback;
import com.welvador.casa.casaapidetails.asynctask.FemtoDeleteSsidTask;
import com.welvador.casa.casaapidetails.asynctask.MdnsAsyncTask;
import com.welvador.casa.casaapidetails.holder.SsidListResult;
import com.welvador.casa.shareqr.view.NetworkDetailViewImpl;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.MdnsHelper;
import com.welvador.casa.utils.ToastUtil;

import jp.co.valvilio.mobile.R;

public class NetworkDetailsPresenterImpl implements NetworkDetailsPresenter {
    private static final String TAG = NetworkDetailsPresenterImpl.class.getSimpleName();

    /**
     * Either result may be null; callForDeleteSsid turns a missing result or name into an empty
     * string.
     */
    private SsidListResult ssidListResult, ssidListResultOne;
    private Context mContext;
    private Logger logger = Logger.withTag(NetworkDetailsPresenterImpl.class.getSimpleName());
    private NetworkDetailViewImpl networkDetailViewImpl;
    /**
     * Passed through to FemtoDeleteSsidTask alongside both names.
     */
    private boolean isFromBoth;

    public NetworkDetailsPresenterImpl(Context mContext, SsidListResult ssidListResult, SsidListResult ssidListResultOne,  boolean isFromBoth ) {
        this.mContext = mContext;
        this.ssidListResult = ssidListResult;
        this.ssidListResultOne = ssidListResultOne;
        this.isFromBoth = isFromBoth;
    }

    @Override
    public void deleteSelectedSsid() {
        // Connectivity is checked again here, because the dialog may stay open while Wi-Fi drops.
        if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            logger.i("___GO FOR MDNS_______");
            new MdnsAsyncTask(mContext, new MdnsCallback() {
                @Override
                public void onMdnsSuccess(String s) {
                    callForDeleteSsid();
                }

                @Override
                public void onMdnsFailure() {
                    logger.i("___GO FOR MULTICAST_______");
                    // Waits 500 ms on the callback's thread after the setup before sending the
                    // delete; an exception in the setup or the sleep is logged and the delete is
                    // skipped.
                    try {
                        new MdnsHelper(mContext).setUpCallForIpV4AndV6(mContext);
                        Thread.sleep(500);
                        callForDeleteSsid();
                    } catch (Exception e) {
                        logger.e(TAG + "_________", e);
                    }
                }
            }).executeSerially();
        } else {
            MyApplication.get(mContext).getComponent().getAppHelper().showConnectionErrorDialog(mContext);
        }
    }

    private void callForDeleteSsid() {
        networkDetailViewImpl.doUiBeforeDelete();

        // Each name falls back to "" when its result is null or the name is empty, so the task
        // never gets a null name; with ssidListResultOne null the second argument is "".
        new FemtoDeleteSsidTask(mContext, ssidListResult != null ? TextUtils.isEmpty(ssidListResult.getName()) ? "" : ssidListResult.getName() : "", ssidListResultOne != null ? TextUtils.isEmpty(ssidListResultOne.getName()) ? "" : ssidListResultOne.getName() : "", isFromBoth, new FemtoDeleteSsidCallBack() {
            @Override
            public void onSuccess() {
                networkDetailViewImpl.doUiAfterDelte();
                ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.network_deleted));

             ( ( DashBoardActivity ) mContext ).getSupportFragmentManager().popBackStack();
            }

            // The view is not restored here; the user is sent to the add-device flow instead.
            @Override
            public void onInternalLoginFail() {
                ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.please_login_again));
                MyApplication.get(mContext).getComponent().getAppHelper().openAddDeviceActivityInCaseOfInternalLoginFail(mContext, false);
            }

            // Restores the view but stays on the screen so the user can retry.
            @Override
            public void onFailure() {
                networkDetailViewImpl.doUiAfterDelte();
                ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.workStationNotDeleted));

            }

        }).executeThreadPool();

    }

    @Override
    public void showConfirmationDeleteDialog() {
        if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            CustomDialog customDialog = new CustomDialog(mContext, mContext.getString(R.string.delete_this_network_question_mark), mContext.getString(R.string.the_setting_will_be_lost_and_cannot_recovre), mContext.getString(R.string.cancel), mContext.getString(R.string.delete), true);
            // Not cancelable, so only the two buttons close the dialog.
            customDialog.setCancelable(false);
            customDialog.show();
            customDialog.setConnectionFailedDialogCallBack(new CustomDialog.ConnectionFailedDialogCallBack() {
                @Override
                public void positiveButtonClicked() {
                    customDialog.dismissDialog();
                    deleteSelectedSsid();
                }

                @Override
                public void negativeButtonClicked() {
                    customDialog.dismissDialog();
                }
            });

            // The layout is set after show(), widening the dialog to the full screen width.
            Window window = customDialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else {
            MyApplication.get(mContext).getComponent().getAppHelper().showConnectionErrorDialog(mContext);
        }
    }

    @Override
    public void setView(NetworkDetailViewImpl networkDetailViewImpl) {
        this.networkDetailViewImpl = networkDetailViewImpl;

    }
}
