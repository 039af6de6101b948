/*
 * Mutable holder for the primary SIM's network identity and cell details: operator codes, network
 * types, cell and area identifiers, channel numbers, NR cell values and SIM state flags. Callers
 * fill it through setters and read it back through getters or flatten it with toString. Nothing is
 * validated or derived, so each field holds exactly what was last set. Most fields are boxed and
 * start as null, while the three primitive booleans start as false, and a second field group
 * declared after toString is not printed by it.
 */
package com.welvador.nvcore.android10.primarysim.model;

public class PrimarySimNetworkParameters {

    private String connectionType;
    private Integer band;
    private Integer mcc;
    private Integer mnc;
    private String networkType;
    private String operatorName;
    private String networkSubtype;
    /**
     * Printed in full by toString, so any string output of this object carries it.
     */
    private String mobileNumber;
    private Integer pci;
    private Integer cellId;
    private Integer tac;
    private Integer lac;
    private Integer psc;
    /**
     * Boxed Boolean, so unlike the primitive flags below it can be null as well as true or false.
     */
    private Boolean isCellInfoLte;
    private String ipV4;
    private String ipV6;
    private Boolean isRoaming;
    private Integer earfcn;
    /**
     * uarfcn and ulEarfcn are Long while earfcn and arfcn are Integer, so code copying values
     * between these fields needs an explicit conversion.
     */
    private Long uarfcn;
    private Integer arfcn;
    /**
     * Kept apart from earfcn; nothing here keeps the two consistent.
     */
    private Long ulEarfcn;
    private String caMode;
    private Integer enodeB;
    private Integer cgi;
    private Integer wifiFrequency;
    /**
     * The three primitive booleans isSim1Enabled, isESIMEnabled and isSim1Registered read false
     * until set, so an unset flag cannot be told apart from an explicit false.
     */
    private boolean isSim1Enabled;
    private Integer homeMccSim1;
    private Integer homeMncSim1;
    private String networkConnectionStatusSim1;
    private boolean isESIMEnabled;
    private boolean isSim1Registered;
    private Integer sim1SubId;
    private String dataConnectionStatus;
    private String pingResult;
    private Integer overrideNetworkType;
    private Integer siteNetworkType;
    private Integer nrPci;
    /**
     * The NR cell identity and global id are Long here, while cellId and cgi are Integer.
     */
    private Long nrCellId;
    private Integer nrTac;
    private Integer nrGnb;
    private Long nrCgi;
    private Integer nrArfcn;
    private Integer nrBeamId;
    /**
     * Unlike the numeric band field, nrBand is held as free text.
     */
    private String nrBand;


    public void setBand(Integer band) {
        this.band = band;
    }

    /**
     * Writes the primitive isSim1Registered flag; the boxed registered field set by setRegistered
     * is a separate value and is left untouched.
     */
    public void setSim1Registered(boolean sim1Registered) {
        isSim1Registered = sim1Registered;
    }

    public Integer getEarfcn() {
        return earfcn;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }


    public Integer getHomeMncSim1() {
        return homeMncSim1;
    }

    public Integer getLac() {
        return lac;
    }

    public Integer getMcc() {
        return mcc;
    }

    public Integer getMnc() {
        return mnc;
    }

