/*
 * Contract for binding the delete-device button and attaching its click listener.
 */
package com.welvador.casa.deletedevice;

import android.view.View;

public interface DeleteDeviceView {

    void setListeners(View.OnClickListener onClickListener);

    void initializeViews();
}
