/*
 * Backs a screen for editing a device's network name and password: it binds the layout's views,
 * keeps the Save menu item and the gradient save button in step with the password field, and reads
 * and checks the typed values. initializeViews must run first, because every other method uses the
 * fields it fills, while itemSave stays null until onPrepareOptionsMenu caches it, which is why
 * each use of it is null-checked. A save is meant to be wrapped by doBeforeSaveNetworkPassword and
 * doAfterSaveNetworkPassword, which lock and then unlock the save controls. imgShowPassword's tag
 * (1 or 2) records which of the two password display modes managePassword last applied.
 */
package com.welvador.casa.setnetworkpassword;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.NeomorphFrameLayout;
import com.welvador.casa.utils.ToastUtil;

import jp.co.valvilio.mobile.R;

public class SetNetworkPasswordViewImpl implements SetNetworkPasswordView {

    private Context context;
    private Logger logger = Logger.withTag(SetNetworkPasswordViewImpl.class.getSimpleName());
    private AppCompatTextView tvLoginText;
    private AppCompatEditText edtAdminLoginUsername;
    private AppCompatEditText edtAdminLoginPassword;
    private AppCompatImageView imgEditNetworkPassword;
    private AppCompatImageView imgShowPassword;
    private MenuItem itemSave;
    private NeomorphFrameLayout neoButton;
    private ProgressBar loginProgressBar;
    private RelativeLayout rlSetNetworkPassword;
    private AppCompatTextView tvError;


    /**
     * The context must be a DashBoardActivity, since finishActivity casts it to one.
     */
    public SetNetworkPasswordViewImpl(Context context) {
        this.context = context;
    }

    /**
     * Undoes doBeforeSaveNetworkPassword: the label comes back, the spinner goes and the save
     * button and menu item take input again.
     */
    @Override
    public void doAfterSaveNetworkPassword() {
        tvLoginText.setVisibility(View.VISIBLE);
        loginProgressBar.setVisibility(View.GONE);
        rlSetNetworkPassword.setClickable(true);
        rlSetNetworkPassword.setEnabled(true);
        rlSetNetworkPassword.setFocusable(true);

        if (itemSave != null) {
            itemSave.setEnabled(true);
            itemSave.setVisible(true);
        }
    }

