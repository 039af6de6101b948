/*
 * Keeps the widgets of the network password screen and ties the connect button to the password
 * field. initializeViews must run before most other methods, since they use the widgets it looks
 * up. It also prefills the name and password from the argument bundle, and attaches a password
 * watcher and a show-password checkbox. The presenter reads getInputText when connecting, and
 * doAfterLogin restores the button after an attempt.
 */
package com.welvador.casa.dashboard.changennetworkpassword;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.dialog.DialogLoding;

import jp.co.valvilio.mobile.R;

public class ChangeNetworkPassViewImpl implements ChangeNetworkPassView {
    private static final String TAG = ChangeNetworkPassPresenter.class.getSimpleName();
    private CheckBox cbShowPass;
    private RelativeLayout rlConnectToCasa;
    private AppCompatTextView tvConnectToCasa;
    private AppCompatImageView imgShowPassword;
    private AppCompatTextView tvSsidNameDeviceLogin;
    private AppCompatImageView imgDeviceImage;
    private AppCompatEditText etNetworkName;
    private AppCompatEditText etNetworkPass;
    private Context mContext;
    private DialogLoding dialogLoding;
    /**
     * Must be non-null, because initializeViews reads its network_name and network_pass keys
     * without a check.
     */
    private Bundle bundle;
    private Logger logger = Logger.withTag(TAG);
    private AppCompatTextView tvErrorText;


    public ChangeNetworkPassViewImpl(Context mContext, Bundle bundle) {
        this.mContext = mContext;
        this.dialogLoding = new DialogLoding(mContext);
        this.bundle =bundle;
    }

    /**
     * Sets the text view's enabled, clickable and focusable flags together, and swaps the text
     * color and the layout's background between the enabled and disabled styles.
     */
    private void enableDisableButton(boolean isEnable) {
        tvConnectToCasa.setEnabled(isEnable);
        tvConnectToCasa.setClickable(isEnable);
        tvConnectToCasa.setFocusable(isEnable);
        tvConnectToCasa.setTextColor(isEnable ? ContextCompat.getColor(mContext, R.color.colorWhite) : ContextCompat.getColor(mContext, R.color.color_D6D6DE));
        rlConnectToCasa.setBackground(isEnable ? ContextCompat.getDrawable(mContext, R.drawable.button_shape_enabled) : ContextCompat.getDrawable(mContext, R.drawable.button_shape_disabled));
    }

    @Override
    public void setListener(View.OnClickListener listener) {
        rlConnectToCasa.setOnClickListener(listener);
        tvConnectToCasa.setOnClickListener(listener);
    }

    @Override
    public void doBeforeLogin() {
        // Uses this view's own dialog, a different instance from the presenter's; doAfterLogin
        // hides it and re-enables the button.
        dialogLoding.showDialog();
        enableDisableButton(false);
        MyApplication.get(mContext).getComponent().getAppHelper().hideSoftKeyboard(mContext);
    }

    @Override
    public void doAfterLogin() {
        dialogLoding.hideDialog();
        enableDisableButton(true);
    }

    @Override
    public void managePassword() {

    }

    @Override
    public void onEditPasswordIconClicked() {
    }

    @Override
    public void initializeViews(View rootView) {
        rlConnectToCasa = (RelativeLayout) rootView.findViewById(R.id.rl_connect_to_casa);
        cbShowPass = (CheckBox) rootView.findViewById(R.id.cb_show_pass);
        tvErrorText = (AppCompatTextView) rootView.findViewById(R.id.tvError);
        etNetworkName = (AppCompatEditText) rootView.findViewById(R.id.et_network_name);
        etNetworkPass = (AppCompatEditText) rootView.findViewById(R.id.et_network_pass);
        // The name is prefilled before any watcher exists, so it does not affect the button.
        if (bundle.getString("network_name") != null) {
            etNetworkName.setText(bundle.getString("network_name"));
        }
        tvConnectToCasa = (AppCompatTextView) rootView.findViewById(R.id.tv_connect_to_casa);
        imgDeviceImage = (AppCompatImageView) rootView.findViewById(R.id.imgDeviceImage);
        tvSsidNameDeviceLogin = (AppCompatTextView) rootView.findViewById(R.id.tvSsidNameDeviceLogin);
        // The button starts disabled until the password watcher below, or doAfterLogin, enables
        // it.
        enableDisableButton(false);
        manageProductImage();
        changeLoginButtonColor();
        // Placed after changeLoginButtonColor so the watcher sees this text: a prefilled password
        // such as abc enables the button at once and hides the error text.
        if (bundle.getString("network_pass") != null) {
            etNetworkPass.setText(bundle.getString("network_pass"));
        }

        // Checked shows the password in clear text and unchecked masks it; only the variation flag
        // differs between the two input types.
        cbShowPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etNetworkPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etNetworkPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });

    }

    @Override
    public void manageProductImage() {
        // Picks one of two image and label pairs from the app helper's device check.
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
        String[] deviceInfo = new String[2];

        // Both fields are checked after trimming, so a value of only spaces counts as blank; in
        // that case an empty array comes back rather than an array holding nulls.
        if (etNetworkName.getText().toString().trim().isEmpty()) {
            return new String[]{};
        } else if (etNetworkPass.getText().toString().trim().isEmpty()) {
            return new String[]{};
        }
        // Trimmed values are returned, so a password typed as ' pw ' is handed to the presenter as
        // 'pw'.
        deviceInfo[0] = etNetworkName.getText().toString().trim();
        deviceInfo[1] = etNetworkPass.getText().toString().trim();
        return deviceInfo;
    }

    @Override
    public void changeLoginButtonColor() {
        etNetworkPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                logger.d("beforeTextChanged");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                logger.d("onTextChanged");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button follows the password field only. A non-blank password enables it even
                // when the name is empty; in that case getInputText still returns an empty array
                // and the presenter starts nothing.
                if (s.toString().trim().length() > 0) {
                    enableDisableButton(true);
                    tvErrorText.setVisibility(View.GONE);
                } else {
                    enableDisableButton(false);
                    // The error text is shown only when the field can take focus; a password of
                    // only spaces counts as empty here too.
                    if (etNetworkPass.isFocusable()) {
                        tvErrorText.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }


}
