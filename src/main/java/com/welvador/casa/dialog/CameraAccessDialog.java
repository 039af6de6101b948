/*
 * Shows a title-less notice that the camera cannot be accessed, with a single OK action that
 * closes the notice and asks for camera permission again through MarshmallowHelper.
 */
package com.welvador.casa.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welvador.casa.utils.MarshmallowHelper;

import jp.co.valvilio.mobile.R;

public class CameraAccessDialog extends Dialog {
    /**
     * Cast to Activity when OK is tapped, so the dialog must be built with an Activity context or
     * that tap throws ClassCastException.
     */
    private Context activity;

    public CameraAccessDialog(@NonNull Context context) {
        super(context);
        this.activity = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
        View view = getWindow().getDecorView();
        // The transparent decor background lets the layout's own shape show instead of the default
        // dialog frame.
        view.setBackgroundResource(android.R.color.transparent);

        TextView tvHeading = findViewById(R.id.tv_heading);
        tvHeading.setText(R.string.unable_to_access_camera);

        ((TextView) findViewById(R.id.tvConnectionErrorSubTitle)).setText(R.string.text_unable_to_access_camera);
        TextView cancel = findViewById(R.id.tv_cancel);
        // Hiding the cancel view leaves tv_ok as the only action.
        cancel.setVisibility(View.GONE);
        cancel.setAllCaps(false);

        TextView cancelTv = findViewById(R.id.tv_ok);
        cancelTv.setText(getContext().getText(R.string.ok));
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                MarshmallowHelper.getInstance().requestPermissionCamera((Activity) activity);
            }
        });
    }
}
