/*
 * Binds and updates the disable-Wi-Fi screen's widgets for the presenter. initialized must run
 * first: it finds every view, sets the step tag on the main button container to 1, installs the
 * checkbox and password listeners and picks the instruction image. The presenter reads the step
 * through getTag and the credentials through getInputText. It then calls back into
 * manageButtonClickedFirstTime, manageButtonClickedSecondTime and the busy-state pair
 * doBeforeDisableWifi and doAfterDIsableWifi. The confirmation dialog forwards its positive button
 * to the presenter given by setDisableDevicePresenter, so that setter must be called before step 2
 * is reached.
 */
package com.welvador.casa.disablewifi;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.adddevice.dialog.CustomDialog;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;

import java.util.Locale;

import jp.co.valvilio.mobile.R;

public class DisableDeviceViewImpl implements DisableDeviceView {
    private ImageView ivDisableWifiInstruction;
    private AppCompatTextView tvDisableWifi;
    private AppCompatImageView imgEditPassword;
    private RelativeLayout llLayoutMessage;
    private LinearLayout llAdminLogin;
    private AppCompatEditText edtAdminUsername;
    private AppCompatEditText edtAdminPassword;
    /**
     * Its tag holds the password visibility state toggled by managePassword: 1 after
     * initialisation, alternating between 1 and 2 on each call.
     */
    private AppCompatImageView imgShowPassword;
    private CheckBox cbShowPass;
    private CheckBox cbTermsCondition;
    private ProgressBar disableWifiProgressBar;
    /**
     * Its tag holds the current step, 1 for the instruction message and 2 for the admin login
     * form, and is returned by getTag.
     */
    private RelativeLayout rlConfirmAndProceed;
    private Context context;
    /**
     * Mirrors the terms checkbox. It is updated by the checkbox listener and by back handling, and
     * returned by isTermsConditionChecked.
     */
    private Boolean isTermsClick = false;
    /**
     * Used only by the confirmation dialog's positive button; it is null until
     * setDisableDevicePresenter is called.
     */
    private DisableDevicePresenter disableDevicePresenter;
    private CustomDialog customDialog;
    private Logger logger = Logger.withTag("DisableDeviceViewImpl");

    public DisableDeviceViewImpl(Context context) {
        this.context = context;
    }

