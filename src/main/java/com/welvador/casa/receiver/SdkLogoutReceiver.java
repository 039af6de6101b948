/*
 * Completes a logout when a broadcast with the action "logout action" arrives. If a dialog was
 * supplied, it stops the dialog's progress and dismisses it, clears the mDNS shared preferences
 * and the Room table data, opens LoginActivity and shows a logout toast. With a null dialog
 * nothing happens.
 */
package com.welvador.casa.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welvador.casa.activity.LoginActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.adddevice.dialog.CustomDialog;
import com.welvador.casa.utils.MdnsHelper;
import com.welvador.casa.utils.ToastUtil;

import jp.co.valvilio.mobile.R;

public class SdkLogoutReceiver extends BroadcastReceiver {

    private Context mContext;
    private CustomDialog customDialog;


    public SdkLogoutReceiver(Context context, CustomDialog customDialog) {
        this.mContext = context;
        this.customDialog = customDialog;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // The action comparison ignores case, so differently cased senders still match.
        if (intent.getAction().equalsIgnoreCase("logout action")) {
            if (customDialog != null) {
                customDialog.showRightTextAndHideProgressbar();
                customDialog.dismissDialog();
                new MdnsHelper(mContext).clearSharedPref();
                // Stored data is cleared before LoginActivity starts, so the login screen opens
                // without the previous session's records.
                MyApplication.get(mContext).getComponent().getRoomDbHelper().clearTableData(context);
                Intent intent1 = new Intent(context, LoginActivity.class);
                context.startActivity(intent1);
                ToastUtil.getInstance(context).showCasaCustomToast(context.getString(R.string.logout_successful));
            }
        }
    }
}
