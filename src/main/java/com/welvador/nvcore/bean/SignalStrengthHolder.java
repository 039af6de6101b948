/*
 * Collects raw signal readings, grouped by name prefix into gsm, cdma, evdo, lte and nr values
 * plus an isGsm flag, and renders all of them through toString. Fields are boxed and start as
 * null, and setters store values without checks. Only the lte values can be read back through
 * getters.
 */
package com.welvador.nvcore.bean;

public class SignalStrengthHolder {
  /**
   * A reading that is never set stays null, and toString prints it as null.
   */
  private Integer gsmSignalStrength;
  private Integer gsmBitErrorRate;
  private Integer cdmaEcio;
  private Integer cdmaDbm;
  private Integer evdoDbm;
  private Integer evdoEcio;
  private Integer evdoSnr;
  private Integer lteSignalStrength;
  private Integer lteRsrp;
  private Integer lteRsrq;
  private Integer lteRssnr;
  private Integer lteCqi;
  private Integer nrRsrp;
  private Integer nrRsrq;
  private Integer nrSinr;
  private Integer nrRssi;
  /**
   * isGsm is a Boolean, so it has three states: true, false, and null when it was never set.
   */
  private Boolean isGsm;

  public void setCdmaDbm(Integer CdmaDbm) {
    this.cdmaDbm = CdmaDbm;
  }

  public void setCdmaEcio(Integer CdmaEcio) {
    this.cdmaEcio = CdmaEcio;
  }

  public void setEvdoDbm(Integer EvdoDbm) {
    this.evdoDbm = EvdoDbm;
  }

  public void setEvdoEcio(Integer EvdoEcio) {
    this.evdoEcio = EvdoEcio;
  }

  public void setEvdoSnr(Integer EvdoSnr) {
    this.evdoSnr = EvdoSnr;
  }

  /**
   * These getters return the stored boxed value, which may be null, so unboxing it without a check
   * can throw NullPointerException.
   */
  public Integer getLteCqi() {
    return lteCqi;
  }

  public Integer getLteRsrp() {
    return lteRsrp;
  }

  public Integer getLteRsrq() {
    return lteRsrq;
  }

  public Integer getLteRssnr() {
    return lteRssnr;
  }

  public Integer getLteSignalStrength() {
    return lteSignalStrength;
  }

  public void setIsGsm(Boolean IsGsm) {
    this.isGsm = IsGsm;
  }

  public void setGsmBitErrorRate(Integer GsmBitErrorRate) {
    this.gsmBitErrorRate = GsmBitErrorRate;
  }

  public void setGsmSignalStrength(Integer GsmSignalStrength) {
    this.gsmSignalStrength = GsmSignalStrength;
  }

  public void setLteCqi(Integer LteCqi) {
    this.lteCqi = LteCqi;
  }

  public void setLteRsrp(Integer LteRsrp) {
    this.lteRsrp = LteRsrp;
  }

  public void setLteRsrq(Integer LteRsrq) {
    this.lteRsrq = LteRsrq;
  }

  public void setLteRssnr(Integer LteRssnr) {
    this.lteRssnr = LteRssnr;
  }

  public void setLteSignalStrength(Integer LteSignalStrength) {
    this.lteSignalStrength = LteSignalStrength;
  }

  @Override
  public String toString() {
    // toString lists every field, including the nr ones, but prints cdmaDbm before cdmaEcio, which
    // reverses their declaration order.
    return "SignalStrengthHolder{" +
      "gsmSignalStrength=" + gsmSignalStrength +
      ", gsmBitErrorRate=" + gsmBitErrorRate +
      ", cdmaDbm=" + cdmaDbm +
      ", cdmaEcio=" + cdmaEcio +
      ", evdoDbm=" + evdoDbm +
      ", evdoEcio=" + evdoEcio +
      ", evdoSnr=" + evdoSnr +
      ", lteSignalStrength=" + lteSignalStrength +
      ", lteRsrp=" + lteRsrp +
      ", lteRsrq=" + lteRsrq +
      ", lteRssnr=" + lteRssnr +
      ", lteCqi=" + lteCqi +
      ", nrRsrp=" + nrRsrp +
      ", nrRsrq=" + nrRsrq +
      ", nrSinr=" + nrSinr +
      ", nrRssi=" + nrRssi +
      ", isGsm=" + isGsm +
      '}';
  }
}
