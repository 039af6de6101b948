/*
 * Drives the widgets of a network settings screen in response to calls on the NetworkSettingView
 * interface. initializeViews binds the widgets and installs the show-password and radio group
 * listeners, setListener sends clicks from nine views to one shared handler, and
 * setCheckNetworkMode shows a reported mode in the WAN label, the radio buttons and the
 * isCasa6Device-specific layout. The radio listener compares each selection with
 * currentNetworkMode to decide whether the save controls appear and which action tag they carry,
 * and getButtonTag returns that tag. operationOnWanConfigClick switches between the summary and
 * the WAN configuration panel, and manageOnBackPressed closes that panel before popping the
 * fragment. initializeViews must run before the other methods, because most of them use the
 * widgets it looks up.
 */
package com.welvador.casa.networksetting;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.networksetting.helper.NetworkSettingHelper;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.NeomorphFrameLayout;

import jp.co.valvilio.mobile.R;

/**
 * View side of the network settings screen. Widgets are looked up once in initializeViews.
 * neoNetworkSettingButton and tvSave carry an integer tag naming the pending save action, and
 * currentNetworkMode holds the mode last passed to setCheckNetworkMode (DS-Lite as its label).
 */
public class NetworkSettingViewImpl implements NetworkSettingView {

    /**
     * Root view that every widget is looked up from, and the view that getSelectedRadioButtonText
     * searches for the checked button.
     */
    private View view;

    /**
     * PPPoE username and password fields and the DS-Lite server name field; getPPPOEInputText and
     * getServerName read their text trimmed.
     */
    private AppCompatEditText edtPassword, edtUserName, edtServerName;
    private AppCompatImageView imgShowPassword, imgBack, imgEditPassword, ivUserName, imgEditServerName;
    /**
     * Main action button. Its Integer tag is 0 after initializeViews and after
     * manageOnBackPressed, 1 after a PPPoE selection and 2 after a DS-Lite selection.
     */
    private NeomorphFrameLayout neoNetworkSettingButton;
    private LinearLayout llNetworkModeLayout, llNetworkSettingLayout, llPPoELayout, llDsLiteLayout, llCasa6Layout, llAboutNetworkMode;
    private RadioGroup radioGroup;
    private RadioButton radioButtonNat, radioButtonBridge, radioButtonPppoe, radioButtonDsLite;
    /**
     * tveButtonText is the label that swaps places with progressBar during a mode change. The text
     * of tvWanConfiguration decides which radio button operationOnWanConfigClick checks.
     */
    private AppCompatTextView tveButtonText, tvToolBarTitle, tvNote, tvNetworkMode, tvAboutNetworkModeSubTitle, tvWanConfiguration, tvSave;
    private CheckBox cbShowPass;
    private ProgressBar progressBar;
    /**
     * Used for strings, the app component and the input method service. manageOnBackPressed casts
     * it to DashBoardActivity, so back navigation needs that activity as the context.
     */
    private Context mContext;
    /**
     * Null until setCheckNetworkMode runs. While it is null, equalsIgnoreCase returns false in the
     * radio listener, so any selection counts as a change.
     */
    private String currentNetworkMode;
    /**
     * viewDisable is an overlay that is visible while the input fields are disabled and also
     * receives clicks. viewBridge is hidden and shown together with the bridge radio button.
     */
    private View viewDisable, viewBridge;
    private ImageView ivCasaImage;
    private Logger logger = Logger.withTag(NetworkSettingViewImpl.class.getSimpleName());
    /**
     * Text that the radio listener read last; it is null when no button is checked.
     */
    private String radioButtonSelectedText = null;

    /**
     * Only stores its arguments and looks up nothing, so initializeViews must follow before any
     * widget is used.
     */
    public NetworkSettingViewImpl(Context mContext, View view) {
        this.mContext = mContext;
        this.view = view;
    }

    /**
     * Sets all five interaction flags together, so a disabled username field cannot take focus,
     * taps or a long-press menu.
     */
    private void enableDisableUserName(boolean isEnable) {
        edtUserName.setEnabled(isEnable);
        edtUserName.setClickable(isEnable);
        edtUserName.setLongClickable(isEnable);
        edtUserName.setFocusable(isEnable);
        edtUserName.setFocusableInTouchMode(isEnable);
    }

