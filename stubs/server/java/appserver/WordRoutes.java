/*
 * The word area's routes of the server replacement: each user's recite plans (made from a wordbook,
 * listed, switched, renamed, their daily number changed; the learning one with its words, also as the study
 * data a new install downloads), the words of
 * a wordbook, and the shared books by share id (word notes: DictRoutes); a collect book made into or added to a
 * plan is marked learning; the study state the app uploads is kept in the plan's words. Data: plans.json.
 */
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

final class WordRoutes {

    private final AppServer server;
    private final JsonObject data = AppServer.load("plans.json").getAsJsonObject();
    /** Each user's plans, oldest first; one of them is learning. */
    private final Map<String, JsonArray> plans = new HashMap<>();
    /** The words of each plan, by plan id. */
    private final Map<String, JsonArray> planWords = new HashMap<>();

    private WordRoutes(AppServer server) {
        this.server = server;
    }

    static void register(AppServer server) {
        WordRoutes r = new WordRoutes(server);
        String p = "/v2/jp/users/recite/plan/";
        server.routes.put(Pattern.compile(p + "list/([^/]*)"), (m, body) -> AppServer.ok(r.plans(m.group(1))));
        server.routes.put(Pattern.compile(p + "add/([^/]*)"), (m, body) -> r.add(m.group(1), body));
        server.routes.put(Pattern.compile(p + "switch/([^/]*)"), (m, body) -> r.change(m.group(1), body, true));
        server.routes.put(Pattern.compile(p + "update/([^/]*)"), (m, body) -> r.change(m.group(1), body, false));
        server.routes.put(Pattern.compile(p + "learning/([^/]*)"), (m, body) -> r.learning(m.group(1)));
        server.routes.put(Pattern.compile(p + "sync/download/([^/]*)"), (m, body) -> r.syncDownload(m.group(1)));
        server.routes.put(Pattern.compile(p + "sync/upload/([^/]*)"), (m, body) -> r.syncUpload(m.group(1), body));
        server.routes.put(Pattern.compile(p + "userbook/check/([^/]*)"), (m, body) -> r.share(m.group(1), AppServer.text(body, "bookId")));
        server.routes.put(Pattern.compile(p + "userbook/add/([^/]*)"), (m, body) -> r.addBook(m.group(1), body));
        server.routes.put(Pattern.compile("/v1/jpword/nword/dict/wordbook/find/list/([^/]*)"), (m, body) -> r.wordbookWords(body));
    }

    private JsonArray plans(String userId) {
        return plans.computeIfAbsent(userId, k -> new JsonArray());
    }

    /** The word ids of a wordbook, a shared book, one of the user's collect books or one another user shared; null for none. */
    private JsonArray bookWords(String userId, String bookId) {
        JsonArray ids = data.getAsJsonObject("wordbookWords").getAsJsonArray(bookId);
        if (ids != null) return ids;
        JsonObject share = data.getAsJsonObject("shares").getAsJsonObject(bookId);
        if (share != null) return share.getAsJsonArray("words");
        String owner = server.bookOwner(userId, bookId);
        if (owner == null) return null;
        ids = new JsonArray();
        for (String id : server.collectBookWords(owner, bookId)) ids.add(id);
        return ids.isEmpty() ? null : ids;
    }

    /** A collect book (bookId) whose words joined a plan is learning; a wordbook or a shared book is none of the user's books. */
    private void markLearning(String userId, String bookId) {
        JsonObject book = AppServer.find(server.books(userId), bookId);
        if (book != null) book.addProperty("learning", true);
    }

