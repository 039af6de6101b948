/*
 * Plain holder that pairs a device serial number with its updated software version and a flag for
 * whether the entry came from a notification; the adapter reads all three for each row.
 */
package com.welvador.casa.softwareupgrade.bean;

public class SoftwareSerialVersionModel {

    private String serialNumber;
    private String updatedVersion;

    public boolean isFromNotification() {
        return fromNotification;
    }

    public void setFromNotification(boolean fromNotification) {
        this.fromNotification = fromNotification;
    }

    /**
     * Public as well as reachable through the accessors above, so it can be read or changed either
     * way.
     */
    public boolean fromNotification;

    public SoftwareSerialVersionModel(String serialNumber, String updatedVersion, boolean fromNotification) {

        this.serialNumber = serialNumber;
        this.updatedVersion = updatedVersion;
        this.fromNotification = fromNotification;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getUpdatedVersion() {
        return updatedVersion;
    }

    public void setUpdatedVersion(String updatedVersion) {
        this.updatedVersion = updatedVersion;
    }


}
