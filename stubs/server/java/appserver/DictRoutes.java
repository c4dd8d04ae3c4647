/*
 * The dictionary's further routes of the server replacement: the verb search (verbs conjugated by
 * their class), a collect book's words, adding words to books (one or many), taking them out,
 * finding a typed list of words for the batch add, making and renaming a book, a word's error report;
 * example books: collecting an example into them and a book's examples; word notes saved, deleted, listed.
 */
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import static appserver.AppServer.find;
import static appserver.AppServer.load;
import static appserver.AppServer.meanings;
import static appserver.AppServer.ok;
import static appserver.AppServer.text;

final class DictRoutes {

    /** The number of the last collect book made (a user's default books too): its id is "ub" and eight digits, the ten lowercase letters and digits that 从用户分享添加 takes. */
    static final java.util.concurrent.atomic.AtomicInteger BOOK_NO = new java.util.concurrent.atomic.AtomicInteger();

    private DictRoutes() {
    }

    static void register(AppServer server) {
        for (JsonElement e : load("dictverbs.json").getAsJsonArray()) server.words.add(e);
        for (JsonElement e : server.words) {
            JsonObject word = e.getAsJsonObject();
            String forms = conjugate(text(word, "word"), verbClass(word));
            if (forms != null) {
                JsonArray verbs = new JsonArray();
                JsonObject group = new JsonObject();
                group.addProperty("title", "活用");
                group.addProperty("transform", forms);
                verbs.add(group);
                word.addProperty("verbs", verbs.toString());
            }
        }
        registerExamples(server);
        registerNotes(server);
        server.routes.put(Pattern.compile("/v1/jpword/nword/verb/query/([^/]+)/(\\d+)/(\\d+)/([^/]*)"), (m, body) ->
                verbs(server, m.group(1), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))));
        server.routes.put(Pattern.compile("/v1/jpword/nword/collect/find/([^/]*)"), (m, body) -> {
            Set<String> ids = new LinkedHashSet<>(server.bookWords(m.group(1), text(body, "wordbookId")));
            JsonObject book = find(server.books(m.group(1)), text(body, "wordbookId"));
            if (book != null && text(book, "def").equals("1")) ids.addAll(server.collected.getOrDefault(m.group(1), Set.of()));
            JsonArray rows = new JsonArray();
            for (String id : ids) rows.add(row(find(server.words, id), ""));
            return ok(page(rows, Integer.parseInt(text(body, "page")), Integer.parseInt(text(body, "size"))));
        });
        server.routes.put(Pattern.compile("/v1/jpword/nword/collect/patch/add/([^/]*)"), (m, body) -> {
            for (JsonElement book : JsonParser.parseString(text(body, "b")).getAsJsonArray()) {
                for (JsonElement id : JsonParser.parseString(text(body, "w")).getAsJsonArray()) {
                    if (find(server.words, id.getAsString()) != null) server.bookWords(m.group(1), book.getAsString()).add(id.getAsString());
                }
            }
            return ok(new JsonObject());
        });
        server.routes.put(Pattern.compile("/v1/jpword/nword/collect/delete/([^/]*)"), (m, body) -> {
            for (JsonElement id : JsonParser.parseString(text(body, "d")).getAsJsonArray()) {
                server.bookWords(m.group(1), text(body, "wordbookId")).remove(id.getAsString());
                JsonObject book = find(server.books(m.group(1)), text(body, "wordbookId"));
                if (book != null && text(book, "def").equals("1")) server.collected.getOrDefault(m.group(1), new java.util.HashSet<>()).remove(id.getAsString());
            }
            return ok(new JsonObject());
        });
        server.routes.put(Pattern.compile("/v1/jpword/nword/patch/find/word/([^/]*)"), (m, body) -> {
            JsonArray rows = new JsonArray();
            for (String typed : text(body, "words").split("[\\s,，、]+")) {
                if (typed.isEmpty()) continue;
                JsonObject found = null;
                for (JsonElement e : server.words) {
                    JsonObject w = e.getAsJsonObject();
                    if (typed.equals(text(w, "word")) || typed.equals(text(w, "kana"))) found = w;
                }
                rows.add(found != null ? row(found, typed) : missing(typed));
            }
            return ok(rows);
        });
        server.routes.put(Pattern.compile("/v1/jpword/nword/error/report/add/([^/]*)"), (m, body) ->
                find(server.words, text(body, "wordId")) == null || text(body, "content").isEmpty()
                        ? AppServer.reply(404, "没有这个单词", null) : ok(null));
        server.routes.put(Pattern.compile("/v1/jpword/nword/wordbook/add/([^/]*)"), (m, body) -> {
            JsonObject book = new JsonObject();
            book.addProperty("objectId", String.format("ub%08d", BOOK_NO.incrementAndGet()));
            book.addProperty("name", text(body, "name"));
            book.addProperty("wordNum", 0);
            book.addProperty("def", 0);
            book.addProperty("collect", false);
            book.addProperty("learning", false);
            server.books(m.group(1)).add(book);
            return ok(book);
        });
        // examples' reports: the dictionary's and the grammar's examples share this route
        server.routes.put(Pattern.compile("/v1/jpword/grammar/example/error/report/add/([^/]*)"), (m, body) ->
                text(body, "exampleId").isEmpty() || text(body, "content").isEmpty()
                        ? AppServer.reply(404, "没有这个例句", null) : ok(null));
        server.routes.put(Pattern.compile("/v1/jpword/nword/wordbook/update/([^/]*)"), (m, body) -> {
            JsonObject book = find(server.books(m.group(1)), text(body, "wordbookId"));
            if (book == null) return AppServer.reply(404, "没有这个收藏本", null);
            book.addProperty("name", text(body, "name"));
            return ok(book);
        });
    }

    /** Each user's word notes by word id, where the user wrote or deleted one (the data set's note otherwise). */
    private static final Map<String, Map<String, String>> notes = new HashMap<>();

    /** The user's note on the word. */
    static String note(String userId, JsonObject word) {
        return notes.getOrDefault(userId, Map.of()).getOrDefault(text(word, "objectId"), text(word, "note"));
    }

    private static void registerNotes(AppServer server) {
        server.routes.put(Pattern.compile("/v1/jpword/nword/note/(add|delete)/([^/]*)"), (m, body) -> {
            if (find(server.words, text(body, "wordId")) == null) return AppServer.reply(404, "没有这个单词", null);
            notes.computeIfAbsent(m.group(2), k -> new HashMap<>()).put(text(body, "wordId"), m.group(1).equals("add") ? text(body, "note") : "");
            return ok(new JsonObject());
        });
        server.routes.put(Pattern.compile("/v1/jpword/nword/note/list/([^/]*)"), (m, body) -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : server.words) {
                String note = note(m.group(1), e.getAsJsonObject());
                if (note.isEmpty()) continue;
                JsonObject row = row(e.getAsJsonObject(), "");
                row.addProperty("note", note);
                rows.add(row);
            }
            return ok(page(rows, Integer.parseInt(text(body, "page")), Integer.parseInt(text(body, "size"))));
        });
    }

    /** Each user's example books, from the data set's until the user changes them. */
    private static final Map<String, JsonArray> exampleBooks = new HashMap<>();
    /** The examples of each example book, by user and book ("userId/bookId"), in the order collected. */
    private static final Map<String, Set<String>> inExampleBooks = new HashMap<>();

    private static JsonArray exampleBooks(String userId) {
        return exampleBooks.computeIfAbsent(userId, k -> load("dictexamplebooks.json").getAsJsonArray());
    }

    private static Set<String> bookExamples(String userId, String bookId) {
        return inExampleBooks.computeIfAbsent(userId + "/" + bookId, k -> new LinkedHashSet<>());
    }

    /** An example of the word set by its id, or null. */
    private static JsonObject example(AppServer server, String exampleId) {
        for (JsonElement w : server.words) {
            for (JsonElement inter : w.getAsJsonObject().getAsJsonArray("inters")) {
                JsonObject found = find(inter.getAsJsonObject().getAsJsonArray("examples"), exampleId);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void registerExamples(AppServer server) {
        server.routes.put(Pattern.compile("/v1/jpword/nword/example/book/find/([^/]*)"), (m, body) -> {
            JsonArray books = new JsonArray();
            for (JsonElement e : exampleBooks(m.group(1))) {
                JsonObject book = e.getAsJsonObject().deepCopy();
                book.addProperty("num", bookExamples(m.group(1), text(book, "objectId")).size());
                books.add(book);
            }
            return ok(books);
        });
        server.routes.put(Pattern.compile("/v1/jpword/nword/example/collect/is/([^/]*)"), (m, body) -> {
            JsonArray books = new JsonArray();
            for (JsonElement e : exampleBooks(m.group(1))) {
                JsonObject book = e.getAsJsonObject().deepCopy();
                book.addProperty("num", bookExamples(m.group(1), text(book, "objectId")).size());
                book.addProperty("collect", bookExamples(m.group(1), text(book, "objectId")).contains(text(body, "exampleId")));
                books.add(book);
            }
            return ok(books);
        });
        server.routes.put(Pattern.compile("/v1/jpword/nword/example/collect/add/state/([^/]*)"), (m, body) -> {
            String exampleId = text(body, "exampleId");
            if (example(server, exampleId) == null) return AppServer.reply(404, "没有这个例句", null);
            for (JsonElement id : JsonParser.parseString(text(body, "s")).getAsJsonArray()) bookExamples(m.group(1), id.getAsString()).add(exampleId);
            for (JsonElement id : JsonParser.parseString(text(body, "d")).getAsJsonArray()) bookExamples(m.group(1), id.getAsString()).remove(exampleId);
            int count = 0;
            boolean def = false;
            for (JsonElement e : exampleBooks(m.group(1))) {
                JsonObject book = e.getAsJsonObject();
                if (!bookExamples(m.group(1), text(book, "objectId")).contains(exampleId)) continue;
                count++;
                if (text(book, "def").equals("1")) def = true;
            }
            JsonObject state = new JsonObject();
            state.addProperty("objectId", exampleId);
            state.addProperty("count", count);
            state.addProperty("def", def);
            return ok(state);
        });
        server.routes.put(Pattern.compile("/v1/jpword/nword/example/book/add/update/([^/]*)"), (m, body) -> {
            JsonObject book = find(exampleBooks(m.group(1)), text(body, "bookId"));
            if (book == null) {
                book = new JsonObject();
                book.addProperty("objectId", "eb" + System.nanoTime());
                book.addProperty("num", 0);
                book.addProperty("def", 0);
                book.addProperty("collect", false);
                exampleBooks(m.group(1)).add(book);
            }
            book.addProperty("name", text(body, "name"));
            return ok(book);
        });
        server.routes.put(Pattern.compile("/v1/jpword/nword/example/collect/detail/find/([^/]*)"), (m, body) -> {
            JsonArray rows = new JsonArray();
            for (String id : bookExamples(m.group(1), text(body, "bookId"))) rows.add(example(server, id));
            return ok(page(rows, Integer.parseInt(text(body, "page")), Integer.parseInt(text(body, "size"))));
        });
    }

    /** The verbs (words with a verb class) whose word, kana or romaji holds the keyword, a page of them. */
    private static JsonObject verbs(AppServer server, String keyword, int page, int size) {
        JsonArray found = new JsonArray();
        for (JsonElement e : server.words) {
            JsonObject w = e.getAsJsonObject();
            if (verbClass(w) == null) continue;
            if ((text(w, "word") + " " + text(w, "kana") + " " + text(w, "romaji")).contains(keyword)) found.add(row(w, keyword));
        }
        JsonObject reply = ok(page(found, page, size));
        reply.addProperty("lastPage", Math.max(0, (found.size() + size - 1) / size - 1));
        return reply;
    }

    private static JsonArray page(JsonArray all, int page, int size) {
        JsonArray paged = new JsonArray();
        for (int i = page * size; i < all.size() && paged.size() < size; i++) paged.add(all.get(i));
        return paged;
    }

    /** A word as a search row. */
    private static JsonObject row(JsonObject w, String keyword) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"objectId", "word", "sword", "kana", "skana", "tone", "kanji", "foreign", "sound"}) row.add(key, w.get(key));
        row.addProperty("inter", meanings(w));
        row.addProperty("keyword", keyword);
        return row;
    }

    /** A typed word the dictionary doesn't hold: a row without an id. */
    private static JsonObject missing(String typed) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"word", "sword", "kana", "skana"}) row.addProperty(key, typed);
        for (String key : new String[]{"objectId", "tone", "kanji", "foreign", "inter"}) row.addProperty(key, "");
        return row;
    }

    /** 一段, 五段 or サ变, as the word's part of speech says; null for a word that is no verb. */
    private static String verbClass(JsonObject word) {
        for (JsonElement inter : word.getAsJsonArray("inters")) {
            String illu = text(inter.getAsJsonObject(), "illu");
            for (String c : new String[]{"一段", "五段", "サ变"}) if (illu.contains(c)) return c;
        }
        return null;
    }

    private static final String U = "うくぐすつぬぶむる";
    private static final String A = "わかがさたなばまら";
    private static final String I = "いきぎしちにびみり";
    private static final String E = "えけげせてねべめれ";
    private static final String O = "おこごそとのぼもろ";

    /** The forms of a verb of the class, "name,form;..."; null for no class. */
    static String conjugate(String verb, String verbClass) {
        if (verbClass == null) return null;
        String[][] forms;
        if (verbClass.equals("サ变")) {
            String s = verb.substring(0, verb.length() - 2);
            forms = new String[][]{{"ます形", s + "します"}, {"て形", s + "して"}, {"た形", s + "した"}, {"ない形", s + "しない"},
                    {"可能形", s + "できる"}, {"意志形", s + "しよう"}, {"命令形", s + "しろ"}, {"条件形", s + "すれば"},
                    {"受身形", s + "される"}, {"使役形", s + "させる"}};
        } else if (verbClass.equals("一段")) {
            String s = verb.substring(0, verb.length() - 1);
            forms = new String[][]{{"ます形", s + "ます"}, {"て形", s + "て"}, {"た形", s + "た"}, {"ない形", s + "ない"},
                    {"可能形", s + "られる"}, {"意志形", s + "よう"}, {"命令形", s + "ろ"}, {"条件形", s + "れば"},
                    {"受身形", s + "られる"}, {"使役形", s + "させる"}};
        } else {
            String s = verb.substring(0, verb.length() - 1);
            int row = U.indexOf(verb.charAt(verb.length() - 1));
            String te = "うつる".indexOf(U.charAt(row)) >= 0 ? "って" : "ぬぶむ".indexOf(U.charAt(row)) >= 0 ? "んで"
                    : U.charAt(row) == 'く' ? "いて" : U.charAt(row) == 'ぐ' ? "いで" : "して";
            String ta = te.substring(0, 1) + (te.endsWith("で") ? "だ" : "た");
            forms = new String[][]{{"ます形", s + I.charAt(row) + "ます"}, {"て形", s + te}, {"た形", s + ta},
                    {"ない形", s + A.charAt(row) + "ない"}, {"可能形", s + E.charAt(row) + "る"}, {"意志形", s + O.charAt(row) + "う"},
                    {"命令形", s + E.charAt(row)}, {"条件形", s + E.charAt(row) + "ば"}, {"受身形", s + A.charAt(row) + "れる"},
                    {"使役形", s + A.charAt(row) + "せる"}};
        }
        StringBuilder text = new StringBuilder();
        for (String[] form : forms) text.append(text.length() > 0 ? ";" : "").append(form[0]).append(",").append(form[1]);
        return text.toString();
    }
}
