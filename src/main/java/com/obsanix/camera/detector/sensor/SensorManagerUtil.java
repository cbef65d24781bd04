/*
 * Turns magnetometer readings into the display of the wired detection screen. init is called on
 * the activity once it has its views, and registers this object as the sensor listener. Each
 * reading then writes straight into the activity's public views, its reading list, its chart and
 * its alarm player. The activity owns all of that state; this class keeps only the sensor handles.
 */
package com.obsanix.camera.detector.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;

import com.obsanix.camera.detector.DetectWiredActivity;

import java.util.Locale;

/**
 * Reads the magnetometer for DetectWiredActivity: shows the field strength, charts it, and warns
 * with the alarm while it is above WARN_THRESHOLD.
 */
public class SensorManagerUtil implements SensorEventListener {

    /**
     * The earth's field is 25–65 μT; a stronger one hints at a powered device close by.
     */
    public static final float WARN_THRESHOLD = 100f;

    public SensorManager sensorManager;
    public Sensor sensor;
    private final DetectWiredActivity activity;

    public SensorManagerUtil(DetectWiredActivity activity) {
        this.activity = activity;
    }

    /**
     * Finds the magnetic field sensor and registers for its readings; with none, says so.
     */
    public void init() {
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        // getDefaultSensor gives null on a device without a magnetometer.
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (sensor == null) {
            activity.tv_msg.setText("设备不支持磁场传感器");
            // Without registration no reading ever arrives, so this message stays on screen.
            return;
        }
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // Gives the field magnitude in μT from the three axes. For example, (90, 120, 0) gives
        // sqrt(8100 + 14400) = 150, which starts the alarm. (30, 40, 0) gives 50, which pauses it.
        float strength = (float) Math.sqrt(x * x + y * y + z * z);
        activity.tv_cili.setText(String.format(Locale.getDefault(), "%.1fμT", strength));
        // The reading is appended before UpdateLine so the chart includes it. The list grows by
        // one entry per reading.
        activity.mList.add(strength);
        activity.UpdateLine();
        // The test is strictly greater, so exactly 100 μT counts as normal.
        if (strength > WARN_THRESHOLD) {
            activity.iv_warn.setVisibility(View.VISIBLE);
            activity.tv_msg.setText("检测到异常磁场，附近可能有摄像头");
            activity.startMediaPlayer();
        } else {
            activity.iv_warn.setVisibility(View.INVISIBLE);
            activity.tv_msg.setText("磁场正常，请将手机缓慢靠近可疑物品");
            activity.pauseMediaPlayer();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
