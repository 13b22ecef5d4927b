package data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The cached online config JSON, saved by MainActivity at start and read by the tabs.
 */
public class ConfigStore {
    public final SharedPreferences preferences;

    public ConfigStore(Context context) {
        this.preferences = context.getSharedPreferences("config_store", Context.MODE_PRIVATE);
    }

    public String getConfigJson() {
        return preferences.getString("config", null);
    }

    public void save(String configJson) {
        preferences.edit().putString("config", configJson).commit();
    }
}
