package com.welvador.casa.lanconfiguration;

import android.view.View;

import com.welvador.casa.casaapidetails.holder.FemtoGetAllLanConfiguration;

/**
 * <p>
 * this class is a view class for lan configuration
 */
public interface LanConfigurationView {

    /**
     * initialize views
     *
     * @param parentView
     */
    void initializeViews(View parentView);

    /**
     * set listeners
     *
     * @param onClickListener
     */
    void setListener(View.OnClickListener onClickListener);

    /**
     * set lan configuration data
     *
     * @param femtoGetAllLanConfiguration
     */
    void setLanConfigurationData(FemtoGetAllLanConfiguration femtoGetAllLanConfiguration);

    /**
     * do before getting wan configuration
     */
    void doBeforeGettingWanConfiguration();

    /**
     * do operations after getting configuration
     */
    void doAfterGettingWanConfiguration();
}
