/*
 * Holds one snapshot of signal readings as nullable boxed fields: a general set, a parallel set
 * whose names start with voice, and NR values split into Sim1 and Sim2 variants. Callers fill it
 * through setters and read it back through getters, where null means the value was never set. copy
 * builds a new instance from another one and toString renders the fields as text. Both work from
 * fixed lists of fields written out by hand, so a new field reaches neither until it is added to
 * each list.
 */
package com.welvador.nvcore.bean;

public class SdkSignalParameters implements Cloneable {

    /**
     * All readings are boxed so that null can mean "not reported"; a getter can return null, and
     * unboxing that into an int throws NullPointerException, so callers must check before using
     * the value.
     */
    private Integer rxLevel,
            rxquality,
            rsrp,
            rsrq,
            rssi,
            rscp,
            ecNo,
            ecIo,
            cqi,
            bcchChannel,
            timingAdvance,
            voiceRxLevel,
            voiceRxquality,
            voiceRsrp,
            voiceRsrq,
            voiceRssi,
            voiceRscp,
            voiceEcNo,
            voiceEcIo,
            voiceTimingAdvance,
            voiceCqi,
            nrRsrpSim1,
            nrRsrpSim2,
            nrRsrqSim1,
            nrRsrqSim2,
            nrSinrSim1,
            nrSinrSim2,
            nrRssiSim1,
            nrRssiSim2;
    /**
     * sinr and voiceSinr are Double, unlike the integer readings around them, so fractional values
     * are kept; copy and toString carry both.
     */
    private Double sinr,
            voiceSinr;
    /**
     * txPower is Long and is set through setTxPower near the end of the class; copy and toString
     * both include it.
     */
    private Long txPower;
    /**
     * ri is kept as text and printed inside single quotes by toString, so a value of 2 appears as
     * ri='2'.
     */
    private String ri;
    private String isgwEnabled;
    /**
     * isSignalValueChanging is printed by toString but not carried over by copy, so a copied
     * object always has it null.
     */
    private Boolean isSignalValueChanging;

    public Integer getVoiceRxquality() {
        return voiceRxquality;
    }

    /**
     * Setters store the value exactly as given, with no range or null check, so passing null
     * clears a reading.
     */
    public void setVoiceTimingAdvance(Integer voiceTimingAdvance) {
        this.voiceTimingAdvance = voiceTimingAdvance;
    }

