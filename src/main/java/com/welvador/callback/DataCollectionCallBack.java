package com.welvador.callback;

import java.util.List;

public interface DataCollectionCallBack {

    void onResponse(String response);

    void onResult(String result);

    void onResultPerSecond(String result);

    void onSpeedTestStatus(String status, int progress);

    void responseInCaseOfRetryMechanism(List<String> responses);
}
