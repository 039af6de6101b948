package com.welvador.smartfren.holders;

import com.welvador.passivesdk.holders.Engineer;

public class MifiDeviceDataHolder {

    private Engineer engineer;

    public Engineer getEngineer() {
        return engineer;
    }
}
