/*
 * Drives the credential screen's widgets. initializeViews binds them from the root view, after
 * which setClickListeners, the click handlers and the other methods can use them. getInputText is
 * the one validation point: it returns both trimmed values or an empty array, and the presenter
 * checks its length. doBeforeConnecttoCsa and doAfterConnectToCasa swap the connect label and the
 * progress bar. setNetworkNameAndPassword fills the fields from DeviceHelper's connected device.
 * Most methods catch and log exceptions, so in those a call before initializeViews is logged
 * rather than thrown.
 */
package com.welvador.casa.checknetworkcredential;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;

import jp.co.valvilio.mobile.R;

public class CheckNetworkCredentialViewImpl implements CheckNetworkCredentialView {

    private Context mContext;
    private AppCompatTextView tvSsidNameDeviceLogin;
    private AppCompatEditText edtNetworkName;
    private AppCompatEditText edtNetworkPassword;
    private AppCompatImageView imgShowHidePassword;
    private AppCompatImageView imgEditPassword;
    private AppCompatImageView imgBackArrow;
    private AppCompatTextView tvChangeNetworkPasword;
    private AppCompatTextView tvConnectToCasa;
    private AppCompatImageView imgDeviceImage;
    private RelativeLayout rlConnectToCasa;
    private ProgressBar progressBarConnectToCasa;
    private Logger logger = Logger.withTag(CheckNetworkCredentialViewImpl.class.getSimpleName());


    public CheckNetworkCredentialViewImpl(Context context) {
        this.mContext=context;
    }


    @Override
    public void doAfterConnectToCasa() {
        try {
            // Restores the connect label and hides the progress bar, and doBeforeConnecttoCsa does
            // the reverse.
            tvConnectToCasa.setVisibility(View.VISIBLE);
            progressBarConnectToCasa.setVisibility(View.GONE);
        }catch (Exception e){
            logger.e(e);
        }
    }

    @Override
    public void doBeforeConnecttoCsa() {
        try {
            tvConnectToCasa.setVisibility(View.GONE);
            progressBarConnectToCasa.setVisibility(View.VISIBLE);
        }catch (Exception e){
            logger.e(e);
        }
    }

    /**
     * Checks the trimmed text: the name must be non-empty and the password at least 8 characters,
     * the WPA passphrase minimum. Any failure or exception returns an empty array. For example,
     * name " Home " and password "abc12345" give {"Home", "abc12345"}, while "abc1234" gives {}.
     */
    @Override
    public String[] getInputText() {
        try {
            String[] inputText = new String[2];
            if (edtNetworkName.getText().toString().trim().isEmpty()) {
                return new String[]{};
            }
            if (edtNetworkPassword.getText().toString().trim().isEmpty()) {
                return new String[]{};
            }
            if (edtNetworkPassword.getText().toString().trim().length() < 8) {
                return new String[]{};
            }
            // Because of trimming, leading or trailing spaces in a password never reach the
            // connection.
            inputText[0] = edtNetworkName.getText().toString().trim();
            inputText[1] = edtNetworkPassword.getText().toString().trim();
            return inputText;
        }catch (Exception e){
            logger.e(e);
            return new String[]{};
        }
    }

    @Override
    public void initializeViews(View rootView) {
        try {
            tvSsidNameDeviceLogin = rootView.findViewById(R.id.tvSsidNameDeviceLogin);
            edtNetworkName = rootView.findViewById(R.id.edtNetworkName);
            edtNetworkPassword = rootView.findViewById(R.id.edtNetworkPassword);
            rlConnectToCasa = rootView.findViewById(R.id.rlConnectToCasa);
            imgShowHidePassword = rootView.findViewById(R.id.imgShowHidePassword);
            imgEditPassword = rootView.findViewById(R.id.imgEditPassword);
            tvChangeNetworkPasword = rootView.findViewById(R.id.tvChangeNetworkPassword);
            imgBackArrow = rootView.findViewById(R.id.ivBackArrow);
            tvConnectToCasa = rootView.findViewById(R.id.tvConnectToCasa);
            progressBarConnectToCasa = rootView.findViewById(R.id.progressBarConnectToCasa);
            imgDeviceImage = rootView.findViewById(R.id.imgDeviceImage);
            // Tag 1 means masked. onShowHidePasswordIconClicked casts the tag to int, so it must
            // be set before the first click.
            imgShowHidePassword.setTag(1);
            // Called inside the try, so a missing image or title view is logged rather than
            // thrown.
            manageProductImage();
        }catch (Exception e){
            logger.e(e);
        }
    }

