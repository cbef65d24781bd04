/*
 * Drives DetectWiredActivity through Robolectric's fake sensor manager. The first test installs a
 * magnetometer, starts the screen and feeds two readings. After each one it checks the shown
 * strength, the chart's entry count, the warning icon, the message and the alarm player. The
 * second test starts without a magnetometer and expects the unsupported message.
 */
package com.obsanix.camera.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DetectWiredActivityTest {

    private SensorManager sensorManager;

    @Before
    public void setUp() {
        // Gives every media source a 300 ms length and no preparation delay, so the alarm player
        // can be prepared and played under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        sensorManager = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
    }

    @Test
    public void readingsAreShownChartedAndAStrongFieldSoundsTheAlarm() {
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        ShadowSensorManager shadowSensors = shadowOf(sensorManager);
        // The sensor must exist before the activity starts, since the lookup happens once at
        // startup.
        shadowSensors.addSensor(sensor);
        DetectWiredActivity activity = Robolectric.buildActivity(DetectWiredActivity.class).setup().get();
        // The registered listener is the activity's sensorManagerUtil, so the events sent below
        // reach its onSensorChanged.
        assertTrue(shadowSensors.hasListener(activity.sensorManagerUtil, sensor));
        // The private alarm player is read by reflection; isPlaying on it shows whether the alarm
        // started or paused.
        MediaPlayer alarm = ReflectionHelpers.getField(activity, "mediaPlayer");

        // The magnitude is sqrt(90² + 120²) = 150 μT, over the threshold of 100, so the warning is
        // expected.
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[]{90f, 120f, 0f}).build());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("150.0μT", activity.tv_cili.getText().toString());
        assertEquals(1, activity.mLineChart.getLineData().getDataSetByIndex(0).getEntryCount());
        assertEquals(View.VISIBLE, activity.iv_warn.getVisibility());
        assertTrue(activity.tv_msg.getText().toString().contains("摄像头"));
        assertTrue(alarm.isPlaying());

        // The magnitude is sqrt(30² + 40²) = 50 μT, so the warning clears and the alarm pauses,
        // while the chart keeps both readings.
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[]{30f, 40f, 0f}).build());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("50.0μT", activity.tv_cili.getText().toString());
        assertEquals(2, activity.mLineChart.getLineData().getDataSetByIndex(0).getEntryCount());
        // This checks for not VISIBLE rather than INVISIBLE, so GONE would pass too.
        assertTrue(activity.iv_warn.getVisibility() != View.VISIBLE);
        assertFalse(alarm.isPlaying());
    }

    @Test
    public void withoutAMagnetometerTheScreenSaysSo() {
        // No magnetometer is added here, so the lookup at startup finds none.
        DetectWiredActivity activity = Robolectric.buildActivity(DetectWiredActivity.class).setup().get();

        assertEquals("设备不支持磁场传感器", activity.tv_msg.getText().toString());
    }
}
