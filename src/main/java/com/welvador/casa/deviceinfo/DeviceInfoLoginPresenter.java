/*
 * Declares login presenter actions: back navigation, login, and recording a connected SSID's
 * details from a list.
 */
package com.welvador.casa.deviceinfo;

import com.welvador.casa.casaapidetails.holder.SsidListResult;

import java.util.List;

public interface DeviceInfoLoginPresenter {

    void onBackArrowPressed();

    void onLoginButtonClick();
    void setDefaultSsidInfoInDb(List<SsidListResult> ssidList, String defaultSsid);

}
