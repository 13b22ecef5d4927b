/*
 * Takes an activity through getting fine-location permission and making sure location services are
 * on, then reports the outcome through one LocationCallback. requestLocation stores the callback
 * and a weak reference to the activity in static fields, and all later steps read them, so it must
 * be called first. The host activity must pass its onRequestPermissionsResult and onActivityResult
 * calls to the methods of the same name here. Those methods use the request codes to move the flow
 * on: a granted permission leads to the location check, and a return from settings checks again.
 */
package app.security;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;

/**
 * 定位权限申请工具类
 * 完整功能：处理Android 6+运行时权限、各版本GPS开关检测、不同厂商机型的差异化处理
 */
public class LocationPermissionHelper {

    /**
     * Request codes let the forwarded result methods tell this helper's requests apart from others
     * the activity makes.
     */
    private static final int REQUEST_CODE_LOCATION = 10001;
    private static final int REQUEST_CODE_GPS_SETTINGS = 10002;
    public interface LocationCallback {
        void onLocationEnabled();          // 定位服务可用
        void onPermissionDenied(boolean isPermanentlyDenied); // 权限被拒绝
        void onGpsDisabled();              // GPS关闭
    }

    /**
     * Shared by every step and replaced on each requestLocation call, so only the most recent
     * caller gets results.
     */
    public static LocationCallback callback;
    /**
     * Weak so the helper does not keep a finished activity alive; if it has been collected,
     * results that arrive later are dropped.
     */
    public static WeakReference<Activity> activityRef;

    /**
     * 请求定位权限并检查定位服务状态
     */
    public static void requestLocation(Activity activity, LocationCallback callback) {
        activityRef = new WeakReference<>(activity);
        LocationPermissionHelper.callback = callback;

        // With permission already granted the system request is skipped and the flow goes straight
        // to checking location services.
        if (hasLocationPermission(activity)) {
            checkLocationEnabled(activity);
        } else {
            requestLocationPermission(activity);
        }
    }

    /**
     * 检查设备是否已经授予定位权限
     */
    public static boolean hasLocationPermission(Context context) {
        // Only fine location is checked; coarse-only permission counts as not granted.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 检查 GPS 是否打开
     */
    public static void checkLocationEnabled(Activity activity) {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (isLocationEnabled(locationManager)) {
            callback.onLocationEnabled();
        } else {
            // onGpsDisabled fires before the dialog appears, so the caller hears about it even if
            // the user then goes on to enable location.
            callback.onGpsDisabled();
            showGpsDisabledDialog(activity);
        }
    }

    /**
     * 检查 GPS 是否打开 - 兼容所有版本
     */
    public static boolean isLocationEnabled(LocationManager locationManager) {
        // API 28 adds one overall location switch; older versions count location as on when either
        // the GPS or the network provider is enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return locationManager.isLocationEnabled();
        } else {
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }
    }

