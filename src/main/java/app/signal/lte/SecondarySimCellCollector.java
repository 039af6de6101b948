/*
 * Collects cell and operator details for the second SIM slot and writes them into a
 * SecondarySimNetworkParameters object. collectSecondarySimNetworkParams is the entry point. It
 * stops early for a single-SIM device with no slot-2 subscription, and otherwise gathers the
 * operator name, network types and slot-2 MCC/MNC. setOperatorParams copies these into the params,
 * then takes a cell list from NetworkCellCapture, or else from a reflective getAllCellInfo call.
 * setNetworkParams picks the first registered cell that matches the SIM and passes it to one of
 * four per-technology setters; with no list at all it falls back to the legacy getCellLocation.
 * Each stage catches and logs its own failures, so the params object can be left partly filled.
 */
package app.signal.lte;

import app.device.FileLogger;
import app.device.NetworkStateHelper;
import app.device.SimInfoFacade;
import app.analytics.model.QuadaRenHelper;
import app.telephony.constants.SimConstants;
import app.telephony.sim.EsimChecker;
import app.telephony.sim.NetworkCellCapture;
import app.telephony.sim.SimInfoHelper;
import net.calveto.NetworkPreferences;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.CellIdentityNr;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import com.welvador.nvcore.android10.secondarysim.model.SecondarySimNetworkParameters;
import com.welvador.passivesdk.service.SdkLogger;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only the context and TelephonyManager given at construction; every other helper is reached
 * through its own getInstance call on that context.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class SecondarySimCellCollector implements SimConstants {
    /**
     * The simple class name, used as the tag on every log line written here.
     */
    private String logTag = SecondarySimCellCollector.class.getSimpleName();
    /**
     * Lazily created shared instance returned by getInstance.
     */
    private static SecondarySimCellCollector instance = null;
    /**
     * Used for the phone type, the registered operator and the NetworkCellCapture cell list; the
     * reflective calls fetch their own TelephonyManager from the context instead.
     */
    public TelephonyManager telephonyManager;
    private Context context;

    public SecondarySimCellCollector(Context context, TelephonyManager telephonyManager) {
        this.context = context;
        this.telephonyManager = telephonyManager;
    }

    /**
     * The first call creates the shared instance; later calls return it and ignore their
     * arguments, so passing a different context or TelephonyManager afterwards has no effect. The
     * public constructor can still make separate instances outside this one.
     */
    public static SecondarySimCellCollector getInstance(Context context, TelephonyManager telephonyManager) {
        if (instance == null) {
            instance = new SecondarySimCellCollector(context, telephonyManager);
        }
        return instance;
    }

    /**
     * To check the validation of psc
     */
    private boolean isValidPsc(Integer psc) {

        // Accepts 0 to 511 inclusive, so 511 passes while 512, negatives and null fail; the same
        // range is applied to LTE PCI values in this class.
        return psc != null && psc >= 0 && psc <= 511;


    }

    /**
     * Fallback used by setNetworkParams when no cell list is available at all. Which fields it
     * writes depends on params.getNetworkType(), so setOperatorParams must have set the network
     * type first.
     */
    private void fillFromCellLocation(SecondarySimNetworkParameters params) {
        try {
            TelephonyManager manager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
            // The method is looked up by name at run time, so its absence throws and is caught
            // below rather than failing at compile time.
            Method method = Class.forName(TelephonyManager.class.getName()).getMethod("getCellLocation");
            method.setAccessible(true);
            final Object /* android.telephony.CellLocation */ cellLocation = method.invoke(manager);
            // The cell location is fetched before this check, but a non-GSM phone only logs and
            // writes nothing to params.
            if (telephonyManager != null && telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
                GsmCellLocation gsmCellLocation = null;

                Integer cellId = null;
                Integer psc = null;
                Integer tac = null;
                Integer earfcn = null;
                if (cellLocation != null) {
                    // If the returned object is not a GsmCellLocation, the cast throws
                    // ClassCastException, which the catch below logs, and nothing is written.
                    gsmCellLocation = (GsmCellLocation) cellLocation;
                    // The location area code is kept in tac; it is later written as TAC for LTE
                    // and as LAC for any other network type.
                    tac = gsmCellLocation.getLac();

                    if (isValidPsc(gsmCellLocation.getPsc())) {
                        psc = gsmCellLocation.getPsc();

                    } else {
                        // An out-of-range PSC is replaced by a lookup keyed on the area code,
                        // whose result is checked again before any LTE PCI write.
                        psc = NetworkCellCapture.getInstance(context).getPscFromHiddenCellInfo(tac, telephonyManager);
                    }

                    if (isValidCellId(gsmCellLocation.getCid())) {
                        cellId = gsmCellLocation.getCid();
                    }
                }

                // EARFCN is looked up only when collection is enabled; tac is still null here if
                // the cell location was null.
                if (NetworkStateHelper.getInstance(context).isEarfcnCollectionEnabled()) {
                    earfcn = NetworkCellCapture.getInstance(context).getEarfcnFromHiddenCellInfo(tac, telephonyManager);
                }

                // Only a valid cell id on a 3G network is converted, so a null or sentinel id is
                // never passed to convertCgiToCellId.
                if (isValidCellId(cellId) && params.getNetworkType() != null && params.getNetworkType().equalsIgnoreCase("3G")) {
                    cellId = NetworkCellCapture.getInstance(context).convertCgiToCellId(cellId);
                }
                // Written whether or not it passed validation, so a missing or invalid id reaches
                // params as null.
                params.setCellId(cellId);

                FileLogger.logDebug(logTag, "getNetworkParamsFromCellLocation Data PCI=" + psc + ", CellId=" + cellId + ", TAC=" + tac + ", EARFCN=" + earfcn);

                // LTE writes each value only after its range check, for example an EARFCN of 65535
                // is kept and 65536 dropped; other types write LAC and PSC as found, nulls
                // included.
                if (params.getNetworkType() != null && params.getNetworkType().equalsIgnoreCase("LTE")) {
                    if (isValidTac(tac)) {
                        params.setTac(tac);
                    }
                    if (isValidPsc(psc)) {
                        params.setPci(psc);
                    }
                    if (earfcn != null && earfcn >= 0 && earfcn <= 65535) {
                        params.setEarfcn(earfcn);
                    }
                } else {
                    params.setLac(tac);
                    params.setPsc(psc);
                }
            } else {
                FileLogger.logDebug(logTag, "getNetworkParamsFromCellLocation(): Phone is not GSM");
            }
        } catch (Exception ex) {
            FileLogger.logError(logTag, "Exception in getNetworkParamsFromCellLocation() : " + ex.getMessage());
        } catch (Error er) {
            FileLogger.logError(logTag, "Error in getNetworkParamsFromCellLocation() : " + er.getMessage());
        }
    }

    /**
     * Entry point for slot-2 collection; all results go into the passed parameters object and
     * nothing is returned.
     */
    @SuppressLint("MissingPermission")
    public void collectSecondarySimNetworkParams(SecondarySimNetworkParameters secondarySimNetworkParameters) {
        try {
            Integer subscriptionIdSim2 = SimInfoHelper.getInstance(context).getSubIdSim2();
            // Returns only when both conditions hold, so a dual-SIM device continues even with no
            // slot-2 id, and a single-SIM device with an id such as 3 continues too.
            if (!NetworkPreferences.getInstance(context).isPhoneDualSim() && (subscriptionIdSim2 == null || subscriptionIdSim2 == -1)) {
                FileLogger.logInfo(logTag, "collectPrimarySimNetworkParams, Device is not dual sim and SIM is not inserted in slot 2");
                return;
            }
            // With no TelephonyManager nothing is collected and the params are left untouched.
            if (null != telephonyManager) {
                //Get Operator Name
                telephonyManager.getNetworkOperatorName();
                String operatorName = SimInfoHelper.getInstance(context).getOperatorNameSim2(context);

                //Get Network Type
                String networkType = NetworkStateHelper.getInstance(context).getNetworkType();
                String voiceNetworkType = NetworkStateHelper.getInstance(context).getVoiceNetworkType();
                boolean isRegistered = !TextUtils.isEmpty(telephonyManager.getNetworkOperator());


                Integer mcc = null, mnc = null;
                // Slot index 1 selects the second slot. The list holds MCC at index 0 and MNC at
                // index 1; with fewer than two entries both stay null, so they are neither written
                // nor usable for cell matching.
                ArrayList<Integer> mccMnc = (ArrayList<Integer>) SimInfoHelper.getInstance(context).getNetworkMccMncBySlot(context, 1);
                if (mccMnc.size() > 1) {
                    mcc = mccMnc.get(0);
                    mnc = mccMnc.get(1);
                }

                FileLogger.logDebug(logTag, "collectSecondarySimNetworkParams, Operator Name from Telephony Manager is : " + operatorName + ", MCC : " + mcc + ", MNC : " + mnc + ", NetworkType : " + networkType);
                // Besides the operator fields, this call also fills all the cell parameters.
                setOperatorParams(secondarySimNetworkParameters, operatorName, networkType, voiceNetworkType, mcc, mnc);

                QuadaRenHelper.getInstance(context);
                // Bands are read for the slot-2 subscription id, which may be null here on a
                // dual-SIM device.
                List<Integer> integerList = new SimInfoFacade(context).getAllowedBands(context, subscriptionIdSim2);
                // Only lists with at least two entries are used, and only their first two bands
                // are written; a one-entry list writes nothing.
                if (integerList != null && integerList.size() > 1) {
                    secondarySimNetworkParameters.setFirstAllowedBand(integerList.get(0));
                    secondarySimNetworkParameters.setSecondAllowedBand(integerList.get(1));
                }
            }
        } catch (NumberFormatException ex) {
            FileLogger.logError(logTag, "Exception in collectSecondarySimNetworkParams() : " + ex.getMessage());
        }
    }

    /**
     * A null argument skips its setter, leaving whatever the params already held. The operator
     * name must be set before setNetworkParams, because its operator-name match reads
     * params.getOperatorName().
     */
    @SuppressLint("MissingPermission")
    private void setOperatorParams(SecondarySimNetworkParameters params, String operatorName, String networkType, String voiceNetworkType, Integer mcc, Integer mnc) {
        try {
            if (operatorName != null)
                params.setOperatorName(operatorName);
            if (networkType != null)
                params.setNetworkType(networkType);
            if (voiceNetworkType != null)
                params.setVoiceNetworkType(voiceNetworkType);
            if (mcc != null)
                params.setMcc(mcc);
            if (mnc != null)
                params.setMnc(mnc);

            // The eSIM flag is written on every call, unlike the null-guarded fields above.
            params.setESimEnabled(EsimChecker.getInstance(context).isESimEnabled());

            // Preference order: NetworkCellCapture's list, then the reflective list, then the
            // cell-location fallback inside setNetworkParams.
            List<CellInfo> listOfCellInfo = NetworkCellCapture.getInstance(context).getAllCellInfo(telephonyManager);
            if (listOfCellInfo != null) {
                setNetworkParams(params, listOfCellInfo, mcc, mnc);
            } else {
                List<CellInfo> cellInfos = getCellInfoFromHiddenApi();
                // If the reflective call also yields null, setNetworkParams falls through to
                // fillFromCellLocation.
                setNetworkParams(params, cellInfos, mcc, mnc);
            }

            QuadaRenHelper.getInstance(context);
            // Runs after the cell work, so the network type is filled in only when neither the
            // caller nor the earlier steps supplied a usable one.
            if (networkType == null || "NONE".equalsIgnoreCase(networkType)) {
                NetworkCellCapture.getInstance(context).populateNetworkTypeForSecondarySim(params);
            }


        } catch (Exception ex) {
            FileLogger.logError(logTag, "Exception in setCellDataIntoSecondarySimParams() : " + ex.getMessage());
        }
    }

    /**
     * Returns null when the reflective call fails. The caller passes that null on, and
     * setNetworkParams then uses the cell-location fallback.
     */
    private List<CellInfo> getCellInfoFromHiddenApi() {
        List<CellInfo> listFromHiddenApi = null;
        try {
            TelephonyManager manager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
            Class<?> tm;
            tm = Class.forName(TelephonyManager.class.getName());
            Method cellInfo = tm.getMethod("getAllCellInfo");
            cellInfo.setAccessible(true);
            Object object = cellInfo.invoke(manager);
            List<CellInfo> list = (List<CellInfo>) object;
            listFromHiddenApi = list;
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception in getCellInfoFromHiddenApi() : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(logTag, "Error in getCellInfoFromHiddenApi() : " + e.getMessage());
        }
        FileLogger.logDebug(logTag, "getCellInfoFromHiddenApi, Cell Info from hidden API : " + listFromHiddenApi);
        return listFromHiddenApi;
    }

    /**
     * A null list triggers fillFromCellLocation; an empty list, or one with no matching registered
     * cell, writes no cell values and does not fall back. Cells are scanned in list order, and the
     * method returns after the first matching registered cell has been handed to its technology
     * setter.
     */
    private void setNetworkParams(SecondarySimNetworkParameters params, List<CellInfo> listOfCellInfo, Integer mcc, Integer mnc) {
        try {
            if ((listOfCellInfo != null)) {

                FileLogger.logDebug(logTag, "setNetworkParams, Size of Cell Info list is : " + listOfCellInfo.size() + "\n All Cell Info : " + listOfCellInfo);
                SdkLogger.log(logTag, "Secondary Sim, Size of Cell Info list is : " + listOfCellInfo.size() + "\n All Cell Info : " + listOfCellInfo);
                // These three values carry over between iterations. A cell that lacks an MCC or
                // MNC string keeps the previous cell's values for its own match.
                String operatorName = "";
                Integer currentMcc = null;
                Integer currentMnc = null;

                for (int i = 0; i < listOfCellInfo.size(); i++) {
                    CellInfo cellInfo = listOfCellInfo.get(i);
                    // Null and unregistered entries are skipped.
                    if (cellInfo != null && cellInfo.isRegistered()) {
                        FileLogger.logDebug(logTag, "setNetworkParams, Cell Info is Registered : " + cellInfo);
                        // Set for every registered cell seen, even one that later fails the SIM
                        // match.
                        params.setRegistered(true);

                        if (cellInfo instanceof CellInfoLte) {

                            CellInfoLte cellInfoLte = (CellInfoLte) cellInfo;

                            if (cellInfoLte.getCellIdentity() != null) {

                                // From Android P on, MCC and MNC come from string getters and the
                                // short operator name is read. Earlier versions use the integer
                                // getters and leave operatorName unchanged.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                    if (!TextUtils.isEmpty(cellInfoLte.getCellIdentity().getMccString())) {
                                        // Integer.parseInt drops leading zeros, so an MNC string
                                        // of "01" becomes 1. A non-numeric string throws, which
                                        // ends the whole scan in the catch below.
                                        currentMcc = Integer.parseInt(cellInfoLte.getCellIdentity().getMccString());
                                    }
                                    if (!TextUtils.isEmpty(cellInfoLte.getCellIdentity().getMncString())) {
                                        currentMnc = Integer.parseInt(cellInfoLte.getCellIdentity().getMncString());
                                    }
                                    if (cellInfoLte.getCellIdentity().getOperatorAlphaShort() != null) {
                                        operatorName = cellInfoLte.getCellIdentity().getOperatorAlphaShort().toString();
                                    }

                                } else {
                                    currentMcc = cellInfoLte.getCellIdentity().getMcc();
                                    currentMnc = cellInfoLte.getCellIdentity().getMnc();


                                }
                                // A single-SIM device accepts any registered cell. On a dual-SIM
                                // device the cell must match the slot-2 MCC/MNC or operator name
                                // as NetworkCellCapture judges them, which keeps the other SIM's
                                // registered cell from being chosen.
                                if (!NetworkPreferences.getInstance(context).isPhoneDualSim() ||
                                        NetworkCellCapture.getInstance(context).isValidMccMnc(mcc, mnc, currentMcc, currentMnc) ||
                                        NetworkCellCapture.getInstance(context).isValidOperatorName(params.getOperatorName(), operatorName)) {
                                    setNetworkParamsForLte(params, cellInfoLte);
                                    // Stops at the first accepted cell; later registered cells are
                                    // never examined.
                                    return;
                                }
                            }
                        } else if (cellInfo instanceof CellInfoWcdma) {

                            CellInfoWcdma cellInfoWcdma = (CellInfoWcdma) cellInfo;
                            if (cellInfoWcdma.getCellIdentity() != null) {

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                    if (!TextUtils.isEmpty(cellInfoWcdma.getCellIdentity().getMccString())) {
                                        currentMcc = Integer.parseInt(cellInfoWcdma.getCellIdentity().getMccString());
                                    }
                                    if (!TextUtils.isEmpty(cellInfoWcdma.getCellIdentity().getMncString())) {
                                        currentMnc = Integer.parseInt(cellInfoWcdma.getCellIdentity().getMncString());
                                    }
                                    if (cellInfoWcdma.getCellIdentity().getOperatorAlphaShort() != null) {
                                        operatorName = cellInfoWcdma.getCellIdentity().getOperatorAlphaShort().toString();
                                    }

                                } else {
                                    currentMcc = cellInfoWcdma.getCellIdentity().getMcc();
                                    currentMnc = cellInfoWcdma.getCellIdentity().getMnc();


                                }
                                if (!NetworkPreferences.getInstance(context).isPhoneDualSim() ||
                                        NetworkCellCapture.getInstance(context).isValidMccMnc(mcc, mnc, currentMcc, currentMnc) ||
                                        NetworkCellCapture.getInstance(context).isValidOperatorName(params.getOperatorName(), operatorName)) {
                                    setNetworkParamsForWcdma(params, cellInfoWcdma);
                                    return;
                                }
                            }
                        } else if (cellInfo instanceof CellInfoGsm) {

                            CellInfoGsm cellInfoGsm = (CellInfoGsm) cellInfo;
                            if (cellInfoGsm.getCellIdentity() != null) {

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                    if (!TextUtils.isEmpty(cellInfoGsm.getCellIdentity().getMccString())) {
                                        currentMcc = Integer.parseInt(cellInfoGsm.getCellIdentity().getMccString());
                                    }
                                    if (!TextUtils.isEmpty(cellInfoGsm.getCellIdentity().getMncString())) {
                                        currentMnc = Integer.parseInt(cellInfoGsm.getCellIdentity().getMncString());
                                    }
                                    if (cellInfoGsm.getCellIdentity().getOperatorAlphaShort() != null) {
                                        operatorName = cellInfoGsm.getCellIdentity().getOperatorAlphaShort().toString();
                                    }

                                } else {
                                    currentMcc = cellInfoGsm.getCellIdentity().getMcc();
                                    currentMnc = cellInfoGsm.getCellIdentity().getMnc();

                                }
                                if (!NetworkPreferences.getInstance(context).isPhoneDualSim() ||
                                        NetworkCellCapture.getInstance(context).isValidMccMnc(mcc, mnc, currentMcc, currentMnc) ||
                                        NetworkCellCapture.getInstance(context).isValidOperatorName(params.getOperatorName(), operatorName)) {
                                    setNetworkParamsForGsm(params, cellInfoGsm);
                                    return;
                                }
                            }

                        } else if (NetworkStateHelper.getInstance(context).isNrSupported() && cellInfo instanceof CellInfoNr) {
                            CellInfoNr cellInfoNr = (CellInfoNr) cellInfo;
                            // getCellIdentity returns the base identity type, so this test guards
                            // the cast to CellIdentityNr.
                            if (cellInfoNr.getCellIdentity() instanceof android.telephony.CellIdentityNr) {
                                CellIdentityNr cellIdentityNr = (CellIdentityNr) cellInfoNr.getCellIdentity();
                                if (cellIdentityNr != null) {
                                    // The NR path has no version branch and always reads MCC and
                                    // MNC through the string getters.
                                    if (!TextUtils.isEmpty(cellIdentityNr.getMccString())) {
                                        currentMcc = Integer.parseInt(cellIdentityNr.getMccString());
                                    }
                                    if (!TextUtils.isEmpty(cellIdentityNr.getMncString())) {
                                        currentMnc = Integer.parseInt(cellIdentityNr.getMncString());
                                    }
                                    if (cellIdentityNr.getOperatorAlphaShort() != null) {
                                        operatorName = cellIdentityNr.getOperatorAlphaShort().toString();
                                    }
                                    if (!NetworkPreferences.getInstance(context).isPhoneDualSim() ||
                                            NetworkCellCapture.getInstance(context).isValidMccMnc(mcc, mnc, currentMcc, currentMnc) ||
                                            NetworkCellCapture.getInstance(context).isValidOperatorName(params.getOperatorName(), operatorName)) {
                                        setNetworkParamsForNr(params, cellIdentityNr);
                                        return;
                                    }
                                }
                            }
                        }
                    }

                }

            } else {
                // No list from either source, so the legacy cell location is the only remaining
                // source.
                FileLogger.logDebug(logTag, "setNetworkParams, Cell Info is not initialized");
                fillFromCellLocation(params);
            }
        } catch (Exception ex) {
            FileLogger.logError(logTag, "setNetworkParams() Exception :" + ex.getMessage());
        } catch (Error ex) {
            FileLogger.logError(logTag, "setNetworkParams() Error :" + ex.getMessage());
        }
    }


    /**
     * This method sets NRARFCN, PCI, TAC, NCI and band in NR format
     */
    private void setNetworkParamsForNr(SecondarySimNetworkParameters params, CellIdentityNr cellIdentity) {
        try {
            if (NetworkStateHelper.getInstance(context).isNrSupported()) {


                long nci = cellIdentity.getNci();
                int tac = cellIdentity.getTac();
                int pci = cellIdentity.getPci();
                int nrarfcn = cellIdentity.getNrarfcn();
                Integer band = null;

                // Only the first reported band is used, and only when band collection is supported
                // and the array is non-empty.
                if (NetworkStateHelper.getInstance(context).isNrBandSupported() && cellIdentity.getBands() != null && cellIdentity.getBands().length > 0) {
                    band = cellIdentity.getBands()[0];
                }


                // For example 6600000 is written, while a negative value is dropped.
                if (nrarfcn >= 0 && nrarfcn <= 6600000) {
                    params.setNrArfcn(nrarfcn);
                }

                if (pci >= 0 && pci <= 1007) {
                    params.setNrPci(pci);
                }
                if (NetworkCellCapture.getInstance(context).isValidCellId(tac)) {
                    params.setNrTac(tac);
                }

                if (NetworkCellCapture.getInstance(context).isValidTimeValue(nci)) {
                    params.setNci(nci);
                }
                if (band != null) {
                    params.setBand(band);
                    // The band is written both as a number and as its decimal text, so band 78
                    // gives "78".
                    params.setBandName(String.valueOf(band));
                }
            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "setNetworkParamsForNr() Exception : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(logTag, "setNetworkParamsForNr() Error : " + e.getMessage());
        }

    }

    /**
     * This method sets PCI, CellId, TAC, the first band and EARFCN in LTE format
     */
    private void setNetworkParamsForLte(SecondarySimNetworkParameters params, CellInfoLte cellInfoLte) {
        try {
            int cid = cellInfoLte.getCellIdentity().getCi();
            int earfcn = cellInfoLte.getCellIdentity().getPci();
            int tac = cellInfoLte.getCellIdentity().getTac();
            FileLogger.logDebug(logTag, "setNetworkParamsFor3G WCDMA: CellId = " + cid + ", TAC = " + earfcn + ", TAC " + tac);


            if (isValidCellId(cid)) {
                params.setCellId(cid);
            }

            if (isValidPsc(earfcn)) {
                params.setPci(earfcn);
            }

            if (isValidTac(tac)) {
                params.setTac(tac);
            }

            // getBands exists only from Android R, so older versions write no band here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                int[] lteBands = cellInfoLte.getCellIdentity().getBands();
                if (lteBands != null && lteBands.length > 0) {
                    params.setBand(lteBands[0]);
                }
            }

            // When collection is enabled, EARFCN is written as reported, with no range check in
            // this method.
            if (NetworkStateHelper.getInstance(context).isEarfcnCollectionEnabled()) {
                Integer bands = null;
                bands = cellInfoLte.getCellIdentity().getEarfcn();
                params.setEarfcn(bands);
            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "setNetworkParamsForLTE() Exception : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(logTag, "setNetworkParamsForLTE() Error : " + e.getMessage());
        }
    }

    /**
     * This method sets PSC, CellId and LAC in 3G format
     */
    private void setNetworkParamsForWcdma(SecondarySimNetworkParameters params, CellInfoWcdma cellInfoWcdma) {
        try {
            int cellId = cellInfoWcdma.getCellIdentity().getCid();
            int lac = cellInfoWcdma.getCellIdentity().getLac();
            int psc = cellInfoWcdma.getCellIdentity().getPsc();
            FileLogger.logDebug(logTag, "setNetworkParamsFor3G WCDMA: CellId = " + cellId + ", LAC = " + lac + ", PSC " + psc);

            if (isValidCellId(cellId)) {
                params.setCellId(cellId);
            }

            if (isValidTac(lac)) {
                params.setLac(lac);
            }
            if (isValidPsc(psc)) {
                params.setPsc(psc);
            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "setNetworkParamsFor3G() Exception : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(logTag, "setNetworkParamsFor3G() Error : " + e.getMessage());
        }

    }

    /**
     * This method sets CellId and LAC in 2G format
     */
    private void setNetworkParamsForGsm(SecondarySimNetworkParameters params, CellInfoGsm cellInfoGsm) {
        try {

            Integer cid = cellInfoGsm.getCellIdentity().getCid();
            Integer lac = cellInfoGsm.getCellIdentity().getLac();
            FileLogger.logDebug(logTag, "setNetworkParamsFor2G GSM : CellId = " + cid + ", LAC = " + lac);

            if (isValidCellId(cid)) {
                params.setCellId(cid);
            }
            if (isValidTac(lac)) {
                params.setLac(lac);
            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "setNetworkParamsFor2G() Exception : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(logTag, "setNetworkParamsFor2G() Error : " + e.getMessage());
        }
    }


    /**
     * To check the validation of CellId
     */
    private boolean isValidCellId(Integer cellId) {
        return (cellId != null) && (cellId != 0) && (cellId != -1) && (cellId != Integer.MAX_VALUE);
    }

    /**
     * To check the validation of Tac
     */
    private boolean isValidTac(Integer tac) {
        return (tac != null) && (tac != 0) && (tac != Integer.MAX_VALUE) && (tac != -1);
    }

}
