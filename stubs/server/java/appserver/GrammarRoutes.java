package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.regex.Pattern;

import static appserver.AppServer.find;
import static appserver.AppServer.ok;
import static appserver.AppServer.reply;
import static appserver.AppServer.text;

/** The grammar home's and books' routes (categories, books, the daily grammar, search) and the listening list. */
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
        s.routes.put(Pattern.compile("/v1/jp/listening/article/find"), (m, body) -> {
            JsonArray all = s.reading.getAsJsonArray("listening");
            JsonArray page = new JsonArray();
            int size = Integer.parseInt(text(body, "size"));
            for (int i = Integer.parseInt(text(body, "page")) * size; i < all.size() && page.size() < size; i++) page.add(all.get(i));
            return ok(page);
        });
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
        if (ofLevel.isEmpty()) return reply(404, "no grammar of this level", null);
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
