/*
 * Binds the admin-settings screen: username and password fields, a show-password checkbox, the
 * Save and back controls, an error label and a loading dialog. initViews must run first. It finds
 * the views, prefills both fields from the connected device, and attaches a watcher that toggles
 * the error label and Save as the password changes. The presenter reads input through getInputText
 * and drives the loading state and navigation through the other methods.
 */
package com.welvador.casa.resetadminpassword.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.dialog.DialogLoding;

import jp.co.valvilio.mobile.R;

public class ResetAdminPasswordViewImpl implements IResetAdminPasswordView {
    private EditText etdAdminUserName;
    private EditText etdAdminPassword;
    private TextView tvToolTitle;
    private AppCompatImageView ivBackArrow;
    private TextView tvSave;
    private AppCompatTextView tvError;
    private CheckBox cbShowPass;
    /**
     * finishActivity casts this context to DashBoardActivity, so the screen expects to be hosted
     * there.
     */
    private final Context mContext;
    private Logger logger = Logger.withTag(ResetAdminPasswordViewImpl.class.getSimpleName());
    /**
     * Created once in the constructor, so doBeforeSave and doAfterSave show and hide the same
     * dialog.
     */
    private DialogLoding dialogLoding;

    public ResetAdminPasswordViewImpl(Context mContext) {
        this.mContext = mContext;
        dialogLoding = new DialogLoding(mContext);
    }

    @Override
    public void initViews(View rootView) {
        ivBackArrow = rootView.findViewById(R.id.ivBackDeviceInfo);
        tvToolTitle = rootView.findViewById(R.id.toolbar_title);
        tvSave = rootView.findViewById(R.id.tv_save);
        etdAdminUserName = rootView.findViewById(R.id.edtAdminUsername);
        etdAdminPassword = rootView.findViewById(R.id.edtAdminPassword);
        cbShowPass = rootView.findViewById(R.id.cb_show_pass);
        tvToolTitle.setText(mContext.getResources().getString(R.string.admin_settings));
        // Checked shows the password as plain text; unchecked masks it again.
        cbShowPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    etdAdminPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etdAdminPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
        tvError = rootView.findViewById(R.id.tvError);
        // Prefilling happens before the watcher is attached, so setting the stored password does
        // not fire onTextChanged; setPassword enables Save itself instead.
        setUsername();
        setPassword();
        etdAdminPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                logger.d("beforeTextChanged()");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                logger.d("onTextChanged()");
                // Uses the untrimmed length: a password of only spaces enables Save, while
                // getInputText still treats it as blank.
                if (charSequence.length() > 0) {
                    tvError.setVisibility(View.GONE);
                    enableSaveButton();
                } else {
                    tvError.setVisibility(View.VISIBLE);
                    disableSaveButton();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void setListener(View.OnClickListener onClickListener) {
        // If initViews has not run, the views are null and the exception is logged rather than
        // thrown.
        try {
            tvSave.setOnClickListener(onClickListener);
            ivBackArrow.setOnClickListener(onClickListener);
        } catch (Exception e) {
            logger.e(e);
        }
    }

    @Override
    public String[] getInputText() {
        try {
            final String[] homeDetail = new String[2];
            // A field that is blank after trimming yields an empty array, not nulls; username
            // "admin" with password "   " gives length 0, which the presenter checks before
            // indexing.
            if (etdAdminUserName.getText().toString().trim().isEmpty()) return new String[0];
            else if (etdAdminPassword.getText().toString().trim().isEmpty()) return new String[0];
            // Values are trimmed, so " admin " is returned as "admin".
            homeDetail[0] = etdAdminUserName.getText().toString().trim();
            homeDetail[1] = etdAdminPassword.getText().toString().trim();
            return homeDetail;
        } catch (Exception e) {
            logger.e(e);
            // Callers get the same empty array on any error as on blank input.
            return new String[0];
        }
    }

    @Override
    public void managePassword() {
    }

    @Override
    public void editPassword() {
        // Makes the password field editable and focusable again.
        etdAdminPassword.setClickable(true);
        etdAdminPassword.setEnabled(true);
        etdAdminPassword.setCursorVisible(true);
        // Places the cursor after the last character so typing appends to the current text.
        etdAdminPassword.setSelection(etdAdminPassword.getText().toString().length());
        etdAdminPassword.setFocusableInTouchMode(true);
        etdAdminPassword.requestFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the keyboard even without a user tap on the field.
        imm.showSoftInput(etdAdminPassword, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void setPassword() {
        // Each level is null-checked, so with no connected device or no stored password the field
        // stays empty and Save keeps its layout state.
        if (DeviceHelper.getInstance() != null && DeviceHelper.getInstance().getConnectedDevice() != null && DeviceHelper.getInstance().getConnectedDevice().getAdminPassword() != null) {
            enableSaveButton();
            etdAdminPassword.setText(DeviceHelper.getInstance().getConnectedDevice().getAdminPassword());
        }
    }

    @Override
    public void setUsername() {
        if (DeviceHelper.getInstance() != null && DeviceHelper.getInstance().getConnectedDevice() != null && DeviceHelper.getInstance().getConnectedDevice().getAdminUsername() != null) {
            etdAdminUserName.setText(DeviceHelper.getInstance().getConnectedDevice().getAdminUsername());
        }
    }

    @Override
    public void finishActivity() {
        try {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard using the password field's window token before leaving the
            // screen.
            imm.hideSoftInputFromWindow(etdAdminPassword.getWindowToken(), 0);
            DashBoardActivity activity = (DashBoardActivity) mContext;
            // Leaving relies on the activity's own back handling; any failure, such as a different
            // host activity, is only logged.
            activity.onBackPressed();
        } catch (Exception e) {
            logger.e(e);
        }
    }

    private void disableSaveButton() {
        // The enabled flag and the text colour change together so Save looks disabled whenever it
        // is.
        tvSave.setEnabled(false);
        tvSave.setTextColor(ContextCompat.getColor(mContext, R.color.color_D6D6DE));
    }

    private void enableSaveButton() {
        tvSave.setEnabled(true);
        tvSave.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));
    }

    /**
     * called when we are in process of calling api for changing admin password
     */
    @Override
    public void doBeforeSave() {
        try {
            // Save is hidden while the request runs, so it cannot be tapped again until
            // doAfterSave shows it.
            tvSave.setVisibility(View.GONE);
            dialogLoding.showDialog();
        } catch (Exception e) {
            logger.e(e);
        }
    }

    /**
     * called when we are done with process of calling api for changing admin password
     */
    @Override
    public void doAfterSave() {
        try {
            // Save reappears and the shared dialog is hidden, whether the request succeeded or
            // failed.
            tvSave.setVisibility(View.VISIBLE);
            dialogLoding.hideDialog();
        } catch (Exception e) {
            logger.e(e);
        }
    }
}
