package com.welvador.casa.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.WifiParsedResult;
import com.google.zxing.client.result.WifiResultParser;
import com.welvador.casa.dashboard.fragment.ChooseDeviceForSetUpGuideFragment;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.MarshmallowHelper;
import com.welvador.casasecurity.FlashLightHelper;

import java.io.IOException;

import jp.co.valvilio.mobile.R;
import jp.co.valvilio.mobile.databinding.ActivityScannedBarcodeBinding;
import jp.co.valvilio.mobile.databinding.CustomScanQrErrorToastBinding;

/**
 * Scans the Wi-Fi QR code of the Casa and hands its SSID, password and security to
 * DashBoardActivity, or opens the manual way and the setup guide there.
 */
public class ScannedBarcodeActivity extends AppCompatActivity implements View.OnClickListener {

    private final Logger logger = Logger.withTag("ScannedBarcodeActivity");
    private ActivityScannedBarcodeBinding binding;
    private BarcodeDetector barcodeDetector;
    private CameraSource cameraSource;
    /**
     * Set when a code has been read, so the frames that follow are ignored until try again.
     */
    private boolean isScanHandled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScannedBarcodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.llInvalidScanResult.setVisibility(View.GONE);
        binding.btnAddDeviceManually.setOnClickListener(this);
        binding.imgTorch.setOnClickListener(this);
        binding.ivCancelScanner.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvOperationGuide.setOnClickListener(this);
        binding.tvTryAgain.setOnClickListener(this);
        initialiseDetectorsAndSources();
    }

    private void initialiseDetectorsAndSources() {
        barcodeDetector = new BarcodeDetector.Builder(this).build();
        cameraSource = new CameraSource.Builder(this, barcodeDetector).setAutoFocusEnabled(true).build();
        binding.surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                startCamera();
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                cameraSource.stop();
            }
        });
        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {
            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                SparseArray<Barcode> barcodes = detections.getDetectedItems();
                if (barcodes.size() != 0) {
                    String rawValue = barcodes.valueAt(0).rawValue;
                    runOnUiThread(() -> onBarcodeRead(rawValue));
                }
            }
        });
    }

    private void startCamera() {
        if (MarshmallowHelper.getInstance().isPermissionGrantedForCamera()) {
            try {
                cameraSource.start(binding.surfaceView.getHolder());
            } catch (IOException e) {
                logger.e(e);
                Toast.makeText(this, getString(R.string.unable_to_access_camera), Toast.LENGTH_LONG).show();
            }
        } else {
            MarshmallowHelper.getInstance().requestPermissionCamera(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MarshmallowHelper.REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else {
                Toast.makeText(this, getString(R.string.unable_to_access_camera), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * A Wi-Fi code (WIFI:T:..;S:..;P:..;;) with an SSID goes to DashBoardActivity; any other code
     * shows the invalid-result view.
     */
    private void onBarcodeRead(String rawValue) {
        if (isScanHandled) {
            return;
        }
        isScanHandled = true;
        WifiParsedResult wifi = new WifiResultParser().parse(new Result(rawValue, null, null, BarcodeFormat.QR_CODE));
        if (wifi == null || TextUtils.isEmpty(wifi.getSsid())) {
            logger.i("not a Wi-Fi QR code: " + rawValue);
            binding.llInvalidScanResult.setVisibility(View.VISIBLE);
            showInvalidScanToast();
            return;
        }
        Intent intent = new Intent(this, DashBoardActivity.class);
        intent.putExtra("is_from", ScannedBarcodeActivity.class.getSimpleName());
        intent.putExtra("device_ssid", wifi.getSsid());
        intent.putExtra("device_password", wifi.getPassword());
        intent.putExtra("device_security", wifi.getNetworkEncryption());
        startActivity(intent);
        finish();
    }

    private void showInvalidScanToast() {
        CustomScanQrErrorToastBinding toastBinding = CustomScanQrErrorToastBinding.inflate(getLayoutInflater());
        toastBinding.text.setText(R.string.invalid_scan_result);
        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastBinding.getRoot());
        toast.show();
    }

    private void openDashBoard(String key, String value) {
        Intent intent = new Intent(this, DashBoardActivity.class);
        intent.putExtra(key, value);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnAddDeviceManually) {
            openDashBoard("is_from_manually", "true");
        } else if (id == R.id.tvOperationGuide) {
            openDashBoard("is_for", ChooseDeviceForSetUpGuideFragment.class.getSimpleName());
        } else if (id == R.id.imgTorch) {
            FlashLightHelper.getInstance(this).manageFlashLight(cameraSource);
        } else if (id == R.id.tvTryAgain) {
            binding.llInvalidScanResult.setVisibility(View.GONE);
            isScanHandled = false;
        } else if (id == R.id.iv_cancel_scanner || id == R.id.tvCancel) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cameraSource.release();
        barcodeDetector.release();
    }
}
