/*
 * Drives the WAN settings screen: it binds widgets from an inflated view, fills them from a
 * fetched WAN configuration, switches between a summary panel and a protocol chooser panel, and
 * gates the save button on the input. Most methods dereference widget fields, so intilizeViews
 * must run before them, and setListener then wires the clicks and the two text watchers.
 * setWanConfigurationData stores the fetched protocol in radioValueFromApi, which the chooser and
 * the radio listener later compare against. The save button's enabled state is written by the
 * radio listener, manageDefaultValueOfRadioButton and both text watchers, so whichever runs last
 * decides it. After the confirmation dialog, saving goes through DashBoardHelper with this view,
 * and getInputText supplies the protocol and, for static, the address fields.
 */
package com.welvador.casa.wanconfiguration;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.adddevice.dialog.CustomDialog;
import com.welvador.casa.casaapidetails.holder.FemtoGetAllWanConfiguration;
import com.welvador.casa.dashboard.helper.DashBoardHelper;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.dialog.DialogLoding;

import jp.co.valvilio.mobile.R;

public class WanConfigurationViewImpl implements WanConfigurationView {

    private Logger logger = Logger.withTag(WanConfigurationViewImpl.class.getSimpleName());
    private Context context;
    /**
     * Holds this object so the anonymous dialog callback can pass the view, since inside that
     * callback this means the callback itself.
     */
    private WanConfigurationView wanConfigurationView;
    private AppCompatTextView tvSaveButton, tvNetmaskErrorMsg, tvIpErrorMsg, tvName, tvProtocol, tvIp, tvNetmask;
    private AppCompatTextView toolbarTitle;
    private AppCompatEditText  edtIpAddress, edtNetmask;

    private AppCompatImageView imgBack, imgEditIp, imgEditNetmask;
    private LinearLayout llChooseProtocolLayout, llWanConfigurationLayout, llProgressBarLayout, llProtocolLayout, llIpAddressLayout, llNetmaskLayout, llNetmask, llIp;
    private DialogLoding dialogLoding;
    private CustomDialog customDialog;
    private ImageView ivArrow;
    private RadioGroup radioGroup;
    /**
     * Raw protocol string from the last fetch, kept in its original case; it stays null until
     * setWanConfigurationData runs.
     */
    private String radioValueFromApi;
    /**
     * Root view kept so getSelectedRadioButtonText can look up the checked RadioButton by id.
     */
    private View view;

    /**
     * Only the context and loading dialog are set here; every widget field stays null until
     * intilizeViews binds it.
     */
    public WanConfigurationViewImpl(Context context) {
        this.context = context;
        wanConfigurationView = this;
        dialogLoding = new DialogLoding(context);

    }

