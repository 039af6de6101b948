/*
 * Runs the Wi-Fi sharing screen. initView binds the layout, registers this object with the
 * presenter, and asks the presenter for every SSID, but only when the device reports a Wi-Fi
 * connection; otherwise a dialog points the user to Wi-Fi settings. Fetched results go through
 * setDataToArrayList into invalidateRoomAdapter, which drops null-SSID and secondary-band entries,
 * syncs the stored password and feeds the recycler adapter. Clicking an SSID derives a security
 * type, then builds a WIFI: QR payload and a copy text. The layout fields are null until initView
 * runs, so presenter callbacks depend on it having run first.
 */
package com.welvador.casa.shareqr.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.async.ConnectWifi;
import com.welvador.casa.callbacks.WifiConnectionCallBacks;
import com.welvador.casa.casaapidetails.holder.FemtoAllSsidResponse;
import com.welvador.casa.casaapidetails.holder.SsidListResult;
import com.welvador.casa.dashboard.fragment.CreateSsidFragment;
import com.welvador.casa.dashboard.fragment.ShareWifiNetworkFragment;
import com.welvador.casa.shareqr.adapter.SsidListAdapter;
import com.welvador.casa.shareqr.helper.ShareQRCodeHelper;
import com.welvador.casa.shareqr.presenter.ShareQRCodePresenterImpl;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.PreferenceHelper;
import com.welvador.casa.utils.dialog.CommonDialog;
import com.welvador.casa.utils.dialog.DialogLoding;
import com.welvador.casa.utils.dialog.ICommonDialogCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.co.valvilio.mobile.R;
import jp.co.valvilio.mobile.databinding.FragmentShareWifiNetworkBinding;

public class ShareQRCodeViewImpl implements ShareQRCodeView, View.OnClickListener {
    /**
     * Static, so every instance shares it. It is reset to 0 when a list response arrives and then
     * set to the filtered list size. onCreateNewSsidClick compares it against the limit of 18.
     */
    public static int count = 1;
    /**
     * Rebuilt from scratch on each invalidateRoomAdapter call and handed to the adapter.
     */
    public List<SsidListResult> filteredSsidList;
    private Logger logger = Logger.withTag(ShareQRCodeViewImpl.class.getSimpleName());
    private ShareQRCodePresenterImpl shareQRCodePresenterImpl;
    private Activity activityContext;
    private Context mContext;
    private FragmentShareWifiNetworkBinding shareWifiNetworkBinding;
    private LinearLayout llViewShare;
    private LinearLayout llSsidList;
    private RecyclerView recyclerView;
    private ShareWifiNetworkFragment wifiNetworkFragment;
    private String shareCopyText = null;
    /**
     * Collects the SSID of every fetched result, null ones included, and is passed to
     * CreateSsidFragment under "SSID_NAME_LIST".
     */
    private ArrayList<String> ssidNameList = new ArrayList<>();
    private SsidListAdapter ssidListAdapter;
    private SsidListResult ssidSelected;
    /**
     * Stays null until an SSID is clicked; it is rebuilt on each click.
     */
    private String qrCodeStringForSelectedSsid = null;
    private BottomSheetDialog showQrCodeDialog;
    public CommonDialog maximumSsidDialog = null;
    private CommonDialog errorDialog;
    private DialogLoding dialogLoding;
    private String securityType;
    private PreferenceHelper preferenceHelper;

