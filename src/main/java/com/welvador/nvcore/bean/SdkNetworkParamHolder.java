/*
 * Holds one snapshot of cellular, Wi-Fi and connection readings as a plain mutable bean: callers
 * fill it through setters and read it back through getters, and no logic ties one field to
 * another. The fields come in parallel groups: a primary set, a voice set, Sim1/Sim2-suffixed
 * pairs, NR-prefixed pairs and a secondary-prefixed set. Each setter stores its argument exactly
 * as passed, with no validation or conversion. Boxed Integer, Long and Boolean fields start as
 * null, so an unset reading stays distinct from zero or false; the primitive boolean fields start
 * false and cannot make that distinction. The only computed members are hasLteNetwork, which
 * collapses the nullable LTE flag to a boolean, and toString, which renders the fields declared
 * above it in declaration order.
 */
package com.welvador.nvcore.bean;

/**
 * No constructor is declared, so the implicit no-argument one leaves every boxed field null and
 * every primitive boolean false. equals and hashCode are not overridden, so two holders with
 * identical readings compare unequal and hash differently in collections. Accessors are plain
 * unsynchronized field reads and writes, so an instance filled on one thread and read on another
 * needs ordering supplied by the caller.
 */
public class SdkNetworkParamHolder
{
    /**
     * Numeric capture time, kept separately from the text form capturedDateAndTime; setting one
     * never updates the other, so they can disagree if a caller sets only one.
     */
    private Long capturedOn;
    /**
     * Describes the primary connection; connectionTypeSim2 holds the second SIM's value in its own
     * field, and nothing here chooses or copies between the two.
     */
    private String connectionType;
    private String band;
    /**
     * Integer rather than int, so null (never set) stays distinct from any number a caller stores,
     * including 0.
     */
    private Integer mcc;
    /**
     * Kept as a number, so a network code written with leading zeros keeps only its value: "01"
     * and "001" are both stored as 1 and read back the same. The same applies to voiceMnc,
     * homeMncSim1, homeMncSim2, homeMnc and the other Integer MNC fields.
     */
    private Integer mnc;
    private String networkType;
    private String operatorName;
    private String networkSubtype;
    private String mobileNumber;
    private Integer pci;
    /**
     * Integer, while the NR cell ids further down are Long; moving an NR value into this field
     * would need a narrowing cast that drops the high bits of anything above Integer.MAX_VALUE.
     */
    private Integer cellId;
    private Integer tac;
    private Integer lac;
    private Integer psc;
    /**
     * Three states: null when never set, FALSE, or TRUE. Read it through hasLteNetwork, which maps
     * null to false without unboxing.
     */
    private Boolean isCellInfoLte;
    private String ipV4;
    private String ipV6;
    /**
     * Nullable like isCellInfoLte; getIsRoaming returns the Boolean as is, so null reaches the
     * caller unchanged.
     */
    private Boolean isRoaming;
    private Integer earfcn;
    /**
     * Long while earfcn and arfcn are Integer, so getUarfcn returns a different type from its
     * neighbours and callers must not assume the three are interchangeable.
     */
    private Long uarfcn;
    private Integer arfcn;
    private Long ulEarfcn;
    private String caMode;
    /**
     * The voice fields mirror mcc, mnc, networkType, operatorName, pci, cellId, tac, lac and psc,
     * but they are set independently; filling the data fields leaves these null until their own
     * setters run.
     */
    private Integer voiceMcc;
    private Integer voiceMnc;
    private String voiceNetworkType;
    private String voiceNetworkSubType;
    private String voiceOperatorName;
    private Integer voicePci;
    private Integer voiceCellId;
    private Integer voiceTac;
    private Integer voiceLac;
    private Integer voicePsc;
    /**
     * A primitive boolean, so it reads false both when false was stored and when the setter was
     * never called.
     */
    private boolean isAbleToCapture2SimData;
    /**
     * Stored as given and not derived from cellId or cgi; each of these identifiers must be set by
     * its own setter.
     */
    private Integer enodeB;
    private Integer cgi;
    private Integer wifiFrequency;
    /**
     * Free text with no parsing or format check; it may disagree with capturedOn if the two are
     * set from different sources.
     */
    private String capturedDateAndTime;
    private String connectionTypeSim2;
    /**
     * isSim1Enabled and isSim2Enabled are primitives, so a holder that never had them set reports
     * both SIMs as disabled.
     */
    private boolean isSim1Enabled;
    private boolean isSim2Enabled;
    private Integer enodeBSim2;
    private Integer cgiSim2;
    /**
     * Home codes per SIM are separate from mcc/mnc, from homeMcc/homeMnc below and from
     * homeNetworkMccForSpeedtest; setting any one of them leaves the others untouched.
     */
    private Integer homeMccSim1;
    private Integer homeMncSim1;
    private Integer homeMccSim2;
    private Integer homeMncSim2;
    private String sim2Band;
    private Integer earfcnSim2;
    /**
     * Status per SIM is kept as free text, so comparisons depend on the exact strings the caller
     * stored.
     */
    private String dataConnectionStatusSim1;
    private String dataConnectionStatusSim2;
    /**
     * Primitive booleans, false by default, so an unset eSIM flag cannot be told apart from one
     * set to false.
     */
    private boolean isESIMEnabledSim1;
    private boolean isESIMEnabledSim2;
    /**
     * Ping outcomes are stored as opaque text; nothing here parses or interprets them.
     */
    private String pingResultSim1;
    private String pingResultSim2;
    /**
     * Boxed Long, null until setTransitionGap is called; switchTime below behaves the same way.
     */
    private Long transitionGap;
    private boolean vpnStatus;
    private String vpnIp;
    private Long switchTime;
    private String carrierConfigDetailSim1;
    private String carrierConfigDetailSim2;
    /**
     * The accessor names copy each field's spelling exactly: getHomeNetworkMccForSpeedtest uses a
     * lowercase "t" while getHomeNetworkMncForSpeedTest uses an uppercase "T". A search for one
     * spelling will miss the other.
     */
    private Integer homeNetworkMccForSpeedtest;
    private Integer homeNetworkMncForSpeedTest;
    private Integer nrPciSim1;
    private Integer nrPciSim2;
    /**
     * Long, so values above Integer.MAX_VALUE (2147483647) fit; a 36-bit NR cell identity can
     * reach 68719476735. The same reasoning covers nrCgiSim1/Sim2 and sim1NrCellId/sim2NrCellId.
     */
    private Long nrCellIdSim1;
    private Long nrCellIdSim2;
    private Integer nrTacSim1;
    private Integer nrTacSim2;
    private Integer nrGnbSim1;
    private Integer nrGnbSim2;
    /**
     * Long while cgi and cgiSim2 above are Integer; an LTE identifier and an NR identifier
     * therefore need different types when a caller handles them together.
     */
    private Long nrCgiSim1;
    private Long nrCgiSim2;
    private Integer nrArfcnSim1;
    private Integer nrArfcnSim2;
    private Integer nrBeamIdSim1;
    private Integer nrBeamIdSim2;
    private String nrBandSim1;
    private String nrBandSim2;
    /**
     * The override type is text while the paired site network type is an Integer code; the two are
     * stored separately per SIM and never converted into each other.
     */
    private String overrideNetworkTypeSim1;
    private Integer siteNetworkTypeSim1;
    private String overrideNetworkTypeSim2;
    private Integer siteNetworkTypeSim2;

