package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import static appserver.AppServer.find;
import static appserver.AppServer.ok;
import static appserver.AppServer.reply;
import static appserver.AppServer.text;

/**
 * The grammar home's and books' routes (categories, books, the daily grammar, search), the user's grammar
 * books and notes, the listening list and the articles' words.
 */
final class GrammarRoutes {

    private GrammarRoutes() {}

    static void register(AppServer s) {
        s.routes.put(Pattern.compile("/v1/jp/grammar/book/find/category/v2"), (m, body) -> ok(s.grammar.getAsJsonArray("categories")));
        s.routes.put(Pattern.compile("/v1/jp/grammar/book/find/category/second/([^/]+)"), (m, body) -> {
            JsonArray books = new JsonArray();
            for (JsonElement e : s.grammar.getAsJsonArray("books")) {
                if (m.group(1).equals(text(e.getAsJsonObject(), "category"))) books.add(e);
            }
            return ok(books);
        });
        s.routes.put(Pattern.compile("/v2/jp/grammar/daily/grammar/(\\d+)"), (m, body) -> daily(s, Integer.parseInt(m.group(1))));
        s.routes.put(Pattern.compile("/v1/jpword/grammar/query/([^/]+)/(\\d+)/(\\d+)/([^/]*)"), (m, body) ->
                search(s, m.group(1), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))));
        s.routes.put(Pattern.compile("/v1/jpword/grammar/userbook/find/([^/]*)"), (m, body) -> ok(books(s, m.group(1), "")));
        s.routes.put(Pattern.compile("/v1/jpword/grammar/userbook/collect/is/([^/]*)"), (m, body) -> ok(books(s, m.group(1), text(body, "grammarId"))));
        s.routes.put(Pattern.compile("/v1/jpword/grammar/userbook/collect/add/state/([^/]*)"), (m, body) -> collectInto(s, m.group(1), body));
        s.routes.put(Pattern.compile("/v1/jpword/grammar/userbook/collect/find/([^/]*)"), (m, body) ->
                ok(rows(s, bookGrammars(s, m.group(1), text(body, "bookId")), body, m.group(1))));
        s.routes.put(Pattern.compile("/v1/jpword/grammar/userbook/(add|add/update|update)/([^/]*)"), (m, body) -> {
            JsonArray mine = userBooks.computeIfAbsent(m.group(2), k -> new JsonArray());
            if (text(body, "name").isEmpty()) return reply(400, "请输入语法本名称", null);
            JsonObject book = find(mine, text(body, "bookId"));
            if (book == null) {
                if (m.group(1).equals("update")) return reply(404, "no such book", null);
                book = new JsonObject();
                book.addProperty("objectId", "gub" + (mine.size() + 1) + "-" + System.nanoTime());
                book.addProperty("def", 0);
                book.add("grammars", new JsonArray());
                mine.add(book);
            }
            book.addProperty("name", text(body, "name"));
            JsonObject view = book.deepCopy();
            view.addProperty("grammarNum", view.getAsJsonArray("grammars").size());
            view.addProperty("collect", false);
            view.remove("grammars");
            return ok(view);
        });
        s.routes.put(Pattern.compile("/v1/jpword/grammar/note/add/([^/]*)"), (m, body) -> {
            if (find(s.grammar.getAsJsonArray("grammars"), text(body, "grammarId")) == null) return reply(404, "no such grammar", null);
            s.grammarNotes.computeIfAbsent(m.group(1), k -> new HashMap<>()).put(text(body, "grammarId"), text(body, "note"));
            return ok(new JsonObject());
        });
        s.routes.put(Pattern.compile("/v1/jpword/grammar/note/list/([^/]*)"), (m, body) -> {
            List<String> noted = new ArrayList<>();
            s.grammarNotes.getOrDefault(m.group(1), Map.of()).forEach((id, note) -> { if (!note.isEmpty()) noted.add(id); });
            java.util.Collections.sort(noted);
            return ok(rows(s, noted, body, m.group(1)));
        });
        s.routes.put(Pattern.compile("/v1/jpword/grammar/error/report/add/([^/]*)"), (m, body) -> {
            if (find(s.grammar.getAsJsonArray("grammars"), text(body, "grammarId")) == null) return reply(404, "no such grammar", null);
            if (text(body, "content").isEmpty()) return reply(400, "请描述一下语法错误", null);
            reports.add(body);
            return ok(new JsonObject());
        });
        s.routes.put(Pattern.compile("/v1/jpword/(listening/)?article/find/nwords/([^/]*)"), (m, body) -> {
            JsonObject article = find(s.reading.getAsJsonArray(m.group(1) == null ? "articles" : "listening"), text(body, "articleId"));
            if (article == null) return reply(404, "no such article", null);
            JsonArray ids = article.has("wordIds") ? article.getAsJsonArray("wordIds") : new JsonArray();
            int size = Integer.parseInt(text(body, "size"));
            JsonArray page = new JsonArray();
            for (int i = Integer.parseInt(text(body, "page")) * size; i < ids.size() && page.size() < size; i++) {
                JsonObject w = find(s.words, ids.get(i).getAsString());
                JsonObject row = new JsonObject();
                for (String key : new String[]{"objectId", "word", "sword", "kana", "skana", "tone", "kanji", "foreign", "sound"}) row.add(key, w.get(key));
                row.addProperty("inter", AppServer.meanings(w));
                page.add(row);
            }
            return ok(page);
        });
        s.routes.put(Pattern.compile("/v1/jp/listening/article/find"), (m, body) -> {
            JsonArray all = s.reading.getAsJsonArray("listening");
            JsonArray page = new JsonArray();
            int size = Integer.parseInt(text(body, "size"));
            for (int i = Integer.parseInt(text(body, "page")) * size; i < all.size() && page.size() < size; i++) page.add(all.get(i));
            return ok(page);
        });
    }

    /** The error reports sent, oldest first. */
    static final List<JsonObject> reports = new ArrayList<>();

    /** Each user's grammar books beside the default one (whose grammars are the collected ones), by user. */
    private static final Map<String, JsonArray> userBooks = new HashMap<>();

    /** The user's books, the default one first, each with its grammar count and whether it holds [grammarId]. */
    private static JsonArray books(AppServer s, String userId, String grammarId) {
        JsonArray all = new JsonArray();
        JsonObject def = new JsonObject();
        def.addProperty("objectId", "default");
        def.addProperty("name", "默认语法本");
        def.addProperty("def", 1);
        JsonArray defIds = new JsonArray();
        s.collectedGrammars.getOrDefault(userId, Set.of()).forEach(defIds::add);
        def.add("grammars", defIds);
        all.add(def);
        userBooks.getOrDefault(userId, new JsonArray()).forEach(all::add);
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            JsonArray ids = b.getAsJsonArray("grammars");
            b.addProperty("grammarNum", ids.size());
            b.addProperty("collect", ids.contains(new com.google.gson.JsonPrimitive(grammarId)));
            b.remove("grammars");
            out.add(b);
        }
        return out;
    }

    /** The grammar ids of one of the user's books. */
    private static List<String> bookGrammars(AppServer s, String userId, String bookId) {
        if (bookId.equals("default")) return new ArrayList<>(s.collectedGrammars.getOrDefault(userId, Set.of()));
        JsonObject b = find(userBooks.getOrDefault(userId, new JsonArray()), bookId);
        List<String> ids = new ArrayList<>();
        if (b != null) b.getAsJsonArray("grammars").forEach(e -> ids.add(e.getAsString()));
        return ids;
    }

    /** The users whose collects open the sheet of books ("collectDef" 0 at a save), not straight into the default book. */
    static final Set<String> notToDefault = new HashSet<>();

    /** Puts [grammarId] in exactly the books named in "bookIds" (";"-separated), "collectDef" kept; answers the grammar's collect state. */
    private static JsonObject collectInto(AppServer s, String userId, JsonObject body) {
        String grammarId = text(body, "grammarId");
        Set<String> chosen = new HashSet<>(Arrays.asList(text(body, "bookIds").split(";")));
        Set<String> def = s.collectedGrammars.computeIfAbsent(userId, k -> new HashSet<>());
        if (chosen.contains("default")) def.add(grammarId); else def.remove(grammarId);
        int count = chosen.contains("default") ? 1 : 0;
        for (JsonElement e : userBooks.getOrDefault(userId, new JsonArray())) {
            JsonArray ids = e.getAsJsonObject().getAsJsonArray("grammars");
            ids.remove(new com.google.gson.JsonPrimitive(grammarId));
            if (chosen.contains(text(e.getAsJsonObject(), "objectId"))) {
                ids.add(grammarId);
                count++;
            }
        }
        JsonObject state = new JsonObject();
        state.addProperty("objectId", grammarId);
        state.addProperty("collectCount", count);
        if (text(body, "collectDef").equals("0")) notToDefault.add(userId); else notToDefault.remove(userId);
        state.addProperty("collectDef", !notToDefault.contains(userId));
        return ok(state);
    }

    /** Rows of the given grammar ids, one page of them. */
    private static JsonArray rows(AppServer s, List<String> ids, JsonObject body, String userId) {
        int size = text(body, "size").isEmpty() ? 20 : Integer.parseInt(text(body, "size"));
        int page = text(body, "page").isEmpty() ? 0 : Integer.parseInt(text(body, "page"));
        JsonArray rows = new JsonArray();
        for (int i = page * size; i < ids.size() && rows.size() < size; i++) {
            JsonObject g = find(s.grammar.getAsJsonArray("grammars"), ids.get(i));
            if (g == null) continue;
            JsonObject r = row(g, i + 1);
            r.addProperty("note", s.grammarNotes.getOrDefault(userId, Map.of()).getOrDefault(ids.get(i), text(g, "note")));
            rows.add(r);
        }
        return rows;
    }

    /** A grammar as a search row: its first entry's connection and explanation. */
    static JsonObject row(JsonObject g, int no) {
        JsonObject first = g.getAsJsonArray("single").get(0).getAsJsonObject();
        JsonObject row = new JsonObject();
        row.addProperty("objectId", text(g, "objectId"));
        row.addProperty("no", String.valueOf(no));
        row.addProperty("grammar", text(g, "grammar"));
        row.addProperty("connection", text(first, "connection"));
        row.addProperty("inter", text(first, "explication"));
        row.add("level", g.get("level"));
        return row;
    }

    /** Today's grammar of a level (N1..N5): one of the level's grammars, turning with the day. */
    private static JsonObject daily(AppServer s, int level) {
        JsonArray ofLevel = new JsonArray();
        for (JsonElement e : s.grammar.getAsJsonArray("grammars")) {
            if (e.getAsJsonObject().get("level").getAsInt() == level) ofLevel.add(e);
        }
        if (ofLevel.isEmpty()) return reply(404, "今日暂无该等级的语法", null);
        int day = (int) (System.currentTimeMillis() / 86_400_000L);
        return ok(row(ofLevel.get(day % ofLevel.size()).getAsJsonObject(), 1));
    }

    /** One page of the grammars whose form, connection or explanation holds the keyword. */
    private static JsonObject search(AppServer s, String keyword, int page, int size) {
        JsonArray found = new JsonArray();
        for (JsonElement e : s.grammar.getAsJsonArray("grammars")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject r = row(g, found.size() + 1);
            if (text(r, "grammar").contains(keyword) || text(r, "connection").contains(keyword) || text(r, "inter").contains(keyword)) {
                r.addProperty("keyword", keyword);
                found.add(r);
            }
        }
        JsonArray rows = new JsonArray();
        for (int i = page * size; i < found.size() && rows.size() < size; i++) rows.add(found.get(i));
        return ok(rows);
    }
}
