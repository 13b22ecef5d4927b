/*
 * Sends one JSON POST per call on its own thread and reports the outcome through ApiCallback. post
 * only starts the thread. send opens the connection with the fixed ApiConfig headers, writes the
 * body and reads the answer, using read to drain the stream and errorMessage to turn a refusal
 * body into text. Calls share no state, so each request is independent.
 */
package app.network;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.security.ApiConfig;

/**
 * POSTs a JSON body to ApiConfig.BASE_URL + path on a background thread. The callback runs on
 * that thread: onSuccess with the body of a 200 answer, onError with the server's msg for a
 * refusal or with the failure of the request.
 */
public class HttpClient {
    public interface ApiCallback {
        void onSuccess(String responseBody);

        void onError(String message);
    }

    public Context context;

    public HttpClient(Context context) {
        this.context = context;
    }

    public void post(String path, String json, ApiCallback callback) {
        // A daemon thread, so a pending request does not keep the JVM from exiting; nothing waits
        // for or joins it.
        Thread worker = new Thread(() -> send(path, json, callback));
        worker.setDaemon(true);
        worker.start();
    }

    private void send(String path, String json, ApiCallback callback) {
        String body;
        int status;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(ApiConfig.BASE_URL + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setRequestProperty("app-type", ApiConfig.APP_TYPE);
            connection.setRequestProperty("client-id", ApiConfig.CLIENT_ID);
            connection.setRequestProperty("token", ApiConfig.DEFAULT_TOKEN);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            status = connection.getResponseCode();
            // getInputStream throws for codes of 400 and up, so those answers are read from the
            // error stream instead.
            body = read(status < 400 ? connection.getInputStream() : connection.getErrorStream());
        } catch (IOException e) {
            callback.onError("网络错误：" + e.getMessage());
            return;
        }
        // Only exactly 200 counts as success; a 201 or 204 goes to onError, as "HTTP 201" unless
        // its body carries msg.
        if (status == HttpURLConnection.HTTP_OK) {
            callback.onSuccess(body);
        } else {
            callback.onError(errorMessage(body, status));
        }
    }

    private static String read(InputStream in) throws IOException {
        // getErrorStream can return null when the server sent no body, and that case reads as an
        // empty string.
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    private static String errorMessage(String body, int status) {
        try {
            // For a 500 with body {"msg":"x"} the result is "x"; an empty body parses to JsonNull,
            // getAsJsonObject throws, and the result is "HTTP 500".
            JsonObject object = JsonParser.parseString(body).getAsJsonObject();
            if (object.has("msg")) {
                return object.get("msg").getAsString();
            }
        } catch (RuntimeException ignored) {
            // not a JSON answer: fall back to the status
        }
        return "HTTP " + status;
    }
}
