package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import static appserver.AppServer.NOT_MEMBER;
import static appserver.AppServer.find;
import static appserver.AppServer.load;
import static appserver.AppServer.ok;
import static appserver.AppServer.reply;
import static appserver.AppServer.text;

/** The lyrics routes: songs for members, search, ranking by collects, the user's collected and own songs (added or made). */
final class LyricsRoutes {

    private LyricsRoutes() {}

    private static final JsonArray songs = load("lyrics.json").getAsJsonArray();
    /** The songs each user collected, in the order collected. */
    private static final Map<String, Set<String>> collected = new HashMap<>();
    /** Each user's own songs (copies of library songs, or made by the user), by id in the order added. */
    private static final Map<String, Map<String, JsonObject>> own = new HashMap<>();

    static void register(AppServer s) {
        s.routes.put(Pattern.compile("/v2/jp/check/vip/nlyrics/(user/|translate/)?([^/]+)/([^/]*)"), (m, body) -> {
            if (!member(s, m.group(3))) return reply(NOT_MEMBER, "会员专享，请先开通会员", null);
            boolean mine = "user/".equals(m.group(1));
            JsonObject song = mine ? own.getOrDefault(m.group(3), Map.of()).get(m.group(2)) : find(songs, m.group(2));
            if (song == null) return reply(404, "no such lyrics", null);
            JsonObject copy = song.deepCopy();
            boolean translated = "translate/".equals(m.group(1));
            for (JsonElement line : copy.getAsJsonArray("singles")) if (!translated) line.getAsJsonObject().remove("translation");
            copy.addProperty("requestTrans", !translated);
            copy.addProperty("collect", collected.getOrDefault(m.group(3), Set.of()).contains(m.group(2)));
            return ok(copy);
        });
        s.routes.put(Pattern.compile("/v1/jpword/nlyrics/(collect/add|collect/delete|user/add)/([^/]+)/([^/]*)"), (m, body) -> {
            JsonObject song = find(songs, m.group(2));
            if (song == null) return reply(404, "no such lyrics", null);
            if (m.group(1).startsWith("user")) {
                own.computeIfAbsent(m.group(3), k -> new java.util.LinkedHashMap<>()).putIfAbsent(m.group(2), song.deepCopy());
                return ok(new JsonObject());
            }
            Set<String> ids = collected.computeIfAbsent(m.group(3), k -> new LinkedHashSet<>());
            if (m.group(1).endsWith("delete")) ids.remove(m.group(2)); else ids.add(m.group(2));
            return ok(new JsonObject());
        });
        s.routes.put(Pattern.compile("/v1/jpword/nlyrics/collect/(\\d+)/(\\d+)/([^/]*)"), (m, body) -> {
            List<JsonObject> list = new ArrayList<>();
            for (String id : collected.getOrDefault(m.group(3), Set.of())) list.add(find(songs, id));
            return ok(page(list, Integer.parseInt(m.group(1)) - 1, Integer.parseInt(m.group(2))));
        });
        s.routes.put(Pattern.compile("/v1/jpword/nlyrics/user/list/(\\d+)/(\\d+)/([^/]*)"), (m, body) ->
                ok(page(new ArrayList<>(own.getOrDefault(m.group(3), Map.of()).values()), Integer.parseInt(m.group(1)) - 1, Integer.parseInt(m.group(2)))));
        s.routes.put(Pattern.compile("/v1/jp/users/nlyrics/user/update/([^/]*)"), (m, body) -> {
            if (!member(s, m.group(1))) return reply(NOT_MEMBER, "会员专享，请先开通会员", null);
            if (text(body, "name").isEmpty()) return reply(400, "请输入歌名", null);
            Map<String, JsonObject> mine = own.computeIfAbsent(m.group(1), k -> new java.util.LinkedHashMap<>());
            String id = text(body, "lyricsId");
            if (id.isEmpty()) id = "us" + m.group(1) + "-" + (mine.size() + 1);
            else if (!mine.containsKey(id)) return reply(404, "no such lyrics", null);
            JsonObject song = new JsonObject();
            song.addProperty("objectId", id);
            for (String key : new String[]{"name", "artist", "lyricist", "composer", "songUrl"}) song.addProperty(key, text(body, key));
            JsonArray lines = new JsonArray();
            for (String line : text(body, "lines").split("\n")) {
                if (line.isBlank()) continue;
                String[] parts = (line + "\t\t").split("\t", -1);
                JsonObject single = new JsonObject();
                single.addProperty("content", parts[0]);
                single.addProperty("kana", parts[1]);
                single.addProperty("translation", parts[2]);
                lines.add(single);
            }
            song.add("singles", lines);
            mine.put(id, song);
            return ok(song);
        });
        s.routes.put(Pattern.compile("/v1/jp/nlyrics/ranking"), (m, body) -> {
            List<JsonObject> list = new ArrayList<>();
            songs.forEach(e -> list.add(e.getAsJsonObject()));
            list.sort((a, b) -> Integer.compare(count(text(b, "objectId")), count(text(a, "objectId"))));
            return ok(page(list, 0, list.size()));
        });
        s.routes.put(Pattern.compile("/v1/jpword/nlyrics/query/([^/]+)/(\\d)/(\\d+)/(\\d+)/([^/]*)"), (m, body) -> {
            String field = new String[]{"name", "artist", "lyricist", "composer"}[Integer.parseInt(m.group(2)) % 4];
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : songs) {
                if (text(e.getAsJsonObject(), field).contains(m.group(1))) list.add(e.getAsJsonObject());
            }
            return ok(page(list, Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4))));
        });
    }

    private static boolean member(AppServer s, String userId) {
        JsonObject user = find(s.users, userId);
        return user != null && user.get("vipState").getAsInt() == 2;
    }

    /** How many users collected the song. */
    private static int count(String songId) {
        int n = 0;
        for (Set<String> ids : collected.values()) if (ids.contains(songId)) n++;
        return n;
    }

    /** One page (from 0) of the songs, as list rows. */
    private static JsonArray page(List<JsonObject> list, int page, int size) {
        JsonArray rows = new JsonArray();
        for (int i = page * size; i < list.size() && rows.size() < size; i++) {
            JsonObject song = list.get(i);
            JsonObject row = new JsonObject();
            for (String key : new String[]{"objectId", "name", "artist", "lyricist", "composer"}) row.add(key, song.get(key));
            row.addProperty("count", count(text(song, "objectId")));
            rows.add(row);
        }
        return rows;
    }
}