    public String getNetworkSubtype() {
        return networkSubtype;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNrTac(Integer nrTac) {
        this.nrTac = nrTac;
    }

    /**
     * overrideNetworkType and siteNetworkType are raw Integer codes; no mapping to names and no
     * range check happens here.
     */
    public void setOverrideNetworkType(Integer overrideNetworkType) {
        this.overrideNetworkType = overrideNetworkType;
    }

    public void setPci(Integer pci) {
        this.pci = pci;
    }

    public void setPsc(Integer psc) {
        this.psc = psc;
    }

    public void setSim1SubId(Integer sim1SubId) {
        this.sim1SubId = sim1SubId;
    }

    public void setSiteNetworkType(Integer siteNetworkType) {
        this.siteNetworkType = siteNetworkType;
    }

    public void setTac(Integer tac) {
        this.tac = tac;
    }

    public void setNetworkSubtype(String networkSubtype) {
        this.networkSubtype = networkSubtype;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setEarfcn(Integer earfcn) {
        this.earfcn = earfcn;
    }

    public Integer getHomeMccSim1() {
        return homeMccSim1;
    }

    public void setHomeMncSim1(Integer homeMncSim1) {
        this.homeMncSim1 = homeMncSim1;
    }

    public void setLac(Integer lac) {
        this.lac = lac;
    }

    public void setMcc(Integer mcc) {
        this.mcc = mcc;
    }

    public void setMnc(Integer mnc) {
        this.mnc = mnc;
    }

    public void setNrArfcn(Integer nrArfcn) {
        this.nrArfcn = nrArfcn;
    }

    public void setNrPci(Integer nrPci) {
        this.nrPci = nrPci;
    }

    public Integer getNrArfcn() {
        return nrArfcn;
    }

    public String getNrBand() {
        return nrBand;
    }

    public Integer getNrBeamId() {
        return nrBeamId;
    }

    public Long getNrCellId() {
        return nrCellId;
    }

    public Long getNrCgi() {
        return nrCgi;
    }

    public Integer getNrGnb() {
        return nrGnb;
    }

    public Integer getNrPci() {
        return nrPci;
    }

    public Integer getCellId() {
        return cellId;
    }

    public void setCellId(Integer cellId) {
        this.cellId = cellId;
    }

    public void setNrBand(String nrBand) {
        this.nrBand = nrBand;
    }

    public void setHomeMccSim1(Integer homeMccSim1) {
        this.homeMccSim1 = homeMccSim1;
    }

    /**
     * Writes only the primitive isESIMEnabled, which isESIMEnabled() and toString read;
     * setESimEnabled further down writes the separate boxed eSimEnabled, so the two flags can
     * disagree, for example true here and null there.
     */
    public void setESIMEnabled(boolean ESIMEnabled) {
        isESIMEnabled = ESIMEnabled;
    }

    public Integer getCgi() {
        return cgi;
    }

    public void setNrCellId(Long nrCellId) {
        this.nrCellId = nrCellId;
    }

    public Integer getNrTac() {
        return nrTac;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public Integer getOverrideNetworkType() {
        return overrideNetworkType;
    }


    /**
     * Prints the fields declared above this method in declaration order, following string
     * concatenation, so a null networkType appears as networkType='null' and a null mcc as
     * mcc=null.
     */
    @Override
    public String toString() {
        return "PrimarySimNetworkParameters{" +
                "connectionType='" + connectionType + '\'' +
                ", band=" + band +
                ", mcc=" + mcc +
                ", mnc=" + mnc +
                ", networkType='" + networkType + '\'' +
                ", operatorName='" + operatorName + '\'' +
                ", networkSubtype='" + networkSubtype + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", pci=" + pci +
                ", cellId=" + cellId +
                ", tac=" + tac +
                ", lac=" + lac +
                ", psc=" + psc +
                ", isCellInfoLte=" + isCellInfoLte +
                ", ipV4='" + ipV4 + '\'' +
                ", ipV6='" + ipV6 + '\'' +
                ", isRoaming=" + isRoaming +
                ", earfcn=" + earfcn +
                ", uarfcn=" + uarfcn +
                ", arfcn=" + arfcn +
                ", ulEarfcn=" + ulEarfcn +
                ", caMode='" + caMode + '\'' +
                ", enodeB=" + enodeB +
                ", cgi=" + cgi +
                ", wifiFrequency=" + wifiFrequency +
                ", isSim1Enabled=" + isSim1Enabled +
                ", homeMccSim1=" + homeMccSim1 +
                ", homeMncSim1=" + homeMncSim1 +
                ", networkConnectionStatusSim1='" + networkConnectionStatusSim1 + '\'' +
                ", isESIMEnabled=" + isESIMEnabled +
                ", isSim1Registered=" + isSim1Registered +
                ", sim1SubId=" + sim1SubId +
                ", dataConnectionStatus='" + dataConnectionStatus + '\'' +
                ", pingResult='" + pingResult + '\'' +
                ", overrideNetworkType=" + overrideNetworkType +
                ", siteNetworkType=" + siteNetworkType +
                ", nrPci=" + nrPci +
                ", nrCellId=" + nrCellId +
                ", nrTac=" + nrTac +
                ", nrGnb=" + nrGnb +
                ", nrCgi=" + nrCgi +
                ", nrArfcn=" + nrArfcn +
                ", nrBeamId=" + nrBeamId +
                ", nrBand='" + nrBand + '\'' +
                '}';
    }

    public Integer getPci() {
        return pci;
    }

    public String getPingResult() {
        return pingResult;
    }

    public Integer getPsc() {
        return psc;
    }

    public Integer getSiteNetworkType() {
        return siteNetworkType;
    }

    public Integer getTac() {
        return tac;
    }

    public boolean isESIMEnabled() {
        return isESIMEnabled;
    }

    /**
     * toString does not read this group, and several names echo fields above, such as
     * dataConnectionInfo beside dataConnectionStatus, and subId and subscriptionId beside
     * sim1SubId; each is its own storage slot.
     */
    private String bandName;
    private Integer bandNumber;
    private String bsic;
    private Integer channelNumber;
    private String dataConnectionInfo;
    /**
     * Boxed counterpart to isESIMEnabled with different capitalisation; it stays null until
     * setESimEnabled is called.
     */
    private Boolean eSimEnabled;
    private String ecno;
    private Integer firstAllowedBand;
    /**
     * A Long identifier kept apart from nrCellId and nrCgi; setting one leaves the others
     * unchanged.
     */
    private Long nci;
    private Integer networkTypeCode;
    private Integer nrChannel;
    private String operatorCode;
    private Integer rac;
    private Boolean registered;
    private String rscp;
    private String rsrp;
    /**
     * Signal readings in this class are Strings, unlike the Integer readings in
     * PrimarySimSignalParameters, so no numeric range is enforced here.
     */
    private String rsrq;
    private String rssi;
    private String rxLevel;
    private Integer secondAllowedBand;
    private String sinr;
    private Integer subId;
    private Integer subscriptionId;
    private String voiceNetworkType;

    public Integer getArfcn() {
        return arfcn;
    }

    public void setBandName(String bandName) {
        this.bandName = bandName;
    }

    public Integer getBandNumber() {
        return bandNumber;
    }

    public String getBsic() {
        return bsic;
    }

    public Integer getChannelNumber() {
        return channelNumber;
    }

    public String getDataConnectionInfo() {
        return dataConnectionInfo;
    }

    /**
     * Accepts null, which leaves the boxed flag unset.
     */
    public void setESimEnabled(Boolean eSimEnabled) {
        this.eSimEnabled = eSimEnabled;
    }

    public String getEcno() {
        return ecno;
    }

    /**
     * firstAllowedBand and secondAllowedBand are stored independently; nothing checks that they
     * differ or are in any order.
     */
    public void setFirstAllowedBand(Integer firstAllowedBand) {
        this.firstAllowedBand = firstAllowedBand;
    }

    public void setNci(Long nci) {
        this.nci = nci;
    }

    public Integer getNetworkTypeCode() {
        return networkTypeCode;
    }

    public Integer getNrChannel() {
        return nrChannel;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public Integer getRac() {
        return rac;
    }

    public void setRegistered(Boolean registered) {
        this.registered = registered;
    }

    public String getRscp() {
        return rscp;
    }

    public String getRsrp() {
        return rsrp;
    }

    public String getRsrq() {
        return rsrq;
    }

    public String getRssi() {
        return rssi;
    }

    public String getRxLevel() {
        return rxLevel;
    }

    public void setSecondAllowedBand(Integer secondAllowedBand) {
        this.secondAllowedBand = secondAllowedBand;
    }

    public String getSinr() {
        return sinr;
    }

    /**
     * subId, subscriptionId and sim1SubId are three separate fields, so setting one leaves the
     * other two unchanged.
     */
    public void setSubId(Integer subId) {
        this.subId = subId;
    }

    public void setSubscriptionId(Integer subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setVoiceNetworkType(String voiceNetworkType) {
        this.voiceNetworkType = voiceNetworkType;
    }
}