    /**
     * Registers two listeners that both restyle tvDisableWifi, so its look follows whichever event
     * fired last.
     */
    @Override
    public void changeLoginButtonColor() {
        edtAdminPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Only the look changes here; the button's enabled and clickable state is left as
                // the checkbox set it. A password of only spaces trims to empty and counts as
                // blank.
                if (editable.toString().trim().length() > 0) {
                    tvDisableWifi.setBackgroundResource(R.drawable.button_shape_enabled);
                    tvDisableWifi.setTextColor(ContextCompat.getColor(context, R.color.white));
                } else {
                    tvDisableWifi.setBackgroundResource(R.drawable.button_shape_disabled);
                    tvDisableWifi.setTextColor(ContextCompat.getColor(context, R.color.color_CACADB));
                }
            }

        });

        cbTermsCondition.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box enables the button and shows the admin-password prompt.
                // Unchecking disables it and shows the next label, so step 1 cannot be left
                // without accepting the terms.
                if (isChecked) {
                    isTermsClick = true;
                    cbTermsCondition.setButtonTintList(ColorStateList.valueOf(context.getColor(R.color.color_585FAE)));
                    Typeface typeface = ResourcesCompat.getFont(context, R.font.roboto_medium);
                    cbTermsCondition.setTypeface(typeface);
                    tvDisableWifi.setBackgroundResource(R.drawable.button_shape_enabled);
                    tvDisableWifi.setTextColor(context.getResources().getColor(R.color.white));
                    tvDisableWifi.setClickable(true);
                    tvDisableWifi.setEnabled(true);
                    tvDisableWifi.setText(context.getString(R.string.input_for_admin_password));
                } else {
                    isTermsClick = false;
                    cbTermsCondition.setButtonTintList(ColorStateList.valueOf(context.getColor(R.color.color_747482)));
                    Typeface typeface = ResourcesCompat.getFont(context, R.font.roboto_regular);
                    cbTermsCondition.setTypeface(typeface);
                    tvDisableWifi.setBackgroundResource(R.drawable.button_shape_disabled);
                    tvDisableWifi.setTextColor(context.getResources().getColor(R.color.color_CACADB));
                    tvDisableWifi.setClickable(false);
                    tvDisableWifi.setEnabled(false);
                    tvDisableWifi.setText(context.getString(R.string.next_));
                }
            }
        });
    }

    @Override
    public void doAfterDIsableWifi() {
        // Reverses doBeforeDisableWifi. The label and the container become usable again, so the
        // user can retry after a failure.
        tvDisableWifi.setVisibility(View.VISIBLE);
        disableWifiProgressBar.setVisibility(View.GONE);
        rlConfirmAndProceed.setClickable(true);
        rlConfirmAndProceed.setEnabled(true);
        rlConfirmAndProceed.setFocusable(true);

    }

    @Override
    public void doBeforeDisableWifi() {
        // While the request runs, the label is replaced by the progress bar, and the container
        // stops accepting clicks and focus, so another tap cannot start a second request.
        tvDisableWifi.setVisibility(View.GONE);
        disableWifiProgressBar.setVisibility(View.VISIBLE);
        rlConfirmAndProceed.setClickable(false);
        rlConfirmAndProceed.setEnabled(false);
        rlConfirmAndProceed.setFocusable(false);
    }

    @Override
    public String[] getInputText() {
        // Every branch returns either this two-element array or an empty one, and the presenter
        // relies on that.
        String[] inputText = new String[2];
        try {
            // If either field trims to empty, the result is empty. For example, username "admin"
            // with password "  " gives a length of 0. A null Editable skips these checks, then
            // fails in the else branch and ends in the catch, which also returns empty.
            if ((edtAdminUsername.getText() != null) && (edtAdminUsername.getText().toString().trim().isEmpty())) {
                return new String[0];
            } else if ((edtAdminPassword.getText() != null) && (edtAdminPassword.getText().toString().trim().isEmpty())) {
                return new String[0];
            } else {
                inputText[0] = edtAdminUsername.getText().toString().trim();
                inputText[1] = edtAdminPassword.getText().toString().trim();
            }
        } catch (Exception e) {
            logger.e(e);
            return new String[0];
        }

        return inputText;
    }

    @Override
    public void initialized(View mainView) {
        ivDisableWifiInstruction = mainView.findViewById(R.id.iv_disble_wifi_instruction);
        imgEditPassword = mainView.findViewById(R.id.imgEditPassword);
        llLayoutMessage = mainView.findViewById(R.id.llLayoutMessage);
        llAdminLogin = mainView.findViewById(R.id.llAdminLogin);
        edtAdminUsername = mainView.findViewById(R.id.edtAdminUsername);
        edtAdminPassword = mainView.findViewById(R.id.edtAdminPassword);
        imgShowPassword = mainView.findViewById(R.id.imgShowPassword);
        rlConfirmAndProceed = mainView.findViewById(R.id.rlConfirmAndProceed);
        tvDisableWifi = mainView.findViewById(R.id.tvDisableWifi);
        cbTermsCondition = mainView.findViewById(R.id.cb_terms_condition);
        disableWifiProgressBar = mainView.findViewById(R.id.disableWifiProgressBar);
        // Every session starts at step 1. The presenter reads this value to decide what the main
        // button does.
        rlConfirmAndProceed.setTag(1);
        cbShowPass = mainView.findViewById(R.id.cb_show_pass);
        cbShowPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The show-password checkbox switches only the input type. It is separate from
                    // managePassword, which also swaps the field's icon and tracks its own tag.
                    edtAdminPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    edtAdminPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
        imgShowPassword.setTag(1);
        // The username is prefilled from the connected device when one is known; otherwise the
        // field keeps its layout text.
        if (DeviceHelper.getInstance() != null && DeviceHelper.getInstance().getConnectedDevice() != null && DeviceHelper.getInstance().getConnectedDevice().getAdminUsername() != null) {
            edtAdminUsername.setText(DeviceHelper.getInstance().getConnectedDevice().getAdminUsername());
        }
        AppCompatTextView tvLoginPageMsg = mainView.findViewById(R.id.tvLoginPageMsg);
        tvLoginPageMsg.setVisibility(View.GONE);
        // The listeners are installed only after every view above has been found, because both of
        // them touch tvDisableWifi and cbTermsCondition.
        changeLoginButtonColor();
        try {
            if (MyApplication.get(context).getComponent().getAppHelper().isCasa6Device()) {
                // Any language other than "en" gets the Japanese diagram. If the device-type
                // lookup throws, the error is logged and the layout's default image stays.
                ivDisableWifiInstruction.setImageDrawable(ContextCompat.getDrawable(context, Locale.getDefault().getLanguage().equals("en") ? R.drawable.ic_disable_wifi_casa_six : R.drawable.diagramic_disable_wifi_casa_six_jp));
            } else {
                ivDisableWifiInstruction.setImageDrawable(ContextCompat.getDrawable(context, Locale.getDefault().getLanguage().equals("en") ? R.drawable.ic_disable_wifi_casa_one : R.drawable.diagramic_disable_wifi_casa_one_jp));
            }
        } catch (Exception e) {
            logger.e(e);
        }
    }

    @Override
    public void manageButtonClickedFirstTime() {
        // Moves to step 2. Clearing the password also fires the text watcher with empty text,
        // which keeps the button in its disabled style until a password is typed.
        tvDisableWifi.setTextColor(ContextCompat.getColor(context, R.color.color_CACADB));
        tvDisableWifi.setBackgroundResource(R.drawable.button_shape_disabled);
        llLayoutMessage.setVisibility(View.GONE);
        llAdminLogin.setVisibility(View.VISIBLE);
        edtAdminPassword.setText("");
        tvDisableWifi.setText(context.getString(R.string.disable_wifi));
        // After this, the presenter's next tap goes to the password check.
        rlConfirmAndProceed.setTag(2);
    }

    @Override
    public void manageButtonClickedSecondTime() {
        // Builds a new dialog on each call; this local variable shadows the customDialog field,
        // which stays unset.
        CustomDialog customDialog = new CustomDialog(context, context.getResources().getString(R.string.disable_wifi_), context.getResources().getString(R.string.are_you_sure_you_want_to_disable_wi_fi), context.getResources().getString(R.string.cancel), context.getResources().getString(R.string.disable_wifi), true);
        customDialog.setCancelable(true);
        customDialog.show();
        customDialog.setConnectionFailedDialogCallBack(new CustomDialog.ConnectionFailedDialogCallBack() {
            @Override
            public void positiveButtonClicked() {
                customDialog.dismissDialog();
                // The dialog is dismissed before the presenter starts the mDNS lookup and the
                // disable request.
                disableDevicePresenter.doOnPositiveButtonClicked();
            }

            @Override
            public void negativeButtonClicked() {
                customDialog.dismissDialog();
            }
        });

        // After show, the dialog window is stretched to the full screen width, with its height
        // fitting the content.
        Window window = customDialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void manageOnBackPressedCreate() {
        // From step 2, back returns to step 1 and resets the tag to 1. From step 1 it pops the
        // fragment, which requires the context to be a DashBoardActivity.
        if (llAdminLogin.getVisibility() == View.VISIBLE) {
            llLayoutMessage.setVisibility(View.VISIBLE);
            llAdminLogin.setVisibility(View.GONE);
            tvDisableWifi.setText(context.getString(R.string.input_for_admin_password));
            tvDisableWifi.setTextColor(ContextCompat.getColor(context, R.color.white));
            rlConfirmAndProceed.setTag(1);

            // The enabled styling is reapplied only when the terms are still checked. If they are
            // not, the label and text colour change, but the background and enabled state stay as
            // they were.
            if (cbTermsCondition.isChecked()) {
                isTermsClick = true;
                cbTermsCondition.setButtonTintList(ColorStateList.valueOf(context.getColor(R.color.color_585FAE)));
                Typeface typeface = ResourcesCompat.getFont(context, R.font.roboto_medium);
                cbTermsCondition.setTypeface(typeface);
                tvDisableWifi.setBackgroundResource(R.drawable.button_shape_enabled);
                tvDisableWifi.setTextColor(context.getResources().getColor(R.color.white));
                tvDisableWifi.setClickable(true);
                tvDisableWifi.setEnabled(true);
                tvDisableWifi.setText(context.getString(R.string.input_for_admin_password));
            }

        } else {
            ((DashBoardActivity) context).getSupportFragmentManager().popBackStack();

        }
    }

    @Override
    public void managePassword() {
        // Tag 2 means the password is hidden, so this branch shows it; tag 1 hides it. The cursor
        // is moved to the end after the input type changes. Any other tag value does nothing.
        if ((int) imgShowPassword.getTag() == 2) {
            imgShowPassword.setTag(1);
            edtAdminPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            edtAdminPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_password_false, 0);
            edtAdminPassword.setSelection(edtAdminPassword.getText().toString().length());

        } else if ((int) imgShowPassword.getTag() == 1) {
            imgShowPassword.setTag(2);
            edtAdminPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_password_true, 0);
            edtAdminPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            edtAdminPassword.setSelection(edtAdminPassword.getText().toString().length());

        }
    }

    @Override
    public void onEditIconClicked() {
        // Makes the password field editable and focused, then asks the input method to show the
        // keyboard for it.
        edtAdminPassword.setClickable(true);
        edtAdminPassword.setCursorVisible(true);
        edtAdminPassword.setSelection(edtAdminPassword.getText().toString().length());
        edtAdminPassword.setFocusableInTouchMode(true);
        edtAdminPassword.setEnabled(true);
        edtAdminPassword.requestFocus();
        InputMethodManager inputMgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMgr.showSoftInput(edtAdminPassword, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void setListeners(View.OnClickListener onClickListener) {
        // Nothing is registered before initialized has found the views. All four views share one
        // listener, which must tell them apart by the clicked view.
        if ((imgShowPassword != null) && (rlConfirmAndProceed != null)) {
            imgShowPassword.setOnClickListener(onClickListener);
            rlConfirmAndProceed.setOnClickListener(onClickListener);
            tvDisableWifi.setOnClickListener(onClickListener);
            imgEditPassword.setOnClickListener(onClickListener);
        }
    }

    @Override
    public int getTag() {
        // Unboxes the step tag set by initialized, manageButtonClickedFirstTime or
        // manageOnBackPressedCreate. Before initialized there is no container, so the call fails.
        return (int) rlConfirmAndProceed.getTag();
    }

    @Override
    public boolean isTermsConditionChecked() {
        // Returns the stored flag rather than reading the checkbox, so it reflects only changes
        // seen by the listener or by back handling.
        return isTermsClick;
    }

    @Override
    public void setDisableDevicePresenter(DisableDevicePresenter disableDevicePresenter) {
        this.disableDevicePresenter = disableDevicePresenter;
    }
}