    private static JsonObject searchRow(JsonObject w) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"objectId", "word", "sword", "kana", "skana", "tone", "kanji", "foreign", "sound"}) row.add(key, w.get(key));
        row.addProperty("inter", AppServer.meanings(w));
        return row;
    }

    /** One page (page, size) of a wordbook's (bookId) words, as search rows. */
    private JsonObject wordbookWords(JsonObject body) {
        JsonArray ids = data.getAsJsonObject("wordbookWords").getAsJsonArray(AppServer.text(body, "bookId"));
        JsonArray rows = new JsonArray();
        if (ids == null) return AppServer.reply(404, "没有这个词库", null);
        int size = Integer.parseInt(AppServer.text(body, "size"));
        for (int i = Integer.parseInt(AppServer.text(body, "page")) * size; i < ids.size() && rows.size() < size; i++) {
            rows.add(searchRow(AppServer.find(server.words, ids.get(i).getAsString())));
        }
        return AppServer.ok(rows);
    }

    /** A shared book by its share id, or a user's collect book by its id, with its word count (its words left out); an unknown id is refused. */
    private JsonObject share(String userId, String shareId) {
        JsonObject share = data.getAsJsonObject("shares").getAsJsonObject(shareId);
        String owner = share == null ? server.bookOwner(userId, shareId) : null;
        if (share == null && owner == null) return AppServer.reply(404, "没有找到这个分享的词书", null);
        JsonObject book = (share != null ? share : AppServer.find(server.books(owner), shareId)).deepCopy();
        if (owner != null) book.addProperty("wordNum", server.collectBookWords(owner, shareId).size());
        book.remove("words");
        return AppServer.ok(book);
    }

    /** Adds a book's words (bookId) that the plan (planId) lacks to the end of the plan. */
    private JsonObject addBook(String userId, JsonObject body) {
        JsonObject plan = AppServer.find(plans(userId), AppServer.text(body, "planId"));
        JsonArray ids = bookWords(userId, AppServer.text(body, "bookId"));
        if (plan == null || ids == null) return AppServer.reply(404, "没有这个计划或词书", null);
        JsonArray words = planWords.get(AppServer.text(plan, "objectId"));
        java.util.Set<String> have = new java.util.HashSet<>();
        for (JsonElement w : words) have.add(AppServer.text(w.getAsJsonObject(), "wordId"));
        for (JsonElement id : ids) if (have.add(id.getAsString())) words.add(planWord(plan, id.getAsString(), words.size() + 1));
        plan.addProperty("totalWordNum", words.size());
        markLearning(userId, AppServer.text(body, "bookId"));
        return AppServer.ok(plan);
    }

    private JsonObject planWord(JsonObject plan, String wordId, int no) {
        JsonObject word = new JsonObject();
        word.addProperty("objectId", AppServer.text(plan, "objectId") + "-" + wordId);
        word.addProperty("no", no);
        word.addProperty("wordId", wordId);
        word.addProperty("type", type(wordId));
        word.addProperty("planId", AppServer.text(plan, "objectId"));
        return word;
    }

    /**
     * The ways a word can be tested, as the mixed test reads its type bits: by kana and meaning
     * (假名选义 8, 义选假名 16, 假名拼写 256, 假名手写 2048) always, by its kanji form (词选假名 32,
     * 假名选词 64) when it has one, by sound (快速听音 2, 听音选义 128, 听音手写 512, 听音输入 1024) when it has a voice.
     */
    private int type(String wordId) {
        JsonObject w = AppServer.find(server.words, wordId);
        if (w == null) return 0;
        int type = 8 | 16 | 256 | 2048;
        if (!AppServer.text(w, "word").equals(AppServer.text(w, "kana"))) type |= 32 | 64;
        if (w.get("sound").getAsInt() > 0) type |= 2 | 128 | 512 | 1024;
        return type;
    }

    /** A new plan over a book's words (bookId, name, dailyWordNum); it becomes the learning one. */
    private JsonObject add(String userId, JsonObject body) {
        JsonArray ids = bookWords(userId, AppServer.text(body, "bookId"));
        if (ids == null) return AppServer.reply(404, "没有这个词库", null);
        JsonObject plan = new JsonObject();
        plan.addProperty("objectId", userId + "-plan" + (plans(userId).size() + 1));
        plan.addProperty("name", AppServer.text(body, "name"));
        plan.addProperty("cover", "");
        plan.addProperty("points", 0);
        plan.addProperty("totalWordNum", ids.size());
        plan.addProperty("totalRecitedNum", 0);
        plan.addProperty("dailyWordNum", Integer.parseInt(AppServer.text(body, "dailyWordNum")));
        plan.addProperty("startTime", System.currentTimeMillis() / 1000);
        plan.addProperty("endTime", 0);
        plan.addProperty("learning", false);
        plan.addProperty("sync", true);
        plan.addProperty("lastSyncTime", 0);
        JsonArray words = new JsonArray();
        for (int i = 0; i < ids.size(); i++) words.add(planWord(plan, ids.get(i).getAsString(), i + 1));
        planWords.put(plan.get("objectId").getAsString(), words);
        plans(userId).add(plan);
        markLearning(userId, AppServer.text(body, "bookId"));
        return learn(userId, plan);
    }

    /** Switches to the plan (planId) or changes its name and daily number where the body has them. */
    private JsonObject change(String userId, JsonObject body, boolean switchTo) {
        JsonObject plan = AppServer.find(plans(userId), AppServer.text(body, "planId"));
        if (plan == null) return AppServer.reply(404, "没有这个计划", null);
        if (switchTo) return learn(userId, plan);
        if (!AppServer.text(body, "name").isEmpty()) plan.addProperty("name", AppServer.text(body, "name"));
        if (!AppServer.text(body, "dailyWordNum").isEmpty()) plan.addProperty("dailyWordNum", Integer.parseInt(AppServer.text(body, "dailyWordNum")));
        return AppServer.ok(plan);
    }

    private JsonObject learn(String userId, JsonObject plan) {
        for (JsonElement e : plans(userId)) e.getAsJsonObject().addProperty("learning", e == plan);
        return AppServer.ok(plan);
    }

    /** The user's study data kept here, for a new install: the learning plan (its words: learning/). */
    private JsonObject syncDownload(String userId) {
        for (JsonElement e : plans(userId)) if (e.getAsJsonObject().get("learning").getAsBoolean()) return AppServer.ok(e);
        return AppServer.reply(404, "还没有计划", null);
    }

    /** The study state the app uploads (as syncDownload brings it back): the plan's figures and its words' progress. */
    private JsonObject syncUpload(String userId, JsonObject body) {
        JsonObject sent = JsonParser.parseString(AppServer.text(body, "plan")).getAsJsonObject();
        JsonObject plan = AppServer.find(plans(userId), AppServer.text(sent, "objectId"));
        if (plan == null) return AppServer.reply(404, "没有这个计划", null);
        for (String key : new String[]{"totalRecitedNum", "lastSyncTime"}) plan.add(key, sent.get(key));
        JsonArray words = planWords.get(AppServer.text(plan, "objectId"));
        for (JsonElement e : JsonParser.parseString(AppServer.text(body, "words")).getAsJsonArray()) {
            JsonObject word = AppServer.find(words, AppServer.text(e.getAsJsonObject(), "objectId"));
            if (word == null) continue;
            for (String key : new String[]{"startTime", "endTime", "familiarity", "errorTimes", "errorReviewTimes", "collect", "easy", "review"}) word.add(key, e.getAsJsonObject().get(key));
        }
        return AppServer.ok(null);
    }

    /** The learning plan and its words. */
    private JsonObject learning(String userId) {
        for (JsonElement e : plans(userId)) {
            if (!e.getAsJsonObject().get("learning").getAsBoolean()) continue;
            JsonObject planData = new JsonObject();
            planData.add("plan", e);
            planData.add("words", planWords.get(AppServer.text(e.getAsJsonObject(), "objectId")));
            return AppServer.ok(planData);
        }
        return AppServer.reply(404, "还没有计划", null);
    }
}
