/*
 * Shows the screen reached after the phone joins a device's Wi-Fi, and runs the admin login to
 * that device. Tapping the go-home button clears the shared static log list. It then either starts
 * an mDNS lookup or, when there is no Wi-Fi connection, shows a connection-failed dialog. Both
 * mDNS outcomes lead to goForInternalLogin; the failure path first does a multicast setup call and
 * a 500 ms sleep. goForInternalLogin runs FemtoLoginTask with the connected device's admin
 * credentials, falling back to "admin". Every login outcome joins the static log lines and shows
 * them. On success the credentials, auth key and SSID details are stored on the device, saved to
 * the database, and DeviceInfoFragment opens; a login failure offers the password re-entry screen.
 */
package com.welvador.casa.dashboard.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.activity.ScannedBarcodeActivity;
import com.welvador.casa.adddevice.dialog.CustomDialog;
import com.welvador.casa.callbacks.FemtoAdminLoginCallback;
import com.welvador.casa.callbacks.MdnsCallback;
import com.welvador.casa.casaapidetails.asynctask.FemtoLoginTask;
import com.welvador.casa.casaapidetails.asynctask.MdnsAsyncTask;
import com.welvador.casa.casaapidetails.holder.FemtoAllSsidResponse;
import com.welvador.casa.casaapidetails.holder.SsidListResult;
import com.welvador.casa.utils.AppHelper;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.MdnsHelper;
import com.welvador.casa.utils.PreferenceHelper;
import com.welvador.casa.utils.ToastUtil;
import com.welvador.casa.utils.dialog.CommonDialog;
import com.welvador.casa.utils.dialog.DialogLoding;
import com.welvador.casa.utils.dialog.ICommonDialogCallBack;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.mobile.R;

/**
 * The fragment serves as callback for three sources: the connection-failed CustomDialog buttons,
 * mDNS lookup results, and its own go-home button.
 */
public class ConnectedToCasaFragment extends Fragment implements CustomDialog.ConnectionFailedDialogCallBack, MdnsCallback, View.OnClickListener {
    private static final String TAG = ConnectedToCasaFragment.class.getSimpleName();
    private Context mContext;
    private CustomDialog customDialog;
    private View view;
    private DialogLoding dialogLoding;
    private Logger logger = Logger.withTag(TAG);
    private AppHelper appHelper;
    private TextView tvResponse, tvView, tvGotoHomeBtn;
    private PreferenceHelper preferenceHelper;
    private MdnsHelper mdnsHelper;

    @Override
    public void positiveButtonClicked() {
        // Only on API levels above 28 does the positive button dismiss the dialog and open the
        // system Wi-Fi settings; on 28 and below this callback leaves the dialog as it is.
        if (Build.VERSION.SDK_INT > 28) {
            customDialog.dismissDialog();
            mContext.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        }
    }

    @Override
    public void negativeButtonClicked() {
        customDialog.dismissDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is kept in a field because init looks up the log views through it.
        view = inflater.inflate(R.layout.connected_to_casa, container, false);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is the hosting activity, and init and the other methods cast it to
        // DashBoardActivity, so this fragment must be attached to that activity.
        mContext = getActivity();
        appHelper = MyApplication.get(mContext).getComponent().getAppHelper();
        preferenceHelper = new PreferenceHelper(mContext);
        mdnsHelper = new MdnsHelper(mContext);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs here rather than in onCreate because it needs the view field set by
        // onCreateView.
        init();
    }

