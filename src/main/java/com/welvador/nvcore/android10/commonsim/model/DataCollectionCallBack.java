package com.welvador.nvcore.android10.commonsim.model;

import com.welvador.nvcore.bean.SdkSignalParameters;

public interface DataCollectionCallBack {

    void onCommonParameters(CommonParameters commonParameters);

    void onSdkSignalParameters(SdkSignalParameters sdkSignalParameters);
}
