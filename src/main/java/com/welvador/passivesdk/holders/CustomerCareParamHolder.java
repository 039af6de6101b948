/*
 * Holds one customer-care snapshot: network and operator identity, cell identifiers, radio signal
 * readings, coordinates and device identification. Callers fill it one setter at a time, and
 * toString is the only read path the class declares. Every field is a boxed type or a String, so a
 * reading that was never set stays null and prints as null rather than a misleading zero. Nothing
 * is validated or derived. Each setter stores its argument unchanged, and callers decide which
 * readings apply to the current radio technology.
 */
package com.welvador.passivesdk.holders;

public class CustomerCareParamHolder {

    /**
     * get Connected Network Type
     */
    private String connectionType;
    private String networkType;
    private String band;


    //Network operator
    private Integer mcc;
    /**
     * Together with mcc above, the operator codes are stored as Integer, not text. A code written
     * with a leading zero, such as 01, is therefore kept and printed as 1.
     */
    private Integer mnc;
    private String operatorName;


    private String networkSubtype;


    /**
     * The cell identifiers are independent fields. Setting one never clears another, so a holder
     * reused after a technology change keeps its earlier values until each one is overwritten or
     * set to null.
     */
    private Integer pci;
    private Integer cellId;
    private Integer tac;
    private Integer lac;
    private Integer psc;

    /**
     * Only sinr is held as a Double. Every other signal reading is a whole Integer, so any
     * fractional value has to be rounded or cut by the caller before it reaches the setter.
     */
    private Integer rxLevel;
    private Integer rxquality;
    private Integer rsrp;
    private Integer rsrq;
    private Integer rssi;
    private Double sinr;
    private Integer rscp;
    private Integer ecNo;
    private Integer ecIo;

    //Location Coordinates
    private Double latitude;
    /**
     * Latitude and longitude are set separately. The class does not check their ranges or require
     * that both are present, so one can be null while the other holds a value.
     */
    private Double longitude;


    //user identification parameter
    private String deviceId;
    /**
     * Kept as an Integer, even though toString wraps it in quotes like the String fields.
     */
    private Integer pushNotificationId;

    /**
     * Free text stored as given and printed in quotes alongside the coordinates.
     */
    private String locationReason;


    public void setBand(String band) {
        this.band = band;
    }

    public void setEcIo(Integer ecIo) {
        this.ecIo = ecIo;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setNetworkSubtype(String networkSubtype) {
        this.networkSubtype = networkSubtype;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setLocationReason(String locationReason) {
        this.locationReason = locationReason;
    }

    public void setCellId(Integer cellId) {
        this.cellId = cellId;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setSinr(Double sinr) {
        this.sinr = sinr;
    }

    public void setLac(Integer lac) {
        this.lac = lac;
    }

    public void setMcc(Integer mcc) {
        this.mcc = mcc;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEcNo(Integer ecNo) {
        this.ecNo = ecNo;
    }

    public void setMnc(Integer mnc) {
        this.mnc = mnc;
    }

    public void setPci(Integer pci) {
        this.pci = pci;
    }

    public void setPsc(Integer psc) {
        this.psc = psc;
    }

    public void setPushNotificationId(Integer pushNotificationId) {
        this.pushNotificationId = pushNotificationId;
    }

    public void setRscp(Integer rscp) {
        this.rscp = rscp;
    }

    public void setRsrp(Integer rsrp) {
        this.rsrp = rsrp;
    }

    public void setRsrq(Integer rsrq) {
        this.rsrq = rsrq;
    }

    public void setRssi(Integer rssi) {
        this.rssi = rssi;
    }

    public void setRxLevel(Integer rxLevel) {
        this.rxLevel = rxLevel;
    }

    public void setRxquality(Integer rxquality) {
        this.rxquality = rxquality;
    }

    public void setTac(Integer tac) {
        this.tac = tac;
    }

    /**
     * String fields are wrapped in single quotes and numeric fields are not, with
     * pushNotificationId as the exception. A null prints as the word null, so an unset band
     * appears as band='null'. The operator country code is labelled MCC in upper case, and
     * anything parsing this text has to expect that label.
     */
    @Override
    public String toString() {
        return "CustomerCareParamHolder{" +
                "connectionType='" + connectionType + '\'' +

                ", band='" + band + '\'' +
                ", MCC=" + mcc +
                ", mnc=" + mnc +
                ", networkType='" + networkType + '\'' +
                ", operatorName='" + operatorName + '\'' +
                ", networkSubtype='" + networkSubtype + '\'' +

                ", pci=" + pci +
                ", cellId=" + cellId +
                ", tac=" + tac +
                ", lac=" + lac +
                ", psc=" + psc +

                ", rxLevel=" + rxLevel +
                ", rxquality=" + rxquality +
                ", rsrp=" + rsrp +
                ", rsrq=" + rsrq +
                ", rssi=" + rssi +
                ", sinr=" + sinr +
                ", rscp=" + rscp +
                ", ecNo=" + ecNo +
                ", ecIo=" + ecIo +

                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", deviceId='" + deviceId + '\'' +
                ", pushNotificationId='" + pushNotificationId + '\'' +
                ", locationReason='" + locationReason + '\'' +
                '}';
    }
}
