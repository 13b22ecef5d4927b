package data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.network.HttpClient;

/**
 * The user's session: load() fetches it from the server, caches the JSON and hands it to the
 * session listener on the request's thread; getUserJson() reads the cached JSON.
 */
public class LocalStore {
    public interface SessionListener {
        void onSession(String jsonString);
    }

    public final SharedPreferences preferences;
    public final Context context;
    public SessionListener sessionListener;

    public LocalStore(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("local_store", Context.MODE_PRIVATE);
    }

    public String getUserJson() {
        return preferences.getString("user", null);
    }

    public void setSessionListener(SessionListener sessionListener) {
        this.sessionListener = sessionListener;
    }

    public void load() {
        new HttpClient(context).post("/app/user/info", "{}", new HttpClient.ApiCallback() {
            @Override
            public void onSuccess(String responseBody) {
                preferences.edit().putString("user", responseBody).commit();
                if (sessionListener != null) {
                    sessionListener.onSession(responseBody);
                }
            }

            @Override
            public void onError(String message) {
                Log.e("LocalStore", message);
            }
        });
    }
}
