package com.welvador.nvcore.android10.primarysim.callback;

import com.welvador.nvcore.android10.primarysim.model.PrimarySimParameters;

public interface PrimarySimSignalCallback {

    void callBackToAppForPrimarySimParams(PrimarySimParameters primarySimParameters);
}
