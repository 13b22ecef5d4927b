package startup;

import android.app.Application;

import app.security.ApiConfig;

/**
 * Runs from APP.onCreate before any screen. The system property api.base_url, when set, points
 * the API client at another server; unset, ApiConfig.BASE_URL keeps its constant.
 */
public class AppInitializer {
    public static void initialize(Application application) {
        String baseUrl = System.getProperty("api.base_url");
        if (baseUrl != null && !baseUrl.isEmpty()) {
            ApiConfig.BASE_URL = baseUrl;
        }
    }
}
