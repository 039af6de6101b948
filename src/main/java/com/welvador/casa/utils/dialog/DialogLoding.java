/*
 * Holds at most one full-screen, non-cancelable loading dialog per instance, built from the loader
 * layout. showDialog creates and shows the dialog only when none is held, so repeated calls do not
 * stack dialogs. hideDialog dismisses it and clears the field, so the next show builds a fresh
 * one.
 */
package com.welvador.casa.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import jp.co.valvilio.mobile.R;

public class DialogLoding {
    private static final String TAG = "DialogLoding";
    private static DialogLoding instance;
    private Context mContext;
    private Dialog dialog;

    public DialogLoding(Context mContext) {
        this.mContext = mContext;
    }

    public void hideDialog() {
        // Exceptions from dismissing are logged and not rethrown, so callers never see a failure
        // here.
        try {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception exception) {
            Log.e(TAG + " error : ", exception.getMessage() + "\n", exception);
        }
    }

    public void showDialog() {
        try {
            if (dialog == null){
                this.dialog = new Dialog(mContext);
                // The title feature is requested before setContentView, as the platform requires.
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                dialog.setContentView(R.layout.loader);
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        } catch (Exception exception) {
            Log.e(TAG + " error :_____", exception.getMessage() + "\n", exception);
        }
    }
}
