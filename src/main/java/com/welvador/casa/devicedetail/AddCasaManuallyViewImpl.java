/*
 * Drives the manual-connect screen inside a DashBoardActivity. It finds the form and open-Wi-Fi
 * panel views, sends clicks on the setup-guide, connect and open-Wi-Fi views to the interactor
 * passed in, and keeps the connect button enabled only while both fields hold text. The form and
 * the panel swap visibility, and isOpenWifiVisible records which one shows, so the toolbar back
 * arrow closes the panel before it leaves the screen. Connection results first update the
 * connected device held by DeviceHelper, then either open ConnectedToCasaFragment or show one of
 * two failure dialogs.
 */
package com.welvador.casa.devicedetail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.dashboard.changennetworkpassword.ChangeNetworkPassFragment;
import com.welvador.casa.dashboard.fragment.AddCasaManuallyFragment;
import com.welvador.casa.dashboard.fragment.ConnectedToCasaFragment;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.dialog.CommonDialog;
import com.welvador.casa.utils.dialog.ICommonDialogCallBack;

import jp.co.valvilio.mobile.R;

public class AddCasaManuallyViewImpl implements AddCasaManuallyInteractor.DeviceDetailViewInteractor
{
    /**
     * Cast to DashBoardActivity and Activity throughout, so it must be that activity; any other
     * Context throws ClassCastException as soon as initViews runs.
     */
    private final Context mContext;
    private AddCasaManuallyInteractor addCasaManuallyInteractor;
    private Logger logger = Logger.withTag(AddCasaManuallyViewImpl.class.getSimpleName());

    private AppCompatEditText etScannedSsid, etScannedPswd;
    private AppCompatTextView tvViewSetupGuide, tvDeviceMode, tvConnectDeviceButton,
            tvOpenWifi, tvOpenWifiNetworkName, tvManuallyHead;
    private LinearLayout llCasaIcon, llViewSetupGuide;
    private boolean isFromManuallyAddDevice;
    private TextView tvDeviceConnectedSuccessfully;
    private AddCasaManuallyFragment addCasaManuallyFragment;
    private Toolbar toolbar;
    private ConstraintLayout clOpenWifiList;
    private ScrollView svConnectToCasa;
    private CheckBox cbShowPass;

    /**
     * True only between visibleOpenWifiUI and onOpenWifiBackClick; the toolbar navigation listener
     * reads it to choose between closing the panel and leaving the screen.
     */
    private boolean isOpenWifiVisible = false;


    /**
     * initViews must run before setListener, because setListener attaches listeners to views that
     * initViews looks up; in the other order it would throw a NullPointerException.
     */
    public AddCasaManuallyViewImpl(Context mContext, View view, AddCasaManuallyInteractor addCasaManuallyInteractor,
                                   AddCasaManuallyFragment addCasaManuallyFragment)
    {
        this.mContext = mContext;
        this.addCasaManuallyInteractor = addCasaManuallyInteractor;
        this.addCasaManuallyFragment = addCasaManuallyFragment;
        initViews(view);
        setListener();
    }

