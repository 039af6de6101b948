/*
 * Drives the device admin login screen: it binds the layout's widgets, picks the title, image and
 * device name from the app helper's Casa6 check, and keeps the save button enabled only while the
 * password field holds non-blank text. initializeViews must run first, because every other method
 * reads the widgets it binds. After it, setListener routes back-arrow and save clicks, and
 * getInputText hands over the trimmed credentials. doBeforeLogin and doAfterLogin bracket a login
 * request by showing a loading dialog and locking the save button.
 */
package com.welvador.casa.deviceinfo;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.dialog.DialogLoding;

import jp.co.valvilio.mobile.R;

public class DeviceInfoLoginViewImpl implements DeviceInfoLoginView {
    public Logger logger = Logger.withTag(DeviceInfoLoginViewImpl.class.getSimpleName());
    /**
     * Created once in the constructor and used by both doBeforeLogin and doAfterLogin, so the
     * dialog hidden after a login is the same one shown before it.
     */
    private DialogLoding dialogLoding;
    private Context mContext;
    private TextView tvToolTitle;
    private TextView tvSaveButton;
    private CheckBox cbShowPass;
    private ProgressBar loginProgressBar;
    private AppCompatEditText edtAdminLoginUsername,edtAdminLoginPassword;
    private AppCompatImageView imgBackArrow;
    private AppCompatImageView imgDeviceImage;
    private AppCompatTextView tvErrorText,tvSsidNameDeviceLogin;

    public DeviceInfoLoginViewImpl(Context mContext) {
        this.mContext = mContext;
        dialogLoding = new DialogLoding(mContext);
    }

    @Override
    public void initializeViews(View view) {
        tvToolTitle = view.findViewById(R.id.toolbar_title);
        // Uses the same Casa6 check as manageProductImage, so the toolbar title and the device
        // label under the image always match.
        String casaName = MyApplication.get(mContext).getComponent().getAppHelper().isCasa6Device() ?
                mContext.getResources().getString(R.string.rakuten_casa6) :
                mContext.getResources().getString(R.string.rakuten_casa);
        tvToolTitle.setText(casaName);
        tvSaveButton = view.findViewById(R.id.tv_save);
        cbShowPass = view.findViewById(R.id.cb_show_pass);
        tvErrorText = view.findViewById(R.id.tvError);
        imgBackArrow = view.findViewById(R.id.ivBackDeviceInfo);
        edtAdminLoginUsername = view.findViewById(R.id.edtAdminUsername);
        edtAdminLoginPassword = view.findViewById(R.id.edtAdminPassword);
        loginProgressBar = view.findViewById(R.id.loginProgressBar);
        imgDeviceImage = view.findViewById(R.id.imgDeviceImage);
        tvSsidNameDeviceLogin = view.findViewById(R.id.tvSsidNameDeviceLogin);
        // Starts disabled because the password field is empty when the screen opens; after this
        // only the watcher from changeLoginButtonColor, doBeforeLogin and doAfterLogin change it.
        tvSaveButton.setEnabled(false);
        //disable button until text is entered on password field using textWatcher listener

        manageProductImage();
        // This call and manageProductImage both read widgets bound just above, so they must stay
        // after the findViewById calls or they would hit null fields.
        changeLoginButtonColor();
        cbShowPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Only the variation flag changes between the two branches; TYPE_CLASS_TEXT stays,
                // so the field keeps plain text input while the characters are shown or masked.
                if (isChecked) {
                    // Show Password.
                    edtAdminLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    // Hide Password.
                    edtAdminLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }

            }
        });

    }

    @Override
    public void manageProductImage() {
        // Any device the helper does not report as Casa6 gets the img_casa image and the default
        // device name.
        if (MyApplication.get(mContext).getComponent().getAppHelper().isCasa6Device()) {
            imgDeviceImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.casa6img));
            tvSsidNameDeviceLogin.setText(mContext.getResources().getString(R.string.rakuten_casa6));
        } else {
            imgDeviceImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.img_casa));
            tvSsidNameDeviceLogin.setText(mContext.getResources().getString(R.string.rakuten_casa));
        }
    }

    @Override
    public String[] getInputText() {
        // Holds exactly two entries: index 0 is the username and index 1 is the password.
        String[] mTextList = new String[2];
        // If either field is empty after trimming, the method returns a zero-length array, so
        // callers must check the length before indexing. For example, "  admin " with password "
        // " returns an empty array, while "  admin " with "pw" returns {"admin", "pw"}.
        if (edtAdminLoginUsername.getText().toString().trim().isEmpty())
            return new String[0];
        else if (edtAdminLoginPassword.getText().toString().trim().isEmpty())
            return new String[0];
        else {
            mTextList[0] = edtAdminLoginUsername.getText().toString().trim();
            mTextList[1] = edtAdminLoginPassword.getText().toString().trim();
            return mTextList;
        }
    }

    @Override
    public void doBeforeLogin() {
        // Disables clicking, enabling and focus on the save button while the loading dialog is up,
        // so the button cannot be pressed again until doAfterLogin runs.
        dialogLoding.showDialog();
        tvSaveButton.setClickable(false);
        tvSaveButton.setEnabled(false);
        tvSaveButton.setFocusable(false);
        MyApplication.get(mContext).getComponent().getAppHelper().hideSoftKeyboard(mContext);
    }

    @Override
    public void doAfterLogin() {
        // Undoes doBeforeLogin step for step, but enables the save button without looking at the
        // password field that the watcher tracks.
        dialogLoding.hideDialog();
        tvSaveButton.setClickable(true);
        tvSaveButton.setEnabled(true);
        tvSaveButton.setFocusable(true);
    }
    @Override
    public void managePassword() {
    }

    @Override
    public void onEditPasswordIconClicked() {
        // Makes the password field editable and focusable, then puts the cursor after the last
        // character so typing appends to the existing text.
        edtAdminLoginPassword.setEnabled(true);
        edtAdminLoginPassword.setClickable(true);
        edtAdminLoginPassword.setCursorVisible(true);
        edtAdminLoginPassword.setSelection(edtAdminLoginPassword.getText().toString().length());
        edtAdminLoginPassword.setFocusableInTouchMode(true);
        edtAdminLoginPassword.requestFocus();

        // open keyboard for the password field
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Requests the soft keyboard for the field that just received focus.
        imm.showSoftInput(edtAdminLoginPassword, InputMethodManager.SHOW_FORCED);

    }

    @Override
    public void setListener(View.OnClickListener listener) {
        // Both views share one listener, which must tell back-arrow and save clicks apart by the
        // clicked view; this must run after initializeViews, which binds both views.
        imgBackArrow.setOnClickListener(listener);
        tvSaveButton.setOnClickListener(listener);
    }


    @Override
    public void changeLoginButtonColor() {
        // Each call adds another watcher, so calling this twice would run the enable logic twice
        // per edit; initializeViews calls it once.
        edtAdminLoginPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                logger.d("beforeTextChanged");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                logger.d("onTextChanged");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Blank means empty after trimming, so a password of only spaces keeps the button
                // disabled: "  " trims to length 0 and takes this branch, while " a " enables the
                // button.
                if (!(editable.toString().trim().length() > 0)) {
                    tvSaveButton.setEnabled(false);
                    tvSaveButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_D6D6DE));
                    // The error text is shown only when the password field is focusable; otherwise
                    // its visibility is left as it was.
                    if(edtAdminLoginPassword.isFocusable()){
                        tvErrorText.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvSaveButton.setEnabled(true);
                    tvSaveButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));
                    tvErrorText.setVisibility(View.GONE);
                }
            }
        });
    }

}
