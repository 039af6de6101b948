/*
 * Turns cached MiFi device data into a MifiParams object. toMifiParams reads the stored XML text
 * from PreferenceHelper2, and parseDeviceData converts it to JSON and then, through Gson, into a
 * MifiDeviceDataHolder. captureMifiParams pulls the comma-separated cell, frequency and signal
 * strings from its engineer section, and setMifiParams splits them into named fields. The context
 * used for the preference read is a static field set by the first getInstance call. Failures are
 * logged and become a null result or a partly filled object rather than being thrown.
 */
package app.selrerio.convert;

import android.content.Context;

import com.google.gson.Gson;
import com.welvador.passivesdk.capture.JsonParser;
import com.welvador.passivesdk.capture.SdkAppHelper;
import com.welvador.passivesdk.preferences.PreferenceHelper2;
import com.welvador.passivesdk.service.SdkLogger;
import com.welvador.smartfren.holders.MifiDeviceDataHolder;
import com.welvador.smartfren.holders.MifiParams;

import org.json.JSONObject;

public class MifiDataConverter {
    private final static String TAG = "a";
    private static MifiDataConverter instance;
    /**
     * Set only on the first getInstance call and read by toMifiParams; later calls keep the first
     * context.
     */
    private static Context context;


    /**
     * Creates the shared instance on first use; the context passed on any later call is ignored.
     */
    public static MifiDataConverter getInstance(Context context) {
        if (instance == null) {
                MifiDataConverter.context = context;
                instance = new MifiDataConverter(context);
            }
        return instance;
    }

    /**
     * The argument is not stored here; only getInstance stores a context, in the static field.
     */
    public MifiDataConverter(Context context) {
    }

    /**
     * Returns null when no data is stored, when parsing fails, or on any exception; otherwise it
     * returns what captureMifiParams produced, which may itself be null.
     */
    public MifiParams toMifiParams() {
        try {
            String xmlString = PreferenceHelper2.getInstance(context).getMifi();

            SdkLogger.debug(TAG, "convertMifiDatatoPojo: xmlString : " + xmlString);

            if (xmlString != null) {
                MifiDeviceDataHolder mifiDeviceDataHolder = parseDeviceData(xmlString);
                if (mifiDeviceDataHolder != null) {
                    MifiParams params = captureMifiParams(mifiDeviceDataHolder);

                    if (params != null)
                        SdkLogger.debug(TAG, "convertMifiDatatoPojo: mifidata : " + params.toString());

                    return params;
                }
            }
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in convertMifiDatatoPojo() : " + e.getMessage());
        }
        return null;
    }

    private static MifiParams captureMifiParams(MifiDeviceDataHolder mifiDataModel) {
        MifiParams mifiParams = null;
        try {
            mifiParams = new MifiParams();
            String celldata = null;
            String freqdata = null;
            String signaldata = null;

            if (mifiDataModel.getEngineer() != null && mifiDataModel.getEngineer().getCell() != null) {
                celldata = mifiDataModel.getEngineer().getCell();
            }

            if (mifiDataModel.getEngineer() != null && mifiDataModel.getEngineer().getFreq() != null) {
                freqdata = mifiDataModel.getEngineer().getFreq();
            }

            if (mifiDataModel.getEngineer() != null && mifiDataModel.getEngineer().getRssi() != null) {
                signaldata = mifiDataModel.getEngineer().getRssi();
            }

            // A value missing from the engineer section leaves its array null, so setMifiParams
            // skips that whole group.
            String[] cellDataFields = null;
            if (celldata != null) {
                    cellDataFields = celldata.split(",");
            }

            String[] freqdataFields = null;
            if (freqdata != null) {
                    freqdataFields = freqdata.split(",");
            }
            String[] signaldataFields = null;
            if (signaldata != null) {
                    signaldataFields = signaldata.split(",");
            }

            // Login and timeout are copied as they are, without splitting.
            if (mifiDataModel.getEngineer() != null && mifiDataModel.getEngineer().getLogin() != null) {
                mifiParams.setLogin(mifiDataModel.getEngineer().getLogin());
            }

            if (mifiDataModel.getEngineer() != null && mifiDataModel.getEngineer().getTimeout() != null) {
                mifiParams.setTimeout(mifiDataModel.getEngineer().getTimeout());
            }

            mifiParams = setMifiParams(cellDataFields, freqdataFields, signaldataFields, mifiParams);
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in captureMifiParams() : " + e.getMessage());
            return null;
        }
        return mifiParams;
    }