    @Override
    public void manageProductImage() {
        // Any device the app helper does not report as Casa6 gets the default image and title.
        if(MyApplication.get(mContext).getComponent().getAppHelper().isCasa6Device()){
            imgDeviceImage.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.casa6img));
            tvSsidNameDeviceLogin.setText(mContext.getResources().getString(R.string.rakuten_casa6));
        }else {
            imgDeviceImage.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.img_casa));
            tvSsidNameDeviceLogin.setText(mContext.getResources().getString(R.string.rakuten_casa));
        }
    }

    @Override
    public void onBackArrowClicked() {
        // The context must be a DashBoardActivity. The keyboard is hidden before the back stack is
        // popped and onBackPressed is called.
        try {
            MyApplication.get(mContext).getComponent().getAppHelper().hideSoftKeyboard(mContext);
            ((DashBoardActivity) mContext).getSupportFragmentManager().popBackStack();
            ((DashBoardActivity) mContext).onBackPressed();
        }catch (Exception e){
            logger.e(e);
        }
    }

    @Override
    public void onEditPasswordIconClicked() {
        try {
            edtNetworkPassword.setClickable(true);
            edtNetworkPassword.setCursorVisible(true);
            // Puts the cursor after the last character, so typing appends to the stored password.
            edtNetworkPassword.setSelection(edtNetworkPassword.getText().toString().length());
            edtNetworkPassword.setFocusableInTouchMode(true);
            edtNetworkPassword.requestFocus();
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(edtNetworkPassword, InputMethodManager.SHOW_FORCED);
        }catch (Exception e){
            logger.e(e);
        }
    }

    @Override
    public void onShowHidePasswordIconClicked() {
        // Tag 1 shows the password masked and tag 2 shows it in clear text, and the icon and input
        // type change with it. There is no try here, so a call before initializeViews throws.
        int tag = (int) imgShowHidePassword.getTag();
        if (tag == 1) {
            imgShowHidePassword.setTag(2);
            edtNetworkPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            imgShowHidePassword.setImageResource(R.drawable.ic_hide_pswd);
        } else if (tag == 2) {
            imgShowHidePassword.setTag(1);
            imgShowHidePassword.setImageResource(R.drawable.ic_show_pswd);
            edtNetworkPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    @Override
    public void setClickListeners(View.OnClickListener onClickListener) {
        try {
            // One listener serves the edit icon, the show/hide icon, the connect row and the back
            // arrow, so it has to tell them apart by view.
            imgEditPassword.setOnClickListener(onClickListener);
            imgShowHidePassword.setOnClickListener(onClickListener);
            rlConnectToCasa.setOnClickListener(onClickListener);
            imgBackArrow.setOnClickListener(onClickListener);
        }catch (Exception e){
            logger.e(e);
        }
    }

    @Override
    public void setNetworkNameAndPassword() {
        try {
            // If DeviceHelper has no connected device, the exception is logged and the fields keep
            // their text.
            edtNetworkName.setText(DeviceHelper.getInstance().getConnectedDevice().getSsid());
            edtNetworkPassword.setText(DeviceHelper.getInstance().getConnectedDevice().getPassword());
        }catch (Exception e){
            logger.e(e);
        }
    }
}
