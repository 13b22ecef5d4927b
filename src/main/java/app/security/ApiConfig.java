/*
 * Holds the API client's shared settings as public, non-final static strings, so any code can
 * change them at runtime.
 */
package app.security;

/**
 * 应用常量类
 */
public class ApiConfig {
    public static String APP_TYPE="4";
    public static String DEFAULT_TOKEN="";
    public static String CLIENT_ID="15";
    public static String BASE_URL ="https://api.service.example";
}