    /**
     * Stores the collaborators and creates the loading dialog and preference helper from the given
     * context. The layout views are bound later, in initView.
     */
    public ShareQRCodeViewImpl(Context context, ShareQRCodePresenterImpl shareQRCodePresenterImpl, Activity
            currentActivityContext, final FragmentShareWifiNetworkBinding shareWifiNetworkBinding,
                               ShareWifiNetworkFragment wifiNetworkFragment) {
        this.mContext = context;
        this.shareQRCodePresenterImpl = shareQRCodePresenterImpl;
        this.activityContext = currentActivityContext;
        this.shareWifiNetworkBinding = shareWifiNetworkBinding;
        this.wifiNetworkFragment = wifiNetworkFragment;
        this.dialogLoding = new DialogLoding(context);
        this.preferenceHelper = new PreferenceHelper(context);

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(final View v) {
        v.getId();
    }

    private void connectScannedDevice() {
        // Reconnects using the SSID and password saved on the connected device. The connection
        // runs on ConnectWifi's thread pool, and success is reported back to the fragment.
        logger.d("ssid:_____" + DeviceHelper.getInstance().getConnectedDevice().getSsid());
        // The password itself is kept out of the log.
        logger.d("pass:_____[hidden]");
        new ConnectWifi(mContext, DeviceHelper.getInstance().getConnectedDevice().getSsid(), DeviceHelper.getInstance
                ().getConnectedDevice().getPassword(),
                new WifiConnectionCallBacks() {
                    @Override
                    public void connectionSuccess() {
                        wifiNetworkFragment.operationOnWifiConnected();

                    }

                    @Override
                    public void connectionFailed() {

                    }
                }
        ).executeThreadPool();
    }

    @Override
    public void managePassword() {

    }

    /**
     * Alert Dialog to show that casa is not connected to Casa WiFi
     */

    private void connectionErrorDialog() {
        // Builds the message from the last saved unit name, then shows a dialog that offers Wi-Fi
        // settings or cancel.
        logger.i("______connectionErrorDialog_______");
        try {
            String message;
            // Word order differs by language. In English the saved name sits between the two
            // strings; in other languages it comes first, followed by only the please_connect
            // string.
            if (Locale.getDefault().getLanguage().equalsIgnoreCase("EN")) {
                message = mContext.getString(R.string.please_connect_to_network) + preferenceHelper.getLastSavedCasa() +
                        mContext.getString(R.string.to_access_application_features);
            } else {
                message = preferenceHelper.getLastSavedCasa() + mContext.getString(R.string.please_connect_to_network);
            }

            errorDialog = new CommonDialog(mContext, mContext.getString(R.string.you_are_not_connected_to_casas_network),
                    message, mContext.getString(R.string.wifi_setting), mContext.getString(R.string.cancel), false,
                    new ICommonDialogCallBack() {
                        @Override
                        public void onPositiveButtonClick() {

                            // Settings.Panel exists from API 29, hence the check above P. Newer
                            // releases open the Wi-Fi panel for a result with request code 108,
                            // which requires mContext to be an Activity. Older releases try to
                            // connect directly with the stored credentials.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                                Intent panelIntent = new Intent(Settings.Panel.ACTION_WIFI);
                                ((Activity) mContext).startActivityForResult(panelIntent, 108);
                            } else {
                                connectScannedDevice();
                            }
                            // Dismissed after either branch, so the dialog never stays open behind
                            // the panel.
                            errorDialog.dismiss();

                        }

                        @Override
                        public void onNegativeButtonClick() {
                            errorDialog.dismiss();
                        }
                    });
            // Back presses and outside touches are ignored, so only the two buttons close the
            // dialog.
            errorDialog.setCancelable(false);
            errorDialog.setCanceledOnTouchOutside(false);
            errorDialog.show();
        } catch (Exception e) {
            logger.e(e.getMessage(), e);
        }
    }

