/*
 * Groups the primary and secondary SIM parameter objects with a string naming the data-enabled
 * SIM, so one object carries a full two-SIM snapshot; each field is set on its own and any of them
 * may stay null.
 */
package com.welvador.nvcore.android10.commonsim.model;

import com.welvador.nvcore.android10.primarysim.model.PrimarySimParameters;
import com.welvador.nvcore.android10.secondarysim.model.SecondarySimParameters;

public class CommonParameters {

    private PrimarySimParameters primarySimParameters;
    private SecondarySimParameters secondarySimParameters;
    private String dataEnabledSim;

    public void setPrimarySimParameters(PrimarySimParameters primarySimParameters) {
        this.primarySimParameters = primarySimParameters;
    }

    public void setSecondarySimParameters(SecondarySimParameters secondarySimParameters) {
        this.secondarySimParameters = secondarySimParameters;
    }

    public void setDataEnabledSim(String dataEnabledSim) {
        this.dataEnabledSim = dataEnabledSim;
    }

    public SecondarySimParameters getSecondarySimParameters() {
        return secondarySimParameters;
    }

    public PrimarySimParameters getPrimarySimParameters() {
        return primarySimParameters;
    }

    /**
     * Embeds each nested object's own toString output; a null field prints as the bare text null,
     * so an unset state shows dataEnabledSim='null' and secondarySimParameters=null.
     */
    @Override
    public String toString() {
        return "CommonParameters{" +
                "dataEnabledSim='" + dataEnabledSim + '\'' +
                ", primarySimParameters=" + primarySimParameters +
                ", secondarySimParameters=" + secondarySimParameters +
                '}';
    }
}
