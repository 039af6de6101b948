package com.welvador.casa.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;

import com.google.android.gms.vision.CameraSource;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;

import jp.co.valvilio.mobile.R;

/** The scanner's own paths; AddRouterTest follows a router's QR code and the manual way to the end. */
@RunWith(RobolectricTestRunner.class)
public class ScannedBarcodeActivityTest {

    /** Opens the scanner with the camera allowed and its preview surface up. */
    static ScannedBarcodeActivity openScanner() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScannedBarcodeActivity activity = Robolectric.buildActivity(ScannedBarcodeActivity.class).setup().get();
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(activity.findViewById(R.id.surfaceView))).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        return activity;
    }

    static Bitmap qrPicture(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    @Test
    public void otherQrCodeShowsInvalidResultUntilTryAgain() throws Exception {
        ScannedBarcodeActivity activity = openScanner();
        CameraSource.showImage(qrPicture("https://example.com/not-a-router"));
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(activity).getNextStartedActivity());
        View invalid = activity.findViewById(R.id.llInvalidScanResult);
        assertEquals(View.VISIBLE, invalid.getVisibility());
        activity.findViewById(R.id.tvTryAgain).performClick();
        assertEquals(View.GONE, invalid.getVisibility());
        CameraSource.showImage(qrPicture("WIFI:S:Casa;T:nopass;;"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Casa", shadowOf(activity).getNextStartedActivity().getStringExtra("device_ssid"));
    }
}
