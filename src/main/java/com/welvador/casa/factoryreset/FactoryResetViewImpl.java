/*
 * Drives a two-step factory reset screen by moving one action button between states kept in its
 * view tag. Tag 0 means the terms box is unchecked and the button is disabled, and checking the
 * box sets tag 1. The presenter handles the first click, which shows the admin login form and sets
 * tag 2; back press returns from 2 to 1. getInputText feeds the typed credentials to the
 * presenter, which then calls manageButtonClickedSecondTime to show a confirmation dialog.
 * initialized must run before the other methods, since they use the views it looks up.
 */
package com.welvador.casa.factoryreset;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.adddevice.dialog.CustomDialog;
import com.welvador.casa.dashboard.helper.DashBoardHelper;
import com.welvador.casa.utils.DeviceHelper;

import jp.co.valvilio.mobile.R;

public class FactoryResetViewImpl implements FactoryResetView {

    private AppCompatEditText edtAdminUsername,edtAdminPassword;
    private LinearLayout llFirstLayout,llAdminLogin;
    private Context context;
    private AppCompatImageView imgShowPassword,imgEditPassword;
    private AppCompatTextView tvFactoryResetText;
    private CheckBox cbShowPass, cbTermsCondition;
    private ProgressBar loginProgressBar;
    private RelativeLayout rlAdminLogin;
    private CustomDialog customDialog;

    /**
     * Follows the terms checkbox: true while checked, false otherwise.
     */
    private Boolean isTermsClick = false;

    /**
     * Holds this instance so the anonymous dialog callback can hand the view to DashBoardHelper,
     * since inside that callback this refers to the callback itself.
     */
    private FactoryResetView factoryResetView;

    /**
     * The context supplies resources, colours, fonts and the keyboard service, and on back press
     * the fragment manager, which requires it to be a DashBoardActivity.
     */
    public FactoryResetViewImpl(Context context) {
        this.context = context;
        this.factoryResetView = this;
    }

    @Override
    public void initialized(View mRootView) {
        imgEditPassword =  mRootView.findViewById(R.id.imgEditPassword);
        llFirstLayout = mRootView.findViewById(R.id.llFirstLayout);
        llAdminLogin =  mRootView.findViewById(R.id.llAdminLogin);
        tvFactoryResetText = mRootView.findViewById(R.id.tvFactoryResetText);
        edtAdminUsername = mRootView.findViewById(R.id.edtAdminUsername);
        edtAdminPassword = mRootView.findViewById(R.id.edtAdminPassword);
        imgShowPassword = mRootView.findViewById(R.id.imgShowPassword);
        rlAdminLogin = mRootView.findViewById(R.id.rlFactoryReset);
        cbTermsCondition = mRootView.findViewById(R.id.cb_terms_condition);
        loginProgressBar = mRootView.findViewById(R.id.factoryResetProgressBar);
        // A starting tag of 0 means the presenter ignores clicks until the terms box is checked.
        tvFactoryResetText.setTag(0);
        imgShowPassword.setTag(1);

        // Each link of the chain is null-checked, so with no connected device the username field
        // is left as it was.
        if (DeviceHelper.getInstance() != null && DeviceHelper.getInstance().getConnectedDevice() != null && DeviceHelper.getInstance().getConnectedDevice().getAdminUsername() != null) {
            edtAdminUsername.setText(DeviceHelper.getInstance().getConnectedDevice().getAdminUsername());
        }
        mRootView.findViewById(R.id.tvLoginPageMsg).setVisibility(View.GONE);
        // Needs tvFactoryResetText, edtAdminPassword and cbTermsCondition already bound, so it
        // must come after the lookups above.
        changeLoginButtonColor();

        cbShowPass = mRootView.findViewById(R.id.cb_show_pass);

        // setInputType replaces the whole input type, so TYPE_CLASS_TEXT is kept in both branches
        // and only the password variation changes between visible and masked.
        cbShowPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    edtAdminPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    edtAdminPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
    }