    @Override
    public void onBackArrowClicked() {
        // When the chooser panel is open, back only returns to the summary panel and hides save;
        // otherwise it hides the keyboard and pops the fragment, which requires the context to be
        // a DashBoardActivity.
        if (llChooseProtocolLayout.getVisibility() == View.VISIBLE) {
            tvSaveButton.setVisibility(View.GONE);
            llChooseProtocolLayout.setVisibility(View.GONE);
            llWanConfigurationLayout.setVisibility(View.VISIBLE);
            toolbarTitle.setText(context.getString(R.string.wan_setting));
        } else {
            MyApplication.get(context).getComponent().getAppHelper().hideSoftKeyboard(context);
            ((DashBoardActivity) context).getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void showChooseProtocolDailog() {
        try {
            // The chooser never opens while the displayed protocol equals the dslite label. If
            // radioValueFromApi is still null, the panels switch but the radio call below throws
            // and is logged.
            if (!tvProtocol.getText().toString().equalsIgnoreCase(context.getResources().getString(R.string.dslite))) {
                tvSaveButton.setVisibility(View.VISIBLE);
                toolbarTitle.setText(context.getString(R.string.protocol));
                llChooseProtocolLayout.setVisibility(View.VISIBLE);
                llWanConfigurationLayout.setVisibility(View.GONE);
                manageDefaultValueOfRadioButton(radioValueFromApi);
            }
        } catch (Exception exception) {
            logger.e(exception);
        }
    }

    @Override
    public void manageDefaultValueOfRadioButton(String radiovalue) {

        // Any value other than "Static", ignoring case, selects DHCP; for example "pppoe" checks
        // the DHCP button. check() fires the radio listener when the selection changes, and the
        // save-button block below then overrides whatever that listener set.
        if (radiovalue.equalsIgnoreCase("Static")) {
            radioGroup.check(R.id.radioButtonStatic);
        } else {
            radioGroup.check(R.id.radioButtonDhcp);
        }

        // Here only emptiness counts, not address format: "abc" in both fields still enables save.
        if (!TextUtils.isEmpty(edtIpAddress.getText().toString()) && !TextUtils.isEmpty(edtNetmask.getText().toString())) {
            tvSaveButton.setTextColor(ContextCompat.getColor(context, R.color.color_363A48));
            tvSaveButton.setClickable(true);
            tvSaveButton.setEnabled(true);

        } else {
            tvSaveButton.setTextColor(ContextCompat.getColor(context, R.color.color_D6D6DE));
            tvSaveButton.setClickable(false);
            tvSaveButton.setEnabled(false);
        }

    }

    @Override
    public void onEditIpAddressIconClicked() {
        try {
            edtIpAddress.setFocusable(true);
            edtIpAddress.setClickable(true);
            edtIpAddress.setCursorVisible(true);
            edtIpAddress.setSelection(edtIpAddress.getText().toString().length());
            edtIpAddress.setFocusableInTouchMode(true);
            edtIpAddress.requestFocus();

            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(edtIpAddress, InputMethodManager.SHOW_FORCED);
        } catch (Exception Exception) {
            logger.e(Exception);
        }
    }

    @Override
    public void onEditNetmaskIconClicked() {
        try {
            // Same sequence as the IP field, applied to the netmask field.
            edtNetmask.setFocusable(true);
            edtNetmask.setClickable(true);
            edtNetmask.setCursorVisible(true);
            edtNetmask.setSelection(edtNetmask.getText().toString().length());
            edtNetmask.setFocusableInTouchMode(true);
            edtNetmask.requestFocus();

            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(edtNetmask, InputMethodManager.SHOW_FORCED);
        } catch (Exception Exception) {
            logger.e(Exception);
        }
    }

    @Override
    public void setListener(View.OnClickListener onClickListener) {
        try {
            llProtocolLayout.setOnClickListener(onClickListener);
            tvSaveButton.setOnClickListener(onClickListener);
            imgEditNetmask.setOnClickListener(onClickListener);
            imgBack.setOnClickListener(onClickListener);
            imgEditIp.setOnClickListener(onClickListener);
            setIpAddressTextListener();
            setNetMaskTextListener();
        } catch (Exception exception) {
            logger.e(exception);
        }
    }

    /**
     * Returns the checked button's label, or "" when nothing is checked (id -1) or the lookup
     * fails. The lookup runs before the -1 test, but its result is only used after it.
     */
    private String getSelectedRadioButtonText() {
        try {
            int selectedId = radioGroup.getCheckedRadioButtonId();
            RadioButton radioButton = view.findViewById(selectedId);
            if (selectedId == -1) {
                return "";
            }
            return radioButton.getText().toString();
        } catch (Exception exception) {
            logger.e(exception);
            return "";
        }
    }

    public void setRadioButtonCheckedChangeListener() {
        try {
            // The DHCP branch matches on label text, while the static branch matches on the button
            // id.
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                String radioValue = getSelectedRadioButtonText();
                if (radioValue != null) {
                    if (radioValue.equalsIgnoreCase("dhcp")) {
                        // Choosing DHCP when the fetched protocol was something else hides the
                        // address rows and enables save. Re-choosing the fetched DHCP leaves the
                        // button as it was.
                        if (!radioValue.equalsIgnoreCase(radioValueFromApi)) {
                            llIpAddressLayout.setVisibility(View.GONE);
                            llNetmaskLayout.setVisibility(View.GONE);
                            tvSaveButton.setTextColor(ContextCompat.getColor(context, R.color.color_363A48));
                            tvSaveButton.setClickable(true);
                            tvSaveButton.setEnabled(true);
                        }
                    } else if (checkedId == R.id.radioButtonStatic) {
                        llIpAddressLayout.setVisibility(View.VISIBLE);
                        llNetmaskLayout.setVisibility(View.VISIBLE);

                        if (!edtNetmask.getText().toString().isEmpty() && MyApplication.get(context).getComponent().getAppHelper().validateIpAddressAndNetmask(edtNetmask.getText().toString()) && !edtIpAddress.getText().toString().isEmpty() && MyApplication.get(context).getComponent().getAppHelper().validateIpAddressAndNetmask(edtIpAddress.getText().toString())) {

                            tvSaveButton.setTextColor(ContextCompat.getColor(context, R.color.color_363A48));
                            tvSaveButton.setClickable(true);
                            tvSaveButton.setEnabled(true);
                        } else {
                            tvSaveButton.setTextColor(ContextCompat.getColor(context, R.color.color_D6D6DE));
                            tvSaveButton.setClickable(false);
                            tvSaveButton.setEnabled(false);
                        }
                    }
                    // Row visibility is decided again here from the label text, and this overrides
                    // what either branch above set.
                    manageIpAndNetmaskLayoutVisibility(radioValue);
                }
            });
        } catch (Exception e) {
            logger.e(e);
        }
    }

