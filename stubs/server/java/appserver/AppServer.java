/*
 * Stand-in for the app's own server, which can't be had here: a small HTTP server on loopback that
 * answers the app's ApiService calls over a small made-up data set (resources/appserver/*.json).
 * It replies as the app reads it: {"code": 200, "msg": ..., "data": ...}, another code on a refusal.
 * Start it with AppServer.start() (tests) or main() (prints its address), and point the app's
 * setting (system property app.server.url) at url(). Membership and payment answer unpaid.
 */
package appserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AppServer {

    static final int OK = 200;
    /** Wrong account or password: the app shows the message. */
    static final int LOGIN_REFUSED = 8002;
    /** No such user: the app's AccountError.NO_AUTHENTICATION. */
    static final int NO_AUTHENTICATION = 8010;

    /** An order for an offer the server doesn't list. */
    static final int NO_SUCH_OFFER = 8030;

    /** A logged-off account: the app's AccountError.ACCOUNT_LOGOFF_ERROR. */
    static final int LOGGED_OFF = 8088;

    /** A login code that was not sent to that number, or has been used. */
    static final int WRONG_CODE = 8003;

    private static HttpServer server;

    /** The login codes "sent" by text message, by phone number: the only inbox there is here. */
    private static final Map<String, String> sentCodes = new java.util.concurrent.ConcurrentHashMap<>();

    private final JsonObject config = load("config.json").getAsJsonObject();
    private final JsonArray users = load("users.json").getAsJsonArray();
    private final JsonObject reading = load("reading.json").getAsJsonObject();
    private final JsonArray offers = load("vip.json").getAsJsonArray();
    private final Map<Pattern, BiFunction<Matcher, JsonObject, JsonObject>> routes = new LinkedHashMap<>();

    private AppServer() {
        routes.put(Pattern.compile("/v2/jp/app/config/(\\d+)"), (m, body) -> ok(config));
        routes.put(Pattern.compile("/v2/japanese/login"), (m, body) -> login("email", body));
        routes.put(Pattern.compile("/v2/japanese/phone/login"), (m, body) -> login("mobilePhoneNumber", body));
        routes.put(Pattern.compile("/v2/japanese/users/logoff/([^/]+)"), (m, body) -> logoff(m.group(1)));
        routes.put(Pattern.compile("/v2/japanese/login/third"), (m, body) -> thirdLogin(body));
        routes.put(Pattern.compile("/v2/japanese/phone/fast/getVerifyCode"), (m, body) -> sendCode(text(body, "phone")));
        routes.put(Pattern.compile("/v2/japanese/phone/fast/login"), (m, body) -> codeLogin(body));
        routes.put(Pattern.compile("/v1/jp/users/study/record/get/([^/]+)"), (m, body) -> studyRecord(m.group(1)));
        routes.put(Pattern.compile("/v2/jp/users/([^/]+)"), (m, body) -> userInfo(m.group(1)));
        routes.put(Pattern.compile("/v2/japanese/users/([^/]+)/([^/]+)"), (m, body) -> userInfo(m.group(1)));
        routes.put(Pattern.compile("/v2/japanese/recommend"), (m, body) -> ok(reading.get("recommends")));
        routes.put(Pattern.compile("/v2/japanese/banner"), (m, body) -> ok(reading.get("banners")));
        routes.put(Pattern.compile("/v1/jp/article/find"), (m, body) -> articles(body));
        routes.put(Pattern.compile("/v1/japanese/payInfo|/v1/jp/vipPayInfo"), (m, body) -> ok(offers));
        routes.put(Pattern.compile("/v1/jp/users/order/create/([^/]+)|/v2/japanese/users/order/create/([^/]+)"),
                (m, body) -> order(m.group(1) != null ? m.group(1) : m.group(2), body));
    }

    /** Starts the server once, on a free port of 127.0.0.1; returns its address. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            AppServer app = new AppServer();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", app::handle);
            server.start();
        }
        return url();
    }

    /** The address of the running server, e.g. http://127.0.0.1:41234/ */
    public static String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        System.out.println("App server at " + start());
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject reply = null;
        int status = 404;
        for (Map.Entry<Pattern, BiFunction<Matcher, JsonObject, JsonObject>> route : routes.entrySet()) {
            Matcher m = route.getKey().matcher(exchange.getRequestURI().getPath());
            if (m.matches()) {
                JsonElement body = JsonParser.parseReader(
                        new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
                reply = route.getValue().apply(m, body.isJsonObject() ? body.getAsJsonObject() : new JsonObject());
                status = 200;
                break;
            }
        }
        if (reply == null) reply = reply(404, "no such call", null);
        byte[] bytes = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A login with a held account: the account field and the password must both match. */
    private JsonObject login(String field, JsonObject body) {
        String account = text(body, field.equals("email") ? "email" : "phone");
        for (JsonElement e : users) {
            JsonObject user = e.getAsJsonObject();
            if (!account.isEmpty() && account.equals(text(user, field))) {
                if (text(user, "password").equals(text(body, "password"))) return userInfo(text(user, "objectId"));
                break;
            }
        }
        return reply(LOGIN_REFUSED, "账号或密码错误", null);
    }

    /** "Sends" a fresh six-digit code to the number; {@link #sentCode} reads the text message. */
    private JsonObject sendCode(String phone) {
        sentCodes.put(phone, String.format("%06d", new java.util.Random().nextInt(1_000_000)));
        return ok(new JsonObject());
    }

    /** The last code sent to {@code phone}, as its owner would read it; null when none was sent. */
    public static String sentCode(String phone) {
        return sentCodes.get(phone);
    }

    /** A login with the code last sent to a held account's number; a code works once. */
    private JsonObject codeLogin(JsonObject body) {
        String phone = text(body, "phone");
        if (!sentCodes.remove(phone, text(body, "code"))) return reply(WRONG_CODE, "验证码错误", null);
        for (JsonElement e : users) {
            if (phone.equals(text(e.getAsJsonObject(), "mobilePhoneNumber"))) return userInfo(text(e.getAsJsonObject(), "objectId"));
        }
        return reply(LOGIN_REFUSED, "账号或密码错误", null);
    }

    /** The user's study figures (none yet for a user the data set gives none). */
    private JsonObject studyRecord(String userId) {
        JsonObject user = userInfo(userId);
        if (user.get("code").getAsInt() != OK) return user;
        JsonObject study = new JsonObject();
        for (String key : new String[]{"todayNum", "totalNum", "todayReviewNum", "totalReviewNum", "todayDuration", "totalDuration", "todayTime"}) {
            JsonElement held = user.getAsJsonObject("data").get(key);
            study.addProperty(key, held == null ? 0 : held.getAsLong());
        }
        return ok(study);
    }

    /** Logs the account off for good: from now on the server refuses it. */
    private JsonObject logoff(String userId) {
        JsonObject user = userInfo(userId);
        if (user.get("code").getAsInt() != OK) return user;
        for (JsonElement e : users) {
            if (userId.equals(text(e.getAsJsonObject(), "objectId"))) e.getAsJsonObject().addProperty("loggedOff", true);
        }
        return ok(new JsonObject());
    }

    /** A sign-in through a platform the account is bound to (its weixinId, weiboId or qqId). */
    private JsonObject thirdLogin(JsonObject body) {
        String field = text(body, "platform").equals("SINA") ? "weiboId" : text(body, "platform").equals("QQ") ? "qqId" : "weixinId";
        for (JsonElement e : users) {
            JsonObject user = e.getAsJsonObject();
            if (!text(body, "uid").isEmpty() && text(body, "uid").equals(text(user, field))) return userInfo(text(user, "objectId"));
        }
        return reply(LOGIN_REFUSED, "该第三方帐号未绑定", null);
    }

    private JsonObject userInfo(String userId) {
        for (JsonElement e : users) {
            JsonObject user = e.getAsJsonObject();
            if (userId.equals(text(user, "objectId")) && user.has("loggedOff")) return reply(LOGGED_OFF, "该账号已注销，请登录新账号", null);
            if (userId.equals(text(e.getAsJsonObject(), "objectId"))) return ok(publicView(e.getAsJsonObject()));
        }
        return reply(NO_AUTHENTICATION, "你的登录已过期，请重新登录", null);
    }

    /** The banner's articles when asked for ("banner": "1"), else one page of all articles. */
    private JsonObject articles(JsonObject body) {
        JsonArray all = reading.getAsJsonArray("articles");
        JsonArray found = new JsonArray();
        if (text(body, "banner").equals("1")) {
            for (JsonElement e : all) if (e.getAsJsonObject().get("banner").getAsBoolean()) found.add(e);
            return ok(found);
        }
        int size = Integer.parseInt(text(body, "size"));
        for (int i = Integer.parseInt(text(body, "page")) * size; i < all.size() && found.size() < size; i++) found.add(all.get(i));
        return ok(found);
    }

    /**
     * An order for a held user and a listed offer. It carries the payment request the app hands to
     * the payment SDK; nothing here ever marks an account paid.
     */
    private JsonObject order(String userId, JsonObject body) {
        if (userInfo(userId).get("code").getAsInt() != OK) return userInfo(userId);
        for (JsonElement e : offers) {
            if (text(e.getAsJsonObject(), "vipType").equals(text(body, "vipType"))) {
                JsonObject pay = new JsonObject();
                pay.addProperty("appid", "wx-app");
                pay.addProperty("partnerid", "partner");
                pay.addProperty("prepayid", "prepay-" + userId + "-" + text(body, "vipType"));
                pay.addProperty("package", "Sign=WXPay");
                pay.addProperty("noncestr", "nonce");
                pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                pay.addProperty("sign", "unsigned");
                JsonObject info = new JsonObject();
                info.addProperty("info", pay.toString());
                return ok(info);
            }
        }
        return reply(NO_SUCH_OFFER, "没有这个会员类型", null);
    }

    /** The user as the app sees it: everything but the password. */
    private static JsonObject publicView(JsonObject user) {
        JsonObject view = user.deepCopy();
        view.remove("password");
        return view;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject ok(JsonElement data) {
        return reply(OK, "ok", data);
    }

    private static JsonObject reply(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private static JsonElement load(String name) {
        try (InputStream in = AppServer.class.getResourceAsStream(name)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("data set " + name, e);
        }
    }
}
