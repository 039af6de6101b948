package com.welvador.casa.callbacks;

import com.welvador.casa.casaapidetails.holder.FemtoGetAllWanConfiguration;

/**
 * Delivers the fetched WAN configuration object on success; otherwise signals failure or internal
 * login failure.
 */
public interface FemtoGetAllWanConfigurationCallback {
    void onSuccess(FemtoGetAllWanConfiguration getAllWanConfiguration);

    void onFailure();

    void onInternalLoginFail();
}
