/*
 * Lets the user re-enter the admin password for the currently connected device and log in to it
 * again over local Wi-Fi. A tap on the login button first checks for Wi-Fi. If an auth key is
 * already stored, it opens DeviceInfoFragment straight away. Otherwise it runs an mDNS lookup, or
 * a multicast setup when mDNS fails, and then the admin login task. On success the credentials,
 * the auth key and the matching SSID details are written onto the shared connected-device object
 * from DeviceHelper and saved to the database before moving on. mContext is set in onCreate and
 * the views in init, called from onViewCreated, and the other methods depend on both.
 */
package com.welvador.casa.dashboard.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.adddevice.dialog.CustomDialog;
import com.welvador.casa.callbacks.FemtoAdminLoginCallback;
import com.welvador.casa.callbacks.MdnsCallback;
import com.welvador.casa.casaapidetails.asynctask.FemtoLoginTask;
import com.welvador.casa.casaapidetails.asynctask.MdnsAsyncTask;
import com.welvador.casa.casaapidetails.holder.FemtoAllSsidResponse;
import com.welvador.casa.casaapidetails.holder.SsidListResult;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.MdnsHelper;
import com.welvador.casa.utils.PreferenceHelper;
import com.welvador.casa.utils.ToastUtil;
import com.welvador.casa.utils.dialog.DialogLoding;

import java.util.List;

import jp.co.valvilio.mobile.R;

/**
 * Acts as the click listener for the login button and as the callback for the connection-failed
 * dialog.
 */
public class LoginToCasaAgainFragment extends Fragment implements CustomDialog.ConnectionFailedDialogCallBack, View.OnClickListener {
    private static final String TAG = LoginToCasaAgainFragment.class.getSimpleName();
    private Logger logger = Logger.withTag(TAG);
    /**
     * Assigned only in showConnectionFailedDialog; both dialog callbacks dismiss it, so they rely
     * on that dialog having been shown first.
     */
    private CustomDialog customDialog;

    private ImageView ivCasaImage;
    private TextView tvLoginButton;
    private TextView tvStatus;
    private EditText etAdminPass;
    private EditText etAdminUserName;
    private CheckBox cbShowPass;


    private View view;
    private Context mContext;
    private PreferenceHelper preferenceHelper;
    private DialogLoding dialogLoding;
    /**
     * Bound to the main looper so the timeout runnable can touch views; one handler is shared by
     * all login attempts, so each new attempt can clear the previous timeout.
     */
    private final Handler loginTimeoutHandler = new Handler(Looper.getMainLooper());

