package com.welvador.nvcore.android10.secondarysim.callback;

import com.welvador.nvcore.android10.secondarysim.model.SecondarySimParameters;

public interface SecondarySimSignalCallback {

    void callBackToAppForSecondarySimParams(SecondarySimParameters secondarySimParameters);
}
