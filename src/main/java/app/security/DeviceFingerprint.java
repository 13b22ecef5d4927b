/*
 * Builds a device identifier by joining build properties, the hardware serial and the Android ID
 * with "|" separators, then hashing the string with SHA-256 and writing it as lowercase hex. The
 * same device gives the same value only while every one of these inputs stays the same.
 */
package app.security;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DeviceFingerprint {
    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xFF stops the sign extension of negative bytes. Byte -1 becomes 255
            // and prints as "ff" rather than "ffffffff".
            String hex = Integer.toHexString(b & 0xFF);
            // Single-digit values get a leading zero, so byte 10 prints as "0a" and every byte
            // takes exactly two characters.
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    @SuppressLint("HardwareIds")
    public static  String getDeviceId(Context context) {
        StringBuilder fingerprintBuilder = new StringBuilder();

        // 1. 基础系统信息（无需权限）
        fingerprintBuilder
                .append(Build.BOARD).append("|")
                .append(Build.BOOTLOADER).append("|")
                .append(Build.BRAND).append("|")
                .append(Build.DEVICE).append("|")
                .append(Build.DISPLAY).append("|")
                .append(Build.HARDWARE).append("|")
                .append(Build.HOST).append("|")
                .append(Build.ID).append("|")
                .append(Build.MANUFACTURER).append("|")
                .append(Build.MODEL).append("|")
                .append(Build.PRODUCT).append("|")
                .append(Build.TAGS).append("|")
                .append(Build.TYPE).append("|")
                .append(Build.USER).append("|");

        // 2. 硬件序列号（Android 8.0+ 需要 READ_PHONE_STATE）
        try {
            // From API 26 the serial comes from getSerial(), which throws SecurityException
            // without phone-state permission; older versions read the static SERIAL field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                fingerprintBuilder.append(Build.getSerial()).append("|");
            } else {
                fingerprintBuilder.append(Build.SERIAL).append("|");
            }
        } catch (SecurityException e) {
            // Without permission the fixed text "serial_unknown" is used. The hash stays stable on
            // that device, but the serial no longer tells devices apart.
            fingerprintBuilder.append("serial_unknown").append("|");
        }

        // 3. android id
        fingerprintBuilder.append(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        // 4. SHA - 256 哈希
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("SHA-256");
            // Hashing UTF-8 bytes yields 32 bytes, so the returned id is always 64 hex characters,
            // whatever the length of the input string.
            byte[] hashedBytes = digest.digest(fingerprintBuilder.toString().getBytes(StandardCharsets.UTF_8));
            return toHexString(hashedBytes);
        } catch (NoSuchAlgorithmException e) {
            // SHA-256 is a required algorithm on Java platforms, so this branch is not expected to
            // run; it is rethrown unchecked so callers need no catch.
            throw new RuntimeException("SHA-256 algorithm not available", e);
        }
    }
}
