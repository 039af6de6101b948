/*
 * Edits and deletes a Wi-Fi network entry on the connected device. Each user action first checks
 * the Wi-Fi connection and then resolves the device over mDNS. If that fails, it sets up IPv4/IPv6
 * multicast, waits 500 ms and carries on anyway. Editing picks one of three background tasks from
 * the device type, network type, start time and schedule security, and runs once per band when
 * both bands are edited. Task callbacks go to shared handlers that restore the view and show a
 * toast, then either return to the network list or, after an internal login failure, reopen the
 * add-device screen.
 */
package com.welvador.casa.editssid;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.adddevice.dialog.CustomDialog;
import com.welvador.casa.callbacks.AsyncTaskCallback;
import com.welvador.casa.callbacks.FemtoDeleteSsidCallBack;
import com.welvador.casa.callbacks.FemtoEditSsidCallback;
import com.welvador.casa.callbacks.MdnsCallback;
import com.welvador.casa.casaapidetails.asynctask.FemtoChangeManagedToNormal;
import com.welvador.casa.casaapidetails.asynctask.FemtoChangeNormalToManagedSsidTask;
import com.welvador.casa.casaapidetails.asynctask.FemtoDeleteSsidTask;
import com.welvador.casa.casaapidetails.asynctask.FemtoEditSsidTask;
import com.welvador.casa.casaapidetails.asynctask.MdnsAsyncTask;
import com.welvador.casa.casaapidetails.holder.SsidListResult;
import com.welvador.casa.dashboard.fragment.ShareWifiNetworkFragment;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.MdnsHelper;
import com.welvador.casa.utils.ToastUtil;

import jp.co.valvilio.mobile.R;

public class EditSsidPresenterImpl implements EditSsidPresenter {
    private static final String TAG = "EditSsidPresenterImpl";
    private Logger logger = Logger.withTag(TAG);
    /**
     * The entry being edited or deleted; its name identifies it to the delete task.
     */
    private SsidListResult ssidListResult;
    /**
     * The second band's entry; it may be null, in which case the delete task gets an empty name.
     */
    private SsidListResult ssidListResultOne;
    /**
     * After a successful save or delete this is cast to DashBoardActivity to navigate, so any
     * other context type throws ClassCastException there.
     */
    private Context mContext;
    private EditSsidView editSsidView;
    /**
     * When true, the delete task is told to remove both band entries in one call.
     */
    private boolean isBoth2p4And5;

    public EditSsidPresenterImpl(Context mContext, EditSsidView editSsidView,
                                 SsidListResult ssidListResult,
                                 SsidListResult ssidListResultOne, boolean isBoth2p4And5) {
        this.mContext = mContext;
        this.editSsidView = editSsidView;
        this.ssidListResult = ssidListResult;
        this.ssidListResultOne = ssidListResultOne;
        this.isBoth2p4And5 = isBoth2p4And5;
    }

    @Override
    public void deleteSelectedSsid() {
        // Runs serially, and both callbacks go on to the delete, so deletion is tried even when
        // mDNS finds nothing.
        new MdnsAsyncTask(mContext, new MdnsCallback() {
            @Override
            public void onMdnsSuccess(String deviceIp) {
                callForDeleteSsid();
            }

            @Override
            public void onMdnsFailure() {
                try {
                    new MdnsHelper(mContext).setUpCallForIpV4AndV6(mContext);
                    // Gives the multicast setup time to produce a result before the delete request
                    // goes out; an exception here, including an interrupt, is only logged and the
                    // delete is skipped.
                    Thread.sleep(500);
                    callForDeleteSsid();
                } catch (Exception e) {
                    logger.e(TAG + "_________", e);
                }
            }
        }).executeSerially();
    }

