package com.welvador.callback;

public interface NetworkSignalParamCallBack {

    void onNetworkSignalQualityResponse(String response);
}
