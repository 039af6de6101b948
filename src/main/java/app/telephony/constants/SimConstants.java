/*
 * Holds shared telephony constants: ten numbered result codes, per-technology signal minimum and
 * maximum bounds that alias them, an invalid RSSI marker and a SIM slot selector.
 */
package app.telephony.constants;

public interface SimConstants {

    /**
     * Interface fields are implicitly public, static and final, so these boxed values act as
     * shared constants for every user.
     */
    public Integer RESULT_CODE_1= -140 ;
    public Integer RESULT_CODE_2= -40 ;
    public Integer RESULT_CODE_3= -19 ;
    public Integer RESULT_CODE_4= -4 ;
    public Integer RESULT_CODE_5= -10 ;
    public Integer RESULT_CODE_6= 40 ;
    public Integer RESULT_CODE_7= -102 ;
    public Integer RESULT_CODE_8= -18 ;
    public Integer RESULT_CODE_9= -113 ;
    public Integer RESULT_CODE_10= 85 ;

    // Exclusive bounds of CellSignalValidator: NR SS-RSRP, SS-RSRQ, SS-SINR and level.
    public Integer LTE_SIGNAL_MIN = RESULT_CODE_1;
    /**
     * For example, the LTE bounds resolve through RESULT_CODE_1 and RESULT_CODE_2 to -140 and -40.
     */
    public Integer LTE_SIGNAL_MAX = RESULT_CODE_2;
    public Integer WCDMA_SIGNAL_MIN = RESULT_CODE_3;
    public Integer WCDMA_SIGNAL_MAX = RESULT_CODE_4;
    public Integer NR_SIGNAL_MIN = RESULT_CODE_5;
    public Integer NR_SIGNAL_MAX = RESULT_CODE_6;
    public Integer GSM_SIGNAL_MIN = RESULT_CODE_7;
    public Integer GSM_SIGNAL_MAX = RESULT_CODE_8;
    public Integer INVALID_RSSI = RESULT_CODE_10;

    public enum SimSlot {SIM_1, SIM_2, CALL_SIM, DATA_SIM, VOICE_SIM}

}
