/*
 * Takes one reading from the device pressure sensor and keeps it as altitude text.
 * isBarometerAvailable registers this listener and reports whether that worked. The first event
 * converts pressure to altitude against standard sea-level pressure, stores it with two decimals
 * and unregisters, so getAltitudeText returns null until an event arrives.
 */
package com.welvador.passivesdk.capture;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.welvador.passivesdk.service.SdkLogger;

import java.text.DecimalFormat;

public class BarometerReader implements SensorEventListener {

    private static BarometerReader instance;
    private String tag = BarometerReader.class.getSimpleName();
    private boolean registered = false;
    private String altitudeText;
    private SensorManager sensorManager;

    public static BarometerReader getInstance() {

        if (instance == null) {
            instance = new BarometerReader();
        }

        return instance;
    }

    public boolean isBarometerAvailable(Context context) {
        try {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
            // registerListener gives false when there is no pressure sensor, so its result doubles
            // as the availability answer. If an exception is thrown first, the previous value of
            // registered is returned.
            registered = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        } catch (Exception ex) {
            SdkLogger.error(tag, "Exception in isBaroMeterSensorAvailable() : " + ex.getMessage());
        }
        return registered;
    }

    /**
     * Any event, pressure or not, unregisters the listener. Calling isBarometerAvailable again
     * registers anew and refreshes the text.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {

        try {

            if (Sensor.TYPE_PRESSURE == event.sensor.getType()) {
                float altitude = SensorManager.getAltitude(SensorManager.PRESSURE_STANDARD_ATMOSPHERE, event.values[0]);

                DecimalFormat df = new DecimalFormat();
                df.setMaximumFractionDigits(2);
                df.format(altitude);
                // For example, 123.456 becomes "123.46". The default locale is used, so the
                // decimal separator may be a comma.
                altitudeText = String.format("%.02f", altitude);
            }
            // a single reading is enough
            if (sensorManager != null)
                sensorManager.unregisterListener(this);

        } catch (Exception ex) {
            SdkLogger.error(tag, "Exception in onSensorChanged() : " + ex.getMessage());
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        SdkLogger.debug(tag, "onAccuracyChanged() Sensor : " + sensor);
    }

    public String getAltitudeText() {
        return altitudeText;
    }
}