    /**
     * Also toggles the show-password checkbox and the overlay. The overlay is GONE when input is
     * enabled and VISIBLE when it is disabled, covering the fields.
     */
    private void enableDisableUserPass(boolean isEnable) {
        edtPassword.setEnabled(isEnable);
        edtPassword.setClickable(isEnable);
        edtPassword.setLongClickable(isEnable);
        cbShowPass.setEnabled(isEnable);
        edtUserName.setFocusable(isEnable);
        edtUserName.setFocusableInTouchMode(isEnable);
        viewDisable.setVisibility(isEnable ? View.GONE : View.VISIBLE);
    }

    /**
     * Turned off for bridge mode, so tapping the WAN label cannot open the configuration panel.
     */
    private void enableDisableWanConfiguration(boolean isEnable) {
        tvWanConfiguration.setClickable(isEnable);
        tvWanConfiguration.setEnabled(isEnable);
        tvWanConfiguration.setLongClickable(isEnable);
    }

    /**
     * First checks the radio button that matches the current WAN label text, then shows the panel
     * (true) or returns to the summary (false). For example, a label equal to the PPPoE string
     * checks only the PPPoE button. A label that matches none of the four strings leaves the radio
     * state as it is.
     */
    private void operationOnWanConfigClick(boolean isVisible) {
        if (tvWanConfiguration.getText().toString().equalsIgnoreCase(mContext.getString(R.string.nat))) {
            radioButtonNat.setChecked(true);
            radioButtonBridge.setChecked(false);
            radioButtonPppoe.setChecked(false);
            radioButtonDsLite.setChecked(false);
        } else if (tvWanConfiguration.getText().toString().equalsIgnoreCase(mContext.getString(R.string.bridge))) {
            radioButtonNat.setChecked(false);
            radioButtonBridge.setChecked(true);
            radioButtonPppoe.setChecked(false);
            radioButtonDsLite.setChecked(false);
        } else if (tvWanConfiguration.getText().toString().equalsIgnoreCase(mContext.getString(R.string.PPPoE))) {
            radioButtonNat.setChecked(false);
            radioButtonBridge.setChecked(false);
            radioButtonPppoe.setChecked(true);
            radioButtonDsLite.setChecked(false);
        } else if (tvWanConfiguration.getText().toString().equalsIgnoreCase(mContext.getString(R.string.DS_Lite)) ||
                tvWanConfiguration.getText().toString().equalsIgnoreCase(mContext.getString(R.string.dslite))) {
            radioButtonNat.setChecked(false);
            radioButtonBridge.setChecked(false);
            radioButtonPppoe.setChecked(false);
            radioButtonDsLite.setChecked(true);
        }
        // The toolbar title follows the panel state, and NAT can be selected only while the
        // summary is showing.
        tvToolBarTitle.setText(isVisible ? mContext.getString(R.string.WAN_configuration) : mContext.getString(R.string.network_settings));
        radioButtonNat.setEnabled(!isVisible);
        // In this method the overlay is visible while the panel is open and gone on the summary;
        // enableDisableUserPass also sets it when a radio selection changes.
        viewDisable.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        tvSave.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        llNetworkSettingLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        llAboutNetworkMode.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        llCasa6Layout.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        tvNote.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        llPPoELayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Ends what doBeforeChangeMode started by hiding the spinner and bringing the button label
     * back.
     */
    @Override
    public void doAfterChangeMode() {
        progressBar.setVisibility(View.GONE);
        tveButtonText.setVisibility(View.VISIBLE);
    }

    /**
     * Ends what doBeforeGettingNetworkMode started by showing the mode layout again.
     */
    @Override
    public void doAfterGettingNetworkMode() {
        llNetworkModeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void doBeforeChangeMode() {
        // The spinner takes the place of the button label while a mode change is running.
        progressBar.setVisibility(View.VISIBLE);
        tveButtonText.setVisibility(View.GONE);
    }

    @Override
    public void doBeforeGettingNetworkMode() {
        // Hides the mode layout while the mode is being fetched.
        llNetworkModeLayout.setVisibility(View.GONE);
    }

    /**
     * On devices that are not isCasa6Device, shows the DS-Lite section and sets tag 2 on both save
     * controls. Otherwise it passes this view to NetworkSettingHelper.manageDsLiteApiCall and
     * changes no tags.
     */
    @Override
    public void doOnDsLiteSelected() {
        if (!MyApplication.get(mContext).getComponent().getAppHelper().isCasa6Device()) {
            llDsLiteLayout.setVisibility(View.VISIBLE);
            tveButtonText.setText(mContext.getString(R.string.save));
            neoNetworkSettingButton.setTag(2);
            tvSave.setTag(2);
        } else {
            NetworkSettingHelper.getInstance(mContext).manageDsLiteApiCall(this);
        }
    }

    /**
     * Shows the PPPoE credentials section and sets tag 1 on both save controls.
     */
    @Override
    public void doOnPPoESelected() {
        llPPoELayout.setVisibility(View.VISIBLE);
        tveButtonText.setText(mContext.getString(R.string.save));
        tvSave.setTag(1);
        neoNetworkSettingButton.setTag(1);
    }

    /**
     * Unboxes the tag set in initializeViews or by a selection. Before initializeViews the tag is
     * null, and unboxing it throws a NullPointerException.
     */
    @Override
    public int getButtonTag() {
        return (Integer) neoNetworkSettingButton.getTag();
    }

    @Override
    public String getCurrentNetworkMode() {
        return currentNetworkMode;
    }

    /**
     * Returns {username, password}, both trimmed, only when neither is blank; otherwise it returns
     * an empty array, so callers can test for length 2 or 0. For example, " admin " with "pw"
     * gives {"admin","pw"}, while " admin " with " " gives length 0.
     */
    @Override
    public String[] getPPPOEInputText() {
        try {
            String[] inputValues = new String[2];
            if (!edtUserName.getText().toString().trim().isEmpty()) {
                if (!edtPassword.getText().toString().trim().isEmpty()) {
                    inputValues[0] = edtUserName.getText().toString().trim();
                    inputValues[1] = edtPassword.getText().toString().trim();
                    return inputValues;
                } else {
                    return new String[0];
                }
            } else {
                return new String[0];
            }
        } catch (Exception e) {
            logger.e(e);
            return new String[0];
        }
    }

    /**
     * Returns the label of the checked radio button, or null when none is checked.
     */
    @Override
    public String getSelectedRadioButtonText() {
        try {
            int selectedId = radioGroup.getCheckedRadioButtonId();
            RadioButton selectRadioButton = view.findViewById(selectedId);
            // -1 is the id RadioGroup reports when no button is checked.
            if (selectedId != -1) {
                return selectRadioButton.getText().toString();
            } else return null;
        } catch (Exception e) {
            logger.e(e);
            return null;
        }
    }

    /**
     * Blank input gives null; "  srv  " gives "srv".
     */
    @Override
    public String getServerName() {
        return edtServerName.getText().toString().trim().isEmpty() ? null : edtServerName.getText().toString().trim();
    }

    /**
     * Only shows a toast. The test uses the untrimmed text, so input made only of spaces counts as
     * filled and gives the success message.
     */
    @Override
    public void handleDsLite() {
        if (edtServerName.getText().toString() != null) {
            if (!edtServerName.getText().toString().isEmpty()) {
                Toast.makeText(mContext, mContext.getString(R.string.change_success), Toast.LENGTH_LONG).show();
            } else
                Toast.makeText(mContext, mContext.getString(R.string.txt_empty_field), Toast.LENGTH_LONG).show();
        } else
            Toast.makeText(mContext, mContext.getString(R.string.txt_empty_field), Toast.LENGTH_LONG).show();
    }

    /**
     * An empty password gives the empty-field toast. Otherwise the password is compared, ignoring
     * case, with the password of the device DeviceHelper reports as connected; a match shows
     * success and anything else shows login failed. The username text is not compared with
     * anything.
     */
    @Override
    public void handlePPoE() {
        if (edtUserName.getText().toString() != null && edtPassword.getText().toString() != null) {
            if (!edtPassword.getText().toString().isEmpty()) {
                if (edtPassword.getText().toString().equalsIgnoreCase(DeviceHelper.getInstance().getConnectedDevice().getPassword()))
                    Toast.makeText(mContext, mContext.getString(R.string.change_success), Toast.LENGTH_LONG).show();
                else
                    Toast.makeText(mContext, mContext.getString(R.string.txt_login_failed), Toast.LENGTH_LONG).show();
            } else
                Toast.makeText(mContext, mContext.getString(R.string.txt_empty_field), Toast.LENGTH_LONG).show();
        } else
            Toast.makeText(mContext, mContext.getString(R.string.txt_empty_field), Toast.LENGTH_LONG).show();
    }

    /**
     * Looks up every widget, then installs the listeners and sets the initial tags. The whole body
     * runs in one try block, so a failure is logged and the widgets after the failing lookup stay
     * null.
     */
    @Override
    public void initializeViews() {
        try {
            progressBar = view.findViewById(R.id.progressBar);
            imgEditServerName = view.findViewById(R.id.imgEditServerName);
            radioButtonNat = view.findViewById(R.id.radioButtonNat);
            radioButtonBridge = view.findViewById(R.id.radioButtonBridge);
            radioButtonPppoe = view.findViewById(R.id.radioButtonPppoe);
            radioButtonDsLite = view.findViewById(R.id.radioButtonDsLite);
            llNetworkModeLayout = view.findViewById(R.id.llNetworkModeLayout);
            edtServerName = view.findViewById(R.id.edtServerName);
            imgEditPassword = view.findViewById(R.id.imgEditPassword);
            ivUserName = view.findViewById(R.id.ivUserName);
            imgShowPassword = view.findViewById(R.id.imgShowPassword);
            edtUserName = view.findViewById(R.id.edtUsername);
            edtPassword = view.findViewById(R.id.edtPassword);
            tveButtonText = view.findViewById(R.id.tveButtonText);
            imgBack = view.findViewById(R.id.imgBack);
            tvToolBarTitle = view.findViewById(R.id.toolbarTitle);
            llNetworkSettingLayout = view.findViewById(R.id.llNetworkSettingLayout);
            llPPoELayout = view.findViewById(R.id.llPPoELayout);
            llDsLiteLayout = view.findViewById(R.id.llDsLiteELayout);
            radioGroup = view.findViewById(R.id.radioGroup);
            neoNetworkSettingButton = view.findViewById(R.id.neoNetworkSettingButton);
            viewDisable = view.findViewById(R.id.view_disble);
            tvNote = view.findViewById(R.id.tv_note);
            llCasa6Layout = view.findViewById(R.id.llCasa6Layout);
            llAboutNetworkMode = view.findViewById(R.id.ll_about_network_mode);
            tvNetworkMode = view.findViewById(R.id.tvNetworkMode);
            tvWanConfiguration = view.findViewById(R.id.tv_wan_configuration);
            tvSave = view.findViewById(R.id.tv_save);
            tvAboutNetworkModeSubTitle = view.findViewById(R.id.tvAboutNetworkModeSubTitle);
            viewBridge = view.findViewById(R.id.viewBridge);
            ivCasaImage = view.findViewById(R.id.iv_casa_image);
            cbShowPass = view.findViewById(R.id.cb_show_pass);
            // The checkbox switches the password field between visible and masked text through its
            // input type.
            cbShowPass.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    edtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    edtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            });
            // Tag 1 means the password is masked, the state managePassword expects first; tag 0 on
            // the main button means no save action is pending.
            imgShowPassword.setTag(1);
            neoNetworkSettingButton.setTag(0);
            // Runs after the lookups because the radio listener uses most of the widgets found
            // above.
            setRadioButtonCheckedChangeListener();
        } catch (Exception e) {
            logger.e(e);
        }
    }