    private void getSelectedSsidDetails() {
        // Reads securityType, so setSecurityTypeForSelectedSsid must run first. Example: SSID
        // Home, key abc, encryption psk2 gives WIFI:T:WPA2;S:Home;P:abc;; provided escaping leaves
        // both values unchanged.
        if (ssidSelected != null) {
            // format WIFI:T:mode;S:ssid;P:password;;
            qrCodeStringForSelectedSsid = "WIFI:" + (securityType != null ? "T:" + securityType + ";" : "") +
                    "S:" + ShareQRCodeHelper.escapeQrValue(ssidSelected.getSsid()) + ";" + "P:" +
                    ShareQRCodeHelper.escapeQrValue(ssidSelected.getKey()) + ";;";
            String language = Locale.getDefault().getLanguage();


            // Open networks get a copy text without a password line. Every other case, a null
            // securityType included, appends the localized password label and the key.
            if (securityType != null && securityType.equalsIgnoreCase("Open")) {
                shareCopyText = "WIFI : " + ssidSelected.getSsid();
            } else {
                shareCopyText = "WIFI : " + ssidSelected.getSsid() + "\n" + mContext.getString(R.string.password) +
                        ssidSelected.getKey();
            }
        }
    }

    private void getSsidList() {
        // The fetch runs only when the device reports a Wi-Fi connection and a presenter exists;
        // otherwise the user gets the settings dialog instead.
        final boolean connectedWithCasa = MyApplication.get(mContext).getComponent().getDeviceConnectionHelper()
                .isDeviceConnectedWithWifi();
        if (connectedWithCasa && shareQRCodePresenterImpl != null) {
            shareQRCodePresenterImpl.getAllSsidListFromFemto();
        } else {
            connectionErrorDialog();

        }
    }

    /**
     * True for a wifi1 radio entry that is either of device type default, or of type wifi-iface
     * with its SSID appearing exactly twice. Such entries are hidden. Example: Guest listed once
     * on wifi0 and once on wifi1 as wifi-iface leaves only the wifi0 row. A null device returns
     * false.
     */
    private boolean isDualBandSsid(SsidListResult ssidListResult, List<SsidListResult> ssidListResultList) {
        return (ssidListResult.getDevice() != null && ssidListResult.getDevice().equalsIgnoreCase("wifi1") &&
                ((ssidListResult.getDeviceType() != null && ssidListResult.getDeviceType().equalsIgnoreCase("default"))
                        || (isDuplicateSsid(ssidListResult, ssidListResultList) && ssidListResult.getType() != null && ssidListResult.getType().equalsIgnoreCase("wifi-iface"))));
    }

    private boolean isDuplicateSsid(SsidListResult selectedSsidResult, List<SsidListResult> allSsidListResultList) {

        // Counts the entry itself too, so exactly two matches means one other copy; three or more
        // copies do not count as a duplicate. Entries with null SSIDs are skipped. A null selected
        // SSID matches nothing and yields false.
        int duplicateCount = 0;
        for (SsidListResult ssidListResult : allSsidListResultList) {
            if (ssidListResult.getSsid() != null && ssidListResult.getSsid().equals(selectedSsidResult.getSsid())) {
                duplicateCount++;
            }

        }
        return duplicateCount == 2;
    }

    /**
     * Maps the selected network's encryption to the QR T value. psk2+ccmp becomes WPA2/WPA3 when
     * ieee80211w is "1" and WPA3 when it is "2". An unmatched value leaves securityType null, and
     * the QR string then omits the T field.
     */
    private void setSecurityTypeForSelectedSsid() {
        // Reset first so a previous selection's type cannot carry over when nothing matches.
        securityType = null;
        try {
            if (ssidSelected != null && ssidSelected.getEncryption() != null) {
                if (ssidSelected.getEncryption().equalsIgnoreCase("psk")) {

                    securityType = "WPA";

                } else if (ssidSelected.getEncryption().equalsIgnoreCase("psk2")) {

                    securityType = "WPA2";

                } else if (ssidSelected.getEncryption().equalsIgnoreCase("None")) {

                    securityType = "Open";

                } else if (ssidSelected.getEncryption().equalsIgnoreCase("psk2+ccmp") && !TextUtils.isEmpty
                        (ssidSelected.getIeee80211w()) && ssidSelected.getIeee80211w().equalsIgnoreCase("1")) {

                    securityType = "WPA2/WPA3";

                } else if (ssidSelected.getEncryption().equalsIgnoreCase("psk2+ccmp") && !TextUtils.isEmpty
                        (ssidSelected.getIeee80211w()) && ssidSelected.getIeee80211w().equalsIgnoreCase("2")) {

                    securityType = "WPA3";

                }
            }
        } catch (Exception exception) {
            logger.e(exception);
        }

    }

