/*
 * Mutable holder for the primary SIM's radio signal readings, from level and quality values
 * through RSRP, RSRQ, SINR and NR measurements to voice-path values. Values go in through setters
 * and come out through getters or toString, with no checks or conversions. Every field is boxed,
 * so unset readings are null. NR RSRP, RSRQ and SINR each have several setters writing one field,
 * so the last call wins, and a second field group declared after toString is not printed.
 */
package com.welvador.nvcore.android10.primarysim.model;

public class PrimarySimSignalParameters {

    private Integer rxLevel;
    private Integer rxquality;
    private Integer rsrp;
    private Integer rsrq;
    private Integer rssi;
    /**
     * sinr is Double while nrSinr is Integer, so copying a value between them needs an explicit
     * conversion.
     */
    private Double sinr;
    private Integer rscp;
    private Integer ecNo;
    private Integer ecIo;
    private Integer cqi;
    private String ri;
    private Long txPower;
    private Integer bcchChannel;
    private Integer timingAdvance;
    private String isgwEnabled;
    private Integer signalLevel;
    private Integer nrRsrp;
    private Integer nrRsrq;
    /**
     * nrRsrp, nrRsrq and nrSinr can each be written by more than one setter, so each getter
     * returns whichever write came last.
     */
    private Integer nrSinr;
    private Integer nrRssi;

    public void setSinr(Double sinr) {
        this.sinr = sinr;
    }

    public Integer getEcIo() {
        return ecIo;
    }

    public Integer getEcNo() {
        return ecNo;
    }

    public String getIsgwEnabled() {
        return isgwEnabled;
    }

    public Integer getNrRsrp() {
        return nrRsrp;
    }

