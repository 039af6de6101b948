/*
 * Gathers radio-cell details for the first SIM slot and writes them into a
 * PrimarySimNetworkParameters object that the caller supplies. collectPrimarySimNetworkParams is
 * the entry point: it reads the operator name, network type, generation and MCC/MNC for slot 0 and
 * hands them to setCellDataIntoPrimarySimParams, then adds allowed bands. That method stores those
 * values and gets a cell list, falling back to a reflective getAllCellInfo call. setNetworkParams
 * then picks one registered cell and sends it to a per-technology writer for LTE, WCDMA, GSM or
 * NR, or reads the legacy cell location when no list exists at all. Most stages catch and log
 * their own failures, so a failed read leaves fields unset instead of stopping the others.
 */
package app.telephony.primarysim;

import app.device.FileLogger;
import app.device.NetworkStateHelper;
import app.telephony.constants.SimConstants;
import app.telephony.sim.NetworkCellCapture;
import app.telephony.sim.SimInfoHelper;
import app.device.SimInfoFacade;
import app.analytics.model.QuadaRenHelper;
import app.network.params.NetworkHelper;
import net.calveto.NetworkPreferences;
import com.welvador.passivesdk.service.SdkLogger;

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

import com.welvador.nvcore.android10.primarysim.model.PrimarySimNetworkParameters;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Results are written straight into the parameters object passed in and are not kept here; the
 * only state is the context, the TelephonyManager and the log tag shared by every step.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class PrimarySimCollector implements SimConstants {

    /**
     * Log tag passed to every FileLogger call in this class.
     */
    private String tag = PrimarySimCollector.class.getSimpleName();
    private Context context;
    /**
     * Used for the phone-type check, the cell-list request and the network-type helpers; the two
     * reflective paths fetch their own TelephonyManager from the context instead.
     */
    public TelephonyManager telephonyManager;
    /**
     * Created lazily by getInstance and then returned unchanged on every later call.
     */
    private static PrimarySimCollector instance;

    public PrimarySimCollector(Context context, TelephonyManager telephonyManager) {
        this.context = context;
        this.telephonyManager = telephonyManager;
    }

    /**
     * Only the first call's context and TelephonyManager are used; later calls return that same
     * instance and ignore their own arguments.
     */
    public static PrimarySimCollector getInstance(Context context, TelephonyManager telephonyManager) {
        if (instance == null) {
            instance = new PrimarySimCollector(context, telephonyManager);
        }
        return instance;
    }

    /**
     * Accepts 0 to 511 inclusive, so null and sentinels such as -1 or Integer.MAX_VALUE fail; for
     * example 511 passes and 512 fails.
     */
    private boolean isValidPsc(Integer psc) {
        if (psc == null || psc < 0 || psc > 511) {
            return false;
        }
        return true;
    }

    /**
     * Fallback used only when setNetworkParams gets no cell list at all; it reads the older
     * getCellLocation result and fills fields only when the phone type is GSM. It reads
     * networkParams.getNetworkType, so it depends on setCellDataIntoPrimarySimParams having stored
     * the type first.
     */
    private void fillNetworkParamsFromCellLocation(PrimarySimNetworkParameters networkParams) {
        try {
            // The reflective call runs on this freshly fetched manager, while the phone-type check
            // below uses the field.
            TelephonyManager telephonyManagerTemp = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);

            Class classTelephonyManager = Class.forName(TelephonyManager.class.getName());
            // A missing or failing method surfaces as an exception here or at invoke and goes to
            // the catch blocks below, leaving networkParams untouched.
            Method method = classTelephonyManager.getMethod("getCellLocation");

            method.setAccessible(true);
            Object telephonyObject = method.invoke(telephonyManagerTemp);

            // All four start null, so any value not found stays null when it reaches the setters
            // further down.
            Integer lac = null;
            Integer psc = null;
            Integer cellId = null;
            Integer earFcn = null;

            if (telephonyManager != null && telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
                // Nothing has been written yet, so if the returned object is not a GsmCellLocation
                // the ClassCastException is caught below with networkParams unchanged.
                GsmCellLocation gsmCellLocation = (GsmCellLocation) telephonyObject;
                if (gsmCellLocation != null) {
                    lac = gsmCellLocation.getLac();
                    if(isValidPsc(gsmCellLocation.getPsc())) {
                        psc = gsmCellLocation.getPsc();
                    } else {
                        // When the reported PSC is outside 0..511, NetworkCellCapture tries to
                        // derive one from cell info for this LAC; that result is re-checked only
                        // in the LTE branch.
                        psc = NetworkCellCapture.getInstance(context).getPscFromHiddenCellInfo(lac, telephonyManager);
                    }
                    if(isValidCellId(gsmCellLocation.getCid())) {
                        cellId = gsmCellLocation.getCid();
                    }
                }
                // EARFCN is looked up only when isAlwaysAllowed is true; otherwise it stays null
                // and the range check further down skips it.
                if (NetworkStateHelper.getInstance(context).isAlwaysAllowed()) {
                    earFcn = NetworkCellCapture.getInstance(context).getEarfcnFromHiddenCellInfo(lac, telephonyManager);
                }
                // Only for network type "3G" (case-insensitive) is a valid id passed through
                // convertCgiToCellId; other types store the id as read.
                if (isValidCellId(cellId) && networkParams.getNetworkType() != null && networkParams.getNetworkType().equalsIgnoreCase("3G")) {
                    cellId = NetworkCellCapture.getInstance(context).convertCgiToCellId(cellId);
                }
                // Written for every network type, and it is null when the location's cid failed
                // isValidCellId.
                networkParams.setCellId(cellId);

                FileLogger.logDebug(tag, "getNetworkParamsFromCellLocation Data PCI=" + psc
                    + ", CellId=" + cellId + ", TAC=" + lac + ", EARFCN=" + earFcn);

                // For LTE the location's LAC and PSC slots are stored as TAC and PCI after
                // validation, and EARFCN must lie in 0..65535 inclusive; for example 1300 is
                // stored while -1 is dropped.
                if (networkParams.getNetworkType() != null && networkParams.getNetworkType().equalsIgnoreCase("LTE")) {
                    if(isValidLac(lac)) {
                        networkParams.setTac(lac);
                    }
                    if(isValidPsc(psc)) {
                        networkParams.setPci(psc);
                    }
                    if (earFcn != null && earFcn >= 0 && earFcn <= 65535) {
                        networkParams.setEarfcn(earFcn);
                    }
                } else {
                    // Outside LTE the LAC and PSC go in without the validity checks, so null or
                    // sentinel values can be written here.
                    networkParams.setLac(lac);
                    networkParams.setPsc(psc);
                }
            } else {
                FileLogger.logDebug(tag, "getNetworkParamsFromCellLocation(): Phone is not GSM");
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in getNetworkParamsFromCellLocation() : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(tag, "Error in getNetworkParamsFromCellLocation() : " + e.getMessage());
        }
    }
    @SuppressLint("MissingPermission")
    public void collectPrimarySimNetworkParams(PrimarySimNetworkParameters primarySimNetworkParameters) {
        try {
            // The same subscription id is reused for the allowed-band lookup at the end.
            Integer subsriptionId  = SimInfoHelper.getInstance(context).getSubIdSim1();
            if (telephonyManager != null) {
                // Stops only when the phone is not flagged dual-SIM and slot 1 has no subscription
                // id (null or -1); a dual-SIM phone goes on even without one.
                if (NetworkPreferences.getInstance(context).isPhoneDualSim() == false && (subsriptionId == null || subsriptionId == -1)) {
                    FileLogger.logInfo(tag, "collectPrimarySimNetworkParams, Device is not dual sim and SIM is not inserted in slot 1");
                    return;
                }
                String networkOperatorFromTelephonyManager = telephonyManager.getNetworkOperatorName();
                networkOperatorFromTelephonyManager = SimInfoHelper.getInstance(context).getOperatorNameSim1(context);
                String networkType = NetworkHelper.getInstance(context).getGlobalNetworkType();
                // getNetworkTypes returns an array whose second entry is taken as the generation
                // and later stored as the network subtype.
                String networkGeneration = NetworkCellCapture.getInstance(context).getNetworkTypes(telephonyManager)[1];

                TextUtils.isEmpty(telephonyManager.getNetworkOperator());

                Integer mcc = null, mnc = null;

                // Slot index 0 is the first SIM; the list holds MCC then MNC. With fewer than two
                // entries both stay null, so MCC and MNC are left unset and the dual-SIM operator
                // match in setNetworkParams receives nulls.
                ArrayList<Integer> mccmnc = (ArrayList<Integer>) SimInfoHelper.getInstance(context).getNetworkMccMncBySlot(context,0);

                if (mccmnc.size() > 1){
                    mcc = mccmnc.get(0);
                    mnc = mccmnc.get(1);
                }
                FileLogger.logDebug(tag, "collectPrimarySimNetworkParams, Operator Name from Telephony Manager is : " + networkOperatorFromTelephonyManager + ", MCC : " + mcc + ", MNC : " + mnc + ", NetworkType : " + networkType);

                // The network type must be stored before the cell scan because the cell-location
                // fallback reads it back from the parameters object.
                setCellDataIntoPrimarySimParams(primarySimNetworkParameters, networkOperatorFromTelephonyManager, networkType, networkGeneration, mcc, mnc);

                QuadaRenHelper.getInstance(context);

                SimInfoFacade simInfoFacade = new SimInfoFacade(context);
                // Bands are stored only when at least two come back, and only the first two are
                // used; a one-band list sets neither field.
                List<Integer>bands = simInfoFacade.getAllowedBands(this.context, subsriptionId);

                if(bands !=null && bands.size() > 1){
                    primarySimNetworkParameters.setFirstAllowedBand(bands.get(0));
                    primarySimNetworkParameters.setSecondAllowedBand(bands.get(1));
                }
            }
        } catch (NumberFormatException e) {
            FileLogger.logError(tag, "collectPrimarySimNetworkParams() Exception :" + e.getMessage());
        }
    }

    /**
     * Null arguments leave the matching fields untouched. setESIMEnabled(false) is always written before the
     * cell list is scanned.
     */
    @SuppressLint("MissingPermission")
    private void setCellDataIntoPrimarySimParams(PrimarySimNetworkParameters primarySimNetworkParameters, String networkOperatorFromTelephonyManager, String networkType,  String networkGeneration, Integer mcc, Integer mnc) {

        // An exception part way through aborts the remaining steps, but fields already written
        // keep their values.
        try {
            if (networkOperatorFromTelephonyManager != null) {
                primarySimNetworkParameters.setOperatorName(networkOperatorFromTelephonyManager);
            }

            if (networkType != null) {
                primarySimNetworkParameters.setNetworkType(networkType);
            }

            if (networkGeneration != null) {
                primarySimNetworkParameters.setNetworkSubtype(networkGeneration);
            }

            if (mcc != null) {
                primarySimNetworkParameters.setMcc(mcc);
            }

            if (mnc != null) {
                primarySimNetworkParameters.setMnc(mnc);
            }

            primarySimNetworkParameters.setESIMEnabled(false);

            // Only a null list triggers the reflective fallback; an empty list is passed on as is,
            // and the scan then finds nothing to write.
            List<CellInfo> cellInfoList = NetworkCellCapture.getInstance(context).getAllCellInfo(telephonyManager);

            if (cellInfoList == null) {
                cellInfoList = getCellInfoFromHiddenApi();
            }

            // Fills the cell fields; when both list sources gave null, this is where the
            // cell-location fallback runs.
            setNetworkParams(primarySimNetworkParameters, cellInfoList, mcc, mnc);

            QuadaRenHelper.getInstance(context);

            // When no usable type came in (null or "NONE", case-insensitive), NetworkCellCapture
            // fills the type after the cell fields have been written.
            if (networkType == null || "NONE".equalsIgnoreCase(networkType)) {
                NetworkCellCapture.getInstance(context).populateNetworkTypeForPrimarySim(primarySimNetworkParameters);
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in setCellDataIntoPrimarySimParams() : " + e.getMessage());
        }
    }

    /**
     * Calls TelephonyManager.getAllCellInfo by reflection on a freshly fetched manager; any
     * failure is logged and null is returned, which sends setNetworkParams to the cell-location
     * fallback.
     */
    private List<CellInfo> getCellInfoFromHiddenApi() {
        List<CellInfo> cellInfoList = null;

        try {
            TelephonyManager telephonyManagerTemp = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);

            String getAllCellInfoMethod = "getAllCellInfo";
            Class classTelephonyManager = Class.forName(TelephonyManager.class.getName());
            // An empty parameter array selects the no-argument overload.
            Class[] param = new Class[0];
            Method method = classTelephonyManager.getMethod(getAllCellInfoMethod, param);

            method.setAccessible(true);
            // Unchecked cast: element types are not checked here, and the instanceof chain in
            // setNetworkParams skips anything it does not handle.
            cellInfoList = (List<CellInfo>) method.invoke(telephonyManagerTemp);

        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in getCellInfoFromHiddenApi() : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(tag, "Error in getCellInfoFromHiddenApi() : " + e.getMessage());
        }

        FileLogger.logDebug(tag, "getCellInfoFromHiddenApi, Cell Info from hidden API : " + cellInfoList);

        return cellInfoList;
    }

    /**
     * Scans in list order and stops at the first registered cell of a handled type that passes the
     * dual-SIM operator check, so at most one per-technology writer runs per call. Null entries
     * and unregistered cells are skipped, and a null list goes to
     * fillNetworkParamsFromCellLocation instead.
     */
    private void setNetworkParams(PrimarySimNetworkParameters primarySimNetworkParameters, List<CellInfo> cellInfoList, Integer registeredOperatorMcc, Integer registeredOperatorMnc) {

        try {
            if (cellInfoList != null) {

                FileLogger.logDebug(tag, "setNetworkParams, Size of Cell Info list is : " + cellInfoList.size() + "\n All Cell Info : " + cellInfoList);
                SdkLogger.logDebug(tag, "Primary Sim, Size of Cell Info list is : " + cellInfoList.size() + "\n All Cell Info : " + cellInfoList);

                // Declared outside the loop, so values carry over between cells: a cell with an
                // empty MCC string keeps the MCC parsed from an earlier cell when it is compared.
                String allCellInfoOperatorName = "";
                Integer  allCellInfoMcc = null;
                Integer allCellInfoMnc = null;

                for (int i = 0; i < cellInfoList.size(); i++) {

                    CellInfo cellInfo = cellInfoList.get(i);

                    if (cellInfo != null) {
                        if (cellInfo.isRegistered() == true) {

                            FileLogger.logDebug(tag, "setNetworkParams, Cell Info is Registered : " + cellInfo);

                            // Set before the type checks and the operator filter, so a registered
                            // cell that is later skipped, or of a type not handled below, still
                            // marks SIM 1 as registered.
                            primarySimNetworkParameters.setSim1Registered(true);

                            if (cellInfo instanceof CellInfoLte) {

                                CellInfoLte cellInfoLte = (CellInfoLte) cellInfo;

                                if (cellInfoLte.getCellIdentity() != null) {

                                    // From API 28 the MCC and MNC come as strings and are parsed,
                                    // so leading zeros are lost ("05" becomes 5), and the short
                                    // operator name is read too; earlier releases use the integer
                                    // getters and keep the previous name. A parse failure reaches
                                    // the outer catch and ends the whole scan.
                                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                                        if (!TextUtils.isEmpty(cellInfoLte.getCellIdentity().getMccString())) {
                                            allCellInfoMcc = Integer.parseInt(cellInfoLte.getCellIdentity().getMccString());
                                        }

                                        if (!TextUtils.isEmpty(cellInfoLte.getCellIdentity().getMncString())) {
                                            allCellInfoMnc = Integer.parseInt(cellInfoLte.getCellIdentity().getMncString());

                                        }

                                        if (cellInfoLte.getCellIdentity().getOperatorAlphaShort() != null) {
                                            allCellInfoOperatorName = cellInfoLte.getCellIdentity().getOperatorAlphaShort().toString();
                                        }
                                    } else {
                                        allCellInfoMcc = cellInfoLte.getCellIdentity().getMcc();
                                        allCellInfoMnc = cellInfoLte.getCellIdentity().getMnc();
                                    }

                                    // On dual sim devices only take the cell that belongs to the registered operator
                                    if (NetworkPreferences.getInstance(context).isPhoneDualSim() == true) {
                                        // A cell is skipped only when both the MCC/MNC match and
                                        // the operator-name match fail; passing either one is
                                        // enough to accept it.
                                        if (!(NetworkCellCapture.getInstance(context).isValidMccMnc(registeredOperatorMcc, registeredOperatorMnc, allCellInfoMcc, allCellInfoMnc))) {
                                            if (!NetworkCellCapture.getInstance(context).isValidOperatorName(primarySimNetworkParameters.getOperatorName(), allCellInfoOperatorName)) {
                                                continue;
                                            }
                                        }
                                    }

                                    setNetworkParamsForLte(primarySimNetworkParameters, cellInfoLte);
                                    // Stops the scan so that later registered cells cannot
                                    // overwrite the fields just written.
                                    break;
                                }
                            } else if (cellInfo instanceof CellInfoWcdma) {

                                // Same selection rules as the LTE branch; an accepted cell writes
                                // cell id, LAC and PSC through setNetworkParamsFor3G.
                                CellInfoWcdma cellInfoWcdma = (CellInfoWcdma) cellInfo;


                                if (cellInfoWcdma.getCellIdentity() != null) {

                                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                        if (!TextUtils.isEmpty(cellInfoWcdma.getCellIdentity().getMccString())) {
                                            allCellInfoMcc = Integer.parseInt(cellInfoWcdma.getCellIdentity().getMccString());
                                        }

                                        if (!TextUtils.isEmpty(cellInfoWcdma.getCellIdentity().getMncString())) {
                                            allCellInfoMnc = Integer.parseInt(cellInfoWcdma.getCellIdentity().getMncString());
                                        }

                                        if (cellInfoWcdma.getCellIdentity().getOperatorAlphaShort() != null) {
                                            allCellInfoOperatorName = cellInfoWcdma.getCellIdentity().getOperatorAlphaShort().toString();
                                        }
                                    } else {
                                        allCellInfoMcc = cellInfoWcdma.getCellIdentity().getMcc();
                                        allCellInfoMnc = cellInfoWcdma.getCellIdentity().getMnc();
                                    }


                                    if (NetworkPreferences.getInstance(context).isPhoneDualSim() == true) {
                                        if (!(NetworkCellCapture.getInstance(context).isValidMccMnc(registeredOperatorMcc, registeredOperatorMnc, allCellInfoMcc, allCellInfoMnc))) {
                                            if (!NetworkCellCapture.getInstance(context).isValidOperatorName(primarySimNetworkParameters.getOperatorName(), allCellInfoOperatorName)) {
                                                continue;
                                            }
                                        }
                                    }
                                    setNetworkParamsFor3G(primarySimNetworkParameters, cellInfoWcdma);
                                    break;
                                }
                            } else if (cellInfo instanceof CellInfoGsm) {
                                // Same selection rules again; an accepted GSM cell writes only
                                // cell id and LAC.
                                CellInfoGsm cellInfoGsm = (CellInfoGsm) cellInfo;
                                if (cellInfoGsm.getCellIdentity() != null) {
                                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                        if (!TextUtils.isEmpty(cellInfoGsm.getCellIdentity().getMccString())) {
                                            allCellInfoMcc = Integer.parseInt(cellInfoGsm.getCellIdentity().getMccString());

                                        }

                                        if (!TextUtils.isEmpty(cellInfoGsm.getCellIdentity().getMncString())) {
                                            allCellInfoMnc = Integer.parseInt(cellInfoGsm.getCellIdentity().getMncString());
                                        }

                                        if (cellInfoGsm.getCellIdentity().getOperatorAlphaShort() != null) {
                                            allCellInfoOperatorName = cellInfoGsm.getCellIdentity().getOperatorAlphaShort().toString();
                                        }
                                    } else {
                                        allCellInfoMcc = cellInfoGsm.getCellIdentity().getMcc();
                                        allCellInfoMnc = cellInfoGsm.getCellIdentity().getMnc();
                                    }

                                    if (NetworkPreferences.getInstance(context).isPhoneDualSim() == true) {
                                        if (!(NetworkCellCapture.getInstance(context).isValidMccMnc(registeredOperatorMcc, registeredOperatorMnc, allCellInfoMcc, allCellInfoMnc))) {
                                            if (!NetworkCellCapture.getInstance(context).isValidOperatorName(primarySimNetworkParameters.getOperatorName(), allCellInfoOperatorName)) {
                                                continue;
                                            }
                                        }
                                    }

                                    setNetworkParamsFor2G(primarySimNetworkParameters, cellInfoGsm);
                                    break;
                                }
                            } else if (NetworkStateHelper.getInstance(context).isAndroidQOrLater() && cellInfo instanceof CellInfoNr) {
                                CellInfoNr cellInfoNr = (CellInfoNr) cellInfo;

                                // The instanceof also rejects a null identity. No version branch
                                // is needed for the string getters here because this branch runs
                                // only on Q or later.
                                if (cellInfoNr.getCellIdentity() instanceof CellIdentityNr) {
                                    CellIdentityNr cellIdentityNs = (CellIdentityNr) cellInfoNr.getCellIdentity();

                                    if (cellIdentityNs != null) {

                                        if (!TextUtils.isEmpty(cellIdentityNs.getMccString())) {
                                            allCellInfoMcc = Integer.parseInt(cellIdentityNs.getMccString());
                                        }

                                        if (!TextUtils.isEmpty(cellIdentityNs.getMncString())) {
                                            allCellInfoMnc = Integer.parseInt(cellIdentityNs.getMncString());
                                        }

                                        if (cellIdentityNs.getOperatorAlphaShort() != null) {
                                            allCellInfoOperatorName = cellIdentityNs.getOperatorAlphaShort().toString();
                                        }

                                        if (NetworkPreferences.getInstance(context).isPhoneDualSim() == true) {
                                            if (!(NetworkCellCapture.getInstance(context).isValidMccMnc(registeredOperatorMcc, registeredOperatorMnc, allCellInfoMcc, allCellInfoMnc))) {
                                                if (!NetworkCellCapture.getInstance(context).isValidOperatorName(primarySimNetworkParameters.getOperatorName(), allCellInfoOperatorName)) {
                                                    continue;
                                                }
                                            }
                                        }

                                        setNetworkParamsForNr(primarySimNetworkParameters, cellIdentityNs);

                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else {
                FileLogger.logDebug(tag, "setNetworkParams, Cell Info is not initialized");
                fillNetworkParamsFromCellLocation(primarySimNetworkParameters);
            }
        }  catch (Exception e) {
            FileLogger.logError(tag, "setNetworkParams() Exception : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(tag, "setNetworkParams() Error : " + e.getMessage());
        }
    }

    /**
     * Writes each NR value only after its own check; a value that fails is skipped and any earlier
     * value in that field stays. TAC and NCI are judged by NetworkCellCapture's checks, PCI and
     * NR-ARFCN by the inline ranges.
     */
    private void setNetworkParamsForNr(PrimarySimNetworkParameters primarySimNetworkParameters, CellIdentityNr cellIdentityNr) {
        try {
            // Below Android Q nothing is written.
            if (NetworkStateHelper.getInstance(context).isAndroidQOrLater()) {

                long nci = cellIdentityNr.getNci();
                int tac = cellIdentityNr.getTac();
                int pci = cellIdentityNr.getPci();
                int nrarfcn = cellIdentityNr.getNrarfcn();
                Integer band = null;
                // getBands is read only on Android R or later; only the first band is kept.
                if (NetworkStateHelper.getInstance(context).isAndroidROrLater() && cellIdentityNr.getBands() != null && cellIdentityNr.getBands().length > 0) {
                    band = (Integer) cellIdentityNr.getBands()[0];
                }

                FileLogger.logDebug(tag, "setNetworkParamsForNr, NCI : " + nci + ", TAC : " + tac + ", PCI : " + pci + ", NRARFCN : " + nrarfcn + ", Band : " + band);

                // valid NR-ARFCN range
                if (nrarfcn >= 0 && nrarfcn <= 6600000) {
                    primarySimNetworkParameters.setNrArfcn(nrarfcn);
                }

                // valid NR PCI range
                if (pci >= 0 && pci <= 1007) {
                    primarySimNetworkParameters.setNrPci(pci);
                }

                if (NetworkCellCapture.getInstance(context).isValidCellId(tac)) {
                    primarySimNetworkParameters.setNrTac(tac);
                }

                if (NetworkCellCapture.getInstance(context).isValidTimeValue(nci)) {
                    primarySimNetworkParameters.setNrCellId(nci);
                }

                // The band goes into two fields: as an integer and as a string, so band 78 gives
                // setBand(78) and setNrBand("78").
                if (band != null) {
                    primarySimNetworkParameters.setBand(band);
                    primarySimNetworkParameters.setNrBand(String.valueOf(band));
                }

            }
        } catch (Exception e) {
            FileLogger.logError(tag, "setNetworkParamsForNr() Exception : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(tag, "setNetworkParamsForNr() Error : " + e.getMessage());
        }
    }

    /**
     * The LTE PCI uses the same 0..511 check as the WCDMA PSC. The first band (API 30 and up) and
     * EARFCN are written without range checks, and EARFCN is written only when isAlwaysAllowed is
     * true.
     */
    private void setNetworkParamsForLte(PrimarySimNetworkParameters primarySimNetworkParameters, CellInfoLte cellInfoLte) {
        // Each value is written only when it passes its check, so an invalid reading leaves
        // whatever the field already held.
        try {
            int cellId = cellInfoLte.getCellIdentity().getCi();
            int pci = cellInfoLte.getCellIdentity().getPci();
            int tac = cellInfoLte.getCellIdentity().getTac();

            FileLogger.logDebug(tag, "setNetworkParamsFor3G WCDMA: CellId = " + cellId + ", TAC = " + pci + ", TAC " + tac);

            if (isValidCellId(cellId)) {
                primarySimNetworkParameters.setCellId(cellId);
            }
            if (isValidPsc(pci)) {
                primarySimNetworkParameters.setPci(pci);
            }
            if (isValidLac(tac)) {
                primarySimNetworkParameters.setTac(tac);
            }

            // getBands on the cell identity is used only from API 30 (Android R).
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                int[] lteBands = cellInfoLte.getCellIdentity().getBands();
                if (lteBands != null && lteBands.length > 0) {
                    primarySimNetworkParameters.setBand(lteBands[0]);
                }
            }

            if (NetworkStateHelper.getInstance(context).isAlwaysAllowed()) {
                primarySimNetworkParameters.setEarfcn(cellInfoLte.getCellIdentity().getEarfcn());
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "setNetworkParamsForLTE() Exception : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(tag, "setNetworkParamsForLTE() Error : " + e.getMessage());
        }
    }

    /**
     * Cell id and LAC reject null, 0, -1 and Integer.MAX_VALUE, and PSC must be 0..511; for
     * example LAC 2 with PSC 600 stores the LAC but not the PSC.
     */
    private void setNetworkParamsFor3G(PrimarySimNetworkParameters primarySimNetworkParameters, CellInfoWcdma cellInfoWcdma) {
        try {
            int cellId = cellInfoWcdma.getCellIdentity().getCid();
            int lac = cellInfoWcdma.getCellIdentity().getLac();
            int psc = cellInfoWcdma.getCellIdentity().getPsc();

            FileLogger.logDebug(tag, "setNetworkParamsFor3G WCDMA: CellId = " + cellId + ", LAC = " + lac + ", PSC " + psc);

            if (isValidCellId(cellId)) {
                primarySimNetworkParameters.setCellId(cellId);
            }
            if (isValidLac(lac)) {
                primarySimNetworkParameters.setLac(lac);
            }
            if (isValidPsc(psc)) {
                primarySimNetworkParameters.setPsc(psc);
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "setNetworkParamsFor3G() Exception : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(tag, "setNetworkParamsFor3G() Error : " + e.getMessage());
        }
    }

    /**
     * GSM cells supply only cell id and LAC here; no PSC, TAC or channel number is written.
     */
    private void setNetworkParamsFor2G(PrimarySimNetworkParameters primarySimNetworkParameters, CellInfoGsm cellInfoGsm) {
        try {
            // The int getters are boxed into Integer so the same validators used elsewhere apply.
            Integer cellId = cellInfoGsm.getCellIdentity().getCid();
            Integer lac = cellInfoGsm.getCellIdentity().getLac();

            FileLogger.logDebug(tag, "setNetworkParamsFor2G GSM : CellId = " + cellId + ", LAC = " + lac);

            if (isValidCellId(cellId)) {
                primarySimNetworkParameters.setCellId(cellId);
            }

            if (isValidLac(lac)) {
                primarySimNetworkParameters.setLac(lac);
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "setNetworkParamsFor2G() Exception : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(tag, "setNetworkParamsFor2G() Error : " + e.getMessage());
        }
    }

    /**
     * Rejects null, 0, -1 and Integer.MAX_VALUE; any other value passes, including other
     * negatives, so -5 is accepted and 12345 is too.
     */
    private boolean isValidCellId(Integer cellId) {
        if (cellId == null || cellId == 0 || cellId == -1 || cellId == Integer.MAX_VALUE) {
            return false;
        }

        return true;
    }

    /**
     * Uses the same sentinel set as isValidCellId; it also decides whether TAC values are stored
     * for LTE.
     */
    private boolean isValidLac(Integer LAC) {
        if (LAC == null || LAC == 0 || LAC == Integer.MAX_VALUE || LAC == -1) {
            return false;
        }

        return true;
    }
}
