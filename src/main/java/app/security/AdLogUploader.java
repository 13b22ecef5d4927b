/*
 * Sends one ad log record to the server as JSON and gives the caller no result.
 */
package app.security;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.meldalia.www.model.AdLogModel;

import app.network.HttpClient;

public class AdLogUploader {

    /**
     * 上传广告日志到服务器
     *
     * @param context   上下文
     * @param adLog     广告日志内容
     */
    public static void uploadAdLog(Context context, AdLogModel adLog) {
        HttpClient client = new HttpClient(context);
        // Gson turns every non-transient field of the model into a JSON property, so the server
        // sees the model's field names.
        String json = new Gson().toJson(adLog);

        // The path is relative and the HttpClient built from the context decides the full address;
        // a successful reply body is discarded.
        client.post("/app/adlog/add", json, new HttpClient.ApiCallback() {
            @Override
            public void onSuccess(String responseBody) {
            }

            @Override
            public void onError(String message) {
                // A failure is only logged, so a lost record is not retried or reported to the
                // caller.
                Log.e("errormsg",message);
            }
        });
    }
}
