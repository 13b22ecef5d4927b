/*
 * Reports ad events fire-and-forget: each call opens a new request to /app/ad/event, ignores a
 * successful answer and only logs failures, on the request's own thread.
 */
package app.security;

import android.content.Context;
import android.util.Log;

import app.network.HttpClient;

public class EventReporter {
    /**
     * 上报广告事件（JSON，含 call_type）到服务器
     */
    public static void report(Context context, String json) {
        new HttpClient(context).post("/app/ad/event", json, new HttpClient.ApiCallback() {
            @Override
            public void onSuccess(String responseBody) {
            }

            @Override
            public void onError(String message) {
                Log.e("errormsg", message);
            }
        });
    }
}
