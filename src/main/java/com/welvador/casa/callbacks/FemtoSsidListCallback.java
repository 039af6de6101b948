package com.welvador.casa.callbacks;

import com.welvador.casa.casaapidetails.holder.FemtoAllSsidResponse;

/**
 * Delivers a FemtoAllSsidResponse on success, or signals failure or internal login failure.
 */
public interface FemtoSsidListCallback {
    void onSuccess(FemtoAllSsidResponse femtoAllSsidResponse);

    void onFailure();

    void onInternalLoginFail();
}