    @Override
    public void setListeners(View.OnClickListener factoryResetFragment) {
        // Only imgShowPassword and rlAdminLogin are checked; tvFactoryResetText and
        // imgEditPassword are not, and all three views get the same listener.
        if (imgShowPassword != null && rlAdminLogin != null) {
            imgShowPassword.setOnClickListener(factoryResetFragment);
            tvFactoryResetText.setOnClickListener(factoryResetFragment);
            imgEditPassword.setOnClickListener(factoryResetFragment);
        }
    }

    @Override
    public void managePassword() {

    }

    @Override
    public String[] getInputText() {
        // Returns an empty array when either trimmed field is blank, otherwise [username,
        // password] trimmed. For example "admin" and " abc " give ["admin", "abc"], while a
        // password of "  " gives length 0, which the presenter treats as no input.
        String[] inputText = new String[2];
        if (edtAdminUsername.getText() != null) {
            if (edtAdminUsername.getText().toString().trim().isEmpty())
                return new String[0];
        }
        if (edtAdminPassword.getText() != null) {
            if (edtAdminPassword.getText().toString().trim().isEmpty())
                return new String[0];
        }
        inputText[0] = edtAdminUsername.getText().toString().trim();
        inputText[1] = edtAdminPassword.getText().toString().trim();
        return inputText;
    }

