/*
 * Pairs the primary SIM's signal and network parameter objects so they travel as one unit, and
 * copyParameters builds a new holder from an existing one.
 */
package com.welvador.nvcore.android10.primarysim.model;

public class PrimarySimParameters implements Cloneable{

    private com.welvador.nvcore.android10.primarysim.model.PrimarySimSignalParameters primarySimSignalParameters;
    /**
     * The field is spelled primarySimNetworkParamters, and toString prints that spelling, while
     * its getter and setter use the full spelling.
     */
    private com.welvador.nvcore.android10.primarysim.model.PrimarySimNetworkParameters primarySimNetworkParamters;

    public void setPrimarySimSignalParameters(com.welvador.nvcore.android10.primarysim.model.PrimarySimSignalParameters primarySimSignalParameters) {
        this.primarySimSignalParameters = primarySimSignalParameters;
    }

    public com.welvador.nvcore.android10.primarysim.model.PrimarySimNetworkParameters getPrimarySimNetworkParameters() {
        return primarySimNetworkParamters;
    }

    public void setPrimarySimNetworkParameters(com.welvador.nvcore.android10.primarysim.model.PrimarySimNetworkParameters primarySimNetworkParamters) {
        this.primarySimNetworkParamters = primarySimNetworkParamters;
    }


    /**
     * Reads only the argument, never this, and copies references rather than the nested objects,
     * so a change made through the copy's signal or network parameters also shows in the source; a
     * null argument throws NullPointerException at the first field read.
     */
    public PrimarySimParameters copyParameters(PrimarySimParameters primarySimParameters){
        PrimarySimParameters parameters = new PrimarySimParameters();
        parameters.primarySimNetworkParamters = primarySimParameters.primarySimNetworkParamters;
        parameters.primarySimSignalParameters = primarySimParameters.primarySimSignalParameters;
        return parameters;
    }

    public com.welvador.nvcore.android10.primarysim.model.PrimarySimSignalParameters getPrimarySimSignalParameters() {
        return primarySimSignalParameters;
    }

    @Override
    public String toString() {
        return "PrimarySimParameters{" +
                "primarySimSignalParameters=" + primarySimSignalParameters +
                ", primarySimNetworkParamters=" + primarySimNetworkParamters +
                '}';
    }


}
