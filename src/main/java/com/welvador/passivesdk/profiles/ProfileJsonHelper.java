package com.welvador.passivesdk.profiles;

import android.content.Context;
import android.content.Intent;

import com.welvador.passivesdk.holders.profile.ProfileConfig;
import com.welvador.passivesdk.service.SdkLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ProfileJsonHelper {
    private static ProfileJsonHelper instance = null;
    private String tag = ProfileJsonHelper.class.getSimpleName();
    private Context context;

    private ProfileJsonHelper(Context context) {
        this.context = context;
    }

    public static ProfileJsonHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ProfileJsonHelper(context);
        }
        return instance;
    }

    public String convertListToJson(List<ProfileConfig> profileConfigList, String callBackType) {
        String jsonData = null;
        try {
            Map<String, JSONObject> mainJson = new HashMap<>();

            for (ProfileConfig profileConfig : profileConfigList) {
                if (profileConfig != null && profileConfig.getProfileType() != null) {

                    Map<String, Object> finalMap = new HashMap<>();

                    if (profileConfig.getParameters() != null) {
                        for (String param : profileConfig.getParameters()) {
                            finalMap.put(param, false);
                        }
                    }

                    if ("passive".equalsIgnoreCase(profileConfig.getProfileType())) {
                        finalMap.put("event", profileConfig.getEvent());
                        finalMap.put("capturingFrequency", profileConfig.getCapturingFrequency());
                        finalMap.put("signalThresholdCount", profileConfig.getSignalThresholdCount());
                        finalMap.put("signalThresholdValue", profileConfig.getSignalThresholdValue());
                        finalMap.put("operator", profileConfig.getOperator());
                        finalMap.put("passiveEnabled", profileConfig.getPassiveEnabled());
                        finalMap.put("mifiDeviceCapturing", profileConfig.getMifiDeviceCapturing());
                        finalMap.put("syncOnWiFi", profileConfig.getSyncOnWiFi());
                        finalMap.put("daysForSync", profileConfig.getDaysForSync());
                    }

                    if (profileConfig.getOperator() != null) {
                        finalMap.put("operator", profileConfig.getOperator());
                    }

                    if (profileConfig.getTechnology() != null) {
                        finalMap.put("technology", profileConfig.getTechnology());
                    }

                    finalMap.put("id", callBackType);
                    finalMap.put("quadaRenCallTime", profileConfig.getQuadaRenCallTime());
                    finalMap.put("isRakutenOperatorOnly", profileConfig.getIsRakutenOperatorOnly());

                    SdkLogger.debug(tag, "convertListItemToHashMap: ItemJson--->" + new JSONObject(finalMap).toString());

                    mainJson.put(profileConfig.getProfileType(), new JSONObject(finalMap));
                }
            }

            JSONObject jsonObject = new JSONObject(mainJson);
            jsonData = jsonObject.toString();

            SdkLogger.debug(tag, "convertListItemToHashMap: FinalJson--->" + jsonData);

        } catch (Exception ex) {
            SdkLogger.error(tag, "convertListItemToHashMap(): Exception" + ex.getMessage());
        }
        return jsonData;
    }


    public void sendProfileBroadcast(String callbackType, Long callTime, String jsondata) {
        try {

            Intent intent = new Intent(callbackType);
            intent.setAction(callbackType);
            intent.putExtra("profileCallTime", callTime);
            intent.putExtra("profileResponse", jsondata);
            context.sendBroadcast(intent);

        } catch (Exception ex) {
            SdkLogger.error(tag, "Exception in sendProfileBroadcastToNV : " + ex.getMessage());
        }
    }


}
