// Stand-in for play-services-vision's CameraSource (the camera is a device, the library is not
// served). While started it holds the android.hardware.Camera (FlashLightHelper switches its torch)
// and passes each picture a run or a test shows it through showImage() to its detector as a Frame.
package com.google.android.gms.vision;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

public class CameraSource {
    private static CameraSource started;
    private final Detector<?> detector;
    private Camera camera;

    private CameraSource(Detector<?> detector) {
        this.detector = detector;
    }

    /** The picture in front of the lens of the started camera, if any. */
    public static void showImage(Bitmap picture) {
        CameraSource source = started;
        if (source != null) {
            source.detector.receiveFrame(new Frame.Builder().setBitmap(picture).build());
        }
    }

    public CameraSource start(SurfaceHolder surfaceHolder) throws IOException {
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                throw new IOException("Could not open camera", e);
            }
        }
        started = this;
        return this;
    }

    public void stop() {
        if (started == this) {
            started = null;
        }
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    public void release() {
        stop();
    }

    public static class Builder {
        private final Detector<?> detector;

        public Builder(Context context, Detector<?> detector) {
            this.detector = detector;
        }

        public Builder setAutoFocusEnabled(boolean autoFocusEnabled) {
            return this;
        }

        public CameraSource build() {
            return new CameraSource(detector);
        }
    }
}