    @Override
    public void doUiBeforeListingSsid() {

        // Both panels stay hidden while the loader shows; one of the two result callbacks reveals
        // the right panel.
        llViewShare.setVisibility(View.GONE);
        llSsidList.setVisibility(View.GONE);
        dialogLoding.showDialog();

    }

    @Override
    public void doUiOperationAfterFetchingSsidList(FemtoAllSsidResponse allSsidResponse) {

        // Skipped when initView has not bound the layout. count drops to 0 here, so a null
        // response leaves it at 0.
        if (llSsidList != null) {
            count = 0;
            dialogLoding.hideDialog();
            llSsidList.setVisibility(View.VISIBLE);
            if (allSsidResponse != null) {
                setDataToArrayList(allSsidResponse);
            }
        }
    }


    @Override
    public void doUiOperationifSsidListNotAvailable() {
        // llSsidList is used under this check as well; the two are bound together in initView.
        if (llViewShare != null) {
            dialogLoding.hideDialog();
            llSsidList.setVisibility(View.GONE);
            llViewShare.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void doBeforeSsidCountApiCall() {
        // Loader around the SSID-count request; doAfterSsidCountApiCall hides it.
        dialogLoding.showDialog();
    }

    @Override
    public void doAfterSsidCountApiCall() {
        dialogLoding.hideDialog();
    }


    @Override
    public void initView(View view) {
        // Order matters: views and the layout manager must be ready before getSsidList, because
        // the presenter's callbacks use them.
        llSsidList = shareWifiNetworkBinding.llSsidList;
        llViewShare = shareWifiNetworkBinding.llViewShare;
        recyclerView = shareWifiNetworkBinding.ssidList;
        shareQRCodePresenterImpl.setViewImplObject(this);
        settingRecyclerView(mContext);
        getSsidList();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void invalidateRoomAdapter(List<SsidListResult> ssidListResultList) {
        filteredSsidList = new ArrayList<>();
        if (ssidListResultList != null) {
            logger.i("ssidListResultList size 3________" + ssidListResultList.size());
            for (SsidListResult item : ssidListResultList) {
                // Entries without an SSID are neither listed nor used for the password check.
                if (item.getSsid() != null) {
                    filteredSsidList.add(item);
                    /*
                    Update the stored password of the connected device when the key of its default wifi0 network differs from it
                     */
                    if ((item.getKey() != null && item.getSsid().equalsIgnoreCase(DeviceHelper.getInstance()
                            .getConnectedDevice().getSsid())) &&
                            (item.getDevice() != null && item.getDevice().equalsIgnoreCase("wifi0") &&
                                    (item.getDeviceType() != null && item.getDeviceType().equalsIgnoreCase("default")))) {

                        if (!item.getKey().equalsIgnoreCase(DeviceHelper.getInstance().getConnectedDevice().getPassword
                                ())) {
                            if (DeviceHelper.getInstance().getConnectedDevice() != null) {
                                DeviceHelper.getInstance().getConnectedDevice().setPassword(item.getKey());
                            }

                            MyApplication.get(mContext).getComponent().getRoomDbHelper()
                                    .updateDeviceDetail(mContext, DeviceHelper.getInstance().getConnectedDevice());
                        }
                    }
                }
            }
            // The second pass checks duplicates against the full unfiltered list. Example: 5
            // results, one with a null SSID and one wifi1 default entry, leave 3 rows, and count
            // becomes 3.
            filteredSsidList.removeIf(ssidListResult -> (ssidListResult.getSsid() == null ||
                    isDualBandSsid(ssidListResult, ssidListResultList)));

            logger.i("ssidListResultListTemp size 4________" + filteredSsidList.size());
            count = filteredSsidList.size();
        }
        // The adapter is created once, with both the filtered and the full list; later calls only
        // swap the filtered list and refresh. A null input still yields an empty filtered list.
        if (ssidListAdapter == null) {
            ssidListAdapter = new SsidListAdapter(mContext, filteredSsidList, ssidListResultList, this);
            recyclerView.setAdapter(ssidListAdapter);
        } else {
            ssidListAdapter.updateSsidList(filteredSsidList);
            ssidListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreateNewSsidClick() {

        // With 18 or more listed networks, the limit dialog appears instead of the create screen.
        // The navigation cast requires mContext to be a DashBoardActivity.
        if (count >= 18) {
            showMaximumSsidLimitDialog(true);
        } else {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("SSID_NAME_LIST", ssidNameList);
            Fragment fragment = new CreateSsidFragment();
            fragment.setArguments(bundle);
            ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(fragment, CreateSsidFragment
                    .class.getSimpleName());
        }

    }

    @Override
    public void onSsidNameClicked(SsidListResult
                                          ssidListResult) {
        // The security type must be set before the payload is built, since the payload reads it.
        // The log only shows whether a payload exists.
        this.ssidSelected = ssidListResult;
        setSecurityTypeForSelectedSsid();
        getSelectedSsidDetails();
        logger.i("QRCode String:______" + (qrCodeStringForSelectedSsid == null ? null : "[hidden]"));
    }

    @Override
    public void setDataToArrayList(FemtoAllSsidResponse allSsidResponse) {
        try {
            // A null result list throws here. The catch logs it, and nothing is stored or
            // displayed.
            List<SsidListResult> ssidListResultList = allSsidResponse.getResult();
            logger.i("ssidListResultList size 1________" + ssidListResultList.size());
            if (ssidListResultList.size() != 0) {
                for (SsidListResult ssidListResult : ssidListResultList) {
                    ssidNameList.add(ssidListResult.getSsid());
                }
            }

            logger.i("ssidListResultList size 2________" + ssidListResultList.size());

            // The unfiltered list, hidden bands included, is what the connected device keeps.
            DeviceHelper.getInstance().getConnectedDevice().setAllSsidResponse(ssidListResultList);
            invalidateRoomAdapter(ssidListResultList);

        } catch (Exception e) {
            logger.e(e);
        }

    }

    @Override
    public void settingRecyclerView(Context mContext) {
        try {
            if (recyclerView != null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            }
        } catch (Exception ex) {
            logger.e(ex);
        }
    }

    @Override
    public void showDataOnUiIfWifiIsNotAvailable() {
        try {
            // Hides both panels without touching the loader.
            llViewShare.setVisibility(View.GONE);
            llSsidList.setVisibility(View.GONE);
        } catch (Exception e) {

            logger.e(e);
        }

    }

    @Override
    public void showMaximumSsidLimitDialog(boolean visibilityOfNegativeButton) {
        // The dialog has an empty title, and both buttons are labeled OK and only dismiss it. It
        // cannot be cancelled with back.
        maximumSsidDialog = new CommonDialog(mContext, "", mContext.getString(R.string.you_have_reached_the_maximum_number_of_networks_created_please_delete_networks_not_in_use_if_you_wish_to_create_a_new_one),
                mContext.getString(R.string.ok), mContext.getString(R.string.ok), true, new ICommonDialogCallBack() {
            @Override
            public void onPositiveButtonClick() {
                maximumSsidDialog.dismiss();
            }

            @Override
            public void onNegativeButtonClick() {
                maximumSsidDialog.dismiss();
            }
        });
        maximumSsidDialog.setCancelable(false);
        maximumSsidDialog.show();
    }


}
