package com.welvador.casa.lanconfiguration;

/**
 * <p>
 * this is our presenter for our main view
 */
public interface LanConfigurationPresenter {

    /**
     * get lan configuration from femtocell api
     */
    void getLanConfiguration();
}
