package com.welvador.webservicesdk.expose;

import com.welvador.webservicesdk.constants.WebApiConstants;

/**
 * Config object passed to the SDK at initialization.
 */
public class Config {

    private int connectionTimeout = WebApiConstants.NUMBER_25;
    private int socketTimeout = WebApiConstants.NUMBER_25;
    private boolean isValidateForCertificate;
    private boolean isLoggingEnable;
    private boolean isToWriteLogFiles;
    private String loggerDirectoryName;

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public String getLoggerDirectoryName() {
        return loggerDirectoryName;
    }

    public int getSocketTimeout() {
        return socketTimeout;
    }

    /**
     * @return isLoggingEnable return true if logging is enabled otherwise false
     */
    public boolean isLoggingEnable() {
        return isLoggingEnable;
    }

    /**
     * @return isToWriteLogFiles return true if we need to write logs otherwise false
     */
    public boolean isToWriteLogFiles() {
        return isToWriteLogFiles;
    }

    /**
     * @return  isValidateForCertificate return true if you need to validate for certificate otherwise false
     */
    public boolean isValidateForCertificate() {
        return isValidateForCertificate;
    }

    /**
     * @param connectionTimeout to set a time out to establish a server connection.
     */
    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    /**
     * @param loggerDirectoryName to provide a directory name for storing logs.
     */
    public void setLoggerDirectoryName(String loggerDirectoryName) {
        this.loggerDirectoryName = loggerDirectoryName;
    }

    /**
     * @param loggingEnable to set true if you want to print logs otherwise false
     */
    public void setLoggingEnable(boolean loggingEnable) {
        isLoggingEnable = loggingEnable;
    }

    /**
     * @param socketTimeout to set a time out for which you will like to set response time at a socket level.
     */
    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    /**
     * @param toWriteLogFiles to set true if you want to write log files otherwise false
     */
    public void setToWriteLogFiles(boolean toWriteLogFiles) {
        isToWriteLogFiles = toWriteLogFiles;
    }

    /**
     * @param validateForCertificate to set true if you want to validate for certificate otherwise false.
     */
    public void setValidateForCertificate(boolean validateForCertificate) {
        isValidateForCertificate = validateForCertificate;
    }

    @Override
    public String toString() {
        return "Config{" +
                "connectionTimeout=" + connectionTimeout +
                ", socketTimeout=" + socketTimeout +
                ", isValidateForCertificate=" + isValidateForCertificate +
                ", isLoggingEnable=" + isLoggingEnable +
                ", isToWriteLogFiles=" + isToWriteLogFiles +
                ", loggerDirectoryName='" + loggerDirectoryName + '\'' +
                '}';
    }
}