    /**
     * Setters in this class only assign: null, negative or out-of-range values are stored as
     * given, and a later call overwrites an earlier one.
     */
    public void setPci(Integer pci) {
        this.pci = pci;
    }

    public void setPsc(Integer psc) {
        this.psc = psc;
    }

    /**
     * Getters return the field as stored, which is null for any boxed field whose setter has not
     * run yet.
     */
    public String getNrBandSim1() {
        return nrBandSim1;
    }

    public String getNrBandSim2() {
        return nrBandSim2;
    }

    public void setTac(Integer tac) {
        this.tac = tac;
    }

    public void setVoiceCellId(Integer voiceCellId) {
        this.voiceCellId = voiceCellId;
    }

    public void setVoiceLac(Integer voiceLac) {
        this.voiceLac = voiceLac;
    }

    public void setVoiceMcc(Integer voiceMcc) {
        this.voiceMcc = voiceMcc;
    }

    public void setVoiceMnc(Integer voiceMnc) {
        this.voiceMnc = voiceMnc;
    }

    public void setVoicePci(Integer voicePci) {
        this.voicePci = voicePci;
    }

    public void setVoicePsc(Integer voicePsc) {
        this.voicePsc = voicePsc;
    }

    public void setVoiceTac(Integer voiceTac) {
        this.voiceTac = voiceTac;
    }

    public void setWifiFrequency(Integer wifiFrequency) {
        this.wifiFrequency = wifiFrequency;
    }

    public void setCapturedOn(Long capturedOn) {
        this.capturedOn = capturedOn;
    }

    /**
     * Returns the text form only; callers needing the numeric time must use getCapturedOn, which
     * may be null on its own.
     */
    public String getCapturedDateAndTime() {
        return capturedDateAndTime;
    }

    public void setCgiSim2(Integer cgiSim2) {
        this.cgiSim2 = cgiSim2;
    }

    /**
     * Returns the primary cell id; sim1CellId and sim2CellId further down are separate fields and
     * may hold different values or be null.
     */
    public Integer getCellId() {
        return cellId;
    }

    public Integer getCgi() {
        return cgi;
    }

    public Integer getCgiSim2() {
        return cgiSim2;
    }

    public void setEnodeBSim2(Integer enodeBSim2) {
        this.enodeBSim2 = enodeBSim2;
    }

    public void setIpV6(String ipV6) {
        this.ipV6 = ipV6;
    }

