/*
 * Stores per-sample radio readings from PassiveData in the passive_data_nvdashboard table of the
 * shared PassiveDbHelper database and reads them back as JSON for a dashboard.
 * insertNvDashboardData flattens one SIM's network and signal values into a single row. It keeps
 * LTE or 5G rows from the listed operators, and rows whose network type is NONE.
 * getPassiveDataList returns the chosen rows as a JSON array. getAvgPassiveDataHourly walks the
 * rows in query order, groups consecutive rows by a formatTimeBucket key and sums four signal
 * values per group. Both readers convert each row with cursorToParameters, and both can use the
 * queryByNetworkType filter.
 */
package app.notification;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.welvador.netvelocity.holders.SdkNvDashBoardParameters;
import com.welvador.nvcore.bean.SdkNetworkParamHolder;
import com.welvador.nvcore.bean.SdkSignalParameters;
import com.welvador.passivesdk.capture.data.PassiveData;
import com.welvador.passivesdk.db.PassiveDbHelper;
import com.welvador.passivesdk.service.SdkLogger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class NvDashboardStore {
    /**
     * Shared helper that supplies the readable and writable connections and the selectAll and
     * selectNvDashboard queries used by the readers.
     */
    private PassiveDbHelper database;
    private String tag = NvDashboardStore.class.getSimpleName();
    private static NvDashboardStore instance = null;
    /**
     * Bucket key of the run being summed in getAvgPassiveDataHourly. It lives on the singleton,
     * but the first counted row of each call overwrites it, so a value left from an earlier call
     * is never compared.
     */
    private String lastHourKey = null;


    private NvDashboardStore(Context context) {
        database = PassiveDbHelper.getInstance(context);
    }

    /**
     * Created on the first call. The Context given then decides which database helper is used, and
     * contexts passed to later calls are ignored.
     */
    public static NvDashboardStore getInstance(Context context) {
        if (instance == null) {
            instance = new NvDashboardStore(context);
        }
        return instance;
    }


    /**
     * The minutes argument is bound directly as the lower bound on capturedOn, with no conversion,
     * so callers must pass a value in capturedOn's units. Rows come newest first, which is why
     * getAvgPassiveDataHourly can treat the rows of one bucket as consecutive. The caller owns the
     * returned cursor and must close it; null is returned if the query throws.
     */
    public Cursor queryByNetworkType(long minutes, String networkType) {

        try {
            SQLiteDatabase db = database.getReadableDatabase();
            String query = "SELECT * FROM passive_data_nvdashboard Where capturedOn >=? AND networkType=? ORDER BY capturedOn DESC ";

            // Both values go in as bind arguments. The networkType test is plain SQL equality,
            // which SQLite compares case-sensitively by default, so the case must match the stored
            // value.
            Cursor cursor = db.rawQuery(query, new String[]{"" + minutes, "" + networkType});
            return cursor;
        } catch (Exception e) {

            SdkLogger.error(tag, "Exception in select : " + e.getMessage());
        }
        return null;


    }

    /**
     * Builds a trimmed copy of passiveData that holds one SIM's values and inserts it as one row.
     * If the first SIM's connection type is "Mobile", its fields are used. Otherwise, if the
     * second SIM's type is "Mobile", its voice and Sim2 fields are copied into the same Sim1
     * slots. The table therefore stores whichever SIM was chosen under a single set of columns.
     */
    public void insertNvDashboardData(PassiveData passiveData) {
        PassiveData data = new PassiveData();
        try {
            if (passiveData != null) {
                data.setRequester(passiveData.getRequester());

                if (passiveData.getNetworkParams() != null) {
                    SdkNetworkParamHolder networkParamHolder = new SdkNetworkParamHolder();

                    if ("Mobile".equalsIgnoreCase(passiveData.getNetworkParams().getConnectionType())) {
                        networkParamHolder.setOperatorName(passiveData.getNetworkParams().getOperatorName());
                        networkParamHolder.setCapturedOn(passiveData.getNetworkParams().getCapturedOn());
                        networkParamHolder.setMcc(passiveData.getNetworkParams().getMcc());
                        networkParamHolder.setMnc(passiveData.getNetworkParams().getMnc());
                        networkParamHolder.setNetworkType(passiveData.getNetworkParams().getNetworkType());
                        networkParamHolder.setPci(passiveData.getNetworkParams().getPci());
                        networkParamHolder.setCellId(passiveData.getNetworkParams().getCellId());
                        networkParamHolder.setCgi(passiveData.getNetworkParams().getCgi());
                        networkParamHolder.setPsc(passiveData.getNetworkParams().getPsc());
                        networkParamHolder.setTac(passiveData.getNetworkParams().getTac());
                        networkParamHolder.setNrPciSim1(passiveData.getNetworkParams().getNrPciSim1());
                        networkParamHolder.setNrCellIdSim1(passiveData.getNetworkParams().getNrCellIdSim1());
                        networkParamHolder.setNrCgiSim1(passiveData.getNetworkParams().getNrCgiSim1());
                        networkParamHolder.setNrTacSim1(passiveData.getNetworkParams().getNrTacSim1());
                    } else if ("Mobile".equalsIgnoreCase(passiveData.getNetworkParams().getConnectionTypeSim2())) {
                        networkParamHolder.setOperatorName(passiveData.getNetworkParams().getVoiceOperatorName());
                        networkParamHolder.setCapturedOn(passiveData.getNetworkParams().getCapturedOn());
                        networkParamHolder.setMcc(passiveData.getNetworkParams().getVoiceMcc());
                        networkParamHolder.setMnc(passiveData.getNetworkParams().getVoiceMnc());
                        networkParamHolder.setNetworkType(passiveData.getNetworkParams().getVoiceNetworkType());
                        networkParamHolder.setPci(passiveData.getNetworkParams().getVoicePci());
                        networkParamHolder.setCellId(passiveData.getNetworkParams().getVoiceCellId());
                        networkParamHolder.setCgi(passiveData.getNetworkParams().getCgiSim2());
                        networkParamHolder.setPsc(passiveData.getNetworkParams().getVoicePsc());
                        networkParamHolder.setTac(passiveData.getNetworkParams().getVoiceTac());
                        networkParamHolder.setNrPciSim1(passiveData.getNetworkParams().getNrPciSim2());
                        networkParamHolder.setNrCellIdSim1(passiveData.getNetworkParams().getNrCellIdSim2());
                        networkParamHolder.setNrCgiSim1(passiveData.getNetworkParams().getNrCgiSim2());
                        networkParamHolder.setNrTacSim1(passiveData.getNetworkParams().getNrTacSim2());
                    }
                    data.setNetworkParams(networkParamHolder);
                }

                // Signal values are chosen by the same connection-type test as the network values
                // above, so both come from the same SIM. If either copy step throws, the catch
                // below logs it and the insert step still runs with whatever was copied.
                if (passiveData.getSignalParameters() != null) {
                    SdkSignalParameters signalParams = new SdkSignalParameters();

                    if ("Mobile".equalsIgnoreCase(passiveData.getNetworkParams().getConnectionType())) {
                        signalParams.setRxLevel(passiveData.getSignalParameters().getRxLevel());
                        signalParams.setRxquality(passiveData.getSignalParameters().getRxquality());
                        signalParams.setRsrp(passiveData.getSignalParameters().getRsrp());
                        signalParams.setRsrq(passiveData.getSignalParameters().getRsrq());
                        signalParams.setRssi(passiveData.getSignalParameters().getRssi());
                        signalParams.setSinr(passiveData.getSignalParameters().getSinr());
                        signalParams.setNrRsrpSim1(passiveData.getSignalParameters().getNrRsrpSim1());
                        signalParams.setNrRsrqSim1(passiveData.getSignalParameters().getNrRsrqSim1());
                        signalParams.setNrRssiSim1(passiveData.getSignalParameters().getNrRssiSim1());
                        signalParams.setNrSinrSim1(passiveData.getSignalParameters().getNrSinrSim1());
                        signalParams.setRscp(passiveData.getSignalParameters().getRscp());
                        signalParams.setEcNo(passiveData.getSignalParameters().getEcNo());
                    } else if ("Mobile".equalsIgnoreCase(passiveData.getNetworkParams().getConnectionTypeSim2())) {
                        signalParams.setRxLevel(passiveData.getSignalParameters().getVoiceRxLevel());
                        signalParams.setRxquality(passiveData.getSignalParameters().getVoiceRxquality());
                        signalParams.setRsrp(passiveData.getSignalParameters().getVoiceRsrp());
                        signalParams.setRsrq(passiveData.getSignalParameters().getVoiceRsrq());
                        signalParams.setRssi(passiveData.getSignalParameters().getVoiceRssi());
                        signalParams.setSinr(passiveData.getSignalParameters().getVoiceSinr());
                        signalParams.setNrRsrpSim1(passiveData.getSignalParameters().getNrRsrpSim2());
                        signalParams.setNrRsrqSim1(passiveData.getSignalParameters().getNrRsrqSim2());
                        signalParams.setNrRssiSim1(passiveData.getSignalParameters().getNrRssiSim2());
                        signalParams.setNrSinrSim1(passiveData.getSignalParameters().getNrSinrSim2());
                        signalParams.setRscp(passiveData.getSignalParameters().getVoiceRscp());
                        signalParams.setEcNo(passiveData.getSignalParameters().getVoiceEcNo());
                    }
                    data.setSignalParameters(signalParams);
                }

            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception: getPassiveDataForNvDashboard() : " + e.getMessage());
        }

        ContentValues row = new ContentValues();

        try {

            // A row is kept when its network type is LTE or 5G and its operator is one of the
            // listed names (case-insensitive), or when its network type is NONE, whatever the
            // operator. Example: an LTE sample from an operator not in the list is dropped without
            // any log line, while a NONE sample is stored.
            if (data.getNetworkParams() != null && ("LTE".equalsIgnoreCase(data.getNetworkParams().getNetworkType()) || "5G".equalsIgnoreCase(data.getNetworkParams().getNetworkType())) && data.getNetworkParams().getOperatorName() != null && ("rakuten".equalsIgnoreCase(data.getNetworkParams().getOperatorName()) || "smartfren".equalsIgnoreCase(data.getNetworkParams().getOperatorName()) || "jio 4g".equalsIgnoreCase(data.getNetworkParams().getOperatorName()) || "jio True5G".equalsIgnoreCase(data.getNetworkParams().getOperatorName()) || "idea".equalsIgnoreCase(data.getNetworkParams().getOperatorName()) || "vi india".equalsIgnoreCase(data.getNetworkParams().getOperatorName()))
                    || data.getNetworkParams()!=null && ("NONE".equalsIgnoreCase(data.getNetworkParams().getNetworkType()))
            ) {
                SdkLogger.info(tag, "insertNvDashboardData : Passive data inserting into DB : " + data.toString());

                if (data.getSignalParameters() != null) {
                    SdkLogger.info(tag, "insertNvDashboardData : NrRsrpSim1 : " + data.getSignalParameters().getNrRsrpSim1() + ", NrRsrpSim2 : " + data.getSignalParameters().getNrRsrpSim2());
                    SdkLogger.info(tag, "insertNvDashboardData : NrSinrSim1 : " + data.getSignalParameters().getNrSinrSim1() + ", NrSinrSim2 : " + data.getSignalParameters().getNrSinrSim2());
                    row.put("rxLevel", data.getSignalParameters().getRxLevel());
                    row.put("rxQuality", data.getSignalParameters().getRxquality());
                    // For NONE rows the LTE and NR signal columns are left out of the row, so they
                    // take the table's value for missing columns. rxLevel, rxQuality, rscp and
                    // ecno are still written.
                    if (!"NONE".equalsIgnoreCase(data.getNetworkParams().getNetworkType())) {
                        row.put("rsrp", data.getSignalParameters().getRsrp());
                        row.put("rssi", data.getSignalParameters().getRssi());
                        row.put("sinr", data.getSignalParameters().getSinr());
                        row.put("rsrq", data.getSignalParameters().getRsrq());
                        row.put("ss_rsrp", data.getSignalParameters().getNrRsrpSim1());
                        row.put("ss_rssi", data.getSignalParameters().getNrRssiSim1());
                        row.put("ss_sinr", data.getSignalParameters().getNrSinrSim1());
                        row.put("ss_rsrq", data.getSignalParameters().getNrRsrqSim1());
                    }
                    row.put("rscp", data.getSignalParameters().getRscp());
                    row.put("ecno", data.getSignalParameters().getEcNo());
                }
                row.put("capturedOn", data.getNetworkParams().getCapturedOn());
                row.put("mcc", data.getNetworkParams().getMcc());
                row.put("mnc", data.getNetworkParams().getMnc());
                row.put("networkType", data.getNetworkParams().getNetworkType());
                row.put("pci", data.getNetworkParams().getPci());
                row.put("cellid", data.getNetworkParams().getCellId());
                row.put("cgi", data.getNetworkParams().getCgi());
                row.put("psc", data.getNetworkParams().getPsc());
                row.put("tac", data.getNetworkParams().getTac());
                // The column is spelled resuester in the table, and cursorToParameters reads the
                // same spelling, so both places must change together.
                row.put("resuester", data.getRequester());
                row.put("nr_pci", data.getNetworkParams().getNrPciSim1());
                row.put("nr_cellid", data.getNetworkParams().getNrCellIdSim1());
                row.put("nr_cgi", data.getNetworkParams().getNrCgiSim1());
                row.put("nr_tac", data.getNetworkParams().getNrTacSim1());
                SdkLogger.debug(tag, "row : " + row);
                // insert returns the new row id, or -1 when SQLite rejects the row. The result is
                // only logged and is not returned to the caller.
                long cnt = database.getWritableDatabase().insert("passive_data_nvdashboard", null, row);

                SdkLogger.info(tag, "insertNvDashboardData inserted into DB : " + cnt);
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception: insertNvDashboardData() : " + e.getMessage());
        }
    }


    /**
     * Maps the cursor's current row to a parameter object. A zero in rsrp, rsrq, rssi, sinr or any
     * ss_ column counts as no reading, so the setter is skipped and the object keeps its default.
     * Any exception, such as a column missing from the cursor, stops the copy and the partly
     * filled object is still returned.
     */
    private SdkNvDashBoardParameters cursorToParameters(Cursor cursor) {
        SdkNvDashBoardParameters params = new SdkNvDashBoardParameters();

        try {
            params.setCapturedOn(cursor.getLong(cursor.getColumnIndex("capturedOn")));
            params.setRxLevel(cursor.getInt(cursor.getColumnIndex("rxLevel")));
            params.setRxquality(cursor.getInt(cursor.getColumnIndex("rxQuality")));

            if (cursor.getInt(cursor.getColumnIndex("rsrp")) != 0) {
                params.setRsrp(cursor.getInt(cursor.getColumnIndex("rsrp")));
            }

            if (cursor.getInt(cursor.getColumnIndex("rsrq")) != 0) {
                params.setRsrq(cursor.getInt(cursor.getColumnIndex("rsrq")));
            }

            if (cursor.getInt(cursor.getColumnIndex("rssi")) != 0) {
                params.setRssi(cursor.getInt(cursor.getColumnIndex("rssi")));
            }

            if (cursor.getFloat(cursor.getColumnIndex("sinr")) != 0.0) {
                params.setSinr(cursor.getFloat(cursor.getColumnIndex("sinr")));
            }

            params.setRscp(cursor.getInt(cursor.getColumnIndex("rscp")));
            params.setEcNo(cursor.getInt(cursor.getColumnIndex("ecno")));
            params.setMcc(cursor.getInt(cursor.getColumnIndex("mcc")));
            params.setMnc(cursor.getInt(cursor.getColumnIndex("mnc")));
            params.setNetworkType(cursor.getString(cursor.getColumnIndex("networkType")));
            params.setPci(cursor.getInt(cursor.getColumnIndex("pci")));
            params.setCellId(cursor.getInt(cursor.getColumnIndex("cellid")));
            params.setTac(cursor.getInt(cursor.getColumnIndex("tac")));
            params.setLac(cursor.getInt(cursor.getColumnIndex("lac")));
            params.setPsc(cursor.getInt(cursor.getColumnIndex("psc")));
            params.setLac(cursor.getInt(cursor.getColumnIndex("lac")));
            params.setRequester(cursor.getString(cursor.getColumnIndex("resuester")));

            if (cursor.getInt(cursor.getColumnIndex("ss_rsrp")) != 0) {
                params.setSsRsrp(cursor.getInt(cursor.getColumnIndex("ss_rsrp")));
            }

            if (cursor.getInt(cursor.getColumnIndex("ss_rsrq")) != 0) {
                params.setSsRsrq(cursor.getInt(cursor.getColumnIndex("ss_rsrq")));
            }

            if (cursor.getInt(cursor.getColumnIndex("ss_rssi")) != 0) {
                params.setSsRssi(cursor.getInt(cursor.getColumnIndex("ss_rssi")));
            }

            if (cursor.getDouble(cursor.getColumnIndex("ss_sinr")) != 0.0) {
                params.setSsSinr(cursor.getDouble(cursor.getColumnIndex("ss_sinr")));
            }

            params.setNrPci(cursor.getInt(cursor.getColumnIndex("nr_pci")));
            params.setNrCellId(cursor.getLong(cursor.getColumnIndex("nr_cellid")));
            params.setNrCgi(cursor.getLong(cursor.getColumnIndex("nr_cgi")));
            params.setNrTac(cursor.getInt(cursor.getColumnIndex("nr_tac")));

        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in cursorToData : " + e.getMessage());
        }
        return params;
    }


    /**
     * Returns rows as a JSON array. With isAllData, every row of the table is read and both
     * filters are ignored. Otherwise a non-null networkType goes through queryByNetworkType, and a
     * null one falls back to the helper's selectNvDashboard with timeStamp. An empty result or a
     * null cursor gives "[]".
     */
    public String getPassiveDataList(long timeStamp, boolean isAllData, String networkType) {

        SdkLogger.info(tag, "getNvDashboardPassiveDataList : Fetching data from DB for NV Dashboard");
        Cursor cursor = null;
        if (isAllData) {
            cursor = database.selectAll("passive_data_nvdashboard");
        } else {
            if (networkType != null) {
                cursor = queryByNetworkType(timeStamp, networkType);
            } else {
                cursor = database.selectNvDashboard(timeStamp);
            }
        }

        ArrayList<SdkNvDashBoardParameters> historyList = new ArrayList<>();
        if (cursor != null) {
            // Each row is converted on its own, so a failure on one row is logged and the loop
            // moves on to the next.
            while (cursor.moveToNext()) {
                try {
                    historyList.add(cursorToParameters(cursor));
                } catch (Exception e) {
                    SdkLogger.warn(tag, "Exception: getNvDashboardPassiveDataList() :" + e.getMessage());
                }
            }
            // Closed here because queryByNetworkType and the helper's queries hand ownership of
            // the cursor to this method.
            cursor.close();
        }


        SdkLogger.debug(tag, "getNvDashboardPassiveDataList() : " + historyList.toString());
        return new Gson().toJson(historyList);

    }

    /**
     * Groups rows into consecutive runs that share a formatTimeBucket key for the given duration.
     * Returns a JSON object mapping each key to an object with the summed rsrp, sinr, ssRsrp and
     * ssSinr and the number of rows in the run; dividing by count is left to the reader. Rows
     * whose network type is NONE are skipped and do not change count.
     */
    public String getAvgPassiveDataHourly(long timeStamp, String duration, String networkType) {
        SdkLogger.info(tag, "getAvgPassiveDataHourly : Fetching data from DB for NV Dashboard");
        Cursor cursor = null;
        HashMap<String, SdkNvDashBoardParameters> dataMap = new HashMap<>();
        try {
            if (networkType != null) {
                cursor = queryByNetworkType(timeStamp, networkType);
            } else {
                cursor = database.selectNvDashboard(timeStamp);
            }

            SdkNvDashBoardParameters avgParams = null;
            SdkNvDashBoardParameters params1;
            // count is 1 only for the first counted row of the call. After that, it holds how many
            // rows the current run will contain once this row is added.
            int count = 1;

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    params1 = cursorToParameters(cursor);
                    if (!params1.getNetworkType().equalsIgnoreCase("NONE")) {
                        String hour = formatTimeBucket(params1.getCapturedOn(), duration);
                        // Trace with buckets "14", "14", "13". Row one creates an entry with count
                        // 1, and count becomes 2. Row two matches lastHourKey, is added to the
                        // sums with count 2, and count becomes 3. Row three differs, so it starts
                        // a new entry with count 1, and count is reset to 1 and then becomes 2.
                        if (count == 1) {
                            SdkLogger.debug(tag, "getAvgPassiveDataHourly, count 1");
                            avgParams = new SdkNvDashBoardParameters();
                            avgParams.setRsrp(params1.getRsrp());
                            avgParams.setSinr(params1.getSinr());
                            avgParams.setSsRsrp(params1.getSsRsrp());
                            avgParams.setSsSinr(params1.getSsSinr());
                            avgParams.setCount(count);
                            avgParams.setNetworkType(params1.getNetworkType());
                            this.lastHourKey = hour;
                            dataMap.put(hour, avgParams);
                            SdkLogger.debug(tag, "getAvgPassiveDataHourly, count 1" + avgParams.toString());
                        } else if (hour == null || !hour.equalsIgnoreCase(this.lastHourKey)) {
                            SdkLogger.debug(tag, "getAvgPassiveDataHourly, less then one hour else ");
                            avgParams = new SdkNvDashBoardParameters();
                            avgParams.setRsrp(params1.getRsrp());
                            avgParams.setSinr(params1.getSinr());
                            avgParams.setSsRsrp(params1.getSsRsrp());
                            avgParams.setSsSinr(params1.getSsSinr());
                            avgParams.setCount(1);
                            avgParams.setNetworkType(params1.getNetworkType());
                            this.lastHourKey = hour;
                            dataMap.put(hour, avgParams);
                            count = 1;
                            SdkLogger.debug(tag, "getAvgPassiveDataHourly, count 4" + avgParams.toString());
                        } else {
                            // avgParams is the object already stored under this key, so updating
                            // it in place also updates the map entry; the put below stores the
                            // same reference again.
                            if (avgParams != null) {
                                avgParams.setRsrp(avgParams.getRsrp() + params1.getRsrp());
                                avgParams.setSinr(avgParams.getSinr() + params1.getSinr());
                                avgParams.setSsRsrp(avgParams.getSsRsrp() + params1.getSsRsrp());
                                avgParams.setSsSinr(avgParams.getSsSinr() + params1.getSsSinr());
                                avgParams.setCount(count);
                                avgParams.setNetworkType(params1.getNetworkType());
                            }
                            dataMap.put(hour, avgParams);
                            SdkLogger.debug(tag, "getAvgPassiveDataHourly, count 3" + avgParams.toString());
                        }
                        count++;
                    }

                }

                cursor.close();
            }
        } catch (Exception e) {
            SdkLogger.debug(tag, "Exception in getAvgPassiveDataHourly : " + e.getMessage());
        }
        SdkLogger.debug(tag, "getAvgPassiveDataHourly() : " + dataMap.toString());
        return new Gson().toJson(dataMap);
    }


    /**
     * Turns a timestamp into a bucket key in the device's default time zone. "Hours" gives the
     * hour of the day (0 to 23), "Days" the day of the week (1 to 7), "Weeks" Calendar's week of
     * the month, and "monthly" the month (1 to 12). Any other duration returns null, and so does a
     * null duration, whose exception is caught.
     */
    private String formatTimeBucket(long timeStampMillis, String duration) {
        String time = null;
        try {
            DateFormat formatter = null;
            Date date = new Date(timeStampMillis);
            if (duration.equalsIgnoreCase("Hours")) {
                // Pattern H is the hour of the day without a leading zero, so 9 a.m. gives "9" and
                // 9 p.m. gives "21".
                formatter = new SimpleDateFormat("H");
            } else if (duration.equalsIgnoreCase("Days")) {
                // Day names are formatted with Locale.US so that the English switch labels match
                // on any device locale. Example: a Wednesday timestamp gives "4".
                String day = new SimpleDateFormat("EEE", Locale.US).format(date);
                // day of week as a number, Sunday being 1
                String dayNo = "1";

                switch (day) {
                    case "Mon":
                        dayNo = "2";
                        break;
                    case "Tue":
                        dayNo = "3";
                        break;
                    case "Wed":
                        dayNo = "4";
                        break;
                    case "Thu":
                        dayNo = "5";
                        break;
                    case "Fri":
                        dayNo = "6";
                        break;
                    case "Sat":
                        dayNo = "7";
                        break;
                }

                // Days, Weeks and monthly return early, so the log line at the end runs only for
                // Hours or an unknown duration.
                return dayNo;
            } else if (duration.equalsIgnoreCase("Weeks")) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                // WEEK_OF_MONTH depends on the default Calendar's first day of the week and
                // minimal days, so the same date can give different keys under different locales.
                return String.valueOf(cal.get(Calendar.WEEK_OF_MONTH));
            } else if (duration.equalsIgnoreCase("monthly")) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                // Calendar.MONTH counts from zero, hence the +1: a March timestamp gives "3".
                return String.valueOf(cal.get(Calendar.MONTH) + 1);
            }
            if (formatter != null) {
                time = formatter.format(date);
            }

        } catch (Exception e) {
            SdkLogger.debug(tag, "Exception in getHour : " + e.getMessage());
        }

        SdkLogger.debug(tag, "getHour : " + time);
        return time;
    }

}