    private void manageIpAndNetmaskLayoutVisibility(String protocol) {
        try {
            // Accepts both the literal "Static" and the localized static label, so rows show in
            // either case.
            if (protocol.equalsIgnoreCase("Static") || context.getResources().getString(R.string.protocol_static).equalsIgnoreCase(protocol)) {
                llIpAddressLayout.setVisibility(View.VISIBLE);
                llNetmaskLayout.setVisibility(View.VISIBLE);
            } else {

                llIpAddressLayout.setVisibility(View.GONE);
                llNetmaskLayout.setVisibility(View.GONE);
            }
        } catch (Exception exception) {
            logger.e(exception);
        }
    }

    @Override
    public void doBeforeGettingWanConfiguration() {
        try {
            // Shows the loading dialog and hides the settings panel while the fetch runs;
            // doAfterGettingWanConfiguration reverses both and should follow it.
            dialogLoding.showDialog();
            llWanConfigurationLayout.setVisibility(View.GONE);
        } catch (Exception exception) {
            logger.e(exception);
        }
    }

    @Override
    public void doAfterGettingWanConfiguration() {
        try {
            // Hides the loading dialog and reveals the panel that doBeforeGettingWanConfiguration
            // hid.
            dialogLoding.hideDialog();
            llWanConfigurationLayout.setVisibility(View.VISIBLE);
        } catch (Exception exception) {
            logger.e(exception);
        }
    }

    @Override
    public void doBeforeSave() {
        // Shows the loading dialog for the save request; doAfterSave hides it.
        dialogLoding.showDialog();
    }

    @Override
    public void doAfterSave() {
        // Also hides the soft keyboard, which may still be open from editing the address fields.
        dialogLoding.hideDialog();
        MyApplication.get(context).getComponent().getAppHelper().hideSoftKeyboard(context);
    }

