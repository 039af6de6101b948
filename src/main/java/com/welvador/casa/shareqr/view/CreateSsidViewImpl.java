/*
 * Drives the screen for creating a new wireless network (SSID): it binds the widgets in
 * initViewCreate, reacts to clicks, text edits and check changes, and hands the finished values to
 * CreateSsidPresenterImpl. The text of the visible labels (network type, security type, band,
 * dates, times, repeat summary) is the shared state that most methods both write and read. Every
 * change to the name, password, security label or type label re-runs
 * setEnableORDisableCreateButtonCreate, which decides whether Save is usable. Choosing Managed or
 * turning on the schedule switch fills in default dates and times, and
 * setDaysEnableAccordingToDate then ticks the weekdays inside that range and rebuilds the repeat
 * summary. On Save, MdnsAsyncTask runs first, and its callbacks lead to manageSaveBtnCreate, which
 * maps the labels to the keys and formats the presenter takes; initViewCreate must run before any
 * other method because every view field is null until then.
 */
package com.welvador.casa.shareqr.view;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.callbacks.MdnsCallback;
import com.welvador.casa.casaapidetails.asynctask.MdnsAsyncTask;
import com.welvador.casa.shareqr.presenter.CreateSsidPresenterImpl;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.MdnsHelper;
import com.welvador.casa.utils.ToastUtil;
import com.welvador.casa.utils.dialog.DialogLoding;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.co.valvilio.mobile.R;
import jp.co.valvilio.mobile.databinding.FragmentCreateSsidBinding;

import soup.neumorphism.NeumorphCardView;

/**
 * Implements CreateSsidView for the presenter and is also the one click listener for every
 * clickable view registered in initViewCreate; onClick tells the views apart by their id.
 */
public class CreateSsidViewImpl implements CreateSsidView, View.OnClickListener {

    private static final String TAG = "CreateSsidViewImpl";
    private Logger logger = Logger.withTag(TAG);
    private Context mContext;
    private CreateSsidPresenterImpl createSsidPresenterImpl;
    private EditText etSsidNameCreate, etPassCreate;
    private ImageView ivShowPasswordQrCreate, ivDownSelectCreate, ivManagedCreate, ivNormalCreate, ivBandDropDown, ivSecurityTypeDropDown;
    private LinearLayout llShowPasswordqr, llManagedNetworkCreate, llNormalNetworkCreate, llMoreDetailsCreate, llRepeatCheckView,
            llMainView, llEnableStealthSsidLayout;
    private NeumorphCardView neomorphNetworkTypeCreate;
    private TextView tvbuttonCreateSsid, tvManagedCreate, tvNormalCreate, tvMondayCreate, tvTuesdayCreate, tvWednesDayCreate,
            tvThursdayCreate, tvFridayCreate, tvSaturdayCreate, tvSundayCreate, tvRepeat, tvToolTitle, tvSSIDTypeCreate,
            tvSecurityOpen, tvSecurityWpa, tvSecurityWpa2, tvSecurityWpa3, tvSecurityWpa23,
            tvStartDateCreate, tvEndDateCreate, tvStartTimeCreate, tvEndTimeCreate, tvBandValue, tv5Band, tv2p4Band, tv2p4And5Band,
            tvSecurityTypeCreate;
    private AppCompatImageView imgEditNetworkPassword;
    private AppCompatCheckBox cbStealthSsid;

    private DialogLoding dialogLoding;
    private CheckBox checkMondayCreate, checkTuesdayCreate, checkWednesdayCreate, checkThursdayCreate, checkFridayCreate,
            checkSaturdayCreate, checkSundayCreate;
    /**
     * Gives access to the schedule switch and the show-password check box, which initViewCreate
     * reads from the binding instead of finding them by id.
     */
    private FragmentCreateSsidBinding fragmentCreateSsidBinding;
    /***
     * This is use for security type dropdown selection
     */
    private boolean isSecurityDropDown = false;
    // this is used for band dropdown open and close
    private boolean isBandDropDownOpen = false;
    /***
     * "1" when stealth SSID is checked, else "0"
     */
    private String isStealthSsidCheckedStatus = "0";
    /***
     * Reference variable to set/show the error message
     */
    private AppCompatTextView tvErrorPassword;

    private TextView tvSaveCreateSsid;
    private MenuItem itemSave;
    private CardView cvBandType;
    private CardView cvSecurityType;
    private ProgressBar createProgressBar;

    /**
     * Names that already exist; isSsidNameExist compares the typed name against them before Save
     * goes any further. The constructor stores the caller's list reference as it is.
     */
    private List<String> ssidNames;


    /**
     * Only stores references. No view is touched here, so the view fields stay null until
     * initViewCreate runs.
     */
    public CreateSsidViewImpl(Context context, CreateSsidPresenterImpl createSsidPresenterImpl, List<String> ssidNames,
                              FragmentCreateSsidBinding fragmentCreateSsidBinding) {
        this.mContext = context;
        this.createSsidPresenterImpl = createSsidPresenterImpl;
        this.ssidNames = ssidNames;
        this.fragmentCreateSsidBinding = fragmentCreateSsidBinding;
    }


    /**
     * Returns true only when the typed name exactly equals a non-empty entry. The match is
     * case-sensitive and untrimmed, so with an existing "Home", typing "home" or "Home " returns
     * false. An empty name or an empty list also returns false without looping.
     */
    private boolean isSsidNameExist() {
        boolean isExist = false;
        if (!TextUtils.isEmpty(etSsidNameCreate.getText().toString()) && ssidNames.size() != 0) {
            for (String name : ssidNames) {
                if (!TextUtils.isEmpty(name) && name.equals(etSsidNameCreate.getText().toString())) {
                    isExist = true;
                    break;
                }
            }
        }
        return isExist;
    }

