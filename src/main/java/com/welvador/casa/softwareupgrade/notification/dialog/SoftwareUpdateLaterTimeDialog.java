/*
 * Untitled dialog that offers update delays of one to six hours, plus a cancel choice. A caller
 * creates it, registers a SoftwareLaterTimeDailogCallback and then shows it; onCreate looks up the
 * seven option rows and wires each one to the callback. A tap reports the hour as a string from
 * "1" to "6", or "Cancel", and the dialog itself never dismisses on a tap.
 */
package com.welvador.casa.softwareupgrade.notification.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;

import jp.co.valvilio.mobile.R;

public class SoftwareUpdateLaterTimeDialog extends Dialog {

    private SoftwareLaterTimeDailogCallback dialogCallBack;
    public LinearLayout oneHourButton;
    public LinearLayout twoHourButton;
    public LinearLayout threeHourButton;
    public LinearLayout fourHourButton;
    public LinearLayout fiveHourButton;
    public LinearLayout sixHourButton;
    public LinearLayout cancelButton;


    public SoftwareUpdateLaterTimeDialog(Context context) {
        super(context);
    }

    /*---------------------set callback for dialog items------------------*/
    public void setSoftwareTimeDialogCallBack(SoftwareLaterTimeDailogCallback callBack) {
        // The click listeners call this callback without a null check, so it must be set before
        // the user can tap an option.
        this.dialogCallBack = callBack;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dailog_software_later_time_dialog);
        // Clears the window's default background, so only the layout's own background shows.
        getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

        // These public fields stay null until the dialog is first created, which happens when it
        // is shown.
        oneHourButton = findViewById(R.id.llOneHour);
        twoHourButton = findViewById(R.id.llTwoHour);
        threeHourButton = findViewById(R.id.llthreeHour);
        fourHourButton = findViewById(R.id.llfourHour);
        fiveHourButton = findViewById(R.id.llfiveHour);
        sixHourButton = findViewById(R.id.llSixHour);
        cancelButton = findViewById(R.id.llCancel);


        // Each listener reads dialogCallBack at tap time, so a callback set after the dialog is
        // shown is still the one used.
        oneHourButton.setOnClickListener(view -> dialogCallBack.setSelectedHourButtonClicked("1"));
        twoHourButton.setOnClickListener(view -> dialogCallBack.setSelectedHourButtonClicked("2"));
        threeHourButton.setOnClickListener(view -> dialogCallBack.setSelectedHourButtonClicked("3"));
        fourHourButton.setOnClickListener(view -> dialogCallBack.setSelectedHourButtonClicked("4"));
        fiveHourButton.setOnClickListener(view -> dialogCallBack.setSelectedHourButtonClicked("5"));
        sixHourButton.setOnClickListener(view -> dialogCallBack.setSelectedHourButtonClicked("6"));
        cancelButton.setOnClickListener(view -> dialogCallBack.cancelButtonClicked("Cancel"));

    }

    public interface SoftwareLaterTimeDailogCallback {
        void setSelectedHourButtonClicked(String finalHour);

        void cancelButtonClicked(String texselse);
    }
}
