/*
 * Shared constants for the SDK: TLS protocol names, log message prefixes, the log directory,
 * multipart field names and HTTP response markers.
 */
package com.welvador.webservicesdk.constants;

public interface WebApiConstants {

    String TLS_PROTOCOL = "TLSv1.2";
    String PROTOCOL_SSL = "SSL";
    String EXCEPTION = "Exception : ";
    String CAUSE = "Cause : ";
    String NEW_LINE = "\n";

    String LOGGER_DIRECTORY_NAME = "Logger";

    String FILE_NAME = "fileName";
    String FILE = "file";

    /**
     * Config uses NUMBER_25 as its default connection and socket timeouts.
     */
    int NUMBER_25 = 25;
    int NUMBER_5 = 5;

    int SUCCESS_RESPONSE_CODE = 200;
    String CONTENT_TYPE_TEXT_PLAIN = "text/plain";

    String DOCTYPE_HTML = "DOCTYPE HTML";
    int NUMBER_19 = 19;
}
