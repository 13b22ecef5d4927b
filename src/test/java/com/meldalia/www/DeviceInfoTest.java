/*
 * Robolectric tests for the device readers in app.security. Each test sets system-service shadows
 * and checks what EnvironmentChecker, NetworkTypeDetector and WifiInfoCollector report.
 * transport() installs capabilities on the active network, so the VPN flag and the network type
 * follow the transport set last. Each test starts from Robolectric's default device and changes it
 * step by step, so an assertion depends on the settings made above it in the same test.
 */
package com.meldalia.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.accessibility.AccessibilityManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.security.EnvironmentChecker;
import app.security.NetworkTypeDetector;
import app.security.WifiInfoCollector;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

    /**
     * Builds capabilities that hold only the given transport and puts them on the active network,
     * replacing whatever an earlier call had set.
     */
    private void transport(int type) {
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(type);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    @Test
    public void riskReportTakesEachFlagFromItsSource() {
        EnvironmentChecker.RiskReport report = EnvironmentChecker.collectRiskFlags(app);
        // On the default device no flag is raised; the flags are printed in the failure message,
        // so any stray flag is named.
        assertTrue(report.flags.toString(), report.isSafe);

        transport(NetworkCapabilities.TRANSPORT_VPN);
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        shadowOf((AccessibilityManager) app.getSystemService(Context.ACCESSIBILITY_SERVICE)).setEnabled(true);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        // HARDWARE is a static final field, so it is set reflectively; the test expects this value
        // to raise is_simulator.
        ReflectionHelpers.setStaticField(Build.class, "HARDWARE", "ranchu");
        report = EnvironmentChecker.collectRiskFlags(app);
        assertFalse(report.isSafe);
        // All five conditions set above raise their flags, and the report lists them in this fixed
        // order rather than in the order they were set.
        assertEquals("[is_vpn, is_sim, is_dev, is_accessibility, is_simulator]", report.getFlags().toString());
    }

    @Test
    public void networkTypeFollowsTheTransport() {
        transport(NetworkCapabilities.TRANSPORT_WIFI);
        assertEquals(1, NetworkTypeDetector.getNetworkType(app));
        transport(NetworkCapabilities.TRANSPORT_CELLULAR);
        assertEquals(2, NetworkTypeDetector.getNetworkType(app));
        transport(NetworkCapabilities.TRANSPORT_BLUETOOTH);
        assertEquals(5, NetworkTypeDetector.getNetworkType(app));
        // With the default network inactive and no network info, the detector returns 0.
        shadowOf(connectivity).setDefaultNetworkActive(false);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(0, NetworkTypeDetector.getNetworkType(app));
    }

    @Test
    public void wifiScanAnswersThroughTheBroadcastOnlyWithThePermission() throws Exception {
        List<String> answers = new ArrayList<>();
        WifiInfoCollector.WifiScanCallback callback = new WifiInfoCollector.WifiScanCallback() {
            @Override
            public void onSuccess(String wifiListJson) {
                answers.add(wifiListJson);
            }

            @Override
            public void onError(String errorMessage) {
                answers.add("error");
            }
        };
        // Without the location permission, scanWifi returns "[]" at once and has already called
        // onError by the time it returns.
        assertEquals("[]", WifiInfoCollector.scanWifi(app, callback));
        assertEquals("[error]", answers.toString());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ScanResult result = new ScanResult();
        result.SSID = "office";
        result.BSSID = "aa:bb:cc:dd:ee:ff";
        result.level = -40;
        result.frequency = 2412;
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(Collections.singletonList(result));
        // With the permission and a scan result present, scanWifi returns null, and the list
        // arrives through the callback only once the main looper runs, hence idleMainLooper before
        // answers.get(1) is read.
        assertNull(WifiInfoCollector.scanWifi(app, callback));
        ShadowLooper.idleMainLooper();
        // Index 1, because the first answer is the error from the call made without the
        // permission.
        JSONObject scanned = new JSONArray(answers.get(1)).getJSONObject(0);
        assertEquals("office", scanned.getString("ssid"));
        assertEquals(-40, scanned.getInt("level"));

        // Only the presence of ssid, bssid and rssi is checked, not their values.
        JSONObject info = new JSONObject(WifiInfoCollector.getWifiInfoJson(app));
        assertTrue(info.has("ssid") && info.has("bssid") && info.has("rssi"));
    }

    @Test
    public void memoryAndBluetoothFigures() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4000;
        memory.availMem = 1000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // Usage is (total - available) / total: (4000 - 1000) / 4000 = 75.0.
        assertEquals("75.0", WifiInfoCollector.getMemoryUsagePercent(app));
        assertTrue(WifiInfoCollector.getTotalMemoryGb() > 0);

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setAddress("02:00:00:00:00:00");
        // The collector turns the first address into an empty string, returns an ordinary address
        // unchanged, and gives an empty string for an unsupported adapter.
        assertEquals("", WifiInfoCollector.getBluetoothMac());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setAddress("11:22:33:44:55:66");
        assertEquals("11:22:33:44:55:66", WifiInfoCollector.getBluetoothMac());
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        assertEquals("", WifiInfoCollector.getBluetoothMac());
    }
}
