/*
 * Binds and drives the device settings screen: initializeViews looks up every row, field and image
 * from the inflated layout, then adjusts the rows for the device model and sets up tap-to-reveal
 * on both password fields. Other methods fill the fields from the connected device held by
 * DeviceHelper, send all row clicks to one shared listener, and toggle the loading panel and the
 * network password row around a reconnect and a password fetch. Every view field stays null until
 * initializeViews runs, so the other methods depend on it having been called first. The reconnect
 * dialog picks its wording and its positive action by Android version.
 */
package com.welvador.casa.devicesetting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.adddevice.dialog.CustomDialog;
import com.welvador.casa.dashboard.helper.DashBoardHelper;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;

import jp.co.valvilio.mobile.R;

@SuppressLint("SetTextI18n")
public class DeviceSettingViewImpl implements DeviceSettingView {

    /**
     * Context used for strings, drawables, the application component and for starting the Wi-Fi
     * settings screen.
     */
    private Context context;
    private LinearLayout llNetworkPasswordArrow, llNetworkNameLayout, llNetworkPasswordLayout, llAdminNameLayout, llAdminPasswordArrow, llFactoryResetArrow, llDisableWifi;
    private AppCompatTextView tvNetworkName, tvAdminUserName;
    private AppCompatEditText edtNetworkPassword, edtAdminPassword;
    private RelativeLayout rlDeviceSettingLoadingPanel;
    private LinearLayout llNetworkSetting, llWanSetting, llLanSetting, llBlockedDevice, llStaticRouting, llPrivacySeperater;
    private ImageView imgDeviceImage;
    /**
     * Both flags start true, meaning the next tap on the eye icon shows the text; each tap flips
     * the flag for its own field only.
     */
    private boolean isNetworkPasswordVisible = true, isAdminPasswordVisible = true;
    /**
     * Kept in a field so the dialog's callbacks can reach it; each call to showReconnectWifiDialog
     * replaces it.
     */
    private CustomDialog customDialog;
    private LinearLayout llRebootDevice, llDeleteDevice;
    private Logger logger = Logger.withTag(DeviceSettingViewImpl.class.getSimpleName());

    public DeviceSettingViewImpl(Context context) {
        this.context = context;
    }

    @Override
    public void initializeViews(View view) {
        // Any lookup or setup failure is logged and the remaining steps, including the two setup
        // calls below, are skipped, which leaves the later fields null.
        try {

            // LinearLayout's
            llNetworkNameLayout = view.findViewById(R.id.llNetworkNameLayout);
            llAdminNameLayout = view.findViewById(R.id.llAdminNameLayout);
            llLanSetting = view.findViewById(R.id.llLanSettingArrow);
            llWanSetting = view.findViewById(R.id.llWanSettingArrow);
            llBlockedDevice = view.findViewById(R.id.llBlockedDeviceArrow);
            llNetworkSetting = view.findViewById(R.id.llNetworkSetting);

            // Relative Layout
            rlDeviceSettingLoadingPanel = view.findViewById(R.id.rlDeviceSettingloadingPanel);

            // linear layout holding the network password, hidden while it is fetched
            llNetworkPasswordLayout = view.findViewById(R.id.llNetworkPasswordDeviceSetting);

            // textview's
            tvNetworkName = view.findViewById(R.id.tvNetworkName);
            tvAdminUserName = view.findViewById(R.id.tvAdminUserName);

            //EditText's
            edtNetworkPassword = view.findViewById(R.id.edtNetworkPassword);
            edtAdminPassword = view.findViewById(R.id.edtAdminPassword);

            // Arrow layouts
            llAdminPasswordArrow = view.findViewById(R.id.llAdminPasswordArrow);
            llNetworkPasswordArrow = view.findViewById(R.id.llNetworkPasswordArrow);
            llFactoryResetArrow = view.findViewById(R.id.llFactoryResetArrow);
            llDisableWifi = view.findViewById(R.id.llDisableWifi);

            // Static Routing
            llStaticRouting = view.findViewById(R.id.llStaticRouting);

            //Image
            imgDeviceImage = view.findViewById(R.id.imgDeviceImage);

            //separater
            llPrivacySeperater = view.findViewById(R.id.llPrivacySeperater);


            //reboot Device
            llRebootDevice = view.findViewById(R.id.llRebootDevice);

            //Delete Device
            llDeleteDevice = view.findViewById(R.id.llDeleteDevice);

            // Both calls use the fields just looked up, so they must stay after the lookups.
            manageProductImage();
            managePassword();
        } catch (Exception e) {
            logger.e(e);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void managePassword() {
        // Tapping the right drawable toggles password visibility
        edtNetworkPassword.setOnTouchListener((v, event) -> {
            // Only the finger-up event is checked, so a press and release counts once; other
            // events return false so normal editing and cursor placement still work.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Index 2 of getCompoundDrawables() is the right drawable; a tap counts when its
                // raw x is at or past the field's right edge minus the icon width, e.g. right 1000
                // and a 60-pixel icon accept x from 940 up.
                if (event.getRawX() >= (edtNetworkPassword.getRight() - edtNetworkPassword.getCompoundDrawables()[2].getBounds().width())) {
                    // When the flag is true the text is switched to visible and the icon becomes
                    // the hide image; the else branch masks the text again and restores the show
                    // icon.
                    if (isNetworkPasswordVisible) {
                        edtNetworkPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        edtNetworkPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_hide_pswd, 0);
                        isNetworkPasswordVisible = false;
                    } else {
                        edtNetworkPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        edtNetworkPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_show_pswd, 0);
                        isNetworkPasswordVisible = true;
                    }
                    // Returning true stops the field's own touch handling for this event.
                    return true;
                }
            }
            return false;
        });


