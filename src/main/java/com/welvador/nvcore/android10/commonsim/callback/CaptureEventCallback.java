package com.welvador.nvcore.android10.commonsim.callback;

import com.welvador.nvcore.bean.SdkSignalParameters;

public interface CaptureEventCallback {

    void onSignalRsrpThresholdChanged(String networkType, SdkSignalParameters sdkSignalParameters);
}