    /**
     * Swaps the button label for the spinner and blocks the button and the Save item so a second
     * save can't start while one is running.
     */
    @Override
    public void doBeforeSaveNetworkPassword() {
        tvLoginText.setVisibility(View.GONE);
        loginProgressBar.setVisibility(View.VISIBLE);
        rlSetNetworkPassword.setClickable(false);
        rlSetNetworkPassword.setEnabled(false);
        rlSetNetworkPassword.setFocusable(false);

        if (itemSave != null) {
            // The greyed span is how this screen draws a disabled Save title; setEnabled alone
            // does not change its colour.
            SpannableString s = new SpannableString("Save");
            s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_D6D6DE)), 0, s.length(), 0);
            itemSave.setTitle(s);
            itemSave.setEnabled(false);
            itemSave.setVisible(true);
        }
    }

    @Override
    public void finishActivity() {

        // The keyboard is hidden before the fragment is popped, so it doesn't stay open over the
        // previous screen.
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(edtAdminLoginPassword.getWindowToken(), 0);
        ((DashBoardActivity) context).getSupportFragmentManager().popBackStack();
    }

    @Override
    public String[] getInputText() {
        String[] inputArray = new String[2];
        if (edtAdminLoginUsername.getText().toString().trim().isEmpty())
            return new String[]{};
        else if (edtAdminLoginPassword.getText().toString().trim().isEmpty())
            return new String[]{};
        else if (edtAdminLoginPassword.getText().toString().trim().length() < 8) {
            ToastUtil.getInstance(context).showCasaCustomToast(context.getString(R.string.txt_psswd_validation));
            return new String[]{};
        } else {
            inputArray[0] = edtAdminLoginUsername.getText().toString().trim();
            inputArray[1] = edtAdminLoginPassword.getText().toString().trim();
            return inputArray;
        }
    }

    @Override
    public void initializeViews(View root) {

        edtAdminLoginUsername = root.findViewById(R.id.edtAdminUsernameSetNetworkPassword);
        edtAdminLoginPassword = root.findViewById(R.id.edtAdminPasswordSetNetworkPassword);
        rlSetNetworkPassword = root.findViewById(R.id.rlSaveSetNetworkPassword);
        tvLoginText = root.findViewById(R.id.tvLoginTextSetNetworkPassword);
        imgEditNetworkPassword = root.findViewById(R.id.imgEditNetworkPassword);
        loginProgressBar = root.findViewById(R.id.loginProgressBarSetNetworkPassword);
        imgShowPassword = root.findViewById(R.id.imgShowPasswordSetNetworkPassword);
        neoButton = root.findViewById(R.id.neoButton);
        tvError = root.findViewById(R.id.tvError);
        // Starts the toggle state at 1, so the first managePassword call takes the tag 1 branch.
        imgShowPassword.setTag(1);

        // Treats a touch on the field's right-hand compound drawable as the show/hide control.
        // Index 2 of getCompoundDrawables is the right drawable. With getRight 1000 and a 60 px
        // icon, a touch at raw X 940 or more counts. Returning true consumes those touches so they
        // don't move the cursor, and the toggle fires only on ACTION_UP.
        edtAdminLoginPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int DRAWABLE_RIGHT = 2;
                if (event.getRawX() >= (edtAdminLoginPassword.getRight() - edtAdminLoginPassword.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        managePassword();
                    }
                    return true;
                }
                return false;
            }
        });

        edtAdminLoginPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                logger.d("beforeTextChanged()");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                logger.d("onTextChanged()");
            }

            // Any non-empty text, spaces included, turns the button pink, hides the error and
            // enables Save. This check is on the untrimmed length, so the blank and length rules
            // are left to getInputText. An empty field greys Save and the button and shows
            // tvError.
            @Override
            public void afterTextChanged(Editable editable) {
                if (edtAdminLoginPassword.getText().toString().length() > 0) {
                    tvError.setVisibility(View.GONE);
                    neoButton.setGradientColor(ContextCompat.getColor(context, R.color.color_FF66BA),
                            ContextCompat.getColor(context, com.welvador.passivesdk.R.color.color_FF008C));
                    tvLoginText.setTextColor(ContextCompat.getColor(context, R.color.white));
                    if (itemSave != null) {
                        itemSave.setVisible(true);
                        itemSave.setEnabled(true);
                    }

                } else {

                    if (itemSave != null) {
                        SpannableString s = new SpannableString("Save");
                        s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_D6D6DE)), 0, s.length(), 0);
                        itemSave.setTitle(s);
                        itemSave.setVisible(true);
                        itemSave.setEnabled(false);
                    }
                    tvError.setVisibility(View.VISIBLE);
                    neoButton.setGradientColor(ContextCompat.getColor(context, R.color.neo_bckground),
                            ContextCompat.getColor(context, R.color.neo_bckground));
                    tvLoginText.setTextColor(ContextCompat.getColor(context, R.color.color_9696B2));

                }
            }
        });

    }

    @Override
    public void managePassword() {

        // Tag 2 switches the field to visible-password input, and tag 1 switches it to masked
        // password input. Each branch writes the other tag and swaps the right icon, so repeated
        // calls alternate.
        Integer tag = (Integer) imgShowPassword.getTag();

        if (tag == 2) {
            imgShowPassword.setTag(1);

            edtAdminLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            edtAdminLoginPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_password_false, 0);
            // Changing the input type resets the cursor, so it is put back at the end of the text.
            edtAdminLoginPassword.setSelection(edtAdminLoginPassword.getText().toString().length());

        } else if (tag == 1) {
            imgShowPassword.setTag(2);
            edtAdminLoginPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_password_true, 0);
            edtAdminLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            edtAdminLoginPassword.setSelection(edtAdminLoginPassword.getText().toString().length());


        }

    }

    /**
     * Makes the password field editable with the cursor at the end, focuses it and forces the soft
     * keyboard open.
     */
    @Override
    public void onEditPasswordIconClicked() {
        edtAdminLoginPassword.setClickable(true);
        edtAdminLoginPassword.setCursorVisible(true);
        edtAdminLoginPassword.setSelection(edtAdminLoginPassword.getText().toString().length());
        edtAdminLoginPassword.setFocusableInTouchMode(true);
        edtAdminLoginPassword.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edtAdminLoginPassword, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Caches the item so the text watcher and save-state methods can update it later. Save
        // starts greyed and disabled until the password field has text.
        itemSave = menu.findItem(R.id.action_save);
        if (itemSave != null) {
            SpannableString s = new SpannableString("Save");
            s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_D6D6DE)), 0, s.length(), 0);
            itemSave.setTitle(s);
            itemSave.setVisible(true);
            itemSave.setEnabled(false);
        }
    }

    @Override
    public void setListener(View.OnClickListener onClickListener) {

        // Listeners are set only if initializeViews has already found all three views. Otherwise
        // nothing is wired.
        if (rlSetNetworkPassword != null && imgShowPassword != null && imgEditNetworkPassword != null) {
            rlSetNetworkPassword.setOnClickListener(onClickListener);
            imgShowPassword.setOnClickListener(onClickListener);
            imgEditNetworkPassword.setOnClickListener(onClickListener);
        }


    }

    @Override
    public void setNetworkNameAndPassword() {
        // Fills the fields only when the connected device has both an admin username and an admin
        // password. The username field gets the device's SSID and the password field gets its
        // password, which in turn fires the text watcher.
        if (DeviceHelper.getInstance().getConnectedDevice().getAdminUsername() != null && DeviceHelper.getInstance().getConnectedDevice().getAdminPassword() != null) {
            edtAdminLoginUsername.setText(DeviceHelper.getInstance().getConnectedDevice().getSsid());
            edtAdminLoginPassword.setText(DeviceHelper.getInstance().getConnectedDevice().getPassword());
        }
    }
}