    private void callForDeleteSsid() {
        // Every outcome of the task below calls doAfterDeleteSsid, so this busy state is always
        // cleared.
        editSsidView.doBeforeDeleteSsid();
        new FemtoDeleteSsidTask(mContext, ssidListResult.getName(),
                ssidListResultOne != null ? ssidListResultOne.getName() : "", isBoth2p4And5, new FemtoDeleteSsidCallBack() {
            @Override
            public void onSuccess() {
                editSsidView.doAfterDeleteSsid();
                ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.network_deleted));
                ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(new ShareWifiNetworkFragment(), ShareWifiNetworkFragment.class.getSimpleName());
            }

            @Override
            public void onFailure() {
                editSsidView.doAfterDeleteSsid();
                ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.workStationNotDeleted));
            }

            @Override
            public void onInternalLoginFail() {
                editSsidView.doAfterDeleteSsid();
                interLoginFail();
            }
        }).executeThreadPool();
    }

    @Override
    public void shoConfirmationDialogToDeleteSsid() {
        // Without a Wi-Fi connection no dialog is shown; the shared connection error dialog
        // appears instead.
        if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            CustomDialog customDialog = new CustomDialog(mContext,
                    mContext.getString(R.string.delete_this_network) + "?",
                    mContext.getString(R.string.txt_ssid_delete_subtext)
                            + " " + ssidListResult.getSsid() + "?",
                    mContext.getString(R.string.cancel),
                    mContext.getString(R.string.delete), true);
            // The dialog can only be closed through its buttons, so one of the two callbacks below
            // always runs.
            customDialog.setCancelable(false);
            customDialog.show();
            customDialog.setConnectionFailedDialogCallBack(new CustomDialog.ConnectionFailedDialogCallBack() {
                @Override
                public void positiveButtonClicked() {
                    customDialog.dismissDialog();
                    // Confirming dismisses the dialog first and then starts the mDNS lookup and
                    // delete.
                    deleteSelectedSsid();
                }

                @Override
                public void negativeButtonClicked() {
                    customDialog.dismissDialog();
                }
            });
            Window window = customDialog.getWindow();
            if (window != null) {
                // Stretches the dialog to full width while keeping its height to its content.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else {
            MyApplication.get(mContext).getComponent().getAppHelper().showConnectionErrorDialog(mContext);
        }

    }

    private void editNetworkSsidOperation(SsidListResult ssidListResult, boolean isBoth2P4And5
            , String SecurityType
            , String NetworkType, String bandTypeData, String repeateType,
                                            String startDateOpr, final String stopDate,
                                            String Secutity, String starttimeData, String stopTimeData, String isStealthSsidEnable,
                                            final SsidListResult ssidListResultTwo) {
        callForEditNetworkSsid(ssidListResult, isBoth2P4And5
                , SecurityType
                , NetworkType, bandTypeData, repeateType,
                startDateOpr, stopDate,
                Secutity, starttimeData, stopTimeData, isStealthSsidEnable);
        // The second band is sent with the flag false, so its success is the one that shows the
        // result and navigates, while the first band's normal or managed-to-normal success stays
        // silent.
        if (isBoth2P4And5) {
            callForEditNetworkSsid(ssidListResultTwo, false
                    , SecurityType
                    , NetworkType, bandTypeData, repeateType,
                    startDateOpr, stopDate,
                    Secutity, starttimeData, stopTimeData, isStealthSsidEnable);
        }
    }

    private void callForEditNetworkSsid(final SsidListResult ssidListResult, final boolean isBoth2P4And5
            , String SecurityType
            , String NetworkType, String bandTypeData, String repeateType,
                                        String startDateOpr, final String stopDate,
                                        String Secutity, String starttimeData, String stopTimeData,
                                        String isStealthSsidEnable) {
        // Requires exactly two inputs, SSID at index 0 and password at index 1; otherwise nothing
        // is sent and doBeforeSave is not called.
        if (ssidListResult != null && editSsidView.getInputText().length == 2) {
            String encryption = MyApplication.get(mContext).getComponent().getAppHelper().getEncryption(SecurityType);
            Log.i("1", "____________________" + ssidListResult + " " + ssidListResult.getEncryption() + " " + encryption);
            editSsidView.doBeforeSave();
            String ssidForDefaultPublic = null;
            String deviceType = null;

            // Only a "default" device type, compared ignoring case, gets the connected device's
            // 5.0 section name and keeps its device type; for every other entry both stay null.
            if (ssidListResult.getDeviceType() != null && ssidListResult.getDeviceType().equalsIgnoreCase("default")) {
                ssidForDefaultPublic = DeviceHelper.getInstance().getConnectedDevice().getSectionNameFivePointZero();
                deviceType = ssidListResult.getDeviceType();
            }

            // Default entries always take the plain edit, whatever the network type or schedule.
            if (ssidListResult.getDeviceType() != null && ssidListResult.getDeviceType().equalsIgnoreCase("default")) {
                Log.i("3", "____________________" + ssidListResult.getIeee80211w());
                normalSSIDUpdate(encryption, ssidListResult, isBoth2P4And5, ssidForDefaultPublic, deviceType, isStealthSsidEnable);
            } else if (NetworkType.equalsIgnoreCase(mContext.getResources().getString(R.string.Normal)) && starttimeData != null) {
                Log.i("4", "____________________" + ssidListResult.getIeee80211w());
                new FemtoChangeManagedToNormal(mContext, isBoth2P4And5, encryption, ssidListResult.getIeee80211w(),
                        editSsidView.getInputText()[1], ssidListResult.getName(), ssidForDefaultPublic,
                        editSsidView.getInputText()[0], deviceType, stopTimeData, isStealthSsidEnable, new FemtoEditSsidCallback() {
                    @Override
                    public void onSuccess() {
                        // With both bands the success is reported by the second band's call only.
                        if (!isBoth2P4And5) {
                            onSuccessData(ssidListResult);
                        }
                    }

                    @Override
                    public void onFailure() {
                        onFailureData();
                    }

                    @Override
                    public void onInternalLoginFail() {
                        interLoginFail();
                    }
                }).executeThreadPool();
            } else if (NetworkType.equalsIgnoreCase(mContext.getResources().getString(R.string.Normal)) && deviceType == null) {

                Log.i("5", "____________________" + ssidListResult.getIeee80211w());
                normalSSIDUpdate(encryption, ssidListResult, isBoth2P4And5, ssidForDefaultPublic, deviceType, isStealthSsidEnable);
            } else if (!Secutity.equalsIgnoreCase(mContext.getString(R.string.None))) {
                Log.i("6", "____________________" + ssidListResult.getIeee80211w());
                new FemtoChangeNormalToManagedSsidTask(mContext, encryption, ssidListResult.getIeee80211w(), ssidListResult.getName(), bandTypeData,
                        repeateType, startDateOpr, stopDate, Secutity, editSsidView.getInputText()[0], editSsidView.getInputText()[1], isStealthSsidEnable, new AsyncTaskCallback() {
                    @Override
                    public void onFailure() {
                        onFailureData();
                    }

                    @Override
                    public void onInternalLoginFail() {
                        interLoginFail();
                    }

                    @Override
                    public void onSuccess(String data) {
                        // This callback calls onSuccessData whatever the band flag is.
                        onSuccessData(ssidListResult);
                    }
                }).executeThreadPool();
            } else {
                // The fallback clears the busy state and asks the user to pick at least one day.
                editSsidView.doAfterSave();
                ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.please_select_atleast_one_day));
            }
        }
    }

    /**
     * Clears the busy state and hides the keyboard. If the edited SSID matches the connected
     * device's SSID (ignoring case), the stored device takes the new SSID and password and is
     * saved through the Room helper, so it keeps matching the renamed network. It then shows a
     * toast and returns to the network list.
     */
    public void onSuccessData(SsidListResult ssidListResult) {
        editSsidView.doAfterSave();
        MyApplication.get(mContext).getComponent().getAppHelper().hideSoftKeyboard(mContext);
        if (ssidListResult.getSsid().equalsIgnoreCase(DeviceHelper.getInstance().getConnectedDevice().getSsid())) {
            DeviceHelper.getInstance().getConnectedDevice().setSsid(editSsidView.getInputText()[0]);
            DeviceHelper.getInstance().getConnectedDevice().setPassword(editSsidView.getInputText()[1]);
            MyApplication.get(mContext).getComponent().getRoomDbHelper().updateDeviceDetail(mContext, DeviceHelper.getInstance().getConnectedDevice());
        }

        ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.changes_saved));
        ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(new ShareWifiNetworkFragment(), ShareWifiNetworkFragment.class.getSimpleName());
    }

    /**
     * Restores the view without navigating, so the user stays on the form and can retry.
     */
    public void onFailureData() {
        MyApplication.get(mContext).getComponent().getAppHelper().hideSoftKeyboard(mContext);
        editSsidView.doAfterSave();
        Toast.makeText(mContext, mContext.getString(R.string.network_password_failed), Toast.LENGTH_SHORT).show();
    }

    /**
     * Does not call doAfterSave, so the view's busy state is left as it is while the add-device
     * screen is opened.
     */
    public void interLoginFail() {
        MyApplication.get(mContext).getComponent().getAppHelper().hideSoftKeyboard(mContext);
        ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.please_login_again));
        MyApplication.get(mContext).getComponent().getAppHelper().openAddDeviceActivityInCaseOfInternalLoginFail(mContext, false);
    }


    /**
     * Sends the SSID from input index 0 and the password from index 1, along with the entry's
     * ieee80211w value. When both bands are edited, success is ignored here and reported by the
     * second band's call.
     */
    public void normalSSIDUpdate(String encryption, SsidListResult ssidListResult, boolean isBoth2P4And5, String ssidForDefaultPublic, String deviceType, String isStealthSsidEnable) {
        new FemtoEditSsidTask(mContext, encryption, isBoth2P4And5, ssidListResult.getIeee80211w(), editSsidView.getInputText()[1], ssidListResult.getName(), ssidForDefaultPublic, editSsidView.getInputText()[0], deviceType, isStealthSsidEnable,
                new FemtoEditSsidCallback() {
                    @Override
                    public void onSuccess() {
                        if (!isBoth2P4And5) {
                            onSuccessData(ssidListResult);
                        }
                    }

                    @Override
                    public void onFailure() {
                        onFailureData();
                    }

                    @Override
                    public void onInternalLoginFail() {
                        interLoginFail();
                    }
                }).executeThreadPool();
    }

    @Override
    public void onSaveEditNetworkButtonClicked(final SsidListResult ssidListResult, final SsidListResult ssidListResultTwo, final boolean isBoth2P4And5
            , final String SecurityType
            , final String NetworkType, final String bandTypeData, final String repeateType,
                                               final String startDateOpr, final String stopDate,
                                               final String Secutity, final String starttimeData, final String stopTimeData,
                                               final String isStealthSsidEnable) {
        // Without a Wi-Fi connection nothing is sent and the connection error dialog is shown.
        if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            logger.i("___GO FOR MDNS_______");
            MdnsCallback mdnsCallback = new MdnsCallback() {
                @Override
                public void onMdnsSuccess(String deviceIp) {
                    // Both mDNS outcomes lead to the same edit; the failure path only adds the
                    // multicast setup and a wait.
                    editNetworkSsidOperation(ssidListResult, isBoth2P4And5
                            , SecurityType
                            , NetworkType, bandTypeData, repeateType,
                            startDateOpr, stopDate,
                            Secutity, starttimeData, stopTimeData, isStealthSsidEnable,
                            ssidListResultTwo);
                }

                @Override
                public void onMdnsFailure() {
                    logger.i("___GO FOR MULTICAST_______");
                    try {
                        MdnsHelper mDNSHelper = new MdnsHelper(mContext);
                        mDNSHelper.setUpCallForIpV4AndV6(mContext);
                        // wait for the multicast result to be available
                        Thread.sleep(500);
                        editNetworkSsidOperation(ssidListResult, isBoth2P4And5
                                , SecurityType
                                , NetworkType, bandTypeData, repeateType,
                                startDateOpr, stopDate,
                                Secutity, starttimeData, stopTimeData, isStealthSsidEnable,
                                ssidListResultTwo);
                    } catch (Exception e) {
                        // An exception, including an interrupted sleep, is logged and the edit is
                        // not sent.
                        logger.e(TAG + "_________", e);
                    }
                }
            };
            new MdnsAsyncTask(mContext, mdnsCallback).executeSerially();
        } else {
            MyApplication.get(mContext).getComponent().getAppHelper().showConnectionErrorDialog(mContext);
        }
    }

}
