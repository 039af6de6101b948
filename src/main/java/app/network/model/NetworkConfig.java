/*
 * Holds network settings: connection and socket timeouts, switches for debug, certificate
 * validation and logging, and a logger directory name. ConfigStore fills it from shared
 * preferences, writes it back and serializes its fields to JSON with Gson.
 */
package app.network.model;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class NetworkConfig {

    /**
     * Both timeouts start at 25, the same default loadConfig reads when no key is stored, so a
     * fresh object and an empty store agree.
     */
    private int connectionTimeout = 25;
    private int socketTimeout = 25;
    private boolean debugEnabled = false;
    /**
     * Unlike debugEnabled, these two switches rely on the Java default, false.
     */
    private boolean validateCertificate;
    private boolean loggingEnabled;
    /**
     * Null until set, while loadConfig falls back to Logger when the preference is absent.
     */
    private String loggerDirectoryName;

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    public int getSocketTimeout() {
        return socketTimeout;
    }

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    public void setValidateCertificate(boolean validateCertificate) {
        this.validateCertificate = validateCertificate;
    }

    public void setLoggingEnabled(boolean loggingEnabled) {
        this.loggingEnabled = loggingEnabled;
    }

    public String getLoggerDirectoryName() {
        return loggerDirectoryName;
    }

    public void setLoggerDirectoryName(String loggerDirectoryName) {
        this.loggerDirectoryName = loggerDirectoryName;
    }

    public boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public boolean isValidateCertificate() {
        return validateCertificate;
    }

    /**
     * debugEnabled is left out, so two configs that differ only in that flag print the same text.
     */
    @Override
    public String toString() {
        return "Config{" +
                "connectionTimeout=" + connectionTimeout +
                ", socketTimeout=" + socketTimeout +
                ", isValidateForCertificate=" + validateCertificate +
                ", isLoggingEnable=" + loggingEnabled +
                ", loggerDirectoryName='" + loggerDirectoryName + '\'' +
                '}';
    }
}
