/*
 * The server replacement's file hosts (see AppServer): the app's voice, song and listening-audio
 * addresses, whose hosts the setting app.server.url points here, under the paths the code builds.
 * A file the data set holds answers a small placeholder clip (clip.wav, one for every kind); any
 * other answers 404.
 */
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static appserver.AppServer.load;
import static appserver.AppServer.text;

final class MediaRoutes {

    /** A word's or an example's voice: /dic/voice/{speaker}/{word|example}/{rate}/{id}. */
    private static final Pattern DICT_VOICE = Pattern.compile("/dic/voice/(Takumi|Keita|Nanami|Takuma|Mizuki)/(word|example)/[^/]+/([^/]+)");
    /** A conversation sentence's voice (the middle of its id's MD5) or an emergency phrase's (its id). */
    private static final Pattern SENTENCE_VOICE = Pattern.compile("/voice/(conversation|emergency2)/([^/]+)");

    private final AppServer app;
    private final JsonObject conversation = load("conversation.json").getAsJsonObject();
    private final JsonArray songs = load("lyrics.json").getAsJsonArray();
    private final byte[] clip;

    private MediaRoutes(AppServer app) throws IOException {
        this.app = app;
        try (InputStream in = AppServer.class.getResourceAsStream("clip.wav")) {
            clip = in.readAllBytes();
        }
    }

    static void register(HttpServer server, AppServer app) throws IOException {
        MediaRoutes r = new MediaRoutes(app);
        for (String path : List.of("/dic/voice/", "/voice/", "/song/", "/audio/")) server.createContext(path, r::handle);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] bytes = held(exchange.getRequestURI().getPath()) ? clip : new byte[0];
        exchange.getResponseHeaders().add("Content-Type", "audio/wav");
        exchange.sendResponseHeaders(bytes.length > 0 ? 200 : 404, bytes.length > 0 ? bytes.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Whether the data set holds the file at [path]: a voiced word or example, a sentence, a song, a listening article's audio. */
    private boolean held(String path) {
        Matcher m = DICT_VOICE.matcher(path);
        if (m.matches()) {
            for (JsonElement w : app.words) {
                JsonObject word = w.getAsJsonObject();
                if (m.group(2).equals("word") && voiced(word, m.group(3))) return true;
                for (JsonElement inter : word.getAsJsonArray("inters")) {
                    for (JsonElement example : inter.getAsJsonObject().getAsJsonArray("examples")) {
                        if (m.group(2).equals("example") && voiced(example.getAsJsonObject(), m.group(3))) return true;
                    }
                }
            }
            return false;
        }
        m = SENTENCE_VOICE.matcher(path);
        if (m.matches()) {
            boolean emergency = m.group(1).equals("emergency2");
            for (JsonElement e : conversation.getAsJsonArray(emergency ? "emergencies" : "conversations")) {
                String id = text(e.getAsJsonObject(), emergency ? "sentenceId" : "id");
                if (m.group(2).equals(emergency ? id : md5(id).substring(8, 24))) return true;
            }
            return false;
        }
        for (JsonElement song : songs) if (path.equals(text(song.getAsJsonObject(), "songUrl"))) return true;
        for (JsonElement article : app.reading.getAsJsonArray("listening")) {
            for (JsonElement audio : article.getAsJsonObject().getAsJsonArray("audios")) {
                if (path.equals(text(audio.getAsJsonObject(), "url"))) return true;
            }
        }
        return false;
    }

    /** An entry with that id that has a voice (its sound is above 0). */
    private static boolean voiced(JsonObject entry, String id) {
        return id.equals(text(entry, "objectId")) && entry.get("sound").getAsInt() > 0;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
