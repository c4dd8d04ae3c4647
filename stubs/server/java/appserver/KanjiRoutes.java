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
 * user's collect mark and note (the free ones to all, every one to members), collecting into the
 * user's kanji books (straight into the default one once the user chose so) and notes, the kanji books by category with their kanji (kanjibooks.json); error reports are kept.
 */
final class KanjiRoutes {

    /** The id of each user's default kanji book. */
    static final String DEFAULT_BOOK = "kdef";

    private final AppServer app;
    private final JsonArray kanji = load("kanji.json").getAsJsonArray();
    /** The kanji books' categories and the books, each with its kanji ids (kanjibooks.json). */
    private final JsonObject kanjiBooks = load("kanjibooks.json").getAsJsonObject();
    /** The kanji each user collected into the default book, in order. */
    private final Map<String, Set<String>> collected = new HashMap<>();
    /** Each user's own kanji books beside the default one, each with its kanji ids ("kanji"). */
    private final Map<String, JsonArray> userBooks = new HashMap<>();
    /** The users whose collects go straight to the default book (chosen in the collect sheet). */
    private final Set<String> toDefault = new java.util.HashSet<>();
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
        app.routes.put(Pattern.compile("/v1/jpword/kanji/collect/find/([^/]*)"), (m, body) -> r.collects(m.group(1), text(body, "bookId")));
        app.routes.put(Pattern.compile("/v1/jpword/kanji/kanjibook/find/([^/]*)"), (m, body) -> ok(r.books(m.group(1), "")));
        app.routes.put(Pattern.compile("/v1/jpword/kanji/collect/is/([^/]*)"), (m, body) -> ok(r.books(m.group(1), text(body, "kanjiId"))));
        app.routes.put(Pattern.compile("/v1/jpword/kanji/collect/add/state/([^/]*)"), (m, body) -> r.collectInto(m.group(1), body));
        app.routes.put(Pattern.compile("/v1/jpword/kanji/kanjibook/(add|add/update|update)/([^/]*)"), (m, body) -> {
            String name = text(body, "name").trim();
            if (name.isEmpty()) return reply(400, "请输入汉字本名称", null);
            JsonArray mine = r.userBooks.computeIfAbsent(m.group(2), k -> new JsonArray());
            JsonObject book = find(mine, text(body, "bookId"));
            if (book == null) {
                if (m.group(1).equals("update")) return reply(404, "no such book", null);
                book = new JsonObject();
                book.addProperty("objectId", "kub" + (mine.size() + 1) + "-" + System.nanoTime());
                book.addProperty("def", 0);
                book.add("kanji", new JsonArray());
                mine.add(book);
            }
            book.addProperty("name", name);
            return ok(bookView(book, ""));
        });
        app.routes.put(Pattern.compile("/v1/jpword/kanji/note/add/([^/]*)"), (m, body) -> {
            r.notes.computeIfAbsent(m.group(1), k -> new java.util.LinkedHashMap<>()).put(text(body, "kanjiId"), text(body, "note"));
            return ok(null);
        });
        app.routes.put(Pattern.compile("/v1/jpword/kanji/error/report/add/([^/]*)"), (m, body) -> {
            if (find(r.kanji, text(body, "kanjiId")) == null) return reply(404, "no such kanji", null);
            r.reports.add(m.group(1) + "/" + text(body, "kanjiId") + ": " + text(body, "content"));
            return ok(null);
        });
        app.routes.put(Pattern.compile("/v1/jp/kanji/kanjibook/find/category"), (m, body) -> ok(r.kanjiBooks.getAsJsonArray("categories")));
        app.routes.put(Pattern.compile("/v1/jpword/kanji/kanjibook/find/category/second/([^/]+)/([^/]*)"), (m, body) -> {
            JsonArray books = new JsonArray();
            for (JsonElement e : r.kanjiBooks.getAsJsonArray("books")) {
                if (!m.group(1).equals(text(e.getAsJsonObject(), "category"))) continue;
                JsonObject book = e.getAsJsonObject().deepCopy();
                book.addProperty("kanjiNum", book.remove("kanji").getAsJsonArray().size());
                books.add(book);
            }
            return ok(books);
        });
        app.routes.put(Pattern.compile("/v1/jpword/kanji/kanjibook/find/list/([^/]*)"), (m, body) -> r.bookKanji(m.group(1), body));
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
            String readings = readings(k);
            String all = text(k, "kanji") + text(k, "hans") + text(k, "hant") + "、" + readings;
            if (all.contains(keyword)) rows.add(searchRow(k, readings));
        }
        return ok(rows);
    }

    /** A page ("page", "size") of a book's kanji with their readings; a members' book (points above 0) to members only. */
    private JsonObject bookKanji(String userId, JsonObject body) {
        JsonObject book = find(kanjiBooks.getAsJsonArray("books"), text(body, "bookId"));
        if (book == null) return reply(404, "no such book", null);
        JsonObject user = find(app.users, userId);
        boolean member = user != null && user.get("vipState").getAsInt() == 2;
        if (book.get("points").getAsInt() > 0 && !member) return reply(AppServer.NOT_MEMBER, "会员专享，请先开通会员", null);
        JsonArray ids = book.getAsJsonArray("kanji");
        int size = Integer.parseInt(text(body, "size")), from = Integer.parseInt(text(body, "page")) * size;
        JsonArray rows = new JsonArray();
        for (int i = from; i < Math.min(from + size, ids.size()); i++) {
            JsonObject k = find(kanji, ids.get(i).getAsString());
            rows.add(searchRow(k, readings(k)));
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
        int count = collected.getOrDefault(userId, Set.of()).contains(id) ? 1 : 0;
        for (JsonElement b : userBooks.getOrDefault(userId, new JsonArray())) {
            if (b.getAsJsonObject().getAsJsonArray("kanji").contains(new com.google.gson.JsonPrimitive(id))) count++;
        }
        copy.addProperty("collectCount", count);
        copy.addProperty("collectDef", toDefault.contains(userId));
        copy.addProperty("note", notes.getOrDefault(userId, Map.of()).getOrDefault(id, ""));
        return copy;
    }

    /** The user's kanji books, the default first, each with its kanji count and whether it holds [kanjiId]. */
    private JsonArray books(String userId, String kanjiId) {
        JsonObject def = new JsonObject();
        def.addProperty("objectId", DEFAULT_BOOK);
        def.addProperty("name", "默认汉字本");
        def.addProperty("def", 1);
        JsonArray ids = new JsonArray();
        collected.getOrDefault(userId, Set.of()).forEach(ids::add);
        def.add("kanji", ids);
        JsonArray rows = new JsonArray();
        rows.add(bookView(def, kanjiId));
        for (JsonElement b : userBooks.getOrDefault(userId, new JsonArray())) rows.add(bookView(b.getAsJsonObject(), kanjiId));
        return rows;
    }

    /** A book as the app reads it: its kanji counted, marked when it holds [kanjiId]. */
    private static JsonObject bookView(JsonObject book, String kanjiId) {
        JsonObject view = book.deepCopy();
        JsonArray ids = view.remove("kanji").getAsJsonArray();
        view.addProperty("num", ids.size());
        view.addProperty("collect", ids.contains(new com.google.gson.JsonPrimitive(kanjiId)));
        return view;
    }

    /** The kanji in just the books of "bookIds" (comma-separated, the default one among them or not); "collectDef" 1 sends later collects straight to the default book. */
    private JsonObject collectInto(String userId, JsonObject body) {
        String id = text(body, "kanjiId");
        JsonObject k = find(kanji, id);
        if (k == null) return reply(404, "no such kanji", null);
        Set<String> chosen = Set.of(text(body, "bookIds").split(","));
        Set<String> mine = collected.computeIfAbsent(userId, u -> new LinkedHashSet<>());
        if (chosen.contains(DEFAULT_BOOK)) mine.add(id); else mine.remove(id);
        for (JsonElement b : userBooks.getOrDefault(userId, new JsonArray())) {
            JsonArray ids = b.getAsJsonObject().getAsJsonArray("kanji");
            ids.remove(new com.google.gson.JsonPrimitive(id));
            if (chosen.contains(text(b.getAsJsonObject(), "objectId"))) ids.add(id);
        }
        if (text(body, "collectDef").equals("1")) toDefault.add(userId); else toDefault.remove(userId);
        return ok(view(k, userId));
    }

    /** The kanji of one of the user's books (the default one when none is named) as a list shows them. */
    private JsonObject collects(String userId, String bookId) {
        JsonArray ids = new JsonArray();
        if (bookId.isEmpty() || bookId.equals(DEFAULT_BOOK)) collected.getOrDefault(userId, Set.of()).forEach(ids::add);
        else {
            JsonObject book = find(userBooks.getOrDefault(userId, new JsonArray()), bookId);
            if (book == null) return reply(404, "no such book", null);
            ids = book.getAsJsonArray("kanji");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement id : ids) rows.add(searchRow(find(kanji, id.getAsString()), ""));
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

    /** The kanji's readings, joined by "、". */
    private static String readings(JsonObject k) {
        StringBuilder readings = new StringBuilder();
        for (JsonElement s : k.getAsJsonArray("single")) {
            if (readings.length() > 0) readings.append("、");
            readings.append(text(s.getAsJsonObject(), "reading"));
        }
        return readings.toString();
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
