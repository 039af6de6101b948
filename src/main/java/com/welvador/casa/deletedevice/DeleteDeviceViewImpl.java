/*
 * Binds the delete-device text view from a given root view and attaches a click listener to it.
 */
package com.welvador.casa.deletedevice;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welvador.casa.utils.Logger;

import jp.co.valvilio.mobile.R;

public class DeleteDeviceViewImpl implements DeleteDeviceView {

    private static final String TAG = "DeleteDeviceViewImpl";
    private final Logger logger = Logger.withTag(TAG);
    private Context context;
    private View view;
    private TextView tvDeleteDevice;

    public DeleteDeviceViewImpl(Context context, View view) {
        this.context = context;
        this.view = view;
    }


    @Override
    public void setListeners(View.OnClickListener onClickListener) {
        // initializeViews must run first. Before it, the field is null, the resulting exception is
        // caught and logged, and no listener gets attached.
        try {
            tvDeleteDevice.setOnClickListener(onClickListener);
        } catch (Exception e) {
            logger.e(e);
        }
    }

    @Override
    public void initializeViews() {
        tvDeleteDevice = view.findViewById(R.id.tv_delete_device);
    }
}