    public void setSinr(Double Sinr) {
        this.sinr = Sinr;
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

    public Integer getNrRsrpSim1() {
        return nrRsrpSim1;
    }

    public Integer getNrRsrpSim2() {
        return nrRsrpSim2;
    }

    public Integer getNrRsrqSim1() {
        return nrRsrqSim1;
    }

    public Integer getNrRsrqSim2() {
        return nrRsrqSim2;
    }

    public Integer getNrRssiSim1() {
        return nrRssiSim1;
    }

    /**
     * NR readings come in Sim1 and Sim2 pairs; each setter writes one slot and leaves its partner
     * unchanged.
     */
    public void setNrSinrSim1(Integer nrSinrSim1) {
        this.nrSinrSim1 = nrSinrSim1;
    }

    public Integer getNrSinrSim1() {
        return nrSinrSim1;
    }

    public void setRscp(Integer rscp) {
        this.rscp = rscp;
    }


    public void setRsrp(Integer Rsrp) {
        this.rsrp = Rsrp;
    }

    public Integer getRsrp() {
        return rsrp;
    }

    public Integer getRsrq(){return rsrq;}

    public void setRxLevel(Integer RxLevel) {
        this.rxLevel = RxLevel;
    }

    public Integer getRxLevel() {
        return rxLevel;
    }

    public void setTimingAdvance(Integer TimingAdvance) {
        this.timingAdvance = TimingAdvance;
    }

    public Double getSinr() {
        return sinr;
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

    public void setVoiceRxquality(Integer VoiceRxquality) {
        this.voiceRxquality = VoiceRxquality;
    }

    public Double getVoiceSinr() {
        return voiceSinr;
    }

    public Integer getCqi() {
        return cqi;
    }


    public void setEcIo(Integer EcIo) {
        this.ecIo = EcIo;
    }

    public void setEcNo(Integer EcNo) {
        this.ecNo = EcNo;
    }

    public void setNrRsrpSim1(Integer nrRsrpSim1) {
        this.nrRsrpSim1 = nrRsrpSim1;
    }

    public void setNrRsrpSim2(Integer NrRsrpSim2) {
        this.nrRsrpSim2 = NrRsrpSim2;
    }

    public void setNrRsrqSim1(Integer NrRsrqSim1) {
        this.nrRsrqSim1 = NrRsrqSim1;
    }

    public void setNrRsrqSim2(Integer NrRsrqSim2) {
        this.nrRsrqSim2 = NrRsrqSim2;
    }

    public void setNrRssiSim1(Integer NrRssiSim1) {
        this.nrRssiSim1 = NrRssiSim1;
    }

    public void setNrRssiSim2(Integer NrRssiSim2) {
        this.nrRssiSim2 = NrRssiSim2;
    }

    public Integer getNrRssiSim2() {
        return nrRssiSim2;
    }

    public void setNrSinrSim2(Integer nrSinrSim2) {
        this.nrSinrSim2 = nrSinrSim2;
    }

    public Integer getNrSinrSim2() {
        return nrSinrSim2;
    }

    public Integer getRscp() {
        return rscp;
    }

    public void setRsrq(Integer Rsrq) {
        this.rsrq = Rsrq;
    }

    public void setRssi(Integer Rssi) {
        this.rssi = Rssi;
    }

    public Integer getRssi() {
        return rssi;
    }

    public void setRxquality(Integer Rxquality) {
        this.rxquality = Rxquality;
    }

    public Integer getRxquality() {
        return rxquality;
    }


    public void setVoiceCqi(Integer VoiceCqi) {
        this.voiceCqi = VoiceCqi;
    }

    public void setVoiceEcIo(Integer VoiceEcIo) {
        this.voiceEcIo = VoiceEcIo;
    }

    public void setVoiceEcNo(Integer VoiceEcNo) {
        this.voiceEcNo = VoiceEcNo;
    }

    public void setVoiceRscp(Integer VoiceRscp) {
        this.voiceRscp = VoiceRscp;
    }

    public void setVoiceRsrp(Integer VoiceRsrp) {
        this.voiceRsrp = VoiceRsrp;
    }

    public void setVoiceRsrq(Integer VoiceRsrq) {
        this.voiceRsrq = VoiceRsrq;
    }

    public void setVoiceRssi(Integer VoiceRssi) {
        this.voiceRssi = VoiceRssi;
    }

    public void setVoiceRxLevel(Integer VoiceRxLevel) {
        this.voiceRxLevel = VoiceRxLevel;
    }

    public void setCqi(Integer Cqi) {
        this.cqi = Cqi;
    }

    public void setVoiceSinr(Double VoiceSinr) {
        this.voiceSinr = VoiceSinr;
    }

    public void setIsgwEnabled(String IsgwEnabled) {
        this.isgwEnabled = IsgwEnabled;
    }


    /**
     * copy reads only from its argument and never from this, so a.copy(b) returns a copy of b and
     * gives the same result whichever instance it is called on. With a null argument it returns a
     * fresh object whose fields are all null instead of throwing.
     */
    public SdkSignalParameters copy(SdkSignalParameters sdkSignalParameters) {

        // The result is always a new object, so later setter calls on it never change the source,
        // and the reverse also holds.
        SdkSignalParameters copyOfObject = new SdkSignalParameters();

        if (sdkSignalParameters != null) {

            // Plain field assignment shares the same Integer, Double, Long and String instances,
            // which are immutable, so neither object can change the other through them.
            // isSignalValueChanging and the fields declared from band to voiceSnr are not listed
            // here and stay null in the copy.
            copyOfObject.rxLevel = sdkSignalParameters.rxLevel;
            copyOfObject.rxquality = sdkSignalParameters.rxquality;
            copyOfObject.rsrp = sdkSignalParameters.rsrp;
            copyOfObject.rsrq = sdkSignalParameters.rsrq;
            copyOfObject.rssi = sdkSignalParameters.rssi;
            copyOfObject.sinr = sdkSignalParameters.sinr;
            copyOfObject.rscp = sdkSignalParameters.rscp;
            copyOfObject.ecNo = sdkSignalParameters.ecNo;
            copyOfObject.ecIo = sdkSignalParameters.ecIo;
            copyOfObject.cqi = sdkSignalParameters.cqi;
            copyOfObject.ri = sdkSignalParameters.ri;
            copyOfObject.txPower = sdkSignalParameters.txPower;
            copyOfObject.bcchChannel = sdkSignalParameters.bcchChannel;
            copyOfObject.timingAdvance = sdkSignalParameters.timingAdvance;
            copyOfObject.voiceRxLevel = sdkSignalParameters.voiceRxLevel;
            copyOfObject.voiceRxquality = sdkSignalParameters.voiceRxquality;
            copyOfObject.voiceRsrp = sdkSignalParameters.voiceRsrp;
            copyOfObject.voiceRsrq = sdkSignalParameters.voiceRsrq;
            copyOfObject.voiceRssi = sdkSignalParameters.voiceRssi;
            copyOfObject.voiceSinr = sdkSignalParameters.voiceSinr;
            copyOfObject.voiceRscp = sdkSignalParameters.voiceRscp;
            copyOfObject.voiceEcNo = sdkSignalParameters.voiceEcNo;
            copyOfObject.voiceEcIo = sdkSignalParameters.voiceEcIo;
            copyOfObject.voiceCqi = sdkSignalParameters.voiceCqi;
            copyOfObject.isgwEnabled = sdkSignalParameters.isgwEnabled;
            copyOfObject.voiceTimingAdvance = sdkSignalParameters.voiceTimingAdvance;
            copyOfObject.nrRsrpSim1 = sdkSignalParameters.nrRsrpSim1;
            copyOfObject.nrRsrpSim2 = sdkSignalParameters.nrRsrpSim2;
            copyOfObject.nrRsrqSim1 = sdkSignalParameters.nrRsrqSim1;
            copyOfObject.nrRsrqSim2 = sdkSignalParameters.nrRsrqSim2;
            copyOfObject.nrSinrSim1 = sdkSignalParameters.nrSinrSim1;
            copyOfObject.nrSinrSim2 = sdkSignalParameters.nrSinrSim2;
            copyOfObject.nrRssiSim1 = sdkSignalParameters.nrRssiSim1;
            copyOfObject.nrRssiSim2 = sdkSignalParameters.nrRssiSim2;
        }
        return copyOfObject;
    }

    @Override
    public String toString() {
        // String concatenation prints an unset numeric field as the word null, for example
        // rsrp=null. Because ri and isgwEnabled are wrapped in literal quotes, a null there prints
        // as ri='null' and looks the same as the text "null". The fields declared after this
        // method do not appear in the output.
        return "SdkSignalParameters{" +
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
                ", voiceRxLevel=" + voiceRxLevel +
                ", voiceRxquality=" + voiceRxquality +
                ", voiceRsrp=" + voiceRsrp +
                ", voiceRsrq=" + voiceRsrq +
                ", voiceRssi=" + voiceRssi +
                ", voiceSinr=" + voiceSinr +
                ", voiceRscp=" + voiceRscp +
                ", voiceEcNo=" + voiceEcNo +
                ", voiceEcIo=" + voiceEcIo +
                ", voiceCqi=" + voiceCqi +
                ", isgwEnabled='" + isgwEnabled + '\'' +
                ", voiceTimingAdvance=" + voiceTimingAdvance +
                ", nrRsrpSim1=" + nrRsrpSim1 +
                ", nrRsrpSim2=" + nrRsrpSim2 +
                ", nrRsrqSim1=" + nrRsrqSim1 +
                ", nrRsrqSim2=" + nrRsrqSim2 +
                ", nrSinrSim1=" + nrSinrSim1 +
                ", nrSinrSim2=" + nrSinrSim2 +
                ", nrRssiSim1=" + nrRssiSim1 +
                ", nrRssiSim2=" + nrRssiSim2 +
                ", isSignalValueChanging=" + isSignalValueChanging +
                '}';
    }

    /**
     * This second block of fields is left out of both copy and toString, so these values are
     * neither copied nor rendered; each is reached only through the accessors below.
     */
    private Integer band;
    private Integer cellId;
    private Integer cid;
    private String lac;
    private Integer psc;
    private Integer rxlev;
    private String signalStrength;
    private Integer ssRsrp;
    private Integer ssRsrpSim2;
    private Integer ssRsrq;
    private Integer ssRsrqSim2;
    private Double ssSinr;
    private Double ssSinrSim2;
    private Double voiceSnr;

    public void setBand(Integer band) {
        this.band = band;
    }

    public void setCellId(Integer cellId) {
        this.cellId = cellId;
    }

    public void setCid(Integer cid) {
        this.cid = cid;
    }

    public void setLac(String lac) {
        this.lac = lac;
    }

    public void setPsc(Integer psc) {
        this.psc = psc;
    }

    public void setRxlev(Integer rxlev) {
        this.rxlev = rxlev;
    }

    /**
     * The getters for signalStrength and the ss fields read only their own fields and return null
     * until those fields are assigned.
     */
    public String getSignalStrength() {
        return signalStrength;
    }

    /**
     * ssRsrp and ssRsrpSim2 are separate from nrRsrpSim1 and nrRsrpSim2; setting one pair does not
     * affect the other.
     */
    public Integer getSsRsrp() {
        return ssRsrp;
    }

    public Integer getSsRsrpSim2() {
        return ssRsrpSim2;
    }

    public Integer getSsRsrq() {
        return ssRsrq;
    }

    public Integer getSsRsrqSim2() {
        return ssRsrqSim2;
    }

    public Double getSsSinr() {
        return ssSinr;
    }

    public Double getSsSinrSim2() {
        return ssSinrSim2;
    }

    /**
     * setTxPower writes the field declared in the first block, so unlike its neighbours here its
     * value is both copied and printed.
     */
    public void setTxPower(Long txPower) {
        this.txPower = txPower;
    }

    /**
     * voiceSnr is separate from voiceSinr; setting one leaves the other unchanged, and only
     * voiceSinr is copied and printed.
     */
    public void setVoiceSnr(Double voiceSnr) {
        this.voiceSnr = voiceSnr;
    }
}