    public Integer getNrRsrq() {
        return nrRsrq;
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

    public Integer getRsrp() {
        return rsrp;
    }

    public void setRxLevel(Integer rxLevel) {
        this.rxLevel = rxLevel;
    }

    public void setRxquality(Integer rxquality) {
        this.rxquality = rxquality;
    }

    public void setSignalLevel(Integer signalLevel) {
        this.signalLevel = signalLevel;
    }

    public Integer getRxquality() {
        return rxquality;
    }

    public Integer getCqi() {
        return cqi;
    }

    public void setEcIo(Integer ecIo) {
        this.ecIo = ecIo;
    }

    public void setEcNo(Integer ecNo) {
        this.ecNo = ecNo;
    }

    public void setNrRsrp(Integer nrRsrp) {
        this.nrRsrp = nrRsrp;
    }

    public void setNrRsrq(Integer nrRsrq) {
        this.nrRsrq = nrRsrq;
    }

    public void setNrSinr(Integer nrSinr) {
        this.nrSinr = nrSinr;
    }

    public Integer getNrRssi() {
        return nrRssi;
    }

    public Integer getNrSinr() {
        return nrSinr;
    }

    public Integer getRscp() {
        return rscp;
    }

    public void setRssi(Integer rssi) {
        this.rssi = rssi;
    }

    public Integer getRsrq() {
        return rsrq;
    }

    public Integer getRssi() {
        return rssi;
    }

    public Integer getRxLevel() {
        return rxLevel;
    }

    public void setTimingAdvance(Integer timingAdvance) {
        this.timingAdvance = timingAdvance;
    }

    public void setCqi(Integer cqi) {
        this.cqi = cqi;
    }

    public void setIsgwEnabled(String isgwEnabled) {
        this.isgwEnabled = isgwEnabled;
    }

    public Double getSinr() {
        return sinr;
    }

    public Integer getTimingAdvance() {
        return timingAdvance;
    }

    /**
     * Prints only the fields declared above it; a null reading appears as, for example, rsrp=null,
     * and ri and isgwEnabled are the only quoted values.
     */
    @Override
    public String toString() {
        return "PrimarySimSignalParameters{" +
                "rxLevel=" + rxLevel +
                ", rxquality=" + rxquality +
                ", rsrp=" + rsrp +
                ", rsrq=" + rsrq +
                ", rssi=" + rssi +
                ", sinr=" + sinr +
                ", rscp=" + rscp +
                ", ecNo=" + ecNo +
                ", ecIo=" + ecIo +
                ", cqi=" + cqi +
                ", ri='" + ri + '\'' +
                ", txPower=" + txPower +
                ", bcchChannel=" + bcchChannel +
                ", timingAdvance=" + timingAdvance +
                ", isgwEnabled='" + isgwEnabled + '\'' +
                ", signalLevel=" + signalLevel +
                ", nrRsrp=" + nrRsrp +
                ", nrRsrq=" + nrRsrq +
                ", nrSinr=" + nrSinr +
                ", nrRssi=" + nrRssi +
                '}';
    }

    /**
     * These fields sit beside near-duplicates above that differ in casing or prefix, such as ecio
     * and ecIo, ecno and ecNo, rxlev and rxLevel, and cellId and cid; each is its own field, and
     * toString prints none of them.
     */
    private Integer band;
    private Integer bitErrorRate;
    private Integer cellId;
    private Integer cid;
    /**
     * setEcio writes this field, not ecIo, so after setEcio(-7) getEcIo() still returns whatever
     * setEcIo last stored.
     */
    private Integer ecio;
    private Integer ecno;
    /**
     * Held as a String here, while PrimarySimNetworkParameters keeps lac as an Integer.
     */
    private String lac;
    private Integer level;
    private Integer lteLevel;
    /**
     * The lte readings are separate from rsrp, rsrq, rssi and sinr above; setLteRsrp(-100) leaves
     * getRsrp() unchanged.
     */
    private Integer lteRsrp;
    private Integer lteRsrq;
    private Integer lteRssi;
    private Double lteSinr;
    private Integer nrLevel;
    private Integer psc;
    private Integer rxlev;
    private Integer voiceEcIo;
    private Integer voiceEcNo;
    private Integer voiceRscp;
    private Integer voiceRsrp;
    private Integer voiceRsrq;
    private Integer voiceRssi;
    private Integer voiceRxLevel;
    private Integer voiceRxquality;
    private Double voiceSnr;
    private Integer voiceTimingAdvance;
    private Integer wcdmaBer;
    private Integer wcdmaRssi;

    public Integer getBand() {
        return band;
    }

    public void setBitErrorRate(Integer bitErrorRate) {
        this.bitErrorRate = bitErrorRate;
    }

    public Integer getCellId() {
        return cellId;
    }

    public Integer getCid() {
        return cid;
    }

    public void setEcio(Integer ecio) {
        this.ecio = ecio;
    }

    public Integer getEcno() {
        return ecno;
    }

    public String getLac() {
        return lac;
    }

    /**
     * level, lteLevel, nrLevel and signalLevel are four separate fields; setLevel does not change
     * signalLevel or what toString prints.
     */
    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setLteLevel(Integer lteLevel) {
        this.lteLevel = lteLevel;
    }

    public void setLteRsrp(Integer lteRsrp) {
        this.lteRsrp = lteRsrp;
    }

    public void setLteRsrq(Integer lteRsrq) {
        this.lteRsrq = lteRsrq;
    }

    public void setLteRssi(Integer lteRssi) {
        this.lteRssi = lteRssi;
    }

    public void setLteSinr(Double lteSinr) {
        this.lteSinr = lteSinr;
    }

    public void setNrLevel(Integer nrLevel) {
        this.nrLevel = nrLevel;
    }

    // The NR SS readings of both SIMs' collectors land in the nr fields that the readers use.
    public void setNrSsRsrp(Integer nrSsRsrp) {
        this.nrRsrp = nrSsRsrp;
    }

    public void setNrSsRsrq(Integer nrSsRsrq) {
        this.nrRsrq = nrSsRsrq;
    }

    public void setNrSsSinr(Integer nrSsSinr) {
        this.nrSinr = nrSsSinr;
    }

    public Integer getPsc() {
        return psc;
    }

    public Integer getRxlev() {
        return rxlev;
    }

    /**
     * Writes the same field as setNrSsRsrp, so setNrSsRsrp(-95) followed by setSsRsrp(-100) leaves
     * getNrRsrp() at -100, and a later setNrRsrp call would replace that value again.
     */
    public void setSsRsrp(Integer ssRsrp) {
        this.nrRsrp = ssRsrp;
    }

    /**
     * Shares nrRsrq with setNrSsRsrq and setNrRsrq; whichever of them runs last decides the value.
     */
    public void setSsRsrq(Integer ssRsrq) {
        this.nrRsrq = ssRsrq;
    }

    /**
     * Shares nrSinr with setNrSsSinr and setNrSinr, all of which take Integer, so a fractional
     * reading must be converted to a whole number before any of them is called.
     */
    public void setSsSinr(Integer ssSinr) {
        this.nrSinr = ssSinr;
    }

    public Long getTxPower() {
        return txPower;
    }

    public Integer getVoiceEcIo() {
        return voiceEcIo;
    }

    public Integer getVoiceEcNo() {
        return voiceEcNo;
    }

    public Integer getVoiceRscp() {
        return voiceRscp;
    }

    public Integer getVoiceRsrp() {
        return voiceRsrp;
    }

    public Integer getVoiceRsrq() {
        return voiceRsrq;
    }

    public Integer getVoiceRssi() {
        return voiceRssi;
    }

    public Integer getVoiceRxLevel() {
        return voiceRxLevel;
    }

    public Integer getVoiceRxquality() {
        return voiceRxquality;
    }

    public Double getVoiceSnr() {
        return voiceSnr;
    }

    public Integer getVoiceTimingAdvance() {
        return voiceTimingAdvance;
    }

    /**
     * wcdmaBer and wcdmaRssi are their own fields, apart from bitErrorRate and rssi; setting them
     * changes no other getter's result.
     */
    public void setWcdmaBer(Integer wcdmaBer) {
        this.wcdmaBer = wcdmaBer;
    }

    public void setWcdmaRssi(Integer wcdmaRssi) {
        this.wcdmaRssi = wcdmaRssi;
    }
}