        // Same toggle as above for the admin password, with its own flag, so the two fields switch
        // independently.
        edtAdminPassword.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (event.getRawX() >= (edtAdminPassword.getRight() - edtAdminPassword.getCompoundDrawables()[2].getBounds().width())) {
                    if (isAdminPasswordVisible) {
                        edtAdminPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        edtAdminPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_hide_pswd, 0);
                        isAdminPasswordVisible = false;
                    } else {
                        edtAdminPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        edtAdminPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_show_pswd, 0);
                        isAdminPasswordVisible = true;
                    }
                    return true;
                }
            }
            return false;
        });
    }

    @Override
    public void manageProductImage() {
        // The model check picks the product image and which rows appear; static routing and
        // network setting are shown only when isCasa6Device() returns true.
        if(MyApplication.get(context).getComponent().getAppHelper().isCasa6Device()){
            //CASA 6 Device
            imgDeviceImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.casa6img));
            llStaticRouting.setVisibility(View.VISIBLE);
            llPrivacySeperater.setVisibility(View.VISIBLE);
            llNetworkSetting.setVisibility(View.VISIBLE);
        }else {
            //Other devices
            imgDeviceImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_casa));
            // In this branch the privacy separator keeps whatever visibility the layout gave it;
            // only static routing and network setting are hidden.
            llStaticRouting.setVisibility(View.GONE);
            llNetworkSetting.setVisibility(View.GONE);
        }
    }

    @Override
    public void setAdminAndNetworkDetails() {
        // All four values come from the connected device in DeviceHelper; if a read throws, the
        // error is logged and fields not yet set keep their earlier text.
        try {
            tvNetworkName.setText(DeviceHelper.getInstance().getConnectedDevice().getSsid());
            edtNetworkPassword.setText(DeviceHelper.getInstance().getConnectedDevice().getPassword());

            tvAdminUserName.setText(DeviceHelper.getInstance().getConnectedDevice().getAdminUsername());
            edtAdminPassword.setText(DeviceHelper.getInstance().getConnectedDevice().getAdminPassword());
        } catch (Exception e) {
            logger.e(e);
        }
    }

    @Override
    public void setListeners(View.OnClickListener onClickListener) {
        // One listener serves every row, so it must tell the rows apart by view id; if
        // initializeViews failed earlier, the first null row throws and the rows after it get no
        // listener.
        try {
            llFactoryResetArrow.setOnClickListener(onClickListener);
            llAdminPasswordArrow.setOnClickListener(onClickListener);
            llNetworkPasswordArrow.setOnClickListener(onClickListener);
            llWanSetting.setOnClickListener(onClickListener);
            llBlockedDevice.setOnClickListener(onClickListener);
            llLanSetting.setOnClickListener(onClickListener);
            llDisableWifi.setOnClickListener(onClickListener);

            llNetworkNameLayout.setOnClickListener(onClickListener);
            llAdminNameLayout.setOnClickListener(onClickListener);

            llNetworkSetting.setOnClickListener(onClickListener);

            llStaticRouting.setOnClickListener(onClickListener);

            llPrivacySeperater.setOnClickListener(onClickListener);

            llRebootDevice.setOnClickListener(onClickListener);

            llDeleteDevice.setOnClickListener(onClickListener);
        } catch (Exception e) {
            logger.e(e);
        }
    }

    @Override
    public void setNetworkPassword(String password) {
        try {
            // Replaces only the network password text; the visibility mode chosen with the eye
            // icon stays as it is.
            edtNetworkPassword.setText(password);
        } catch (Exception e) {
            logger.e(e);
        }
    }

    @Override
    public void showReconnectWifiDialog() {

        // Above API level P (28) the message asks the user to reconnect by hand and the positive
        // button reads Wi-Fi settings; otherwise it offers an in-app reconnect. Both messages
        // include the connected device's SSID.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            customDialog = new CustomDialog(context,
                    context.getString(R.string.txt_reconnect_dialog_title),
                    context.getString(R.string.recconect_dialog_title_for_android_10_txt_1) + " " + DeviceHelper.getInstance().getConnectedDevice().getSsid() + context.getString(R.string.recconect_dialog_title_for_android_10_txt_2),
                    context.getString(R.string.cancel),
                    context.getString(R.string.wifi_setting),
                    true);
        } else {
            customDialog = new CustomDialog(context,
                    context.getString(R.string.txt_reconnect_dialog_title),
                    context.getString(R.string.txt_reconnect_dialog_subtitle_first) + DeviceHelper.getInstance().getConnectedDevice().getSsid() + context.getString(R.string.txt_reconnect_dialog_subtitle_second),
                    context.getString(R.string.cancel),
                    context.getString(R.string.reconnect),
                    true);
        }
        // Not cancelable, so back presses and outside taps do not close it; only the two buttons
        // do.
        customDialog.setCancelable(false);
        customDialog.show();
        customDialog.setConnectionFailedDialogCallBack(new CustomDialog.ConnectionFailedDialogCallBack() {
            @Override
            public void positiveButtonClicked() {
                // Same version split as above: newer versions dismiss the dialog and open the
                // system Wi-Fi settings, while older ones hand the dialog to DashBoardHelper to
                // reconnect.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    customDialog.dismissDialog();
                    context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                } else {
                    DashBoardHelper.getInstance(context).reConnectDeviceCall(customDialog);
                }
            }

            @Override
            public void negativeButtonClicked() {
                customDialog.dismissDialog();
            }
        });

        // Widens the dialog to the full screen width, with its height fitted to the content;
        // getWindow() can return null, hence the check.
        Window window = customDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void doBeforeReConnect() {
        // Shows the loading panel during a reconnect, and doAfterReConnect hides it. Neither
        // method has a try/catch, so both need initializeViews to have found the panel.
        rlDeviceSettingLoadingPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void doAfterReConnect() {
        rlDeviceSettingLoadingPanel.setVisibility(View.GONE);
    }

    @Override
    public void deAfterGetSsidPassword() {
        try {
            // Shows the network password row again once the password has been fetched;
            // deBeforeGetSsidPassword hides it.
            llNetworkPasswordLayout.setVisibility(View.VISIBLE);
        }catch (Exception e){
            logger.e(e);
        }
    }

    @Override
    public void deBeforeGetSsidPassword() {
        try {
            llNetworkPasswordLayout.setVisibility(View.GONE);
        }catch (Exception e){
            logger.e(e);
        }
    }
}
