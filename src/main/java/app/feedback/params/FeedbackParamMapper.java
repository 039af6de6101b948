package app.feedback.params;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import com.google.gson.Gson;
import com.welvador.callback.SdkActiveLogging;
import com.welvador.nvcore.bean.BatteryParams;
import com.welvador.nvcore.bean.DeviceParams;
import com.welvador.nvcore.bean.NeighbourInfoParams;
import com.welvador.nvcore.bean.SdkNetworkParamHolder;
import com.welvador.nvcore.bean.SdkSignalParameters;
import com.welvador.passivesdk.capture.SdkAppHelper;
import com.welvador.passivesdk.db.DeviceInfoDbHelper;
import com.welvador.passivesdk.holders.LocationParams;
import com.welvador.passivesdk.holders.ThroughputParams;
import com.welvador.passivesdk.holders.WifiParams;
import com.welvador.rcp.holder.feedback.DeviceDetail;
import com.welvador.rcp.holder.feedback.KpiDetail;
import com.welvador.rcp.holder.feedback.NetworkDetail;
import com.welvador.rcp.holder.feedback.RcpFeedback;

import app.crypto.AesCipher;

/**
 * This class provides methods which map all captured params onto the RcpFeedback model.
 * Exceptions are caught and logged through SdkActiveLogging.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class FeedbackParamMapper {
    /**
     * One instance per process; the context from the first getInstance call is kept and later
     * calls' contexts are ignored.
     */
    private static FeedbackParamMapper instance = null;
    private Context context;
    private String logTag = FeedbackParamMapper.class.getSimpleName();

    private FeedbackParamMapper(Context context) {
        this.context = context;
    }

    /**
     * Getting Instance of FeedbackParamMapper
     *
     * @param context Application Context
     * @return FeedbackParamMapper Instance
     */
    public static FeedbackParamMapper getInstance(Context context) {
        // Not synchronized, so creation is only guarded by this null check.
        if (instance == null)
            instance = new FeedbackParamMapper(context);
        return instance;
    }



    /**
     * Setting KPI Parameter to FeedBack Json
     *
     * @param signalParameters Signal Parameter Holder Instance
     * @param feedBackJson     FeedBack Json Holder Instance
     */
    public void setSignalParameters(SdkSignalParameters signalParameters, RcpFeedback feedBackJson) {

        // Builds a fresh KpiDetail and replaces any existing one, so values from an earlier call
        // are not merged. A null signalParameters leaves the feedback untouched.
        try {
            if (signalParameters != null) {
                KpiDetail SignalParams = new KpiDetail();

                // Each legacy and LTE value is copied only when present, so missing values keep
                // KpiDetail's own defaults.
                if (signalParameters.getRsrp() != null) {
                    SignalParams.setRsrp(signalParameters.getRsrp());
                }

                if (signalParameters.getRsrq() != null) {
                    SignalParams.setRsrq(signalParameters.getRsrq());
                }

                if (signalParameters.getRssi() != null) {
                    SignalParams.setRssi(signalParameters.getRssi());
                }

                if (signalParameters.getSinr() != null) {
                    SignalParams.setSinr(signalParameters.getSinr());
                }

                if (signalParameters.getRxLevel() != null) {
                    SignalParams.setRxLevel(signalParameters.getRxLevel());
                }

                if (signalParameters.getRxquality() != null) {
                    SignalParams.setRxquality(signalParameters.getRxquality());
                }

                if (signalParameters.getRscp() != null) {
                    SignalParams.setRscp(signalParameters.getRscp());
                }

                if (signalParameters.getEcNo() != null) {
                    SignalParams.setEcNo(signalParameters.getEcNo());
                }

                // NR values are copied without null checks, and only from the first SIM's getters.
                SignalParams.setNrRsrp(signalParameters.getNrRsrpSim1());
                SignalParams.setNrRsrq(signalParameters.getNrRsrqSim1());
                SignalParams.setNrRssi(signalParameters.getNrRssiSim1());
                SignalParams.setNrSinr(signalParameters.getNrSinrSim1());

                // Attached only after every field is filled, so an exception above leaves the
                // previous KpiDetail in place.
                feedBackJson.setKpiDetail(SignalParams);

            }
        } catch (Exception e) {
            SdkActiveLogging.e(logTag, "Exception in setSignalParameters : " + e.getMessage());
        }
    }

    /**
     * Setting Network Parameter to FeedBack Json
     *
     * @param networkParameters Network Parameter Holder Instance
     * @param feedBackJson      FeedBack Json Holder Instance
     */
    public void setNetworkParameters(SdkNetworkParamHolder networkParameters, RcpFeedback feedBackJson) {

        // A null networkParameters is skipped. Any exception from a getter is logged, and the
        // feedback then keeps its previous NetworkDetail.
        try {

            if (networkParameters != null) {
                NetworkDetail networkDetail = new NetworkDetail();

                if (networkParameters.getBand() != null) {
                    feedBackJson.setBand(networkParameters.getBand());

                }
                // The band name is set second, so when both values exist the name replaces the
                // numeric band.
                if (networkParameters.getBand() != null) {
                    feedBackJson.setBand(networkParameters.getBand());
                }

                if (networkParameters.getArfcn() != null) {
                    networkDetail.setArfcn(networkParameters.getArfcn());

                }

                // Copied even when null, unlike the guarded fields around it.
                networkDetail.setCellId(networkParameters.getCellId());

                if (networkParameters.getNetworkType() != null) {
                    networkDetail.setNetworkType(networkParameters.getNetworkType());
                } else {
                    networkDetail.setNetworkType(networkParameters.getVoiceNetworkType());

                }

                if (networkParameters.getMcc() != null) {
                    networkDetail.setMcc(networkParameters.getMcc());
                }
                if (networkParameters.getMnc() != null) {
                    networkDetail.setMnc(networkParameters.getMnc());
                }

                networkDetail.setNetworkType(networkParameters.getNetworkType());
                networkDetail.setNetworkSubtype(networkParameters.getNetworkSubtype());

                networkDetail.setOperatorName(networkParameters.getOperatorName());
                networkDetail.setOperator(networkParameters.getOperatorName());

                if (networkParameters.getPci() != null) {
                    networkDetail.setPci(networkParameters.getPci());
                }

                if (networkParameters.getTac() != null) {
                    networkDetail.setTac(networkParameters.getTac());
                }

                if (networkParameters.getNetworkSubtype() != null) {
                    networkDetail.setNetworkSubtype(networkParameters.getNetworkSubtype());
                }
                if (networkParameters.getEarfcn() != null) {
                    networkDetail.setArfcn(networkParameters.getEarfcn());
                } else if (networkParameters.getUarfcn() != null) {
                    networkDetail.setArfcn(networkParameters.getUarfcn().intValue());
                }
                networkDetail.setNrPci(networkParameters.getNrPciSim1());
                networkDetail.setNrCellId(networkParameters.getNrCellIdSim1());

                networkDetail.setNrTac(networkParameters.getNrTacSim1());
                networkDetail.setNrBand(networkParameters.getNrBandSim1());

                if (networkParameters.getNrArfcnSim1() != null) {
                    networkDetail.setArfcn(networkParameters.getNrArfcnSim1());
                }
                networkDetail.setOperator(networkParameters.getOperatorName());
                networkDetail.setOperatorName(networkParameters.getOperatorName());
                networkDetail.setMnc(networkParameters.getMnc());

                feedBackJson.setNetworkDetail(networkDetail);

            }
        } catch (Exception e) {
            SdkActiveLogging.e(logTag, "Exception in setNetworkParameters : " + e.getMessage());
        }

    }


    /**
     * Setting Neighbour Parameter to FeedBack Json
     *
     * @param neighbourData Neighbour Info Params Instance
     * @param feedBackJson  FeedBack Json Holder Instance
     */
    public void setNeighbourInfoParameters(NeighbourInfoParams neighbourData, RcpFeedback feedBackJson) {

        // A null neighbourData or connection detail throws here, which is logged. Nothing is
        // written in that case.
        try {

            Gson gson = new Gson();
            // The neighbour list is stored as a JSON string, not as a nested object.
            feedBackJson.getConnectionDetail().setNeighbourInfo(gson.toJson(neighbourData.getNeighbourInfoList()));

        } catch (Exception e) {
            SdkActiveLogging.e(logTag, "Exception in setNeighbourInfoParameters : " + e.getMessage());
        }
    }


    /**
     * Setting Device Parameter to FeedBack Json
     *
     * @param deviceParams DeviceParams Instance
     * @param isWifiSpeed  WifiSpeed Flag
     * @param feedBackJson FeedBack Json Holder Instance
     */
    public void setDeviceParameters(DeviceParams deviceParams, boolean isWifiSpeed, RcpFeedback feedBackJson) {
        // deviceParams is not null-checked. If it is null, the NullPointerException is logged and
        // no DeviceDetail is attached.
        try {

            DeviceDetail DeviceDetails_ = new DeviceDetail();
            DeviceDetails_.setManufacturer(deviceParams.getManufacturer());
            DeviceDetails_.setModel(deviceParams.getModel());

            DeviceDetails_.setOsVersion(deviceParams.getOsVersion());

            DeviceDetails_.setImei(deviceParams.getImei());
            DeviceDetails_.setImsi(deviceParams.getImsi());
            DeviceDetails_.setBuildNumber(deviceParams.getBuildNumber());
            DeviceDetails_.setChipset(deviceParams.getChipset());

            DeviceDetails_.setBrand(deviceParams.getBrand());

            // Model name, when present, replaces the raw model set above.
            if (deviceParams.getModelName() != null) {
                DeviceDetails_.setModel(deviceParams.getModelName());
            }

            DeviceDetails_.setRooted(deviceParams.isRooted());

            DeviceDetails_.setRegion(deviceParams.getCountry());

            DeviceDetails_.setTotalRam(deviceParams.getTotalRam());
            DeviceDetails_.setTotalStorage(deviceParams.getTotalStorage());

            // Written straight onto the feedback, so it survives even if a later step here throws
            // before setDeviceDetail.
            feedBackJson.setAppVersion(deviceParams.getAppVersion());

            DeviceDetails_.setCountryCode(deviceParams.getCountryCode());
            DeviceDetails_.setRegion(deviceParams.getCountryCode());

            DeviceDetails_.setScreenResolution(deviceParams.getScreenResolution());

            DeviceDetails_.setWifiSpeed(isWifiSpeed);

            DeviceDetails_.setAppType("Android");

            // Replaces the whole DeviceDetail. Run this before the location, battery and
            // other-field setters, since they write into this object and anything they set earlier
            // would be lost.
            feedBackJson.setDeviceDetail(DeviceDetails_);

        } catch (Exception e) {
            SdkActiveLogging.e(logTag, "Exception in setDeviceParameters : " + e.getMessage());
        }

    }

    /**
     * Setting Location Parameter to FeedBack Json
     *
     * @param locationParam LocationParams FeedBack Json Holder Instance
     * @param feedBackJson  FeedBack Json Holder Instance
     */
    public void setLocationParameters(LocationParams locationParam, RcpFeedback feedBackJson) {

        // Accuracy and altitude go into the DeviceDetail, while latitude and longitude go onto the
        // feedback itself.
        try {

            if (locationParam != null) {

                if (locationParam.getAccuracy() != null) {
                    feedBackJson.getDeviceDetail().setAccuracy(locationParam.getAccuracy());
                }

                // Latitude and longitude are copied even when null.
                feedBackJson.setLatitude(locationParam.getLatitude());
                feedBackJson.setLongitude(locationParam.getLongitude());

                if (locationParam.getAltitude() != null) {
                    feedBackJson.getDeviceDetail().setAltitude(locationParam.getAltitude());
                }

            }
        } catch (Exception e) {
            SdkActiveLogging.e(logTag, "Exception in setLocationParameters : " + e.getMessage());
        }


    }

    /**
     * Setting Battery Parameter to FeedBack Json
     *
     * @param batteryParam BatteryParams FeedBack Json Holder Instance
     * @param feedBackJson FeedBack Json Holder Instance
     */
    public void setBatteryParameters(BatteryParams batteryParam, RcpFeedback feedBackJson) {

        // Level is null-checked, but temperature is passed to String.valueOf either way.
        try {

            if (batteryParam != null) {

                if (batteryParam.getBatteryLevel() != null) {
                    feedBackJson.getDeviceDetail().setBatteryLevel(String.valueOf(batteryParam.getBatteryLevel()));
                }

                feedBackJson.getDeviceDetail().setBatteryTemperature(String.valueOf(batteryParam.getBatteryTemperature()));
                feedBackJson.getDeviceDetail().setChargingState(batteryParam.getChargingState());
                feedBackJson.getDeviceDetail().setBatteryHealth(batteryParam.getBatteryHealth());

            }
        } catch (Exception e) {
            SdkActiveLogging.e(logTag, "Exception in setBatteryParameters : " + e.getMessage());
        }
    }

    /**
     * Setting Wifi Parameter to FeedBack Json
     *
     * @param wifiParam    WifiParams FeedBack Json Holder Instance
     * @param feedBackJson FeedBack Json Holder Instance
     */
    public void setWifiParameters(Context context, WifiParams wifiParam, RcpFeedback feedBackJson) {
        try {

            // wifiParam is not null-checked. A null value is logged and leaves every connection
            // field unchanged.
            feedBackJson.getConnectionDetail().setNetworkTypeWhenWifi(wifiParam.getNetworkTypeWhenWifi());
            feedBackJson.getConnectionDetail().setBssid(wifiParam.getBssid());
            feedBackJson.getConnectionDetail().setSsid(wifiParam.getSsid());
            feedBackJson.getConnectionDetail().setWifiRssi(wifiParam.getWifirssi());
            if (wifiParam.getLinkSpeed() != null) {
                feedBackJson.getConnectionDetail().setLinkSpeed(wifiParam.getLinkSpeed());
            }

            if (wifiParam.getSnr() != null) {
                // SNR is truncated by cutting its text at the first dot, e.g. 23.7 becomes 23 and
                // -4.9 becomes -4.
                feedBackJson.getConnectionDetail().setWifiSnr(Integer.parseInt(String.valueOf(wifiParam.getSnr()).split("\\.")[0]));

            }

            // Stored as the text "true" or "false".
            feedBackJson.getConnectionDetail().setWifiConnected(String.valueOf(SdkAppHelper.getInstance(context).isWifiConnected()));

        } catch (Exception e) {
            SdkActiveLogging.e(logTag, "Exception in setWifiParameters : " + e.getMessage());
        }
    }

    /**
     * Setting ThroughPut Parameter to FeedBack JSONS
     *
     * @param throughputParam ThroughputParams FeedBack Json Holder Instance
     * @param feedBackJson    FeedBack Json Holder Instance
     */
    public void setThroughputParameters(ThroughputParams throughputParam, RcpFeedback feedBackJson) {

        // Each direction is written only when its holder exists. A null throughputParam itself is
        // caught and logged.
        try {

            if (throughputParam.getDlHolder() != null) {
                feedBackJson.getConnectionDetail().setDlThroughput(throughputParam.getDlHolder().getRate());

            }

            if (throughputParam.getUlHolder() != null) {
                feedBackJson.getConnectionDetail().setUlThroughput(throughputParam.getUlHolder().getRate());
            }

        } catch (Exception e) {
            SdkActiveLogging.e(logTag, "Exception in setThroughputParameters : " + e.getMessage());
        }
    }

    /**
     * Setting Other Parameter to FeedBack JSON
     *
     * @param feedBackJson FeedBack Json Holder Instance
     */
    public void setOtherFields(RcpFeedback feedBackJson) {

        try {
            // An empty or null id is passed through unchanged, and only a non-empty value is
            // decrypted.
            String deviceId = DeviceInfoDbHelper.getInstance(context).getDeviceId();

            // If decryption throws, the SDK version below is not set either, because both steps
            // share this try.
            feedBackJson.setDeviceId((TextUtils.isEmpty(deviceId)) ? deviceId : AesCipher.decrypt(deviceId, "AES/GCM/NoPadding"));

            DeviceDetail deviceDetail = feedBackJson.getDeviceDetail();
            SdkAppHelper.getInstance(context);
            // Needs setDeviceParameters to have attached a DeviceDetail first.
            deviceDetail.setSdkVersion("1.0.0");

        } catch (Exception e) {
            SdkActiveLogging.e(logTag, "Exception in setOtherFields : " + e.getMessage());
        }

    }


}
