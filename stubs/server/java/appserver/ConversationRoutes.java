/*
 * The server replacement's conversation, translation and segment routes (see AppServer): a
 * conversation group's sentences and the emergency phrases from conversation.json; a word-by-word
 * translation and a segmentation over the word set (the dictionary's words and conversation.json's
 * words), longest match first; for members, a speech token for the translate screen's play.
 */
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

final class ConversationRoutes {

    private final AppServer app;
    private final JsonObject data = AppServer.load("conversation.json").getAsJsonObject();

    private ConversationRoutes(AppServer app) {
        this.app = app;
    }

    static void register(AppServer app) {
        ConversationRoutes r = new ConversationRoutes(app);
        app.routes.put(Pattern.compile("/v2/japanese/users/conversation/(\\d+)/(\\d+)/([^/]*)"),
                (m, body) -> r.conversations(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2))));
        app.routes.put(Pattern.compile("/v1/jp/emergency"), (m, body) -> AppServer.ok(r.data.get("emergencies")));
        app.routes.put(Pattern.compile("/v2/jp/translate"), (m, body) -> r.translate(body));
        app.routes.put(Pattern.compile("/v3/jp/check/vip/sentence/token/([^/]*)"), (m, body) -> r.member(m.group(1))
                ? AppServer.ok(r.segment(AppServer.text(body, "content")))
                : AppServer.reply(AppServer.NOT_MEMBER, "会员专享，请先开通会员", null));
        app.routes.put(Pattern.compile("/v2/jp/check/vip/tts/token/([^/]*)"), (m, body) -> r.member(m.group(1))
                ? AppServer.ok(ttsToken())
                : AppServer.reply(AppServer.NOT_MEMBER, "会员专享，请先开通会员", null));
    }

    /** A new speech token for a member, good for a day. */
    private static JsonObject ttsToken() {
        JsonObject token = new JsonObject();
        token.addProperty("appKey", "translate-tts");
        token.addProperty("accessToken", java.util.UUID.randomUUID().toString());
        token.addProperty("expireTime", System.currentTimeMillis() + 24 * 3600 * 1000L);
        return token;
    }

    /** Up to [size] sentences of the group. */
    private JsonObject conversations(int group, int size) {
        JsonArray found = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("conversations")) {
            if (e.getAsJsonObject().get("group").getAsInt() == group && found.size() < size) found.add(e);
        }
        return AppServer.ok(found);
    }

    private boolean member(String userId) {
        JsonObject user = AppServer.find(app.users, userId);
        return user != null && user.get("vipState").getAsInt() == 2;
    }

    /** The word set as rows of word, kana, romaji, pos, inter (the first meaning) and objectId. */
    private List<JsonObject> wordSet() {
        List<JsonObject> set = new ArrayList<>();
        for (JsonElement e : app.words) {
            JsonObject w = e.getAsJsonObject();
            JsonObject first = w.getAsJsonArray("inters").get(0).getAsJsonObject();
            JsonObject row = new JsonObject();
            for (String key : new String[]{"objectId", "word", "kana", "romaji"}) row.add(key, w.get(key));
            row.addProperty("pos", AppServer.text(first, "illu"));
            row.addProperty("inter", AppServer.text(first, "inter"));
            set.add(row);
        }
        for (JsonElement e : data.getAsJsonArray("words")) set.add(e.getAsJsonObject());
        return set;
    }

    /**
     * The text cut into words of the set, matched on [key] (word or inter) longest first; a run of
     * text that no word matches is one piece of its own, with a null word.
     */
    private List<Object[]> cut(String text, String key) {
        List<JsonObject> set = wordSet();
        List<Object[]> pieces = new ArrayList<>();
        StringBuilder unknown = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            JsonObject best = null;
            for (JsonObject w : set) {
                String s = AppServer.text(w, key);
                if (!s.isEmpty() && text.startsWith(s, i) && (best == null || s.length() > AppServer.text(best, key).length())) best = w;
            }
            if (best == null) {
                unknown.append(text.charAt(i++));
                continue;
            }
            if (unknown.length() > 0) pieces.add(new Object[]{unknown.toString(), null});
            unknown.setLength(0);
            pieces.add(new Object[]{AppServer.text(best, key), best});
            i += AppServer.text(best, key).length();
        }
        if (unknown.length() > 0) pieces.add(new Object[]{unknown.toString(), null});
        return pieces;
    }

    /** The segmentation: the text and its words, each with its reading, romaji, parts of speech and dictionary form. */
    private JsonObject segment(String text) {
        JsonArray tokens = new JsonArray();
        for (Object[] piece : cut(text, "word")) {
            JsonObject w = (JsonObject) piece[1];
            String surface = (String) piece[0];
            JsonObject t = new JsonObject();
            t.addProperty("surface", surface);
            t.addProperty("normal", surface);
            t.addProperty("reading", w == null ? surface : AppServer.text(w, "kana"));
            t.addProperty("romaji", w == null ? "" : AppServer.text(w, "romaji"));
            t.addProperty("pos", w == null ? "" : AppServer.text(w, "pos"));
            t.addProperty("wordId", w == null ? "" : AppServer.text(w, "objectId"));
            t.addProperty("ood", w == null);
            t.addProperty("mark", w == null && surface.matches("\\p{P}+"));
            tokens.add(t);
        }
        JsonObject segment = new JsonObject();
        segment.addProperty("content", text);
        segment.add("tokens", tokens);
        return segment;
    }

    /** A Japanese side: its text and its words, readings, dictionary forms and parts of speech joined by '|'. */
    private JsonObject japanese(String text) {
        List<String> sent = new ArrayList<>(), kana = new ArrayList<>(), pos = new ArrayList<>();
        for (JsonElement e : segment(text).getAsJsonArray("tokens")) {
            JsonObject t = e.getAsJsonObject();
            sent.add(AppServer.text(t, "surface"));
            kana.add(AppServer.text(t, "reading"));
            pos.add(AppServer.text(t, "pos"));
        }
        JsonObject single = new JsonObject();
        single.addProperty("content", text);
        single.addProperty("ssent", String.join("|", sent));
        single.addProperty("skana", String.join("|", kana));
        single.addProperty("sdict", String.join("|", sent));
        single.addProperty("spos", String.join("|", pos));
        return single;
    }

    /**
     * The text ("content") from one language ("from": jp or zh) into the other: each known word
     * in the other language, an unknown one kept as it is. An empty text is refused.
     */
    private JsonObject translate(JsonObject body) {
        String text = AppServer.text(body, "content").trim();
        if (text.isEmpty()) return AppServer.reply(400, "请输入要翻译的内容", null);
        boolean fromJapanese = !AppServer.text(body, "from").equals("zh");
        StringBuilder out = new StringBuilder();
        for (Object[] piece : cut(text, fromJapanese ? "word" : "inter")) {
            JsonObject w = (JsonObject) piece[1];
            out.append(w == null ? (String) piece[0] : AppServer.text(w, fromJapanese ? "inter" : "word"));
        }
        JsonObject translate = new JsonObject();
        translate.addProperty("from", fromJapanese ? "jp" : "zh");
        translate.addProperty("to", fromJapanese ? "zh" : "jp");
        JsonObject chinese = new JsonObject();
        chinese.addProperty("content", fromJapanese ? out.toString() : text);
        translate.add("src", fromJapanese ? japanese(text) : chinese);
        translate.add("dst", fromJapanese ? chinese : japanese(out.toString()));
        return AppServer.ok(translate);
    }
}
