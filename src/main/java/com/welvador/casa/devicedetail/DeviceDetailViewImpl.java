/*
 * Drives a device-detail screen: it binds the fragment's views, fills them with a scanned SSID,
 * password and serial, and switches between the connect form and an open Wi‑Fi list panel. Clicks
 * on the copy, connect and open-Wi‑Fi views all go to the activity interactor passed in, while
 * presenter callbacks such as doOnConnectionSuccess and doOnConnectionFailed move the user to
 * another fragment or show a dialog. The presenter comes from setPresenter and must be set before
 * onCopyNetworkPasswordButtonClicked runs. The context is cast to DashBoardActivity throughout, so
 * it must be that activity.
 */
package com.welvador.casa.devicedetail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.dashboard.changennetworkpassword.ChangeNetworkPassFragment;
import com.welvador.casa.dashboard.fragment.ConnectedToCasaFragment;
import com.welvador.casa.dashboard.fragment.DeviceDetailFragment;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.ToastUtil;
import com.welvador.casa.utils.dialog.CommonDialog;
import com.welvador.casa.utils.dialog.DialogLoding;
import com.welvador.casa.utils.dialog.ICommonDialogCallBack;

import jp.co.valvilio.mobile.R;

/**
 * The type Device detail view imp.
 */
public class DeviceDetailViewImpl implements DeviceDetailActivityInteractor.DeviceDetailViewInteractor {
    /**
     * Must be a DashBoardActivity, since title, toolbar, fragment navigation and
     * startActivityForResult all cast it.
     */
    private final Context mContext;
    private Logger logger = Logger.withTag(DeviceDetailViewImpl.class.getSimpleName());
    private AppCompatEditText etScannedSsid;
    private AppCompatEditText etScannedPswd;
    private AppCompatEditText etScannedSNo;
    private TextView tvDeviceConnectedSuccessfully;
    private AppCompatTextView tvConnectDeviceButton;
    private DeviceDetailPresenterInteractor deviceDetailPresenter;
    private ScrollView svConnectToCasa;
    private ConstraintLayout clOpenWifiList;
    private DialogLoding dialogLoding;
    private AppCompatTextView tvOpenWifiNetworkName;
    /**
     * True while the open Wi‑Fi panel replaces the scroll form; the toolbar back button reads it
     * to pick which screen to leave.
     */
    private boolean isOpenWifiVisible = false;
    private DeviceDetailActivityInteractor deviceDetailActivityInteractor;
    private DeviceDetailFragment deviceDetailFragment;
    private AppCompatTextView tvOpenWifi;
    private String ssid, ssidPass;
    private AppCompatTextView ivSerialNumber;
    private AppCompatImageView imgDeviceImage;
    private AppCompatTextView tvDeviceName;
    private AppCompatTextView tvCopyNetworkPassword;

