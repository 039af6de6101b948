package com.welvador.casa.callbacks;

import com.welvador.casa.casaapidetails.holder.FemtoGetAllLanConfiguration;

/**
 * Delivers the fetched LAN configuration object on success; otherwise signals failure or internal
 * login failure.
 */
public interface FemtoGetAllLanConfigurationCallback {
    void onSuccess(FemtoGetAllLanConfiguration getAllLanConfiguration);

    void onFailure();

    void onInternalLoginFail();
}
