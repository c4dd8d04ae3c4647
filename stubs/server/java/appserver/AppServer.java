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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AppServer {

    static final int OK = 200;
    /** Wrong account or password: the app shows the message. */
    static final int LOGIN_REFUSED = 8002;
    /** No such user: the app's AccountError.NO_AUTHENTICATION. */
    static final int NO_AUTHENTICATION = 8010;

    /** Content for members only, asked for by someone who is not one. */
    static final int NOT_MEMBER = 8122;

    /** An order for an offer the server doesn't list. */
    static final int NO_SUCH_OFFER = 8030;

    /** A logged-off account: the app's AccountError.ACCOUNT_LOGOFF_ERROR. */
    static final int LOGGED_OFF = 8088;

    /** A login code that was not sent to that number, or has been used. */
    static final int WRONG_CODE = 8003;

    private static HttpServer server;
    private static AppServer app;

    /** The login codes "sent" by text message, by phone number: the only inbox there is here. */
    static final Map<String, String> sentCodes = new java.util.concurrent.ConcurrentHashMap<>();

    private final JsonObject config = load("config.json").getAsJsonObject();
    final JsonArray users = load("users.json").getAsJsonArray();
    final JsonObject reading = load("reading.json").getAsJsonObject();
    private final JsonArray offers = load("vip.json").getAsJsonArray();
    final JsonObject exam = load("exam.json").getAsJsonObject();
    final JsonArray words = load("dict.json").getAsJsonArray();
    final JsonObject grammar = load("grammar.json").getAsJsonObject();
    /** The grammars each user collected into the default grammar book. */
    final Map<String, Set<String>> collectedGrammars = new HashMap<>();
    /** Each user's grammar notes by grammar id, where the user changed them (the data set's note otherwise). */
    final Map<String, Map<String, String>> grammarNotes = new HashMap<>();
    /** The dictionary words each user collected into the default book. */
    final Map<String, Set<String>> collected = new HashMap<>();
    /** The words of each collect book, by user and book ("userId/bookId"). */
    private final Map<String, Set<String>> inBooks = new HashMap<>();
    /** Each user's collect books, from the data set's books until the user deletes some. */
    private final Map<String, JsonArray> books = new HashMap<>();
    /** Each user's punch times (epoch millis), oldest first. */
    private final Map<String, List<Long>> punches = new HashMap<>();
    final Map<Pattern, BiFunction<Matcher, JsonObject, JsonObject>> routes = new LinkedHashMap<>();
    /** The update check's answer: the newest version, newer than any build here. */
    private final JsonObject update = JsonParser.parseString(
            "{\"hasUpdate\":true,\"version\":\"2.0.0\",\"content\":\"新增语法练习\",\"url\":\"\"}").getAsJsonObject();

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
        routes.put(Pattern.compile("/v2/japanese/users/(?!bind/)([^/]+)/([^/]+)"), (m, body) -> userInfo(m.group(1)));
        routes.put(Pattern.compile("/v2/japanese/users/upload/sign/([^/]+)/([^/]+)"), (m, body) -> {
            JsonObject sign = new JsonObject();
            sign.addProperty("appid", "1");
            sign.addProperty("bucket", "heads");
            sign.addProperty("cosPath", "/" + m.group(1) + "/" + m.group(2));
            sign.addProperty("sign", "signed");
            return ok(sign);
        });
        routes.put(Pattern.compile("/v2/japanese/recommend"), (m, body) -> ok(reading.get("recommends")));
        routes.put(Pattern.compile("/v2/japanese/banner"), (m, body) -> ok(reading.get("banners")));
        routes.put(Pattern.compile("/v1/jp/article/find"), (m, body) -> articles(body));
        routes.put(Pattern.compile("/v1/jp/article/find/v2/([^/]+)"), (m, body) -> article(m.group(1)));
        routes.put(Pattern.compile("/v3/jp/check/vip/listening/article/find/([^/]+)/([^/]+)"),
                (m, body) -> listeningArticle(m.group(1), m.group(2)));
        routes.put(Pattern.compile("/v1/japanese/payInfo|/v1/jp/vipPayInfo"), (m, body) -> ok(offers));
        routes.put(Pattern.compile("/v1/jp/users/order/create/([^/]+)|/v2/japanese/users/order/create/([^/]+)"),
                (m, body) -> order(m.group(1) != null ? m.group(1) : m.group(2), body));
        routes.put(Pattern.compile("/v1/jpword/nword/query/(inter/)?([^/]+)/(\\d+)/(\\d+)/([^/]*)"), (m, body) ->
                searchWords(m.group(1) != null, m.group(2), Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4))));
        routes.put(Pattern.compile("/v1/jpword/nword/find/word/detail/([^/]*)"), (m, body) -> wordDetail(m.group(1), body));
        routes.put(Pattern.compile("/v1/jp/nword/dict/wordbook/find/category"), (m, body) -> {
            // a wordbook's word count follows its words
            JsonArray categories = load("wordbooks.json").getAsJsonArray();
            JsonObject words = load("plans.json").getAsJsonObject().getAsJsonObject("wordbookWords");
            for (JsonElement c : categories) for (JsonElement b : c.getAsJsonObject().getAsJsonArray("list")) {
                b.getAsJsonObject().addProperty("wordNum", String.valueOf(words.getAsJsonArray(text(b.getAsJsonObject(), "objectId")).size()));
            }
            return ok(categories);
        });
        routes.put(Pattern.compile("/v1/jpword/nword/collect/(add|delete)/default/([^/]*)"), (m, body) -> {
            Set<String> ids = collected.computeIfAbsent(m.group(2), k -> new HashSet<>());
            if (m.group(1).equals("add")) ids.add(text(body, "wordId")); else ids.remove(text(body, "wordId"));
            return ok(new JsonObject());
        });
        routes.put(Pattern.compile("/v1/jpword/nword/wordbook/find/([^/]*)"), (m, body) -> {
            // a book's word count follows the words in it
            for (JsonElement e : books(m.group(1))) e.getAsJsonObject().addProperty("wordNum", collectBookWords(m.group(1), text(e.getAsJsonObject(), "objectId")).size());
            return ok(books(m.group(1)));
        });
        routes.put(Pattern.compile("/v1/jpword/nword/collect/is/([^/]*)"), (m, body) -> {
            JsonArray marked = new JsonArray();
            for (JsonElement e : books(m.group(1))) {
                JsonObject book = e.getAsJsonObject().deepCopy();
                book.addProperty("collect", bookWords(m.group(1), text(book, "objectId")).contains(text(body, "wordId")));
                marked.add(book);
            }
            return ok(marked);
        });
        routes.put(Pattern.compile("/v1/jpword/nword/collect/add/([^/]*)"), (m, body) -> {
            for (JsonElement id : JsonParser.parseString(text(body, "s")).getAsJsonArray()) bookWords(m.group(1), id.getAsString()).add(text(body, "wordId"));
            for (JsonElement id : JsonParser.parseString(text(body, "d")).getAsJsonArray()) bookWords(m.group(1), id.getAsString()).remove(text(body, "wordId"));
            return ok(null);
        });
        routes.put(Pattern.compile("/v1/jpword/nword/wordbook/delete/([^/]*)"), (m, body) -> {
            JsonArray mine = books(m.group(1));
            for (int i = 0; i < mine.size(); i++) {
                if (text(mine.get(i).getAsJsonObject(), "objectId").equals(text(body, "wordbookId"))) mine.remove(i);
            }
            return ok(new JsonObject());
        });
        routes.put(Pattern.compile("/v1/jp/users/study/record/update/([^/]*)"), (m, body) -> studyRecords(m.group(1), body));
        routes.put(Pattern.compile("/v1/jp/exam/question/daily/([^/]+)"), (m, body) -> dailyQuestion(m.group(1)));
        routes.put(Pattern.compile("/v1/jpword/exam/paper/history/find/([^/]+)"), (m, body) -> histories(m.group(1), body));
        routes.put(Pattern.compile("/v1/jpword/exam/question/find/id/([^/]+)/([^/]+)"), (m, body) -> question(m.group(1)));
        routes.put(Pattern.compile("/v1/jpword/exam/question/find/paper/([^/]+)"), (m, body) -> paperQuestions(body));
        routes.put(Pattern.compile("/v1/jp/exam/paper/category"), (m, body) -> paperCategories());
        routes.put(Pattern.compile("/v1/jpword/exam/question/error/report/add/([^/]+)"),
                (m, body) -> question(text(body, "questionId")).get("code").getAsInt() == OK ? ok(null) : question(text(body, "questionId")));
        routes.put(Pattern.compile("/+v2/japanese/update"), (m, body) -> update);
        routes.put(Pattern.compile("/v1/jpword/nword/find/word/ids/([^/]*)"), (m, body) -> wordsByIds(text(body, "wordIds")));
        routes.put(Pattern.compile("/v1/jpword/grammar/book/find/grammar/list/([^/]*)"), (m, body) -> grammarList(body));
        routes.put(Pattern.compile("/v3/jp/check/vip/grammar/find/id/([^/]+)/([^/]*)"), (m, body) -> grammar(m.group(1), m.group(2), false));
        routes.put(Pattern.compile("/v1/jpword/grammar/find/id/free/([^/]+)/([^/]*)"), (m, body) -> grammar(m.group(1), m.group(2), true));
        routes.put(Pattern.compile("/v1/jpword/grammar/userbook/collect/(add|delete)/default/state/([^/]*)"), (m, body) -> {
            Set<String> ids = collectedGrammars.computeIfAbsent(m.group(2), k -> new HashSet<>());
            if (m.group(1).equals("add")) ids.add(text(body, "grammarId")); else ids.remove(text(body, "grammarId"));
            JsonObject state = new JsonObject();
            state.addProperty("objectId", text(body, "grammarId"));
            state.addProperty("collectCount", ids.contains(text(body, "grammarId")) ? 1 : 0);
            state.addProperty("collectDef", true);
            return ok(state);
        });
        routes.put(Pattern.compile("/v1/jp/users/punch/([^/]+)"), (m, body) -> punch(m.group(1), body));
        routes.put(Pattern.compile("/v1/jp/users/punch/list/([^/]+)/(\\d+)/(\\d+)"), (m, body) -> {
            JsonArray month = new JsonArray();
            for (long time : punches.getOrDefault(m.group(1), List.of())) {
                java.util.Calendar day = java.util.Calendar.getInstance();
                day.setTimeInMillis(time);
                if (day.get(java.util.Calendar.YEAR) != Integer.parseInt(m.group(2)) || day.get(java.util.Calendar.MONTH) + 1 != Integer.parseInt(m.group(3))) continue;
                JsonObject punch = new JsonObject();
                punch.addProperty("punchTime", time);
                month.add(punch);
            }
            return ok(month);
        });
        routes.put(Pattern.compile("/v1/jpword/grammar/note/delete/([^/]*)"), (m, body) -> {
            grammarNotes.computeIfAbsent(m.group(1), k -> new HashMap<>()).put(text(body, "grammarId"), "");
            return ok(new JsonObject());
        });
        // Each area's further routes (a class of this package beside this one):
        // word
        WordRoutes.register(this);

        // dictionary
        DictRoutes.register(this);

        // kana and kanji
        KanjiRoutes.register(this);

        // grammar, listening, reading, lyrics
        GrammarRoutes.register(this);
        LyricsRoutes.register(this);

        // conversation, translation, segment
        ConversationRoutes.register(this);

        // exam
        ExamRoutes.register(this);

        // mine and account
        AccountRoutes.register(this);

    }

    /** One page of a grammar book's grammars, as search rows (the first entry's connection and explanation). */
    private JsonObject grammarList(JsonObject body) {
        JsonObject book = find(grammar.getAsJsonArray("books"), text(body, "grammarBookId"));
        JsonArray rows = new JsonArray();
        if (book == null) return ok(rows);
        JsonArray ids = book.getAsJsonArray("grammars");
        int size = Integer.parseInt(text(body, "size"));
        for (int i = Integer.parseInt(text(body, "page")) * size; i < ids.size() && rows.size() < size; i++) {
            JsonObject g = find(grammar.getAsJsonArray("grammars"), ids.get(i).getAsString());
            JsonObject first = g.getAsJsonArray("single").get(0).getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("objectId", text(g, "objectId"));
            row.addProperty("no", String.valueOf(i + 1));
            row.addProperty("grammar", text(g, "grammar"));
            row.addProperty("connection", text(first, "connection"));
            row.addProperty("inter", text(first, "explication"));
            row.add("level", g.get("level"));
            rows.add(row);
        }
        return ok(rows);
    }

    /** A grammar with the user's collect state: the free route serves the free ones to all, members get every one. */
    private JsonObject grammar(String grammarId, String userId, boolean freeRoute) {
        JsonObject g = find(grammar.getAsJsonArray("grammars"), grammarId);
        if (g == null) return reply(404, "no such grammar", null);
        JsonObject user = find(users, userId);
        boolean member = user != null && user.get("vipState").getAsInt() == 2;
        if (!member && !(freeRoute && g.get("free").getAsBoolean())) return reply(NOT_MEMBER, "会员专享，请先开通会员", null);
        JsonObject copy = g.deepCopy();
        copy.addProperty("collectCount", collectedGrammars.getOrDefault(userId, Set.of()).contains(grammarId) ? 1 : 0);
        copy.addProperty("collectDef", !GrammarRoutes.notToDefault.contains(userId));
        copy.addProperty("note", grammarNotes.getOrDefault(userId, Map.of()).getOrDefault(grammarId, text(g, "note")));
        return ok(copy);
    }

    /** Each account's uploaded study records, by day ("t"): the last upload of a day wins. */
    private final Map<String, Map<Long, JsonObject>> records = new LinkedHashMap<>();

    /** The dictionary entries of the ids ("a;b;c") that the server holds. */
    private JsonObject wordsByIds(String ids) {
        java.util.List<String> wanted = java.util.Arrays.asList(ids.split(";"));
        JsonArray found = new JsonArray();
        for (JsonElement e : words) {
            if (wanted.contains(text(e.getAsJsonObject(), "objectId"))) found.add(e);
        }
        return ok(found);
    }

    private JsonObject studyRecords(String userId, JsonObject body) {
        Map<Long, JsonObject> days = records.computeIfAbsent(userId, k -> new LinkedHashMap<>());
        for (JsonElement e : JsonParser.parseString(text(body, "list")).getAsJsonArray()) {
            days.put(e.getAsJsonObject().get("t").getAsLong(), e.getAsJsonObject());
        }
        return ok(null);
    }

    /** Starts the server once, on a free port of 127.0.0.1; returns its address. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            app = new AppServer();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", app::handle);
            MediaRoutes.register(server, app);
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
        // A path that begins "//" (the update check's) is read as an authority and a path: joined again.
        java.net.URI uri = exchange.getRequestURI();
        String path = uri.getAuthority() == null ? uri.getPath() : "//" + uri.getAuthority() + uri.getPath();
        for (Map.Entry<Pattern, BiFunction<Matcher, JsonObject, JsonObject>> route : routes.entrySet()) {
            Matcher m = route.getKey().matcher(path);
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

    /** Makes the account a member, as a paid order would. Payment here answers unpaid: only a test's own call does this. */
    public static void grantMembership(String userId) {
        for (JsonElement e : app.users) {
            if (userId.equals(text(e.getAsJsonObject(), "objectId"))) e.getAsJsonObject().addProperty("vipState", 2);
        }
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

    /** Punches today (once a day, counted in the user's punchDays); answers the user's totals and the day's new words. */
    private JsonObject punch(String userId, JsonObject body) {
        JsonObject user = find(users, userId);
        if (user == null || user.has("loggedOff")) return userInfo(userId);
        List<Long> times = punches.computeIfAbsent(userId, k -> new ArrayList<>());
        String today = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
        if (times.isEmpty() || !today.equals(new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date(times.get(times.size() - 1))))) {
            times.add(System.currentTimeMillis());
            user.addProperty("punchDays", user.get("punchDays").getAsInt() + 1);
        }
        JsonObject info = new JsonObject();
        info.add("punchDays", user.get("punchDays"));
        info.addProperty("punchDuration", user.has("totalDuration") ? user.get("totalDuration").getAsLong() / 60 : 0);
        info.addProperty("newWordNum", text(body, "newWordNum").isEmpty() ? 0 : Integer.parseInt(text(body, "newWordNum")));
        info.addProperty("punchTime", times.get(times.size() - 1));
        return ok(info);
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

    JsonObject userInfo(String userId) {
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

    /** A listening article, for a user who is a member (vipState 2). */
    private JsonObject listeningArticle(String articleId, String userId) {
        for (JsonElement e : users) {
            JsonObject user = e.getAsJsonObject();
            if (userId.equals(text(user, "objectId")) && user.get("vipState").getAsInt() == 2) {
                for (JsonElement a : reading.getAsJsonArray("listening")) {
                    if (articleId.equals(text(a.getAsJsonObject(), "objectId"))) return ok(a);
                }
                return reply(404, "no such article", null);
            }
        }
        return reply(NOT_MEMBER, "会员专享，请先开通会员", null);
    }

    /** One article in full, by its id. */
    private JsonObject article(String articleId) {
        for (JsonElement e : reading.getAsJsonArray("articles")) {
            if (articleId.equals(text(e.getAsJsonObject(), "objectId"))) return ok(e);
        }
        return reply(404, "no such article", null);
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

    /** The question of the day of a level, as a search row: its title, and its first item's options one a line. */
    private JsonObject dailyQuestion(String level) {
        JsonElement id = exam.getAsJsonObject("daily").get(level);
        if (id == null) return reply(404, "今日暂无该等级的题目", null);
        JsonObject q = find(exam.getAsJsonArray("questions"), id.getAsString());
        JsonObject row = new JsonObject();
        row.addProperty("objectId", text(q, "objectId"));
        row.addProperty("title", "");
        row.addProperty("content", text(q, "title"));
        StringBuilder options = new StringBuilder();
        for (JsonElement o : q.getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonArray("options")) {
            options.append(options.length() == 0 ? "" : "\n").append(o.getAsString());
        }
        row.addProperty("source", options.toString());
        row.addProperty("level", text(q, "level"));
        row.addProperty("type", q.get("type").getAsInt());
        return ok(row);
    }

    /** A user's exam records, all or one paper's ("paperId"), each with its paper. */
    private JsonObject histories(String userId, JsonObject body) {
        JsonArray found = new JsonArray();
        for (JsonElement e : exam.getAsJsonArray("histories")) {
            JsonObject h = e.getAsJsonObject().deepCopy();
            if (!userId.equals(text(h, "userId"))) continue;
            if (!text(body, "paperId").isEmpty() && !text(body, "paperId").equals(text(h, "paperId"))) continue;
            h.add("paper", find(exam.getAsJsonArray("papers"), text(h, "paperId")));
            found.add(h);
        }
        return ok(found);
    }

    private JsonObject question(String questionId) {
        JsonObject q = find(exam.getAsJsonArray("questions"), questionId);
        return q == null ? reply(404, "试题不存在", null) : ok(q);
    }

    /** The questions of a paper's chosen sections ("subject": their indexes, ';'-separated). */
    private JsonObject paperQuestions(JsonObject body) {
        java.util.List<String> subjects = java.util.Arrays.asList(text(body, "subject").split(";"));
        JsonArray found = new JsonArray();
        for (JsonElement e : exam.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            if (text(q, "paperId").equals(text(body, "paperId")) && subjects.contains(text(q, "subjectNo"))) found.add(q);
        }
        return ok(found);
    }

    /** The paper categories, each with its papers. */
    private JsonObject paperCategories() {
        JsonArray found = new JsonArray();
        for (JsonElement e : exam.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            JsonArray list = new JsonArray();
            for (JsonElement id : c.remove("papers").getAsJsonArray()) list.add(find(exam.getAsJsonArray("papers"), id.getAsString()));
            c.add("list", list);
            found.add(c);
        }
        return ok(found);
    }

    static JsonObject find(JsonArray all, String objectId) {
        for (JsonElement e : all) if (objectId.equals(text(e.getAsJsonObject(), "objectId"))) return e.getAsJsonObject();
        return null;
    }

    /**
     * One page of the words whose word, kana or romaji (or, by meaning, whose meanings) hold the
     * keyword, as search rows; lastPage is the last page's number (pages count from 0).
     */
    private JsonObject searchWords(boolean byMeaning, String keyword, int page, int size) {
        JsonArray found = new JsonArray();
        for (JsonElement e : words) {
            JsonObject w = e.getAsJsonObject();
            String meanings = meanings(w);
            boolean hit = byMeaning ? meanings.contains(keyword)
                    : (text(w, "word") + " " + text(w, "kana") + " " + text(w, "romaji")).contains(keyword);
            if (!hit) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[]{"objectId", "word", "sword", "kana", "skana", "tone", "kanji", "foreign", "sound"}) row.add(key, w.get(key));
            row.addProperty("inter", meanings);
            row.addProperty("keyword", keyword);
            found.add(row);
        }
        JsonArray paged = new JsonArray();
        for (int i = page * size; i < found.size() && paged.size() < size; i++) paged.add(found.get(i));
        JsonObject reply = ok(paged);
        reply.addProperty("lastPage", Math.max(0, (found.size() + size - 1) / size - 1));
        return reply;
    }

    /** The entry of a word (all its readings of that spelling), with the user's collect marks. */
    private JsonObject wordDetail(String userId, JsonObject body) {
        JsonArray single = new JsonArray();
        for (JsonElement e : words) {
            JsonObject w = e.getAsJsonObject().deepCopy();
            if (!text(w, "word").equals(text(body, "word"))) continue;
            w.addProperty("collect", collected.getOrDefault(userId, Set.of()).contains(text(w, "objectId")));
            w.addProperty("note", DictRoutes.note(userId, w));
            single.add(w);
        }
        JsonObject top = new JsonObject();
        top.addProperty("word", text(body, "word"));
        top.add("single", single);
        return ok(top);
    }

    /** The dictionary words in one of the user's collect books. */
    Set<String> bookWords(String userId, String bookId) {
        return inBooks.computeIfAbsent(userId + "/" + bookId, k -> new HashSet<>());
    }

    /** The words of a collect book as the user sees them: the default book holds the default collects too. */
    Set<String> collectBookWords(String userId, String bookId) {
        Set<String> ids = new java.util.LinkedHashSet<>(bookWords(userId, bookId));
        JsonObject book = find(books(userId), bookId);
        if (book != null && text(book, "def").equals("1")) ids.addAll(collected.getOrDefault(userId, Set.of()));
        return ids;
    }

    /** Who holds a collect book (bookId): the user himself where it is his, else the user who made it and shared its id; null for none. */
    String bookOwner(String userId, String bookId) {
        if (find(books(userId), bookId) != null) return userId;
        for (Map.Entry<String, JsonArray> e : books.entrySet()) if (find(e.getValue(), bookId) != null) return e.getKey();
        return null;
    }

    JsonArray books(String userId) {
        return books.computeIfAbsent(userId, k -> {
            JsonArray mine = load("dictbooks.json").getAsJsonArray();
            for (JsonElement e : mine) e.getAsJsonObject().addProperty("objectId", String.format("ub%08d", DictRoutes.BOOK_NO.incrementAndGet()));
            return mine;
        });
    }

    static String meanings(JsonObject word) {
        StringBuilder text = new StringBuilder();
        for (JsonElement inter : word.getAsJsonArray("inters")) {
            if (text.length() > 0) text.append("；");
            text.append(text(inter.getAsJsonObject(), "inter"));
        }
        return text.toString();
    }

    /** The user as the app sees it: everything but the password. */
    static JsonObject publicView(JsonObject user) {
        JsonObject view = user.deepCopy();
        view.remove("password");
        return view;
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonObject ok(JsonElement data) {
        return reply(OK, "ok", data);
    }

    static JsonObject reply(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    static JsonElement load(String name) {
        try (InputStream in = AppServer.class.getResourceAsStream(name)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("data set " + name, e);
        }
    }
}
