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

/** The lyrics routes: songs for members, search, ranking by collects, the user's collected and own songs. */
final class LyricsRoutes {

    private LyricsRoutes() {}

    private static final JsonArray songs = load("lyrics.json").getAsJsonArray();
    /** The songs each user collected, in the order collected. */
    private static final Map<String, Set<String>> collected = new HashMap<>();
    /** The songs each user added to their own. */
    private static final Map<String, Set<String>> own = new HashMap<>();

    static void register(AppServer s) {
        s.routes.put(Pattern.compile("/v2/jp/check/vip/nlyrics/(user/|translate/)?([^/]+)/([^/]*)"), (m, body) -> {
            if (!member(s, m.group(3))) return reply(NOT_MEMBER, "会员专享，请先开通会员", null);
            boolean mine = "user/".equals(m.group(1));
            if (mine && !own.getOrDefault(m.group(3), Set.of()).contains(m.group(2))) return reply(404, "no such lyrics", null);
            JsonObject song = find(songs, m.group(2));
            if (song == null) return reply(404, "no such lyrics", null);
            JsonObject copy = song.deepCopy();
            boolean translated = "translate/".equals(m.group(1));
            for (JsonElement line : copy.getAsJsonArray("singles")) if (!translated) line.getAsJsonObject().remove("translation");
            copy.addProperty("requestTrans", !translated);
            copy.addProperty("collect", collected.getOrDefault(m.group(3), Set.of()).contains(m.group(2)));
            return ok(copy);
        });
        s.routes.put(Pattern.compile("/v1/jpword/nlyrics/(collect/add|collect/delete|user/add)/([^/]+)/([^/]*)"), (m, body) -> {
            if (find(songs, m.group(2)) == null) return reply(404, "no such lyrics", null);
            Map<String, Set<String>> sets = m.group(1).startsWith("user") ? own : collected;
            Set<String> ids = sets.computeIfAbsent(m.group(3), k -> new LinkedHashSet<>());
            if (m.group(1).endsWith("delete")) ids.remove(m.group(2)); else ids.add(m.group(2));
            return ok(new JsonObject());
        });
        s.routes.put(Pattern.compile("/v1/jpword/nlyrics/(collect|user/list)/(\\d+)/(\\d+)/([^/]*)"), (m, body) -> {
            Map<String, Set<String>> sets = m.group(1).equals("collect") ? collected : own;
            List<String> ids = new ArrayList<>(sets.getOrDefault(m.group(4), Set.of()));
            return ok(page(ids, Integer.parseInt(m.group(2)) - 1, Integer.parseInt(m.group(3))));
        });
        s.routes.put(Pattern.compile("/v1/jp/nlyrics/ranking"), (m, body) -> {
            List<String> ids = new ArrayList<>();
            songs.forEach(e -> ids.add(text(e.getAsJsonObject(), "objectId")));
            ids.sort((a, b) -> Integer.compare(count(b), count(a)));
            return ok(page(ids, 0, ids.size()));
        });
        s.routes.put(Pattern.compile("/v1/jpword/nlyrics/query/([^/]+)/(\\d)/(\\d+)/(\\d+)/([^/]*)"), (m, body) -> {
            String field = new String[]{"name", "artist", "lyricist", "composer"}[Integer.parseInt(m.group(2)) % 4];
            List<String> ids = new ArrayList<>();
            for (JsonElement e : songs) {
                if (text(e.getAsJsonObject(), field).contains(m.group(1))) ids.add(text(e.getAsJsonObject(), "objectId"));
            }
            return ok(page(ids, Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4))));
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
    private static JsonArray page(List<String> ids, int page, int size) {
        JsonArray rows = new JsonArray();
        for (int i = page * size; i < ids.size() && rows.size() < size; i++) {
            JsonObject song = find(songs, ids.get(i));
            JsonObject row = new JsonObject();
            for (String key : new String[]{"objectId", "name", "artist", "lyricist", "composer"}) row.add(key, song.get(key));
            row.addProperty("count", count(ids.get(i)));
            rows.add(row);
        }
        return rows;
    }
}
