/*
 * Drives the edit screen for one wireless network entry. initialiseViews finds every widget, fills
 * the form from the SsidListResult given to the constructor, and attaches the text-watcher and
 * checkbox listeners only afterwards, so loading stored values fires none of them. The caller
 * reads the form back through getInputText and the getters, and wraps save and delete calls in the
 * doBefore and doAfter pairs, which show the loading dialog and lock the matching button. Schedule
 * dates live only as dd/MM/yyyy label text and times as lower-case hh:mma label text. The pickers
 * validate against those labels and then rebuild the day checkboxes through
 * setDaysEnableAccordingToDate, which in turn rewrites the repeat label.
 */
package com.welvador.casa.editssid;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.adddevice.dialog.CustomDialog;
import com.welvador.casa.casaapidetails.holder.SsidListResult;
import com.welvador.casa.utils.AppHelper;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.ToastUtil;
import com.welvador.casa.utils.dialog.CommonDialog;
import com.welvador.casa.utils.dialog.DialogLoding;
import com.welvador.casa.utils.dialog.ICommonDialogCallBack;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import jp.co.valvilio.mobile.R;

import soup.neumorphism.NeumorphCardView;

/**
 * <p>
 * To implement the methods of Edit SSID View
 * </p>
 */
public class EditSsidViewImpl implements EditSsidView, View.OnClickListener {

    /**
     * Besides supplying resources, this context is cast to DashBoardActivity when the leave-page
     * dialog pops the back stack, so the screen must be hosted there for that path to work.
     */
    private Context mContext;
    private AppCompatEditText edtNetworkName;
    private AppCompatEditText edtNetworkPassword;
    private AppCompatImageView imgShowNetworkPassword;
    private AppCompatImageView imgEditNetworkPassword;
    private AppCompatTextView tvSecurityType, tvDeleteSsid;
    private LinearLayout lvSecurityTypeEdit;
    private AppCompatImageView imgBackArrow;
    private TextView tvSSIDType;
    private TextView tvManaged;
    private TextView tvNormal;
    private NeumorphCardView neomorphNetworkType, neumorphCardselect;
    private LinearLayout llManagedNetwork, llSSIDType, llNormalNetwork, llMakeThisScheduleNetwork, llEnableStealthSsidLayout;
    private ImageView ivManaged, ivNormal, ivDownSelect, imgArrowSecurity;
    private LinearLayout linearStartDate, linearStartTime, linearEndDate, linearEndTime, llMainView;
    private LinearLayout llMoreDetails, linearBandView, llEnableThisNetwork;
    private TextView tvStartDate, tvEndDate, tvStartTimeEdit, tvEndTimeEdit, tvRepeat, tvToolTitle, tvSecurityHead;
    private CardView cvSecurityType;
    private LinearLayout llRepeatTextView;
    private AppCompatTextView tvBandName;
    private LinearLayout llRepeatCheckView;
    private Logger logger = Logger.withTag(EditSsidViewImpl.class.getSimpleName());
    private AppCompatTextView tvErrorPassword;
    private TextView tvSecurityWpa, tvSecurityWpa2, tvSecurityWpa3, tvSecurityWpa23, tvSecurityOpen, tvErrorNetwork;
    private TextView tvMonday, tvTuesday, tvWednesDay, tvThursday, tvFriday, tvSaturday, tvSunday;
    private CheckBox cbShowPass, checkMondayEdit, cbMakeScheduleNetwork, checkTuesdayEdit, checkWednesdayEdit, checkThursdayEdit, checkFridayEdit, checkSaturdayEdit, checkSundayEdit;
    /**
     * True while the security option card is open. It starts false (closed) and is flipped at the
     * end of every onOpenCloseSecurityDropDown call; the callers pass this same value back in, so
     * each call alternates open and closed.
     */
    private boolean isSecurityDropDown;
    /**
     * Set by setSecurityTypeCreate and recomputed from the security label in
     * onEditPasswordIconClicked; while it is true the password field is not unlocked for editing.
     */
    private boolean isOpenSelected = true;
    /**
     * Held in a field so the anonymous callback can dismiss the same dialog instance it belongs
     * to.
     */
    private CommonDialog commonDialog = null;
    private TextView tvSaveEditSsid;
    private CustomDialog customDialog;
    /**
     * Kept as the string "1" or "0" rather than a boolean. It is set from the stored hidden flag
     * on load and afterwards by the stealth checkbox listener.
     */
    private String isStealthEnableStatus = "0";
    private AppCompatCheckBox cbStealthSsid, cbEnableNetwork;
    /**
     * The entry whose values fill the form in setSsidSeletectOnUi; when it is null the form keeps
     * its layout defaults.
     */
    private SsidListResult ssidSelected;
    /**
     * Only logged in this class; none of its values reach the form.
     */
    private SsidListResult ssidSelectedOne;
    /**
     * When true, the band label is fixed to the combined 2.4/5.0 GHz text instead of being derived
     * from the entry's device.
     */
    private boolean isBoth2p4And5;
    /**
     * Created in initialiseViews, so the doBefore and doAfter methods that show and hide it must
     * not run before that call.
     */
    private DialogLoding dialogLoding;

    /**
     * Only stores the arguments; no view exists yet, so every getter returns null or fails until
     * initialiseViews has run.
     */
    public EditSsidViewImpl(Context mContext, SsidListResult ssidSelected, SsidListResult ssidSelectedOne, boolean isBoth2p4And5) {
        this.mContext = mContext;
        this.ssidSelected = ssidSelected;
        this.ssidSelectedOne = ssidSelectedOne;
        this.isBoth2p4And5 = isBoth2p4And5;

    }

    private void showDialogForDataLoss() {
        // Builds the leave-page confirmation; the positive button leaves the screen and the
        // negative button only closes the dialog, keeping the unsaved edits.
        commonDialog = new CommonDialog(mContext, mContext.getString(R.string.leave_this_page), mContext.getString(R.string.if_you_leave_this_page_change_you_made_will_not_be_saved), mContext.getString(R.string.leave_this_page_), mContext.getString(R.string.cancel), false, new ICommonDialogCallBack() {
            @Override
            public void onPositiveButtonClick() {
                // The dialog is dismissed before popping the back stack, so it does not outlive
                // the fragment that opened it.
                commonDialog.dismissDialog();
                ((DashBoardActivity) mContext).getSupportFragmentManager().popBackStack();
            }

            @Override
            public void onNegativeButtonClick() {
                commonDialog.dismissDialog();

            }
        });
        // Not cancelable, so a tap outside or the back key cannot close it; only one of its two
        // buttons can.
        commonDialog.setCancelable(false);
        commonDialog.show();
    }