    @Override
    public void setWanConfigurationData(FemtoGetAllWanConfiguration femtoGetAllWanConfiguration) {
        try {
            // The protocol matches static either as the literal "Static" or as the localized
            // label. Static fills both the read-only text views and the edit fields, so the
            // editors start with the saved values.
            if ("Static".equalsIgnoreCase(femtoGetAllWanConfiguration.getResult().getProto()) || context.getResources().getString(R.string.protocol_static).equalsIgnoreCase(femtoGetAllWanConfiguration.getResult().getProto())) {
                tvName.setText(femtoGetAllWanConfiguration.getResult().getIfname());
                tvIp.setText(femtoGetAllWanConfiguration.getResult().getIpaddr());
                edtIpAddress.setText(femtoGetAllWanConfiguration.getResult().getIpaddr());
                tvProtocol.setText(context.getResources().getString(R.string.protocol_static));

                tvNetmask.setText(femtoGetAllWanConfiguration.getResult().getNetmask());
                edtNetmask.setText(femtoGetAllWanConfiguration.getResult().getNetmask());

                llIp.setVisibility(View.VISIBLE);
                llNetmask.setVisibility(View.VISIBLE);

            } else {
                // Non-static protocols are shown upper-cased, so "dhcp" is displayed as "DHCP",
                // and the IP and netmask rows are hidden. The edit fields keep any earlier
                // contents.
                tvName.setText(femtoGetAllWanConfiguration.getResult().getIfname());
                tvProtocol.setText(femtoGetAllWanConfiguration.getResult().getProto().toUpperCase());
                llIp.setVisibility(View.GONE);
                llNetmask.setVisibility(View.GONE);
            }
            // Stored without upper-casing; every later comparison uses equalsIgnoreCase, so case
            // does not matter. A null result makes the getters throw, and the catch only logs it.
            radioValueFromApi = femtoGetAllWanConfiguration.getResult().getProto();
            manageDefaultValueOfRadioButton(femtoGetAllWanConfiguration.getResult().getProto());
        } catch (Exception exception) {
            logger.e(exception);
        }
    }

    @Override
    public void intilizeViews(View view) {
        try {
            // Keeps the root view for later radio-button lookups.
            this.view = view;
            tvSaveButton = view.findViewById(R.id.tv_save_wan_setting);
            tvIp = view.findViewById(R.id.tvip);
            ivArrow = view.findViewById(R.id.iv_arrow);
            tvNetmask = view.findViewById(R.id.tvNetmask);
            toolbarTitle = view.findViewById(R.id.toolbar_title);
            radioGroup = view.findViewById(R.id.radioGroup);
            llChooseProtocolLayout = view.findViewById(R.id.chooseProtocolLayout);
            imgBack = view.findViewById(R.id.imgBackWanConfiguration);
            imgEditIp = view.findViewById(R.id.imgEditIp);
            imgEditNetmask = view.findViewById(R.id.imgEditNetmask);
            tvIpErrorMsg = view.findViewById(R.id.tvIpErrorMsg);
            tvNetmaskErrorMsg = view.findViewById(R.id.tvNetMaskErrorMsg);
            llWanConfigurationLayout = view.findViewById(R.id.llWanConfigurationLayout);
            llProgressBarLayout = view.findViewById(R.id.llProgressBarLayout);
            llProtocolLayout = view.findViewById(R.id.llProtocolLayout);
            llIpAddressLayout = view.findViewById(R.id.llIpAddressLayout);
            llNetmaskLayout = view.findViewById(R.id.llNetmaskLayout);

            tvName = view.findViewById(R.id.tvName);

            edtIpAddress = view.findViewById(R.id.edtIpAddress);
            edtNetmask = view.findViewById(R.id.edtNetmask);

            tvProtocol = view.findViewById(R.id.tvProtocol);
            llNetmask = view.findViewById(R.id.llNetmask);
            llIp = view.findViewById(R.id.llIp);

            // The radio listener is attached before any data arrives, so the check() in
            // manageDefaultValueOfRadioButton triggers it.
            setRadioButtonCheckedChangeListener();

            // Save starts disabled and is enabled only by the radio listener, the watchers or
            // manageDefaultValueOfRadioButton.
            tvSaveButton.setClickable(false);
            tvSaveButton.setEnabled(false);

            // Checked once, using whatever text tvProtocol holds at bind time;
            // setWanConfigurationData does not update the arrow later.
            if (tvProtocol.getText().toString().equalsIgnoreCase(context.getResources().getString(R.string.dslite))) {
                ivArrow.setVisibility(View.GONE);
            } else {
                ivArrow.setVisibility(View.VISIBLE);
            }
        } catch (Exception exception) {
            logger.e(exception);
        }
    }

