package com.welvador.webservicesdk.expose;

/**
 * interface to send success or failure response.
 */
public interface ResponseCallback {
    void onFailure(ResponseFromServer response);

    void onResponse(ResponseFromServer response);

    void onAlias(String taskId, boolean selectedAlias);
}
