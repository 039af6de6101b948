package com.welvador.nvcore.android10.secondarysim.model;

public class SecondarySimParameters {

    private SecondarySimNetworkParameters secondarySimNetworkParameters;
    private SecondarySimSignalParameters secondarySimSignalParameters;

    /**
     * A shallow copy that shares the signal and network instances of the argument.
     */
    public SecondarySimParameters copyParameters(SecondarySimParameters secondarySimParameters) {
        SecondarySimParameters parameters = new SecondarySimParameters();
        parameters.secondarySimNetworkParameters = secondarySimParameters.secondarySimNetworkParameters;
        parameters.secondarySimSignalParameters = secondarySimParameters.secondarySimSignalParameters;
        return parameters;
    }

    public SecondarySimNetworkParameters getSecondarySimNetworkParameters() {
        return secondarySimNetworkParameters;
    }

    public void setSecondarySimNetworkParameters(SecondarySimNetworkParameters secondarySimNetworkParameters) {
        this.secondarySimNetworkParameters = secondarySimNetworkParameters;
    }

    public SecondarySimSignalParameters getSecondarySimSignalParameters() {
        return secondarySimSignalParameters;
    }

    public void setSecondarySimSignalParameters(SecondarySimSignalParameters secondarySimSignalParameters) {
        this.secondarySimSignalParameters = secondarySimSignalParameters;
    }
}
