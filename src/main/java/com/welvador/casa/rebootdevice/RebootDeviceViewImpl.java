/*
 * Runs a two-step reboot screen whose current step is kept as the integer tag on the action
 * button. Step 1 shows the first layout, and a click moves to step 2, which shows a radio group of
 * reasons. A further click sends the chosen reason through DashBoardHelper. The presenter reads
 * the tag through getTag, and the toolbar back button either returns to step 1 or pops the
 * fragment. initializeViews must run before any other method.
 */
package com.welvador.casa.rebootdevice;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.dashboard.helper.DashBoardHelper;
import com.welvador.casa.utils.Logger;

import jp.co.valvilio.mobile.R;

public class RebootDeviceViewImpl implements RebootDeviceView {

    private LinearLayout llFirstLayout,llSecondLayout;
    private RadioGroup radioGroup;
    private View view;
    private Context context;
    private AppCompatTextView tvRebootDeviceButtonText;
    /**
     * Stays null until a radio button is checked, and is sent as an empty string if none ever was.
     */
    private String selectedReason = null;
    private Logger logger = Logger.withTag("RebootDeviceViewImpl");

    public RebootDeviceViewImpl(Context context,View view){
        this.context = context;
        this.view = view;
    }

    @Override
    public void initializeViews() {

        try {
            llFirstLayout = view.findViewById(R.id.llFirstLayout);
            llSecondLayout = view.findViewById(R.id.llSecondLayout);
            tvRebootDeviceButtonText = view.findViewById(R.id.tvRebootDeviceButtonText);
            // The tag must be set here before any getTag call, since unboxing a null tag would
            // throw.
            tvRebootDeviceButtonText.setTag(1);
            radioGroup = view.findViewById(R.id.radioGroup);
            setRadioButtonCheckedChangeListener();
        }catch(Exception e){
            logger.e(e);
        }
    }


    @Override
    public void manageButtonClickedSecondTime() {
        try {
            // Converts a missing choice to "" so the reboot request never receives null.
            if (selectedReason == null) {
                selectedReason = "";
            }
            logger.d("Selected Reason______"+selectedReason);
            DashBoardHelper.getInstance(context).casaCallForRebootDevice(selectedReason, tvRebootDeviceButtonText);
        }catch(Exception e){
            logger.e(e);
        }
    }

    @Override
    public void manageFirstButtonClick(){
        try {
            llFirstLayout.setVisibility(View.GONE);
            llSecondLayout.setVisibility(View.VISIBLE);
            tvRebootDeviceButtonText.setText(context.getString(R.string.reboot_device_next));
            // Tag 2 makes the presenter's next click call manageButtonClickedSecondTime.
            tvRebootDeviceButtonText.setTag(2);
        }catch(Exception e){
            logger.e(e);
        }

    }

    @Override
    public void onToolBarBackBtnClick(){
        // A visible second layout means step 2, so back returns to step 1 with its text and tag 1.
        // Otherwise the fragment is popped, which needs the context to be a DashBoardActivity, and
        // this path has no catch.
        if(llSecondLayout.getVisibility() == View.VISIBLE){
            llSecondLayout.setVisibility(View.GONE);
            llFirstLayout.setVisibility(View.VISIBLE);
            tvRebootDeviceButtonText.setText(context.getString(R.string.txt_reboot_device_button_text));
            tvRebootDeviceButtonText.setTag(1);
        }else{
            ((DashBoardActivity)context).getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void setListeners(View.OnClickListener onClickListener) {
        try {
            tvRebootDeviceButtonText.setOnClickListener(onClickListener);
        }catch (Exception e){
            logger.e(e);
        }

    }

    @Override
    public void setRadioButtonCheckedChangeListener() {
        try {
            // Picking a reason only changes the button text and records the reason. The tag stays
            // 2, so the next click still sends the reboot.
            radioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
                if (getSelectedRadioButtonText() != null) {
                    tvRebootDeviceButtonText.setText(context.getString(R.string.next));
                    selectedReason = getSelectedRadioButtonText();
                }

            });
        }catch (Exception e){
            logger.e(e);
        }

    }

    private String getSelectedRadioButtonText() {
        try {
            // getCheckedRadioButtonId gives -1 when nothing is checked. The lookup runs first, but
            // its null result is not used in that case.
            int selectedId = radioGroup.getCheckedRadioButtonId();
            RadioButton radioButton = view.findViewById(selectedId);
            if (selectedId == -1) {
                return null;
            }
            return radioButton.getText().toString();
        }catch(Exception e){
            logger.e(e);
        }
        return null;
    }

    @Override
    public int getTag(){
        // Unboxes the tag set by initializeViews or the step changes, and throws if no integer tag
        // was stored.
        return (int) tvRebootDeviceButtonText.getTag();
    }
}
