package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import static appserver.AppServer.find;
import static appserver.AppServer.load;
import static appserver.AppServer.ok;
import static appserver.AppServer.reply;
import static appserver.AppServer.text;

/**
 * The kanji calls over a handful of kanji (kanji.json) with their readings and examples: the daily
 * kanji of a level, a search by kanji, reading or simplified/traditional form, one kanji with the
 * user's collect mark and note (the free ones to all, every one to members), default-book collecting
 * and notes; error reports are kept.
 */
final class KanjiRoutes {

    /** The id of each user's default kanji book. */
    static final String DEFAULT_BOOK = "kdef";

    private final AppServer app;
    private final JsonArray kanji = load("kanji.json").getAsJsonArray();
    /** The kanji each user collected into the default book, in order. */
    private final Map<String, Set<String>> collected = new HashMap<>();
    /** Each user's kanji notes by kanji id, in the order first written. */
    private final Map<String, Map<String, String>> notes = new HashMap<>();

    /** The error reports received ("userId/kanjiId: content"), oldest first. */
    final List<String> reports = new ArrayList<>();

    private KanjiRoutes(AppServer app) {
        this.app = app;
    }

    static void register(AppServer app) {
        KanjiRoutes r = new KanjiRoutes(app);
        app.routes.put(Pattern.compile("/v1/jp/kanji/daily/kanji/(\\d+)"), (m, body) -> r.daily(Integer.parseInt(m.group(1))));
        app.routes.put(Pattern.compile("/v1/jpword/kanji/query/([^/]+)/([^/]*)"), (m, body) -> r.search(m.group(1)));
        app.routes.put(Pattern.compile("/v3/jp/check/vip/kanji/find/by/kanji/([^/]+)/([^/]*)"), (m, body) -> r.kanji(m.group(1), m.group(2), false));
        app.routes.put(Pattern.compile("/v1/jpword/kanji/find/by/kanji/free/([^/]+)/([^/]*)"), (m, body) -> r.kanji(m.group(1), m.group(2), true));
        app.routes.put(Pattern.compile("/v1/jpword/kanji/collect/(add|delete)/default/state/([^/]*)"), (m, body) -> {
            Set<String> mine = r.collected.computeIfAbsent(m.group(2), k -> new LinkedHashSet<>());
            String id = text(body, "kanjiId");
            JsonObject k = find(r.kanji, id);
            if (k == null) return reply(404, "no such kanji", null);
            if (m.group(1).equals("add")) mine.add(id); else mine.remove(id);
            return ok(r.view(k, m.group(2)));
        });
        app.routes.put(Pattern.compile("/v1/jpword/kanji/collect/find/([^/]*)"), (m, body) ->
                text(body, "bookId").isEmpty() || text(body, "bookId").equals(DEFAULT_BOOK) ? r.collects(m.group(1)) : ok(new JsonArray()));
        app.routes.put(Pattern.compile("/v1/jpword/kanji/kanjibook/find/([^/]*)"), (m, body) -> r.books(m.group(1)));
        app.routes.put(Pattern.compile("/v1/jpword/kanji/note/add/([^/]*)"), (m, body) -> {
            r.notes.computeIfAbsent(m.group(1), k -> new java.util.LinkedHashMap<>()).put(text(body, "kanjiId"), text(body, "note"));
            return ok(null);
        });
        app.routes.put(Pattern.compile("/v1/jpword/kanji/error/report/add/([^/]*)"), (m, body) -> {
            if (find(r.kanji, text(body, "kanjiId")) == null) return reply(404, "no such kanji", null);
            r.reports.add(m.group(1) + "/" + text(body, "kanjiId") + ": " + text(body, "content"));
            return ok(null);
        });
        app.routes.put(Pattern.compile("/v1/jpword/kanji/note/list/([^/]*)"), (m, body) -> r.noteList(m.group(1)));
        app.routes.put(Pattern.compile("/v1/jpword/kanji/note/delete/([^/]*)"), (m, body) -> {
            r.notes.getOrDefault(m.group(1), new HashMap<>()).remove(text(body, "kanjiId"));
            return ok(null);
        });
    }