    /**
     * The argument means "the list is open now". With false, the arrow turns up, the card shows,
     * the tick is placed, and the flag becomes true. With true, the arrow turns down, the card
     * hides, and the flag becomes false. Callers pass isBandDropDownOpen itself, so each call
     * toggles the list.
     */
    private void onOpenCloseBandDropDown(boolean isBandDropDownOnOpen) {
        ivBandDropDown.setImageDrawable
                (ContextCompat.getDrawable(mContext,
                        isBandDropDownOnOpen ? R.drawable.ic_icon_down_arrow : R.drawable.ic_icon_up_arrow));

        cvBandType.setVisibility(isBandDropDownOnOpen ? View.GONE : View.VISIBLE);

        // Ticks are refreshed only on opening. The current band label is compared with each band
        // resource string using exact equality; if it matches none, every tick keeps its earlier
        // state.
        if (!isBandDropDownOnOpen) {
            if (tvBandValue.getText().toString().equals(mContext.getResources().getString(R.string.band_value_2_4_and_5))) {
                tv2p4And5Band.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right_tick_black, 0);
                tv2p4Band.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tv5Band.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else if (tvBandValue.getText().toString().equals(mContext.getResources().getString(R.string.band_value_2_4))) {
                tv2p4Band.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right_tick_black, 0);
                tv2p4And5Band.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tv5Band.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else if (tvBandValue.getText().toString().equals(mContext.getResources().getString(R.string.band_value_5))) {
                tv5Band.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right_tick_black, 0);
                tv2p4Band.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tv2p4And5Band.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
        // Stores the opposite of the state on entry, so the next call with this flag performs the
        // reverse action.
        isBandDropDownOpen = !isBandDropDownOnOpen;
    }

    /**
     * Same open/close toggle as onOpenCloseBandDropDown, but for the security list card. The
     * argument is the current open state, taken from isSecurityDropDown.
     */
    private void onOpenCloseSecurityDropDown(boolean isOnSecurityDropDownOpen) {
        ivSecurityTypeDropDown.setImageDrawable
                (ContextCompat.getDrawable(mContext,
                        isOnSecurityDropDownOpen ? R.drawable.ic_icon_down_arrow : R.drawable.ic_icon_up_arrow));

        cvSecurityType.setVisibility(isOnSecurityDropDownOpen ? View.GONE : View.VISIBLE);

        // The label is compared case-sensitively with the wpa, wpa2, wpa3, wpa2_3 and open
        // resource strings. onClick writes the literals "WPA", "WPA2", "WPA3", "WPA2/WPA3" and
        // "Open", so a tick appears only when a literal equals its resource value.
        if (!isOnSecurityDropDownOpen) {
            if (tvSecurityTypeCreate.getText().toString().equals(mContext.getResources().getString(R.string.wpa))) {
                tvSecurityWpa.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right_tick_black, 0);
                tvSecurityWpa2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvSecurityWpa3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvSecurityWpa23.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvSecurityOpen.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else if (tvSecurityTypeCreate.getText().toString().equals(mContext.getResources().getString(R.string.wpa2))) {
                tvSecurityWpa.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvSecurityWpa2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right_tick_black, 0);
                tvSecurityWpa3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvSecurityWpa23.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvSecurityOpen.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else if (tvSecurityTypeCreate.getText().toString().equals(mContext.getResources().getString(R.string.wpa3))) {
                tvSecurityWpa.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvSecurityWpa2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvSecurityWpa3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right_tick_black, 0);
                tvSecurityWpa23.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvSecurityOpen.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else if (tvSecurityTypeCreate.getText().toString().equals(mContext.getResources().getString(R.string.wpa2_3))) {
                tvSecurityWpa.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvSecurityWpa2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvSecurityWpa3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvSecurityWpa23.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right_tick_black, 0);
                tvSecurityOpen.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else if (tvSecurityTypeCreate.getText().toString().equals(mContext.getResources().getString(R.string.open))) {
                tvSecurityWpa.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvSecurityWpa2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvSecurityWpa3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvSecurityWpa23.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvSecurityOpen.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right_tick_black, 0);
            }
        }
        isSecurityDropDown = !isOnSecurityDropDownOpen;
    }

