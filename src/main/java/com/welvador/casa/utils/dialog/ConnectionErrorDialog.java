/*
 * Shows a titleless connection error message naming the SSID of the device currently held by
 * DeviceHelper, with one OK button. onCreate builds the subtitle from two string resources placed
 * around the SSID. The OK tap goes to the callback given to setConnectionErrorCallBack, which has
 * to be set before the user can tap.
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

public class ConnectionErrorDialog extends Dialog {
    private Context context;
    private ConnectionErrorDialogCallBack dialogCallBack;


    public ConnectionErrorDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_connection_error);
        getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        TextView subTitleView = findViewById(R.id.tvConnectionErrorSubTitle);
        View okView = findViewById(R.id.tv_ok);
        // With no connected device or no SSID, a fixed name sits between the two resource strings
        // instead.
        if ((DeviceHelper.getInstance().getConnectedDevice() != null) && DeviceHelper.getInstance().getConnectedDevice().getSsid() != null)
            subTitleView.setText(context.getResources().getString(R.string.txt_connection_error_note_first) + DeviceHelper.getInstance().getConnectedDevice().getSsid() + context.getString(R.string.txt_connection_error_note_second));
        else
            subTitleView.setText(context.getResources().getString(R.string.txt_connection_error_note_first) + " Rakuten " + context.getString(R.string.txt_connection_error_note_second));

        // The tap does not dismiss the dialog; the callback has to call dismissDialog to close it.
        okView.setOnClickListener(v -> dialogCallBack.onOKButtonClicked());
    }

    public void dismissDialog() {
        dismiss();
    }

    public void setConnectionErrorCallBack(ConnectionErrorDialogCallBack connectionErrorDialogCallBack) {
        this.dialogCallBack = connectionErrorDialogCallBack;
    }

    public interface ConnectionErrorDialogCallBack {
        void onOKButtonClicked();

    }

}
