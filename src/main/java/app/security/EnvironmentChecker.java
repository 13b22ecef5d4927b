/*
 * Runs a fixed series of device checks and gathers a short text flag for each one that fires,
 * including debugger, VPN, SIM state, developer settings, accessibility, emulator, su binaries and
 * the Xposed jar. The flags go into a RiskReport, which counts as safe only when the list is
 * empty.
 */
package app.security;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.os.Debug;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.accessibility.AccessibilityManager;

import com.snail.antifake.jni.EmulatorDetectUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EnvironmentChecker {
    public static class RiskReport {
        /**
         * Set only by collectRiskFlags, where it is true exactly when flags is empty.
         */
        public final boolean isSafe;
        public final List<String> flags;

        public RiskReport(boolean isSafe, List<String> flags) {
            this.isSafe = isSafe;
            this.flags = flags;
        }

        public List<String> getFlags() {
            return flags;
        }
    }

    /**
     * 获取所有风险标志
     */
    public static  RiskReport collectRiskFlags(Context context) {
        List<String> risks = new ArrayList<>();

        // 所有检查项
        if (Debug.isDebuggerConnected()) {
            // Flags are added in a fixed order, so the list always follows the order of these
            // checks.
            risks.add("is_debug");
        }
        if (VpnChecker.isVpnConnected(context)) {
            risks.add("is_vpn");
        }
        // isSimAbsent returns true only when the SIM state is READY, so "is_sim" is added when no
        // SIM is ready or there is no telephony manager.
        if (!isSimAbsent(context)) {
            risks.add("is_sim");
        }
        if (!isDevelopmentSettingsOff(context)) {
            risks.add("is_dev");
        }
        if (!isAccessibilityDisabled(context)) {
            // This flag follows the manager's global enabled state, while "is_enabled_service"
            // below follows whether the list of enabled services is non-empty; both can be added
            // together.
            risks.add("is_accessibility");
        }

        if (EmulatorDetectUtil.isEmulatorFromAll(context)) {
            risks.add("is_simulator");
        }
        List<AccessibilityServiceInfo> services = AccessibilityUtils.getEnabledAccessibilityServices(context);
        if (!services.isEmpty()) {
            risks.add("is_enabled_service");
        }
        if (hasSuBinary()) {
            risks.add("is_root");
        }
        // This only checks whether that one jar exists on disk; it does not inspect running code.
        if (new File("/system/framework/XposedBridge.jar").exists()) {
            risks.add("is_hasXposed");
        }

        // 构建报告
        return new RiskReport(risks.isEmpty(), risks);
    }

    public static boolean isAccessibilityDisabled(Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // 检测是否启用无障碍服务
        return !manager.isEnabled();
    }
    public static boolean isDevelopmentSettingsOff(Context context) {
        // If the setting is absent the default 0 applies, so the device counts as having developer
        // settings off.
        return Settings.Global.getInt(
                context.getContentResolver(),
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0
        ) == 0;
    }
    public static boolean hasSuBinary() {
        // Only these three fixed locations are checked; the first one that exists returns true.
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su"};
        for (String path : paths) {
            File file = new File(path);
            if (file.exists()) {
                return true;
            }
        }
        return false;
    }
    public static boolean isSimAbsent(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // No telephony service counts as not ready, which leads collectRiskFlags to add "is_sim".
        if (tm == null) {
            return false;
        }
        return tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }
}