    /**
     * This method for initialization
     */
    private void init() {
        dialogLoding = new DialogLoding(mContext);
        ((DashBoardActivity) mContext).setTitle("");
        ((DashBoardActivity) mContext).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);
        // The toolbar lives inside the activity's app_bar_main layout; its back arrow opens
        // ScannedBarcodeActivity instead of popping the fragment back stack.
        Toolbar toolbar = ((DashBoardActivity) mContext)
                .findViewById(R.id.app_bar_main)
                .findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appHelper.openActivity(mContext, ScannedBarcodeActivity.class);
            }
        });
        logger.i("ConnectedToCasaFragment getEasyId from pref__________" + preferenceHelper.getLoginUserEasyId());
        tvResponse = view.findViewById(R.id.tv_response);
        tvView = view.findViewById(R.id.tv_view_response);
        tvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the log text: hiding it relabels the toggle "show log", and showing it
                // sets a white background and relabels it "hide log".
                if (tvResponse.getVisibility() == View.VISIBLE) {
                    tvResponse.setVisibility(View.GONE);
                    tvView.setText(mContext.getString(R.string.show_log));
                } else {
                    tvResponse.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    tvResponse.setVisibility(View.VISIBLE);
                    tvView.setText(mContext.getString(R.string.hide_log));
                }
            }
        });

        tvGotoHomeBtn = view.findViewById(R.id.tv_goto_home);
        // The fragment itself handles this button in onClick.
        tvGotoHomeBtn.setOnClickListener(this);
    }

    private void goForInternalLogin() {
        try {
            dialogLoding.showDialog();
            // A null or empty admin username or password on the connected device falls back to
            // "admin". These same values go to the task and, on success, are written back to the
            // device.
            String userName = TextUtils.isEmpty(DeviceHelper.getInstance().getConnectedDevice().getAdminUsername()) ? "admin" : DeviceHelper.getInstance().getConnectedDevice().getAdminUsername();
            String userPass = TextUtils.isEmpty(DeviceHelper.getInstance().getConnectedDevice().getAdminPassword()) ? "admin" : DeviceHelper.getInstance().getConnectedDevice().getAdminPassword();
            logger.i("username__________" + userName);
            logger.i("userPass__________" + "****");
            FemtoLoginTask femtoLoginTask = new FemtoLoginTask(mContext, ConnectedToCasaFragment.this, userName, userPass, new FemtoAdminLoginCallback() {
                @Override
                public void onLoginFailure() {
                    dialogLoding.hideDialog();
                    // Each callback joins all collected log lines with newlines into the shared
                    // static string and shows it before any dialog or navigation, so ["a", "b"] is
                    // shown as "a" and "b" on two lines.
                    stringFromArray = String.join("\n", stringArray);
                    setValue(stringFromArray);
                    // inform user to re-login with admin pass
                    showDialogForAdminPassChange();
                }

                @Override
                public void onAdminLoginWithNullResponse(String errorMessage) {
                    dialogLoding.hideDialog();
                    stringFromArray = String.join("\n", stringArray);
                    setValue(stringFromArray);
                    new MdnsHelper(mContext).stopListening();
                    // An empty error message gives only the retry text; otherwise the message is
                    // appended after a single space.
                    if (TextUtils.isEmpty(errorMessage))
                        Toast.makeText(mContext, mContext.getString(R.string.please_try_again), Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(mContext, mContext.getString(R.string.please_try_again) + " " + errorMessage, Toast.LENGTH_LONG).show();
                }

                @Override
                public void onLoginSuccess(String response, FemtoAllSsidResponse femtoAllSsidResponse,String easyId) {
                    dialogLoding.hideDialog();
                    stringFromArray = String.join("\n", stringArray);
                    setValue(stringFromArray);
                    logger.i("easy ID on success__________" + preferenceHelper.getLoginUserEasyId());
                    // A device detail row is inserted under the stored easy ID before
                    // manageOnLoginSuccess updates the connected device's record.
                    MyApplication.get(mContext).getComponent().getAppHelper().insertDeviceDetail(mContext, preferenceHelper.getLoginUserEasyId());
                    manageOnLoginSuccess(response, femtoAllSsidResponse, userName, userPass);
                }
            });
            // The task runs on a thread pool and the callbacks above hide the loader when it
            // finishes.
            femtoLoginTask.executeThreadPool();

            // hide the loader if the login task is still running after the timeout
            new Handler().postDelayed(() -> {
                // After 25 seconds the loader is hidden only if the task is still active, so a
                // login that never answers does not keep the dialog up; the task itself keeps
                // running.
                if (femtoLoginTask.isActive()) {
                    dialogLoding.hideDialog();
                }
            }, 25000);
        } catch (Exception e) {
            // Exceptions while setting up the login are only printed and not shown to the user.
            e.printStackTrace();
        }
    }

    /**
     * This method manages the response of a successful login
     *
     * @param response
     * @param femtoAllSsidResponse
     */
    private void manageOnLoginSuccess(String response, FemtoAllSsidResponse femtoAllSsidResponse, String userName, String userPass) {
        dialogLoding.hideDialog();
        // set admin username and password
        DeviceHelper.getInstance().getConnectedDevice().setAdminUsername(userName);
        DeviceHelper.getInstance().getConnectedDevice().setAdminPassword(userPass);
        // The raw login response string becomes the device's auth key for later calls.
        DeviceHelper.getInstance().getConnectedDevice().setDeviceLoginAuthKey(response);

        if (femtoAllSsidResponse != null) {
            List<SsidListResult> ssidList = femtoAllSsidResponse.getResult();
            // The SSID list and per-band names are only replaced when the response has at least
            // one entry; otherwise the device keeps its earlier values.
            if (ssidList != null && ssidList.size() > 0) {
                DeviceHelper.getInstance().getConnectedDevice().setAllSsidResponse(ssidList);
                // store values in device db
                setDefaultSsidInfoInDb(ssidList, DeviceHelper.getInstance().getConnectedDevice().getSsid());
            }
        }
        // The device is recorded as the last saved one by its SSID, then the whole
        // connected-device object is written to the database before the toast and navigation.
        preferenceHelper.setLastSavedCasa(DeviceHelper.getInstance().getConnectedDevice().getSsid());
        // update in Db
        MyApplication.get(mContext).getComponent().getRoomDbHelper().updateDeviceDetail(mContext, DeviceHelper.getInstance().getConnectedDevice());
        ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.txt_login_success));
        ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(new DeviceInfoFragment(), DeviceInfoFragment.class.getSimpleName());
    }

    /**
     * Method to show dialog for user password change
     */
    private void showDialogForAdminPassChange() {
        // Back and outside touches are disabled below, so the user must choose a button: positive
        // opens LoginToCasaAgainFragment, negative does nothing here.
        CommonDialog commonDialog = new CommonDialog(mContext, mContext.getString(R.string.failed_to_login_to_casa), mContext.getString(R.string.please_login_with_admin_password_),
                mContext.getString(R.string.enter_password).toUpperCase(), "", true, new ICommonDialogCallBack() {
            @Override
            public void onPositiveButtonClick() {
                // go to next fragment to enter password
                ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(new LoginToCasaAgainFragment(), LoginToCasaAgainFragment.class.getSimpleName());
            }

            @Override
            public void onNegativeButtonClick() {

            }
        });
        commonDialog.setCancelable(false);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onMdnsSuccess(String mdnsResponse) {
        logger.i("go for mdns_______");
        // A successful mDNS lookup leads straight to the admin login.
        goForInternalLogin();
    }

    @Override
    public void onMdnsFailure() {
        logger.i("go for Multicast_______");
        try {
            // On mDNS failure, multicast setup for IPv4 and IPv6 runs, then a 500 ms sleep before
            // login; the sleep blocks whichever thread delivers this callback.
            mdnsHelper.setUpCallForIpV4AndV6(mContext);
            Thread.sleep(500);
            goForInternalLogin();
        } catch (Exception e) {
            logger.e(" error in go for Multicast___________", e);
        }
    }

    /**
     * Copies details of entries whose SSID matches defaultSsid (ignoring case) onto the connected
     * device. A "wifi0" entry with name, key, device and type non-null sets section name, password
     * and type. A "wifi1" entry needs name, device and type and sets only the five-point-zero
     * section name. Example: matching wifi0 "sec0" and wifi1 "sec1" give section name sec0 and
     * five-point-zero name sec1. Entries with a required field null are skipped, and a later match
     * overwrites an earlier one.
     */
    public void setDefaultSsidInfoInDb(List<SsidListResult> ssidList, String defaultSsid) {
        for (SsidListResult eachSsid : ssidList) {
            if (eachSsid != null && eachSsid.getSsid() != null && eachSsid.getSsid().equalsIgnoreCase(defaultSsid)) {
                // save 2.4 ghz info
                if (eachSsid.getName() != null && eachSsid.getKey() != null && eachSsid.getDevice() != null && eachSsid.getDeviceType() != null && eachSsid.getDevice().equalsIgnoreCase("wifi0")) {
                    DeviceHelper.getInstance().getConnectedDevice().setSectionName(eachSsid.getName());
                    DeviceHelper.getInstance().getConnectedDevice().setPassword(eachSsid.getKey());
                    DeviceHelper.getInstance().getConnectedDevice().setType(eachSsid.getDeviceType());
                }

                // save 5 ghz info
                else if (eachSsid.getName() != null && eachSsid.getDevice() != null && eachSsid.getDeviceType() != null && eachSsid.getDevice().equalsIgnoreCase("wifi1")) {
                    DeviceHelper.getInstance().getConnectedDevice().setSectionNameFivePointZero(eachSsid.getName());
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_goto_home) {
            // Clears the shared log lines so the next attempt's log starts empty.
            if (stringArray.size() != 0)
                stringArray.clear();

            Log.i("ConnectedToCasaFragment onGotoHomeBtnClick___________", "");
            // Only with a Wi-Fi connection is the mDNS task started serially, with this fragment
            // as its callback; otherwise the connection-failed dialog is shown.
            if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi())
                new MdnsAsyncTask(mContext, this).executeSerially();
            else
                showConnectionFailedDialog();
        }
    }

    public void showConnectionFailedDialog() {
        // No dialog appears when there is no connected device or it has no SSID, since the message
        // text includes that SSID.
        if (DeviceHelper.getInstance().getConnectedDevice() != null && DeviceHelper.getInstance().getConnectedDevice().getSsid() != null) {
            // Above API 28 the positive button is labelled Wi-Fi settings, matching
            // positiveButtonClicked; older versions get a try-again label and different text.
            if (Build.VERSION.SDK_INT > 28)
                customDialog = new CustomDialog(mContext, mContext.getString(R.string.txt_Connection_error), mContext.getString(R.string.connection_error_dialog_title_for_android_10_txt_1)
                        + " " + DeviceHelper.getInstance().getConnectedDevice().getSsid() + mContext.getString(R.string.connection_error_dialog_title_for_android_10_txt_2),
                        mContext.getString(R.string.cancel),
                        mContext.getString(R.string.wifi_setting), true);
            else
                customDialog = new CustomDialog(mContext, mContext.getString(R.string.txt_Connection_error),
                        mContext.getString(R.string.txt_connection_error_note_first) + DeviceHelper.getInstance().getConnectedDevice().getSsid() + mContext.getString(R.string.txt_connection_error_note_second),
                        mContext.getString(R.string.cancel), mContext.getString(R.string.try_again), true);
            customDialog.setCancelable(false);
            customDialog.show();
            // Button clicks reach positiveButtonClicked and negativeButtonClicked through this
            // callback, which is set after show.
            customDialog.setConnectionFailedDialogCallBack(this);
            Window window = customDialog.getWindow();
            if (window != null) {
                // The window is stretched to full width only after show, when getWindow can return
                // the dialog's window.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    public void setValue(String stringFromArray) {
        tvResponse.setText(stringFromArray);
    }

    /**
     * Static, so the log lines are shared by every instance and outlive any one fragment; onClick
     * clears them and the login callbacks join them for display.
     */
    public final static List<String> stringArray = new ArrayList<>();

    /**
     * Holds the most recent joined log text; it is also static and shared.
     */
    public static String stringFromArray = null;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
