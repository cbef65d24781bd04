/*
 * Tests the wireless scan screen with Robolectric's fake Wi-Fi and Bluetooth. setUp provides a
 * connected network, "Office", no scan results and Bluetooth on. Each test starts the screen
 * through start, which may grant location first. The tests cover list order and suspect labels,
 * the dialog shown when location is denied, the Wi-Fi and Bluetooth switch rows, the request to
 * enable Bluetooth, and whether the polling thread ends once the screen is gone.
 */
package com.obsanix.camera.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obsanix.camera.detector.bean.WirlessBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WifiAndBloothActivityTest {

    private Application app;
    private WifiManager wifiManager;
    /**
     * Kept so tearDown can finish the lifecycle. It is set to null when a test has already done
     * so.
     */
    private ActivityController<WifiAndBloothActivity> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        wifiManager = app.getSystemService(WifiManager.class);
        WifiInfo connected = ShadowWifiInfo.newInstance();
        shadowOf(connected).setSSID("Office");
        shadowOf(connected).setBSSID("02:00:00:00:00:01");
        shadowOf(wifiManager).setConnectionInfo(connected);
        // An empty scan, so the first listing holds only the connected network.
        shadowOf(wifiManager).setScanResults(new ArrayList<>());
        // Bluetooth starts on so the screen doesn't ask to enable it. The discovery test turns it
        // off before starting.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @After
    public void tearDown() {
        // Ends the Wi-Fi polling thread.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private WifiAndBloothActivity start(boolean granted) {
        if (granted) {
            // Without this grant, the screen requests ACCESS_COARSE_LOCATION as it starts.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        controller = Robolectric.buildActivity(WifiAndBloothActivity.class).setup();
        return controller.get();
    }

    private static String name(ListAdapter adapter, int position) {
        // Rows are WirlessBean items, and getSsid gives the name each row shows.
        return ((WirlessBean) adapter.getItem(position)).getSsid();
    }

    private static String label(WifiAndBloothActivity activity, int position) {
        ListAdapter adapter = activity.lv_mydevice.getAdapter();
        // Builds the row view to read its tv_iskeyi label: "可疑" for a suspect device, "不可疑"
        // otherwise.
        return ((TextView) adapter.getView(position, null, activity.lv_mydevice).findViewById(R.id.tv_iskeyi)).getText().toString();
    }

    @Test
    public void listsTheConnectedNetworkThenScannedNetworksAndFoundBluetoothDevices() throws Exception {
        WifiAndBloothActivity activity = start(true);
        ListAdapter adapter = activity.lv_mydevice.getAdapter();
        // The name is checked by containment only, so the row may carry text around it.
        assertTrue(name(adapter, 0).contains("Office"));
        assertEquals("不可疑", label(activity, 0));

        // The scan holds one camera-like name plus the network that is already connected.
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("HD-Cam 1080", "02:00:00:00:00:02", "", -50, 2412),
                ShadowScanResult.newInstance("Office", "02:00:00:00:00:01", "", -40, 2412)));
        // The polling thread asks again every 2 s.
        long deadline = System.currentTimeMillis() + 10_000;
        // Waits, up to 10 s, until the polling thread has picked up the new scan.
        while (adapter.getCount() < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Two rows, not three: the network seen both as connected and in the scan yields a single
        // row.
        assertEquals(2, adapter.getCount());
        assertEquals("HD-Cam 1080", name(adapter, 0));
        // The camera-like name comes first and is labelled suspect; the office network is second
        // and is not.
        assertEquals("可疑", label(activity, 0));
        assertEquals("不可疑", label(activity, 1));

        BluetoothDevice camera = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(camera).setName("IPCAM-720");
        // Both broadcasts are sent, and the main looper idled, before the list is checked.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, camera));
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        shadowOf(Looper.getMainLooper()).idle();
        // The Bluetooth device joins the two Wi-Fi rows and takes the top place.
        assertEquals(3, adapter.getCount());
        assertEquals("IPCAM-720", name(adapter, 0));
        assertEquals("可疑", label(activity, 0));
    }

    @Test
    public void deniedLocationExplainsAndCancelCloses() {
        WifiAndBloothActivity activity = start(false);
        // start(false) granted nothing, so the screen asked for coarse location as it started.
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // Delivers a denial for request code 100 straight to the handler, as the system would
        // after the user declined.
        activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("温馨提示", shadowOf(dialog).getTitle().toString());
        // The negative button is expected to finish the screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingARowTogglesItsRadioAndSwitchOncePerClick() {
        WifiAndBloothActivity activity = start(true);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        assertTrue(wifiManager.isWifiEnabled());

        // The second tap comes before the main looper runs, so it is dropped.
        activity.findViewById(R.id.ll_wifi).performClick();
        activity.findViewById(R.id.ll_wifi).performClick();
        // Wi-Fi and its switch change at the click itself, before the looper runs.
        assertFalse(wifiManager.isWifiEnabled());
        assertFalse(activity.switch_wifi.isChecked());
        // Idling here lets the next click count again.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.ll_wifi).performClick();
        assertTrue(wifiManager.isWifiEnabled());
        assertTrue(activity.switch_wifi.isChecked());
        shadowOf(Looper.getMainLooper()).idle();

        boolean wasOn = bluetooth.isEnabled();
        activity.findViewById(R.id.ll_bluetooth).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The Bluetooth row flips whatever state the adapter had, and the switch follows once the
        // looper has run.
        assertEquals(!wasOn, bluetooth.isEnabled());
        assertEquals(!wasOn, activity.switch_bluetooth.isChecked());
    }

    @Test
    public void withoutBluetoothTurningWifiOnKeepsTheScreenRunning() {
        // With no Bluetooth support, toggling Wi-Fi must still work, and the Bluetooth switch
        // stays off.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        WifiAndBloothActivity activity = start(true);
        activity.findViewById(R.id.ll_wifi).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.ll_wifi).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Off, then on again, with idles between the two clicks, so Wi-Fi ends on.
        assertTrue(wifiManager.isWifiEnabled());
        assertFalse(activity.switch_bluetooth.isChecked());
    }

    @Test
    public void discoveryWaitsUntilTheUserTurnsBluetoothOn() {
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        // Bluetooth is off before start, so the screen asks the user through ACTION_REQUEST_ENABLE
        // and does not begin discovery.
        shadowOf(bluetooth).setEnabled(false);
        WifiAndBloothActivity activity = start(true);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.getAction());
        assertFalse(bluetooth.isDiscovering());

        // The adapter is turned on before the OK result is delivered, as the system would have
        // done, so the result handler can begin discovery.
        shadowOf(bluetooth).setEnabled(true);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        assertTrue(bluetooth.isDiscovering());
        assertTrue(activity.switch_bluetooth.isChecked());
    }

    @Test
    public void leavingDuringPullToRefreshStartsNoNewPolling() throws Exception {
        WifiAndBloothActivity activity = start(true);
        // Reaches the private refresh listener by reflection, to trigger a refresh as a pull-down
        // would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.swipeRefreshView)).onRefresh();
        // The screen is destroyed right after the refresh, before anything that the refresh
        // scheduled has run.
        controller.pause().stop().destroy();
        controller = null;
        // Runs main-looper work due within 2.1 s, past the 2 s poll interval, so any delayed
        // restart of polling would run now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));

        Field polling = WifiAndBloothActivity.class.getDeclaredField("myThread");
        polling.setAccessible(true);
        Thread thread = (Thread) polling.get(activity);
        // The polling thread must end within 5 s of the screen being gone.
        thread.join(5000);
        assertFalse(thread.isAlive());
    }
}