    /** The level's kanji of the day: each day the next one of the level. */
    private JsonObject daily(int level) {
        List<JsonObject> ofLevel = new ArrayList<>();
        for (JsonElement e : kanji) if (e.getAsJsonObject().get("level").getAsInt() == level) ofLevel.add(e.getAsJsonObject());
        if (ofLevel.isEmpty()) return reply(404, "no kanji of that level", null);
        return ok(strip(ofLevel.get((int) (LocalDate.now().toEpochDay() % ofLevel.size()))));
    }

    /** The kanji whose character, a reading or a simplified/traditional form holds the keyword. */
    private JsonObject search(String keyword) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : kanji) {
            JsonObject k = e.getAsJsonObject();
            StringBuilder readings = new StringBuilder();
            for (JsonElement s : k.getAsJsonArray("single")) {
                if (readings.length() > 0) readings.append("、");
                readings.append(text(s.getAsJsonObject(), "reading"));
            }
            String all = text(k, "kanji") + text(k, "hans") + text(k, "hant") + "、" + readings;
            if (all.contains(keyword)) rows.add(searchRow(k, readings.toString()));
        }
        return ok(rows);
    }

    /** A kanji with the user's collect mark and note: the free route serves the free ones to all, members get every one. */
    private JsonObject kanji(String character, String userId, boolean freeRoute) {
        JsonObject k = null;
        for (JsonElement e : kanji) if (text(e.getAsJsonObject(), "kanji").equals(character)) k = e.getAsJsonObject();
        if (k == null) return reply(404, "no such kanji", null);
        JsonObject user = find(app.users, userId);
        boolean member = user != null && user.get("vipState").getAsInt() == 2;
        if (!member && !(freeRoute && k.get("free").getAsBoolean())) return reply(AppServer.NOT_MEMBER, "会员专享，请先开通会员", null);
        return ok(view(k, userId));
    }

    private JsonObject view(JsonObject k, String userId) {
        JsonObject copy = strip(k);
        String id = text(k, "objectId");
        copy.addProperty("collectCount", collected.getOrDefault(userId, Set.of()).contains(id) ? 1 : 0);
        copy.addProperty("collectDef", true);
        copy.addProperty("note", notes.getOrDefault(userId, Map.of()).getOrDefault(id, ""));
        return copy;
    }

    /** Each user's one kanji book, the default, with the kanji collected into it. */
    private JsonObject books(String userId) {
        JsonObject book = new JsonObject();
        book.addProperty("objectId", DEFAULT_BOOK);
        book.addProperty("name", "默认汉字本");
        book.addProperty("def", 1);
        book.addProperty("num", collected.getOrDefault(userId, Set.of()).size());
        JsonArray rows = new JsonArray();
        rows.add(book);
        return ok(rows);
    }

    /** The user's collected kanji as a list shows them. */
    private JsonObject collects(String userId) {
        JsonArray rows = new JsonArray();
        for (String id : collected.getOrDefault(userId, Set.of())) rows.add(searchRow(find(kanji, id), ""));
        return ok(rows);
    }

    /** The kanji the user wrote notes on, each with its note. */
    private JsonObject noteList(String userId) {
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, String> note : notes.getOrDefault(userId, Map.of()).entrySet()) {
            JsonObject row = searchRow(find(kanji, note.getKey()), "");
            row.addProperty("note", note.getValue());
            rows.add(row);
        }
        return ok(rows);
    }

    private static JsonObject searchRow(JsonObject k, String reading) {
        JsonObject row = new JsonObject();
        row.addProperty("objectId", text(k, "objectId"));
        row.addProperty("kanji", text(k, "kanji"));
        row.addProperty("reading", reading);
        return row;
    }

    /** The kanji without the data set's own flag. */
    private static JsonObject strip(JsonObject k) {
        JsonObject copy = k.deepCopy();
        copy.remove("free");
        return copy;
    }
}
