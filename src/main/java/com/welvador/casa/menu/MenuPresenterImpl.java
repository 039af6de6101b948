/*
 * Handles logout from the menu by showing a confirmation dialog and wiring its two buttons.
 * Confirming clears the stored logged-in flag, opens the login screen and closes the dashboard,
 * while cancelling only dismisses the dialog. The dialog, the receiver and the callbacks all use
 * the same context, which must be a DashBoardActivity for the confirm path to work.
 */
package com.welvador.casa.menu;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.ViewGroup;
import android.view.Window;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.LoginActivity;
import com.welvador.casa.adddevice.dialog.CustomDialog;
import com.welvador.casa.receiver.SdkLogoutReceiver;
import com.welvador.casa.utils.PreferenceHelper;

import jp.co.valvilio.mobile.R;

public class MenuPresenterImpl implements MenuPresenter {

    private Context mContext;
    private PreferenceHelper preferenceHelper;
    private CustomDialog customDialog;

    public MenuPresenterImpl(Context context) {

        mContext = context;
        preferenceHelper = new PreferenceHelper(context);

    }

    @Override
    public void onLogoutButtonClicked() {
        customDialog = new CustomDialog(mContext, mContext.getString(R.string.user__logout), mContext.getString(R.string.are_you_sure_you_want_to_logout), mContext.getString(R.string.cancel),
                mContext.getString(R.string.user__logout), true);
        // Back presses and outside touches do not close the dialog, so the user has to pick a
        // button.
        customDialog.setCancelable(false);
        customDialog.show();
        // The sign-in SDK's logout broadcast finishes the logout through this dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(new SdkLogoutReceiver(mContext, customDialog), new IntentFilter("logout action"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(new SdkLogoutReceiver(mContext, customDialog), new IntentFilter("logout action"));
        }

        customDialog.setConnectionFailedDialogCallBack(new CustomDialog.ConnectionFailedDialogCallBack() {
            @Override
            public void positiveButtonClicked() {
                // The flag is cleared before the login screen starts, so anything reading it there
                // already sees the user as logged out.
                preferenceHelper.setIsUserLoggedIn(false);
                // Both the intent and finish() cast the context to DashBoardActivity, so any other
                // context throws ClassCastException here. Finishing the dashboard keeps Back from
                // returning to it.
                Intent intent = new Intent((DashBoardActivity) mContext, LoginActivity.class);
                mContext.startActivity(intent);
                ((DashBoardActivity) mContext).finish();
            }

            @Override
            public void negativeButtonClicked() {
                customDialog.dismissDialog();
            }
        });
        // Sizing is applied after show(), giving the dialog full width and content height; the
        // null check skips it if there is no window.
        Window window = customDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