    /**
     * Retitles the host activity and takes over its toolbar back arrow; the toolbar is found in
     * the activity's app_bar_main layout, not in the fragment view passed in.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initViews(View view)
    {
        this.clOpenWifiList = view.findViewById(R.id.cl_open_wifi_list);
        this.svConnectToCasa = view.findViewById(R.id.scrollView);
        this.tvOpenWifi = view.findViewById(R.id.tv_open_wifi_list);
        ((DashBoardActivity) mContext).setTitle(mContext.getResources().getString(R.string.connect_to_casa_manually));

        ((DashBoardActivity) mContext).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);


        View app_bar_main = ((DashBoardActivity) mContext).findViewById(R.id.app_bar_main);
        Toolbar toolbar = (Toolbar) app_bar_main.findViewById(R.id.toolbar);
        // With the panel open, the back arrow returns to the form; otherwise it finishes through
        // the fragment.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                if(isOpenWifiVisible) {
                    onOpenWifiBackClick();
                } else {
                    onNavigationBackPress();
                }
            }
        });
        this.tvOpenWifiNetworkName = view.findViewById(R.id.tv_open_wifi_network_name);
        etScannedSsid = view.findViewById(R.id.etScannedSsid);
        etScannedPswd = view.findViewById(R.id.etScannedPswd);
        tvViewSetupGuide = view.findViewById(R.id.tvViewSetupGuide);
        tvDeviceMode = view.findViewById(R.id.tvDeviceMode);
        tvDeviceConnectedSuccessfully = view.findViewById(R.id.tvDeviceConnectedSuccessfully);
        tvConnectDeviceButton = view.findViewById(R.id.tvConnectDeviceButton);
        // Starts disabled because the watchers react only to edits; an untouched, empty form would
        // otherwise show an enabled button.
        tvConnectDeviceButton.setEnabled(false);
        llViewSetupGuide = view.findViewById(R.id.llViewSetupGuide);
        this.tvManuallyHead = view.findViewById(R.id.tv_manually_head);
        this.cbShowPass =  view.findViewById(R.id.cb_show_pass);

        // Must follow the lookups of both fields and the button above, since the watchers
        // dereference all three.
        setErrorTextChange();

        this.cbShowPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The visible-password variation shows the text in plain form; unchecking restores
                // the masked variation.
                if (isChecked) etScannedPswd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                else etScannedPswd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        });
    }

    private void setListener()
    {
        // One interactor is the click listener for all three views, so it has to tell them apart
        // by the clicked view.
        tvViewSetupGuide.setOnClickListener(addCasaManuallyInteractor);
        tvConnectDeviceButton.setOnClickListener(addCasaManuallyInteractor);
        tvOpenWifi.setOnClickListener(addCasaManuallyInteractor);
    }

    /**
     * Marks the shared device disconnected, then picks the dialog by whether the phone is still on
     * some Wi-Fi: if so, it asks for a new password, otherwise it shows the generic failure
     * dialog. Any exception here is logged and swallowed, for example a NullPointerException if
     * DeviceHelper holds no connected device; the success text then stays as it was.
     */
    @Override
    public void doOnConnectionFailed(boolean isNetworkNotAvailable)
    {
        try
        {
            DeviceHelper.getInstance().getConnectedDevice().setConnected(false);
            if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi())
            {
                showDialogForWifiNotConnected();
            } else {
                showDialogForConnectionFailed();
            }
            tvDeviceConnectedSuccessfully.setVisibility(View.GONE);
        } catch (Exception e)
        {
            logger.e(e);
        }
    }

    /**
     * Marks the shared device connected, then replaces this screen with ConnectedToCasaFragment
     * through the dashboard presenter.
     */
    @Override
    public void doOnConnectionSuccess()
    {
        DeviceHelper.getInstance().getConnectedDevice().setConnected(true);
        ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(
                new ConnectedToCasaFragment(), ConnectedToCasaFragment.class.getSimpleName());
    }

    /**
     * Undoes visibleOpenWifiUI; the title becomes add_device_manually, not the
     * connect_to_casa_manually title that initViews set.
     */
    @Override
    public void onOpenWifiBackClick() {
        isOpenWifiVisible = false;
        ((DashBoardActivity) mContext).setTitle(mContext.getResources().getString(R.string.add_device_manually));
        svConnectToCasa.setVisibility(View.VISIBLE);
        clOpenWifiList.setVisibility(View.GONE);
    }

    /**
     * Each watcher tests its own field untrimmed but the other field trimmed. Example: with
     * password "abc", typing a single space as the SSID enables the button, because " " is not
     * empty; the next password edit rechecks with the trimmed SSID "" and disables it.
     */
    @Override
    public void setErrorTextChange() {
        etScannedSsid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enabled state, background and text colour change together, so the button looks
                // the way it behaves.
                if(!etScannedSsid.getText().toString().isEmpty() && !TextUtils.isEmpty(getPasswordFormEditText())) {
                    tvConnectDeviceButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_shape_enabled));
                    tvConnectDeviceButton.setEnabled(true);
                    tvConnectDeviceButton.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                } else {
                    tvConnectDeviceButton.setEnabled(false);
                    tvConnectDeviceButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_shape_disabled));
                    tvConnectDeviceButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_9696B2));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etScannedPswd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!etScannedPswd.getText().toString().isEmpty() && !TextUtils.isEmpty(getSsidFormEditText())) {
                    tvConnectDeviceButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_shape_enabled));
                    tvConnectDeviceButton.setEnabled(true);
                    tvConnectDeviceButton.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                } else {
                    tvConnectDeviceButton.setEnabled(false);
                    tvConnectDeviceButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_shape_disabled));
                    tvConnectDeviceButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_9696B2));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Copies the trimmed SSID into the panel label, so the name shown matches what
     * getSsidFormEditText returns.
     */
    @Override
    public void visibleOpenWifiUI() {
        isOpenWifiVisible = true;
        ((DashBoardActivity) mContext).setTitle(mContext.getResources().getString(R.string.open_wi_fi_list));
        clOpenWifiList.setVisibility(View.VISIBLE);
        svConnectToCasa.setVisibility(View.GONE);
        this.tvOpenWifiNetworkName.setText(getSsidFormEditText());
    }

    /**
     * Both getters trim, so a password typed as " abc " is returned as "abc".
     */
    @Override
    public String getPasswordFormEditText()
    {
        return etScannedPswd.getText().toString().trim();
    }

    @Override
    public String getSsidFormEditText()
    {
        return etScannedSsid.getText().toString().trim();
    }

    /**
     * Leaves the screen through the fragment's finishActivity.
     */
    @Override
    public void onNavigationBackPress()
    {
        addCasaManuallyFragment.finishActivity();
    }

    /*
     * Show dialog for connection
     * failed and set to initial
     * State of the application
     */
    public void showDialogForConnectionFailed()
    {
        // The app helper shows the dialog with this callback. On API 29 and above, the positive
        // button opens the system Wi-Fi panel with request code 108, and the result returns to the
        // activity's onActivityResult. On older versions it passes the trimmed SSID and password
        // to ChangeNetworkPassFragment under network_name and network_pass. The negative button
        // returns to the form.
        MyApplication.get(mContext).getComponent().getAppHelper().showConnectionFailedDialog(mContext, new ICommonDialogCallBack() {
            @Override
            public void onPositiveButtonClick() {
                if (Build.VERSION.SDK_INT > 28) {
                    Intent panelIntent = new Intent(Settings.Panel.ACTION_WIFI);
                    ((Activity) mContext).startActivityForResult(panelIntent, 108);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("network_name", getSsidFormEditText());
                    bundle.putString("network_pass", getPasswordFormEditText());

                    Fragment fragment = new ChangeNetworkPassFragment();
                    fragment.setArguments(bundle);

                    ((DashBoardActivity)mContext).getDashBoardActivityPresenter().openFragment(
                            fragment, ChangeNetworkPassFragment.class.getSimpleName());
                }
            }

            @Override
            public void onNegativeButtonClick()
            {
                onOpenWifiBackClick();
            }
        });
    }


    /**
     * Used when the phone is still on Wi-Fi after a failure. The positive button opens the Wi-Fi
     * panel only on API 29 and above and does nothing on older versions; the negative callback is
     * empty.
     */
    private void showDialogForWifiNotConnected()
    {
        Dialog dialog = new CommonDialog(mContext, mContext.getString(R.string.failed_to_connect), mContext.getString(R.string.password_has_been_changes_please_enter_new), mContext.getString(R.string.enter_password).toUpperCase(), "", true, new ICommonDialogCallBack() {
            @Override
            public void onPositiveButtonClick() {
                if (Build.VERSION.SDK_INT > 28) {
                    Intent panelIntent = new Intent(Settings.Panel.ACTION_WIFI);
                    ((Activity) mContext).startActivityForResult(panelIntent, 108);
                }
            }

            @Override
            public void onNegativeButtonClick() {

            }
        });

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