    /**
     * Shows "online" with a green dot when the phone is on the last-used Wi-Fi, otherwise
     * "disconnected" in grey; it is called only from the timer in onResume, five seconds after
     * each resume.
     */
    private void changeStatus() {
        if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithLastWifi()) {
            tvStatus.setText(mContext.getString(R.string.online));
            tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));
            tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot, 0, 0, 0);
            MyApplication.get(mContext).getComponent().getAppHelper().setTextViewDrawableColor(tvStatus, R.color.color_9FD476);
        } else {
            tvStatus.setText(mContext.getString(R.string.disconnected));
            tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_D6D6DE));
            tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot, 0, 0, 0);
            MyApplication.get(mContext).getComponent().getAppHelper().setTextViewDrawableColor(tvStatus, R.color.color_D6D6DE);
        }
    }

    /**
     * Applied at init and whenever the password field becomes empty, so the button stays inactive
     * until some password text exists.
     */
    private void disableLoginButton() {
        tvLoginButton.setEnabled(false);
        tvLoginButton.setFocusable(false);
        tvLoginButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_shape_disabled));
        tvLoginButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_CACADB));
    }

    private void enableLoginButton() {
        tvLoginButton.setEnabled(true);
        tvLoginButton.setFocusable(true);
        tvLoginButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_shape_enabled));
        tvLoginButton.setTextColor(ContextCompat.getColor(mContext, R.color.white));
    }

    /**
     * Locates the device on the local network before logging in; mDNS success and mDNS failure
     * both lead to onSuccessOperation, the failure path only after an IPv4/IPv6 multicast setup.
     */
    private void goForInternalLogin() {
        if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            logger.i("___GO FOR MDNS_______");
            new MdnsAsyncTask(mContext, new MdnsCallback() {
                @Override
                public void onMdnsSuccess(String response) {
                    onSuccessOperation();
                }

                @Override
                public void onMdnsFailure() {
                    logger.i("___GO FOR MULTICAST_______");
                    try {
                        MdnsHelper mdnsHelper = new MdnsHelper(mContext);
                        mdnsHelper.setUpCallForIpV4AndV6(mContext);
                        // Pauses 500 ms between the multicast setup and the login, on whichever
                        // thread delivers the failure callback.
                        Thread.sleep(500);
                        onSuccessOperation();
                    }catch (Exception e){
                        // Any exception from the multicast setup or the sleep skips the login
                        // entirely and only makes the button clickable again.
                        tvLoginButton.setClickable(true);
                        logger.e("LoginToCasaAgainFragment_________", e);
                    }
                }
            }).executeSerially();
        }
    }


    private void init() {
        dialogLoding = new DialogLoding(mContext);
        ivCasaImage = view.findViewById(R.id.iv_casa_image);
        tvLoginButton = view.findViewById(R.id.tv_login);
        tvStatus = view.findViewById(R.id.tv_status);
        cbShowPass = view.findViewById(R.id.cb_show_pass);
        etAdminPass = view.findViewById(R.id.et_admin_pass);
        etAdminUserName = view.findViewById(R.id.et_admin_user_name);
        // Prefilled for display; the login request itself always sends the literal "admin", while
        // manageOnLoginSuccess stores this field's trimmed text as the username.
        etAdminUserName.setText("admin");
        tvLoginButton.setOnClickListener(this);
        // Starts disabled because the password field is empty when the view is created; the text
        // watcher below enables it once text is typed.
        disableLoginButton();
        manageProductImage();
        cbShowPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // Switching the input type between the visible-password and password
                    // variations shows or masks the typed characters without clearing them.
                    etAdminPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etAdminPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });

        etAdminPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any non-empty text enables the button, including text that is only spaces, even
                // though the password is trimmed before it is sent.
                if (charSequence.length() > 0) {
                    enableLoginButton();
                } else {
                    disableLoginButton();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Writes the credentials and auth key onto the shared connected device and saves it, then
     * merges the SSID details and saves again, so the stored record ends up holding both. Finally
     * it records the SSID as the last saved device, hides the loading dialog and navigates. It
     * assumes getConnectedDevice returns a device.
     */
    private void manageOnLoginSuccess(String adminAuthKey, FemtoAllSsidResponse allSsidResponse) {
        DeviceHelper.getInstance().getConnectedDevice().setAdminUsername(etAdminUserName.getText().toString().trim());
        DeviceHelper.getInstance().getConnectedDevice().setAdminPassword(etAdminPass.getText().toString().trim());
        DeviceHelper.getInstance().getConnectedDevice().setDeviceLoginAuthKey(adminAuthKey);
        MyApplication.get(mContext).getComponent().getRoomDbHelper().updateDeviceDetail(mContext, DeviceHelper.getInstance().getConnectedDevice());
        // Keyed by the logged-in user's id from the preferences.
        MyApplication.get(mContext).getComponent().getAppHelper().insertDeviceDetail(mContext, preferenceHelper.getLoginUserEasyId());

        if (null != allSsidResponse) {
            List<SsidListResult> ssidList = allSsidResponse.getResult();
            // A missing or empty SSID list leaves the device's earlier SSID details as they were,
            // but the second save below still runs.
            if (null != ssidList && ssidList.size() > 0) {
                DeviceHelper.getInstance().getConnectedDevice().setAllSsidResponse(ssidList);
                setDefaultSsidInfoInDb(ssidList, DeviceHelper.getInstance().getConnectedDevice().getSsid());
            }
        }
        preferenceHelper.setLastSavedCasa(DeviceHelper.getInstance().getConnectedDevice().getSsid());
        // The second save persists the section names, password and type that
        // setDefaultSsidInfoInDb may have just set.
        MyApplication.get(mContext).getComponent().getRoomDbHelper().updateDeviceDetail(mContext, DeviceHelper.getInstance().getConnectedDevice());
        dialogLoding.hideDialog();
        ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.txt_login_success));
        // Assumes the hosting activity is a DashBoardActivity; any other host would throw here.
        DashBoardActivity dashBoardActivity = (DashBoardActivity) mContext;
        dashBoardActivity.getDashBoardActivityPresenter().openFragment(new DeviceInfoFragment(), DeviceInfoFragment.class.getSimpleName());
    }

    /**
     * Shows the loading dialog, submits the admin login to the thread pool and arms a 25-second
     * timeout. Every callback makes the button clickable again. The failure paths hide the dialog
     * directly, and the success path hides it inside manageOnLoginSuccess.
     */
    private void onSuccessOperation() {
        try {
            dialogLoding.showDialog();
            // The username argument is the fixed string "admin", not the username field, and the
            // second argument is passed as null.
            FemtoLoginTask femtoAdminLoginAsyncTask = new FemtoLoginTask(mContext, null, "admin", etAdminPass.getText().toString().trim(), new FemtoAdminLoginCallback() {
                @Override
                public void onLoginSuccess(String adminAuthKey, FemtoAllSsidResponse allSsidResponse, String iPv6Address) {
                    tvLoginButton.setClickable(true);
                    manageOnLoginSuccess(adminAuthKey, allSsidResponse);
                }

                @Override
                public void onLoginFailure() {
                    dialogLoding.hideDialog();
                    tvLoginButton.setClickable(true);
                    Toast.makeText(mContext, mContext.getString(R.string.txt_login_failed), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onAdminLoginWithNullResponse(String errorResponse) {
                    dialogLoding.hideDialog();
                    tvLoginButton.setClickable(true);
                    // An empty or null errorResponse shows only the retry message; otherwise the
                    // toast shows the retry message, a space and the server text.
                    if (TextUtils.isEmpty(errorResponse)) {
                        Toast.makeText(mContext, mContext.getString(R.string.please_try_again), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(mContext, mContext.getString(R.string.please_try_again) + " " + errorResponse, Toast.LENGTH_LONG).show();
                    }
                }
            });
            femtoAdminLoginAsyncTask.executeThreadPool();
            // Give up on the login after a timeout
            loginTimeoutHandler.removeCallbacksAndMessages(null);
            // The delay is counted from the moment the task is submitted, so the mDNS step and the
            // 500 ms pause are not part of the 25 seconds.
            loginTimeoutHandler.postDelayed(() -> {
                // This runs 25 000 ms after the start even if the login has already finished, unless
                // a newer login has started. In that case it only makes the button clickable and
                // hides the dialog again.
                if (femtoAdminLoginAsyncTask.isActive()) {
                    // The isActive check avoids cancelling a task that has already completed.
                    femtoAdminLoginAsyncTask.cancel();
                }
                tvLoginButton.setClickable(true);
                dialogLoding.hideDialog();

            }, 25000);

        } catch (Exception e) {
            // Errors while building or submitting the task are only logged, and the button is made
            // clickable again.
            tvLoginButton.setClickable(true);
            logger.e("LoginToCasaAgainFragment______", e);
        }
    }

    /**
     * Matches "UP", "DOWN" and "unknown" ignoring case to a label and a dot colour; any other
     * value leaves the label untouched. Only the "unknown" branch sets the text colour, so the
     * other two keep whatever colour was set before.
     */
    private void updateInternetStatus(String strVal) {
        logger.d("admin page internet status_______" + strVal);
        if (strVal.equalsIgnoreCase("UP")) {
            tvStatus.setText(mContext.getString(R.string.online));
            tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot, 0, 0, 0);
            MyApplication.get(mContext).getComponent().getAppHelper().setTextViewDrawableColor(tvStatus, R.color.color_9FD476);
        } else if (strVal.equalsIgnoreCase("DOWN")) {
            tvStatus.setText(mContext.getString(R.string.offline));
            tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot, 0, 0, 0);
            MyApplication.get(mContext).getComponent().getAppHelper().setTextViewDrawableColor(tvStatus, R.color.color_FF5C5C);
        } else if (strVal.equalsIgnoreCase("unknown")) {
            tvStatus.setText(mContext.getString(R.string.unknown));
            tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_average_network));
            tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot, 0, 0, 0);
            MyApplication.get(mContext).getComponent().getAppHelper().setTextViewDrawableColor(tvStatus, R.color.color_CACADB);
        }
    }
    /**
     * Chooses the toolbar title and product image by device model; an exception, such as a host
     * that is not a DashBoardActivity, is logged and leaves the layout's defaults in place.
     */
    public void manageProductImage() {
        try {
            if (!MyApplication.get(mContext).getComponent().getAppHelper().isCasa6Device()) {
                ((DashBoardActivity) mContext).setToolbarTitle(mContext.getResources().getString(R.string.rakuten_casa));
                ivCasaImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.img_casa));
            } else {
                ((DashBoardActivity) mContext).setToolbarTitle(mContext.getResources().getString(R.string.rakuten_casa6));
                ivCasaImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.casa6img));
            }
        } catch (Exception e) {
            logger.e(e);
        }
    }


    @Override
    public void onClick(View view) {
        // tv_login is the only view this listener is attached to in the shown code.
        if (view.getId() == R.id.tv_login) {
            if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
                String authKey = DeviceHelper.getInstance().getConnectedDevice().getDeviceLoginAuthKey();
                // Treats both null and the literal text "null" (in any case) as having no stored
                // key, so a key saved as that string still triggers a fresh login.
                if (authKey == null || authKey.equalsIgnoreCase("null")) {
                    // Blocks repeated taps while the lookup and login run; the login callbacks,
                    // the timeout and the exception handlers set it clickable again.
                    tvLoginButton.setClickable(false);
                    goForInternalLogin();
                } else {
                    DashBoardActivity dashBoardActivity = (DashBoardActivity) mContext;
                    dashBoardActivity.getDashBoardActivityPresenter().openFragment(new DeviceInfoFragment(), DeviceInfoFragment.class.getSimpleName());
                }
            } else {
                // When not on Wi-Fi a dialog is shown instead, and only if a connected device with
                // an SSID exists.
                showConnectionFailedDialog();
            }
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured before any view exists; the helpers use it both as a Context and, by casting,
        // as the DashBoardActivity.
        mContext = getActivity();
        preferenceHelper = new PreferenceHelper(mContext);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_connect_to_casa_again, container, false);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a new five-second timer whose ticks do nothing; it updates the status
        // only once, when it finishes.
        new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                changeStatus();
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init depends on the view field saved in onCreateView, so the view must be inflated
        // before it runs.
        init();
    }

    @Override
    public void positiveButtonClicked() {
        // On API levels above P the positive button dismisses the dialog and opens Wi-Fi settings;
        // on P and below this callback does nothing, and the dialog stays open.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            customDialog.dismissDialog();
            mContext.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        }
    }

    @Override
    public void negativeButtonClicked() {
        customDialog.dismissDialog();
    }

    /**
     * Applies details from entries whose SSID equals ssidName ignoring case. A "wifi0" entry with
     * a name, key, device and type sets the section name, password and type. A "wifi1" entry with
     * a name, device and type sets only setSectionNameFivePointZero. For example, with ssidName
     * "home", the entries {ssid "Home", device "wifi0"} and {ssid "HOME", device "wifi1"} both
     * match, one per field group. A later matching entry overwrites an earlier one.
     */
    public void setDefaultSsidInfoInDb(List<SsidListResult> list, String ssidName) {
        for (SsidListResult ssidListResult : list) {
            if (ssidListResult != null && ssidListResult.getSsid() != null) {
                if (ssidListResult.getSsid().equalsIgnoreCase(ssidName)) {
                    if (ssidListResult.getName() != null && ssidListResult.getKey() != null && ssidListResult.getDevice() != null && ssidListResult.getDeviceType() != null
                            && ssidListResult.getDevice().equalsIgnoreCase("wifi0")) {
                        DeviceHelper.getInstance().getConnectedDevice().setSectionName(ssidListResult.getName());
                        DeviceHelper.getInstance().getConnectedDevice().setPassword(ssidListResult.getKey());
                        DeviceHelper.getInstance().getConnectedDevice().setType(ssidListResult.getDeviceType());
                    } else if (ssidListResult.getName() != null && ssidListResult.getDevice() != null && ssidListResult.getDeviceType() != null
                            && ssidListResult.getDevice().equalsIgnoreCase("wifi1")) {
                        DeviceHelper.getInstance().getConnectedDevice().setSectionNameFivePointZero(ssidListResult.getName());
                    }
                }
            }
        }


    }

    /**
     * Builds the message around the device SSID. API levels above P get a Wi-Fi settings button,
     * and older levels get a try-again button. Nothing is shown when there is no connected device
     * or it has no SSID.
     */
    public void showConnectionFailedDialog() {
        if (null != DeviceHelper.getInstance().getConnectedDevice() && null != DeviceHelper.getInstance().getConnectedDevice().getSsid()) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                customDialog = new CustomDialog(mContext, mContext.getString(R.string.txt_Connection_error),
                        mContext.getString(R.string.connection_error_dialog_title_for_android_10_txt_1) + " " + DeviceHelper.getInstance().getConnectedDevice().getSsid() + mContext.getString(R.string.connection_error_dialog_title_for_android_10_txt_2),
                        mContext.getString(R.string.cancel), mContext.getString(R.string.wifi_setting), true);
            } else {

                customDialog = new CustomDialog(mContext, mContext.getString(R.string.txt_Connection_error),
                        mContext.getString(R.string.txt_connection_error_note_first) + DeviceHelper.getInstance().getConnectedDevice().getSsid() + mContext.getString(R.string.txt_connection_error_note_second),
                        mContext.getString(R.string.cancel), mContext.getString(R.string.try_again), true);
            }
            // Not cancelable, so only the dialog's buttons close it.
            customDialog.setCancelable(false);
            customDialog.show();
            customDialog.setConnectionFailedDialogCallBack(this);
            Window window = customDialog.getWindow();
            if (window != null) {
                // Run after show() so that the full-width, wrap-height size is applied to the
                // displayed window.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