    private static MifiParams setMifiParams(String[] cellDataFields, String[] freqdataFields, String[] signaldataFields, MifiParams mifiParams) {
        try {
            // Each group is applied only when the split gives the exact count: 4 signal, 4 cell or
            // 8 frequency fields. Any other count leaves that group's fields unset without error.
            // For example, "-95dBm,-11dB,8dB,-65dB" gives rsrp "-95", rsrq "-11", sinr "8" and
            // rssi "-65". Spaces around commas are not trimmed.
            if (signaldataFields != null && signaldataFields.length == 4) {
                String rsrp = signaldataFields[0].replace("dBm", "");
                String rsrq = signaldataFields[1].replace("dB", "");
                String sinr = signaldataFields[2].replace("dB", "");
                String rssi = signaldataFields[3].replace("dB", "");

                mifiParams.setRsrp(rsrp);
                mifiParams.setRsrq(rsrq);
                mifiParams.setSinr(sinr);
                mifiParams.setRssi(rssi);
            }

            if (cellDataFields != null && cellDataFields.length == 4) {
                String plmn = cellDataFields[0];
                String CellID = cellDataFields[1];
                String PCI = cellDataFields[2];
                String ECGI = cellDataFields[3];

                mifiParams.setPlmn(plmn);
                mifiParams.setCellId(CellID);
                mifiParams.setPci(PCI);
                mifiParams.setEcgi(ECGI);
            }

            if (freqdataFields != null && freqdataFields.length == 8) {
                String ul = freqdataFields[0];
                String ult = freqdataFields[1];
                String uldt = freqdataFields[2];
                String dl = freqdataFields[3];
                String dlbd = freqdataFields[4];
                String dldb = freqdataFields[5];
                String Band = freqdataFields[6];
                String operationmode = freqdataFields[7];

                mifiParams.setUlFrequency(ul);
                mifiParams.setUlBandWidth(ult);
                mifiParams.setUlEARFCN(uldt);
                mifiParams.setDlFrequency(dl);
                mifiParams.setDlBandwidth(dlbd);
                mifiParams.setDlEARFCN(dldb);
                mifiParams.setBand_mifi(Band);
                mifiParams.setOperationMode(operationmode);
            }

            // Set on every call that reaches this line, even when no group matched.
            mifiParams.setDeviceType("Mifi");

            // If Integer.valueOf cannot convert the cell ID, the exception is caught below. CGI
            // and eNodeB are left unset, while the fields set above stay in the returned object.
            if (mifiParams.getCellId() != null) {
                mifiParams.setCgiMifi(SdkAppHelper.extractCellId(Integer.valueOf(mifiParams.getCellId()),"CGI"));
                mifiParams.seteNodeBMifi(SdkAppHelper.extractCellId(Integer.valueOf(mifiParams.getCellId()),"EnodeB"));
            }

        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in setMifiParams() : " + e.getMessage());
        }

        return mifiParams;
    }

    /**
     * Any exception, including one from calling toString on a null mapping result, is logged and
     * yields null.
     */
    private MifiDeviceDataHolder parseDeviceData(String xmlString) {
        try {
            JSONObject jsonMotm = JsonParser.xmlToJson(xmlString);
            final Gson gson = new Gson();
            MifiDeviceDataHolder mifiDataModel = gson.fromJson(jsonMotm.toString(), MifiDeviceDataHolder.class);
            SdkLogger.debug(TAG, "MifiDeviceDataHolder: JSON Mifi" + mifiDataModel.toString());
            return mifiDataModel;
        } catch (Exception e) {
            SdkLogger.error(TAG, "MifiDeviceDataHolder: JSON exception " + e.getMessage());
            return null;
        }
    }
}
