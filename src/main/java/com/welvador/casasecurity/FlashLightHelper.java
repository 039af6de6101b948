/*
 * Turns the camera torch on or off for a Google Mobile Vision CameraSource. manageFlashLight pulls
 * the underlying android.hardware.Camera out of the source by reflection and sets its flash mode
 * to the opposite of torchOn. It then records the new state in torchOn, which every caller shares
 * through the single instance returned by getInstance. torchOn flips only after setParameters
 * succeeds, so a failed call leaves it matching the last mode applied.
 */
package com.welvador.casasecurity;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;

import androidx.annotation.NonNull;

import com.google.android.gms.vision.CameraSource;

import java.lang.reflect.Field;

public class FlashLightHelper {
    private static FlashLightHelper instance;
    private final Logger logger = Logger.withTag("FlashHelper");
    private Camera camera = null;
    public boolean torchOn = false;
    private CameraManager cameraManager = null;
    private Context mContext;

    private FlashLightHelper(Context context) {
        mContext = context;
    }

    /**
     * Reads the private Camera field of the CameraSource via reflection.
     */
    private Camera getCamera(@NonNull CameraSource cameraSource) {
        // The first declared field whose type is exactly Camera is used. A null value in that
        // field gives null, and so does an IllegalAccessException.
        Field[] declaredFields = CameraSource.class.getDeclaredFields();

        for (Field field : declaredFields) {
            if (field.getType() == Camera.class) {
                field.setAccessible(true);
                try {
                    Camera camera = (Camera) field.get(cameraSource);
                    if (camera != null) {
                        return camera;
                    }

                    return null;
                } catch (IllegalAccessException e) {
                    e.getMessage();
                    return null;
                }
            }
        }
        return null;
    }

    public static FlashLightHelper getInstance(Context context) {
        // The context passed on the first call is the one kept. Later calls get the same instance
        // whatever context they pass.
        if (instance == null) {
            instance = new FlashLightHelper(context);
        }
        return instance;
    }

    public void manageFlashLight(CameraSource cameraSource) {

        // The camera is looked up on every call rather than cached. When none is found, the call
        // does nothing and torchOn keeps its value.
        camera = getCamera(cameraSource);
        if (camera != null) {
            try {
                Camera.Parameters parameters = camera.getParameters();
                // When torchOn is false this selects FLASH_MODE_TORCH, and when it is true it
                // selects FLASH_MODE_OFF, so each successful call switches the torch.
                parameters.setFlashMode(!torchOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
                torchOn = !torchOn;
            } catch (Exception e) {
                logger.e(e);
            }
        }
    }

    private static void resetInstance() {
        instance = null;
    }
}