    /**
     * If the WAN panel is open, clears the pending action tags to 0 and returns to the summary.
     * Otherwise it pops the back stack of the DashBoardActivity context.
     */
    @Override
    public void manageOnBackPressed() {
        if (llNetworkSettingLayout.getVisibility() == View.VISIBLE) {
            neoNetworkSettingButton.setTag(0);
            tvSave.setTag(0);
            operationOnWanConfigClick(false);
        } else {
            ((DashBoardActivity) mContext).getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Toggles between tag 1 (masked, show icon) and tag 2 (visible, hide icon); any other tag
     * value does nothing.
     */
    @Override
    public void managePassword() {
        int state = (int) imgShowPassword.getTag();
        if (state == 1) {
            imgShowPassword.setTag(2);
            edtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            imgShowPassword.setImageResource(R.drawable.ic_hide_pswd);
        } else if (state == 2) {
            imgShowPassword.setTag(1);
            imgShowPassword.setImageResource(R.drawable.ic_show_pswd);
            edtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    /**
     * Enables the password field, moves the cursor to the end, focuses it and opens the soft
     * keyboard; any exception is logged.
     */
    @Override
    public void onEditPasswordIconClicked() {
        try {
            edtPassword.setEnabled(true);
            edtPassword.setClickable(true);
            edtPassword.setCursorVisible(true);
            edtPassword.setSelection(edtPassword.getText().toString().length());
            edtPassword.setFocusableInTouchMode(true);
            edtPassword.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(edtPassword, InputMethodManager.SHOW_FORCED);
        } catch (Exception e) {
            logger.e(e);
        }
    }

    /**
     * Same steps for the server name field, but without a try block, so exceptions reach the
     * caller.
     */
    @Override
    public void onEditServerNameIconClicked() {
        edtServerName.setEnabled(true);
        edtServerName.setClickable(true);
        edtServerName.setCursorVisible(true);
        edtServerName.setSelection(edtServerName.getText().toString().length());
        edtServerName.setFocusableInTouchMode(true);
        edtServerName.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(edtServerName, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Same steps for the username field, with exceptions logged.
     */
    @Override
    public void onEditUserNameIconClicked() {
        try {
            edtUserName.setEnabled(true);
            edtUserName.setClickable(true);
            edtUserName.setCursorVisible(true);
            edtUserName.setSelection(edtUserName.getText().toString().length());
            edtUserName.setFocusableInTouchMode(true);
            edtUserName.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(edtUserName, InputMethodManager.SHOW_FORCED);
        } catch (Exception e) {
            logger.e(e);
        }
    }

    /**
     * Opens the WAN configuration panel and checks the radio button that matches the current
     * label.
     */
    @Override
    public void onWanConfigurationClick() {
        operationOnWanConfigClick(true);
    }

    /**
     * Stores the mode before any radio button is checked. Calling setChecked fires the group
     * listener, which then finds the selection equal to currentNetworkMode and hides the save
     * controls.
     */
    @Override
    public void setCheckNetworkMode(String networkMode) {
        try {
            this.currentNetworkMode = networkMode;
            // On isCasa6Device devices, first shows the router presentation, clears the bridge
            // preference and hides the bridge option; the bridge branch below may override this.
            if (MyApplication.get(mContext).getComponent().getAppHelper().isCasa6Device()) {
                MyApplication.get(mContext).getComponent().getPreferenceHelper().setBridgeModeEnable(false);
                tvNetworkMode.setText(mContext.getString(R.string.router));
                ivCasaImage.setBackgroundResource(R.drawable.img_casa_router_mode);
                tvAboutNetworkModeSubTitle.setText(R.string.about_network_mode_sub_title_for_router_mode);
                neoNetworkSettingButton.setVisibility(View.VISIBLE);
                llCasa6Layout.setVisibility(View.VISIBLE);
                llAboutNetworkMode.setVisibility(View.VISIBLE);
                radioButtonBridge.setVisibility(View.GONE);
                viewBridge.setVisibility(View.GONE);
            } else {
                radioButtonBridge.setVisibility(View.VISIBLE);
                viewBridge.setVisibility(View.VISIBLE);
                llCasa6Layout.setVisibility(View.GONE);
                llAboutNetworkMode.setVisibility(View.GONE);
            }

            // NAT checks its radio button and keeps the WAN label clickable, with an arrow icon.
            if (networkMode.equalsIgnoreCase(mContext.getString(R.string.nat))) {
                radioButtonNat.setChecked(true);
                enableDisableWanConfiguration(true);
                tvWanConfiguration.setText(mContext.getString(R.string.nat));
                tvWanConfiguration.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.ic_right_arrow), null);
            } else if (networkMode.equalsIgnoreCase(mContext.getString(R.string.bridge))) {
                tvWanConfiguration.setText(mContext.getString(R.string.bridge));
                tvWanConfiguration.setCompoundDrawablesWithIntrinsicBounds(null, null,null, null);
                enableDisableWanConfiguration(false);
                tvSave.setVisibility(View.GONE);
                if (MyApplication.get(mContext).getComponent().getAppHelper().isCasa6Device()) {
                    MyApplication.get(mContext).getComponent().getPreferenceHelper().setBridgeModeEnable(true);
                    tvNetworkMode.setText(mContext.getString(R.string.ap));
                    ivCasaImage.setBackgroundResource(R.drawable.casa6_network_setting);
                    radioButtonBridge.setVisibility(View.GONE);
                    llNetworkSettingLayout.setVisibility(View.GONE);
                    tvAboutNetworkModeSubTitle.setText(R.string.about_network_mode_sub_title_for_ap_mode);
                    neoNetworkSettingButton.setVisibility(View.GONE);
                    llCasa6Layout.setVisibility(View.VISIBLE);
                    llAboutNetworkMode.setVisibility(View.VISIBLE);
                } else {
                    radioButtonBridge.setChecked(true);
                    llCasa6Layout.setVisibility(View.GONE);
                    llAboutNetworkMode.setVisibility(View.GONE);
                }
            } else if (networkMode.equalsIgnoreCase(mContext.getString(R.string.PPPoE))) {
                tvWanConfiguration.setText(mContext.getString(R.string.PPPoE));
                tvWanConfiguration.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.ic_right_arrow), null);
                radioButtonPppoe.setChecked(true);
                enableDisableWanConfiguration(true);
            } else if (networkMode.equalsIgnoreCase(mContext.getString(R.string.DS_Lite)) ||
                    networkMode.equalsIgnoreCase(mContext.getString(R.string.dslite))) {
                // The label and currentNetworkMode are always set to the DS_Lite string even when
                // the mode matched dslite, so later label comparisons and the radio listener see
                // one spelling.
                currentNetworkMode = mContext.getString(R.string.DS_Lite);
                tvWanConfiguration.setText(mContext.getString(R.string.DS_Lite));
                tvWanConfiguration.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.ic_right_arrow), null);
                radioButtonDsLite.setChecked(true);
                enableDisableWanConfiguration(true);
            }
        } catch (Exception e) {
            // A null networkMode throws at the first equalsIgnoreCase and lands here; the WAN
            // label is made clickable again so the panel can still be opened.
            logger.e(e);
            enableDisableWanConfiguration(true);
        }
    }

