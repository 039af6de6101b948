/*
 * Contract for presenters that delete or update an existing route on the device.
 */
package com.welvador.casa.staticrouting.interfaces;

import android.content.Context;

public interface EditRoutePresenter {

    void manageDeleteRouteApiCall(Context context, String mSectionName, String mIpType);

    void manageEditRouteApiCall();
}
