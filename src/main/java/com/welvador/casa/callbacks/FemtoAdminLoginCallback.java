package com.welvador.casa.callbacks;

import com.welvador.casa.casaapidetails.holder.FemtoAllSsidResponse;

/**
 * Reports an admin login: failure, success with token, SSID response and MAC, or a result string
 * for the null-response case.
 */
public interface FemtoAdminLoginCallback {
    void onLoginFailure();

    void onLoginSuccess(String loginToken, FemtoAllSsidResponse femtoAllSsidResponse, String femtoMac);

    void onAdminLoginWithNullResponse(String result);
}
