/*
 * Reads the accessibility services that are currently turned on, and loads the icon of one of
 * them, through the system accessibility manager and package manager.
 */
package app.security;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.view.accessibility.AccessibilityManager;

import java.util.List;

public class AccessibilityUtils {
    public static List<AccessibilityServiceInfo> getEnabledAccessibilityServices(Context context) {
        AccessibilityManager am = (AccessibilityManager)
                context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // FEEDBACK_ALL_MASK covers every feedback type, so the list holds every enabled service
        // whatever kind of feedback it gives.
        return am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
    }

    public static Drawable loadServiceIcon(Context context, AccessibilityServiceInfo service) {
        ResolveInfo resolveInfo = service.getResolveInfo();
        // A service with no resolve info has no component to load an icon from, so callers get
        // null and must handle it.
        if (resolveInfo != null) {
            return resolveInfo.loadIcon(context.getPackageManager());
        }
        return null;
    }
}
