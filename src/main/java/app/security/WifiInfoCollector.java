/*
 * Collects device details as JSON or plain strings, including nearby Wi-Fi networks, the current
 * Wi-Fi connection, total and used memory, and the Bluetooth address. A Wi-Fi scan works
 * asynchronously: scanWifi registers a one-time broadcast receiver, starts the scan, and delivers
 * the JSON array through WifiScanCallback when the system broadcasts results. The other methods
 * are synchronous and return strings or numbers directly.
 */
package app.security;

import android.Manifest;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WifiInfoCollector {
    public interface WifiScanCallback {
        void onSuccess(String wifiListJson);
        void onError(String errorMessage);
    }
    public static boolean hasLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * Returns "[]" after calling onError when it cannot scan, and returns null once a scan is
     * started; the real result arrives only through the callback.
     */
    public static String scanWifi(Context context, WifiScanCallback callback) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null || !hasLocationPermission(context)) {
            callback.onError("Permission denied or service unavailable");
            return "[]";
        }

        // 注册广播接收器以监听扫描结果
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                // Unregistering first makes this a one-time listener, so a later broadcast cannot
                // call the callback again.
                ctx.unregisterReceiver(this); // 接收一次后注销
                // A refused or throttled scan brings only the old results, so it is a failure.
                if (!intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, true)) {
                    callback.onError("Scan failed");
                    return;
                }
                String result;
                // Permission is checked again at delivery because it can be revoked while the scan
                // runs; in that case an empty array is sent as a success.
                if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    result = new JSONArray().toString();
                } else {
                    List<ScanResult> scanResults = wifiManager.getScanResults();
                    result = toScanResultJson(scanResults).toString();
                }
                callback.onSuccess(result);
            }
        };

        // 注册广播接收器
        context.registerReceiver(receiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        // 启动Wi-Fi扫描
        wifiManager.startScan();
        return null; // 返回null，表示扫描正在进行中
    }

    public static JSONArray toScanResultJson(List<ScanResult> results) {
        return scanResultsToJson(results);
    }

    public static JSONArray scanResultsToJson(List<ScanResult> results) {
        JSONArray jsonArray = new JSONArray();
        // Null or empty input gives an empty array, so callers never get null.
        if (results == null || results.isEmpty()) return jsonArray;

        for (ScanResult result : results) {
            try {
                JSONObject json = new JSONObject();
                json.put("ssid", result.SSID);
                json.put("bssid", result.BSSID);
                json.put("level", result.level);  // RSSI信号强度
                json.put("frequency", result.frequency); // 频率
                jsonArray.put(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray;
    }

    public static String getWifiInfoJson(Context context) {
        WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
        if (wifiInfo != null) {
            // The system wraps SSIDs in quotes, so "\"HomeNet\"" becomes HomeNet here; scan
            // results keep their raw form.
            String ssid = wifiInfo.getSSID().replace("\"", "");
            String bssid = wifiInfo.getBSSID();
            int rssi = wifiInfo.getRssi();

            JsonObject json = new JsonObject();
            json.addProperty("ssid", ssid);
            json.addProperty("bssid", bssid);
            json.addProperty("rssi", rssi);
            return json.toString();
        }
        // When there is no connection info the result is an empty string, not JSON.
        return "";
    }
    public static double getTotalMemoryGb() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/meminfo"));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("MemTotal")) {
                    String[] parts = line.split("\\s+");
                    // The MemTotal line looks like "MemTotal:  3891284 kB", so the second token
                    // after splitting on whitespace is the size in kB.
                    long totalKb = Long.parseLong(parts[1]);
                    // 1048576 is 1024 × 1024 kB per GiB: 3891284 kB gives about 3.71.
                    return totalKb / 1048576.0;
                }
            }
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Returns 0.0 when the line is missing, cannot be parsed or the file cannot be read.
        return 0.0;
    }

    public static String getMemoryUsagePercent(Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager == null) return "N/A";

            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);

            long totalMemory = memoryInfo.totalMem;
            // Memory counts as used when the system does not report it as available. With totalMem
            // 4000000000 and availMem 1000000000, the result is "75.0".
            long usedMemory = memoryInfo.totalMem - memoryInfo.availMem;

            float usagePercent = (usedMemory * 100f) / totalMemory;
            return String.valueOf(usagePercent);
        } catch (Exception e) {
            // The result can be "N/A" or "Error: …" instead of a number, so callers must not parse
            // it blindly.
            return "Error: " + e.getMessage();
        }
    }

    public static String getFingerprint(Context context) {
        return "fingerprint";
    }

    public static String getBluetoothMac() {
        String macAddress;
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // No adapter means the device has no Bluetooth, and an empty string is returned.
        if (bluetoothAdapter == null) {
            return "";
        }
        macAddress = bluetoothAdapter.getAddress();
        // When the adapter reports this fixed address, an empty string is returned, the same as
        // when there is no adapter.
        if (macAddress.equals("02:00:00:00:00:00")) {
            return "";
        }
        return macAddress;
    }
}
