/*
 * The single broadcast entry point for call analytics. It dispatches SDK actions only when
 * SdkAppHelper reports that the required permissions are granted. The device-id action initializes
 * DeviceIdHolder. Every other known action goes to the QuadaRenExposeApi2 singleton: call end is
 * handed to a background task, and the rest run synchronously inside onReceive.
 */
package quadaren.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import quadaren.expose.QuadaRenExposeApi2;
import com.welvador.passivesdk.capture.DeviceIdHolder;
import com.welvador.passivesdk.capture.SdkAppHelper;
import com.welvador.passivesdk.service.SdkLogger;

/**
 * This class is a Master BroadCast Receiver for Call Analytics
 */

public class QuadaRenReceiver extends BroadcastReceiver {
    private String tag = QuadaRenReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();
            if (action != null) {
                SdkLogger.info(tag, "Capturing data for event : " + intent.getAction());
                SdkLogger.debug(tag, "onReceive() action: " + intent.getAction());
                // Without the required permissions every action is dropped, with nothing logged
                // beyond the action name.
                if (SdkAppHelper.getInstance(context).hasRequiredPermissions()) {
                    // Unknown actions fall through to default and are ignored.
                    switch (intent.getAction()) {
                        case "com.welvador.passivesdk.receiver.ACTION_INITIALIZE_DEVICE_ID":
                            //Initiate device id
                            DeviceIdHolder.getInstance(context).initializeDeviceId();
                            break;
                        case "com.welvador.passivesdk.CallStart":
                            QuadaRenExposeApi2.getInstance(context).startQuadaRenHandling(intent, context);
                            break;
                        case "com.welvador.passivesdk.CallEnd":
                            // Call end is the only action moved off the receiver thread, through
                            // the HangUpTask.
                            QuadaRenExposeApi2.getInstance(context).hangUp(intent);
                            break;
                        case "com.welvador.passivesdk.actionFilepath":
                            QuadaRenExposeApi2.getInstance(context).setQuadaRenFilepath(intent, context);
                            break;
                        case "com.welvador.passivesdk.CallEvent":
                            QuadaRenExposeApi2.getInstance(context).getEventDuringQuadaRenCall(intent, context);
                            break;
                        case "com.welvador.passivesdk.init":
                            QuadaRenExposeApi2.getInstance(context).init(intent, context);
                            break;
                        case "com.welvador.passivesdk.uploadNonSyncdata":
                            QuadaRenExposeApi2.getInstance(context).uploadNonSyncData(context);
                            break;

                        default:
                            break;
                    }
                }
            }
        } catch (Exception ex) {
            SdkLogger.error(tag, "Exception: GlobalRemoteReceiver() :" + ex.getMessage());
        } catch (Error ex) {
            SdkLogger.error(tag, "Error: GlobalRemoteReceiver() :" + ex.getMessage());
        }
    }
}