    /**
     * Opens a date picker for the end date, preset to the current end label and limited to dates
     * on or after the start label. A pick is kept only when the shared helper accepts it against
     * the end time, start date and start time; otherwise a toast is shown and the label is left as
     * it was.
     */
    @Override
    public void datePickerOpenEnd() {
        final Calendar c = Calendar.getInstance();
        // The pattern matches the dd/MM/yyyy form that every date label in this class is written
        // in, so a label round-trips through parse and format.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            // If the label cannot be parsed, the error is logged and the picker opens on today
            // instead.
            c.setTime(sdf.parse(tvEndDate.getText().toString()));
        } catch (ParseException e) {
            logger.e(e);
        }
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, R.style.DialogTheme,
                (view, year, monthOfYear, dayOfMonth) -> {
                    Calendar myCalendar = Calendar.getInstance();
                    myCalendar.set(year, monthOfYear, dayOfMonth);
                    String selected_date = new SimpleDateFormat("dd/MM/yyyy").format(myCalendar.getTime());
                    // Arguments go in the order candidate end date, current end time, start date,
                    // start time, all as label text, so the end time is checked against the start
                    // together with the new date.
                    boolean isTimeAccept = MyApplication.get(mContext).getComponent().getShareQRCodeHelper().checkTimeOneHour(selected_date, tvEndTimeEdit.getText().toString(), tvStartDate.getText().toString(), tvStartTimeEdit.getText().toString());
                    if (isTimeAccept) {
                        tvEndDate.setText(selected_date);
                        // Passing true checks every weekday that falls inside the new range and
                        // clears and disables the rest.
                        setDaysEnableAccordingToDate(true);
                    } else {
                        ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.Your_select_date_is_not_true));
                    }
                }, mYear, mMonth, mDay);
        Calendar calendar1 = Calendar.getInstance();
        try {
            // The start label gives the picker's lower bound; on a parse failure the bound falls
            // back to the current moment.
            calendar1.setTime(sdf.parse(tvStartDate.getText().toString()));
        } catch (ParseException e) {
            logger.e(e);
        }
        datePickerDialog.getDatePicker().setMinDate(calendar1.getTimeInMillis());

        datePickerDialog.show();
    }


    @Override
    public void datePickerOpenStart() {
        final Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            c.setTime(sdf.parse(tvStartDate.getText().toString()));
        } catch (ParseException e) {
            logger.e(e);
        }
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, R.style.DialogTheme,
                (view, year, monthOfYear, dayOfMonth) -> {
                    Calendar myCalendar = Calendar.getInstance();
                    myCalendar.set(year, monthOfYear, dayOfMonth);
                    String selected_date = new SimpleDateFormat("dd/MM/yyyy").format(myCalendar.getTime());
                    tvStartDate.setText(selected_date);
                    tvEndDate.setText(selected_date);
                    // Passing false keeps the days named by the repeat label, as far as they fall
                    // on the new single day, rather than checking the whole range.
                    setDaysEnableAccordingToDate(false);
                }, mYear, mMonth, mDay);
        Calendar calendar1 = Calendar.getInstance();
        // The lower bound is the current moment, so past dates cannot be picked as a start.
        datePickerDialog.getDatePicker().setMinDate(calendar1.getTimeInMillis());
        datePickerDialog.show();
    }


    @Override
    public void doAfterDeleteSsid() {
        dialogLoding.hideDialog();
        tvDeleteSsid.setClickable(true);
        tvDeleteSsid.setEnabled(true);
        tvDeleteSsid.setFocusable(true);
    }

    @Override
    public void doAfterSave() {
        dialogLoding.hideDialog();
        tvSaveEditSsid.setClickable(true);
        tvSaveEditSsid.setEnabled(true);
        tvSaveEditSsid.setFocusable(true);
    }

    @Override
    public void doBeforeDeleteSsid() {
        dialogLoding.showDialog();
        tvDeleteSsid.setClickable(false);
        tvDeleteSsid.setEnabled(false);
        tvDeleteSsid.setFocusable(false);
    }

    @Override
    public void doBeforeSave() {
        dialogLoding.showDialog();
        tvSaveEditSsid.setClickable(false);
        tvSaveEditSsid.setEnabled(false);
        tvSaveEditSsid.setFocusable(false);
    }

    @Override
    public String getBandData() {
        String deviceType = null;
        if (null != tvBandName)
            deviceType = MyApplication.get(mContext).getComponent().getAppHelper().getDeviceTypeAccordingToBandType(tvBandName.getText().toString());
        return deviceType;
    }

    @Override
    public String[] getInputText() {
        try {
            String[] values = new String[2];
            // Trimming means a name of only spaces counts as empty here, even though the name
            // watcher, which does not trim, hides its error for such text.
            if (edtNetworkName.getText().toString().trim().isEmpty()) {
                tvErrorNetwork.setVisibility(View.VISIBLE);
                tvErrorNetwork.setText(mContext.getString(R.string.txt_empty_field));
                values = new String[]{};
                return values;
            } else if (edtNetworkPassword.getText().toString().trim().isEmpty() && !tvSecurityType.getText().toString().equalsIgnoreCase("Open")) {
                tvErrorPassword.setVisibility(View.VISIBLE);
                tvErrorPassword.setText(mContext.getString(R.string.txt_empty_field));
                values = new String[]{};
                return values;
            } else if (edtNetworkPassword.getText().toString().trim().length() < 8 && !tvSecurityType.getText().toString().equalsIgnoreCase("Open")) {
                tvErrorPassword.setVisibility(View.VISIBLE);
                tvErrorPassword.setText(mContext.getString(R.string.txt_psswd_validation));
                values = new String[]{};
                return values;
            } else {
                // Both errors are cleared only on full success, so a failing call leaves the
                // earlier error in place.
                tvErrorNetwork.setVisibility(View.GONE);
                tvErrorPassword.setVisibility(View.GONE);
                // Under Open the password is still returned, and it may be empty.
                values[0] = edtNetworkName.getText().toString().trim();
                values[1] = edtNetworkPassword.getText().toString().trim();
                return values;
            }
        } catch (Exception ex) {
            logger.e(ex);
        }
        // An exception during validation is logged and also yields the empty array, which the
        // caller cannot tell apart from a validation failure.
        return new String[]{};
    }

    @Override
    public String getRepeateData() {

        if (null != tvRepeat) {
            return tvRepeat.getText().toString();
        }

        return null;
    }

    @Override
    public String getSSIDTypeNetwork() {
        if (null != tvSSIDType) {
            return tvSSIDType.getText().toString();
        }

        return null;
    }

    @Override
    public String getSelectedSecurity() {
        if (null != tvSecurityType) {
            return tvSecurityType.getText().toString();
        }

        return null;
    }

    @Override
    public String getStartDate() {
        if (null != tvStartDate) {
            return MyApplication.get(mContext).getComponent().getShareQRCodeHelper().changeDateAfterFormateYYYYMMDD(tvStartDate.getText().toString());
        }

        return null;
    }

    @Override
    public String getStartTime() {
        if (null != tvStartTimeEdit) {
            return MyApplication.get(mContext).getComponent().getShareQRCodeHelper().changeTimeAfterFormateMMHH(tvStartTimeEdit.getText().toString());
        }

        return null;
    }

    @Override
    public String getStopDate() {
        if (null != tvEndDate) {
            return MyApplication.get(mContext).getComponent().getShareQRCodeHelper().changeDateAfterFormateYYYYMMDD(tvEndDate.getText().toString());
        }

        return null;
    }

    @Override
    public String getStopTime() {
        if (null != tvEndTimeEdit) {
            return MyApplication.get(mContext).getComponent().getShareQRCodeHelper().changeTimeAfterFormateMMHH(tvEndTimeEdit.getText().toString());
        }

        return null;
    }

    @Override
    public void hideNetworkViewFromNormal() {
        tvSSIDType.setText(mContext.getResources().getString(R.string.Normal));
        tvSSIDType.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));
        ivDownSelect.setImageResource(R.drawable.ic_icon_down_arrow);
        ivDownSelect.setColorFilter(ContextCompat.getColor(mContext, R.color.color_363A48), android.graphics.PorterDuff.Mode.SRC_IN);
        llNormalNetwork.setBackgroundResource(R.drawable.blue_bottom_radious_colored);
        llManagedNetwork.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        tvNormal.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tvManaged.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));
        ivNormal.setColorFilter(ContextCompat.getColor(mContext, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        ivManaged.setVisibility(View.INVISIBLE);
        neumorphCardselect.setStrokeWidth(0);
        ivNormal.setVisibility(View.VISIBLE);
        neomorphNetworkType.setVisibility(View.GONE);
        // The save state is recomputed here because the type label has just changed and feeds into
        // that check.
        setEnableORDisableCreateButton();
        llMoreDetails.setVisibility(View.GONE);

    }

    @Override
    public void hideNetworkViewfromManage() {

        tvSSIDType.setText(mContext.getResources().getString(R.string.Managed));
        tvSSIDType.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));
        ivDownSelect.setImageResource(R.drawable.ic_icon_down_arrow);
        ivDownSelect.setColorFilter(ContextCompat.getColor(mContext, R.color.color_363A48), android.graphics.PorterDuff.Mode.SRC_IN);
        llManagedNetwork.setBackgroundResource(R.drawable.blue_top_radious_colored);
        llNormalNetwork.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        tvNormal.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));
        tvManaged.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        ivManaged.setColorFilter(ContextCompat.getColor(mContext, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        ivNormal.setVisibility(View.INVISIBLE);
        ivManaged.setVisibility(View.VISIBLE);
        neumorphCardselect.setStrokeWidth(0);
        neomorphNetworkType.setVisibility(View.GONE);
        llMoreDetails.setVisibility(View.VISIBLE);
        setEnableORDisableCreateButton();
        // Switching to Managed resets the schedule to now until one hour later, the end date being
        // the date one hour from now.
        // Passing false keeps the days already in the repeat label instead of checking every day
        // in range.
        String date = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
        tvStartDate.setText(date);
        tvEndDate.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date(System.currentTimeMillis() + 3600 * 1000)));
        setDaysEnableAccordingToDate(false);
        String time = new SimpleDateFormat("hh:mma", Locale.getDefault()).format(new Date());
        tvStartTimeEdit.setText(time.toLowerCase());
        Date date1 = new Date();
        // 1 * 60 * 60 * 1000 = 3,600,000 ms, so a start of 10:15am gives an end of 11:15am, and a
        // start of 11:30pm gives 12:30am on the next date, which the end date above holds.
        long timeNew = date1.getTime() + (1 * 60 * 60 * 1000);
        date1.setTime(timeNew);
        String time2 = new SimpleDateFormat("hh:mma", Locale.getDefault()).format(date1);
        tvEndTimeEdit.setText(time2.toLowerCase());
    }


    /**
     * to initialise the view
     *
     * @param view View
     */
    @Override
    public void initialiseViews(View view) {
        // The loading dialog is created first so it exists before any save or delete call.
        dialogLoding = new DialogLoding(mContext);
        logger.i("edit ssid for both json: _____" + ssidSelected);
        logger.i("edit ssid for both json one: ____" + ssidSelectedOne);
        imgBackArrow = view.findViewById(R.id.ivBackEditSsid);
        edtNetworkName = view.findViewById(R.id.edtNetworkName);
        edtNetworkPassword = view.findViewById(R.id.edtNetworkPassword);
        imgShowNetworkPassword = view.findViewById(R.id.imgShowPassword);
        imgEditNetworkPassword = view.findViewById(R.id.imgEditPassword);
        tvSecurityHead = view.findViewById(R.id.tv_security_type_head);
        tvSecurityType = view.findViewById(R.id.tVSecurityType_edit);
        tvDeleteSsid = view.findViewById(R.id.tv_delete_ssid);
        lvSecurityTypeEdit = view.findViewById(R.id.lvSecurityType_edit);
        llSSIDType = view.findViewById(R.id.linear_ssid_select_type);
        tvSSIDType = view.findViewById(R.id.text_select_ssid_type);
        neomorphNetworkType = view.findViewById(R.id.neumorphismNetwork);
        llManagedNetwork = view.findViewById(R.id.linear_manage_type);
        llMakeThisScheduleNetwork = view.findViewById(R.id.ll_make_this_schedule_network);
        llNormalNetwork = view.findViewById(R.id.linear_normal_type);
        tvManaged = view.findViewById(R.id.text_manage_network_type);
        tvNormal = view.findViewById(R.id.text_normal_network_type);
        tvNormal = view.findViewById(R.id.text_normal_network_type);
        ivManaged = view.findViewById(R.id.img_right_managed);
        ivNormal = view.findViewById(R.id.img_right_normal);
        ivDownSelect = view.findViewById(R.id.img_down_arrow);
        neumorphCardselect = view.findViewById(R.id.neumorphCardselect);
        llMoreDetails = view.findViewById(R.id.linearMoreDetails);
        linearStartDate = view.findViewById(R.id.llStartDate);
        linearStartTime = view.findViewById(R.id.llStartTime);
        llRepeatTextView = view.findViewById(R.id.llRepeat);
        tvToolTitle = view.findViewById(R.id.toolbar_title);
        llMainView = view.findViewById(R.id.llMainView);
        linearEndDate = view.findViewById(R.id.llEndDate);
        linearEndTime = view.findViewById(R.id.llEndTime);
        tvStartDate = view.findViewById(R.id.tv_start_date);
        tvEndDate = view.findViewById(R.id.tv_end_date);
        tvStartTimeEdit = view.findViewById(R.id.tv_start_time);
        tvEndTimeEdit = view.findViewById(R.id.tv_end_time);
        tvRepeat = view.findViewById(R.id.tv_repeat);
        checkMondayEdit = view.findViewById(R.id.checkBoxMonday);
        checkTuesdayEdit = view.findViewById(R.id.checkBoxTuesday);
        checkWednesdayEdit = view.findViewById(R.id.checkBoxWednesday);
        checkThursdayEdit = view.findViewById(R.id.checkBoxThursday);
        checkFridayEdit = view.findViewById(R.id.checkBoxFriday);
        checkSaturdayEdit = view.findViewById(R.id.checkBoxSaturday);
        checkSundayEdit = view.findViewById(R.id.checkBoxSunday);
        cbShowPass = view.findViewById(R.id.cb_show_pass);
        cbMakeScheduleNetwork = view.findViewById(R.id.cb_make_schedule_network);
        llEnableThisNetwork = view.findViewById(R.id.ll_enable_this_network);
        tvMonday = view.findViewById(R.id.textMonday);
        tvTuesday = view.findViewById(R.id.textTuesDay);
        tvWednesDay = view.findViewById(R.id.textWednesDay);
        tvThursday = view.findViewById(R.id.textThursday);
        tvFriday = view.findViewById(R.id.textFriday);
        tvSaturday = view.findViewById(R.id.textSaturday);
        tvSunday = view.findViewById(R.id.textSunday);
        imgArrowSecurity = view.findViewById(R.id.imgArrowSecurity);
        tvBandName = view.findViewById(R.id.tv_bandname_create);
        linearBandView = view.findViewById(R.id.llEditBand);
        llRepeatCheckView = view.findViewById(R.id.llRepeatCheckView);
        tvErrorPassword = view.findViewById(R.id.tvError);
        tvErrorNetwork = view.findViewById(R.id.tvErrorNetwork);
        cbStealthSsid = view.findViewById(R.id.cbStealthSsid);
        cbEnableNetwork = view.findViewById(R.id.cb_enable_network);
        llEnableStealthSsidLayout = view.findViewById(R.id.llEnableStealthSsidLayout);

        // Tag 1 marks the password as hidden and 2 as shown; managePassword reads the tag to
        // decide which way to toggle, so it must be set before the first tap.
        imgShowNetworkPassword.setTag(1);
        tvSaveEditSsid = view.findViewById(R.id.tv_save_edit_ssid);
        cvSecurityType = view.findViewById(R.id.cv_security_type);
        tvSecurityWpa = view.findViewById(R.id.tv_security_wpa);
        tvSecurityWpa2 = view.findViewById(R.id.tv_security_wpa_2);
        tvSecurityWpa3 = view.findViewById(R.id.tv_security_wpa_3);
        tvSecurityWpa23 = view.findViewById(R.id.tv_security_wpa_23);
        tvSecurityOpen = view.findViewById(R.id.tv_security_open);
        // The five security options are handled by this class's own onClick, not by the caller's
        // listener.
        tvSecurityWpa.setOnClickListener(this);
        tvSecurityWpa2.setOnClickListener(this);
        tvSecurityWpa3.setOnClickListener(this);
        tvSecurityWpa23.setOnClickListener(this);
        tvSecurityOpen.setOnClickListener(this);

        // The stealth row is shown only when AppHelper reports the device check as true, though
        // setDefaultTypeData later sets the row's visibility again from the entry's device type.
        if (MyApplication.get(mContext).getComponent().getAppHelper().isCasa6Device()) {
            llEnableStealthSsidLayout.setVisibility(View.VISIBLE);
        } else {
            llEnableStealthSsidLayout.setVisibility(View.GONE);
        }

        // The stored values are loaded before the watchers and checkbox listeners below are
        // attached, so filling the fields raises no error labels and setting the schedule checkbox
        // triggers no schedule reset.
        setSsidSeletectOnUi();
        setErrorTextChange();
        setONCheckedChangeListeners();
        // Run once after loading, because no listener was attached yet to update the save state
        // while the fields were filled.
        setEnableORDisableCreateButton();
        // Swaps the password field between the visible and hidden password input types as the box
        // is ticked.
        cbShowPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {

                if (b) {
                    edtNetworkPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    edtNetworkPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
        // Attached last, so the setChecked call made while loading does not run this reset and
        // overwrite the stored schedule.
        cbMakeScheduleNetwork.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                // Checking the box sets the type text to Managed and resets the schedule to now
                // until one hour later, the end date being the date one hour from now. Unchecking
                // sets Normal and hides the schedule.
                if (b) {
                    tvSSIDType.setText(mContext.getResources().getString(R.string.Managed));
                    llMoreDetails.setVisibility(View.VISIBLE);
                    setEnableORDisableCreateButton();
                    String date = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
                    tvStartDate.setText(date);
                    tvEndDate.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date(System.currentTimeMillis() + 3600 * 1000)));
                    // Unlike the Managed reset in hideNetworkViewfromManage, true here checks
                    // every weekday in the new range.
                    setDaysEnableAccordingToDate(true);
                    String time = new SimpleDateFormat("hh:mma", Locale.getDefault()).format(new Date());
                    tvStartTimeEdit.setText(time.toLowerCase());
                    Date date1 = new Date();
                    long timeNew = date1.getTime() + (1 * 60 * 60 * 1000);
                    date1.setTime(timeNew);
                    String time2 = new SimpleDateFormat("hh:mma", Locale.getDefault()).format(date1);
                    tvEndTimeEdit.setText(time2.toLowerCase());
                } else {
                    tvSSIDType.setText(mContext.getResources().getString(R.string.Normal));
                    setEnableORDisableCreateButton();
                    llMoreDetails.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    public void manageOnBackPressed() {
        if (llRepeatCheckView.getVisibility() == View.VISIBLE) {
            if (checkMondayEdit.isChecked() || checkTuesdayEdit.isChecked() || checkWednesdayEdit.isChecked() || checkThursdayEdit.isChecked() || checkFridayEdit.isChecked() || checkSaturdayEdit.isChecked() || checkSundayEdit.isChecked()) {
                llRepeatCheckView.setVisibility(View.GONE);
                llMainView.setVisibility(View.VISIBLE);
                tvSaveEditSsid.setVisibility(View.VISIBLE);
                tvToolTitle.setText(mContext.getResources().getString(R.string.edit_network));
                // Focus moves to the repeat label, which sits in the main form that has just been
                // shown again.
                tvRepeat.requestFocus();
                setRepeateData();
            } else {
                ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.please_select_atleast_one_day));
            }
        } else {
            showDialogForDataLoss();
        }
    }


    /**
     * to manage the toggle of password
     */
    @Override
    public void managePassword() {
        // A missing or non-integer tag throws here; the exception is logged and the field stays
        // unchanged.
        try {
            int pswdToggle = (int) imgShowNetworkPassword.getTag();
            switch (pswdToggle) {
                // Tag 1 means hidden, so the tap shows the text, swaps the icon and records 2; tag
                // 2 reverses this.
                case 1:
                    imgShowNetworkPassword.setTag(2);
                    edtNetworkPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imgShowNetworkPassword.setImageResource(R.drawable.ic_hide_pswd);
                    break;
                case 2:
                    imgShowNetworkPassword.setTag(1);
                    imgShowNetworkPassword.setImageResource(R.drawable.ic_show_pswd);
                    edtNetworkPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            logger.e(e);
        }
    }

    @Override
    public void onClick(View v) {
        // The drop-down row and the five options are the only views this listener serves, because
        // the caller's listener handles every other clickable view.
        switch (v.getId()) {
            case R.id.lvSecurityType_edit:
                onOpenCloseSecurityDropDown(isSecurityDropDown);
                break;
            case R.id.tv_security_wpa:

                // Each option first sets the type and then toggles the card; since an option is
                // visible only while the card is open, the toggle closes it.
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
            default:
                break;
        }
    }

    @Override
    public void onEditPasswordIconClicked() {
        // The flag is refreshed from the label because the stored entry can set the security text
        // without going through setSecurityTypeCreate.
        if (null != tvSecurityType) {
            isOpenSelected = tvSecurityType.getText().toString().equalsIgnoreCase("Open");
        }
        if (!isOpenSelected) {
            edtNetworkPassword.setClickable(true);
            edtNetworkPassword.setCursorVisible(true);
            // The cursor is placed after the existing text so editing continues at the end of the
            // password.
            edtNetworkPassword.setSelection(edtNetworkPassword.getText().toString().length());
            edtNetworkPassword.setFocusableInTouchMode(true);
            edtNetworkPassword.setEnabled(true);
            edtNetworkPassword.requestFocus();
            InputMethodManager imgr = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is forced open because the field has just become focusable and would
            // not raise the keyboard by itself.
            imgr.showSoftInput(edtNetworkPassword, InputMethodManager.SHOW_FORCED);
        }

    }


    /**
     * When isOpen is true the card is closed and the arrow points down. Otherwise the card is
     * shown and the option whose text equals the current label gets the tick drawable, while the
     * other four lose theirs. The ticks are refreshed only on opening, since a closed card is not
     * seen.
     */
    @Override
    public void onOpenCloseSecurityDropDown(boolean isOpen) {
        imgArrowSecurity.setImageDrawable(
                isOpen ? ContextCompat.getDrawable(mContext, R.drawable.ic_icon_down_arrow) :
                        ContextCompat.getDrawable(mContext, R.drawable.ic_icon_up_arrow)
        );
        cvSecurityType.setVisibility(isOpen ? View.GONE : View.VISIBLE);
        if (!isOpen) {
            // The label is compared with exact case against string resources, so a label whose
            // text matches none of the five resources leaves every tick as it was.
            if (tvSecurityType.getText().toString().equals(mContext.getResources().getString(R.string.wpa))) {
                tvSecurityWpa.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right_tick_black, 0);
                tvSecurityWpa2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvSecurityWpa3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvSecurityWpa23.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvSecurityOpen.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else if (tvSecurityType.getText().toString().equals(mContext.getResources().getString(R.string.wpa2))) {
                tvSecurityWpa.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvSecurityWpa2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right_tick_black, 0);
                tvSecurityWpa3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvSecurityWpa23.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvSecurityOpen.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            } else if (tvSecurityType.getText().toString().equals(mContext.getResources().getString(R.string.wpa3))) {
                tvSecurityWpa.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvSecurityWpa2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvSecurityWpa3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right_tick_black, 0);
                tvSecurityWpa23.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvSecurityOpen.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            } else if (tvSecurityType.getText().toString().equals(mContext.getResources().getString(R.string.wpa2_3))) {
                tvSecurityWpa.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvSecurityWpa2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvSecurityWpa3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvSecurityWpa23.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right_tick_black, 0);
                tvSecurityOpen.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            } else if (tvSecurityType.getText().toString().equals(mContext.getResources().getString(R.string.open))) {
                tvSecurityWpa.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvSecurityWpa2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvSecurityWpa3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvSecurityWpa23.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvSecurityOpen.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right_tick_black, 0);
            }
        }
        // The flag is flipped rather than set from isOpen, so it stays correct only while every
        // caller passes isSecurityDropDown.
        isSecurityDropDown = !isSecurityDropDown;
    }

    /**
     * Opens the repeat panel in place of the main form and hides the save control; the toolbar
     * title changes to match.
     */
    @Override
    public void onRepeateViewHideShowView() {
        // The boxes are refreshed first, with false so the days in the current repeat label stay
        // checked, before the panel is shown.
        setDaysEnableAccordingToDate(false);
        llRepeatCheckView.setVisibility(View.VISIBLE);
        llMainView.setVisibility(View.GONE);
        tvSaveEditSsid.setVisibility(View.GONE);
        tvToolTitle.setText(mContext.getResources().getString(R.string.repeat_network_schedule));
    }


    /**
     * Checks the single day that one item of a repeat list names. An item matches a day when the
     * day's string resource contains it or the item contains that day's three-letter prefix. Days
     * are tried in order from Monday, and only the first match is checked, so one item never
     * checks two boxes.
     */
    public void setCheckBoxData(String data) {
        if (mContext.getResources().getString(R.string.Monday).contains(data) || (data.contains("Mon"))) {
            checkMondayEdit.setChecked(true);
            tvMonday.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));
        } else if (mContext.getResources().getString(R.string.Tuesday).contains(data) || (data.contains("Tue"))) {
            checkTuesdayEdit.setChecked(true);
            tvTuesday.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));
        } else if (mContext.getResources().getString(R.string.Wednesday).contains(data) || (data.contains("Wed"))) {
            checkWednesdayEdit.setChecked(true);
            tvWednesDay.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));
        } else if (mContext.getResources().getString(R.string.Thursday).contains(data) || (data.contains("Thu"))) {
            checkThursdayEdit.setChecked(true);
            tvThursday.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));
        } else if (mContext.getResources().getString(R.string.Friday).contains(data) || (data.contains("Fri"))) {
            checkFridayEdit.setChecked(true);
            tvFriday.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));
        } else if (mContext.getResources().getString(R.string.Saturday).contains(data) || (data.contains("Sat"))) {
            checkSaturdayEdit.setChecked(true);
            tvSaturday.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));
        } else if (mContext.getResources().getString(R.string.Sunday).contains(data) || (data.contains("Sun"))) {
            checkSundayEdit.setChecked(true);
            tvSunday.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));
        }
    }

    /**
     * Checks all seven boxes and darkens their labels; the labels are coloured here as well,
     * because this runs during loading before the checkbox listeners exist.
     */
    public void setCheckedAll() {
        checkMondayEdit.setChecked(true);
        tvMonday.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));
        checkTuesdayEdit.setChecked(true);
        tvTuesday.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));
        checkWednesdayEdit.setChecked(true);
        tvWednesDay.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));
        checkThursdayEdit.setChecked(true);
        tvThursday.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));
        checkFridayEdit.setChecked(true);
        tvFriday.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));
        checkSaturdayEdit.setChecked(true);
        tvSaturday.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));
        checkSundayEdit.setChecked(true);
        tvSunday.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));
    }

    /**
     * shows the repeat days received from the API and checks the matching day boxes
     *
     * @param repeat_data repeat days as received from the API
     */
    @Override
    public void setCheckedDataApiResponce(String repeat_data) {
        // First writes the display text for the repeat label, then checks the boxes that match the
        // value; boxes for other days are not cleared unless one of the named groups matches.
        logger.i("repeat_data________" + repeat_data);
        if (null != repeat_data) {
            // The All value is shown as the EveryDay text rather than as received.
            if (repeat_data.equalsIgnoreCase(mContext.getString(R.string.All))) {
                tvRepeat.setText(mContext.getString(R.string.EveryDay));
            } else {
                try {
                    // In an English locale the value is shown as received; other locales get each
                    // day translated through AppHelper.
                    if (Locale.getDefault().getLanguage().equals("en")) {
                        tvRepeat.setText(repeat_data);
                    } else {
                        // A comma list is split, translated item by item, and joined again with a
                        // comma after every item, including the last one.
                        if (repeat_data.contains(",")) {
                            ArrayList<String> myList = new ArrayList<String>(Arrays.asList(repeat_data.split(",")));
                            ArrayList<String> result = new AppHelper(mContext).getListOfJpString(myList);
                            StringBuffer stringBuffer = new StringBuffer();
                            for (String day : result) {
                                stringBuffer.append(day);
                                stringBuffer.append(",");
                            }
                            tvRepeat.setText(stringBuffer);
                        } else {
                            String result = new AppHelper(mContext).getWeekDaysInJp(repeat_data);
                            tvRepeat.setText(result);
                        }
                    }
                } catch (Exception e) {
                    logger.e("error in setCheckedDataApiResponce: ___________" + e.getMessage(), e);
                }
            }

            // The group names are compared case-insensitively against the resources; for example,
            // the Weekend value checks Saturday and Sunday and unchecks Monday to Friday.
            if (repeat_data.equalsIgnoreCase(mContext.getResources().getString(R.string.All)) || repeat_data.equalsIgnoreCase(mContext.getResources().getString(R.string.EveryDay))) {
                setCheckedAll();
            } else if (repeat_data.equalsIgnoreCase(mContext.getResources().getString(R.string.Weekend))) {
                setWeekCheck(false, true);
                tvSaturday.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));
                tvSunday.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));
            } else if (repeat_data.equalsIgnoreCase(mContext.getResources().getString(R.string.Week_days))) {
                setWeekCheck(true, false);
                tvMonday.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));
                tvTuesday.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));
                tvWednesDay.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));
                tvThursday.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));
                tvFriday.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));
            } else {
                // Anything else is read as a day list: for example, a list naming Monday and
                // Wednesday checks those two boxes through setCheckBoxData and leaves the others
                // as they are.
                if (repeat_data.contains(",")) {
                    String[] value = repeat_data.split(",");
                    for (int i = 0; i < value.length; i++) {
                        setCheckBoxData(value[i]);
                    }
                } else {
                    setCheckBoxData(repeat_data);
                }
            }
        }

    }

    /**
     * logic implements for disable checkbox according to date
     *
     * @param status checked state for the days inside the selected date range
     */
    @Override
    public void setDaysEnableAccordingToDate(boolean status) {
        // Works out which weekdays occur between the start and end labels, enables only those
        // boxes and sets them to status, and disables and unchecks the rest. With false, the
        // current repeat label is then applied on top, and finally the label is rebuilt from the
        // boxes.
        ArrayList<String> dayList = new ArrayList<>();
        for (Date date : MyApplication.get(mContext).getComponent().getAppHelper().getDates(tvStartDate.getText().toString(), tvEndDate.getText().toString())) {
            // DateFormat with the EEEE pattern gives the full weekday name, which is then compared
            // with the day string resources; a range longer than a week still yields each name
            // only once.
            String dayOfTheWeek = String.valueOf(DateFormat.format("EEEE", date));
            if (!dayList.contains(dayOfTheWeek)) {
                dayList.add(dayOfTheWeek);
            }
        }
        // For example, with a Friday start and Sunday end, only the Friday, Saturday and Sunday
        // boxes stay enabled, and with status true all three become checked.
        setEnableDisableCheckBox(dayList, checkMondayEdit, mContext.getString(R.string.Monday), tvMonday, status);
        setEnableDisableCheckBox(dayList, checkTuesdayEdit, mContext.getString(R.string.Tuesday), tvTuesday, status);
        setEnableDisableCheckBox(dayList, checkWednesdayEdit, mContext.getString(R.string.Wednesday), tvWednesDay, status);
        setEnableDisableCheckBox(dayList, checkThursdayEdit, mContext.getString(R.string.Thursday), tvThursday, status);
        setEnableDisableCheckBox(dayList, checkFridayEdit, mContext.getString(R.string.Friday), tvFriday, status);
        setEnableDisableCheckBox(dayList, checkSaturdayEdit, mContext.getString(R.string.Saturday), tvSaturday, status);
        setEnableDisableCheckBox(dayList, checkSundayEdit, mContext.getString(R.string.Sunday), tvSunday, status);
        // With false, the boxes are rechecked from the existing label, so the user's earlier
        // choice of days survives a date change.
        if (!status) {
            String data = getRepeateData();
            setCheckedDataApiResponce(data);
        }
        // The label is always rebuilt last, so it reflects the boxes after both steps above.
        setRepeateData();
    }

    /**
     * Locks or unlocks the editable parts of the form and sets one visibility on the security,
     * type, band, schedule and stealth controls together. Called with false and GONE for an entry
     * of the default device type, and with true and VISIBLE otherwise.
     */
    public void setDefaultTypeData(boolean isEnable, int i) {
        edtNetworkName.setEnabled(isEnable);
        tvSecurityType.setEnabled(isEnable);
        lvSecurityTypeEdit.setEnabled(isEnable);
        lvSecurityTypeEdit.setVisibility(i);
        ivDownSelect.setVisibility(i);
        llSSIDType.setEnabled(isEnable);
        imgArrowSecurity.setVisibility(i);
        linearBandView.setVisibility(i);
        llMakeThisScheduleNetwork.setVisibility(i);
        // This visibility replaces the one chosen by the device check in initialiseViews.
        llEnableStealthSsidLayout.setVisibility(i);
        tvSecurityHead.setVisibility(i);
    }

    /**
     * A day inside the range is enabled and set to isChecked; a day outside it is disabled and
     * unchecked, whatever isChecked says.
     */
    public void setEnableDisableCheckBox(ArrayList<String> selectedDays, CheckBox checkBox, String day, TextView textView, boolean isChecked) {
        if (selectedDays.contains(day)) {
            checkBox.setEnabled(true);
            checkBox.setChecked(isChecked);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_5E5E8A));
        } else {
            checkBox.setEnabled(false);
            checkBox.setChecked(false);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        }
    }


    /**
     * logic for enable or disable the button
     */
    @Override
    public void setEnableORDisableCreateButton() {

        // Two cases enable save. First: type chosen, name not empty and security Open. Second:
        // security not Open, type chosen, name not empty and the password at least eight
        // characters long. Anything else greys the control and disables it. For example, under
        // WPA2 with the name Home and a seven-character password, neither case holds and save is
        // disabled.
        if (!(tvSSIDType.getText().toString().equalsIgnoreCase(mContext.getResources().getString(R.string.select_type)) || edtNetworkName.getText().toString().equalsIgnoreCase("") || !tvSecurityType.getText().toString().equalsIgnoreCase("Open"))) {
            tvSaveEditSsid.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));
            tvSaveEditSsid.setEnabled(true);
            tvSaveEditSsid.setClickable(true);
            tvSaveEditSsid.setFocusable(true);
        } else if (!tvSecurityType.getText().toString().equalsIgnoreCase("Open") && !(tvSSIDType.getText().toString().equalsIgnoreCase(mContext.getResources().getString(R.string.select_type)) || edtNetworkName.getText().toString().equalsIgnoreCase("") || edtNetworkPassword.getText().toString().equalsIgnoreCase("") || edtNetworkPassword.getText().length() < 8)) {
            tvSaveEditSsid.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));
            tvSaveEditSsid.setEnabled(true);
            tvSaveEditSsid.setClickable(true);
            tvSaveEditSsid.setFocusable(true);
        } else {
            tvSaveEditSsid.setTextColor(ContextCompat.getColor(mContext, R.color.color_D6D6DE));
            tvSaveEditSsid.setEnabled(false);
            tvSaveEditSsid.setClickable(false);
            tvSaveEditSsid.setFocusable(false);
        }
    }

    /**
     * Attaches the watchers that show the empty-field errors and update the save state on every
     * edit, plus the listener that keeps the stealth status string in step with its checkbox.
     */
    public void setErrorTextChange() {
        edtNetworkName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                logger.d("edtNetworkName beforeTextChanged()");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                logger.d("edtNetworkName onTextChanged()");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The name is not trimmed here, so a name of spaces only hides the error even
                // though getInputText still rejects it.
                if (edtNetworkName.getText().toString().isEmpty()) {
                    tvErrorNetwork.setVisibility(View.VISIBLE);
                    tvErrorNetwork.setText(mContext.getString(R.string.txt_empty_field));
                } else {
                    tvErrorNetwork.setVisibility(View.GONE);
                }
                setEnableORDisableCreateButton();
            }
        });
        edtNetworkPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                logger.d("edtNetworkPassword beforeTextChanged()");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                logger.d("edtNetworkPassword onTextChanged()");
                // The error shows only when the password field is empty; short passwords are
                // caught by the save state and by getInputText instead.
                if (edtNetworkPassword.getText().toString().isEmpty() && edtNetworkPassword.getText().length() <= 8) {
                    tvErrorPassword.setVisibility(View.VISIBLE);
                    tvErrorPassword.setText(mContext.getString(R.string.txt_empty_field));
                } else {
                    tvErrorPassword.setVisibility(View.GONE);
                }
                // Under Open no password is needed, so the error is hidden whatever the field
                // holds.
                if (tvSecurityType.getText().toString().equalsIgnoreCase("Open")) {
                    tvErrorPassword.setVisibility(View.GONE);
                }
                setEnableORDisableCreateButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Keeps the status string that the caller reads through getIsStealthEnableStatus in step
        // with the box.
        cbStealthSsid.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isStealthEnableStatus = "1";
                } else {
                    isStealthEnableStatus = "0";
                }
            }
        });
    }


    /**
     * setting the clicklistener to the view
     *
     * @param clickListener listener for the view's clickable items
     */
    @Override
    public void setListeners(View.OnClickListener clickListener) {
        // Nothing is wired if any of the four checked views is missing, so this must be called
        // after initialiseViews.
        if (null != imgShowNetworkPassword && null != imgEditNetworkPassword && null != tvSecurityType && null != imgBackArrow) {
            imgShowNetworkPassword.setOnClickListener(clickListener);
            imgEditNetworkPassword.setOnClickListener(clickListener);
            imgBackArrow.setOnClickListener(clickListener);
            tvDeleteSsid.setOnClickListener(clickListener);
            // The security drop-down row goes to this class's onClick, not to the given listener,
            // so opening and closing the card is handled here.
            lvSecurityTypeEdit.setOnClickListener(this);
            llSSIDType.setOnClickListener(clickListener);
            llNormalNetwork.setOnClickListener(clickListener);
            llManagedNetwork.setOnClickListener(clickListener);
            linearStartTime.setOnClickListener(clickListener);
            linearStartDate.setOnClickListener(clickListener);
            llRepeatTextView.setOnClickListener(clickListener);
            linearEndDate.setOnClickListener(clickListener);
            linearEndTime.setOnClickListener(clickListener);
            tvSaveEditSsid.setOnClickListener(clickListener);
        }
    }


    /**
     * Opens or closes the network-type card, and on opening highlights the row that matches the
     * current type label.
     */
    @Override
    public void setNetworktypeHideShow() {
        // On opening, the outer card gets a one-dp stroke and an up arrow; on closing, the stroke
        // goes back to zero.
        if (neomorphNetworkType.getVisibility() == View.GONE) {
            neumorphCardselect.setStrokeWidth(mContext.getResources().getDimension(R.dimen.dp_1));
            neumorphCardselect.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.color_363A48)));
            neomorphNetworkType.setVisibility(View.VISIBLE);
            ivDownSelect.setImageResource(R.drawable.ic_icon_up_arrow);
            ivDownSelect.setColorFilter(ContextCompat.getColor(mContext, R.color.color_363A48), android.graphics.PorterDuff.Mode.SRC_IN);
            // The match is case-insensitive against the Managed and Normal resources; any other
            // label, such as the placeholder, leaves both rows unhighlighted.
            if (tvSSIDType.getText().toString().equalsIgnoreCase(mContext.getResources().getString(R.string.Managed))) {
                llManagedNetwork.setBackgroundResource(R.drawable.blue_top_radious_colored);
                llNormalNetwork.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                tvNormal.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));
                tvManaged.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                ivManaged.setColorFilter(ContextCompat.getColor(mContext, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                ivManaged.setVisibility(View.VISIBLE);
                ivNormal.setVisibility(View.INVISIBLE);
            } else if (tvSSIDType.getText().toString().equalsIgnoreCase(mContext.getResources().getString(R.string.Normal))) {
                llNormalNetwork.setBackgroundResource(R.drawable.blue_bottom_radious_colored);
                llManagedNetwork.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                tvNormal.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvManaged.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));
                ivNormal.setColorFilter(ContextCompat.getColor(mContext, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                ivNormal.setVisibility(View.VISIBLE);
                ivManaged.setVisibility(View.INVISIBLE);
            } else {
                tvManaged.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));
            }
        } else {
            // On closing, the arrow is tinted dark once a type is chosen and light while the
            // placeholder is still shown.
            if (!tvSSIDType.getText().toString().equalsIgnoreCase(mContext.getResources().getString(R.string.select_type))) {
                ivDownSelect.setColorFilter(ContextCompat.getColor(mContext, R.color.color_363A48), android.graphics.PorterDuff.Mode.SRC_IN);
            } else {
                ivDownSelect.setColorFilter(ContextCompat.getColor(mContext, R.color.color_9696B2), android.graphics.PorterDuff.Mode.SRC_IN);
            }
            neomorphNetworkType.setVisibility(View.GONE);
            neumorphCardselect.setStrokeWidth(0);
            ivDownSelect.setImageResource(R.drawable.ic_icon_down_arrow);
        }
    }


    /**
     * Colours each day label from its checkbox state as the user toggles it; these listeners exist
     * only after loading, which is why the loading code colours the labels itself.
     */
    @Override
    public void setONCheckedChangeListeners() {
        checkMondayEdit.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                tvMonday.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));
            } else {
                tvMonday.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }
        });
        checkTuesdayEdit.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                tvTuesday.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));
            } else {
                tvTuesday.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }
        });
        checkWednesdayEdit.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                tvWednesDay.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));
            } else {
                tvWednesDay.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }
        });
        checkThursdayEdit.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                tvThursday.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));
            } else {
                tvThursday.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }
        });
        checkFridayEdit.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                tvFriday.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));
            } else {
                tvFriday.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }
        });
        checkSaturdayEdit.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                tvSaturday.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));
            } else {
                tvSaturday.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }
        });
        checkSundayEdit.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                tvSunday.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));
            } else {
                tvSunday.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }
        });
    }


    /**
     * Builds the repeat label from the checked boxes as a comma-joined list of the first three
     * characters of each day's string resource, in order from Monday to Sunday. Named groups then
     * replace the list: all seven days give EveryDay, only Saturday and Sunday give Weekend,
     * Monday to Friday only give Week_days, and no day gives None.
     */
    @Override
    public void setRepeateData() {
        String monday = "";
        String tuesday = "";
        String wednesday = "";
        String thursday = "";
        String friday = "";
        String saturday = "";
        String sunday = "";
        String all = "";
        // Each step carries the list built so far, so after Wednesday the value holds every
        // earlier checked day; a comma is added only when something came before.
        if (checkMondayEdit.isChecked()) {
            monday = mContext.getResources().getString(R.string.Monday).substring(0, 3);
        }
        if (checkTuesdayEdit.isChecked()) {
            if (!monday.equalsIgnoreCase("")) {
                tuesday = monday + "," + mContext.getResources().getString(R.string.Tuesday).substring(0, 3);
            } else {
                tuesday = mContext.getResources().getString(R.string.Tuesday).substring(0, 3);
            }
        } else {
            // An unchecked day passes the earlier list on unchanged; for example, with only Monday
            // and Wednesday checked the list becomes those two three-character prefixes joined by
            // one comma.
            tuesday = monday;
        }
        if (checkWednesdayEdit.isChecked()) {
            if (!tuesday.equalsIgnoreCase("")) {
                wednesday = tuesday + "," + mContext.getResources().getString(R.string.Wednesday).substring(0, 3);
            } else {
                wednesday = mContext.getResources().getString(R.string.Wednesday).substring(0, 3);
            }
        } else {
            wednesday = tuesday;
        }
        if (checkThursdayEdit.isChecked()) {
            if (!wednesday.equalsIgnoreCase("")) {
                thursday = wednesday + "," + mContext.getResources().getString(R.string.Thursday).substring(0, 3);
            } else {
                thursday = mContext.getResources().getString(R.string.Thursday).substring(0, 3);
            }
        } else {
            thursday = wednesday;
        }
        if (checkFridayEdit.isChecked()) {
            if (!thursday.equalsIgnoreCase("")) {
                friday = thursday + "," + mContext.getResources().getString(R.string.Friday).substring(0, 3);
            } else {
                friday = mContext.getResources().getString(R.string.Friday).substring(0, 3);
            }
        } else {
            friday = thursday;
        }
        if (checkSaturdayEdit.isChecked()) {
            if (!friday.equalsIgnoreCase("")) {
                saturday = friday + "," + mContext.getResources().getString(R.string.Saturday).substring(0, 3);
            } else {
                saturday = mContext.getResources().getString(R.string.Saturday).substring(0, 3);
            }
        } else {
            saturday = friday;
        }
        if (checkSundayEdit.isChecked()) {
            if (!saturday.equalsIgnoreCase("")) {
                sunday = saturday + "," + mContext.getResources().getString(R.string.Sunday).substring(0, 3);
            } else {
                sunday = mContext.getResources().getString(R.string.Sunday).substring(0, 3);
            }
        } else {
            sunday = saturday;
        }
        // The EveryDay check overrides the built list and is applied before the other groups,
        // which can only match other combinations.
        all = sunday;
        if (checkSundayEdit.isChecked() && checkSaturdayEdit.isChecked() && checkFridayEdit.isChecked() && checkThursdayEdit.isChecked() && checkWednesdayEdit.isChecked() && checkTuesdayEdit.isChecked() && checkMondayEdit.isChecked()) {
            all = mContext.getResources().getString(R.string.EveryDay);
        }
        String days = all;
        // Weekend needs exactly Saturday and Sunday; Friday, Saturday and Sunday together stay a
        // plain list.
        if (checkSundayEdit.isChecked() && checkSaturdayEdit.isChecked() && !checkFridayEdit.isChecked() && !checkThursdayEdit.isChecked() && !checkWednesdayEdit.isChecked() && !checkTuesdayEdit.isChecked() && !checkMondayEdit.isChecked()) {
            days = mContext.getResources().getString(R.string.Weekend);

        }
        if (!checkSundayEdit.isChecked() && !checkSaturdayEdit.isChecked() && checkFridayEdit.isChecked() && checkThursdayEdit.isChecked() && checkWednesdayEdit.isChecked() && checkTuesdayEdit.isChecked() && checkMondayEdit.isChecked()) {
            days = mContext.getResources().getString(R.string.Week_days);

        }
        // With every box unchecked the label becomes None.
        if (!checkSundayEdit.isChecked() && !checkSaturdayEdit.isChecked() && !checkFridayEdit.isChecked() && !checkThursdayEdit.isChecked() && !checkWednesdayEdit.isChecked() && !checkTuesdayEdit.isChecked() && !checkMondayEdit.isChecked()) {
            days = mContext.getResources().getString(R.string.None);
        }
        tvRepeat.setText(days);
    }

    /**
     * Clears the password each time and locks or unlocks the field and the show-password icon, so
     * changing the security type always discards any typed password.
     */
    @Override
    public void setSecurityData(boolean setEnabled) {
        edtNetworkPassword.setText("");
        edtNetworkPassword.setFocusableInTouchMode(setEnabled);
        edtNetworkPassword.setEnabled(setEnabled);
        edtNetworkPassword.setClickable(setEnabled);
        imgShowNetworkPassword.setEnabled(setEnabled);

    }


    /**
     * Sets the security label to the given text, matched case-insensitively against Open. Open
     * clears and locks the password, hides both password icons and the error; any other type
     * unlocks the field and shows them. The save state is recomputed last, after the label has
     * changed.
     */
    @Override
    public void setSecurityTypeCreate(String type) {
        if (type.equalsIgnoreCase("open")) {
            isOpenSelected = true;
            setSecurityData(false);
            imgShowNetworkPassword.setVisibility(View.INVISIBLE);
            imgEditNetworkPassword.setVisibility(View.INVISIBLE);
            tvErrorPassword.setVisibility(View.GONE);
        } else {
            isOpenSelected = false;
            setSecurityData(true);
            imgShowNetworkPassword.setVisibility(View.VISIBLE);
            imgEditNetworkPassword.setVisibility(View.VISIBLE);
            // The error label is made visible for the now-empty password, whose field must be
            // filled before save is enabled.
            tvErrorPassword.setVisibility(View.VISIBLE);
        }
        tvSecurityType.setText(type);
        setEnableORDisableCreateButton();
    }

    /**
     * set the ssid selected data on UI
     */

    @Override
    public void setSsidSeletectOnUi() {
        // Fills the form from the stored entry; when the entry is null nothing here runs.
        if (null != ssidSelected) {

            edtNetworkName.setText(ssidSelected.getSsid());
            if (ssidSelected.getDevice() != null) {
                // The band label comes from isBoth2p4And5 when it is set, otherwise from
                // AppHelper's lookup for the entry's device.
                String bandType = isBoth2p4And5 ? "2.4/5.0 GHz" :
                        MyApplication.get(mContext).getComponent().getAppHelper().getBandAccordingToDeviceType(ssidSelected.getDevice());
                tvBandName.setText(bandType);
            }

            // A stored start time marks a Managed, scheduled entry; without one, the entry is
            // shown as Normal with the schedule hidden.
            if (ssidSelected.getStartTime() != null) {
                // This call resets the dates and times to now; the stored values written just
                // below then replace them, so this order must be kept.
                hideNetworkViewfromManage();
                // No listener is attached to this box yet, so checking it here does not reset the
                // schedule again.
                cbMakeScheduleNetwork.setChecked(true);
                // The stored dates and times are converted into the label forms the pickers parse,
                // and the times are lower-cased on the way in and out.
                tvStartDate.setText(MyApplication.get(mContext).getComponent().getShareQRCodeHelper().changeDateAfterFormateEEEEDDMMYYYY(ssidSelected.getStartDate()));
                tvEndDate.setText(MyApplication.get(mContext).getComponent().getShareQRCodeHelper().changeDateAfterFormateEEEEDDMMYYYY(ssidSelected.getStopDate()));
                tvStartTimeEdit.setText(MyApplication.get(mContext).getComponent().getShareQRCodeHelper().changeTimeAfterFormateHHMMA(ssidSelected.getStartTime().toLowerCase()).toLowerCase());
                tvEndTimeEdit.setText(MyApplication.get(mContext).getComponent().getShareQRCodeHelper().changeTimeAfterFormateHHMMA(ssidSelected.getStopTime().toLowerCase()).toLowerCase());
                // The repeat days are applied last, after the date labels hold the stored range.
                setCheckedDataApiResponce(ssidSelected.getDay());
            } else {
                hideNetworkViewFromNormal();
                cbMakeScheduleNetwork.setChecked(false);
            }
            if (ssidSelected.getEncryption() != null) {
                // The stored key fills the password field for every encryption value except None.
                if (!ssidSelected.getEncryption().equalsIgnoreCase("None")) {
                    edtNetworkPassword.setText(ssidSelected.getKey());
                }
                // Encryption values map to labels: psk becomes WPA and psk2 becomes WPA2.
                // psk2+ccmp becomes WPA2/WPA3 when the ieee80211w value is 1 and WPA3 when it is
                // 2. None becomes Open. Any other value leaves the label as the layout set it.
                if (ssidSelected.getEncryption().equalsIgnoreCase("psk")) {
                    tvSecurityType.setText("WPA");
                } else if (ssidSelected.getEncryption().equalsIgnoreCase("psk2")) {
                    tvSecurityType.setText("WPA2");
                } else if (ssidSelected.getEncryption().equalsIgnoreCase("psk2+ccmp") && !TextUtils.isEmpty(ssidSelected.getIeee80211w()) && ssidSelected.getIeee80211w().equalsIgnoreCase("1")) {
                    tvSecurityType.setText("WPA2/WPA3");
                } else if (ssidSelected.getEncryption().equalsIgnoreCase("psk2+ccmp") && !TextUtils.isEmpty(ssidSelected.getIeee80211w()) && ssidSelected.getIeee80211w().equalsIgnoreCase("2")) {
                    tvSecurityType.setText("WPA3");
                } else if (ssidSelected.getEncryption().equalsIgnoreCase("None")) {
                    tvSecurityType.setText("Open");
                    edtNetworkPassword.setText("");
                    edtNetworkPassword.setFocusableInTouchMode(false);
                    edtNetworkPassword.setEnabled(false);
                    edtNetworkPassword.setClickable(false);
                    cbShowPass.setEnabled(false);
                    tvErrorPassword.setVisibility(View.GONE);
                    imgShowNetworkPassword.setVisibility(View.INVISIBLE);
                    imgEditNetworkPassword.setVisibility(View.INVISIBLE);
                    imgShowNetworkPassword.setEnabled(false);
                }
            }
            // An entry whose device type is default, in any case, gets its name locked and the
            // band, security, type, schedule and stealth controls hidden.
            if (ssidSelected.getDeviceType() != null && ssidSelected.getDeviceType().equalsIgnoreCase("default")) {
                setDefaultTypeData(false, View.GONE);
                edtNetworkName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                setDefaultTypeData(true, View.VISIBLE);
            }
            // Only a hidden value of 1 checks the stealth box, and the status string is synced
            // right away because its listener is attached later.
            cbStealthSsid.setChecked(ssidSelected.getHidden() != null && ssidSelected.getHidden().equalsIgnoreCase("1") ? true : false);
            isStealthEnableStatus = cbStealthSsid.isChecked() ? "1" : "0";
            // A disabled value of 0 means the network is enabled; a missing value is also shown as
            // enabled.
            if (ssidSelected.getDisabled() != null) {
                cbEnableNetwork.setChecked(ssidSelected.getDisabled().equalsIgnoreCase("0") ? true : false);
            } else {
                cbEnableNetwork.setChecked(true);
            }
        }
    }

    /**
     * The first flag sets Monday to Friday and the second sets Saturday and Sunday, so every box
     * is assigned.
     */
    public void setWeekCheck(boolean bol1, boolean bol2) {
        checkMondayEdit.setChecked(bol1);
        checkTuesdayEdit.setChecked(bol1);
        checkWednesdayEdit.setChecked(bol1);
        checkThursdayEdit.setChecked(bol1);
        checkFridayEdit.setChecked(bol1);
        checkSaturdayEdit.setChecked(bol2);
        checkSundayEdit.setChecked(bol2);
    }

    /**
     * Opens a time picker for the end time, starting at the current clock time rather than the
     * label. The chosen hour is turned into twelve-hour text and kept only when the shared helper
     * accepts it against the end date, start date and start time; otherwise a toast is shown.
     */
    @Override
    public void timePickerOpenEnd() {
        Calendar c = Calendar.getInstance();
        int mHour = c.get(Calendar.HOUR_OF_DAY);
        int mMinute = c.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(mContext, R.style.DialogTheme,

                (view, hourOfDay, minute) -> {
                    String timeSet = "";
                    // Hour conversion: 0 becomes 12am, 1 to 11 stay am, 12 is 12pm, and 13 to 23
                    // drop by twelve as pm. For example, 13:05 becomes 01:05pm.
                    if (hourOfDay > 12) {
                        hourOfDay -= 12;
                        timeSet = "pm";
                    } else if (hourOfDay == 0) {
                        hourOfDay += 12;
                        timeSet = "am";
                    } else if (hourOfDay == 12) {
                        timeSet = "pm";
                    } else {
                        timeSet = "am";
                    }
                    String min = "";
                    // Minutes and hours under ten get a leading zero, so the text always matches
                    // the two-digit hh:mma label form.
                    if (minute < 10)
                        min = "0" + minute;
                    else
                        min = String.valueOf(minute);

                    // Append in a StringBuilder
                    String aTime = new StringBuilder().append(hourOfDay < 10 ? "0" + hourOfDay : hourOfDay).append(':').append(min).append(timeSet).toString();
                    // The start time is upper-cased before the check, while the candidate end time
                    // is passed in lower case.
                    boolean isTimeAccept = MyApplication.get(mContext).getComponent().getShareQRCodeHelper().checkTimeOneHour(tvEndDate.getText().toString(), aTime.toLowerCase(), tvStartDate.getText().toString(), tvStartTimeEdit.getText().toString().toUpperCase());
                    if (isTimeAccept) {
                        tvEndTimeEdit.setText(aTime.toLowerCase());
                    } else {
                        ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.Your_select_time_is_not_true));
                    }

                }, mHour, mMinute, true);

        // The title bar is removed before show so the dialog displays only the picker.
        timePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        timePickerDialog.show();

    }


    /**
     * Opens a time picker for the start time, starting at the current clock time. The pick is
     * accepted only if the start date combined with the chosen time is no more than one minute
     * before now. An accepted start also moves the end time, and sometimes the end date.
     */
    @Override
    public void timePickerOpenStart() {
        Calendar c = Calendar.getInstance();
        int mHour = c.get(Calendar.HOUR_OF_DAY);
        int mMinute = c.get(Calendar.MINUTE);
        // Launch Time Picker Dialog
        TimePickerDialog timePickerDialog = new TimePickerDialog(mContext, R.style.DialogTheme,
                (view, hourOfDay, minute) -> {
                    // the 24-hour value is needed for the calendar check below
                    int selectedHour = hourOfDay;
                    String timeSet = "";
                    if (hourOfDay > 12) {
                        hourOfDay -= 12;
                        timeSet = "pm";
                    } else if (hourOfDay == 0) {
                        hourOfDay += 12;
                        timeSet = "am";
                    } else if (hourOfDay == 12)
                        timeSet = "pm";
                    else
                        timeSet = "am";

                    String min = "";
                    if (minute < 10)
                        min = "0" + minute;
                    else
                        min = String.valueOf(minute);

                    // Append in a StringBuilder
                    String time = new StringBuilder().append(hourOfDay < 10 ? "0" + hourOfDay : hourOfDay)
                            .append(':').append(min).append(timeSet).toString();
                    // c1 becomes the start date at the chosen hour and minute, while calendar2 is
                    // the current moment to compare against.
                    Calendar c1 = Calendar.getInstance();
                    Calendar calendar2 = Calendar.getInstance();
                    SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                    try {
                        // The parsed date starts at midnight, so seconds are zero and only the
                        // hour and minute set below matter.
                        c1.setTime(sdf1.parse(tvStartDate.getText().toString()));
                    } catch (ParseException e) {
                        logger.e(e);
                    }
                    c1.set(Calendar.HOUR_OF_DAY, selectedHour);
                    c1.set(Calendar.MINUTE, minute);
                    // The one-minute allowance means that at 10:00:30 a pick of 09:59 on today's
                    // date is accepted, because 09:59:00 is not earlier than 09:59:30, while 09:58
                    // is rejected.
                    if (c1.getTimeInMillis() >= calendar2.getTimeInMillis() - 60000) {
                        tvStartTimeEdit.setText(time.toLowerCase());
                        SimpleDateFormat sdf = new SimpleDateFormat("hh:mma");
                        Calendar calendar1 = Calendar.getInstance();
                        try {
                            // The end time is derived by re-parsing the label just written, so it
                            // depends on the label staying in hh:mma form.
                            calendar1.setTime(sdf.parse(tvStartTimeEdit.getText().toString()));
                        } catch (ParseException e) {
                            logger.e(e);
                        }
                        // The end time is moved to one hour after the accepted start, by time of
                        // day only, and any end time chosen before is overwritten. A start of
                        // 11:30pm gives 12:30am, and an end date equal to the start date then
                        // moves to the next day.
                        calendar1.add(Calendar.HOUR_OF_DAY, 1);
                        String date3 = sdf.format(calendar1.getTime());

                        tvEndTimeEdit.setText(date3.toLowerCase());
                        // Only an hour of 23 can carry the end past midnight, and only when the
                        // end date still equals the start date; the date then advances and every
                        // day in the new two-day range is checked.
                        if (selectedHour == 23 && tvEndDate.getText().toString().equals(tvStartDate.getText().toString())) {
                            c1.add(Calendar.HOUR_OF_DAY, 1);
                            tvEndDate.setText(sdf1.format(c1.getTime()));
                            setDaysEnableAccordingToDate(true);
                        }
                    } else {
                        ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getResources().getString(R.string.You_can_not_select_previous_time));
                    }

                }, mHour, mMinute, true);
        timePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        timePickerDialog.show();
    }

    /**
     * Returns "1" when the stealth box is checked and "0" otherwise, as kept in step on load and
     * by the checkbox listener.
     */
    @Override
    public String getIsStealthEnableStatus() {
        return isStealthEnableStatus;
    }
}