    /**
     * 请求定位权限
     */
    public static void requestLocationPermission(Activity activity) {
        // The rationale flag is true after an earlier denial without "don't ask again", so in that
        // case the explanation dialog is shown before the system prompt.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            showPermissionRationaleDialog(activity);
        } else {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_CODE_LOCATION);
        }
    }

    /**
     * 检查是否是华为/荣耀设备
     */
    public static boolean isHuaweiOrHonor() {
        String manufacturer = Build.MANUFACTURER;
        return "huawei".equalsIgnoreCase(manufacturer) || "honor".equalsIgnoreCase(manufacturer);
    }

    /**
     * 检查是否是小米设备
     */
    public static boolean isXiaomi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * 打开系统定位设置页面
     */
    public static void openLocationSettings(final Activity activity) {
        // Vendor screens are tried first, and each one is opened only if resolveActivity finds it;
        // otherwise the code falls through to the next option.
        if (isHuaweiOrHonor()) {
            Intent huaweiIntent = new Intent();
            huaweiIntent.setClassName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");
            if (huaweiIntent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivityForResult(huaweiIntent, REQUEST_CODE_GPS_SETTINGS);
                return;
            }
        }

        if (isXiaomi()) {
            Intent xiaomiIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            xiaomiIntent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            xiaomiIntent.putExtra("extra_pkgname", activity.getPackageName());
            if (xiaomiIntent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivityForResult(xiaomiIntent, REQUEST_CODE_GPS_SETTINGS);
                return;
            }
        }

        // 兜底方案：跳转到位置设置页面
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            // This is started for a result with REQUEST_CODE_GPS_SETTINGS, so onActivityResult
            // checks location again when the user comes back.
            activity.startActivityForResult(intent, REQUEST_CODE_GPS_SETTINGS);
        } else {
            // 如果 LOCATION_SOURCE_SETTINGS 不可用，尝试跳转到通用设置
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }

    /**
     * 显示权限说明对话框
     */
    public static void showPermissionRationaleDialog(final Activity activity) {
        // Not cancelable, so the user must press a button: confirming starts the system prompt,
        // and cancelling reports a denial that is not permanent.
        new AlertDialog.Builder(activity)
                .setTitle("需要位置权限")
                .setMessage("请打开位置权限")
                .setPositiveButton("去授权", (dialog, which) -> onPermissionDialogConfirmed(activity, dialog, which))
                .setNegativeButton("取消", (dialog, which) -> onPermissionDialogCancelled(dialog, which))
                .setCancelable(false)
                .show();
    }

    /**
     * 显示 GPS 关闭对话框
     */
    public static void showGpsDisabledDialog(final Activity activity) {
        // Also not cancelable; confirming opens the settings screens, and cancelling reports a
        // permission denial rather than a second GPS callback.
        new AlertDialog.Builder(activity)
                .setTitle("需要开启定位服务")
                .setMessage("请打开GPS或网络定位以继续使用此功能")
                .setPositiveButton("去开启", (dialog, which) -> onEnableGpsClicked(activity, dialog, which))
                .setNegativeButton("取消", (dialog, which) -> onEnableGpsCancelled(dialog, which))
                .setCancelable(false)
                .show();
    }

    public static void onRequestPermissionsResult(int requestCode,
                                                  @NonNull String[] permissions,
                                                  @NonNull int[] grantResults) {
        // Results for other request codes belong to the activity's other requests and are ignored.
        if (requestCode != REQUEST_CODE_LOCATION) return;

        Activity activity = activityRef.get();
        if (activity == null) return;

        // An empty grantResults array, as from an interrupted request, counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkLocationEnabled(activity);
        } else {
            // After a denial, a false rationale flag means the user chose "don't ask again", so
            // the denial is reported as permanent.
            boolean isPermanentlyDenied = !ActivityCompat.shouldShowRequestPermissionRationale(
                    activity, Manifest.permission.ACCESS_FINE_LOCATION);
            callback.onPermissionDenied(isPermanentlyDenied);
        }
    }

    public static void onActivityResult(int requestCode, int resultCode) {
        // resultCode is not used; the location state is read again, because settings screens do
        // not reliably return RESULT_OK.
        if (requestCode == REQUEST_CODE_GPS_SETTINGS) {
            Activity activity = activityRef.get();
            if (activity != null) {
                checkLocationEnabled(activity);
            }
        }
    }

    public static void onEnableGpsClicked(Activity activity, DialogInterface dialog, int which) {
        openLocationSettings(activity);
    }

    public static void onEnableGpsCancelled(DialogInterface dialog, int which) {
        // Closing the GPS dialog is reported through onPermissionDenied(false), not through a
        // separate callback.
        callback.onPermissionDenied(false);
    }

    public static void onPermissionDialogConfirmed(Activity activity, DialogInterface dialog, int which) {
        // Same request code as the direct request, so the answer comes back through
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                REQUEST_CODE_LOCATION);
    }

    public static void onPermissionDialogCancelled(DialogInterface dialog, int which) {
        callback.onPermissionDenied(false);
    }
}
