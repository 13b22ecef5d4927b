// Stand-in for the app's API server, which can't be had here (see README): the JDK's HTTP server
// and Gson, state in memory, seeded from data.json beside this file, listening on 127.0.0.1 only.
// It answers 200 with the JSON the app parses, or 400 with {"msg": ...} for a refused request.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

public class ApiServer {
    public static final Path DATA = Paths.get("stubs/host/server/data.json");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final HttpServer http;
    private JsonObject data;
    private JsonObject user;
    private Set<String> transIds;
    private List<JsonElement> withdrawals;
    private List<JsonElement> earnings;
    public List<JsonObject> adLogs;
    public List<JsonObject> events;
    private LocalDate videoDay;
    private int videosToday;

    static class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    public ApiServer(int port) throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        route("/app/web_config", body -> data.get("config"));
        route("/app/user/info", body -> user);
        route("/public/text_game", body -> page(data.getAsJsonArray("quiz").asList(), body));
        route("/app/ad/check", body -> check());
        route("/app/adlog/add", body -> record(adLogs, body));
        route("/app/ad/event", body -> record(events, body));
        route("/app/user/income", this::income);
        route("/app/user/reward_info", body -> data.get("reward_info"));
        route("/app/config", this::config);
        route("/app/payouts/money_list", body -> page(data.getAsJsonArray("money_list").asList(), null));
        route("/app/user/withdraw", this::withdraw);
        route("/app/payouts/withdraw_list", body -> page(withdrawals, body));
        route("/app/user/earnings", body -> page(earnings, null));
    }

    /** Back to the state of data.json, with nothing recorded. */
    public synchronized void reset() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(DATA), StandardCharsets.UTF_8)).getAsJsonObject();
        user = data.getAsJsonObject("user");
        transIds = new HashSet<>();
        withdrawals = new ArrayList<>();
        earnings = new ArrayList<>();
        adLogs = new ArrayList<>();
        events = new ArrayList<>();
        videoDay = LocalDate.now();
        videosToday = 0;
    }

    public ApiServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    private void route(String path, Function<JsonObject, JsonElement> handler) {
        http.createContext(path, exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            int status = 200;
            JsonElement answer;
            try {
                synchronized (this) {
                    answer = handler.apply(body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject());
                }
            } catch (Refused e) {
                status = 400;
                JsonObject message = new JsonObject();
                message.addProperty("msg", e.getMessage());
                answer = message;
            }
            reply(exchange, status, new Gson().toJson(answer));
        });
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One page of items ({page}, from 1, of page_size), or all of them without a page. */
    private JsonObject page(List<JsonElement> items, JsonObject body) {
        JsonArray page = new JsonArray();
        int size = data.get("page_size").getAsInt();
        int from = body == null ? 0 : (body.has("page") ? body.get("page").getAsInt() - 1 : 0) * size;
        int to = body == null ? items.size() : Math.min(items.size(), from + size);
        for (int i = Math.max(0, from); i < to; i++) {
            page.add(items.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("data", page);
        answer.addProperty("count", items.size());
        return answer;
    }

    private JsonObject record(List<JsonObject> log, JsonObject body) {
        log.add(body);
        return new JsonObject();
    }

    private int videosToday() {
        if (!videoDay.equals(LocalDate.now())) {
            videoDay = LocalDate.now();
            videosToday = 0;
        }
        return videosToday;
    }

    private JsonObject check() {
        JsonObject answer = new JsonObject();
        answer.addProperty("res", videosToday() < data.get("daily_video_limit").getAsInt() ? "1" : "0");
        return answer;
    }

    private int balance() {
        return Integer.parseInt(user.get("amount").getAsString());
    }

    private void entry(String type, String source, int amount, String sign, String time) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", earnings.size() + 1);
        entry.addProperty("order_id", String.format("E%06d", earnings.size() + 1));
        entry.addProperty("type", type);
        entry.addProperty("source", source);
        entry.addProperty("money_num", String.valueOf(amount));
        entry.addProperty("money_type", sign);
        entry.addProperty("created_time", time);
        earnings.add(0, entry);
    }

    private JsonObject income(JsonObject body) {
        String transId = body.has("trans_id") && !body.get("trans_id").isJsonNull() ? body.get("trans_id").getAsString() : "";
        if (transId.isEmpty()) {
            throw new Refused("缺少交易号");
        }
        if (!transIds.add(transId)) {
            throw new Refused("该奖励已发放");
        }
        videosToday();
        videosToday++;
        int reward = data.get("reward_per_video").getAsInt();
        user.addProperty("amount", String.valueOf(balance() + reward));
        entry("奖励", "激励视频", reward, "+", LocalDateTime.now().format(TIME));
        JsonObject answer = new JsonObject();
        answer.addProperty("money", String.valueOf(reward));
        answer.addProperty("money_num", user.get("amount").getAsString());
        return answer;
    }

    private JsonObject config(JsonObject body) {
        String iden = body.has("iden") ? body.get("iden").getAsString() : "";
        JsonObject texts = data.getAsJsonObject("texts");
        if (!texts.has(iden)) {
            throw new Refused("未知配置：" + iden);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", texts.get(iden));
        return answer;
    }

    private JsonObject withdraw(JsonObject body) {
        JsonObject amount = null;
        for (JsonElement item : data.getAsJsonArray("money_list")) {
            if (body.has("pay_id") && !body.get("pay_id").isJsonNull()
                    && item.getAsJsonObject().get("id").getAsString().equals(body.get("pay_id").getAsString())) {
                amount = item.getAsJsonObject();
            }
        }
        if (amount == null) {
            throw new Refused("请选择提现金额");
        }
        int money = Integer.parseInt(amount.get("money").getAsString());
        if (money > balance()) {
            throw new Refused("可提现积分不足");
        }
        user.addProperty("amount", String.valueOf(balance() - money));
        if (body.has("pay_name")) {
            user.add("zfb_pay", body.get("pay_name"));
            user.add("zfb_pay_code", body.get("pay_code"));
        }
        String type = "3".equals(body.has("payouts_type") ? body.get("payouts_type").getAsString() : "") ? "微信" : "支付宝";
        String time = LocalDateTime.now().format(TIME);
        JsonObject record = new JsonObject();
        record.addProperty("id", withdrawals.size() + 1);
        record.addProperty("status", "审核中");
        record.addProperty("type", type);
        record.addProperty("money", String.valueOf(money));
        record.addProperty("created_time", time);
        withdrawals.add(0, record);
        entry("提现", type, money, "-", time);
        JsonObject answer = new JsonObject();
        answer.addProperty("msg", "ok");
        return answer;
    }
}