    /**
     * Must be the first call on this object. It finds every view, registers this object as the
     * click listener, and sets up the text watchers and check listeners. It ends by applying the
     * Normal state when the schedule switch starts unchecked.
     */
    @Override
    public void initViewCreate(View view) {
        // Created once here; doUiBeforeCreate and doUiAfterCreate show and hide this same dialog.
        dialogLoding = new DialogLoding(mContext);
        imgEditNetworkPassword = view.findViewById(R.id.imgEditNetworkPassword);
        LinearLayout llSecurityType = view.findViewById(R.id.llsecurityname_create);
        tvSecurityTypeCreate = view.findViewById(R.id.tv_securityType_create);
        etSsidNameCreate = view.findViewById(R.id.et_name_ssid);
        etPassCreate = view.findViewById(R.id.et_pass_ssid);
        ivShowPasswordQrCreate = view.findViewById(R.id.ivShowPassword_selected_new_create);
        llShowPasswordqr = view.findViewById(R.id.llShowPassword_selected_new_create);
        LinearLayout llBandName = view.findViewById(R.id.llbandname_create);
        tvBandValue = view.findViewById(R.id.tv_bandname_create);
        ivBandDropDown = view.findViewById(R.id.iv_band_drop_down);
        ivSecurityTypeDropDown = view.findViewById(R.id.iv_security_type_drop_down);
        createProgressBar = view.findViewById(R.id.createProgressBar);

        LinearLayout lLNetworkSelectType = view.findViewById(R.id.linear_ssid_select_type);
        tvSSIDTypeCreate = view.findViewById(R.id.text_select_ssid_type);
        tvbuttonCreateSsid = view.findViewById(R.id.tvButton_create);
        neomorphNetworkTypeCreate = view.findViewById(R.id.neumorphismNetwork);
        llManagedNetworkCreate = view.findViewById(R.id.linear_manage_type);
        llNormalNetworkCreate = view.findViewById(R.id.linear_normal_type);
        tvManagedCreate = view.findViewById(R.id.text_manage_network_type);
        tvNormalCreate = view.findViewById(R.id.text_normal_network_type);
        ivManagedCreate = view.findViewById(R.id.img_right_managed);
        ivNormalCreate = view.findViewById(R.id.img_right_normal);
        ivDownSelectCreate = view.findViewById(R.id.img_down_arrow);
        ImageView ivBackCreate = view.findViewById(R.id.ivBackCreateSsid);
        tvSaveCreateSsid = view.findViewById(R.id.tv_save_create_ssid);
        tvToolTitle = view.findViewById(R.id.toolbar_title);
        // Back and Save are routed through onClick like every other clickable view, by their view
        // id.
        ivBackCreate.setOnClickListener(this);
        tvSaveCreateSsid.setOnClickListener(this);

        /*...............................Find id of view for change  Date And Time................*/
        llMoreDetailsCreate = view.findViewById(R.id.linearMoreDetails);
        LinearLayout lLStartDate = view.findViewById(R.id.llStartDate);
        LinearLayout lLStartTime = view.findViewById(R.id.llStartTime);
        LinearLayout lLRepeat = view.findViewById(R.id.llRepeat);
        llRepeatCheckView = view.findViewById(R.id.llRepeatCheckView);
        llMainView = view.findViewById(R.id.llMainView);
        LinearLayout lLEndDate = view.findViewById(R.id.llEndDate);
        LinearLayout lLEndTime = view.findViewById(R.id.llEndTime);
        tvStartDateCreate = view.findViewById(R.id.tv_start_date);
        tvEndDateCreate = view.findViewById(R.id.tv_end_date);
        tvStartTimeCreate = view.findViewById(R.id.tv_start_time);
        tvEndTimeCreate = view.findViewById(R.id.tv_end_time);
        tvRepeat = view.findViewById(R.id.tv_repeat);
        checkMondayCreate = view.findViewById(R.id.checkBoxMonday);
        checkTuesdayCreate = view.findViewById(R.id.checkBoxTuesday);
        checkWednesdayCreate = view.findViewById(R.id.checkBoxWednesday);
        checkThursdayCreate = view.findViewById(R.id.checkBoxThursday);
        checkFridayCreate = view.findViewById(R.id.checkBoxFriday);
        checkSaturdayCreate = view.findViewById(R.id.checkBoxSaturday);
        checkSundayCreate = view.findViewById(R.id.checkBoxSunday);
        tvMondayCreate = view.findViewById(R.id.textMonday);
        tvTuesdayCreate = view.findViewById(R.id.textTuesDay);
        tvWednesDayCreate = view.findViewById(R.id.textWednesDay);
        tvThursdayCreate = view.findViewById(R.id.textThursday);
        tvFridayCreate = view.findViewById(R.id.textFriday);
        tvSaturdayCreate = view.findViewById(R.id.textSaturday);
        tvSundayCreate = view.findViewById(R.id.textSunday);

        tv2p4And5Band = view.findViewById(R.id.tv_2_4_and_5);
        tv2p4Band = view.findViewById(R.id.tv_2_4);
        tv5Band = view.findViewById(R.id.tv_5);

        cvBandType = view.findViewById(R.id.cv_band_type);
        cvSecurityType = view.findViewById(R.id.cv_security_type);

        tvSecurityWpa = view.findViewById(R.id.tv_security_wpa);
        tvSecurityWpa2 = view.findViewById(R.id.tv_security_wpa_2);
        tvSecurityWpa3 = view.findViewById(R.id.tv_security_wpa_3);
        tvSecurityWpa23 = view.findViewById(R.id.tv_security_wpa_23);
        tvSecurityOpen = view.findViewById(R.id.tv_security_open);
        tvErrorPassword = view.findViewById(R.id.tvError);

        cbStealthSsid = view.findViewById(R.id.cbStealthSsid);
        llEnableStealthSsidLayout = view.findViewById(R.id.llEnableStealthSsidLayout);

        // Each view registered from here on has a matching case in onClick; a view that is
        // registered but has no case there does nothing when tapped.
        llShowPasswordqr.setOnClickListener(this);
        llBandName.setOnClickListener(this);
        ivShowPasswordQrCreate.setTag(1);
        llSecurityType.setOnClickListener(this);
        imgEditNetworkPassword.setOnClickListener(this);
        lLNetworkSelectType.setOnClickListener(this);
        llNormalNetworkCreate.setOnClickListener(this);
        llManagedNetworkCreate.setOnClickListener(this);
        lLStartTime.setOnClickListener(this);
        lLStartDate.setOnClickListener(this);
        lLRepeat.setOnClickListener(this);
        lLEndDate.setOnClickListener(this);
        lLEndTime.setOnClickListener(this);

        tv2p4And5Band.setOnClickListener(this);
        tv5Band.setOnClickListener(this);
        tv2p4Band.setOnClickListener(this);

        tvSecurityWpa.setOnClickListener(this);
        tvSecurityWpa2.setOnClickListener(this);
        tvSecurityWpa3.setOnClickListener(this);
        tvSecurityWpa23.setOnClickListener(this);
        tvSecurityOpen.setOnClickListener(this);
        setEditNetworkNameClickIcon();
        // Save starts disabled in all three ways (enabled, clickable, focusable). Only
        // setEnableORDisableCreateButtonCreate or doUiAfterCreate turns it back on.
        tvSaveCreateSsid.setEnabled(false);
        tvSaveCreateSsid.setClickable(false);
        tvSaveCreateSsid.setFocusable(false);

        // The schedule details start hidden; they appear only through the schedule switch or the
        // Managed choice.
        llMoreDetailsCreate.setVisibility(View.GONE);
        llEnableStealthSsidLayout.setVisibility(View.VISIBLE);

        // Only afterTextChanged does work. Every edit of the name re-runs the Save check, so Save
        // becomes disabled again as soon as the name is emptied.
        etSsidNameCreate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setEnableORDisableCreateButtonCreate();
            }
        });

        etPassCreate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the empty-field error whenever the password is empty. The check below then
                // hides it again when the security label is "Open", because Open needs no
                // password.
                if (etPassCreate.getText().toString().isEmpty()) {
                    tvErrorPassword.setVisibility(View.VISIBLE);
                    tvErrorPassword.setText(mContext.getString(R.string.txt_empty_field));
                } else {
                    tvErrorPassword.setVisibility(View.GONE);
                }
                // The literal "Open" is compared ignoring case, the same way the Save check and
                // getInputText do.
                if (tvSecurityTypeCreate.getText().toString().equalsIgnoreCase("Open")) {
                    tvErrorPassword.setVisibility(View.GONE);
                }
                setEnableORDisableCreateButtonCreate();
            }
        });
        // Registered before setDaysEnableAccordingToDate can first run, so later setChecked calls
        // on the day boxes also reach setColorOfView.
        setONCheckedChangeListenersCreate();

        // Keeps the stealth state as the string "1" or "0"; manageSaveBtnCreate passes this string
        // as the last argument to the presenter.
        cbStealthSsid.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isStealthSsidCheckedStatus = "1";
            } else {
                isStealthSsidCheckedStatus = "0";
            }
        });

        // Switches only the input variation and keeps TYPE_CLASS_TEXT in both cases. Checked shows
        // the password as plain text; unchecked masks it again.
        fragmentCreateSsidBinding.cbShowPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etPassCreate.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etPassCreate.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });

        // The type label is set before each Save check because the check reads it. When the switch
        // is turned on, the start date resets to today, the end date to the date one hour from now,
        // and the times to now and now plus one hour. The
        // dates are set before setDaysEnableAccordingToDate, which reads them.
        fragmentCreateSsidBinding.cbMakeScheduleNetwork.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvSSIDTypeCreate.setText(mContext.getResources().getString(R.string.Managed));
                llMoreDetailsCreate.setVisibility(View.VISIBLE);
                setEnableORDisableCreateButtonCreate();
                SimpleDateFormat dateFormatTwo = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));
                String date = dateFormatTwo.format(new Date());
                tvStartDateCreate.setText(date);
                tvEndDateCreate.setText(dateFormatTwo.format(new Date(System.currentTimeMillis() + 3600 * 1000)));
                setDaysEnableAccordingToDate();
                SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mma", new Locale("en"));
                String CurrentTime = timeFormat.format(new Date());
                tvStartTimeCreate.setText(CurrentTime.toLowerCase());
                Date c = new Date();
                // 3600 * 1000 = 3,600,000 ms, which is one hour. It fits in an int and is widened
                // to long by the addition. A start of 11:30pm gives an end time of 12:30am on the
                // next date, which the end date above already holds.
                c.setTime(System.currentTimeMillis() + 3600 * 1000);
                String endeateamPm = timeFormat.format(c);
                tvEndTimeCreate.setText(endeateamPm.toLowerCase());
            } else {
                // Turning the switch off changes only the label and the visibility of the details.
                // The dates, times and day boxes keep whatever they held before.
                tvSSIDTypeCreate.setText(mContext.getResources().getString(R.string.Normal));
                setEnableORDisableCreateButtonCreate();
                llMoreDetailsCreate.setVisibility(View.GONE);
            }
        });
        /**
         * if the schedule switch is not on
         */
        if (!fragmentCreateSsidBinding.cbMakeScheduleNetwork.isChecked()) {
            tvSSIDTypeCreate.setText(mContext.getResources().getString(R.string.Normal));
            setEnableORDisableCreateButtonCreate();
            llMoreDetailsCreate.setVisibility(View.GONE);
        }
    }

    @Override
    public void managePasswordCreate() {
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setEditNetworkNameClickIcon() {
    }

    /**
     * Makes the password field editable, puts the cursor after the last character, focuses the
     * field and asks for the soft keyboard. Any exception on the way is logged and the method
     * simply returns.
     */
    @Override
    public void onEditPasswordIconClickedCreate() {
        try {
            etPassCreate.setClickable(true);
            etPassCreate.setCursorVisible(true);
            etPassCreate.setSelection(etPassCreate.getText().toString().length());
            etPassCreate.setFocusableInTouchMode(true);
            etPassCreate.setEnabled(true);
            etPassCreate.requestFocus();
            InputMethodManager imm = (InputMethodManager)
                    mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_FORCED asks the input method to show the keyboard even though this request does
            // not come from a direct tap on the field.
            imm.showSoftInput(etPassCreate, InputMethodManager.SHOW_FORCED);
        } catch (Exception e) {
            logger.e(e);
        }
    }

    /**
     * Toggles the Managed/Normal choice panel, using its visibility as the state. On opening, the
     * option whose text matches the current type label (ignoring case) is shown with a colored
     * background, white text and a visible tick.
     */
    @Override
    public void setNetworktypeHideShowCreate() {
        if (neomorphNetworkTypeCreate.getVisibility() == View.GONE) {
            neomorphNetworkTypeCreate.setVisibility(View.VISIBLE);
            ivDownSelectCreate.setImageResource(R.drawable.ic_icon_up_arrow);
            ivDownSelectCreate.setColorFilter(ContextCompat.getColor(mContext, R.color.color_5F5FB8), android.graphics.PorterDuff.Mode.SRC_IN);
            if (tvSSIDTypeCreate.getText().toString().equalsIgnoreCase(mContext.getResources().getString(R.string.Managed)))
            {
                llManagedNetworkCreate.setBackgroundResource(R.drawable.blue_top_radious_colored);
                llNormalNetworkCreate.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                tvNormalCreate.setTextColor(ContextCompat.getColor(mContext, R.color.color_5F5FB8));
                tvManagedCreate.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                ivManagedCreate.setColorFilter(ContextCompat.getColor(mContext, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                ivManagedCreate.setVisibility(View.VISIBLE);
                ivNormalCreate.setVisibility(View.INVISIBLE);
            } else if (tvSSIDTypeCreate.getText().toString().equalsIgnoreCase(mContext.getResources().getString(R.string.Normal))) {
                llNormalNetworkCreate.setBackgroundResource(R.drawable.blue_bottom_radious_colored);
                llManagedNetworkCreate.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                tvNormalCreate.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvManagedCreate.setTextColor(ContextCompat.getColor(mContext, R.color.color_5F5FB8));
                ivNormalCreate.setColorFilter(ContextCompat.getColor(mContext, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                ivNormalCreate.setVisibility(View.VISIBLE);
                ivManagedCreate.setVisibility(View.INVISIBLE);

            } else {
                tvManagedCreate.setTextColor(ContextCompat.getColor(mContext, R.color.color_5F5FB8));
            }
        } else {
            // On closing, the arrow gets the accent tint once a type has been chosen, and stays
            // grey while the label still shows the select_type text.
            if (!tvSSIDTypeCreate.getText().toString().equalsIgnoreCase(mContext.getResources().getString(R.string.select_type)))
                ivDownSelectCreate.setColorFilter(ContextCompat.getColor(mContext, R.color.color_5F5FB8), android.graphics.PorterDuff.Mode.SRC_IN);
            else {
                ivDownSelectCreate.setColorFilter(ContextCompat.getColor(mContext, R.color.color_9696B2), android.graphics.PorterDuff.Mode.SRC_IN);
            }
            neomorphNetworkTypeCreate.setVisibility(View.GONE);
            ivDownSelectCreate.setImageResource(R.drawable.ic_icon_down_arrow);
        }
    }

    /**
     * Applies the Normal choice: it sets the label, highlights the Normal option, closes the panel
     * and hides the schedule details. The label is set first because the Save check near the end
     * reads it.
     */
    @Override
    public void hideNetworkViewFromNormalCreate() {
        tvSSIDTypeCreate.setText(mContext.getResources().getString(R.string.Normal));
        tvSSIDTypeCreate.setTextColor(ContextCompat.getColor(mContext, R.color.color_5F5FB8));
        ivDownSelectCreate.setImageResource(R.drawable.ic_icon_down_arrow);
        ivDownSelectCreate.setColorFilter(ContextCompat.getColor(mContext, R.color.color_5F5FB8), android.graphics.PorterDuff.Mode.SRC_IN);
        llNormalNetworkCreate.setBackgroundResource(R.drawable.blue_bottom_radious_colored);
        llManagedNetworkCreate.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        tvNormalCreate.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tvManagedCreate.setTextColor(ContextCompat.getColor(mContext, R.color.color_5F5FB8));
        ivNormalCreate.setColorFilter(ContextCompat.getColor(mContext, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        ivManagedCreate.setVisibility(View.INVISIBLE);
        ivNormalCreate.setVisibility(View.VISIBLE);
        neomorphNetworkTypeCreate.setVisibility(View.GONE);
        setEnableORDisableCreateButtonCreate();

        llMoreDetailsCreate.setVisibility(View.GONE);
    }

    /**
     * Choosing Managed resets the schedule exactly as turning on the schedule switch does: today
     * for the start date, the date one hour from now for the end date, now and now plus one hour
     * for the times.
     */
    @Override
    public void hideNetworkViewfromManageCreate() {
        // The label is written before the Save check further down, because that check refuses to
        // enable Save while the label is empty or shows select_type.
        tvSSIDTypeCreate.setText(mContext.getResources().getString(R.string.Managed));
        tvSSIDTypeCreate.setTextColor(ContextCompat.getColor(mContext, R.color.color_5F5FB8));
        ivDownSelectCreate.setImageResource(R.drawable.ic_icon_down_arrow);
        ivDownSelectCreate.setColorFilter(ContextCompat.getColor(mContext, R.color.color_5F5FB8), android.graphics.PorterDuff.Mode.SRC_IN);
        llManagedNetworkCreate.setBackgroundResource(R.drawable.blue_top_radious_colored);
        llNormalNetworkCreate.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        tvNormalCreate.setTextColor(ContextCompat.getColor(mContext, R.color.color_5F5FB8));
        tvManagedCreate.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        ivManagedCreate.setColorFilter(ContextCompat.getColor(mContext, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        ivNormalCreate.setVisibility(View.INVISIBLE);
        ivManagedCreate.setVisibility(View.VISIBLE);
        neomorphNetworkTypeCreate.setVisibility(View.GONE);
        llMoreDetailsCreate.setVisibility(View.VISIBLE);
        setEnableORDisableCreateButtonCreate();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));
        String dateTodyat = dateFormat.format(new Date());
        tvStartDateCreate.setText(dateTodyat);
        tvEndDateCreate.setText(dateFormat.format(new Date(System.currentTimeMillis() + 3600 * 1000)));
        // Because the end date is the date one hour from now, the range covers one day, or two
        // just before midnight. Every box for a day in that range is checked, which replaces any
        // repeat choice made earlier.
        setDaysEnableAccordingToDate();

        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mma", new Locale("en"));
        String CurrentTime = timeFormat.format(new Date());
        tvStartTimeCreate.setText(CurrentTime.toLowerCase());
        Date c = new Date();
        c.setTime(System.currentTimeMillis() + 3600 * 1000);
        String endeateamPm = timeFormat.format(c);
        tvEndTimeCreate.setText(endeateamPm.toLowerCase());

    }

    /**
     * Save becomes usable only when the type label is neither empty nor select_type, the name is
     * not empty, and either the security label is "Open" (ignoring case) or the password is not
     * empty. For example, a name, type Normal, WPA2 and an empty password disable Save; switching
     * to Open enables it.
     */
    @Override
    public void setEnableORDisableCreateButtonCreate() {
        if (!tvSSIDTypeCreate.getText().toString().equalsIgnoreCase(mContext.getResources().getString(R.string.select_type)) && !tvSSIDTypeCreate.getText().toString().equalsIgnoreCase("")
                && !etSsidNameCreate.getText().toString().equalsIgnoreCase("") && tvSecurityTypeCreate.getText().toString().equalsIgnoreCase("Open")) {
            tvSaveCreateSsid.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));
            tvSaveCreateSsid.setEnabled(true);
            tvSaveCreateSsid.setClickable(true);
            tvSaveCreateSsid.setFocusable(true);
        } else if (!tvSecurityTypeCreate.getText().toString().equalsIgnoreCase("Open") && !tvSSIDTypeCreate.getText().toString().equalsIgnoreCase(mContext.getResources().getString(R.string.select_type)) &&
                !tvSSIDTypeCreate.getText().toString().equalsIgnoreCase("") && !etSsidNameCreate.getText().toString().equalsIgnoreCase("")
                && !etPassCreate.getText().toString().equalsIgnoreCase("")) {
            tvSaveCreateSsid.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));
            tvSaveCreateSsid.setEnabled(true);
            tvSaveCreateSsid.setClickable(true);
            tvSaveCreateSsid.setFocusable(true);
        } else {
            tvSaveCreateSsid.setTextColor(ContextCompat.getColor(mContext, R.color.color_D6D6DE));
            tvSaveCreateSsid.setEnabled(false);
            tvSaveCreateSsid.setClickable(false);
            tvSaveCreateSsid.setFocusable(false);
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // Each case matches a view registered in initViewCreate. Selecting a list item writes the
        // label first and then toggles its list; since the item is only visible while the list is
        // open, the toggle closes it.
        switch (view.getId()) {
            case R.id.llShowPassword_selected_new_create:
                managePasswordCreate();
                break;
            case R.id.ivBackCreateSsid:
                manageOnBackPressedCreate();
                break;
            case R.id.linear_ssid_select_type:
                setNetworktypeHideShowCreate();
                break;
            case R.id.linear_normal_type:
                hideNetworkViewFromNormalCreate();
                break;
            case R.id.linear_manage_type:
                hideNetworkViewfromManageCreate();
                break;
            case R.id.llStartTime:
                timePickerOpenStartCreate();
                break;
            case R.id.llStartDate:
                datePickerOpenStartCreate();
                break;
            // Swaps to the repeat-day page: it changes the title, shows the day boxes, and hides
            // the main form and Save. manageOnBackPressedCreate performs the return trip.
            case R.id.llRepeat:
                tvToolTitle.setText(mContext.getResources().getString(R.string.repeat_network_schedule));
                llRepeatCheckView.setVisibility(View.VISIBLE);
                llMainView.setVisibility(View.GONE);
                tvSaveCreateSsid.setVisibility(View.GONE);
                break;
            case R.id.llEndDate:
                datePickerOpenEndCreate();
                break;
            case R.id.llEndTime:
                timePickerOpenEndCreate();
                break;
            case R.id.imgEditNetworkPassword:
                onEditPasswordIconClickedCreate();
                break;
            case R.id.tv_save_create_ssid:
                // The duplicate-name check runs before any network work. A clash only shows a
                // toast and nothing is sent.
                if (!isSsidNameExist()) {
                    logger.i("___GO FOR MDNS_______");
                    // Save continues only through these callbacks: success goes straight to
                    // manageSaveBtnCreate, and failure first runs the MdnsHelper IPv4/IPv6 setup.
                    new MdnsAsyncTask(mContext, new MdnsCallback() {
                        @Override
                        public void onMdnsSuccess(String macAddress) {
                            manageSaveBtnCreate();
                        }

                        @Override
                        public void onMdnsFailure() {
                            logger.i("___GO FOR MULTICAST_______");
                            // After the helper setup, the current thread waits 500 ms before
                            // saving. If the setup, the wait or the save throws, the exception is
                            // logged and nothing more happens for this tap.
                            try {
                                new MdnsHelper(mContext).setUpCallForIpV4AndV6(mContext);
                                Thread.sleep(500);
                                manageSaveBtnCreate();
                            } catch (Exception e) {
                                logger.e("CreateSsidViewImpl_________", e);
                            }
                        }
                    }).executeSerially();
                } else {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.ssid_name_is_already_exist), Toast.LENGTH_SHORT).show();
                }
                break;
            // The header row only toggles the list; the band label changes only when one of the
            // three band items below is tapped.
            case R.id.llbandname_create:
                onOpenCloseBandDropDown(isBandDropDownOpen);
                break;
            case R.id.tv_2_4_and_5:
                setBandValue(tv2p4And5Band.getText().toString().trim());
                onOpenCloseBandDropDown(isBandDropDownOpen);
                break;
            case R.id.tv_5:
                setBandValue(tv5Band.getText().toString().trim());
                onOpenCloseBandDropDown(isBandDropDownOpen);
                break;
            case R.id.tv_2_4:
                setBandValue(tv2p4Band.getText().toString().trim());
                onOpenCloseBandDropDown(isBandDropDownOpen);
                break;
            case R.id.llsecurityname_create:
                onOpenCloseSecurityDropDown(isSecurityDropDown);
                break;
            // The security literals written here are the same strings that
            // setEnableORDisableCreateButtonCreate, getInputText and manageSaveBtnCreate later
            // compare against.
            case R.id.tv_security_wpa:
                setSecurityTypeCreate("WPA");
                onOpenCloseSecurityDropDown(isSecurityDropDown);
                break;
            case R.id.tv_security_wpa_2:
                setSecurityTypeCreate("WPA2");
                onOpenCloseSecurityDropDown(isSecurityDropDown);
                break;
            case R.id.tv_security_wpa_3:
                setSecurityTypeCreate("WPA3");
                onOpenCloseSecurityDropDown(isSecurityDropDown);
                break;
            case R.id.tv_security_wpa_23:
                setSecurityTypeCreate("WPA2/WPA3");
                onOpenCloseSecurityDropDown(isSecurityDropDown);
                break;
            case R.id.tv_security_open:
                setSecurityTypeCreate("Open");
                onOpenCloseSecurityDropDown(isSecurityDropDown);
                break;
        }
    }

    /**
     * Builds the repeat summary from the day boxes in Monday-to-Sunday order, as the first three
     * characters of each day's resource string joined by commas. If the Monday and Wednesday
     * resources read "Monday" and "Wednesday", checking only those two gives "Mon,Wed". The
     * special cases below then replace this list.
     */
    @Override
    public void setRepeateDataCreate() {
        String repeatData = "";
        if (checkMondayCreate.isChecked()) {
            // substring(0, 3) needs each day-name resource to have at least three characters; a
            // shorter one would throw StringIndexOutOfBoundsException.
            repeatData = mContext.getResources().getString(R.string.Monday).substring(0, 3);
        }
        if (checkTuesdayCreate.isChecked()) {
            if (!repeatData.equalsIgnoreCase("")) {
                String enddate = mContext.getString(R.string.Tuesday).substring(0, 3);
                repeatData = repeatData + "," + enddate;
            } else {
                repeatData = mContext.getResources().getString(R.string.Tuesday).substring(0, 3);
            }
        }
        if (checkWednesdayCreate.isChecked()) {
            if (!repeatData.equalsIgnoreCase("")) {
                String midweekend = mContext.getResources().getString(R.string.Wednesday).substring(0, 3);
                repeatData = repeatData + "," + midweekend;
            } else {
                repeatData = mContext.getResources().getString(R.string.Wednesday).substring(0, 3);
            }
        }
        if (checkThursdayCreate.isChecked()) {
            if (!repeatData.equalsIgnoreCase("")) {
                String startData = mContext.getResources().getString(R.string.Thursday).substring(0, 3);
                repeatData = repeatData + "," + startData;
            } else {
                repeatData = mContext.getResources().getString(R.string.Thursday).substring(0, 3);
            }
        }
        if (checkFridayCreate.isChecked()) {
            if (!repeatData.equalsIgnoreCase("")) {
                String startData = mContext.getResources().getString(R.string.Friday).substring(0, 3);
                repeatData = repeatData + "," + startData;
            } else {
                repeatData = mContext.getResources().getString(R.string.Friday).substring(0, 3);
            }
        }
        if (checkSaturdayCreate.isChecked()) {
            if (!repeatData.equalsIgnoreCase("")) {
                String startData = mContext.getResources().getString(R.string.Saturday).substring(0, 3);
                repeatData = repeatData + "," + startData;
            } else {
                repeatData = mContext.getResources().getString(R.string.Saturday).substring(0, 3);
            }
        }
        if (checkSundayCreate.isChecked()) {
            if (!repeatData.equalsIgnoreCase("")) {
                String startData = mContext.getResources().getString(R.string.Sunday).substring(0, 3);
                repeatData = repeatData + "," + startData;
            } else {
                repeatData = mContext.getResources().getString(R.string.Sunday).substring(0, 3);
            }
        }
        // These four patterns are checked after the list is built and replace it: all seven days
        // give EveryDay, exactly Monday to Friday gives Week_days, exactly Saturday and Sunday
        // give Weekend, and no day gives None. Any other mix keeps the comma list.
        if (checkSundayCreate.isChecked() && checkSaturdayCreate.isChecked() && checkFridayCreate.isChecked() && checkThursdayCreate.isChecked() &&
                checkWednesdayCreate.isChecked() && checkTuesdayCreate.isChecked() && checkMondayCreate.isChecked()) {
            repeatData = mContext.getResources().getString(R.string.EveryDay);
        }
        if (!checkSundayCreate.isChecked() && !checkSaturdayCreate.isChecked() && checkFridayCreate.isChecked() && checkThursdayCreate.isChecked() &&
                checkWednesdayCreate.isChecked() && checkTuesdayCreate.isChecked() && checkMondayCreate.isChecked()) {
            repeatData = mContext.getResources().getString(R.string.Week_days);
        }
        if (checkSundayCreate.isChecked() && checkSaturdayCreate.isChecked() && !checkFridayCreate.isChecked() && !checkThursdayCreate.isChecked() &&
                !checkWednesdayCreate.isChecked() && !checkTuesdayCreate.isChecked() && !checkMondayCreate.isChecked()) {
            repeatData = mContext.getResources().getString(R.string.Weekend);
        }
        // This only matters when setDaysEnableAccordingToDate leaves every box unchecked; the back
        // path cannot reach this method with no day chosen.
        if (!checkSundayCreate.isChecked() && !checkSaturdayCreate.isChecked() && !checkFridayCreate.isChecked() && !checkThursdayCreate.isChecked() &&
                !checkWednesdayCreate.isChecked() && !checkTuesdayCreate.isChecked() && !checkMondayCreate.isChecked()) {
            repeatData = mContext.getResources().getString(R.string.None);
        }

        tvRepeat.setText(repeatData);
    }

    /**
     * Each day box recolors only its own day label; the repeat summary is not rebuilt here but on
     * leaving the repeat page.
     */
    @Override
    public void setONCheckedChangeListenersCreate() {
        checkMondayCreate.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setColorOfView(isChecked, tvMondayCreate);
        });
        checkTuesdayCreate.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setColorOfView(isChecked, tvTuesdayCreate);
        });
        checkWednesdayCreate.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setColorOfView(isChecked, tvWednesDayCreate);
        });
        checkThursdayCreate.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setColorOfView(isChecked, tvThursdayCreate);
        });
        checkFridayCreate.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setColorOfView(isChecked, tvFridayCreate);
        });
        checkSaturdayCreate.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setColorOfView(isChecked, tvSaturdayCreate);
        });
        checkSundayCreate.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setColorOfView(isChecked, tvSundayCreate);
        });
    }

    /**
     * Checked days use the color_5E5E8A text color and unchecked days color_333333.
     * setEnableDisableCheckBox may override this right after a setChecked call.
     */
    public void setColorOfView(boolean isChecked, TextView textView) {
        if (isChecked) {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_5E5E8A));
        } else {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        }
    }


    /**
     * Opens a date picker preset to the current start date. Picking a date sets both the start and
     * the end date to it and recomputes the allowed days.
     */
    @Override
    public void datePickerOpenStartCreate() {
        Calendar calendar = Calendar.getInstance();
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));
        try {
            // If the label cannot be parsed as dd/MM/yyyy, the error is logged and the picker
            // opens on today, since the calendar still holds the current time.
            calendar.setTime(dateFormat.parse(tvStartDateCreate.getText().toString()));
        } catch (ParseException e) {
            logger.e(e);
        }
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        // month1 is zero-based, the same as Calendar.MONTH, so it can be passed to Calendar.set
        // unchanged.
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, R.style.DialogThemeTime, (view, year1, month1, dayOfMonth) -> {
            Calendar calendar1 = Calendar.getInstance();
            calendar1.set(year1, month1, dayOfMonth);
            String date = new SimpleDateFormat("dd/MM/yyyy", new Locale("en")).format(calendar1.getTime());


            tvStartDateCreate.setText(date);
            // The end date is reset to match the new start date, so the range always starts on one
            // day. The start and end times are not changed.
            tvEndDateCreate.setText(date);
            setDaysEnableAccordingToDate();
        }, year, month, day);
        Calendar calendar1 = Calendar.getInstance();
        // The minimum is the current moment, so days before today cannot be picked.
        datePickerDialog.getDatePicker().setMinDate(calendar1.getTimeInMillis());
        datePickerDialog.show();
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public void datePickerOpenEndCreate() {
        Calendar calendar = Calendar.getInstance();
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));
        try {
            calendar.setTime(dateFormat.parse(tvEndDateCreate.getText().toString()));
        } catch (ParseException e) {
            logger.e(e);
        }
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);

        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, R.style.DialogThemeTime, (view, year12, month12, dayOfMonth) -> {
            Calendar calendar12 = Calendar.getInstance();
            calendar12.set(year12, month12, dayOfMonth);
            String date = new SimpleDateFormat("dd/MM/yyyy", new Locale("en")).format(calendar12.getTime());
            if (MyApplication.get(mContext).getComponent().getShareQRCodeHelper().checkTimeOneHour(date, tvEndTimeCreate.getText().toString(),
                    tvStartDateCreate.getText().toString(), tvStartTimeCreate.getText().toString())) {
                tvEndDateCreate.setText(date);
                setDaysEnableAccordingToDate();
            } else {
                ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.Your_select_date_is_not_true));
            }

        }, year, month, day);
        Calendar calendar1 = Calendar.getInstance();
        try {
            // If the start date cannot be parsed, the minimum falls back to the current moment.
            calendar1.setTime(dateFormat.parse(tvStartDateCreate.getText().toString()));
        } catch (ParseException e) {
            logger.e(e);
        }
        datePickerDialog.getDatePicker().setMinDate(calendar1.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Collects the distinct full day names ("EEEE") of the dates that getDates returns for the
     * start and end labels. Each day box is then enabled and checked if its name is in that list,
     * and disabled and unchecked if not, before the repeat summary is rebuilt.
     */
    public void setDaysEnableAccordingToDate() {
        ArrayList<String> daysNameList = new ArrayList<String>();
        for (Date date : MyApplication.get(mContext).getComponent().getAppHelper().
                getDates(tvStartDateCreate.getText().toString(), tvEndDateCreate.getText().toString())) {
            // android.text.format.DateFormat formats with the device's locale. The result must
            // equal the matching R.string day name exactly for that box to be enabled.
            String dayName = String.valueOf(android.text.format.DateFormat.format("EEEE", date));
            if (!daysNameList.contains(dayName)) {
                daysNameList.add(dayName);
            }

        }
        setEnableDisableCheckBox(daysNameList, checkMondayCreate, mContext.getString(R.string.Monday), tvMondayCreate);
        setEnableDisableCheckBox(daysNameList, checkTuesdayCreate, mContext.getString(R.string.Tuesday), tvTuesdayCreate);
        setEnableDisableCheckBox(daysNameList, checkWednesdayCreate, mContext.getString(R.string.Wednesday), tvWednesDayCreate);
        setEnableDisableCheckBox(daysNameList, checkThursdayCreate, mContext.getString(R.string.Thursday), tvThursdayCreate);
        setEnableDisableCheckBox(daysNameList, checkFridayCreate, mContext.getString(R.string.Friday), tvFridayCreate);
        setEnableDisableCheckBox(daysNameList, checkSaturdayCreate, mContext.getString(R.string.Saturday), tvSaturdayCreate);
        setEnableDisableCheckBox(daysNameList, checkSundayCreate, mContext.getString(R.string.Sunday), tvSundayCreate);
        // Rebuilt last, after every box has its new checked state.
        setRepeateDataCreate();
    }

    @Override
    public void manageOnBackPressedCreate() {
        if (llRepeatCheckView.getVisibility() == View.VISIBLE) {
            if (checkMondayCreate.isChecked() || checkTuesdayCreate.isChecked() || checkWednesdayCreate.isChecked() || checkThursdayCreate.isChecked()
                    || checkFridayCreate.isChecked() || checkSaturdayCreate.isChecked() || checkSundayCreate.isChecked()) {
                tvToolTitle.setText(mContext.getResources().getString(R.string.create_new_network));
                tvSaveCreateSsid.setVisibility(View.VISIBLE);
                llRepeatCheckView.setVisibility(View.GONE);
                llMainView.setVisibility(View.VISIBLE);
                tvRepeat.requestFocus();
                setRepeateDataCreate();

            } else {
                ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.please_select_atleast_one_day));
            }
        } else {
            ((DashBoardActivity) mContext).getSupportFragmentManager().popBackStack();
            MyApplication.get(mContext).getComponent().getAppHelper().hideSoftKeyboard(mContext);
        }
    }

    @Override
    public void manageSaveBtnCreate() {
        String encryptionAlgoKey = null;
        String psmKey = null;
        if (tvSecurityTypeCreate.getText() != null) {
            String encryptionName = tvSecurityTypeCreate.getText().toString();
            // Matching ignores case. A label that matches none of the five leaves
            // encryptionAlgoKey null, and then neither presenter call is made.
            if (encryptionName.equalsIgnoreCase("WPA")) {
                encryptionAlgoKey = "psk";
            } else if (encryptionName.equalsIgnoreCase("WPA2")) {
                encryptionAlgoKey = "psk2";
            } else if (encryptionName.equalsIgnoreCase("Open")) {
                // Produces the lowercase string "none" for an Open network.
                encryptionAlgoKey = "None".toLowerCase();
            } else if (encryptionName.equalsIgnoreCase("WPA3")) {
                // psmKey is set only for the two WPA3 choices: "2" for WPA3 and "1" for WPA2/WPA3.
                // It stays null for WPA, WPA2 and Open.
                encryptionAlgoKey = "psk2+ccmp";
                psmKey = "2";
            } else if (encryptionName.equalsIgnoreCase("WPA2/WPA3")) {
                encryptionAlgoKey = "psk2+ccmp";
                psmKey = "1";
            }
        }
        if (tvBandValue.getText() != null) {
            if (tvBandValue.getText().toString().equalsIgnoreCase(mContext.getResources().getString(R.string.band_value_2_4_and_5))) {
                // The dual-band path passes the band label text itself; it is sent only when the
                // type label is not the ssid_type text and an encryption key was found.
                if (encryptionAlgoKey != null && tvBandValue.getText().toString() != null &&
                        etSsidNameCreate.getText().toString() != null && !tvSSIDTypeCreate.getText().toString().equalsIgnoreCase(mContext.getResources().getString(R.string.ssid_type))
                ) {
                    createSsidPresenterImpl.createSsidForBoth(tvSSIDTypeCreate.getText().toString(), encryptionAlgoKey, psmKey, tvBandValue.getText().toString(),
                            MyApplication.get(mContext).getComponent().getShareQRCodeHelper().changeTimeAfterFormateMMHH(tvStartTimeCreate.getText().toString()),
                            MyApplication.get(mContext).getComponent().getShareQRCodeHelper().changeTimeAfterFormateMMHH(tvEndTimeCreate.getText().toString()),
                            MyApplication.get(mContext).getComponent().getShareQRCodeHelper().changeDateAfterFormateYYYYMMDD(tvStartDateCreate.getText().toString()),
                            MyApplication.get(mContext).getComponent().getShareQRCodeHelper().changeDateAfterFormateYYYYMMDD(tvEndDateCreate.getText().toString()),
                            MyApplication.get(mContext).getComponent().getAppHelper().getRepeatDays(tvRepeat.getText().toString()),
                            isStealthSsidCheckedStatus);
                }
            } else {
                // Single-band labels are mapped by getDeviceTypeAccordingToBandType. A null result
                // stops the save, in the same way a missing encryption key does.
                String bandValue = MyApplication.get(mContext).getComponent().getAppHelper().getDeviceTypeAccordingToBandType(tvBandValue.getText().toString());
                if (encryptionAlgoKey != null && bandValue != null &&
                        etSsidNameCreate.getText().toString() != null && !tvSSIDTypeCreate.getText().toString().equalsIgnoreCase(mContext.getResources().getString(R.string.ssid_type))
                ) {
                    createSsidPresenterImpl.createSsid(tvSSIDTypeCreate.getText().toString(), encryptionAlgoKey, psmKey, bandValue,
                            MyApplication.get(mContext).getComponent().getShareQRCodeHelper().changeTimeAfterFormateMMHH(tvStartTimeCreate.getText().toString()),
                            MyApplication.get(mContext).getComponent().getShareQRCodeHelper().changeTimeAfterFormateMMHH(tvEndTimeCreate.getText().toString()),
                            MyApplication.get(mContext).getComponent().getShareQRCodeHelper().changeDateAfterFormateYYYYMMDD(tvStartDateCreate.getText().toString()),
                            MyApplication.get(mContext).getComponent().getShareQRCodeHelper().changeDateAfterFormateYYYYMMDD(tvEndDateCreate.getText().toString()),
                            MyApplication.get(mContext).getComponent().getAppHelper().getRepeatDays(tvRepeat.getText().toString()),
                            isStealthSsidCheckedStatus);
                }
            }
        }
    }

    // Enables and checks the day's box when the day is in the list, otherwise disables and unchecks it
    public void setEnableDisableCheckBox(ArrayList<String> contain, CheckBox checkBox, String day, TextView textView) {
        if (contain.contains(day)) {
            checkBox.setEnabled(true);
            // setChecked runs before the color line, so when the checked state changes, the day
            // listener's color is applied first and then replaced by color_5F5FB8 on the next
            // line.
            checkBox.setChecked(true);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_5F5FB8));

        } else {
            checkBox.setEnabled(false);
            checkBox.setChecked(false);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_9696B2));
        }
    }

    @Override
    public void timePickerOpenStartCreate() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);// on below line we are initializing our time picker dialog.
        TimePickerDialog timePickerDialog = new TimePickerDialog(mContext, R.style.DialogThemeTime, (view, hourOfDay, minute1) -> {
            String amPm;
            // 12-hour value for display; hourOfDay stays 24-hour for the calendar check
            int displayHour = hourOfDay;
            // Converts to a 12-hour display: 0 becomes 12am, 9 becomes 09am, 12 becomes 12pm and
            // 15 becomes 03pm.
            if (hourOfDay > 12) {
                displayHour -= 12;
                amPm = "pm";
            } else if (hourOfDay == 0) {
                displayHour += 12;
                amPm = "am";
            } else if (hourOfDay == 12) {
                amPm = "pm";
            } else {
                amPm = "am";
            }
            // Hours and minutes are padded to two digits, so the text has the same shape as the
            // "hh:mma" output used elsewhere, for example "03:05pm".
            String hour1 = displayHour < 10 ? "0" + displayHour : String.valueOf(displayHour);
            String min = minute1 < 10 ? "0" + minute1 : String.valueOf(minute1);

            Calendar cal1 = Calendar.getInstance();
            Calendar curCal = Calendar.getInstance();
            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));
            try {
                cal1.setTime(dateFormat.parse(tvStartDateCreate.getText().toString()));
            } catch (ParseException e) {
                logger.e(e);
            }
            cal1.set(Calendar.HOUR_OF_DAY, hourOfDay);
            cal1.set(Calendar.MINUTE, minute1);

            // cal1 is the start date at midnight plus the picked hour and minute, with zero
            // seconds, and it is compared with now minus 60,000 ms. At 10:00:30 today, picking
            // 10:00 gives 10:00:00, which is not before 09:59:30, so it is accepted; picking 09:59
            // is rejected.
            if (cal1.getTimeInMillis() >= curCal.getTimeInMillis() - 1 * 60 * 1000) {
                tvStartTimeCreate.setText((hour1 + ":" + min + amPm).toLowerCase());
                SimpleDateFormat sdf = new SimpleDateFormat("hh:mma", new Locale("en"));
                Calendar cal = Calendar.getInstance();
                try {
                    // Re-parse the text just written and add one hour to get the end time. The
                    // parsed value has no real date, so it wraps past midnight: a start of 11:30pm
                    // gives an end of 12:30am, and an end date equal to the start date then moves
                    // to the next day.
                    cal.setTime(sdf.parse(tvStartTimeCreate.getText().toString()));
                } catch (ParseException e) {
                    logger.e(e);
                }
                // The end time is always written on acceptance, even when the end date later in
                // the day would allow a different end time.
                cal.add(Calendar.HOUR_OF_DAY, 1);
                Date endDate = cal.getTime();
                tvEndTimeCreate.setText(sdf.format(endDate).toLowerCase());
                // cal1 still holds the start date with the picked time, so adding one hour to an
                // hour-23 time lands on the next calendar date, including across a month or year
                // end. The day boxes are recomputed because the range now spans two dates.
                if (hourOfDay == 23 && tvEndDateCreate.getText().toString().equals(tvStartDateCreate.getText().toString())) {
                    cal1.add(Calendar.HOUR_OF_DAY, 1);
                    tvEndDateCreate.setText(dateFormat.format(cal1.getTime()));
                    setDaysEnableAccordingToDate();
                }
            } else {
                // On rejection the start time, end time and end date all keep their earlier
                // values.
                ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getResources().getString(R.string.You_can_not_select_previous_time));
            }

        }, hour, minute, true);
        timePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        timePickerDialog.show();
    }

    @Override
    public void timePickerOpenEndCreate() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(mContext, R.style.DialogThemeTime, (view, hourOfDay, minute1) -> {
            String amPm;
            // hourOfDay is converted in place, so after this block it holds the 12-hour value: 18
            // becomes 6, which is shown as "06:..pm".
            if (hourOfDay > 12) {
                hourOfDay -= 12;
                amPm = "pm";
            } else if (hourOfDay == 0) {
                hourOfDay += 12;
                amPm = "am";
            } else if (hourOfDay == 12) {
                amPm = "pm";
            } else {
                amPm = "am";
            }
            String hour1 = hourOfDay < 10 ? "0" + hourOfDay : String.valueOf(hourOfDay);
            String min = minute1 < 10 ? "0" + minute1 : String.valueOf(minute1);
            // The new end time is written only when checkTimeOneHour accepts it together with the
            // end date, start date and start time; otherwise a toast appears and the old end time
            // stays.
            if (MyApplication.get(mContext).getComponent().getShareQRCodeHelper().checkTimeOneHour(tvEndDateCreate.getText().toString(),
                    (hour1 + ":" + min + amPm).toLowerCase(), tvStartDateCreate.getText().toString(), tvStartTimeCreate.getText().toString())) {
                tvEndTimeCreate.setText((hour1 + ":" + min + amPm).toLowerCase());
            } else {
                ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.Your_select_time_is_not_true));
            }
        }, hour, minute, true);
        timePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        timePickerDialog.show();
    }

    @Override
    public void doUiBeforeCreate() {
        dialogLoding.showDialog();
        tvSaveCreateSsid.setClickable(false);
        tvSaveCreateSsid.setEnabled(false);
        tvSaveCreateSsid.setFocusable(false);
    }

    @Override
    public void doUiAfterCreate() {
        dialogLoding.hideDialog();
        tvSaveCreateSsid.setClickable(true);
        tvSaveCreateSsid.setEnabled(true);
        tvSaveCreateSsid.setFocusable(true);
    }

    /**
     * Checks the typed values and returns either a two-element array {name, password}, both
     * trimmed, or an empty array after showing a toast. Callers can tell the two outcomes apart by
     * the array length.
     */
    public String[] getInputText() {
        try {
            String[] inputText = new String[2];
            // Trimming here means a name made only of spaces counts as empty, even though the Save
            // check counted it as content.
            if (etSsidNameCreate.getText().toString().trim().isEmpty()) {
                ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.txt_empty_field));
                return new String[0];
            } else if (etPassCreate.getText().toString().trim().isEmpty() && !tvSecurityTypeCreate.getText().toString().equalsIgnoreCase("Open")) {
                ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.txt_empty_field));
                return new String[0];
            } else if (etPassCreate.getText().toString().trim().length() < 8 && !tvSecurityTypeCreate.getText().toString().equalsIgnoreCase("Open")) {
                ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.txt_psswd_validation));
                return new String[0];
            }
            // With Open, the password element is whatever the field holds, trimmed, which is
            // normally empty because choosing Open clears the field.
            inputText[0] = etSsidNameCreate.getText().toString().trim();
            inputText[1] = etPassCreate.getText().toString().trim();
            return inputText;

        } catch (Exception e) {
            // Any exception is logged, and the method falls through to the empty-array return, the
            // same as a failed validation.
            logger.e(e);
        }
        return new String[0];
    }

    @Override
    public void setSecurityTypeCreate(String message) {
        if (message != null) {
            if (message.equalsIgnoreCase("open")) {
                // The password is cleared on every change of security type, so switching between
                // two WPA kinds also makes the user type the password again.
                etPassCreate.setText("");
                etPassCreate.setFocusableInTouchMode(false);
                etPassCreate.setEnabled(false);
                ivShowPasswordQrCreate.setVisibility(View.INVISIBLE);
                imgEditNetworkPassword.setEnabled(false);
                imgEditNetworkPassword.setClickable(false);
                imgEditNetworkPassword.setVisibility(View.INVISIBLE);
                ivShowPasswordQrCreate.setEnabled(false);
                tvErrorPassword.setVisibility(View.GONE);

            } else {
                ivShowPasswordQrCreate.setVisibility(View.VISIBLE);
                etPassCreate.setText("");
                etPassCreate.setFocusableInTouchMode(true);
                etPassCreate.setEnabled(true);
                imgEditNetworkPassword.setEnabled(true);
                imgEditNetworkPassword.setClickable(true);
                imgEditNetworkPassword.setVisibility(View.VISIBLE);
                // The error label is shown directly because the field was just cleared; the
                // password watcher hides it again once text is entered.
                tvErrorPassword.setVisibility(View.VISIBLE);
            }
            // Written after the password changes above, so any watcher run caused by clearing the
            // field still saw the previous security label. The Save check on the next line then
            // uses the new one.
            tvSecurityTypeCreate.setText(message);
            setEnableORDisableCreateButtonCreate();
        }
    }

    @Override
    public void setBandValue(String message) {
        if (message != null) {
            tvBandValue.setText(message);
        }
    }
}