    public void setNetworkSubtype(String networkSubtype) {
        this.networkSubtype = networkSubtype;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setHomeMncSim2(Integer homeMncSim2) {
        this.homeMncSim2 = homeMncSim2;
    }

    public void setHomeNetworkMccForSpeedtest(Integer homeNetworkMccForSpeedtest) {
        this.homeNetworkMccForSpeedtest = homeNetworkMccForSpeedtest;
    }

    public void setHomeNetworkMncForSpeedTest(Integer homeNetworkMncForSpeedTest) {
        this.homeNetworkMncForSpeedTest = homeNetworkMncForSpeedTest;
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

    public Integer getHomeMncSim2() {
        return homeMncSim2;
    }

    public Integer getHomeNetworkMccForSpeedtest() {
        return homeNetworkMccForSpeedtest;
    }

    public Integer getHomeNetworkMncForSpeedTest() {
        return homeNetworkMncForSpeedTest;
    }

    public String getIpV4() {
        return ipV4;
    }

    public String getIpV6() {
        return ipV6;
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

    public Integer getNrArfcnSim1() {
        return nrArfcnSim1;
    }

    public Integer getNrArfcnSim2() {
        return nrArfcnSim2;
    }

    public void setSiteNetworkTypeSim1(Integer siteNetworkTypeSim1) {
        this.siteNetworkTypeSim1 = siteNetworkTypeSim1;
    }

    public void setSiteNetworkTypeSim2(Integer siteNetworkTypeSim2) {
        this.siteNetworkTypeSim2 = siteNetworkTypeSim2;
    }

    public Integer getNrBeamIdSim1() {
        return nrBeamIdSim1;
    }

    public Integer getNrBeamIdSim2() {
        return nrBeamIdSim2;
    }

    public Long getNrCellIdSim1() {
        return nrCellIdSim1;
    }

    public Long getNrCellIdSim2() {
        return nrCellIdSim2;
    }

    public Long getNrCgiSim1() {
        return nrCgiSim1;
    }

    public Long getNrCgiSim2() {
        return nrCgiSim2;
    }

    public Integer getNrGnbSim1() {
        return nrGnbSim1;
    }

    public Integer getNrGnbSim2() {
        return nrGnbSim2;
    }

    public Integer getNrPciSim1() {
        return nrPciSim1;
    }

    public String getBand() {
        return band;
    }

    /**
     * Stored without parsing, so any string, including an empty one, is accepted.
     */
    public void setCapturedDateAndTime(String capturedDateAndTime) {
        this.capturedDateAndTime = capturedDateAndTime;
    }

    public Long getCapturedOn() {
        return capturedOn;
    }

    public void setEarfcn(Integer earfcn) {
        this.earfcn = earfcn;
    }

    /**
     * The matching getter is isSim2Enabled(), not isIsSim2Enabled(); when searching for accessors
     * of this flag, look for both forms.
     */
    public void setIsSim2Enabled(boolean isSim2Enabled) {
        this.isSim2Enabled = isSim2Enabled;
    }

    public void setEnodeB(Integer enodeB) {
        this.enodeB = enodeB;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public String getConnectionTypeSim2() {
        return connectionTypeSim2;
    }

    public void setHomeMccSim2(Integer homeMccSim2) {
        this.homeMccSim2 = homeMccSim2;
    }

    public Integer getEarfcn() {
        return earfcn;
    }

    public Integer getEarfcnSim2() {
        return earfcnSim2;
    }

    public Integer getEnodeB() {
        return enodeB;
    }

    public Integer getEnodeBSim2() {
        return enodeBSim2;
    }

    public Integer getHomeMccSim1() {
        return homeMccSim1;
    }

    public Integer getHomeMccSim2() {
        return homeMccSim2;
    }

    public Integer getHomeMncSim1() {
        return homeMncSim1;
    }

    public void setPingResultSim2(String pingResultSim2) {
        this.pingResultSim2 = pingResultSim2;
    }

    public void setSim2Band(String sim2Band) {
        this.sim2Band = sim2Band;
    }

    public void setVoiceNetworkSubType(String voiceNetworkSubType) {
        this.voiceNetworkSubType = voiceNetworkSubType;
    }

    public void setVoiceNetworkType(String voiceNetworkType) {
        this.voiceNetworkType = voiceNetworkType;
    }

    public void setVoiceOperatorName(String voiceOperatorName) {
        this.voiceOperatorName = voiceOperatorName;
    }

    public void setNrGnbSim2(Integer nrGnbSim2) {
        this.nrGnbSim2 = nrGnbSim2;
    }

    public void setNrPciSim1(Integer nrPciSim1) {
        this.nrPciSim1 = nrPciSim1;
    }

    public void setNrPciSim2(Integer nrPciSim2) {
        this.nrPciSim2 = nrPciSim2;
    }

    public void setNrTacSim1(Integer nrTacSim1) {
        this.nrTacSim1 = nrTacSim1;
    }

    public void setNrTacSim2(Integer nrTacSim2) {
        this.nrTacSim2 = nrTacSim2;
    }

    public void setBand(String band) {
        this.band = band;
    }

    public void setCgi(Integer cgi) {
        this.cgi = cgi;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public void setConnectionTypeSim2(String connectionTypeSim2) {
        this.connectionTypeSim2 = connectionTypeSim2;
    }

    public void setEarfcnSim2(Integer earfcnSim2) {
        this.earfcnSim2 = earfcnSim2;
    }

    public void setDataConnectionStatusSim2(String dataConnectionStatusSim2) {
        this.dataConnectionStatusSim2 = dataConnectionStatusSim2;
    }

    public void setIpV4(String ipV4) {
        this.ipV4 = ipV4;
    }

    public void setHomeMccSim1(Integer homeMccSim1) {
        this.homeMccSim1 = homeMccSim1;
    }

    public String getDataConnectionStatusSim1() {
        return dataConnectionStatusSim1;
    }

    public void setHomeMncSim1(Integer homeMncSim1) {
        this.homeMncSim1 = homeMncSim1;
    }

    public void setNrBandSim1(String nrBandSim1) {
        this.nrBandSim1 = nrBandSim1;
    }

    public void setNrBandSim2(String nrBandSim2) {
        this.nrBandSim2 = nrBandSim2;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setOverrideNetworkTypeSim1(String overrideNetworkTypeSim1) {
        this.overrideNetworkTypeSim1 = overrideNetworkTypeSim1;
    }

    public void setOverrideNetworkTypeSim2(String overrideNetworkTypeSim2) {
        this.overrideNetworkTypeSim2 = overrideNetworkTypeSim2;
    }

    public void setPingResultSim1(String pingResultSim1) {
        this.pingResultSim1 = pingResultSim1;
    }

    public void setNrArfcnSim1(Integer nrArfcnSim1) {
        this.nrArfcnSim1 = nrArfcnSim1;
    }

    public void setNrArfcnSim2(Integer nrArfcnSim2) {
        this.nrArfcnSim2 = nrArfcnSim2;
    }

    public void setNrBeamIdSim1(Integer nrBeamIdSim1) {
        this.nrBeamIdSim1 = nrBeamIdSim1;
    }

    public void setNrBeamIdSim2(Integer nrBeamIdSim2) {
        this.nrBeamIdSim2 = nrBeamIdSim2;
    }

    public void setNrGnbSim1(Integer nrGnbSim1) {
        this.nrGnbSim1 = nrGnbSim1;
    }

    public void setCellId(Integer cellId) {
        this.cellId = cellId;
    }

    /**
     * Accepts null, which puts the flag back into the unset state rather than false.
     */
    public void setIsRoaming(Boolean isRoaming) {
        this.isRoaming = isRoaming;
    }

    public void setIsESIMEnabledSim2(boolean isESIMEnabledSim2) {
        this.isESIMEnabledSim2 = isESIMEnabledSim2;
    }

    public void setIsSim1Enabled(boolean isSim1Enabled) {
        this.isSim1Enabled = isSim1Enabled;
    }

    public void setDataConnectionStatusSim1(String dataConnectionStatusSim1) {
        this.dataConnectionStatusSim1 = dataConnectionStatusSim1;
    }

    public void setSwitchTime(Long switchTime) {
        this.switchTime = switchTime;
    }

    public void setTransitionGap(Long transitionGap) {
        this.transitionGap = transitionGap;
    }

    /**
     * Passing null or FALSE both make hasLteNetwork return false; only TRUE makes it return true.
     */
    public void setIsCellInfoLte(Boolean isCellInfoLte) {
        this.isCellInfoLte = isCellInfoLte;
    }

    public void setIsESIMEnabledSim1(boolean isESIMEnabledSim1) {
        this.isESIMEnabledSim1 = isESIMEnabledSim1;
    }

    public void setNrCellIdSim2(Long nrCellIdSim2) {
        this.nrCellIdSim2 = nrCellIdSim2;
    }

    public void setNrCgiSim1(Long nrCgiSim1) {
        this.nrCgiSim1 = nrCgiSim1;
    }

    public void setNrCgiSim2(Long nrCgiSim2) {
        this.nrCgiSim2 = nrCgiSim2;
    }

    public void setIsAbleToCapture2SimData(boolean isAbleToCapture2SimData) {
        this.isAbleToCapture2SimData = isAbleToCapture2SimData;
    }

    public void setNrCellIdSim1(Long nrCellIdSim1) {
        this.nrCellIdSim1 = nrCellIdSim1;
    }

    public Integer getNrPciSim2() {
        return nrPciSim2;
    }

    public Integer getNrTacSim1() {
        return nrTacSim1;
    }

    public Integer getNrTacSim2() {
        return nrTacSim2;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getOverrideNetworkTypeSim1() {
        return overrideNetworkTypeSim1;
    }

    public String getOverrideNetworkTypeSim2() {
        return overrideNetworkTypeSim2;
    }

    public Integer getPci() {
        return pci;
    }

    public Integer getPsc() {
        return psc;
    }

    /**
     * Returns the raw Boolean, so code such as "if (holder.getIsRoaming())" auto-unboxes and
     * throws NullPointerException when the value was never set; Boolean.TRUE.equals(...), as
     * hasLteNetwork uses, avoids that.
     */
    public Boolean getIsRoaming() {
        return isRoaming;
    }

    public String getSim2Band() {
        return sim2Band;
    }

    public Integer getSiteNetworkTypeSim1() {
        return siteNetworkTypeSim1;
    }

    public Integer getSiteNetworkTypeSim2() {
        return siteNetworkTypeSim2;
    }

    public Integer getTac() {
        return tac;
    }

    public Integer getVoiceCellId() {
        return voiceCellId;
    }

    public Integer getVoiceLac() {
        return voiceLac;
    }

    public Integer getVoiceMcc() {
        return voiceMcc;
    }

    public Integer getVoiceMnc() {
        return voiceMnc;
    }

    public String getVoiceNetworkSubType() {
        return voiceNetworkSubType;
    }

    public String getVoiceNetworkType() {
        return voiceNetworkType;
    }

    public String getVoiceOperatorName() {
        return voiceOperatorName;
    }

    public Integer getVoicePci() {
        return voicePci;
    }

    public Integer getVoicePsc() {
        return voicePsc;
    }

    public Integer getVoiceTac() {
        return voiceTac;
    }

    public Integer getWifiFrequency() {
        return wifiFrequency;
    }

    /**
     * The field is primitive, so false here means either that false was set or that the setter was
     * never called.
     */
    public boolean isAbleToCapture2SimData() {
        return isAbleToCapture2SimData;
    }

    public boolean isSim1Enabled() {
        return isSim1Enabled;
    }

    public boolean isSim2Enabled() {
        return isSim2Enabled;
    }

    /**
     * Covers only the fields declared before this method; the group declared after it (bsic
     * through wifiState) is not printed, so a new field appears in the output only if a term is
     * added to this chain.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers and booleans are not, so a null
        // String prints as band='null', which looks the same as the stored text "null", while a
        // null Integer prints bare as mcc=null. String concatenation converts each operand with
        // String.valueOf, so a null field never throws here.
        return "SdkNetworkParamHolder{" +
                "capturedOn=" + capturedOn +
                ", connectionType='" + connectionType + '\'' +
                ", band='" + band + '\'' +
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
                ", voiceMcc=" + voiceMcc +
                ", voiceMnc=" + voiceMnc +
                ", voiceNetworkType='" + voiceNetworkType + '\'' +
                ", voiceNetworkSubType='" + voiceNetworkSubType + '\'' +
                ", voiceOperatorName='" + voiceOperatorName + '\'' +
                ", voicePci=" + voicePci +
                ", voiceCellId=" + voiceCellId +
                ", voiceTac=" + voiceTac +
                ", voiceLac=" + voiceLac +
                ", voicePsc=" + voicePsc +
                ", isAbleToCapture2SimData=" + isAbleToCapture2SimData +
                ", enodeB=" + enodeB +
                ", cgi=" + cgi +
                ", wifiFrequency=" + wifiFrequency +
                ", capturedDateAndTime='" + capturedDateAndTime + '\'' +
                ", connectionTypeSim2='" + connectionTypeSim2 + '\'' +
                ", isSim1Enabled=" + isSim1Enabled +
                ", isSim2Enabled=" + isSim2Enabled +
                ", enodeBSim2=" + enodeBSim2 +
                ", cgiSim2=" + cgiSim2 +
                ", homeMccSim1=" + homeMccSim1 +
                ", homeMncSim1=" + homeMncSim1 +
                ", homeMccSim2=" + homeMccSim2 +
                ", homeMncSim2=" + homeMncSim2 +
                ", sim2Band='" + sim2Band + '\'' +
                ", earfcnSim2=" + earfcnSim2 +
                ", dataConnectionStatusSim1='" + dataConnectionStatusSim1 + '\'' +
                ", dataConnectionStatusSim2='" + dataConnectionStatusSim2 + '\'' +
                ", isESIMEnabledSim1=" + isESIMEnabledSim1 +
                ", isESIMEnabledSim2=" + isESIMEnabledSim2 +
                ", pingResultSim1='" + pingResultSim1 + '\'' +
                ", pingResultSim2='" + pingResultSim2 + '\'' +
                ", transitionGap=" + transitionGap +
                ", vpnStatus=" + vpnStatus +
                ", vpnIp='" + vpnIp + '\'' +
                ", switchTime=" + switchTime +
                ", carrierConfigDetailSim1='" + carrierConfigDetailSim1 + '\'' +
                ", carrierConfigDetailSim2='" + carrierConfigDetailSim2 + '\'' +
                ", homeNetworkMccForSpeedtest=" + homeNetworkMccForSpeedtest +
                ", homeNetworkMncForSpeedTest=" + homeNetworkMncForSpeedTest +
                ", nrPciSim1=" + nrPciSim1 +
                ", nrPciSim2=" + nrPciSim2 +
                ", nrCellIdSim1=" + nrCellIdSim1 +
                ", nrCellIdSim2=" + nrCellIdSim2 +
                ", nrTacSim1=" + nrTacSim1 +
                ", nrTacSim2=" + nrTacSim2 +
                ", nrGnbSim1=" + nrGnbSim1 +
                ", nrGnbSim2=" + nrGnbSim2 +
                ", nrCgiSim1=" + nrCgiSim1 +
                ", nrCgiSim2=" + nrCgiSim2 +
                ", nrArfcnSim1=" + nrArfcnSim1 +
                ", nrArfcnSim2=" + nrArfcnSim2 +
                ", nrBeamIdSim1=" + nrBeamIdSim1 +
                ", nrBeamIdSim2=" + nrBeamIdSim2 +
                ", nrBandSim1='" + nrBandSim1 + '\'' +
                ", nrBandSim2='" + nrBandSim2 + '\'' +
                ", overrideNetworkTypeSim1='" + overrideNetworkTypeSim1 + '\'' +
                ", siteNetworkTypeSim1=" + siteNetworkTypeSim1 +
                ", overrideNetworkTypeSim2='" + overrideNetworkTypeSim2 + '\'' +
                ", siteNetworkTypeSim2=" + siteNetworkTypeSim2 +
                '}';
    }

    /**
     * The second field group. The secondary-prefixed fields mirror unprefixed ones (secondaryMcc
     * beside mcc, secondaryRsrp beside rsrp) and are stored separately; nothing copies values
     * between the two sets or between them and the Sim1/Sim2 fields above.
     */
    private String bsic;
    private String channelBandwidth;
    private String dataConnectionInfo;
    private String dataRoaming;
    private String dataState;
    private String ecno;
    /**
     * homeMcc and homeMnc sit alongside homeMccSim1/homeMncSim1 and the speed-test home codes; all
     * are independent, so setting one leaves the others null or unchanged.
     */
    private Integer homeMcc;
    private Integer homeMnc;
    private Integer networkTypeCode;
    private String nrBand;
    private String nrBandwidth;
    private Integer rac;
    private String rscp;
    /**
     * The signal readings in this group (rsrp, rsrq, rssi, rscp, ecno, sinr, rxLevel and their
     * secondary forms) are Strings, so a caller comparing them numerically must parse them and
     * handle null or non-numeric text itself.
     */
    private String rsrp;
    private String rsrq;
    private String rssi;
    private String rxLevel;
    private Integer secondaryArfcn;
    private String secondaryBsic;
    private Integer secondaryCellId;
    private String secondaryChannelBandwidth;
    private String secondaryConnectionType;
    private String secondaryDataConnectionInfo;
    private String secondaryDataState;
    private String secondaryEcno;
    private Integer secondaryHomeMcc;
    private Integer secondaryHomeMnc;
    private Integer secondaryLac;
    private Integer secondaryMcc;
    private Integer secondaryMnc;
    private String secondaryNetworkSubtype;
    private String secondaryNetworkType;
    private Integer secondaryNetworkTypeCode;
    private String secondaryNrBand;
    private String secondaryOperatorName;
    private Integer secondaryPci;
    private Integer secondaryPsc;
    private Integer secondaryRac;
    private String secondaryRscp;
    private String secondaryRsrp;
    private String secondaryRsrq;
    private String secondaryRssi;
    private String secondaryRxLevel;
    private String secondarySimState;
    private String secondarySinr;
    private Integer secondaryTac;
    /**
     * Per-SIM cell and node ids are kept apart from cellId, enodeB and enodeBSim2 above; a caller
     * reading "the" cell id must choose which field it means.
     */
    private Integer sim1CellId;
    private Integer sim1EnodebId;
    private Integer sim1GnodebId;
    /**
     * Long for the same range reason as the nr-prefixed cell ids above; sim2NrCellId matches it.
     */
    private Long sim1NrCellId;
    /**
     * A nullable Boolean, separate from the primitive isAbleToCapture2SimData; the two are never
     * reconciled, and this one stays null until setSim2CapturingStatus runs.
     */
    private Boolean sim2CapturingStatus;
    private Integer sim2CellId;
    private Integer sim2EnodebId;
    private Integer sim2GnodebId;
    private Long sim2NrCellId;
    private String simServerInfo;
    private String simState;
    private String sinr;
    /**
     * timestamp and timestampText are set independently, like capturedOn and capturedDateAndTime;
     * nothing checks that the text matches the number.
     */
    private Long timestamp;
    private String timestampText;
    private String voiceRoaming;
    private String wifiState;

    /**
     * Boolean.TRUE.equals treats null as not-LTE: null gives false, FALSE gives false and TRUE
     * gives true. Returning isCellInfoLte directly would auto-unbox and throw NullPointerException
     * whenever setIsCellInfoLte was never called or was given null.
     */
    public boolean hasLteNetwork() {
        return Boolean.TRUE.equals(isCellInfoLte);
    }

    /**
     * Returns an Integer that may be null, so assigning it to an int unboxes and throws when
     * unset.
     */
    public Integer getArfcn() {
        return arfcn;
    }

    public void setArfcn(Integer arfcn) {
        this.arfcn = arfcn;
    }

    public void setBsic(String bsic) {
        this.bsic = bsic;
    }

    public void setChannelBandwidth(String channelBandwidth) {
        this.channelBandwidth = channelBandwidth;
    }

    public void setDataConnectionInfo(String dataConnectionInfo) {
        this.dataConnectionInfo = dataConnectionInfo;
    }

    public void setDataRoaming(String dataRoaming) {
        this.dataRoaming = dataRoaming;
    }

    public String getDataState() {
        return dataState;
    }

    public void setDataState(String dataState) {
        this.dataState = dataState;
    }

    public String getEcno() {
        return ecno;
    }

    public void setEcno(String ecno) {
        this.ecno = ecno;
    }

    public Integer getHomeMcc() {
        return homeMcc;
    }

    public void setHomeMcc(Integer homeMcc) {
        this.homeMcc = homeMcc;
    }

    public Integer getHomeMnc() {
        return homeMnc;
    }

    public void setHomeMnc(Integer homeMnc) {
        this.homeMnc = homeMnc;
    }

    public Integer getNetworkTypeCode() {
        return networkTypeCode;
    }

    /**
     * The numeric type code is stored beside the text networkType with no mapping between them; a
     * caller that sets one has not set the other.
     */
    public void setNetworkTypeCode(Integer networkTypeCode) {
        this.networkTypeCode = networkTypeCode;
    }

    public String getNrBand() {
        return nrBand;
    }

    public void setNrBand(String nrBand) {
        this.nrBand = nrBand;
    }

    public String getNrBandwidth() {
        return nrBandwidth;
    }

    public Integer getRac() {
        return rac;
    }

    public void setRac(Integer rac) {
        this.rac = rac;
    }

    public String getRscp() {
        return rscp;
    }

    public void setRscp(String rscp) {
        this.rscp = rscp;
    }

    public String getRsrp() {
        return rsrp;
    }

    public void setRsrp(String rsrp) {
        this.rsrp = rsrp;
    }

    public String getRsrq() {
        return rsrq;
    }

    public void setRsrq(String rsrq) {
        this.rsrq = rsrq;
    }

    public String getRssi() {
        return rssi;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
    }

    public String getRxLevel() {
        return rxLevel;
    }

    public void setRxLevel(String rxLevel) {
        this.rxLevel = rxLevel;
    }

    public Integer getSecondaryArfcn() {
        return secondaryArfcn;
    }

    public void setSecondaryArfcn(Integer secondaryArfcn) {
        this.secondaryArfcn = secondaryArfcn;
    }

    public void setSecondaryBsic(String secondaryBsic) {
        this.secondaryBsic = secondaryBsic;
    }

    public Integer getSecondaryCellId() {
        return secondaryCellId;
    }

    public void setSecondaryCellId(Integer secondaryCellId) {
        this.secondaryCellId = secondaryCellId;
    }

    public void setSecondaryChannelBandwidth(String secondaryChannelBandwidth) {
        this.secondaryChannelBandwidth = secondaryChannelBandwidth;
    }

    public void setSecondaryConnectionType(String secondaryConnectionType) {
        this.secondaryConnectionType = secondaryConnectionType;
    }

    public void setSecondaryDataConnectionInfo(String secondaryDataConnectionInfo) {
        this.secondaryDataConnectionInfo = secondaryDataConnectionInfo;
    }

    public void setSecondaryDataState(String secondaryDataState) {
        this.secondaryDataState = secondaryDataState;
    }

    public String getSecondaryEcno() {
        return secondaryEcno;
    }

    public void setSecondaryEcno(String secondaryEcno) {
        this.secondaryEcno = secondaryEcno;
    }

    public void setSecondaryHomeMcc(Integer secondaryHomeMcc) {
        this.secondaryHomeMcc = secondaryHomeMcc;
    }

    public void setSecondaryHomeMnc(Integer secondaryHomeMnc) {
        this.secondaryHomeMnc = secondaryHomeMnc;
    }

    public Integer getSecondaryLac() {
        return secondaryLac;
    }

    public void setSecondaryLac(Integer secondaryLac) {
        this.secondaryLac = secondaryLac;
    }

    public Integer getSecondaryMcc() {
        return secondaryMcc;
    }

    public void setSecondaryMcc(Integer secondaryMcc) {
        this.secondaryMcc = secondaryMcc;
    }

    public Integer getSecondaryMnc() {
        return secondaryMnc;
    }

    public void setSecondaryMnc(Integer secondaryMnc) {
        this.secondaryMnc = secondaryMnc;
    }

    public String getSecondaryNetworkSubtype() {
        return secondaryNetworkSubtype;
    }

    public void setSecondaryNetworkSubtype(String secondaryNetworkSubtype) {
        this.secondaryNetworkSubtype = secondaryNetworkSubtype;
    }

    public String getSecondaryNetworkType() {
        return secondaryNetworkType;
    }

    public void setSecondaryNetworkType(String secondaryNetworkType) {
        this.secondaryNetworkType = secondaryNetworkType;
    }

    public Integer getSecondaryNetworkTypeCode() {
        return secondaryNetworkTypeCode;
    }

    public void setSecondaryNetworkTypeCode(Integer secondaryNetworkTypeCode) {
        this.secondaryNetworkTypeCode = secondaryNetworkTypeCode;
    }

    public String getSecondaryNrBand() {
        return secondaryNrBand;
    }

    public void setSecondaryNrBand(String secondaryNrBand) {
        this.secondaryNrBand = secondaryNrBand;
    }

    public String getSecondaryOperatorName() {
        return secondaryOperatorName;
    }

    public void setSecondaryOperatorName(String secondaryOperatorName) {
        this.secondaryOperatorName = secondaryOperatorName;
    }

    public Integer getSecondaryPci() {
        return secondaryPci;
    }

    public void setSecondaryPci(Integer secondaryPci) {
        this.secondaryPci = secondaryPci;
    }

    public Integer getSecondaryPsc() {
        return secondaryPsc;
    }

    public void setSecondaryPsc(Integer secondaryPsc) {
        this.secondaryPsc = secondaryPsc;
    }

    public Integer getSecondaryRac() {
        return secondaryRac;
    }

    public void setSecondaryRac(Integer secondaryRac) {
        this.secondaryRac = secondaryRac;
    }

    public String getSecondaryRscp() {
        return secondaryRscp;
    }

    public void setSecondaryRscp(String secondaryRscp) {
        this.secondaryRscp = secondaryRscp;
    }

    public String getSecondaryRsrp() {
        return secondaryRsrp;
    }

    public void setSecondaryRsrp(String secondaryRsrp) {
        this.secondaryRsrp = secondaryRsrp;
    }

    public String getSecondaryRsrq() {
        return secondaryRsrq;
    }

    public void setSecondaryRsrq(String secondaryRsrq) {
        this.secondaryRsrq = secondaryRsrq;
    }

    public String getSecondaryRssi() {
        return secondaryRssi;
    }

    public void setSecondaryRssi(String secondaryRssi) {
        this.secondaryRssi = secondaryRssi;
    }

    public String getSecondaryRxLevel() {
        return secondaryRxLevel;
    }

    public void setSecondaryRxLevel(String secondaryRxLevel) {
        this.secondaryRxLevel = secondaryRxLevel;
    }

    public void setSecondarySimState(String secondarySimState) {
        this.secondarySimState = secondarySimState;
    }

    public String getSecondarySinr() {
        return secondarySinr;
    }

    public void setSecondarySinr(String secondarySinr) {
        this.secondarySinr = secondarySinr;
    }

    public Integer getSecondaryTac() {
        return secondaryTac;
    }

    public void setSecondaryTac(Integer secondaryTac) {
        this.secondaryTac = secondaryTac;
    }

    public Integer getSim1CellId() {
        return sim1CellId;
    }

    /**
     * Independent of cellId; filling this per-SIM field does not change the primary cell id, and
     * the reverse also holds.
     */
    public void setSim1CellId(Integer sim1CellId) {
        this.sim1CellId = sim1CellId;
    }

    public Integer getSim1EnodebId() {
        return sim1EnodebId;
    }

    public void setSim1EnodebId(Integer sim1EnodebId) {
        this.sim1EnodebId = sim1EnodebId;
    }

    public Integer getSim1GnodebId() {
        return sim1GnodebId;
    }

    public void setSim1GnodebId(Integer sim1GnodebId) {
        this.sim1GnodebId = sim1GnodebId;
    }

    public Long getSim1NrCellId() {
        return sim1NrCellId;
    }

    public void setSim1NrCellId(Long sim1NrCellId) {
        this.sim1NrCellId = sim1NrCellId;
    }

    /**
     * Accepts null, returning the status to its unset state; this has no effect on
     * isAbleToCapture2SimData.
     */
    public void setSim2CapturingStatus(Boolean sim2CapturingStatus) {
        this.sim2CapturingStatus = sim2CapturingStatus;
    }

    public Integer getSim2CellId() {
        return sim2CellId;
    }

    public void setSim2CellId(Integer sim2CellId) {
        this.sim2CellId = sim2CellId;
    }

    public Integer getSim2EnodebId() {
        return sim2EnodebId;
    }

    public void setSim2EnodebId(Integer sim2EnodebId) {
        this.sim2EnodebId = sim2EnodebId;
    }

    public Integer getSim2GnodebId() {
        return sim2GnodebId;
    }

    public void setSim2GnodebId(Integer sim2GnodebId) {
        this.sim2GnodebId = sim2GnodebId;
    }

    public Long getSim2NrCellId() {
        return sim2NrCellId;
    }

    public void setSim2NrCellId(Long sim2NrCellId) {
        this.sim2NrCellId = sim2NrCellId;
    }

    public void setSimServerInfo(String simServerInfo) {
        this.simServerInfo = simServerInfo;
    }

    public void setSimState(String simState) {
        this.simState = simState;
    }

    public String getSinr() {
        return sinr;
    }

    public void setSinr(String sinr) {
        this.sinr = sinr;
    }

    /**
     * Stored as given; unlike capturedOn, this value is not printed by toString.
     */
    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTimestampText(String timestampText) {
        this.timestampText = timestampText;
    }

    /**
     * Returns Long where getEarfcn and getArfcn return Integer; unboxing a null result to a
     * primitive throws NullPointerException.
     */
    public Long getUarfcn() {
        return uarfcn;
    }

    public void setVoiceRoaming(String voiceRoaming) {
        this.voiceRoaming = voiceRoaming;
    }

    /**
     * Returns the stored text as is, which is null until a value has been assigned.
     */
    public String getWifiState() {
        return wifiState;
    }
}
