/*
 * Reuses the common dialog layout for a fixed connection-failure message with a single button
 * labelled from the enter-password string. onCreate hides the cancel button and fills every text
 * from resources. The OK tap goes to the callback given to setConnectionFailedCallBack.
 */
package com.welvador.casa.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.welvador.casa.utils.DeviceHelper;

import jp.co.valvilio.mobile.R;

public class DialogConnectionFailed extends Dialog {
    private Context context;
    private IDialogConnectionFailedCallback dialogCallBack;

    public DialogConnectionFailed(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
        TextView title = findViewById(R.id.tv_heading);
        title.setText(R.string.failed_to_connect);
        TextView subTitleView = findViewById(R.id.tvConnectionErrorSubTitle);
        subTitleView.setText(R.string.could_not_read_the_password_information_correctly);
        TextView cancel = findViewById(R.id.tv_cancel);
        cancel.setVisibility(View.GONE);
        cancel.setAllCaps(false);
        TextView ok = findViewById(R.id.tv_ok);
        ok.setText(getContext().getText(R.string.enter_password));
        // Turns off automatic upper-casing so the label shows as written in the resource.
        ok.setAllCaps(false);
        getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        View okView = findViewById(R.id.tv_ok);
        // Without a connected device that has an SSID, no listener is attached, so tapping OK
        // neither calls back nor dismisses.
        if ((DeviceHelper.getInstance().getConnectedDevice() == null) || DeviceHelper.getInstance().getConnectedDevice().getSsid() == null)
            return;
        // The tap does not dismiss the dialog by itself; the callback has to call dismissDialog.
        okView.setOnClickListener(v -> dialogCallBack.onOKButtonClicked());
    }

    public void dismissDialog() {
        dismiss();
    }

    public void setConnectionFailedCallBack(IDialogConnectionFailedCallback connectionErrorDialogCallBack) {
        this.dialogCallBack = connectionErrorDialogCallBack;
    }

}
