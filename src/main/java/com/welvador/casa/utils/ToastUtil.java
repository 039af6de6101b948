/*
 * Shows toast messages through one shared instance whose context is replaced on every getInstance
 * call. With an Activity context it inflates a custom layout, sets the message text and shows it
 * long at the bottom, stretched across the width. With any other context it shows a plain short
 * text toast instead.
 */
package com.welvador.casa.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import jp.co.valvilio.mobile.R;

public class ToastUtil {
      private Context mContext;
    private static ToastUtil instance;

    private ToastUtil(Context context) {
        this.mContext = context;
    }

    /**
     * Each call replaces the kept context with the one passed, so toasts use the caller's context.
     * If that context is an Activity, the instance keeps it until the next call.
     */
    public static ToastUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ToastUtil(context);
        }
        instance.mContext = context;
        return instance;
    }

    public void showCasaCustomToast(String message) {

        if (mContext instanceof Activity) {
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            View customTostView = inflater.inflate(R.layout.casa_custom_toast, (ViewGroup) ((Activity) mContext).findViewById(R.id.toast_layout_root));

            TextView tv = customTostView.findViewById(R.id.text);
            tv.setText(message);
            Toast toast = new Toast(mContext);
            // FILL_HORIZONTAL stretches the toast across the screen width, and the y offset of 100
            // is in pixels above the bottom edge.
            toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 100);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(customTostView);

            toast.show();
        } else {
            // Only an Activity supplies getLayoutInflater and the root view lookup used above, so
            // other contexts such as the application get the built-in text toast with short
            // duration.
            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        }


    }
}
