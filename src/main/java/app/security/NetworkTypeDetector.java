/*
 * Reports the active network's transport as a number (1 Wi-Fi, 2 mobile, 3 Ethernet, 4 VPN, 5
 * Bluetooth, 6 other, 0 none) and logs which one it found.
 */
package app.security;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;

public class NetworkTypeDetector {

    /**
     * 检测当前网络类型
     * @param context 应用上下文
     * @return 网络类型编号
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network activeNetwork = cm.getActiveNetwork();
        // When there is no active network, the capabilities come back null and the method returns
        // 0.
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(activeNetwork);

        if (capabilities != null) {
            // The order of the checks sets priority: a network that has both a Wi-Fi and a VPN
            // transport returns 1, not 4.
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                Log.d("NetworkType", "Connected to Wi-Fi");
                return 1;
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                Log.d("NetworkType", "Connected to Mobile Data");
                return 2;
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                Log.d("NetworkType", "Connected to Ethernet");
                return 3;
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                Log.d("NetworkType", "Connected to VPN");
                return 4;
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                Log.d("NetworkType", "Connected to Bluetooth");
                return 5;
            } else {
                Log.d("NetworkType", "Connected to an unknown network type");
                return 6;
            }
        } else {
            Log.d("NetworkType", "No active network");
        }
        return 0;
    }
}