    @Override
    public void changeLoginButtonColor() {
        // Only restyles the button as enabled or disabled by password length. Clickability and the
        // tag are left unchanged, so the presenter still decides what a click does.
        edtAdminPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().trim().length() > 0) {
                    tvFactoryResetText.setBackgroundResource(R.drawable.button_shape_enabled);
                    tvFactoryResetText.setTextColor(ContextCompat.getColor(context, R.color.white));
                } else {
                    tvFactoryResetText.setBackgroundResource(R.drawable.button_shape_disabled);
                    tvFactoryResetText.setTextColor(ContextCompat.getColor(context, R.color.color_CACADB));
                }
            }
        });

        // Checking sets tag 1, enables the button and labels it for the admin-password step.
        // Unchecking goes back to tag 0, the disabled look, a non-clickable button and the next
        // label.
        cbTermsCondition.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isTermsClick = true;
                    tvFactoryResetText.setTag(1);
                    cbTermsCondition.setButtonTintList(ColorStateList.valueOf(context.getColor(R.color.color_585FAE)));
                    Typeface typeface = ResourcesCompat.getFont(context, R.font.roboto_medium);
                    cbTermsCondition.setTypeface(typeface);
                    tvFactoryResetText.setBackgroundResource(R.drawable.button_shape_enabled);
                    tvFactoryResetText.setTextColor(context.getResources().getColor(R.color.white));
                    tvFactoryResetText.setClickable(true);
                    tvFactoryResetText.setEnabled(true);
                    tvFactoryResetText.setText(context.getString(R.string.input_for_admin_password));
                } else {
                    isTermsClick = false;
                    tvFactoryResetText.setTag(0);
                    cbTermsCondition.setButtonTintList(ColorStateList.valueOf(context.getColor(R.color.color_747482)));
                    Typeface typeface = ResourcesCompat.getFont(context, R.font.roboto_regular);
                    cbTermsCondition.setTypeface(typeface);
                    tvFactoryResetText.setBackgroundResource(R.drawable.button_shape_disabled);
                    tvFactoryResetText.setTextColor(context.getResources().getColor(R.color.color_CACADB));
                    tvFactoryResetText.setClickable(false);
                    tvFactoryResetText.setEnabled(false);
                    tvFactoryResetText.setText(context.getString(R.string.next_));
                }
            }
        });
    }

    /**
     * manage processing when device next button clicked first time
     */
    @Override
    public void manageButtonClickedFirstTime() {
        // Shown with the disabled look until the password text watcher sees non-blank text.
        tvFactoryResetText.setBackgroundResource(R.drawable.button_shape_disabled);
        tvFactoryResetText.setTextColor(ContextCompat.getColor(context, R.color.color_CACADB));
        llFirstLayout.setVisibility(View.GONE);
        llAdminLogin.setVisibility(View.VISIBLE);
        // Hiding the terms box, not unchecking it, keeps it checked, so back press can restore tag
        // 1 without going through the checkbox listener again.
        cbTermsCondition.setVisibility(View.GONE);
        tvFactoryResetText.setText(context.getString(R.string.text_reset_device));
        // Tag 2 sends the next click to the presenter's Wi-Fi and password check.
        tvFactoryResetText.setTag(2);
    }

    /**
     * manage processing when device next button clicked second time
     */
    @Override
    public void manageButtonClickedSecondTime() {
            customDialog = new CustomDialog(context, context.getString(R.string.reset_device), context.getString(R.string.reset_device_dialog_note), context.getString(R.string.cancel), context.getString(R.string.reset_device), true);
            // Not cancelable, so the dialog closes only through its two buttons, and each of them
            // dismisses it first.
            customDialog.setCancelable(false);
            customDialog.show();
            customDialog.setConnectionFailedDialogCallBack(new CustomDialog.ConnectionFailedDialogCallBack() {
                @Override
                public void positiveButtonClicked() {
                    customDialog.dismissDialog();
                    // Hands the confirmed reset to DashBoardHelper, passing this view through the
                    // stored field.
                    DashBoardHelper.getInstance(context).doOnPositiveButtonClicked(context, factoryResetView);
                }

                @Override
                public void negativeButtonClicked() {
                    customDialog.dismissDialog();

                }
            });
            // Stretches the dialog to full screen width with height following its content.
            // getWindow may return null, hence the check.
            Window window = customDialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
    }

    /**
     * used to return tag which is set on button
     */
    @Override
    public int getTag() {
        // Unboxes the Object tag; every path in this class stores an Integer of 0, 1 or 2, first
        // set in initialized.
        return (int) tvFactoryResetText.getTag();
    }

    @Override
    public void onEditIconClicked() {
        // Re-enables the password field, moves the cursor to the end (after "abc" that is index
        // 3), focuses the field and forces the soft keyboard open.
        edtAdminPassword.setClickable(true);
        edtAdminPassword.setCursorVisible(true);
        edtAdminPassword.setSelection(edtAdminPassword.getText().toString().length());
        edtAdminPassword.setFocusableInTouchMode(true);
        edtAdminPassword.setEnabled(true);
        edtAdminPassword.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(edtAdminPassword, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void manageOnBackPressed() {
        // From the login step, restores the first step with the enabled look and tag 1, so the
        // next click shows the login form again. Otherwise it leaves the screen by popping the
        // fragment back stack, which needs context to be a DashBoardActivity.
        if (llAdminLogin.getVisibility() == View.VISIBLE) {
            tvFactoryResetText.setTextColor(ContextCompat.getColor(context, R.color.white));
            tvFactoryResetText.setBackgroundResource(R.drawable.button_shape_enabled);
            llFirstLayout.setVisibility(View.VISIBLE);
            llAdminLogin.setVisibility(View.GONE);
            cbTermsCondition.setVisibility(View.VISIBLE);
            tvFactoryResetText.setText(context.getString(R.string.input_for_admin_password));
            tvFactoryResetText.setTag(1);
        } else {
            ((DashBoardActivity) context).getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void doBeforeFactoryReset() {
        // Swaps the button for the progress bar and disables it so it cannot be tapped while the
        // reset runs. doAfterFactoryReset undoes each of these steps.
        tvFactoryResetText.setVisibility(View.GONE);
        loginProgressBar.setVisibility(View.VISIBLE);
        tvFactoryResetText.setClickable(false);
        tvFactoryResetText.setEnabled(false);
        tvFactoryResetText.setFocusable(false);
    }

    @Override
    public void doAfterFactoryReset() {
        // Restores what doBeforeFactoryReset changed. The tag is not touched, so the button stays
        // at the step it was on.
        tvFactoryResetText.setVisibility(View.VISIBLE);
        loginProgressBar.setVisibility(View.GONE);
        tvFactoryResetText.setClickable(true);
        tvFactoryResetText.setEnabled(true);
        tvFactoryResetText.setFocusable(true);
    }
}