    @Override
    public String[] getInputText() {
        // Three slots: protocol, IP and netmask. If static validation fails, every slot stays
        // null; for non-static, only slot 0 is filled. A null slot 0 therefore means the input is
        // not ready.
        String[] inputText = new String[3];
        try {
            if (radioGroup.getCheckedRadioButtonId() == R.id.radioButtonStatic) {

                // Checks run in this order: IP empty, netmask empty, IP format, netmask format.
                // Only the first failure gets an error message.
                if (edtIpAddress.getText() != null && edtIpAddress.getText().toString().trim().isEmpty()) {
                    tvIpErrorMsg.setText(context.getString(R.string.txt_empty_field));
                    tvIpErrorMsg.setVisibility(View.VISIBLE);
                } else if (edtNetmask.getText() != null && edtNetmask.getText().toString().trim().isEmpty()) {
                    tvNetmaskErrorMsg.setText(context.getString(R.string.txt_empty_field));
                    tvNetmaskErrorMsg.setVisibility(View.VISIBLE);
                } else {
                    if (!MyApplication.get(context).getComponent().getAppHelper().validateIpAddressAndNetmask(edtIpAddress.getText().toString())) {
                        tvIpErrorMsg.setText(context.getString(R.string.validate_ip_address));
                        tvIpErrorMsg.setVisibility(View.VISIBLE);
                    } else if (!MyApplication.get(context).getComponent().getAppHelper().validateIpAddressAndNetmask(edtNetmask.getText().toString())) {
                        tvNetmaskErrorMsg.setText(context.getString(R.string.validate_netmask));
                        tvNetmaskErrorMsg.setVisibility(View.VISIBLE);
                    } else {
                        // Sends the label when it reads "Static", otherwise the literal "Static",
                        // so a translated label still yields "Static".
                        inputText[0] = getSelectedRadioButtonText().equalsIgnoreCase("Static") ? getSelectedRadioButtonText() : "Static";
                        inputText[1] = edtIpAddress.getText().toString().trim();
                        inputText[2] = edtNetmask.getText().toString().trim();
                    }
                }
            } else {
                // Non-static sends the label text as-is, which is "" if no button is checked.
                inputText[0] = getSelectedRadioButtonText();
            }
        } catch (Exception exception) {
            logger.e(exception);
        }
        return inputText;
    }

