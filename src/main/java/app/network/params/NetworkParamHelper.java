/*
 * Collects cellular identity for one or two SIMs into SdkNetworkParamHolder objects: MCC, MNC,
 * operator name, network type and cell values such as cell id, LAC/TAC, PSC/PCI and EARFCN.
 * setNetworkParametersFromAndroid is the main entry. Single-SIM phones go through getNetworkParam,
 * which picks a per-technology reader. Dual-SIM phones fill data fields from SIM 1's subscription
 * and voice fields from SIM 2's by matching registered cells on MCC/MNC. Many reads use
 * reflection, and most steps catch their own failures, so callers usually get a partly filled
 * holder instead of an exception.
 */
package app.network.params;

import app.device.FileLogger;
import app.device.NetworkStateHelper;
import app.device.SimInfoFacade;
import app.telephony.sim.SimInfoHelper;
import app.telephony.sim.SimSignalCollector;
import app.telephony.sim2.DualSimInfoProvider;
import net.calveto.NetworkPreferences;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import com.google.gson.Gson;
import com.welvador.nvcore.android10.primarysim.model.PrimarySimNetworkParameters;
import com.welvador.nvcore.android10.primarysim.model.PrimarySimSignalParameters;
import com.welvador.nvcore.android10.secondarysim.model.SecondarySimNetworkParameters;
import com.welvador.nvcore.android10.secondarysim.model.SecondarySimSignalParameters;
import com.welvador.nvcore.bean.MccMncOpeartorMap;
import com.welvador.nvcore.bean.OperatorMccMncMappingHolder;
import com.welvador.nvcore.bean.SdkNetworkParamHolder;
import com.welvador.nvcore.bean.SdkSignalParameters;
import com.welvador.nvcore.bean.SimSlotHolder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class NetworkParamHelper {
    /**
     * Process-wide instance created lazily by getInstance; it keeps the Context of the first call,
     * so later calls that pass another Context still get the object bound to the first one.
     */
    private static NetworkParamHelper instance;
    private static final String logTag = "c";
    /**
     * Last primary or secondary SIM parameters fetched by getNetworkParamUsingHiddenApi; each call
     * overwrites only the field for the SIM named by the default-data preference and leaves the
     * other as it was.
     */
    private PrimarySimNetworkParameters primarySimParams;
    private SecondarySimNetworkParameters secondarySimParams;
    /**
     * Cached at construction and used by the 2G, 3G and LTE readers for phone type and legacy cell
     * location, while the reflective helpers fetch a fresh TelephonyManager from the Context each
     * time.
     */
    private TelephonyManager telephonyManager = null;
    private Context context;
    /**
     * Maps lower-case APN names to operator display names. It is filled once in the constructor,
     * only for network country IN or ID, so APN-based operator lookups return null everywhere
     * else. The field is public and mutable.
     */
    public HashMap<String, String> apnOperatorMap = new HashMap();

    /**
     * Runs once per process through getInstance. The APN table depends on the network country at
     * that moment, so if the first call happens with no network country the table stays empty for
     * the life of the instance. Exceptions are logged and leave the fields assigned so far.
     */
    private NetworkParamHelper(Context context) {
        try {
            this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            this.context = context;
            ConnectivityManager connMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            insertApnsForCountry();
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception: SdkNetworkParameterHelper() :" + e.getMessage());
        }

    }

    public static NetworkParamHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkParamHelper(context);
        }

        return instance;
    }

    /**
     * Counts active SIMs through DualSimInfoProvider when permissions allow, where more than one
     * means dual SIM. If permission is missing, the provider throws, or it finds one SIM or fewer,
     * the answer falls back to SimInfoHelper.isPhoneDualSim2, so a false here has passed both
     * checks.
     */
    private boolean isDualSimForHigherApi() {
        boolean isDualSim = false;

        try {
            if (this.context != null && NetworkStateHelper.getInstance(context).isPermissionsAllowed()) {
                DualSimInfoProvider dualSimInfoProvider = new DualSimInfoProvider(this.context);
                isDualSim = dualSimInfoProvider.getActiveSimList().size() > 1;
            } else {
                FileLogger.logDebug(logTag, "getDualSimStatusForHigherApi(): Permissions are not granted");
            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception: getDualSimStatusForHigherApi() :" + e.getMessage());
        }

        if (!isDualSim) {
            isDualSim = SimInfoHelper.getInstance(context).isPhoneDualSim2();
        }

        return isDualSim;

    }

    /**
     * Reads the MCC for a subscription through a reflective
     * getNetworkOperatorForSubscription(int), whose result is the MCC followed by the MNC; for
     * example "310260" gives 310. Any Exception or Error, such as a missing method, hands the work
     * to getDefaultDataMccForNogut, which uses getNetworkOperator(int) instead. It serves voice
     * subscriptions too, despite the name.
     */
    private Integer getMccForDataSubId(Integer defaultDataSubId) {
        Integer dataMCC;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
            Class<?> telephonyManagerClass = Class.forName(TelephonyManager.class.getName());
            Method getNetworkOperatorForSubIdMethod = telephonyManagerClass.getMethod("getNetworkOperatorForSubscription", int.class);
            getNetworkOperatorForSubIdMethod.setAccessible(true);
            String networkOperaorForDataSubId = (String) getNetworkOperatorForSubIdMethod.invoke(telephonyManager, defaultDataSubId);
            // A null operator string yields null without parsing; a prefix that cannot be parsed
            // throws NumberFormatException, which sends the call into the fallback below.
            dataMCC = networkOperaorForDataSubId !=null && networkOperaorForDataSubId.length()>=2 ?Integer.valueOf(networkOperaorForDataSubId.substring(0, 3)):null;
            FileLogger.logDebug(logTag, "getMccForDataSubId: DefaultDataSubId = " + defaultDataSubId + ", MCC = " + dataMCC);
        } catch (Exception | Error e) {
            dataMCC = this.getDefaultDataMccForNogut(defaultDataSubId);
        }
        return dataMCC;
    }

    /**
     * Same reflective source as getMccForDataSubId, but keeps everything after the first three
     * characters as the MNC. Leading zeros are lost by Integer.valueOf, so "310026" gives 26, and
     * MNCs must therefore be compared as integers, as isValidToCapture does. Failure falls back to
     * convertMncForNougat.
     */
    private Integer getMncForDataSubId(Integer defaultDataSubId) {
        Integer dataMNC;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
            Class<?> telephonyManagerClass = Class.forName(TelephonyManager.class.getName());
            Method getNetworkOperatorForSubIdMethod = telephonyManagerClass.getMethod("getNetworkOperatorForSubscription", int.class);
            getNetworkOperatorForSubIdMethod.setAccessible(true);
            String networkOperaorForDataSubId = (String) getNetworkOperatorForSubIdMethod.invoke(telephonyManager, defaultDataSubId);
            dataMNC = networkOperaorForDataSubId !=null && networkOperaorForDataSubId.length()>2 ?Integer.valueOf(networkOperaorForDataSubId.substring(3, networkOperaorForDataSubId.length())):null;
            FileLogger.logDebug(logTag, "getMncForDataSubId: DefaultDataSubId = " + defaultDataSubId + ", MNC = " + dataMNC);
        } catch (Exception | Error e) {
            dataMNC = this.convertMncForNougat(defaultDataSubId);
        }
        return dataMNC;
    }

    /**
     * Looks up a PSC for a LAC by reading all cells through a reflective getAllCellInfo and
     * passing them to getPscFromCellInfoIterator with no cell id. Returns null when no registered
     * cell matches or when the call fails, since both Exception and Error are caught.
     */
    @SuppressLint({"NewApi"})
    private Integer getPscFromCellInfoHiddenApi(Integer lac) {
        Integer psc = null;

        try {
            TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
            Class<?> telephonyManagerClass = Class.forName(TelephonyManager.class.getName());
            Method getallCellInfoMethod = telephonyManagerClass.getMethod("getAllCellInfo");
            getallCellInfoMethod.setAccessible(true);
            List<CellInfo> cellInfos = (List) getallCellInfoMethod.invoke(telephonyManager);
            psc = this.getPscFromCellInfoIterator(lac, null, cellInfos);
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception: getPscFromCellInfoHiddenAPI()" + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(logTag, "Error: getPscFromCellInfoHiddenAPI()" + e.getMessage());
        }

        return psc;
    }

    /**
     * Chooses which APN table to load from the network country ISO, compared case-insensitively
     * against "IN" and "ID"; any other country, a null TelephonyManager or a null ISO loads
     * nothing. Because the network country is used rather than the SIM country, a roaming device
     * loads the table of the visited country.
     */
    private void insertApnsForCountry() {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String simOperatorCountry = null;
            if (telephonyManager != null) {
                simOperatorCountry = telephonyManager.getNetworkCountryIso();
            }
            if ("IN".equalsIgnoreCase(simOperatorCountry)) {
                insertIndianApns();
            } else if ("ID".equalsIgnoreCase(simOperatorCountry)) {
                insertIndonesianApns();
            }

        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception in insertApnList : " + e.getMessage());
        }

    }

    private void insertIndianApns() {
        // The map field is public and can be reassigned, so a null map is replaced before
        // inserting.
        if (this.apnOperatorMap == null) {
            this.apnOperatorMap = new HashMap();
        }

        // Several APNs map to the same operator name; keys are lower case so that lower-cased APNs
        // from getApnName can match them.
        this.apnOperatorMap.put("jionet", "Jio 4G");
        this.apnOperatorMap.put("internet", "Idea");
        this.apnOperatorMap.put("imis", "Idea");
        this.apnOperatorMap.put("aircelgprs.pr", "Aircel");
        this.apnOperatorMap.put("airtelgprs.com", "Aircel");
        this.apnOperatorMap.put("rcomnet", "Reliance");
        this.apnOperatorMap.put("smartnet", "Reliance");
        this.apnOperatorMap.put("rcomwap", "Reliance");
        this.apnOperatorMap.put("tata.docomo.internet", "TATA DOCOMO");
        this.apnOperatorMap.put("docomointernet", "TATA DOCOMO");
        this.apnOperatorMap.put("tata.docomo.internethvc", "TATA DOCOMO");
        this.apnOperatorMap.put("tata3g", "TATA DOCOMO");
        this.apnOperatorMap.put("uninor", "Uninor");
        this.apnOperatorMap.put("vinternet.com", "Videocon");
        this.apnOperatorMap.put("www", "Videocon");
        this.apnOperatorMap.put("portalnmms", "Videocon");
        this.apnOperatorMap.put("mtnl.net", "MTNL");
        this.apnOperatorMap.put("bsnlnet", "BSNL");
        this.apnOperatorMap.put("bsnlwap", "BSNL");
        this.apnOperatorMap.put("vinternet.in", "Virgin Mobile");
        this.apnOperatorMap.put("m.vbytes.in", "Virgin Mobile");
    }

    /**
     * Second country's table. It shares the key "internet" with the first, but
     * insertApnsForCountry runs only one of the two loaders per instance, so the entries never
     * collide.
     */
    private void insertIndonesianApns() {
        if (this.apnOperatorMap == null) {
            this.apnOperatorMap = new HashMap();
        }

        this.apnOperatorMap.put("smartfren4g", "Smartfren");
        this.apnOperatorMap.put("telkomsel", "Telkomsel");
        this.apnOperatorMap.put("3gprs", "3");
        this.apnOperatorMap.put("axis", "Axis");
        this.apnOperatorMap.put("internet", "Xl axiata");
        this.apnOperatorMap.put("indosatgprs", "Indosat oreedo");
    }

    /**
     * Shared validity rule for LAC, TAC and similar area codes: null, 0, -1 and Integer.MAX_VALUE
     * (the platform's value for an unavailable field) are rejected, so a reported 0 is never
     * written to a holder.
     */
    private boolean isValidCellParam(Integer param) {
        return param != null && 0 != param && param != Integer.MAX_VALUE && param != -1;
    }

    /**
     * Exact, case-sensitive lookup in apnOperatorMap; since keys are lower case, callers
     * lower-case the APN first. Returns null for an unknown APN, for a null map, or when no table
     * was loaded for the country.
     */
    public String getOperatorNameFromApn(String apnName) {
        try {
            if (this.apnOperatorMap != null && this.apnOperatorMap.containsKey(apnName)) {
                return this.apnOperatorMap.get(apnName);
            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception: getOperatorNameFromAPN() :" + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(logTag, "Error: getOperatorNameFromAPN() :" + e.getMessage());
        }

        return null;
    }

    /**
     * Returns the extra-info string of the active network, which for a mobile connection carries
     * the APN name. Null when there is no active network or when the ConnectivityManager lookup
     * fails.
     */
    public String getApnName() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork != null) {
                return activeNetwork.getExtraInfo();
            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception: getExtraInfo() :" + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(logTag, "Error: getExtraInfo() :" + e.getMessage());
        }

        return null;
    }

    /**
     * Operator name for one subscription. On Pie or earlier it calls getNetworkOperatorName(int)
     * reflectively; on later versions it asks SimInfoHelper. Any failure is logged and null is
     * returned, so callers must treat null as unknown.
     */
    public String getOperatorNameForSubId(Integer subId) {
        String operatorName = null;

        try {
            if (NetworkStateHelper.getInstance(context).isAndroidPieOrEarlier()) {
                TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
                Class<?> telephonyManagerObj = Class.forName(TelephonyManager.class.getName());
                Method getNetworkOperatorMethod = telephonyManagerObj.getMethod("getNetworkOperatorName", int.class);
                getNetworkOperatorMethod.setAccessible(true);
                operatorName = (String) getNetworkOperatorMethod.invoke(telephonyManager, subId);
            } else {
                operatorName = SimInfoHelper.getInstance(context).getOperatorNameBySubId(context, subId);
            }

            FileLogger.logDebug(logTag, "getOperatorNameForSubId, Operator Name = " + operatorName + " for SubId : " + subId);
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception: getOperatorNameForSubId() :" + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(logTag, "Error: getOperatorNameForSubId() :" + e.getMessage());
        }

        return operatorName;
    }

    /**
     * Decides dual-SIM status and always stores it in NetworkPreferences, even when the result is
     * false because permission was missing or an error occurred. getPciForNeighbor and
     * getPciForNeighborAlt read the stored flag instead of recomputing it, so this method must run
     * first for them to see a current value. A permission denial here gives false without the
     * SimInfoHelper fallback.
     */
    public boolean isPhoneDualSim() {
        boolean currentDualSimState = false;

        try {
            if (this.context != null && NetworkStateHelper.getInstance(context).isPermissionsAllowed()) {
                currentDualSimState = isDualSimForHigherApi();
            } else {
                FileLogger.logDebug(logTag, "isPhoneDualSim(): Permissions are not granted");
            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception: isPhoneDualSim() :" + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(logTag, "Error: isPhoneDualSim() :" + e.getMessage());
        }

        NetworkPreferences.getInstance(context).setPhoneDualSim(currentDualSimState);
        return currentDualSimState;
    }

    /**
     * Starts at true and turns false only when SIM 2 has a usable subscription id (not null and
     * not -1) equal to the default data id, and SIM 1 does not hold it. Example: SIM 1 id 3, SIM 2
     * id 5, default data 5 gives false; default data 3 gives true. A null default data id can make
     * the unboxing throw; that is caught and the result stays true.
     */
    public boolean isDataSetOnSim1() {
        boolean isDatacardOnSim1 = true;

        try {
            // Goes through getInstance, which returns this same object once it has been created.
            Integer subIdSim1 = NetworkParamHelper.getInstance(context).getSubIdSim1();
            Integer subIdSim2 = NetworkParamHelper.getInstance(context).getSubIdSim2();
            Integer defaultDataSubId = NetworkParamHelper.getInstance(context).getDefaultDataSubId();
            if ((subIdSim1 == null || subIdSim1 == -1 || subIdSim1.intValue() != defaultDataSubId.intValue())
                    && subIdSim2 != null && subIdSim2 != -1 && subIdSim2.intValue() == defaultDataSubId.intValue())
            {
                isDatacardOnSim1 = false;
            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception in isDataSetOnSim1 : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(logTag, "Error in isDataSetOnSim1 : " + e.getMessage());
        }

        return isDatacardOnSim1;
    }

    /**
     * Only for a connected dual-SIM phone: asks DualSimInfoProvider for a holder, passing the
     * operator derived from the current APN, and overrides the holder's operator name when the APN
     * gave one. Returns null when the phone is single SIM, not connected, or any step fails, and
     * getNetworkParam relies on that null to choose setNetworkParamForEmptyHolder.
     */
    public SdkNetworkParamHolder getFilteredNetworkParams(boolean isPhoneDualSim) {
        try {
            SdkNetworkParamHolder sdkNetworkParamHolder = new SdkNetworkParamHolder();
            if (isPhoneDualSim && NetworkHelper.getInstance(context).isNetworkConnected()) {
                String extraInfo = this.getApnName();
                String operatorFromApn = null;
                if (extraInfo != null) {
                    // The APN is lower-cased because the table keys are lower case, so "INTERNET"
                    // is looked up as "internet".
                    operatorFromApn = this.getOperatorNameFromApn(extraInfo.toLowerCase());
                }

                DualSimInfoProvider simInfoProvider = new DualSimInfoProvider(this.context);
                sdkNetworkParamHolder = simInfoProvider.getDualSimInfo(operatorFromApn);

                // Applied after the provider call, so the APN-derived name replaces whatever name
                // the provider set.
                if (operatorFromApn != null) {
                    sdkNetworkParamHolder.setOperatorName(operatorFromApn);
                }

                return sdkNetworkParamHolder;
            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception: getFilteredNetworkType() :" + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(logTag, "Error: getFilteredNetworkType() :" + e.getMessage());
        }

        return null;
    }

    /**
     * Fills LAC and cell id for 2G. It prefers the CellInfo from NetworkHelper.getCellInfo: GSM
     * and WCDMA give LAC and CID, while CDMA gives the network id as the LAC and the base station
     * id as the cell id. Without a usable CellInfo it falls back to legacy getCellLocation by
     * phone type, where 1 is GSM and 2 is CDMA. Each value is written only if valid, so earlier
     * holder values survive invalid readings.
     */
    @SuppressLint({"NewApi", "MissingPermission"})
    private void setNetworkParamsFor2G(String mobileNetworkType, SdkNetworkParamHolder sdkNetworkParamHolder) {
        try {
            Integer cellId = null;
            Integer lac = null;
            CellInfo cellInfo = NetworkHelper.getInstance(context).getCellInfo(mobileNetworkType);
            if (cellInfo instanceof CellInfoGsm) {
                cellId = ((CellInfoGsm) cellInfo).getCellIdentity().getCid();
                lac = ((CellInfoGsm) cellInfo).getCellIdentity().getLac();
            } else if (cellInfo instanceof CellInfoWcdma) {
                lac = ((CellInfoWcdma) cellInfo).getCellIdentity().getLac();
                cellId = ((CellInfoWcdma) cellInfo).getCellIdentity().getCid();
            } else if (cellInfo instanceof CellInfoCdma) {
                lac = ((CellInfoCdma) cellInfo).getCellIdentity().getNetworkId();
                cellId = ((CellInfoCdma) cellInfo).getCellIdentity().getBasestationId();
            } else if (this.telephonyManager != null) {
                GsmCellLocation cellLocation;
                if (this.telephonyManager.getPhoneType() == 1) {
                    // The cast throws if the location has the other type; the exception is caught
                    // and the holder keeps its previous values.
                    cellLocation = (GsmCellLocation) this.telephonyManager.getCellLocation();
                    if (cellLocation != null) {
                        lac = cellLocation.getLac();
                        cellId = cellLocation.getCid();
                    }
                } else if (this.telephonyManager.getPhoneType() == 2) {
                    CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) this.telephonyManager.getCellLocation();
                    if (cdmaCellLocation != null) {
                        lac = cdmaCellLocation.getNetworkId();
                        cellId = cdmaCellLocation.getBaseStationId();
                    }
                }
            }

            if (isValidCellParam(lac)) {
                sdkNetworkParamHolder.setLac(lac);
            }

            if (this.isValidCellId(cellId)) {
                sdkNetworkParamHolder.setCellId(cellId);
            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception in setNetworkParamsFor2G : " + e.getMessage());
        }

    }

    /**
     * Fills PCI, cell id (CI), TAC and, when NetworkStateHelper.isAlwaysAllowed, EARFCN from LTE
     * CellInfo, and marks the holder as LTE. Without LTE CellInfo it uses the legacy cell
     * location: the GSM LAC or CDMA network id becomes the TAC, the CID or base station id becomes
     * the cell id, and the LTE flag is set false. If neither source applies, including an unknown
     * phone type or a null location, the holder is left unchanged.
     */
    @SuppressLint({"NewApi", "MissingPermission"})
    private void setNetworkParamsForLte(String mobileNetworkType, SdkNetworkParamHolder sdkNetworkParamHolder) {
        try {
            Integer cellId = null;
            Integer pci = null;
            Integer tac = null;
            Integer earfcn = null;
            CellInfo cellInfo = NetworkHelper.getInstance(context).getCellInfo(mobileNetworkType);
            if (cellInfo instanceof CellInfoLte) {
                pci = ((CellInfoLte) cellInfo).getCellIdentity().getPci();
                cellId = ((CellInfoLte) cellInfo).getCellIdentity().getCi();
                tac = ((CellInfoLte) cellInfo).getCellIdentity().getTac();
                // EARFCN is read only under this check; otherwise earfcn stays null, isValidEarfcn
                // rejects it, and no EARFCN is written.
                if (NetworkStateHelper.getInstance(context).isAlwaysAllowed()) {
                    earfcn = ((CellInfoLte) cellInfo).getCellIdentity().getEarfcn();
                }

                FileLogger.logDebug(logTag, "setNetworkParamsForLte : CellId : " + cellId + ", PCI : " + pci + ", TAC : " + tac + ", EARFCN : " + earfcn);
                // PCI is accepted only in 0..511 by isValidPci, so a negative value or
                // Integer.MAX_VALUE from an unavailable field is dropped.
                if (this.isValidPci(pci)) {
                    sdkNetworkParamHolder.setPci(pci);
                }

                if (this.isValidCellId(cellId)) {
                    sdkNetworkParamHolder.setCellId(cellId);
                }

                if (isValidCellParam(tac)) {
                    sdkNetworkParamHolder.setTac(tac);
                }
                if (isValidEarfcn(earfcn)) {
                    sdkNetworkParamHolder.setEarfcn(earfcn);
                }

                // Set true only after a real LTE CellInfo was read, while the legacy branches
                // below set false, so the flag records which source filled TAC and cell id.
                sdkNetworkParamHolder.setIsCellInfoLte(true);
            } else if (this.telephonyManager != null) {
                if (this.telephonyManager.getPhoneType() == 1) {
                    GsmCellLocation cellLocation = (GsmCellLocation) this.telephonyManager.getCellLocation();
                    if (cellLocation != null) {
                        cellId = cellLocation.getCid();
                        tac = cellLocation.getLac();
                        if (this.isValidCellId(cellId)) {
                            sdkNetworkParamHolder.setCellId(cellId);
                        }

                        if (this.isValidCellParam(tac)) {
                            sdkNetworkParamHolder.setTac(tac);
                        }

                        sdkNetworkParamHolder.setIsCellInfoLte(false);
                    }
                } else if (this.telephonyManager.getPhoneType() == 2) {
                    CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) this.telephonyManager.getCellLocation();
                    if (cdmaCellLocation != null) {
                        cellId = cdmaCellLocation.getBaseStationId();
                        tac = cdmaCellLocation.getNetworkId();
                        if (this.isValidCellId(cellId)) {
                            sdkNetworkParamHolder.setCellId(cellId);
                        }

                        if (this.isValidCellParam(tac)) {
                            sdkNetworkParamHolder.setTac(tac);
                        }

                        sdkNetworkParamHolder.setIsCellInfoLte(false);
                    }
                }
            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception in setNetworkParamsForLte : " + e.getMessage());
        }

    }

    /**
     * Fills the 3G fields: PSC from NetworkHelper.getPsc, and LAC and cell id from CellInfo or,
     * failing that, legacy cell location, with the same source order as setNetworkParamsFor2G.
     * Unlike the 2G path, the cell id is reduced by convertCgiToCellId before storing; for example
     * 0x1A2B3C4D becomes 0x3C4D, which is 15437.
     */
    @SuppressLint({"NewApi", "MissingPermission"})
    private void setNetworkParamsFor3G(String mobileNetworkType, SdkNetworkParamHolder sdkNetworkParamHolder) {
        try {
            Integer psc = NetworkHelper.getInstance(context).getPsc(mobileNetworkType);
            Integer cellId = null;
            Integer lac = null;
            CellInfo cellinfo = NetworkHelper.getInstance(context).getCellInfo(mobileNetworkType);
            if (cellinfo instanceof CellInfoGsm) {
                cellId = ((CellInfoGsm) cellinfo).getCellIdentity().getCid();
                lac = ((CellInfoGsm) cellinfo).getCellIdentity().getLac();
            } else if (cellinfo instanceof CellInfoWcdma) {
                lac = ((CellInfoWcdma) cellinfo).getCellIdentity().getLac();
                cellId = ((CellInfoWcdma) cellinfo).getCellIdentity().getCid();
            } else if (cellinfo instanceof CellInfoCdma) {
                lac = ((CellInfoCdma) cellinfo).getCellIdentity().getNetworkId();
                cellId = ((CellInfoCdma) cellinfo).getCellIdentity().getBasestationId();
            } else if (this.telephonyManager != null) {
                GsmCellLocation cellLocation;
                if (this.telephonyManager.getPhoneType() == 1) {
                    cellLocation = (GsmCellLocation) this.telephonyManager.getCellLocation();
                    if (cellLocation != null) {
                        lac = cellLocation.getLac();
                        cellId = cellLocation.getCid();
                    }
                } else if (this.telephonyManager.getPhoneType() == 2) {
                    CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) this.telephonyManager.getCellLocation();
                    if (cdmaCellLocation != null) {
                        lac = cdmaCellLocation.getNetworkId();
                        cellId = cdmaCellLocation.getBaseStationId();
                    }
                }
            }

            if (this.isValidCellId(cellId)) {
                sdkNetworkParamHolder.setCellId(convertCgiToCellId(cellId));
            }

            if (isValidCellParam(lac)) {
                sdkNetworkParamHolder.setLac(lac);
            }

            // PSC has its own test: null, -1 and Integer.MAX_VALUE are rejected but 0 is kept,
            // unlike isValidCellParam and isValidCellId.
            if (psc != null && psc != Integer.MAX_VALUE && psc != -1) {
                sdkNetworkParamHolder.setPsc(psc);
            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception in setNetworkParamsFor3G : " + e.getMessage());
        }

    }

    /**
     * Rejects the same values as isValidCellParam (null, 0, -1 and Integer.MAX_VALUE) but is kept
     * separate for cell ids, so changing one rule does not change the other.
     */
    private boolean isValidCellId(Integer cellId) {
        return cellId != null && cellId != 0 && cellId != -1 && cellId != Integer.MAX_VALUE;
    }

    /**
     * Range check shared by LTE PCI and 3G PSC readings: 0 to 511 inclusive, so 511 passes while
     * 512 and -1 fail.
     */
    private boolean isValidPci(Integer pci) {
        boolean validState = false;
        if (pci != null && pci >= 0 && pci <= 511) {
            validState = true;
        }

        return validState;
    }

    /**
     * Subscription id of the second SIM. It comes from SimInfoHelper on Android Q or later, and
     * otherwise from the second entry of DualSimInfoProvider.getDualSubIds. Gives -1 when the
     * array is null or empty and null when anything throws, so callers test for both null and -1,
     * as isDataSetOnSim1 does.
     */
    public Integer getSubIdSim2() {
        try {
            if (NetworkStateHelper.getInstance(context).isAndroidQOrLater()) {
                return SimInfoHelper.getInstance(context).getSubIdSim2();
            } else {
                DualSimInfoProvider simInfoProvider = new DualSimInfoProvider(this.context);
                Integer[] subIds = simInfoProvider.getDualSubIds();
                return subIds != null && subIds.length >= 1 ? subIds[1] : -1;
            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception in getSubIdSim2 : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(logTag, "Exception in getSubIdSim2 : " + e.getMessage());
        }
        return null;
    }

    /**
     * Subscription id of the first SIM, from the same sources as getSubIdSim2 but taking the first
     * entry. Gives -1 for a null or empty array and null on any Exception or Error.
     */
    public Integer getSubIdSim1() {
        try {
            if (NetworkStateHelper.getInstance(context).isAndroidQOrLater()) {
                return SimInfoHelper.getInstance(context).getSubIdSim1();
            } else {
                DualSimInfoProvider simInfoProvider = new DualSimInfoProvider(this.context);
                Integer[] subIds = simInfoProvider.getDualSubIds();
                return subIds != null && subIds.length > 0 ? subIds[0] : -1;
            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception in getSubIdSim1 : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(logTag, "Error: getDualSubId() : " + e.getMessage());
        }
        return null;
    }

    /**
     * Single-SIM path and dual-SIM fallback of setNetworkParametersFromAndroid. It derives MCC/MNC
     * and an operator name, and lets setNetworkParamForDualSim fill the caller's holder when the
     * APN operator matches. It then fetches getFilteredNetworkParams and hands both holders to
     * setNetworkParamHolder. The caller's holder is written to and returned; the filtered holder
     * is only a source. With no TelephonyManager nothing runs and the argument comes back
     * unchanged, even if it is null.
     */
    public SdkNetworkParamHolder getNetworkParam(String mobileNetworkType, boolean isPhoneDualSim, SdkNetworkParamHolder dualSimNetworkParamHolder) {
        try {
            if (this.telephonyManager != null) {
                Integer mcc = null;
                Integer mnc = null;
                String networkOperator = this.telephonyManager.getNetworkOperator();
                String networkOperatorName = this.telephonyManager.getNetworkOperatorName();
                SdkNetworkParamHolder sdkNetworkParamHolder;
                try {
                    // On Pie or earlier the operator string is split after three characters, so
                    // "40445" gives MCC 404 and MNC 45. Later versions take the operator name and
                    // slot 0's network MCC/MNC from SimInfoHelper. A failure here is caught
                    // locally, so the steps below still run with null MCC/MNC.
                    if (NetworkStateHelper.getInstance(context).isAndroidPieOrEarlier()) {
                        if (networkOperator != null && !networkOperator.isEmpty()) {
                            mcc = Integer.parseInt(networkOperator.substring(0, 3));
                            mnc = Integer.parseInt(networkOperator.substring(3));
                        }
                    } else {
                        networkOperatorName = SimInfoHelper.getInstance(context).getOperatorNameSim1(context);
                        ArrayList<Integer> mccMnc = (ArrayList<Integer>) SimInfoHelper.getInstance(context).getNetworkMccMncBySlot(this.context, 0);
                        mcc = mccMnc.get(0);
                        mnc = mccMnc.get(1);
                    }

                } catch (Exception e) {
                    FileLogger.logError(logTag, "Exception: getNetworkParam() :" + e.getMessage());
                }
                setNetworkParamForDualSim(mobileNetworkType, isPhoneDualSim, dualSimNetworkParamHolder, mcc, mnc);
                sdkNetworkParamHolder = getFilteredNetworkParams(isPhoneDualSim);
                // The names cross over here: the caller's dualSimNetworkParamHolder becomes the
                // target that is written, and the filtered result becomes the source whose
                // nullness decides which branch runs.
                setNetworkParamHolder(mobileNetworkType, isPhoneDualSim, dualSimNetworkParamHolder, mcc, mnc, networkOperatorName, sdkNetworkParamHolder);
                FileLogger.logDebug(logTag, "SdkNetworkParamHolder:" + dualSimNetworkParamHolder);
            }


        } catch (Exception e) {
            FileLogger.logError(logTag, "getNetworkParam() Exception :" + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(logTag, "Error: getNetworkParam() :" + e.getMessage());
        }

        return dualSimNetworkParamHolder;
    }

    /**
     * Describes both SIMs' operator names using the subscription ids from DualSimInfoProvider.
     * Returns null when there are no ids or any step fails; otherwise it returns the text from
     * getSimDataJson, with commas replaced.
     */
    public String getSimDetailOperatorName() {
        String simData = null;
        try {
            boolean isPhoneDualSim = NetworkPreferences.getInstance(context).isPhoneDualSim();
            String mobileNetworkType = NetworkHelper.getInstance(context).getGlobalNetworkType();
            SimSlotHolder simSlotHolder = new SimSlotHolder();
            Gson gson = new Gson();
            try {
                DualSimInfoProvider simInfoProvider = new DualSimInfoProvider(this.context);
                Integer[] subIds = simInfoProvider.getDualSubIds();
                if (subIds != null && subIds.length > 0) {
                    simData = getSimDataJson(simSlotHolder, gson, subIds);

                }
            } catch (Exception e) {
                FileLogger.logError(logTag, "getSimDetailOperatorName() Exception :" + e.getMessage());
            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception in getSimDetailOperatorName : " + e.getMessage());
        }

        return simData;
    }

    /**
     * Returns the subscription id of whichever SIM holds the default data subscription, checking
     * SIM 1 first, or -1 when neither matches; the result is an id, not a slot number. Example:
     * SIM 1 id 3, SIM 2 id 5 and default data 5 give 5. A null default data id can make the
     * unboxing throw; that is caught and -1 comes back.
     */
    public Integer getSimIdForDataSubId() {
        Integer simId = -1;

        try {
            Integer subIdSim1 = NetworkParamHelper.getInstance(context).getSubIdSim1();
            Integer subIdSim2 = NetworkParamHelper.getInstance(context).getSubIdSim2();
            Integer defaultDataSubId = NetworkParamHelper.getInstance(context).getDefaultDataSubId();
            if (subIdSim1 != null && subIdSim1 != -1 && subIdSim1.intValue() == defaultDataSubId.intValue()) {
                simId = subIdSim1;
            } else if (subIdSim2 != null && subIdSim2 != -1 && subIdSim2.intValue() == defaultDataSubId.intValue()) {
                simId = subIdSim2;
            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception in getSimIdForDataSubId : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(logTag, "Error in getSimIdForDataSubId : " + e.getMessage());
        }

        return simId;
    }

    /**
     * EARFCN is accepted in 0..65535 inclusive; null, negative values and Integer.MAX_VALUE fail.
     */
    private boolean isValidEarfcn(Integer earfcn) {
        return earfcn != null && earfcn >= 0 && earfcn <= 65535;
    }

    /**
     * Picks a network type string from a chain of NetworkHelper sources, each later source used
     * only when the earlier one answered "NONE". Dual SIM and disconnected: the hidden-API Wi-Fi
     * reading, then cell info. Dual SIM, connected, with a feedback type: that type, then cell
     * info, then the hidden-API reading. Otherwise: the SIM network type, then the feedback type,
     * then cell info. Null results when no branch applies, or when a null dualSimEnabled throws on
     * unboxing.
     */
    public String getNetworkCategoryForFeedback(Boolean dualSimEnabled) {
        String mobileNetworkType = null;
        try {
            if ((dualSimEnabled) && !NetworkHelper.getInstance(context).isNetworkConnected()) {
                mobileNetworkType = NetworkHelper.getInstance(context).getNetworkTypeFromHiddenApiForWifi();
                if ("NONE".equalsIgnoreCase(mobileNetworkType)) {
                    mobileNetworkType = NetworkHelper.getInstance(context).getNetworkTypeByCellInfo();
                }
            } else if (NetworkHelper.getInstance(context).isNetworkConnected() && (dualSimEnabled) && NetworkHelper.getInstance(context).getNetworkTypeForFeedback()[0] != null) {
                mobileNetworkType = NetworkHelper.getInstance(context).getNetworkTypeForFeedback()[0];
                if ("NONE".equalsIgnoreCase(mobileNetworkType)) {
                    mobileNetworkType = NetworkHelper.getInstance(context).getNetworkTypeByCellInfo();
                }
                if ("NONE".equalsIgnoreCase(mobileNetworkType)) {
                    mobileNetworkType = NetworkHelper.getInstance(context).getNetworkTypeFromHiddenApiForWifi();
                }
            } else if (NetworkHelper.getInstance(context).getSimNetworkType()[0] != null) {
                mobileNetworkType = NetworkHelper.getInstance(context).getSimNetworkType()[0];
                if ("NONE".equalsIgnoreCase(mobileNetworkType)) {
                    mobileNetworkType = NetworkHelper.getInstance(context).getNetworkTypeForFeedback()[0];
                    if ("NONE".equalsIgnoreCase(mobileNetworkType)) {
                        mobileNetworkType = NetworkHelper.getInstance(context).getNetworkTypeByCellInfo();
                    }
                }
            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception: getNetworkCategoryForFeedback() :" + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(logTag, "Error: getNetworkCategoryForFeedback() :" + e.getMessage());
        }
        return mobileNetworkType;
    }

    /**
     * Fills the target holder with cell data, MCC/MNC, network type and the APN-derived operator
     * name. This happens only when the phone is dual SIM and connected, and the APN table name and
     * the telephony operator name contain one another, ignoring case. Example: table value "Alpha"
     * and telephony name "Alpha Mobile" match, because "alpha mobile" contains "alpha"; "Beta"
     * would not. Without a match the holder is untouched.
     */
    private void setNetworkParamForDualSim(String mobileNetworkType, boolean isPhoneDualSim, SdkNetworkParamHolder sdkNetworkParamHolder, Integer mcc, Integer mnc) {
        try {
            String apnName = null;
            String operatorFromApn = "!dea";

            if (isPhoneDualSim && NetworkHelper.getInstance(context).isNetworkConnected()) {
                apnName = this.getApnName();
                String operatorName = null;
                if (apnName != null) {
                    operatorName = this.getOperatorNameFromApn(apnName.toLowerCase());
                }

                String networkOperatorName = this.telephonyManager.getNetworkOperatorName();
                FileLogger.logDebug(logTag, "setNetworkParamForDualSim: extraInfo:" + apnName + " and operator name from apn :" + operatorName + ", Operator Name By Telephony : " + networkOperatorName);
                // The variable starts as a fixed literal and takes the telephony name unless that
                // name equals the literal ignoring case. Afterwards it therefore equals the
                // telephony operator name apart from letter case, or is null when telephony
                // reports null.
                if (networkOperatorName == null || !"!dea".equalsIgnoreCase(networkOperatorName)) {
                    operatorFromApn = networkOperatorName;
                }
                // One telephony operator name is rewritten to the name the APN table uses for it,
                // so the containment test below can match.
                if (operatorFromApn != null && "cellone".equalsIgnoreCase(operatorFromApn)) {
                    operatorFromApn = "BSNL";
                }

                if (operatorName != null && !TextUtils.isEmpty(operatorFromApn) && operatorFromApn != null && operatorFromApn.toLowerCase() != null && operatorName.toLowerCase() != null && (operatorFromApn.toLowerCase().contains(operatorName.toLowerCase()) || operatorName.toLowerCase().contains(operatorFromApn.toLowerCase()))) {
                    getNetworkParamByNetworkType(mobileNetworkType, sdkNetworkParamHolder);
                    sdkNetworkParamHolder.setMcc(mcc);
                    sdkNetworkParamHolder.setMnc(mnc);
                    sdkNetworkParamHolder.setNetworkType(mobileNetworkType);
                    sdkNetworkParamHolder.setOperatorName(operatorName);
                }
            } else {
                FileLogger.logDebug(logTag, "setNetworkParamForDualSim(): Network not available");
            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception in setNetworkParamForDualSim : " + e.getMessage());
        }

    }

    /**
     * Dual-SIM data side: reads cells for SIM 1's subscription id via getCellDataOfDataSubId, then
     * overlays MCC, MNC, network type and operator name only where they are non-null, so a failed
     * lookup never erases a value already in the holder. Pie or earlier uses the per-subscription
     * reflective helpers; later versions use SimInfoHelper for slot 0. Without a SIM 1 id the
     * holder is returned unchanged.
     */
    private SdkNetworkParamHolder getCellParamsOfDataSubId(SdkNetworkParamHolder sdkNetworkParamHolder, String networkTypeFromUsingGlobalListener) {
        try {
            Integer defaultDataSubId = getSubIdSim1();
            if (defaultDataSubId != null) {
                Integer dataMCC = null;
                Integer dataMNC = null;
                String operatorName = null;
                try {
                    // A failure while reading the operator or MCC/MNC is caught here, so the cell
                    // data below is still collected.
                    if (NetworkStateHelper.getInstance(context).isAndroidPieOrEarlier()) {
                        operatorName = getOperatorNameForSubId(defaultDataSubId);
                        dataMCC = getMccForDataSubId(defaultDataSubId);
                        dataMNC = getMncForDataSubId(defaultDataSubId);
                    } else {
                        operatorName = SimInfoHelper.getInstance(context).getOperatorNameSim1(context);
                        ArrayList<Integer> mccMnc = (ArrayList<Integer>) SimInfoHelper.getInstance(context).getNetworkMccMncBySlot(this.context, 0);
                        dataMCC = mccMnc.get(0);
                        dataMNC = mccMnc.get(1);
                    }
                } catch (Exception e) {
                    FileLogger.logError(logTag, "Exception : getCellParamsofDataSubID()" + e.getMessage());
                }

                sdkNetworkParamHolder = getCellDataOfDataSubId(defaultDataSubId, sdkNetworkParamHolder, networkTypeFromUsingGlobalListener);
                if (dataMCC != null) {
                    sdkNetworkParamHolder.setMcc(dataMCC);
                }

                if (dataMNC != null) {
                    sdkNetworkParamHolder.setMnc(dataMNC);
                }

                if (networkTypeFromUsingGlobalListener != null) {
                    sdkNetworkParamHolder.setNetworkType(networkTypeFromUsingGlobalListener);
                }

                if (operatorName != null) {
                    sdkNetworkParamHolder.setOperatorName(operatorName);
                }
            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception: getCellParamsofDataSubID() : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(logTag, "Error: getCellParamsofDataSubID() :" + e.getMessage());
        }

        return sdkNetworkParamHolder;
    }

    /**
     * EARFCN of the registered LTE cell whose TAC equals the given area code, taken from a
     * reflective getAllCellInfo; null when none matches or the call fails.
     */
    @SuppressLint({"NewApi"})
    private Integer getEarfcnFromCellInfoHiddenApi(Integer lac) {
        Integer earfcn = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
            Class<?> telephonyManagerClass = Class.forName(TelephonyManager.class.getName());
            Method getallCellInfoMethod = telephonyManagerClass.getMethod("getAllCellInfo");
            getallCellInfoMethod.setAccessible(true);
            List<CellInfo> cellInfos = (List) getallCellInfoMethod.invoke(telephonyManager);
            earfcn = getEarfcnFromCellInfoIterator(lac, null, cellInfos);
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception: getEarfcnFromCellInfoHiddenAPI()" + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(logTag, "Error: getEarfcnFromCellInfoHiddenAPI()" + e.getMessage());
        }

        return earfcn;
    }

    /**
     * Chooses how to finish the target holder. A non-null filtered holder from
     * getFilteredNetworkParams is copied through setNetworkParamForNotEmptyHolder. A null one
     * means single SIM, disconnected or failure, and leads to setNetworkParamForEmptyHolder, which
     * reads cell data itself.
     */
    private void setNetworkParamHolder(String mobileNetworkType, boolean isPhoneDualSim, SdkNetworkParamHolder sdkNetworkParamHolder, Integer mcc, Integer mnc, String operatorName, SdkNetworkParamHolder dualSimNetworkParamHolder) {
        try {
            if (dualSimNetworkParamHolder != null) {
                this.setNetworkParamForNotEmptyHolder(mobileNetworkType, sdkNetworkParamHolder, dualSimNetworkParamHolder);
            } else {
                this.setNetworkParamForEmptyHolder(mobileNetworkType, isPhoneDualSim, sdkNetworkParamHolder, mcc, mnc, operatorName);
            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception in setNetworkParamHolder : " + e.getMessage());
        }

    }

    /**
     * Fallback for getMccForDataSubId using a reflective getNetworkOperator(int); the first three
     * characters are the MCC, so "40445" gives 404. Returns null when the method is missing, the
     * string is null or too short, or parsing fails.
     */
    public Integer getDefaultDataMccForNogut(Integer subId) {
        Integer dataMCC = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
            Class<?> telephonyManagerClass = Class.forName(TelephonyManager.class.getName());
            Method getNetworkOperatorMethod = telephonyManagerClass.getMethod("getNetworkOperator", int.class);
            getNetworkOperatorMethod.setAccessible(true);
            String networkOperator = (String) getNetworkOperatorMethod.invoke(telephonyManager, subId);
            if (networkOperator != null && networkOperator.length() >= 2) {
                dataMCC = Integer.valueOf(networkOperator.substring(0, 3));
            }

            FileLogger.logDebug(logTag, "getDefaultDataMccForNogut: DefaultDataSubId = " + subId + ", MCC = " + dataMCC);
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception: getDefaultDataMccForNogut() :" + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(logTag, "Error: getDefaultDataMccForNogut() :" + e.getMessage());
        }

        return dataMCC;
    }

    /**
     * Builds the holder when there is no filtered source. An empty, non-null operator name is
     * replaced by the APN table lookup. A connected dual-SIM phone gets only the operator name,
     * network type and the LTE flag set true, with no cell reading. Every other case reads cell
     * data by network type and also sets operator, MCC and MNC.
     */
    private void setNetworkParamForEmptyHolder(String mobileNetworkType, boolean isPhoneDualSim, SdkNetworkParamHolder sdkNetworkParamHolder, Integer mcc, Integer mnc, String operatorName) {
        try {
            if (operatorName != null && operatorName.isEmpty() && getApnName() != null) {
                operatorName = getOperatorNameFromApn(this.getApnName());
            }

            if (NetworkHelper.getInstance(context).isNetworkConnected()) {
                if (isPhoneDualSim) {
                    sdkNetworkParamHolder.setOperatorName(operatorName);
                    sdkNetworkParamHolder.setNetworkType(mobileNetworkType);
                    sdkNetworkParamHolder.setIsCellInfoLte(true);
                } else {
                    getNetworkParamByNetworkType(mobileNetworkType, sdkNetworkParamHolder);
                    sdkNetworkParamHolder.setOperatorName(operatorName);
                    sdkNetworkParamHolder.setMcc(mcc);
                    sdkNetworkParamHolder.setMnc(mnc);
                    sdkNetworkParamHolder.setNetworkType(mobileNetworkType);
                }
            } else {
                getNetworkParamByNetworkType(mobileNetworkType, sdkNetworkParamHolder);
                sdkNetworkParamHolder.setOperatorName(operatorName);
                sdkNetworkParamHolder.setMcc(mcc);
                sdkNetworkParamHolder.setMnc(mnc);
                sdkNetworkParamHolder.setNetworkType(mobileNetworkType);
            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception in setNetworkParamForEmptyHolder : " + e.getMessage());
        }

    }

    /**
     * Dual-SIM voice side: takes SIM 2's subscription id and MCC/MNC, then lets
     * getVoiceCellDataByCellInfo copy the first registered cell with matching codes into the voice
     * fields. Voice MCC, MNC and operator name are written only when known, while voice network
     * type and subtype are always written. There is no inner try here, so a failed lookup on later
     * versions skips all remaining steps and the holder returns as it was.
     */
    private SdkNetworkParamHolder getCellParamsOfVoiceSubId(SdkNetworkParamHolder sdkNetworkParamHolder, String voiceNetworkType) {
        try {
            Integer voiceSubID = getSubIdSim2();
            if (voiceSubID != null) {
                String operatorName;
                Integer mccVoice;
                Integer mncVoice;
                if (NetworkStateHelper.getInstance(context).isAndroidPieOrEarlier()) {
                    operatorName = getOperatorNameForSubId(voiceSubID);
                    mccVoice = getMccForDataSubId(voiceSubID);
                    mncVoice = getMncForDataSubId(voiceSubID);
                } else {
                    operatorName = SimInfoHelper.getInstance(context).getOperatorNameSim2(context);
                    ArrayList<Integer> mccMnc = (ArrayList<Integer>) SimInfoHelper.getInstance(context).getNetworkMccMncBySlot(this.context, 1);
                    mccVoice = mccMnc.get(0);
                    mncVoice = mccMnc.get(1);
                }
                sdkNetworkParamHolder = getVoiceCellDataByCellInfo(voiceNetworkType, sdkNetworkParamHolder, mccVoice, mncVoice);
                if (mccVoice != null) {
                    sdkNetworkParamHolder.setVoiceMcc(mccVoice);
                }
                if (mncVoice != null) {
                    sdkNetworkParamHolder.setVoiceMnc(mncVoice);
                }
                if (operatorName != null) {
                    sdkNetworkParamHolder.setVoiceOperatorName(operatorName);
                }
                sdkNetworkParamHolder.setVoiceNetworkType(voiceNetworkType);
                sdkNetworkParamHolder.setVoiceNetworkSubType(NetworkStateHelper.getInstance(context).getVoiceNetworkSubType());
            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "getCellParamsofVoiceSubID() Exception :" + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(logTag, "getCellParamsofVoiceSubID() Error :" + e.getMessage());
        }

        return sdkNetworkParamHolder;
    }

    /**
     * Fallback for getMncForDataSubId: everything after the first three characters of
     * getNetworkOperator(int), read as an integer, so "310026" gives 26. Null for a string of two
     * characters or fewer, a missing method, or an empty or non-numeric tail.
     */
    private Integer convertMncForNougat(Integer defaultDataSubid) {
        Integer dataMNC = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
            Class<?> telephonyManagerClass = Class.forName(TelephonyManager.class.getName());
            Method getNetworkOperatorMethod = telephonyManagerClass.getMethod("getNetworkOperator", int.class);
            getNetworkOperatorMethod.setAccessible(true);
            String networkOperator = (String) getNetworkOperatorMethod.invoke(telephonyManager, defaultDataSubid);
            if (networkOperator != null && networkOperator.length() > 2) {
                dataMNC = Integer.valueOf(networkOperator.substring(3, networkOperator.length()));
            }

            FileLogger.logDebug(logTag, "getDefaultDataMncForNougat: DefaultDataSubId =" + defaultDataSubid + " mnc = " + dataMNC);
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception: getDefaultDataMncForNougat() :" + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(logTag, "Error: getDefaultDataMncForNougat() :" + e.getMessage());
        }

        return dataMNC;
    }

    /**
     * Scans registered cells in list order and returns the first code found for a cell in the
     * given area: for LTE, the PCI when its TAC equals lac; for WCDMA, the PSC when its LAC equals
     * lac. Values -1, 0 and Integer.MAX_VALUE are skipped. A null lac never matches, and a null
     * list throws, which is caught and gives null. The cellId argument is overwritten and does not
     * filter.
     */
    @SuppressLint({"NewApi"})
    private Integer getPscFromCellInfoIterator(Integer lac, Integer cellId, List<CellInfo> cellInfos) {
        try {
            for (int index = 0; index < cellInfos.size(); ++index) {
                CellInfo cellInfo = cellInfos.get(index);
                if (cellInfo.isRegistered()) {
                    int psc;
                    if (cellInfo instanceof CellInfoLte) {
                        psc = ((CellInfoLte) cellInfo).getCellIdentity().getPci();
                        cellId = ((CellInfoLte) cellInfo).getCellIdentity().getCi();
                        int tac = ((CellInfoLte) cellInfo).getCellIdentity().getTac();
                        FileLogger.logDebug(logTag, "getPscFromCellInfoHiddenAPI: CellInfoLte, CellId = " + cellId + ", LAC = " + tac + ", PSC = " + psc);
                        // A cell counts only if it lies in the same area code as the one read from
                        // the cell location, which ties the result to that location's serving area
                        // rather than to any other registered cell.
                        if (lac != null && tac == lac && psc != -1 && psc != 0 && psc != Integer.MAX_VALUE) {
                            return psc;
                        }
                    } else if (cellInfo instanceof CellInfoWcdma) {
                        psc = ((CellInfoWcdma) cellInfo).getCellIdentity().getCid();
                        int lac2 = ((CellInfoWcdma) cellInfo).getCellIdentity().getLac();
                        int psc2 = ((CellInfoWcdma) cellInfo).getCellIdentity().getPsc();
                        FileLogger.logDebug(logTag, "getPscFromCellInfoHiddenAPI: WCDMA, CellId = " + psc + ", LAC = " + lac2 + ", PSC = " + psc2);
                        if (lac != null && lac2 == lac && psc2 != -1 && psc2 != 0 && psc2 != Integer.MAX_VALUE) {
                            return psc2;
                        }
                    }
                }
            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception in getPscFromCellInfoIterator : " + e.getMessage());
        }

        return null;
    }

    public Integer getPciForNeighbor(SdkNetworkParamHolder mNetworkParamHolder) {
        try {
            if (NetworkPreferences.getInstance(context).isPhoneDualSim()) {
                Integer simSubID1 = NetworkParamHelper.getInstance(context).getSubIdSim1();
                Integer simSubID2 = NetworkParamHelper.getInstance(context).getSubIdSim2();
                Integer defaultDataSubId = NetworkParamHelper.getInstance(context).getDefaultDataSubId();
                if (defaultDataSubId != null && simSubID1 != null && defaultDataSubId.intValue() == simSubID1.intValue()) {
                    return mNetworkParamHolder.getMnc();
                } else {
                    if (defaultDataSubId != null && simSubID2 != null && defaultDataSubId.intValue() == simSubID2.intValue()) {
                        return mNetworkParamHolder.getVoiceMnc();
                    }
                }
            } else {
                if (mNetworkParamHolder.getMnc() == null) {
                    return mNetworkParamHolder.getVoiceMnc();
                }
            }

        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception in getPciForNeighbor : " + e.getMessage());
        }
        return mNetworkParamHolder.getMnc();

    }

    /**
     * Copies from the filtered holder. When it has both MCC and MNC, the operator name, MCC and
     * MNC are copied and the LTE flag is set true; otherwise only the operator name is copied,
     * even if null. The network type always comes from the argument, and no cell-level fields are
     * copied.
     */
    private void setNetworkParamForNotEmptyHolder(String mobileNetworkType, SdkNetworkParamHolder sdkNetworkParamHolder, SdkNetworkParamHolder dualSimNetworkParamHolder) {
        try {
            if (dualSimNetworkParamHolder.getMcc() != null && dualSimNetworkParamHolder.getMnc() != null) {
                sdkNetworkParamHolder.setOperatorName(dualSimNetworkParamHolder.getOperatorName());
                sdkNetworkParamHolder.setMcc(dualSimNetworkParamHolder.getMcc());
                sdkNetworkParamHolder.setMnc(dualSimNetworkParamHolder.getMnc());
                sdkNetworkParamHolder.setNetworkType(mobileNetworkType);
                sdkNetworkParamHolder.setIsCellInfoLte(true);
            } else {
                sdkNetworkParamHolder.setOperatorName(dualSimNetworkParamHolder.getOperatorName());
                sdkNetworkParamHolder.setNetworkType(mobileNetworkType);
            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception in setNetworkParamForNotEmptyHolder : " + e.getMessage());
        }

    }

    /**
     * Copies a WCDMA cell's CID, LAC and PSC into the voice fields, each only if valid, with PSC
     * checked against the 0..511 range. Any other CellInfo type is ignored. The CID is stored as
     * read, without the convertCgiToCellId reduction that the 3G data path applies.
     */
    @TargetApi(18)
    private void setVoiceNetworkParamFor3G(SdkNetworkParamHolder sdkNetworkParamHolder, CellInfo cellinfo) {
        try {
            int psc;
            int lac;
            int cellId;
            if (cellinfo instanceof CellInfoWcdma) {
                cellId = ((CellInfoWcdma) cellinfo).getCellIdentity().getCid();
                lac = ((CellInfoWcdma) cellinfo).getCellIdentity().getLac();
                psc = ((CellInfoWcdma) cellinfo).getCellIdentity().getPsc();
                FileLogger.logDebug(logTag, "WCDMA: CellId = " + cellId + ", LAC = " + lac + ", PSC = " + psc);
                if (isValidCellId(cellId)) {
                    sdkNetworkParamHolder.setVoiceCellId(cellId);
                }
                if (isValidCellParam(lac)) {
                    sdkNetworkParamHolder.setVoiceLac(lac);
                }
                if (isValidPci(psc)) {
                    sdkNetworkParamHolder.setVoicePsc(psc);
                }

            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception in setVoiceNetworkParamFor3G : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(logTag, "Error in setVoiceNetworkParamFor3G : " + e.getMessage());
        }
    }


    /**
     * Dispatches on the type "LTE", "3G" or "2G", ignoring case; any other value, including "5G",
     * "WiFi" or null, leaves the holder untouched.
     */
    private void getNetworkParamByNetworkType(String mobileNetworkType, SdkNetworkParamHolder sdkNetworkParamHolder) {
        try {
            if ("LTE".equalsIgnoreCase(mobileNetworkType)) {
                setNetworkParamsForLte(mobileNetworkType, sdkNetworkParamHolder);
            } else if ("3G".equalsIgnoreCase(mobileNetworkType)) {
                this.setNetworkParamsFor3G(mobileNetworkType, sdkNetworkParamHolder);
            } else if ("2G".equalsIgnoreCase(mobileNetworkType)) {
                this.setNetworkParamsFor2G(mobileNetworkType, sdkNetworkParamHolder);
            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception: getNetworkParamByNetworkType()");
        } catch (Error e) {
            FileLogger.logError(logTag, "Error: getNetworkParamByNetworkType() :" + e.getMessage());
        }

    }


    /**
     * Copies a GSM cell's CID and LAC into the voice fields when valid; other CellInfo types are
     * ignored.
     */
    @TargetApi(18)
    private void setVoiceNetworkParamFor2G(SdkNetworkParamHolder sdkNetworkParamHolder, CellInfo cellinfo) {
        try {
            Integer cellId;
            Integer lac;
            if (cellinfo instanceof CellInfoGsm) {
                cellId = ((CellInfoGsm) cellinfo).getCellIdentity().getCid();
                lac = ((CellInfoGsm) cellinfo).getCellIdentity().getLac();
                FileLogger.logDebug(logTag, " GSM: CellId = " + cellId + ", LAC = " + lac);
                if (isValidCellId(cellId)) {
                    sdkNetworkParamHolder.setVoiceCellId(cellId);
                }
                if (isValidCellParam(lac)) {
                    sdkNetworkParamHolder.setVoiceLac(lac);
                }

            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception in setVoiceNetworkParamFor2G : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(logTag, "Error in setVoiceNetworkParamFor2G : " + e.getMessage());
        }
    }


    /**
     * Default voice subscription id through reflection: first the static getDefaultVoiceSubId,
     * then getDefaultVoiceSubscriptionId if the first throws an Exception. Returns null if both
     * fail; an Error from the first attempt is not caught here and reaches the caller.
     */
    public Integer getDefaultVoiceSubIdForNogut() {
        Integer subId = null;
        try {
            Class<?> subscriptionManagerClass = Class.forName("android.telephony.SubscriptionManager");
            Method getDefaultVoiceSubId = subscriptionManagerClass.getMethod("getDefaultVoiceSubId");
            subId = (Integer) getDefaultVoiceSubId.invoke(null);
        } catch (Exception e) {
            try {
                Class<?> subscriptionManagerClass = Class.forName("android.telephony.SubscriptionManager");
                Method getDefaultVoiceSubId = subscriptionManagerClass.getMethod("getDefaultVoiceSubscriptionId");
                subId = (Integer) getDefaultVoiceSubId.invoke(null);
            } catch (Exception ex) {
                FileLogger.logError(logTag, "Exception in getDefaultVoiceSubIdForNogut() : " + ex.getMessage());
            } catch (Error er) {
                FileLogger.logError(logTag, "Error in getDefaultVoiceSubIdForNogut() : " + er.getMessage());
            }
        }
        return subId;

    }


    /**
     * PCI of the SIM carrying data. On a dual-SIM phone, judged by the flag stored by
     * isPhoneDualSim, it returns the data PCI when SIM 1 is the default data subscription and the
     * voice PCI when SIM 2 is. With neither match, or on failure, it falls through to the data
     * PCI. On a single-SIM phone the voice PCI is used only when the data PCI is null.
     */
    public Integer getPciForNeighborAlt(SdkNetworkParamHolder mNetworkParamHolder) {
        try {
            if (NetworkPreferences.getInstance(context).isPhoneDualSim()) {
                Integer simSubID1 = NetworkParamHelper.getInstance(context).getSubIdSim1();
                Integer simSubID2 = NetworkParamHelper.getInstance(context).getSubIdSim2();
                Integer defaultDataSubId = NetworkParamHelper.getInstance(context).getDefaultDataSubId();
                if (defaultDataSubId != null && simSubID1 != null && defaultDataSubId.intValue() == simSubID1.intValue()) {
                    return mNetworkParamHolder.getPci();
                } else if (defaultDataSubId != null && simSubID2 != null && defaultDataSubId.intValue() == simSubID2.intValue()) {
                    return mNetworkParamHolder.getVoicePci();
                }

            } else {
                if (mNetworkParamHolder.getPci() == null) {
                    return mNetworkParamHolder.getVoicePci();
                }
            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception in getPciForNeighbor : " + e.getMessage());
        }

        return mNetworkParamHolder.getPci();
    }

    /**
     * Network type by priority. A "WiFi" answer from getNetworkTypeByTelephonyManager returns at
     * once. NetworkHelper.isEndcAvailable for the primary SIM's subscription gives "5G". For dual
     * SIM it then uses the hidden-API type when disconnected, or the dual-SIM type when connected.
     * Otherwise it takes the telephony type, replaced by the dual-SIM type when that reads "NONE".
     * Null on failure or when no source answers.
     */
    public String getNetworkCategory(Boolean dualSimEnabled) {
        String mobileNetworkType = null;
        try {
            String mobileNetworkTypeByTelephonyManager = NetworkHelper.getInstance(context).getNetworkTypeByTelephonyManager()[0];
            if ("WiFi".equalsIgnoreCase(mobileNetworkTypeByTelephonyManager)) {
                return mobileNetworkTypeByTelephonyManager;
            }
            if (NetworkHelper.getInstance(context).isEndcAvailable(SimSignalCollector.getInstance(context).getSubIdPrimarySim())) {
                mobileNetworkType = "5G";
            } else if (dualSimEnabled && !NetworkHelper.getInstance(context).isNetworkConnected()) {
                mobileNetworkType = NetworkHelper.getInstance(context).getNetworkTypeFromHiddenApi();
            } else if (dualSimEnabled && NetworkHelper.getInstance(context).isNetworkConnected() && NetworkHelper.getInstance(context).getNetworkTypeForDualSim()[0] != null) {
                mobileNetworkType = NetworkHelper.getInstance(context).getNetworkTypeForDualSim()[0];
            } else if (NetworkHelper.getInstance(context).getNetworkTypeByTelephonyManager()[0] != null) {
                mobileNetworkType = NetworkHelper.getInstance(context).getNetworkTypeByTelephonyManager()[0];
                if ("NONE".equalsIgnoreCase(mobileNetworkType)) {
                    mobileNetworkType = NetworkHelper.getInstance(context).getNetworkTypeForDualSim()[0];
                }
            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception: getNetworkCategory() :" + e.getMessage());
        }

        return mobileNetworkType;
    }

    /**
     * A single-SIM phone goes through getNetworkParam and turns SIM 2 capture off. A dual-SIM
     * phone reads data cells for SIM 1 and voice cells for SIM 2.
     */
    public SdkNetworkParamHolder setNetworkParametersFromAndroid(String mobileNetworkType, boolean isPhoneDualSim, SdkNetworkParamHolder sdkNetworkParamHolder) {
        try {
            if (!isPhoneDualSim) {
                sdkNetworkParamHolder = getNetworkParam(mobileNetworkType, isPhoneDualSim, sdkNetworkParamHolder);
                NetworkStateHelper.getInstance(context).setSim2CapturingStatus(false);
            } else {
                // Data fields are filled first from SIM 1's subscription; the voice step below
                // writes only voice-prefixed fields, so it never overwrites them.
                sdkNetworkParamHolder = getCellParamsOfDataSubId(sdkNetworkParamHolder, mobileNetworkType);
                Integer dataSubsId = getSubIdSim1();
                Integer voiceSubId = getSubIdSim2();
                String voiceNetworkType = NetworkStateHelper.getInstance(context).getVoiceNetworkType();
                // SIM 2 capture is switched on only when both subscription ids are known, differ
                // and are not -1, and both network types are known; ids 3 and 5 qualify, while 3
                // and 3, or 3 and -1, turn capture off. The flag is set even when the voice type
                // is "NONE", in which case no voice cells are read.
                if (dataSubsId != null && voiceSubId != null && mobileNetworkType != null && voiceNetworkType != null && !dataSubsId.equals(voiceSubId) && dataSubsId != -1 && voiceSubId != -1) {
                    NetworkStateHelper.getInstance(context).setSim2CapturingStatus(true);
                    FileLogger.logDebug(logTag, "SignalNetworkParamsControllerForVoice getNetworkParamUsingHiddenApi =" + voiceNetworkType);
                    if (!voiceNetworkType.equalsIgnoreCase("NONE")) {
                        sdkNetworkParamHolder = getCellParamsOfVoiceSubId(sdkNetworkParamHolder, voiceNetworkType);

                    }
                } else {
                    NetworkStateHelper.getInstance(context).setSim2CapturingStatus(false);
                }
                // The holder is only rebuilt through getNetworkParam when the dual-SIM path
                // produced null, e.g. because the caller passed null and every step kept it null.
                if (sdkNetworkParamHolder == null) {
                    sdkNetworkParamHolder = getNetworkParam(mobileNetworkType, isPhoneDualSim, sdkNetworkParamHolder);
                    if (sdkNetworkParamHolder != null) {
                        sdkNetworkParamHolder.setNetworkType(mobileNetworkType);
                    }
                }
            }

        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception: setNetworkParametersFromAndroid() :" + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(logTag, "setNetworkParametersFromAndroid() Error :" + e.getMessage());
        }
        return sdkNetworkParamHolder;

    }


    /**
     * Builds a fresh holder from SimInfoFacade's stored parameters for the SIM named by the
     * default-data preference ("Primary_Sim" or "Secondary_Sim", ignoring case).
     * checkMccMncOperator then replaces MCC, MNC and operator name from the mapping table. An
     * empty or different preference skips the copy but still runs the mapping. Failures are logged
     * at debug level and the holder is still returned, never null.
     */
    public SdkNetworkParamHolder getNetworkParamUsingHiddenApi(String networkType, boolean isDataNetwork) {
        SdkNetworkParamHolder sdkNetworkParamHolder = new SdkNetworkParamHolder();
        try {
            String defaultSimPref = new SimInfoFacade(context).getDefaultDataSimString();
            if (!TextUtils.isEmpty(defaultSimPref)) {
                if (defaultSimPref.equalsIgnoreCase("Primary_Sim")) {
                    primarySimParams = new SimInfoFacade(context).getPrimarySimNetworkParameter();
                    setPrimarySimNetworkParameters(primarySimParams, sdkNetworkParamHolder);
                } else if (defaultSimPref.equalsIgnoreCase("Secondary_Sim")) {
                    secondarySimParams = new SimInfoFacade(context).getSecondarySimNetworkParameter();
                    setSecondarySimNetworkParameters(secondarySimParams, sdkNetworkParamHolder);
                }
            }
            checkMccMncOperator(sdkNetworkParamHolder,isDataNetwork);

        } catch (Exception e) {
            FileLogger.logDebug(logTag, "getNetworkParamUsingHiddenApi() Exception :" + e.getMessage());
        } catch (Error e) {
            FileLogger.logDebug(logTag, "getNetworkParamUsingHiddenApi() Error :" + e.getMessage());
        }

        return sdkNetworkParamHolder;
    }

    /**
     * Walks all cells from a reflective getAllCellInfo and stops at the first registered cell
     * whose technology matches networkType and whose MCC/MNC equal SIM 2's, copying it into the
     * voice fields. Matching on MCC/MNC picks SIM 2's cell when both SIMs have registered cells on
     * networks with different codes; with equal codes the first cell in list order wins. Types
     * other than 2G, 3G and LTE match nothing.
     */
    @SuppressLint({"NewApi"})
    private SdkNetworkParamHolder getVoiceCellDataByCellInfo(String networkType, SdkNetworkParamHolder sdkNetworkParamHolder, Integer mcc, Integer mnc) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
            Class<?> telephonyManagerClass = Class.forName(TelephonyManager.class.getName());
            Method getallCellInfoMethod = telephonyManagerClass.getMethod("getAllCellInfo");
            getallCellInfoMethod.setAccessible(true);
            List<CellInfo> cellInfos = (List) getallCellInfoMethod.invoke(telephonyManager);
            if (cellInfos != null) {
                for (int index = 0; index < cellInfos.size(); ++index) {
                    CellInfo cellInfo = cellInfos.get(index);
                    if (cellInfo != null && cellInfo.isRegistered()) {
                        if (networkType.equalsIgnoreCase("2G")) {
                            if (cellInfo instanceof CellInfoGsm) {
                                if (isValidToCapture(mcc, mnc, ((CellInfoGsm) cellInfo).getCellIdentity().getMcc(), ((CellInfoGsm) cellInfo).getCellIdentity().getMnc())) {
                                    setVoiceNetworkParamFor2G(sdkNetworkParamHolder, cellInfo);
                                    break;
                                }
                            }
                        } else if (networkType.equalsIgnoreCase("3G")) {
                            if (cellInfo instanceof CellInfoWcdma && isValidToCapture(mcc, mnc, ((CellInfoWcdma) cellInfo).getCellIdentity().getMcc(), ((CellInfoWcdma) cellInfo).getCellIdentity().getMnc())) {
                                setVoiceNetworkParamFor3G(sdkNetworkParamHolder, cellInfo);
                                break;
                            }
                        } else if (networkType.equalsIgnoreCase("LTE") && cellInfo instanceof CellInfoLte && isValidToCapture(mcc, mnc, ((CellInfoLte) cellInfo).getCellIdentity().getMcc(), ((CellInfoLte) cellInfo).getCellIdentity().getMnc())) {
                            setVoiceNetworkParamForLte(sdkNetworkParamHolder, (CellInfoLte) cellInfo);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "getVoiceCellDatabyCellInfoObj() Exception :" + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(logTag, "getVoiceCellDatabyCellInfoObj() Error :" + e.getMessage());
        }

        return sdkNetworkParamHolder;
    }

    /**
     * Copies every network field of the primary SIM parameters as given, with no validity checks,
     * replacing what the holder held. A null parameter object leaves the holder unchanged.
     */
    private void setPrimarySimNetworkParameters(PrimarySimNetworkParameters primarySimParams, SdkNetworkParamHolder sdkNetworkParamHolder) {
        try {
            if (primarySimParams != null) {
                sdkNetworkParamHolder.setMcc(primarySimParams.getMcc());
                sdkNetworkParamHolder.setMnc(primarySimParams.getMnc());
                sdkNetworkParamHolder.setOperatorName(primarySimParams.getOperatorName());
                sdkNetworkParamHolder.setNetworkType(primarySimParams.getNetworkType());
                sdkNetworkParamHolder.setNetworkSubtype(primarySimParams.getNetworkSubtype());
                sdkNetworkParamHolder.setCellId(primarySimParams.getCellId());
                sdkNetworkParamHolder.setPci(primarySimParams.getPci());
                sdkNetworkParamHolder.setTac(primarySimParams.getTac());
                sdkNetworkParamHolder.setLac(primarySimParams.getLac());
                sdkNetworkParamHolder.setPsc(primarySimParams.getPsc());
                sdkNetworkParamHolder.setEarfcn(primarySimParams.getEarfcn());
                sdkNetworkParamHolder.setHomeNetworkMccForSpeedtest(primarySimParams.getHomeMccSim1());
                sdkNetworkParamHolder.setHomeNetworkMncForSpeedTest(primarySimParams.getHomeMncSim1());
            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception in setPrimarySimNetworkParameters() : " + e.getMessage());
        }
    }

    /**
     * Mirror of the primary copy for the secondary SIM. It writes into the same holder fields, not
     * the voice ones, so the holder describes only the SIM chosen by the preference.
     */
    private void setSecondarySimNetworkParameters(SecondarySimNetworkParameters secondarySimParams, SdkNetworkParamHolder sdkNetworkParamHolder) {
        try {
            if (secondarySimParams != null) {
                sdkNetworkParamHolder.setMcc(secondarySimParams.getMcc());
                sdkNetworkParamHolder.setMnc(secondarySimParams.getMnc());
                sdkNetworkParamHolder.setOperatorName(secondarySimParams.getOperatorName());
                sdkNetworkParamHolder.setNetworkType(secondarySimParams.getNetworkType());
                sdkNetworkParamHolder.setNetworkSubtype(secondarySimParams.getNetworkSubtype());
                sdkNetworkParamHolder.setCellId(secondarySimParams.getCellId());
                sdkNetworkParamHolder.setPci(secondarySimParams.getPci());
                sdkNetworkParamHolder.setTac(secondarySimParams.getTac());
                sdkNetworkParamHolder.setLac(secondarySimParams.getLac());
                sdkNetworkParamHolder.setPsc(secondarySimParams.getPsc());
                sdkNetworkParamHolder.setEarfcn(secondarySimParams.getEarfcn());
                sdkNetworkParamHolder.setHomeNetworkMccForSpeedtest(secondarySimParams.getHomeMccSim1());
                sdkNetworkParamHolder.setHomeNetworkMncForSpeedTest(secondarySimParams.getHomeMncSim1());
            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception in setSecondarySimNetworkParameters() : " + e.getMessage());
        }
    }

    /**
     * Copies an LTE cell's CI, TAC and PCI into the voice fields, and its EARFCN, read only under
     * isAlwaysAllowed, into the SIM 2 EARFCN field; each value is written only if its validity
     * check passes.
     */
    @TargetApi(18)
    private void setVoiceNetworkParamForLte(SdkNetworkParamHolder sdkNetworkParamHolder, CellInfoLte cellInfo) {
        try {
            int pci = cellInfo.getCellIdentity().getPci();
            int cellId = cellInfo.getCellIdentity().getCi();
            int tac = cellInfo.getCellIdentity().getTac();
            Integer earfcn = null;
            if (NetworkStateHelper.getInstance(context).isAlwaysAllowed()) {
                earfcn = cellInfo.getCellIdentity().getEarfcn();
            }
            FileLogger.logDebug(logTag, "setVoiceNetworkParamForLte: LTE PCI =" + pci + " CellId = " + cellId + " TAC = " + tac + ", EARFCN = " + earfcn);
            if (isValidCellId(cellId)) {
                sdkNetworkParamHolder.setVoiceCellId(cellId);
            }
            if (isValidCellParam(tac)) {
                sdkNetworkParamHolder.setVoiceTac(tac);
            }
            if (isValidPci(pci)) {
                sdkNetworkParamHolder.setVoicePci(pci);
            }
            if (isValidEarfcn(earfcn)) {
                sdkNetworkParamHolder.setEarfcnSim2(earfcn);
            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception in setVoiceNetworkParamForLte : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(logTag, "Error in setVoiceNetworkParamForLte : " + e.getMessage());
        }
    }

    /**
     * Reads one subscription's serving cell through a reflective getCellLocationBySubId and fills
     * the data-side fields. A PSC in 0..511 from the location is used directly; otherwise
     * getPscFromCellInfoHiddenApi looks it up by LAC. EARFCN comes from cell info only under
     * isAlwaysAllowed. Any Exception or Error, such as a missing method or a null location,
     * switches to getCellDataOfAllSubId, which may repeat writes already made.
     */
    private SdkNetworkParamHolder getCellDataOfDataSubId(Integer defaultDataSubId, SdkNetworkParamHolder sdkNetworkParamHolder, String networkTypeFromUsingGlobalListener) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
            Class<?> telephonyManagerClass = Class.forName(TelephonyManager.class.getName());
            Method method = telephonyManagerClass.getMethod("getCellLocationBySubId", int.class);
            method.setAccessible(true);
            Object cellLocationObj = method.invoke(telephonyManager, defaultDataSubId);
            // Phone type 1 is the platform's GSM constant; on any other phone type nothing is
            // written and the holder is returned as passed.
            if (this.telephonyManager != null && this.telephonyManager.getPhoneType() == 1) {
                GsmCellLocation cellLocation = (GsmCellLocation) cellLocationObj;
                Integer lac = cellLocation.getLac();
                Integer psc;
                if (this.isValidPci(cellLocation.getPsc())) {
                    psc = cellLocation.getPsc();
                } else {
                    psc = this.getPscFromCellInfoHiddenApi(lac);
                }

                Integer earfcn = null;
                if (NetworkStateHelper.getInstance(context).isAlwaysAllowed()) {
                    earfcn = this.getEarfcnFromCellInfoHiddenApi(lac);
                }

                Integer cgi = null;
                if (this.isValidCellId(cellLocation.getCid())) {
                    cgi = cellLocation.getCid();
                }
                // For 3G the stored id keeps only the low 16 bits, so 0x00A1B2C3 becomes 0xB2C3,
                // which is 45763.
                if (this.isValidCellId(cgi) && networkTypeFromUsingGlobalListener != null && networkTypeFromUsingGlobalListener.equalsIgnoreCase("3G")) {
                    cgi = convertCgiToCellId(cgi);
                }

                // Written even when null, so an invalid CID clears any earlier cell id in the
                // holder.
                sdkNetworkParamHolder.setCellId(cgi);
                // For LTE, the location's LAC is stored as the TAC and the PSC value as the PCI,
                // each only if valid. For other types, LAC and PSC are written as read, invalid
                // values included.
                if (networkTypeFromUsingGlobalListener != null && networkTypeFromUsingGlobalListener.equalsIgnoreCase("LTE")) {
                    if (isValidCellParam(lac)) {
                        sdkNetworkParamHolder.setTac(lac);
                    }

                    if (this.isValidPci(psc)) {
                        sdkNetworkParamHolder.setPci(psc);
                    }

                    if (isValidEarfcn(earfcn)) {
                        sdkNetworkParamHolder.setEarfcn(earfcn);
                    }

                    sdkNetworkParamHolder.setIsCellInfoLte(true);
                } else {
                    sdkNetworkParamHolder.setLac(lac);
                    sdkNetworkParamHolder.setPsc(psc);
                    sdkNetworkParamHolder.setIsCellInfoLte(false);
                }
            } else {
                FileLogger.logDebug(logTag, "getCellDataOfDataSubId(): Phone is not GSM");
            }
        } catch (Exception | Error e) {
            sdkNetworkParamHolder = getCellDataOfAllSubId(sdkNetworkParamHolder, networkTypeFromUsingGlobalListener);
        }

        return sdkNetworkParamHolder;
    }

    /**
     * Asks NetworkStateHelper.getCellIdAndEnodebId to derive identifiers from the voice cell id,
     * passing false for SIM 2. This happens only for an LTE or 5G voice network that has a voice
     * cell id or a SIM 2 NR cell id; when only the NR id exists, the voice cell id passed is null.
     */
    public void captureCgiEnodeBForSim2(SdkNetworkParamHolder sdkNetworkParamHolder) {
        try {
            if (sdkNetworkParamHolder != null) {
                if (sdkNetworkParamHolder.getVoiceCellId() != null || sdkNetworkParamHolder.getNrCellIdSim2() != null) {
                    if ("LTE".equalsIgnoreCase(sdkNetworkParamHolder.getVoiceNetworkType()) || "5G".equalsIgnoreCase(sdkNetworkParamHolder.getVoiceNetworkType())) {
                        NetworkStateHelper.getInstance(context).getCellIdAndEnodebId(sdkNetworkParamHolder.getVoiceCellId(), sdkNetworkParamHolder, false);
                    }
                }
            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception in captureCgiEnodeBForSim2, capturing CGI EnodeB ID : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(logTag, "Error in captureCgiEnodeBForSim2, capturing CGI EnodeB ID : " + e.getMessage());
        }
    }

    /**
     * Used by getCellDataOfAllSubId when SIM 1 is not the default data subscription. Takes SIM 1's
     * MCC/MNC and lets getDataCellByCellInfo copy the first registered cell with those codes into
     * the data fields; it writes no MCC, MNC or operator name itself.
     */
    private SdkNetworkParamHolder getCellParamsOfDataSubIdWhenSim1IsVoice(SdkNetworkParamHolder sdkNetworkParamHolder, String networkTypeFromUsingGlobalListener) {
        try {
            Integer defaultDataSubId = getSubIdSim1();
            if (defaultDataSubId != null) {
                Integer dataMCC = null;
                Integer dataMNC = null;

                if (NetworkStateHelper.getInstance(context).isAndroidPieOrEarlier()) {
                    dataMCC = getMccForDataSubId(defaultDataSubId);
                    dataMNC = getMncForDataSubId(defaultDataSubId);
                } else {
                    ArrayList<Integer> mccMnc = (ArrayList<Integer>) SimInfoHelper.getInstance(context).getNetworkMccMncBySlot(this.context, 0);
                    dataMCC = mccMnc.get(0);
                    dataMNC = mccMnc.get(1);
                }
                sdkNetworkParamHolder = getDataCellByCellInfo(networkTypeFromUsingGlobalListener, sdkNetworkParamHolder, dataMCC, dataMNC);

            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "getCellParamsOfDataSubIdWhenSim1IsVoice() Exception :" + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(logTag, "getCellParamsOfDataSubIdWhenSim1IsVoice() Error :" + e.getMessage());
        }

        return sdkNetworkParamHolder;
    }


    /**
     * Copies WCDMA CID, LAC and PSC into the data fields, each only if valid; the CID is kept as
     * read rather than reduced by convertCgiToCellId.
     */
    @TargetApi(18)
    private void setDataNetworkParamFor3GWhenSim1IsVoice(SdkNetworkParamHolder sdkNetworkParamHolder, CellInfo cellinfo) {
        try {
            int cellId;
            int lac;
            int psc;
            if (cellinfo instanceof CellInfoWcdma) {
                cellId = ((CellInfoWcdma) cellinfo).getCellIdentity().getCid();
                lac = ((CellInfoWcdma) cellinfo).getCellIdentity().getLac();
                psc = ((CellInfoWcdma) cellinfo).getCellIdentity().getPsc();
                FileLogger.logDebug(logTag, "WCDMA: CellId = " + cellId + ", LAC = " + lac + ", PSC " + psc);

                if (isValidCellId(cellId)) {
                    sdkNetworkParamHolder.setCellId(cellId);
                }

                if (isValidCellParam(lac)) {
                    sdkNetworkParamHolder.setLac(lac);
                }

                if (isValidPci(psc)) {
                    sdkNetworkParamHolder.setPsc(psc);
                }
            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception in setDataNetworkParamFor3GWhenSim1IsVoice : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(logTag, "Error in setDataNetworkParamFor3GWhenSim1IsVoice : " + e.getMessage());
        }

    }

    /**
     * Fallback when the per-subscription location call fails. If SIM 1 holds the default data
     * subscription, the plain getCellLocation is read reflectively and processed like
     * getCellDataOfDataSubId, except that a null location leaves cell id, LAC and PSC null instead
     * of throwing. Otherwise cells are matched by SIM 1's MCC/MNC. Failures are logged without
     * their message, and the holder is returned as it stood.
     */
    private SdkNetworkParamHolder getCellDataOfAllSubId(SdkNetworkParamHolder sdkNetworkParamHolder, String networkTypeFromUsingGlobalListener) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
            Class<?> telephonyManagerClass = Class.forName(TelephonyManager.class.getName());
            Integer simSubId1 = NetworkParamHelper.getInstance(context).getSubIdSim1();
            Integer dataSubId = NetworkParamHelper.getInstance(context).getDefaultDataSubId();
            if (simSubId1 != null && dataSubId != null && simSubId1.intValue() == dataSubId.intValue()) {
                Method method = telephonyManagerClass.getMethod("getCellLocation");
                method.setAccessible(true);
                Object cellLocationObj = method.invoke(telephonyManager);
                if (this.telephonyManager != null && this.telephonyManager.getPhoneType() == 1) {
                    GsmCellLocation gsmCellLocation = (GsmCellLocation) cellLocationObj;
                    Integer cellId = null;
                    Integer lac = null;
                    Integer psc = null;
                    if (gsmCellLocation != null) {
                        lac = gsmCellLocation.getLac();
                        if (this.isValidPci(gsmCellLocation.getPsc())) {
                            psc = gsmCellLocation.getPsc();
                        } else {
                            psc = this.getPscFromCellInfoHiddenApi(lac);
                        }

                        if (this.isValidCellId(gsmCellLocation.getCid())) {
                            cellId = gsmCellLocation.getCid();
                        }
                    }

                    Integer earfcn = null;
                    if (NetworkStateHelper.getInstance(context).isAlwaysAllowed()) {
                        earfcn = this.getEarfcnFromCellInfoHiddenApi(lac);
                    }
                    if (this.isValidCellId(cellId) && networkTypeFromUsingGlobalListener != null && networkTypeFromUsingGlobalListener.equalsIgnoreCase("3G")) {
                        cellId = convertCgiToCellId(cellId);
                    }
                    // Written even when null, clearing any earlier cell id.
                    sdkNetworkParamHolder.setCellId(cellId);
                    FileLogger.logDebug(logTag, "getCellDataofAllSubId : CellId : " + cellId + ", PCI : " + psc + ", TAC : " + lac + ", EARFCN : " + earfcn);
                    if (networkTypeFromUsingGlobalListener != null && networkTypeFromUsingGlobalListener.equalsIgnoreCase("LTE")) {
                        if (this.isValidCellParam(lac)) {
                            sdkNetworkParamHolder.setTac(lac);
                        }

                        FileLogger.logDebug(logTag, "getCellDataofAllSubId isValidPciOrPsc before pci : " + psc);
                        if (this.isValidPci(psc)) {
                            sdkNetworkParamHolder.setPci(psc);
                        }
                        if (isValidEarfcn(earfcn)) {
                            sdkNetworkParamHolder.setEarfcn(earfcn);
                        }
                        sdkNetworkParamHolder.setIsCellInfoLte(true);
                    } else {
                        sdkNetworkParamHolder.setLac(lac);
                        sdkNetworkParamHolder.setPsc(psc);
                        sdkNetworkParamHolder.setIsCellInfoLte(false);
                    }
                } else {
                    FileLogger.logDebug(logTag, "getCellDataofAllSubId(): Phone is not GSM");
                }
            } else {
                sdkNetworkParamHolder = getCellParamsOfDataSubIdWhenSim1IsVoice(sdkNetworkParamHolder, networkTypeFromUsingGlobalListener);
            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception : getCellDataofAllSubId()");
        } catch (Error e) {
            FileLogger.logError(logTag, "Error : getCellDataofAllSubId()");
        }

        return sdkNetworkParamHolder;
    }


    /**
     * Returns the EARFCN of the first registered LTE cell whose TAC equals tac, skipping -1 and
     * Integer.MAX_VALUE, with EARFCN read only under isAlwaysAllowed. Null comes back for a null
     * list, a null tac, no match, or a caught exception.
     */
    @SuppressLint({"NewApi"})
    private Integer getEarfcnFromCellInfoIterator(Integer tac, Integer defaultValue, List<CellInfo> cellInfos) {
        if (cellInfos != null) {
            try {
                for (int index = 0; index < cellInfos.size(); ++index) {
                    CellInfo cellInfo = cellInfos.get(index);
                    if (cellInfo.isRegistered() && cellInfo instanceof CellInfoLte) {
                        Integer earfcn;
                        int pci = ((CellInfoLte) cellInfo).getCellIdentity().getPci();
                        int cellId = ((CellInfoLte) cellInfo).getCellIdentity().getCi();
                        int tacSubId = ((CellInfoLte) cellInfo).getCellIdentity().getTac();
                        earfcn = null;
                        if (NetworkStateHelper.getInstance(context).isAlwaysAllowed()) {
                            earfcn = ((CellInfoLte) cellInfo).getCellIdentity().getEarfcn();
                        }
                        FileLogger.logDebug(logTag, "getEarfcnFromCellInfoIterator: CellInfoLte, CellId = " + cellId + ", LAC = " + tacSubId + ", PCI = " + pci + ", EARFCN = " + earfcn);
                        if (tac != null && tacSubId == tac && earfcn != -1 && earfcn != Integer.MAX_VALUE) {
                            return earfcn;
                        }
                    }
                }
            } catch (Exception e) {
                FileLogger.logError(logTag, "Exception in getEarfcnFromCellInfoIterator : " + e.getMessage());
            }
        }
        return null;
    }

    // The 3G cell id is taken from the last four hex digits of the CGI.
    private Integer convertCgiToCellId(Integer cgi) {
        if (cgi != null) {
            try {
                String hexCgi = Integer.toHexString(cgi);
                // Values below 0x1000 have fewer than four hex digits, so the start index goes
                // negative, substring throws and null is returned. Negative inputs print as eight
                // two's-complement digits and still give their low 16 bits, so -1 gives 65535.
                int startIndex = hexCgi.length() - 4;
                String hexCellIdAfterConversion = hexCgi.substring(startIndex, hexCgi.length());
                return Integer.parseInt(hexCellIdAfterConversion, 16);
            } catch (Exception e) {
                FileLogger.logError(logTag, "Exception: convertCGItoCellidin3g() :" + e.getMessage());
            }
        }
        return null;
    }

    /**
     * Treats a slot as usable unless getSimState reports absent, network locked, PIN or PUK
     * required, not ready or unknown. READY, any state not listed, and any caught failure all give
     * true.
     */
    public boolean isSimSlotEnable(int simId) {
        boolean isSimActive = true;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            isSimActive = isSimSlotEnableInOreoAndAbove(simId, isSimActive, telephonyManager);
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception in isSimSlotEnable : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(logTag, "Error in isSimSlotEnable : " + e.getMessage());
        }
        return isSimActive;
    }

    /**
     * The incoming isSimActive is the value returned when the state matches no case or the call
     * throws an Exception.
     */
    private boolean isSimSlotEnableInOreoAndAbove(int simId, boolean isSimActive, TelephonyManager telephonyManager) {
        try {
            switch (telephonyManager.getSimState(simId)) {
                case TelephonyManager.SIM_STATE_ABSENT:
                    isSimActive = false;
                    FileLogger.logDebug(logTag, "isSimSlotEnable, Sim " + simId + " State Absent");
                    break;
                case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                    isSimActive = false;
                    FileLogger.logDebug(logTag, "isSimSlotEnable, Sim " + simId + " State Network Locked");
                    break;
                case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                    isSimActive = false;
                    FileLogger.logDebug(logTag, "isSimSlotEnable, Sim " + simId + " State Pin Required");
                    break;
                case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                    isSimActive = false;
                    FileLogger.logDebug(logTag, "isSimSlotEnable, Sim " + simId + " State PUK Required");
                    break;
                case TelephonyManager.SIM_STATE_NOT_READY:
                    FileLogger.logDebug(logTag, "isSimSlotEnable, Sim " + simId + " State Not Ready");
                    isSimActive = false;
                    break;
                case TelephonyManager.SIM_STATE_READY:
                    FileLogger.logDebug(logTag, "isSimSlotEnable, Sim " + simId + " State Ready");
                    isSimActive = true;
                    break;
                case TelephonyManager.SIM_STATE_UNKNOWN:
                    FileLogger.logDebug(logTag, "isSimSlotEnable, Sim " + simId + " State Unknown");
                    isSimActive = false;
                    break;
            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception in isSimSlotEnableInOreoAndAbove : " + e.getMessage());
        }
        return isSimActive;
    }

    /**
     * Default data subscription id, tried three ways: the static getDefaultDataSubId by
     * reflection, then getDefaultDataSubscriptionId, then SimInfoHelper. Only Exceptions move on
     * to the next source; an Error from the first two attempts propagates to the caller. Many
     * methods here compare the result by intValue, so a null return makes them throw inside their
     * own catch blocks.
     */
    public Integer getDefaultDataSubId() {
        Integer data_sub_id = null;
        try {
            Class<?> subscriptionManagerClass = Class.forName("android.telephony.SubscriptionManager");
            Method getDefaultDataSubId = subscriptionManagerClass.getMethod("getDefaultDataSubId");
            data_sub_id = (Integer) getDefaultDataSubId.invoke(null);
        } catch (Exception e) {
            try {
                Class<?> subscriptionManagerClass = Class.forName("android.telephony.SubscriptionManager");
                Method getDefaultDataSubId = subscriptionManagerClass.getMethod("getDefaultDataSubscriptionId");
                data_sub_id = (Integer) getDefaultDataSubId.invoke(null);
            } catch (Exception ex) {
                data_sub_id = SimInfoHelper.getInstance(context).getDefaultDataSubId();
            }
        }
        FileLogger.logDebug(logTag, "getDefaultDataSubId, Default Data SubId is : " + data_sub_id);
        return data_sub_id;
    }

    /**
     * Reads operator names for the first two subscription ids (by id on Pie or earlier, by slot
     * through SimInfoHelper later) and serialises them with Gson; empty or null names are left
     * unset. Commas become underscores, so '{"a":"X","b":"Y"}' turns into '{"a":"X"_"b":"Y"}', and
     * commas inside operator names change too. With fewer than two ids the second read throws and
     * null is returned.
     */
    private String getSimDataJson(SimSlotHolder simSlotHolder, Gson gson, Integer[] subIds) {
        String simSlot = null;
        try {
            int sim1Id = subIds[0];
            int sim2Id = subIds[1];
            FileLogger.logDebug(logTag, "SIMInSlot: sim1Id && sim2Id: " + sim1Id + " : " + sim2Id);
            String operator1, operator2;
            if (NetworkStateHelper.getInstance(context).isAndroidPieOrEarlier()) {
                operator1 = NetworkParamHelper.getInstance(context).getOperatorNameForSubId(sim1Id);
                operator2 = NetworkParamHelper.getInstance(context).getOperatorNameForSubId(sim2Id);
            } else {
                operator1 = SimInfoHelper.getInstance(context).getOperatorNameSim1(context);
                operator2 = SimInfoHelper.getInstance(context).getOperatorNameSim2(context);
            }

            if (!TextUtils.isEmpty(operator1)) {
                simSlotHolder.setSim1Operator(operator1);
            }
            if (!TextUtils.isEmpty(operator2)) {
                simSlotHolder.setSim2Operator(operator2);
            }
            simSlot = gson.toJson(simSlotHolder, SimSlotHolder.class);
            FileLogger.logDebug(logTag, "SIMInSlot: simData Json " + simSlot);
            if (simSlot != null) simSlot = simSlot.replace(",", "_");

        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception in getSimDataJson : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(logTag, "Error in getSimDataJson() : " + e.getMessage());
        }

        return simSlot;
    }

    /**
     * Replaces MCC, MNC and operator name with an entry from the mapping JSON held in
     * NetworkPreferences. When roaming is reported false, the codes to look up come from
     * NetworkHelper on Pie or earlier, or from SimInfoHelper for the data subscription's slot.
     * When roaming is true or unknown, the holder's own MCC/MNC are used. Nothing changes unless
     * both codes and the JSON are present.
     */
    private void checkMccMncOperator(SdkNetworkParamHolder sdkNetworkParamHolder,boolean isDataNetwork) {
        try {
            Gson gson = new Gson();
            Integer updatedMcc = null;
            Integer updatedMnc = null;
            Boolean isInRoaming = NetworkHelper.getInstance(context).isNetworkRoaming();
            // A null roaming answer takes the else branch, just like true.
            if (isInRoaming != null && !isInRoaming) {
                if (NetworkStateHelper.getInstance(context).isAndroidPieOrEarlier()) {
                    updatedMcc = NetworkHelper.getInstance(context).getMccInRoaming();
                    updatedMnc = NetworkHelper.getInstance(context).getMncInRoaming();
                } else {
                    Integer slotIndex = SimInfoHelper.getInstance(context).getSimSlotIndexOfDataSubId();
                    ArrayList<Integer> mccMnc = (ArrayList<Integer>) SimInfoHelper.getInstance(context).getNetworkMccMncBySlot(this.context, slotIndex);
                    if (mccMnc.size() > 1) {
                        updatedMcc = mccMnc.get(0);
                        updatedMnc = mccMnc.get(1);
                    }
                }
            } else {
                if (sdkNetworkParamHolder.getMcc() != null && sdkNetworkParamHolder.getMnc() != null) {
                    updatedMcc = sdkNetworkParamHolder.getMcc();
                    updatedMnc = sdkNetworkParamHolder.getMnc();
                }
            }
            String operatorJson = NetworkPreferences.getInstance(context).getMccMncMapping();
            if (updatedMcc != null && updatedMnc != null && operatorJson != null) {
                OperatorMccMncMappingHolder operatorNameMappingHolder = gson.fromJson(operatorJson, OperatorMccMncMappingHolder.class);
                List<MccMncOpeartorMap> operatorMaps = operatorNameMappingHolder.getOperatorMaps();
                // Every entry is checked with no break, so when several entries share the same
                // MCC/MNC the last one wins. A null code in an entry throws on unboxing and ends
                // the scan.
                for (MccMncOpeartorMap operator : operatorMaps) {
                    if (updatedMcc.intValue() == operator.getMcc().intValue() && updatedMnc.intValue() == operator.getMnc().intValue()) {

                        Integer simSubId1 = NetworkParamHelper.getInstance(context).getSubIdSim1();
                        Integer simSubId2 = NetworkParamHelper.getInstance(context).getSubIdSim2();
                        Integer dataSubId = NetworkParamHelper.getInstance(context).getDefaultDataSubId();
                        // For a data lookup, the result goes to the data fields when SIM 1 carries
                        // data, to the voice fields when SIM 2 does, and nowhere when neither
                        // matches; a non-data lookup always writes the data fields.
                        if (isDataNetwork) {
                            if (dataSubId != null && simSubId1 != null && dataSubId.intValue() == simSubId1.intValue()) {
                                sdkNetworkParamHolder.setMcc(operator.getMcc());
                                sdkNetworkParamHolder.setMnc(operator.getMnc());
                                sdkNetworkParamHolder.setOperatorName(operator.getOperatorName());
                            } else if (dataSubId != null && simSubId2 != null && dataSubId.intValue() == simSubId2.intValue()) {
                                sdkNetworkParamHolder.setVoiceMcc(operator.getMcc());
                                sdkNetworkParamHolder.setVoiceMnc(operator.getMnc());
                                sdkNetworkParamHolder.setVoiceOperatorName(operator.getOperatorName());
                            }
                        }else {
                            sdkNetworkParamHolder.setMcc(operator.getMcc());
                            sdkNetworkParamHolder.setMnc(operator.getMnc());
                            sdkNetworkParamHolder.setOperatorName(operator.getOperatorName());
                        }


                    }
                }
            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception: checkMccMncOperator() : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(logTag, "Error: checkMccMncOperator() : " + e.getMessage());
        }
    }


    /**
     * SIM 1 counterpart of captureCgiEnodeBForSim2: it uses the data cell id, the SIM 1 NR id and
     * the data network type, and passes true.
     */
    public void captureCgiEnodeBForSim1(SdkNetworkParamHolder sdkNetworkParamHolder) {
        try {
            if (sdkNetworkParamHolder != null) {
                if (sdkNetworkParamHolder.getCellId() != null || sdkNetworkParamHolder.getNrCellIdSim1() != null) {
                    if ("LTE".equalsIgnoreCase(sdkNetworkParamHolder.getNetworkType()) || "5G".equalsIgnoreCase(sdkNetworkParamHolder.getNetworkType())) {
                        NetworkStateHelper.getInstance(context).getCellIdAndEnodebId(sdkNetworkParamHolder.getCellId(), sdkNetworkParamHolder, true);
                    }
                }
            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception in captureCgiEnodeBForSim1, capturing CGI EnodeB ID : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(logTag, "Error in captureCgiEnodeBForSim1, capturing CGI EnodeB ID : " + e.getMessage());
        }
    }

    /**
     * True only when all four values are non-null and the first pair equals the second as ints;
     * for example 404 and 45 against 404 and 45 passes, while any null or difference gives false.
     */
    public boolean isValidToCapture(Integer dataMcc, Integer dataMnc, Integer mcc, Integer mnc) {
        boolean isValid = false;
        try {
            if (dataMcc != null && mcc != null &&dataMnc!=null &&mnc!=null && dataMcc.intValue() == mcc.intValue() && dataMnc.intValue() == mnc.intValue()) {
                isValid = true;
            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception in isValidToCapture : " + e.getMessage());
        }
        return isValid;
    }

    /**
     * Data-side twin of getVoiceCellDataByCellInfo: the first registered cell of the requested
     * technology whose MCC/MNC equal SIM 1's is copied into the data fields through the
     * WhenSim1IsVoice setters, and then the scan stops.
     */
    @SuppressLint({"NewApi"})
    private SdkNetworkParamHolder getDataCellByCellInfo(String networkType, SdkNetworkParamHolder sdkNetworkParamHolder, Integer mcc, Integer mnc) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
            Class<?> telephonyManagerClass = Class.forName(TelephonyManager.class.getName());
            Method getallCellInfoMethod = telephonyManagerClass.getMethod("getAllCellInfo");
            getallCellInfoMethod.setAccessible(true);
            List<CellInfo> cellInfos = (List) getallCellInfoMethod.invoke(telephonyManager);
            if (cellInfos != null) {
                for (int index = 0; index < cellInfos.size(); ++index) {
                    CellInfo cellInfo = cellInfos.get(index);
                    if (cellInfo != null && cellInfo.isRegistered()) {
                        if (networkType.equalsIgnoreCase("2G")) {
                            if (cellInfo instanceof CellInfoGsm) {
                                if (isValidToCapture(mcc, mnc, ((CellInfoGsm) cellInfo).getCellIdentity().getMcc(), ((CellInfoGsm) cellInfo).getCellIdentity().getMnc())) {
                                    setDataNetworkParamFor2GWhenSim1IsVoice(sdkNetworkParamHolder, cellInfo);
                                    break;
                                }
                            }
                        } else if (networkType.equalsIgnoreCase("3G")) {
                            if (cellInfo instanceof CellInfoWcdma && isValidToCapture(mcc, mnc, ((CellInfoWcdma) cellInfo).getCellIdentity().getMcc(), ((CellInfoWcdma) cellInfo).getCellIdentity().getMnc())) {
                                setDataNetworkParamFor3GWhenSim1IsVoice(sdkNetworkParamHolder, cellInfo);
                                break;
                            }
                        } else if (networkType.equalsIgnoreCase("LTE") && cellInfo instanceof CellInfoLte) {
                            if (isValidToCapture(mcc, mnc, ((CellInfoLte) cellInfo).getCellIdentity().getMcc(), ((CellInfoLte) cellInfo).getCellIdentity().getMnc())) {
                                setDataNetworkParamForLteWhenSim1IsVoice(sdkNetworkParamHolder, (CellInfoLte) cellInfo);
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "getCellParamsOfDataSubIdWhenSim1IsVoiceByCellInfOObj() Exception :" + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(logTag, "getCellParamsOfDataSubIdWhenSim1IsVoiceByCellInfOObj() Error :" + e.getMessage());
        }
        return sdkNetworkParamHolder;
    }


    /**
     * Copies GSM CID and LAC into the data fields, each only if valid; other CellInfo types are
     * ignored.
     */
    @TargetApi(18)
    private void setDataNetworkParamFor2GWhenSim1IsVoice(SdkNetworkParamHolder sdkNetworkParamHolder, CellInfo cellinfo) {
        try {
            Integer cellId;
            Integer lac;
            if (cellinfo instanceof CellInfoGsm) {
                cellId = ((CellInfoGsm) cellinfo).getCellIdentity().getCid();
                lac = ((CellInfoGsm) cellinfo).getCellIdentity().getLac();
                FileLogger.logDebug(logTag, " GSM: CellId = " + cellId + ", LAC = " + lac);
                if (isValidCellId(cellId)) {
                    sdkNetworkParamHolder.setCellId(cellId);
                }
                if (isValidCellParam(lac)) {
                    sdkNetworkParamHolder.setLac(lac);
                }

            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception in setDataNetworkParamFor2GWhenSim1IsVoice : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(logTag, "Error in setDataNetworkParamFor2GWhenSim1IsVoice : " + e.getMessage());
        }
    }


    /**
     * Copies LTE CI, TAC, PCI and, under isAlwaysAllowed, EARFCN into the data fields, each only
     * if its check passes; unlike setNetworkParamsForLte, the LTE flag is not touched.
     */
    @TargetApi(18)
    private void setDataNetworkParamForLteWhenSim1IsVoice(SdkNetworkParamHolder sdkNetworkParamHolder, CellInfoLte cellInfo) {
        try {
            int pci = cellInfo.getCellIdentity().getPci();
            int cellId = cellInfo.getCellIdentity().getCi();
            int tac = cellInfo.getCellIdentity().getTac();
            Integer earfcn = null;
            if (NetworkStateHelper.getInstance(context).isAlwaysAllowed()) {
                earfcn = cellInfo.getCellIdentity().getEarfcn();
            }
            FileLogger.logDebug(logTag, "setDataNetworkParamForLteWhenSim1IsVoice: LTE PCI =" + pci + ", CellId = " + cellId + ", TAC = " + tac + ", EARFCN = " + earfcn);
            if (isValidCellId(cellId)) {
                sdkNetworkParamHolder.setCellId(cellId);
            }
            if (isValidCellParam(tac)) {
                sdkNetworkParamHolder.setTac(tac);
            }
            if (isValidPci(pci)) {
                sdkNetworkParamHolder.setPci(pci);
            }
            if (isValidEarfcn(earfcn)) {
                sdkNetworkParamHolder.setEarfcn(earfcn);
            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception in setDataNetworkParamForLteWhenSim1IsVoice : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(logTag, "Error in setDataNetworkParamForLteWhenSim1IsVoice : " + e.getMessage());
        }
    }


    /**
     * Copies the primary SIM's NR and other signal values (RSRP, RSRQ, SINR, RSCP, Ec/No, Ec/Io,
     * CQI, RxLevel and quality) into the signal holder as given, without range checks. A null
     * source leaves the holder unchanged.
     */
    public void copyPrimarySimSignalParameters(PrimarySimSignalParameters primarySimParams, SdkSignalParameters sdkSignalParameters) {
        try {
            if (primarySimParams != null) {
                sdkSignalParameters.setNrRsrpSim1(primarySimParams.getNrRsrp());
                sdkSignalParameters.setNrRsrqSim1(primarySimParams.getNrRsrq());
                sdkSignalParameters.setNrSinrSim1(primarySimParams.getNrSinr());
                sdkSignalParameters.setRsrp(primarySimParams.getRsrp());
                sdkSignalParameters.setRsrq(primarySimParams.getRsrq());
                sdkSignalParameters.setRssi(primarySimParams.getRssi());
                sdkSignalParameters.setSinr(primarySimParams.getSinr());
                sdkSignalParameters.setRscp(primarySimParams.getRscp());
                sdkSignalParameters.setEcNo(primarySimParams.getEcNo());
                sdkSignalParameters.setEcIo(primarySimParams.getEcIo());
                sdkSignalParameters.setCqi(primarySimParams.getCqi());
                sdkSignalParameters.setRxLevel(primarySimParams.getRxLevel());
                sdkSignalParameters.setRxquality(primarySimParams.getRxquality());
                TextUtils.isEmpty(primarySimParams.getIsgwEnabled());
            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception in getSdkSignalParametersFromCommonData for primary sim : " + e.getMessage());
        }
    }

    /**
     * Writes the secondary SIM's values through the same setters as the primary copy, the SIM 1 NR
     * ones included, so calling both on one holder leaves the values of whichever ran last.
     */
    public void copySecondarySimSignalParameters(SecondarySimSignalParameters secondarySimParams, SdkSignalParameters sdkSignalParameters) {
        try {
            if (secondarySimParams != null) {
                sdkSignalParameters.setNrRsrpSim1(secondarySimParams.getNrRsrp());
                sdkSignalParameters.setNrRsrqSim1(secondarySimParams.getNrRsrq());
                sdkSignalParameters.setNrSinrSim1(secondarySimParams.getNrSinr());
                sdkSignalParameters.setRsrp(secondarySimParams.getRsrp());
                sdkSignalParameters.setRsrq(secondarySimParams.getRsrq());
                sdkSignalParameters.setRssi(secondarySimParams.getRssi());
                sdkSignalParameters.setSinr(secondarySimParams.getSinr());
                sdkSignalParameters.setRscp(secondarySimParams.getRscp());
                sdkSignalParameters.setEcNo(secondarySimParams.getEcNo());
                sdkSignalParameters.setEcIo(secondarySimParams.getEcIo());
                sdkSignalParameters.setCqi(secondarySimParams.getCqi());
                sdkSignalParameters.setRxLevel(secondarySimParams.getRxLevel());
                sdkSignalParameters.setRxquality(secondarySimParams.getRxquality());
                TextUtils.isEmpty(secondarySimParams.getIsgwEnabled());
            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception in getSdkSignalParametersFromCommonData for secondary sim : " + e.getMessage());
        }
    }

    /**
     * Turns a cellular type into "NONE" when neither SIM has a usable subscription id (null or
     * -1); for example "LTE" with ids -1 and null gives "NONE". If either id is present the type
     * is returned unchanged. "WiFi" in any letter case, and any failure, also return the input.
     */
    public String getNetworkTypeWhenSimNotAvailable(String networkType) {
        try {
            if (!"WiFi".equalsIgnoreCase(networkType)) {
                Integer subIdSim1 = NetworkParamHelper.getInstance(context).getSubIdSim1();
                Integer subIdSim2 = NetworkParamHelper.getInstance(context).getSubIdSim2();
                if (subIdSim1 != null && subIdSim1 != -1) {
                    return networkType;
                } else if (subIdSim2 != null && subIdSim2 != -1) {
                    return networkType;
                } else {
                    return "NONE";
                }
            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception in getNetworkTypeWhenSimNotAvailable : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(logTag, "Error in getNetworkTypeWhenSimNotAvailable : " + e.getMessage());
        }
        return networkType;
    }
}