    /**
     * Instantiates a new Device detail view imp.
     *
     * @param mContext                       the m context
     * @param view                           the view
     * @param deviceDetailActivityInteractor the click listener for the buttons
     * @param deviceDetailFragment           the hosting fragment
     */
    public DeviceDetailViewImpl(Context mContext, View view, DeviceDetailActivityInteractor deviceDetailActivityInteractor, DeviceDetailFragment deviceDetailFragment) {
        // Fields are assigned before initViews, because initViews and manageProductImage read
        // mContext; setListener runs after initViews so the views it wires are already found.
        this.mContext = mContext;
        this.deviceDetailActivityInteractor = deviceDetailActivityInteractor;
        this.deviceDetailFragment = deviceDetailFragment;
        dialogLoding = new DialogLoding(mContext);
        initViews(view);
        setListener();

    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews(View view) {
        // Besides finding views, this sets the activity title and back arrow and replaces the
        // toolbar's navigation click for as long as this screen is shown.
        clOpenWifiList = view.findViewById(R.id.cl_open_wifi_list);
        svConnectToCasa = view.findViewById(R.id.scrollView);
        tvOpenWifi = view.findViewById(R.id.tv_open_wifi_list);
        ((DashBoardActivity) mContext).setTitle(mContext.getResources().getString(R.string.copy_network_password));
        ((DashBoardActivity) mContext).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);
        ((Toolbar) ((DashBoardActivity) mContext).findViewById(R.id.app_bar_main).findViewById(R.id.toolbar)).
                setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Back from the open Wi‑Fi panel returns to the form instead of closing
                        // the screen.
                        if (isOpenWifiVisible) {
                            onOpenWifiBackClick();
                        } else {
                            onNavigationBackPress();
                        }
                    }
                });
        tvOpenWifiNetworkName = view.findViewById(R.id.tv_open_wifi_network_name);
        etScannedSsid= view.findViewById(R.id.etScannedSsid);
        etScannedPswd = view.findViewById(R.id.etScannedPswd);
        // The visible-password variation shows the password as plain text so the user can read and
        // copy it.
        etScannedPswd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        etScannedSNo = view.findViewById(R.id.etSerialNumber);
        ivSerialNumber = view.findViewById(R.id.iv_serialnumber);
        tvConnectDeviceButton = view.findViewById(R.id.tvConnectDeviceButton);
        tvDeviceConnectedSuccessfully = view.findViewById(R.id.tvDeviceConnectedSuccessfully);
        tvCopyNetworkPassword = view.findViewById(R.id.tv_copy_network_pass);
        imgDeviceImage = view.findViewById(R.id.imgDeviceImage);
        tvDeviceName = view.findViewById(R.id.tvDeviceName);
        // Runs only after imgDeviceImage and tvDeviceName are found; called earlier, it would fail
        // and only log the error.
        manageProductImage();
    }

    /**
     * The three views share one listener, so the interactor tells them apart itself.
     */
    private void setListener() {
        tvCopyNetworkPassword.setOnClickListener(deviceDetailActivityInteractor);
        tvConnectDeviceButton.setOnClickListener(deviceDetailActivityInteractor);

        tvOpenWifi.setOnClickListener(deviceDetailActivityInteractor);
    }

    private void showDialogForWifiNotConnected() {
        // Shown when the phone is on Wi‑Fi but the connection still failed. The positive button
        // opens the Wi‑Fi settings panel only on API 29 and above, using the same request code 108
        // that doOnConnectionFailed passes; on older versions it does nothing.
        final CommonDialog dialogSimple = new CommonDialog(mContext, mContext.getString(R.string.failed_to_connect), mContext.getString(R.string.password_has_been_changes_please_enter_new), mContext.getString(R.string.enter_password).toUpperCase(), "", true, new ICommonDialogCallBack() {
            @Override
            public void onPositiveButtonClick() {
                if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    Intent panelIntent = new Intent(Settings.Panel.ACTION_WIFI);
                    ((Activity) mContext).startActivityForResult(panelIntent, 108);
                }
            }

            @Override
            public void onNegativeButtonClick() {
            }
        });
        dialogSimple.setCancelable(false);
        dialogSimple.setCanceledOnTouchOutside(true);
        dialogSimple.show();
    }

    @Override
    public void doOnConnectionFailed(boolean isSsidEmpty) {
        try{
            // Picks the dialog by the phone's own Wi‑Fi state: on Wi‑Fi it asks for a new
            // password, otherwise it shows the generic failure dialog with request code 108.
            if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
                showDialogForWifiNotConnected();
            }else {
                showConnectionFailedDialog(108);
            }
            // The shared connected device is marked disconnected in either case; any exception
            // here, such as no connected device, is only logged.
            DeviceHelper.getInstance().getConnectedDevice().setConnected(false);
        }catch (Exception e){
            logger.e(e);
        }

    }

    @Override
    public String[] getInputText() {
        // Returns an empty array if either trimmed field is blank, so callers test for a length of
        // 2. For example, SSID "home" with password "  " gives {}.
        if (etScannedSsid.getText().toString().trim().isEmpty()) {
            return new String[]{};
        }
        if (etScannedPswd.getText().toString().trim().isEmpty()) {
            return new String[]{};
        }
        // These values are trimmed, while getSsidFormEditText, getPasswordFormEditText and the
        // clipboard copy use the raw text.
        return new String[]{etScannedSsid.getText().toString().trim(), etScannedPswd.getText().toString().trim()};
    }

    @Override
    public void manageProductImage() {
        // This isCasa6Device call sits outside the try, so an exception from it is not caught
        // here.
        logger.i("is casa6 device+++++++++++++:" + MyApplication.get(mContext).getComponent().getAppHelper().isCasa6Device());
        try {
            // Picks the product image and name in one branch so they always match.
            if(MyApplication.get(mContext).getComponent().getAppHelper().isCasa6Device()) {
                imgDeviceImage.setBackground(ContextCompat.getDrawable(mContext, R.drawable.casa6img));
                tvDeviceName.setText(mContext.getString(R.string.rakuten_casa6));
            }else {
                imgDeviceImage.setBackground(ContextCompat.getDrawable(mContext, R.drawable.img_casa));
                tvDeviceName.setText(mContext.getString(R.string.rakuten_casa));
            }
        } catch (Exception e) {
            logger.e("error on manageProductImage_____"+e.getMessage()+"__",e);
        }
    }

    @Override
    public void onCopyNetworkPasswordButtonClicked() {
        // Copying needs both SSID and password present; otherwise only the fill-in toast is shown.
        if (getInputText().length == 2) {
            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label", etScannedPswd.getText().toString());
            clipboard.setPrimaryClip(clip);
            // Reads the clip back to check the write took effect; a null text shows the try-again
            // toast and skips connecting.
            final ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
            if (item.getText() != null) {
                // The app toast appears only up to API 32; from Android 13 the system shows its
                // own copy confirmation.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.copy_network_password_to_clipboard));
                }
                // A successful copy goes straight on to the presenter's connect flow, so
                // deviceDetailPresenter must already be set.
                deviceDetailPresenter.onConnectButtonClicked();
            } else {
                ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.try_again));

            }
        } else
            ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.please_fill_ssid_pass));
    }


    @Override
    public void onOpenWifiBackClick() {
        // Reverses visibleOpenWifiUI: clears the flag, restores the title and shows the form
        // again.
        isOpenWifiVisible = false;
        ((DashBoardActivity) mContext).setTitle(mContext.getResources().getString(R.string.copy_network_password));
        svConnectToCasa.setVisibility(View.VISIBLE);
        clOpenWifiList.setVisibility(View.GONE);
    }

    @Override
    public void setScannedDetails(String ssid, String ssidPass, String serialNo, String imageUrl) {
        this.ssid = ssid;
        this.ssidPass = ssidPass;
        // Hides the serial-number view and fills the three fields, then refreshes the product
        // image.
        ivSerialNumber.setVisibility(View.GONE);
        etScannedSNo.setText(serialNo);
        etScannedSsid.setText(ssid);
        etScannedPswd.setText(ssidPass);
        manageProductImage();
    }

    @Override
    public void visibleOpenWifiUI() {
        // Setting the flag first makes toolbar back return to the form instead of finishing.
        isOpenWifiVisible = true;
        ((DashBoardActivity) mContext).setTitle(mContext.getResources().getString(R.string.open_wi_fi_list));
        clOpenWifiList.setVisibility(View.VISIBLE);
        svConnectToCasa.setVisibility(View.GONE);
        // Shows the untrimmed SSID from the field, so any edits the user made appear here.
        tvOpenWifiNetworkName.setText(getSsidFormEditText());
    }

    @Override
    public void doOnConnectionSuccess() {
        ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(new ConnectedToCasaFragment(), ConnectedToCasaFragment.class.getSimpleName());
    }

    @Override
    public String getPasswordFormEditText() {
        return etScannedPswd.getText().toString();
    }

    @Override
    public String getSsidFormEditText() {
        return etScannedSsid.getText().toString();
    }

    @Override
    public void onNavigationBackPress() {
        // Leaving is handed to the hosting fragment.
        deviceDetailFragment.finishActivity();
    }

    @Override
    public void setPresenter(DeviceDetailPresenterInteractor deviceDetailPresenter) {
        this.deviceDetailPresenter = deviceDetailPresenter;
    }

    @Override
    public void showConnectionFailedDialog(final int requestCode) {
        // The positive button opens the Wi‑Fi settings panel with the given request code on API 29
        // and above.
        MyApplication.get(mContext).getComponent().getAppHelper().showConnectionFailedDialog(mContext, new ICommonDialogCallBack() {
            @Override
            public void onPositiveButtonClick() {
                if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    Intent panelIntent = new Intent(Settings.Panel.ACTION_WIFI);
                    ((Activity) mContext).startActivityForResult(panelIntent, requestCode);
                } else {
                    // On older versions the positive button instead opens
                    // ChangeNetworkPassFragment, passing the current raw field text under the keys
                    // "network_name" and "network_pass".
                    Bundle bundle = new Bundle();
                    bundle.putString("network_name", getSsidFormEditText());
                    bundle.putString("network_pass", getPasswordFormEditText());

                    Fragment removeTextFragment = new ChangeNetworkPassFragment();
                    removeTextFragment.setArguments(bundle);
                    ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(removeTextFragment, ChangeNetworkPassFragment.class.getSimpleName());
                }
            }

            @Override
            public void onNegativeButtonClick() {
                // Declining leaves the screen the same way the toolbar back button does.
                onNavigationBackPress();
            }
        });
    }

}