    @Override
    public void setListener(View.OnClickListener clicklistener) {
        // The same listener receives clicks from the back icon, both save controls, the three edit
        // icons, the show-password icon, the WAN label and the overlay.
        imgBack.setOnClickListener(clicklistener);
        neoNetworkSettingButton.setOnClickListener(clicklistener);
        imgShowPassword.setOnClickListener(clicklistener);
        imgEditPassword.setOnClickListener(clicklistener);
        ivUserName.setOnClickListener(clicklistener);
        imgEditServerName.setOnClickListener(clicklistener);
        tvWanConfiguration.setOnClickListener(clicklistener);
        tvSave.setOnClickListener(clicklistener);
        viewDisable.setOnClickListener(clicklistener);
    }

    @Override
    public void setRadioButtonCheckedChangeListener() {
        try {
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                radioButtonSelectedText = getSelectedRadioButtonText();
                if (radioButtonSelectedText != null && !radioButtonSelectedText.equalsIgnoreCase(currentNetworkMode)) {
                    neoNetworkSettingButton.setVisibility(View.VISIBLE);
                    tvSave.setVisibility(View.VISIBLE);
                    // On devices that are not isCasa6Device, DS-Lite closes the panel, shows the
                    // DS-Lite section and sets tag 2. PPPoE enables the credential fields through
                    // doOnPPoESelected, and NAT or bridge only disables them.
                    if (!MyApplication.get(mContext).getComponent().getAppHelper().isCasa6Device()) {
                        if (radioButtonSelectedText.equalsIgnoreCase(mContext.getString(R.string.PPPoE))) {
                            doOnPPoESelected();
                            enableDisableUserName(true);
                            enableDisableUserPass(true);
                        } else if (radioButtonSelectedText.equalsIgnoreCase(mContext.getString(R.string.DS_Lite))) {
                            llNetworkSettingLayout.setVisibility(View.GONE);
                            llDsLiteLayout.setVisibility(View.VISIBLE);
                            tvSave.setVisibility(View.VISIBLE);
                            tveButtonText.setText(mContext.getString(R.string.save));
                            neoNetworkSettingButton.setTag(2);
                            tvSave.setTag(2);
                            enableDisableUserName(false);
                            enableDisableUserPass(false);
                        } else {
                            enableDisableUserName(false);
                            enableDisableUserPass(false);
                        }
                    } else {
                        // On isCasa6Device devices, only PPPoE changes the tags, to 1. DS-Lite and
                        // the other modes just disable the credential fields and keep the previous
                        // tag.
                        if (radioButtonSelectedText.equalsIgnoreCase(mContext.getString(R.string.PPPoE))) {
                            doOnPPoESelected();
                            enableDisableUserName(true);
                            enableDisableUserPass(true);
                        } else if (radioButtonSelectedText.equalsIgnoreCase(mContext.getString(R.string.DS_Lite))) {
                            enableDisableUserName(false);
                            enableDisableUserPass(false);
                        } else {
                            enableDisableUserName(false);
                            enableDisableUserPass(false);
                        }
                    }
                } else {
                    neoNetworkSettingButton.setVisibility(View.GONE);
                    tvSave.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            logger.e(e);
        }
    }

    @Override
    public void showHideLoader(boolean isShow) {
        // Toggles only the spinner, unlike doBeforeChangeMode and doAfterChangeMode, which also
        // swap the button label.
        progressBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
