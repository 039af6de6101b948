package com.welvador.casa.constant;

/**
 * Server settings. Each is read once from a system property, so a run points the app at its own
 * servers; the defaults are this machine.
 */
public interface ConfigConstant {
    String BASE_URL = System.getProperty("casa.base.url", "http://127.0.0.1:8480");

    String BASE_URL_UPLOAD = System.getProperty("casa.base.url.upload", BASE_URL);

    String ID_SDK_API_KEY = System.getProperty("casa.idsdk.api.key", "");
}
