/*
 * Preference file and key names, most of them computed by Security128.decode once when the
 * interface is first initialized and then fixed as constant fields.
 */
package com.welvador.webservicesdk.constants;

import com.welvador.webservicesdk.secutiry.Security128;

public interface WebApiPreferenceConstants {

    String INITIAL_CONFIGURATION_PREF = Security128.decode("", "") ;
    String KEY_INITIAL_CONFIGURATION = Security128.decode("", "");

    String KEY_CONNECTION_TIMEOUT = Security128.decode("", "");
    String KEY_SOCKET_TIMEOUT = Security128.decode("", "");
    String KEY_IS_VALIDATE_FOR_CERTIFICATE = Security128.decode("", "");

    String KEY_IS_LOGGING_ENABLE = Security128.decode("", "");
    String KEY_IS_TO_WRITE_LOG_FILES = Security128.decode("", "") ;

    String KEY_LOGGER_DIRECTORY_NAME = Security128.decode("", "");

    String KEY_MTLS_PREF = "" ;
    /**
     * These two keys are plain literals, used as written with no decoding step.
     */
    String KEY_CERTIFICATE_ALIAS = "CertificateAlias";
    String KEY_MY_CERTIFICATE = "mycertificate";
}