    private void setIpAddressTextListener() {
        // The watcher also runs when setWanConfigurationData fills the field by code, so loaded
        // values get validated too.
        edtIpAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                logger.d("beforeTextChanged()");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                logger.d("onTextChanged()");
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (edtIpAddress.getText() != null) {

                    // The error text is always set, but it is shown only while the field is
                    // focusable.
                    if (edtIpAddress.getText().toString().isEmpty()) {
                        tvIpErrorMsg.setText(context.getString(R.string.txt_empty_field));
                        tvSaveButton.setTextColor(ContextCompat.getColor(context, R.color.color_D6D6DE));
                        tvSaveButton.setClickable(false);
                        tvSaveButton.setEnabled(false);
                        if (edtIpAddress.isFocusable()) {
                            tvIpErrorMsg.setVisibility(View.VISIBLE);
                        }
                    } else if (!MyApplication.get(context).getComponent().getAppHelper().validateIpAddressAndNetmask(edtIpAddress.getText().toString())) {
                        tvIpErrorMsg.setText(context.getString(R.string.validate_ip_address));
                        tvSaveButton.setTextColor(ContextCompat.getColor(context, R.color.color_D6D6DE));
                        tvSaveButton.setClickable(false);
                        tvSaveButton.setEnabled(false);
                        if (edtIpAddress.isFocusable()) {
                            tvIpErrorMsg.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // A valid IP hides its error and enables save only if the netmask is also
                        // non-empty and valid. Otherwise the button keeps its current state rather
                        // than being disabled.
                        tvIpErrorMsg.setVisibility(View.GONE);
                        if (!edtNetmask.getText().toString().isEmpty() && MyApplication.get(context).getComponent().getAppHelper().validateIpAddressAndNetmask(edtNetmask.getText().toString())) {
                            tvSaveButton.setTextColor(ContextCompat.getColor(context, R.color.color_363A48));
                            tvSaveButton.setClickable(true);
                            tvSaveButton.setEnabled(true);
                        }
                    }
                }
            }
        });
    }

    private void setNetMaskTextListener() {
        // Mirror of the IP watcher with the roles of the two fields swapped.
        edtNetmask.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                logger.d("beforeTextChanged()");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                logger.d("onTextChanged()");
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (edtNetmask.getText() != null) {

                    if (edtNetmask.getText().toString().isEmpty()) {
                        tvNetmaskErrorMsg.setText(context.getString(R.string.txt_empty_field));
                        tvSaveButton.setTextColor(ContextCompat.getColor(context, R.color.color_D6D6DE));
                        tvSaveButton.setClickable(false);
                        tvSaveButton.setEnabled(false);
                        if (edtNetmask.isFocusable()) {
                            tvNetmaskErrorMsg.setVisibility(View.VISIBLE);
                        }
                    } else if (!MyApplication.get(context).getComponent().getAppHelper().validateIpAddressAndNetmask(edtNetmask.getText().toString())) {
                        tvNetmaskErrorMsg.setText(context.getString(R.string.validate_netmask));
                        tvSaveButton.setTextColor(ContextCompat.getColor(context, R.color.color_D6D6DE));
                        tvSaveButton.setClickable(false);
                        tvSaveButton.setEnabled(false);
                        if (edtNetmask.isFocusable()) {
                            tvNetmaskErrorMsg.setVisibility(View.VISIBLE);
                        }

                    } else {
                        tvNetmaskErrorMsg.setVisibility(View.GONE);
                        // Enables save only when the IP field is also non-empty and valid, and
                        // leaves the button unchanged otherwise.
                        if (!edtIpAddress.getText().toString().isEmpty() && MyApplication.get(context).getComponent().getAppHelper().validateIpAddressAndNetmask(edtIpAddress.getText().toString())) {
                            tvSaveButton.setTextColor(ContextCompat.getColor(context, R.color.color_363A48));
                            tvSaveButton.setClickable(true);
                            tvSaveButton.setEnabled(true);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showEditWanConfigurationDailog() {
        // Confirmation dialog that back-press or an outside touch cannot dismiss; the user must
        // press OK or Cancel.
        customDialog = new CustomDialog(context, context.getString(R.string.wan_setting), context.getString(R.string.wan_setting_dialog_subtitle), context.getString(R.string.cancel), context.getString(R.string.ok), true);
        customDialog.setCancelable(false);
        customDialog.show();
        customDialog.setConnectionFailedDialogCallBack(new CustomDialog.ConnectionFailedDialogCallBack() {
            @Override
            public void positiveButtonClicked() {
                // OK closes the dialog, then starts the edit request through the DashBoardHelper
                // singleton and hands it this view.
                customDialog.dismissDialog();
                DashBoardHelper dashBoardHelper = DashBoardHelper.getInstance(context);
                dashBoardHelper.editWanConfigurationCasaCall(context, wanConfigurationView);
            }

            @Override
            public void negativeButtonClicked() {
                customDialog.dismissDialog();
            }
        });

        // Width is set after show() and only when the dialog has a window, stretching it to the
        // screen width with content height.
        Window window = customDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

}
